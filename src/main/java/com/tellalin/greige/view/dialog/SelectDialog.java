package com.tellalin.greige.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * List dialog with the given theme; a row tap closes it and goes to the listener.
 */
public class SelectDialog extends ListBottomDialog {

    public SelectDialog(Activity activity, int themeResId, SelectDialogListener listener, List<String> names) {
        super(activity, themeResId);
        setList(names);
        mItemListener = listener::onItemClick;
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}

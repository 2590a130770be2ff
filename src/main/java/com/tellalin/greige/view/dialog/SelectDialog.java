package com.tellalin.greige.view.dialog;

import android.app.Activity;

import java.util.List;

/**
 * List dialog with the given theme; a row tap closes it and reports the row's index to the listener.
 */
public class SelectDialog extends ListBottomDialog {

    public SelectDialog(Activity activity, int themeResId, SelectDialogListener listener, List<String> names) {
        super(activity, themeResId);
        setList(names);
        setCallback(listener);
    }

    public interface SelectDialogListener extends Callback {
    }
}

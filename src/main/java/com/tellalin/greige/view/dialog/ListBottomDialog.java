/*
 * Bottom sheet that lists strings. Callers set the list and a callback; onCreate, run when the
 * dialog is first shown, builds the ListView from the list and wires the row taps and the cancel
 * text.
 */
package com.tellalin.greige.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tellalin.greige.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of texts. A row tap closes the dialog and reports the row's index.
 */
public class ListBottomDialog extends Dialog {
    /**
     * Starts empty, so a dialog shown without setList opens with no rows.
     */
    private List<String> mList = new ArrayList<>();
    private Callback mCallback;

    public ListBottomDialog(Activity activity) {
        super(activity);
    }

    /**
     * Package-private so subclasses in this package can pass a theme.
     */
    ListBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Must be called before the first show.
     */
    public void setList(List<String> list) {
        this.mList = list;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list_select);
        // Pins the window to the bottom of the screen at full width, with the height of its
        // content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = findViewById(R.id.id_lv_select);
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_text_row, mList));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismisses before calling back, so the callback can open a screen or another dialog;
            // with no callback a tap only closes the sheet.
            dismiss();
            if (mCallback != null) {
                mCallback.onItemClick(position);
            }
        });
        findViewById(R.id.id_tv_select_cancel).setOnClickListener(v -> dismiss());
    }

    public interface Callback {
        void onItemClick(int position);
    }
}

/*
 * Fills the inherited bottom list with nine rows, 10% to 90%, and turns a row index into its
 * percentage.
 */
package com.tellalin.greige.view.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the shares 10% to 90% in steps of 10; a pick reports the percentage.
 */
public class ProportionListDialog extends ListBottomDialog {

    public ProportionListDialog(Context context) {
        super(context, 0);
        List<String> list = new ArrayList<>();
        for (int i = 10; i < 100; i += 10) {
            list.add(i + "%");
        }
        setList(list);
    }

    public void setProportionDialogClickListener(OnProportionClassDialogClickListener listener) {
        // Row i maps to (i + 1) * 10, e.g. row 2 gives 30; this replaces any earlier callback.
        setCallback(position -> listener.OnProportionClassPopClickListener((position + 1) * 10));
    }

    public interface OnProportionClassDialogClickListener {
        void OnProportionClassPopClickListener(int proportion);
    }
}

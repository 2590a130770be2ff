/*
 * Shows ManyClass categories as checkable rows of a list dialog. The adapter only reads the show
 * flag, so the caller changes the selection on the ManyClass objects and then redraws.
 */
package com.tellalin.greige.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.tellalin.greige.R;
import com.tellalin.greige.entity.classification.ManyClass;

import java.util.ArrayList;

/**
 * Category rows; the row whose show is true is checked.
 */
public class ManyClassDialogAdapter extends ArrayAdapter<ManyClass> {

    public ManyClassDialogAdapter(Context context, ArrayList<ManyClass> list) {
        super(context, R.layout.item_check_row, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView textView = (CheckedTextView) super.getView(position, convertView, parent);
        textView.setText(getItem(position).getName());
        // The check state is set on every bind, so a recycled row never keeps the mark of the row
        // it showed before.
        textView.setChecked(getItem(position).isShow());
        return textView;
    }
}

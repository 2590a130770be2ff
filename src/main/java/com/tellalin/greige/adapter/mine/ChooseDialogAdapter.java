/*
 * Shows ChooseStr rows as checkable lines in a multi-choice list. The ChooseStr objects hold the
 * selection themselves, so the caller reads the choices back from its own list.
 */
package com.tellalin.greige.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.tellalin.greige.R;
import com.tellalin.greige.entity.mine.ChooseStr;

import java.util.List;

/**
 * Multi-choice rows: a tap toggles the row's ChooseStr and its check mark.
 */
public class ChooseDialogAdapter extends ArrayAdapter<ChooseStr> {

    public ChooseDialogAdapter(Context context, List<ChooseStr> list) {
        super(context, R.layout.item_check_row, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter's getView inflates or reuses item_check_row, whose root must be a
        // CheckedTextView; the text it puts there is overwritten just below.
        CheckedTextView textView = (CheckedTextView) super.getView(position, convertView, parent);
        ChooseStr bean = getItem(position);
        textView.setText(bean.getText());
        textView.setChecked(bean.isChoose());
        // The tap flips the bean and redraws every row, so the check mark always follows the model
        // rather than the view.
        textView.setOnClickListener(v -> {
            bean.setChoose(!bean.isChoose());
            notifyDataSetChanged();
        });
        return textView;
    }
}

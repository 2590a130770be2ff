/*
 * Shows the name of each AttributeListBean entry as one text row of a list.
 */
package com.tellalin.greige.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tellalin.greige.R;
import com.tellalin.greige.entity.supply.AttributeListBean;

import java.util.List;

/**
 * Component names, one row each.
 */
public class ComponentAdapter extends ArrayAdapter<AttributeListBean.DataBean> {

    public ComponentAdapter(Context context, List<AttributeListBean.DataBean> list) {
        super(context, R.layout.item_text_row, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter's getView inflates item_text_row, whose root must be a TextView, and fills
        // it with toString(); the name replaces that, and a null name leaves the row empty.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText(getItem(position).getName());
        return textView;
    }
}

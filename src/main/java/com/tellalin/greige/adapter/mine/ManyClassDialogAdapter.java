package com.tellalin.greige.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.tellalin.greige.R;
import com.tellalin.greige.entity.classification.ManyClass;

import java.util.ArrayList;

/**
 * Category rows; the row whose show is true is checked.
 */
public class ManyClassDialogAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ManyClass> mList;

    public ManyClassDialogAdapter(Context context, ArrayList<ManyClass> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView textView = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_check_row, parent, false));
        textView.setText(mList.get(position).getName());
        textView.setChecked(mList.get(position).isShow());
        return textView;
    }
}

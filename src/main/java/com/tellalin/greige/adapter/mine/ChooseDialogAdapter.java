package com.tellalin.greige.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.tellalin.greige.entity.mine.ChooseStr;
import com.tellalin.greige.R;

import java.util.List;

/**
 * Multi-choice rows: a tap toggles the row's ChooseStr and its check mark.
 */
public class ChooseDialogAdapter extends BaseAdapter {
    private Context mContext;
    private List<ChooseStr> mList;

    public ChooseDialogAdapter(Context context, List<ChooseStr> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
        ChooseStr bean = mList.get(position);
        textView.setText(bean.getText());
        textView.setChecked(bean.isChoose());
        textView.setOnClickListener(v -> {
            bean.setChoose(!bean.isChoose());
            notifyDataSetChanged();
        });
        return textView;
    }
}

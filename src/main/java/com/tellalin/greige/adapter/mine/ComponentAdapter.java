package com.tellalin.greige.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tellalin.greige.R;
import com.tellalin.greige.entity.supply.AttributeListBean;

import java.util.List;

/**
 * Component names, one row each.
 */
public class ComponentAdapter extends BaseAdapter {
    private Context mContext;
    private List<AttributeListBean.DataBean> mList;

    public ComponentAdapter(Context context, List<AttributeListBean.DataBean> list) {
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
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_text_row, parent, false));
        textView.setText(mList.get(position).getName());
        return textView;
    }
}

/*
 * Binds one AttributesBean to a row as a label followed by its value. Both TextViews are looked up
 * once at construction, so each rebind only sets text.
 */
package com.tellalin.greige.adapter.supply;

import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.greige.R;
import com.tellalin.greige.entity.other.AttributesBean;

public class AttributesViewHolder extends BaseRecyclerViewHolder<AttributesBean> {
    private TextView mTvName;
    private TextView mTvAttribute;

    public AttributesViewHolder(View itemView) {
        super(itemView);

        mTvName = itemView.findViewById(R.id.id_tv_name);
        mTvAttribute = itemView.findViewById(R.id.id_tv_attribute);
    }

    @Override
    public void setEntityView(AttributesBean bean) {

        // A colon is appended to the name, so "Width" shows as "Width:".
        mTvName.setText(bean.getName() + ":");
        mTvAttribute.setText(bean.getAttributes());
        // Selected state is what starts a TextView's marquee scrolling when its layout asks for
        // marquee ellipsizing.
        mTvAttribute.setSelected(true);

    }
}

/*
 * Adapts a list of AttributesBean entries to RecyclerView rows. Each new holder is built from
 * item_layout_home_attributes, and AttributesViewHolder fills its name and value text from a bean.
 */
package com.tellalin.greige.adapter.supply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.greige.R;
import com.tellalin.greige.entity.other.AttributesBean;

import java.util.List;

public class AttributesRecyclerAdapter extends BaseRecyclerViewAdapter<AttributesViewHolder, AttributesBean> {

    public AttributesRecyclerAdapter(Context context, List<AttributesBean> listData) {
        super(context, listData);
    }

    @Override
    public AttributesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent only lends layout params; the RecyclerView adds the
        // row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_home_attributes, parent, false);
        return new AttributesViewHolder(inflate);
    }
}

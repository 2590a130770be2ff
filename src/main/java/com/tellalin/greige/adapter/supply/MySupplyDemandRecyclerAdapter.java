/*
 * Creates rows for the user's own supply and demand postings and binds each SupplyDemandBean
 * through MySupplyDemandViewHolder. It inflates the same item_layout_supply_demand layout that
 * SupplyDemandRecyclerAdapter uses, so both holders must find the same view ids in it.
 */
package com.tellalin.greige.adapter.supply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.greige.R;
import com.tellalin.greige.entity.supply.SupplyDemandBean;

import java.util.List;

public class MySupplyDemandRecyclerAdapter extends BaseRecyclerViewAdapter<MySupplyDemandViewHolder, SupplyDemandBean> {

    public MySupplyDemandRecyclerAdapter(Context context, List<SupplyDemandBean> listData) {
        super(context, listData);
    }

    @Override
    public MySupplyDemandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_supply_demand, parent, false);
        return new MySupplyDemandViewHolder(inflate);
    }
}

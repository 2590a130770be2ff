/*
 * Creates rows for the main supply and demand list from item_layout_supply_demand. Each
 * SupplyDemandBean is bound through SupplyDemandViewHolder, which adds a pinned marker and a
 * freshness colour on the date.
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

public class SupplyDemandRecyclerAdapter extends BaseRecyclerViewAdapter<SupplyDemandViewHolder, SupplyDemandBean> {

    public SupplyDemandRecyclerAdapter(Context context, List<SupplyDemandBean> listData) {
        super(context, listData);
    }

    @Override
    public SupplyDemandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_supply_demand, parent, false);
        return new SupplyDemandViewHolder(inflate);
    }
}

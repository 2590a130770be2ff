/*
 * Creates rows for the home-screen supply and demand list from item_layout_home_supply_demand. It
 * hands them to HomeSupplyDemandViewHolder, which shows each SupplyDemandBean as a tagged title
 * with a flag icon; the list and context arrive through the constructor.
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

public class HomeSupplyDemandRecyclerAdapter extends BaseRecyclerViewAdapter<HomeSupplyDemandViewHolder, SupplyDemandBean> {

    public HomeSupplyDemandRecyclerAdapter(Context context, List<SupplyDemandBean> listData) {
        super(context, listData);
    }

    @Override
    public HomeSupplyDemandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, so the RecyclerView can add them
        // itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_home_supply_demand, parent, false);
        return new HomeSupplyDemandViewHolder(inflate);
    }
}

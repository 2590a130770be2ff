/*
 * Creates rows for the administration list of supply and demand postings from
 * item_layout_administration_supply_demand. Each SupplyDemandBean is bound through
 * SupplyDemandAdministrationViewHolder, which adds a status icon to the usual title, quantity,
 * address and date fields.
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

public class SupplyDemandAdministrationRecyclerAdapter extends BaseRecyclerViewAdapter<SupplyDemandAdministrationViewHolder, SupplyDemandBean> {

    public SupplyDemandAdministrationRecyclerAdapter(Context context, List<SupplyDemandBean> listData) {
        super(context, listData);
    }

    @Override
    public SupplyDemandAdministrationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_administration_supply_demand, parent, false);
        return new SupplyDemandAdministrationViewHolder(inflate);
    }

}

/*
 * Shows a SupplyDemandBean in a home-screen row as a title with a bracketed tag and a matching
 * flag image. The supply type alone picks the branch: the string "2" marks a supply posting, and
 * any other value, including null, is treated as a purchase.
 */
package com.tellalin.greige.adapter.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.greige.R;
import com.tellalin.greige.entity.supply.SupplyDemandBean;

public class HomeSupplyDemandViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {
    private TextView mTvTitle;
    private ImageView mIvTitle;

    public HomeSupplyDemandViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mIvTitle = itemView.findViewById(R.id.id_iv_title);
    }

    @Override
    public void setEntityView(SupplyDemandBean bean) {
        // Calling equals on the literal keeps a null supply type from throwing and sends it to the
        // purchase branch.
        if ("2".equals(bean.getSupplyType())) {//供应
            mTvTitle.setText(bean.getTitle());
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_supply_flag, mIvTitle);
            // The tag 【供应】 (supply) is prepended, so title "Cotton" shows as "【供应】Cotton".
            mTvTitle.setText("【供应】" + bean.getTitle());
        } else {
            // Purchase rows get 【采购】 and the demand flag. Both branches set text and image, so a
            // recycled row never keeps the other kind's icon.
            mTvTitle.setText("【采购】" + bean.getTitle());
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_demand_flag, mIvTitle);
        }
    }
}

/*
 * Binds a SupplyDemandBean into an administration row with a tagged title, a styled price or
 * demand line, district, update date and a status icon. Each bind sets every view on both sides of
 * its conditions, so text, colour and icon from an earlier bean never survive on a recycled row.
 * Supply type "2" means supply; any other value, null included, takes the purchase path.
 */
package com.tellalin.greige.adapter.supply;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.greige.R;
import com.tellalin.greige.entity.supply.SupplyDemandBean;
import com.tellalin.greige.utlis.DateUtils;

import java.util.Date;

public class SupplyDemandAdministrationViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {

    private ImageView mIvState;
    private TextView mTvTitle;
    private TextView mTvStock;
    private TextView mTvAddress;
    private TextView mTvTime;

    public SupplyDemandAdministrationViewHolder(View itemView) {
        super(itemView);
        mIvState = itemView.findViewById(R.id.id_iv_state);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvStock = itemView.findViewById(R.id.id_tv_stock);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
    }

    @Override
    public void setEntityView(SupplyDemandBean bean) {
        if ("2".equals(bean.getSupplyType())) {
            mTvTitle.setText("【供应】" + bean.getTitle());
            String countAmount;
            // An empty total price falls back to 电议 (price negotiated by phone) rather than
            // showing an empty value.
            if (StringUtils.isNotEmpty(bean.getTotalPrice())) {
                countAmount = "<<font color=\"#333333\">价格：</font>" + bean.getTotalPrice() + "元/米";
            } else {
                countAmount = "<<font color=\"#333333\">价格：</font>电议";
            }
            mTvStock.setText(Html.fromHtml(countAmount));
        } else {
            mTvTitle.setText("【采购】" + bean.getTitle());
           String  countAmount;
            // The grey type is always shown in parentheses; count and unit follow only when count
            // is non-empty. Type "A", count "100" and unit "米" give "需求量：(A)100米", while an empty
            // count gives "需求量：(A)".
            if (StringUtils.isNotEmpty(bean.getCount())){
                countAmount = "<<font color=\"#333333\">需求量：</font>"+"(" + bean.getGreyType() + ")"+bean.getCount() + bean.getUnit();
            }else {
                countAmount= "<<font color=\"#333333\">需求量：</font>"+"(" + bean.getGreyType() + ")";
            }

            mTvStock.setText(Html.fromHtml(countAmount));
        }
        mTvAddress.setText("地址：" + bean.getDistrict());
        String format = DateUtils.convertToString(bean.getUpdateTime(), "yyyy-MM-dd");
        mTvTime.setText(Html.fromHtml(format));
        mTvTime.setVisibility(View.VISIBLE);
        // The date turns red when the creation time falls on today, not the displayed update time;
        // Date reads that time as epoch milliseconds. Any other day uses gray6.
        if (DateUtils.isToday(new Date(bean.getCreateTime()))){
            mTvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.red_ec1010));
        }else {
            mTvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.gray6));
        }
        // Status 1 shows the start-up icon; every other status shows the shield icon.
        if (bean.getStatus() == 1) {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_start_up, mIvState);
        } else {
            ImageLoaderManager.loadImage(itemView.getContext(), R.mipmap.icon_shield, mIvState);
        }
    }
}

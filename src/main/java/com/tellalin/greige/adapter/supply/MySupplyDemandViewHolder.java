/*
 * Fills a row of the user's own postings from a SupplyDemandBean with a tagged title, a styled
 * quantity or price line, the district and the update date. That line shows price for supply and
 * demand quantity for purchase. The supply type string "2" selects the supply form; any other
 * value selects purchase. Html.fromHtml lets the label part be drawn in #333333 while the value
 * keeps the TextView's own colour.
 */
package com.tellalin.greige.adapter.supply;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.radish.framelibrary.base.BaseRecyclerViewHolder;
import com.radish.framelibrary.utils.StringUtils;
import com.tellalin.greige.R;
import com.tellalin.greige.entity.supply.SupplyDemandBean;
import com.tellalin.greige.utlis.DateUtils;

public class MySupplyDemandViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {

    private TextView mTvTitle;
    private TextView mTvStock;
    private TextView mTvAddress;
    private TextView mTvTime;

    public MySupplyDemandViewHolder(View itemView) {
        super(itemView);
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
            // Supply rows show the total price per meter (元/米) when present, so price "12.5" gives
            // "价格：12.5元/米". An empty price shows 电议, meaning price negotiated by phone.
            if (StringUtils.isNotEmpty(bean.getTotalPrice())) {
                countAmount = "<<font color=\"#333333\">价格：</font>" + bean.getTotalPrice() + "元/米";
            } else {
                countAmount = "<<font color=\"#333333\">价格：</font>电议";
            }
            mTvStock.setText(Html.fromHtml(countAmount));
        } else {
            mTvTitle.setText("【采购】" + bean.getTitle());
            // Purchase rows join count and unit with no separator, so count "100" and unit "米"
            // show as "需求量：100米".
            String countAmount = "<<font color=\"#333333\">需求量：</font>" + bean.getCount() + bean.getUnit();
            mTvStock.setText(Html.fromHtml(countAmount));
        }
        mTvAddress.setText("地址：" + bean.getDistrict());
        // DateUtils formats the update time as year-month-day before display.
        String format = DateUtils.convertToString(bean.getUpdateTime(), "yyyy-MM-dd");
        mTvTime.setText(Html.fromHtml(format));
        // Visibility is set on each bind instead of relying on the layout's initial state.
        mTvTime.setVisibility(View.VISIBLE);
    }

}

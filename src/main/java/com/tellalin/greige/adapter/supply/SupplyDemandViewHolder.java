/*
 * Binds a SupplyDemandBean into a list row with a pinned marker, a tagged title, a demand line,
 * the district and the update date. The demand line is built from whichever of count, unit and
 * grey type are present. The date is coloured by whether the posting was created today. Supply and
 * purchase postings get the same demand line, and supply type only changes the title tag.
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

import java.util.Date;

public class SupplyDemandViewHolder extends BaseRecyclerViewHolder<SupplyDemandBean> {
    private TextView mTvTitle;
    private TextView mTvStock;
    private TextView mTvAddress;
    private TextView mTvTime;
    /**
     * Package-private, unlike the other views; it is found by id_iv_top and used as a TextView.
     */
    TextView mTvTop;

    public SupplyDemandViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvStock = itemView.findViewById(R.id.id_tv_stock);
        mTvAddress = itemView.findViewById(R.id.id_tv_address);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
        mTvTop = itemView.findViewById(R.id.id_iv_top);
    }

    @Override
    public void setEntityView(SupplyDemandBean bean) {
        // Both branches set visibility, so a recycled row that was pinned doesn't keep the marker.
        if (bean.isTop()) {
            mTvTop.setVisibility(View.VISIBLE);
        } else {
            mTvTop.setVisibility(View.GONE);
        }
        if ("2".equals(bean.getSupplyType())) {
            mTvTitle.setText("【供应】" + bean.getTitle());
        } else {
            mTvTitle.setText("【采购】" + bean.getTitle());
        }

        String countAmount;
        // The chain tests each of the three fields as present or empty. All three give
        // "需求量：(A)100米"; count and type without unit give "(A)100"; count alone gives "100"; count
        // and unit give "100米"; type alone gives "(A)".
        if (StringUtils.isNotEmpty(bean.getCount()) && StringUtils.isNotEmpty(bean.getUnit()) && StringUtils.isNotEmpty(bean.getGreyType())) {
            countAmount = "<<font color=\"#333333\">需求量：</font>" + "(" + bean.getGreyType() + ")" + bean.getCount() + bean.getUnit();
        } else if (StringUtils.isNotEmpty(bean.getCount()) && !StringUtils.isNotEmpty(bean.getUnit()) && StringUtils.isNotEmpty(bean.getGreyType())) {
            countAmount = "<<font color=\"#333333\">需求量：</font>" + "(" + bean.getGreyType() + ")" + bean.getCount();
        } else if (StringUtils.isNotEmpty(bean.getCount()) && !StringUtils.isNotEmpty(bean.getUnit()) && !StringUtils.isNotEmpty(bean.getGreyType())) {
            countAmount = "<<font color=\"#333333\">需求量：</font>" + bean.getCount();
        } else if (StringUtils.isNotEmpty(bean.getCount()) && StringUtils.isNotEmpty(bean.getUnit()) && !StringUtils.isNotEmpty(bean.getGreyType())) {
            countAmount = "<<font color=\"#333333\">需求量：</font>" + bean.getCount() + bean.getUnit();
        } else if (!StringUtils.isNotEmpty(bean.getCount()) && !StringUtils.isNotEmpty(bean.getUnit()) && StringUtils.isNotEmpty(bean.getGreyType())) {
            countAmount = "<<font color=\"#333333\">需求量：</font>" + "(" + bean.getGreyType() + ")";
        } else if (!StringUtils.isNotEmpty(bean.getCount()) && !StringUtils.isNotEmpty(bean.getUnit()) && !StringUtils.isNotEmpty(bean.getGreyType())) {
            // With count, unit and grey type all empty, the line reads "需求量：0".
            countAmount = "<<font color=\"#333333\">需求量：</font>" + 0;
        } else {
            // Only the two cases with a unit but no count reach here, and they clear the line to
            // an empty string.
            countAmount = "";
        }
        mTvStock.setText(Html.fromHtml(countAmount));
        mTvAddress.setText("地址：" + bean.getDistrict());
        String format = DateUtils.convertToString(bean.getUpdateTime(), "yyyy-MM-dd");
        mTvTime.setText(Html.fromHtml(format));
        mTvTime.setVisibility(View.VISIBLE);
        // Red marks a posting created today, judged from creation time read as epoch milliseconds,
        // even though the text shows the update date. Any other day uses gray6.
        if (DateUtils.isToday(new Date(bean.getCreateTime()))) {
            mTvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.red_ec1010));
        } else {
            mTvTime.setTextColor(itemView.getContext().getResources().getColor(R.color.gray6));
        }


    }

}

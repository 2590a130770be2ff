/*
 * Shows the first coupon of the given list as a price with a fixed note, using ButterKnife to bind
 * views from an inflated layout. The close icon dismisses the dialog. Tapping elsewhere on the
 * content opens MyDiscountListActivity with "where" set to "MINE" and then dismisses. The list
 * must be non-empty, since only its first element is read.
 */
package com.tellalin.greige.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.radish.framelibrary.utils.UiManager;
import com.tellalin.greige.R;
import com.tellalin.greige.entity.mine.DiscountBean;
import com.tellalin.greige.ui.activity.mine.MyDiscountListActivity;

import java.util.List;

/**
 * 获取优惠卷
 */
public class GetDiscountDialog extends Dialog {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    List<DiscountBean> list;

    public GetDiscountDialog(Context context, List<DiscountBean> list) {
        super(context, R.style.CustomDialog);
        this.list = list;
        initView(context);
    }

    private void initView(Context context) {
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_discount, null);
        // Binding must come before the setText calls, because the annotated fields stay null until
        // then.
        ButterKnife.bind(this, view);
        tvPrice.setText("¥"+list.get(0).getAmountOfMoney());
        String time= String.format("注：仅限购买一年及以上会员使用（供求会员、报价会员、广告推广会员）",list.get(0).getUseThreshold());
        tvTime.setText(time);
        ivClose.setOnClickListener(v -> dismiss());
        // The close icon has its own click listener, so tapping it closes the dialog without
        // opening the list page.
        view.setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putString("where","MINE");
            UiManager.startActivity(getContext(), MyDiscountListActivity.class,bundle);
            dismiss();
        });
        this.setContentView(view);
    }
}

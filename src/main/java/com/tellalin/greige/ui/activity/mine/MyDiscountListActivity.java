/*
 * Sends one GET to the coupon endpoint with the stored access token and parses the body into
 * DiscountListBean. When the code is "000" and data is present, each coupon becomes one text row
 * shown through a plain ArrayAdapter. A failed request is only logged, which leaves the list
 * empty.
 */
package com.tellalin.greige.ui.activity.mine;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.greige.R;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.greige.entity.mine.DiscountBean;
import com.tellalin.greige.entity.mine.DiscountListBean;
import com.tellalin.greige.view.TitleBuilderView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 我的优惠券: one row per coupon of the signed-in user, amount and threshold.
 */
public class MyDiscountListActivity extends MyBaseActivity {
    private ListView mLvDiscount;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_discount_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        mLvDiscount = findViewById(R.id.id_lv_discount);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("我的优惠券")
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The request is sent each time the screen is created; nothing is cached between visits.
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/coupon/getList"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors only reach the log, so the user sees an empty list.
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                DiscountListBean bean = JSON.parseObject(response, DiscountListBean.class);
                // An empty data list still passes this check and sets an adapter with no rows.
                if ("000".equals(bean.getCode()) && bean.getData() != null) {
                    ArrayList<String> rows = new ArrayList<>();
                    // The threshold comes as text, e.g. "¥50  满500元可用" or "¥20  无门槛".
                    for (DiscountBean discount : bean.getData()) {
                        rows.add("¥" + discount.getAmountOfMoney() + "  " + discount.getUseThreshold());
                    }
                    // A new adapter replaces any earlier one on each response rather than updating
                    // rows in place.
                    mLvDiscount.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }
}

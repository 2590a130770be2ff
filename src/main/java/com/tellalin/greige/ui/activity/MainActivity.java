/*
 * Puts HomePageFragment into the main frame and builds a title bar whose right text opens the
 * user's own supply-demand list after a login check. On data load it shows a consent dialog until
 * agreement is stored. When an access token is present it fetches the coupon list, and if the
 * response succeeds with at least one coupon while the activity is still alive, it passes the
 * coupons to a dialog.
 */
package com.tellalin.greige.ui.activity;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.greige.R;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.greige.entity.mine.DiscountListBean;
import com.tellalin.greige.ui.activity.supply.SupplyDemandListActivity;
import com.tellalin.greige.ui.fragment.mine.HomePageFragment;
import com.tellalin.greige.utlis.CheckLoginDialog;
import com.tellalin.greige.view.TitleBuilderView;
import com.tellalin.greige.view.dialog.AuthorityDialog;
import com.tellalin.greige.view.dialog.GetDiscountDialog;

import okhttp3.Call;

/**
 * 首页 (launcher): the title bar over HomePageFragment.
 */
public class MainActivity extends MyBaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // replace swaps out whatever fragment already sits in the frame, so running initView again
        // leaves just one HomePageFragment.
        getFragmentManager().beginTransaction().replace(R.id.id_fl_main, new HomePageFragment()).commit();
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setMiddleTitleText("坯布圈")
                .setRightText("我的供求")
                .setRightTextListener(v -> {
                    // When againJudgeLogin returns false the handler stops here, so the list is
                    // never opened without a login.
                    if (!CheckLoginDialog.againJudgeLogin(mActivity)) {
                        return;
                    }
                    // The boolean extra "mine" tells the list screen that it was opened from here.
                    startActivity(new Intent(mActivity, SupplyDemandListActivity.class).putExtra("mine", true));
                });
    }

    @Override
    protected void initData() {
        // The consent dialog comes back on every start until "agree" has been stored.
        if (!"true".equals(SPUtils.get(mActivity, "agreeAuthority", ""))) {
            AuthorityDialog authorityDialog = new AuthorityDialog(mActivity);
            authorityDialog.setOnAuthorityClickListener(() -> {
                // The string "true" is stored to match the equals check above; any other value
                // would bring the dialog back on the next start.
                SPUtils.put(mActivity, "agreeAuthority", "true");
                authorityDialog.dismiss();
            });
            authorityDialog.show();
        }
        String access_token = JGApplication.getAccess_token();
        // Without a token the coupon request is not sent at all.
        if (StringUtils.isNotEmpty(access_token)) {
            loadDiscount(access_token);
        }
    }

    /**
     * Shows the first coupon of the signed-in user, if there is one.
     */
    private void loadDiscount(String access_token) {
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/coupon/getList"))
                .addHeader("Authorization", "bearer" + access_token)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtils.i(s);
                DiscountListBean bean = JSON.parseObject(s, DiscountListBean.class);
                // All four conditions are needed: code "000", a non-null and non-empty list, and
                // an activity not finishing, because the callback can arrive after the user has
                // left and a dialog then has no window to attach to.
                if ("000".equals(bean.getCode()) && bean.getData() != null && !bean.getData().isEmpty()
                        && !isFinishing()) {
                    new GetDiscountDialog(mActivity, bean.getData()).show();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }
}

/*
 * Submits a report about the post whose id came in as "supplyId". Trimmed text is required before
 * any request is sent. The text is posted with the token, and the screen shows the server's
 * message and closes only when the answer's code is "000".
 */
package com.tellalin.greige.ui.activity.supply;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.greige.R;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.greige.entity.BaseBean;
import com.tellalin.greige.view.TitleBuilderView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 举报: sends the typed text about the post "supplyId".
 */
public class SupplyDemandReportActivity extends MyBaseActivity {
    private EditText mEtContent;
    private String supplyId;

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_report;
    }

    @Override
    protected void initBundle() {
        // Sent unchanged as the "supplyId" parameter of the report.
        supplyId = getIntent().getStringExtra("supplyId");
    }

    @Override
    protected void initView() {
        mEtContent = findViewById(R.id.id_et_report_content);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("举报")
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.id_btn_submit).setOnClickListener(v -> {
            // Trimming makes text of only spaces count as empty, so it is refused with a toast and
            // no request is made.
            String content = mEtContent.getText().toString().trim();
            if (StringUtils.isEmpty(content)) {
                ToastUtil.showShort(mActivity, "请输入举报内容");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("supplyId", supplyId);
            params.put("content", content);
            OkHttpUtils.post()
                    .url(InterfaceUrl.getInterfaceUrl("/supply/report"))
                    .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                    .params(params)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request is only logged; the screen stays open and the button can be
                    // pressed again.
                    LogUtils.i(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.i(response);
                    BaseBean bean = JSON.parseObject(response, BaseBean.class);
                    // Any other code leaves the screen open and shows nothing.
                    if ("000".equals(bean.getCode())) {
                        ToastUtil.showShort(mActivity, bean.getMessage());
                        finish();
                    }
                }
            });
        });
    }
}

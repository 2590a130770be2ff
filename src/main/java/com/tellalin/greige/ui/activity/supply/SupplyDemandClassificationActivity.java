/*
 * Fetches the category list, keeps the parsed beans in mContentList and mirrors their names as
 * ManyClass rows in the adapter's list. A row tap looks up the bean at the same index and shows
 * CategoryClassDialog when it has sons, ComponentDialog otherwise. Both paths end in back(), which
 * returns RESULT_OK with a new bean carrying an id and a name and then closes the screen.
 */
package com.tellalin.greige.ui.activity.supply;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.greige.R;
import com.tellalin.greige.adapter.mine.ManyClassDialogAdapter;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.entity.classification.AllClassificationBean;
import com.tellalin.greige.entity.classification.AllClassificationContentBean;
import com.tellalin.greige.entity.classification.ManyClass;
import com.tellalin.greige.view.TitleBuilderView;
import com.tellalin.greige.view.dialog.CategoryClassDialog;
import com.tellalin.greige.view.dialog.ComponentDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择分类: the top-level categories. A category with sons opens CategoryClassDialog, one without
 * opens ComponentDialog; the pick goes back as "allClassificationContentBean".
 */
public class SupplyDemandClassificationActivity extends MyBaseActivity {
    private ListView mLvClassification;
    /**
     * Final because the adapter holds this very list; it is cleared and refilled in place rather
     * than replaced, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private final ArrayList<ManyClass> mClassList = new ArrayList<>();
    /**
     * Replaced by the response list; its indices match mClassList's, which the click handler
     * relies on.
     */
    private List<AllClassificationContentBean> mContentList = new ArrayList<>();
    private ManyClassDialogAdapter mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_classification;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        mLvClassification = findViewById(R.id.id_lv_classification);
        mAdapter = new ManyClassDialogAdapter(mActivity, mClassList);
        mLvClassification.setAdapter(mAdapter);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("选择分类")
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/category/getList"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                AllClassificationBean bean = JSON.parseObject(response, AllClassificationBean.class);
                if ("000".equals(bean.getCode()) && bean.getData() != null) {
                    mContentList = bean.getData();
                    // Clearing first keeps rows from an earlier response from lingering.
                    mClassList.clear();
                    for (AllClassificationContentBean content : mContentList) {
                        mClassList.add(new ManyClass(false, content.getCategoryName()));
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mLvClassification.setOnItemClickListener((parent, view, position, id) -> {
            // Before the response arrives mContentList is empty, but so is the adapter's list, so
            // no row can be tapped.
            AllClassificationContentBean content = mContentList.get(position);
            // A null son list and an empty one both count as having no sons.
            if (content.getSonList() != null && !content.getSonList().isEmpty()) {
                CategoryClassDialog dialog = new CategoryClassDialog(mActivity, content);
                dialog.setCategoryDialogClickListener(this::back);
                dialog.show();
            } else {
                // No sons: the name becomes the two components, e.g. 棉60%/涤40%; both are needed.
                ComponentDialog dialog = new ComponentDialog(mActivity);
                dialog.setComponentDialogClickListener((one, two) -> {
                    if (StringUtils.isEmpty(one) || StringUtils.isEmpty(two)) {
                        ToastUtil.showShort(mActivity, "请选择成份");
                        return;
                    }
                    // The returned name is the joined components, not the category name; only the
                    // id comes from the tapped category.
                    back(content.getId(), one + "/" + two);
                });
                dialog.show();
            }
        });
    }

    private void back(String id, String name) {
        // A fresh bean carries only id and name, so other fields of the server's bean are not
        // returned.
        AllClassificationContentBean bean = new AllClassificationContentBean();
        bean.setId(id);
        bean.setCategoryName(name);
        // Leaving through the title's back image instead finishes without a result, which reaches
        // the caller as RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("allClassificationContentBean", bean));
        finish();
    }
}

package com.tellalin.greige.ui.activity.supply;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.radish.framelibrary.base.BaseRecyclerViewAdapter;
import com.radish.framelibrary.utils.LogUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.greige.R;
import com.tellalin.greige.adapter.supply.SupplyDemandAdministrationRecyclerAdapter;
import com.tellalin.greige.adapter.supply.SupplyDemandRecyclerAdapter;
import com.tellalin.greige.base.MyBaseActivity;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;
import com.tellalin.greige.bus.SupplyRefreshBus;
import com.tellalin.greige.config.InterfaceUrl;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.greige.entity.supply.SupplyDemandBean;
import com.tellalin.greige.entity.supply.SupplyDemandListBean;
import com.tellalin.greige.view.TitleBuilderView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供求列表: supply ("supplyType" 2), purchase (4), all posts (no extra), or with "mine" the
 * signed-in user's own posts to manage.
 */
public class SupplyDemandListActivity extends MyBaseActivity {
    private RecyclerView mRecyclerView;
    private final ArrayList<SupplyDemandBean> mList = new ArrayList<>();
    private BaseRecyclerViewAdapter<?, SupplyDemandBean> mAdapter;
    private String supplyType;
    private boolean mine;

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        supplyType = getIntent().getStringExtra("supplyType");
        mine = getIntent().getBooleanExtra("mine", false);
        mRecyclerView = findViewById(R.id.id_recycler_view_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = mine ? new SupplyDemandAdministrationRecyclerAdapter(mActivity, mList)
                : new SupplyDemandRecyclerAdapter(mActivity, mList);
        mAdapter.setOnItemClickListener((v, position) -> startActivity(new Intent(mActivity,
                mine ? SupplyDemandAdministrationDetailsActivity.class : SupplyDemandDetailsActivity.class)
                .putExtra("supplyId", mList.get(position).getId())));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initTitle() {
        String title = mine ? "我的供求" : "2".equals(supplyType) ? "供应" : "4".equals(supplyType) ? "采购" : "全部供求";
        new TitleBuilderView(mActivity)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText(title)
                .setLeftTextOrImageListener(v -> finish());
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("size", "20");
        if (StringUtils.isNotEmpty(supplyType)) {
            params.put("supplyType", supplyType);
        }
        if (mine) {
            params.put("mine", "true");
        }
        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getList"));
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder.params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtils.i(s);
                SupplyDemandListBean bean = JSON.parseObject(s, SupplyDemandListBean.class);
                if ("000".equals(bean.getCode()) && bean.getData() != null && bean.getData().getContent() != null) {
                    mList.clear();
                    mList.addAll(bean.getData().getContent());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyRefreshBus event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus event) {
        loadData();
    }
}

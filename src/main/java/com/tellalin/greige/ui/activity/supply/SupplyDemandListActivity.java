/*
 * Shows the first page of supply and purchase posts fetched from the server, either every post of
 * one type or the signed-in user's own posts. initView, initTitle and the click target all read
 * the mine and supplyType fields, so initBundle must run before them. One list object, mList, is
 * shared by the adapter and the static loader; the loader refills it in place and then notifies
 * the adapter. Loading runs on first data setup, again in onRestart, and on either of two EventBus
 * refresh events.
 */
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
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供求列表: supply ("supplyType" 2), purchase (4), all posts (no extra), or with "mine" the
 * signed-in user's own posts to manage.
 */
public class SupplyDemandListActivity extends MyBaseActivity {
    /**
     * The adapter keeps this exact list object, so a load must clear and refill it, never swap in
     * a new list; final keeps that tie from being broken.
     */
    private final ArrayList<SupplyDemandBean> mList = new ArrayList<>();
    /**
     * Typed to the shared base so either adapter fits here; both get the same item click listener.
     */
    private BaseRecyclerViewAdapter<?, SupplyDemandBean> mAdapter;
    private String supplyType;
    private boolean mine;

    @Override
    protected int initLayout() {
        return R.layout.activity_supply_demand_list;
    }

    @Override
    protected void initBundle() {
        // Null when the extra is absent, in which case loadList sends no supplyType and the title
        // falls back to "全部供求".
        supplyType = getIntent().getStringExtra("supplyType");
        mine = getIntent().getBooleanExtra("mine", false);
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.id_recycler_view_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is chosen once from mine; it does not follow later changes to the field.
        mAdapter = mine ? new SupplyDemandAdministrationRecyclerAdapter(mActivity, mList)
                : new SupplyDemandRecyclerAdapter(mActivity, mList);
        // position indexes mList directly, so it must match what the adapter shows; the detail
        // screen gets only the post's id, under "supplyId".
        mAdapter.setOnItemClickListener((v, position) -> startActivity(new Intent(mActivity,
                mine ? SupplyDemandAdministrationDetailsActivity.class : SupplyDemandDetailsActivity.class)
                .putExtra("supplyId", mList.get(position).getId())));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initTitle() {
        // mine wins over the type: for example, mine false with supplyType "4" gives "采购", while
        // mine true with supplyType "4" gives "我的供求"; any other type, null included, gives "全部供求".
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

    /** Back from another screen (a post shielded, enabled or edited there): the list is loaded again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData();
    }

    private void loadData() {
        loadList(supplyType, mine, mList, mAdapter, null);
    }

    /**
     * Fills list with the first page of GET /supply/getList, of one "supplyType" when given and the
     * signed-in user's own posts with mine, and tells adapter; afterwards (if any) runs once the
     * answer or the error is in. The home page shows this list with no type.
     */
    public static void loadList(String supplyType, boolean mine, List<SupplyDemandBean> list,
                                RecyclerView.Adapter<?> adapter, Runnable afterwards) {
        // Page "0" and size "20" are fixed, so at most the first twenty posts are ever shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("size", "20");
        // A null or empty type leaves the key out, so the request is not narrowed to one type.
        if (StringUtils.isNotEmpty(supplyType)) {
            params.put("supplyType", supplyType);
        }
        if (mine) {
            params.put("mine", "true");
        }
        String access_token = JGApplication.getAccess_token();
        GetBuilder getBuilder = OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/supply/getList"));
        // With no token, no Authorization header is sent, even when mine is true.
        if (StringUtils.isNotEmpty(access_token)) {
            getBuilder.addHeader("Authorization", "bearer" + access_token);
        }
        getBuilder.params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(e.toString());
                // afterwards also runs on failure, so a caller's follow-up step is not left
                // waiting; the list keeps its old contents.
                if (afterwards != null) {
                    afterwards.run();
                }
            }

            @Override
            public void onResponse(String s, int id) {
                LogUtils.i(s);
                SupplyDemandListBean bean = JSON.parseObject(s, SupplyDemandListBean.class);
                // The list is replaced only when the code is "000" and content is present; an
                // empty content array clears the list, while any other answer leaves it untouched.
                if ("000".equals(bean.getCode()) && bean.getData() != null && bean.getData().getContent() != null) {
                    list.clear();
                    list.addAll(bean.getData().getContent());
                    adapter.notifyDataSetChanged();
                }
                if (afterwards != null) {
                    afterwards.run();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean registerEventBus() {
        // Returning true lets the base register this screen with EventBus, which the two
        // @Subscribe methods below need.
        return true;
    }

    /**
     * MAIN mode makes loadData, and through it the adapter notification, run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyRefreshBus event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus event) {
        loadData();
    }
}

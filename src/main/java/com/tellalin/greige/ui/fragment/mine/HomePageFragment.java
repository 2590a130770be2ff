/*
 * Runs the home tab. onCreateView inflates and binds the layout, wires the newest-posts list to
 * mList through HomeSupplyDemandRecyclerAdapter, and starts a first load. The same load runs again
 * on pull-to-refresh and on each SupplyRefreshBus or SupplyDemandRefreshBus event, because the
 * fragment stays subscribed on the event bus while its view exists. onClick routes entry taps to
 * the list, release and dialler screens; release is gated on sign-in and a complete profile.
 * onDestroyView undoes the bus registration and the binding.
 */
package com.tellalin.greige.ui.fragment.mine;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.radish.framelibrary.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.greige.R;
import com.tellalin.greige.adapter.supply.HomeSupplyDemandRecyclerAdapter;
import com.tellalin.greige.bus.SupplyDemandRefreshBus;
import com.tellalin.greige.bus.SupplyRefreshBus;
import com.tellalin.greige.entity.supply.SupplyDemandBean;
import com.tellalin.greige.ui.activity.supply.DemandReleaseActivity;
import com.tellalin.greige.ui.activity.supply.SupplyDemandDetailsActivity;
import com.tellalin.greige.ui.activity.supply.SupplyDemandListActivity;
import com.tellalin.greige.ui.activity.supply.SupplyReleaseActivity;
import com.tellalin.greige.utlis.CallPhoneUtils;
import com.tellalin.greige.utlis.CheckLoginDialog;
import com.tellalin.greige.view.AutoPollRecyclerView;
import com.tellalin.greige.view.dialog.ListBottomDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: entries to the supply and purchase lists, release, customer service, and the newest posts.
 */
public class HomePageFragment extends Fragment {
    BannerView mBannerViewHomePage;
    AutoPollRecyclerView mRecyclerViewHomeOffer;
    RecyclerView mRecyclerViewHomeSupplier;
    RecyclerView mRecyclerViewSupply;
    TextView mTvExpressNews;
    LinearLayout mLlExpressNews;
    LinearLayout mLlHomeSupplierShow;
    LinearLayout mLlHomeAnalysis;
    LinearLayout mLlHomeDemandShow;
    SmartRefreshLayout mSmartRefreshLayoutHomePage;
    RelativeLayout mRlHomePage;
    LinearLayout mLlSupplier;
    LinearLayout llVideo;
    LinearLayout mLlHomeBusinessCar;
    RecyclerView rlvCompany;
    LinearLayout id_ll_home_futures;
    RecyclerView futuresRecyclerView;

    private Unbinder unbinder;
    /**
     * Final, so every reload works on this one list object that the adapter was given.
     */
    private final ArrayList<SupplyDemandBean> mList = new ArrayList<>();
    private HomeSupplyDemandRecyclerAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRecyclerViewSupply.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeSupplyDemandRecyclerAdapter(getActivity(), mList);
        // The tapped position indexes mList directly, so mList must hold the adapter's rows in the
        // same order; the row's id goes to the details screen as the "supplyId" extra.
        mAdapter.setOnItemClickListener((v, position) -> startActivity(new Intent(getActivity(), SupplyDemandDetailsActivity.class)
                .putExtra("supplyId", mList.get(position).getId())));
        mRecyclerViewSupply.setAdapter(mAdapter);
        mSmartRefreshLayoutHomePage.setOnRefreshListener(refreshLayout -> loadData());
        // Paired with the unregister in onDestroyView so the subscription follows the view's
        // lifetime; the bus rejects a second registration of the same subscriber, so the two calls
        // must stay matched.
        EventBus.getDefault().register(this);
        loadData();
        return view;
    }

    private void loadData() {
        // The first load, pull-to-refresh and both bus events all come through here, so every path
        // fetches with the same arguments and the same completion callback.
        SupplyDemandListActivity.loadList(null, false, mList, mAdapter, this::finishRefresh);
    }

    private void finishRefresh() {
        // The view may be gone (unbound) when the answer comes.
        if (mSmartRefreshLayoutHomePage != null) {
            mSmartRefreshLayoutHomePage.finishRefresh();
        }
    }

    /**
     * MAIN thread mode delivers on the UI thread, so loadData can touch the adapter whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyRefreshBus event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SupplyDemandRefreshBus event) {
        loadData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_ll_release:
                // Short-circuit: when the sign-in check fails the profile check is skipped, so the
                // user sees at most one dialog, and the release menu is not shown.
                if (!CheckLoginDialog.againJudgeLogin(getActivity()) || !CheckLoginDialog.isTheDataPerfect(getActivity())) {
                    return;
                }
                ArrayList<String> strings = new ArrayList<>();
                strings.add("发布供应");
                strings.add("发布采购");
                ListBottomDialog dialog = new ListBottomDialog(getActivity());
                dialog.setList(strings);
                // Row 0 opens the supply release screen and any other row the purchase release
                // screen, matching the order of the two strings added above.
                dialog.setCallback(position -> startActivity(new Intent(getActivity(),
                        position == 0 ? SupplyReleaseActivity.class : DemandReleaseActivity.class)));
                dialog.show();
                break;
            case R.id.id_ll_supply:
                startActivity(new Intent(getActivity(), SupplyDemandListActivity.class).putExtra("supplyType", "2"));
                break;
            case R.id.id_ll_demand:
                startActivity(new Intent(getActivity(), SupplyDemandListActivity.class).putExtra("supplyType", "4"));
                break;
            case R.id.id_ll_home_demand:
                // Opens the same list screen with no supplyType extra, unlike the two entries
                // above.
                startActivity(new Intent(getActivity(), SupplyDemandListActivity.class));
                break;
            case R.id.id_ll_customer_service:
                CallPhoneUtils.DIALPhone(getActivity(), getString(R.string.custom_phone));
                break;
            default:
                // The other targets belong to the hidden sections.
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus registration ends before the views are released, so no refresh event is
        // delivered after the views are gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}

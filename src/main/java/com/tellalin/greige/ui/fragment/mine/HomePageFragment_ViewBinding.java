/*
 * Binds views from a root view onto fields of a HomePageFragment and routes clicks on eleven of
 * those views to the fragment's single onClick method. The constructor looks up each view by
 * resource id, stores it on the target, and attaches debounced listeners. It keeps its own
 * references to the clickable views so that unbind can later detach them. unbind reverses the
 * constructor: it clears every target field and listener, and it can run only once per binding.
 */
package com.tellalin.greige.ui.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.radish.framelibrary.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.greige.R;
import com.tellalin.greige.view.AutoPollRecyclerView;

/**
 * Description: 首页
 */
public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; a null value marks a binding that has already been
     * released, which unbind checks before doing anything.
     */
    private HomePageFragment target;

    /**
     * Holds each view that received a click listener, kept only so unbind can remove the listener
     * and drop the reference later.
     */
    private View view7f0801f4;
    private View view7f0802fb;
    private View view7f0801d5;
    private View view7f0801da;
    private View view7f0801ee;
    private View view7f0801ce;
    private View view7f0801f5;
    private View view7f0801eb;
    private View view7f0801cc;
    private View view7f08049d;
    private View view7f08049e;

    /**
     * The source is the root view searched for every id. Each lookup is a required one, so a
     * missing view or a view of the wrong type stops binding. The quoted strings name the field or
     * method for that error.
     */
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        target.mBannerViewHomePage = Utils.findRequiredViewAsType(source, R.id.id_banner_view_home_page, "field 'mBannerViewHomePage'", BannerView.class);
        target.mRecyclerViewHomeOffer = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_home_offer, "field 'mRecyclerViewHomeOffer'", AutoPollRecyclerView.class);
        target.mRecyclerViewHomeSupplier = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_home_supplier, "field 'mRecyclerViewHomeSupplier'", RecyclerView.class);
        target.mRecyclerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply_demand, "field 'mRecyclerViewSupply'", RecyclerView.class);

        target.mTvExpressNews = Utils.findRequiredViewAsType(source, R.id.id_tv_express_news, "field 'mTvExpressNews'", TextView.class);
        target.mLlExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_express_news, "field 'mLlExpressNews'", LinearLayout.class);
        target.mLlHomeSupplierShow = Utils.findRequiredViewAsType(source, R.id.id_ll_home_supplier_show, "field 'mLlHomeSupplierShow'", LinearLayout.class);
        // The field mLlHomeAnalysis is filled from the view with id id_ll_home_offer, so a layout
        // change to that id affects this field.
        target.mLlHomeAnalysis = Utils.findRequiredViewAsType(source, R.id.id_ll_home_offer, "field 'mLlHomeAnalysis'", LinearLayout.class);
        target.mLlHomeDemandShow = Utils.findRequiredViewAsType(source, R.id.id_ll_home_demand_show, "field 'mLlHomeDemandShow'", LinearLayout.class);
        target.mSmartRefreshLayoutHomePage = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_home_page, "field 'mSmartRefreshLayoutHomePage'", SmartRefreshLayout.class);
        target.mRlHomePage = Utils.findRequiredViewAsType(source, R.id.id_rl_home_page, "field 'mRlHomePage'", RelativeLayout.class);

        // A view that is both a field and a click source is found once, then cast for the target
        // field, so the stored View and the target field are the same object.
        view7f0801f4 = Utils.findRequiredView(source, R.id.id_ll_supplier, "field 'mLlSupplier' and method 'onClick'");
        target.mLlSupplier = Utils.castView(view7f0801f4, R.id.id_ll_supplier, "field 'mLlSupplier'", LinearLayout.class);
        // DebouncingOnClickListener drops a click that follows another too closely and otherwise
        // calls doClick with the tapped view.
        view7f0801f4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener forwards to the same target.onClick, which has to tell the views
                // apart by the clicked view's id.
                target.onClick(clickedView);
            }
        });

        view7f0802fb = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
        target.llVideo = Utils.castView(view7f0802fb, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        view7f0802fb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The next four views are field-only bindings with no listener, so unbind only nulls them.
        target.mLlHomeBusinessCar = Utils.findRequiredViewAsType(source, R.id.id_ll_home_business_car, "field 'mLlHomeBusinessCar'", LinearLayout.class);

        target.rlvCompany = Utils.findRequiredViewAsType(source, R.id.rlv_company, "field 'rlvCompany'", RecyclerView.class);

        target.id_ll_home_futures = Utils.findRequiredViewAsType(source, R.id.id_ll_home_futures, "field 'id_ll_home_futures'", LinearLayout.class);

        target.futuresRecyclerView = Utils.findRequiredViewAsType(source, R.id.futuresRecyclerView, "field 'futuresRecyclerView'", RecyclerView.class);

        // From here on, views are bound only for clicks and are not stored on the fragment, so
        // this class keeps the sole reference used to detach them.
        view7f0801d5 = Utils.findRequiredView(source, R.id.id_ll_home_demand, "method 'onClick'");
        view7f0801d5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view7f0801da = Utils.findRequiredView(source, R.id.id_ll_home_supplier, "method 'onClick'");
        view7f0801da.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view7f0801ee = Utils.findRequiredView(source, R.id.id_ll_release, "method 'onClick'");
        view7f0801ee.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view7f0801ce = Utils.findRequiredView(source, R.id.id_ll_demand, "method 'onClick'");
        view7f0801ce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view7f0801f5 = Utils.findRequiredView(source, R.id.id_ll_supply, "method 'onClick'");
        view7f0801f5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view7f0801eb = Utils.findRequiredView(source, R.id.id_ll_offer, "method 'onClick'");
        view7f0801eb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view7f0801cc = Utils.findRequiredView(source, R.id.id_ll_customer_service, "method 'onClick'");
        view7f0801cc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The two "more" text views follow the same pattern: click only, forwarded to
        // target.onClick.
        view7f08049d = Utils.findRequiredView(source, R.id.tv_more_company_home, "method 'onClick'");
        view7f08049d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view7f08049e = Utils.findRequiredView(source, R.id.tv_more_futures, "method 'onClick'");
        view7f08049e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Releases everything the constructor set up. Calling it a second time throws instead of
     * silently doing nothing.
     */
    @Override
    public void unbind() {
        // Copies the target into a local variable before clearing the field, so the rest of the
        // method can still reach the fragment.
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before any other work means a repeated call hits the
        // IllegalStateException above.
        this.target = null;

        // Nulling the target's fields drops the fragment's references to the views, so the view
        // tree can be collected while the fragment object lives on.
        target.mBannerViewHomePage = null;
        target.mRecyclerViewHomeOffer = null;
        target.mRecyclerViewHomeSupplier = null;
        target.mRecyclerViewSupply = null;

        target.mTvExpressNews = null;
        target.mLlExpressNews = null;
        target.mLlHomeSupplierShow = null;
        target.mLlHomeAnalysis = null;
        target.mLlHomeDemandShow = null;
        target.mSmartRefreshLayoutHomePage = null;
        target.mRlHomePage = null;
        target.mLlSupplier = null;
        target.llVideo = null;
        target.mLlHomeBusinessCar = null;
        target.rlvCompany = null;
        target.id_ll_home_futures = null;
        target.futuresRecyclerView = null;

        // Each anonymous listener captures the target, so removing it breaks the path from the
        // view back to the fragment. The stored view is then nulled so this binding holds nothing
        // either.
        view7f0801f4.setOnClickListener(null);
        view7f0801f4 = null;
        view7f0802fb.setOnClickListener(null);
        view7f0802fb = null;
        view7f0801d5.setOnClickListener(null);
        view7f0801d5 = null;
        view7f0801da.setOnClickListener(null);
        view7f0801da = null;
        view7f0801ee.setOnClickListener(null);
        view7f0801ee = null;
        view7f0801ce.setOnClickListener(null);
        view7f0801ce = null;
        view7f0801f5.setOnClickListener(null);
        view7f0801f5 = null;
        view7f0801eb.setOnClickListener(null);
        view7f0801eb = null;
        // The customer service view is released the same way as the others: listener first, then
        // the reference.
        view7f0801cc.setOnClickListener(null);
        view7f0801cc = null;
        view7f08049d.setOnClickListener(null);
        view7f08049d = null;
        // The last pair clears the futures "more" view, leaving no view referenced by this
        // binding.
        view7f08049e.setOnClickListener(null);
        view7f08049e = null;
    }
}

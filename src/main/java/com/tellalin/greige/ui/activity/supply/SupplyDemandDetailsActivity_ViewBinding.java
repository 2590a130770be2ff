/*
 * The source-view constructor finds each required view by id, assigns it to the activity's
 * non-private fields, and attaches a debouncing listener that forwards to onViewClicked on six of
 * them. The same six views stay referenced here so that unbind can clear the activity's fields and
 * remove the listeners. unbind works once and throws on a repeat call.
 */
package com.tellalin.greige.ui.activity.supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.radish.framelibrary.banner.BannerView;
import com.tellalin.greige.R;

/**
 * Binds each required view of the activity's layout to its field and wires six views to the
 * activity's one onViewClicked(View). unbind() reverses both steps.
 */
public class SupplyDemandDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the repeat-unbind check tests for its null state.
     */
    private SupplyDemandDetailsActivity target;

    /**
     * The clickable views, held so unbind() can remove their listeners; each is named after its id.
     */
    private View viewIdLlSupplyDemandClose;
    private View viewIdTvDetailReleaseSupplyDemand;
    private View viewIdLlSupplyDemandEdit;
    private View viewIdLlDetailCustomerService;
    private View viewIdTvPhone;
    private View viewIdIvShelterContact;

    public SupplyDemandDetailsActivity_ViewBinding(SupplyDemandDetailsActivity target) {
        // Views are looked up from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups throw through Utils.findRequiredView when an id is absent under source; each quoted
     * description names the field, the method or both, so that failure points at the right member.
     */
    public SupplyDemandDetailsActivity_ViewBinding(SupplyDemandDetailsActivity target, View source) {
        this.target = target;

        // Reused holder for each view that is both bound and clicked.
        View view;
        // Each id is found on its own, so the order of lookups does not change the result; an
        // absent one throws and stops construction part way.
        target.mBannerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_banner_view_supply_demand, "field 'mBannerViewSupply'", BannerView.class);
        target.mTvDetailsTitle = Utils.findRequiredViewAsType(source, R.id.id_tv_details_title, "field 'mTvDetailsTitle'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.id_tv_contacts, "field 'mTvContacts'", TextView.class);
        target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.id_tv_contact_information, "field 'mTvContactInformation'", TextView.class);
        target.mTvCorporateName = Utils.findRequiredViewAsType(source, R.id.id_tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
        target.mDtailContent = Utils.findRequiredViewAsType(source, R.id.id_tv_detail_content, "field 'mDtailContent'", TextView.class);
        target.mRecyclerAttributes = Utils.findRequiredViewAsType(source, R.id.id_recycler_attributes, "field 'mRecyclerAttributes'", RecyclerView.class);
        // A view that is both a field and a click target is fetched once as a plain View, cast
        // with castView for the field, and then kept below for unbinding.
        view = Utils.findRequiredView(source, R.id.id_tv_detail_release_supply_demand, "field 'mTvDetailRelease' and method 'onViewClicked'");
        target.mTvDetailRelease = Utils.castView(view, R.id.id_tv_detail_release_supply_demand, "field 'mTvDetailRelease'", TextView.class);
        viewIdTvDetailReleaseSupplyDemand = view;
        // The anonymous listener captures target, so it must be detached in unbind; its debouncing
        // drops a click that comes before the prior click's handling is released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view routes here with itself as the argument, so onViewClicked
                // has to branch on the view's id.
                target.onViewClicked(p0);
            }
        });
        target.mLlSupplyDemandEditButton = Utils.findRequiredViewAsType(source, R.id.id_ll_supply_demand_edit_button, "field 'mLlSupplyDemandEditButton'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.id_iv_shelter_contact, "field 'mIvShelterContact' and method 'onViewClicked'");
        target.mIvShelterContact = Utils.castView(view, R.id.id_iv_shelter_contact, "field 'mIvShelterContact'", ImageView.class);
        viewIdIvShelterContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlContact = Utils.findRequiredViewAsType(source, R.id.id_ll_contact, "field 'mLlContact'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.id_tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
        target.mTvPhone = Utils.castView(view, R.id.id_tv_phone, "field 'mTvPhone'", TextView.class);
        viewIdTvPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only views like this one are found with a method-only description and have no
        // field on the activity.
        view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_close, "method 'onViewClicked'");
        viewIdLlSupplyDemandClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_supply_demand_edit, "method 'onViewClicked'");
        viewIdLlSupplyDemandEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_ll_detail_customer_service, "method 'onViewClicked'");
        viewIdLlDetailCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled at once; a second call then sees null and
        // throws.
        SupplyDemandDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so any later use of them in
        // the activity fails with a NullPointerException.
        target.mBannerViewSupply = null;
        target.mTvDetailsTitle = null;
        target.mTvNumber = null;
        target.mTvPrice = null;
        target.mTvAddress = null;
        target.mTvTime = null;
        target.mTvContacts = null;
        target.mTvContactInformation = null;
        target.mTvCorporateName = null;
        target.mDtailContent = null;
        target.mRecyclerAttributes = null;
        target.mTvDetailRelease = null;
        target.mLlSupplyDemandEditButton = null;
        target.mIvShelterContact = null;
        target.mLlContact = null;
        target.mTvPhone = null;

        // Each listener is set to null before the view reference is dropped, which breaks the path
        // from the views back to the activity.
        viewIdLlSupplyDemandClose.setOnClickListener(null);
        viewIdLlSupplyDemandClose = null;
        viewIdTvDetailReleaseSupplyDemand.setOnClickListener(null);
        viewIdTvDetailReleaseSupplyDemand = null;
        viewIdLlSupplyDemandEdit.setOnClickListener(null);
        viewIdLlSupplyDemandEdit = null;
        viewIdLlDetailCustomerService.setOnClickListener(null);
        viewIdLlDetailCustomerService = null;
        viewIdTvPhone.setOnClickListener(null);
        viewIdTvPhone = null;
        viewIdIvShelterContact.setOnClickListener(null);
        viewIdIvShelterContact = null;
    }
}

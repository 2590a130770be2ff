/*
 * Connects the views of the demand release layout to fields of a DemandReleaseActivity and sends
 * clicks on seven views to its onViewClicked method. It looks up the same ids, fills the same
 * field names and wires the same click sources as DemandModificationActivity_ViewBinding,
 * differing only in the target type. Binding happens entirely in the constructor. Unbind reverses
 * it by clearing the target's fields and the listeners held through the kept view references, and
 * may run only once.
 */
package com.tellalin.greige.ui.activity.supply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.greige.R;

public class DemandReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Set on construction and cleared by unbind; a null here means the bindings are gone.
     */
    private DemandReleaseActivity target;

    /**
     * One reference per click source, read only by unbind to detach its listener; the seven match
     * the seven onViewClicked wirings below.
     */
    private View view7f08024f;
    private View view7f0802a0;
    private View view7f080288;
    private View view7f08024e;
    private View view7f08026c;
    private View view7f0801b8;
    private View view7f08016a;

    /**
     * Convenience form for an activity: it binds against the whole window via the decor view,
     * which only works once the layout has been set as content.
     */
    public DemandReleaseActivity_ViewBinding(DemandReleaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so a layout lacking any of these ids, or holding one as a
     * different widget type, makes construction throw IllegalStateException partway, leaving
     * earlier fields set and later ones unset.
     */
    public DemandReleaseActivity_ViewBinding(DemandReleaseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
        target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
        view7f08024f = view;
        // The listener ignores clicks that follow too quickly on an earlier one and passes the
        // clicked view as p0. The captured target is the activity, which is why unbind must remove
        // these listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text inputs are bound without listeners; reading their values is left to the activity.
        target.mEtThroughGauze = Utils.findRequiredViewAsType(source, R.id.id_et_through_gauze, "field 'mEtThroughGauze'", EditText.class);
        target.mEtDimensionGauze = Utils.findRequiredViewAsType(source, R.id.id_et_dimension_gauze, "field 'mEtDimensionGauze'", EditText.class);
        target.mEtThroughDensity = Utils.findRequiredViewAsType(source, R.id.id_et_through_density, "field 'mEtThroughDensity'", EditText.class);
        target.mEtDimensionDensity = Utils.findRequiredViewAsType(source, R.id.id_et_dimension_density, "field 'mEtDimensionDensity'", EditText.class);
        target.mEtWidthCloth = Utils.findRequiredViewAsType(source, R.id.id_et_width_cloth, "field 'mEtWidthCloth'", EditText.class);
        target.mRgSupplyCommodity = Utils.findRequiredViewAsType(source, R.id.id_rg_supply_commodity, "field 'mRgSupplyCommodity'", RadioGroup.class);
        // The two buttons get their own fields besides the group; no listener is attached to any
        // of the three.
        target.mRbOrderGoods = Utils.findRequiredViewAsType(source, R.id.id_rb_order_goods, "field 'mRbOrderGoods'", RadioButton.class);
        target.mRbGoodsStock = Utils.findRequiredViewAsType(source, R.id.ic_rb_goods_stock, "field 'mRbGoodsStock'", RadioButton.class);
        target.mEtSupplyDemandNumber = Utils.findRequiredViewAsType(source, R.id.id_et_supply_demand_number, "field 'mEtSupplyDemandNumber'", EditText.class);
        target.mTvSupplyDemandUnit = Utils.findRequiredViewAsType(source, R.id.id_tv_supply_demand_unit, "field 'mTvSupplyDemandUnit'", TextView.class);
        target.mEtOrganization = Utils.findRequiredViewAsType(source, R.id.id_et_organization, "field 'mEtOrganization'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_tv_type, "field 'mTvType' and method 'onViewClicked'");
        target.mTvType = Utils.castView(view, R.id.id_tv_type, "field 'mTvType'", TextView.class);
        view7f0802a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtSelvedge = Utils.findRequiredViewAsType(source, R.id.id_et_selvedge, "field 'mEtSelvedge'", EditText.class);
        target.mEtGramWeight = Utils.findRequiredViewAsType(source, R.id.id_et_gram_weight, "field 'mEtGramWeight'", EditText.class);
        target.mEtQuality = Utils.findRequiredViewAsType(source, R.id.id_et_quality, "field 'mEtQuality'", EditText.class);
        target.mEtTechnology = Utils.findRequiredViewAsType(source, R.id.id_et_technology, "field 'mEtTechnology'", EditText.class);
        view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
        target.mTvProvince = Utils.castView(view, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
        view7f080288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A tap on the city text reaches onViewClicked with mTvCity as argument. Province and
        // district taps reach the same method, so the branch is chosen from the view.
        view = Utils.findRequiredView(source, R.id.id_tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.id_tv_city, "field 'mTvCity'", TextView.class);
        view7f08024e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mTvDistrict' and method 'onViewClicked'");
        target.mTvDistrict = Utils.castView(view, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
        view7f08026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.id_et_remarks, "field 'mEtRemarks'", EditText.class);
        // The recycler view is only bound here; no adapter or layout manager is attached.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
        target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
        view7f0801b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click source, not a field: the view is never cast, so any widget type with this
        // id satisfies the lookup.
        view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
        view7f08016a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the target reference, then all twenty-three bound fields, then the seven listeners;
     * after this the activity's view fields are null and any later access must expect that.
     */
    @Override
    public void unbind() {
        DemandReleaseActivity target = this.target;
        // Makes unbind single-use: since this.target is cleared just below, a repeated call throws
        // instead of reaching the null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvClassification = null;
        target.mEtThroughGauze = null;
        target.mEtDimensionGauze = null;
        target.mEtThroughDensity = null;
        target.mEtDimensionDensity = null;
        target.mEtWidthCloth = null;
        target.mRgSupplyCommodity = null;
        target.mRbOrderGoods = null;
        target.mRbGoodsStock = null;
        target.mEtSupplyDemandNumber = null;
        target.mTvSupplyDemandUnit = null;
        target.mEtOrganization = null;
        target.mTvType = null;
        target.mEtSelvedge = null;
        target.mEtGramWeight = null;
        target.mEtQuality = null;
        target.mEtTechnology = null;
        target.mTvProvince = null;
        target.mTvCity = null;
        target.mTvDistrict = null;
        target.mEtRemarks = null;
        target.recyclerView = null;
        target.mIvVideoUrl = null;

        // Detaching first matters because the listener holds the activity; nulling the reference
        // alone would leave the view still pointing at it.
        view7f08024f.setOnClickListener(null);
        view7f08024f = null;
        view7f0802a0.setOnClickListener(null);
        view7f0802a0 = null;
        view7f080288.setOnClickListener(null);
        view7f080288 = null;
        view7f08024e.setOnClickListener(null);
        view7f08024e = null;
        view7f08026c.setOnClickListener(null);
        view7f08026c = null;
        view7f0801b8.setOnClickListener(null);
        view7f0801b8 = null;
        view7f08016a.setOnClickListener(null);
        view7f08016a = null;
    }
}

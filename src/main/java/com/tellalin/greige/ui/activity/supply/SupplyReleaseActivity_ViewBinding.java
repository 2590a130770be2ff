/*
 * Connects SupplyReleaseActivity to its layout with the same pattern as the modification screen:
 * each id is found, type-checked and assigned straight to a non-private activity field. Seven
 * views also forward debounced clicks to the activity's single onViewClicked. Those seven views
 * are held here so unbind can detach their listeners after it clears the fields. Build it only
 * after the content view exists, and unbind it at most once.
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

/**
 * Binds each required view of the activity's layout to its field and wires seven views to the
 * activity's one onViewClicked(View). unbind() reverses both steps.
 */
public class SupplyReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind checks this to refuse a second call.
     */
    private SupplyReleaseActivity target;

    /**
     * The clickable views, held so unbind() can remove their listeners; each is named after its id.
     */
    private View viewIdTvClassification;
    private View viewIdTvCity;
    private View viewIdTvDistrict;
    private View viewIdTvProvince;
    private View viewIdIvVideoUrl;
    private View viewIdBtnRelease;
    private View viewIdTvType;

    public SupplyReleaseActivity_ViewBinding(SupplyReleaseActivity target) {
        // Views are looked up from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is independent, so the order of the steps has no effect. A missing id or a wrong
     * widget type throws, with the field's name in the message, before the screen can be used.
     */
    public SupplyReleaseActivity_ViewBinding(SupplyReleaseActivity target, View source) {
        this.target = target;

        View view;
        // The quantity field is bound as a plain field, with no click handling.
        target.mEtSupplyDemandNumber = Utils.findRequiredViewAsType(source, R.id.id_et_supply_demand_number, "field 'mEtSupplyDemandNumber'", EditText.class);
        // Views that are clicked and also read are found once, cast into the activity field, and
        // stored in the matching view field for unbind.
        view = Utils.findRequiredView(source, R.id.id_tv_type, "field 'mTvType' and method 'onViewClicked'");
        target.mTvType = Utils.castView(view, R.id.id_tv_type, "field 'mTvType'", TextView.class);
        viewIdTvType = view;
        // The listener forwards the clicked view itself, so onViewClicked tells the sources apart
        // by id. Debouncing ignores a quick repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
        target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
        viewIdTvClassification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These input views are assigned without listeners and cleared again in unbind.
        target.mEtOrganization = Utils.findRequiredViewAsType(source, R.id.id_et_organization, "field 'mEtOrganization'", EditText.class);
        target.mRgSupplyCommodity = Utils.findRequiredViewAsType(source, R.id.id_rg_supply_commodity, "field 'mRgSupplyCommodity'", RadioGroup.class);
        target.mRbGoodsStock = Utils.findRequiredViewAsType(source, R.id.ic_rb_goods_stock, "field 'mRbGoodsStock'", RadioButton.class);
        target.mRbOrderGoods = Utils.findRequiredViewAsType(source, R.id.id_rb_order_goods, "field 'mRbOrderGoods'", RadioButton.class);
        target.mEtTechnology = Utils.findRequiredViewAsType(source, R.id.id_et_technology, "field 'mEtTechnology'", EditText.class);
        target.mEtSelvedge = Utils.findRequiredViewAsType(source, R.id.id_et_selvedge, "field 'mEtSelvedge'", EditText.class);
        target.mEtGramWeight = Utils.findRequiredViewAsType(source, R.id.id_et_gram_weight, "field 'mEtGramWeight'", EditText.class);
        target.mEtQuality = Utils.findRequiredViewAsType(source, R.id.id_et_quality, "field 'mEtQuality'", EditText.class);
        // The video image takes clicks and is also exposed as an ImageView field.
        view = Utils.findRequiredView(source, R.id.id_iv_video_url, "field 'mIvVideoUrl' and method 'onViewClicked'");
        target.mIvVideoUrl = Utils.castView(view, R.id.id_iv_video_url, "field 'mIvVideoUrl'", ImageView.class);
        viewIdIvVideoUrl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.id_et_remarks, "field 'mEtRemarks'", EditText.class);
        // Province, city and district each get a separate listener, all leading to the same
        // activity method.
        view = Utils.findRequiredView(source, R.id.id_tv_province, "field 'mTvProvince' and method 'onViewClicked'");
        target.mTvProvince = Utils.castView(view, R.id.id_tv_province, "field 'mTvProvince'", TextView.class);
        viewIdTvProvince = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.id_tv_city, "field 'mTvCity'", TextView.class);
        viewIdTvCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_district, "field 'mTvDistrict' and method 'onViewClicked'");
        target.mTvDistrict = Utils.castView(view, R.id.id_tv_district, "field 'mTvDistrict'", TextView.class);
        viewIdTvDistrict = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.id_et_price, "field 'mEtPrice'", EditText.class);
        // The list view is only stored; its adapter and layout manager are not set here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mEtThroughGauze = Utils.findRequiredViewAsType(source, R.id.id_et_through_gauze, "field 'mEtThroughGauze'", EditText.class);
        target.mEtDimensionGauze = Utils.findRequiredViewAsType(source, R.id.id_et_dimension_gauze, "field 'mEtDimensionGauze'", EditText.class);
        target.mEtThroughDensity = Utils.findRequiredViewAsType(source, R.id.id_et_through_density, "field 'mEtThroughDensity'", EditText.class);
        target.mEtDimensionDensity = Utils.findRequiredViewAsType(source, R.id.id_et_dimension_density, "field 'mEtDimensionDensity'", EditText.class);
        target.mEtWidthCloth = Utils.findRequiredViewAsType(source, R.id.id_et_width_cloth, "field 'mEtWidthCloth'", EditText.class);
        target.mTvSupplyDemandUnit = Utils.findRequiredViewAsType(source, R.id.id_tv_supply_demand_unit, "field 'mTvSupplyDemandUnit'", TextView.class);
        // The release button has only a click binding, so this stored reference is the only one
        // kept here.
        view = Utils.findRequiredView(source, R.id.id_btn_release, "method 'onViewClicked'");
        viewIdBtnRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before anything else, so a repeated unbind stops at the null check and
        // throws.
        SupplyReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field is nulled so the activity holds no view after teardown; reading them
        // later yields null.
        target.mEtSupplyDemandNumber = null;
        target.mTvType = null;
        target.mTvClassification = null;
        target.mEtOrganization = null;
        target.mRgSupplyCommodity = null;
        target.mRbGoodsStock = null;
        target.mRbOrderGoods = null;
        target.mEtTechnology = null;
        target.mEtSelvedge = null;
        target.mEtGramWeight = null;
        target.mEtQuality = null;
        target.mIvVideoUrl = null;
        target.mEtRemarks = null;
        target.mTvProvince = null;
        target.mTvCity = null;
        target.mTvDistrict = null;
        target.mEtPrice = null;
        target.recyclerView = null;
        target.mEtThroughGauze = null;
        target.mEtDimensionGauze = null;
        target.mEtThroughDensity = null;
        target.mEtDimensionDensity = null;
        target.mEtWidthCloth = null;
        target.mTvSupplyDemandUnit = null;

        // Each listener captured the activity, so it is removed to break the link from view to
        // activity. Each of the seven stored views is released once, in an order of its own.
        viewIdTvClassification.setOnClickListener(null);
        viewIdTvClassification = null;
        viewIdTvCity.setOnClickListener(null);
        viewIdTvCity = null;
        viewIdTvDistrict.setOnClickListener(null);
        viewIdTvDistrict = null;
        viewIdTvProvince.setOnClickListener(null);
        viewIdTvProvince = null;
        viewIdIvVideoUrl.setOnClickListener(null);
        viewIdIvVideoUrl = null;
        viewIdBtnRelease.setOnClickListener(null);
        viewIdBtnRelease = null;
        viewIdTvType.setOnClickListener(null);
        viewIdTvType = null;
    }
}

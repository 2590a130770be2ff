/*
 * Binds the demand modification screen's views into fields of a DemandModificationActivity and
 * routes clicks on seven of them to its single onViewClicked method. The constructor does every
 * lookup in one pass over a root view, and also keeps each clickable view in a private field.
 * Later, unbind nulls the activity's fields and detaches those listeners through the kept views.
 * The target's fields are written directly, so they must be visible from this package. Each
 * instance binds once and can be unbound once.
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

public class DemandModificationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled; unbind sets this to null, and that null is what marks the binding as
     * spent.
     */
    private DemandModificationActivity target;

    /**
     * These hold the clicked views only so that unbind can remove their listeners; nothing else
     * reads them.
     */
    private View view7f08024f;
    private View view7f0802a0;
    private View view7f080288;
    private View view7f08024e;
    private View view7f08026c;
    private View view7f0801b8;
    private View view7f08016a;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set;
     * otherwise the required lookups below find nothing and throw.
     */
    public DemandModificationActivity_ViewBinding(DemandModificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fails fast: a missing id or a view of the wrong type throws IllegalStateException, whose
     * message includes the quoted description of the field or method being bound.
     */
    public DemandModificationActivity_ViewBinding(DemandModificationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_tv_classification, "field 'mTvClassification' and method 'onViewClicked'");
        target.mTvClassification = Utils.castView(view, R.id.id_tv_classification, "field 'mTvClassification'", TextView.class);
        view7f08024f = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, then forwards the clicked
        // view. For example, a tap on the classification text calls onViewClicked with
        // mTvClassification, so that method must tell its seven sources apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Input fields are only found and cast; they get no listener, so they need no view field,
        // only nulling in unbind.
        target.mEtThroughGauze = Utils.findRequiredViewAsType(source, R.id.id_et_through_gauze, "field 'mEtThroughGauze'", EditText.class);
        target.mEtDimensionGauze = Utils.findRequiredViewAsType(source, R.id.id_et_dimension_gauze, "field 'mEtDimensionGauze'", EditText.class);
        target.mEtThroughDensity = Utils.findRequiredViewAsType(source, R.id.id_et_through_density, "field 'mEtThroughDensity'", EditText.class);
        target.mEtDimensionDensity = Utils.findRequiredViewAsType(source, R.id.id_et_dimension_density, "field 'mEtDimensionDensity'", EditText.class);
        target.mEtWidthCloth = Utils.findRequiredViewAsType(source, R.id.id_et_width_cloth, "field 'mEtWidthCloth'", EditText.class);
        // No check-change listener is attached to this group or its two buttons here; any reaction
        // to the selection has to be wired up by the activity.
        target.mRgSupplyCommodity = Utils.findRequiredViewAsType(source, R.id.id_rg_supply_commodity, "field 'mRgSupplyCommodity'", RadioGroup.class);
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
        // Province, city and district each get a listener, but all end in the same onViewClicked,
        // told apart only by the view passed in.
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
        // The release button has no target field, so it is found as a plain View, never cast, and
        // kept only so that unbind can clear its listener.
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
     * Releases the bindings in order: the target reference first, then every bound field, then the
     * seven listeners. Those anonymous listener classes hold the activity, so removing them stops
     * the views from keeping it reachable.
     */
    @Override
    public void unbind() {
        DemandModificationActivity target = this.target;
        // A second call throws here, because the first left this.target null; without the guard it
        // would fail later on the already-null view fields.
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

        // Each listener is removed before its field is dropped, since afterwards no handle to that
        // view remains.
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

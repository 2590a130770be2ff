/*
 * Connects PersonalInfoActivity to its layout. The two-argument constructor looks up ten views by
 * id and stores each in the activity's matching field. Seven of them also get a listener that
 * forwards the tap to target.onViewClicked, so the activity tells taps apart by view id. The seven
 * clickable views are kept here as well, because unbind() nulls the activity's fields first and
 * still needs the views to remove their listeners. A binding object supports exactly one unbind().
 */
package com.tellalin.greige.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.greige.R;
import com.tellalin.greige.view.ClearWriteEditText;

/**
 * Binds each required view of the activity's layout to its field and wires seven views to the
 * activity's one onViewClicked(View). unbind() reverses both steps.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses the null state to detect a second
     * call.
     */
    private PersonalInfoActivity target;

    /**
     * The clickable views, held so unbind() can remove their listeners; each is named after its id.
     */
    private View viewIdIvHeadPortrait;
    private View viewIdLlHeadPortrait;
    private View viewIdLlIdentity;
    private View viewIdTvIdentity;
    private View viewIdTvProvince;
    private View viewIdTvCity;
    private View viewIdTvDistrict;

    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
        // Views are looked up from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException, naming the field in its message, if the id is
     * absent from source; castView also throws if the view is of another class. A failure part way
     * through leaves the fields assigned before it already set.
     */
    public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.id_ll_head_portrait, "field 'mLlHeadPortrait' and method 'onViewClicked'");
        target.mLlHeadPortrait = Utils.castView(view, R.id.id_ll_head_portrait, "field 'mLlHeadPortrait'", LinearLayout.class);
        viewIdLlHeadPortrait = view;
        // Every clickable view gets its own debouncing listener; the library's debouncer drops a
        // further click on any such view until the main thread has handled the first, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait' and method 'onViewClicked'");
        target.mIvHeadPortrait = Utils.castView(view, R.id.id_iv_head_portrait, "field 'mIvHeadPortrait'", ImageView.class);
        viewIdIvHeadPortrait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound with no click listener, unlike the views around it; the same holds for the other
        // two ClearWriteEditText fields.
        target.mEtMemberName = Utils.findRequiredViewAsType(source, R.id.id_et_member_name, "field 'mEtMemberName'", ClearWriteEditText.class);
        view = Utils.findRequiredView(source, R.id.id_ll_identity, "field 'mLlIdentity' and method 'onViewClicked'");
        target.mLlIdentity = Utils.castView(view, R.id.id_ll_identity, "field 'mLlIdentity'", LinearLayout.class);
        viewIdLlIdentity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_identity, "field 'mTvIdentity' and method 'onViewClicked'");
        target.mTvIdentity = Utils.castView(view, R.id.id_tv_identity, "field 'mTvIdentity'", TextView.class);
        viewIdTvIdentity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtCorporateName = Utils.findRequiredViewAsType(source, R.id.id_et_corporate_name, "field 'mEtCorporateName'", ClearWriteEditText.class);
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
        target.mEtPosition = Utils.findRequiredViewAsType(source, R.id.id_et_position, "field 'mEtPosition'", ClearWriteEditText.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before any other work, so a second
        // unbind() fails fast with the exception instead of nulling the fields again.
        PersonalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's references are dropped here; the views themselves stay in the
        // layout.
        target.mLlHeadPortrait = null;
        target.mIvHeadPortrait = null;
        target.mEtMemberName = null;
        target.mLlIdentity = null;
        target.mTvIdentity = null;
        target.mEtCorporateName = null;
        target.mTvProvince = null;
        target.mTvCity = null;
        target.mTvDistrict = null;
        target.mEtPosition = null;

        // Listeners are removed through the views saved in the constructor, since the matching
        // activity fields were nulled just above; this also releases the anonymous listeners,
        // which hold target.
        viewIdIvHeadPortrait.setOnClickListener(null);
        viewIdIvHeadPortrait = null;
        viewIdLlHeadPortrait.setOnClickListener(null);
        viewIdLlHeadPortrait = null;
        viewIdLlIdentity.setOnClickListener(null);
        viewIdLlIdentity = null;
        viewIdTvIdentity.setOnClickListener(null);
        viewIdTvIdentity = null;
        viewIdTvProvince.setOnClickListener(null);
        viewIdTvProvince = null;
        viewIdTvCity.setOnClickListener(null);
        viewIdTvCity = null;
        viewIdTvDistrict.setOnClickListener(null);
        viewIdTvDistrict = null;
    }
}

/*
 * Assigns the dialog's four view fields in the constructor and clears them in unbind(); the target
 * reference marks whether the binding is still live.
 */
package com.tellalin.greige.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.greige.R;

/**
 * Binds the four required views of dialog_get_discount to the dialog's fields; the dialog
 * calls ButterKnife.bind(this, view) on its inflated content. unbind() clears them.
 */
public class GetDiscountDialog_ViewBinding implements Unbinder {
    private GetDiscountDialog target;

    /**
     * Each lookup throws IllegalStateException naming the field if its id is missing from source
     * or the view is of another class.
     */
    public GetDiscountDialog_ViewBinding(GetDiscountDialog target, View source) {
        this.target = target;

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    }

    @Override
    public void unbind() {
        GetDiscountDialog target = this.target;
        // target is cleared before the fields, so a second unbind() throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.tvTime = null;
        target.ivClose = null;
        target.tvOk = null;
    }
}

/*
 * Shows a one-button dialog titled 查看联系方式 whose text is the message of the given server response.
 */
package com.tellalin.greige.utlis;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.greige.entity.BaseBean;
import com.tellalin.greige.entity.supply.SupplyDemandDetailsBean;

/**
 * Tells the user why a post's contact can't be shown, in the server's words.
 */
public class SetViewPermissionDialogUtils {
    private Activity mActivity;

    public SetViewPermissionDialogUtils(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Only bean's message is shown. The cancel button is hidden and the confirm button just
     * dismisses, so the caller gets no result back.
     */
    public void setSupplyDemandDetailsContactInformation(SupplyDemandDetailsBean.DataBean entity, BaseBean bean) {
        GeneralDialog dialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        dialog.setTitleTxt("查看联系方式");
        dialog.setContentTxt(bean.getMessage());
        dialog.setCure(View.GONE);
        dialog.setYesTxt("确定");
        dialog.setOnSureButtonClickListener(Dialog::dismiss);
        dialog.show();
    }
}

package com.tellalin.greige.utlis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.radish.framelibrary.utils.SPUtils;
import com.radish.framelibrary.utils.StringUtils;
import com.radish.framelibrary.widget.GeneralDialog;
import com.tellalin.greige.config.JGApplication;
import com.tellalin.greige.ui.activity.user.PersonalInfoActivity;

/**
 * Gates for actions that need a signed-in user with a complete profile. Each returns false after
 * showing a dialog that says why.
 */
public class CheckLoginDialog {

    /**
     * True when a sign-in token is stored.
     */
    public static boolean againJudgeLogin(Activity activity) {
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            return true;
        }
        GeneralDialog dialog = new GeneralDialog(activity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt("您还未登录，请先登录");
        dialog.setCure(View.GONE);
        dialog.setYesTxt("确定");
        dialog.setOnSureButtonClickListener(Dialog::dismiss);
        dialog.show();
        return false;
    }

    /**
     * True when the name and company are stored; otherwise the dialog's confirm opens the profile.
     */
    public static boolean isTheDataPerfect(Activity activity) {
        if (StringUtils.isNotEmpty(SPUtils.get(activity, "name", ""))
                && StringUtils.isNotEmpty(SPUtils.get(activity, "companyName", ""))) {
            return true;
        }
        GeneralDialog dialog = new GeneralDialog(activity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt("请先完善个人资料（姓名、公司名称）");
        dialog.setYesTxt("去完善");
        dialog.setCureTxt("取消");
        dialog.setOnSureButtonClickListener(d -> {
            d.dismiss();
            activity.startActivity(new Intent(activity, PersonalInfoActivity.class));
        });
        dialog.setOnCureButtonClickListener(Dialog::dismiss);
        dialog.show();
        return false;
    }
}

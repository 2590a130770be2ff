/*
 * Builds a RadishDialog from the wait layout, puts msg into its message view, shows it at once and
 * returns it so the caller can close it later.
 */
package com.tellalin.greige.view.dialog;

import android.content.Context;

import com.radish.framelibrary.dialog.RadishDialog;
import com.tellalin.greige.R;

public class BaseShowDialog {

    /**
     * 等待框
     *
     * @param msg
     */
    public static RadishDialog showWaitForDialog(Context mContext, String msg) {
        return new RadishDialog.Builder(mContext)
                .setView(R.layout.dialog_layout_wait_for)
                .setText(R.id.id_tv_message, msg)
                .show();

    }

}

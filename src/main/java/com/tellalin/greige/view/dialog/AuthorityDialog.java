/*
 * Shows an agree/disagree consent dialog that is built entirely in the constructors, with a
 * tappable privacy line that opens an in-app web page. Disagree dismisses the dialog. Agree only
 * calls the registered OnAuthorityClickListener, if there is one, and leaves the dialog open, so
 * closing it after agreement is up to that listener. The listener can be set before or after
 * construction because it is read at click time.
 */
package com.tellalin.greige.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.radish.framelibrary.utils.NoDoubleClickUtils;
import com.tellalin.greige.R;
import com.tellalin.greige.ui.activity.other.MyWebActivity;

public class AuthorityDialog extends Dialog implements View.OnClickListener {
    private OnAuthorityClickListener onAuthorityClickListener;
    /**
     * Kept so the privacy click handler can start MyWebActivity from the context the dialog was
     * created with.
     */
    private Context mContext;


    public AuthorityDialog(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public AuthorityDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView(context);
    }

    protected AuthorityDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_authority, null);
        TextView noAgree = inflate.findViewById(R.id.id_tv_no_agree);
        TextView agree = inflate.findViewById(R.id.id_tv_agree);
        noAgree.setOnClickListener(this);
        agree.setOnClickListener(this);
        // requestWindowFeature must run before content is put on the window, or the platform
        // throws; that is why it comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setContentView(inflate);
        setCanceledOnTouchOutside(false);
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // Assigning rather than OR-ing makes FLAG_DIM_BEHIND the only flag in these attributes;
        // with dimAmount 0.4 the screen behind is dimmed by 0.4 on the 0 to 1 scale.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.4f;
        mWindow.setAttributes(params);
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Looked up through the dialog after the window content is set, so this id must exist in
        // layout_dialog_authority.
        TextView tvPrivacy = findViewById(R.id.id_tv_privacy);
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that NoDoubleClickUtils reports as a double click is dropped, so a quick
                // double tap does not stack two web pages.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // MyWebActivity gets its page title in the "name" extra and the address in the
                // "url" extra.
                mContext.startActivity(new Intent(mContext, MyWebActivity.class)
                        .putExtra("name", "极光隐私政策")
                        .putExtra("url", "https://www.jiguang.cn/license/privacy"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, and the view id decides which branch runs.
        switch (v.getId()) {
            case R.id.id_tv_no_agree:
                dismiss();
                break;
            case R.id.id_tv_agree:
                // With no listener set, tapping agree does nothing at all.
                if (onAuthorityClickListener != null) {
                    onAuthorityClickListener.OnAuthorityClickListener();
                }
                break;
            default:
                break;

        }
    }


    public void setOnAuthorityClickListener(OnAuthorityClickListener onAuthorityClickListener) {
        this.onAuthorityClickListener = onAuthorityClickListener;
    }

    public interface OnAuthorityClickListener {
        void OnAuthorityClickListener();
    }

}

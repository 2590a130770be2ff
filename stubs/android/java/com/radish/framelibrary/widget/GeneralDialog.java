// Stand-in for the radish framelibrary's GeneralDialog, written for this app.
package com.radish.framelibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a content text, a cancel ("cure") and a confirm ("sure") button.
 * Its views are built in code. Each button calls its listener with the dialog; a button without
 * a listener just dismisses it.
 */
public class GeneralDialog extends Dialog {
    private final TextView mTvTitle;
    private final TextView mTvContent;
    private final TextView mTvCure;
    private final TextView mTvSure;
    private OnSureButtonClickListener mSureListener;
    private OnCureButtonClickListener mCureListener;

    public GeneralDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        mTvTitle = text(context, "提示", 18, Color.BLACK);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTvContent = text(context, "", 15, Color.DKGRAY);
        mTvContent.setPadding(0, pad, 0, pad);
        root.addView(mTvTitle);
        root.addView(mTvContent);

        LinearLayout buttons = new LinearLayout(context);
        mTvCure = text(context, "取消", 16, Color.GRAY);
        mTvSure = text(context, "确定", 16, Color.rgb(0x1E, 0x88, 0xE5));
        for (TextView button : new TextView[]{mTvCure, mTvSure}) {
            button.setPadding(0, pad / 2, 0, pad / 2);
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        mTvCure.setOnClickListener(v -> {
            if (mCureListener != null) mCureListener.onClick(this);
            else dismiss();
        });
        mTvSure.setOnClickListener(v -> {
            if (mSureListener != null) mSureListener.onClick(this);
            else dismiss();
        });

        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }

    public void setTitleTxt(String title) {
        mTvTitle.setText(title);
    }

    public void setContentTxt(String content) {
        mTvContent.setText(content);
    }

    /** Shows or hides the cancel button (a View visibility, e.g. View.GONE = 8). */
    public void setCure(int visibility) {
        mTvCure.setVisibility(visibility);
    }

    public void setYesTxt(String text) {
        mTvSure.setText(text);
    }

    public void setCureTxt(String text) {
        mTvCure.setText(text);
    }

    public void setOnSureButtonClickListener(OnSureButtonClickListener listener) {
        mSureListener = listener;
    }

    public void setOnCureButtonClickListener(OnCureButtonClickListener listener) {
        mCureListener = listener;
    }

    public interface OnSureButtonClickListener {
        void onClick(Dialog dialog);
    }

    public interface OnCureButtonClickListener {
        void onClick(Dialog dialog);
    }
}

/*
 * Wraps five title-bar views in chained setters: the constructor finds them by id once, and each
 * setter changes one view and returns this. The image and right-text setters also make their view
 * visible. The title text and listener setters leave visibility as the layout set it.
 */
package com.tellalin.greige.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.greige.R;

/**
 * Fills the activity's title bar (layout_title_bar): a part shows once it is set. Listeners get
 * the tapped view, so screens can switch on its id.
 */
public class TitleBuilderView {
    private final ImageView mIvLeft;
    private final TextView mTvMiddle;
    private final ImageView mIvRight1;
    private final ImageView mIvRight2;
    private final TextView mTvRight;

    /**
     * The activity's content view must already contain the title bar; otherwise findViewById
     * returns null here, and the first setter that touches that view throws NullPointerException.
     */
    public TitleBuilderView(Activity activity) {
        mIvLeft = activity.findViewById(R.id.title_left_imageview);
        mTvMiddle = activity.findViewById(R.id.title_middle_textview);
        mIvRight1 = activity.findViewById(R.id.title_right_imageview1);
        mIvRight2 = activity.findViewById(R.id.title_right_imageview2);
        mTvRight = activity.findViewById(R.id.title_right_textview);
    }

    public TitleBuilderView setLeftImageRes(int resId) {
        mIvLeft.setImageResource(resId);
        mIvLeft.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setMiddleTitleText(String text) {
        mTvMiddle.setText(text);
        return this;
    }

    /**
     * Applies to the left image only; a listener on a view that stays hidden never receives a tap.
     */
    public TitleBuilderView setLeftTextOrImageListener(View.OnClickListener listener) {
        mIvLeft.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightImageRes1(int resId) {
        mIvRight1.setImageResource(resId);
        mIvRight1.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setRightImage1Listener(View.OnClickListener listener) {
        mIvRight1.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightImageRes2(int resId) {
        mIvRight2.setImageResource(resId);
        mIvRight2.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setRightImage2Listener(View.OnClickListener listener) {
        mIvRight2.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightText(String text) {
        mTvRight.setText(text);
        mTvRight.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setRightTextListener(View.OnClickListener listener) {
        mTvRight.setOnClickListener(listener);
        return this;
    }

    /**
     * Exposes the second right image for changes the setters don't cover, such as hiding it again.
     */
    public ImageView getRight_imageview2() {
        return mIvRight2;
    }
}

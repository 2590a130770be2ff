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
    private ImageView title_left_imageview;
    private TextView title_middle_textview;
    private ImageView right_imageview1;
    private ImageView right_imageview2;
    private TextView title_right_textview;

    public TitleBuilderView(Activity activity) {
        title_left_imageview = activity.findViewById(R.id.title_left_imageview);
        title_middle_textview = activity.findViewById(R.id.title_middle_textview);
        right_imageview1 = activity.findViewById(R.id.title_right_imageview1);
        right_imageview2 = activity.findViewById(R.id.title_right_imageview2);
        title_right_textview = activity.findViewById(R.id.title_right_textview);
    }

    public TitleBuilderView setLeftImageRes(int resId) {
        title_left_imageview.setImageResource(resId);
        title_left_imageview.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setMiddleTitleText(String text) {
        title_middle_textview.setText(text);
        return this;
    }

    public TitleBuilderView setLeftTextOrImageListener(View.OnClickListener listener) {
        title_left_imageview.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightImageRes1(int resId) {
        right_imageview1.setImageResource(resId);
        right_imageview1.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setRightImage1Listener(View.OnClickListener listener) {
        right_imageview1.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightImageRes2(int resId) {
        right_imageview2.setImageResource(resId);
        right_imageview2.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setRightImage2Listener(View.OnClickListener listener) {
        right_imageview2.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightText(String text) {
        title_right_textview.setText(text);
        title_right_textview.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setRightTextListener(View.OnClickListener listener) {
        title_right_textview.setOnClickListener(listener);
        return this;
    }

    public ImageView getRight_imageview2() {
        return right_imageview2;
    }
}

// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this app.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Hosts one content view (its child in the layout). Dragging down from the top, while that child
 * cannot scroll up any further, pulls it down; released far enough, it shows a spinner above it
 * and calls the refresh listener, until finishRefresh().
 */
public class SmartRefreshLayout extends FrameLayout {
    private final int mTouchSlop;
    private final int mTrigger;
    private final ProgressBar mHeader;
    private OnRefreshListener mOnRefreshListener;
    private boolean mRefreshing;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (64 * context.getResources().getDisplayMetrics().density);
        mHeader = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        addView(mHeader, new LayoutParams(mTrigger, mTrigger, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /** Ends the refresh: hides the spinner and puts the content back. */
    public void finishRefresh() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        View content = content();
        if (content != null) content.animate().translationY(0);
    }

    private View content() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        View content = content();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mRefreshing && content != null
                && ev.getY() - mDownY > mTouchSlop && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || mRefreshing) return super.onTouchEvent(ev);
        float pulled = Math.max(0, (ev.getY() - mDownY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(Math.min(pulled, mTrigger * 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= mTrigger) {
                    mRefreshing = true;
                    mHeader.setVisibility(VISIBLE);
                    content.animate().translationY(mTrigger);
                    if (mOnRefreshListener != null) mOnRefreshListener.onRefresh(this);
                } else {
                    content.animate().translationY(0);
                }
                break;
        }
        return true;
    }

    /**
     * In this stub the listener is nested in SmartRefreshLayout and gets the SmartRefreshLayout
     * itself, whereas in the library OnRefreshListener is a separate type in the listener package
     * and its onRefresh gets a RefreshLayout.
     */
    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout refreshLayout);
    }
}

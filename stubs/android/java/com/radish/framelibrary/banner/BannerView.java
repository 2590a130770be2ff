// Stand-in for the radish framelibrary's BannerView, written for this app.
package com.radish.framelibrary.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Shows its adapter's views one page at a time. A horizontal swipe turns the page, a tap reports
 * the page to the item click listener, and after start() the pages advance on their own.
 */
public class BannerView extends FrameLayout {
    private final int mTouchSlop;
    private int mCurrent;
    private final Runnable mAdvance = () -> showPage(mCurrent + 1);
    private int mScrollDuration = 3000;
    private boolean mStarted;
    private float mDownX;
    private OnItemClickListener mOnItemClickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The time in milliseconds each page stays before the next one, once started. */
    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    public void setAdapter(BannerAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View page = adapter.getView(i);
            page.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v, position);
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** Starts turning the pages every scroll duration. */
    public void start() {
        mStarted = true;
        showPage(mCurrent);
    }

    private void showPage(int page) {
        int count = getChildCount();
        mCurrent = count == 0 ? 0 : (page % count + count) % count;
        for (int i = 0; i < count; i++) {
            getChildAt(i).setVisibility(i == mCurrent ? VISIBLE : INVISIBLE);
        }
        removeCallbacks(mAdvance);
        if (mStarted && count > 1) {
            postDelayed(mAdvance, mScrollDuration);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > mTouchSlop) {
                showPage(mCurrent + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showPage(mCurrent);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAdvance);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

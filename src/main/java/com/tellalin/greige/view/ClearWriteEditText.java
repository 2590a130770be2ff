/*
 * Adds a grey circle as the right compound drawable whenever the field has text, and clears the
 * text when a touch ends over it. onTextChanged keeps the icon in step with the content, and
 * onTouchEvent does the hit test.
 */
package com.tellalin.greige.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right while it holds text; tapping the icon empties it.
 */
public class ClearWriteEditText extends EditText {
    private GradientDrawable mClearDrawable;

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = new GradientDrawable();
        mClearDrawable.setShape(GradientDrawable.OVAL);
        mClearDrawable.setColor(Color.LTGRAY);
        // 16dp in pixels, e.g. 32 px at density 2.0; setCompoundDrawables draws a drawable at its
        // own bounds, so they must be set.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called by the super constructor, before the icon exists.
        if (mClearDrawable != null) {
            setClearIconVisible(text.length() > 0);
        }
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only slot 2, the right one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the strip from getWidth() minus the total right padding, which includes
        // the icon: with width 300 and total right padding 40, x must be at least 260.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Emptying the text runs onTextChanged, which then hides the icon.
            setText("");
        }
        return super.onTouchEvent(event);
    }
}

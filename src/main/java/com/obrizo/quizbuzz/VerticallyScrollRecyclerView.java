/*
 * Provides a RecyclerView that claims a touch gesture from its children once the finger moves
 * further than the system touch slop. ACTION_DOWN records the start Y, ACTION_MOVE compares the
 * distance with the slop, and UP or CANCEL clears the flag. Only these rules decide interception;
 * RecyclerView's own onInterceptTouchEvent is not called.
 */
package com.obrizo.quizbuzz;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

public class VerticallyScrollRecyclerView extends RecyclerView {

    /**
     * Set in each constructor from vc. The vc field initialiser runs after super() returns and
     * before the constructor body, so vc is ready when it is read.
     */
    private int mTouchSlop; // You can use getScaledTouchSlop() to get the touch slop value
    // that system considers as a drag.

    ViewConfiguration vc = ViewConfiguration.get(getContext());

    /**
     * The Y where the current gesture went down.
     */
    private float startY;
    private boolean mIsScrolling;

    public VerticallyScrollRecyclerView(Context context) {
        super(context);
        mTouchSlop = vc.getScaledTouchSlop();
    }

    public VerticallyScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = vc.getScaledTouchSlop();
    }

    public VerticallyScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Once a drag has been detected, every later move in the gesture is claimed
                // without checking the distance again.
                if (mIsScrolling) {
                    return true;
                }
                final float yDiff = calculateDistanceY(ev.getY());
                Log.e("yDiff ", "" + yDiff);
                // yDiff is startY minus the current Y, so it is positive only when the finger
                // moves up. Example: down at 500 and move to 480 gives 20, which exceeds a slop of
                // 16 and intercepts; a move to 520 gives -20 and never intercepts.
                if (yDiff > mTouchSlop) {
                    Log.e("Scroll", "we are scrolling vertically");
                    //is vertically scrolling
                    mIsScrolling = true;
                    return true;
                }
            }
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                mIsScrolling = false;
                startY = ev.getY();
            }
        }
        return false;
    }

    private float calculateDistanceY(float currentY) {
        return startY - currentY;
    }
}

/*
 * Provides a ViewPager whose height follows one child. onMeasure measures the child at the stored
 * index with unlimited height and then fixes the pager to exactly that height. measureViewPager
 * stores a new index and requests layout, which leads to the next onMeasure.
 */
package com.obrizo.quizbuzz;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HeightWrappingViewPager extends ViewPager {

    private int currentPosition;

    public HeightWrappingViewPager(Context context) {
        super(context);
        currentPosition = 0;
    }


    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentPosition = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the index is not below the child count, or the child measures 0 tall, the incoming
        // height spec is used unchanged.
        if(currentPosition < getChildCount()) {
            View child = getChildAt(currentPosition);

            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            if (height != 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void measureViewPager(int position)
    {
        // We grab the height by getting the height of the
        // child at the current position of the ViewPager
        currentPosition = position;
        requestLayout();
    }
}

/*
 * Provides a LinearLayoutManager that differs only in turning off predictive item animations; all
 * three constructors pass straight through to the parent.
 */
package com.obrizo.quizbuzz;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class HPLinearLayoutManager extends LinearLayoutManager {

    public HPLinearLayoutManager(Context context) {
        super(context);
    }

    public HPLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public HPLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * With false, RecyclerView skips the predictive pre-layout pass when animating item changes.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

}

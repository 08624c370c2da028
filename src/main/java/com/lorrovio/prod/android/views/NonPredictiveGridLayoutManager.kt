/*
 * Provides a grid layout manager with predictive item animations turned off.
 */
package com.lorrovio.prod.android.views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A GridLayoutManager without predictive item animations, for lists whose data changes under it.
 */
class NonPredictiveGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    /**
     * Returning false makes RecyclerView skip the predictive pre-layout pass, so it animates only
     * final positions.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}

package com.selrania.mynumbers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Attached to a FloatingActionButton through the layout, which is why it takes the Context and
 * AttributeSet constructor.
 */
internal class ScrollAwareFABBehavior(context: Context, attrs: AttributeSet) : FloatingActionButton.Behavior(context, attrs) {

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: FloatingActionButton, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        // Downward scroll (positive dyConsumed) acts only while the button is visible; upward
        // scroll (negative) acts only while it is not, so repeated scroll events do not repeat the
        // call.
        if (dyConsumed > 0 && child.visibility == View.VISIBLE) {
            child.hide(FabHideCallback())
        } else if (dyConsumed < 0 && child.visibility != View.VISIBLE) {
            child.show()
        }
    }

    /**
     * Vertical scrolls are always accepted, whatever the superclass would decide.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: FloatingActionButton, directTargetChild: View, target: View, axes: Int, type: Int): Boolean = axes == View.SCROLL_AXIS_VERTICAL ||
            super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)

    /**
     * The button ends up INVISIBLE rather than GONE, which the visibility check in the scroll
     * handler relies on.
     */
    private class FabHideCallback : FloatingActionButton.OnVisibilityChangedListener() {
        override fun onHidden(fab: FloatingActionButton) {
            super.onHidden(fab)
            // Runs after the superclass callback, so this visibility is the final state.
            fab.visibility = View.INVISIBLE
        }
    }
}

/*
 * An AutoCompleteTextView that, on gaining focus, runs its adapter's filter over the current text
 * and opens the dropdown only when the adapter has items. Errors raised during this focus handling
 * are printed and do not propagate. The threshold is stored locally and clamped at zero, and
 * enoughToFilter returns true, so text length never gates filtering.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.renvanix.warehous.modules.component.adapter.EditPullBaseAdapter;

public class EditPullListView extends AutoCompleteTextView {

    boolean isMatching = true;

    public EditPullListView(Context context) {
        super(context);
    }

    public EditPullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditPullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        try {
            EditPullBaseAdapter adapter = (EditPullBaseAdapter) getAdapter();
            if (focused) {
                if (adapter != null && adapter.getFilter() != null) {
                    performFiltering(this.getText(), 0);
                }
                // Checking the count keeps an empty popup from opening on focus; EditPullGridView
                // has no such check.
                if (adapter != null && adapter.getCount() > 0) {
                    showDropDown();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int myThreshold;

    @Override
    public void setThreshold(int threshold) {
        // A negative threshold such as -3 is stored as 0.
        if (threshold <= 0) {
            threshold = 0;
        }
        myThreshold = threshold;
    }

    @Override
    public int getThreshold() {
        return myThreshold;
    }

    public boolean isMatching() {
        return isMatching;
    }

    public void setMatching(boolean isMatching) {
        this.isMatching = isMatching;
    }

    public boolean enoughToFilter() {
        return true;
    }

}

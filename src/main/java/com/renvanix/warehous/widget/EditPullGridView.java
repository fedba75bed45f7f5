/*
 * An AutoCompleteTextView that filters and opens its dropdown as soon as it gains focus, before
 * any text is typed. Because enoughToFilter returns true, filtering runs at any text length. The
 * threshold is kept in a local field and is never passed to the superclass.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.renvanix.warehous.modules.component.adapter.EditPullBaseAdapter;

public class EditPullGridView extends AutoCompleteTextView {

    boolean isMatching = true;

    public EditPullGridView(Context context) {
        super(context);
    }

    public EditPullGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditPullGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The adapter, if set, must be an EditPullBaseAdapter, or this cast throws
        // ClassCastException. Unlike EditPullListView, this view shows the dropdown on focus even
        // when the adapter is null or empty.
        EditPullBaseAdapter adapter = (EditPullBaseAdapter) getAdapter();
        if (focused) {
            if (adapter != null && adapter.getFilter() != null) {
                performFiltering(this.getText(), 0);
            }
            showDropDown();
        }
    }

    private int myThreshold;

    @Override
    public void setThreshold(int threshold) {
        // Values below zero are clamped here, so setThreshold(-3) stores 0.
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

/*
 * An AutoCompleteTextView whose focus handling only logs, so gaining focus neither filters nor
 * opens the dropdown, unlike the other EditPull views. It shares their threshold handling: the
 * value is kept in a local field and clamped at zero. Its enoughToFilter returns true, so typing
 * filters at any length.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.AutoCompleteTextView;

import com.renvanix.warehous.modules.component.adapter.EditPullBaseAdapter;

public class EditPullListNewView extends AutoCompleteTextView {

    boolean isMatching = true;

    public EditPullListNewView(Context context) {
        super(context);
    }

    public EditPullListNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditPullListNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The cast runs on every focus change, so any adapter set on this view must be an
        // EditPullBaseAdapter.
        EditPullBaseAdapter adapter = (EditPullBaseAdapter) getAdapter();
        Log.i("ada---","ada--->");
    }

    private int myThreshold;

    @Override
    public void setThreshold(int threshold) {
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

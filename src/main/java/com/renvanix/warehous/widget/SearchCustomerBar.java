/*
 * Provides a search field with a clear button and a scan icon. SearchCustomerBar_ViewBinding
 * forwards text changes to OnSearchTextChange and clicks to OnRemoveClick and onScan. The hint
 * comes from the same styleable attributes as SearchBar. OnSearchListen attaches the caller's
 * TextWatcher directly, with no debounce or filtering. onScan checks permissions and then starts
 * CaptureActivity from the hosting Activity, so the scan result goes to that Activity rather than
 * to this view.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selnorel.smart.scan.activity.CaptureActivity;
import com.renvanix.warehous.R;
import com.renvanix.warehous.utils.PermissionsUtils;

public class SearchCustomerBar extends LinearLayout {
    EditText et_search;
    ImageView ivScan;
    Button bt_remove;
    Context context;
    private String textHint;
    private onRemoveListener listener;
    private InputMethodManager manager;

    public SearchCustomerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search_custom_bar, this);
        ButterKnife.bind(this);
        this.context = context;
        // Reuses R.styleable.SearchBar. Index 0 is the hint, which setUpView applies before
        // recycle runs.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar, 0, 0);
        try {
            textHint = typedArray.getString(0);

            setUpView();
        } finally {
            typedArray.recycle();
        }
    }

    private void setUpView() {
        et_search.setHint(textHint);
    }

    public EditText getEditView() {
        return et_search;
    }
    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setScanVisible(int visibility){
        ivScan.setVisibility(visibility);
    }

    private void setFocusStatus(boolean isFocus) {
        et_search.setFocusable(isFocus);
        et_search.setFocusableInTouchMode(isFocus);
        et_search.setCursorVisible(isFocus);
    }

    public void setSearchHint(String textHint) {
        et_search.setHint(textHint);
    }

    public void setSearchText(String text) {
        et_search.setText(text);
    }

    public void setSearchType(int type) {
        et_search.setInputType(type);
    }

    public void setSearchFocusable(boolean focusable) {
        et_search.setFocusable(focusable);
    }

    public String getSearchText() {
        return et_search.getText().toString();
    }

    /**
     * This bar has no search button, so only bt_remove follows whether the text is empty.
     */
    void OnSearchTextChange(CharSequence s) {
        if (s.toString().isEmpty()) {
            bt_remove.setVisibility(GONE);
        } else {
            bt_remove.setVisibility(VISIBLE);
        }
    }

    void OnRemoveClick() {
        // Clearing the text also fires OnSearchTextChange through the binding. The listener runs
        // afterwards, if one is set.
        bt_remove.setVisibility(GONE);
        et_search.setText("");
        if (listener != null)
            listener.remove();
    }

    void onScan() {
        // The context must be an Activity, since it is cast both for the permission check and for
        // the launch. When popUpReminder returns false, nothing is started.
        if (!new PermissionsUtils().popUpReminder((Activity) context, true, true, true, false, false,false)) {
            return;
        }
        // Request code 11 identifies this result in the hosting Activity's onActivityResult.
        Intent intent = new Intent(context, CaptureActivity.class);
        ((Activity)context).startActivityForResult(intent,11);
    }

    /**
     * Each call adds another watcher; earlier ones stay attached and all of them receive every
     * change.
     */
    public void OnSearchListen(TextWatcher watcher) {
        et_search.addTextChangedListener(watcher);
    }

    public void setOnRemoveListener(onRemoveListener listener) {
        this.listener = listener;
    }

    public interface onRemoveListener {
        void remove();
    }
}

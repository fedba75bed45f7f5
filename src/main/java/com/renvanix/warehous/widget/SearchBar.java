/*
 * Provides a search field with a clear button and a search button. SearchBar_ViewBinding forwards
 * each text change to OnSearchTextChange and clear-button clicks to OnRemoveClick. The field
 * starts non-focusable: a tap makes it focusable and toggles the soft keyboard, and a
 * keyboard-hide report from SoftKeyBoardUtils makes it non-focusable again. isOnline decides
 * whether the search button shows while there is text. OnSearchListen passes debounced text
 * changes to a caller's TextWatcher, with the delay fixed from isSetSearchDelay at subscription
 * time, so setIsSearchDelay must be called first.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.utils.SoftKeyBoardUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SearchBar extends LinearLayout {
    EditText et_select_address;
    TextView tvSearch;
    Button bt_remove;
    Context context;
    private String textHint;
    private onRemoveListener listener;
    private InputMethodManager manager;
    /**
     * OnSearchTextChange reads this on each text change. Changing it does not update tvSearch
     * until the text changes again.
     */
    boolean isOnline;
    boolean isSetSearchDelay;
    /**
     * Static, so shared by all instances: the delay in milliseconds that OnSearchListen uses when
     * isSetSearchDelay is true.
     */
    public static int searchDelay = 400;

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search_bar, this);
        ButterKnife.bind(this);
        this.context = context;
        // Attribute index 0 is the hint. setUpView runs inside the try because it reads textHint,
        // and recycle still runs if setUpView throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBar, 0, 0);
        try {
            textHint = typedArray.getString(0);

            setUpView();
        } finally {
            typedArray.recycle();
        }
    }

    private void setUpView() {
        et_select_address.setHint(textHint);
        setFocusStatus(false);
        // The context is cast to Activity, so this view must be inflated with an Activity context
        // or construction fails with ClassCastException.
        new SoftKeyBoardUtils((Activity) context).setListener(new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Dropping focusability when the keyboard hides puts the field back in its
                // starting state, so the next tap reaches the click listener below.
                setFocusStatus(false);
            }
        });
        et_select_address.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focusability is restored before requestFocus, which cannot give focus to a
                // non-focusable view. toggleSoftInput then shows the keyboard if it is hidden.
                setFocusStatus(true);
                et_select_address.requestFocus();
                manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    public EditText getEditView() {
        return et_select_address;
    }

    private void setFocusStatus(boolean isFocus) {
        et_select_address.setFocusable(isFocus);
        et_select_address.setFocusableInTouchMode(isFocus);
        et_select_address.setCursorVisible(isFocus);
    }

    public void setSearchHint(String textHint) {
        et_select_address.setHint(textHint);
    }

    public void setSearchText(String text) {
        et_select_address.setText(text);
    }

    /**
     * Puts the cursor after the last character. For null or empty text there is no length to use,
     * so setSelection is skipped.
     */
    public void setSearchTextMoveCursor(String text) {
        et_select_address.setText(text);
        if (!TextUtils.isEmpty(text)) {
            et_select_address.setSelection(text.length());
        }
    }

    public void setSearchType(int type) {
        et_select_address.setInputType(type);
    }

    public void setSearchFocusable(boolean focusable) {
        et_select_address.setFocusable(focusable);
    }

    public void setSearchEnable(boolean focusable) {
        et_select_address.setEnabled(focusable);
    }


    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setOnSearchClick(OnClickListener listener) {
        tvSearch.setOnClickListener(listener);
    }

    public void setIsSearchDelay(boolean isSetSearchDelay) {
        this.isSetSearchDelay = isSetSearchDelay;
    }

    public void setOnActionListener(TextView.OnEditorActionListener actionListener) {
        et_select_address.setOnEditorActionListener(actionListener);
    }

    public String getSearchText() {
        return et_select_address.getText().toString();
    }

    /**
     * Called by the binding's onTextChanged. Example: with isOnline false, typing "a" shows
     * bt_remove but keeps tvSearch gone; clearing back to "" hides both.
     */
    void OnSearchTextChange(CharSequence s) {
        if (s.toString().isEmpty()) {
            bt_remove.setVisibility(GONE);
            tvSearch.setVisibility(GONE);
        } else {
            bt_remove.setVisibility(VISIBLE);
            tvSearch.setVisibility(isOnline ? VISIBLE : GONE);
        }
    }

    void OnRemoveClick() {
        // setText("") also triggers OnSearchTextChange through the binding, which hides both
        // buttons. The listener is told only after the text is cleared.
        bt_remove.setVisibility(GONE);
        et_select_address.setText("");
        if (listener != null)
            listener.remove();
    }

    public void OnSearchListen(TextWatcher textWatcher) {
        // debounce keeps only the last event of a burst: with the delay on, typing "ab" within 400
        // ms delivers only "ab". skip(1) then drops the first event that survives, normally the
        // current text RxTextView emits on subscribing.
        RxTextView.textChangeEvents(et_select_address)
                .debounce(isSetSearchDelay ? searchDelay : 0, TimeUnit.MILLISECONDS)
                .skip(1)
                .filter(new Predicate<TextViewTextChangeEvent>() {
                    @Override
                    public boolean test(TextViewTextChangeEvent i) throws Exception {
                        // Never empty, so cleared text still reaches the watcher: callers restore their full list on it.
                        return i.toString().trim().length() > 0;
                    }
                })
                .switchMap(new Function<TextViewTextChangeEvent, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(final TextViewTextChangeEvent o) throws Exception {
                        // accept casts the emitted text to Editable before calling
                        // afterTextChanged. The watcher's other two methods are never called from
                        // this chain.
                        return Observable.just(o.text());//根据输入内容获取返回的Observable
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        textWatcher.afterTextChanged((Editable) o);
                    }
                });
    }


    public void OnEditFocusListener(OnFocusChangeListener listener) {
        et_select_address.setOnFocusChangeListener(listener);
    }

    /**
     * Holds a single listener: a later call replaces the earlier one, and null turns the
     * notification off.
     */
    public void setOnRemoveListener(onRemoveListener listener) {
        this.listener = listener;
    }

    public interface onRemoveListener {
        void remove();
    }
}

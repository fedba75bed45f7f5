/*
 * A form row that inflates view_custom_input into itself, binds its child views with ButterKnife,
 * then configures them from layout attributes or from constructor arguments. The edit text reports
 * each change to up to two listeners: a plain one, and one that also gets the tag set with
 * setDynamicChange. When editing is off, taps on the row and the box reach whatever listener
 * setOnclick installed. setOnIconClick handles the right-hand icon separately.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvanix.warehous.R;

/**
 * 标题 + 输入框的表单项：可标必填、显示合计文字（tv_meet）和右侧图标；不可编辑时点击交给 setOnclick 的监听。
 */
public class CustomInputView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in init, so they are null until init runs; both constructors call
     * init first.
     */
    TextView tvTitle;
    EditText etInput;
    ImageView ivCustom;
    TextView tvMeet;
    LinearLayout ll_input_view;
    RelativeLayout rlParent;
    TextView tvRequired;
    LinearLayout llTitle;

    int dufColor;
    int dufSize;
    int circleHeightWidth;

    /**
     * Optional and null until set; the text watcher checks each one before calling it.
     */
    onTextChange textChange;
    onDynamicTextChange dynamicTextChange;
    String dynamicTag;

    /**
     * From a layout: the title, hint, input type, required mark and editability its attributes give
     * (as the other constructor takes them; editable and without the mark when left out).
     */
    public CustomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomInputView, 0, 0);
        tvTitle.setText(a.getString(R.styleable.CustomInputView_civTitle));
        etInput.setHint(a.getString(R.styleable.CustomInputView_android_hint));
        if (a.hasValue(R.styleable.CustomInputView_android_inputType)) {
            // The input type changes only when the attribute is present; otherwise the inflated
            // layout's own type stays.
            etInput.setInputType(a.getInt(R.styleable.CustomInputView_android_inputType, InputType.TYPE_CLASS_TEXT));
        }
        // Unlike the other constructor, this one leaves tvMeet's visibility as the layout sets it.
        tvRequired.setVisibility(a.getBoolean(R.styleable.CustomInputView_civRequired, false) ? View.VISIBLE : View.GONE);
        setFocusStatus(a.getBoolean(R.styleable.CustomInputView_civEditable, true));
        a.recycle();
    }

    /**
     * @param title      标题
     * @param hint       输入提示
     * @param inputType  输入类型
     * @param isRequired 是否显示必填标记
     * @param isShowMeet 是否显示合计文字
     * @param isEditable 输入框是否可编辑
     */
    public CustomInputView(Context context, String title, String hint, int inputType, boolean isRequired, boolean isShowMeet, boolean isEditable) {
        super(context);
        init(context);
        tvTitle.setText(title);
        etInput.setHint(hint);
        etInput.setInputType(inputType);
        tvRequired.setVisibility(isRequired ? View.VISIBLE : View.GONE);
        tvMeet.setVisibility(isShowMeet ? View.VISIBLE : View.GONE);
        setFocusStatus(isEditable);
    }

    private void init(Context context) {
        // Inflating with this as root must come before bind, because the bound views are children
        // of the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_custom_input, this);
        ButterKnife.bind(this);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, dufSize);
        etInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, dufSize);
        tvMeet.setTextColor(dufColor);
        ivCustom.getLayoutParams().width = circleHeightWidth;
        ivCustom.getLayoutParams().height = circleHeightWidth;
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both listeners get the full untrimmed text, including after setEditText and
                // viewClear.
                if (textChange != null) textChange.changeAfter(s.toString());
                if (dynamicTextChange != null) dynamicTextChange.changeAfter(s.toString(), dynamicTag);
            }
        });
    }

    public String getEditText() {
        return etInput.getText().toString().trim();
    }

    /**
     * 数字输入框的值，空时为 "0"
     */
    public String getEditTextOfNumber() {
        // Blank and whitespace-only text both give "0" because getEditText trims first: "  " gives
        // "0", " 12 " gives "12".
        return TextUtils.isEmpty(getEditText()) ? "0" : getEditText();
    }

    public EditText getEditTextView() {
        return etInput;
    }

    /**
     * 输入区域（弹出联想列表的锚点）
     */
    public View getEditInputView() {
        return ll_input_view;
    }

    public int getEditWidth() {
        // Zero until the view has been laid out.
        return ll_input_view.getWidth();
    }

    public void setEditText(String text) {
        etInput.setText(text);
    }

    public void setEditTextColor(int color) {
        etInput.setTextColor(color);
    }

    public void setEditType(int inputType) {
        etInput.setInputType(inputType);
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTotalText(String text) {
        tvMeet.setVisibility(View.VISIBLE);
        tvMeet.setText(text);
    }

    /**
     * 输入框是否可输入；不可输入时点击由 setOnclick 的监听处理
     */
    public void setFocusStatus(boolean focus) {
        // With focus off, a tap fires the click listener instead of focusing the box and opening
        // the keyboard, and the cursor is hidden.
        etInput.setFocusable(focus);
        etInput.setFocusableInTouchMode(focus);
        etInput.setCursorVisible(focus);
    }

    public void setIcDownVisibility(boolean visible) {
        // The down arrow is set even when hiding, and it replaces any custom icon.
        ivCustom.setImageResource(R.drawable.vector_drawable_down_orange);
        ivCustom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightImageRes(int resId) {
        ivCustom.setImageResource(resId);
        // resId 0 means no image and hides the icon.
        ivCustom.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
    }

    public void setInputBackgroundTransparent() {
        etInput.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    public void setInputParentBackgroundRes(int resId) {
        ll_input_view.setBackgroundResource(resId);
    }

    public void setInputViewMarginRight(int margin) {
        ((MarginLayoutParams) ll_input_view.getLayoutParams()).rightMargin = margin;
    }

    public void setTitleMarginRight(int margin) {
        ((MarginLayoutParams) llTitle.getLayoutParams()).rightMargin = margin;
    }

    public void setParentMarginLeftAndRight(int margin) {
        // Works through rlParent's padding, not margins, and keeps its top and bottom padding.
        rlParent.setPadding(margin, rlParent.getPaddingTop(), margin, rlParent.getPaddingBottom());
    }

    /**
     * 点击输入项（整行和输入框）时回调 listener，被点的 view 的 tag 为 tag；listener 为 null 时取消
     */
    public void setOnclick(OnClickListener listener, String tag) {
        // The tag lets one listener serve several rows and tell them apart; the listener goes on
        // both the box and the whole row, so a tap on either reaches it.
        etInput.setTag(tag);
        rlParent.setTag(tag);
        etInput.setOnClickListener(listener);
        rlParent.setOnClickListener(listener);
    }

    /**
     * 点击右侧图标时回调 listener，图标的 tag 为 tag；未设图片时显示下拉图标（从列表选择），扫码项先用 setRightImageRes 设扫码图标
     */
    public void setOnIconClick(OnClickListener listener, String tag) {
        ivCustom.setTag(tag);
        ivCustom.setOnClickListener(listener);
        // An icon set earlier, for example by setRightImageRes, is kept; only an empty icon gets
        // the down arrow.
        if (ivCustom.getDrawable() == null) ivCustom.setImageResource(R.drawable.vector_drawable_down_orange);
        ivCustom.setVisibility(View.VISIBLE);
    }

    public void setOnEditChange(onTextChange textChange) {
        this.textChange = textChange;
    }

    /**
     * The tag is passed back with every change, so one listener can serve several inputs.
     */
    public void setDynamicChange(onDynamicTextChange dynamicTextChange, String tag) {
        this.dynamicTextChange = dynamicTextChange;
        this.dynamicTag = tag;
    }

    public void viewClear() {
        // Setting empty text fires both change listeners with "".
        etInput.setText("");
    }

    public interface onTextChange {
        void changeAfter(String text);
    }

    public interface onDynamicTextChange {
        void changeAfter(String text, String tag);
    }
}

/*
 * A compound filter bar: the constructor inflates the layout into this view, binds its child views
 * through ButterKnife, then reads styled attributes that set the starting label texts and which
 * sections show. After that, callers drive it through setters and getters for the labels, per-row
 * visibility, the parent background and one click listener shared by the rows. setIconChange and
 * initIcon switch a right-hand arrow between the down and up drawables that the binding class
 * loads. Views, ic_down and ic_up must be bound before any method here is used.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvanix.warehous.R;

public class FilterSelect extends LinearLayout {

    @BindView(R.id.tv_one_text)
    TextView tvOneText;
    @BindView(R.id.tv_three_text)
    TextView tvThreeText;
    @BindView(R.id.tv_four_text)
    TextView tvFourtext;
    @BindView(R.id.tv_two_text)
    TextView tvTwoText;
    @BindView(R.id.tv_five_text)
    TextView tvFiveText;

    @BindView(R.id.lin_hint_select)
    LinearLayout lin_hint_select;
    @BindView(R.id.lin_select_2)
    LinearLayout lin_select_2;

    @BindView(R.id.lin_select_1)
    LinearLayout lin_select_1;
    @BindView(R.id.lin_select_3)
    LinearLayout lin_select_3;
    @BindView(R.id.lin_select_4)
    LinearLayout lin_select_4;

    @BindView(R.id.ll_whole)
    LinearLayout llWhole;
    /**
     * These flags and texts are read once in the constructor and applied once by setUpView; the
     * later setters change the views directly and leave these fields as they were.
     */
    private boolean middleShow;
    private boolean select_two;
    private boolean wholeSelect;
    private boolean select_one;
    private boolean select_five;
    private String fiveText;
    private String oneText;
    private String startText;
    private String endText;

    Drawable ic_down;
    Drawable ic_up;
    @BindView(R.id.lin_select_5)
    LinearLayout linSelect5;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    public FilterSelect(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating must come before ButterKnife.bind, because binding finds the child views
        // inside this layout; setUpView then needs those bound views.
        LayoutInflater.from(context).inflate(R.layout.view_filter_select, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FilterSelect, 0, 0);
        try {

            // The numbers are positions in the R.styleable.FilterSelect array. Unset attributes
            // default to a visible hint row and whole area, with rows 1, 2 and 5 hidden; unset
            // strings come back as null.
            middleShow = typedArray.getBoolean(2, true);
            select_two = typedArray.getBoolean(6, false);
            select_one = typedArray.getBoolean(5, false);
            wholeSelect = typedArray.getBoolean(9, true);
            select_five = typedArray.getBoolean(4, false);
            fiveText = typedArray.getString(0);
            oneText = typedArray.getString(3);
            startText = typedArray.getString(8);
            endText = typedArray.getString(1);
            setUpView();

        } finally {
            // Recycling in finally returns the TypedArray even when setUpView throws.
            typedArray.recycle();
        }
    }

    /**
     * Rows 3 and 4 and tvTwoText are left as the layout defines them; only their own setters
     * change them.
     */
    private void setUpView() {
        tvOneText.setText(oneText);
        tvThreeText.setText(startText);
        tvFourtext.setText(endText);
        tvFiveText.setText(fiveText);
        lin_hint_select.setVisibility(middleShow ? VISIBLE : GONE);
        lin_select_2.setVisibility(select_two ? VISIBLE : GONE);
        llWhole.setVisibility(wholeSelect ? VISIBLE : GONE);
        lin_select_1.setVisibility(select_one ? VISIBLE : GONE);
        linSelect5.setVisibility(select_five ? VISIBLE : GONE);
    }

    /**
     * All five rows share one listener, so it gets the clicked row as its View argument and must
     * work out from that which row was tapped.
     */
    public void setItemClick(View.OnClickListener listener) {
        lin_select_1.setOnClickListener(listener);
        lin_select_2.setOnClickListener(listener);
        lin_select_3.setOnClickListener(listener);
        lin_select_4.setOnClickListener(listener);
        linSelect5.setOnClickListener(listener);
    }

    public void setSelectOneVisibility(int visibility) {
        lin_select_1.setVisibility(visibility);
    }

    public void setTreeText(String treeText) {
        tvThreeText.setText(treeText);
    }

    public String getTreeText() {
        return tvThreeText.getText().toString();
    }

    public void setFourText(String fourText) {
        tvFourtext.setText(fourText);
    }

    public void settvThreeText(String threeText) {
        tvThreeText.setText(threeText);
    }

    public void setFiveText(String fiveText) {
        tvFiveText.setText(fiveText);
    }

    public String getFourtext() {
        return tvFourtext.getText().toString();
    }

    public void setSideShow(int visibility) {
        lin_hint_select.setVisibility(visibility);
    }

    public void setlinSelect3(int visibility) {
        lin_select_3.setVisibility(visibility);
    }

    public void setlinSelect4(int visibility) {
        lin_select_4.setVisibility(visibility);
    }

    public void setOneText(String oneText) {
        tvOneText.setText(oneText);
    }

    public String getOneText() {
        return tvOneText.getText().toString();
    }

    public void setTwoText(String twoText) {
        tvTwoText.setText(twoText);
    }

    /**
     * Bounds are needed because setCompoundDrawables, unlike the intrinsic-bounds variant, draws
     * nothing without them. Index 2 is the right drawable. For example, if tvOneText shows ic_up,
     * initIcon turns all three labels to ic_down but gives tvOneText back ic_up, so the check
     * below sees ic_up and sets ic_down; the tapped label flips and the others point down.
     */
    public void setIconChange(TextView textView) {
        ic_down.setBounds(0, 0, ic_down.getMinimumWidth(), ic_down.getMinimumHeight());
        ic_up.setBounds(0, 0, ic_up.getMinimumWidth(), ic_up.getMinimumHeight());
        initIcon(textView, textView.getCompoundDrawables()[2]);

        if (textView.getCompoundDrawables()[2] == ic_down) {
            textView.setCompoundDrawables(null, null, ic_up, null);
        } else {
            textView.setCompoundDrawables(null, null, ic_down, null);
        }
    }

    /**
     * Only tvOneText, tvThreeText and tvFourtext are reset; the last line then overrides the reset
     * for textView alone.
     */
    public void initIcon(TextView textView, Drawable drawable) {
        tvOneText.setCompoundDrawables(null, null, ic_down, null);
        tvThreeText.setCompoundDrawables(null, null, ic_down, null);
        tvFourtext.setCompoundDrawables(null, null, ic_down, null);
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    public LinearLayout getLin_select_1() {
        return lin_select_1;
    }

    public LinearLayout getLin_select_2() {
        return lin_select_2;
    }

    public LinearLayout getLin_select_3() {
        return lin_select_3;
    }

    public LinearLayout getLin_select_4() {
        return lin_select_4;
    }

    public void setParentBackground(int res) {
        ll_parent.setBackgroundResource(res);
    }
}

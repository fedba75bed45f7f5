/*
 * Builds a horizontal row of five radio buttons (rbToday, rbWeek, rbMouth, rbSelf, rbSystem)
 * inside rgTabGroup. The layout is inflated from view_radio_horizontal, and ButterKnife.bind fills
 * the fields through RadioDateHorizontal_ViewBinding. The constructor reads two resource IDs from
 * XML attributes and styles every child of the group with them. Callers pick the checked button
 * with setDefault and the TODAY to SYSTEM constants, give all five buttons one click listener with
 * setOnTagClick, and relabel buttons through the text setters.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.renvanix.warehous.R;

public class RadioDateHorizontal extends LinearLayout {
    RadioButton rbToday;
    RadioButton rbWeek;
    RadioButton rbMouth;
    RadioButton rbSelf;
    RadioButton rbSystem;
    RadioGroup rgTabGroup;
    Context context;
    /**
     * backgroundColor holds a drawable resource ID and textColor a color-state-list resource ID,
     * whatever their names suggest. Both are resolved only in setUpView.
     */
    int backgroundColor;
    int textColor;

    /**
     * These are the positions setDefault understands; any other value leaves the checked button
     * unchanged.
     */
    public static final int TODAY = 0;
    public static final int WEEK = 1;
    public static final int MOUTH = 2;
    public static final int SELF = 3;
    public static final int SYSTEM = 4;

    public RadioDateHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioDateHorizontal, 0, 0);
        try {
            // Attribute index 1 is the text color list and index 0 the background. When an
            // attribute is absent, the matching default selector resource is used.
            textColor = typedArray.getResourceId(1, R.drawable.selector_mian_tab_text);
            backgroundColor = typedArray.getResourceId(0, R.drawable.selector_radio);
        } finally {
            typedArray.recycle();
        }

        // Inflation must come before ButterKnife.bind, because the binding looks up the buttons by
        // ID among the inflated children. context must be stored before setUpView, which reads it.
        LayoutInflater.from(context).inflate(R.layout.view_radio_horizontal, this);
        ButterKnife.bind(this);
        this.context = context;
        setUpView();
    }

    private void setUpView() {
        // Every child of rgTabGroup is cast to RadioButton, so any other view type placed in the
        // group would throw ClassCastException here.
        for (int i = 0; i < rgTabGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) rgTabGroup.getChildAt(i);
            rb.setBackgroundResource(backgroundColor);
            rb.setTextColor(context.getResources().getColorStateList(textColor));
        }
    }

    /**
     * One listener receives clicks from all five buttons and gets the clicked button as its View
     * argument.
     */
    public void setOnTagClick(View.OnClickListener listener) {
        rbToday.setOnClickListener(listener);
        rbWeek.setOnClickListener(listener);
        rbMouth.setOnClickListener(listener);
        rbSelf.setOnClickListener(listener);
        rbSystem.setOnClickListener(listener);
    }

    public void setSelfText(String text) {
        rbSelf.setText(text);
    }

    public void setDefault(int position) {
        // Checking a button inside the RadioGroup clears the others, so only the button from the
        // latest call stays checked.
        switch (position) {
            case TODAY:
                rbToday.setChecked(true);
                break;
            case MOUTH:
                rbMouth.setChecked(true);
                break;
            case SELF:
                rbSelf.setChecked(true);
                break;
            case WEEK:
                rbWeek.setChecked(true);
                break;
            case SYSTEM:
                rbSystem.setChecked(true);
                break;
        }
    }

    public void setSystemRbVisibilityAndText(boolean isVisibility, String text) {
        rbSystem.setVisibility(isVisibility ? VISIBLE : GONE);
        rbSystem.setText(text);
    }

    public void  setChangeWeekAndMouthContent(){
        rbMouth.setText("近30日");
        rbWeek.setText("近7日");
    }
}

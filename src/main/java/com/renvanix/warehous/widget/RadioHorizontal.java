/*
 * A horizontal row of five radio buttons, inflated from view_radio_horizontal and bound with
 * ButterKnife. Callers attach one click listener to all five buttons and choose the checked button
 * by an int code. They can also relabel the self button, and show or hide the system button with
 * new text.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvanix.warehous.R;

public class RadioHorizontal extends LinearLayout {
    /**
     * Codes accepted by setDefault, one per button, in the order today, week, MOUTH, self, system.
     */
    public static final int TODAY=0;
    public static final int WEEK=1;
    public static final int MOUTH=2;
    public static final int SELF=3;
    public static final int SYSTEM=4;

    @BindView(R.id.rb_today) RadioButton rbToday;
    @BindView(R.id.rb_week) RadioButton rbWeek;
    @BindView(R.id.rb_mouth) RadioButton rbMouth;
    @BindView(R.id.rb_self) RadioButton rbSelf;
    @BindView(R.id.rb_system) RadioButton rbSystem;
    @BindView(R.id.rg_tab_group) RadioGroup rgTabGroup;
    public RadioHorizontal(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, because binding looks up the rb_ and rg_
        // ids among the children this inflate adds.
        LayoutInflater.from(context).inflate(R.layout.view_radio_horizontal, this);
        ButterKnife.bind(this);
    }
    public void setOnTagClick(OnClickListener onClick) {
        rbToday.setOnClickListener(onClick);
        rbWeek.setOnClickListener(onClick);
        rbMouth.setOnClickListener(onClick);
        rbSelf.setOnClickListener(onClick);
        rbSystem.setOnClickListener(onClick);
    }

    public void setSelfText(String selfText) {
        rbSelf.setText(selfText);
    }

    /**
     * Codes outside 0 to 4 match no case and leave the checked button unchanged; for example,
     * setDefault(2) checks rbMouth.
     */
    public void setDefault(int tag) {
        switch (tag) {
            case TODAY:
                rbToday.setChecked(true);
                break;
            case WEEK:
                rbWeek.setChecked(true);
                break;
            case MOUTH:
                rbMouth.setChecked(true);
                break;
            case SELF:
                rbSelf.setChecked(true);
                break;
            case SYSTEM:
                rbSystem.setChecked(true);
                break;
        }
    }

    /**
     * GONE removes the button from the layout entirely, and the text is set whichever visibility
     * is chosen.
     */
    public void setSystemRbVisibilityAndText(boolean isSystemRbState, String systemRTxt) {
        rbSystem.setVisibility(isSystemRbState ? VISIBLE:GONE);
        rbSystem.setText(systemRTxt);
    }
}

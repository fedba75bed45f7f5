/*
 * Container that records which child component is in edit mode and restyles it. mIdentifyComponent
 * starts as the group itself, which the restyling methods treat as no selection.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.renvanix.warehous.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 批量编辑控件，处理组件之间的选中与非选中。确保只有一个组件处于编辑状态。
 */
public class EditGroup extends LinearLayout {

    List<View> components = new ArrayList<>();
    /**
     * 存储当前处于编辑状态的控件。
     */
    public LinearLayout mIdentifyComponent;

    Context context;

    public EditGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mIdentifyComponent = this;
    }

    public LinearLayout getmIdentifyComponent() {
        return mIdentifyComponent;
    }

    /**
     * 设置当前处于选中状态的组件
     */
    public void setmIdentifyComponent(LinearLayout mIdentifyComponent) {
        this.mIdentifyComponent = mIdentifyComponent;
    }

    /**
     * 将选中后的组件状态改变。
     */
    public void identiyComponentModify(boolean isDrawLine) {

        // Skips null and the group itself. The selected component gets a dotted orange background
        // when isDrawLine is true, and a white rounded one otherwise.
        if (mIdentifyComponent != null && mIdentifyComponent != this)
            mIdentifyComponent.setBackgroundResource(isDrawLine ? R.drawable.shape_dott_orange : R.drawable.shape_radius_white);
    }

    public void identiyComponentModify_Trans(boolean isDrawLine) {
        // Same as identiyComponentModify, except the non-line background is a transparent colour.
        if (mIdentifyComponent != null && mIdentifyComponent != this)
            mIdentifyComponent.setBackgroundResource(isDrawLine ? R.drawable.shape_dott_orange : R.color.transparence);
    }
}

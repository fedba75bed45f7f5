/*
 * Shows a full-width bottom popup that wraps its content, with a cancel button and a sure button,
 * and either button calls the listener's click and then dismisses it.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvanix.warehous.R;

/**
 * 业务员对单前删除保存
 */
public class BusinessDeleteSave extends PopupWindow{
    componentListener listener;
    public BusinessDeleteSave(Context context, componentListener listener) {
        this.listener=listener;
        View view = View.inflate(context, R.layout.view_business_delete_save, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, view);
        setAnimationStyle(R.style.bottom_pop_anim);
        // Neither focusable nor closed by outside touches, so only a button press or code can
        // close it.
        setFocusable(false);
        setOutsideTouchable(false);
    }

    /**
     * Both ids share this handler, so the listener gets the same call for either button; listener
     * must be non-null.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    void onClick() {
        listener.click();
        dismiss();
    }


    public interface componentListener{
        void click();
    }
}

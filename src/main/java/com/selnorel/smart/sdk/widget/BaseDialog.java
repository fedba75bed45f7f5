/*
 * Base for title-less dialogs that load a layout and then call initViews and initListeners from
 * the constructor. Because these run inside the superclass constructor, a subclass's field
 * initialisers have not run yet.
 */
package com.selnorel.smart.sdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * 对话框基类: 加载布局后依次调用 initViews、initListeners
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        initViews();
        initListeners();
    }

    protected abstract void initViews();

    protected abstract void initListeners();

    // 设置对话框宽高(px)
    public void setDialogSize(int width, int height) {
        // Sizes are in pixels; they take effect when the attributes are written back to the
        // window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.height = height;
        getWindow().setAttributes(params);
    }
}

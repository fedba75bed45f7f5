/*
 * Builds a full-width, content-high, focusable popup from a subclass layout and dims the host
 * activity while it is shown. The constructor builds a widget DI component from the application,
 * inflates getLayout(), binds its views with ButterKnife and installs a dismiss listener. Each
 * show call lets the popup appear first and then drops the activity window alpha to 0.5;
 * dismissing sets it back to 1.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.injector.component.DaggerWidgetComponent;
import com.renvanix.warehous.injector.component.WidgetComponent;

/**
 * 黑色背景父类.
 */
public abstract class BaseBlankWindow extends PopupWindow {
    Context context;

    protected WidgetComponent widgetComponent;

    /**
     * The context must be an Activity whose application is WarehouseLogistics. The constructor
     * casts the application, and darkenBackground casts the context itself.
     */
    public BaseBlankWindow(final Context context){
        this.context=context;

        widgetComponent = DaggerWidgetComponent.builder()
                .applicationComponent(((WarehouseLogistics) context.getApplicationContext()).getApplicationComponent())
                .build();
        // getLayout() runs inside the base constructor, before any subclass field initializer, so
        // it must return an id that does not depend on subclass state.
        final View view = View.inflate(context, getLayout(), null);
        ButterKnife.bind(this,view);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    /**
     * Writes the value as the activity window's alpha, so 0.5 halves its opacity and 1 restores
     * it. FLAG_DIM_BEHIND is added on each call and is never cleared.
     */
    public void darkenBackground(Float bgcolor)
    {
        final WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgcolor;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        darkenBackground(0.5f);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        darkenBackground(0.5f);
    }

    public void setWindowHeight(int dip){
        setHeight(dip);
    }

    public abstract int getLayout();
}

/*
 * Popup-window form of the bill check. The window is 80% of the screen width and dp_200 tall. It
 * injects its presenter, attaches itself as the view, and on onOk asks the presenter to validate
 * the stored ftid. A result dismisses the window and passes the boolean to the listener, while a
 * failure only shows the message.
 */
package com.renvanix.warehous.modules.program.widget.billexception;

import android.content.Context;

import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.widget.BasePopuWindow;

public class BillExceptionWindow extends BasePopuWindow<BillExceptionPresenter> implements BillExceptionContract.View {

    Context context;

    String ftid;

    public interface BillExceptionListener {

        void checkBillExist(boolean isExist);

    }

    BillExceptionListener listener;

    public BillExceptionWindow(Context context, String ftid, BillExceptionListener listener) {
        super(context, context.getString(R.string.ship_title));
        setWidth((int) (DisplayUtil.getScreenWidth(context) * 0.8));
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_200));
        setOutsideTouchable(false);
        setFocusable(false);
        // Injection must come before attachView, which needs the presenter.
        widgetComponent.inject(this);
        // If no presenter was injected, the constructor returns here and context, ftid and
        // listener stay unset.
        if (presenter == null) return;
        presenter.attachView(this);
        this.context = context;
        this.ftid = ftid;
        this.listener = listener;
    }

    @Override
    public int getLayout() {
        return R.layout.view_bill_exception_window;
    }

    /**
     * onOk is called from tv_ok clicks wired by the view binding.
     */
    void onOk() {
        presenter.validateBill(ftid);
    }


    @Override
    public void validateBillResult(boolean isExist) {
        dismiss();
        if (null != listener)
            listener.checkBillExist(isExist);
    }

    @Override
    public void validateBillFail(String msg) {
        UiUtils.showMsg(getContext(), msg);
    }
}

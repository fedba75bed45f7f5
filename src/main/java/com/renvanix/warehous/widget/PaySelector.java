/*
 * Custom view that shows an amount and a toggle for paying online. Whether the toggle can be
 * switched on depends on the current user's system pay setting: init applies the requested state
 * only when that setting is open, and clickPaySelector refuses to toggle when it is closed or when
 * cancelling is not allowed. setPaySelector repaints the label colour and check icon to match the
 * state.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.local.UserHelpers;

public class PaySelector extends RelativeLayout {

    TextView tv_amount_name;
    TextView tv_amount;
    TextView tv_pay_selector;
    ImageView iv_pay_selector;

    /**
     * Defaults to true, so clicks can toggle until init sets it otherwise.
     */
    boolean isCanCancle = true;
    boolean isSelecPay;

    Context context;

    public PaySelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View.inflate(context, R.layout.view_pay_selector, this);
        ButterKnife.bind(this, this);
    }

    public void init(boolean isSelecPay,boolean isCanCancle) {
        this.isCanCancle = isCanCancle;
        // A missing pay setting counts as closed (0).
        int isOpen = UserHelpers.getInstance().getSystem().getPaySetting() == null ? 0 :  UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen();
        // When online pay is not open, the requested state is ignored and the existing value
        // stays, which is false unless a click already changed it.
        if(isOpen == 1) {
            this.isSelecPay = isSelecPay;
        }
        setPaySelector(this.isSelecPay);
    }

    public void setAmountName(String amount) {
        tv_amount_name.setText(amount + "金额 ");
    }

    public void setAmount(double amount) {
        // The double is joined directly into the text, so 12.5 shows as "¥ 12.5" and 3.0 as "¥
        // 3.0".
        tv_amount.setText("¥ " + amount);
    }

    /**
     * This re-reads the setting on each click instead of using the value cached by init.
     */
    public void clickPaySelector() {
        if(UserHelpers.getInstance().getSystem().getPaySetting() == null
                || UserHelpers.getInstance().getSystem().getPaySetting().getIsOpen() == 0) {
            UiUtils.showMsg(context, "未开通在线支付");
            return;
        }

        // When cancelling is not allowed, every click is refused, including a click that would
        // switch payment on.
        if(!isCanCancle) {
            UiUtils.showMsg(context, "不允许取消在线支付");
            return;
        }
        isSelecPay = !isSelecPay;
        setPaySelector(isSelecPay);
    }

    void setPaySelector(boolean isSelecPay) {
        // The selected state uses an orange label and a filled check; unselected uses a grey label
        // and an empty check.
        tv_pay_selector.setTextColor(isSelecPay ? ContextCompat.getColor(context, R.color.orange_dark) : ContextCompat.getColor(context, R.color.black_level_three));
        iv_pay_selector.setImageResource(isSelecPay ? R.mipmap.check_p : R.mipmap.check_n_black);
    }

    public boolean isSelecPay() {
        return isSelecPay;
    }
}

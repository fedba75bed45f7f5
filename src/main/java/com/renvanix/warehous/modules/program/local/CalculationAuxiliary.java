/*
 * Shows a confirmation dialog for a calculated freight amount and returns the confirmed amount as
 * text through CalculationInterface. isShowFreight first maps the payment text to one of three
 * permission codes and checks that permission. The result decides whether the dialog shows the
 * number or a masked placeholder, and for type 1 whether the amount can be edited. Type 3 skips
 * the dialog and calls back at once with an empty string, and a type outside 0 to 3 does nothing.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.InputType;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.R;

public class CalculationAuxiliary {
    /**
     * For types 0 to 2 the callback runs only from the positive button. Cancelling or dismissing
     * the dialog never calls it, so the caller gets no signal in that case.
     */
    public static void showCalculationComponent(final Context context,
                                                String payment,
                                                final double priceCalculationAmount,
                                                final int type,
                                                final CalculationInterface calculationInterface) {
        // Computed once and reused for both the message text and the type 1 branch.
        boolean showFreight = isShowFreight(context, payment);
        String content;
        // The amount is joined in through double-to-String conversion, so 12.5 shows as 12.5 and
        // 12 shows as 12.0.
        if (showFreight) {
            content = "当前运费金额 ¥ " + priceCalculationAmount + " 是否提交运单?";
        } else {
            content = "当前运费金额为 *** 是否提交运单?";
        }


        // Types 0 and 2 behave the same: a read-only confirmation that returns the original
        // amount.
        switch (type) {
            case 0:
            case 2:
                new MaterialDialog.Builder(context)
                        .title(context.getResources().getString(R.string.bill_price_calculation))
                        .content(content)
                        .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                        .positiveColorRes(R.color.black_level_one).negativeColorRes(R.color.black_level_one)
                        .positiveText(context.getResources().getString(R.string.ok))
                        .negativeText(context.getResources().getString(R.string.cancel))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Passes String.valueOf of the double, so an amount of 30 comes
                                // back as "30.0".
                                calculationInterface.caculationCallBack(String.valueOf(priceCalculationAmount));
                            }
                        })
                        .show();
                break;
            case 1:
                // 有查看运费权限时允许修改金额
                if (showFreight) {
                    // Editable variant: the field is prefilled with the calculated amount and
                    // accepts digits with a decimal point.
                    new MaterialDialog.Builder(context)
                            .title(context.getResources().getString(R.string.bill_price_calculation))
                            .content(content)
                            .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                            .input(context.getResources().getString(R.string.bill_price_calculation_default_hint),
                                    String.valueOf(priceCalculationAmount),
                                    new MaterialDialog.InputCallback() {
                                        // The text is read only when the positive button is
                                        // pressed, so the per-change callback does nothing.
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        }
                                    })
                            .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                            .widgetColor(ContextCompat.getColor(context, R.color.orange_dark))
                            .positiveColorRes(R.color.black_level_one).negativeColorRes(R.color.black_level_one)
                            .positiveText(context.getResources().getString(R.string.ok))
                            .negativeText(context.getResources().getString(R.string.cancel))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Passes whatever text is left in the field, unparsed. It may
                                    // be empty or differ from the calculated amount, so the
                                    // receiver must check it.
                                    calculationInterface.caculationCallBack(dialog.getInputEditText().getText().toString());
                                }
                            })
                            .show();
                } else {
                    // Without freight permission the amount cannot be edited, and the original
                    // value is returned, as with types 0 and 2.
                    new MaterialDialog.Builder(context)
                            .title(context.getResources().getString(R.string.bill_price_calculation))
                            .content(content)
                            .contentColor(ContextCompat.getColor(context, R.color.black_level_one))
                            .positiveColorRes(R.color.black_level_one).negativeColorRes(R.color.black_level_one)
                            .positiveText(context.getResources().getString(R.string.ok))
                            .negativeText(context.getResources().getString(R.string.cancel))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    calculationInterface.caculationCallBack(String.valueOf(priceCalculationAmount));
                                }
                            })
                            .show();
                }
                break;
            case 3:
                // No dialog is shown. The empty string tells the receiver it was called without an
                // amount.
                calculationInterface.caculationCallBack("");
                break;
        }
    }

    /**
     * Returns true only when the payment is one of the listed texts and the user holds the
     * permission for that group. For example, "现付" checks 55002002. Any other text, null included,
     * returns false without a permission check.
     */
    public static boolean isShowFreight(Context context, String payment) {
        if (!"月结".equals(payment) && !"回单付".equals(payment)) {
            if (!"现付".equals(payment) && !"现付未付".equals(payment)) {
                if (!"提付".equals(payment) && !"货到付款".equals(payment)
                        && !"货到打卡".equals(payment)) {
                    return false;
                }
                return new Permissions(context).hasPermission(55002003L);
            }
            return new Permissions(context).hasPermission(55002002L);
        }
        return new Permissions(context).hasPermission(55002001L);
    }

    /**
     * Receives the amount as text: the calculated value, the edited input for type 1, or an empty
     * string for type 3.
     */
    public interface CalculationInterface {
        void caculationCallBack(String amount);
    }
}

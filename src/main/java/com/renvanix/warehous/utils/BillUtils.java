/*
 * editFCarry shows a MaterialDialog around an inflated amount field, prefilled with the current
 * value. It calls the caller's interface only when the typed amount parses and keeps the reduction
 * within the basic freight; bad input shows a message instead. nextBillNo is pure string
 * arithmetic, objectEqualZeroOrEmpty dispatches on the boxed type, and getLimitEndSiteList reads a
 * value from the "s_p_user" store and parses it via GsonUtil.
 */
package com.renvanix.warehous.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;

import java.util.List;

/**
 * Helpers for editing bill amounts, stepping bill numbers, checking empty values and reading
 * stored site lists.
 */
public class BillUtils {

    /**
     * Steps the trailing digits of a bill number whose last character is a digit, with carry:
     * "A17" gives "A18", "AB129" gives "AB130" and "999" gives "1000".
     */
    public static String nextBillNo(String billNo) {
        // billNo must end in a digit: an empty string fails in substring and a trailing letter
        // fails in parseInt. Each trailing 9 becomes a carried "0": "A99" moves one 9 into carry,
        // stops at 'A', and returns "A" + 10 + "0" = "A100".
        String head = billNo.substring(0, billNo.length() - 1);
        int last = Integer.parseInt(billNo.substring(billNo.length() - 1));
        String carry = "";
        while (last == 9 && !head.isEmpty() && Character.isDigit(head.charAt(head.length() - 1))) {
            carry = carry + "0";
            last = Character.digit(head.charAt(head.length() - 1), 10);
            head = head.substring(0, head.length() - 1);
        }
        return head + (last + 1) + carry;
    }

    //修改提付金额
    public static void editFCarry(Context context, double fcarry,
                                  double oldfcarray, double fbasic, billEditFreightCollectionInterface billEditFreightCollectionInterface) {

        View contentview = View.inflate(context, R.layout.view_edit_freight_collection, null);
        EditText et_fcarry = contentview.findViewById(R.id.et_fcarry);

        // String.valueOf writes the double in Java form, so 10 shows as "10.0"; the cursor is then
        // put at the end.
        et_fcarry.setText(String.valueOf(fcarry));
        et_fcarry.setSelection(et_fcarry.getText().toString().length());
        et_fcarry.setSelection(et_fcarry.getText().toString().length());
        new MaterialDialog.Builder(context)
                .title("修改费用")
                .customView(contentview, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancle)
                .positiveColorRes(R.color.black_level_one)
                .negativeColorRes(R.color.black_level_one)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        double fcarry;
                        try {
                            fcarry = Double.valueOf(et_fcarry.getText().toString());
                        } catch (NumberFormatException e) {
                            UIUtils.showMsg(context, "请输入正确的金额！");
                            return;
                        }
                        // The reduction, old minus new, may not exceed fbasic. With fbasic 20 and
                        // old 50, a new 25 gives 20 - 25 = -5 and is refused, while 30 gives 0 and
                        // is accepted. An increase passes whenever fbasic is not negative.
                        if (fbasic - (oldfcarray - fcarry) >= 0) {
                            billEditFreightCollectionInterface.callBack(fcarry);
                        } else {
                            UIUtils.showMsg(context, "提付金额减少部分不能大于基本运费，无法修改！");
                        }
                    }
                }).show();
    }

    public interface billEditFreightCollectionInterface {
        public void callBack(double fcarry);
    }

    /**
     * 返回true表示为0或者为""
     *
     * @param value
     */
    public static boolean objectEqualZeroOrEmpty(Object value) {
        boolean isEqual = false;
        // Only boxed Integer, Float, Double, Long and String are checked; null and any other type
        // give false, and a Double NaN counts as not zero.
        if (value instanceof Integer)
            isEqual = (Integer) value != 0 ? false : true;
        else if (value instanceof Float)
            isEqual = (Float) value != 0 ? false : true;
        else if (value instanceof Double)
            isEqual = (Double) value != 0 ? false : true;
        else if (value instanceof Long)
            isEqual = (Long) value != 0 ? false : true;
        else if (value instanceof String)
            isEqual = TextUtils.isEmpty((String) value) ? true : false;
        return isEqual;
    }

    /**
     * 从用户存储中读取指定键的站点列表
     *
     * @param context
     * @param name    存储键
     */
    public static List<String> getLimitEndSiteList(Context context, String name) {
        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(context, "s_p_user");
        // Reads the stored value under the given key without a fixed type and lets GsonUtil turn
        // it into a list of strings.
        Object data = storeAuxiliary.get(name, Object.class);
        return GsonUtil.parseJsonArrayWithGson(data, String.class);
    }


}

/*
 * Popup that computes a total volume from length, width, height and piece count. The Total button
 * shows the result in two labels. The confirm area recomputes it, hands the volume and count to an
 * optional listener, and then closes the window. The four values are multiplied in turn with
 * ArithmeticUtils, and the product is divided by 1000000 to two decimal places.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.utils.ArithmeticUtils;
import com.renvanix.warehous.widget.BaseBlankWindow;

import java.math.BigDecimal;

/**
 * Description:体积计算
 */

public class VolumePopWindow extends BaseBlankWindow {

    EditText etLong;
    EditText etWide;
    EditText etHigh;
    EditText etNum;
    Button btTotal;
    TextView allV;
    TextView allNum;
    LinearLayout confirm;
    Context  context;
    /**
     * Initial piece count. Both "0" and the text "null" count as no value and leave the count
     * field blank.
     */
    String num = "";
    GradeResultListener mGradeResultListener;

    /**
     * Without a listener, confirming still validates and closes the window but reports the result
     * to no one.
     */
    public VolumePopWindow(Context context , String num) {
        super(context);
        this.context = context;
        this.num = num;
        init();

    }

    public VolumePopWindow(Context context, String num, GradeResultListener gradeResultListener) {
        super(context);
        this.context = context;
        this.num = num;
        mGradeResultListener = gradeResultListener;
        this.init();
    }

    @Override
    public int getLayout() {
        return R.layout.view_cout_volume;
    }

    /**
     * init fills in only the count field; length, width and height are not set here.
     */
    private void init() {
        if (!num.equals("0")&&!num.equals("null"))
        {
            etNum.setText(num);
        }


        btTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coutPop();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs whether or not coutMorePop succeeded, so a failed confirm shows
                // its toast and still closes the window.
                coutMorePop();
                dismiss();
            }
        });
    }

    /**
     * All four fields must be non-empty and none may be exactly "0". Otherwise a toast asks for
     * input and the labels keep their previous text.
     */
    public void coutPop() {

        String longStr = etLong.getText().toString();
        String wideStr = etWide.getText().toString();
        String highStr = etHigh.getText().toString();
        String numStr = etNum.getText().toString();
        if ((!longStr.isEmpty()) && (!wideStr.isEmpty()) && (!highStr.isEmpty()) && (!numStr.isEmpty())) {
            if ((!longStr.equals("0"))&& (!wideStr.equals("0")) && (!highStr.equals("0"))  && (!numStr.equals("0"))){
                // Example: length 100, width 50, height 40 and count 2 give 100 x 50 = 5000, then
                // x 40 = 200000, then x 2 = 400000. Dividing by 1000000 gives 0.40 at two decimal
                // places, and the count label shows 2.
                BigDecimal longValue = ArithmeticUtils.mul("" + longStr, "" + wideStr);
                BigDecimal wideValue = ArithmeticUtils.mul("" + longValue.toPlainString(), "" + highStr);
                BigDecimal allValue = ArithmeticUtils.mul("" + wideValue.toPlainString(), "" + numStr);
                String v = ArithmeticUtils.div("" + allValue.toPlainString(), "1000000",2);
                allV.setText(v);
                allNum.setText(numStr);
            }else {
                ToastUtils.showShortToast(context , "请输入值不能为0");
            }

        } else {
            ToastUtils.showShortToast(context , "请输入数值");
        }

    }

    public void coutMorePop() {
        // Recomputes from the current fields. The labels are cleared first, so if validation fails
        // they stay empty and the callback is not made.
        allV.setText("");
        allNum.setText("");
        coutPop();
        String v = allV.getText().toString();
        String num = allNum.getText().toString();
        if (v.isEmpty() || num.isEmpty()) {
            ToastUtils.showShortToast(context , "计算有误");
            return;
        }
            if (mGradeResultListener != null) {
                mGradeResultListener.result(v, num);
            }

    }

    /**
     * Receives the volume text and the count text exactly as the labels show them after a
     * successful confirm.
     */
    public interface GradeResultListener {
        void result(String cubic, String num);
    }

}

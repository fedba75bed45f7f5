/*
 * Builds its whole layout in code: an expression TextView over a four-column grid of buttons, all
 * sharing one click handler that reads the button's label. Digit and operator keys append to the
 * displayed text, so the expression lives only in that TextView. Evaluation goes through
 * EvaluateExpression and ConvertUtils, and a failed evaluation leaves the text untouched.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.EvaluateExpression;

/**
 * 底部弹出的计算器：输入四则运算，"=" 算出结果，"确定" 把结果回调给 result 并关闭。
 */
public class Calculator extends PopupWindow implements View.OnClickListener {

    /**
     * 20 labels in 4 columns give 5 rows; onClick matches these exact strings, so relabelling a
     * key also means changing its case.
     */
    private static final String[] KEYS = {"7", "8", "9", "/", "4", "5", "6", "*", "1", "2", "3", "-", "0", ".", "C", "+", "(", ")", "=", "确定"};

    private final TextView tvExpression;
    private final OnCalculatorSetListener listener;

    public Calculator(Context context, OnCalculatorSetListener listener) {
        super(context);
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        tvExpression = new TextView(context);
        tvExpression.setGravity(Gravity.END);
        tvExpression.setTextSize(24);
        root.addView(tvExpression);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        for (String key : KEYS) {
            Button button = new Button(context);
            button.setText(key);
            button.setOnClickListener(this);
            // A column spec with weight 1 and width 0 splits each row into four equal-width
            // buttons.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(button, params);
        }
        root.addView(grid);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    public void onClick(View v) {
        String key = ((Button) v).getText().toString();
        String expression = tvExpression.getText().toString();
        switch (key) {
            case "C":
                tvExpression.setText("");
                break;
            case "=":
                String value = calculate(expression);
                // null means evaluation failed, and the expression stays for the user to correct.
                if (value != null) tvExpression.setText(value);
                break;
            case "确定":
                String price = calculate(expression);
                // An invalid expression keeps the popup open; an empty one passes "" to the
                // listener.
                if (price == null) break;
                listener.result(price);
                dismiss();
                break;
            default:
                tvExpression.append(key);
        }
    }

    private String calculate(String expression) {
        try {
            // The evaluator gets the expression with "=" appended, e.g. "2*(3+4)" becomes
            // "2*(3+4)="; any exception from it or from the conversion becomes null.
            return expression.isEmpty() ? "" : ConvertUtils.double2String(EvaluateExpression.executeExpression(expression + "="));
        } catch (Exception e) {
            return null;
        }
    }

    public interface OnCalculatorSetListener {
        void result(String price);
    }
}

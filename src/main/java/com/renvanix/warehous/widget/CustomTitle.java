/*
 * Shows a title text beside a vertical bar, both from a layout inflated into this ConstraintLayout
 * and styled from XML attributes; setTitle changes the text afterwards.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvanix.warehous.R;

public class CustomTitle extends ConstraintLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_verticalView)
    TextView tvVerticalView;

    private String title;//标题
    float dufSize;//默认字体大小
    float dufHeight;//默认竖线高度

    private float titleSize;//字体大小
    private float verticalHeight;//竖线高度
    private int verticalColorRes; //竖线颜色
    int defColor;

    public CustomTitle(Context context, AttributeSet attr) {
        super(context, attr);
        // Inflation and binding must come first, because the attribute defaults below read the
        // bound views' current text size and bar height.
        LayoutInflater.from(context).inflate(R.layout.view_custom_title, this);
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.CustomTitle, 0, 0);
        try {
            title = a.getString(0);
            verticalColorRes = a.getResourceId(2, R.color.orange_dark);
            titleSize = a.getDimension(1, tvTitle.getTextSize());
            verticalHeight = a.getDimension(3, tvVerticalView.getLayoutParams().height);

            setUpView();
        } finally {
            // Recycled in finally so the TypedArray is returned even if setUpView throws.
            a.recycle();
        }
    }

    private void setUpView() {
        tvTitle.setText(title);
        // getDimension returns pixels, so the size is applied as COMPLEX_UNIT_PX to keep it from
        // being scaled a second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleSize);
        // The bar's parent in the layout must be a LinearLayout, or this cast throws.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvVerticalView.getLayoutParams();
        params.height= (int) verticalHeight;
        tvVerticalView.setBackgroundResource(verticalColorRes);
    }

    public void setTitle(String txt) {
        tvTitle.setText(txt);
    }
}

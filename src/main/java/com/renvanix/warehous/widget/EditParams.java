/*
 * Shows a full-width popup for editing a component's four margins and reports the result through a
 * listener. The constructor inflates the layout, binds views through ButterKnife and builds two
 * rows of labelled numeric fields, left/right then top/bottom. Those fields start from the
 * entity's margins, or from defaultMargin when there is no entity. Each EditText is tagged with a
 * direction key, and ComponentAuxiliary reads and writes the fields under that same key in the
 * content view. Clear writes "0" into all four fields, cancel only dismisses, and OK parses the
 * four values, hands them to the listener and dismisses.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.ComponentEntity;
import com.renvanix.warehous.local.ComponentAuxiliary;

/**
 * 设置组件边距
 */

public class EditParams extends PopupWindow {
    Context mContext;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    ComponentAuxiliary componentAuxiliary;
    @BindView(R.id.ll_body)
    LinearLayout ll_body;

    /**
     * May be null; onOk then dismisses without reporting any values.
     */
    EditLayoutParamsSheetListener mListener;
    /**
     * Source of the initial margins; when null, every field starts at defaultMargin.
     */
    ComponentEntity mEntity;

    public EditParams(Context context, ComponentEntity mEntity, EditLayoutParamsSheetListener listener) {
        mContext = context;
        mListener = listener;
        componentAuxiliary = new ComponentAuxiliary(mContext);
        this.mEntity = mEntity;
        View contentView = View.inflate(mContext, R.layout.popuwindow_editbottomsheet, null);
        // Binding has to come before the tv_left call and createDirects, because both use fields
        // that stay null until ButterKnife fills them.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_left.setVisibility(View.VISIBLE);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        createDirects();
    }

    /**
     * Field initializers like this one and the DIR_ keys run before the constructor body, so
     * createDirects already sees their values.
     */
    int defaultMargin = 5;

    @OnClick(R.id.tv_left)
    public void onClear() {
        // The EditTexts are created in code and have no field of their own, so they are reached
        // through the helper by direction key.
        componentAuxiliary.setEditValue(getContentView(), DIR_LEFT, "0");
        componentAuxiliary.setEditValue(getContentView(), DIR_RIGHT, "0");
        componentAuxiliary.setEditValue(getContentView(), DIR_TOP, "0");
        componentAuxiliary.setEditValue(getContentView(), DIR_BOTTOM, "0");

    }

    @OnClick(R.id.tv_cancle)
    public void onCancle() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void onOk() {
        // Each value comes back as a string with "0" as the fallback and is parsed with
        // Integer.valueOf; a string that is not a base-10 integer throws NumberFormatException,
        // and then the listener is not called.
        int new_left = Integer.valueOf(componentAuxiliary.getEditValue(getContentView(), DIR_LEFT, "0"));
        int new_right = Integer.valueOf(componentAuxiliary.getEditValue(getContentView(), DIR_RIGHT, "0"));
        int new_top = Integer.valueOf(componentAuxiliary.getEditValue(getContentView(), DIR_TOP, "0"));
        int new_bottom = Integer.valueOf(componentAuxiliary.getEditValue(getContentView(), DIR_BOTTOM, "0"));
        // The listener receives left, top, right, bottom, which is not the order of the reads
        // above; fields left=3, right=4, top=1, bottom=2 arrive as (3, 1, 4, 2).
        if (mListener != null)
            mListener.onSetMargin(new_left, new_top, new_right, new_bottom);
        dismiss();
    }

    /**
     * These keys are shared by the EditText tags and the ComponentAuxiliary calls, and all four
     * must stay distinct so each field is found on its own.
     */
    final String DIR_LEFT = "left";
    final String DIR_TOP = "top";
    final String DIR_RIGHT = "right";
    final String DIR_BOTTOM = "bottom";

    /**
     * Pads ll_body, then adds two horizontal rows with 5dp margins, each holding two cells built
     * by createDirectSingle.
     */
    private void createDirects() {
        ll_body.setPadding(DisplayUtil.dp2px(mContext, 10), DisplayUtil.dp2px(mContext, 5), DisplayUtil.dp2px(mContext, 10), DisplayUtil.dp2px(mContext, 5));
        LinearLayout ll = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DisplayUtil.dp2px(mContext, 5), DisplayUtil.dp2px(mContext, 5), DisplayUtil.dp2px(mContext, 5), DisplayUtil.dp2px(mContext, 5));
        ll.setLayoutParams(layoutParams);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        // The entity's margin goes through Integer.valueOf before it seeds the field; with no
        // entity the field shows 5.
        ll.addView(createDirectSingle(DIR_LEFT, "左边距:", mEntity != null ? Integer.valueOf(mEntity.getLeftMargin()) : defaultMargin));
        ll.addView(createDirectSingle(DIR_RIGHT, "右边距:", mEntity != null ? Integer.valueOf(mEntity.getRightMargin()) : defaultMargin));

        LinearLayout ll2 = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(DisplayUtil.dp2px(mContext, 5), DisplayUtil.dp2px(mContext, 5), DisplayUtil.dp2px(mContext, 5), DisplayUtil.dp2px(mContext, 5));
        ll2.setLayoutParams(layoutParams2);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll2.addView(createDirectSingle(DIR_TOP, "上边距:", mEntity != null ? Integer.valueOf(mEntity.getTopMargin()) : defaultMargin));
        ll2.addView(createDirectSingle(DIR_BOTTOM, "下边距:", mEntity != null ? Integer.valueOf(mEntity.getBottomMargin()) : defaultMargin));

        ll_body.addView(ll);
        ll_body.addView(ll2);
    }

    /**
     * Builds one cell with three parts: a grey label on the left, a numeric EditText to its right
     * tagged with directTxt, and a 1px line along the bottom.
     */
    private View createDirectSingle(String directTxt, String name, int value) {
        RelativeLayout rl = new RelativeLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_40));
        // Both cells in a row are MATCH_PARENT with weight 1, so they end up sharing the row width
        // equally.
        layoutParams.weight = 1;
        rl.setLayoutParams(layoutParams);
        TextView tv = new TextView(mContext);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        tv.setLayoutParams(rlParams);
        tv.setText(name);
        // getDimensionPixelSize already returns pixels, so the size is applied as COMPLEX_UNIT_PX;
        // using sp here would scale it a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_15));
        // The label needs an id so that the EditText's RIGHT_OF rule can point at it within this
        // RelativeLayout.
        tv.setId(483928667);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        rl.addView(tv, rlParams);
        EditText et = new EditText(mContext);
        et.setTag(directTxt);
        RelativeLayout.LayoutParams etParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // These margins are raw pixels, unlike the dp-converted values used elsewhere in this
        // class.
        etParams.setMargins(10, 0, 10, 0);
        etParams.addRule(RelativeLayout.RIGHT_OF, tv.getId());
        etParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        et.setLayoutParams(etParams);
        et.setBackgroundResource(R.drawable.transparence);
        et.setText(String.valueOf(value));
        // TYPE_CLASS_NUMBER with no extra flags accepts digits only, with no sign or decimal
        // point.
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        rl.addView(et, etParams);

        View line_orange = new View(mContext);
        // The line is 1px high and aligned to the parent bottom, so it runs under both the label
        // and the field and stops 5dp short of the right edge.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams1.setMargins(0, 0, DisplayUtil.dp2px(mContext, 5), 0);
        line_orange.setLayoutParams(layoutParams1);
        line_orange.setBackgroundResource(R.color.orange_dark);
        rl.addView(line_orange);
        return rl;
    }

    /**
     * The caller implements this to receive the four margins when OK is pressed, in left, top,
     * right, bottom order.
     */
    public interface EditLayoutParamsSheetListener {
        void onSetMargin(int new_left, int new_top, int new_right, int new_bottom);
    }
}

/*
 * Bottom popup that lets the user pick a font size, a bold flag and a text colour for a
 * ComponentEntity, then reports the choices through EditAttributeListener. The constructor turns
 * the entity's stored values into start indices and builds three rows into the bound ll_body. Each
 * row holds a title and a CheckAttrBox that tracks its own selected index. onOk finds each row by
 * its tag, reads the box's index and turns it back into strings for the callback. The
 * three-argument showAsDropDown also adds a mask sized from the root view height before showing.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.ComponentEntity;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.UIUtils;

import java.util.Arrays;

public class EditAttribute extends BasePopupWindowWithMask {
    LinearLayout ll_group;
    TextView tv_cancle, tv_ok;
    LinearLayout ll_body;
    RelativeLayout rl_bottom;

    EditAttributeListener listener;
    ComponentEntity componentEntity;
    Context mContext;
    /**
     * Colour swatches in display order. A swatch's index is its selection position, and its string
     * is what onOk reports.
     */
    String[] checkColorData = {"#ff6600", "#0fb06a"};

    /**
     * Start selections taken from the entity. onOk overwrites them with the boxes' current
     * positions.
     */
    int checkFontPosition;
    int checkBoldPosition;
    int checkColorPosition;

    public EditAttribute(Context context, ComponentEntity entity, EditAttributeListener callBack) {
        super(context);
        mContext = context;
        componentEntity = entity;
        listener = callBack;
        setFocusable(true);
        update();
        setOutsideTouchable(false);
        // Semi-transparent black background for the popup window.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // string2Int results are used directly as indices. Font positions 0-2 and bold positions
        // 0-1 match an item; any other value leaves no item marked.
        checkFontPosition = ConvertUtils.string2Int(entity.getFontIndex());
        checkBoldPosition = ConvertUtils.string2Int(entity.getBoldIndex());
        // An empty saved colour selects the first swatch. A saved value not in checkColorData
        // gives -1, so no swatch is marked until the user picks one.
        checkColorPosition = TextUtils.isEmpty(entity.getColorValue()) ? 0 : Arrays.asList(checkColorData).indexOf(entity.getColorValue());
        // ll_body must already be bound here, since the rows are added to it.
        createLayouts();
    }

    @Override
    protected int getLayout() {
        return R.layout.popuwindow_editbottomsheet;
    }

    @Override
    protected int initWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int initHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        int anchorHeight = anchor.getHeight();
        // The mask height is the root view height minus the anchor height and yoff. A 1920 px
        // root, a 120 px anchor and yoff 0 give 1800 px.
        int rootViewHeight = UIUtils.getRootViewHeight(context);
        addMask(anchor.getWindowToken(), rootViewHeight - anchorHeight - yoff);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // This overload shows the popup without adding a mask.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }


    public void onCancle() {
        dismiss();
    }

    public void onOk() {
        dismiss();
        // The row views stay in the body after dismiss, so the current selections can still be
        // read here.
        checkFontPosition = getModelCheckIndex("font");
        checkBoldPosition = getModelCheckIndex("bold");
        checkColorPosition = getModelCheckIndex("color");

        // Font and bold are sent as decimal index strings; colour is sent as its hex string from
        // checkColorData, or as the entity's saved value when no swatch is selected.
        String color = checkColorPosition < 0 ? componentEntity.getColorValue() : checkColorData[checkColorPosition];
        listener.callBack(String.valueOf(checkFontPosition), String.valueOf(checkBoldPosition), color);
    }

    int getModelCheckIndex(String tag) {
        // Relies on createLayouts tagging rows "font", "bold" and "color", with the title at child
        // 0 and the CheckAttrBox at child 1.
        LinearLayout layout = (LinearLayout) ll_body.findViewWithTag(tag);
        CheckAttrBox box = (CheckAttrBox) layout.getChildAt(1);
        return box.checkPosition;
    }

    private void createLayouts() {
        // The array index of each label is the value onOk reports for font and bold.
        String[] fontTitle = {"标准", "大一号", "大二号"};
        String[] boldTitle = {"否", "是"};
        // Each row is followed by a one-pixel divider. These tags are the ones getModelCheckIndex
        // looks up.
        ll_body.addView(createLayoutText("font", "字体大小", fontTitle, checkFontPosition));
        ll_body.addView(createDivide());
        ll_body.addView(createLayoutText("bold", "字体加粗", boldTitle, checkBoldPosition));
        ll_body.addView(createDivide());
        ll_body.addView(createLayoutColor("color", "字体颜色", checkColorData, checkColorPosition));
        ll_body.addView(createDivide());
    }

    /**
     * Builds a fixed-height horizontal strip with the title first and the CheckAttrBox second;
     * getModelCheckIndex depends on this child order.
     */
    private View createLayoutText(String tag, String title, String[] data, int postion) {
        LinearLayout layout = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_40));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setLayoutParams(params);
        layout.setTag(tag);
        layout.setBackgroundResource(R.color.white);

        TextView tv_Title = new TextView(mContext);
        LinearLayout.LayoutParams params_tv_Title = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_tv_Title.setMargins((int) mContext.getResources().getDimension(R.dimen.dp_10), 0, (int) mContext.getResources().getDimension(R.dimen.dp_10), 0);
        tv_Title.setLayoutParams(params_tv_Title);
        tv_Title.setText(title);
        tv_Title.setTextColor(ContextCompat.getColor(mContext, R.color.black_level_three));
        tv_Title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_16));
        layout.addView(tv_Title);

        CheckAttrBox checkBox = new CheckAttrBox(context);
        checkBox.initText(data, postion);
        layout.addView(checkBox);

        return layout;
    }


    /**
     * Same row layout as createLayoutText, but the box shows colour swatches instead of checkbox
     * items.
     */
    private View createLayoutColor(String tag, String title, String[] data, int postion) {
        LinearLayout layout = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_40));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setLayoutParams(params);
        layout.setTag(tag);
        layout.setBackgroundResource(R.color.white);

        TextView tv_Title = new TextView(mContext);
        LinearLayout.LayoutParams params_tv_Title = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params_tv_Title.setMargins((int) mContext.getResources().getDimension(R.dimen.dp_10), 0, (int) mContext.getResources().getDimension(R.dimen.dp_10), 0);
        tv_Title.setLayoutParams(params_tv_Title);
        tv_Title.setText(title);
        tv_Title.setTextColor(ContextCompat.getColor(mContext, R.color.black_level_three));
        tv_Title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_16));
        layout.addView(tv_Title);

        CheckAttrBox checkBox = new CheckAttrBox(context);
        checkBox.initColor(data, postion);
        layout.addView(checkBox);

        return layout;
    }

    private View createDivide() {
        View view = new View(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(params);
        view.setBackgroundResource(R.color.gray_level_three);
        return view;
    }

    /**
     * Horizontal strip of choices that keeps the chosen index in checkPosition. Each item is
     * tagged "model" plus its index so a click can recover the index from the tag. Text items also
     * tag their icon and label so they can be restyled. findViewWithTag searches only this box, so
     * the font and bold boxes can reuse the same tags.
     */
    class CheckAttrBox extends LinearLayout {
        final int TYPE_TEXT = 0;
        final int TYPE_COLOR = 1;
        String[] checkData;
        int checkType;
        public int checkPosition;


        public CheckAttrBox(Context context) {
            super(context);
        }

        /**
         * The item whose index equals postion starts checked. An out-of-range postion leaves every
         * item unchecked while checkPosition still holds it.
         */
        public void initText(String[] data, int postion) {
            checkPosition = postion;
            checkData = data;
            checkType = TYPE_TEXT;
            for (int i = 0; i < data.length; i++) {
                addView(newCheckText(i, i == postion, data[i]));
            }
        }

        public void initColor(String[] data, int postion) {
            checkPosition = postion;
            checkData = data;
            checkType = TYPE_COLOR;
            for (int i = 0; i < data.length; i++) {
                addView(newCheckColor(i, i == postion, data[i]));
            }
        }

        /**
         * Each item is an icon plus a label. The checked item shows check_p and morange text, the
         * others check_n and black_level_one. The listener is on the item layout, so a tap
         * anywhere on it selects it.
         */
        private View newCheckText(int position, boolean icon_check, String txt) {
            LinearLayout layout = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins((int) context.getResources().getDimension(R.dimen.dp_3), 0, (int) context.getResources().getDimension(R.dimen.dp_5), 0);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setTag(getModelTag(position));

            ImageView icon = new ImageView(context);
            LinearLayout.LayoutParams icon_params = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dp_15), (int) context.getResources().getDimension(R.dimen.dp_15));
            icon.setImageResource(icon_check ? R.mipmap.check_p : R.mipmap.check_n);
            icon.setLayoutParams(icon_params);
            icon.setTag(getIconTag(position));
            layout.addView(icon);


            TextView tv_txt = new TextView(context);
            LinearLayout.LayoutParams params_tv_txt = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_tv_txt.setMargins((int) context.getResources().getDimension(R.dimen.dp_5), 0, 0, 0);
            tv_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
            tv_txt.setTextColor(icon_check ? ContextCompat.getColor(context, R.color.morange) : ContextCompat.getColor(context, R.color.black_level_one));
            tv_txt.setText(txt);
            tv_txt.setTag(getTextTag(position));
            tv_txt.setLayoutParams(params_tv_txt);

            layout.setOnClickListener(new OnCheckItemListener());
            layout.addView(tv_txt);
            return layout;
        }

        private View newCheckColor(int position, boolean icon_check, String color) {
            LinearLayout layout = new LinearLayout(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) mContext.getResources().getDimension(R.dimen.dp_50), (int) mContext.getResources().getDimension(R.dimen.dp_30));
            params.setMargins(0, 0, (int) context.getResources().getDimension(R.dimen.dp_10), 0);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(params);
            // The selected swatch gets a gray stroke background; the others stay plain white.
            layout.setBackgroundResource(icon_check ? R.drawable.shape_stroke_gray_two : R.color.white);
            layout.setTag(getModelTag(position));
            layout.setOnClickListener(new OnCheckItemListener());

            View v_color = new View(context);
            LinearLayout.LayoutParams icon_params = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dp_30), (int) context.getResources().getDimension(R.dimen.dp_15));
            // parseColor throws IllegalArgumentException for a string it cannot parse, so every
            // checkColorData entry must be a valid colour string.
            v_color.setBackgroundColor(Color.parseColor(color));
            // The inner colour view is tagged "model-1", so lookups by "model" plus an index of 0
            // or more never match it.
            v_color.setTag(getModelTag(-1));
            v_color.setLayoutParams(icon_params);
            layout.addView(v_color);

            return layout;
        }

        String getModelTag(int position) {
            return "model" + position;
        }

        String getIconTag(int position) {
            return "icon" + position;
        }

        String getTextTag(int position) {
            return "text" + position;
        }

        class OnCheckItemListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                String model_position = (String) v.getTag();
                // Strips the prefix from the tag, e.g. "model2" becomes 2. Only item layouts
                // tagged with a non-negative position carry this listener.
                checkPosition = Integer.parseInt(model_position.replace("model", ""));
                // Every item is restyled, not just the old and new ones, so no record of the
                // previous choice is needed.
                switch (checkType) {
                    case TYPE_TEXT:
                        for (int i = 0; i < checkData.length; i++) {
                            ((ImageView) findViewWithTag(getIconTag(i))).setImageResource(i == checkPosition ? R.mipmap.check_p : R.mipmap.check_n);
                            ((TextView) findViewWithTag(getTextTag(i))).setTextColor(i == checkPosition ? ContextCompat.getColor(context, R.color.morange) : ContextCompat.getColor(context, R.color.black_level_one));
                        }
                        break;
                    case TYPE_COLOR:
                        for (int i = 0; i < checkData.length; i++) {
                            ((LinearLayout) findViewWithTag(getModelTag(i))).setBackgroundResource(i == checkPosition ? R.drawable.shape_stroke_gray_two : R.color.white);
                        }
                        break;
                }
            }
        }

    }

    /**
     * Receives the font index, the bold index and the colour string chosen in the popup.
     */
    public interface EditAttributeListener {
        void callBack(String font, String bold, String color);
    }
}

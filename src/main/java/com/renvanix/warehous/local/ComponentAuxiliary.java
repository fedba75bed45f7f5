/*
 * Builds the form rows of a stock-entry screen in code, then finds, restyles, fills and reads them
 * by view tag. Each form row is a RelativeLayout with a title TextView (id tv_title), a value view
 * tagged with the field name and usually a line with id v_line. Later calls find the value view
 * with findViewWithTag(field) and reach its siblings through the parent, so the tag is the only
 * link between building a row and using it. Right-side controls get tags made by appending fixed
 * suffixes to the field. Entry headers get a prefix followed by a position number. The check-value
 * setters work only after setComponentCheck or setComponentCheckEnable has swapped a row's
 * placeholder for a BillCheck under the same tag.
 */
package com.renvanix.warehous.local;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.ComponentEntity;
import com.renvanix.warehous.local.constant.ViewConstants;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.EditInputFilter;
import com.renvanix.warehous.utils.ShapeUtils;
import com.renvanix.warehous.widget.BillCheck;
import com.renvanix.warehous.widget.EditPullGridView;
import com.renvanix.warehous.widget.EditPullListView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 入库组件辅助类
 */

public class ComponentAuxiliary {



    /**
     * The tag prefixes and suffixes below are joined to a field name or a position to form view
     * tags. Changing one changes every tag built from it, and lookups that use the old form stop
     * matching.
     */
    public String TAG_ENTRY_GOODS = "entryGoods";

    /**
     * Prefix for the add-button tag. layout_entry also compares entyrType with it to pick the
     * button label and to decide whether the calculator button appears.
     */
    public String TAG_ENTRY_NEW = "entryNEW";

    /**
     * Entry-tag prefix that generateEntryTag combines with a position, e.g. TAG_ENTRY_DELETE and 2
     * give "entryDelete2".
     */
    public String TAG_ENTRY_DELETE = "entryDelete";

    public String TAG_ENTRY_SEARCH = "entrySearch";

    /**
     * Suffix that generatePullDownTag appends, e.g. field "unit" gives "unitrightPullDown".
     */
    public String TAG_RIGHT_PULL_DOWN = "rightPullDown";

    /**
     * Suffix that generateBtnTag appends and getBtnParentTag strips. The table-cell builders put
     * it in front of the field instead.
     */
    public String TAG_RIGHT_CLICK = "rightClick";

    /**
     * Suffix that generatePayTag appends for the payment badge added by setComponentPayment.
     */
    public String TAG_RIGHT_PAY = "rightPay";

    /**
     * Context used to create every view and resolve every resource; it is kept for as long as this
     * helper lives.
     */
    Context mContext;

    /**
     * Pixel size of sp_15. It is the default and "0" result of getTextFontSize and the fixed size
     * of check-row titles.
     */
    int textSize;

    /**
     * Pixel size of sp_17, returned by getTextFontSize for the index "1".
     */
    int textBigSize;

    /**
     * Pixel size of sp_19, returned by getTextFontSize for any numeric index other than "0" and
     * "1".
     */
    int textBigTwoSize;

    /**
     * Resolves the three sizes once as whole pixels. Views are sized later with COMPLEX_UNIT_PX,
     * so these values are not scaled a second time.
     */
    public ComponentAuxiliary(Context context){
        mContext = context;
        textSize = context.getResources().getDimensionPixelSize(R.dimen.sp_15);
        textBigSize = mContext.getResources().getDimensionPixelSize(R.dimen.sp_17);
        textBigTwoSize = mContext.getResources().getDimensionPixelSize(R.dimen.sp_19);
    }

    /**
     * 字体大小设置
     *
     * @param fontSize
     * @return 0 小号 1中号 其他 大号
     */
    int getTextFontSize(String fontSize) {
        // Maps a font index string to a pixel size. Null or empty keeps textSize, "0" gives
        // textSize, "1" gives textBigSize, and any other integer such as "2" or "-3" gives
        // textBigTwoSize. A non-numeric string like "big" makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        int size = textSize;
        if (!TextUtils.isEmpty(fontSize)) {
            switch (Integer.parseInt(fontSize)) {
                case 0:
                    size = textSize;
                    break;
                case 1:
                    size = textBigSize;
                    break;
                default:
                    size = textBigTwoSize;
                    break;
            }
        }
        return size;
    }

    /**
     * Creates an empty container that is full width and wraps its height. The white background
     * comes from ShapeUtils, built from a 2dp value and the white colour. type goes straight to
     * setOrientation, so it should be LinearLayout.HORIZONTAL or VERTICAL.
     */
    public LinearLayout layouts(Context context, int type){
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(type);
        linearLayout.setBackground(ShapeUtils.createShapeDrawable(DisplayUtil.dp2px(context,2),ContextCompat.getColor(context,R.color.white)));
        return linearLayout;
    }

    /**
     * Same container as the two-argument overload, plus equal padding on all four sides. The
     * padding is raw pixels and is not converted from dp here.
     */
    public LinearLayout layouts(Context context, int type, int padding){
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(type);
        linearLayout.setBackground(ShapeUtils.createShapeDrawable(DisplayUtil.dp2px(context,2),ContextCompat.getColor(context,R.color.white)));
        linearLayout.setPadding(padding,padding,padding,padding);
        return linearLayout;
    }

    /**
     * 货物明细初始化
     * @param context
     * @return
     */
    public LinearLayout layout_entry(Context context){
        // Builds the goods-detail header with a fixed index of 1. The title sits on the left,
        // tagged "entryGoods1", and the add button on the right, tagged "entryNEW1". No listener
        // is attached, so callers must find the button by that tag and wire it themselves.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        //最顶层
        RelativeLayout relativeLayoutTop = new RelativeLayout(mContext);
        // The header row has a fixed height of 40dp, converted to pixels by DisplayUtil; its
        // children are vertically centred inside it.
        relativeLayoutTop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mContext,40)));
        linearLayout.addView(relativeLayoutTop);

        //标题
        TextView entryGoods = new TextView(mContext);
        RelativeLayout.LayoutParams entryGoodsParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        entryGoodsParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // -1 is the value of RelativeLayout.TRUE, so this turns vertical centring on. Every
        // addRule call in this class that passes -1 means the same thing.
        entryGoodsParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
        entryGoods.setLayoutParams(entryGoodsParams);
        entryGoods.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        entryGoods.setTextColor(ContextCompat.getColor(mContext,R.color.orange_dark));
        entryGoods.setText("货物明细");
        entryGoods.setTag(generateEntryTag(1,TAG_ENTRY_GOODS));
        relativeLayoutTop.addView(entryGoods);

        //新增
        TextView entryNEW = new TextView(mContext);
        RelativeLayout.LayoutParams entryNEWParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        entryNEWParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        entryNEWParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
        entryNEW.setLayoutParams(entryNEWParams);
        entryNEW.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.sp_15));
        entryNEW.setTextColor(ContextCompat.getColor(mContext,R.color.orange_dark));
        entryNEW.setText("添加");
        entryNEW.setTag(generateEntryTag(1,TAG_ENTRY_NEW));
        entryNEW.setBackgroundResource(R.drawable.shape_stroke_orange_px);
        // Only horizontal padding of 5dp on each side; vertical padding is zero, so the outlined
        // background is as tall as the wrapped text.
        entryNEW.setPadding(DisplayUtil.dp2px(context,5),0,DisplayUtil.dp2px(context,5),0);
        relativeLayoutTop.addView(entryNEW);
        return linearLayout;
    }

    /**
     * 货物明细
     * @param context
     * @return
     */
    public LinearLayout layout_entry(Context context, int position, String entyrType, View.OnClickListener clickListener,View.OnClickListener ljClick){
        // Builds the header of the goods block at position. The title comes first, then a
        // calculator button wired to ljClick (only when entyrType is TAG_ENTRY_NEW), then an add
        // or delete button wired to clickListener. Both buttons are tagged with entyrType plus
        // position, e.g. "entryNEW0".
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        //最顶层
        LinearLayout relativeLayoutTop = new LinearLayout(mContext);
        relativeLayoutTop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mContext,40)));
        linearLayout.addView(relativeLayoutTop);
        relativeLayoutTop.setGravity(Gravity.CENTER_VERTICAL);

        //标题
        LinearLayout contentLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets contentLayout take all the spare width. That pushes every button added
        // after it to the right edge of the row.
        contentLayoutParams.weight = 1;
        contentLayout.setLayoutParams(contentLayoutParams);

        TextView entryGoods = new TextView(mContext);
        // These RelativeLayout rules have no effect inside contentLayout, which is a LinearLayout.
        // The title sits on the left because it is contentLayout's first child.
        RelativeLayout.LayoutParams entryGoodsParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        entryGoodsParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        entryGoodsParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
        entryGoods.setLayoutParams(entryGoodsParams);
        entryGoods.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        entryGoods.setTextColor(ContextCompat.getColor(mContext,R.color.orange_dark));
        entryGoods.setText("货物明细");
        entryGoods.setTag(generateEntryTag(position,TAG_ENTRY_GOODS));
        contentLayout.addView(entryGoods);

        relativeLayoutTop.addView(contentLayout);

        //体积计算器
        if(TAG_ENTRY_NEW.equals(entyrType)) {
            LinearLayout ljLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams ljLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ljLayoutParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
            ljLayout.setLayoutParams(ljLayoutParams);

            TextView entryLj = new TextView(mContext);
            LinearLayout.LayoutParams entryLjParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            entryLj.setLayoutParams(entryLjParams);
            entryLj.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_15));
            entryLj.setTextColor(ContextCompat.getColor(mContext, R.color.orange_dark));
            entryLj.setText("体积计算器");
            // The calculator button gets the same tag as the add button added below, e.g.
            // "entryNEW0". findViewWithTag searches children in order, so a lookup on that tag
            // returns the calculator button.
            entryLj.setTag(generateEntryTag(position, entyrType));
            entryLj.setBackgroundResource(R.drawable.shape_stroke_orange_px);
            entryLj.setPadding(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), 0);
            entryLj.setOnClickListener(ljClick);
            ljLayout.addView(entryLj);
            relativeLayoutTop.addView(ljLayout);
        }

        //新增
        TextView entryNEW = new TextView(mContext);
        RelativeLayout.LayoutParams entryNEWParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        entryNEWParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        entryNEWParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
        entryNEW.setLayoutParams(entryNEWParams);
        entryNEW.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.sp_15));
        entryNEW.setTextColor(ContextCompat.getColor(mContext,R.color.orange_dark));
        // Any entyrType other than TAG_ENTRY_NEW, including null, produces the delete label,
        // because TAG_ENTRY_NEW.equals(null) is false.
        entryNEW.setText(TAG_ENTRY_NEW.equals(entyrType) ? "添加" : "删除");
        entryNEW.setTag(generateEntryTag(position,entyrType));
        entryNEW.setBackgroundResource(R.drawable.shape_stroke_orange_px);
        entryNEW.setPadding(DisplayUtil.dp2px(context,5),0,DisplayUtil.dp2px(context,5),0);
        // One clickListener serves both labels; the clicked view's tag (entyrType plus position)
        // tells the listener which header and action it came from.
        entryNEW.setOnClickListener(clickListener);
        relativeLayoutTop.addView(entryNEW);
        return linearLayout;
    }

    /**
     * 货物明细(仅标题)
     * @param context
     * @return
     */
    public LinearLayout layout_entry(Context context, int position){
        // Title-only header with the same 40dp RelativeLayout and title styling as the other
        // overloads. The position goes into the tag, e.g. position 4 gives "entryGoods4". It adds
        // no buttons and no listeners.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        //最顶层
        RelativeLayout relativeLayoutTop = new RelativeLayout(mContext);
        relativeLayoutTop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(mContext,40)));
        linearLayout.addView(relativeLayoutTop);

        //标题
        TextView entryGoods = new TextView(mContext);
        RelativeLayout.LayoutParams entryGoodsParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        entryGoodsParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        entryGoodsParams.addRule(RelativeLayout.CENTER_VERTICAL,-1);
        entryGoods.setLayoutParams(entryGoodsParams);
        entryGoods.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        entryGoods.setTextColor(ContextCompat.getColor(mContext,R.color.orange_dark));
        entryGoods.setText("货物明细");
        entryGoods.setTag(generateEntryTag(position,TAG_ENTRY_GOODS));
        relativeLayoutTop.addView(entryGoods);
        return linearLayout;
    }

    /**
     * 根据类型初始化布局
     *
     * @param type
     * @param title
     * @param field
     * @return
     */
    public View elements(int type, String title, String field, String fontSize, String boldIndex, String colorValue) {
        // Picks the row builder by type: ViewConstants.ELEMENT_CHECK gives a check row and any
        // other value gives a text-edit row. fontSize, boldIndex and colorValue reach only the
        // edit row.
        if (type == ViewConstants.ELEMENT_CHECK) {
            return elementCheck(field, title);
        }
        return elementEdit(field, title, fontSize,boldIndex,colorValue);
    }

    /**
     * 特殊列表编辑
     *
     * @return
     */
    public View elementsSpecial(int type, String title, String field, int listType, String fontSize, String boldIndex, String colorValue) {
        // Same choice as elements, except edit rows use an EditPullListView when listType is 0 and
        // an EditPullGridView for any other value, e.g. 1 or -1.
        if (type == ViewConstants.ELEMENT_CHECK) {
            return elementCheck(field, title);
        }
        return listType == 0 ? elementEditPullList(field, title,fontSize, boldIndex, colorValue) : elementEditGridList(field, title,fontSize, boldIndex, colorValue);
    }

    /**
     * 设置标题
     *
     * @param view
     * @param title
     * @param field
     */
    public void updateElementEdit(View view, String title, String field) {
        // findViewById returns the first descendant with id tv_title, and every row uses that id.
        // So view must be the row itself, not a form holding many rows. The label becomes field
        // followed by a colon.
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText(field + ":");
    }

    /**
     * 编辑栏
     *
     * @param field
     * @param title
     * @param fontSize 字体样式(0 小号 1中号 2 大号)
     * @return
     */
    public RelativeLayout elementEdit(String field, String title, String fontSize, String boldIndex, String colorValue) {
        // Builds a 40dp text-edit row. The title gets id tv_title so the input can be anchored
        // RIGHT_OF it. The EditText is tagged with the field name, which every lookup method here
        // searches for. A 1px line with id v_line sits at the bottom, 2dp above the row's edge.
        RelativeLayout inputLayout = new RelativeLayout(mContext);
        inputLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_40)));
        //标题
        TextView titles = new TextView(mContext);
        RelativeLayout.LayoutParams titlesParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlesParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titlesParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        titles.setLayoutParams(titlesParams);
        // The trailing colon is stripped again if setComponentCheck or setComponentCheckEnable
        // later converts this row.
        titles.setText(title + ":");

        titles.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextFontSize(fontSize));
        titles.setId(R.id.tv_title);
        titles.setTextColor(ContextCompat.getColor(mContext, R.color.black_level_three));
        inputLayout.addView(titles, titlesParams);

        EditText inputEt = new EditText(mContext);
        inputEt.setTag(field);
        inputEt.setSingleLine(true);
        inputEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextFontSize(fontSize));
        // Bold applies only when ConvertUtils.string2Int returns exactly 1 for boldIndex; any
        // other result leaves normal weight.
        if(ConvertUtils.string2Int(boldIndex) == 1){
            inputEt.getPaint().setFakeBoldText(true);
        }

        // An empty or null colorValue falls back to the orange_dark resource. Otherwise the string
        // goes to Color.parseColor, which accepts forms such as "#RRGGBB" or "#AARRGGBB" and
        // throws IllegalArgumentException on text it cannot parse.
        inputEt.setTextColor(TextUtils.isEmpty(colorValue) ? ContextCompat.getColor(mContext,R.color.orange_dark) : Color.parseColor(colorValue));

        inputEt.setGravity(Gravity.CENTER_VERTICAL);
        inputEt.setPadding(0, 0, 0, 0);
        inputEt.setHintTextColor(ContextCompat.getColor(mContext, R.color.gray_level_four));
        // A transparent background replaces the EditText's default underline drawable, so the
        // v_line view is the only underline the row shows.
        inputEt.setBackgroundResource(R.color.transparence);
        RelativeLayout.LayoutParams inputEtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inputEtParams.setMargins(DisplayUtil.dp2px(mContext, 5), 0, 0, 0);
        // MATCH_PARENT width with RIGHT_OF makes the input fill from the title's right edge to the
        // row's end. The right-part methods later add LEFT_OF so it stops before an icon.
        inputEtParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_title);
        inputEt.setLayoutParams(inputEtParams);
        inputLayout.addView(inputEt, inputEtParams);

        View line = new View(mContext);
        // setComponentRightPartSearch looks up the v_line id to shorten the underline beside its
        // search icon.
        line.setId(R.id.v_line);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineParams.setMargins(0, 0, 0, DisplayUtil.dp2px(mContext, 2));
        line.setLayoutParams(lineParams);
        line.setBackgroundResource(R.color.orange_dark);
        inputLayout.addView(line);
        return inputLayout;
    }

    /**
     * 编辑栏列表（依赖EditText）
     *
     * @param field
     * @param title
     * @return
     */
    public RelativeLayout elementEditPullList(String field, String title, String fontSize, String boldIndex, String colorValue) {
        // Same row as elementEdit, but the value view is an EditPullListView. It carries the same
        // field tag and the same RIGHT_OF anchoring, so the tag-based lookups and right-part
        // methods reach it in the same way.
        RelativeLayout inputLayout = new RelativeLayout(mContext);
        inputLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_40)));
        //标题
        TextView titles = new TextView(mContext);
        RelativeLayout.LayoutParams titlesParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlesParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titlesParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        titles.setLayoutParams(titlesParams);
        titles.setText(title + ":");

        titles.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextFontSize(fontSize));
        titles.setId(R.id.tv_title);
        titles.setTextColor(ContextCompat.getColor(mContext, R.color.black_level_three));
        inputLayout.addView(titles, titlesParams);

        EditPullListView inputEt = new EditPullListView(mContext);
        inputEt.setTag(field);
        inputEt.setSingleLine(true);
        inputEt.setGravity(Gravity.CENTER_VERTICAL);
        inputEt.setPadding(0, 0, 0, 0);
        inputEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextFontSize(fontSize));
        if(ConvertUtils.string2Int(boldIndex) == 1){
            inputEt.getPaint().setFakeBoldText(true);
        }


        inputEt.setTextColor(TextUtils.isEmpty(colorValue) ? ContextCompat.getColor(mContext,R.color.orange_dark) : Color.parseColor(colorValue));

        inputEt.setHintTextColor(ContextCompat.getColor(mContext, R.color.gray_level_four));
        inputEt.setBackgroundResource(R.color.transparence);
        RelativeLayout.LayoutParams inputEtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inputEtParams.setMargins(DisplayUtil.dp2px(mContext, 5), 0, 0, 0);
        inputEtParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_title);
        inputEt.setLayoutParams(inputEtParams);
        inputLayout.addView(inputEt, inputEtParams);

        View line = new View(mContext);
        line.setId(R.id.v_line);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineParams.setMargins(0, 0, 0, DisplayUtil.dp2px(mContext, 2));
        line.setLayoutParams(lineParams);
        line.setBackgroundResource(R.color.orange_dark);
        inputLayout.addView(line);
        return inputLayout;
    }

    /**
     * 编辑栏列表（依赖EditText）
     *
     * @param field
     * @param title
     * @return
     */
    public RelativeLayout elementEditGridList(String field, String title, String fontSize, String boldIndex, String colorValue) {
        // Grid variant of elementEditPullList. The one layout difference is a 5dp right margin on
        // the value view in addition to the left margin.
        RelativeLayout inputLayout = new RelativeLayout(mContext);
        inputLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_40)));
        //标题
        TextView titles = new TextView(mContext);
        RelativeLayout.LayoutParams titlesParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlesParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titlesParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        titles.setLayoutParams(titlesParams);
        titles.setText(title + ":");
        titles.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextFontSize(fontSize));
        titles.setId(R.id.tv_title);
        titles.setTextColor(ContextCompat.getColor(mContext, R.color.black_level_three));
        inputLayout.addView(titles, titlesParams);

        EditPullGridView inputEt = new EditPullGridView(mContext);
        inputEt.setTag(field);
        inputEt.setSingleLine(true);
        inputEt.setGravity(Gravity.CENTER_VERTICAL);
        inputEt.setPadding(0, 0, 0, 0);
        inputEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextFontSize(fontSize));
        if(ConvertUtils.string2Int(boldIndex) == 1){
            inputEt.getPaint().setFakeBoldText(true);
        }

        inputEt.setTextColor(TextUtils.isEmpty(colorValue) ? ContextCompat.getColor(mContext,R.color.orange_dark) : Color.parseColor(colorValue));

        inputEt.setHintTextColor(ContextCompat.getColor(mContext, R.color.gray_level_four));
        inputEt.setBackgroundResource(R.color.transparence);
        RelativeLayout.LayoutParams inputEtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inputEtParams.setMargins(DisplayUtil.dp2px(mContext, 5), 0, DisplayUtil.dp2px(mContext, 5), 0);
        inputEtParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_title);
        inputEt.setLayoutParams(inputEtParams);
        inputLayout.addView(inputEt, inputEtParams);

        View line = new View(mContext);
        line.setId(R.id.v_line);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineParams.setMargins(0, 0, 0, DisplayUtil.dp2px(mContext, 2));
        line.setLayoutParams(lineParams);
        line.setBackgroundResource(R.color.orange_dark);
        inputLayout.addView(line);
        return inputLayout;
    }

    /**
     * 判断栏（未绑定点击事件）
     * @return
     */
    public RelativeLayout elementCheck(String field, String title) {
        // Builds a 40dp check-row placeholder. The title has no colon, followed by a 30dp
        // ImageView with 7dp padding, tagged with the field and with no listener.
        // setComponentCheck and setComponentCheckEnable find that tag to replace the image with a
        // BillCheck.
        RelativeLayout inputLayout = new RelativeLayout(mContext);
        inputLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_40)));
        //标题
        TextView titles = new TextView(mContext);
        RelativeLayout.LayoutParams titlesParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlesParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titlesParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        titles.setLayoutParams(titlesParams);
        titles.setText(title);

        // Check-row titles always use textSize; no font index reaches this builder.
        titles.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titles.setId(R.id.tv_title);
        titles.setTextColor(ContextCompat.getColor(mContext, R.color.black_level_three));
        inputLayout.addView(titles, titlesParams);

        //选择按钮（未绑定事件）
        ImageView check = new ImageView(mContext);
        check.setTag(field);
        RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_30),
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_30));
        checkParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        checkParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_title);
        checkParams.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.dp_10), 0, 0, 0);
        check.setLayoutParams(checkParams);
        int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_7);
        check.setPadding(padding,padding,padding,padding);
        check.setImageResource(R.mipmap.check_p);
        inputLayout.addView(check);

        //下面的线
        View line = new View(mContext);
        // This line has no id and no bottom margin, so a v_line lookup inside a check row finds
        // nothing.
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        line.setLayoutParams(lineParams);
        line.setBackgroundResource(R.color.orange_dark);
        inputLayout.addView(line);
        return inputLayout;
    }

    /**
     * 将判断栏下的按钮替换成选择按钮，并设置监听（单选）
     *
     * @param view
     * @param field
     * @param index
     * @param check
     */
    public void setComponentCheck(View view, String field, int index, String[] check, BillCheck.OnCheckListener listener) {
        // Replaces the view tagged field with a BillCheck placed RIGHT_OF the title and given the
        // same tag, so later lookups by field return the BillCheck. Nothing changes if no view has
        // the tag. The parent must be a RelativeLayout, or the cast throws ClassCastException.
        View fieldView = getView(view, field);
        if (fieldView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) fieldView.getParent();
            BillCheck billCheck = new BillCheck(mContext);
            RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            checkParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            checkParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_title);
            billCheck.setLayoutParams(checkParams);
            billCheck.setListener(listener);
            billCheck.init(check, index);
            billCheck.setTag(field);
            // The new view is added before the old one is removed. Both carry the field tag for
            // that moment; after removal the tag resolves only to the BillCheck.
            relativeLayout.addView(billCheck);
            relativeLayout.removeView(fieldView);
            //处理标题
            TextView title = (TextView) relativeLayout.findViewById(R.id.tv_title);
            String titleText = title.getText().toString();
            titleText = titleText.replace(":", "");
            title.setText(titleText);
        }
    }

    /**
     * 设置样式
     *
     * @param view
     * @param entity
     */
    public void setElementAttribute(View view, ComponentEntity entity) {
        // Restyles the row whose value view is tagged entity.getField(). Only TextView values,
        // EditText included, are touched, so a placeholder ImageView is skipped. The value's
        // parent must be a RelativeLayout holding a tv_title, as the edit rows are.
        View find = view.findViewWithTag(entity.getField());
        if (find != null) {
            if(find instanceof TextView) {
                TextView findText = (TextView) find;
                //设置标题字体大小
                RelativeLayout relativeLayout = (RelativeLayout) findText.getParent();
                TextView title = (TextView) relativeLayout.findViewById(R.id.tv_title);
                // The title size follows the entity's font index through getTextFontSize, e.g. "1"
                // gives textBigSize. The value text is always reset to sp_15, whatever the index.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextFontSize(entity.getFontIndex()));
                findText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_15));

                // Bold is set in both directions here, so any result other than 1 also clears bold
                // applied earlier by a builder.
                findText.getPaint().setFakeBoldText(ConvertUtils.string2Int(entity.getBoldIndex()) == 1);
                // The fallback is the literal "#ff6600" passed to parseColor, not the orange_dark
                // resource the builders use. A non-empty but malformed colour value throws
                // IllegalArgumentException.
                findText.setTextColor(Color.parseColor(TextUtils.isEmpty(entity.getColorValue()) ? "#ff6600" : entity.getColorValue()));
            }
        }
    }
    /**
     * 将判断栏下的按钮替换成选择按钮，并设置监听（多选）
     * @param view
     * @param field
     * @param check
     * @param listener
     */
    public void setComponentCheck(View view, String field, boolean index, String[] check,BillCheck.OnCheckListener listener) {
        // Counterpart of the int overload taking a boolean. The replacement, tagging and colon
        // stripping are the same; the boolean is what BillCheck.init receives.
        View fieldView = getView(view, field);
        if (fieldView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) fieldView.getParent();
            BillCheck billCheck = new BillCheck(mContext);
            RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            checkParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            checkParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_title);
            billCheck.setLayoutParams(checkParams);
            billCheck.setListener(listener);
            billCheck.init(check, index);
            billCheck.setTag(field);
            relativeLayout.addView(billCheck);
            relativeLayout.removeView(fieldView);
            //处理标题
            TextView title = (TextView) relativeLayout.findViewById(R.id.tv_title);
            String titleText = title.getText().toString();
            titleText = titleText.replace(":", "");
            title.setText(titleText);
        }
    }

    /**
     * 将判断栏下的按钮替换成不可点击
     * @param view
     * @param field
     * @param check
     */
    public void setComponentCheckEnable(View view, String field, boolean index, String[] check) {
        // Replaces the placeholder with a BillCheck that gets no listener. index goes to
        // setEnable, and init always receives false. The title loses its colons as in
        // setComponentCheck.
        View fieldView = getView(view, field);
        if (fieldView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) fieldView.getParent();
            BillCheck billCheck = new BillCheck(mContext);
            RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            checkParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            checkParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_title);
            billCheck.setLayoutParams(checkParams);
            billCheck.setEnable(index);
            billCheck.init(check, false);
            billCheck.setTag(field);
            relativeLayout.addView(billCheck);
            relativeLayout.removeView(fieldView);
            //处理标题
            TextView title = (TextView) relativeLayout.findViewById(R.id.tv_title);
            String titleText = title.getText().toString();
            titleText = titleText.replace(":", "");
            title.setText(titleText);
        }
    }

    /**
     * 编辑栏设置搜索功能
     *
     * @param view
     * @param field
     */
    public void setComponentRightPartSearch(View view, String field, View.OnClickListener listener) {
        // Adds a 40dp search icon with 10dp padding at the row's right, with id iv_click and a tag
        // from generateBtnTag, e.g. "customerrightClick", and wires listener to it. The value view
        // and the v_line underline both get LEFT_OF iv_click so they stop at the icon. The row
        // must contain a v_line, as edit rows do; in a check row line is null and getLayoutParams
        // throws NullPointerException.
        View fieldView = getView(view, field);
        if (fieldView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) fieldView.getParent();
            ImageView imageView = new ImageView(mContext);
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.dp_40), mContext.getResources().getDimensionPixelSize(R.dimen.dp_40));
            imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            imageView.setImageResource(R.mipmap.btn_search);
            imageView.setLayoutParams(imageViewParams);
            // Every row reuses the id iv_click. RelativeLayout resolves LEFT_OF only among its own
            // children, so these rules bind to this row's icon.
            imageView.setId(R.id.iv_click);
            imageView.setTag(generateBtnTag(field));
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
            imageView.setPadding(padding, padding, padding, padding);
            relativeLayout.addView(imageView);
            imageView.setOnClickListener(listener);
            RelativeLayout.LayoutParams inputEtParams = (RelativeLayout.LayoutParams) fieldView.getLayoutParams();
            // The rule is added to the existing params, which keep RIGHT_OF tv_title, so the input
            // spans from title to icon. Setting the params again requests a new layout pass.
            inputEtParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_click);
            fieldView.setLayoutParams(inputEtParams);
            View line = relativeLayout.findViewById(R.id.v_line);
            RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
            lineParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_click);
            line.setLayoutParams(lineParams);
        }
    }

    /**
     * 编辑栏设置下拉功能
     *
     * @param view
     * @param field
     */
    public void setComponentRightPartPull(View view, String field, View.OnClickListener listener) {
        // Adds a 30dp icon_pull icon with 5dp padding at the right, with id iv_click and a
        // generateBtnTag tag, and shortens only the value view. Unlike the search variant, the
        // underline keeps running beneath the icon.
        View fieldView = getView(view, field);
        if (fieldView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) fieldView.getParent();
            ImageView imageView = new ImageView(mContext);
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.dp_30), mContext.getResources().getDimensionPixelSize(R.dimen.dp_30));
            imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            imageView.setImageResource(R.mipmap.icon_pull);
            imageView.setLayoutParams(imageViewParams);
            imageView.setId(R.id.iv_click);
            imageView.setTag(generateBtnTag(field));
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
            imageView.setPadding(padding, padding, padding, padding);
            relativeLayout.addView(imageView);
            imageView.setOnClickListener(listener);

            RelativeLayout.LayoutParams inputEtParams = (RelativeLayout.LayoutParams) fieldView.getLayoutParams();
            inputEtParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_click);
            fieldView.setLayoutParams(inputEtParams);
        }
    }

    /**
     * 编辑栏设置下拉功能(自定义图)
     *
     * @param view
     * @param field
     */
    public void setComponentRightPartPull(View view, String field,int pull, View.OnClickListener listener) {
        // Same as the three-argument pull method, except pull is the drawable resource id shown in
        // the icon.
        View fieldView = getView(view, field);
        if (fieldView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) fieldView.getParent();
            ImageView imageView = new ImageView(mContext);
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.dp_30), mContext.getResources().getDimensionPixelSize(R.dimen.dp_30));
            imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            imageView.setImageResource(pull);
            imageView.setLayoutParams(imageViewParams);
            imageView.setId(R.id.iv_click);
            imageView.setTag(generateBtnTag(field));
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
            imageView.setPadding(padding, padding, padding, padding);
            relativeLayout.addView(imageView);
            imageView.setOnClickListener(listener);

            RelativeLayout.LayoutParams inputEtParams = (RelativeLayout.LayoutParams) fieldView.getLayoutParams();
            inputEtParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_click);
            fieldView.setLayoutParams(inputEtParams);
        }
    }

    /**
     * 编辑栏设置支付的点击事件
     *
     * @param view
     * @param field
     */
    public void setComponentPayment(View view, String field, View.OnClickListener listener) {
        // Adds the same 30dp pull icon as setComponentRightPartPull plus a round badge with id
        // tv_pay. The badge's tag comes from generatePayTag, e.g. "feerightPay". Only the icon
        // receives listener; the badge gets none here.
        View fieldView = getView(view, field);
        if (fieldView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) fieldView.getParent();
            //下拉图标
            ImageView imageView = new ImageView(mContext);
            RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.dp_30), mContext.getResources().getDimensionPixelSize(R.dimen.dp_30));
            imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            imageView.setImageResource(R.mipmap.icon_pull);
            imageView.setLayoutParams(imageViewParams);
            imageView.setId(R.id.iv_click);
            imageView.setTag(generateBtnTag(field));
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
            imageView.setPadding(padding, padding, padding, padding);
            relativeLayout.addView(imageView);
            imageView.setOnClickListener(listener);

            //支付标识
            RelativeLayout.LayoutParams payParams = new RelativeLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.dp_18), mContext.getResources().getDimensionPixelSize(R.dimen.dp_18));
            // The badge is an 18dp square placed LEFT_OF the icon and vertically centred. Its
            // single character is centred, made bold through the paint and sized from sp_10.
            payParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            payParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_click);
            TextView pay = new TextView(mContext);
            pay.setText("网");
            pay.setGravity(Gravity.CENTER);
            pay.getPaint().setFakeBoldText(true);
            pay.setBackgroundResource(R.drawable.shape_circular_green);
            pay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            pay.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_10));
            pay.setId(R.id.tv_pay);
            pay.setTag(generatePayTag(field));
            pay.setLayoutParams(payParams);
            relativeLayout.addView(pay);

            //输入框放到下拉图标左侧
            RelativeLayout.LayoutParams inputEtParams = (RelativeLayout.LayoutParams) fieldView.getLayoutParams();
            inputEtParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_click);
            fieldView.setLayoutParams(inputEtParams);
        }
    }

    /**
     * 生成下拉标签
     *
     * @param field
     * @return
     */
    public String generatePullDownTag(String field) {
        // Appends the suffix to the field, e.g. "unit" gives "unitrightPullDown". A null field
        // makes the StringBuilder constructor throw NullPointerException.
        StringBuilder stringBuilder = new StringBuilder(field);
        stringBuilder.append(TAG_RIGHT_PULL_DOWN);
        return stringBuilder.toString();
    }

    /**
     * 生成支付点击标签
     *
     * @param field
     * @return
     */
    public String generatePayTag(String field) {
        // e.g. field "fee" gives "feerightPay", the tag that setComponentPayment puts on its
        // badge.
        StringBuilder stringBuilder = new StringBuilder(field);
        stringBuilder.append(TAG_RIGHT_PAY);
        return stringBuilder.toString();
    }

    /**
     * 按钮标签
     *
     * @param field
     * @return
     */
    public String generateBtnTag(String field) {
        // e.g. "customer" gives "customerrightClick". setComponentListener and the right-part
        // methods depend on this exact suffix form.
        StringBuilder stringBuilder = new StringBuilder(field);
        stringBuilder.append(TAG_RIGHT_CLICK);
        return stringBuilder.toString();
    }

    /**
     * 获取搜索按钮的父级
     *
     * @param field
     * @return
     */
    public String getBtnParentTag(String field) {
        // Reverses generateBtnTag by deleting TAG_RIGHT_CLICK wherever it occurs. So
        // "customerrightClick" and the table form "rightClickcustomer" both give "customer". A
        // field name that itself contains that text would be shortened too.
        return field.replace(TAG_RIGHT_CLICK, "");
    }

    /**
     * 入库根据对应前缀加上index
     * @param index
     * @param pre
     * @return
     */
    public String generateEntryTag(int index, String pre) {
        // Prefix then number with no separator or padding, e.g. generateEntryTag(3,
        // TAG_ENTRY_DELETE) gives "entryDelete3" and position 12 gives "entryDelete12".
        return new StringBuilder(pre).append(index).toString();
    }

    /**
     * 更新某个EditText的Tag
     *
     * @param view
     * @param index
     */
    public void updateComponentTag(View view, int index, String oldTag, String newTag) {
        // Retags only the first view found with oldTag, so later lookups must use newTag. If
        // several views shared oldTag, the others keep it.
        View fieldView = getView(view, oldTag);
        if (fieldView != null) {
            fieldView.setTag(newTag);
        }
    }

    /**
     * 给按钮添加监听
     *
     * @param view
     * @param field
     * @param listener
     */
    public void setComponentListener(View view, String field, View.OnClickListener listener) {
        // Looks up the icon by the suffix tag form. That reaches icons added by the right-part
        // methods but not the prefix-tagged icons of the table-cell builders.
        View button = view.findViewWithTag(generateBtnTag(field));
        if (button != null) {
            button.setOnClickListener(listener);
        }
    }

    /**
     * 获取View
     *
     * @param view
     * @param field
     * @return
     */
    public EditText getEdit(View view, String field) {
        // findViewWithTag checks view itself, then its descendants depth-first, and returns the
        // first match or null. The result is cast to EditText on return, so a different view type
        // under that tag throws ClassCastException here.
        return view.findViewWithTag(field);
    }

    /**
     * 获取View
     *
     * @param view
     * @param field
     * @return
     */
    public View getView(View view, String field) {
        // Plain lookup with no cast; returns null when nothing in the tree carries field.
        return view.findViewWithTag(field);
    }

    /**
     * 根据对应id获取对应内容
     *
     * @param view         父视图
     * @param field        字段
     * @param defaultValue 默认
     * @return
     */
    public String getEditValue(View view, String field, String defaultValue) {
        // Returns defaultValue when the field is absent or its text is empty, and otherwise the
        // text untrimmed, so "  " comes back as two spaces. The view is cast to EditText, so a
        // field that now names a BillCheck or a plain TextView throws ClassCastException; getValue
        // accepts any TextView.
        View fieldView = view.findViewWithTag(field);
        if (fieldView == null) {
            return defaultValue;
        } else {
            EditText editText = (EditText) fieldView;
            String text = editText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return defaultValue;
            } else {
                return text;
            }
        }
    }

    /**
     * 设置EditText内容
     *
     * @param view
     * @param field
     * @param value
     */
    public void setEditValue(View view, String field, String value) {
        // A missing field is ignored without error. TextView.setText treats a null value as empty
        // text.
        View fieldView = view.findViewWithTag(field);
        if (fieldView != null) {
            EditText editText = (EditText) fieldView;
            editText.setText(value);
        }
    }

    /**
     * 设置EditText提示内容
     *
     * @param view
     * @param field
     * @param value
     */
    public void setEditHintValue(View view, String field, String value) {
        // Only the hint changes; any existing text keeps it hidden until the field is empty.
        View fieldView = view.findViewWithTag(field);
        if (fieldView != null) {
            EditText editText = (EditText) fieldView;
            editText.setHint(value);
        }
    }

    /**
     * 设置EditText禁止输入
     *
     * @param view
     * @param field
     */
    public void setEditForbidInput(View view, String field) {
        View fieldView = view.findViewWithTag(field);
        if (fieldView != null) {
            EditText editText = (EditText) fieldView;
            // Turns focus off, which also clears touch-mode focus, so the field can't be typed
            // into but still receives clicks. The three-argument overload with true restores it.
            editText.setFocusable(false);
        }
    }

    public void setEditForbidInput(View view, String field,boolean isChange) {
        View fieldView = view.findViewWithTag(field);
        if (fieldView != null) {
            EditText editText = (EditText) fieldView;
            // true restores focus, touch-mode focus and clickability together. false turns all
            // three off, so a click listener set before this call no longer fires on taps.
            editText.setFocusable(isChange);
            editText.setFocusableInTouchMode(isChange);
            editText.setClickable(isChange);
        }
    }

    /**
     * 设置提示默认为必填
     *
     * @param view
     * @param field
     */
    public void setEditHintDefault(View view, String field) {
        View fieldView = view.findViewWithTag(field);
        if (fieldView != null) {
            EditText editText = (EditText) fieldView;
            // Sets the fixed hint text written in the code, replacing any hint from
            // setEditHintValue.
            editText.setHint("必填");
        }
    }

    /**
     * 设置EditText限制类型
     *
     * @param view
     * @param field
     * @param inputType
     */
    public void setEditInputType(View view, String field, int inputType) {
        View fieldView = view.findViewWithTag(field);
        if (fieldView != null) {
            EditText editText = (EditText) fieldView;
            // setInputType replaces the whole type and also resets the key listener and
            // single-line state to match, e.g. InputType.TYPE_CLASS_NUMBER switches to a numeric
            // keyboard.
            editText.setInputType(inputType);
        }
    }

    /**
     * 设置EditText原始输入类型
     *
     * @param view
     * @param field
     * @param inputType
     */
    public void setRawInputType(View view, String field, int inputType) {
        View fieldView = view.findViewWithTag(field);
        if (fieldView != null) {
            EditText editText = (EditText) fieldView;
            // setRawInputType changes only the type reported to the keyboard and keeps the current
            // key listener, so the characters it accepts stay the same.
            editText.setRawInputType(inputType);
        }
    }

    /**
     * 设置EditText能输入数字，英文
     *
     * @param view
     * @param field
     */
    public void setEditInputType(View view, String field) {
        // Unlike the other setters there is no null check, so the field must exist and be an
        // EditText or this throws. The accepted set is digits, ASCII letters and the hyphen, with
        // an em dash appended. The new key listener replaces any earlier one.
        View fieldView = view.findViewWithTag(field);
        EditText editText = (EditText) fieldView;
        String digists = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-";
        editText.setKeyListener(DigitsKeyListener.getInstance(digists + "—"));        //设置数字和字母
    }
    //设置editText能输入的最大字符长度
    public void setEditTextLength(View view, String field, int length) {
        // setFilters replaces the whole filter array, so this drops any filter set by
        // setEditForbidSpecialChar or setEditTextIntLength on the same field, and they drop it.
        // length and 4 go to EditInputFilter unchanged.
        View fieldView = view.findViewWithTag(field);
        if (fieldView != null) {
            EditText editText = (EditText) fieldView;
            editText.setFilters(new InputFilter[]{new EditInputFilter(length, 4)});
        }
    }
    //设置editText能输入的最大字符长度
    public void setEditTextIntLength(View view, String field, int length) {
        View fieldView = view.findViewWithTag(field);
        if (fieldView != null) {
            EditText editText = (EditText) fieldView;
            // LengthFilter caps the total character count, e.g. length 6 rejects a seventh typed
            // character and trims a paste that would go over. It also replaces any earlier
            // filters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }

    /**
     * 判断是否有该View
     *
     * @param view
     * @param field
     * @return
     */
    public boolean hasView(View view, String field) {
        // True when some view in the tree, view itself included, has a tag equal to field.
        return view.findViewWithTag(field) != null;
    }

    /**
     * 获取TextView
     *
     * @param view
     * @param field
     * @return
     */
    public TextView getText(View view, String field) {
        // The result is cast to TextView on return, so any TextView subclass, EditText included,
        // passes, and other types throw ClassCastException.
        return view.findViewWithTag(field);
    }

    /**
     * 获取ImageView
     *
     * @param view
     * @param field
     * @return
     */
    public ImageView getImage(View view, String field) {
        // Before setComponentCheck runs, a check row's field returns its placeholder ImageView. A
        // view of another type under the tag throws ClassCastException.
        return view.findViewWithTag(field);
    }


    /**
     * 设置标题
     *
     * @param view
     * @param field
     * @param title
     */
    public void setField(View view, String field, String title) {
        // Changes only the label of the row holding field and appends a colon. A null or empty
        // title keeps the current label, and a row without tv_title is left alone.
        View fieldView = (View) view.findViewWithTag(field);
        if (fieldView != null) {
            View parentView = (View) fieldView.getParent();
            TextView titleView = (TextView) parentView.findViewById(R.id.tv_title);
            if (titleView != null && !TextUtils.isEmpty(title)) {
                titleView.setText(title + ":");
            }
        }
    }

    /**
     * 设置对应View的值
     *
     * @param view
     * @param field
     * @param value
     */
    public void setValue(View view, String field, String value) {
        View fieldView = (View) view.findViewWithTag(field);
        if (fieldView != null) {
            // EditText extends TextView, so edit fields are handled by this branch as well. Views
            // of other types, such as a placeholder ImageView, are left unchanged.
            if (fieldView instanceof TextView) {
                ((TextView) fieldView).setText(value);
            }
            else if (fieldView instanceof EditText) {
                EditText ed = (EditText) fieldView;
                ed.setText(value);
            }
        }
    }

    /**
     * 设置判断的值
     *
     * @param view
     * @param field
     * @param index
     */
    public void setValue(View view, String field, boolean index) {
        // The cast needs field to name a BillCheck, so the row must have gone through
        // setComponentCheck or setComponentCheckEnable first; a placeholder ImageView throws
        // ClassCastException. The boolean goes to setCheckDefaultSingle.
        BillCheck fieldView = (BillCheck) view.findViewWithTag(field);
        if (fieldView != null) {
            fieldView.setCheckDefaultSingle(index);
        }
    }

    /**
     * 设置判断的默认选中值
     *
     * @param view
     * @param field
     * @param index
     */
    public void setValue(View view, String field, int index) {
        // Same precondition as the boolean overload; the int goes to setCheckDefaultMult.
        BillCheck fieldView = (BillCheck) view.findViewWithTag(field);
        if (fieldView != null) {
            fieldView.setCheckDefaultMult(index);
        }
    }


    /**
     * 根据对应id获取对应内容
     *
     * @param view         父视图
     * @param field        字段
     * @param defaultValue 默认
     * @return
     */
    public String getValue(View view, String field, String defaultValue) {
        // Reads any TextView, EditText included. It returns defaultValue for a missing field,
        // empty text, or a view that is not a TextView, so unlike getEditValue it never throws
        // because of the view's type.
        View fieldView = (View) view.findViewWithTag(field);
        if (fieldView != null) {
            if (fieldView instanceof TextView) {
                TextView textView = (TextView) fieldView;
                String text = textView.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return defaultValue;
                } else {
                    return text;
                }
            } else if (fieldView instanceof EditText) {
                EditText editText = (EditText) fieldView;
                String text = editText.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return defaultValue;
                } else {
                    return text;
                }
            }
        }
        return defaultValue;
    }

    /**
     * 隐藏或显示对应View所在的父布局
     *
     * @param view
     * @param field
     * @param isGone
     */
    public void setComponentGone(View view, String field, boolean isGone) {
        // Hides or shows the field's direct parent, so the title, icons and underline go with the
        // value. GONE also gives back the row's height in the form; VISIBLE restores it.
        View fieldView = getView(view, field);
        if (fieldView != null) {
            View row = (View) fieldView.getParent();
            if (row != null) {
                row.setVisibility(isGone ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * 限制输入特殊字符和空格
     */
    public void setEditForbidSpecialChar(View view, String field) {
        // Replaces any existing filters with a single CharactersFilter and makes the field
        // single-line.
        EditText editText = getEdit(view, field);
        if (editText != null) {
            editText.setFilters(new InputFilter[]{new CharactersFilter()});
            editText.setSingleLine(true);
        }
    }

    /**
     * 设置光标位置
     *
     * @param view
     * @param field
     * @return
     */
    public void setEditRequestCursorSelection(View view, String field) {
        // Moves the cursor to the end of any existing text, e.g. after "A12" the cursor sits at
        // index 3. It then requests focus and schedules the keyboard.
        EditText editText = getEdit(view, field);
        if (editText != null) {
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                editText.setSelection(editText.getText().length());
            }
            editText.requestFocus();
            showInputWindow(editText);
        }
    }

    public void showInputWindow(final View v) {
        // Schedules one showSoftInput call 300 ms later on a new java.util.Timer. The task runs on
        // that timer's own thread, not on the caller's.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // The InputMethodManager comes from the view's own context. Flag 0 makes a plain
                // request without SHOW_IMPLICIT or SHOW_FORCED.
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, 0);
            }
        }, 300);
    }

    /**
     * 自动填充的编辑框（统仓）
     *
     * @param field 标签
     * @return
     */
    public RelativeLayout elementTableAutoPullEdit(String field, View.OnClickListener listener) {
        // Builds a 30dp table cell. It holds an EditPullListView filling the cell, a 25dp pull
        // icon pinned right with 5dp padding and wired to listener, and a 1px border along the top
        // edge only.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_30)));
        //内容
        EditPullListView editText = new EditPullListView(mContext);
        RelativeLayout.LayoutParams editTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        editText.setBackgroundResource(R.color.transparence);
        editText.setPadding(0, 0, 0, 0);
        // The 40dp right margin keeps the text area clear of the 25dp icon pinned to the cell's
        // right edge.
        editTextParams.setMargins(DisplayUtil.dp2px(mContext, 2), 0, DisplayUtil.dp2px(mContext, 40), 0);
        editText.setTextColor(ContextCompat.getColor(mContext, R.color.orange_dark));
        editText.setLayoutParams(editTextParams);
        // getDimension returns an unrounded float pixel size, whereas the form rows use
        // getDimensionPixelSize.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_12));
        editText.setTag(field);
        editText.setSingleLine(true);
        relativeLayout.addView(editText);
        //右侧图片
        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.dp_25), (int) mContext.getResources().getDimension(R.dimen.dp_25));
        imageView.setImageResource(R.mipmap.icon_pull);
        imageView.setPadding((int) mContext.getResources().getDimension(R.dimen.dp_5), (int) mContext.getResources().getDimension(R.dimen.dp_5), (int) mContext.getResources().getDimension(R.dimen.dp_5), (int) mContext.getResources().getDimension(R.dimen.dp_5));
        imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        imageView.setLayoutParams(imageViewParams);
        // The tag is TAG_RIGHT_CLICK followed by the field, e.g. "rightClickqty", the reverse of
        // generateBtnTag. setComponentListener does not match it, but getBtnParentTag still
        // recovers "qty".
        imageView.setTag(TAG_RIGHT_CLICK + field);
        imageView.setOnClickListener(listener);
        relativeLayout.addView(imageView);

        View line = new View(mContext);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        line.setLayoutParams(lineParams);
        line.setBackgroundResource(R.color.black_level_one);
        relativeLayout.addView(line, lineParams);
        return relativeLayout;
    }

    /**
     * 带下拉按钮的编辑框（统仓）
     *
     * @param field 标签
     * @return
     */
    public RelativeLayout elementTablePullEdit(String field, View.OnClickListener listener) {
        // Same cell as elementTableAutoPullEdit, but with a plain EditText and only a 4dp right
        // margin, so the text area runs beneath the icon. The field is not set single-line and
        // starts with empty text.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_30)));
        //内容
        EditText editText = new EditText(mContext);
        RelativeLayout.LayoutParams editTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        editText.setBackgroundResource(R.color.transparence);
        editTextParams.setMargins(DisplayUtil.dp2px(mContext, 2), 0, DisplayUtil.dp2px(mContext, 4), 0);
        editText.setPadding(0, 0, 0, 0);
        editText.setTextColor(ContextCompat.getColor(mContext, R.color.orange_dark));
        editText.setLayoutParams(editTextParams);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_12));
        editText.setTag(field);
        editText.setText("");
        relativeLayout.addView(editText);

        //右侧图片
        ImageView imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams((int) mContext.getResources().getDimension(R.dimen.dp_25), (int) mContext.getResources().getDimension(R.dimen.dp_25));
        imageView.setImageResource(R.mipmap.icon_pull);
        imageView.setPadding((int) mContext.getResources().getDimension(R.dimen.dp_5), (int) mContext.getResources().getDimension(R.dimen.dp_5), (int) mContext.getResources().getDimension(R.dimen.dp_5), (int) mContext.getResources().getDimension(R.dimen.dp_5));
        imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        imageView.setLayoutParams(imageViewParams);
        imageView.setTag(TAG_RIGHT_CLICK + field);
        imageView.setOnClickListener(listener);
        relativeLayout.addView(imageView);

        View line = new View(mContext);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        line.setLayoutParams(lineParams);
        line.setBackgroundResource(R.color.black_level_one);
        relativeLayout.addView(line, lineParams);
        return relativeLayout;
    }

    /**
     * 编辑栏（统仓）
     *
     * @param field
     * @return
     */
    public RelativeLayout elementTableEdit(String field, int inputType) {
        // Table cell with a plain EditText, 2dp side margins, the given input type and a top
        // border; it has no icon.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_30)));
        //内容
        EditText editText = new EditText(mContext);
        RelativeLayout.LayoutParams editTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        editText.setBackgroundResource(R.color.transparence);
        editTextParams.setMargins(DisplayUtil.dp2px(mContext, 2), 0, DisplayUtil.dp2px(mContext, 2), 0);
        editText.setTextColor(ContextCompat.getColor(mContext, R.color.orange_dark));
        // inputType is applied before setSingleLine. setSingleLine then clears any multi-line flag
        // for text classes, so the cell stays on one line whatever type is passed.
        editText.setInputType(inputType);
        editText.setPadding(0, 0, 0, 0);
        editText.setLayoutParams(editTextParams);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_12));
        editText.setTag(field);
        editText.setSingleLine(true);
        relativeLayout.addView(editText);
        View line = new View(mContext);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        line.setLayoutParams(lineParams);
        line.setBackgroundResource(R.color.black_level_one);
        relativeLayout.addView(line, lineParams);
        return relativeLayout;
    }

    /**
     * 按钮（统仓）
     *
     * @param field
     * @return
     */
    public RelativeLayout elementTableControl(String field, String name, View.OnClickListener listener) {
        // Table cell with a centred TextView used as a button. Its text is name, its tag is field,
        // and listener receives the TextView when it is tapped.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) mContext.getResources().getDimension(R.dimen.dp_30)));
        //内容
        TextView textView = new TextView(mContext);
        textView.setText(name);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_12));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.orange_dark));
        RelativeLayout.LayoutParams inputEtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputEtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(inputEtParams);
        textView.setTag(field);
        textView.setOnClickListener(listener);
        relativeLayout.addView(textView);

        View line = new View(mContext);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        line.setLayoutParams(lineParams);
        line.setBackgroundResource(R.color.black_level_one);
        relativeLayout.addView(line, lineParams);
        return relativeLayout;
    }

    public View getTableEditParent(View view, String field) {
        // Returns the cell that holds field's view. There is no null check, so a missing field
        // throws NullPointerException at getParent, and a view that is not a TextView throws
        // ClassCastException in getText.
        TextView textView = getText(view, field);
        return (View) textView.getParent();
    }


    /**
     * 特殊字符过滤类
     */
    public class CharactersFilter implements InputFilter {
        /**
         * 正则表达式（标点符号）
         */
        public final static String regexStr = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";

        /**
         * Rejects a whole inserted chunk when it contains any character from regexStr, a class of
         * ASCII and full-width punctuation. For example, pasting "ab,c" inserts nothing. A chunk
         * equal to a single space is also rejected. Returning null keeps the chunk unchanged, so
         * letters, digits and spaces inside longer chunks like "a b" pass. The pattern is compiled
         * again on every call.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //通过正则匹配器，检查是否符合正则
            Matcher matcher = Pattern.compile(regexStr).matcher(source.toString());
            // find() succeeds when a match appears anywhere in the source; it does not need the
            // whole chunk to match.
            if (matcher.find()) {
                //若匹配上了，则说明存在非法字符
                return "";
            } else if (source.equals(" ")) {
                return "";
            } else {
                // null tells the EditText to insert the source as typed; an empty string, as
                // returned above, inserts nothing in its place.
                return null;
            }
        }
    }


}

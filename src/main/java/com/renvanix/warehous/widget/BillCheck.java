/*
 * A horizontal row of check items built in code, each item being a small horizontal LinearLayout
 * that holds an icon and a label, found again later by string tags made of a prefix plus the item
 * index. The init overloads rebuild the row in one of two modes. Single mode has one toggle item
 * whose label swaps between datas[0] and datas[1]. Multi mode has one item per datas entry, with
 * at most one marked by index or by matching value. A click reaches the inner listener, which
 * parses the index from the item tag, repaints icons and label colors, updates checkPosition or
 * checkStatus, and then notifies the OnCheckListener. setEnable only has effect if called before
 * init, because click handlers are attached while items are built.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvanix.warehous.R;

public class BillCheck extends LinearLayout {

    /**
     * Any style other than Style_Normal takes the compact builder setCheckSmall, so values besides
     * these two act like Style_Small.
     */
    public static final int Style_Normal = 0;
    public static final int Style_Small = 1;

    /**
     * checkComponentType holds one of these two values and is set by each init; the click handler
     * branches on it.
     */
    final int COMPONENT_SINGLE = 0;
    final int COMPONENT_MULT = 1;
    /**
     * Item i gets the tags "model"+i, "icon"+i and "text"+i; every later lookup rebuilds these
     * strings, so the prefixes and the index numbering must stay in step with the builders.
     */
    final String CHECK_TAG_MODEL = "model";
    final String CHECK_TAG_ICON = "icon";
    final String CHECK_TAG_TEXT = "text";
    Context context;
    OnCheckListener listener;
    /**
     * Read only inside setCheck and setCheckSmall, so changing it after init leaves existing items
     * clickable or not as they were built.
     */
    boolean enable = true;
    String[] datas;
    int checkComponentType;
    /**
     * Index into datas used by multi mode and by getCheck; single-mode init does not change it.
     */
    int checkPosition;
    boolean checkStatus;

    public BillCheck(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public BillCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Single mode builds one item showing datas[1] when checked and datas[0] when not, as toggling
     * does, so datas needs at least two entries.
     */
    public void init(String[] datas, boolean isCheck) {
        checkComponentType = COMPONENT_SINGLE;
        this.datas = datas;
        checkStatus = isCheck;
        // Clearing first keeps tags unique, since findViewWithTag returns the first match and a
        // repeated init would otherwise leave stale items with the same tags.
        removeAllViews();
        View view = setCheck(0, isCheck, isCheck ? datas[1] : datas[0]);
        addView(view);
    }

    /**
     * A position outside 0..datas.length-1 marks no item but is still stored in checkPosition.
     */
    public void init(String[] datas, int position) {
        checkComponentType = COMPONENT_MULT;
        removeAllViews();
        this.datas = datas;
        checkPosition = position;
        for (int i = 0; i < datas.length; i++) {
            View view = null;
            if (position == i) {
                view = setCheck(i, true, datas[i]);
            } else {
                view = setCheck(i, false, datas[i]);
            }
            addView(view);
        }
    }

    /**
     * checkPosition ends at the last entry equal to value, e.g. datas {"A","B","A"} with value "A"
     * marks items 0 and 2 and leaves checkPosition at 2. With no match, nothing is marked and
     * checkPosition keeps its earlier value (0 on a new view). A null entry in datas throws on
     * equals.
     */
    public void init(String[] datas, String value) {
        checkComponentType = COMPONENT_MULT;
        removeAllViews();
        this.datas = datas;
        for (int i = 0; i < datas.length; i++) {
            View view = null;
            if (datas[i].equals(value)) {
                checkPosition = i;
                view = setCheck(i, true, datas[i]);
            } else {
                view = setCheck(i, false, datas[i]);
            }
            addView(view);
        }
    }

    /**
     * Same as the position overload, but style picks the normal or compact builder for every item.
     */
    public void init(int style, String[] datas, int position) {
        checkComponentType = COMPONENT_MULT;
        removeAllViews();
        this.datas = datas;
        checkPosition = position;
        for (int i = 0; i < datas.length; i++) {
            View view = null;
            if (position == i) {
                view = style == Style_Normal ? setCheck(i, true, datas[i]) : setCheckSmall(i, true, datas[i]);
            } else {
                view = style == Style_Normal ? setCheck(i, false, datas[i]) : setCheckSmall(i, false, datas[i]);
            }
            addView(view);
        }
    }

    /**
     * Value matching as in the plain value overload, including the last-match rule for
     * checkPosition, with style choosing the item builder.
     */
    public void init(int style, String[] datas, String value) {
        checkComponentType = COMPONENT_MULT;
        removeAllViews();
        this.datas = datas;
        for (int i = 0; i < datas.length; i++) {
            View view = null;
            if (datas[i].equals(value)) {
                checkPosition = i;
                view = style == Style_Normal ? setCheck(i, true, datas[i]) : setCheckSmall(i, true, datas[i]);
            } else {
                view = style == Style_Normal ? setCheck(i, false, datas[i]) : setCheckSmall(i, false, datas[i]);
            }
            addView(view);
        }
    }

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Only the label size changes (sp_15 for Style_Normal, sp_12 otherwise); margins and icon
     * sizes keep whatever the builder set. datas must already be set by an init.
     */
    public void setStyle(int style) {
        for (int i = 0; i < datas.length; i++) {
            TextView tv = findViewWithTag(CHECK_TAG_TEXT + i);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, style == Style_Normal ? context.getResources().getDimension(R.dimen.sp_15) : context.getResources().getDimension(R.dimen.sp_12));

            ImageView iv = findViewWithTag(CHECK_TAG_ICON + i);
        }
    }

    /**
     * Repaints item 0 and swaps its label without notifying the listener; it assumes a single-mode
     * init has run, since it reads datas[0] and datas[1].
     */
    public void setCheckDefaultSingle(boolean isCheck) {
        this.checkStatus = isCheck;
        ImageView iv = findViewWithTag(CHECK_TAG_ICON + 0);
        TextView tv = findViewWithTag(CHECK_TAG_TEXT + 0);
        iv.setImageResource(isCheck ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
        tv.setTextColor(isCheck ? ContextCompat.getColor(context, R.color.orange_dark) : ContextCompat.getColor(context, R.color.gray_level_five));
        tv.setText(isCheck ? datas[1] : datas[0]);
    }

    /**
     * Repaints every item so only position is marked, without notifying the listener; an
     * out-of-range position leaves all items unmarked.
     */
    public void setCheckDefaultMult(int position) {
        this.checkPosition = position;
        for (int i = 0; i < datas.length; i++) {
            ImageView iv = findViewWithTag(CHECK_TAG_ICON + i);
            TextView tv = findViewWithTag(CHECK_TAG_TEXT + i);
            iv.setImageResource(i == position ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
            tv.setTextColor(i == position ? ContextCompat.getColor(context, R.color.orange_dark) : ContextCompat.getColor(context, R.color.gray_level_five));
        }
    }

    /**
     * Builds one normal-size item: a container with dp_5 side margins, a dp_15 square icon, and a
     * label with a dp_5 left margin at sp_15. The icon and color depend on isCheck.
     */
    private View setCheck(int position, boolean isCheck, String data) {
        LinearLayout mModelLayout = new LinearLayout(context);
        LinearLayout.LayoutParams modelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        modelParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_5), 0, getResources().getDimensionPixelSize(R.dimen.dp_5), 0);
        mModelLayout.setLayoutParams(modelParams);
        mModelLayout.setOrientation(HORIZONTAL);
        mModelLayout.setGravity(Gravity.CENTER_VERTICAL);
        mModelLayout.setTag(CHECK_TAG_MODEL + position);

        ImageView mSelectImg = new ImageView(context);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_15), getResources().getDimensionPixelSize(R.dimen.dp_15));
        mSelectImg.setImageResource(isCheck ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
        mSelectImg.setLayoutParams(imgParams);
        mSelectImg.setTag(CHECK_TAG_ICON + position);
        mModelLayout.addView(mSelectImg);

        TextView dataTv = new TextView(context);
        LinearLayout.LayoutParams mTypeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTypeParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_5), 0, 0, 0);
        dataTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_15));
        dataTv.setTextColor(isCheck ? ContextCompat.getColor(context, R.color.orange_dark) : ContextCompat.getColor(context, R.color.gray_level_five));
        dataTv.setText(data);
        dataTv.setLayoutParams(mTypeParams);
        dataTv.setTag(CHECK_TAG_TEXT + position);
        // Each item gets its own listener instance; items built while enable is false never
        // respond to clicks.
        if (enable) {
            mModelLayout.setOnClickListener(new BillCheck.OnCheckItemListener());
        }
        mModelLayout.addView(dataTv);
        return mModelLayout;
    }

    /**
     * Compact variant of setCheck: dp_2 container margins, a dp_13 icon, label margins dp_3 left
     * and dp_5 right, and sp_12 text, with the same tags and click handling.
     */
    private View setCheckSmall(int position, boolean isCheck, String data) {
        LinearLayout mModelLayout = new LinearLayout(context);
        LinearLayout.LayoutParams modelParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        modelParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_2), 0, getResources().getDimensionPixelSize(R.dimen.dp_2), 0);
        mModelLayout.setLayoutParams(modelParams);
        mModelLayout.setOrientation(HORIZONTAL);
        mModelLayout.setGravity(Gravity.CENTER_VERTICAL);
        mModelLayout.setTag(CHECK_TAG_MODEL + position);

        ImageView mSelectImg = new ImageView(context);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_13), getResources().getDimensionPixelSize(R.dimen.dp_13));
        mSelectImg.setImageResource(isCheck ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
        mSelectImg.setLayoutParams(imgParams);
        mSelectImg.setTag(CHECK_TAG_ICON + position);
        mModelLayout.addView(mSelectImg);

        TextView dataTv = new TextView(context);
        LinearLayout.LayoutParams mTypeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mTypeParams.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_3), 0, getResources().getDimensionPixelSize(R.dimen.dp_5), 0);
        dataTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
        dataTv.setTextColor(isCheck ? ContextCompat.getColor(context, R.color.orange_dark) : ContextCompat.getColor(context, R.color.gray_level_five));
        dataTv.setText(data);
        dataTv.setLayoutParams(mTypeParams);
        dataTv.setTag(CHECK_TAG_TEXT + position);
        if (enable) {
            mModelLayout.setOnClickListener(new BillCheck.OnCheckItemListener());
        }
        mModelLayout.addView(dataTv);
        return mModelLayout;
    }

    /**
     * Reads only checkPosition, so in single mode it returns datas[checkPosition] whatever the
     * toggle state; the toggle lives in checkStatus.
     */
    public String getCheck() {
        return datas[checkPosition];
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    public int getDataLength() {
        return datas.length;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Handles clicks on item containers. The clicked view is the container, so its tag is the
     * "model" one.
     */
    class OnCheckItemListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The tag "model3" becomes "3" after the prefix is removed and parses to 3.
            int value = Integer.parseInt(((String) view.getTag()).replace(CHECK_TAG_MODEL, ""));
            // Multi mode repaints every item so only the clicked one is marked, then reports
            // (index, false); the boolean is always false here.
            if (checkComponentType == COMPONENT_MULT) {
                for (int i = 0; i < datas.length; i++) {
                    ImageView iv = findViewWithTag(CHECK_TAG_ICON + i);
                    TextView tv = findViewWithTag(CHECK_TAG_TEXT + i);
                    iv.setImageResource(i == value ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
                    tv.setTextColor(i == value ? ContextCompat.getColor(context, R.color.orange_dark) : ContextCompat.getColor(context, R.color.gray_level_five));
                }
                checkPosition = value;
                if (null != listener) {
                    listener.onCheck(checkPosition, false);
                }
            } else if (checkComponentType == COMPONENT_SINGLE) {
                // Single mode flips checkStatus and swaps the label, then reports (0, new status).
                // For example, false becomes true, the icon switches to the selected image and the
                // label shows datas[1].
                checkStatus = !checkStatus;
                ImageView iv = findViewWithTag(CHECK_TAG_ICON + 0);
                TextView tv = findViewWithTag(CHECK_TAG_TEXT + 0);
                iv.setImageResource(checkStatus ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
                tv.setTextColor(checkStatus ? ContextCompat.getColor(context, R.color.orange_dark) : ContextCompat.getColor(context, R.color.gray_level_five));
                tv.setText(checkStatus ? datas[1] : datas[0]);
                if (null != listener) {
                    listener.onCheck(0, checkStatus);
                }
            }
        }
    }

    /**
     * Callback for user clicks only; the setCheckDefault methods do not call it.
     */
    public interface OnCheckListener {
        void onCheck(int position, boolean isCheck);
    }
}

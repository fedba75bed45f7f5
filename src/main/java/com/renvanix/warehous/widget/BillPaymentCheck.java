/*
 * A row of check cells, each an icon next to a label, with two modes. In single mode one cell
 * toggles between two labels, datas[0] and datas[1]. In multi mode there is one cell per entry and
 * exactly one is highlighted, either in a flat row or in the grid built by setcheckSmalll. Each
 * cell and its icon and text carry string tags made of a prefix plus the entry index. Taps,
 * setPosition and the setCheckDefault methods find views through those tags, recolor them and
 * notify an optional OnCheckListener, so one of the init overloads must run before any other
 * method.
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

public class BillPaymentCheck extends LinearLayout {
    /**
     * Values for checkComponentType; it decides whether a tap toggles one cell or moves the
     * selection between cells.
     */
    final int COMPONENT_SINGLE = 0;
    final int COMPONENT_MULT = 1;

    /**
     * Tag prefixes, each joined with the entry index, so entry 3 gets "model3" on its container,
     * "icon3" on its ImageView and "text3" on its TextView; findViewWithTag relies on these
     * strings matching exactly.
     */
    final String CHECK_TAG_MODEL = "model";
    final String CHECK_TAG_ICON = "icon";
    final String CHECK_TAG_TEXT = "text";

    /**
     * Labels shown by the cells; in single mode only indices 0 and 1 are read, so the array needs
     * at least two entries there.
     */
    String[] datas;
    /**
     * Selected index in multi mode; the single-mode paths never change it.
     */
    int checkPosition;
    /**
     * Toggle state in single mode: true shows datas[1] with the checked icon, false shows datas[0]
     * with the unchecked icon.
     */
    boolean checkStatus;

    /**
     * Read only while a cell is being built, so it must be set before init for it to apply; cells
     * that already exist keep their click listener.
     */
    boolean enable = true;

    public static final int Style_Normal = 0;
    public static final int Style_Small = 1;


    Context context;

    int checkComponentType;//0-单组件   1-多组件

    public BillPaymentCheck(Context context) {
        super(context);
        this.context = context;
        // Horizontal so that the cells added by the flat multi-mode init sit side by side.
        this.setOrientation(HORIZONTAL);
    }

    public BillPaymentCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOrientation(HORIZONTAL);
    }


    /**
     * Builds the single-mode widget: one cell at index 0 whose label and colors follow
     * defaultStatus, e.g. {"No","Yes"} with true shows "Yes" in orange with the checked icon.
     */
    public void init(String[] datas, boolean defaultStatus) {
        checkComponentType = COMPONENT_SINGLE;
        this.datas = datas;
        this.checkStatus = defaultStatus;
        // Clears any earlier cells, so calling init again does not leave duplicate tags behind.
        removeAllViews();

        View view = setCheck(0, defaultStatus,
                defaultStatus ? datas[1] : datas[0]);
        addView(view);
    }

    /**
     * Builds multi mode as a flat row, one cell per entry; only the cell whose index equals
     * position is drawn checked, and a position outside the array leaves every cell unchecked.
     */
    public void init(String[] datas, int position) {
        checkComponentType = COMPONENT_MULT;
        removeAllViews();
        this.datas = datas;
        this.checkPosition = position;
        for (int i = 0; i < datas.length; i++) {
            if (position == i) {
                View view = setCheck(i, true, datas[i]);
                addView(view);
            } else {
                View view = setCheck(i, false, datas[i]);
                addView(view);
            }
        }
    }

    /**
     * Multi mode chosen by label: each entry equal to defout is drawn checked and stored as
     * checkPosition, so with duplicates the last match wins. With no match checkPosition keeps its
     * earlier value. Existing children are not cleared here, and a null entry throws on equals.
     */
    public void init(String[] datas, String defout) {
        checkComponentType = COMPONENT_MULT;
        this.datas = datas;
        for (int i = 0; i < datas.length; i++) {
            if (datas[i].equals(defout)) {
                checkPosition = i;
                View view = setCheck(i, true, datas[i]);
                addView(view);
            } else {
                View view = setCheck(i, false, datas[i]);
                addView(view);
            }
        }
    }

    /**
     * Multi mode in the grid layout, where style picks the normal cell or the smaller variant for
     * every entry.
     */
    public void init(int style, String[] datas, int position) {
        checkComponentType = COMPONENT_MULT;
        removeAllViews();
        this.datas = datas;
        this.checkPosition = position;
        View view = setcheckSmalll(style, datas, position);
        addView(view);

    }


    /**
     * Grid version chosen by label: the loop leaves checkPosition on the last entry equal to
     * defout, and if none matches the previous checkPosition is what gets drawn checked.
     */
    public void init(int style, String[] datas, String defout) {
        checkComponentType = COMPONENT_MULT;
        removeAllViews();
        this.datas = datas;
        for (int i = 0; i < datas.length; i++) {
            if (datas[i].equals(defout)) {
                checkPosition = i;
            }
        }
        View view = setcheckSmalll(style, datas, checkPosition);
       addView(view);


    }

    /**
     * Optional; every notify site checks it for null first.
     */
    OnCheckListener listener;

    public void setListener(OnCheckListener listener) {
        this.listener = listener;
    }

    /**
     * Only changes label size: the sp_15 dimension for Style_Normal, sp_12 for anything else,
     * applied in pixels since getDimension already converts. Each index in datas needs an existing
     * text view, otherwise findViewWithTag returns null and the call fails.
     */
    public void setStyle(int style) {
        for (int i = 0; i < datas.length; i++) {
            TextView textView = (TextView) findViewWithTag(CHECK_TAG_TEXT + i);

            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, style == Style_Normal ? context.getResources().getDimension(R.dimen.sp_15) : context.getResources().getDimension(R.dimen.sp_12));
            ImageView img = (ImageView) findViewWithTag(CHECK_TAG_ICON + i);

        }
    }


    /**
     * Sets the single-mode state directly, redrawing cell 0 with the matching icon, color and
     * label. Unlike a tap, it does not call the listener.
     */
    public void setCheckDefaultSingle(boolean status) {
        this.checkStatus = status;
        ImageView imgCheck = (ImageView) findViewWithTag(CHECK_TAG_ICON + 0);
        TextView text = (TextView) findViewWithTag(CHECK_TAG_TEXT + 0);
        imgCheck.setImageResource(status ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
        text.setTextColor(status ? ContextCompat.getColor(context, R.color.orange_dark) :
                ContextCompat.getColor(context, R.color.gray_level_five));
        text.setText(status ? datas[1] : datas[0]);
    }

    /**
     * Moves the multi-mode highlight to position and records it without notifying the listener.
     * The label text stays as it is, and a position outside the array unchecks every cell.
     */
    public void setCheckDefaultMult(int position) {
        this.checkPosition = position;
        for (int i = 0; i < datas.length; i++) {
            ImageView imgCheck = (ImageView) findViewWithTag(CHECK_TAG_ICON + i);
            TextView text = (TextView) findViewWithTag(CHECK_TAG_TEXT + i);
            imgCheck.setImageResource(i == position ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
            text.setTextColor(i == position ? ContextCompat.getColor(context, R.color.orange_dark) :
                    ContextCompat.getColor(context, R.color.gray_level_five));

        }
    }


    /**
     * Builds one normal-size cell: a horizontal container with 5dp side margins holding a 15dp
     * icon and a 15sp label 5dp to its right. Icon, color and tags all come from status and
     * position. The click listener goes on the container, so a tap on the icon or label reaches it
     * through the container.
     */
    private View setCheck(int position, boolean status, String text) {
        LinearLayout layoutCheck = new LinearLayout(context);
        LayoutParams lpLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpLayout.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_5), 0, getResources().getDimensionPixelSize(R.dimen.dp_5), 0);
        layoutCheck.setLayoutParams(lpLayout);
        layoutCheck.setOrientation(HORIZONTAL);
        layoutCheck.setGravity(Gravity.CENTER_VERTICAL);
        // The click handler recovers the index from this tag, so it must stay "model" followed by
        // the plain integer.
        layoutCheck.setTag(CHECK_TAG_MODEL + position);

        ImageView imgCheck = new ImageView(context);
        LayoutParams lpIcon = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_15), getResources().getDimensionPixelSize(R.dimen.dp_15));

        imgCheck.setImageResource(status ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
        imgCheck.setLayoutParams(lpIcon);
        imgCheck.setTag(CHECK_TAG_ICON + position);
        layoutCheck.addView(imgCheck);

        TextView textView = new TextView(context);
        LayoutParams lpText = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpText.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_5), 0, 0, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_15));
        textView.setTextColor(status ? ContextCompat.getColor(context, R.color.orange_dark) :
                ContextCompat.getColor(context, R.color.gray_level_five));
        textView.setText(text);
        textView.setLayoutParams(lpText);
        textView.setTag(CHECK_TAG_TEXT + position);


        if (enable) {
            layoutCheck.setOnClickListener(new OnCheckItemListener());
        }
        layoutCheck.addView(textView);
        return layoutCheck;
    }

    /**
     * Lays out the entries in three stacked horizontal rows of at most six: indices 0 to 5, 6 to
     * 11, and 12 onward. With 14 entries the rows hold 6, 6 and 2 cells; with 4 entries rows two
     * and three stay empty but are still added. checkNum picks the one cell drawn checked.
     */
    private View setcheckSmalll(int style, String[] datas, int checkNum) {
        LinearLayout layoutout = new LinearLayout(context);

        layoutout.setOrientation(VERTICAL);
        layoutout.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout layout1 = new LinearLayout(context);
        layout1.setOrientation(HORIZONTAL);
        layout1.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout layout2 = new LinearLayout(context);
        layout2.setOrientation(HORIZONTAL);
        layout2.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout layout3 = new LinearLayout(context);
        layout3.setOrientation(HORIZONTAL);
        layout3.setGravity(Gravity.CENTER_VERTICAL);


        for (int i = 0; i < datas.length; i++) {
            if (i < 6) {
                if (checkNum == i) {
                    View view = style == Style_Normal ? setCheck(i, true, datas[i]) : setCheckSmall(i, true, datas[i]);
                    layout1.addView(view);
                } else {
                    View view = style == Style_Normal ? setCheck(i, false, datas[i]) : setCheckSmall(i, false, datas[i]);
                    layout1.addView(view);
                }
            }

            if (i >= 6 && i < 12) {
                if (checkNum == i) {
                    View view = style == Style_Normal ? setCheck(i, true, datas[i]) : setCheckSmall(i, true, datas[i]);
                    layout2.addView(view);
                } else {
                    View view = style == Style_Normal ? setCheck(i, false, datas[i]) : setCheckSmall(i, false, datas[i]);
                    layout2.addView(view);
                }
            }

            // No upper bound here, so every entry past index 11 lands in the third row, however
            // many there are.
            if (i >= 12) {
                if (checkNum == i) {
                    View view = style == Style_Normal ? setCheck(i, true, datas[i]) : setCheckSmall(i, true, datas[i]);
                    layout3.addView(view);
                } else {
                    View view = style == Style_Normal ? setCheck(i, false, datas[i]) : setCheckSmall(i, false, datas[i]);
                    layout3.addView(view);
                }
            }
        }

        layoutout.addView(layout1);
        layoutout.addView(layout2);
        layoutout.addView(layout3);

        return layoutout;
    }

    /**
     * Compact cell for the non-normal style: 2dp side margins, a 13dp icon and a 12sp label with
     * 3dp before and 5dp after it. Tags and click handling are the same as setCheck.
     */
    private View setCheckSmall(int position, boolean status, String text) {
        LinearLayout layoutCheck = new LinearLayout(context);
        LayoutParams lpLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpLayout.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_2), 0, getResources().getDimensionPixelSize(R.dimen.dp_2), 0);
        layoutCheck.setLayoutParams(lpLayout);
        layoutCheck.setOrientation(HORIZONTAL);
        layoutCheck.setGravity(Gravity.CENTER_VERTICAL);
        layoutCheck.setTag(CHECK_TAG_MODEL + position);

        ImageView imgCheck = new ImageView(context);
        LayoutParams lpIcon = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_13), getResources().getDimensionPixelSize(R.dimen.dp_13));

        imgCheck.setImageResource(status ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
        imgCheck.setLayoutParams(lpIcon);
        imgCheck.setTag(CHECK_TAG_ICON + position);
        layoutCheck.addView(imgCheck);

        TextView textView = new TextView(context);
        LayoutParams lpText = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpText.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_3), 0, getResources().getDimensionPixelSize(R.dimen.dp_5), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
        textView.setTextColor(status ? ContextCompat.getColor(context, R.color.orange_dark) :
                ContextCompat.getColor(context, R.color.gray_level_five));
        textView.setText(text);
        textView.setLayoutParams(lpText);
        textView.setTag(CHECK_TAG_TEXT + position);


        if (enable) {
            layoutCheck.setOnClickListener(new OnCheckItemListener());
        }
        layoutCheck.addView(textView);
        return layoutCheck;
    }

    /**
     * Same compact cell, but marginTop in pixels is added above both the container and the label.
     */
    private View setCheckSmall(int position, int marginTop, boolean status, String text) {
        LinearLayout layoutCheck = new LinearLayout(context);
        LayoutParams lpLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpLayout.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_2), marginTop, getResources().getDimensionPixelSize(R.dimen.dp_2), 0);
        layoutCheck.setLayoutParams(lpLayout);
        layoutCheck.setOrientation(HORIZONTAL);
        layoutCheck.setGravity(Gravity.CENTER_VERTICAL);
        layoutCheck.setTag(CHECK_TAG_MODEL + position);

        ImageView imgCheck = new ImageView(context);
        LayoutParams lpIcon = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_13), getResources().getDimensionPixelSize(R.dimen.dp_13));

        imgCheck.setImageResource(status ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
        imgCheck.setLayoutParams(lpIcon);
        imgCheck.setTag(CHECK_TAG_ICON + position);
        layoutCheck.addView(imgCheck);

        TextView textView = new TextView(context);
        LayoutParams lpText = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpText.setMargins(getResources().getDimensionPixelSize(R.dimen.dp_3), marginTop, getResources().getDimensionPixelSize(R.dimen.dp_5), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_12));
        textView.setTextColor(status ? ContextCompat.getColor(context, R.color.orange_dark) :
                ContextCompat.getColor(context, R.color.gray_level_five));
        textView.setText(text);
        textView.setLayoutParams(lpText);
        textView.setTag(CHECK_TAG_TEXT + position);


        if (enable) {
            layoutCheck.setOnClickListener(new OnCheckItemListener());
        }
        layoutCheck.addView(textView);
        return layoutCheck;
    }


    /**
     * Returns the selected label in multi mode. It reads datas[checkPosition], so it fails before
     * any init has set datas.
     */
    public String getCheck() {

        return datas[checkPosition];

    }

    /**
     * Selects an entry from code the way a tap does, including the listener call. An index at or
     * past the array length is ignored. In single mode the index is not used and each call just
     * flips the toggle.
     */
    public void setPosition(int index) {
        if (index >= datas.length) return;
        if (checkComponentType == COMPONENT_MULT) {
            for (int i = 0; i < datas.length; i++) {
                ImageView imgCheck = (ImageView) findViewWithTag(CHECK_TAG_ICON + i);
                TextView text = (TextView) findViewWithTag(CHECK_TAG_TEXT + i);
                imgCheck.setImageResource(i == index ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
                text.setTextColor(i == index ? ContextCompat.getColor(context, R.color.orange_dark) :
                        ContextCompat.getColor(context, R.color.gray_level_five));
            }

            this.checkPosition = index;
            if (listener != null) {
                // Multi mode always reports false as the status; the position carries the meaning.
                listener.onCheck(checkPosition, false);
            }
        } else if (checkComponentType == COMPONENT_SINGLE) {
            // Toggles without reading index, so calling setPosition(1) twice returns single mode
            // to its starting state.
            checkStatus = !checkStatus;
            ImageView imgCheck = (ImageView) findViewWithTag(CHECK_TAG_ICON + 0);
            TextView text = (TextView) findViewWithTag(CHECK_TAG_TEXT + 0);
            imgCheck.setImageResource(checkStatus ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
            text.setTextColor(checkStatus ? ContextCompat.getColor(context, R.color.orange_dark) :
                    ContextCompat.getColor(context, R.color.gray_level_five));
            text.setText(checkStatus ? datas[1] : datas[0]);

            if (listener != null) {
                listener.onCheck(0, checkStatus);
            }
        }

    }

    public int getCheckPosition() {
        return checkPosition;
    }

    /**
     * Takes effect only for cells built by a later init; see the field.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Callback after a tap or setPosition: multi mode passes (selected index, false) and single
     * mode passes (0, new toggle state).
     */
    public interface OnCheckListener {

        public void onCheck(int position, boolean status);

    }

    /**
     * Click handler shared by every cell container; it works out which entry was tapped from the
     * container's tag, not from position within the layout.
     */
    class OnCheckItemListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            // Strips the "model" prefix and parses the rest, e.g. "model7" becomes 7; any other
            // tag format would throw NumberFormatException.
            int index = Integer.parseInt(((String) view.getTag()).replace(CHECK_TAG_MODEL, ""));
            if (checkComponentType == COMPONENT_MULT) {
                // Redraws every cell rather than only the old and new ones, so the old selection
                // does not need to be tracked; labels keep their text.
                for (int i = 0; i < datas.length; i++) {
                    ImageView imgCheck = (ImageView) findViewWithTag(CHECK_TAG_ICON + i);
                    TextView text = (TextView) findViewWithTag(CHECK_TAG_TEXT + i);
                    imgCheck.setImageResource(i == index ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
                    text.setTextColor(i == index ? ContextCompat.getColor(context, R.color.orange_dark) :
                            ContextCompat.getColor(context, R.color.gray_level_five));
                }

                checkPosition = index;
                if (listener != null) {
                    listener.onCheck(checkPosition, false);
                }
            } else if (checkComponentType == COMPONENT_SINGLE) {
                // Toggle first, then redraw, so the icon, color and label (datas[1] when checked,
                // datas[0] when not) all reflect the new state passed to the listener.
                checkStatus = !checkStatus;
                ImageView imgCheck = (ImageView) findViewWithTag(CHECK_TAG_ICON + 0);
                TextView text = (TextView) findViewWithTag(CHECK_TAG_TEXT + 0);
                imgCheck.setImageResource(checkStatus ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);
                text.setTextColor(checkStatus ? ContextCompat.getColor(context, R.color.orange_dark) :
                        ContextCompat.getColor(context, R.color.gray_level_five));
                text.setText(checkStatus ? datas[1] : datas[0]);

                if (listener != null) {
                    listener.onCheck(0, checkStatus);
                }
            }
        }
    }

}

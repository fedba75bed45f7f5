/*
 * Builds, in code, the Android views for a label-printing screen: dialogs for canvas size, lines,
 * direction, images, text, text areas, barcodes, saving templates, quantities, messages, lists,
 * network address and Bluetooth scanning, plus the printer-status panels. Most dialog builders do
 * the same three things inside one vertical LinearLayout card: add a title, add rows from the
 * shared row helpers, and finish with the confirm/cancel bar from createOKAndCancle. Every input,
 * button and group gets a string tag or resource id. The lookup helpers at the end use those keys
 * to find the views again with findViewWithTag or findViewById, so a tag given to a builder is the
 * key callers later use to read or fill that field. Every view is created from the one context
 * field, and drawables or colors named by string are resolved through getResourceId each time a
 * view is built.
 */
package com.selnorel.smart.printer.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.widget.RadiosWidget;

/**
 * Each builder call returns a new view tree that is not attached to anything, and nothing is
 * cached between calls. Calling a builder twice gives two independent trees whose tags and ids
 * repeat. The caller must attach the result to a dialog or parent and wire click handling itself,
 * usually after finding the tagged views with the getters below.
 */
public class WidgetUtil {

    /**
     * Public and non-final, so it can be replaced after construction. Every builder reads it when
     * called. Views built after a swap use the new context, while views already built keep the one
     * they were created with.
     */
    public Context context;

    /**
     * Holds on to the given context for the life of this helper; the builders and resource lookups
     * depend on it. A null context would only fail later, at the first builder or getResourceId
     * call.
     */
    public WidgetUtil(Context context) {
        this.context = context;
    }

    /**
     * Looks up a resource by its name and type, for example "update_printer_white" with
     * "drawable", in the context's own package through Resources.getIdentifier, which returns 0
     * when nothing matches. The builders pass the result straight to setBackgroundResource or
     * setImageResource, where 0 leaves no background or image. Passed to ContextCompat.getColor,
     * as the "updateverson_black" lookups do, an unknown name would instead throw
     * Resources.NotFoundException when the view is built.
     */
    public int getResourceId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Static twin of the instance lookup, for code that has a Context but no WidgetUtil instance.
     * It behaves the same way, including returning 0 for an unknown name or type.
     */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    // 创建新建布局
    public View createNewBuild(String label) {
        // Card setup: vertical orientation, white drawable background, children centred
        // horizontally and equal dp2px(10) padding on all four sides. Nearly every dialog builder
        // below repeats this same block line for line, so a change to the card's look has to be
        // made in each of them.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT and -1, used elsewhere, is MATCH_PARENT. The
        // title box is therefore only as wide as its text: setGravity(CENTER) places the text
        // inside that box, and the card's CENTER_HORIZONTAL gravity centres the box itself.
        // setTextSize takes scaled pixels, so 16 follows the user's font scale.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setText(label);
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // 宽度
        View widthView = createSingleLineEdit("画布长度", "cavasWdith", "请输入合适大小");
        linearLayout.addView(widthView);
        // 高度
        View heightView = createSingleLineEdit("画布高度", "cavasHeigth", "请输入合适大小");
        linearLayout.addView(heightView);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        // The bar is added last so it sits below all fields. Its two TextViews carry the tags
        // "positive" and "negative", and the caller finds them in the returned card to attach
        // confirm and dismiss handling.
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    // 创建横线布局
    public View createHoriBuild(String label) {
        // Same card as the canvas dialog, but with a length field tagged "lineWdith" and offset
        // fields tagged "coordinateX" and "coordinateY". Every length and offset row shows a
        // "(单位:mm)" unit suffix, because each row comes from createSingleLineEdit.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText(label);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // 宽度
        View lineView = createSingleLineEdit("横线长度", "lineWdith", "请输入合适大小");
        linearLayout.addView(lineView);
        // 横向偏移
        View coordinateXView = createSingleLineEdit("横向偏移量", "coordinateX", "");
        linearLayout.addView(coordinateXView);
        // 纵向偏移
        View coordinateYView = createSingleLineEdit("纵向偏移量", "coordinateY", "");
        linearLayout.addView(coordinateYView);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    // 创建竖线布局
    public View createVerBuild(String label) {
        // Mirror of the horizontal-line dialog, with the length field replaced by a height field
        // tagged "lineHeigth". Both dialogs use the same "coordinateX"/"coordinateY" tags, so one
        // piece of reading code can pull offsets from either card.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText(label);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // 高度
        View lineView = createSingleLineEdit("竖线高度", "lineHeigth", "请输入合适大小");
        linearLayout.addView(lineView);
        // 横向偏移
        View coordinateXView = createSingleLineEdit("横向偏移量", "coordinateX", "");
        linearLayout.addView(coordinateXView);
        // 纵向偏移
        View coordinateYView = createSingleLineEdit("纵向偏移量", "coordinateY", "");
        linearLayout.addView(coordinateYView);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    // 创建方向布局
    public View createDirectionBuild(String label) {
        // The two direction choices are passed to RadiosWidget in this order, so any index the
        // widget reports follows this array's order.
        String[] radioValue = {"0°", "180°"};
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText(label);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // 方向选择
        RadiosWidget linear = new RadiosWidget(context, "方向", radioValue, "types");
        linear.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40)));
        linearLayout.addView(linear);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    // 创建图片布局
    public View createImageBuild(String label) {
        // Builds the image dialog: width and height fields, two offset fields and a two-choice fit
        // group, finished by the confirm/cancel bar. The two fixed choices are handed to
        // RadiosWidget in this order.
        String[] radioValue = {"是", "否"};
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText(label);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // 图片宽度
        View imageWidthView = createSingleLineEdit("图片宽度", "imageWidth", "请输入合适大小");
        linearLayout.addView(imageWidthView);
        // 图片高度
        View imageheightView = createSingleLineEdit("图片高度", "imageHeigth", "请输入合适大小");
        linearLayout.addView(imageheightView);
        // 横向偏移
        View coordinateXView = createSingleLineEdit("横向偏移量", "coordinateX", "");
        linearLayout.addView(coordinateXView);
        // 纵向偏移
        View coordinateYView = createSingleLineEdit("纵向偏移量", "coordinateY", "");
        linearLayout.addView(coordinateYView);
        // 是否适配
        RadiosWidget linear = new RadiosWidget(context, "适配", radioValue, "types");
        linear.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40)));
        linearLayout.addView(linear);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    // 更多的布局
    public View createMoreBuild() {
        // Builds a card with no title and no createOKAndCancle bar. It holds three stacked,
        // fixed-width boxes for save, save-as and cancel, wrapped in an inner vertical layout with
        // a 15-unit top margin.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, DisplayUtil.dp2px(context, 15), 0, 0);
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 保存
        LinearLayout positiveLine = new LinearLayout(context);
        positiveLine.setOrientation(LinearLayout.VERTICAL);
        positiveLine.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dp2px(context, 150), -2));
        positiveLine.setBackgroundResource(getResourceId("printer_shape_radius_gray_three", "drawable"));
        positiveLine.setGravity(Gravity.CENTER_HORIZONTAL);
        positiveLine.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        TextView positiveView = new TextView(context);
        positiveView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        positiveView.setText("保存");
        positiveView.setTextSize(20);
        positiveView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        positiveLine.setTag("positive");
        positiveLine.addView(positiveView);
        // 另存
        LinearLayout negativeLine = new LinearLayout(context);
        negativeLine.setOrientation(LinearLayout.VERTICAL);
        negativeLine.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dp2px(context, 150), -2));
        negativeLine.setBackgroundResource(getResourceId("printer_shape_radius_gray_three", "drawable"));
        negativeLine.setGravity(Gravity.CENTER_HORIZONTAL);
        negativeLine.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // Reads back the params set two lines above and casts them. The cast holds only because a
        // LinearLayout.LayoutParams was assigned there; without that assignment getLayoutParams
        // would return null and the next line would throw. The added top margin separates this box
        // from the save box above it.
        LinearLayout.LayoutParams negativeLineParams = (LinearLayout.LayoutParams) negativeLine.getLayoutParams();
        negativeLineParams.topMargin = DisplayUtil.dp2px(context, 10);
        negativeLine.setLayoutParams(negativeLineParams);
        TextView negativeView = new TextView(context);
        LinearLayout.LayoutParams negativeViewParams = new LinearLayout.LayoutParams(-2, -2);
        negativeViewParams.setMargins(DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10), 0);
        negativeView.setLayoutParams(negativeViewParams);
        negativeView.setText("另存为");
        negativeView.setTextSize(20);
        negativeView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        // The save-as box gets the tag "other", so callers can tell it apart from "positive"
        // (save) and "negative" (cancel).
        negativeLine.setTag("other");
        negativeLine.addView(negativeView);
        // 取消
        LinearLayout cancleLine = new LinearLayout(context);
        cancleLine.setOrientation(LinearLayout.VERTICAL);
        cancleLine.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dp2px(context, 150), -2));
        cancleLine.setBackgroundResource(getResourceId("printer_shape_radius_gray_three", "drawable"));
        cancleLine.setGravity(Gravity.CENTER_HORIZONTAL);
        cancleLine.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // The cancel box gets both a top and a bottom margin, which keeps it apart from save-as
        // and leaves space above the card's bottom padding.
        LinearLayout.LayoutParams cancleLineParams = (LinearLayout.LayoutParams) cancleLine.getLayoutParams();
        cancleLineParams.topMargin = DisplayUtil.dp2px(context, 10);
        cancleLineParams.bottomMargin = DisplayUtil.dp2px(context, 10);
        cancleLine.setLayoutParams(cancleLineParams);
        TextView cancleView = new TextView(context);
        LinearLayout.LayoutParams cancleViewParams = new LinearLayout.LayoutParams(-2, -2);
        cancleViewParams.setMargins(DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10), 0);
        cancleView.setLayoutParams(cancleViewParams);
        cancleView.setText("取消");
        cancleView.setTextSize(20);
        cancleView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        // Cancel is tagged "negative", the same key createOKAndCancle uses for its cancel text. A
        // lookup of "negative" therefore finds the dismiss control in this card and in the
        // standard dialogs alike.
        cancleLine.setTag("negative");
        cancleLine.addView(cancleView);
        // The addView order sets the top-to-bottom order: save, then save-as, then cancel.
        layout.addView(positiveLine);
        layout.addView(negativeLine);
        layout.addView(cancleLine);
        linearLayout.addView(layout);
        return linearLayout;
    }

    // 保存的布局
    public View createSaveBuild(String title, String[] papers, String[] printers) {
        // Builds the save-template card: caller-supplied title, a name field, two radio groups
        // filled from the given arrays, and the confirm/cancel bar.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText(title);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // 名称
        View nameView = createSingleEdit("模板名称", "modelName");
        linearLayout.addView(nameView);
        // 纸张
        RadiosWidget paperrw = new RadiosWidget(context, "纸张类型", papers, "papers");
        LinearLayout.LayoutParams paperParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        paperrw.setLayoutParams(paperParams);
        linearLayout.addView(paperrw);
        // 模板
        RadiosWidget printerrw = new RadiosWidget(context, "模板类型", printers, "printers");
        LinearLayout.LayoutParams printerParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        printerrw.setLayoutParams(printerParams);
        linearLayout.addView(printerrw);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    // 创建件数布局
    public View createQtyBuild() {
        // Builds the quantity card: a fixed title, one field tagged "qtyName" and the
        // confirm/cancel bar. The field takes any text, because createSingleEdit sets no input
        // type.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText("件数");
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // 件数
        View qtyView = createSingleEdit("件数", "qtyName");
        linearLayout.addView(qtyView);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    /**
     * Builds a general single-field dialog. The title appears twice: once as the heading and once
     * as the row label, with ":" appended. Example: createBaseEditBuild("备注", "note") gives the
     * heading "备注" and the row "备注:", and the entry is read with getEditValue(card, "note").
     */
    public View createBaseEditBuild(String title, String tag) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText(title);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // 编辑框
        View editView = createSingleEdit(title, tag);
        linearLayout.addView(editView);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    /**
     * Builds a message dialog: title, a gray message line and the confirm/cancel bar. The message
     * view has no tag or id, so its text is fixed when the card is built unless a caller walks the
     * tree to reach it.
     */
    public View createShipBuild(String title, String message) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText(title);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // 内容
        TextView shipView = new TextView(context);
        // A 10-unit margin above and below sets the message apart from the title and the buttons.
        // The message uses size 18, larger than the 16 title.
        LinearLayout.LayoutParams shopParams = new LinearLayout.LayoutParams(-2, -2);
        shopParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10));
        shipView.setTextSize(18);
        shipView.setText(message);
        shipView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        shipView.setGravity(Gravity.CENTER);
        shipView.setLayoutParams(shopParams);
        linearLayout.addView(shipView);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    // 创建文本布局
    public View createTextBuild(String label, String[] radioTypeValue, String[] radioSizeValue, String[] radioBoldValue) {
        // Builds the text dialog as nested layouts. The card holds a title, a RelativeLayout
        // tagged "RelParent", and a bottom bar. The RelativeLayout wraps a vertical LinearLayout
        // holding the text row, the type, size and bold groups, and the two offset rows. The bar
        // comes from createTextBottom, not createOKAndCancle, so it adds a "left" switch beside
        // "positive" and "negative".
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText(label);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // The tagged RelativeLayout has exactly one child here, the vertical form. Its tag lets
        // callers find the form's container by key within the returned card.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        relativeLayout.setTag("RelParent");
        linearLayout.addView(relativeLayout);
        // 二级布局
        LinearLayout labelLinear = new LinearLayout(context);
        labelLinear.setOrientation(LinearLayout.VERTICAL);
        labelLinear.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        relativeLayout.addView(labelLinear);
        // 文本行
        RelativeLayout labelLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        labelParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        labelLayout.setLayoutParams(labelParams);
        labelLayout.setId(R.id.sdk_lineParent);
        labelLinear.addView(labelLayout);
        // 标题
        TextView labelNameView = new TextView(context);
        // The label is pinned to the row's left edge and centred vertically. Its id sdk_title is
        // what the edit's RIGHT_OF rule points at.
        RelativeLayout.LayoutParams titleParms = new RelativeLayout.LayoutParams(-2, -2);
        titleParms.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        labelNameView.setLayoutParams(titleParms);
        labelNameView.setText("文本:");
        labelNameView.setTextSize(15);
        labelNameView.setId(R.id.sdk_title);
        labelNameView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        labelLayout.addView(labelNameView);
        // 编辑
        EditText labelNameEdit = new EditText(context);
        // The edit fills the space between the label and the dropdown arrow. RelativeLayout
        // resolves RIGHT_OF and LEFT_OF against sibling ids when it lays out, so the arrow can be
        // added after the edit. The rules only look among children of this same RelativeLayout, so
        // reusing sdk_title in other rows does not confuse them.
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(-1, -1);
        editParams.addRule(RelativeLayout.RIGHT_OF, R.id.sdk_title);
        editParams.addRule(RelativeLayout.LEFT_OF, R.id.sdk_arrow);
        editParams.addRule(RelativeLayout.CENTER_VERTICAL);
        editParams.setMargins(10, 0, 0, 0);
        labelNameEdit.setTextSize(15);
        labelNameEdit.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        labelNameEdit.setLayoutParams(editParams);
        // The tag "edit" is the lookup key for the typed text. The color background replaces the
        // EditText's own underline, and the 1-pixel view below draws the row's line instead.
        labelNameEdit.setTag("edit");
        labelNameEdit.setId(R.id.sdk_edit);
        labelNameEdit.setHint("请输入文本");
        labelNameEdit.setGravity(Gravity.CENTER_VERTICAL);
        labelNameEdit.setPadding(0, 0, 0, 0);
        labelNameEdit.setBackgroundResource(getResourceId("sdk_printer_transfer", "color"));
        labelLayout.addView(labelNameEdit);
        // 底滑线
        View labelbottomView = new View(context);
        // Height 1 here is one raw pixel, not passed through dp2px, aligned to the row's bottom
        // edge under the label, edit and arrow.
        RelativeLayout.LayoutParams bottomParmas = new RelativeLayout.LayoutParams(-1, 1);
        bottomParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelbottomView.setBackgroundResource(R.color.sdk_printer_orange_dark);
        labelbottomView.setLayoutParams(bottomParmas);
        labelLayout.addView(labelbottomView);
        // 下拉框
        ImageView labelImg = new ImageView(context);
        // A fixed square box for the dropdown icon, pinned right and centred vertically. Its
        // padding on every side shrinks the area the icon is drawn in.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 30), DisplayUtil.dp2px(context, 30));
        labelImg.setPadding(DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5));
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imgParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        labelImg.setLayoutParams(imgParams);
        labelImg.setImageResource(getResourceId("update_printer_dropdown", "drawable"));
        labelImg.setId(R.id.sdk_arrow);
        labelLayout.addView(labelImg);
        // 类型
        RadiosWidget labelTypeRadio = new RadiosWidget(context, "类型", radioTypeValue, "types");
        LinearLayout.LayoutParams typeParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        labelTypeRadio.setId(R.id.sdk_type);
        labelTypeRadio.setLayoutParams(typeParams);
        labelLinear.addView(labelTypeRadio);
        // 大小
        RadiosWidget labelSizeRadio = new RadiosWidget(context, "大小", radioSizeValue, "sizes");
        LinearLayout.LayoutParams sizeParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        labelSizeRadio.setId(R.id.sdk_size);
        labelSizeRadio.setLayoutParams(sizeParams);
        labelLinear.addView(labelSizeRadio);
        // 粗体
        RadiosWidget labelBoldRadio = new RadiosWidget(context, "粗体", radioBoldValue, "bolds");
        LinearLayout.LayoutParams boldParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        labelBoldRadio.setId(R.id.sdk_bold);
        labelBoldRadio.setLayoutParams(boldParams);
        labelLinear.addView(labelBoldRadio);
        // 横向
        View horiView = createSingleRelEdit("横向偏移量", "coordinateX", "");
        LinearLayout.LayoutParams horiParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        horiView.setId(R.id.sdk_hrcust);
        horiView.setLayoutParams(horiParams);
        labelLinear.addView(horiView);
        // 纵向
        View verView = createSingleRelEdit("纵向偏移量", "coordinateY", "");
        LinearLayout.LayoutParams verParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        verView.setId(R.id.sdk_vecust);
        verView.setLayoutParams(verParams);
        labelLinear.addView(verView);
        // 底布局
        View bottomView = createTextBottom();
        linearLayout.addView(bottomView);
        return linearLayout;
    }

    // 创建文本域布局
    public View createTextAreBuild(String label, String[] radioSizeValue, String[] radioBoldValue) {
        // Builds the text-area dialog. It has the same nested "RelParent" layout as the text
        // dialog, but the single-line row is replaced by a dp2px(100) high multi-line box, there
        // is no type group, and the ordinary confirm/cancel bar is used.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText(label);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        relativeLayout.setTag("RelParent");
        linearLayout.addView(relativeLayout);
        // 二级布局
        LinearLayout labelLinear = new LinearLayout(context);
        labelLinear.setOrientation(LinearLayout.VERTICAL);
        labelLinear.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        relativeLayout.addView(labelLinear);
        // 文本域
        RelativeLayout labelLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 100));
        labelParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        labelLayout.setLayoutParams(labelParams);
        labelLayout.setId(R.id.sdk_lineParent);
        labelLinear.addView(labelLayout);
        // 编辑
        EditText labelNameEdit = new EditText(context);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(-1, -1);
        editParams.addRule(RelativeLayout.CENTER_VERTICAL);
        editParams.setMargins(10, 0, 0, 0);
        labelNameEdit.setTextSize(15);
        labelNameEdit.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        labelNameEdit.setLayoutParams(editParams);
        labelNameEdit.setTag("edit");
        labelNameEdit.setId(R.id.sdk_edit);
        labelNameEdit.setHint("请输入文本");
        // The multi-line input type, setSingleLine(false) and setHorizontallyScrolling(false)
        // together make long text wrap onto new lines instead of scrolling sideways. Gravity TOP
        // starts the first line at the top of the 100-high box, not centred in it.
        labelNameEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE); // 多行输入
        labelNameEdit.setGravity(Gravity.TOP);
        labelNameEdit.setSingleLine(false);
        labelNameEdit.setHorizontallyScrolling(false);
        labelNameEdit.setPadding(0, 0, 0, 0);
        labelNameEdit.setBackgroundResource(getResourceId("sdk_printer_transfer", "color"));
        labelLayout.addView(labelNameEdit);
        // 边框样式
        labelLayout.setBackgroundResource(getResourceId("update_shape_stroke_orange", "drawable"));
        // 大小
        RadiosWidget labelWidthRadio = new RadiosWidget(context, "大小", radioSizeValue, "sizes");
        // The size group uses the tag "sizes" and the id sdk_size, and the bold group below uses
        // "bolds" and sdk_bold, the same keys as in the text dialog. Code that reads size and
        // boldness can therefore serve both dialogs.
        LinearLayout.LayoutParams widthParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        labelWidthRadio.setId(R.id.sdk_size);
        labelWidthRadio.setLayoutParams(widthParams);
        labelLinear.addView(labelWidthRadio);
        // 粗体
        RadiosWidget labelBoldRadio = new RadiosWidget(context, "粗体", radioBoldValue, "bolds");
        LinearLayout.LayoutParams boldParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        labelBoldRadio.setId(R.id.sdk_bold);
        labelBoldRadio.setLayoutParams(boldParams);
        labelLinear.addView(labelBoldRadio);
        // 横向
        View horiView = createSingleRelEdit("横向偏移量", "coordinateX", "");
        LinearLayout.LayoutParams horiParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        horiView.setId(R.id.sdk_hrcust);
        horiView.setLayoutParams(horiParams);
        labelLinear.addView(horiView);
        // 纵向
        View verView = createSingleRelEdit("纵向偏移量", "coordinateY", "");
        LinearLayout.LayoutParams verParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        verView.setId(R.id.sdk_vecust);
        verView.setLayoutParams(verParams);
        labelLinear.addView(verView);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        // This card ends with createOKAndCancle, so unlike the text dialog it has no "left" switch
        // button.
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }


    // 创建二维码布局
    public View createQrBuild(String[] radioValue, String[] fields) {
        // Builds the QR code card with a fixed title. A size group tagged "types" and a field
        // group tagged "fields" are filled from the two arrays. Two offset rows with the mm unit
        // and the confirm/cancel bar follow.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText("二维码");
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // 大小
        RadiosWidget linear = new RadiosWidget(context, "大小", radioValue, "types");
        linear.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40)));
        linearLayout.addView(linear);
        // 字段
        RadiosWidget fieldsRadio = new RadiosWidget(context, "字段", fields, "fields");
        fieldsRadio.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40)));
        linearLayout.addView(fieldsRadio);
        // 横向偏移
        View coordinateXView = createSingleLineEdit("横向偏移量", "coordinateX", "");
        linearLayout.addView(coordinateXView);
        // 纵向偏移
        View coordinateYView = createSingleLineEdit("纵向偏移量", "coordinateY", "");
        linearLayout.addView(coordinateYView);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    // 创建一维码布局
    public View createOdBuild(String[] radioTypeValue, String[] dirValue, String[] startValue) {
        // Builds the one-dimensional code card. Its layout follows the text dialog, with a
        // "RelParent" wrapper around a vertical form, but the first row shows a chosen field
        // instead of accepting typed text.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText("一维码");
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        relativeLayout.setTag("RelParent");
        linearLayout.addView(relativeLayout);
        // 二级布局
        LinearLayout labelLinear = new LinearLayout(context);
        labelLinear.setOrientation(LinearLayout.VERTICAL);
        labelLinear.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
        relativeLayout.addView(labelLinear);
        // 字段行
        RelativeLayout labelLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        labelParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        labelLayout.setLayoutParams(labelParams);
        labelLayout.setId(R.id.sdk_lineParent);
        labelLinear.addView(labelLayout);
        // 标题
        TextView labelNameView = new TextView(context);
        RelativeLayout.LayoutParams titleParms = new RelativeLayout.LayoutParams(-2, -2);
        titleParms.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        labelNameView.setLayoutParams(titleParms);
        labelNameView.setText("文本:");
        labelNameView.setTextSize(15);
        labelNameView.setId(R.id.sdk_title);
        labelNameView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        labelLayout.addView(labelNameView);
        // 字段显示
        TextView labelNameEdit = new TextView(context);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(-1, -1);
        editParams.addRule(RelativeLayout.RIGHT_OF, R.id.sdk_title);
        editParams.addRule(RelativeLayout.LEFT_OF, R.id.sdk_arrow);
        editParams.addRule(RelativeLayout.CENTER_VERTICAL);
        editParams.setMargins(10, 0, 0, 0);
        labelNameEdit.setTextSize(15);
        labelNameEdit.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        labelNameEdit.setLayoutParams(editParams);
        labelNameEdit.setTag("edit");
        labelNameEdit.setId(R.id.sdk_edit);
        labelNameEdit.setText("请选择字段");
        labelNameEdit.setGravity(Gravity.CENTER_VERTICAL);
        labelNameEdit.setPadding(0, 0, 0, 0);
        labelNameEdit.setBackgroundResource(getResourceId("sdk_printer_transfer", "color"));
        labelLayout.addView(labelNameEdit);
        // 底滑线
        View labelbottomView = new View(context);
        RelativeLayout.LayoutParams bottomParmas = new RelativeLayout.LayoutParams(-1, 1);
        bottomParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelbottomView.setBackgroundResource(R.color.sdk_printer_orange_dark);
        labelbottomView.setLayoutParams(bottomParmas);
        labelLayout.addView(labelbottomView);
        // 下拉框
        ImageView labelImg = new ImageView(context);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 30), DisplayUtil.dp2px(context, 30));
        labelImg.setPadding(DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5));
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imgParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        labelImg.setLayoutParams(imgParams);
        labelImg.setImageResource(getResourceId("update_printer_dropdown", "drawable"));
        labelImg.setId(R.id.sdk_arrow);
        labelLayout.addView(labelImg);
        // 大小
        RadiosWidget labelTypeRadio = new RadiosWidget(context, "大小", radioTypeValue, "types");
        LinearLayout.LayoutParams typeParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        labelTypeRadio.setLayoutParams(typeParams);
        labelLinear.addView(labelTypeRadio);
        // 方向
        RadiosWidget labelDirRadio = new RadiosWidget(context, "方向", dirValue, "directions");
        LinearLayout.LayoutParams dirParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        labelDirRadio.setLayoutParams(dirParams);
        labelLinear.addView(labelDirRadio);
        // 起点（隐藏）
        RadiosWidget startRadio = new RadiosWidget(context, "起点", startValue, "startpoint");
        LinearLayout.LayoutParams startParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        startRadio.setLayoutParams(startParams);
        labelLinear.addView(startRadio);
        // Hidden after it is added. GONE takes up no space in the LinearLayout, but the view stays
        // in the tree, so a lookup of "startpoint" still finds it and its selection can still be
        // read or set.
        startRadio.setVisibility(View.GONE);
        // 横向偏移
        View coordinateXView = createSingleLineEdit("横向偏移量", "coordinateX", "");
        // These offset rows come from createSingleLineEdit, whose LinearLayout params already fit
        // this LinearLayout parent, so no replacement params are needed here.
        labelLinear.addView(coordinateXView);
        // 纵向偏移
        View coordinateYView = createSingleLineEdit("纵向偏移量", "coordinateY", "");
        labelLinear.addView(coordinateYView);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        // The bar goes on the outer card, after the "RelParent" block, not inside the hidden-row
        // form.
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    // 创建文本域字段
    public View createTextItem() {
        // Builds a small row: a fixed dp2px(30) height, a centred text tagged "text", and a thin
        // orange line along the bottom. Plain ViewGroup.LayoutParams carry only width and height,
        // with no margins.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, DisplayUtil.dp2px(context, 30)));
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setText("文本:");
        textView.setTextSize(12);
        textView.setTag("text");
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        relativeLayout.addView(textView);
        // 线条
        View lineView = new View(context);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(-1, 1);
        // The one-pixel line is inset 10 units on the left and right and pinned to the bottom, so
        // it does not run to the row's edges.
        lineParams.setMargins(DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10), 0);
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineView.setBackgroundResource(R.color.sdk_printer_orange_dark);
        lineView.setLayoutParams(lineParams);
        relativeLayout.addView(lineView);
        return relativeLayout;
    }

    // 创建带单位的单行编辑布局
    public View createSingleLineEdit(String label, String nameTag, String hint) {
        // 布局
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Shared row builder: label, edit, a 1-pixel line and a "(单位:mm)" unit on the right. The
        // row's params are LinearLayout params with a 10-unit top margin, so it is meant for a
        // LinearLayout parent; other parents would convert them.
        LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        relParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        relativeLayout.setLayoutParams(relParams);
        // 标题
        TextView titleView = new TextView(context);
        RelativeLayout.LayoutParams titleParms = new RelativeLayout.LayoutParams(-2, -2);
        titleParms.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleView.setLayoutParams(titleParms);
        // A half-width colon is appended, so "横向偏移量" becomes "横向偏移量:". onCreateSingleEdit appends
        // a full-width "：" instead.
        titleView.setText(label + ":");
        titleView.setTextSize(15);
        titleView.setId(R.id.sdk_title);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        relativeLayout.addView(titleView);
        // 编辑
        EditText labelNameEdit = new EditText(context);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(-1, -1);
        // The edit stretches between the label on the left and the unit text on the right. The
        // unit is added after the edit, which works because the LEFT_OF rule is resolved at layout
        // time against the sibling with id sdk_unit.
        editParams.addRule(RelativeLayout.RIGHT_OF, R.id.sdk_title);
        editParams.addRule(RelativeLayout.LEFT_OF, R.id.sdk_unit);
        editParams.addRule(RelativeLayout.CENTER_VERTICAL);
        editParams.setMargins(10, 0, 0, 0);
        labelNameEdit.setTextSize(15);
        labelNameEdit.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        labelNameEdit.setLayoutParams(editParams);
        // nameTag is the caller's key for this field. Every row from this helper gives its edit
        // the same id sdk_edit, so findViewById on a whole card returns only the first row's edit.
        // Reaching a particular row's field has to go through the tag.
        labelNameEdit.setTag(nameTag);
        labelNameEdit.setId(R.id.sdk_edit);
        labelNameEdit.setHint(hint);
        labelNameEdit.setGravity(Gravity.CENTER_VERTICAL);
        labelNameEdit.setPadding(0, 0, 0, 0);
        // The color background replaces the EditText's default background, so the visible
        // underline is the separate 1-pixel orange view added next.
        labelNameEdit.setBackgroundResource(getResourceId("sdk_printer_transfer", "color"));
        relativeLayout.addView(labelNameEdit);
        // 底滑线
        View labelbottomView = new View(context);
        RelativeLayout.LayoutParams bottomParmas = new RelativeLayout.LayoutParams(-1, 1);
        bottomParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelbottomView.setBackgroundResource(R.color.sdk_printer_orange_dark);
        labelbottomView.setLayoutParams(bottomParmas);
        relativeLayout.addView(labelbottomView);
        // 单位
        TextView unitView = new TextView(context);
        RelativeLayout.LayoutParams unitParms = new RelativeLayout.LayoutParams(-2, -2);
        unitParms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        unitParms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        unitView.setLayoutParams(unitParms);
        // The unit text is fixed, so every row built here, offsets included, shows the same mm
        // suffix whatever the label.
        unitView.setText("(单位:mm)");
        unitView.setTextSize(12);
        unitView.setId(R.id.sdk_unit);
        unitView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        relativeLayout.addView(unitView);
        return relativeLayout;
    }

    // 创建橙色底线的编辑布局
    public View createSingleOrangeEdit(String label, String tag) {
        // 布局
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Same row shape as createSingleLineEdit, but with no unit text and no hint.
        // onCreateEditNetPrinterModel builds its "address" and "port" fields with it.
        LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        relParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        relativeLayout.setLayoutParams(relParams);
        // 标题
        TextView titleView = new TextView(context);
        RelativeLayout.LayoutParams titleParms = new RelativeLayout.LayoutParams(-2, -2);
        titleParms.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleView.setLayoutParams(titleParms);
        titleView.setText(label + ":");
        titleView.setTextSize(15);
        titleView.setId(R.id.sdk_title);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        relativeLayout.addView(titleView);
        // 编辑
        EditText labelNameEdit = new EditText(context);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(-1, -1);
        editParams.addRule(RelativeLayout.RIGHT_OF, R.id.sdk_title);
        editParams.addRule(RelativeLayout.LEFT_OF, R.id.sdk_unit);
        editParams.addRule(RelativeLayout.CENTER_VERTICAL);
        editParams.setMargins(10, 0, 0, 0);
        labelNameEdit.setTextSize(15);
        labelNameEdit.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        labelNameEdit.setLayoutParams(editParams);
        labelNameEdit.setTag(tag);
        labelNameEdit.setId(R.id.sdk_edit);
        labelNameEdit.setGravity(Gravity.CENTER_VERTICAL);
        labelNameEdit.setPadding(0, 0, 0, 0);
        labelNameEdit.setBackgroundResource(getResourceId("sdk_printer_transfer", "color"));
        relativeLayout.addView(labelNameEdit);
        // 底滑线
        View labelbottomView = new View(context);
        RelativeLayout.LayoutParams bottomParmas = new RelativeLayout.LayoutParams(-1, 1);
        bottomParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelbottomView.setBackgroundResource(R.color.sdk_printer_orange_dark);
        labelbottomView.setLayoutParams(bottomParmas);
        relativeLayout.addView(labelbottomView);
        return relativeLayout;
    }

    // 创建放在RelativeLayout中的带单位编辑布局
    public View createSingleRelEdit(String label, String tag, String hint) {
        // 布局
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Differs from createSingleLineEdit only in its outer params: RelativeLayout params, with
        // no top margin. createTextBuild and createTextAreBuild replace these params with
        // LinearLayout ones before adding the row to their forms.
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40)));
        // 标题
        TextView titleView = new TextView(context);
        RelativeLayout.LayoutParams titleParms = new RelativeLayout.LayoutParams(-2, -2);
        titleParms.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleView.setLayoutParams(titleParms);
        titleView.setText(label + ":");
        titleView.setTextSize(15);
        titleView.setId(R.id.sdk_title);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        relativeLayout.addView(titleView);
        // 编辑
        EditText labelNameEdit = new EditText(context);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(-1, -1);
        editParams.addRule(RelativeLayout.RIGHT_OF, R.id.sdk_title);
        editParams.addRule(RelativeLayout.LEFT_OF, R.id.sdk_unit);
        editParams.addRule(RelativeLayout.CENTER_VERTICAL);
        editParams.setMargins(10, 0, 0, 0);
        labelNameEdit.setTextSize(15);
        labelNameEdit.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        labelNameEdit.setLayoutParams(editParams);
        labelNameEdit.setTag(tag);
        labelNameEdit.setId(R.id.sdk_edit);
        labelNameEdit.setHint(hint);
        labelNameEdit.setGravity(Gravity.CENTER_VERTICAL);
        labelNameEdit.setPadding(0, 0, 0, 0);
        labelNameEdit.setBackgroundResource(getResourceId("sdk_printer_transfer", "color"));
        relativeLayout.addView(labelNameEdit);
        // 底滑线
        View labelbottomView = new View(context);
        RelativeLayout.LayoutParams bottomParmas = new RelativeLayout.LayoutParams(-1, 1);
        bottomParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelbottomView.setBackgroundResource(R.color.sdk_printer_orange_dark);
        labelbottomView.setLayoutParams(bottomParmas);
        relativeLayout.addView(labelbottomView);
        // 单位
        TextView unitView = new TextView(context);
        RelativeLayout.LayoutParams unitParms = new RelativeLayout.LayoutParams(-2, -2);
        unitParms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        unitParms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        unitView.setLayoutParams(unitParms);
        unitView.setText("(单位:mm)");
        unitView.setTextSize(12);
        unitView.setId(R.id.sdk_unit);
        unitView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        relativeLayout.addView(unitView);
        return relativeLayout;
    }

    // 创建编辑框
    public View createSingleEdit(String label, String tag) {
        // 布局
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Row with a label, an edit and a 1-pixel line, but no unit and no hint. The name,
        // quantity and generic edit dialogs use it. The edit has no input type, so any text is
        // accepted.
        LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40));
        relParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        relativeLayout.setLayoutParams(relParams);
        // 标题
        TextView nameTitleView = new TextView(context);
        RelativeLayout.LayoutParams nameTitleParms = new RelativeLayout.LayoutParams(-2, -2);
        nameTitleParms.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        nameTitleParms.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        nameTitleView.setLayoutParams(nameTitleParms);
        nameTitleView.setText(label + ":");
        nameTitleView.setTextSize(15);
        nameTitleView.setId(R.id.sdk_title);
        nameTitleView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        relativeLayout.addView(nameTitleView);
        // 编辑
        EditText labelNameEdit = new EditText(context);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(-1, -1);
        editParams.addRule(RelativeLayout.RIGHT_OF, R.id.sdk_title);
        editParams.addRule(RelativeLayout.LEFT_OF, R.id.sdk_unit);
        editParams.addRule(RelativeLayout.CENTER_VERTICAL);
        editParams.setMargins(10, 0, 0, 0);
        labelNameEdit.setTextSize(15);
        labelNameEdit.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        labelNameEdit.setLayoutParams(editParams);
        labelNameEdit.setTag(tag);
        labelNameEdit.setId(R.id.sdk_edit);
        labelNameEdit.setGravity(Gravity.CENTER_VERTICAL);
        labelNameEdit.setPadding(0, 0, 0, 0);
        labelNameEdit.setBackgroundResource(getResourceId("sdk_printer_transfer", "color"));
        relativeLayout.addView(labelNameEdit);
        // 底滑线
        View labelbottomView = new View(context);
        RelativeLayout.LayoutParams bottomParmas = new RelativeLayout.LayoutParams(-1, 1);
        bottomParmas.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelbottomView.setBackgroundResource(R.color.sdk_printer_orange_dark);
        labelbottomView.setLayoutParams(bottomParmas);
        relativeLayout.addView(labelbottomView);
        return relativeLayout;
    }

    // 创建蓝牙扫描布局
    public View createBlueToothScan() {
        // Builds the Bluetooth scan view: a list tagged "listView" and a hidden loading row tagged
        // "load", in a bare vertical layout with no card background, padding or buttons.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // 添加ListView
        ListView listView = new ListView(context);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(listParams);
        // Divider height 0 removes the gap drawn between list items, so the rows sit flush against
        // each other.
        listView.setDividerHeight(0);
        listView.setTag("listView");
        linearLayout.addView(listView);
        // 加载方框
        LinearLayout loadLayout = new LinearLayout(context);
        loadLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 40)));
        loadLayout.setOrientation(LinearLayout.HORIZONTAL);
        loadLayout.setGravity(Gravity.CENTER);
        loadLayout.setTag("load");
        linearLayout.addView(loadLayout);
        // 添加进度条
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dp2px(context, 15), DisplayUtil.dp2px(context, 15)));
        loadLayout.addView(progressBar);
        // 添加进度条text值
        TextView loadTextView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(DisplayUtil.dp2px(context, 5), 0, 0, 0);
        loadTextView.setLayoutParams(layoutParams);
        loadTextView.setText("正在扫描...");
        loadTextView.setTextSize(14);
        loadTextView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        loadLayout.addView(loadTextView);
        // The loading row starts GONE. It stays hidden and takes no space until code that finds it
        // by "load" changes its visibility.
        loadLayout.setVisibility(View.GONE);
        return linearLayout;
    }

    // 创建选择列表
    public View createList(String label) {
        // Builds a titled list card. Its list uses the same "listView" tag as the scan view, and
        // the confirm/cancel bar sits under it. The list has no adapter here, so it stays empty
        // until a caller sets one.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText(label);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // 添加ListView
        ListView listView = new ListView(context);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(listParams);
        listView.setDividerHeight(0);
        listView.setTag("listView");
        linearLayout.addView(listView);
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    // 创建带标题的基础布局
    public View createBaseBuild(String label, View tempateView) {
        // Wraps any caller-supplied view in a titled card with the confirm/cancel bar. The wrapped
        // view is added full width at its own height. When tempateView is null it is skipped, and
        // the card holds only the title and the bar.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText(label);
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        // 加载属性布局
        if (tempateView != null)
            linearLayout.addView(tempateView, new LinearLayout.LayoutParams(-1, -2));
        // 确定与取消
        View oKAndCancle = createOKAndCancle();
        linearLayout.addView(oKAndCancle);
        return linearLayout;
    }

    // 创建确定或取消布局
    public View createOKAndCancle() {
        // Builds the confirm/cancel bar: a full-width row with a 15-unit top margin and right
        // gravity. Both items hug the right edge, "positive" first, then "negative" with 10 units
        // of margin on each side, which also leaves a 10-unit gap after it at the right edge. Both
        // are plain TextViews, so callers reach them with getTextView.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, DisplayUtil.dp2px(context, 15), 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.RIGHT);
        // 确定
        TextView positiveView = new TextView(context);
        positiveView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        positiveView.setText("确定");
        positiveView.setTextSize(16);
        positiveView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        positiveView.setTag("positive");
        linearLayout.addView(positiveView);
        // 取消
        TextView negativeView = new TextView(context);
        LinearLayout.LayoutParams negativeLayout = new LinearLayout.LayoutParams(-2, -2);
        negativeLayout.setMargins(DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10), 0);
        negativeView.setLayoutParams(negativeLayout);
        negativeView.setText("取消");
        negativeView.setTextSize(16);
        negativeView.setTag("negative");
        negativeView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        linearLayout.addView(negativeView);
        return linearLayout;
    }

    // 文本布局的底部按钮
    public View createTextBottom() {
        // Builds the text dialog's bottom bar: a "left" switch button, a stretching spacer, then
        // "positive" and "negative" styled exactly as in createOKAndCancle. The switch has an
        // orange drawable background with white text, so it looks like a filled button.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(0, DisplayUtil.dp2px(context, 15), 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.RIGHT);
        // 文本域切换
        TextView labelView = new TextView(context);
        LinearLayout.LayoutParams labelLayout = new LinearLayout.LayoutParams(-2, -2);
        labelView.setLayoutParams(labelLayout);
        labelView.setText("切换文本域");
        labelView.setTextSize(16);
        labelView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_white));
        labelView.setTag("left");
        labelView.setBackgroundResource(getResourceId("update_printer_orange", "drawable"));
        // A horizontal padding of 10 raw pixels, not passed through dp2px, keeps the label off the
        // edges of the orange background.
        labelView.setPadding(10, 0, 10, 0);
        linearLayout.addView(labelView);
        // 占位
        View lineView = new View(context);
        // Weight 1 lets the spacer take up the width left over after the other three items. That
        // pushes the switch to the left edge and the two actions to the right.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-1, -1);
        lineParams.weight = 1;
        lineView.setLayoutParams(lineParams);
        linearLayout.addView(lineView);
        // 确定
        TextView positiveView = new TextView(context);
        positiveView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        positiveView.setText("确定");
        positiveView.setTextSize(16);
        positiveView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        positiveView.setTag("positive");
        linearLayout.addView(positiveView);
        // 取消
        TextView negativeView = new TextView(context);
        LinearLayout.LayoutParams negativeLayout = new LinearLayout.LayoutParams(-2, -2);
        negativeLayout.setMargins(DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10), 0);
        negativeView.setLayoutParams(negativeLayout);
        negativeView.setText("取消");
        negativeView.setTextSize(16);
        negativeView.setTag("negative");
        negativeView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        linearLayout.addView(negativeView);
        return linearLayout;
    }

    // 创建标签/收货凭证打印布局
    public View onCreatePinterDoubleParent(String ftidString, boolean isLabel, boolean isReceiver, boolean isAllViews) {
        // Builds the print panel from three flags. If all are false it shows only the no-printer
        // notice. Otherwise it shows the waybill row, printer rows, quantity rows and the print
        // buttons. Example: isLabel true, the others false, gives the waybill, the label-printer
        // row, the start/end quantity row and the buttons. isAllViews alone gives the waybill, the
        // combined printer row, both quantity sections and the buttons.
        LinearLayout linerParent = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        linerParent.setPadding(DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        linerParent.setLayoutParams(layoutParams);
        linerParent.setOrientation(LinearLayout.VERTICAL);
        // 无打印机提示
        TextView nullView = new TextView(context);
        // Full width and height with centred text, so when it is the only child the notice sits in
        // the middle of the panel.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(-1, -1);
        nullView.setText("无标签/收货凭证打印机\n请在打印设置中添加...");
        nullView.setTextSize(16);
        nullView.setGravity(Gravity.CENTER);
        nullView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        nullView.setLayoutParams(layout);
        if (!isLabel && !isReceiver && !isAllViews) {
            linerParent.addView(nullView);
        } else {
            linerParent.addView(onCreatePinterFtidModel(ftidString));
            // The combined row uses the same "labelName", "labelStatus" and "labelConnect" tags as
            // the label-only row. A caller updating the label printer's status therefore uses the
            // same keys in either mode.
            if (isAllViews) {
                linerParent.addView(onCreatePinterSingleModel("标签/收货凭证打印机",
                        "labelName", "labelStatus", "labelConnect", "重 连"));
            }
            if (isLabel) {
                linerParent.addView(onCreatePinterSingleModel("标签打印机",
                        "labelName", "labelStatus", "labelConnect", "重 连"));
            }
            if (isReceiver) {
                linerParent.addView(onCreatePinterSingleModel("收货凭证打印机",
                        "receiverName", "receiverStatus", "receiverConnect", "重 连"));
            }
            // The label quantity section appears when isAllViews or isLabel is set, and the
            // receipt quantity section when isAllViews or isReceiver is set. With all three flags
            // true, each section is added once.
            if (isAllViews || isLabel) {
                linerParent.addView(onCreateEditQtyModel());
            }
            if (isAllViews || isReceiver) {
                linerParent.addView(onCreateEditReceiverQtyModel());
            }
            // 打印按钮
            linerParent.addView(onCreatePinterButton());
        }
        return linerParent;
    }

    // 创建双设备标签布局
    public View onCreatePinterDoubleDeviceParent(String ftidString) {
        // Builds the multi-device panel: waybill row, a device row with "选 择" (tags
        // "doubleDeviceName", "doubleDeviceStatus", "doubleDeviceSelect"), a template row and the
        // label quantity section. It has no print buttons. The template row is passed a null
        // label, so no heading is added above it, and its status view gets the empty-string tag.
        LinearLayout linerParent = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        linerParent.setPadding(DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        linerParent.setLayoutParams(layoutParams);
        linerParent.setOrientation(LinearLayout.VERTICAL);
        // FTID
        linerParent.addView(onCreatePinterFtidModel(ftidString));
        // 打印机
        linerParent.addView(onCreatePinterSingleModel("多设备打印",
                "doubleDeviceName", "doubleDeviceStatus", "doubleDeviceSelect", "选 择"));
        // 打印模板
        linerParent.addView(onCreatePinterSingleModel(null,
                "doubleModelName", "", "doubleModelSelect", "选 择"));
        // 标签份数区域
        linerParent.addView(onCreateEditQtyModel());
        return linerParent;
    }

    // 创建Pinter主布局
    public View onCreatePinterSingleParent(String ftidString) {
        // Builds the single-printer panel: waybill row, one printer row keyed "printerName",
        // "printerStatus" and "printerConnect", and the two print buttons. It has no quantity
        // fields.
        LinearLayout linerParent = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        linerParent.setPadding(DisplayUtil.dp2px(context, 10), 0, DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        linerParent.setLayoutParams(layoutParams);
        linerParent.setOrientation(LinearLayout.VERTICAL);
        // FTID
        linerParent.addView(onCreatePinterFtidModel(ftidString));
        // 打印机
        linerParent.addView(onCreatePinterSingleModel("标签/收货凭证打印机",
                "printerName", "printerStatus", "printerConnect", "重 连"));
        // 打印按钮
        linerParent.addView(onCreatePinterButton());
        return linerParent;
    }

    // 创建单模块布局
    public View onCreatePinterSingleModel(String labelText,
                                          String nameId, String statusId, String connectID, String connectText) {
        // Builds a printer row: an optional gray heading, then a white dp2px(45) row holding a
        // name text, a status text placed right of it, and an optional action button at the right
        // edge. The name and status start empty; callers fill them through the given tags.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        // 创建text
        LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        TextView labelView = new TextView(context);
        labelView.setTextSize(15);
        labelView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        labelView.setText(labelText);
        labelView.setLayoutParams(labelLayoutParams);
        // TextUtils.isEmpty is true for both null and "", so with either value the heading view is
        // created but never added, and the row starts right under the top margin.
        if (!TextUtils.isEmpty(labelText)) linearLayout.addView(labelView);
        // 创建RealtiveLayout
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 45));
        relativeParams.setMargins(0, DisplayUtil.dp2px(context, 5), 0, 0);
        relativeLayout.setLayoutParams(relativeParams);
        relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.sdk_printer_white));
        linearLayout.addView(relativeLayout);
        // 名称
        TextView printerNameView = new TextView(context);
        RelativeLayout.LayoutParams printParams = new RelativeLayout.LayoutParams(-2, -2);
        printParams.addRule(RelativeLayout.CENTER_VERTICAL);
        printParams.setMargins(DisplayUtil.dp2px(context, 5), 0, 0, 0);
        printerNameView.setLayoutParams(printParams);
        printerNameView.setTextSize(14);
        printerNameView.setTag(nameId);
        // The color is looked up by name when the view is built. If "updateverson_black" is
        // missing, getIdentifier returns 0 and ContextCompat.getColor throws.
        printerNameView.setTextColor(ContextCompat.getColor(context, getResourceId("updateverson_black", "color")));
        printerNameView.setId(R.id.sdk_printerName);
        relativeLayout.addView(printerNameView);
        // 状态
        TextView printerStatusView = new TextView(context);
        RelativeLayout.LayoutParams statusParam = new RelativeLayout.LayoutParams(-2, -2);
        statusParam.setMargins(DisplayUtil.dp2px(context, 5), 0, 0, 0);
        statusParam.addRule(RelativeLayout.CENTER_VERTICAL);
        // The status view is placed right after the name by the sdk_printerName id. Each printer
        // row has its own RelativeLayout, so the repeated id resolves within its own row.
        statusParam.addRule(RelativeLayout.RIGHT_OF, R.id.sdk_printerName);
        printerStatusView.setLayoutParams(statusParam);
        printerStatusView.setTextSize(14);
        printerStatusView.setTag(statusId);
        printerStatusView.setTextColor(ContextCompat.getColor(context, getResourceId("updateverson_black", "color")));
        relativeLayout.addView(printerStatusView);
        // 操作按钮
        if (connectID != null) {
            TextView reConnectButton = new TextView(context);
            // A fixed-size button, pinned to the right edge with a 10-unit right margin and
            // centred vertically. connectText supplies its caption, either "重 连" or "选 择".
            RelativeLayout.LayoutParams reconnectParams = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 50), DisplayUtil.dp2px(context, 25));
            reconnectParams.setMargins(0, 0, DisplayUtil.dp2px(context, 10), 0);
            reconnectParams.addRule(RelativeLayout.CENTER_VERTICAL);
            reconnectParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            reConnectButton.setLayoutParams(reconnectParams);
            reConnectButton.setText(connectText);
            reConnectButton.setGravity(Gravity.CENTER);
            reConnectButton.setTextSize(14);
            reConnectButton.setTag(connectID);
            reConnectButton.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_white));
            reConnectButton.setBackgroundResource(getResourceId("update_printer_orange", "drawable"));
            relativeLayout.addView(reConnectButton);
        }
        return linearLayout;
    }

    // 标签份数/区域布局
    public View onCreateEditQtyModel() {
        // Builds the label quantity section: a gray heading, then a row with "起始" and "结束" fields
        // tagged "startLabel" and "endLabel". Both are number-only fields from onCreateSingleEdit.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        // 创建text
        LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        TextView labelView = new TextView(context);
        labelView.setTextSize(15);
        labelView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        labelView.setText("标签份数/区域");
        labelView.setLayoutParams(labelLayoutParams);
        linearLayout.addView(labelView);
        // LinearLayout
        LinearLayout qtyLinearLayout = new LinearLayout(context);
        qtyLinearLayout.addView(onCreateSingleEdit("起始", "startLabel"));
        qtyLinearLayout.addView(onCreateSingleEdit("结束", "endLabel"));
        linearLayout.addView(qtyLinearLayout);
        return linearLayout;
    }

    // 收货凭证份数布局
    public View onCreateEditReceiverQtyModel() {
        // Builds the receipt quantity section: a gray heading and one number field tagged
        // "receiverQtyEdit". As the only weighted child in its row, it takes the full width.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        // 创建text
        LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        TextView labelView = new TextView(context);
        labelView.setTextSize(15);
        labelView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        labelView.setText("收货凭证份数");
        labelView.setLayoutParams(labelLayoutParams);
        linearLayout.addView(labelView);
        // LinearLayout
        LinearLayout qtyLinearLayout = new LinearLayout(context);
        qtyLinearLayout.addView(onCreateSingleEdit("份数", "receiverQtyEdit"));
        linearLayout.addView(qtyLinearLayout);
        return linearLayout;
    }

    /**
     * Builds the network printer card: title, an "IP地址" field tagged "address", a "端口" field
     * tagged "port", and the confirm/cancel bar. Both fields accept any text. Reading them with
     * getEditValue returns whatever was typed, so the caller has to check the format.
     */
    public View onCreateEditNetPrinterModel() {
        LinearLayout.LayoutParams baseParams = new LinearLayout.LayoutParams(-2, -2);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(getResourceId("update_printer_white", "drawable"));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10), DisplayUtil.dp2px(context, 10));
        // 标题
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setTextSize(16);
        textView.setText("地址/端口");
        textView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
        linearLayout.addView(createSingleOrangeEdit("IP地址", "address"));
        linearLayout.addView(createSingleOrangeEdit("端口", "port"));
        linearLayout.addView(createOKAndCancle());
        return linearLayout;
    }

    // 创建单个编辑
    public View onCreateSingleEdit(String nameString, String valueString) {
        // 布局
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Builds a number field row. Width MATCH_PARENT with weight 1 lets several of these share
        // a horizontal row equally. The fixed dp2px(45) height, 5-unit top margin and white
        // background match the printer rows above it.
        LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 45));
        relParams.weight = 1;
        relParams.setMargins(0, DisplayUtil.dp2px(context, 5), 0, 0);
        relativeLayout.setLayoutParams(relParams);
        relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.sdk_printer_white));
        // 标题
        TextView nameTitleView = new TextView(context);
        RelativeLayout.LayoutParams nameTitleParms = new RelativeLayout.LayoutParams(-2, -2);
        nameTitleParms.addRule(RelativeLayout.CENTER_VERTICAL);
        nameTitleParms.setMargins(DisplayUtil.dp2px(context, 5), 0, 0, 0);
        nameTitleView.setLayoutParams(nameTitleParms);
        nameTitleView.setTextSize(14);
        // A full-width colon is appended here, so "份数" becomes "份数：", unlike the half-width ":"
        // the dialog row helpers use.
        nameTitleView.setText(nameString + "：");
        nameTitleView.setTextColor(ContextCompat.getColor(context, getResourceId("updateverson_black", "color")));
        nameTitleView.setId(R.id.sdk_printerName);
        relativeLayout.addView(nameTitleView);
        // 编辑
        EditText editTextView = new EditText(context);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(-1, -1);
        editParams.setMargins(DisplayUtil.dp2px(context, 5), 0, 0, 0);
        editParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The edit sits to the right of the label and has no LEFT_OF rule, so it stretches to the
        // row's right edge.
        editParams.addRule(RelativeLayout.RIGHT_OF, R.id.sdk_printerName);
        editTextView.setLayoutParams(editParams);
        editTextView.setTextSize(14);
        editTextView.setTag(valueString);
        // TYPE_CLASS_NUMBER brings up a numeric keyboard without sign or decimal flags. The value
        // still comes back as a string through getEditValue, and an untouched field returns "", so
        // callers must handle empty text before parsing.
        editTextView.setInputType(InputType.TYPE_CLASS_NUMBER); //输入数字
        editTextView.setBackgroundResource(R.color.sdk_printer_white);
        editTextView.setTextColor(ContextCompat.getColor(context, getResourceId("updateverson_black", "color")));
        relativeLayout.addView(editTextView);
        // 底滑线
        View bottomView = new View(context);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, 1);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The gray underline is inset 5 units on the left, right and bottom, so it sits just above
        // the row's lower edge instead of running edge to edge.
        bottomParams.setMargins(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5));
        bottomView.setLayoutParams(bottomParams);
        bottomView.setBackgroundResource(R.color.sdk_printer_gray);
        relativeLayout.addView(bottomView);
        return relativeLayout;
    }

    // 创建双编辑
    public View onCreateDoubleEdit(String label1, String tag1, String label2, String tag2) {
        // Stacks two number fields vertically under a 10-unit top margin, each keyed by its own
        // tag. For example, tag1 "a" and tag2 "b" are read back with getEditValue(row, "a") and
        // getEditValue(row, "b").
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.addView(onCreateSingleEdit(label1, tag1));
        linearLayout.addView(onCreateSingleEdit(label2, tag2));
        return linearLayout;
    }

    // 创建FTID模板
    public View onCreatePinterFtidModel(String ftidString) {
        // Builds the waybill row: a gray "运单号" heading over a white row showing a bold "No:"
        // prefix and the given number in bold orange. Both texts are read-only TextViews.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        layoutParams.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        // 创建text
        LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        TextView labelView = new TextView(context);
        labelView.setTextSize(15);
        labelView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        labelView.setText("运单号");
        labelView.setLayoutParams(labelLayoutParams);
        linearLayout.addView(labelView);
        // 创建RealtiveLayout
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 45));
        relativeParams.setMargins(0, DisplayUtil.dp2px(context, 5), 0, 0);
        relativeLayout.setLayoutParams(relativeParams);
        relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.sdk_printer_white));
        linearLayout.addView(relativeLayout);
        // 运单号前缀
        TextView printerNameView = new TextView(context);
        RelativeLayout.LayoutParams printParams = new RelativeLayout.LayoutParams(-2, -2);
        printParams.addRule(RelativeLayout.CENTER_VERTICAL);
        printParams.setMargins(DisplayUtil.dp2px(context, 5), 0, 0, 0);
        printerNameView.setLayoutParams(printParams);
        printerNameView.setTextSize(14);
        printerNameView.setText("No:");
        // setFakeBoldText makes the paint draw heavier strokes without changing the typeface. Only
        // this view's paint is affected.
        printerNameView.getPaint().setFakeBoldText(true);
        printerNameView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_gray));
        printerNameView.setId(R.id.sdk_printerName);
        relativeLayout.addView(printerNameView);
        // 运单号
        TextView printerStatusView = new TextView(context);
        RelativeLayout.LayoutParams statusParam = new RelativeLayout.LayoutParams(-2, -2);
        statusParam.addRule(RelativeLayout.CENTER_VERTICAL);
        statusParam.addRule(RelativeLayout.RIGHT_OF, R.id.sdk_printerName);
        statusParam.setMargins(DisplayUtil.dp2px(context, 5), 0, 0, 0);
        printerStatusView.setLayoutParams(statusParam);
        printerStatusView.getPaint().setFakeBoldText(true);
        printerStatusView.setTextSize(14);
        // TextView shows an empty string for a null value, so a null ftidString leaves only the
        // "No:" prefix visible.
        printerStatusView.setText(ftidString);
        printerStatusView.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        relativeLayout.addView(printerStatusView);
        return linearLayout;
    }

    // 创建打印按钮布局
    public View onCreatePinterButton() {
        // Builds the print button bar, tagged "printerButton". It is dp2px(60) high with a 20-unit
        // top margin and 10 units of top padding, which leaves the buttons the height minus that
        // padding. Two weighted buttons split the width equally, using the same trace as the
        // quantity row: each measures W, then takes W - W/2.
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, DisplayUtil.dp2px(context, 60));
        layoutParams.setMargins(0, DisplayUtil.dp2px(context, 20), 0, 0);
        linearLayout.setPadding(0, DisplayUtil.dp2px(context, 10), 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setTag("printerButton");
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 打印收货凭证
        Button receiverButton = new Button(context);
        LinearLayout.LayoutParams receiverParams = new LinearLayout.LayoutParams(-1, -1);
        receiverParams.weight = 1;
        receiverParams.setMargins(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), 0);
        receiverButton.setText("打印收货凭证");
        receiverButton.setTag("receiverExpress");
        receiverButton.setTextSize(16);
        receiverButton.setGravity(Gravity.CENTER);
        receiverButton.setBackgroundResource(getResourceId("update_printer_orange", "drawable"));
        receiverButton.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_white));
        // Passing the params to addView attaches them in the same call. The receipt button is
        // added first, so it sits on the left.
        linearLayout.addView(receiverButton, receiverParams);
        // 打印标签
        Button labelButton = new Button(context);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(-1, -1);
        labelParams.weight = 1;
        labelParams.setMargins(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), 0);
        labelButton.setText("打印标签");
        labelButton.setGravity(Gravity.CENTER);
        labelButton.setTag("labelExpress");
        labelButton.setTextSize(16);
        // The label button uses an outlined orange drawable with orange text, while the receipt
        // button is filled orange with white text, so the two look different.
        labelButton.setBackgroundResource(getResourceId("update_printer_stroke_orange", "drawable"));
        labelButton.setTextColor(ContextCompat.getColor(context, R.color.sdk_printer_orange_dark));
        linearLayout.addView(labelButton, labelParams);
        return linearLayout;
    }

    // 获取textView
    public TextView getTextById(View view, int id) {
        // findViewById searches the given view and then its descendants depth first, and returns
        // the first view with that id, or null if none has it. Example: getTextById(card,
        // R.id.sdk_title) returns the first row's label. If the view found is not a TextView, the
        // cast throws ClassCastException.
        return (TextView) view.findViewById(id);
    }

    // 获取text
    public TextView getTextView(View view, String tag) {
        // findViewWithTag compares tags with equals and returns the first match, searching the
        // view itself first and then its children in order. It returns null when no view has the
        // tag.
        return (TextView) view.findViewWithTag(tag);
    }

    // 获取EditText
    public EditText getEditText(View parentView, String name) {
        // Casts the first view carrying the tag to EditText. The result is null when the tag is
        // absent, which getEditValue and onSetEditValue check for.
        return (EditText) parentView.findViewWithTag(name);
    }

    // 获取EditText的值
    public String getEditValue(View parentView, String name) {
        // Returns the current text, or "" when no view carries the tag. An empty result therefore
        // cannot tell a missing field from an empty one. Example: after the user types 80 into
        // "cavasWdith", getEditValue(card, "cavasWdith") returns "80".
        EditText editText = getEditText(parentView, name);
        if (editText != null) {
            return editText.getText().toString();
        } else {
            return "";
        }
    }

    // 设置EditText的值
    public void onSetEditValue(View parentView, String nameTag, int value) {
        // Writes the number as decimal text; for example, 25 shows "25". When the tag is absent,
        // nothing happens and no error is raised.
        EditText editText = getEditText(parentView, nameTag);
        if (editText != null) {
            editText.setText(String.valueOf(value));
        }
    }

    // 设置EditText的值
    public void onSetEditValue(View parentView, String nameTag, String value) {
        // Here String.valueOf resolves to its Object overload, so a null value is shown as the
        // four characters "null" rather than clearing the field. As with the int version, an
        // absent tag is ignored without any error.
        EditText editText = getEditText(parentView, nameTag);
        if (editText != null) {
            editText.setText(String.valueOf(value));
        }
    }

    // 获取button
    public Button getButton(View view, String tag) {
        // Of the views this class builds itself, only the "receiverExpress" and "labelExpress"
        // views are Button instances. The "positive" and "negative" views are TextViews or
        // LinearLayouts, and looking them up here would throw ClassCastException. For those, use
        // getTextView or findViewWithTag.
        return (Button) view.findViewWithTag(tag);
    }

}

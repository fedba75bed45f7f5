/*
 * Builds the modal dialogs a template editor uses to add or edit items such as a canvas size,
 * lines, text, codes, images and a signature, and to save or name a template. Callers chain
 * Builder setters to preload values and listeners, then call one create method, which gets a view
 * tree from WidgetUtil, finds its controls by string tag, prefills them from the Builder fields
 * and wires the buttons. On confirm, a handler reads the controls at click time, checks the
 * required inputs and passes a Bundle, ModelEntity, String or Integer to the positive listener
 * before dismissing. Builder fields persist across create calls, except that the dropdown dialogs
 * reset their own flags. The text dialogs also rename shared BilingField constants.
 */
package com.selnorel.smart.printer.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.entity.CustomFieldEntity;
import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.entity.TextEntity;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.constant.BilingField;
import com.selnorel.smart.printer.local.constant.ModelType;
import com.selnorel.smart.printer.local.constant.WMSField;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.UiUtils;
import com.selnorel.smart.printer.util.WidgetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板关于dialog框
 */

public class UIModelDialog extends Dialog {

    /**
     * Uses the platform's default dialog theme; every Builder create method uses the themed
     * constructor below instead.
     */
    public UIModelDialog(Context context) {
        super(context);
    }

    /**
     * Each Builder create method calls this with a style id that WidgetUtil looks up by name at
     * run time, so a missing style resource shows up only when a dialog is built.
     */
    public UIModelDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects settings and listeners through chained setters, and each create method reads them
     * once while building its dialog. One Builder can create several dialogs, and its fields are
     * not cleared between calls. The exceptions are isDrop, which both dropdown dialogs reset on
     * entry, and selectPosition, which createOdBuild resets. Handlers read the listener fields
     * when a button is clicked, not when the dialog is created, so changing a listener later still
     * affects a dialog that is already open.
     */
    public static class Builder {
        /**
         * Used for resource lookups, toasts, screen width, dp conversion and list-row inflation;
         * TextAdapter reads this same field when it inflates rows.
         */
        private Context context;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private ArrayList<CustomFieldEntity> customFieldEntities;
        private View contentView;
        /**
         * Written into the Y coordinate field only when nonzero, so zero means "leave empty" and a
         * Y of exactly 0 cannot be prefilled this way. In the line, image and signature dialogs, a
         * non-null point is applied afterwards and overrides it.
         */
        private int moveY;
        /**
         * Index preselected in the size radio group of the createQrBuild and createOdBuild
         * dialogs; both read it from the control tagged "types".
         */
        private int typePosition;
        /**
         * Only createQrBuild reads this, to preselect its field radio group; it has to be a valid
         * index into that dialog's eight options.
         */
        private int fieldPosition;
        /**
         * Preselected in createOdBuild's direction radios, where index 0 hides the start point
         * group once the user changes the choice.
         */
        private int directionPosition;
        /**
         * Preselected in createOdBuild's start point radios and returned through setCodeStartPoint
         * as the checked index.
         */
        private int startIndexPosition;
        /**
         * Preselected in createSaveBuild's paper radios; the value is an index into its two-entry
         * paper array, not a paper id.
         */
        private int paperPosition;
        /**
         * Preselected in createSaveBuild's printer radios, and it indexes the list returned by
         * PrinterAuxiliary.getAllPrinterType in that list's order.
         */
        private int printerTypePosition;
        /**
         * Initial text of createSaveBuild's name field; null shows an empty field, which blocks
         * confirm until the user types a name.
         */
        private String customValue;
        /**
         * Starting text of createQtyBuild's field; left unset, it shows as "0", which counts as
         * non-empty and passes that dialog's check.
         */
        private int Qty;
        /**
         * Heading for the dialogs that take one. An empty or null value falls back to a fixed
         * default, and createSaveBuild uses a different default from the rest.
         */
        private String title;
        /**
         * When non-null, fills both coordinate fields in the line, image and signature dialogs; x
         * and y are written as plain integers.
         */
        private Point point;
        //canvas
        private int canvasHeightValue;
        /**
         * Same rule as canvasHeightValue, for createNewBuild's width field.
         */
        private int canvasWidthValue;

        /**
         * Receives the result on confirm. Most dialogs skip the callback when this is null but
         * still dismiss. createMoreBuild calls it with no null check.
         */
        private onDialogListener positiveButtonClickListener;
        /**
         * Only createMoreBuild calls this, for its second row; in every other dialog the cancel
         * button just dismisses and never reaches a listener.
         */
        private onDialogListener negativeButtonClickListener;
        /**
         * Only createTextBuild uses this: its left button calls it with null and then dismisses.
         */
        private onDialogListener leftButtonClickListener;
        /**
         * Builds each dialog's view tree and resolves resource ids by name. Controls are found
         * afterwards by string tag, so the tags used here must match the ones WidgetUtil assigns,
         * or the lookups return null.
         */
        private WidgetUtil viewStructUtil;
        /**
         * True while the dropdown ListView is attached to its parent layout; it is shared by both
         * dropdown dialogs, which reset it on entry.
         */
        private boolean isDrop = false;
        /**
         * Position picked in createOdBuild's dropdown, or -1 for none.
         */
        int selectPosition = -1;

        /**
         * Creates one WidgetUtil per Builder, and every dialog this Builder creates shares it.
         */
        public Builder(Context context) {
            this.context = context;
            viewStructUtil = new WidgetUtil(context);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Point getPoint() {
            return point;
        }

        public Builder setPoint(Point point) {
            this.point = point;
            return this;
        }

        /**
         * context.getText returns a CharSequence, which is cast to String before storing.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Resolves the resource via context.getText and casts the CharSequence to String; the
         * result is read as the heading by the dialogs that show one.
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMoveY(int moveY) {
            this.moveY = moveY;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public int getTypePosition() {
            return typePosition;
        }

        public Builder setTypePosition(int typePosition) {
            this.typePosition = typePosition;
            return this;
        }

        public int getFieldPosition() {
            return fieldPosition;
        }

        /**
         * Unlike most setters here it returns void, so it cannot sit in the middle of a setter
         * chain.
         */
        public void setFieldPosition(int fieldPosition) {
            this.fieldPosition = fieldPosition;
        }

        public int getPaperPosition() {
            return paperPosition;
        }

        public Builder setPaperPosition(int paperPosition) {
            this.paperPosition = paperPosition;
            return this;
        }

        public int getPrinterTypePosition() {
            return printerTypePosition;
        }

        public Builder setPrinterTypePosition(int printerTypePosition) {
            this.printerTypePosition = printerTypePosition;
            return this;
        }

        public Builder setQty(int qty) {
            Qty = qty;
            return this;
        }

        public Builder setDirection(int directionPosition) {
            this.directionPosition = directionPosition;
            return this;
        }

        public Builder setStartIndex(int startIndexPosition) {
            this.startIndexPosition = startIndexPosition;
            return this;
        }


        public String getCustomValue() {
            return customValue;
        }

        public Builder setCustomValue(String customValue) {
            this.customValue = customValue;
            return this;
        }

        /**
         * Stores the caller's list by reference. createTextBuild and createTextAreBuild walk it
         * when they build a dialog, so later changes to the list affect later dialogs.
         */
        public Builder setCustomFieldEntities(ArrayList<CustomFieldEntity> customFieldEntities) {
            this.customFieldEntities = customFieldEntities;
            return this;
        }

        public Builder setCanvasHeightValue(int canvasHeightValue) {
            this.canvasHeightValue = canvasHeightValue;
            return this;
        }

        public Builder setCanvasWidthValue(int canvasWidthValue) {
            this.canvasWidthValue = canvasWidthValue;
            return this;
        }

        /**
         * Looks up the label resource at once through context.getText; the listener is read only
         * when the confirm button is clicked.
         */
        public Builder setPositiveButton(int positiveButtonText, onDialogListener listener) {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }


        public Builder setPositiveButton(String positiveButtonText, onDialogListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, onDialogListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setLeftClickListener(onDialogListener listener) {
            this.leftButtonClickListener = listener;
            return this;
        }

        /**
         * canvas 节点
         */
        public UIModelDialog createNewBuild() {
            // instantiate the dialog with the custom Theme
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            // Heading for the canvas dialog: an empty or null title falls back to the fixed
            // default string.
            String msg = TextUtils.isEmpty(title) ? "提示" : title;
            View layout = viewStructUtil.createNewBuild(msg);

            // setContentView then makes the same layout the dialog's whole content; each create
            // method here uses this pair.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            // Sets the dialog window to 80% of the screen width, truncated to int; for example, a
            // 1080 px wide screen gives 864 px. The height stays as the window decides.
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            // These lookups rely on the tags WidgetUtil sets; a tag that does not match gives null
            // here and fails at the first call on it.
            TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            TextView negativeTxt = (TextView) layout.findViewWithTag("negative");
            final TextView cavasWdith = (TextView) layout.findViewWithTag("cavasWdith");
            final TextView cavasHeigth = (TextView) layout.findViewWithTag("cavasHeigth");

            // Numeric input type gives a digit keyboard, which keeps the two fields in the form
            // Integer.parseInt accepts on confirm.
            cavasWdith.setInputType(InputType.TYPE_CLASS_NUMBER);
            cavasHeigth.setInputType(InputType.TYPE_CLASS_NUMBER);

            // A null label keeps whatever text the layout came with; each dialog applies this same
            // rule to both buttons.
            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }

            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }
            // Zero counts as unset, so the field stays empty rather than showing "0".
            if (canvasWidthValue != 0) {
                cavasWdith.setText(String.valueOf(canvasWidthValue));
            }
            if (canvasHeightValue != 0) {
                cavasHeigth.setText(String.valueOf(canvasHeightValue));
            }

            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the fields at click time, so the values are what the user typed, not
                    // the prefilled ones.
                    String cavasWdithStr = cavasWdith.getText().toString();
                    String cavasHeigthStr = cavasHeigth.getText().toString();
                    // Both sizes are required: if either is empty, a toast is shown and the dialog
                    // stays open, with no callback and no dismiss.
                    if (TextUtils.isEmpty(cavasWdithStr) || TextUtils.isEmpty(cavasHeigthStr)) {
                        Toast.makeText(context, "长/高不能为空!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Parsing happens only when a listener exists. The listener gets a Bundle
                    // whose int keys "cavasWdith" and "cavasHeigth" hold the parsed values, for
                    // example "384" and "240" become 384 and 240.
                    if (positiveButtonClickListener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("cavasWdith", Integer.parseInt(cavasWdithStr));
                        bundle.putInt("cavasHeigth", Integer.parseInt(cavasHeigthStr));
                        positiveButtonClickListener.onDialogCallBack(bundle);
                    }
                    // Dismisses after the callback whether or not a listener was set, so the
                    // listener still runs while the dialog is showing.
                    dialog.dismiss();
                }
            });
            // Cancel closes without calling any listener; none of the entered values leave the
            // dialog.
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            return dialog;
        }


        /**
         * 画横线
         */
        public UIModelDialog createHoriLineBuild() {
            // instantiate the dialog with the custom Theme
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            // Same heading fallback as the canvas dialog.
            String msg = TextUtils.isEmpty(title) ? "提示" : title;
            View layout = viewStructUtil.createHoriBuild(msg);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            // Length and both coordinates are found by tag; only the length is required on
            // confirm.
            final TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            final TextView negativeTxt = (TextView) layout.findViewWithTag("negative");
            final TextView lineWdith = (TextView) layout.findViewWithTag("lineWdith");
            final TextView coordinateX = (TextView) layout.findViewWithTag("coordinateX");
            final TextView coordinateY = (TextView) layout.findViewWithTag("coordinateY");

            lineWdith.setInputType(InputType.TYPE_CLASS_NUMBER);
            coordinateX.setInputType(InputType.TYPE_CLASS_NUMBER);
            coordinateY.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Prefill order matters: moveY goes into Y first, then a non-null point overwrites
            // both X and Y.
            if (moveY != 0) {
                coordinateY.setText(String.valueOf(moveY));
            }
            if (point != null) {
                coordinateX.setText(String.valueOf(point.x));
                coordinateY.setText(String.valueOf(point.y));
            }
            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }

            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }

            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the length is checked; blank coordinates are allowed and fall back to 3
                    // below.
                    String lineWdithStr = lineWdith.getText().toString();
                    if (TextUtils.isEmpty(lineWdithStr)) {
                        Toast.makeText(context, "长不能为空!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (positiveButtonClickListener != null) {
                        // The Bundle here stays inside the handler; the listener receives the
                        // ModelEntity built below.
                        Bundle bundle = new Bundle();
                        bundle.putInt("lineWdithValue", Integer.parseInt(lineWdithStr));
                        bundle.putString("coordinateX", coordinateX.getText().toString());
                        bundle.putString("coordinateY", coordinateY.getText().toString());

                        // An empty coordinate field becomes 3; for example, X blank and Y "40"
                        // give a start point of (3, 40).
                        int pointX = TextUtils.isEmpty(coordinateX.getText().toString()) ?
                                3 : Integer.parseInt(coordinateX.getText().toString());
                        int pointY = TextUtils.isEmpty(coordinateY.getText().toString()) ?
                                3 : Integer.parseInt(coordinateY.getText().toString());

                        // Creates a horizontal-line entity with an empty two-slot point array,
                        // which the next lines fill with the start and end points.
                        ModelEntity entity = ModelEntity.createEntity(ModelType.HORI_LINE.val(), new Point[2]);
                        entity.setLineWdithOrHeigth(Integer.parseInt(lineWdithStr));
                        // Both endpoints share Y, and the end X adds the stored length. With a
                        // start of (3, 40) and length 100, the endpoints are (3, 40) and (103,
                        // 40).
                        entity.getPoints()[0] = new Point(pointX, pointY);
                        entity.getPoints()[1] = new Point(pointX + entity.getLineWdithOrHeigth(), pointY);

                        // The listener receives the ModelEntity itself, not a Bundle.
                        positiveButtonClickListener.onDialogCallBack(entity);

                    }
                    dialog.dismiss();
                }
            });
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            return dialog;
        }


        /**
         * 画竖线
         */
        public UIModelDialog createVerLineBuild() {
            // instantiate the dialog with the custom Theme
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            // Same heading fallback as the other drawing dialogs.
            String msg = TextUtils.isEmpty(title) ? "提示" : title;
            View layout = viewStructUtil.createVerBuild(msg);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            TextView negativeTxt = (TextView) layout.findViewWithTag("negative");
            // The height field plays the role the length field plays in createHoriLineBuild and is
            // the only required input.
            final TextView lineHeigth = (TextView) layout.findViewWithTag("lineHeigth");
            final TextView coordinateX = (TextView) layout.findViewWithTag("coordinateX");
            final TextView coordinateY = (TextView) layout.findViewWithTag("coordinateY");

            lineHeigth.setInputType(InputType.TYPE_CLASS_NUMBER);
            coordinateX.setInputType(InputType.TYPE_CLASS_NUMBER);
            coordinateY.setInputType(InputType.TYPE_CLASS_NUMBER);
            // As in the horizontal-line dialog, a non-null point set afterwards overrides moveY.
            if (moveY != 0) {
                coordinateY.setText(String.valueOf(moveY));
            }
            if (point != null) {
                coordinateX.setText(String.valueOf(point.x));
                coordinateY.setText(String.valueOf(point.y));
            }

            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }

            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }

            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty height shows a toast and keeps the dialog open, so nothing after
                    // this runs.
                    final String lineHeigthstr = lineHeigth.getText().toString();
                    if (TextUtils.isEmpty(lineHeigthstr)) {
                        Toast.makeText(context, "高不能为空!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (positiveButtonClickListener != null) {
                        // Blank coordinates fall back to 3, as in the other drawing dialogs.
                        int pointX = TextUtils.isEmpty(coordinateX.getText().toString()) ?
                                3 : Integer.parseInt(coordinateX.getText().toString());
                        int pointY = TextUtils.isEmpty(coordinateY.getText().toString()) ?
                                3 : Integer.parseInt(coordinateY.getText().toString());

                        // Vertical-line entity with an empty two-slot point array, filled with the
                        // start and end points below.
                        ModelEntity entity = ModelEntity.createEntity(ModelType.VER_LINE.val(), new Point[2]);
                        entity.setLineWdithOrHeigth(Integer.parseInt(lineHeigthstr));
                        // Both endpoints share X, and the end Y adds the height; a start of (10,
                        // 20) with height 50 ends at (10, 70).
                        entity.getPoints()[0] = new Point(pointX, pointY);
                        entity.getPoints()[1] = new Point(pointX, pointY + entity.getLineWdithOrHeigth());

                        positiveButtonClickListener.onDialogCallBack(entity);

                    }
                    dialog.dismiss();
                }
            });
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            return dialog;
        }


        /**
         * 画文本
         */

        public UIModelDialog createTextBuild(ModelEntity tempEntity) {
            // Builds a single-line text dialog that either edits tempEntity's values or starts
            // blank when it is null.
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            String msg = TextUtils.isEmpty(title) ? "提示" : title;

            // Option order sets the stored values: the checked index of each radio group becomes
            // textType, textSizeIndex or isBold. Type 0 means static text and type 1 means a bound
            // field.
            String typess[] = new String[]{"静态框", "字段框"};
            String sizess[] = new String[]{"五号", "四号", "三号", "二号", "一号", "B号"};
            String bolds[] = new String[]{"否", "是"};
            // WidgetUtil receives the option arrays, so the radio positions follow the array
            // order.
            View layout = viewStructUtil.createTextBuild(msg, typess, sizess, bolds);

            // These three radio groups feed the TextEntity on confirm, and the type group also
            // controls the edit box and the arrow.
            final RadiosWidget typess_widget = (RadiosWidget) layout.findViewWithTag("types");
            final RadiosWidget sizess_widget = (RadiosWidget) layout.findViewWithTag("sizes");
            final RadiosWidget bolds_widget = (RadiosWidget) layout.findViewWithTag("bolds");
            TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            TextView negativeTxt = (TextView) layout.findViewWithTag("negative");
            final TextView leftTxt = (TextView) layout.findViewWithTag("left");
            final EditText editText = (EditText) layout.findViewWithTag("edit");
            // The dropdown list is attached to and detached from this RelativeLayout by the arrow
            // and list handlers.
            final RelativeLayout layoutParent = (RelativeLayout) layout.findViewWithTag("RelParent");

            final TextView coordinateX = (TextView) layout.findViewWithTag("coordinateX");
            final TextView coordinateY = (TextView) layout.findViewWithTag("coordinateY");

            // Only the coordinates get numeric input; the text box stays free text.
            coordinateX.setInputType(InputType.TYPE_CLASS_NUMBER);
            coordinateY.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (moveY != 0) {
                coordinateY.setText(String.valueOf(moveY));
            }

            //创建下拉列表
            final ListView listView = new ListView(context);
            // Resets the shared flag so this dialog's list starts detached, even if another dialog
            // from this Builder left it true.
            isDrop = false;
            // Fixed size of 120 by 180 dp, with margins that place it below the header area, near
            // the right edge.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 120), DisplayUtil.dp2px(context, 180));
            params.setMargins(DisplayUtil.dp2px(context, 40), DisplayUtil.dp2px(context, 52), DisplayUtil.dp2px(context, 5), 0);
            // Aligns the list to the parent's right edge, so the right margin of 5 dp sets its
            // distance from that side.
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            listView.setBackgroundResource(viewStructUtil.getResourceId("update_whitebg_blackcor", "drawable"));
            listView.setLayoutParams(params);
            listView.setDividerHeight(0);
            listView.setPadding(0, 0, 0, DisplayUtil.dp2px(context, 5));

            // Renames up to six BilingField constants with the caller's labels. Enum constants are
            // shared for the whole process, so the new titles stay in effect for every later
            // getTitle call, not just this dialog. Entries that match none of the six are ignored,
            // and a later duplicate overwrites an earlier one.
            if (customFieldEntities != null) {
                for (CustomFieldEntity fieldEntity : customFieldEntities) {
                    if (fieldEntity.getField().equals(BilingField.FGTransfer.field)) {
                        BilingField.FGTransfer.setTitle(fieldEntity.getText());
                    }
                    if (fieldEntity.getField().equals(BilingField.FPack.field)) {
                        BilingField.FPack.setTitle(fieldEntity.getText());
                    }
                    if (fieldEntity.getField().equals(BilingField.FGWeighing.field)) {
                        BilingField.FGWeighing.setTitle(fieldEntity.getText());
                    }
                    if (fieldEntity.getField().equals(BilingField.FField1.field)) {
                        BilingField.FField1.setTitle(fieldEntity.getText());
                    }
                    if (fieldEntity.getField().equals(BilingField.FLoad.field)) {
                        BilingField.FLoad.setTitle(fieldEntity.getText());
                    }
                    if (fieldEntity.getField().equals(BilingField.FGForlift.field)) {
                        BilingField.FGForlift.setTitle(fieldEntity.getText());
                    }
                }
            }


            // The adapter rows and one of the two lists below are filled in the same loop, so list
            // position n is the field shown in row n.
            final TextAdapter adapter = new TextAdapter(context);
            final ArrayList<BilingField> sourceDatas = new ArrayList<>();
            final ArrayList<WMSField> wmsSourceDatas = new ArrayList<>();
            // isTMS chooses the field set: the BilingField constants or the WMSField constants,
            // each in declaration order. Only the chosen list is filled, and the other stays
            // empty.
            if (PrinterManager.getInstance().isTMS()) {
                for (BilingField filed : BilingField.values()) {
                    adapter.add(filed.getTitle());
                    sourceDatas.add(filed);
                }
            } else {
                for (WMSField filed : WMSField.values()) {
                    adapter.add(filed.getTitle());
                    wmsSourceDatas.add(filed);
                }
            }
            listView.setAdapter(adapter);
            // The arrow is found by resource id, unlike the tag lookups above, and the layout from
            // WidgetUtil must contain it.
            ImageView iv = (ImageView) layout.findViewById(R.id.sdk_arrow);

            // Starts hidden to match the static type; it becomes visible when the bound-field type
            // is checked or when tempEntity carries a field.
            iv.setVisibility(View.GONE);

            // This one TextEntity is shared by the type, list and confirm handlers: the field is
            // set on pick, cleared for static type, and the rest is filled on confirm.
            final TextEntity textEntity = new TextEntity();
            // Switching type always clears the text. Index 0 hides the arrow and allows typing;
            // any other index shows the arrow and locks the box, so its text can come only from a
            // dropdown pick.
            typess_widget.setListener(new RadiosWidget.onCheckListener() {
                @Override
                public void onCheck(int index) {
                    editText.setText("");
                    iv.setVisibility((index == 0) ? View.GONE : View.VISIBLE);
                    editText.setEnabled((index == 0));
                    // Going back to static also clears any field picked earlier, so confirm does
                    // not send a stale binding.
                    if (index == 0) {
                        textEntity.setFiled("");
                    }

                }
            });

            // Toggles the dropdown: attaches the list if isDrop is false, otherwise removes it.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isDrop records whether listView is attached to layoutParent. Adding a view
                    // that already has a parent throws, so this flag must stay in step with the
                    // real attach state. It is a Builder field, so it is reset when each dialog
                    // is created.
                    if (!isDrop) {
                        listView.setVisibility(View.VISIBLE);
                        layoutParent.addView(listView);
                        isDrop = true;
                    } else {
                        layoutParent.removeView(listView);
                        isDrop = false;
                    }
                }
            });

            // Calls the left listener with null and dismisses; with no listener set, this button
            // only closes the dialog.
            leftTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leftButtonClickListener != null) {
                        leftButtonClickListener.onDialogCallBack(null);
                    }
                    dialog.dismiss();
                }
            });

            // Prefills from tempEntity's TextEntity. The text is set after the radios are checked,
            // so it ends up in the box even if a check listener clears it. getPoint must be
            // non-null here.
            if (tempEntity != null && tempEntity.getEntity() != null) {
                typess_widget.onCheckItem(tempEntity.getEntity().getTextType());
                sizess_widget.onCheckItem(tempEntity.getEntity().getTextSizeIndex());
                bolds_widget.onCheckItem(tempEntity.getEntity().getIsBold());
                coordinateX.setText(String.valueOf(tempEntity.getPoint().x));
                coordinateY.setText(String.valueOf(tempEntity.getPoint().y));
                editText.setText(tempEntity.getEntity().getText());
                // A saved field makes the arrow visible again, so the user can change the binding.
                if (!TextUtils.isEmpty(tempEntity.getEntity().getFiled())) {
                    iv.setVisibility(View.VISIBLE);
                }
            }
            // Carries the saved field over, so confirming without a new pick keeps the original
            // binding.
            if (tempEntity != null && tempEntity.getEntity() != null) {
                textEntity.setFiled(tempEntity.getEntity().getFiled());
            }
            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }
            // Confirm needs non-empty text. Then, only when a listener exists, it copies the radio
            // indices into textEntity, builds the point and sends the entity.
            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text shows a message through UiUtils and keeps the dialog open; for
                    // the bound-field type this means a field has to be picked first.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        UiUtils.showMsg(context, "请输入静态/选择动态字段!");
                        return;
                    }
                    if (positiveButtonClickListener != null) {
                        textEntity.setText(editText.getText().toString());
                        textEntity.setTextSizeIndex(sizess_widget.getCheckPosition());
                        textEntity.setIsBold(bolds_widget.getCheckPosition());
                        // textType stores the type radio's index, so only 0 or 1 comes out of this
                        // dialog.
                        textEntity.setTextType(typess_widget.getCheckPosition());

                        int pointX = TextUtils.isEmpty(coordinateX.getText().toString()) ?
                                3 : Integer.parseInt(coordinateX.getText().toString());
                        int pointY = TextUtils.isEmpty(coordinateY.getText().toString()) ?
                                3 : Integer.parseInt(coordinateY.getText().toString());

                        Point points = new Point(pointX, pointY);
                        // Text entities are created with ModelType.TEXT.ordinal() and a single
                        // Point, while the line dialogs pass val() and a point array.
                        ModelEntity nentity = ModelEntity.createEntity(ModelType.TEXT.ordinal(), points);
                        nentity.setEntity(textEntity);
                        positiveButtonClickListener.onDialogCallBack(nentity);
                    }

                    dialog.dismiss();
                }
            });
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Alias of layoutParent kept for the list handler, which removes the dropdown through
            // it.
            final RelativeLayout finalLayoutParent = layoutParent;
            // Picking a row closes the list, resets isDrop, shows "#" plus the field title, and
            // records the field key. For example, if the user picks row 2, the key comes from
            // entry 2 of whichever list was filled alongside the adapter.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    finalLayoutParent.removeView(listView);
                    isDrop = false;
                    editText.setText("#" + adapter.getItem(position));
                    if (PrinterManager.getInstance().isTMS()) {
                        textEntity.setFiled(sourceDatas.get(position).getField());
                    } else {
                        textEntity.setFiled(wmsSourceDatas.get(position).getField());
                    }
                }
            });

            // Here the content view and window width are set after all the wiring; the result is
            // the same as setting them first.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            return dialog;
        }

        /**
         * 画多行文本
         */

        public UIModelDialog createTextAreBuild(ModelEntity tempEntity) {
            // Multi-line variant: it has no type or dropdown, and tempEntity may be null for a new
            // item.
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            String msg = TextUtils.isEmpty(title) ? "提示" : title;

            // Five sizes, without the extra last option of the single-line dialog; the checked
            // index is stored as textSizeIndex.
            String sizess[] = new String[]{"五号", "四号", "三号", "二号", "一号"};
            String bolds[] = new String[]{"否", "是"};
            View layout = viewStructUtil.createTextAreBuild(msg, sizess, bolds);

            final RadiosWidget sizess_widget = (RadiosWidget) layout.findViewWithTag("sizes");
            final RadiosWidget bolds_widget = (RadiosWidget) layout.findViewWithTag("bolds");

            TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            TextView negativeTxt = (TextView) layout.findViewWithTag("negative");
            final EditText editText = (EditText) layout.findViewWithTag("edit");


            final RelativeLayout layoutParent = (RelativeLayout) layout.findViewWithTag("RelParent");
            final TextView coordinateX = (TextView) layout.findViewWithTag("coordinateX");
            final TextView coordinateY = (TextView) layout.findViewWithTag("coordinateY");

            coordinateX.setInputType(InputType.TYPE_CLASS_NUMBER);
            coordinateY.setInputType(InputType.TYPE_CLASS_NUMBER);

            if (moveY != 0) {
                coordinateY.setText(String.valueOf(moveY));
            }

            // Applies the same renaming of shared BilingField titles as createTextBuild, with the
            // same effect on the whole process.
            if (customFieldEntities != null) {
                for (CustomFieldEntity fieldEntity : customFieldEntities) {
                    if (fieldEntity.getField().equals(BilingField.FGTransfer.field)) {
                        BilingField.FGTransfer.setTitle(fieldEntity.getText());
                    }
                    if (fieldEntity.getField().equals(BilingField.FPack.field)) {
                        BilingField.FPack.setTitle(fieldEntity.getText());
                    }
                    if (fieldEntity.getField().equals(BilingField.FGWeighing.field)) {
                        BilingField.FGWeighing.setTitle(fieldEntity.getText());
                    }
                    if (fieldEntity.getField().equals(BilingField.FField1.field)) {
                        BilingField.FField1.setTitle(fieldEntity.getText());
                    }
                    if (fieldEntity.getField().equals(BilingField.FLoad.field)) {
                        BilingField.FLoad.setTitle(fieldEntity.getText());
                    }
                    if (fieldEntity.getField().equals(BilingField.FGForlift.field)) {
                        BilingField.FGForlift.setTitle(fieldEntity.getText());
                    }
                }
            }

            // Prefills the sizes, bold, coordinates and text from tempEntity; getPoint must be
            // non-null when the entity has a TextEntity.
            if (tempEntity != null && tempEntity.getEntity() != null) {
                sizess_widget.onCheckItem(tempEntity.getEntity().getTextSizeIndex());
                bolds_widget.onCheckItem(tempEntity.getEntity().getIsBold());
                coordinateX.setText(String.valueOf(tempEntity.getPoint().x));
                coordinateY.setText(String.valueOf(tempEntity.getPoint().y));
                editText.setText(tempEntity.getEntity().getText());

            }
            // A fresh TextEntity each time; only the field key is carried over from tempEntity,
            // and the rest is filled on confirm.
            final TextEntity textEntity = new TextEntity();
            if (tempEntity != null && tempEntity.getEntity() != null) {
                textEntity.setFiled(tempEntity.getEntity().getFiled());
            }
            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }
            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same non-empty text rule as the single-line dialog; an empty box keeps
                    // the dialog open.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        UiUtils.showMsg(context, "请输入静态/选择动态字段!");
                        return;
                    }
                    if (positiveButtonClickListener != null) {
                        textEntity.setText(editText.getText().toString());
                        textEntity.setTextSizeIndex(sizess_widget.getCheckPosition());
                        textEntity.setIsBold(bolds_widget.getCheckPosition());
                        // Fixed type 2 marks multi-line text; it lies outside the 0 and 1 that the
                        // single-line dialog's type radios can produce.
                        textEntity.setTextType(2);

                        int pointX = TextUtils.isEmpty(coordinateX.getText().toString()) ?
                                3 : Integer.parseInt(coordinateX.getText().toString());
                        int pointY = TextUtils.isEmpty(coordinateY.getText().toString()) ?
                                3 : Integer.parseInt(coordinateY.getText().toString());

                        Point points = new Point(pointX, pointY);
                        // Packaged like single-line text: a TEXT entity at one point, carrying the
                        // TextEntity built above.
                        ModelEntity nentity = ModelEntity.createEntity(ModelType.TEXT.ordinal(), points);
                        nentity.setEntity(textEntity);
                        positiveButtonClickListener.onDialogCallBack(nentity);
                    }

                    dialog.dismiss();
                }
            });
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            return dialog;
        }

        /**
         * 保存按钮的模板
         */
        public UIModelDialog createSaveBuild() {
            // instantiate the dialog with the custom Theme
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            // The save dialog's heading falls back to its own default string when title is empty
            // or null.
            String msg = TextUtils.isEmpty(title) ? "新建" : title;
            String papers[] = new String[]{"标签纸", "POS纸"};

            // Printer names come from PrinterAuxiliary, and the names array keeps that list's
            // order, so a radio index maps back to the same entry. An empty list gives an empty
            // array.
            List<SetTypeEntity> types = PrinterAuxiliary.getAllPrinterType();
            String printers[] = new String[types.size()];
            for (int i = 0; i < types.size(); i++) {
                printers[i] = types.get(i).getTypeName();
            }
            // Builds the form with both option arrays; the radio positions follow their order.
            View layout = viewStructUtil.createSaveBuild(msg, papers, printers);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            TextView negativeTxt = (TextView) layout.findViewWithTag("negative");

            final TextView modelName = (TextView) layout.findViewWithTag("modelName");
            // Prefills the name from customValue; setText with null shows an empty field.
            modelName.setText(customValue);
            final RadiosWidget papers_widget = (RadiosWidget) layout.findViewWithTag("papers");
            // Preselects the stored paper and printer indices; each must fall within its option
            // array.
            papers_widget.onCheckItem(paperPosition);

            final RadiosWidget printers_widget = (RadiosWidget) layout.findViewWithTag("printers");
            printers_widget.onCheckItem(printerTypePosition);

            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }

            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is required; an empty name shows a toast and keeps the dialog open.
                    final String modelNameValue = modelName.getText().toString();
                    if (TextUtils.isEmpty(modelNameValue)) {
                        Toast.makeText(context, "模板名称不能为空!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (positiveButtonClickListener != null) {
                        // The Bundle carries the name and two radio indices. printerTypePosition
                        // still has to be mapped back through getAllPrinterType by the caller.
                        Bundle bundle = new Bundle();
                        bundle.putString("modelNameValue", modelNameValue);
                        bundle.putInt("paperPosition", papers_widget.getCheckPosition());
                        bundle.putInt("printerTypePosition", printers_widget.getCheckPosition());
                        positiveButtonClickListener.onDialogCallBack(bundle);
                    }
                    dialog.dismiss();
                }
            });
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        /**
         * 输入件数
         */
        public UIModelDialog createQtyBuild() {
            // instantiate the dialog with the custom Theme
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            // No heading is passed here, so title has no effect on this dialog.
            View layout = viewStructUtil.createQtyBuild();

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            TextView negativeTxt = (TextView) layout.findViewWithTag("negative");

            final EditText qtyName = (EditText) layout.findViewWithTag("qtyName");
            // Shows Qty as text before the numeric input type is applied; the user edits this
            // string.
            qtyName.setText(String.valueOf(Qty));
            qtyName.setInputType(InputType.TYPE_CLASS_NUMBER);

            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }

            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the raw string, not a parsed number, so the listener has to parse it.
                    // A non-empty check is the only validation.
                    final String qtyNameValue = qtyName.getText().toString();
                    if (TextUtils.isEmpty(qtyNameValue)) {
                        Toast.makeText(context, "件数不能为空!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onDialogCallBack(qtyNameValue);
                    }
                    dialog.dismiss();
                }
            });
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        /**
         * 通用单项输入
         */
        public UIModelDialog createBaseEditBuild(final String name) {
            // instantiate the dialog with the custom Theme
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            // The field is created with the tag "inputValue", and the lookup below uses that same
            // tag.
            View layout = viewStructUtil.createBaseEditBuild(name, "inputValue");
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            TextView negativeTxt = (TextView) layout.findViewWithTag("negative");

            // No input type is set, so the field accepts free text, unlike the numeric fields
            // elsewhere.
            final EditText qtyName = (EditText) layout.findViewWithTag("inputValue");
            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }
            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input shows "<name>" plus the fixed suffix in a toast and keeps the
                    // dialog open; otherwise the listener gets the raw string.
                    final String qtyNameValue = qtyName.getText().toString();
                    if (TextUtils.isEmpty(qtyNameValue)) {
                        Toast.makeText(context, name + "不能为空!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onDialogCallBack(qtyNameValue);
                    }
                    dialog.dismiss();
                }
            });
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        /**
         * 画二维码
         */
        public UIModelDialog createQrBuild() {
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            // Both arrays set index order: the size index selects an entry of
            // ModelParamUtil.qrTypes, and the field index is mapped by the switch below, in the
            // same order as this array.
            String sizess[] = new String[]{"小", "中", "中大", "大", "超大"};
            String fileds[] = new String[]{"查货平台（新）", "查货平台", "运单号", "发站收款码", "到站收款码", "签收码", "收款码或签收码", "标签号"};
            // This layout takes no heading, so title has no effect here.
            View layout = viewStructUtil.createQrBuild(sizess, fileds);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            TextView negativeTxt = (TextView) layout.findViewWithTag("negative");
            final RadiosWidget types = (RadiosWidget) layout.findViewWithTag("types");
            // Preselects typePosition and fieldPosition; each must be a valid index into its
            // array.
            types.onCheckItem(typePosition);
            final RadiosWidget fields = (RadiosWidget) layout.findViewWithTag("fields");
            fields.onCheckItem(fieldPosition);

            final TextView coordinateX = (TextView) layout.findViewWithTag("coordinateX");
            final TextView coordinateY = (TextView) layout.findViewWithTag("coordinateY");
            coordinateX.setInputType(InputType.TYPE_CLASS_NUMBER);
            coordinateY.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (moveY != 0) {
                coordinateY.setText(String.valueOf(moveY));
            }
            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }
            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no required field: blank coordinates fall back to 3, so confirm
                    // always builds an entity when a listener is set.
                    if (positiveButtonClickListener != null) {
                        int pointX = TextUtils.isEmpty(coordinateX.getText().toString()) ?
                                3 : Integer.parseInt(coordinateX.getText().toString());
                        int pointY = TextUtils.isEmpty(coordinateY.getText().toString()) ?
                                3 : Integer.parseInt(coordinateY.getText().toString());
                        Point points = new Point(pointX, pointY);
                        ModelEntity nentity = ModelEntity.createEntity(ModelType.QR.ordinal(), points);
                        // Width and height both come from the same qrTypes entry, so the code is
                        // square. codeIndex keeps the size index for later edits.
                        nentity.setCodeWidth(ModelParamUtil.qrTypes[types.getCheckPosition()]);
                        nentity.setCodeHeigth(ModelParamUtil.qrTypes[types.getCheckPosition()]);
                        nentity.setCodeIndex(types.getCheckPosition());

                        TextEntity textEntity = new TextEntity();
                        // Maps the field radio index to a BilingField key in the same order as the
                        // fileds array shown to the user. An index outside 0 to 7 leaves the field
                        // unset.
                        switch (fields.getCheckPosition()) {
                            case 0:
                                textEntity.setFiled(BilingField.QUERYURLNEW.field);
                                break;
                            case 1:
                                textEntity.setFiled(BilingField.QUERYURL.field);
                                break;
                            case 2:
                                textEntity.setFiled(BilingField.FTID.field);
                                break;
                            case 3:
                                textEntity.setFiled(BilingField.CollectionCodeStart.field);
                                break;
                            case 4:
                                textEntity.setFiled(BilingField.CollectionCode.field);
                                break;
                            case 5:
                                textEntity.setFiled(BilingField.SignCode.field);
                                break;
                            case 6:
                                textEntity.setFiled(BilingField.CollectionOrSignCode.field);
                                break;
                            case 7:
                                textEntity.setFiled(BilingField.LABEL.field);
                                break;
                            default:
                                break;
                        }

                        // The entity carries only the field key; its text is left unset.
                        nentity.setEntity(textEntity);
                        positiveButtonClickListener.onDialogCallBack(nentity);

                    }

                    dialog.dismiss();
                }
            });
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            return dialog;
        }


        /**
         * 画一维码
         */
        public UIModelDialog createOdBuild() {
            // Builds a dialog for createOdBuild's code item; unlike createTextBuild, it does not
            // take an existing entity to edit.
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));

            // Two sizes, two directions and two start points; the checked indices go straight into
            // the entity.
            String sizess[] = new String[]{"小", "大"};
            String directions[] = new String[]{"横向", "竖向"};
            String startPoints[] = new String[]{"左上", "左下"};
            View layout = viewStructUtil.createOdBuild(sizess, directions, startPoints);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            TextView negativeTxt = (TextView) layout.findViewWithTag("negative");
            final TextView edit = (TextView) layout.findViewWithTag("edit");
            final RelativeLayout layoutParent = (RelativeLayout) layout.findViewWithTag("RelParent");

            //创建下拉列表
            final ListView listView = new ListView(context);
            // Both shared flags are reset, so a pick or open list left by an earlier dialog from
            // this Builder does not carry over.
            isDrop = false;
            selectPosition = -1;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dp2px(context, 120), DisplayUtil.dp2px(context, 180));
            params.setMargins(DisplayUtil.dp2px(context, 40), DisplayUtil.dp2px(context, 52), DisplayUtil.dp2px(context, 5), 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            listView.setBackgroundResource(viewStructUtil.getResourceId("update_whitebg_blackcor", "drawable"));
            listView.setLayoutParams(params);
            listView.setDividerHeight(0);
            listView.setPadding(0, 0, 0, DisplayUtil.dp2px(context, 5));

            final TextAdapter adapter = new TextAdapter(context);
            final ArrayList<BilingField> sourceDatas = new ArrayList<>();
            // The dropdown offers only the fields from getODField, in that method's order, and
            // sourceDatas mirrors the adapter rows.
            List<BilingField> filedFordatas = getODField();
            for (BilingField filed : filedFordatas) {
                adapter.add(filed.getTitle());
                sourceDatas.add(filed);
            }
            listView.setAdapter(adapter);

            ImageView iv = (ImageView) layout.findViewById(R.id.sdk_arrow);
            // Same attach or detach toggle as in createTextBuild, driven by the shared isDrop
            // flag.
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isDrop) {
                        listView.setVisibility(View.VISIBLE);
                        layoutParent.addView(listView);
                        isDrop = true;
                    } else {
                        layoutParent.removeView(listView);
                        isDrop = false;
                    }
                }
            });

            // A pick closes the list, shows "#" plus the title, and records the row index for
            // confirm.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    layoutParent.removeView(listView);
                    isDrop = false;
                    edit.setText("#" + adapter.getItem(position));
                    // selectPosition indexes sourceDatas, with -1 meaning nothing picked. It is a
                    // Builder field, reset to -1 when each dialog is created.
                    selectPosition = position;
                }
            });

            final RadiosWidget types = (RadiosWidget) layout.findViewWithTag("types");
            // These preselects happen before the direction listener is set, so the direction
            // preselect does not change the start point group's visibility.
            types.onCheckItem(typePosition);
            final RadiosWidget direction = (RadiosWidget) layout.findViewWithTag("directions");
            direction.onCheckItem(directionPosition);
            final RadiosWidget startpoint = (RadiosWidget) layout.findViewWithTag("startpoint");
            startpoint.onCheckItem(startIndexPosition);

            // Later direction changes hide the start point group for index 0 and show it
            // otherwise. Its checked index is still read on confirm even while it is hidden.
            direction.setListener(new RadiosWidget.onCheckListener() {
                @Override
                public void onCheck(int index) {
                    startpoint.setVisibility((index == 0) ? View.GONE : View.VISIBLE);
                }
            });

            final TextView coordinateX = (TextView) layout.findViewWithTag("coordinateX");
            final TextView coordinateY = (TextView) layout.findViewWithTag("coordinateY");

            coordinateX.setInputType(InputType.TYPE_CLASS_NUMBER);
            coordinateY.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (moveY != 0) {
                coordinateY.setText(String.valueOf(moveY));
            }
            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }
            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No required input: the coordinates default to 3 and the field pick is
                    // optional.
                    if (positiveButtonClickListener != null) {
                        int pointX = TextUtils.isEmpty(coordinateX.getText().toString()) ?
                                3 : Integer.parseInt(coordinateX.getText().toString());
                        int pointY = TextUtils.isEmpty(coordinateY.getText().toString()) ?
                                3 : Integer.parseInt(coordinateY.getText().toString());
                        Point points = new Point(pointX, pointY);
                        ModelEntity tempEntity = ModelEntity.createEntity(ModelType.OD.ordinal(), points);
                        // Height comes from ModelParamUtil.odTypes by the size index; width is
                        // derived below from the icon's shape.
                        tempEntity.setCodeHeigth(ModelParamUtil.odTypes[types.getCheckPosition()]);
                        tempEntity.setCodeIndex(types.getCheckPosition());
                        tempEntity.setDirection(direction.getCheckPosition());
                        tempEntity.setCodeStartPoint(startpoint.getCheckPosition());
                        // Decodes the code icon only to read its aspect ratio, then recycles it at
                        // once, so the bitmap is not kept in memory.
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                                WidgetUtil.getResourceId(context, "update_printer_od_icon", "drawable"));
                        float hwRate = (bitmap.getWidth() * 1.0f) / bitmap.getHeight();
                        bitmap.recycle();
                        // Width equals height times the icon's width to height ratio, truncated.
                        // For example, a 200 by 50 icon gives a ratio of 4.0, so a height of 60
                        // gives a width of 240.
                        tempEntity.setCodeWidth((int) (tempEntity.getCodeHeigth() * hwRate));
                        // A field is attached only after a dropdown pick. Its title is read
                        // directly from the constant, which reflects any earlier renaming.
                        if (selectPosition != -1) {
                            BilingField filed = sourceDatas.get(selectPosition);
                            TextEntity textEntity = new TextEntity();
                            textEntity.setText(filed.title);
                            textEntity.setFiled(filed.field);
                            tempEntity.setEntity(textEntity);
                        }
                        positiveButtonClickListener.onDialogCallBack(tempEntity);
                    }
                    dialog.dismiss();

                }
            });
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }


        /**
         * 画图片
         */
        public UIModelDialog createImageBuild() {
            // instantiate the dialog with the custom Theme
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            // The image dialog uses the same heading fallback as the other drawing dialogs.
            String msg = TextUtils.isEmpty(title) ? "提示" : title;
            View layout = viewStructUtil.createImageBuild(msg);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            TextView negativeTxt = (TextView) layout.findViewWithTag("negative");
            final TextView imageWidth = (TextView) layout.findViewWithTag("imageWidth");
            final TextView imageHeigth = (TextView) layout.findViewWithTag("imageHeigth");
            final TextView coordinateX = (TextView) layout.findViewWithTag("coordinateX");
            final TextView coordinateY = (TextView) layout.findViewWithTag("coordinateY");
            final RadiosWidget types = (RadiosWidget) layout.findViewWithTag("types");

            // All four inputs take digits; only the width and height are required on confirm.
            imageWidth.setInputType(InputType.TYPE_CLASS_NUMBER);
            imageHeigth.setInputType(InputType.TYPE_CLASS_NUMBER);
            coordinateX.setInputType(InputType.TYPE_CLASS_NUMBER);
            coordinateY.setInputType(InputType.TYPE_CLASS_NUMBER);

            // As in the line dialogs, a non-null point overrides moveY because it is applied
            // second.
            if (moveY != 0) {
                coordinateY.setText(String.valueOf(moveY));
            }
            if (point != null) {
                coordinateX.setText(String.valueOf(point.x));
                coordinateY.setText(String.valueOf(point.y));
            }
            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }
            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imageWidthStr = imageWidth.getText().toString();
                    String imageHeigthStr = imageHeigth.getText().toString();
                    // Both image sizes are required; a missing one shows a toast and keeps the
                    // dialog open.
                    if (TextUtils.isEmpty(imageWidthStr) || TextUtils.isEmpty(imageHeigthStr)) {
                        Toast.makeText(context, "长/高不能为空!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (positiveButtonClickListener != null) {
                        int pointX = TextUtils.isEmpty(coordinateX.getText().toString()) ?
                                3 : Integer.parseInt(coordinateX.getText().toString());
                        int pointY = TextUtils.isEmpty(coordinateY.getText().toString()) ?
                                3 : Integer.parseInt(coordinateY.getText().toString());

                        Point points = new Point(pointX, pointY);

                        ModelEntity tempEntity = ModelEntity.createEntity(ModelType.IMAGE.val(), points);
                        // The width and height strings are parsed with Integer.valueOf and stored
                        // as codeWidth and codeHeigth, while the scale option comes from the
                        // "types" radios.
                        tempEntity.setCodeWidth(Integer.valueOf(imageWidthStr));
                        tempEntity.setCodeHeigth(Integer.valueOf(imageHeigthStr));
                        tempEntity.setFitter(types.getCheckPosition());

                        positiveButtonClickListener.onDialogCallBack(tempEntity);

                    }
                    dialog.dismiss();
                }
            });
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            return dialog;
        }


        /**
         * Returns a new list on each call, with a fixed order; positions in createOdBuild's
         * dropdown index into this order.
         */
        public List<BilingField> getODField() {
            List<BilingField> filedFordatas = new ArrayList<>();
            filedFordatas.add(BilingField.GoodsID);
            filedFordatas.add(BilingField.BarCode);
            return filedFordatas;
        }

        /**
         * 方向选择
         */
        public UIModelDialog createDIRECTIONBuild() {
            // instantiate the dialog with the custom Theme
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            // The direction dialog uses the usual heading fallback; its only input is the "types"
            // radio group.
            String msg = TextUtils.isEmpty(title) ? "提示" : title;
            View layout = viewStructUtil.createDirectionBuild(msg);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            TextView negativeTxt = (TextView) layout.findViewWithTag("negative");

            final RadiosWidget types = (RadiosWidget) layout.findViewWithTag("types");
            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }
            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveButtonClickListener != null) {
                        // Sends the checked index autoboxed as an Integer; nothing is required, so
                        // confirm always reaches the listener when one is set.
                        positiveButtonClickListener.onDialogCallBack(types.getCheckPosition());

                    }
                    dialog.dismiss();
                }
            });
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            return dialog;
        }


        /**
         * 插入签名
         */
        public UIModelDialog createSignBuild() {
            // instantiate the dialog with the custom Theme
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            // Builds the signature dialog from the same layout as the image dialog.
            String msg = TextUtils.isEmpty(title) ? "提示" : title;
            // Reuses the image layout, so every tag and check matches createImageBuild.
            View layout = viewStructUtil.createImageBuild(msg);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            TextView positiveTxt = (TextView) layout.findViewWithTag("positive");
            TextView negativeTxt = (TextView) layout.findViewWithTag("negative");
            final TextView imageWidth = (TextView) layout.findViewWithTag("imageWidth");
            final TextView imageHeigth = (TextView) layout.findViewWithTag("imageHeigth");
            final TextView coordinateX = (TextView) layout.findViewWithTag("coordinateX");
            final TextView coordinateY = (TextView) layout.findViewWithTag("coordinateY");
            final RadiosWidget types = (RadiosWidget) layout.findViewWithTag("types");

            imageWidth.setInputType(InputType.TYPE_CLASS_NUMBER);
            imageHeigth.setInputType(InputType.TYPE_CLASS_NUMBER);
            coordinateX.setInputType(InputType.TYPE_CLASS_NUMBER);
            coordinateY.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Prefill follows the image dialog: moveY first, then a non-null point overrides both
            // coordinates.
            if (moveY != 0) {
                coordinateY.setText(String.valueOf(moveY));
            }
            if (point != null) {
                coordinateX.setText(String.valueOf(point.x));
                coordinateY.setText(String.valueOf(point.y));
            }
            if (positiveButtonText != null) {
                positiveTxt.setText(positiveButtonText);
            }

            if (negativeButtonText != null) {
                negativeTxt.setText(negativeButtonText);
            }

            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imageWidthStr = imageWidth.getText().toString();
                    String imageHeigthStr = imageHeigth.getText().toString();
                    // Width and height are required here too; a missing value keeps the dialog
                    // open.
                    if (TextUtils.isEmpty(imageWidthStr) || TextUtils.isEmpty(imageHeigthStr)) {
                        Toast.makeText(context, "长/高不能为空!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (positiveButtonClickListener != null) {
                        int pointX = TextUtils.isEmpty(coordinateX.getText().toString()) ?
                                3 : Integer.parseInt(coordinateX.getText().toString());
                        int pointY = TextUtils.isEmpty(coordinateY.getText().toString()) ?
                                3 : Integer.parseInt(coordinateY.getText().toString());

                        Point points = new Point(pointX, pointY);

                        // The only difference from createImageBuild's entity is the SIGNATURE
                        // type.
                        ModelEntity tempEntity = ModelEntity.createEntity(ModelType.SIGNATURE.val(), points);
                        tempEntity.setCodeWidth(Integer.valueOf(imageWidthStr));
                        tempEntity.setCodeHeigth(Integer.valueOf(imageHeigthStr));
                        tempEntity.setFitter(types.getCheckPosition());

                        positiveButtonClickListener.onDialogCallBack(tempEntity);

                    }
                    dialog.dismiss();
                }
            });
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            return dialog;
        }


        /**
         * 更多操作（保存/另存为）
         */
        public UIModelDialog createMoreBuild() {
            // instantiate the dialog with the custom Theme
            final UIModelDialog dialog = new UIModelDialog(context,
                    viewStructUtil.getResourceId("Update_UIBlueAlertDialog", "style"));
            // Three clickable rows from WidgetUtil, found by tag as LinearLayouts rather than
            // TextViews.
            View layout = viewStructUtil.createMoreBuild();
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
            dialogWindow.setAttributes(lp);

            LinearLayout positiveTxt = (LinearLayout) layout.findViewWithTag("positive");
            LinearLayout otherTxt = (LinearLayout) layout.findViewWithTag("other");
            LinearLayout negativeTxt = (LinearLayout) layout.findViewWithTag("negative");
            // Both listeners must be set before the first two rows are tapped, because they are
            // called without a null check. Each row passes a fixed string that the caller can tell
            // apart.
            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveButtonClickListener.onDialogCallBack("保存");
                    dialog.dismiss();
                }
            });
            otherTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    negativeButtonClickListener.onDialogCallBack("另存为");
                    dialog.dismiss();
                }
            });
            // The third row only closes the dialog.
            negativeTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }


        /**
         * Dropdown row adapter shared by the text dialog and createOdBuild; items are the field
         * titles added in list order.
         */
        class TextAdapter extends ArrayAdapter<String> {
            public TextAdapter(Context context) {
                // Resource id 0 is never inflated by the base class, because getView is overridden
                // to inflate adapter_item_param itself.
                super(context, 0);
            }

            /**
             * Reuses convertView when the list offers one and finds its TextView through the
             * holder stored in the view's tag, so findViewById runs once per row view.
             */
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String item = getItem(position);
                ViewHodler hodler;
                if (convertView == null) {
                    // Inflates with a null parent; the row's layout parameters are applied when
                    // the ListView adds it.
                    convertView = View.inflate(context, R.layout.adapter_item_param, null);
                    hodler = new ViewHodler(convertView);
                    convertView.setTag(hodler);
                } else {
                    hodler = (ViewHodler) convertView.getTag();
                }
                hodler.name.setText(item);
                return convertView;
            }

            /**
             * Holds the row's value TextView so recycled rows skip the lookup.
             */
            public class ViewHodler {
                TextView name;

                public ViewHodler(View v) {
                    name = (TextView) v.findViewById(R.id.tv_value);
                }
            }
        }


        /**
         * Single callback for every dialog; the value is a Bundle, ModelEntity, String, Integer or
         * null, depending on which create method built the dialog.
         */
        public interface onDialogListener {
            void onDialogCallBack(Object value);
        }


    }

}

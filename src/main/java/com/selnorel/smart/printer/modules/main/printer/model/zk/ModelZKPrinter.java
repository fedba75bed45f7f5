/*
 * Renders label templates and multi-copy forms through calls on the zk field, converting template
 * positions and sizes to printer dots with CovertUtil.transforLattice. printerLabel walks the
 * entries of a DataEntity and numbers every copy of every entry. For each copy in the requested
 * range it calls pageSetup, draws all template modules through printerLabelSingleModel, then calls
 * print. printer repeats the same pageSetup, draw and print cycle getPageNum times through
 * printerSingleModel, and adds an optional footer through forcePrintingCode before each print.
 * Both module drawers take text, QR, barcode, image and signature content from the DataEntity,
 * saved switches and PrinterManager, and wrapped text goes through drawTextLineFeed and the two
 * font tables at the end.
 */
package com.selnorel.smart.printer.modules.main.printer.model.zk;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.EntryEntity;
import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.entity.TextEntity;
import com.selnorel.smart.printer.local.ParamsHepler;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.BilingField;
import com.selnorel.smart.printer.local.constant.ModelType;
import com.selnorel.smart.printer.local.constant.PaperTypes;
import com.selnorel.smart.printer.local.constant.PrinterModels;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.BitmapUtil;
import com.selnorel.smart.printer.util.CovertUtil;
import com.selnorel.smart.printer.util.DateUtil;
import com.selnorel.smart.printer.util.Md5Util;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.StoreAuxiliary;
import com.selnorel.smart.printer.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * ZK打印机(图片宽高单位为毫米)
 **/
public class ModelZKPrinter {

    /**
     * Running copy number for the current printerLabel call. It is reset to 0 at the start of each
     * call and incremented for every copy of every entry, including copies outside the requested
     * range, so numbers stay absolute across entries. It is instance state, so overlapping
     * printerLabel calls on one object would share it.
     */
    int labelPrintPage;

    /**
     * Maps a template text size index (0 to 5) to the size value passed to drawText and
     * calcFontHeight. An index outside 0..5 throws ArrayIndexOutOfBoundsException; for example
     * index 2 gives size 4, which calcFontHeight turns into 48 dots.
     */
    int[] fontSize = {2, 3, 4, 5, 6, 7};

    /**
     * Single ZKPrinter instance created with this object. connect, disConnect and every draw and
     * print call in this class go to it.
     */
    ZKPrinter zk = new ZKPrinter();

    public boolean connect(String param) {
        // Returns the result of zk.connect for the same parameter, unchanged.
        return zk.connect(param);
    }

    public void disConnect() {
        zk.disConnect();
    }

    /**
     * 打印标签
     */
    public void printerLabel(Context context, DataEntity dataEntity, TemplateEntity mTemplateInfo) {

        // Any exception in the loop, including one thrown while drawing a single module, is
        // printed and rethrown wrapped. The remaining copies are then abandoned, and print calls
        // already made are not undone.
        try {
            ArrayList<EntryEntity> entryInfos = dataEntity.getEntryEntities();
            // Reset so that copy numbering restarts at 1 on every call.
            labelPrintPage = 0;
            for (int i = 0; i < entryInfos.size(); i++) {
                EntryEntity entryInfo = entryInfos.get(i);
                // Each entry contributes getQty copies. j only counts them, and the copy number
                // comes from labelPrintPage; with entries of qty 2 and 3, copies are numbered 1 to
                // 5.
                for (int j = 1; j <= entryInfo.getQty(); j++) {
                    labelPrintPage++;
                    // Start and end label pages are inclusive. With start 2 and end 4 and the
                    // entries above, copies 1 and 5 are skipped, yet the counter still advances,
                    // so copies 2 to 4 keep their absolute numbers in the PageNumber, LABEL and
                    // LABEL_NO fields.
                    if (labelPrintPage < dataEntity.getStartLabelPage() || labelPrintPage > dataEntity.getEndLabelPage()) {
                        continue;
                    }
                    // Every copy gets its own pageSetup, sized from the template width and height
                    // converted with the MODEL_ZK lattice. All modules below draw after this call
                    // and before print.
                    zk.pageSetup(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, mTemplateInfo.getWidth()), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, mTemplateInfo.getHeigth()));
                    // A template without modules still produces one pageSetup and print per copy,
                    // because those calls sit outside this check.
                    if (mTemplateInfo.getModelEntities() != null && dataEntity != null) {
                        for (ModelEntity modelEntity : mTemplateInfo.getModelEntities()) {
                            printerLabelSingleModel(context, dataEntity, modelEntity, entryInfo, labelPrintPage);
                        }
                    }
                    // print is called with 0 and 1 for every label copy, whereas printer chooses
                    // the second argument from the paper type.
                    zk.print(0, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }


    /***
     * 打印单个标签模块
     */
    public void printerLabelSingleModel(Context context, DataEntity dataEntity, ModelEntity modelEntity, EntryEntity entryInfo, int printPage) {
        // Lines use the first two entries of getPoints as their ends, and each coordinate is
        // converted separately with the MODEL_ZK lattice. An array shorter than two points throws
        // here.
        if (modelEntity.getModelType() == ModelType.HORI_LINE.val() || modelEntity.getModelType() == ModelType.VER_LINE.val()) {
            zk.drawLine(2, CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[0].x), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[0].y),
                    CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[1].x), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[1].y), true);
        } else if (modelEntity.getModelType() == ModelType.TEXT.val()) {
            TextEntity textEntity = modelEntity.getEntity();
            String content = null;
            // A non-empty field name means the text is bound to data; otherwise the template's
            // fixed text is drawn in the else branch. content starts as null, and if it is still
            // null after the checks, nothing is drawn for this module.
            if (!TextUtils.isEmpty(textEntity.getFiled())) {
                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {
                    content = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());
                }
                // Example: copy 3 when the total label quantity is 5 produces the text 3/5.
                if (textEntity.getFiled().equals(BilingField.PageNumber.field)) {
                    StringBuilder str = new StringBuilder();
                    // The numerator is the running label count across all entries, and the
                    // denominator is the qty of all entries.
                    str.append(printPage).append("/").append(CovertUtil.totalLabelQty(dataEntity));
                    content = str.toString();
                }
                // LABEL uses the stored label when getIsLabelManage equals 1. Otherwise it uses
                // tranferSerialNumber of the FTID and this copy number, so the value depends on
                // the copy.
                if (textEntity.getFiled().equals(BilingField.LABEL.field)) {
                    if (dataEntity.getIsLabelManage() == 1) {
                        content = dataEntity.getLabel();
                    } else {
                        content = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), printPage);
                    }
                }
                // From here a single else-if chain handles the remaining fields. LABEL_NO is the
                // bare copy number, so copy 3 gives 3.
                if (textEntity.getFiled().equals(BilingField.LABEL_NO.field)) {
                    content = String.valueOf(printPage);
                } else if (textEntity.getFiled().equals(BilingField.FName.field)) {
                    content = String.valueOf(entryInfo.getFName());
                } else if (textEntity.getFiled().equals(BilingField.Qty.field)) {
                    content = String.valueOf(entryInfo.getQty());
                } else if (textEntity.getFiled().equals(BilingField.TQty.field)) {
                    // TQty reads the Qty field of the whole DataEntity through PrinterAuxiliary,
                    // whereas Qty above uses the current entry's own quantity.
                    content = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.Qty.field, dataEntity));
                } else if (textEntity.getFiled().equals(BilingField.Weight.field)) {
                    content = String.valueOf(entryInfo.getWeight());
                } else if (textEntity.getFiled().equals(BilingField.Volume.field)) {
                    content = String.valueOf(entryInfo.getVolume());
                } else if (textEntity.getFiled().equals(BilingField.Pack.field)) {
                    content = String.valueOf(entryInfo.getPack());
                } else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {
                    // The return flag is printed only when an advance or a rebate value is
                    // present. Otherwise content stays null and the module is not drawn.
                    if (!TextUtils.isEmpty(dataEntity.getFAdvance()) || !TextUtils.isEmpty(dataEntity.getFRebate())) {
                        content = ParamsHepler.getIsBackValue(dataEntity.getIsBack());
                    }
                } else if (textEntity.getFiled().equals(BilingField.Csige.field)) {
                    // With the KEY_SURNAME switch set in the printer store, Csige goes through
                    // TextUtil.getFirst instead of being printed whole. The switch defaults to
                    // false and is read again each time this module is drawn.
                    Store store = new Store(context, StoreConstants.KEY_PRINTER);
                    if (store.getBoolean(StoreConstants.KEY_SURNAME, false)) {
                        content = TextUtil.getFirst(dataEntity.getCsige());
                    } else {
                        content = dataEntity.getCsige();
                    }
                } else if (textEntity.getFiled().equals(BilingField.CsigPhone.field)) {
                    // Same pattern for the phone: when KEY_RECEIVER_PHONE is set, the number goes
                    // through TextUtil.lastFourDigits instead of being printed whole.
                    Store store = new Store(context, StoreConstants.KEY_PRINTER);
                    if (store.getBoolean(StoreConstants.KEY_RECEIVER_PHONE, false)) {
                        content = TextUtil.lastFourDigits(dataEntity.getCsigPhone());
                    } else {
                        content = dataEntity.getCsigPhone();
                    }
                } else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {
                    // FCarry is printed unless PrinterManager holds a special entity that asks to
                    // hide it. In that case an empty string is drawn; the module is not skipped.
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        content = dataEntity.getFCarry();
                    } else {
                        if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                            content = dataEntity.getFCarry();
                        } else {
                            content = "";
                        }
                    }
                } else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) {
                    // Date and time are read at the moment each module is drawn, so copies printed
                    // one after another can show different times.
                    content = DateUtil.getCurrentDate();
                } else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                    content = DateUtil.getCurrentTime();
                } else if (textEntity.getFiled().equals(BilingField.Binding.field)) {
                    // printPage is the 1-based copy number here, so a bindingNum of 2 marks copies
                    // 1 and 2. The value comes from the special entity's pack value when one is
                    // set, else the fixed fallback string, and later copies leave content null and
                    // draw nothing.
                    if (printPage <= dataEntity.getBindingNum()) {
                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            content = "木";
                        } else {
                            content = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }
                } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                    // Any other field is looked up generically. getParamValue is called twice,
                    // once to test for null and once to get the value.
                    content = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                }
                if (content != null) {
                    // Bound text always goes through drawTextLineFeed, which wraps it when the
                    // module has a non-zero width.
                    drawTextLineFeed(content, modelEntity);
                }
            } else {
                // Fixed text with textType 2 wraps like bound text. Any other type is drawn as one
                // line at the module point, using the template size index and bold flag.
                content = textEntity.getText();
                if (textEntity.getTextType() == 2) {
                    drawTextLineFeed(content, modelEntity);
                } else {
                    zk.drawText(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), content, fontSize[textEntity.getTextSizeIndex()], 0, textEntity.getIsBold(), false, false);
                }
            }
        } else if (modelEntity.getModelType() == ModelType.QR.val()) {
            // QR content defaults to the tracking URL for the FTID when the module has no text
            // entity or no field. With a field, QUERYURL gives that URL, LABEL gives the serial
            // for this copy, and any other field gives its parameter value; an unknown field with
            // no value leaves celContent null.
            TextEntity textEntity = modelEntity.getEntity();
            String celContent = null;
            if (textEntity != null) {
                if (!TextUtils.isEmpty(textEntity.getFiled())) {
                    if (BilingField.QUERYURL.field.equals(textEntity.getFiled())) {
                        celContent = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                    } else if (BilingField.LABEL.field.equals(textEntity.getFiled())) {
                        celContent = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), printPage);
                    } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                        celContent = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                    }
                } else {
                    celContent = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                }
            } else {
                celContent = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
            }
            // Only code widths 15, 20 and 30 choose a level (1, 2 and 3). Any other width, such as
            // 25, keeps the default of 2; printerSingleModel also maps widths 40 and 50.
            int qrLeve = 2;  //二维码尺寸
            if (modelEntity.getCodeWidth() == 15)
                qrLeve = 1;
            else if (modelEntity.getCodeWidth() == 20)
                qrLeve = 2;
            else if (modelEntity.getCodeWidth() == 30)
                qrLeve = 3;
            // Null or empty content skips the QR code entirely, so this module leaves nothing on
            // the page.
            if (!TextUtils.isEmpty(celContent))
                zk.drawQrCode(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), celContent, 0, qrLeve, 0);
        } else if (modelEntity.getModelType() == ModelType.OD.val()) {
            // Barcode content follows the same rule as the LABEL text field: the stored label
            // under label management, otherwise the serial for this copy number.
            String content = null;
            if (dataEntity.getIsLabelManage() == 1) {
                content = dataEntity.getLabel();
            } else {
                content = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), printPage);
            }
            // Direction 1 passes true as the fifth drawBarCode argument, and any other direction
            // passes false. With direction 1 and start point 1, the code width is added to y
            // before conversion: y 10 and width 20 convert 30 instead of 10.
            if (modelEntity.getDirection() == 1) {
                if (modelEntity.getCodeStartPoint() == 1) {
                    zk.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y + modelEntity.getCodeWidth()), content, 128, true, 2, CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getCodeHeigth()));
                } else {
                    zk.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), content, 128, true, 2, CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getCodeHeigth()));
                }
            } else {
                zk.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), content, 128, false, 2, CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getCodeHeigth()));
            }


        } else if (modelEntity.getModelType() == ModelType.IMAGE.val()) {
            // Image modules decode the template's base64 bitmap and resize it before drawing.
            // Fitter 0 sizes it with ModelParamUtil.intoMmTransferPx, which needs the Context, and
            // any other fitter uses the MODEL_JQ lattice; the draw position is converted with
            // MODEL_JQ too, unlike text, lines and codes.
            Bitmap bitmap = BitmapUtil.base64ToImage(modelEntity.getBitmap64());
            int bitmapW = 0, bitmapH = 0;
            if (modelEntity.getFitter() == 0) {
                bitmapW = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeWidth());
                bitmapH = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeHeigth());
            } else {
                bitmapW = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
                bitmapH = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeHeigth());
            }
            bitmap = BitmapUtil.resizeImage(bitmap, bitmapW, bitmapH);
            zk.drawGraphic(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), 0, 0, bitmap);
        } else if (modelEntity.getModelType() == ModelType.SIGNATURE.val()) {
            // Signature modules print the signature image carried by the DataEntity. When there is
            // none, this return ends only this module, and the caller's loop moves on to the next
            // one.
            if (dataEntity.getSignImage() == null || dataEntity.getSignImage().isEmpty())
                return;
            Bitmap bitmap = BitmapUtil.base64ToImage(dataEntity.getSignImage());
            int bitmapW = 0, bitmapH = 0;
            if (modelEntity.getFitter() == 0) {
                bitmapW = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeWidth());
                bitmapH = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeHeigth());
            } else {
                bitmapW = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
                bitmapH = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeHeigth());
            }
            // Resizing and placement match the image branch above, with the same two sizing modes
            // chosen by getFitter.
            bitmap = BitmapUtil.resizeImage(bitmap, bitmapW, bitmapH);
            zk.drawGraphic(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), 0, 0, bitmap);
        }

    }





    /*************************普通流打印**************************/

    /***
     * 打印
     */
    public void printer(Context context, DataEntity dataEntity, TemplateEntity mTemplateInfo) {
        // Forms print getPageNum copies of the same template and data, and a count of 0 or less
        // prints nothing. i is the 0-based copy index handed to every module, so fields such as
        // Pager and Binding can differ between copies.
        try {
            for (int i = 0; i < dataEntity.getPageNum(); i++) {
                zk.pageSetup(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, mTemplateInfo.getWidth()), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, mTemplateInfo.getHeigth()));
                if (mTemplateInfo.getModelEntities() != null && dataEntity != null) {
                    for (ModelEntity modelEntity : mTemplateInfo.getModelEntities()) {
                        printerSingleModel(context, dataEntity, modelEntity, i);
                    }
                }
                // The footer is drawn after the modules and before print, so it lands on the same
                // page as the copy it belongs to.
                forcePrintingCode(context, dataEntity, mTemplateInfo);
                // The second print argument is 1 only for the label paper type and 0 for every
                // other paper type.
                zk.print(0, mTemplateInfo.getPaperType() == PaperTypes.PAPER_LABEL.val() ? 1 : 0);
            }
        } catch (Exception e) {
            // As in printerLabel, a failure on one copy stops the remaining copies and surfaces as
            // a RuntimeException.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * 按设置在页底打印防伪码和打印时间
     */
    private void forcePrintingCode(Context context, DataEntity dataEntity, TemplateEntity mTemplateInfo) {
        // The switch is read from the s_p_app store through StoreAuxiliary, which is a different
        // store and constants class from the printer store used for name and phone. The footer is
        // drawn only when KEY_COUNTERFERTINGCODE is set; it defaults to false.
        StoreAuxiliary store = new StoreAuxiliary(context, "s_p_app");
        if (store.getBoolean(com.selnorel.smart.printer.util.StoreConstants.KEY_COUNTERFERTINGCODE, false)) {
            if (zk != null) {
                // Both footer texts use a y equal to the full template height, converted to dots.
                // The security code starts at x 2 and the time at x 30, converted the same way,
                // and size 1 is passed directly rather than taken from the fontSize table.
                zk.drawText(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, 2), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, mTemplateInfo.getHeigth()), Md5Util.getcounterfeitingLabel(dataEntity.getFTID()), 1, 0, 0, false, false);
                String PrinterTime = DateUtil.getCurrentTime();

                zk.drawText(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, 30), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, mTemplateInfo.getHeigth()), PrinterTime, 1, 0, 0, false, false);
            }
        }
    }


    /***
     * 打印单个模块
     */
    public void printerSingleModel(Context context, DataEntity dataEntity, ModelEntity modelEntity, int printPage) {
        // Line drawing is the same as in the label path: the first two points are the ends, and
        // each coordinate uses the MODEL_ZK conversion.
        if (modelEntity.getModelType() == ModelType.HORI_LINE.val() || modelEntity.getModelType() == ModelType.VER_LINE.val()) {
            zk.drawLine(2, CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[0].x), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[0].y),
                    CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[1].x), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[1].y), true);
        } else if (modelEntity.getModelType() == ModelType.TEXT.val()) {
            TextEntity textEntity = modelEntity.getEntity();
            // Unlike the label path, content starts empty. A recognised field with no value
            // therefore still draws an empty string, and only a getter that returns null
            // suppresses drawing.
            String content = "";
            if (!TextUtils.isEmpty(textEntity.getFiled())) {
                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {
                    content = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());
                } else if (textEntity.getFiled().equals(BilingField.Pager.field)) {
                    // Pager numbers copies from one: copy index 0 passes 1 to numberToChinese, and
                    // index 2 passes 3. The result is placed between two fixed characters.
                    content = "第" + CovertUtil.numberToChinese(printPage + 1) + "联";
                } else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {
                    // Same rule as the label path: the return flag appears only when an advance or
                    // a rebate value is present.
                    if (!TextUtils.isEmpty(dataEntity.getFAdvance()) || !TextUtils.isEmpty(dataEntity.getFRebate())) {
                        content = ParamsHepler.getIsBackValue(dataEntity.getIsBack());
                    }
                } else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {
                    // When the special entity hides FCarry, content stays at its initial empty
                    // string rather than being set here.
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        content = dataEntity.getFCarry();
                    } else {
                        if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                            content = dataEntity.getFCarry();
                        }
                    }
                } else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) {
                    content = DateUtil.getCurrentDate();
                } else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                    content = DateUtil.getCurrentTime();
                } else if (textEntity.getFiled().equals(BilingField.Csige.field)) {
                    Store store = new Store(context, StoreConstants.KEY_PRINTER);
                    if (store.getBoolean(StoreConstants.KEY_SURNAME, false)) {
                        content = TextUtil.getFirst(dataEntity.getCsige());
                    } else {
                        content = dataEntity.getCsige();
                    }
                } else if (textEntity.getFiled().equals(BilingField.CsigPhone.field)) {
                    Store store = new Store(context, StoreConstants.KEY_PRINTER);
                    if (store.getBoolean(StoreConstants.KEY_RECEIVER_PHONE, false)) {
                        content = TextUtil.lastFourDigits(dataEntity.getCsigPhone());
                    } else {
                        content = dataEntity.getCsigPhone();
                    }
                } else if (textEntity.getFiled().equals(BilingField.Binding.field)) {
                    // printPage here is the 0-based copy index from printer(), while the label
                    // path passes the 1-based running label count. The check here therefore uses <
                    // so the same bindingNum marks the same number of copies.
                    if (printPage < dataEntity.getBindingNum()) {
                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            content = "木";
                        } else {
                            content = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }
                } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                    // Fields with a dedicated branch only in the label path, such as PageNumber,
                    // LABEL or Qty, are not listed in this chain. They reach this generic lookup
                    // instead.
                    content = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                }
                if (content != null) {
                    drawTextLineFeed(content, modelEntity);
                }
            } else {
                content = textEntity.getText();
                if (textEntity.getTextType() == 2) {
                    drawTextLineFeed(content, modelEntity);
                } else {
                    zk.drawText(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), content, fontSize[textEntity.getTextSizeIndex()], 0, textEntity.getIsBold(), false, false);
                }
            }
        } else if (modelEntity.getModelType() == ModelType.QR.val()) {
            // QR content rules match the label path, but LABEL here passes the 0-based copy index
            // to tranferSerialNumber. The first copy therefore uses 0, where the label path's
            // first copy uses 1.
            TextEntity textEntity = modelEntity.getEntity();
            String celContent = null;
            if (textEntity != null) {
                if (!TextUtils.isEmpty(textEntity.getFiled())) {
                    if (BilingField.QUERYURL.field.equals(textEntity.getFiled())) {
                        celContent = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                    } else if (BilingField.LABEL.field.equals(textEntity.getFiled())) {
                        celContent = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), printPage);
                    } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                        celContent = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                    }
                } else {
                    celContent = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                }


            } else {
                celContent = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
            }

            // Widths 15, 20, 30, 40 and 50 map to levels 1, 2, 3, 6 and 8, and any other width
            // keeps 2. A module 40 wide is drawn at level 6 here, but at level 2 in the label
            // path.
            int qrLeve = 2;  //二维码尺寸
            if (modelEntity.getCodeWidth() == 15) {
                qrLeve = 1;
            } else if (modelEntity.getCodeWidth() == 20) {
                qrLeve = 2;
            } else if (modelEntity.getCodeWidth() == 30) {
                qrLeve = 3;
            } else if (modelEntity.getCodeWidth() == 40) {
                qrLeve = 6;
            } else if (modelEntity.getCodeWidth() == 50) {
                qrLeve = 8;
            }
            if (!TextUtils.isEmpty(celContent))
                zk.drawQrCode(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), celContent, 0, qrLeve, 0);
        } else if (modelEntity.getModelType() == ModelType.OD.val()) {
            // Barcodes here default to the FTID parameter value. When the module has a text entity
            // whose field yields a non-null value, that value is used instead.
            String def_code = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.FTID.field, dataEntity));
            String content = null;
            TextEntity textEntity = modelEntity.getEntity();

            if (textEntity != null) {
                if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null)
                    content = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                else
                    content = def_code;
            } else {
                content = def_code;
            }
            // Direction and start point handling matches the label path, including adding the code
            // width to y for direction 1 with start point 1.
            if (modelEntity.getDirection() == 1) {
                if (modelEntity.getCodeStartPoint() == 1) {
                    zk.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y + modelEntity.getCodeWidth()), content, 128, true, 2, CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getCodeHeigth()));
                } else {
                    zk.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), content, 128, true, 2, CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getCodeHeigth()));
                }
            } else {
                zk.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), content, 128, false, 2, CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getCodeHeigth()));
            }

        } else if (modelEntity.getModelType() == ModelType.IMAGE.val()) {
            // Image handling is the same as in printerLabelSingleModel, including the MODEL_JQ
            // conversion for both the size and the position.
            Bitmap bitmap = BitmapUtil.base64ToImage(modelEntity.getBitmap64());
            int bitmapW = 0, bitmapH = 0;
            if (modelEntity.getFitter() == 0) {
                bitmapW = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeWidth());
                bitmapH = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeHeigth());
            } else {
                bitmapW = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
                bitmapH = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeHeigth());
            }
            bitmap = BitmapUtil.resizeImage(bitmap, bitmapW, bitmapH);
            zk.drawGraphic(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), 0, 0, bitmap);
        } else if (modelEntity.getModelType() == ModelType.SIGNATURE.val()) {
            // An absent or empty signature skips only this module.
            if (dataEntity.getSignImage() == null || dataEntity.getSignImage().isEmpty())
                return;
            Bitmap bitmap = BitmapUtil.base64ToImage(dataEntity.getSignImage());
            int bitmapW = 0, bitmapH = 0;
            if (modelEntity.getFitter() == 0) {
                bitmapW = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeWidth());
                bitmapH = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeHeigth());
            } else {
                bitmapW = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
                bitmapH = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeHeigth());
            }
            bitmap = BitmapUtil.resizeImage(bitmap, bitmapW, bitmapH);
            zk.drawGraphic(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), 0, 0, bitmap);
        }

    }


    /**
     * 绘制自动换行的文字
     */
    void drawTextLineFeed(String content, ModelEntity modelEntity) {
        // Alignment 0, no italic and no underline are fixed for every call; only the size and the
        // bold flag come from the template.
        int Alignment = 0;
        boolean italic = false;  //是否斜体文字
        TextEntity textEntity = modelEntity.getEntity();
        int bold = textEntity.getIsBold();  //是否加粗
        boolean underline = false;  //是否加下划线
        //宽度为0时不换行
        if (modelEntity.getCodeWidth() == 0) {
            // In this branch x and y both use the MODEL_ZK lattice, whereas the wrapping branch
            // converts y and the wrap width with MODEL_JQ.
            zk.drawText(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), content, fontSize[textEntity.getTextSizeIndex()], Alignment, bold, italic, underline);
        } else {
            // Font height in dots. The per-character width is then estimated from that height.
            int fontHeight = calcFontHeight(fontSize[textEntity.getTextSizeIndex()]);
            // Example: index 1 gives size 3, a height of 32 dots and an estimated width of 34 dots
            // per character. getMultTextData uses this width with maxWidth to split content into
            // lines.
            int fontWidth = calcFontWidth(fontHeight);
            // The wrap width is the module width converted with the MODEL_JQ lattice, the same
            // conversion used for the starting y.
            int maxWidth = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
            int fontY = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y);
            List<String> arrayList = TextUtil.getMultTextData(fontWidth, maxWidth, content);
            // Each line is drawn at the same x and moves down by the font height plus 5 dots. With
            // size 3 that is 37 dots per line, so three lines start at y, y+37 and y+74.
            for (String str : arrayList) {
                zk.drawText(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x), fontY, str, fontSize[textEntity.getTextSizeIndex()], Alignment, bold, italic, underline);
                fontY += (calcFontHeight(fontSize[textEntity.getTextSizeIndex()]) + 5);
            }
        }
    }

    //字号对应的字高(点)
    private int calcFontHeight(int fontSize) {
        // Sizes 4 and 5 share 48 dots. Any size outside 2..7 falls back to 16 dots.
        switch (fontSize) {
            case 2:
                return 24;
            case 3:
                return 32;
            case 4:
                return 48;
            case 5:
                return 48;
            case 6:
                return 64;
            case 7:
                return 100;
            default:
                return 16;
        }
    }

    //根据字高估算单个字符宽度(点)
    private int calcFontWidth(int fontHeight) {
        // Thresholds step up with the height: 24 dots gives 27, 32 gives 34, 48 gives 52, and 64
        // and 100 both give 76. Sizes 6 and 7 therefore wrap at the same character width.
        if (fontHeight < 20)
            return 19;
        if (fontHeight < 28)
            return 27;
        if (fontHeight < 40)
            return 34;
        if (fontHeight < 56)
            return 52;
        else return 76;
    }
}

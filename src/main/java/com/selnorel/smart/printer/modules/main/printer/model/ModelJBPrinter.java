/*
 * Builds label-printer command streams from a template and a waybill record and sends them over a
 * Bluetooth port. connect stores the opened port in a field that printerLabel and mPrint later
 * write to, so connect must run before any print call. printerLabel prints one label per unit of
 * quantity across the entries, limited to a page range. printer and mPrint print one sheet per
 * copy index, and mPrinterAndWaybill sends each template type to one of these paths. Each sheet
 * gets size, gap, tear and direction setup, then every template element is drawn by
 * printerLabelSingleModel or printerSingleModel, with text wrapped by drawTextLineFeed.
 */
package com.selnorel.smart.printer.modules.main.printer.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.EntryEntity;
import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.PrinterTypeEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.entity.TextEntity;
import com.selnorel.smart.printer.local.ParamsHepler;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.BilingField;
import com.selnorel.smart.printer.local.constant.ModelType;
import com.selnorel.smart.printer.local.constant.PaperTypes;
import com.selnorel.smart.printer.local.constant.PrinterModels;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.BitmapUtil;
import com.selnorel.smart.printer.util.CovertUtil;
import com.selnorel.smart.printer.util.DateUtil;
import com.selnorel.smart.printer.util.Debug;
import com.selnorel.smart.printer.util.Md5Util;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.StoreAuxiliary;
import com.selnorel.smart.printer.util.StoreConstants;
import com.selnorel.smart.printer.util.TextUtil;
import com.tools.command.EscCommand;
import com.tools.command.LabelCommand;
import com.tools.io.BluetoothPort;
import com.tools.io.PortManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ModelJBPrinter {
    /**
     * Running 1-based label counter, reset at the start of printerLabel. It also counts labels
     * skipped by the page range, so the numbers printed on labels stay absolute across all
     * entries.
     */
    int labelPrintPage;

    /**
     * Set by connect and used by every print path. It stays null until connect is first called.
     */
    PortManager port;

    /**
     * Each call replaces the field with a new BluetoothPort built from the given name. It returns
     * whether openPort succeeded, but the new port is kept in the field even when opening fails.
     */
    public boolean connect(String printName) {
        port = new BluetoothPort(printName);
        return port.openPort();
    }

    /**
     * Returns the result of closePort, or false when connect was never called and the port is
     * still null.
     */
    public boolean disConnect() {
        Debug.d("执行断开连接");
        if (port != null) {
            return port.closePort();
        }
        return false;
    }

    /**
     * Only acts when the boolean KEY_COUNTERFERTINGCODE in the "s_p_app" store is true. It then
     * adds two texts at y 0: the security code derived from FTID at x 2, and the current time at x
     * 30, both converted with transforLattice for MODEL_JB.
     */
    private void forcePrintingCode(Context context, LabelCommand tsc, DataEntity dataEntity) {
        if (new StoreAuxiliary(context, "s_p_app").getBoolean(StoreConstants.KEY_COUNTERFERTINGCODE, false)) {
            if (tsc != null) {
                tsc.addText(CovertUtil.transforLattice(PrinterModels.MODEL_JB, 2), CovertUtil.transforLattice(PrinterModels.MODEL_JB, 0),
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                        Md5Util.getcounterfeitingLabel(dataEntity.getFTID()));
                String time = DateUtil.getCurrentTime();
                tsc.addText(CovertUtil.transforLattice(PrinterModels.MODEL_JB, 30), CovertUtil.transforLattice(PrinterModels.MODEL_JB, 0),
                        LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                        LabelCommand.ROTATION.ROTATION_0,
                        LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, time);
            }
        }
    }

    /**
     * Walks every entry and every unit of its quantity, giving each unit the next absolute label
     * number, and prints only those inside the start and end range. Example: entries with qty 2
     * and 3 and a range of 2 to 4 number the units 1 to 5 and print labels 2, 3 and 4. These are
     * the second unit of the first entry and the first two units of the second entry. Each printed
     * label is built and sent as its own complete command job.
     */
    public void printerLabel(Context context, DataEntity dataEntity, TemplateEntity templateEntity) {
        labelPrintPage = 0;
        ArrayList<EntryEntity> mEntryEntities = dataEntity.getEntryEntities();
        for (int i = 0; i < mEntryEntities.size(); i++) {
            EntryEntity entryEntity = mEntryEntities.get(i);
            // j runs from 1 to qty inclusive, so an entry with qty 0 adds no labels and does not
            // advance the counter.
            for (int j = 1; j <= entryEntity.getQty(); j++) {
                labelPrintPage++;
                // Both bounds are inclusive. The counter is incremented before this check, so
                // skipped labels still use up their numbers.
                if (labelPrintPage < dataEntity.getStartLabelPage() || labelPrintPage > dataEntity.getEndLabelPage())
                    continue;
                LabelCommand tsc = new LabelCommand();
                tsc.addSize(templateEntity.getWidth(), templateEntity.getHeigth());
                // Label paper uses gap 1 with tear on. Any other paper type uses gap 0, tear off
                // and a feed of 16, and that feed is added only in this method, not in mPrint.
                if (templateEntity.getPaperType() == PaperTypes.PAPER_LABEL.val()) {
                    tsc.addGap(1);
                    // 选择打印纸张模式 此模式为切纸
                    tsc.addTear(EscCommand.ENABLE.ON);
                } else {
                    tsc.addGap(0);
                    tsc.addTear(EscCommand.ENABLE.OFF);
                    tsc.addFeed(16);
                }
                // Only the exact string "1" selects FORWARD and every other value selects
                // BACKWARD. getDirection must not return null, because equals is called on it.
                if (templateEntity.getDirection().equals("1")) {
                    tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
                } else {
                    tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
                }
                // The clear command comes after the page setup and before any drawing, so elements
                // are drawn onto an empty buffer.
                tsc.addCls();

                if (templateEntity.getModelEntities() != null && dataEntity != null) {
                    for (ModelEntity modelEntity : templateEntity.getModelEntities()
                    ) {
                        // Each element receives the absolute labelPrintPage, so PageNumber,
                        // LABEL_NO, Binding and serial values differ from label to label.
                        printerLabelSingleModel(context, tsc, dataEntity, modelEntity, entryEntity, labelPrintPage);
                    }
                }
                //打印次数, 单标签打印次数
                tsc.addPrint(1, 1);
                // The command bytes are collected only after the print command has been appended,
                // so every element and the print instruction travel in one write.
                Vector<Byte> vector = tsc.getCommand();
                try {
                    // The 700 ms pause follows every label write. An exception is only printed, so
                    // the loop goes on with the next label.
                    port.writeDataImmediately(vector, 0, vector.size());
                    Thread.sleep(700);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Draws one template element onto the label according to its model type. Positions and sizes
     * from the template are converted with transforLattice for MODEL_JB, except in the signature
     * branch. labelPrintPage is the absolute 1-based label number from printerLabel.
     */
    public void printerLabelSingleModel(Context context, LabelCommand label, DataEntity dataEntity,
                                        ModelEntity modelEntity, EntryEntity entryEntity,
                                        int labelPrintPage) {
        // A horizontal bar starts at the first point. Its width is the absolute x distance between
        // the two points, converted, and its thickness is a fixed 2 passed without conversion.
        // Example: points (10,5) and (60,5) give a width of transforLattice(50).
        if (modelEntity.getModelType() == ModelType.HORI_LINE.val()) {
            //画线
            label.addBar(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].y),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, Math.abs(modelEntity.getPoints()[1].x - modelEntity.getPoints()[0].x)), 2);
        } else if (modelEntity.getModelType() == ModelType.VER_LINE.val()) {
            //画线
            label.addBar(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].y), 2,
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, Math.abs(modelEntity.getPoints()[1].y - modelEntity.getPoints()[0].y)));
        } else if (modelEntity.getModelType() == ModelType.TEXT.val()) {
            // A bound field takes its value from the data. Without a field, the element's own
            // literal text is printed.
            TextEntity textEntity = modelEntity.getEntity();
            LabelCommand.FONTMUL fontmul = getFontSize(textEntity.getTextSizeIndex());
            if (!TextUtils.isEmpty(textEntity.getFiled())) {
                // value starts as "", so a field that matches no branch still reaches
                // drawTextLineFeed with empty text. Values set by the first three independent ifs
                // can be replaced by the last branch of the chain that follows, when getParamValue
                // returns non-null for that field.
                String value = "";
                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {
                    value = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());
                }
                if (textEntity.getFiled().equals(BilingField.PageNumber.field)) {
                    // Shows the absolute label number over the total label count. Example: label 3
                    // of 5 gives "3/5".
                    value = labelPrintPage + "/" + CovertUtil.totalLabelQty(dataEntity);
                }
                // When label management is 1, the same data label appears on every label.
                // Otherwise a serial is built from FTID and the label number.
                if (textEntity.getFiled().equals(BilingField.LABEL.field)) {
                    if (dataEntity.getIsLabelManage() == 1) {
                        value = dataEntity.getLabel();
                    } else {
                        value = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), labelPrintPage);
                    }
                }
                if (textEntity.getFiled().equals(BilingField.LABEL_NO.field)) {
                    value = String.valueOf(labelPrintPage);
                } else if (textEntity.getFiled().equals(BilingField.FName.field)) {
                    value = String.valueOf(entryEntity.getFName());
                } else if (textEntity.getFiled().equals(BilingField.Qty.field)) {
                    value = String.valueOf(entryEntity.getQty());
                } else if (textEntity.getFiled().equals(BilingField.TQty.field)) {
                    // TQty reads the record-level Qty parameter, while Qty on the line above uses
                    // the current entry's own quantity.
                    value = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.Qty.field, dataEntity));
                } else if (textEntity.getFiled().equals(BilingField.Weight.field)) {
                    value = String.valueOf(entryEntity.getWeight());
                } else if (textEntity.getFiled().equals(BilingField.Volume.field)) {
                    value = String.valueOf(entryEntity.getVolume());
                } else if (textEntity.getFiled().equals(BilingField.Pack.field)) {
                    value = String.valueOf(entryEntity.getPack());
                } else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {
                    // Return state is filled only when an advance or a rebate is present.
                    // Otherwise value keeps its starting value.
                    if (!TextUtils.isEmpty(dataEntity.getFAdvance()) || !TextUtils.isEmpty(dataEntity.getFRebate())) {
                        value = ParamsHepler.getIsBackValue(dataEntity.getIsBack());
                    }
                } else if (textEntity.getFiled().equals(BilingField.Csige.field)) {
                    // The printer store is read each time such an element is drawn. When
                    // KEY_SURNAME is true, only the result of TextUtil.getFirst is shown.
                    Store store = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);
                    boolean isSurName = store.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_SURNAME, false);
                    if (isSurName) {
                        value = TextUtil.getFirst(dataEntity.getCsige());
                    } else {
                        value = dataEntity.getCsige();
                    }
                } else if (textEntity.getFiled().equals(BilingField.CsigPhone.field)) {
                    Store store = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);
                    // When KEY_RECEIVER_PHONE is true, only the last four digits of the receiver
                    // phone are printed.
                    boolean isLast = store.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_RECEIVER_PHONE, false);
                    if (isLast) {
                        value = TextUtil.lastFourDigits(dataEntity.getCsigPhone());
                    } else {
                        value = dataEntity.getCsigPhone();
                    }
                } else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {
                    // The carry value is printed unless a special entity exists and asks to hide
                    // it, in which case an empty string is drawn.
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        value = dataEntity.getFCarry();
                    } else {
                        if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                            value = dataEntity.getFCarry();
                        } else {
                            value = "";
                        }
                    }
                } else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) {
                    value = DateUtil.getCurrentDate();
                } else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                    value = DateUtil.getCurrentTime();
                } else if (textEntity.getFiled().equals(BilingField.Binding.field)) {
                    // Labels numbered 1 through bindingNum get the binding text. Example:
                    // bindingNum 2 marks labels 1 and 2 only. The text is a fixed literal when
                    // there is no special entity, and its pack value when there is one.
                    if (labelPrintPage <= dataEntity.getBindingNum()) {
                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            value = "木";
                        } else {
                            value = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }
                } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                    // Any other field is looked up by name through getParamValue, which is called
                    // twice, once for the test and once for the value.
                    value = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                }
                if (value != null) {
                    drawTextLineFeed(label, value, fontmul, modelEntity);
                }
            } else {
                // Text type 2 is wrapped to the element width by drawTextLineFeed. Every other
                // type is drawn as a single line at the element's point.
                String text = modelEntity.getEntity().getText();
                if (textEntity.getTextType() == 2) {
                    drawTextLineFeed(label, text, fontmul, modelEntity);
                } else {
                    label.addText(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y),
                            LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0,
                            fontmul,
                            fontmul,
                            text);
                }
            }
        } else if (modelEntity.getModelType() == ModelType.QR.val()) {
            // The QR content is the FTID tracking URL when there is no entity, when the field is
            // empty or when the field is QUERYURL. A LABEL field gives the serial, and any other
            // field gives its parameter value. If nothing matches, the content stays empty and no
            // QR code is added.
            TextEntity textEntity = modelEntity.getEntity();
            String qrBilingTrackUrl = "";
            if (textEntity != null) {
                if (!TextUtils.isEmpty(textEntity.getFiled())) {
                    if (BilingField.QUERYURL.field.equals(textEntity.getFiled())) {
                        qrBilingTrackUrl = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                    } else if (BilingField.LABEL.field.equals(textEntity.getFiled())) {
                        qrBilingTrackUrl = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), labelPrintPage);
                    } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                        qrBilingTrackUrl = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                    }
                } else {
                    qrBilingTrackUrl = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                }
            } else {
                qrBilingTrackUrl = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
            }
            // Maps the template code width to a cell width: 15 gives 4, 20 gives 5, and 30, 40 or
            // 50 give 6. Any other width keeps the default of 4.
            int cellwidth = 4;
            if (modelEntity.getCodeWidth() == 15) {
                cellwidth = 4;
            } else if (modelEntity.getCodeWidth() == 20) {
                cellwidth = 5;
            } else if (modelEntity.getCodeWidth() == 30
                    || modelEntity.getCodeWidth() == 40
                    || modelEntity.getCodeWidth() == 50) {
                cellwidth = 6;
            }
            if (!TextUtils.isEmpty(qrBilingTrackUrl))
                label.addQRCode(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y),
                        LabelCommand.EEC.LEVEL_L,
                        cellwidth,
                        LabelCommand.ROTATION.ROTATION_0,
                        qrBilingTrackUrl);
        } else if (modelEntity.getModelType() == ModelType.OD.val()) {
            // The barcode carries the managed label or the per-label serial, chosen exactly as in
            // the LABEL text field. Direction 1 rotates it by 90 degrees, and any other value
            // leaves it unrotated.
            String text;
            if (dataEntity.getIsLabelManage() == 1) {
                text = dataEntity.getLabel();
            } else {
                text = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), labelPrintPage);
            }
            LabelCommand.ROTATION rotation = LabelCommand.ROTATION.ROTATION_0;
            if (modelEntity.getDirection() == 1) {
                rotation = LabelCommand.ROTATION.ROTATION_90;
            }
            // This writes a CODE128 barcode with human-readable text disabled and a converted
            // height. The values 3 and 100 are passed as they stand, while printerSingleModel
            // passes 3 and 4.
            label.add1DBarcode(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y),
                    LabelCommand.BARCODETYPE.CODE128,
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getCodeHeigth()),
                    LabelCommand.READABEL.DISABLE,
                    rotation,
                    3,
                    100,
                    text);
        } else if (modelEntity.getModelType() == ModelType.IMAGE.val()) {
            // Decodes the stored base64 image and resizes it to the template size, converted from
            // millimetres to pixels using the context. The width passed to addBitmap is the
            // resized bitmap's width.
            Bitmap bitmap = BitmapUtil.base64ToImage(modelEntity.getBitmap64());
            bitmap = BitmapUtil.resizeImage(bitmap,
                    ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeWidth()),
                    ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeHeigth()));
            //打印图片
            label.addBitmap(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y),
                    LabelCommand.BITMAP_MODE.OVERWRITE, bitmap.getWidth(), bitmap);
        } else if (modelEntity.getModelType() == ModelType.SIGNATURE.val()) {
            // Draws only when a non-empty signature image is present. Fitter 0 sizes it by
            // millimetre-to-pixel conversion, any other fitter by transforLattice for MODEL_JQ.
            // Its position is always converted for MODEL_JQ, unlike the other elements, which use
            // MODEL_JB.
            if (dataEntity.getSignImage() != null && !dataEntity.getSignImage().isEmpty()) {
                Bitmap bitmap = BitmapUtil.base64ToImage(dataEntity.getSignImage());
                int signW;
                int signH;
                if (modelEntity.getFitter() == 0) {
                    signW = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeWidth());
                    signH = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeHeigth());
                } else {
                    signW = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
                    signH = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeHeigth());
                }
                bitmap = BitmapUtil.resizeImage(bitmap, signW, signH);
                //打印图片
                label.addBitmap(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y),
                        LabelCommand.BITMAP_MODE.OVERWRITE, bitmap.getWidth(), bitmap);
            }
        }
    }


    /**
     * Handles the templates in list order. A label-type template goes through printerLabel. Every
     * other type prints pageNum copies through mPrint, with copy indexes 0 to pageNum - 1.
     */
    public void mPrinterAndWaybill(Context context, DataEntity dataEntity, List<PrinterTypeEntity> printerTypeEntities) {
        for (PrinterTypeEntity printerTypeEntity : printerTypeEntities
        ) {
            if (PrinterType.PRINTER_TYPE_LABEL.v.equals(printerTypeEntity.getTypeName())) {
                //打印标签
                printerLabel(context, dataEntity, printerTypeEntity.getTemplateEntity());
            } else {
                for (int i = 0; i < dataEntity.getPageNum(); i++) {
                    mPrint(context, dataEntity, printerTypeEntity.getTemplateEntity(), i);
                }
            }
        }
    }

    /**
     * Prints pageNum copies of a single template, passing each 0-based index. A pageNum of 0 or
     * less prints nothing.
     */
    public void printer(Context context, DataEntity dataEntity, TemplateEntity templateEntity) {
        for (int i = 0; i < dataEntity.getPageNum(); i++) {
            mPrint(context, dataEntity, templateEntity, i);
        }
    }

    /**
     * Builds and sends one sheet for the given copy index, and does nothing when the template is
     * null. The setup matches printerLabel except that it adds no feed for continuous paper and it
     * sets the reference point to 0,0 before clearing.
     */
    public void mPrint(Context context, DataEntity dataEntity, TemplateEntity templateEntity, int page) {
        if (templateEntity == null) {
            return;
        }
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(templateEntity.getWidth(), templateEntity.getHeigth());
        if (templateEntity.getPaperType() == PaperTypes.PAPER_LABEL.val()) {
            tsc.addGap(1);
            // 选择打印纸张模式 此模式为切纸
            tsc.addTear(EscCommand.ENABLE.ON);
        } else {
            tsc.addGap(0);
            tsc.addTear(EscCommand.ENABLE.OFF);
        }
        if (templateEntity.getDirection().equals("1")) {
            tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        } else {
            tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        }
        tsc.addReference(0, 0);
        tsc.addCls();

        if (templateEntity.getModelEntities() != null && dataEntity != null) {
            for (ModelEntity modelEntity : templateEntity.getModelEntities()
            ) {
                // Every element receives the same 0-based copy index, which only the Pager and
                // Binding fields use.
                printerSingleModel(context, tsc, dataEntity, modelEntity, page);
            }
        }
        //打印次数, 单标签打印次数
        tsc.addPrint(1, 1);
        Vector<Byte> vector = tsc.getCommand();
        try {
            Log.i("fafdf", "afdfaf---->2");
            // As in printerLabel, a 700 ms pause follows each write, and a failure is printed and
            // not rethrown.
            port.writeDataImmediately(vector, 0, vector.size());
            Thread.sleep(700);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws one element on a copy sheet, where page is the 0-based copy index. It differs from
     * printerLabelSingleModel in these ways: a field with no match draws nothing, there is a Pager
     * field, QR codes have no LABEL branch, and the barcode takes its text from FTID or from the
     * bound field.
     */
    public void printerSingleModel(Context context, LabelCommand label, DataEntity dataEntity,
                                   ModelEntity modelEntity, int page) {
        if (modelEntity.getModelType() == ModelType.HORI_LINE.val()) {
            //画线
            label.addBar(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].y),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, Math.abs(modelEntity.getPoints()[1].x - modelEntity.getPoints()[0].x)), 2);
        } else if (modelEntity.getModelType() == ModelType.VER_LINE.val()) {
            //画线
            label.addBar(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].y), 2,
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, Math.abs(modelEntity.getPoints()[1].y - modelEntity.getPoints()[0].y)));
        } else if (modelEntity.getModelType() == ModelType.TEXT.val()) {
            TextEntity textEntity = modelEntity.getEntity();
            LabelCommand.FONTMUL fontmul = getFontSize(textEntity.getTextSizeIndex());
            if (!TextUtils.isEmpty(textEntity.getFiled())) {
                // Starting from null means a field with no branch and no parameter value is
                // skipped entirely, rather than drawn as empty text.
                String value = null;
                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {
                    value = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());
                } else if (textEntity.getFiled().equals(BilingField.Pager.field)) {
                    // Inserts the copy index plus one, converted by numberToChinese, into the
                    // fixed pattern. Copy 0 therefore uses 1.
                    value = String.format("第%s联", CovertUtil.numberToChinese(page + 1));
                } else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {
                    if (!TextUtils.isEmpty(dataEntity.getFAdvance()) || !TextUtils.isEmpty(dataEntity.getFRebate())) {
                        value = ParamsHepler.getIsBackValue(dataEntity.getIsBack());
                    }
                } else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {

                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        value = dataEntity.getFCarry();
                    } else {
                        if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                            value = dataEntity.getFCarry();
                        } else {
                            value = "";
                        }
                    }
                } else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) {
                    value = DateUtil.getCurrentDate();
                } else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                    value = DateUtil.getCurrentTime();
                } else if (textEntity.getFiled().equals(BilingField.Csige.field)) {
                    Store store = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);
                    boolean isSurName = store.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_SURNAME, false);
                    if (isSurName) {
                        value = TextUtil.getFirst(dataEntity.getCsige());
                    } else {
                        value = dataEntity.getCsige();
                    }
                } else if (textEntity.getFiled().equals(BilingField.CsigPhone.field)) {
                    Store store = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);
                    boolean isLast = store.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_RECEIVER_PHONE, false);
                    if (isLast) {
                        value = TextUtil.lastFourDigits(dataEntity.getCsigPhone());
                    } else {
                        value = dataEntity.getCsigPhone();
                    }
                } else if (textEntity.getFiled().equals(BilingField.Binding.field)) {
                    // page is the 0-based copy index here, so copies 0 through bindingNum - 1, that
                    // is bindingNum copies, get the binding text.
                    if (page < dataEntity.getBindingNum()) {
                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            value = "木";
                        } else {
                            value = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }
                } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                    // Fallback for all remaining fields. The value is the parameter named by the
                    // field, turned into a string.
                    value = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                }
                if (value != null) {
                    drawTextLineFeed(label, value, fontmul, modelEntity);
                }
            } else {
                String text = modelEntity.getEntity().getText();
                if (textEntity.getTextType() == 2) {
                    drawTextLineFeed(label, text, fontmul, modelEntity);
                } else {
                    label.addText(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y),
                            LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                            LabelCommand.ROTATION.ROTATION_0,
                            fontmul,
                            fontmul,
                            text);
                }
            }
        } else if (modelEntity.getModelType() == ModelType.QR.val()) {
            // The content is the FTID tracking URL when there is no entity, when the field is
            // empty or when the field is QUERYURL. Otherwise it is the field's parameter value,
            // and when that value is null no QR code is drawn.
            TextEntity textEntity = modelEntity.getEntity();
            String qrBilingTrackUrl = "";
            if (textEntity != null) {
                if (!TextUtils.isEmpty(textEntity.getFiled())) {
                    if (BilingField.QUERYURL.field.equals(textEntity.getFiled())) {
                        qrBilingTrackUrl = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                    } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                        qrBilingTrackUrl = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                    }
                } else {
                    qrBilingTrackUrl = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                }
            } else {
                qrBilingTrackUrl = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
            }
            // Only 15, 20 and 30 are mapped here. Widths of 40 or 50 keep the default cell width
            // of 4, unlike the label path, where they give 6.
            int cellwidth = 4;
            if (modelEntity.getCodeWidth() == 15) {
                cellwidth = 4;
            } else if (modelEntity.getCodeWidth() == 20) {
                cellwidth = 5;
            } else if (modelEntity.getCodeWidth() == 30) {
                cellwidth = 6;
            }
            if (!TextUtils.isEmpty(qrBilingTrackUrl))
                label.addQRCode(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y),
                        LabelCommand.EEC.LEVEL_L,
                        cellwidth,
                        LabelCommand.ROTATION.ROTATION_0,
                        qrBilingTrackUrl);
        } else if (modelEntity.getModelType() == ModelType.OD.val()) {
            // The barcode text defaults to the FTID parameter. It is replaced by the bound field's
            // parameter value when the entity exists and that value is non-null.
            String serialNumber = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.FTID.field, dataEntity));
            TextEntity textEntity = modelEntity.getEntity();
            String text = serialNumber;
            if (textEntity != null && PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                text = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
            }
            LabelCommand.ROTATION rotation = LabelCommand.ROTATION.ROTATION_0;
            if (modelEntity.getDirection() == 1) {
                rotation = LabelCommand.ROTATION.ROTATION_90;
            }
            // Barcode settings are the same as on labels, except that the last numeric argument is
            // 4 instead of 100.
            label.add1DBarcode(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y),
                    LabelCommand.BARCODETYPE.CODE128,
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getCodeHeigth()),
                    LabelCommand.READABEL.DISABLE,
                    rotation,
                    3,
                    4,
                    text);
        } else if (modelEntity.getModelType() == ModelType.IMAGE.val()) {
            // Sized and placed the same way as the image branch of printerLabelSingleModel.
            Bitmap bitmap = BitmapUtil.base64ToImage(modelEntity.getBitmap64());
            bitmap = BitmapUtil.resizeImage(bitmap,
                    ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeWidth()),
                    ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeHeigth()));
            //打印图片
            label.addBitmap(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y),
                    LabelCommand.BITMAP_MODE.OVERWRITE, bitmap.getWidth(), bitmap);
        } else if (modelEntity.getModelType() == ModelType.SIGNATURE.val()) {
            // The signature uses the same sizing rule as on labels, with fitter 0 using millimetre
            // conversion and any other fitter MODEL_JQ conversion, and a position converted for
            // MODEL_JQ.
            if (dataEntity.getSignImage() != null && !dataEntity.getSignImage().isEmpty()) {
                Bitmap bitmap = BitmapUtil.base64ToImage(dataEntity.getSignImage());
                int signW;
                int signH;
                if (modelEntity.getFitter() == 0) {
                    signW = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeWidth());
                    signH = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeHeigth());
                } else {
                    signW = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
                    signH = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeHeigth());
                }
                bitmap = BitmapUtil.resizeImage(bitmap, signW, signH);
                //打印图片
                label.addBitmap(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y),
                        LabelCommand.BITMAP_MODE.OVERWRITE, bitmap.getWidth(), bitmap);
            }
        }
    }

    /**
     * A code width of 0 means the text is not wrapped and is drawn as one line at the element's
     * point. Otherwise the text is split into lines that fit the converted width, and each line is
     * drawn at the same x. Each following line moves down by the font height for the size index
     * plus 5. Example: size index 2 gives height 50, so lines are drawn at y, y+55 and y+110.
     */
    void drawTextLineFeed(LabelCommand label,
                          String text, LabelCommand.FONTMUL fontmul,
                          ModelEntity modelEntity) {
        TextEntity textEntity = modelEntity.getEntity();
        if (modelEntity.getCodeWidth() == 0) {
            label.addText(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y),
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    fontmul,
                    fontmul,
                    text);
            return;
        }
        // The per-character width and the converted maximum width decide how getMultTextData
        // splits the text. Both must come from the same size index as the font multiplier, or the
        // lines will not fit.
        int letterW = calcFontWidth(textEntity.getTextSizeIndex());
        int maxL = CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getCodeWidth());
        List<String> texts = TextUtil.getMultTextData(letterW, maxL, text);
        int y = CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y);
        for (String str : texts
        ) {
            label.addText(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x),
                    y,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    fontmul,
                    fontmul,
                    str);
            // The line step uses calcFontHeight for the same size index, so larger fonts get wider
            // line spacing.
            y = y + calcFontHeight(textEntity.getTextSizeIndex()) + 5;
        }
    }

    /**
     * 字号索引对应的放大倍数
     *
     * @param index 字号索引
     */
    LabelCommand.FONTMUL getFontSize(int index) {
        // Indexes 0 and 1 give MUL_1, 2 and 3 give MUL_2, and 4 gives MUL_3. Any other index falls
        // back to MUL_1.
        LabelCommand.FONTMUL fontmul = LabelCommand.FONTMUL.MUL_1;
        switch (index) {
            case 0:
                fontmul = LabelCommand.FONTMUL.MUL_1;
                break;
            case 1:
                fontmul = LabelCommand.FONTMUL.MUL_1;
                break;
            case 2:
                fontmul = LabelCommand.FONTMUL.MUL_2;
                break;
            case 3:
                fontmul = LabelCommand.FONTMUL.MUL_2;
                break;
            case 4:
                fontmul = LabelCommand.FONTMUL.MUL_3;
                break;
        }
        return fontmul;
    }

    /**
     * 计算文字的高
     *
     * @param index 字号索引
     */
    int calcFontHeight(int index) {
        // The heights follow the same tiers as getFontSize: 24 for MUL_1, 50 for MUL_2 and 70 for
        // MUL_3. An index outside 0 to 4 returns 16, which matches none of these tiers.
        int letterH = 16;
        switch (index) {
            case 0:
                letterH = 24;
                break;
            case 1:
                letterH = 24;
                break;
            case 2:
                letterH = 50;
                break;
            case 3:
                letterH = 50;
                break;
            case 4:
                letterH = 70;
                break;
        }
        return letterH;
    }

    /**
     * 计算文字的宽
     *
     * @param index 字号索引
     */
    int calcFontWidth(int index) {
        // The widths follow the multiplier tiers as 24, 48 and 64. An index outside 0 to 4 returns
        // 20, and drawTextLineFeed uses this value to wrap text.
        int letterW = 20;
        switch (index) {
            case 0:
                letterW = 24;
                break;
            case 1:
                letterW = 24;
                break;
            case 2:
                letterW = 48;
                break;
            case 3:
                letterW = 48;
                break;
            case 4:
                letterW = 64;
                break;
        }
        return letterW;
    }
}

/*
 * Drives a CPCL printer over Bluetooth through the static PrinterHelper calls: connect opens the
 * port, disConnect closes it, and the print methods build one page at a time. printerLabel prints
 * one label per unit of each entry's Qty, counting them in the shared labelPrintPage field and
 * skipping those outside the requested start/end range. printer prints getPageNum copies of a
 * whole template. For every page both size the print area from the template height, hand each
 * template element to a per-element method that branches on its model type to draw lines, text, QR
 * codes, barcodes, images or signatures, and then finish the page with Print. The text paths share
 * the font-code, magnification, glyph-size and line-wrapping helpers at the end of the class.
 */
package com.selnorel.smart.printer.modules.main.printer.model;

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

import cpcl.PrinterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * HY cpcl打印机
 */

public class ModelHYPrinter {

    /**
     * Running 1-based count of labels across all entries, reset at the start of each printerLabel
     * call and passed on as the page number for page-number, label, serial-number and binding
     * fields.
     */
    int labelPrintPage;//记录标签打印页数即第几张

    /**
     * Returns true only when PrinterHelper.portOpenBT reports 0; any other result code, or an
     * exception (which is logged), gives false.
     */
    public boolean connect(Context context, String mac) {
        try {
            int result = PrinterHelper.portOpenBT(context, mac);
            if (result == 0) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Closes the port; a failure is only printed, so callers get no signal that the close went
     * wrong.
     */
    public void disConnect() {
        Debug.d("执行断开连接");
        try {
            PrinterHelper.portClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设计编辑里，默认开启的防伪码，必须强制打印，标识：StoreConstants.KEY_COUNTERFERTINGCODE
     *
     */
    private void forcePrintingCode(Context context, DataEntity dataEntity) throws Exception {
        // Reads a boolean flag from the "s_p_app" store on every call, defaulting to false, so the
        // code is drawn only once that flag has been set to true.
        StoreAuxiliary mStore = new StoreAuxiliary(context, "s_p_app");
        boolean result = mStore.getBoolean(StoreConstants.KEY_COUNTERFERTINGCODE, false);
        // The code text uses fixed magnification 1x1 and a fixed font, at an offset converted
        // through CovertUtil.transforLattice, and is derived from the waybill's FTID by
        // Md5Util.getcounterfeitingLabel.
        if (result) {
            int mHozFactor = 1;
            int mVerFactor = 1;
            //字体代码
            String FontH = "2";
            //字体旋转角度
            String FontV = "0";
            //相对于页面边缘左上角点的偏移量
            int textXOffset = CovertUtil.transforLattice(PrinterModels.MODEL_JB, 2);
            int textYOffset = CovertUtil.transforLattice(PrinterModels.MODEL_JB, 0);
            // SetMag is issued before Text because magnification persists in the printer state set
            // by the previous text call.
            PrinterHelper.SetMag(String.valueOf(mHozFactor), String.valueOf(mVerFactor));
            PrinterHelper.Text(PrinterHelper.TEXT, FontH, FontV, String.valueOf(textXOffset), String.valueOf(textYOffset), Md5Util.getcounterfeitingLabel(dataEntity.getFTID()));

        }
    }

    /**
     * class description 打印标签
     * param:'dataEntity', 运单数据
     * param: 'templateEntity',模板数据
     */
    public void printerLabel(Context context, DataEntity dataEntity, TemplateEntity templateEntity) {

        // Reset so a second printerLabel call numbers its labels from 1 again instead of
        // continuing the previous run.
        labelPrintPage = 0;
        ArrayList<EntryEntity> mEntrys = dataEntity.getEntryEntities();
        for (int j = 0; j < mEntrys.size(); j++) {
            EntryEntity currentEntryEntity = mEntrys.get(j);

            for (int i = 1; i <= currentEntryEntity.getQty(); i++) {

                // The counter advances before the range check, so skipped labels still use up
                // numbers. With entries of Qty 2 and 3 the labels are 1..5; with start page 2 and
                // end page 4 only labels 2, 3 and 4 are sent, and they keep those numbers.
                labelPrintPage++;

                // Both bounds are inclusive; a start page above the end page skips every label.
                if (labelPrintPage < dataEntity.getStartLabelPage() || labelPrintPage > dataEntity.getEndLabelPage()) {
                    continue;
                }

                // Each label is its own try block, so a failure on one label is logged and the
                // loop moves on to the next label; the one-second sleep in this block only runs
                // when the label succeeded.
                try {

                    //标签尺寸：offset :标签偏移量；width：标签宽度；height：标签高度;quantity：标签打印数量
                    PrinterHelper.printAreaSize("0", "200", "200", String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, templateEntity.getHeigth())), "1");

                    // The print area height comes from the template height converted with the
                    // MODEL_JB conversion; with no element list the label is still sized and fed
                    // as a blank page.
                    if (templateEntity.getModelEntities() != null && dataEntity != null) {
                        for (ModelEntity itemModel : templateEntity.getModelEntities()) {
                            // Every element is drawn into the same page buffer, which Form and
                            // Print then send as one label.
                            printerLabelSingleModel(context, dataEntity, itemModel, currentEntryEntity, labelPrintPage);
                        }
                    }

                    //打印标签需要加此代码
                    PrinterHelper.Form();
                    //开始打印并走纸
                    PrinterHelper.Print();

                    //每张标签之间延迟1秒
                    Thread.sleep(1000);

                } catch (Exception e) {
                    // Exceptions thrown by any element, or by the sleep, end only the current
                    // label.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * class description 单模板打印
     * param:'dataEntity', 运单数据
     * param: 'itemModel',模板数据
     */
    public void printerLabelSingleModel(Context context, DataEntity dataEntity, ModelEntity itemModel, EntryEntity currentEntryEntity, int page) throws Exception {

        // Horizontal and vertical lines are both drawn from getPoints()[0] to getPoints()[1], each
        // coordinate converted with the MODEL_JB conversion, so the model needs at least two
        // points.
        if (itemModel.getModelType() == ModelType.HORI_LINE.val()
                || itemModel.getModelType() == ModelType.VER_LINE.val()) {
            PrinterHelper.Line(String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoints()[0].x)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoints()[0].y)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoints()[1].x)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoints()[1].y)), "2");

        } else if (itemModel.getModelType() == ModelType.TEXT.val()) {
            //打印字体

            TextEntity textEntity = itemModel.getEntity();
            // textType selects how fixed text is drawn: 2 wraps within the element width, anything
            // else prints as one line.
            int textType = textEntity.getTextType();

            String FontH;
            //inch mm dot x,y 缩放倍数
            int mHozFactor = 1;
            int mVerFactor = 1;

            // The font code and both magnification factors all come from the same size index, so
            // the width and height scale equally; for example index 2 gives font "20" at 3x3.
            FontH = getFontSize(textEntity.getTextSizeIndex());
            mHozFactor = getFontSizeMultiple(textEntity.getTextSizeIndex());
            mVerFactor = getFontSizeMultiple(textEntity.getTextSizeIndex());

            // Magnification and bold are set before any Text call for this element and stay active
            // until a later SetMag or SetBold.
            PrinterHelper.SetMag(String.valueOf(mHozFactor), String.valueOf(mVerFactor));
            PrinterHelper.SetBold(textEntity.getIsBold() == 1 ? "1" : "0");

            // A non-empty field name means the text is taken from waybill data or computed here;
            // an empty one means the fixed text typed into the template.
            if (!TextUtils.isEmpty(textEntity.getFiled())) {
                // value starts empty rather than null, so drawTextLineFeed still runs with an
                // empty string when no branch assigns it.
                String value = "";


                // Same counterfeiting string as forcePrintingCode, derived from the FTID.
                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {
                    value = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());
                }

                if (textEntity.getFiled().equals(BilingField.PageNumber.field)) {
                    // page is the running count over all entries, and the total after the slash
                    // is the Qty summed over all entries.
                    value = page + "/" + CovertUtil.totalLabelQty(dataEntity);
                }

                // With label management on (getIsLabelManage() == 1) the stored label text is
                // printed; otherwise a serial number is built from the FTID and the running label
                // number.
                if (textEntity.getFiled().equals(BilingField.LABEL.field)) {
                    if (dataEntity.getIsLabelManage() == 1) {
                        value = dataEntity.getLabel();
                    } else {
                        value = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), page);
                    }

                }

                // Exactly one branch of this chain applies; entry-level fields (name, Qty, weight,
                // volume, pack) come from the entry being printed, not from the waybill.
                if (textEntity.getFiled().equals(BilingField.LABEL_NO.field)) {
                    value = String.valueOf(page);

                } else if (textEntity.getFiled().equals(BilingField.FName.field)) {
                    value = String.valueOf(currentEntryEntity.getFName());

                } else if (textEntity.getFiled().equals(BilingField.Qty.field)) {
                    value = String.valueOf(currentEntryEntity.getQty());

                } else if (textEntity.getFiled().equals(BilingField.TQty.field)) {
                    // Total quantity is read through the generic Qty parameter lookup on the
                    // waybill, unlike the Qty branch above, which uses the current entry.
                    value = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.Qty.field, dataEntity));

                } else if (textEntity.getFiled().equals(BilingField.Weight.field)) {
                    value = String.valueOf(currentEntryEntity.getWeight());

                } else if (textEntity.getFiled().equals(BilingField.Volume.field)) {
                    value = String.valueOf(currentEntryEntity.getVolume());

                } else if (textEntity.getFiled().equals(BilingField.Pack.field)) {
                    value = String.valueOf(currentEntryEntity.getPack());

                } else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {

                    // The return-receipt text is filled in only when the waybill has an advance or
                    // a rebate amount; otherwise value keeps its empty default.
                    if (!TextUtils.isEmpty(dataEntity.getFAdvance()) || !TextUtils.isEmpty(dataEntity.getFRebate())) {
                        //有返利或代收金额情况下
                        value = ParamsHepler.getIsBackValue(dataEntity.getIsBack());
                    }

                } else if (textEntity.getFiled().equals(BilingField.Csige.field)) {
                    // A stored switch under KEY_SURNAME decides whether only TextUtil.getFirst of
                    // the consignee name is printed or the full name; it is read on every element
                    // that uses this field.
                    Store mStore = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);
                    boolean switchState = mStore.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_SURNAME, false);
                    value = switchState ? TextUtil.getFirst(dataEntity.getCsige()) : dataEntity.getCsige();
                } else if (textEntity.getFiled().equals(BilingField.CsigPhone.field)) {
                    // When KEY_RECEIVER_PHONE is set, only TextUtil.lastFourDigits of the phone is
                    // printed; otherwise the full number.
                    Store mStore = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);
                    boolean isReceiverPhone = mStore.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_RECEIVER_PHONE, false);
                    value = isReceiverPhone ? TextUtil.lastFourDigits(dataEntity.getCsigPhone()) : dataEntity.getCsigPhone();
                } else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {
                    // Freight is printed when no special entity exists or when that entity does
                    // not ask to hide it; otherwise value stays empty.
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        value = dataEntity.getFCarry();
                    } else if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                        value = dataEntity.getFCarry();
                    }
                } else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) {
                    // Date and time are read at the moment each element is drawn, so separate
                    // labels may show different times.
                    value = DateUtil.getCurrentDate();

                } else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                    value = DateUtil.getCurrentTime();

                } else if (textEntity.getFiled().equals(BilingField.Binding.field)) {
                    // page is 1-based here, so labels 1 through getBindingNum() get the binding
                    // text; with getBindingNum() 2 that is labels 1 and 2. The text is the fixed
                    // literal unless a special entity supplies its own pack value.
                    if (page <= dataEntity.getBindingNum()) {
                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            value = "木";
                        } else {
                            value = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }

                    }
                } else if ((PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity)) != null) {
                    // Any other field name falls back to the generic parameter lookup; a null
                    // result leaves value empty.
                    value = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));

                }

                // A branch can set value to null from the data (for example a missing label or
                // consignee name), and such text is then not drawn at all.
                if (value != null) {

                    drawTextLineFeed(FontH, value, itemModel);
                }

            } else {

                // Fixed template text, printed as typed.
                String textValue = textEntity.getText();

                // Only textType 2 wraps; any other type prints on a single line regardless of the
                // element width.
                if (textType == 2) {
                    //自动换行（分行打印，按模板宽度打印多行）
                    drawTextLineFeed(FontH, textValue, itemModel);
                } else {
                    // Single-line text is placed at the element's converted point, then
                    // magnification is reset with SetMag("0", "0") so it does not carry over to
                    // the next element.
                    PrinterHelper.Text(PrinterHelper.TEXT, FontH, "0", String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().x)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().y)), textValue);
                    PrinterHelper.SetMag("0", "0");
                }

            }

        } else if (itemModel.getModelType() == ModelType.QR.val()) {

            //二维码
            String value = "";
            // With no text entity or no field name the QR code holds the tracking link for the
            // FTID; a named field selects the tracking link, the label serial number, or a generic
            // parameter value.
            TextEntity textEntity = itemModel.getEntity();
            if (textEntity != null) {
                if (!TextUtils.isEmpty(textEntity.getFiled())) {

                    if (BilingField.QUERYURL.field.equals(textEntity.getFiled())) {
                        //二维码 追溯短连接
                        value = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());

                    } else if (BilingField.LABEL.field.equals(textEntity.getFiled())) {
                        value = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), page);
                    } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                        value = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                    }

                } else {
                    value = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                }

            } else {
                value = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
            }
            // An empty value, for example from an unknown field whose lookup returned null, draws
            // no QR code at all.
            if (!TextUtils.isEmpty(value)) {
                PrinterHelper.PrintQR(PrinterHelper.BARCODE, String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().x)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().y)), "1", "4", value);

            }

        } else if (itemModel.getModelType() == ModelType.OD.val()) {
            //条形码，内容为标签流水号
            String value = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), page);

            // The label barcode is always a Code 128 of the serial number from the FTID and the
            // running label number, so each label's barcode differs; its height is the element's
            // code height converted like the coordinates.
            PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "1", "1", String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getCodeHeigth())), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().x)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().y)), false, "0", "0", "5", value);


        } else if (itemModel.getModelType() == ModelType.IMAGE.val()) {
            //图片

            Bitmap dataBitmap = BitmapUtil.base64ToImage(itemModel.getBitmap64());
            // Image size is converted from the template's width and height by a context-dependent
            // conversion (ModelParamUtil.intoMmTransferPx), while the position uses the MODEL_JB
            // conversion.
            int codeWidth = ModelParamUtil.intoMmTransferPx(context, itemModel.getCodeWidth());
            int heigth = ModelParamUtil.intoMmTransferPx(context, itemModel.getCodeHeigth());
            Bitmap bitmap = BitmapUtil.resizeImage(dataBitmap, codeWidth, heigth);

            // The resized bitmap is placed with its top-left at the element's converted point.
            PrinterHelper.printBitmapCPCL(bitmap, CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().y), 0, 0, 0);

        } else if (itemModel.getModelType() == ModelType.SIGNATURE.val()) {
            //图片签名

            //判断签名图片是否存在

            String signImage = dataEntity.getSignImage();

            // A waybill with no signature simply leaves this element blank.
            if (signImage == null || signImage.isEmpty()) {
                return;
            }
            Bitmap signBitmap = BitmapUtil.base64ToImage(signImage);

            // getFitter() picks how the box size is converted: 0 uses the context-dependent
            // conversion, as for images; any other value uses the MODEL_JQ conversion.
            int codeWidth = 0;
            int heigth = 0;

            //适宽
            if (itemModel.getFitter() == 0) {

                codeWidth = ModelParamUtil.intoMmTransferPx(context, itemModel.getCodeWidth());
                heigth = ModelParamUtil.intoMmTransferPx(context, itemModel.getCodeHeigth());

            } else {
                //适高
                codeWidth = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, itemModel.getCodeWidth());
                // Only the size uses MODEL_JQ here; the position below is still converted with
                // MODEL_JB like every other element.
                heigth = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, itemModel.getCodeHeigth());

            }
            Bitmap bitmap = BitmapUtil.resizeImage(signBitmap, codeWidth, heigth);

            // The signature is stretched to the computed box, so its aspect ratio follows the box,
            // not the source image.
            PrinterHelper.printBitmapCPCL(bitmap, CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().y), 0, 0, 0);
        }


    }

    /**
     * 打印模板
     *
     * @param context
     * @param dataEntity
     * @param templateEntity
     */
    public void printer(Context context, DataEntity dataEntity, TemplateEntity templateEntity) {

        // Prints getPageNum copies of the template; i is the 0-based copy index passed to the
        // element methods, and a page count of 0 or less prints nothing.
        for (int i = 0; i < dataEntity.getPageNum(); i++) {
            try {

                //标签尺寸：offset :标签偏移量；width：标签宽度；height：标签高度;quantity：标签打印数量
                PrinterHelper.printAreaSize("0", "200", "200", String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, templateEntity.getHeigth())), "1");

                // Unlike printerLabel, every copy renders the same waybill data; only the copy
                // index differs between pages.
                if (templateEntity.getModelEntities() != null && dataEntity != null) {
                    for (ModelEntity itemModel : templateEntity.getModelEntities()) {
                        printerSingleModel(context, dataEntity, itemModel, i);
                    }
                }

                // Form is sent only for label paper; other paper types go straight to Print after
                // the elements.
                if (templateEntity.getPaperType() == PaperTypes.PAPER_LABEL.val()) {
                    //打印标签需要加此代码
                    PrinterHelper.Form();
                }

                // Runs for every copy after the template elements and before Print, so the
                // counterfeiting code lands on each page whenever the stored flag is set.
                forcePrintingCode(context, dataEntity);

                //开始打印并走纸
                PrinterHelper.Print();

            } catch (Exception e) {
                // A failure on one copy is logged and the loop continues with the next copy.
                e.printStackTrace();
            }

        }
    }


    /**
     * class description 单模板打印
     * param:'dataEntity', 运单数据
     * param: 'itemModel',模板数据
     */
    public void printerSingleModel(Context context, DataEntity dataEntity, ModelEntity itemModel, int pager) throws Exception {

        // Same element dispatch as printerLabelSingleModel, but pager is the 0-based copy index
        // and there are no entry-level fields.
        if (itemModel.getModelType() == ModelType.HORI_LINE.val()
                || itemModel.getModelType() == ModelType.VER_LINE.val()) {
            PrinterHelper.Line(String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoints()[0].x)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoints()[0].y)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoints()[1].x)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoints()[1].y)), "2");

        } else if (itemModel.getModelType() == ModelType.TEXT.val()) {


            TextEntity textEntity = itemModel.getEntity();
            int textType = textEntity.getTextType();

            String FontH;
            //inch mm dot x,y 缩放倍数
            int mHozFactor = 1;
            int mVerFactor = 1;
            FontH = getFontSize(textEntity.getTextSizeIndex());
            mHozFactor = getFontSizeMultiple(textEntity.getTextSizeIndex());
            mVerFactor = getFontSizeMultiple(textEntity.getTextSizeIndex());

            PrinterHelper.SetMag(String.valueOf(mHozFactor), String.valueOf(mVerFactor));
            PrinterHelper.SetBold(textEntity.getIsBold() == 1 ? "1" : "0");
            // value starts as null here, so a field branch that assigns nothing (such as return
            // receipt without advance or rebate) prints no text.
            String value = null;
            if (!TextUtils.isEmpty(textEntity.getFiled())) {

                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {
                    value = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());

                } else if (textEntity.getFiled().equals(BilingField.Pager.field)) {
                    // The copy index is 0-based, so 1 is added before CovertUtil.numberToChinese;
                    // copy index 0 gives the text for the first copy.
                    value = "第" + CovertUtil.numberToChinese(pager + 1) + "联";
                } else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {
                    if (!TextUtils.isEmpty(dataEntity.getFAdvance()) || !TextUtils.isEmpty(dataEntity.getFRebate())) {
                        //有返利或代收金额情况下
                        value = ParamsHepler.getIsBackValue(dataEntity.getIsBack());
                    }
                } else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {
                    // Starts empty so a hidden freight value draws an empty string rather than
                    // skipping the element.
                    value = "";
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        value = dataEntity.getFCarry();
                    } else if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                        value = dataEntity.getFCarry();
                    }
                } else if (textEntity.getFiled().equals(BilingField.Csige.field)) {
                    Store mStore = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);
                    boolean switchState = mStore.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_SURNAME, false);
                    value = switchState ? TextUtil.getFirst(dataEntity.getCsige()) : dataEntity.getCsige();
                } else if (textEntity.getFiled().equals(BilingField.CsigPhone.field)) {
                    Store mStore = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);
                    boolean isReceiverPhone = mStore.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_RECEIVER_PHONE, false);
                    value = isReceiverPhone ? TextUtil.lastFourDigits(dataEntity.getCsigPhone()) : dataEntity.getCsigPhone();

                } else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) {
                    value = DateUtil.getCurrentDate();

                } else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                    value = DateUtil.getCurrentTime();


                } else if (textEntity.getFiled().equals(BilingField.Binding.field)) {
                    // pager is 0-based here, so copies 0 through getBindingNum() - 1 get the
                    // binding text. With getBindingNum() 2 that is two copies.
                    if (pager < dataEntity.getBindingNum()) {
                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            value = "木";
                        } else {
                            value = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }
                } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                    value = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));

                }

                // A null here means the field had no value, and no Text command is sent.
                if (value != null) {

                    drawTextLineFeed(FontH, value, itemModel);
                }


            } else {

                String textValue = textEntity.getText();

                if (textType == 2) {
                    //自动换行（分行打印，按模板宽度打印多行）
                    drawTextLineFeed(FontH, textValue, itemModel);
                } else {
                    PrinterHelper.Text(PrinterHelper.TEXT, FontH, "0", String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().x)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().y)), textValue);
                    PrinterHelper.SetMag("0", "0");
                }

            }


        } else if (itemModel.getModelType() == ModelType.QR.val()) {


            //二维码
            String value = "";
            TextEntity textEntity = itemModel.getEntity();
            if (textEntity != null) {
                if (!TextUtils.isEmpty(textEntity.getFiled())) {

                    if (BilingField.QUERYURL.field.equals(textEntity.getFiled())) {
                        //二维码 追溯短连接
                        value = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());

                    } else if (BilingField.LABEL.field.equals(textEntity.getFiled())) {
                        // Here the serial number uses the 0-based copy index, whereas the label
                        // path passes its 1-based running label number.
                        value = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), pager);
                    } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                        value = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                    }

                } else {
                    value = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                }

            } else {
                value = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
            }
            if (!TextUtils.isEmpty(value)) {
                PrinterHelper.PrintQR(PrinterHelper.BARCODE, String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().x)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().y)), "1", "4", value);

            }


        } else if (itemModel.getModelType() == ModelType.OD.val()) {
            // The barcode defaults to the FTID parameter value, converted with String.valueOf, and
            // is replaced by the element's own field value only when that lookup is non-null.
            String value = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.FTID.field, dataEntity));
            TextEntity textEntity = itemModel.getEntity();
            if (textEntity != null) {
                // With a text entity whose field has no value, the FTID default stays in place.
                if ((PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity)) != null) {
                    value = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                }
            }

            PrinterHelper.Barcode(PrinterHelper.BARCODE, PrinterHelper.code128, "1", "1", String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getCodeHeigth())), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().x)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().y)), false, "0", "0", "5", value);


        } else if (itemModel.getModelType() == ModelType.IMAGE.val()) {

            // Same decode, resize and placement as the image branch in printerLabelSingleModel.
            Bitmap dataBitmap = BitmapUtil.base64ToImage(itemModel.getBitmap64());

            int codeWidth = ModelParamUtil.intoMmTransferPx(context, itemModel.getCodeWidth());
            int heigth = ModelParamUtil.intoMmTransferPx(context, itemModel.getCodeHeigth());

            Bitmap bitmap = BitmapUtil.resizeImage(dataBitmap, codeWidth, heigth);

            PrinterHelper.printBitmapCPCL(bitmap, CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().y), 0, 0, 0);

        } else if (itemModel.getModelType() == ModelType.SIGNATURE.val()) {


            //判断签名图片是否存在

            String signImage = dataEntity.getSignImage();

            // No signature on the waybill leaves the element blank on every copy.
            if (signImage == null || signImage.isEmpty()) {
                return;
            }
            Bitmap signBitmap = BitmapUtil.base64ToImage(signImage);

            int codeWidth = 0;
            int heigth = 0;

            //适宽
            if (itemModel.getFitter() == 0) {

                // getFitter() 0 converts the size with the context-dependent conversion; any other
                // value uses the MODEL_JQ conversion below.
                codeWidth = ModelParamUtil.intoMmTransferPx(context, itemModel.getCodeWidth());
                heigth = ModelParamUtil.intoMmTransferPx(context, itemModel.getCodeHeigth());

            } else {
                //适高
                codeWidth = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, itemModel.getCodeWidth());
                heigth = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, itemModel.getCodeHeigth());

            }
            Bitmap bitmap = BitmapUtil.resizeImage(signBitmap, codeWidth, heigth);

            // Position is converted with MODEL_JB regardless of which size conversion was used.
            PrinterHelper.printBitmapCPCL(bitmap, CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().y), 0, 0, 0);
        }
    }

    /**
     * Draws text either as one line (element width 0) or wrapped into the element width, always
     * from the element's left x. Callers must already have set magnification and bold; this method
     * resets magnification to 0 when done.
     */
    void drawTextLineFeed(String FontH, String textValue, ModelEntity itemModel) throws Exception {

        TextEntity textEntity = itemModel.getEntity();

        // A width of 0 means the template gave no box, so the text is sent as a single line
        // whatever its length.
        if (itemModel.getCodeWidth() == 0) {
            //直接打印打印
            PrinterHelper.Text(PrinterHelper.TEXT, FontH, "0", String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().x)), String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().y)), textValue);
            PrinterHelper.SetMag("0", "0");
        } else {

            //字体占的宽度像素
            int mFontWidth = calcFontWidth(textEntity.getTextSizeIndex());
            //模板宽度要转换像素
            int mModelWidth = CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getCodeWidth());
            //获取Y坐标的开始点
            int numberY = CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().y);

            //一行行的打印
            List<String> strArray = TextUtil.getMultTextData(mFontWidth, mModelWidth, textValue);

            //打印模型数据
            for (String item : strArray) {
                //依次打印一行
                PrinterHelper.Text(PrinterHelper.TEXT, FontH, "0", String.valueOf(CovertUtil.transforLattice(PrinterModels.MODEL_JB, itemModel.getPoint().x)), String.valueOf(numberY), item);
                //下一行Y的坐标
                numberY = numberY + calcFontHeight(textEntity.getTextSizeIndex()) + 5;
            }

            // Resetting magnification after all lines keeps the next element from inheriting this
            // element's scale.
            PrinterHelper.SetMag("0", "0");
        }


    }


    /**
     * 根据模板编辑器里选择的字体返回值在纸上占的尺寸（像素）,注意 是根据默认的宽计算出来的，另外还要考虑放大倍数
     *
     * @param index 字体序号
     * @return 字体渲染后的高
     */
    int calcFontHeight(int index) {

        switch (index) {
            case 0:
            case 1:
                return 24;
            case 2:
            case 3:
                return 50;
            case 4:
                return 70;
            case 5:
            default:
                return 16;
        }
    }

    /**
     * 根据模板编辑器里选择的字体返回值在纸上占的宽度（像素）,注意 是根据默认的宽计算出来的，另外还要考虑放大倍数
     *
     * @param index 字体序号
     * @return 字体渲染后的宽
     */
    int calcFontWidth(int index) {

        // Glyph width per size index, passed to TextUtil.getMultTextData to decide how many
        // characters fit in the element width. Indexes 0 and 1 share 24, 2 and 3 share 48, 4 is
        // 64, and 5 or any unknown index falls to 20.
        switch (index) {
            case 0:
            case 1:
                return 24;
            case 2:
            case 3:
                return 48;
            case 4:
                return 64;
            case 5:
            default:
                return 20;

        }
    }


    /**
     * class description 获得字体代码
     */
    String getFontSize(int num) {
        // Maps the template size index to a CPCL font code string: 1 and 3 give "4", 2 gives "20",
        // 4 and 5 give "10", and 0 or any other index falls to the default branch, "2". The
        // initial "4" is always overwritten because every case returns.
        String fontH = "4";
        switch (num) {

            case 1:
                fontH = "4";
                return fontH;
            case 2:
                fontH = "20";
                return fontH;
            case 3:
                fontH = "4";
                return fontH;
            case 4:
            case 5:
                fontH = "10";
                return fontH;
            default:
                fontH = "2";
                return fontH;

        }

    }


    /**
     * 获得缩放倍数
     */
    int getFontSizeMultiple(int num) {
        // Multiplier starts at 0, so an index outside 0 to 5 returns 0, which the callers then
        // send to SetMag unchanged.
        int multiple = 0;
        switch (num) {

            case 0:
            case 1:
                multiple = 1;
                break;
            case 2:
                multiple = 3;
                break;
            case 3:
            case 4:
                multiple = 2;
                break;
            case 5:
                multiple = 5;
                break;

        }


        // Known indexes give 1 (0 and 1), 3 (2), 2 (3 and 4) or 5 (5); the same value is used for
        // both axes.
        return multiple;
    }


}

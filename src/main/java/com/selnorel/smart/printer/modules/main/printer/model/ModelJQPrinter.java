/*
 * Renders a TemplateEntity's elements, filled with values from a DataEntity, onto a JQPrinter
 * using JPL page commands. connect opens and wakes the printer, and disConnect closes it.
 * printerLabel prints one label for each unit of each entry's quantity, limited to a start–end
 * range of label numbers. printer prints getPageNum copies of the whole template. Both print
 * methods follow the same sequence: enter GPL mode, then for each page call page.start, draw every
 * element through printerLabelSingleModel or printerSingleModel, and finish with page.end and
 * print. GPL mode is left at the end. All drawing shares the jq handle and the fontSize table, and
 * only printerLabel uses the labelPrintPage counter.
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
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.BitmapUtil;
import com.selnorel.smart.printer.util.CovertUtil;
import com.selnorel.smart.printer.util.DateUtil;
import com.selnorel.smart.printer.util.Md5Util;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.TextUtil;
import com.jq.printer.JQPrinter;
import com.jq.printer.Printer_define;
import com.jq.printer.jpl.Barcode;
import com.jq.printer.jpl.Image;
import com.jq.printer.jpl.JPL;
import com.jq.printer.jpl.Page;
import com.jq.printer.jpl.Text;

import java.util.ArrayList;
import java.util.List;

/**
 * JQ 打印机
 */
public class ModelJQPrinter {

    /**
     * Running 1-based label counter for the current printerLabel call. It is reset to zero at the
     * start and goes up once per label copy, including copies outside the print range, so it
     * always matches the label's position in the full run.
     */
    int labelPrintPage;

    /**
     * JQPrinter built for the JLP351 model in the constructor. connect and disConnect open and
     * close it, and every page, text, barcode, line and image command goes through its jpl member.
     */
    JQPrinter jq;
    /**
     * Font heights indexed by TextEntity.getTextSizeIndex. Only indices 0 to 5 exist, and any
     * other index throws ArrayIndexOutOfBoundsException wherever the array is read.
     */
    int[] fontSize;

    public ModelJQPrinter() {

        fontSize = new int[]{24, 30, 45, 60, 80, 100};
        jq = new JQPrinter(Printer_define.PRINTER_MODEL.JLP351);
    }

    /**
     * 连接
     */
    public boolean connect(String mac) {

        // An open link is closed first, so a reconnect, even to the same address, always starts
        // with a fresh open call.
        if (jq.isOpen) {
            jq.close();
        }

        // Returns false as soon as open or wakeUp fails; the result is true only when both
        // succeed.
        boolean success = jq.open(mac);
        if (!success) {
            return false;
        }

        success = jq.wakeUp();
        if (!success) {
            return false;
        }

        return true;
    }

    /**
     * 断开连接
     */
    public boolean disConnect() {

        // Passes back the result of close.
        return jq.close();
    }


    /**
     * 打印标签
     */
    public void printerLabel(Context mContext, DataEntity data, TemplateEntity templateEntity) {

        try {

            // GPL mode is entered once for the whole run with argument 1000 and left in the
            // finally block, so it is exited even when a label throws.
            jq.jpl.intoGPL(1000);
            labelPrintPage = 0;
            ArrayList<EntryEntity> entrys = data.getEntryEntities();
            for (int k = 0; k < entrys.size(); k++) {
                EntryEntity entry = entrys.get(k);

                // Each unit of an entry's quantity is one label. An entry with quantity 0
                // contributes no labels and does not advance the counter.
                for (int i = 1; i <= entry.getQty(); i++) {

                    labelPrintPage ++;
                    // Example: entries with quantities 2 and 3 give labels 1 to 5. With start 2
                    // and end 4, labels 2, 3 and 4 print: the second copy of the first entry and
                    // the first two copies of the second. Labels 1 and 5 are counted but skipped.
                    if (labelPrintPage < data.getStartLabelPage() || labelPrintPage > data.getEndLabelPage()) {
                        continue;
                    }

                    // Each label is its own page at origin 0,0, unrotated, sized from the template
                    // width and height converted by transforLattice for the JQ model.
                    jq.jpl.page.start(0, 0, CovertUtil.transforLattice(PrinterModels.MODEL_JQ, templateEntity.getWidth()), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, templateEntity.getHeigth()), Page.PAGE_ROTATE.x0);

                    if (templateEntity.getModelEntities() != null && data != null) {

                        for (ModelEntity modelEntity : templateEntity.getModelEntities()) {

                            // Every element receives the current entry and the 1-based label
                            // number, which drive page numbers, serials, entry fields and binding
                            // marks.
                            printerLabelSingleModel(mContext, data, modelEntity,entry, labelPrintPage);
                        }
                    }

                    // The page must be ended before print sends it. The paper is then fed to the
                    // next label's start, and the thread pauses 200 ms before the next label
                    // begins.
                    jq.jpl.page.end();
                    jq.jpl.page.print();
                    jq.jpl.feedNextLabelBegin();
                    Thread.sleep(200);
                }
            }

        } catch (Exception ex) {
            // Any failure is printed and rethrown unchecked, which abandons the remaining labels;
            // the finally block still leaves GPL mode.
            ex.printStackTrace();
            throw new RuntimeException(ex);
        } finally {
            jq.jpl.exitGPL(1000);
        }
    }

    /**
     * Draws one template element on the page already started by printerLabel, choosing the drawing
     * by model type. A type that matches no branch draws nothing, and currentPage is the 1-based
     * label number.
     */
    public void printerLabelSingleModel(Context mContext, DataEntity data, ModelEntity modelEntity,EntryEntity entry, int currentPage) {

        if (modelEntity.getModelType() == ModelType.HORI_LINE.val() || modelEntity.getModelType() == ModelType.VER_LINE.val()) {

            // Horizontal and vertical lines share one call: both end points are converted with
            // transforLattice and drawn with width 2.
            jq.jpl.graphic.line(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoints()[0].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoints()[0].y),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoints()[1].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoints()[1].y), 2);

        } else if (modelEntity.getModelType() == ModelType.TEXT.val()) {
            TextEntity textEntity = modelEntity.getEntity();

            // Any nonzero isBold value means bold.
            boolean blod = textEntity.getIsBold() == 0 ? false : true;
            String text = null;
            // A bound field takes its value from the data or entry; text without a field is drawn
            // from the element's own text in the else branch.
            if (!TextUtils.isEmpty(textEntity.getFiled())) {

                // These first three checks are separate if statements, so the else-if chain below
                // still runs for those fields, and its last branch replaces text whenever
                // PrinterAuxiliary returns a value for the same field.
                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {

                    text = Md5Util.getcounterfeitingLabel(data.getFTID());

                }
                if (textEntity.getFiled().equals(BilingField.PageNumber.field)) {
                    // Shows the label number over the total from totalLabelQty; the third of five
                    // labels prints 3/5.
                    text = currentPage + "/" + CovertUtil.totalLabelQty(data);
                }
                if (textEntity.getFiled().equals(BilingField.LABEL.field)) {

                    // When isLabelManage is 1, every copy shows the stored label. Otherwise a
                    // serial is built from FTID and the label number, so each copy differs.
                    if(data.getIsLabelManage() == 1){

                        text = data.getLabel();
                    } else {
                        text = CovertUtil.tranferSerialNumber(data.getFTID(), currentPage);
                    }
                }

                // LABEL_NO, FName, Qty, Weight, Volume and Pack come from the current entry, so
                // they change between entries within one run.
                if (textEntity.getFiled().equals(BilingField.LABEL_NO.field)) {
                    text = String.valueOf(currentPage);
                }else if(textEntity.getFiled().equals(BilingField.FName.field)){
                    text = String.valueOf(entry.getFName());
                }else if(textEntity.getFiled().equals(BilingField.Qty.field)){
                    text = String.valueOf(entry.getQty());
                } else if(textEntity.getFiled().equals(BilingField.TQty.field)){
                    // TQty reads the Qty parameter of the whole data object, while Qty above reads
                    // only the current entry.
                    text = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.Qty.field,data));
                } else if(textEntity.getFiled().equals(BilingField.Weight.field)){
                    text = String.valueOf(entry.getWeight());
                } else if (textEntity.getFiled().equals(BilingField.Volume.field)){
                    text = String.valueOf(entry.getVolume());
                } else if(textEntity.getFiled().equals(BilingField.Pack.field)){
                    text = String.valueOf(entry.getPack());
                }  else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {

                    // When both advance and rebate are empty, text stays null and no IsBack text
                    // is drawn.
                    if (TextUtils.isEmpty(data.getFAdvance()) && TextUtils.isEmpty(data.getFRebate())) {
                        text = null;
                    } else {
                        text = ParamsHepler.getIsBackValue(data.getIsBack());
                    }
                } else if (textEntity.getFiled().equals(BilingField.Csige.field)) {
                    // The preference store is read for each element. When KEY_SURNAME is true,
                    // only TextUtil.getFirst of the name is printed.
                    Store store = new Store(mContext, StoreConstants.KEY_PRINTER);
                    if (store.getBoolean(StoreConstants.KEY_SURNAME,false)) {

                        text = TextUtil.getFirst(data.getCsige());
                    } else {
                        text = data.getCsige();
                    }
                } else if (textEntity.getFiled().equals(BilingField.CsigPhone.field)) {
                    Store store = new Store(mContext, StoreConstants.KEY_PRINTER);
                    // When KEY_RECEIVER_PHONE is true, only TextUtil.lastFourDigits of the phone
                    // is printed.
                    if (store.getBoolean(StoreConstants.KEY_RECEIVER_PHONE,false)) {
                        text = TextUtil.lastFourDigits(data.getCsigPhone());
                    } else {
                        text = data.getCsigPhone();
                    }
                } else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {
                    // With no special entity the carry value always prints. If the special entity
                    // hides it, text becomes an empty string, which still reaches drawTextLineFeed
                    // because only null is skipped.
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        text = data.getFCarry();
                    } else {
                        if (PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                            text = "";
                        } else {
                            text = data.getFCarry();
                        }
                    }
                } else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) {
                // Date and time are read as each element is drawn, so labels in one run can show
                // different times.
                text= DateUtil.getCurrentDate();
                } else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                    text= DateUtil.getCurrentTime();
                }else if (textEntity.getFiled().equals(BilingField.Binding.field)) {
                    text = null;
                    // Label numbers here start at 1, so this comparison marks the first bindingNum
                    // labels. With bindingNum 2, labels 1 and 2 get the mark and label 3 does not.
                    // The mark is 木 unless a special entity supplies its pack value.
                    if (currentPage <= data.getBindingNum()) {

                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            text = "木";
                        } else {
                            text=  PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }

                } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), data) != null) {
                    text = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), data));
                }

                if (text != null) {
                    drawTextLineFeed(text, modelEntity);
                }

            } else {

                // Unbound text of type 2 wraps within the element width through drawTextLineFeed.
                // Any other type is drawn as a single line at the element's point.
                text = textEntity.getText();
                if (textEntity.getTextType() == 2) {
                    drawTextLineFeed(text, modelEntity);
                    return;
                }
                jq.jpl.text.drawOut(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), text, fontSize[textEntity.getTextSizeIndex()], blod, false, false, false, Text.TEXT_ENLARGE.x1, Text.TEXT_ENLARGE.x1, JPL.ROTATE.x0);
            }


        } else if (modelEntity.getModelType() == ModelType.QR.val()) {

            // The QR content is the tracking URL from FTID when there is no entity, the field is
            // empty, or the field is QUERYURL. Any other field uses its parameter value; a null
            // value leaves the content empty, so no QR code is drawn.
            String qrCode = "";
            TextEntity text = modelEntity.getEntity();
            if (text != null) {
                if (!TextUtils.isEmpty(text.getFiled())) {

                    if (BilingField.QUERYURL.field.equals(text.getFiled())){
                        qrCode = ParamsHepler.getQRBilingTrackUrl(data.getFTID());
                    }else if (PrinterAuxiliary.getParamValue(text.getFiled(), data) != null) {
                        qrCode = String.valueOf(PrinterAuxiliary.getParamValue(text.getFiled(), data));
                    }
                } else {
                    qrCode = ParamsHepler.getQRBilingTrackUrl(data.getFTID());
                }

            } else {
                qrCode = ParamsHepler.getQRBilingTrackUrl(data.getFTID());
            }
            // Module size from codeIndex: 0 gives x4, 1 gives x5, 2 gives x6, and any other value
            // gives x7.
            Barcode.BAR_UNIT bar_unit = Barcode.BAR_UNIT.x7;
            if (modelEntity.getCodeIndex() == 0) {
                bar_unit = Barcode.BAR_UNIT.x4;
            } else if (modelEntity.getCodeIndex() == 1) {
                bar_unit = Barcode.BAR_UNIT.x5;
            } else if (modelEntity.getCodeIndex() == 2) {
                bar_unit = Barcode.BAR_UNIT.x6;
            }
            // The QR code is drawn at the element's point with error-correction level M and no
            // rotation; empty content skips it.
            if (!TextUtils.isEmpty(qrCode))
                jq.jpl.barcode.QRCode(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), 0, Barcode.QRCODE_ECC.LEVEL_M, bar_unit, JPL.ROTATE.x0, qrCode);
        } else if (modelEntity.getModelType() == ModelType.OD.val()) {
            String barCodeValue ="";
            // The Code 128 content follows the same rule as the LABEL text field, the stored label
            // or a per-label serial, and ignores the element's bound field.
            if(data.getIsLabelManage() == 1){
                barCodeValue =data.getLabel();
            }else {
                barCodeValue = CovertUtil.tranferSerialNumber(data.getFTID(), currentPage);
            }

            // codeIndex 0 selects the x3 unit and any other value x5. Direction 1 rotates the code
            // by 90 degrees and any other value leaves it at 0. The bar height is codeHeigth
            // converted with transforLattice.
            Barcode.BAR_UNIT unit = Barcode.BAR_UNIT.x5;
            if (modelEntity.getCodeIndex() == 0) {
                unit = Barcode.BAR_UNIT.x3;
            }
            Barcode.BAR_ROTATE ratate = Barcode.BAR_ROTATE.ANGLE_0;
            if (modelEntity.getDirection() == 1) {
                ratate = Barcode.BAR_ROTATE.ANGLE_90;
            }
            jq.jpl.barcode.code128(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeHeigth()), unit, ratate, barCodeValue);

        } else if (modelEntity.getModelType() == ModelType.IMAGE.val()) {
            // The template image is decoded from the element's base64, resized to its width and
            // height through ModelParamUtil.intoMmTransferPx with the context, and converted by
            // CovertImageHorizontal with argument 128. It is drawn using the resized bitmap's own
            // size.
            Bitmap bitmap = BitmapUtil.base64ToImage(modelEntity.getBitmap64());

            bitmap = BitmapUtil.resizeImage(bitmap, ModelParamUtil.intoMmTransferPx(mContext, modelEntity.getCodeWidth()), ModelParamUtil.intoMmTransferPx(mContext, modelEntity.getCodeHeigth()));
            byte[] bitmapData = jq.jpl.image.CovertImageHorizontal(bitmap, 128);
            jq.jpl.image.drawOut(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), bitmap.getWidth(), bitmap.getHeight(), bitmapData, false, Image.IMAGE_ROTATE.x0, 0, 0);

        } else if (modelEntity.getModelType() == ModelType.SIGNATURE.val()) {


            // A signature element with no signature image in the data is skipped without drawing
            // anything.
            if (data.getSignImage() == null || data.getSignImage().isEmpty()) {

                return;
            }

            Bitmap bitmap = BitmapUtil.base64ToImage(data.getSignImage());
            int width = 0, height = 0;
            // Fitter 0 sizes the signature through ModelParamUtil.intoMmTransferPx with the
            // context. Any other value sizes it through transforLattice for the JQ model, so the
            // same element can come out at different pixel sizes.
            if (modelEntity.getFitter() == 0) {
                width = ModelParamUtil.intoMmTransferPx(mContext, modelEntity.getCodeWidth());
                height = ModelParamUtil.intoMmTransferPx(mContext, modelEntity.getCodeHeigth());

            } else {
                width = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
                height = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeHeigth());

            }
            bitmap = BitmapUtil.resizeImage(bitmap, width, height);
            byte[] bitmapData = jq.jpl.image.CovertImageHorizontal(bitmap, 128);
            jq.jpl.image.drawOut(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), bitmap.getWidth(), bitmap.getHeight(), bitmapData, false, Image.IMAGE_ROTATE.x0, 0, 0);


        }

    }


    /**
     * 打印
     */
    public void printer(Context mContext, DataEntity data, TemplateEntity templateEntity) {

        // GPL mode is entered once with argument 1000 and left after the last copy. Each copy
        // index i, starting from 0, is passed down as currentPage.
        jq.jpl.intoGPL(1000);
        // A page count of zero or less prints no page, but GPL mode is still entered and left.
        for (int i = 0; i < data.getPageNum(); i++) {

            jq.jpl.page.start(0, 0, CovertUtil.transforLattice(PrinterModels.MODEL_JQ, templateEntity.getWidth()), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, templateEntity.getHeigth()), Page.PAGE_ROTATE.x0);

            if (templateEntity.getModelEntities() != null && data != null) {

                for (ModelEntity modelEntity : templateEntity.getModelEntities()) {

                    printerSingleModel(mContext, data, modelEntity, i);
                }
            }

            jq.jpl.page.end();
            jq.jpl.page.print();

            // Only label paper is fed to the next label's start; other paper types go straight to
            // the next page.
            if (templateEntity.getPaperType() == PaperTypes.PAPER_LABEL.val()) {
                jq.jpl.feedNextLabelBegin();
            }
        }

        jq.jpl.exitGPL(1000);

    }

    /**
     * Draws one element for a copy of the whole template; currentPage is the 0-based copy index.
     * Unlike the label variant it has a Pager field and no entry fields, and its barcode content
     * comes from the data's fields.
     */
    public void printerSingleModel(Context mContext, DataEntity data, ModelEntity modelEntity, int currentPage) {

        if (modelEntity.getModelType() == ModelType.HORI_LINE.val() || modelEntity.getModelType() == ModelType.VER_LINE.val()) {

            jq.jpl.graphic.line(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoints()[0].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoints()[0].y),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoints()[1].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoints()[1].y), 2);

        } else if (modelEntity.getModelType() == ModelType.TEXT.val()) {
            TextEntity textEntity = modelEntity.getEntity();

            boolean blod = textEntity.getIsBold() == 0 ? false : true;
            String text = null;
            if (!TextUtils.isEmpty(textEntity.getFiled())) {

                // Here every field check is part of one else-if chain, so only one branch sets
                // text.
                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {

                    text = Md5Util.getcounterfeitingLabel(data.getFTID());

                } else if (textEntity.getFiled().equals(BilingField.Pager.field)) {

                    // Copy index 0 produces 第, then numberToChinese(1), then 联, which names the
                    // first copy; index 1 names the second.
                    text = "第" + CovertUtil.numberToChinese(currentPage + 1) + "联";

                } else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {

                    if (TextUtils.isEmpty(data.getFAdvance()) && TextUtils.isEmpty(data.getFRebate())) {
                        text = null;
                    } else {
                        text = ParamsHepler.getIsBackValue(data.getIsBack());
                    }
                }  else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        text = data.getFCarry();
                    } else {
                        if (PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                            text = "";
                        } else {
                            text = data.getFCarry();
                        }
                    }
                } else if (textEntity.getFiled().equals(BilingField.Csige.field)) {
                    Store store = new Store(mContext, StoreConstants.KEY_PRINTER);

                    if (store.getBoolean(StoreConstants.KEY_SURNAME,false)) {

                        text = TextUtil.getFirst(data.getCsige());
                    } else {
                        text = data.getCsige();
                    }


                } else if (textEntity.getFiled().equals(BilingField.CsigPhone.field)) {
                    Store store = new Store(mContext, StoreConstants.KEY_PRINTER);
                    if (store.getBoolean(StoreConstants.KEY_RECEIVER_PHONE,false)) {
                        text = TextUtil.lastFourDigits(data.getCsigPhone());
                    } else {
                        text = data.getCsigPhone();
                    }
                } else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) {
                    text= DateUtil.getCurrentDate();
                } else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                    text= DateUtil.getCurrentTime();
                } else if (textEntity.getFiled().equals(BilingField.Binding.field)) {
                    text = null;
                    // Here currentPage is the 0-based copy index, so copies 0 up to but not
                    // including bindingNum get the mark. A bindingNum of 1 marks the first copy.
                    if (currentPage < data.getBindingNum()) {

                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            text = "木";
                        } else {
                            text=  PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }

                } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), data) != null) {
                    text = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), data));
                }

                if (text != null) {
                    drawTextLineFeed(text, modelEntity);
                }

            } else {

                text = textEntity.getText();
                if (textEntity.getTextType() == 2) {
                    drawTextLineFeed(text, modelEntity);
                    return;
                }

                jq.jpl.text.drawOut(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), text, fontSize[textEntity.getTextSizeIndex()], blod, false, false, false, Text.TEXT_ENLARGE.x1, Text.TEXT_ENLARGE.x1, JPL.ROTATE.x0);

            }


        } else if (modelEntity.getModelType() == ModelType.QR.val()) {

            String qrCode = "";
            TextEntity text = modelEntity.getEntity();
            if (text != null) {
                if (!TextUtils.isEmpty(text.getFiled())) {
                    if (BilingField.QUERYURL.field.equals(text.getFiled())){
                        qrCode = ParamsHepler.getQRBilingTrackUrl(data.getFTID());
                    }else if (PrinterAuxiliary.getParamValue(text.getFiled(), data) != null) {
                        qrCode = String.valueOf(PrinterAuxiliary.getParamValue(text.getFiled(), data));
                    }
                } else {
                    qrCode = ParamsHepler.getQRBilingTrackUrl(data.getFTID());
                }

            } else {
                qrCode = ParamsHepler.getQRBilingTrackUrl(data.getFTID());
            }
            Barcode.BAR_UNIT bar_unit = Barcode.BAR_UNIT.x7;
            if (modelEntity.getCodeIndex() == 0) {
                bar_unit = Barcode.BAR_UNIT.x4;
            } else if (modelEntity.getCodeIndex() == 1) {
                bar_unit = Barcode.BAR_UNIT.x5;
            } else if (modelEntity.getCodeIndex() == 2) {
                bar_unit = Barcode.BAR_UNIT.x6;
            }
            if (!TextUtils.isEmpty(qrCode))
                jq.jpl.barcode.QRCode(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), 0, Barcode.QRCODE_ECC.LEVEL_M, bar_unit, JPL.ROTATE.x0, qrCode);
        } else if (modelEntity.getModelType() == ModelType.OD.val()) {
            // The Code 128 content starts from the FTID parameter. It is replaced by the element's
            // bound field value whenever an entity is present and that lookup returns non-null.
            String barCodeValue = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.FTID.field, data));
            TextEntity text = modelEntity.getEntity();
            if (text != null) {

                if (PrinterAuxiliary.getParamValue(text.getFiled(), data) != null) {
                    barCodeValue = String.valueOf(PrinterAuxiliary.getParamValue(text.getFiled(), data));
                }
            }
            Barcode.BAR_UNIT unit = Barcode.BAR_UNIT.x5;
            if (modelEntity.getCodeIndex() == 0) {
                unit = Barcode.BAR_UNIT.x3;
            }
            Barcode.BAR_ROTATE ratate = Barcode.BAR_ROTATE.ANGLE_0;
            if (modelEntity.getDirection() == 1) {
                ratate = Barcode.BAR_ROTATE.ANGLE_90;
            }
            jq.jpl.barcode.code128(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeHeigth()), unit, ratate, barCodeValue);

        } else if (modelEntity.getModelType() == ModelType.IMAGE.val()) {
            Bitmap bitmap = BitmapUtil.base64ToImage(modelEntity.getBitmap64());

            // The original and resized bitmaps are kept in separate variables so both can be
            // recycled once their bytes have been produced.
            Bitmap resized = BitmapUtil.resizeImage(bitmap, ModelParamUtil.intoMmTransferPx(mContext, modelEntity.getCodeWidth()), ModelParamUtil.intoMmTransferPx(mContext, modelEntity.getCodeHeigth()));
            byte[] bitmapData = jq.jpl.image.CovertImageHorizontal(resized, 128);
            jq.jpl.image.drawOut(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), resized.getWidth(), resized.getHeight(), bitmapData, false, Image.IMAGE_ROTATE.x0, 0, 0);
            // Both bitmaps are recycled only after drawOut, once the printer data already exists
            // as bitmapData. Neither may be used after this point.
            bitmap.recycle();
            resized.recycle();

        } else if (modelEntity.getModelType() == ModelType.SIGNATURE.val()) {


            if (data.getSignImage() == null || data.getSignImage().isEmpty()) {

                return;
            }

            Bitmap bitmap = BitmapUtil.base64ToImage(data.getSignImage());
            int width = 0, height = 0;
            if (modelEntity.getFitter() == 0) {
                width = ModelParamUtil.intoMmTransferPx(mContext, modelEntity.getCodeWidth());
                height = ModelParamUtil.intoMmTransferPx(mContext, modelEntity.getCodeHeigth());

            } else {
                width = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
                height = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeHeigth());

            }
            // The signature follows the same resize, convert and draw path as the image branch,
            // using the size chosen by fitter above.
            bitmap = BitmapUtil.resizeImage(bitmap, width, height);
            byte[] bitmapData = jq.jpl.image.CovertImageHorizontal(bitmap, 128);
            jq.jpl.image.drawOut(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), bitmap.getWidth(), bitmap.getHeight(), bitmapData, false, Image.IMAGE_ROTATE.x0, 0, 0);


        }
    }


    /**
     * Draws a text element's value with its font size and boldness. The text wraps only when the
     * element has a width.
     */
    void drawTextLineFeed(String text, ModelEntity modelEntity) {

        TextEntity textEntity = modelEntity.getEntity();
        boolean blod = textEntity.getIsBold() == 0 ? false : true;

        // A zero width means no wrapping limit, so the whole text is drawn as one line at the
        // element's point.
        if (modelEntity.getCodeWidth() == 0) {
            jq.jpl.text.drawOut(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y), text, fontSize[textEntity.getTextSizeIndex()], blod, false, false, false, Text.TEXT_ENLARGE.x1, Text.TEXT_ENLARGE.x1, JPL.ROTATE.x0);
            return;
        }

        // Each line is split using the character width from calcFontWidth and a maximum width of
        // codeWidth through transforLattice. Lines share x, and y advances by the font height plus
        // 5. Example: size index 1 gives font 30 and character width 36, and lines start at y,
        // y+35 and y+70.
        int textWidth = calcFontWidth(fontSize[textEntity.getTextSizeIndex()]);
        int maxWidth = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
        int y = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y);

        // 按宽度拆分为多行，逐行下移绘制
        List<String> strings = TextUtil.getMultTextData(textWidth, maxWidth, text);
        for (String str : strings) {

            jq.jpl.text.drawOut(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x), y, str, fontSize[textEntity.getTextSizeIndex()], blod, false, false, false, Text.TEXT_ENLARGE.x1, Text.TEXT_ENLARGE.x1, JPL.ROTATE.x0);
            y += (fontSize[textEntity.getTextSizeIndex()] + 5);
        }


    }



    /**
     * Estimates a character width by size band. The table's sizes map as 24 to 27, 30 to 36, 45 to
     * 52, 60 to 72, and 80 and 100 both to 100. Any size under 20 gives 18.
     */
    private int calcFontWidth(int fontSize) {

        if (fontSize < 20)
            return  18;
        if (fontSize < 28)
            return 27;
        if (fontSize < 40)
            return 36;
        if (fontSize < 56)
            return 52;
        if (fontSize < 64)
            return 72;
        return 100;
    }
}

/*
 * Builds CPCL command streams from a template and a DataEntity record and writes them to a
 * Bluetooth printer port. connect opens the port held in the port field, which printerLabel and
 * printer then write to, so connect must succeed before either print call. printerLabel sends one
 * page for each unit of every entry's quantity within a start and end range, counting pages in the
 * labelPrintPage field, and draws each template element through printerLabelSingleModel. printer
 * sends getPageNum copies of one form through printerSingleModel and adds a security code when a
 * preference enables it. Both element renderers convert template coordinates with
 * CovertUtil.transforLattice for MODEL_JB and send text through drawTextLineFeed, whose line
 * wrapping uses the font tables at the end.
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
import com.tools.command.CpclCommand;
import com.tools.io.BluetoothPort;
import com.tools.io.PortManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Keeps the open port and the label page counter as instance state, so one instance serves one
 * printer connection.
 */
public class ModelJBCpclPrinter {

    /**
     * Created by connect and never replaced or cleared; the print methods write to it without a
     * null check, so they need a prior connect.
     */
    PortManager port;
    /**
     * Running 1-based page number across all entries in printerLabel, reset to 0 on each call. It
     * also counts pages outside the requested range, so page numbers stay the same when only a
     * sub-range is printed.
     */
    int labelPrintPage;


    /**
     * Returns the result of openPort. The port is only built when none exists yet, so a later call
     * with another address reopens the port created for the first address.
     */
    public boolean connect(String address) {


        if (port == null) {
            port = new BluetoothPort(address);
        }

        return port.openPort();
    }

    /**
     * Closes the port but keeps the reference, so a later connect reopens the same port object;
     * returns false when connect was never called.
     */
    public boolean disConnect() {
        Debug.d("执行断开连接");
        if (port != null) {

            return port.closePort();

        } else {
            return false;
        }
    }


    /**
     * 强制打印防伪码
     */
    private void forcePrintingCode(Context context, CpclCommand cpclCommand, DataEntity dataEntity) {
        // Reads the flag from the "s_p_app" preference store with a default of false, so the code
        // is only added when the flag was saved as true.
        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_COUNTERFERTINGCODE, false)) {
            if (null != cpclCommand) {
                // 打印防伪码

                cpclCommand.addSetmag(1, 1);

                // The security label is derived from the FTID by Md5Util and placed at
                // lattice-converted offset 2,0, with the current time at 30,0. Both go into the
                // caller's command before addPrint, so they print on the same page as the template
                // elements.
                cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_0,
                        CovertUtil.transforLattice(PrinterModels.MODEL_JB, 2),
                        CovertUtil.transforLattice(PrinterModels.MODEL_JB, 0),
                        Md5Util.getcounterfeitingLabel(dataEntity.getFTID()));

                // 打印时间
                String currentTime = DateUtil.getCurrentTime();

                cpclCommand.addSetmag(1, 1);

                cpclCommand.addText(CpclCommand.TEXT_FONT.FONT_0,
                        CovertUtil.transforLattice(PrinterModels.MODEL_JB, 30),
                        CovertUtil.transforLattice(PrinterModels.MODEL_JB, 0),
                        currentTime);

            }
        }
    }

    //打印标贴
    public void printerLabel(Context context, DataEntity dataEntity, TemplateEntity templateEntity) {

        //标贴打印总页数
        labelPrintPage = 0;

        //遍历品名节点
        ArrayList<EntryEntity> entryEntities = dataEntity.getEntryEntities();
        // Each unit of each entry's quantity is one page. With entries of qty 2 and 3, pages run 1
        // to 5, and a range of 2 to 4 prints the second unit of the first entry and the first two
        // units of the second. An entry with qty 0 or less adds no pages.
        for (int index = 0; index < entryEntities.size(); index++) {
            EntryEntity entryEntity = entryEntities.get(index);

            //根据品名数量
            for (int i = 1; i <= entryEntity.getQty(); i++) {
                labelPrintPage += 1;

                // Both range bounds are inclusive; pages outside the range still advance the
                // counter but build no command.
                if (labelPrintPage >= dataEntity.getStartLabelPage() && labelPrintPage <= dataEntity.getEndLabelPage()) {

                    // Each label has its own try, so a failure is printed and the loop moves on to
                    // the next label. An interrupt stops the remaining labels.
                    try {
                        // The template height, converted through transforLattice, is passed as the
                        // height for addInitializePrinter, so each page gets its own command
                        // buffer sized to the template.
                        int size = CovertUtil.transforLattice(PrinterModels.MODEL_JB, templateEntity.getHeigth());
                        CpclCommand cpclCommand = new CpclCommand();
                        cpclCommand.addInitializePrinter(size, 1);
                        // The CPCL GAP-SENSE command selects gap sensing for label stock. It is
                        // appended as raw GB2312 bytes right after initialization, and unlike
                        // printer this method adds it whatever the template's paper type.
                        final byte[] prompt = "GAP-SENSE\r\n".getBytes("GB2312");
                        cpclCommand.addUserCommand(prompt);


                        // Elements are drawn in template list order into the same command; a
                        // template without a model list still produces a blank page.
                        if (null != templateEntity.getModelEntities() && null != dataEntity) {
                            List<ModelEntity> modelEntities = templateEntity.getModelEntities();
                            for (ModelEntity modelEntity : modelEntities) {

                                // Passes the running page number, so page numbers, serials and the
                                // binding mark match this page.
                                printerLabelSingleModel(context, cpclCommand, dataEntity, modelEntity, entryEntity, labelPrintPage);
                            }
                        }

                        //打印
                        cpclCommand.addPrint();
                        // 发送数据
                        Vector<Byte> Command = cpclCommand.getCommand();
                        // Each page is sent as its own complete buffer right after addPrint.
                        port.writeDataImmediately(Command, 0, Command.size());

                        // Waits one second after each page is written before building the next
                        // page.
                        Thread.sleep(1000);

                    } catch (InterruptedException e) {
                        // Restores the interrupt flag for the caller and abandons the remaining
                        // pages; pages already written stay sent.
                        Thread.currentThread().interrupt();
                        return;
                    } catch (Exception e) {
                        // Any other failure, such as an encoding error or a write on an unopened
                        // port, skips only this page, and the loop continues.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Draws one template element into the command for label page labelPrintPage, which is 1-based
     * and shadows the field. The element type chooses the branch, and a type that matches no
     * branch adds nothing. Text fields are resolved from the record, from the entry for this page
     * or from local preferences, then drawn through drawTextLineFeed.
     */
    public void printerLabelSingleModel(Context context, CpclCommand cpclCommand,
                                        DataEntity dataEntity, ModelEntity model, EntryEntity entryEntity, int labelPrintPage) {
        if (model.getModelType() == ModelType.HORI_LINE.val() ||
                model.getModelType() == ModelType.VER_LINE.val()) {


            // Lines use the first two points as endpoints with width 2. Horizontal and vertical
            // types share this path, so the direction comes only from the points.
            cpclCommand.addLine(CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoints()[0].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoints()[0].y),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoints()[1].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoints()[1].y), 2);

        } else if (model.getModelType() == ModelType.TEXT.val()) {

            // Font, magnification and bold are set before the text so they apply to it. Every text
            // path here resets magnification to 0 after drawing, but bold is not reset.
            TextEntity textEntity = model.getEntity();

            CpclCommand.TEXT_FONT fontSize = getFontSize(textEntity.getTextSizeIndex());
            int multiple = getFontSizeMultiple(textEntity.getTextSizeIndex());
            cpclCommand.addSetmag(multiple, multiple);
            cpclCommand.addSetbold(textEntity.getIsBold() == 1 ? CpclCommand.BOLD.ON : CpclCommand.BOLD.OFF);
            // Starts empty rather than null, so the text is drawn even when no branch assigns a
            // value, unless a branch assigns null.
            String textString = "";

            // A non-empty bound field means the text comes from data; otherwise the template's own
            // text is printed.
            if (!TextUtils.isEmpty(textEntity.getFiled())) {

                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {
                    // 防伪码
                    textString = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());
                }

                // For example, page 3 of a record whose CovertUtil.totalLabelQty is 5 prints
                // "3/5".
                if (textEntity.getFiled().equals(BilingField.PageNumber.field)) {
                    // 标贴当前页码 和总页码数量
                    textString = labelPrintPage + "/" + CovertUtil.totalLabelQty(dataEntity);
                }


                // With label management on (flag 1), every page shares the record's label;
                // otherwise tranferSerialNumber builds a per-page serial from the FTID and the
                // page number.
                if (textEntity.getFiled().equals(BilingField.LABEL.field)) {
                    // 唯一编号
                    if (dataEntity.getIsLabelManage() == 1) {

                        textString = dataEntity.getLabel();
                    } else {
                        // 标贴唯一编号
                        textString = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), labelPrintPage);
                    }
                }


                // From here one else-if chain decides the remaining fields, and only the first
                // match applies.
                if (textEntity.getFiled().equals(BilingField.LABEL_NO.field)) {
                    // 标贴页数
                    textString = String.valueOf(labelPrintPage);
                }
                //品名
                else if (textEntity.getFiled().equals(BilingField.FName.field)) {
                    // Entry fields come from the entry this page's unit belongs to, so all pages
                    // of one entry show the same name, quantity, weight, volume and pack.
                    textString = String.valueOf(entryEntity.getFName());
                }

                //数量
                else if (textEntity.getFiled().equals(BilingField.Qty.field)) {
                    textString = String.valueOf(entryEntity.getQty());
                }

                //总数
                else if (textEntity.getFiled().equals(BilingField.TQty.field)) {
                    // Reads the record-level Qty parameter through PrinterAuxiliary, unlike the
                    // Qty branch above, which prints the entry's own quantity.
                    textString = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.Qty.field, dataEntity));
                }


                //重量
                else if (textEntity.getFiled().equals(BilingField.Weight.field)) {


                    textString = String.valueOf(entryEntity.getWeight());

                }

                //体积
                else if (textEntity.getFiled().equals(BilingField.Volume.field)) {
                    textString = String.valueOf(entryEntity.getVolume());
                }

                //包装
                else if (textEntity.getFiled().equals(BilingField.Pack.field)) {

                    textString = String.valueOf(entryEntity.getPack());
                }

                //是否带返点
                else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {

                    // The return flag prints only when an advance or a rebate value is present;
                    // with both empty, textString stays empty.
                    if (TextUtils.isEmpty(dataEntity.getFAdvance()) && TextUtils.isEmpty(dataEntity.getFRebate())) {

                    } else {

                        textString = ParamsHepler.getIsBackValue(dataEntity.getIsBack());

                    }


                }
                //客户姓名
                else if (textEntity.getFiled().equals(BilingField.Csige.field)) {
                    //客户姓
                    Store store = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);
                    // Each lookup opens the KEY_PRINTER store. KEY_SURNAME defaults to false, so
                    // the full name prints unless the option is saved as true, in which case
                    // TextUtil.getFirst is applied to it.
                    boolean isSurname = store.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_SURNAME, false);
                    if (isSurname) {
                        textString = TextUtil.getFirst(dataEntity.getCsige());
                    } else {
                        textString = dataEntity.getCsige();
                    }

                }

                //客户号码
                else if (textEntity.getFiled().equals(BilingField.CsigPhone.field)) {


                    Store store = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);

                    // Same store; a saved KEY_RECEIVER_PHONE of true prints
                    // TextUtil.lastFourDigits of the phone instead of the whole number.
                    boolean receiverPhone = store.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_RECEIVER_PHONE, false);
                    if (receiverPhone) {
                        textString = TextUtil.lastFourDigits(dataEntity.getCsigPhone());
                    } else {
                        textString = dataEntity.getCsigPhone();
                    }


                }

                //自提地点(中转点)
                else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {


                    // When the PrinterManager singleton holds a special entity, that entity can
                    // hide the pickup point by forcing an empty string; without one, the pickup
                    // point always prints.
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {

                        textString = dataEntity.getFCarry();
                    } else {
                        if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                            textString = dataEntity.getFCarry();
                        } else {
                            textString = "";
                        }
                    }


                }

                //打印日期
                else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) {
                    //现在的日期

                    textString = DateUtil.getCurrentDate();

                }

                //打印时间
                else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                    // 打印时间
                    textString = DateUtil.getCurrentTime();


                }

                //捆包标识
                else if (textEntity.getFiled().equals(BilingField.Binding.field)) {

                    // Compared with the 1-based page, so bindingNum 2 marks pages 1 and 2. When a
                    // special entity is set, its pack value replaces the literal "木".
                    if (labelPrintPage <= dataEntity.getBindingNum()) {

                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            textString = "木";
                        } else {

                            textString = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }


                } else {
                    // Any other field name is looked up by PrinterAuxiliary.getParamValue; the
                    // lookup runs twice, once for the null test and once for the value.
                    if (null != PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity)) {

                        textString = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                    }


                }

                //通过打印的字符串长度和编辑的字符串长度来判断是否换行
                if (null != textString) {
                    // drawTextLineFeed wraps only when the element has a width in the template;
                    // otherwise it draws one line.
                    drawTextLineFeed(cpclCommand, fontSize, textString, model);
                }

            } else {

                String text = textEntity.getText();

                // Static text of type 2 wraps like field text; any other type is drawn on one line
                // at the element point.
                if (textEntity.getTextType() == 2
                ) {


                    drawTextLineFeed(cpclCommand, fontSize, text, model);
                } else {
                    cpclCommand.addText(fontSize,
                            CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().y),
                            text);
                    // Resets magnification so the scale set above does not carry over to the next
                    // element.
                    cpclCommand.addSetmag(0, 0);
                }
            }

        }

        //二维码
        else if (model.getModelType() == ModelType.QR.val()) {

            // The QR content falls back to the tracking URL from ParamsHepler.getQRBilingTrackUrl
            // when there is no text entity or no bound field.
            TextEntity textEntity = model.getEntity();
            //二维码内容
            String queryUrl = "";
            if (textEntity != null) {
                if (!TextUtils.isEmpty(textEntity.getFiled())) {

                    //追踪地址
                    if (BilingField.QUERYURL.field.equals(textEntity.getFiled())) {

                        queryUrl = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                    }

                    //标贴的唯一编号
                    else if (BilingField.LABEL.field.equals(textEntity.getFiled())) {

                        // Uses the per-page serial, so each label's QR code differs;
                        // printerSingleModel has no such branch.
                        queryUrl = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), labelPrintPage);

                    } else {
                        if (null != PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity)) {
                            queryUrl = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                        } else {
                            queryUrl = "";
                        }
                    }


                } else {
                    queryUrl = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());


                }
            } else {

                queryUrl = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
            }


            // Empty content skips the QR element entirely. The arguments 2 and 4 are fixed here,
            // whereas printerSingleModel derives the second one from the element width.
            if (!TextUtils.isEmpty(queryUrl)) {

                cpclCommand.addBQrcode(CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().y),
                        2, 4, queryUrl);
            }

        }
        //条形码
        else if (model.getModelType() == ModelType.OD.val()) {
            String barCode = "";


            // Label-managed records reuse one label on every page; otherwise the barcode carries
            // the per-page serial, the same value the LABEL text field prints.
            if (dataEntity.getIsLabelManage() == 1) {

                barCode = dataEntity.getLabel();
            } else {

                barCode = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), labelPrintPage);
            }


            // Direction 0 selects the horizontal BARCODE command and any other value selects
            // VBARCODE. The symbology is Code 128, and the element height is converted like the
            // coordinates.
            cpclCommand.addBarcode(model.getDirection() == 0 ? CpclCommand.COMMAND.BARCODE : CpclCommand.COMMAND.VBARCODE,
                    CpclCommand.CPCLBARCODETYPE.CODE128,
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getCodeHeigth()),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().y), barCode);

        }
        //图片
        else if (model.getModelType() == ModelType.IMAGE.val()) {

            // Template images are stored as base64. Their millimetre width and height are turned
            // into pixels through ModelParamUtil.intoMmTransferPx, which takes the context.
            Bitmap bitmap = BitmapUtil.base64ToImage(model.getBitmap64());

            int width = ModelParamUtil.intoMmTransferPx(context, model.getCodeWidth());


            int height = ModelParamUtil.intoMmTransferPx(context, model.getCodeHeigth());

            Bitmap scaledBitmap = BitmapUtil.resizeImage(bitmap, width, height);

            // Passes the scaled bitmap's own width, so the printed width follows the resize result
            // rather than the template value.
            cpclCommand.addEGraphics(CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().y), scaledBitmap.getWidth(), scaledBitmap);

        } else if (model.getModelType() == ModelType.SIGNATURE.val()) {
            // Drawn only when the record has a non-empty sign image; otherwise the element is
            // skipped without output.
            if (null != dataEntity.getSignImage() && !dataEntity.getSignImage().isEmpty()) {

                Bitmap bitmap = BitmapUtil.base64ToImage(dataEntity.getSignImage());

                int width = 0;

                int height = 0;

                // Fitter 0 sizes by mm-to-px. Any other value sizes through MODEL_JQ lattice
                // conversion, while the position uses MODEL_JB.
                if (model.getFitter() == 0) {
                    width = ModelParamUtil.intoMmTransferPx(context, model.getCodeWidth());


                    height = ModelParamUtil.intoMmTransferPx(context, model.getCodeHeigth());
                } else {
                    width = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, model.getCodeWidth());


                    height = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, model.getCodeHeigth());
                }


                Bitmap scaledBitmap = BitmapUtil.resizeImage(bitmap, width, height);

                cpclCommand.addEGraphics(CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().y),
                        scaledBitmap.getWidth(), scaledBitmap);
            }
        }
    }

    //打印
    public void printer(Context context, DataEntity dataEntity, TemplateEntity templateEntity) {
        // Prints getPageNum copies and passes the 0-based index as labelNum; a count of 0 or less
        // sends nothing. Unlike printerLabel, there is no range filter and no pause between
        // copies.
        for (int labelNumVar = 0; labelNumVar < dataEntity.getPageNum(); labelNumVar++) {
            try {
                int size = CovertUtil.transforLattice(PrinterModels.MODEL_JB, templateEntity.getHeigth());
                CpclCommand cpclCommand = new CpclCommand();
                cpclCommand.addInitializePrinter(size, 1);
                // Gap sensing is added only for templates of label paper type.
                if (templateEntity.getPaperType() == PaperTypes.PAPER_LABEL.val()) {
                    final byte[] prompt = "GAP-SENSE\r\n".getBytes("GB2312");
                    cpclCommand.addUserCommand(prompt);
                }


                if (null != templateEntity.getModelEntities() && null != dataEntity) {
                    List<ModelEntity> modelEntities = templateEntity.getModelEntities();
                    for (ModelEntity modelEntity : modelEntities) {

                        // Elements are drawn in template order into this copy's command.
                        printerSingleModel(context, cpclCommand, dataEntity, modelEntity, labelNumVar);
                    }
                }

                //强制打印防伪码
                forcePrintingCode(context, cpclCommand, dataEntity);
                //打印
                cpclCommand.addPrint();
                // 发送数据
                Vector<Byte> Command = cpclCommand.getCommand();
                // Each copy is written as soon as it is built. Because forcePrintingCode runs
                // after the elements and before addPrint, its text prints on every copy when the
                // preference is on.
                port.writeDataImmediately(Command, 0, Command.size());
            } catch (Exception e) {
                // A failure skips only that copy, and the loop continues with the next one.
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws one element for copy labelNum, which is 0-based. The line, image and signature
     * branches match printerLabelSingleModel, but there is no entry, so entry fields, page numbers
     * and label serials are absent and unknown fields go to getParamValue. Bold is not set here.
     */
    public void printerSingleModel(Context context, CpclCommand cpclCommand, DataEntity dataEntity, ModelEntity model, int labelNum) {
        if (model.getModelType() == ModelType.HORI_LINE.val() ||
                model.getModelType() == ModelType.VER_LINE.val()) {


            cpclCommand.addLine(CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoints()[0].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoints()[0].y),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoints()[1].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoints()[1].y), 2);

        } else if (model.getModelType() == ModelType.TEXT.val()) {

            TextEntity textEntity = model.getEntity();

            CpclCommand.TEXT_FONT fontSize = getFontSize(textEntity.getTextSizeIndex());
            int multiple = getFontSizeMultiple(textEntity.getTextSizeIndex());
            cpclCommand.addSetmag(multiple, multiple);
            // Starts as null, so fields that resolve to nothing draw nothing; a hidden pickup
            // point sets "" and is still passed on for drawing.
            String textString = null;


            if (!TextUtils.isEmpty(textEntity.getFiled())) {

                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {
                    // 防伪码
                    textString = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());
                } else if (textEntity.getFiled().equals(BilingField.Pager.field)) {
                    //打印联数
                    int pagerNum = labelNum + 1;
                    // For example, labelNum 0 gives pagerNum 1, which is formatted by
                    // CovertUtil.numberToChinese between the two fixed characters.
                    textString = "第" + CovertUtil.numberToChinese(pagerNum) + "联";
                }
                //是否带返点
                else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {

                    if (TextUtils.isEmpty(dataEntity.getFAdvance()) && TextUtils.isEmpty(dataEntity.getFRebate())) {

                    } else {

                        textString = ParamsHepler.getIsBackValue(dataEntity.getIsBack());

                    }


                }

                //自提地点(中转点)
                else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {


                    if (PrinterManager.getInstance().getSpecailEntity() == null) {

                        textString = dataEntity.getFCarry();
                    } else {
                        if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                            textString = dataEntity.getFCarry();
                        } else {
                            textString = "";
                        }
                    }


                }

                //客户姓名
                else if (textEntity.getFiled().equals(BilingField.Csige.field)) {
                    //客户姓
                    Store store = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);
                    boolean isSurname = store.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_SURNAME, false);
                    if (isSurname) {
                        textString = TextUtil.getFirst(dataEntity.getCsige());
                    } else {
                        textString = dataEntity.getCsige();
                    }

                }

                //客户号码
                else if (textEntity.getFiled().equals(BilingField.CsigPhone.field)) {


                    Store store = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);

                    boolean receiverPhone = store.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_RECEIVER_PHONE, false);
                    if (receiverPhone) {
                        textString = TextUtil.lastFourDigits(dataEntity.getCsigPhone());
                    } else {
                        textString = dataEntity.getCsigPhone();
                    }


                }


                //打印日期
                else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) {
                    //现在的日期

                    textString = DateUtil.getCurrentDate();

                }

                //打印时间
                else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                    // 打印时间
                    textString = DateUtil.getCurrentTime();


                }
                //捆包标识
                else if (textEntity.getFiled().equals(BilingField.Binding.field)) {

                    // Compared with the 0-based copy index, so bindingNum 2 marks copies 0 and 1.
                    if (labelNum < dataEntity.getBindingNum()) {


                        // With a special entity set, its pack value replaces the literal "木".
                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            textString = "木";
                        } else {

                            textString = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }

                    }


                } else {
                    // Same fallback lookup as in the label renderer.
                    if (null != PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity)) {

                        textString = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                    }
                }

                //通过打印的字符串长度和编辑的字符串长度来判断是否换行
                if (null != textString) {
                    drawTextLineFeed(cpclCommand, fontSize, textString, model);
                }

            } else {

                String text = textEntity.getText();

                // Type 2 static text wraps; other types are drawn on one line and then
                // magnification is reset.
                if (textEntity.getTextType() == 2
                ) {


                    drawTextLineFeed(cpclCommand, fontSize, text, model);
                } else {
                    cpclCommand.addText(fontSize,
                            CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().y),
                            text);
                    cpclCommand.addSetmag(0, 0);
                }


            }

        }

        //二维码
        else if (model.getModelType() == ModelType.QR.val()) {

            // Like the label renderer, this falls back to the tracking URL when there is no entity
            // or no bound field, but it has no per-page serial branch.
            TextEntity textEntity = model.getEntity();
            //二维码内容
            String queryUrl = "";
            if (textEntity != null) {
                if (!TextUtils.isEmpty(textEntity.getFiled())) {

                    //追踪地址
                    if (BilingField.QUERYURL.field.equals(textEntity.getFiled())) {

                        queryUrl = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                    } else {
                        if (null != PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity)) {
                            queryUrl = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                        } else {
                            queryUrl = "";
                        }
                    }


                } else {
                    queryUrl = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());


                }
            } else {

                queryUrl = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
            }


            // A template width of 15 or 20 maps to 2 and any other width maps to 4; for example,
            // 25 gives 4. The result goes into the argument where printerLabelSingleModel always
            // passes 4.
            int qr_width = model.getCodeWidth();

            if (qr_width == 15 || qr_width == 20) {

                qr_width = 2;

            } else {
                qr_width = 4;
            }


            if (!TextUtils.isEmpty(queryUrl)) {

                cpclCommand.addBQrcode(CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().y),
                        2, qr_width, queryUrl);
            }

        }
        //条形码
        else if (model.getModelType() == ModelType.OD.val()) {

            String barCode = "";


            // Defaults to the FTID parameter and is replaced by the element's bound field when
            // that lookup returns a non-null value.
            barCode = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.FTID.field, dataEntity));
            TextEntity textEntity = model.getEntity();

            if (textEntity != null) {
                if (null != PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity)) {
                    barCode = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                }
            }


            // Same barcode call as in the label renderer: the direction picks the command, and the
            // symbology is Code 128.
            cpclCommand.addBarcode(model.getDirection() == 0 ? CpclCommand.COMMAND.BARCODE : CpclCommand.COMMAND.VBARCODE,
                    CpclCommand.CPCLBARCODETYPE.CODE128,
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getCodeHeigth()),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().y), barCode);

        }
        //图片
        else if (model.getModelType() == ModelType.IMAGE.val()) {

            // The image is decoded from base64 and scaled to the template's millimetre size
            // converted to pixels.
            Bitmap bitmap = BitmapUtil.base64ToImage(model.getBitmap64());

            int width = ModelParamUtil.intoMmTransferPx(context, model.getCodeWidth());


            int height = ModelParamUtil.intoMmTransferPx(context, model.getCodeHeigth());

            Bitmap scaledBitmap = BitmapUtil.resizeImage(bitmap, width, height);

            cpclCommand.addEGraphics(CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().y), scaledBitmap.getWidth(), scaledBitmap);

        } else if (model.getModelType() == ModelType.SIGNATURE.val()) {
            if (null != dataEntity.getSignImage() && !dataEntity.getSignImage().isEmpty()) {

                Bitmap bitmap = BitmapUtil.base64ToImage(dataEntity.getSignImage());

                int width = 0;

                int height = 0;

                // Sizes the signature exactly as the signature branch of printerLabelSingleModel
                // does.
                if (model.getFitter() == 0) {
                    width = ModelParamUtil.intoMmTransferPx(context, model.getCodeWidth());


                    height = ModelParamUtil.intoMmTransferPx(context, model.getCodeHeigth());
                } else {
                    width = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, model.getCodeWidth());


                    height = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, model.getCodeHeigth());
                }


                Bitmap scaledBitmap = BitmapUtil.resizeImage(bitmap, width, height);

                cpclCommand.addEGraphics(CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().y),
                        scaledBitmap.getWidth(), scaledBitmap);
            }
        }
    }

    /**
     * 校验是否需要换行
     */
    void drawTextLineFeed(CpclCommand cpclCommand, CpclCommand.TEXT_FONT fontSize, String textString, ModelEntity model) {
        // Text for an element with no width in the template is drawn on one line at its point;
        // otherwise it is split into lines that fit the width.
        TextEntity textEntity = model.getEntity();

        //通过打印的字符串长度和编辑的字符串长度来判断是否换行
        if (model.getCodeWidth() == 0) {


            cpclCommand.addText(fontSize,
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().y),
                    textString);
            cpclCommand.addSetmag(0, 0);

        } else {


            // The width from calcFontWidth serves as the per-character estimate, and the element
            // width converted through transforLattice is the line limit; TextUtil.getMultTextData
            // splits the text using these two numbers.
            int fontWidth = calcFontWidth(textEntity.getTextSizeIndex());

            int width = CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getCodeWidth());

            int y = CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().y);


            // Each line moves down by calcFontHeight plus 5 while x stays fixed. For index 2 the
            // step is 55, so from y 100 the lines start at 100, 155 and 210.
            int drawTop = y;

            List<String> someMultTextList = TextUtil.getMultTextData(fontWidth, width, textString);
            for (String lineText : someMultTextList) {
                cpclCommand.addText(fontSize,
                        CovertUtil.transforLattice(PrinterModels.MODEL_JB, model.getPoint().x),
                        drawTop,
                        lineText);
                //行高
                drawTop += calcFontHeight(textEntity.getTextSizeIndex()) + 5;
            }

            // Resets magnification once, after all lines, so the scale set by the caller applies
            // to every wrapped line.
            cpclCommand.addSetmag(0, 0);
        }
    }

    //文字大小

    CpclCommand.TEXT_FONT getFontSize(int indexSize) {


        // Maps the template size index to a printer font. Indices 1 and 3 both give FONT_4 and
        // differ only by getFontSizeMultiple (1 versus 2); unknown indices fall back to FONT_2,
        // like index 0.
        switch (indexSize) {

            case 0:
                return CpclCommand.TEXT_FONT.FONT_2;
            case 1:
                return CpclCommand.TEXT_FONT.FONT_4;
            case 2:
                return CpclCommand.TEXT_FONT.FONT_20;
            case 3:
                return CpclCommand.TEXT_FONT.FONT_4;
            case 4:
                return CpclCommand.TEXT_FONT.FONT_10;
            default:

                return CpclCommand.TEXT_FONT.FONT_2;

        }
    }

    //计算字体高度
    int calcFontHeight(int indexSize) {
        // Line height used only by drawTextLineFeed to space wrapped lines; the single-line path
        // does not use it.
        switch (indexSize) {
            case 0:
                return 24;
            case 1:
                return 24;
            case 2:
                return 50;
            case 3:
                return 50;
            case 4:
                return 70;
            default:
                return 16;
        }

    }

    //计算字体宽度

    int calcFontWidth(int indexSize) {
        // Character width passed to TextUtil.getMultTextData; a larger value fits fewer characters
        // on each wrapped line.
        switch (indexSize) {
            case 0:
                return 27;
            case 1:
                return 36;
            case 2:
                return 54;
            case 3:
                return 54;
            case 4:
                return 104;
            default:
                return 20;
        }

    }

    /**
     * Magnification passed to addSetmag for both axes. Unknown indices give 0, the same value used
     * to reset magnification after drawing.
     */
    int getFontSizeMultiple(int indexSize) {
        switch (indexSize) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 3;
            case 3:
                return 2;
            case 4:
                return 2;
            default:
                return 0;
        }

    }

}

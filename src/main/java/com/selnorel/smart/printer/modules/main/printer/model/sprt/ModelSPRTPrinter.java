/*
 * Turns a template of positioned elements and one data record into pages on a single SPRTPrinter.
 * It has two modes: printerLabel prints one label per unit of each entry's quantity, and printer
 * prints a set number of copies of one page. Each page starts with pageSetup sized from the
 * template. Every ModelEntity is then drawn in list order by printerLabelSingleModel or
 * printerSingleModel, which choose a line, text, QR, barcode, image or signature drawing by model
 * type, and printLable or print sends the page. Text with a width is wrapped by drawTextLineFeed,
 * which sizes lines from the font tables at the end of the class. Template coordinates go through
 * CovertUtil.transforLattice, with MODEL_SPRT for most elements and MODEL_JQ for images,
 * signatures, wrap widths and wrapped y.
 */
package com.selnorel.smart.printer.modules.main.printer.model.sprt;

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
import com.selnorel.smart.printer.local.constant.PrinterModels;
import com.selnorel.smart.printer.local.listener.BluetoothListener;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.BitmapUtil;
import com.selnorel.smart.printer.util.CovertUtil;
import com.selnorel.smart.printer.util.DateUtil;
import com.selnorel.smart.printer.util.Md5Util;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.StoreAuxiliary;
import com.selnorel.smart.printer.util.StoreConstants;
import com.selnorel.smart.printer.util.TextUtil;
import com.printer.sdk.PrinterConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * An instance holds one SPRTPrinter and the labelPrintPage counter, so all connection calls and
 * all drawing share that one printer object.
 */
public class ModelSPRTPrinter {
    /**
     * Indexed by TextEntity.getTextSizeIndex(), so valid indexes are 0 to 5. Any other index
     * throws ArrayIndexOutOfBoundsException, which the try blocks in printer and printerLabel
     * catch, and that ends the rest of that run.
     */
    PrinterConstants.LableFontSize[] fontSize = {PrinterConstants.LableFontSize.Size_24, PrinterConstants.LableFontSize.Size_32,
            PrinterConstants.LableFontSize.Size_48, PrinterConstants.LableFontSize.Size_64, PrinterConstants.LableFontSize.Size_72,
            PrinterConstants.LableFontSize.Size_96};


    /**
     * Created once in the constructor and never reassigned. Connection state and every draw call
     * go through this one object.
     */
    SPRTPrinter sprt;

    public ModelSPRTPrinter() {
        this.sprt = new SPRTPrinter();
    }

    public void connect(String address, BluetoothListener bluetoothListener) {
        // Wraps the caller's listener in a new one that forwards the boolean result unchanged.
        // bluetoothListener must be non-null when the callback fires, or the forward throws.
        sprt.connect2BlueToothdevice(address, new BluetoothListener() {
            @Override
            public void onBlutooth(boolean b) {
                bluetoothListener.onBlutooth(b);
            }
        });
    }

    public void disConnect() {
        sprt.disConnect();
    }

    public boolean isConnected() {
        return sprt.isConnected();
    }


    /**
     * Adds two extra text items to the current page, but only when the saved
     * KEY_COUNTERFERTINGCODE flag in the s_p_app store is true. The flag defaults to false, so
     * nothing is drawn unless it was saved. This method only draws, so it must be called after
     * pageSetup and before the page is printed, as printer does.
     */
    private void forcePrintingCode(Context context, DataEntity dataEntity){
        boolean printerCode = new StoreAuxiliary(context, "s_p_app").getBoolean(StoreConstants.KEY_COUNTERFERTINGCODE, false);

        if (printerCode) {

            if (sprt != null) {
                // Both items use y 0 and the Size_16 font. The code derived from the FTID goes at
                // x 2 and the current time at x 30, both converted with MODEL_ZK rather than the
                // MODEL_SPRT used for template elements.
                sprt.drawText(
                        CovertUtil.transforLattice(PrinterModels.MODEL_ZK, 2),
                        CovertUtil.transforLattice(PrinterModels.MODEL_ZK, 0)
                        , Md5Util.getcounterfeitingLabel(dataEntity.getFTID())
                        , PrinterConstants.LableFontSize.Size_16
                        , 0, 0, false, false);

                String times ="";
                    times= DateUtil.getCurrentTime();
                sprt.drawText(
                        CovertUtil.transforLattice(PrinterModels.MODEL_ZK, 30),
                        CovertUtil.transforLattice(PrinterModels.MODEL_ZK, 0)
                        , times
                        , PrinterConstants.LableFontSize.Size_16
                        , 0, 0, false, false);
            }
        }

    }



    /**
     * The running 1-based number of the label being produced across all entries in one
     * printerLabel call. It is reset at the start of each call and passed on as j, so text, QR and
     * barcode elements can show or encode it.
     */
    int labelPrintPage;

    /**
     * Prints one label per unit of quantity in each entry, in entry order, keeping only labels
     * whose running number lies in the inclusive range getStartLabelPage to getEndLabelPage. For
     * example, quantities 2 and 3 give numbers 1 to 5, and with start 2 and end 4 the second unit
     * of entry one and the first two units of entry two are printed. An exception is printed and
     * stops the remaining labels.
     */
    public void printerLabel(Context context, DataEntity dataEntity, TemplateEntity templateEntity) {
        try {
            ArrayList<EntryEntity> entryEntities = dataEntity.getEntryEntities();
            labelPrintPage = 0;
            for (int i = 0; i < entryEntities.size(); i++) {
                EntryEntity entryEntity = entryEntities.get(i);
                for (int j = 1; j <= entryEntity.getQty(); j++) {
                    // The counter advances before the range test, so skipped labels still use up
                    // numbers and each printed label keeps its position in the full run.
                    labelPrintPage++;
                    if (labelPrintPage < dataEntity.getStartLabelPage() || labelPrintPage > dataEntity.getEndLabelPage()) {
                        continue;
                    }
                    // Each label is its own page: it is set up, every element is drawn, then it is
                    // printed. pageSetup has to come first so the draws land on the new page.
                    sprt.pageSetup(CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, templateEntity.getWidth()),
                            CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, templateEntity.getHeigth()));
                    if (templateEntity.getModelEntities() != null && dataEntity != null) {
                        ArrayList<ModelEntity> modelEntities = templateEntity.getModelEntities();
                        for (int k = 0; k < modelEntities.size(); k++) {
                            printerLabelSingleModel(context, dataEntity, modelEntities.get(k), entryEntity, labelPrintPage);
                        }
                    }
                    // Label mode ends each page with printLable, while printer ends its copies
                    // with print.
                    sprt.printLable();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws one template element on the current label, choosing by model type; types not matched
     * draw nothing. Here j is the 1-based running label number over the whole run, and entryEntity
     * supplies per-entry values such as name, quantity, weight, volume and pack.
     */
    public void printerLabelSingleModel(Context context, DataEntity dataEntity, ModelEntity item, EntryEntity entryEntity, int j) {
        if ((item.getModelType()) == ModelType.HORI_LINE.val() || item.getModelType() == ModelType.VER_LINE.val()) {
            // Both line types are drawn with the same call, a width argument of 2 between the
            // element's first two points, so getPoints() must hold at least two points.
            sprt.drawLine(2,
                    CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoints()[0].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoints()[0].y),
                    CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoints()[1].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoints()[1].y),
                    true);

        } else if (item.getModelType() == ModelType.TEXT.val()) {
            TextEntity text = item.getEntity();
            // value starts as null, and a null value is not drawn at all. printerSingleModel
            // differs here, because its starting value is an empty string.
            String value = null;
            if (!TextUtils.isEmpty(text.getFiled())) {
                // SecurityCode, PageNumber and LABEL are tested in separate if statements outside
                // the else-if chain below. So these fields also reach that chain's final else,
                // where a non-null PrinterAuxiliary lookup replaces the value set here.
                if (text.getFiled().equals(BilingField.SecurityCode.field)) {
                    value = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());
                }
                if (text.getFiled().equals(BilingField.PageNumber.field)) {
                    // The number on the left is the running label number over the whole run. The
                    // number on the right is the quantity of all entries.
                    value = j + "/" + CovertUtil.totalLabelQty(dataEntity);
                }
                if (text.getFiled().equals(BilingField.LABEL.field)) {
                    // With label management on (getIsLabelManage() equal to 1), the stored label
                    // is shown. Otherwise a serial is built from the FTID and this label's running
                    // number, so each label gets its own serial.
                    if (dataEntity.getIsLabelManage() == 1) {
                        value = dataEntity.getLabel(); // 标签
                    } else {
                        value = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), j); // 单据ftid
                    }
                }
                // LABEL_NO shows the running number itself, so the third label of the run shows 3
                // even if it belongs to the second entry.
                if (text.getFiled().equals(BilingField.LABEL_NO.field)) {
                    value = String.valueOf(j);
                } else if (text.getFiled().equals(BilingField.FName.field)) {
                    value = String.valueOf(entryEntity.getFName());
                } else if (text.getFiled().equals(BilingField.Qty.field)) {
                    // Qty is this entry's own quantity, while TQty below reads the Qty parameter
                    // from the whole data record.
                    value = String.valueOf(entryEntity.getQty());
                } else if (text.getFiled().equals(BilingField.TQty.field)) {
                    value = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.Qty.field, dataEntity));
                } else if (text.getFiled().equals(BilingField.Weight.field)) {
                    value = String.valueOf(entryEntity.getWeight());
                } else if (text.getFiled().equals(BilingField.Volume.field)) {
                    value = String.valueOf(entryEntity.getVolume());
                } else if (text.getFiled().equals(BilingField.Pack.field)) {
                    value = String.valueOf(entryEntity.getPack());
                }else if (text.getFiled().equals(BilingField.IsBack.field)) {
                    // The return flag is shown only when an advance or a rebate value is present.
                    // Otherwise value becomes null and the element is skipped for this label.
                    if(!TextUtils.isEmpty(dataEntity.getFAdvance()) || !TextUtils.isEmpty(dataEntity.getFRebate())){
                        value = ParamsHepler.getIsBackValue(dataEntity.getIsBack());
                    }else{
                        value = null;
                    }
                }
                else if (text.getFiled().equals(BilingField.Csige.field)) {
                    // The printer store is opened again for every such element, so a changed
                    // setting applies from the next element drawn.
                    Store localServer = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);

                    boolean isSurnameEnabled = localServer.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_SURNAME, false);
                    // With the surname setting on, only what TextUtil.getFirst returns for the
                    // name is printed. The setting defaults to false, which prints the full value.
                    value = isSurnameEnabled ? TextUtil.getFirst(dataEntity.getCsige()) : dataEntity.getCsige();
                } else if (text.getFiled().equals(BilingField.CsigPhone.field)) {
                    Store localServer = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);

                    boolean isPhoneEnabled = localServer.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_RECEIVER_PHONE, false);
                    // With the receiver-phone setting on, the number is reduced to
                    // TextUtil.lastFourDigits. The default of false prints the full number.
                    value = isPhoneEnabled ? TextUtil.lastFourDigits(dataEntity.getCsigPhone()) : dataEntity.getCsigPhone();
                } else if (text.getFiled().equals(BilingField.FCarry.field)) {
                    // Without a special entity the carry value always prints. With one,
                    // isHideFCarry() decides, and a hidden value becomes the empty string, which
                    // is not null and so is still passed to drawTextLineFeed.
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        value=dataEntity.getFCarry();
                    } else {
                        if(!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()){
                            value=dataEntity.getFCarry();
                        } else {
                            value = "";
                        }
                    }
                } else if (text.getFiled().equals(BilingField.PrinterDate.field)) {
                    // Date and time are read while each element is drawn, so labels in a long run
                    // can show different times.
                    value = DateUtil.getCurrentDate(); // 打印日期
                } else if (text.getFiled().equals(BilingField.PrinterTime.field)) {
                    value = DateUtil.getCurrentTime(); // 打印时间
                } else if(text.getFiled().equals(BilingField.Binding.field)){
                    // Binding applies only to labels whose running number is at most
                    // getBindingNum(). With a value of 2, labels 1 and 2 show it and later labels
                    // leave value null, so nothing is drawn. A special entity, when present,
                    // supplies its pack value in place of the fixed 木.
                    if (j <= dataEntity.getBindingNum()) {
                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            value="木";
                        }else {
                            value = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }
                } else {
                    // Any other field is looked up through PrinterAuxiliary.getParamValue, which
                    // is called once for the null test and again for the value.
                    if (PrinterAuxiliary.getParamValue(text.getFiled(), dataEntity) != null)
                        value = String.valueOf(PrinterAuxiliary.getParamValue(text.getFiled(), dataEntity));
                }
                if (value != null) {
                    drawTextLineFeed(value, item);
                }

            } else {
                // Without a field the element prints its fixed text. Text type 2 is wrapped by
                // drawTextLineFeed; any other type is drawn once, unwrapped, at the element's
                // point.
                value = text.getText();
                if (text.getTextType() == 2) {
                    drawTextLineFeed(value, item);
                } else {
                    sprt.drawText(
                            CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().y)
                            , value
                            , fontSize[text.getTextSizeIndex()]
                            , 0, text.getIsBold(), false, false);
                }
            }

        } else if (item.getModelType() == ModelType.QR.val()) {
            // QR content falls back to the tracking URL built from the FTID when there is no text
            // entity or its field is empty. A field whose lookup returns null leaves code null,
            // and the QR is skipped.
            String code = null;
            TextEntity text = item.getEntity();
            if (text != null) {
                if (!TextUtils.isEmpty(text.getFiled())) {
                    if (BilingField.QUERYURL.field.equals(text.getFiled())) {
                        code = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                    } else if (BilingField.LABEL.field.equals(text.getFiled())) {
                        if (dataEntity.getIsLabelManage() == 1) {
                            code = dataEntity.getLabel(); // 标签
                        } else {
                            code = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), j); // 单据ftid
                        }
                    } else {
                        if (PrinterAuxiliary.getParamValue(text.getFiled(), dataEntity) != null)
                            code = String.valueOf(PrinterAuxiliary.getParamValue(text.getFiled(), dataEntity));
                    }
                } else {
                    code = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                }
            } else {
                code = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
            }

            // The template width selects the value passed to drawQrCode: 15 gives 2, 20 and any
            // unlisted width give 4, and 30 gives 6. printerSingleModel also maps 40 and 50.
            int cellWidth = 4;
            if (item.getCodeWidth()  == 15) {
                cellWidth = 2;
            } else if (item.getCodeWidth()  == 20) {
                cellWidth = 4;
            } else if (item.getCodeWidth()  == 30) {
                cellWidth = 6;
            }
            if (!TextUtils.isEmpty(code)) {
                sprt.drawQrCode(
                        CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().y)
                        , code
                        , cellWidth
                        , 0);
            }
        } else if (item.getModelType() == ModelType.OD.val()) {
            // In label mode a barcode always encodes the label or the per-label serial and ignores
            // the element's text field, unlike printerSingleModel.
            String code;
            if (dataEntity.getIsLabelManage() == 1) {
                code = dataEntity.getLabel(); // 标签
            } else {
                code = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), j); // 单据ftid
            }
            // Direction 1 passes true to drawBarCode. With a start point of 1 the y is increased
            // by the code width before conversion, so y 10 with width 40 is converted as 50.
            if (item.getDirection() == 1) {
                if (item.getCodeStartPoint() == 1) {
                    sprt.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().y + item.getCodeWidth() )
                            , code, 128, true, 1
                            , CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getCodeHeigth()));

                } else {
                    sprt.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().y)
                            , code, 128, true, 1
                            , CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getCodeHeigth()));
                }
            } else {
                // Any direction other than 1 passes false and uses the element's point unchanged.
                sprt.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().y)
                        , code, 128, false, 1
                        , CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getCodeHeigth()));
            }


        } else if (item.getModelType() == ModelType.IMAGE.val()) {
            // The image is decoded from the element's own base64 and scaled through
            // intoMmTransferPx, which needs the context. Its position is converted with MODEL_JQ,
            // not MODEL_SPRT.
            Bitmap bitmap = BitmapUtil.base64ToImage(item.getBitmap64());
            bitmap = BitmapUtil.resizeImage(bitmap,
                    ModelParamUtil.intoMmTransferPx(context,item.getCodeWidth()),
                    ModelParamUtil.intoMmTransferPx(context,item.getCodeHeigth()));
            sprt.drawGraphic(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, item.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, item.getPoint().y)
                    , bitmap);
        }  else if (item.getModelType() == ModelType.SIGNATURE.val()) {
            // A missing or empty signature skips the element, and nothing is drawn in its place.
            if (dataEntity.getSignImage() == null || dataEntity.getSignImage().isEmpty()) {
                return;
            }
            Bitmap bitmap = BitmapUtil.base64ToImage(dataEntity.getSignImage());
            Bitmap newbitmap =null;
            // Fitter 0 scales through intoMmTransferPx. Any other value scales with MODEL_JQ
            // lattice conversion, so the same width and height can give different bitmap sizes.
            if (item.getFitter() == 0) {
                newbitmap = BitmapUtil.resizeImage(bitmap,ModelParamUtil.intoMmTransferPx(context,item.getCodeWidth()),ModelParamUtil.intoMmTransferPx(context,item.getCodeHeigth()));
            } else {
                newbitmap = BitmapUtil.resizeImage(bitmap, CovertUtil.transforLattice(PrinterModels.MODEL_JQ,item.getCodeWidth()),CovertUtil.transforLattice(PrinterModels.MODEL_JQ,item.getCodeHeigth()));
            }

            sprt.drawGraphic(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, item.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, item.getPoint().y)
                    , newbitmap);
        }
    }

    /**
     * 打印
     */
    public void printer(Context context, DataEntity data, TemplateEntity templateEntity) {
        // Prints getPageNum() copies of the same page and passes the zero-based copy index to each
        // element, so a page number of 0 or less prints nothing. An exception is printed and stops
        // the remaining copies.
        try {
            for (int i = 0; i < data.getPageNum(); i++) {
                // Every copy gets a fresh pageSetup from the template size before any element is
                // drawn.
                sprt.pageSetup(com.selnorel.smart.printer.util.CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, templateEntity.getWidth()), com.selnorel.smart.printer.util.CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, templateEntity.getHeigth()));
                if (templateEntity.getModelEntities() != null && data != null) {
                    ArrayList<ModelEntity> modelEntities = templateEntity.getModelEntities();
                    for (int j = 0; j < modelEntities.size(); j++) {
                        printerSingleModel(context, data, modelEntities.get(j), i);
                    }

                }
                //加码功能
                forcePrintingCode(context, data);
                // The forcePrintingCode items are added after all template elements and just
                // before print sends the copy.
                sprt.print();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws one template element for copy j of printer's run, choosing by model type like
     * printerLabelSingleModel but using only record-level values. Here j is the zero-based copy
     * index, not a label number.
     */
    public void printerSingleModel(Context context, DataEntity data, ModelEntity entity, int j) {

        if ((entity.getModelType()) == ModelType.HORI_LINE.val() || entity.getModelType() == ModelType.VER_LINE.val()) {
            sprt.drawLine(2,
                    CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoints()[0].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoints()[0].y),
                    CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoints()[1].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoints()[1].y),
                    true);

        } else if (entity.getModelType() == ModelType.TEXT.val()) {
            TextEntity text = entity.getEntity();
            // value starts as the empty string and the fields form a single else-if chain. A field
            // whose lookup fails still draws empty text, and value is null only when a getter or
            // helper returned null.
            String value = "";
            if (!TextUtils.isEmpty(text.getFiled())) {
                if (text.getFiled().equals(BilingField.SecurityCode.field)) {
                    value = Md5Util.getcounterfeitingLabel(data.getFTID());
                } else if (text.getFiled().equals(BilingField.Pager.field)) {
                    // Shows the 1-based copy number as 第, then numberToChinese(j + 1), then 联, so
                    // copy 0 uses numberToChinese(1).
                    value = "第" + CovertUtil.numberToChinese((j + 1)) + "联";
                } else if (text.getFiled().equals(BilingField.IsBack.field)) {
                    if(!TextUtils.isEmpty(data.getFAdvance()) || !TextUtils.isEmpty(data.getFRebate())){
                        value = ParamsHepler.getIsBackValue(data.getIsBack());
                    }else{
                        value = "";
                    }
                } else if (text.getFiled().equals(BilingField.FCarry.field)) {
                    // When a special entity hides the carry, value keeps the starting empty
                    // string, which is still drawn.
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        value=data.getFCarry();
                    } else {
                        if(!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()){
                            value=data.getFCarry();
                        }
                    }
                } else if (text.getFiled().equals(BilingField.PrinterDate.field)) {
                    value = DateUtil.getCurrentDate(); // 打印日期
                } else if (text.getFiled().equals(BilingField.PrinterTime.field)) {
                    value = DateUtil.getCurrentTime(); // 打印时间
                }else if (text.getFiled().equals(BilingField.Csige.field)) {
                    Store localServer = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);

                    boolean isSurnameEnabled = localServer.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_SURNAME, false);
                    value = isSurnameEnabled ? TextUtil.getFirst(data.getCsige()) : data.getCsige();
                } else if (text.getFiled().equals(BilingField.CsigPhone.field)) {
                    Store localServer = new Store(context, com.selnorel.smart.printer.local.constant.StoreConstants.KEY_PRINTER);

                    boolean isPhoneEnabled = localServer.getBoolean(com.selnorel.smart.printer.local.constant.StoreConstants.KEY_RECEIVER_PHONE, false);
                    value = isPhoneEnabled ? TextUtil.lastFourDigits(data.getCsigPhone()) : data.getCsigPhone();
                } else if(text.getFiled().equals(BilingField.Binding.field)){
                    // Here j is the zero-based copy index, so a bindingNum of 2 marks copies 0 and
                    // 1. Later copies keep the empty starting value, and that empty string is
                    // still drawn.
                    if (j < data.getBindingNum()) {
                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            value="木";
                        }else {
                            value = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }
                } else {
                    // The lookup is called twice; a null result keeps the empty starting value.
                    if (PrinterAuxiliary.getParamValue(text.getFiled(), data) != null)
                        value = String.valueOf(PrinterAuxiliary.getParamValue(text.getFiled(), data));
                }
                if (value != null) {
                    drawTextLineFeed(value, entity);
                }
            } else {
                value = text.getText();
                if (text.getTextType() == 2) {
                    drawTextLineFeed(value, entity);
                } else {
                    sprt.drawText(CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoint().y)
                            , value, fontSize[text.getTextSizeIndex()]
                            , 0, text.getIsBold(), false, false);
                }
            }

        } else if (entity.getModelType() == ModelType.QR.val()) {
            // QR content is chosen as in label mode, except that there is no LABEL case, so that
            // field goes through the parameter lookup.
            String code = null;
            TextEntity text = entity.getEntity();
            if (text != null) {
                if (!TextUtils.isEmpty(text.getFiled())) {
                    if (BilingField.QUERYURL.field.equals(text.getFiled())) {
                        code = ParamsHepler.getQRBilingTrackUrl(data.getFTID());
                    } else {
                        if (PrinterAuxiliary.getParamValue(text.getFiled(), data) != null)
                            code = String.valueOf(PrinterAuxiliary.getParamValue(text.getFiled(), data));
                    }
                } else {
                    code = ParamsHepler.getQRBilingTrackUrl(data.getFTID());
                }
            } else {
                code = ParamsHepler.getQRBilingTrackUrl(data.getFTID());
            }
            // Widths 40 and 50 map to 7 and 8 here, and unlisted widths keep 4.
            int cellWidth = 4;
            if (entity.getCodeWidth()  == 15) {
                cellWidth = 2;
            } else if (entity.getCodeWidth()  == 20) {
                cellWidth = 4;
            } else if (entity.getCodeWidth()  == 30) {
                cellWidth = 6;
            } else if (entity.getCodeWidth()  == 40) {
                cellWidth = 7;
            } else if (entity.getCodeWidth()  == 50) {
                cellWidth = 8;
            }
            if (!TextUtils.isEmpty(code)) {
                sprt.drawQrCode(
                        CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoint().y)
                        , code, cellWidth, // 二维码点的宽度
                        0);
            }
        } else if (entity.getModelType() == ModelType.OD.val()) {
            // The FTID parameter is the barcode content when there is no text entity or when the
            // field lookup returns null. The field is looked up even when it is empty.
            String ftid = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.FTID.field, data));
            TextEntity text = entity.getEntity();
            String code = "";
            if (text != null ) {
                if ( PrinterAuxiliary.getParamValue(text.getFiled(), data) != null) {
                    code = String.valueOf(PrinterAuxiliary.getParamValue(text.getFiled(), data));
                } else {
                    code = ftid;
                }
            }else {
                code = ftid;
            }
            // Direction and start point place the barcode exactly as in printerLabelSingleModel.
            if (entity.getDirection() == 1) {
                if (entity.getCodeStartPoint() == 1) {
                    sprt.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoint().y + entity.getCodeWidth())
                            , code, 128, true, 1
                            , CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getCodeHeigth()));

                } else {
                    sprt.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoint().y)
                            , code, 128, true, 1
                            , CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getCodeHeigth()));
                }

            } else {
                sprt.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getPoint().y)
                        , code, 128, false, 1
                        , CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, entity.getCodeHeigth()));
            }

        } else if (entity.getModelType() == ModelType.IMAGE.val()) {
            // The same decode, scale and MODEL_JQ placement as images in label mode.
            Bitmap bitmap = BitmapUtil.base64ToImage(entity.getBitmap64());
            bitmap = BitmapUtil.resizeImage(bitmap,
                    ModelParamUtil.intoMmTransferPx(context,entity.getCodeWidth()),
                    ModelParamUtil.intoMmTransferPx(context,entity.getCodeHeigth()));
            sprt.drawGraphic(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, entity.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, entity.getPoint().y)
                    , bitmap);
        } else if (entity.getModelType() == ModelType.SIGNATURE.val()) {
            // No signature means the element is skipped for this copy.
            if (data.getSignImage() == null || data.getSignImage().isEmpty()) {
                return;
            }
            Bitmap bitmap = BitmapUtil.base64ToImage(data.getSignImage());
            Bitmap newbitmap =null;
            // Fitter selects the scaling method, as in label mode.
            if (entity.getFitter() == 0) {
                newbitmap = BitmapUtil.resizeImage(bitmap,ModelParamUtil.intoMmTransferPx(context,entity.getCodeWidth()),ModelParamUtil.intoMmTransferPx(context,entity.getCodeHeigth()));
            } else {
                newbitmap = BitmapUtil.resizeImage(bitmap, CovertUtil.transforLattice(PrinterModels.MODEL_JQ,entity.getCodeWidth()),CovertUtil.transforLattice(PrinterModels.MODEL_JQ,entity.getCodeHeigth()));
            }

            sprt.drawGraphic(CovertUtil.transforLattice(PrinterModels.MODEL_JQ, entity.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_JQ, entity.getPoint().y)
                    , newbitmap);
        }
    }

    /**
     * Draws content at the element's point, wrapped to the element's width when one is set. A
     * width of 0 means one unwrapped line. Otherwise TextUtil.getMultTextData splits the text
     * using a per-character width from the font tables, and every line is drawn at the same x.
     */
    void drawTextLineFeed(String content, ModelEntity item) {
        TextEntity textEntity = item.getEntity();
        if ( item.getCodeWidth() == 0) {
            sprt.drawText(CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().y)
                    , content,
                    fontSize[textEntity.getTextSizeIndex()], 0, textEntity.getIsBold(), false, false);
            return;
        }

        // Character width is derived from the height. For example, Size_32 gives height 24 and
        // width 27, which getMultTextData uses against maxWidth.
        int fontWidth =   calcFontWidth(calcFontHeight(fontSize[textEntity.getTextSizeIndex()]));

        // The wrap width is converted with MODEL_JQ, the same conversion as lineY.
        int maxWidth = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, item.getCodeWidth());
        // lineY holds the starting y of the first line and is converted with MODEL_JQ. The x
        // passed to drawText below is converted with MODEL_SPRT.
        int lineY = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, item.getPoint().y);

        //按宽度拆分成多行
        List<String> strArray = TextUtil.getMultTextData(fontWidth, maxWidth, content);
        for (int k = 0; k < strArray.size(); k++) {
            String line = strArray.get(k);
            sprt.drawText(
                    CovertUtil.transforLattice(PrinterModels.MODEL_SPRT, item.getPoint().x),
                    lineY
                    , line
                    , fontSize[textEntity.getTextSizeIndex()]
                    , 0, textEntity.getIsBold(), false, false);
            // Each line moves down by the font height plus 5. With Size_48, height 32, lines land
            // at lineY, lineY plus 37, and lineY plus 74.
            lineY = lineY + calcFontHeight(fontSize[textEntity.getTextSizeIndex()]) + 5;
        }
    }

    /**
     * 字号对应的字高
     */
    private int calcFontHeight(PrinterConstants.LableFontSize LableFontSize) {
        // Each listed size maps to the number of the next smaller size, for example Size_48 to 32.
        // Size_24 gets 16 and Size_96 gets 100. These heights drive both line spacing and
        // calcFontWidth.
        if (LableFontSize == PrinterConstants.LableFontSize.Size_24) {
            return 16;
        } else if (LableFontSize == PrinterConstants.LableFontSize.Size_32) {
            return 24;
        } else if (LableFontSize == PrinterConstants.LableFontSize.Size_48) {
            return 32;
        } else if (LableFontSize == PrinterConstants.LableFontSize.Size_64) {
            return 48;
        } else if (LableFontSize == PrinterConstants.LableFontSize.Size_72) {
            return 64;
        } else if (LableFontSize == PrinterConstants.LableFontSize.Size_96) {
            return 100;
        } else {
            // Any unlisted size falls back to 16, the smallest height.
            return 16;
        }
    }

    /**
     * 字高对应的字宽
     */
    private int calcFontWidth(int height) {
        // The heights returned by calcFontHeight map as follows: 16 → 19, 24 → 27, 32 → 34, 48 →
        // 52, and 64 or 100 → 76.
        if (height < 20) {
            return 19;
        } else if (height < 28) {
            return 27;
        } else if (height < 40) {
            return 34;
        } else if (height < 56) {
            return 52;
        } else {
            // Every height of 56 or more, not only 64 and 100, gets 76, so the table has no upper
            // bound.
            return 76;
        }
    }


}

/*
 * Turns a template and a waybill record into TSC command byte lists and sends them over Bluetooth
 * through a PrinterBinder taken from a bound PrinterConnectionsService. connect must run first:
 * myBinder stays null until the service connects, and while it is null both print paths build
 * their commands but send nothing. printerLabel builds one command list per label in the requested
 * label range, stores them in listData, and sends them one after another through success callbacks
 * that advance printerIndex. printer builds one page per copy in the shared receiverBytes buffer
 * and queues each page at once, without waiting for the previous one. Every label or page is
 * framed as cls and size, then one element per template model, then gap and print(1).
 */
package com.selnorel.smart.printer.modules.main.printer.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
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
import com.selnorel.smart.printer.modules.main.printer.contract.ModelPrinterContract;
import com.selnorel.smart.printer.util.BitmapUtil;
import com.selnorel.smart.printer.util.CovertUtil;
import com.selnorel.smart.printer.util.DateUtil;
import com.selnorel.smart.printer.util.Debug;
import com.selnorel.smart.printer.util.Md5Util;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.PrinterBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.service.PrinterConnectionsService;
import net.posprinter.utils.BitmapToByteData;
import net.posprinter.utils.DataForSendToPrinterTSC;

/**
 * Description:快递打印机
 */
public class ModelXYPrinter {

    /**
     * Set only in onServiceConnected. It is still null if the service has not connected yet.
     */
    PrinterBinder myBinder; //服务绑定后返回的PrinterBinder
    /**
     * Position in listData of the label being sent. printerLabel resets it to 0, and each
     * successful write in printerLoopLabel advances it.
     */
    int printerIndex;
    /**
     * Kept so destory can unbind it. Each call to connect replaces it, so only the latest binding
     * is unbound.
     */
    ServiceConnection connection;
    /**
     * Running label number across all entries. It also counts labels skipped for falling outside
     * the start and end range, so the number printed on a label matches its position in the whole
     * waybill.
     */
    int labelPrintPage;
    /**
     * Maps a text size index to the value that printerSingleModel and drawTextLineFeed pass to
     * calcFontHeight: index i gives i + 1. An index outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException there.
     */
    int[] fontSize = new int[]{1, 2, 3, 4, 5, 6};

    /**
     * Reports connection results through connectCallBack: 1 when the Bluetooth port at address
     * opens, and -1 when opening fails or the service later disconnects.
     */
    public void connect(final Context context, final String address, final ModelPrinterContract.ConnectContract connectContract) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName arg0, IBinder arg1) {
                //绑定成功的时候会返回IBind对象，通过转换得到我们定义的IBinder
                myBinder = (PrinterBinder) arg1;
                Debug.d("onServiceConnected");
                // The port is opened only after the binder arrives, so connectCallBack can never
                // fire before the service is bound.
                myBinder.connectBtPort(address, new UiExecute() {
                    @Override
                    public void onsucess() {
                        connectContract.connectCallBack(1);
                    }

                    @Override
                    public void onfailed() {
                        connectContract.connectCallBack(-1);
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Debug.d("onServiceDisconnected");
                // A service disconnect reports -1, the same code as a failed port connection, so
                // callers cannot tell the two apart.
                connectContract.connectCallBack(-1);
            }
        };
        //绑定服务
        context.bindService(new Intent(context, PrinterConnectionsService.class), connection, context.BIND_AUTO_CREATE);

    }

    /**
     * Requires that connect's service has connected, because it calls straight into myBinder. Both
     * callbacks are empty, so the outcome of the disconnect is never reported.
     */
    public void disConnect(String address) {
        myBinder.disconnectCurrentPort(address, new UiExecute() {
            @Override
            public void onsucess() {
            }

            @Override
            public void onfailed() {
            }
        });
    }

    /**
     * Unbinds only when connect has created a ServiceConnection. Calling this before connect does
     * nothing.
     */
    public void destory(Context context) {
        //解绑服务
        if (connection != null) {
            context.unbindService(connection);
        }

    }

    /**
     * 打印标签
     */
    List<XYPrinterData> listData = new ArrayList<>();
    /**
     * Working buffer for the page that printer is building. printerSingleModel appends to it, so
     * it must only be called inside printer's loop, after the clear and the cls and size commands.
     */
    List<byte[]> receiverBytes = new ArrayList<>();

    /**
     * Walks every entry and makes qty labels per entry, numbering them continuously. Only labels
     * whose number lies within the start and end pages, inclusive, are built. Example: entries
     * with qty 2 and 3, start 2 and end 4: the numbers run 1 to 5, and labels 2, 3 and 4 are built
     * (the second label of the first entry and the first two of the second). Any exception while
     * building, or during the first send, reports -1.
     */
    public void printerLabel(Context context, DataEntity dataEntity, String address, String modelNumber, TemplateEntity templateEntity, ModelPrinterContract.PrinterContract printerContract) {
        try {
            ArrayList<EntryEntity> entryEntities = dataEntity.getEntryEntities();
            // Clears state left by a previous job, because the send chain reads listData and
            // printerIndex.
            listData.clear();
            printerIndex = 0;
            labelPrintPage = 0;
            for (int i = 0; i < entryEntities.size(); i++) {
                EntryEntity entryEntity = entryEntities.get(i);
                // j only counts copies, running from 1 to qty. An entry with qty 0 or less adds no
                // labels and does not advance the numbering.
                for (int j = 1; j <= entryEntity.getQty(); j++) {
                    labelPrintPage++;
                    // Labels outside the range still advance labelPrintPage, so the numbers
                    // printed on later labels stay correct.
                    if (labelPrintPage < dataEntity.getStartLabelPage() || labelPrintPage > dataEntity.getEndLabelPage()) {
                        continue;
                    }
                    XYPrinterData xyPrinterData = new XYPrinterData();
                    // Each label gets its own list, because every label is stored and sent later,
                    // one by one.
                    List<byte[]> labelBytes = new ArrayList<>();
                    // cls clears the printer's image buffer, and sizeBymm then sets the label size
                    // in mm from the template.
                    labelBytes.add(DataForSendToPrinterTSC.cls());
                    labelBytes.add(DataForSendToPrinterTSC.sizeBymm(templateEntity.getWidth(), templateEntity.getHeigth()));
                    // With no template models, the label still gets cls, size, gap and print, so a
                    // blank label is produced.
                    if (templateEntity.getModelEntities() != null && dataEntity != null) {
                        List<ModelEntity> modelEntities = templateEntity.getModelEntities();
                        for (ModelEntity modelEntity : modelEntities) {
                            // labelPrintPage is passed as index, and it drives the page number,
                            // the label number, the barcode and the binding mark.
                            printerLabelSingleModel(context, dataEntity, modelNumber, modelEntity, entryEntity, labelPrintPage, labelBytes);
                        }
                    }
                    // Sets a 2 mm gap with 0 offset between labels, then prints one copy of this
                    // label.
                    labelBytes.add(DataForSendToPrinterTSC.gapBymm(2, 0));
                    labelBytes.add(DataForSendToPrinterTSC.print(1));

                    xyPrinterData.setEntryEntity(entryEntity);
                    xyPrinterData.setLabelPrinter(labelPrintPage);
                    xyPrinterData.setBytes(labelBytes);
                    // All labels in range are collected before any is sent.
                    listData.add(xyPrinterData);
                }
            }
            // Only the first pending label is sent here. The rest follow one at a time from
            // printerLoopLabel's success callback. This method clears listData and resets
            // printerIndex first, so each call sends only its own labels.
            if (printerIndex < listData.size())
                printerLoopLabel(address, listData.get(printerIndex), printerContract);
        } catch (Exception ex) {
            // Failures reach the caller only as -1.
            ex.printStackTrace();
            printerContract.printerCallBack(-1);
        }
    }

    /**
     * Holds one prepared label: the entry it came from, its running label number, and the complete
     * TSC command list that printerLoopLabel sends as is.
     */
    class XYPrinterData {
        EntryEntity entryEntity;
        /**
         * Running label number assigned in printerLabel.
         */
        int labelPrinter;
        /**
         * Full command list, from cls through print(1), for this label.
         */
        List<byte[]> bytes;

        public int getLabelPrinter() {
            return labelPrinter;
        }

        public void setLabelPrinter(int labelPrinter) {
            this.labelPrinter = labelPrinter;
        }

        public EntryEntity getEntryEntity() {
            return entryEntity;
        }

        public void setEntryEntity(EntryEntity entryEntity) {
            this.entryEntity = entryEntity;
        }

        public List<byte[]> getBytes() {
            return bytes;
        }

        public void setBytes(List<byte[]> bytes) {
            this.bytes = bytes;
        }
    }

    /**
     * Sends one prepared label. On success it waits 200 ms and chains to the next entry in
     * listData, and printerCallBack(1) fires once, after the last. A failed write ends the chain
     * with printerCallBack(-1).
     */
    void printerLoopLabel(String address, XYPrinterData xyPrinterData, ModelPrinterContract.PrinterContract printerContract) {
        List<byte[]> labelBytes = xyPrinterData.getBytes();
        // With no binder, nothing is sent and no printerCallBack fires, so the chain stops without
        // a result.
        if (myBinder != null) {
            // The library sends the list returned by processDataBeforeSend to the port at address,
            // then calls onsucess or onfailed.
            myBinder.writeDataByYouself(address, new UiExecute() {
                @Override
                public void onsucess() {
                    try {
                        // The pause blocks the thread running this callback for 200 ms before the
                        // next label starts.
                        Thread.sleep(200);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Uses the shared index and list, so a new printerLabel call while a chain is
                    // running resets the position for this chain too. Only one label job may run
                    // at a time.
                    printerIndex++;
                    if (printerIndex < listData.size())
                        printerLoopLabel(address, listData.get(printerIndex), printerContract);
                    else {
                        printerContract.printerCallBack(1);
                    }
                }

                @Override
                public void onfailed() {
                    printerContract.printerCallBack(-1);
                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    // Returns the list captured for this label only, unaffected by other labels in
                    // listData.
                    return labelBytes;
                }
            });
        }
    }

    //打印标签单个模式
    public void printerLabelSingleModel(Context context, DataEntity dataEntity, String modelNumber, ModelEntity modelEntity, EntryEntity entryEntity, int index, List<byte[]> labelBytes) {
        // Appends the commands for one template element, chosen by its model type, to labelBytes.
        // Coordinates and sizes go through CovertUtil.transforLattice with MODEL_JB. Lines read
        // points[0] and points[1], so at least two points are required. A horizontal line is a bar
        // 2 dots high that spans the x distance between the points.
        if (modelEntity.getModelType() == ModelType.HORI_LINE.val()) {//横线
            labelBytes.add(DataForSendToPrinterTSC.bar(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].y), CovertUtil.transforLattice(PrinterModels.MODEL_JB, Math.abs(modelEntity.getPoints()[1].x - modelEntity.getPoints()[0].x)), 2));
        } else if (modelEntity.getModelType() == ModelType.VER_LINE.val()) {//竖线
            // Vertical line: a bar 2 dots wide that spans the y distance between the two points.
            labelBytes.add(DataForSendToPrinterTSC.bar(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].y), 2, CovertUtil.transforLattice(PrinterModels.MODEL_JB, Math.abs(modelEntity.getPoints()[1].y - modelEntity.getPoints()[0].y))));
        } else if (modelEntity.getModelType() == ModelType.TEXT.val()) {//文本
            // The text branch assumes the model has a TextEntity. Only the QR branch checks it for
            // null.
            TextEntity textEntity = modelEntity.getEntity();
            // Defaults: font TSS24.BF2 and scale 3. The same scale is used for both x and y.
            String font = "TSS24.BF2";
            int xWscale = 3;
            // Size index to scale: 0 gives 1, 1 and 2 give 2, 3 to 5 give 3, anything else gives
            // 0. Only index 1, on a model number containing "XP-P323B", switches the font to
            // TSS16.BF2.
            switch (textEntity.getTextSizeIndex()) {
                case 0:
                    xWscale = 1;
                    break;
                case 1:
                    if (modelNumber.contains("XP-P323B")) {
                        font = "TSS16.BF2";
                    }
                    xWscale = 2;
                    break;
                case 2:
                    xWscale = 2;
                    break;
                case 3:
                case 4:
                case 5:
                    xWscale = 3;
                    break;
                default:
                    xWscale = 0;
                    break;
            }
            // A field name means the value comes from the record. Otherwise the template's literal
            // text is printed.
            if (!TextUtils.isEmpty(textEntity.getFiled())) { //判断是否有字段
                // Starting from "" means a field that matches no branch, with a null lookup, still
                // prints empty text. Only a branch that sets null suppresses the command.
                String value = "";

                // These three checks stand apart from the else-if chain below. If PrinterAuxiliary
                // also returns a non-null value for the same field name, the chain's last branch
                // replaces the value set here.
                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) { //防伪码
                    // Security code derived from FTID through Md5Util.
                    value = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());
                }
                if (textEntity.getFiled().equals(BilingField.PageNumber.field)) { //页码
                    // index is the running label number from printerLabel, counted across all
                    // entries. The total shown is the total qty of all entries.
                    value = index + "/" + PrinterAuxiliary.getParamValue(BilingField.Qty.field, dataEntity);
                }
                if (textEntity.getFiled().equals(BilingField.LABEL.field)) { //标签号
                    // When label management is 1, the record's own label is used. Otherwise a
                    // serial is made from FTID and the running label number. The barcode branch
                    // uses the same rule, so the text matches the barcode.
                    value = dataEntity.getIsLabelManage() == 1 ? dataEntity.getLabel() : CovertUtil.tranferSerialNumber(dataEntity.getFTID(), index);
                }

                // Prints the running label number itself, starting at 1.
                if (textEntity.getFiled().equals(BilingField.LABEL_NO.field)) { //序号
                    value = String.valueOf(index);
                } else if (textEntity.getFiled().equals(BilingField.FName.field)) { //货物名称
                    value = String.valueOf(entryEntity.getFName());
                } else if (textEntity.getFiled().equals(BilingField.Qty.field)) { //件数
                    // Qty is this entry's count. TQty below is the record-level Qty from
                    // PrinterAuxiliary.
                    value = String.valueOf(entryEntity.getQty());
                } else if (textEntity.getFiled().equals(BilingField.TQty.field)) { //总件数
                    value = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.Qty.field, dataEntity));
                } else if (textEntity.getFiled().equals(BilingField.Weight.field)) { //重量
                    value = String.valueOf(entryEntity.getWeight());
                } else if (textEntity.getFiled().equals(BilingField.Volume.field)) { //体积
                    value = String.valueOf(entryEntity.getVolume());
                } else if (textEntity.getFiled().equals(BilingField.Pack.field)) { //外包装
                    value = String.valueOf(entryEntity.getPack());
                } else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {
                    // The back value prints only when advance or rebate is non-empty. Otherwise
                    // the text stays empty.
                    if (!TextUtils.isEmpty(dataEntity.getFAdvance())
                            || !TextUtils.isEmpty(dataEntity.getFRebate())) {
                        value = ParamsHepler.getIsBackValue(dataEntity.getIsBack());
                    }
                } else if (textEntity.getFiled().equals(BilingField.Csige.field)) { //收件人
                    // A stored printer preference decides whether the recipient name is printed
                    // whole or passed through TextUtil.getFirst.
                    Store store = new Store(context, StoreConstants.KEY_PRINTER);
                    if (store.getBoolean(StoreConstants.KEY_SURNAME, false)) {
                        value = TextUtil.getFirst(dataEntity.getCsige());
                    } else {
                        value = dataEntity.getCsige();
                    }

                } else if (textEntity.getFiled().equals(BilingField.CsigPhone.field)) { //收件人电话
                    Store store = new Store(context, StoreConstants.KEY_PRINTER);
                    // The receiver-phone preference switches the phone to TextUtil.lastFourDigits.
                    if (store.getBoolean(StoreConstants.KEY_RECEIVER_PHONE, false)) {
                        value = TextUtil.lastFourDigits(dataEntity.getCsigPhone());
                    } else {
                        value = dataEntity.getCsigPhone();
                    }

                } else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {
                    // FCarry prints unless a special entity exists and asks to hide it. In that
                    // case the empty string is still printed.
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        value = dataEntity.getFCarry();
                    } else {
                        if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                            value = dataEntity.getFCarry();
                        }
                    }

                } else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) { //打印日期
                    // Date and time are read when each label is built, so labels in one job can
                    // differ if the clock rolls over while they are being built.
                    value = DateUtil.getCurrentDate();
                } else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) { //打印时间
                    value = DateUtil.getCurrentTime();
                } else if (textEntity.getFiled().equals(BilingField.Binding.field)) {

                    // Here index is the 1-based running label number, so labels 1 through
                    // bindingNum get the mark. Example: bindingNum 2 marks labels 1 and 2. In
                    // printerSingleModel the index is 0-based.
                    if (index <= dataEntity.getBindingNum()) {
                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            // With no special entity the fixed mark 木 is printed. Otherwise the
                            // special entity's pack value is used.
                            value = "木";
                        } else {
                            value = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }
                } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) { //主表
                    value = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                }
                // Skipped only when a branch produced null, such as a null recipient or phone.
                if (value != null)
                    labelBytes.add(DataForSendToPrinterTSC.text(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), font, 0, xWscale, xWscale, value));
            } else { //无字段
                // A literal text with text type 2 requires non-null text, because its length is
                // read.
                String value = textEntity.getText();
                if (textEntity.getTextType() == 2) { //按宽度换行
                    // This path passes the size index straight to calcFontHeight. Example: index 2
                    // gives height 32 and width 32. printerSingleModel goes through fontSize
                    // instead, so the same index gives different sizes.
                    int fontWidth = calcFontWidth(calcFontHeight(textEntity.getTextSizeIndex()));
                    int length = value.length();
                    // Characters per line is the width in dots divided by fontWidth. Example: 400
                    // dots at width 32 gives 12 per line, and 30 characters give rowCount 3 (12,
                    // 12, 6). A length that divides evenly, such as 24, still gets a third, empty
                    // line. A width under one character makes row 0, and the text is then kept
                    // on one line.
                    int row = (CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getCodeWidth())) / fontWidth;
                    if (row == 0) row = Math.max(1, length);
                    // Empty text gives rowCount 1 and prints one empty line.
                    int rowCount = (length / row) + 1;
                    // The start y is converted to dots once. Each following line adds font height
                    // plus 5, and each line's y then goes through transforLattice again before
                    // use.
                    int curentCoordinateY = CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y);
                    for (int i = 0; i < rowCount; i++) {
                        int start = i * row;
                        int end = (i + 1) * row;
                        // Every line but the last takes exactly row characters. The last line
                        // takes whatever remains, which may be nothing.
                        String line = i == rowCount - 1 ? value.substring(start, length) : value.substring(start, end);
                        labelBytes.add(DataForSendToPrinterTSC.text(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, curentCoordinateY), font, 0, xWscale, xWscale, line));
                        curentCoordinateY += calcFontHeight(textEntity.getTextSizeIndex()) + 5;
                    }
                } else
                    labelBytes.add(DataForSendToPrinterTSC.text(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), font, 0, xWscale, xWscale, value));
            }
        } else if (modelEntity.getModelType() == ModelType.QR.val()) {//二维码
            // With no entity, or no field on it, the QR holds the tracking URL built from FTID,
            // and so does the QUERYURL field. Any other field uses the record lookup. A null or
            // empty result prints no QR.
            String value = null;
            TextEntity entity = modelEntity.getEntity();
            if (entity != null) {
                if (!TextUtils.isEmpty(entity.getFiled())) { //需要转换
                    if (BilingField.QUERYURL.field.equals(entity.getFiled())) {
                        value = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                    } else if (PrinterAuxiliary.getParamValue(entity.getFiled(), dataEntity) != null) { //主表
                        value = String.valueOf(PrinterAuxiliary.getParamValue(entity.getFiled(), dataEntity));
                    }
                } else {
                    value = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                }
            } else {
                value = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
            }
            // Module size from the template code width: 20 gives 5, 30 gives 6, and any other
            // width gives 4.
            int size = 4;
            if (modelEntity.getCodeWidth() == 15) {
                size = 4;
            } else if (modelEntity.getCodeWidth() == 20) {
                size = 5;
            } else if (modelEntity.getCodeWidth() == 30) {
                size = 6;
            }
            // TSC QR code with error correction level M, automatic encoding mode A, and no
            // rotation.
            if (!TextUtils.isEmpty(value))
                labelBytes.add(DataForSendToPrinterTSC.qrCode(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), "M", size, "A", 0, value));
        } else if (modelEntity.getModelType() == ModelType.OD.val()) {//条形码
            // The barcode value follows the same rule as the LABEL text field, so each label gets
            // its own serial. It prints as Code 128 with the converted code height and the model's
            // direction.
            String value = dataEntity.getIsLabelManage() == 1 ? dataEntity.getLabel() : CovertUtil.tranferSerialNumber(dataEntity.getFTID(), index);
            labelBytes.add(DataForSendToPrinterTSC.barCode(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), "128", CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getCodeHeigth()), 0, modelEntity.getDirection(), 3, 100, value));
        } else if (modelEntity.getModelType() == ModelType.IMAGE.val()) {//图片
            //先压缩
            Bitmap bitmap = BitmapUtil.base64ToImage(modelEntity.getBitmap64());
            // The template image is decoded from base64 and resized to the element's mm size,
            // converted to pixels by ModelParamUtil using the context.
            Bitmap scaledBitmap = BitmapUtil.resizeImage(bitmap, ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeWidth()), ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeHeigth()));
            // Threshold conversion turns the bitmap into black and white dots for the TSC BITMAP
            // command.
            labelBytes.add(DataForSendToPrinterTSC.bitmap(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), 0, scaledBitmap, BitmapToByteData.BmpType.Threshold));
        } else if (modelEntity.getModelType() == ModelType.SIGNATURE.val()) {//电子签章
            // A signature element prints nothing when the record has no signature image.
            if (dataEntity.getSignImage() != null && !dataEntity.getSignImage().isEmpty()) {
                //先压缩
                Bitmap bitmap = BitmapUtil.base64ToImage(dataEntity.getSignImage());
                // The default size uses MODEL_JQ dots, unlike the MODEL_JB used elsewhere. Fitter
                // 0 stretches the image to the mm-to-pixel size instead. The position still uses
                // MODEL_JB.
                int width = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
                int height = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeHeigth());
                if (modelEntity.getFitter() == 0) {//拉伸
                    width = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeWidth());
                    height = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeHeigth());
                }
                Bitmap scaledBitmap = BitmapUtil.resizeImage(bitmap, width, height);
                labelBytes.add(DataForSendToPrinterTSC.bitmap(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), 0, scaledBitmap, BitmapToByteData.BmpType.Threshold));
            }
        }

    }

    /**
     * 打印数据
     *
     * @param dataEntity
     */
    public void printer(Context context, DataEntity dataEntity, String address, String modelNumber, TemplateEntity templateEntity, ModelPrinterContract.PrinterContract printerContract) {
        // Prints pageNum copies of the whole waybill. Each copy is built in receiverBytes and then
        // queued without waiting for the previous write, so printerCallBack can fire once per
        // page, with 1 or -1 each time.
        try {
            // index is the 0-based copy number. The copy-number text turns it into index + 1, and
            // the binding mark compares it with bindingNum.
            for (int index = 0; index < dataEntity.getPageNum(); index++) {
                // The shared buffer is emptied for each page before cls and size are added.
                receiverBytes.clear();
                receiverBytes.add(DataForSendToPrinterTSC.cls());
                receiverBytes.add(DataForSendToPrinterTSC.sizeBymm(templateEntity.getWidth(), templateEntity.getHeigth()));
                if (templateEntity.getModelEntities() != null && dataEntity != null) {
                    List<ModelEntity> modelEntities = templateEntity.getModelEntities();
                    for (ModelEntity modelEntity : modelEntities) {
                        // printerSingleModel writes into receiverBytes rather than into a list
                        // passed in.
                        printerSingleModel(context, dataEntity, modelNumber, modelEntity, index);
                    }
                }
                // Label paper gets a 2 mm gap. Any other paper type uses a gap of 0.
                if (templateEntity.getPaperType() == PaperTypes.PAPER_LABEL.val()) {
                    receiverBytes.add(DataForSendToPrinterTSC.gapBymm(2, 0));
                } else {
                    receiverBytes.add(DataForSendToPrinterTSC.gapBymm(0, 0));
                }
                receiverBytes.add(DataForSendToPrinterTSC.print(1));
                // The copy keeps this page's commands fixed. The next iteration clears and refills
                // receiverBytes, possibly before the library reads this page's data.
                final List<byte[]> pageBytes = new ArrayList<>(receiverBytes);

                // Without a binder the page is built but not sent, and no callback fires.
                if (myBinder != null) {
                    myBinder.writeDataByYouself(address, new UiExecute() {
                        @Override
                        public void onsucess() {
                            try {
                                Thread.sleep(200);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // Fires per page, not once per job.
                            printerContract.printerCallBack(1);
                        }

                        @Override
                        public void onfailed() {
                            printerContract.printerCallBack(-1);
                        }
                    }, new ProcessData() {
                        @Override
                        public List<byte[]> processDataBeforeSend() {
                            return pageBytes;
                        }
                    });
                }

            }
        } catch (Exception ex) {
            // Exceptions are only logged: no printerCallBack fires, and pages after the failing
            // one are not built.
            ex.printStackTrace();
        }
    }

    //打印单个模式
    public void printerSingleModel(Context context, DataEntity dataEntity, String modelNumber, ModelEntity modelEntity, int index) {
        // Appends one template element to receiverBytes for the copy numbered index, 0-based.
        // Lines, QR, image and signature match printerLabelSingleModel. Text has its own field
        // set, including the copy-number field, and runs as a single else-if chain. Fields outside
        // that set are looked up through PrinterAuxiliary.
        if (modelEntity.getModelType() == ModelType.HORI_LINE.val()) {//横线
            receiverBytes.add(DataForSendToPrinterTSC.bar(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].y), CovertUtil.transforLattice(PrinterModels.MODEL_JB, Math.abs(modelEntity.getPoints()[1].x - modelEntity.getPoints()[0].x)), 2));
        } else if (modelEntity.getModelType() == ModelType.VER_LINE.val()) {//竖线
            receiverBytes.add(DataForSendToPrinterTSC.bar(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoints()[0].y), 2, CovertUtil.transforLattice(PrinterModels.MODEL_JB, Math.abs(modelEntity.getPoints()[1].y - modelEntity.getPoints()[0].y))));
        } else if (modelEntity.getModelType() == ModelType.TEXT.val()) {//文本
            TextEntity textEntity = modelEntity.getEntity();
            String font = "TSS24.BF2";
            int xWscale = 3;
            // Same size-to-scale mapping as the label path. Index 1 switches to TSS16.BF2 only on
            // XP-P323B models.
            switch (textEntity.getTextSizeIndex()) {
                case 0:
                    xWscale = 1;
                    break;
                case 1:
                    if (modelNumber.contains("XP-P323B")) {
                        font = "TSS16.BF2";
                    }
                    xWscale = 2;
                    break;
                case 2:
                    xWscale = 2;
                    break;
                case 3:
                case 4:
                case 5:
                    xWscale = 3;
                    break;
                default:
                    xWscale = 0;
                    break;
            }
            if (!TextUtils.isEmpty(textEntity.getFiled())) { //判断是否有字段
                // Starts as "", so a field with a null lookup still prints an empty text command.
                String value = "";

                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) { //防伪码
                    value = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());
                } else if (textEntity.getFiled().equals(BilingField.Pager.field)) { //第几联
                    // Copy number is index + 1, written through CovertUtil.numberToChinese between
                    // 第 and 联. Example: the first copy, index 0, passes 1.
                    value = "第" + CovertUtil.numberToChinese(index + 1) + "联";
                } else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {
                    // The back value prints only when advance or rebate is non-empty.
                    if (!TextUtils.isEmpty(dataEntity.getFAdvance())
                            || !TextUtils.isEmpty(dataEntity.getFRebate())) {
                        value = ParamsHepler.getIsBackValue(dataEntity.getIsBack());
                    }
                } else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {
                    // FCarry is hidden only when a special entity exists and hides it.
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        value = dataEntity.getFCarry();
                    } else {
                        if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                            value = dataEntity.getFCarry();
                        }
                    }
                } else if (textEntity.getFiled().equals(BilingField.Csige.field)) { //收件人
                    Store store = new Store(context, StoreConstants.KEY_PRINTER);
                    if (store.getBoolean(StoreConstants.KEY_SURNAME, false)) {
                        value = TextUtil.getFirst(dataEntity.getCsige());
                    } else {
                        value = dataEntity.getCsige();
                    }

                } else if (textEntity.getFiled().equals(BilingField.CsigPhone.field)) { //收件人电话
                    Store store = new Store(context, StoreConstants.KEY_PRINTER);
                    if (store.getBoolean(StoreConstants.KEY_RECEIVER_PHONE, false)) {
                        value = TextUtil.lastFourDigits(dataEntity.getCsigPhone());
                    } else {
                        value = dataEntity.getCsigPhone();
                    }

                } else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) { //打印日期
                    // Date and time are read when each copy is built.
                    value = DateUtil.getCurrentDate();
                } else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) { //打印时间
                    value = DateUtil.getCurrentTime();
                } else if (textEntity.getFiled().equals(BilingField.Binding.field)) {

                    // index is 0-based here, so copies 0 through bindingNum - 1 get the
                    // mark.
                    if (index < dataEntity.getBindingNum()) {
                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            value = "木";
                        } else {
                            value = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }
                } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) { //主表
                    value = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                }
                if (value != null)
                    receiverBytes.add(DataForSendToPrinterTSC.text(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), font, 0, xWscale, xWscale, value));
            } else { //无字段
                String value = textEntity.getText();
                if (textEntity.getTextType() == 2) { //按宽度换行
                    // The size index goes through fontSize: index 0 gives calcFontHeight(1), which
                    // is 24, and width 26. Index 1 gives calcFontHeight(2), which is 32, and width
                    // 32.
                    int fontWidth = calcFontWidth(calcFontHeight(fontSize[textEntity.getTextSizeIndex()]));
                    int length = value.length();
                    // row must be at least 1. With no guard here, a width narrower than one
                    // character gives 0, the division on the next line throws ArithmeticException,
                    // and printer's catch then stops the remaining pages.
                    int row = (CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getCodeWidth())) / fontWidth;
                    // Example: a converted width of 400 and fontWidth 32 give row 12. Then 30
                    // characters give rowCount 3, split as 12, 12 and 6.
                    int rowCount = (length / row) + 1;
                    int curentCoordinateY = CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y);
                    for (int i = 0; i < rowCount; i++) {
                        int start = i * row;
                        int end = (i + 1) * row;
                        String line = i == rowCount - 1 ? value.substring(start, length) : value.substring(start, end);
                        receiverBytes.add(DataForSendToPrinterTSC.text(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, curentCoordinateY), font, 0, xWscale, xWscale, line));
                        curentCoordinateY += calcFontHeight(fontSize[textEntity.getTextSizeIndex()]) + 5;
                    }
                } else
                    receiverBytes.add(DataForSendToPrinterTSC.text(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), font, 0, xWscale, xWscale, value));
            }
        } else if (modelEntity.getModelType() == ModelType.QR.val()) {//二维码
            String value = null;
            TextEntity entity = modelEntity.getEntity();
            if (entity != null) {
                if (!TextUtils.isEmpty(entity.getFiled())) { //需要转换
                    if (BilingField.QUERYURL.field.equals(entity.getFiled())) {
                        value = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                    } else if (PrinterAuxiliary.getParamValue(entity.getFiled(), dataEntity) != null) { //主表
                        value = String.valueOf(PrinterAuxiliary.getParamValue(entity.getFiled(), dataEntity));
                    }
                } else {
                    value = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                }
            } else {
                value = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
            }
            int size = 4;
            if (modelEntity.getCodeWidth() == 15) {
                size = 4;
            } else if (modelEntity.getCodeWidth() == 20) {
                size = 5;
            } else if (modelEntity.getCodeWidth() == 30 || modelEntity.getCodeWidth() == 40 || modelEntity.getCodeWidth() == 50) {
                size = 6;
            }
            if (!TextUtils.isEmpty(value))
                receiverBytes.add(DataForSendToPrinterTSC.qrCode(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), "M", size, "A", 0, value));
        } else if (modelEntity.getModelType() == ModelType.OD.val()) {//条形码
            // The barcode defaults to the record's FTID. A template field with a non-null lookup
            // replaces it, so every copy gets the same barcode.
            String ftid = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.FTID.field, dataEntity));
            TextEntity entity = modelEntity.getEntity();
            String value = ftid;
            if (entity != null && PrinterAuxiliary.getParamValue(entity.getFiled(), dataEntity) != null) { //主表
                value = String.valueOf(PrinterAuxiliary.getParamValue(entity.getFiled(), dataEntity));
            }
            receiverBytes.add(DataForSendToPrinterTSC.barCode(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), "128", CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getCodeHeigth()), 0, modelEntity.getDirection(), 3, 100, value));
        } else if (modelEntity.getModelType() == ModelType.IMAGE.val()) {//图片
            //先压缩
            Bitmap bitmap = BitmapUtil.base64ToImage(modelEntity.getBitmap64());
            Bitmap scaledBitmap = BitmapUtil.resizeImage(bitmap, ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeWidth()), ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeHeigth()));
            receiverBytes.add(DataForSendToPrinterTSC.bitmap(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), 0, scaledBitmap, BitmapToByteData.BmpType.Threshold));
        } else if (modelEntity.getModelType() == ModelType.SIGNATURE.val()) {//电子签章
            if (dataEntity.getSignImage() != null && !dataEntity.getSignImage().isEmpty()) {
                //先压缩
                Bitmap bitmap = BitmapUtil.base64ToImage(dataEntity.getSignImage());
                int width = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
                int height = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeHeigth());
                if (modelEntity.getFitter() == 0) {//拉伸
                    width = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeWidth());
                    height = ModelParamUtil.intoMmTransferPx(context, modelEntity.getCodeHeigth());
                }
                Bitmap scaledBitmap = BitmapUtil.resizeImage(bitmap, width, height);
                receiverBytes.add(DataForSendToPrinterTSC.bitmap(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), 0, scaledBitmap, BitmapToByteData.BmpType.Threshold));
            }
        }
    }

    /*
    绘制文本，按宽度换行
     */
    void drawTextLineFeed(String text, int xScale, String font, ModelEntity modelEntity, List<byte[]> data) {
        // Writes text into data, either on one line or wrapped to the element width. The start y
        // is converted once, and each following line is placed font height plus 5 dots lower, with
        // no further conversion.
        TextEntity entity = modelEntity.getEntity();
        // A code width of 0 means no wrapping: the whole text is printed on one line at the
        // element's point.
        if (modelEntity.getCodeWidth() == 0) { //默认
            data.add(DataForSendToPrinterTSC.text(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y), font, 0, xScale, xScale, text));
            return;
        }
        // Goes through fontSize like printerSingleModel, so size index i uses calcFontHeight(i +
        // 1).
        int fontWidth = calcFontWidth(calcFontHeight(fontSize[entity.getTextSizeIndex()]));
        int length = text.length();
        // Requires a width of at least one character. A row of 0 would make the next line divide
        // by zero.
        int row = (CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getCodeWidth())) / fontWidth;
        int rowCount = (length / row) + 1;
        int curentCoordinateY = CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().y);
        for (int i = 0; i < rowCount; i++) {
            int start = i * row;
            int end = (i + 1) * row;
            // The last line takes the remainder. When the length is a multiple of row, that
            // remainder is empty.
            String value = i == rowCount - 1 ? text.substring(start, length) : text.substring(start, end);
            data.add(DataForSendToPrinterTSC.text(CovertUtil.transforLattice(PrinterModels.MODEL_JB, modelEntity.getPoint().x), curentCoordinateY, font, 0, xScale, xScale, value));
            curentCoordinateY += calcFontHeight(fontSize[entity.getTextSizeIndex()]) + 5;
        }
    }

    /**
     * Size index to dot height: 0 and 1 give 24, 2 and 3 give 32, and 4 gives 48. Any other value,
     * including 5 and negatives, gives 16.
     */
    int calcFontHeight(int index) {
        int fontHeight;
        switch (index) {
            case 0:
            case 1:
                fontHeight = 24;
                break;
            case 2:
            case 3:
                fontHeight = 32;
                break;
            case 4:
                fontHeight = 48;
                break;
            default:
                fontHeight = 16;
                break;
        }
        return fontHeight;
    }

    /**
     * Picks a character width in dots from the height by thresholds. With calcFontHeight's outputs
     * 16, 24, 32 and 48, the result is 18, 26, 32 or 48. Heights of 56 and above give 64.
     */
    int calcFontWidth(int fontHeight) {
        int width = 0;
        if (fontHeight < 20) {
            width = 18;
        } else if (fontHeight < 28) {
            width = 26;
        } else if (fontHeight < 40) {
            width = 32;
        } else if (fontHeight < 56) {
            width = 48;
        } else {
            width = 64;
        }
        return width;
    }


}

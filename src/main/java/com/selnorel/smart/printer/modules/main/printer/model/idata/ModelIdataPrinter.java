/*
 * Turns a template of lines, text, QR codes and bar codes into printer commands through an
 * IDATAPrinter, either as numbered labels, one per unit of each entry's quantity, or as repeated
 * copies of one slip. Connection setup is forwarded to that printer object. printerLabel walks
 * each entry's quantity with a running label number and hands every template element to
 * printerLabelSingleModel; printer repeats one page getPageNum times through printerSingleModel
 * and stamps a code and the time at the top. Both paths convert template coordinates with
 * CovertUtil.transforLattice, and wrapped text goes through drawTextLineFeed and the font size
 * helpers.
 */
package com.selnorel.smart.printer.modules.main.printer.model.idata;

import android.content.Context;
import android.text.TextUtils;

import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.EntryEntity;
import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.entity.TextEntity;
import com.selnorel.smart.printer.local.ParamsHepler;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.constant.BilingField;
import com.selnorel.smart.printer.local.constant.ModelType;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.CovertUtil;
import com.selnorel.smart.printer.util.DateUtil;
import com.selnorel.smart.printer.util.Md5Util;
import com.selnorel.smart.printer.util.TextUtil;
import com.printer.psdk.cpcl.GenericCPCL;
import com.printer.psdk.cpcl.mark.CorrectLevel;
import com.printer.psdk.cpcl.mark.Font;
import com.printer.psdk.device.bluetooth.Connection;

import java.util.ArrayList;
import java.util.List;

import static com.selnorel.smart.printer.local.constant.PrinterModels.MODEL_JQ;
import static com.selnorel.smart.printer.local.constant.PrinterModels.MODEL_ZK;

public class ModelIdataPrinter {
    /**
     * Receives every page setup, draw call and print command from this class; each page is built
     * by pageSetup, then the element draws, then printLabel or print, in that order.
     */
    IDATAPrinter idata = new IDATAPrinter();
    /**
     * Indexed by a text element's textSizeIndex, which must lie from 0 to 5 or the lookup throws
     * ArrayIndexOutOfBoundsException; calcFontHeight has no case for TSS24, so index 0 is measured
     * as 16.
     */
    Font[] fontSize= {Font.TSS24,Font.TSS32,Font.TSS24_MAX1,Font.TSS32_MAX1,Font.TSS24_MAX2,Font.TSS32_MAX2};
    /**
     * Running label number across all entries of one job, reset to 0 at the start of each
     * printerLabel call and read by its nested loops.
     */
    int labelPrintPage;
    public boolean connect(String mac){
       return idata.connect(mac);
    }
    public void disConnect(){
        idata.disConnect();
    }

    /**
     * These setters pass an existing CPCL command object, connection and connected flag straight
     * to the printer without checks.
     */
    public void setCpcl(GenericCPCL cpcl) {
        idata.setCpcl(cpcl);
    }

    public void setConnected(boolean connected) {
        idata.setConnected(connected);
    }
    public void setConnection(Connection connection) {
        idata.setConnection(connection);
    }

    /**
     * Prints one label per unit of quantity, numbering labels across entries and printing only
     * numbers from getStartLabelPage to getEndLabelPage, both ends included. Example: quantities 2
     * and 3 give labels 1 to 5; a range of 2 to 4 prints the second label of the first entry and
     * the first two of the second. Any exception is printed and ends the remaining labels.
     */
    public void printerLabel(Context context, DataEntity dataEntity, TemplateEntity templateEntity) {
        try {

            ArrayList<EntryEntity> entryEntities = dataEntity.getEntryEntities();
            // Reset so numbering restarts at 1 for this job.
            labelPrintPage = 0;
            for (int i = 0; i < entryEntities.size(); i++) {
                EntryEntity entryEntity = entryEntities.get(i);
                for (int j = 1; j <= entryEntity.getQty(); j++) {
                    // Counted before the range test so labels outside the range still advance the
                    // number.
                    labelPrintPage += 1;
                    if (labelPrintPage >= dataEntity.getStartLabelPage() && labelPrintPage <= dataEntity.getEndLabelPage()) {

                    // Page size comes from the template and is converted the same way as every
                    // element coordinate.
                    idata.pageSetup(CovertUtil.transforLattice(MODEL_ZK,templateEntity.getWidth()), CovertUtil.transforLattice(MODEL_ZK,templateEntity.getHeigth()));
                    if (templateEntity.getModelEntities() != null && dataEntity != null) {
                        List<ModelEntity> modelEntities = templateEntity.getModelEntities();
                        for (ModelEntity modelEntity : modelEntities) {
                            // The running label number, not the per-entry j, is passed on, so page
                            // and serial fields count across entries.
                            printerLabelSingleModel(context, dataEntity, modelEntity, entryEntity, labelPrintPage);
                        }
                    }
                    // Sends the label built since pageSetup.
                    idata.printLabel();
                    }
                }
            }
        }catch (Exception e){
e.printStackTrace();
        }
    }
    //在页面顶部打印串码和当前时间
    private void forcePrintingCode(DataEntity dataEntity){
        // Stamps the code derived from FTID at x 2 and the current time at x 30 on the top row in
        // TSS16; printer calls this after the template elements of every copy.
        if(idata!=null) {
                idata.drawText(CovertUtil.transforLattice(MODEL_ZK,2), CovertUtil.transforLattice(MODEL_ZK,0),  Md5Util.getcounterfeitingLabel(dataEntity.getFTID()),Font.TSS16,0,0,false,false);
                String currentTime = DateUtil.getCurrentTime();
                idata.drawText(CovertUtil.transforLattice(MODEL_ZK,30), CovertUtil.transforLattice(MODEL_ZK,0),  currentTime,Font.TSS16,0,0,false,false);
         }

    }


    /**
     * Draws one template element on the current label; j is the 1-based running label number from
     * printerLabel. Text bound to a field takes its value from the entry, the data entity or
     * PrinterAuxiliary, and a null result draws nothing. The QR test is a separate if, so after a
     * line or text element the final else still runs and finds the type is not a bar code.
     */
    public void printerLabelSingleModel(Context context, DataEntity dataEntity, ModelEntity modelEntity, EntryEntity entryEntity, int j) {
        String result=null;
        if ((modelEntity.getModelType() == ModelType.HORI_LINE.val()) || (modelEntity.getModelType() == ModelType.VER_LINE.val())) {
            // Both line types are drawn from getPoints()[0] to getPoints()[1], so a line element
            // needs at least two points.
            idata.drawLine(2,CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoints()[0].x), CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoints()[0].y), CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoints()[1].x), CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoints()[1].y), true);

        } else if (modelEntity.getModelType() == ModelType.TEXT.val()) {
            TextEntity textEntity = modelEntity.getEntity();
            if (!TextUtils.isEmpty(textEntity.getFiled())) {

                // SecurityCode, PageNumber and LABEL are separate ifs ahead of the else-if chain
                // below, so the chain still runs for them and its last branch replaces result
                // whenever PrinterAuxiliary returns a non-null value for that field.
                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {
                    result = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());//通过md5把ftid转换成串码
                }
                if (textEntity.getFiled().equals(BilingField.PageNumber.field)) {
                    // Example: the third label, when totalLabelQty gives 10, reads 3/10.
                    result = j + "/" + CovertUtil.totalLabelQty(dataEntity);
                }
                if (textEntity.getFiled().equals(BilingField.LABEL.field)) {
                    // With label management set to 1 the stored label is printed; any other value
                    // builds a serial from FTID and the label number.
                    if (dataEntity.getIsLabelManage() == 1) {
                        result = dataEntity.getLabel();
                    } else {
                        result = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), j);//由ftid和j生成流水号
                    }

                }

                if (textEntity.getFiled().equals(BilingField.LABEL_NO.field))
                    result = String.valueOf(j);
                else if (textEntity.getFiled().equals(BilingField.FName.field))
                    result = String.valueOf(entryEntity.getFName());
                else if (textEntity.getFiled().equals(BilingField.Qty.field))
                    result = String.valueOf(entryEntity.getQty());
                else if (textEntity.getFiled().equals(BilingField.TQty.field))
                    result = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.Qty.field, dataEntity));
                else if (textEntity.getFiled().equals(BilingField.Weight.field))
                    result = String.valueOf(entryEntity.getWeight());
                else if (textEntity.getFiled().equals(BilingField.Volume.field))
                    result = String.valueOf(entryEntity.getVolume());
                else if (textEntity.getFiled().equals(BilingField.Pack.field))
                    result = String.valueOf(entryEntity.getPack());
                else if (textEntity.getFiled().equals(BilingField.IsBack.field)){
                    //FAdvance或FRebate不为空时才打印
                    if (!TextUtils.isEmpty(dataEntity.getFAdvance())||!TextUtils.isEmpty(dataEntity.getFRebate())){
                        // Reached only when one of the two is set; otherwise result stays null and
                        // the element is not drawn.
                        result =  ParamsHepler.getIsBackValue(dataEntity.getIsBack());
                    }
                }
                else if (textEntity.getFiled().equals(BilingField.FCarry.field)){
                    // Without a special entity the carry value is always shown; with one,
                    // isHideFCarry blanks it to an empty string.
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        result =  dataEntity.getFCarry();
                    }else{
                        if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry())
                            result =  dataEntity.getFCarry();
                        else result = "";
                    }
                }
                else if (textEntity.getFiled().equals(BilingField.PrinterDate.field))
                    result = DateUtil.getCurrentDate();
                else if (textEntity.getFiled().equals(BilingField.PrinterTime.field))
                    result = DateUtil.getCurrentTime();
                else if (textEntity.getFiled().equals(BilingField.Binding.field)) {
                   if(j<=dataEntity.getBindingNum()) {//当前页数  小于等于  绑定数量  则打印绑定内容
                        // Example: a binding number of 2 fills labels 1 and 2 and leaves later
                        // labels null. Without a special entity the fixed default text is used,
                        // otherwise its pack value.
                        if (PrinterManager.getInstance().getSpecailEntity() == null)
                            result = "木";
                        else
                            result = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                    }
                }
                    else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                    // Any other field falls back to PrinterAuxiliary, called twice: once to test
                    // for null and once for the value.
                    result = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                }

                // Null means the field produced nothing for this label; an empty string would
                // still be drawn.
                if (result != null) {
                    drawTextLineFeed(result, modelEntity);
                }

            } else {
                String content = textEntity.getText();
                if (textEntity.getTextType() == 2) {//代表多行文本
                    drawTextLineFeed( content, modelEntity);

                } else {
                    // Single-line static text is drawn at the element point without wrapping.
                    idata.drawText(CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoint().x), CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoint().y),  content,fontSize[textEntity.getTextSizeIndex()], 0, textEntity.getIsBold(),false,false);
                }
            }
        } if (modelEntity.getModelType() == ModelType.QR.val()) {
            // QR content is the tracking URL from FTID when the element has no entity, no field or
            // the QUERYURL field; otherwise it is the field's value, and if that is null nothing
            // is drawn.
            String qrCode=null;
            TextEntity textEntity = modelEntity.getEntity();

            if (textEntity != null) {
                if (!TextUtils.isEmpty(textEntity.getFiled())) {
                    if (BilingField.QUERYURL.field.equals(textEntity.getFiled())) {
                        qrCode = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                    }else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                        qrCode= String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                    }

                } else
                    {
                        qrCode = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                    }

            }
            else
                {
                    qrCode = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                }
                CorrectLevel level = CorrectLevel.M;
                // Error correction follows codeWidth: 15 gives L, 20 gives M, 30 gives Q, 40 and
                // 50 give H, and any other width keeps M.
                if(modelEntity.getCodeWidth()==15)
                 level = CorrectLevel.L;
                else if(modelEntity.getCodeWidth()==20)
                 level = CorrectLevel.M;
                else if(modelEntity.getCodeWidth()==30)
                 level = CorrectLevel.Q;
                else if(modelEntity.getCodeWidth()==40)
                 level = CorrectLevel.H;
                else if(modelEntity.getCodeWidth()==50)
                 level = CorrectLevel.H;
            // Null or empty content skips the QR code entirely.
            if(!TextUtils.isEmpty(qrCode))
                idata.drawQrCode(CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoint().x), CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoint().y), qrCode,0,level);

        }else {
            // Content is a serial built from FTID and the label number, so each label carries its
            // own bar code, drawn as type 128.
            if (modelEntity.getModelType() == ModelType.OD.val()) {
            int BARTYPE = 128;
            String barCode = CovertUtil.tranferSerialNumber(dataEntity.getFTID(), j);
            // Direction 1 passes true as the flag; with codeStartPoint 1 the y coordinate is also
            // shifted by codeWidth, added in template units before conversion.
            if (modelEntity.getDirection() == 1) {
                if (modelEntity.getCodeStartPoint() == 1) {
                    idata.drawBarCode(CovertUtil.transforLattice(MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(MODEL_ZK, modelEntity.getPoint().y + modelEntity.getCodeWidth()), barCode, BARTYPE, true, 2, CovertUtil.transforLattice(MODEL_ZK, modelEntity.getCodeHeigth()));
                } else
                    idata.drawBarCode(CovertUtil.transforLattice(MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(MODEL_ZK, modelEntity.getPoint().y), barCode, BARTYPE, true, 2, CovertUtil.transforLattice(MODEL_ZK, modelEntity.getCodeHeigth()));
            } else
                idata.drawBarCode(CovertUtil.transforLattice(MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(MODEL_ZK, modelEntity.getPoint().y), barCode, BARTYPE, false, 2, CovertUtil.transforLattice(MODEL_ZK, modelEntity.getCodeHeigth()));
        }
        }

    }



    /**
     * Prints getPageNum copies of the same page, j counting from 0 for the copy fields. Each copy
     * gets page setup, every template element, the top stamp from forcePrintingCode and then
     * print. An exception is printed and ends the remaining copies.
     */
    public void printer(Context context, DataEntity dataEntity, TemplateEntity templateEntity) {
        try {
            for (int j = 0; j < dataEntity.getPageNum(); j++) {
                idata.pageSetup(CovertUtil.transforLattice(MODEL_ZK,templateEntity.getWidth()), CovertUtil.transforLattice(MODEL_ZK,templateEntity.getHeigth()));
                if (templateEntity.getModelEntities() != null && dataEntity != null) {
                    List<ModelEntity> modelEntities = templateEntity.getModelEntities();
                    for (ModelEntity modelEntity : modelEntities) {
                        printerSingleModel(context, dataEntity, modelEntity, j);
                    }
                }
                // Drawn after the elements, on every copy.
                forcePrintingCode(dataEntity);
                idata.print();
             }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same element dispatch as printerLabelSingleModel but for copy j counting from 0; fields that
     * produce nothing become empty strings instead of null, and the text fields form a single
     * else-if chain, so no later branch replaces an earlier result.
     */
    public void printerSingleModel(Context context, DataEntity dataEntity, ModelEntity modelEntity, int j) {
        String result;
        if ((modelEntity.getModelType() == ModelType.HORI_LINE.val()) || (modelEntity.getModelType() == ModelType.VER_LINE.val())) {
            idata.drawLine(2,CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoints()[0].x), CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoints()[0].y), CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoints()[1].x), CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoints()[1].y), true);

        } else if (modelEntity.getModelType() == ModelType.TEXT.val()) {
            TextEntity textEntity = modelEntity.getEntity();
            if (!TextUtils.isEmpty(textEntity.getFiled())) {
                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {
                    result = Md5Util.getcounterfeitingLabel(dataEntity.getFTID());//通过md5把ftid转换成串码
                } else if (textEntity.getFiled().equals(BilingField.Pager.field)) {
                    // Example: j = 0 puts the Chinese numeral for 1 between the two characters,
                    // naming the first copy.
                    result=  "第" + CovertUtil.numberToChinese(j + 1) + "联";
                } else if (textEntity.getFiled().equals(BilingField.IsBack.field)){
                    //FAdvance或FRebate不为空时才打印
                    if (!TextUtils.isEmpty(dataEntity.getFAdvance())||!TextUtils.isEmpty(dataEntity.getFRebate())){
                        result =  ParamsHepler.getIsBackValue(dataEntity.getIsBack());
                    }
                    else result="";
                }
                else if (textEntity.getFiled().equals(BilingField.FCarry.field)){
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        result =  dataEntity.getFCarry();
                    }else{
                        if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry())
                            result =  dataEntity.getFCarry();
                        else result="";
                    }
                }
                else if (textEntity.getFiled().equals(BilingField.PrinterDate.field))
                    result=  DateUtil.getCurrentDate();
                else if (textEntity.getFiled().equals(BilingField.PrinterTime.field))
                    result=  DateUtil.getCurrentTime();
                else if (textEntity.getFiled().equals(BilingField.Binding.field)) {
                    if(j<dataEntity.getBindingNum()) {//0 起的联序号  小于  绑定数量  则打印绑定内容
                        // Example: a binding number of 2 marks copies 0 and 1, the same two pages
                        // as labels 1 and 2 in label mode.
                        if (PrinterManager.getInstance().getSpecailEntity() == null)
                            result = "木";
                        else
                            result = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                    }else
                        result="";
                }else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity)!=null)
                    result=String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                else result="";
               // result is assigned on every branch above, so it is null only if one of the
               // getters returned null.
               if(result!=null)
                drawTextLineFeed(result, modelEntity);
            } else {
                String content = textEntity.getText();
                if (textEntity.getTextType() == 2) {//代表多行文本
                    drawTextLineFeed( content, modelEntity);

                } else {
                    idata.drawText( CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoint().x), CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoint().y),  content,fontSize[textEntity.getTextSizeIndex()], 0, textEntity.getIsBold(),false,false);
                }
            }
        }else if (modelEntity.getModelType() == ModelType.QR.val()) {
            // QR content and error correction follow the same rules as in label mode.
            String qrCode=null;
            TextEntity textEntity = modelEntity.getEntity();

            if (textEntity != null) {
                if (!TextUtils.isEmpty(textEntity.getFiled())) {
                    if (BilingField.QUERYURL.field.equals(textEntity.getFiled())) {
                        qrCode = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                    }else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity) != null) {
                        qrCode= String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));
                    }

                } else
                {
                    qrCode = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
                }

            }
            else
            {
                qrCode = ParamsHepler.getQRBilingTrackUrl(dataEntity.getFTID());
            }
            CorrectLevel level = CorrectLevel.M;
            if(modelEntity.getCodeWidth()==15)
                level = CorrectLevel.L;
            else if(modelEntity.getCodeWidth()==20)
                level = CorrectLevel.M;
            else if(modelEntity.getCodeWidth()==30)
                level = CorrectLevel.Q;
            else if(modelEntity.getCodeWidth()==40)
                level = CorrectLevel.H;
            else if(modelEntity.getCodeWidth()==50)
                level = CorrectLevel.H;
            if(!TextUtils.isEmpty(qrCode))
                idata.drawQrCode(CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoint().x), CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoint().y), qrCode,0,level);
        }else if (modelEntity.getModelType() == ModelType.OD.val()) {
            int BARTYPE = 128;
            // Starts from the FTID value and is replaced by the element field's value when that is
            // non-null; unlike label mode it stays the same on every copy.
            String barCode = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.FTID.field, dataEntity));

            TextEntity textEntity = modelEntity.getEntity();
            if (textEntity != null&&PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity)!=null)
                barCode = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), dataEntity));

            // Same placement rules as label mode: direction 1 sets the flag and codeStartPoint 1
            // shifts y by codeWidth.
            if (modelEntity.getDirection() == 1) {
                if (modelEntity.getCodeStartPoint() == 1) {
                    idata.drawBarCode(CovertUtil.transforLattice(MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(MODEL_ZK, modelEntity.getPoint().y + modelEntity.getCodeWidth()), barCode, BARTYPE, true, 2,  CovertUtil.transforLattice(MODEL_ZK, modelEntity.getCodeHeigth()));
                } else
                    idata.drawBarCode(CovertUtil.transforLattice(MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(MODEL_ZK, modelEntity.getPoint().y), barCode, BARTYPE, true, 2,  CovertUtil.transforLattice(MODEL_ZK, modelEntity.getCodeHeigth()));
            } else
                idata.drawBarCode(CovertUtil.transforLattice(MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(MODEL_ZK, modelEntity.getPoint().y), barCode, BARTYPE, false, 2, CovertUtil.transforLattice(MODEL_ZK, modelEntity.getCodeHeigth()));

        }
    }

    /**
     * Draws content at the element point; codeWidth 0 means no wrapping, any other value is the
     * wrap width in template units.
     */
    void drawTextLineFeed( String content, ModelEntity modelEntity) {
        TextEntity textEntity = modelEntity.getEntity();
        if (modelEntity.getCodeWidth() == 0) {
            idata.drawText(CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoint().x), CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoint().y),  content,fontSize[textEntity.getTextSizeIndex()], 0, textEntity.getIsBold(),false,false);
            return ;
        }else {
            // The estimated per-character width is what TextUtil.getMultTextData splits by;
            // example: TSS32 gives height 24 and so width 27.
            int perHeight = calcFontHeight(fontSize[textEntity.getTextSizeIndex()]);
            int perWidth = calcFontWidth(perHeight);

            // Wrap width and the first line's y use MODEL_JQ while x uses MODEL_ZK; single-line
            // text converts y with MODEL_ZK, so the two paths place y differently whenever the two
            // models scale differently.
            int targetWidth = CovertUtil.transforLattice(MODEL_JQ, modelEntity.getCodeWidth());
            int top = CovertUtil.transforLattice(MODEL_JQ, modelEntity.getPoint().y);
            int marginX = CovertUtil.transforLattice(MODEL_ZK,modelEntity.getPoint().x);

            List<String> mult = TextUtil.getMultTextData(perWidth, targetWidth, content);
            for (String s : mult) {
                idata.drawText(marginX, top,  s,fontSize[textEntity.getTextSizeIndex()], 0, textEntity.getIsBold(),false,false);
                // Each line moves down by the font height plus 5; example: TSS24_MAX1 lines start
                // 37 apart.
                top += calcFontHeight(fontSize[textEntity.getTextSizeIndex()]) + 5;
            }
        }

    }

    /**
     * Maps a font to the line height used for wrapping; fonts without a case, TSS24 among them,
     * fall into default and share TSS16's 16.
     */
    private int calcFontHeight(final Font font) {

        switch (font){
            default:
            case TSS16:
                return 16;
            case TSS32:
                return 24;
            case TSS24_MAX1:
                return 32;
            case TSS32_MAX1:
                return 48;
            case TSS24_MAX2:
                return 64;
            case TSS32_MAX2:
                return 100;
        }
    }

    /**
     * Picks a per-character width by height band: below 20 gives 19, below 28 gives 27, below 40
     * gives 34, below 56 gives 52, and anything else 76; example: 48 from TSS32_MAX1 gives 52,
     * while both 64 and 100 give 76.
     */
    private int calcFontWidth(final int perHeight) {
        int perWidth;
        if (perHeight < 20) {
            perWidth = 19;
        } else if (perHeight < 28) {
            perWidth = 27;
        } else if (perHeight < 40) {
            perWidth = 34;
        } else if (perHeight < 56) {
            perWidth = 52;
        }else
            perWidth = 76;
        return perWidth;

    }
}

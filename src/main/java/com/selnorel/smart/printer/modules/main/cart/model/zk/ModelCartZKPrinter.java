/*
 * Lays out and prints a vehicle loading list on a ZK cart printer from a template of positioned
 * elements. printerQueue splits the list's rows into pages of at most 30 and calls printer once
 * per page. printer sets up each page, draws the header elements from the cart-level entity on the
 * first page, then draws every row by moving the template's elements down 8 units per row through
 * changeTemplate or, for the first row of a later page, changeTemplateSetZero. Both delegate to
 * the printerSingleModel overloads, which turn each element into line, text, QR, barcode or image
 * commands on the shared ZKCartPrinter. Element coordinates are changed in place, so positions
 * carry over from row to row and page to page, and the static rowLinePending flag coordinates
 * horizontal-line drawing between printer and changeTemplate.
 */
package com.selnorel.smart.printer.modules.main.cart.model.zk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import com.selnorel.smart.printer.entity.CartDataEntity;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.entity.TextEntity;
import com.selnorel.smart.printer.local.ParamsHepler;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.constant.BilingField;
import com.selnorel.smart.printer.local.constant.ModelType;
import com.selnorel.smart.printer.local.constant.PrinterModels;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.BitmapUtil;
import com.selnorel.smart.printer.util.CovertUtil;
import com.selnorel.smart.printer.util.DateUtil;
import com.selnorel.smart.printer.util.Md5Util;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ModelCartZKPrinter {

    int labelPrintPage;

    /**
     * Delegates to the single ZKCartPrinter held by this instance and returns what it reports; all
     * later page and drawing commands go to that same object.
     */
    public boolean connect(String device) {
        return  zkPrinter.connect(device);
    }

    /**
     * Closes through the same zkPrinter used by connect and by every drawing method.
     */
    public void disConnect() {
        zkPrinter.disConnect();
    }
    /**
     * Public and static, so one flag is shared by every instance of this class; printer sets it
     * false at the start of each page and true at the start of each row, and changeTemplate clears
     * it after drawing a row's single horizontal line.
     */
    public static boolean rowLinePending=false;

    /**
     * Maps a template text size index to the font size passed to the printer: index 0 gives 2 and
     * index 5 gives 7, so any index outside 0 to 5 throws ArrayIndexOutOfBoundsException wherever
     * text is drawn.
     */
    int[] fontSize = {2,3,4,5,6,7};

    /**
     * One printer object per instance; page setup, drawing and print calls from all methods go
     * through it in call order.
     */
    ZKCartPrinter zkPrinter = new ZKCartPrinter();

    /**
     * Splits the cart's rows into pages and prints them in order, passing the page index and
     * whether it is the last page. Example: 65 rows give num = 65 / 30 = 2, so two pages of 30 are
     * built and the remaining 5 form a third page; exactly 60 rows give two pages and no leftover
     * page; 30 or fewer rows print the original entity as one page.
     */
    public void printerQueue(Context context, CartDataEntity cartDataEntity, TemplateEntity templateEntity) {

        // 处理数据
        List<CartDataEntity> cartDataEntityList = new ArrayList();

        // This is the cart entity's own list, not a copy; when there are more than 30 rows the
        // chunking below removes rows from it, so afterwards it holds only the leftover rows.
        List<DataEntity> dataEntityList = cartDataEntity.getDataEntity();

        // 每30条数据拆成一页
       if (30<dataEntityList.size()){
            int num = dataEntityList.size() / 30;
            int data = 0;
            while (data < num) {
                // Each page gets a fresh entity carrying the same header fields, and its row list
                // is filled from the first 30 rows of the source.
                CartDataEntity cartData = copy(cartDataEntity);
                List<DataEntity> dataEntities = dataEntityList.subList(0, 30);
                for (int i = 0; i < dataEntities.size(); i++) {
                    cartData.getDataEntity().add(dataEntities.get(i));
                }
                cartDataEntityList.add(cartData);
                // Clearing the copied 30 rows through the sublist view shifts the next rows to the
                // front, so subList(0, 30) on the next pass takes the following chunk.
                dataEntityList.subList(0, 30).clear();
                data++;
            }
            // Only a remainder smaller than 30 can be left here; if the row count is an exact
            // multiple of 30 no extra page is added.
            if (dataEntityList.isEmpty() == false) {
                CartDataEntity cart = copy(cartDataEntity);
                for (int j = 0; j < dataEntityList.size(); j++) {
                    cart.getDataEntity().add(dataEntityList.get(j));
                }
                cartDataEntityList.add(cart);
            }
            }else {
           cartDataEntityList.add(cartDataEntity);
       }

        for (int page = 0; page < cartDataEntityList.size(); page++) {
            // isLast makes printer add 10 units to the page height of the final page.
            boolean isLast = page == cartDataEntityList.size() -1;
            printer(context, cartDataEntityList.get(page), templateEntity,page,isLast);
        }
    }

    /**
     * Builds a new cart entity with each header field set from the source but no rows of its own;
     * printerQueue then adds each page's rows through getDataEntity.
     */
    public CartDataEntity copy(CartDataEntity cartDataEntity) {
        // 赋值
        CartDataEntity cartData = new CartDataEntity();
        cartData.setVID(cartDataEntity.getVID());
        cartData.setCID(cartDataEntity.getCID());
        cartData.setVBst(cartDataEntity.getVBst());
        cartData.setVEst(cartDataEntity.getVEst());
        cartData.setVDate(cartDataEntity.getVDate());
        cartData.setVechileno(cartDataEntity.getVechileno());
        cartData.setDriver(cartDataEntity.getDriver());
        cartData.setDriTel(cartDataEntity.getDriTel());
        cartData.setRealWt(cartDataEntity.getRealWt());
        cartData.setVQty(cartDataEntity.getVQty());
        cartData.setVolume(cartDataEntity.getVolume());
        cartData.setFVCash(cartDataEntity.getFVCash());
        cartData.setFVCarry(cartDataEntity.getFVCarry());
        cartData.setFVBack(cartDataEntity.getFVBack());
        cartData.setFVYBack(cartDataEntity.getFVYBack());
        cartData.setVPayment(cartDataEntity.getVPayment());
        cartData.setFVTotal(cartDataEntity.getFVTotal());
        cartData.setVRemark(cartDataEntity.getVRemark());
        cartData.setVoper(cartDataEntity.getVoper());
        cartData.setOperDate(cartDataEntity.getOperDate());
        cartData.setVGName(cartDataEntity.getVGName());
        cartData.setVSite(cartDataEntity.getVSite());
        cartData.setFPassArrived(cartDataEntity.getFPassArrived());
        cartData.setZTLoadStetus(cartDataEntity.getZTLoadStetus());
        cartData.setVestSite(cartDataEntity.getVestSite());
        cartData.setTBStatus(cartDataEntity.getTBStatus());
        cartData.setTBValue(cartDataEntity.getTBValue());
        return cartData;
    }

    /**
     * 打印一页
     */
    public void printer(Context context, CartDataEntity cartDataEntity, TemplateEntity templateEntity,int eachPage,boolean isLast) {
        // Clearing the shared flag first keeps a value left from an earlier page or call from
        // affecting this page before the row loop sets it again.
        rowLinePending=false;
        // This copy is only used to test whether the template has any elements; the loops below
        // walk and change the template's own list and elements.
        ArrayList<ModelEntity> modelEntitie = new ArrayList<>(templateEntity.getModelEntities());
        // Starting at -1 lets the first horizontal line at any y of 0 or more be picked. After row
        // 0, lowestLinePoints holds the points of the lowest horizontal line, meaning the one with the
        // largest y.
        int line = -1;
        Point[] lowestLinePoints=new Point[2];
        try {
            // Page 0 holds the header plus its rows, so it keeps the template height and grows it
            // by 8 per row beyond the first; later pages hold rows only and take the else branch.
            if (eachPage == 0) {
                if (modelEntitie.size() > 0&&cartDataEntity!=null) {
                    // Example: 30 rows give 29 extra rows and 29 * 8 = 232 added to the template
                    // height. The template entity itself is changed, so the grown height stays on
                    // it after this call.
                    int extraRows = cartDataEntity.getDataEntity().size() - 1;
                    int extraHeight = extraRows * 8;
                    templateEntity.setHeigth(templateEntity.getHeigth() + extraHeight);

                }
                if (isLast){
                    // Width and height are converted to printer units with the ZK conversion; the
                    // last page gets 10 extra units of height, added before conversion.
                    zkPrinter.pageSetup(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, templateEntity.getWidth()),CovertUtil.transforLattice(PrinterModels.MODEL_ZK, templateEntity.getHeigth()+10));}else
                zkPrinter.pageSetup(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, templateEntity.getWidth()),CovertUtil.transforLattice(PrinterModels.MODEL_ZK, templateEntity.getHeigth()));
            // Header pass: every template element is drawn once against the cart-level entity
            // before any row, so field-bound text here resolves from the cart's values; the row
            // pass below then draws the same elements again for each row.
            if (templateEntity.getModelEntities() != null&&cartDataEntity!=null) {
                for (ModelEntity modelEntity : templateEntity.getModelEntities()) {
                    printerSingleModel(context, cartDataEntity, modelEntity);
                }
            }
            if (modelEntitie.size() > 0&&cartDataEntity!=null) {
                // Row pass: row 0 draws every element at its template position and records the
                // lowest horizontal line; each later row moves elements down 8 units from where
                // the previous row left them and draws them again.
                for (int j = 0; j < cartDataEntity.getDataEntity().size(); j++) {
                    DataEntity d = cartDataEntity.getDataEntity().get(j);
                    // The flag is shared through a static field. It is reset for every row so that
                    // only one horizontal line, the one held in lowestLinePoints, is drawn per row.
                    // changeTemplate clears the flag after drawing it.
                    rowLinePending=true;
                    ArrayList<ModelEntity> modelEntities = templateEntity.getModelEntities();
                    for (int i = 0; i < modelEntities.size(); i++) {
                        ModelEntity modelEntity = modelEntities.get(i);
                        if (j > 0) {
                            changeTemplate(context, d, modelEntity, j,lowestLinePoints);
                        } else {
                            // Only the start point's y is compared; on a tie the first line found
                            // is kept, because the test is strictly greater.
                            if (modelEntity.getModelType() == ModelType.HORI_LINE.val() && modelEntity.getPoints() != null) {
                                int heigth = modelEntity.getPoints()[0].y;
                                if (heigth > line) {
                                    line = heigth;
                                    lowestLinePoints=modelEntity.getPoints();
                                }
                            }
                            // 打印单个数据
                            printerSingleModel(context, d, modelEntity, j);
                        }
                    }
                }
            }
               // Sends the composed page once the header and all rows are drawn; if any step above
               // throws, the catch below skips this call and the page is not printed.
               zkPrinter.print(0, 0);
            }else {
                // A later page has no header, so its height becomes 8 units per row; with 5 rows
                // the template height is set to 40. This overwrites the height grown for the first
                // page, and each later page sets it again.
                if (modelEntitie.size() > 0&&cartDataEntity!=null) {
                    templateEntity.setHeigth(cartDataEntity.getDataEntity().size()*8);
                }
                if (isLast){
                    // Here the 3 is added after conversion to printer units, while the last page
                    // adds 10 before conversion.
                    zkPrinter.pageSetup(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, templateEntity.getWidth()),CovertUtil.transforLattice(PrinterModels.MODEL_ZK, templateEntity.getHeigth()+10));}else
                    zkPrinter.pageSetup(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, templateEntity.getWidth()),CovertUtil.transforLattice(PrinterModels.MODEL_ZK, templateEntity.getHeigth())+3);



                    // Same row loop as the first page, except that row 0 goes through
                    // changeTemplateSetZero, which moves elements to the top of the page instead
                    // of keeping their template positions.
                    if (modelEntitie.size() > 0&&cartDataEntity!=null) {
                    for (int j = 0; j < cartDataEntity.getDataEntity().size(); j++) {
                        DataEntity d = cartDataEntity.getDataEntity().get(j);
                        rowLinePending=true;

                        ArrayList<ModelEntity> modelEntities = templateEntity.getModelEntities();
                        for (int i = 0; i < modelEntities.size(); i++) {
                        ModelEntity modelEntity = modelEntities.get(i);
                            if (j > 0) {
                                changeTemplate(context, d, modelEntity, j,lowestLinePoints);
                            } else {
                                if (modelEntity.getModelType() == ModelType.HORI_LINE.val() && modelEntity.getPoints() != null) {
                                    int heigth = modelEntity.getPoints()[0].y;
                                    if (heigth > line) {
                                        line = heigth;
                                        lowestLinePoints=modelEntity.getPoints();
                                    }
                                }
                                 // The horizontal-line tracking just above runs first, so for a
                                 // horizontal line lowestLinePoints may already be this element's
                                 // own points array when it is reset to the top.
                                 changeTemplateSetZero(context, d, modelEntity, j,lowestLinePoints);
                            }
                        }
                    }
                }
                zkPrinter.print(0, 0);
            }
            } catch (Exception e) {
            // Any exception, such as a text size index outside fontSize or a missing points array,
            // ends the page here with a stack trace, and zkPrinter.print is not reached for this
            // page.
            e.printStackTrace();
        }
    }

    /**
     * orderCount--当前数据行序号
     */
    public void changeTemplate(Context context, DataEntity d, ModelEntity modelEntity, int orderCount, Point[] lowestLinePoints) {
        // Moves one element down by one row height of 8 and draws it for row orderCount. The moves
        // are cumulative because they are stored back into the element: a field-bound text element
        // at y 20 is drawn at 28 for row 1, 36 for row 2 and 44 for row 3.
        try {
            if (modelEntity.getModelType() == ModelType.TEXT.val()) {
                TextEntity textEntity = modelEntity.getEntity();
                // Only field-bound text moves with the rows; fixed labels keep their row 0
                // position and are not drawn again.
                if (!TextUtils.isEmpty(textEntity.getFiled())) {
                    modelEntity.getPoint().y = modelEntity.getPoint().y + 8;
                    // 打印单个数据
                    printerSingleModel(context, d, modelEntity, orderCount);
                }
            } else if (modelEntity.getModelType() == ModelType.HORI_LINE.val()) {
                // The same lowestLinePoints array is moved and assigned to the line model, so the next
                // row starts from these updated y values.
                if (rowLinePending&&lowestLinePoints!=null){
                // Example: if the lowest line is at y 50, row 1 draws it at 58 and row 2 at 66,
                // because the shifted values stay in the shared array between rows.
                int y1 = lowestLinePoints[0].y + 8;
                int y2 = lowestLinePoints[1].y + 8;
                lowestLinePoints[0].y = y1;
                lowestLinePoints[1].y = y2;
                // The element now holds the lowestLinePoints array itself, so later moves of that
                // array also move this element.
                modelEntity.setPoints(lowestLinePoints);

                printerSingleModel(context, d, modelEntity, orderCount);
            // Clearing the flag makes every further horizontal-line element in the same row skip
            // drawing, so one line is drawn per row.
            rowLinePending=false;
                }
            } else if (modelEntity.getModelType() == ModelType.VER_LINE.val()) {
                // The new segment starts where the previous one ended and runs 8 units down: a
                // line from 40 to 48 becomes 48 to 56, then 56 to 64 on the next row. Whatever its
                // template length, after the first move it is 8 long.
                int y1 = modelEntity.getPoints()[0].y;
                int y2 = modelEntity.getPoints()[1].y;
                modelEntity.getPoints()[0].y = y2;
                modelEntity.getPoints()[1].y = y2+8;
                printerSingleModel(context, d, modelEntity,orderCount);
            }
        } catch (Exception e) {

            // The catch is per element, so a failure on one element still lets printer go on to
            // the row's remaining elements.
            e.printStackTrace();
        }
    }
    // 后续页的第一行，坐标从页顶开始
    public void changeTemplateSetZero(Context context, DataEntity d, ModelEntity modelEntity, int j, Point[] lowestLinePoints) {
        // Places one element for the first row of a page after the first: field-bound text goes to
        // y 3, horizontal lines to y 8 and vertical lines to the top with their length kept. The
        // following rows then move down 8 from these values through changeTemplate.
        try {
            if (modelEntity.getModelType() == ModelType.TEXT.val()) {
                TextEntity textEntity = modelEntity.getEntity();
                if (!TextUtils.isEmpty(textEntity.getFiled())) {
                    modelEntity.getPoint().y = 3;
                    // 打印单个数据
                    printerSingleModel(context, d, modelEntity, j);
                }
            }else if (modelEntity.getModelType() == ModelType.HORI_LINE.val()) {
                // Both endpoints are set to 8, so the line is drawn level at that height whatever
                // its earlier y values. Unlike changeTemplate this does not clear rowLinePending,
                // so each horizontal-line element reaching here is drawn.
                if (lowestLinePoints!=null) {
                    lowestLinePoints[0].y = 8;
                    lowestLinePoints[1].y = 8;
                    modelEntity.setPoints(lowestLinePoints);
                    printerSingleModel(context, d, modelEntity, j);

                }
            } else if (modelEntity.getModelType() == ModelType.VER_LINE.val()) {
                int y1 = modelEntity.getPoints()[0].y;
                int y2 = modelEntity.getPoints()[1].y;
                // Example: a line from y 40 to 48 has length 8 and becomes 0 to 8; one from 56 to
                // 64 left by the previous page also becomes 0 to 8.
                int length = y2 - y1;
                modelEntity.getPoints()[0].y = 0;
                modelEntity.getPoints()[1].y = length;
                printerSingleModel(context, d, modelEntity, j);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 打印车票单个元素
     * 判断模板实体字段，在车票数据中找到对应数据
     */

    public void printerSingleModel(Context context, CartDataEntity d, ModelEntity modelEntity) {
        // Draws one header element from the cart-level entity; only lines and text are handled, so
        // any other element type, such as QR code, barcode or image, draws nothing in this
        // overload. Both line types use the same call from point 0 to point 1 with the fixed first
        // argument 2, all converted with the ZK conversion.
        if (modelEntity.getModelType() == ModelType.HORI_LINE.val() || modelEntity.getModelType() == ModelType.VER_LINE.val()) {

            // 绘制直线
            zkPrinter.drawLine(2,
                    CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[0].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[0].y),
                    CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[1].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[1].y),
                    true);

        } else if (modelEntity.getModelType() == ModelType.TEXT.val()) {
            TextEntity textEntity = modelEntity.getEntity();
            // A non-empty field means the text comes from data: the current date or time for those
            // two fields, otherwise the cart value looked up by field name; when that lookup
            // returns null the text stays empty and an empty string is drawn.
            if (!TextUtils.isEmpty(textEntity.getFiled())) {
                // 需要从车票数据中取
                // 特殊处理时间
                String text = "";
                // 打印日期
                if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) {
                    text = DateUtil.getCurrentDate();
                }
                // 打印时间
                else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                    text = DateUtil.getCurrentTime();
                } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), d) != null) {
                    // The lookup runs twice, once to test for null and once for the value
                    // converted with String.valueOf.
                    text = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), d));
                }


                if (text != null) {
                    drawTextLineFeed(text, modelEntity);
                }
            } else {
                // 单独处理换行
                String text = textEntity.getText();
                // Text type 2 goes through drawTextLineFeed, which wraps it when the element has a
                // width; any other static text is drawn as one line at the element's position.
                if (textEntity.getTextType() == 2) {
                    drawTextLineFeed(text, modelEntity);
                } else {
                    // 普通文本无需换行自定义

                    zkPrinter.drawText(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), text, fontSize[textEntity.getTextSizeIndex()], 0, textEntity.getIsBold(), false,false);

                }
            }
        }

    }

    /**
     * printPage--当前数据行序号
     */
    public void printerSingleModel(Context context, DataEntity d, ModelEntity modelEntity, int printPage) {
        // 横线+竖线
        if (modelEntity.getModelType() == ModelType.HORI_LINE.val() || modelEntity.getModelType() == ModelType.VER_LINE.val()) {

            // 绘制直线
            zkPrinter.drawLine(2,
                    CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[0].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[0].y),
                    CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[1].x),
                    CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoints()[1].y),
                    true);


        } else if (modelEntity.getModelType() == ModelType.TEXT.val()) {
            // The last parameter is the row index within the page, as passed by printer,
            // changeTemplate and changeTemplateSetZero, so the copy label and the binding check
            // below both count rows rather than pages.
            TextEntity textEntity = modelEntity.getEntity();
            if (!TextUtils.isEmpty(textEntity.getFiled())) {
                String text = "";

                // 特殊代码
                if (textEntity.getFiled().equals(BilingField.SecurityCode.field)) {
                    // The security code is computed from the row's FTID by Md5Util; the header
                    // overload has no branch for this field.
                    text = Md5Util.getcounterfeitingLabel(d.getFTID());
                }
                //打印页数
                else if (textEntity.getFiled().equals(BilingField.Pager.field)) {
                    // Example: row 0 gives numberToChinese(1) and row 1 gives numberToChinese(2),
                    // each wrapped in the fixed prefix and suffix characters.
                    text = "第" + CovertUtil.numberToChinese(printPage + 1) + "联";
                }
                // 回付
                else if (textEntity.getFiled().equals(BilingField.IsBack.field)) {
                    // The back-payment label is filled only when the row has an advance or a
                    // rebate value; otherwise the text stays empty.
                    if (!TextUtils.isEmpty(d.getFAdvance())
                            || !TextUtils.isEmpty(d.getFRebate())) {
                        text = ParamsHepler.getIsBackValue(d.getIsBack());
                    }
                }
                // 送货费
                else if (textEntity.getFiled().equals(BilingField.FCarry.field)) {
                    // With no special entity set on PrinterManager the carry charge is always
                    // printed; with one, it is printed unless that entity hides it, leaving the
                    // text empty.
                    if (PrinterManager.getInstance().getSpecailEntity() == null) {
                        text = d.getFCarry();
                    } else {
                        if (!PrinterManager.getInstance().getSpecailEntity().isHideFCarry()) {
                            text = d.getFCarry();
                        }
                    }
                }
                // 打印日期
                else if (textEntity.getFiled().equals(BilingField.PrinterDate.field)) {
                    text = DateUtil.getCurrentDate();
                }
                // 打印时间
                else if (textEntity.getFiled().equals(BilingField.PrinterTime.field)) {
                    text = DateUtil.getCurrentTime();
                }
                //包装
                else if (textEntity.getFiled().equals(BilingField.Binding.field)) {
                    // The pack label is printed for every printPage below the binding count.
                    if (printPage < d.getBindingNum()) {
                        // Example: with a binding count of 2, rows 0 and 1 print the pack label
                        // and later rows print nothing; the label is the fixed default character
                        // unless a special entity supplies its own pack value.
                        if (PrinterManager.getInstance().getSpecailEntity() == null) {
                            text = "木";
                        } else {
                            text = PrinterManager.getInstance().getSpecailEntity().getPackValue();
                        }
                    }
                }
                // 需要从车票数据中取
                else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), d) != null) {
                    // Any other field is looked up on the row by name; when the value is null the
                    // text stays empty and an empty string is still drawn.
                    text = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), d));
                }
                Log.i("fa--","------------>"+ printPage);
                Log.i("fa--","------------>"+ text);
                // If one of the branches above produced null, nothing is drawn for this element.
                if (text != null) {
                    drawTextLineFeed(text, modelEntity);
                }

            } else {
                // 单独处理换行
                String text = textEntity.getText();
                if (textEntity.getTextType() == 2) {
                    drawTextLineFeed(text, modelEntity);
                } else {
                    // 普通文本无需换行自定义
                    zkPrinter.drawText(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), text, fontSize[textEntity.getTextSizeIndex()], 0, textEntity.getIsBold(), false,false);
                }
            }
        } else if (modelEntity.getModelType() == ModelType.QR.val()) {
            // QR content defaults to the tracking URL for the row's FTID when the element has no
            // entity or no field; the query-URL field gives the same URL, and any other field uses
            // the row value, leaving the content empty when that value is null.
            String qr = "";
            TextEntity textEntity = modelEntity.getEntity();
            if (textEntity != null) {
                if (!TextUtils.isEmpty(textEntity.getFiled())) {
                    if (BilingField.QUERYURL.field.equals(textEntity.getFiled())) {
                        qr = ParamsHepler.getQRBilingTrackUrl(d.getFTID());
                    } else if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), d) != null) {

                        qr = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), d));

                    }
                } else {
                    qr = ParamsHepler.getQRBilingTrackUrl(d.getFTID());
                }
            } else {
                // 二维码
                qr = ParamsHepler.getQRBilingTrackUrl(d.getFTID());


            }
            // Maps the element's code width to the size argument of drawQrCode: 15 gives 1, 20
            // gives 2, 30 gives 3, 40 gives 6, 50 gives 8, and any other width keeps the default
            // 2.
            int qrSize = 2;
            // 判断二维码大小
            if (modelEntity.getCodeWidth() == 15) {
                qrSize = 1;
            } else if (modelEntity.getCodeWidth() == 20) {
                qrSize = 2;
            } else if (modelEntity.getCodeWidth() == 30) {
                qrSize = 3;
            } else if (modelEntity.getCodeWidth() == 40) {
                qrSize = 6;
            } else if (modelEntity.getCodeWidth() == 50) {
                qrSize = 8;
            }

            // Empty content skips the QR code, so a field with no value leaves no code on the
            // page.
            if (!TextUtils.isEmpty(qr)) {

                zkPrinter.drawQrCode(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), qr, 0, qrSize, 0);

            }
        } else if (modelEntity.getModelType() == ModelType.OD.val()) {
            // 默认使用FTID
            String barCode = String.valueOf(PrinterAuxiliary.getParamValue(BilingField.FTID.field, d));
            // 获取条码--常规条码及一维码
            TextEntity textEntity = modelEntity.getEntity();
            // The barcode starts from the row's FTID value and is replaced by the element's field
            // value only when that lookup is not null.
            if (textEntity != null) {
                if (PrinterAuxiliary.getParamValue(textEntity.getFiled(), d) != null) {
                    barCode = String.valueOf(PrinterAuxiliary.getParamValue(textEntity.getFiled(), d));
                }
            }
            // Direction 1 passes true as the fifth argument of drawBarCode and any other direction
            // passes false; all three calls use the same type argument 128, the same 2 and the
            // converted code height.
            if (modelEntity.getDirection() == 1) {
                if (modelEntity.getCodeStartPoint() == 1) {
                    // When the start point is 1, y is moved down by the code width before
                    // conversion, so an element at y 20 with width 30 is drawn from y 50.
                    zkPrinter.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y+modelEntity.getCodeWidth()),
                            barCode, 128,true,2, CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getCodeHeigth()));
                } else {
                    zkPrinter.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x),
                            CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y),
                            barCode, 128,true,2, CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getCodeHeigth()));
                }
            } else {
                zkPrinter.drawBarCode(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x),
                        CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y),
                        barCode, 128,false,2, CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getCodeHeigth()));
            }

        } else if (modelEntity.getModelType() == ModelType.IMAGE.val()) {
            //图片
            Bitmap bitmap = BitmapUtil.resizeImage(BitmapUtil.base64ToImage(modelEntity.getBitmap64()),
                    ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeWidth()),
                    ModelParamUtil.intoMmTransferPx(context,modelEntity.getCodeHeigth()));
            // The bitmap is decoded from the element's base64 data and resized to its width and
            // height as converted by ModelParamUtil with the context; its position uses the
            // MODEL_JQ conversion rather than the ZK one used for the other elements here.
            int x = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().x);
            int y = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y);
            zkPrinter.drawGraphic(x, y, 0, 0, bitmap);
        }
    }

    /**
     * 绘制换行文本
     *
     * @param text 文本内容
     * @param modelEntity 模板元素 TODO 还没有实现对齐方式
     */
    void drawTextLineFeed(String text, ModelEntity modelEntity) {
        // 获取文本属性
        TextEntity textEntity = modelEntity.getEntity();
        // A code width of 0 means no wrapping: the whole text is drawn as one line at the
        // element's position.
        if (modelEntity.getCodeWidth() == 0) {
            // 无需换行计算，根据起始xy打印
            zkPrinter.drawText(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x), CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().y), text, fontSize[textEntity.getTextSizeIndex()], 0, textEntity.getIsBold(), false,false);
        } else {
            // 绘制多行文本，约定字符串总长度超过代码设置的宽度自动换行
            int fontHeight = calcFontHeight(fontSize[textEntity.getTextSizeIndex()]);
            // 汉字占用宽度
            int fontWidth = calcFontWidth(fontHeight);
            // The wrapping width and the start y use the MODEL_JQ conversion while x uses
            // MODEL_ZK; TextUtil.getMultTextData splits the text using the character width from
            // calcFontWidth against this width.
            int contentWidth = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getCodeWidth());
            // y轴方向开始位置
            int currentY = CovertUtil.transforLattice(PrinterModels.MODEL_JQ, modelEntity.getPoint().y);
            // Example: size index 1 maps to font 3, which gives a height of 32 and a character
            // width of 34, so each following line is drawn 32 + 5 = 37 units lower.
            List<String> textList = TextUtil.getMultTextData(fontWidth, contentWidth, text);
            // 循环绘制文本,左对齐
            for (String s : textList) {
                zkPrinter.drawText(CovertUtil.transforLattice(PrinterModels.MODEL_ZK, modelEntity.getPoint().x), currentY, s, fontSize[textEntity.getTextSizeIndex()], 0, textEntity.getIsBold(), false,false);
                // The step is added to an already converted y, so fontHeight and the 5-unit gap
                // are not passed through transforLattice.
                currentY = currentY + fontHeight + 5;
            }
        }
    }

    /**
     * 计算文本高度，根据字体及风格进行计算
     */

    private int calcFontHeight(int fontSize) {
        // Gives the line height for a printer font size from the fontSize table: 2 gives 24, 3
        // gives 32, 4 and 5 both give 48, 6 gives 64, 7 gives 100, and any other value gives 16.
        switch (fontSize) {
            case 2:
                return 24;
            case 3:
                return 32;
            case 4:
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


    /**
     * 计算同高度下文本宽度
     */

    private int calcFontWidth(int fontHeight) {

        // Gives the character width for a line height by range: below 20 gives 19, below 28 gives
        // 27, below 40 gives 34, below 56 gives 52, otherwise 76. For the heights calcFontHeight
        // returns, 16 gives 19, 24 gives 27, 32 gives 34, 48 gives 52, and both 64 and 100 give
        // 76.
        if (fontHeight < 20) {
            return 19;
        } else if (fontHeight < 28) {
            return 27;
        } else if (fontHeight < 40) {
            return 34;
        } else if (fontHeight < 56) {
            return 52;
        } else {

            return 76;


        }
    }

}

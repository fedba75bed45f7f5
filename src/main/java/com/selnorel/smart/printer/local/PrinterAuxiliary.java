/*
 * Gathers static helpers for printer setup. They build per-company storage keys, build
 * printer-type lists from PrinterType, and supply menu and mode labels. They also inflate a
 * template preview sized in millimetres and build database and OSS paths. A reflective field
 * reader and a sample storehouse print job round out the set.
 */
package com.selnorel.smart.printer.local;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.entity.DataEntity;
import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.local.constant.PrinterType;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.local.db.DataBaseHepler;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.ModelWidgetUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PrinterAuxiliary {

    /**
     * The company id is appended with no separator, so each company gets its own key. A null cid
     * appends the text "null".
     */
    public static String getStoreListKey(String cid) {
        return new StringBuilder(StoreConstants.KEY_PRINTER_TYPE_LIST)
                .append(cid)
                .toString();
    }

    public static String getStoreListInitKey(String cid) {
        return new StringBuilder(StoreConstants.KEY_PRINTER_INIT)
                .append(cid)
                .toString();
    }

    /**
     * The display name comes from the enum's v field and the template type from k().
     */
    public static SetTypeEntity createTypeEntity(PrinterType typeEnum){
        SetTypeEntity setTypeEntity = new SetTypeEntity();
        setTypeEntity.setTypeName(typeEnum.v);
        setTypeEntity.setTemplateType(typeEnum.k());
        return setTypeEntity;
    }

    /**
     * Holds only the label and receipt types. getAllPrinterType starts with the same two and adds
     * six more, for eight in all.
     */
    public static List<SetTypeEntity> getDefalutPrinterType(){
        List<SetTypeEntity> printerTypes = new ArrayList<>();
        printerTypes.add(createTypeEntity(PrinterType.PRINTER_TYPE_LABEL));
        printerTypes.add(createTypeEntity(PrinterType.PRINTER_TYPE_RECEIPT));
        return printerTypes;
    }

    public static List<SetTypeEntity> getAllPrinterType(){
        List<SetTypeEntity> printerTypes = new ArrayList<>();
        printerTypes.add(createTypeEntity(PrinterType.PRINTER_TYPE_LABEL));
        printerTypes.add(createTypeEntity(PrinterType.PRINTER_TYPE_RECEIPT));
        printerTypes.add(createTypeEntity(PrinterType.PRINTER_TYPE_TAKEDELIVERY));
        printerTypes.add(createTypeEntity(PrinterType.PRINTER_TYPE_STOREHOUSE));
        printerTypes.add(createTypeEntity(PrinterType.PRINTER_TYPE_TRANSFER));
        printerTypes.add(createTypeEntity(PrinterType.PRINTER_TYPE_STORESORT));
        printerTypes.add(createTypeEntity(PrinterType.PRINTER_TYPE_REVIEW));
        printerTypes.add(createTypeEntity(PrinterType.PRINTER_TYPE_CARTDETAILEDLIST));
        return printerTypes;
    }

    /**
     * Keeps the input order and returns a mutable list, which lets getPrinterMenuTypeData append
     * to it.
     */
    public static List printerEntitysToArray(List<SetTypeEntity> datas) {
        List<String> printerTypes = new ArrayList<>();
        for (SetTypeEntity entity : datas) {
            printerTypes.add(entity.getTypeName());
        }
        return printerTypes;
    }

    public static List getPrinterMenuTypeData(List<SetTypeEntity> entities) {
        List datas = printerEntitysToArray(entities);
        // The catch-all entry always lands last, at index entities.size().
        datas.add("默认全部");
        return datas;
    }

    /**
     * Two fixed mode labels, at index 0 and index 1.
     */
    public static List getPrinterModeData() {
        List<String> printerModes = new ArrayList<>();
        printerModes.add("标准模式");
        printerModes.add("经典模式");
        return printerModes;
    }

    /**
     * Inflates the preview layout and sizes the template region from the template's millimetre
     * width and height converted to pixels. It sets a 10dp top margin, then adds one view per
     * model.
     */
    public static View getPageTemplateChild(Context context, TemplateEntity templateEntity) {
        View exhibition = LayoutInflater.from(context).inflate(R.layout.layout_pager_template, null);
        RelativeLayout templateRegion = (RelativeLayout) exhibition.findViewById(R.id.template_region);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ModelParamUtil.intoMmTransferPx(context, templateEntity.getWidth()), ModelParamUtil.intoMmTransferPx(context, templateEntity.getHeigth()));
        lp.setMargins(0, DisplayUtil.dp2px(context, 10), 0, 0);
        templateRegion.setLayoutParams(lp);

        for (ModelEntity modelEntity : templateEntity.getModelEntities()) {
            View view = ModelWidgetUtil.onCreateExhibitionModel(context, modelEntity);
            // A model for which no view is returned leaves nothing in the preview.
            if (view != null) {
                templateRegion.addView(view);
            }

        }
        return exhibition;
    }

    /**
     * Where DataBaseSqlite opens the company's database: on a device
     * /data/data/<package>/databases/<db name for companyId>.
     */
    public static String getDbFilePath(Context context, String companyId) {
        return context.getDatabasePath(DataBaseHepler.getDataBaseName(companyId)).getAbsolutePath();
    }

    /**
     * Only the parent folder of a database path is used, with "/" appended, so the name built for
     * the empty id does not affect the result.
     */
    public static String getDbFileDescPath(Context context) {
        return context.getDatabasePath(DataBaseHepler.getDataBaseName("")).getParent() + "/";
    }

    /**
     * Example: ossroot "root" and cid "42" give root/<template folder>/42/app_bluetoothtemplate,
     * with File.separator between the parts.
     */
    public static String getOssFilePath(String cid, String ossroot) {
        StringBuffer props = new StringBuffer(ossroot);
        props.append(File.separator).append("打印模板").append(File.separator).append(cid)
                .append(File.separator).append("app_bluetoothtemplate");
        return props.toString();
    }

    /**
     * Reads a field by name through reflection. It scans only fields declared on the runtime class
     * itself, not inherited ones, and skips synthetic fields and serialVersionUID. The first match
     * is returned.
     */
    public static Object getParamValue(String paramName, Object dataEntity) {
        Field[] fields = dataEntity.getClass().getDeclaredFields();
        try {
            for (int j = 0; j < fields.length; j++) { // 遍历所有属性
                Field field = fields[j];
                Object val = null;
                if (!field.isSynthetic() && !field.getName().equals("serialVersionUID")) {
                    // Access is opened before the name test, so private fields can be read.
                    field.setAccessible(true);
                    if (paramName.equals(field.getName())) {
                        val = field.get(dataEntity);
                        return val;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills a DataEntity with fixed sample values and sets pageNum to maxNum. It then starts a
     * print job for the storehouse type only.
     */
    public static void printerGoodsInfo(Context context, String type, int maxNum) {
        DataEntity entity = new DataEntity();
        entity.setPageNum(maxNum);
        entity.setOrderid("订单号:213");
        entity.setGoodsnumber("商品编码:213");
        entity.setGoodsname("商品名称:13");
        entity.setGoodsModel("规格型号:351315");
        entity.setCoefficient("单位换算:1135");
        entity.setKfperiod("保质期天数:1135");

        entity.setSupplierid("供应商编码:1135");
        entity.setSuppliername("供应商名称:1135");
        entity.setBarcode("商品条码:1135");
        entity.setTakeqty("实收数量:1135");

        entity.setConsignee("收货人:1135");
        entity.setConsigneeaddress("收货地址:1135");
        entity.setConsigneetime("收货时间:1135");

        entity.setCustomernumber("客户编码:1135");
        entity.setCustomername("客户名称:1135");
        entity.setCustomeraddress("客户地址:1135");

        entity.setGerkcheckarea("复核区:1135");
        entity.setGerkarea("集货区:1135");

        entity.setGpickqty("实拣数量:1135");
        entity.setPickingperson("拣货员:1135");
        entity.setPickingtime("拣货时间:1135");

        entity.setCheck("复核人:1135");
        entity.setChecktime("复核时间:1135");
        entity.setCheckqty("已核数量:1135");

        entity.setCollectionOrSignCode("1324568513");
        entity.setBarCode("31513");
        entity.setGoodsID("22513515");
        // The single-element type array limits the job to storehouse templates.
        PrinterManager.getInstance().startTypePrinter(context, entity, new String[]{ PrinterType.PRINTER_TYPE_STOREHOUSE.v}, false);
    }

}

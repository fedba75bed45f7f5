/*
 * Exports a list of objects as an xlsx sheet and hands the saved file to a share chooser.
 * createDispatchEntryExcelData supplies the columns, each pairing a property key with a header
 * title. writeExcel shows a progress dialog and runs createExcel on an IO thread. createExcel
 * matches each column key against the reflected properties of every row object, then writes the
 * workbook under external storage with a timestamped name. Back on the main thread the dialog is
 * closed and, on success, shareExcelFile opens the chooser.
 */
package com.renvanix.warehous.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.entity.PropertyEntity;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.local.PropertyWrapper;
import com.renvanix.warehous.widget.UIProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class ExcelUtils {

    /**
     * Name of the single sheet created by createExcel.
     */
    public static final String SHEET = "模板";//EXCEL表名
    /**
     * MIME type set on the share intent; the wildcard lets any receiving app appear in the
     * chooser.
     */
    public final static String FILE_TYPE = "*/*";

    /**
     * Column order here is the column order of the sheet. The first argument of each entry must
     * equal a property name returned by PropertyWrapper.reflectProperties, or that column stays
     * empty for every row.
     */
    public static List<ColumnEntity> createDispatchEntryExcelData(){
        List<ColumnEntity> list = new ArrayList<>();
        list.add(ExcelParamHepler.createColumn("FTID","运单号", true));
        list.add(ExcelParamHepler.createColumn("RQty","件数",true));
        list.add(ExcelParamHepler.createColumn("FName","品名",true));
        list.add(ExcelParamHepler.createColumn("Est","目的地",true));
        list.add(ExcelParamHepler.createColumn("Csige","收货人",true));
        list.add(ExcelParamHepler.createColumn("CsigPhone","收货人手机",true));
        list.add(ExcelParamHepler.createColumn("Shipper","发货人",true));
        list.add(ExcelParamHepler.createColumn("ShipPhone","发货手机",true));
        list.add(ExcelParamHepler.createColumn("Payment","结算方式",true));
        list.add(ExcelParamHepler.createColumn("FBasic","基本运费",true));
        list.add(ExcelParamHepler.createColumn("FCash","现付",true));
        list.add(ExcelParamHepler.createColumn("FCarry","提付",true));
        list.add(ExcelParamHepler.createColumn("FBack","回单付",true));
        list.add(ExcelParamHepler.createColumn("FMonth","月结",true));
        list.add(ExcelParamHepler.createColumn("FTotal","总金额",true));
        list.add(ExcelParamHepler.createColumn("FCode","代收货款",true));
        list.add(ExcelParamHepler.createColumn("BackType","回单要求",true));
        list.add(ExcelParamHepler.createColumn("DeliveType","交接方式",true));
        list.add(ExcelParamHepler.createColumn("FCoddle","货扣款",true));
        list.add(ExcelParamHepler.createColumn("FAdvance","垫付中转",true));
        list.add(ExcelParamHepler.createColumn("AddMan","录单员",true));
        return list;
    }

    /**
     * Fire-and-forget export: the caller gets no result, and success or failure is only reported
     * through a toast-style message. The dialog is created before subscribing so it is visible
     * while createExcel runs on Schedulers.io().
     */
    public static void writeExcel(final Context context, final List<ColumnEntity> columnEntityList,  final List<?> resourcesData){
        final UIProgressDialog uiProgressDialog = UIProgressDialog.showProgressDialog(context, "正在导出excel，请稍等");
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter e) throws Exception {
                // createExcel returns null when writing fails. The RxJava 2 emitter turns a null
                // onNext into an onError call, so that case ends in the failure branch below.
                e.onNext(createExcel(columnEntityList,resourcesData));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object file) {
                        // The dialog is dismissed here once a file has been produced, or in onError.
                        if(file != null) {
                            // Dismissal must happen in both onNext and onError, because onComplete
                            // does nothing and the dialog would otherwise stay open.
                            uiProgressDialog.dismiss();
                            UIUtils.showMsg(context, "导出成功");
                            // Runs on the main thread (observeOn above), which startActivity
                            // inside shareExcelFile needs.
                            ExcelUtils.shareExcelFile(context, (File) file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog and reports failure; no file is shared on this path.
                        uiProgressDialog.dismiss();
                        UIUtils.showMsg(context, "导出失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * @param resourcesData  数据源
     */
    public static File createExcel(List<ColumnEntity> columnEntityList,List<?> resourcesData) {

        // Only IOException is caught; any other exception thrown here reaches writeExcel's onError
        // instead.
        try {
            // Both lists must be non-null; an empty data list still yields a file holding just the
            // header row.
            int columnSize = columnEntityList.size();//列的个数
            int rowSize = resourcesData.size();//数据行数
            //创建工作簿
            Workbook workbook = new SXSSFWorkbook();
            // SXSSFWorkbook streams rows to temporary files, so large exports do not keep every
            // row in memory.
            Sheet sheet = workbook.createSheet(SHEET);
            Row firstRow = sheet.createRow(0);
            for (int i = 0; i < columnSize; i++) {
                // POI widths are in 1/256 of a character, so 20 * 256 makes each column about 20
                // characters wide.
                sheet.setColumnWidth(i, 20 * 256);//设置列宽
                Cell cell = firstRow.createCell(i);
                cell.setCellValue(columnEntityList.get(i).getColumn());
            }

            // One shared style object is created and reused for all data cells; header cells keep
            // the default style.
            CellStyle cellStyle = workbook.createCellStyle();
            // 设置单元格居中对齐
            cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
            // 设置单元格垂直居中对齐
            cellStyle.setVerticalAlignment(CellStyle.VERTICAL_CENTER);

            // Data object i goes to sheet row i + 1 because row 0 holds the headers; for example,
            // 3 objects fill rows 1 to 3.
            for (int i = 0; i < rowSize; i++) {
                Row row = sheet.createRow(i+1);
                row.setHeightInPoints(28);//设置行高
                List<PropertyEntity> propertyEntityList = null;
                try {
                    // If reflection fails, the exception is only printed and the list stays null.
                    propertyEntityList = PropertyWrapper.reflectProperties(resourcesData.get(i));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // For each column, every property is scanned, and a cell is created only when the
                // column key equals the property name. Unmatched columns leave a blank cell, and
                // extra properties are ignored.
                for (int j = 0; j < columnSize; j++) {
                    for (PropertyEntity propertyEntity : propertyEntityList) {
                        if (columnEntityList.get(j).getKey().equals(propertyEntity.getName())) {
                            Cell cell = row.createCell(j);
                            cell.setCellStyle(cellStyle);
                            // String.valueOf writes a null property value as the text "null";
                            // numbers are stored as text, not numeric cells.
                            cell.setCellValue(String.valueOf(propertyEntity.getValue()));
                        }
                    }
                }

            }
            // The target directory comes from getExcelFileDes and is created, with any missing
            // parents, before the file is opened.
            File file = new File(ExcelUtils.getExcelFileDes());
            if (!file.isFile()) {
                file.mkdirs();
            }
            // The name joins DISPATCH_ENTRY_FILENAME with getExcelFileName's timestamp, so exports
            // made in different seconds do not overwrite each other.
            File excelFile = new File(file, DISPATCH_ENTRY_FILENAME + ExcelUtils.getExcelFileName());
            FileOutputStream fileOutputStream = new FileOutputStream(excelFile);
            // The finally block closes the stream and calls dispose(), which deletes SXSSF's
            // temporary files, even when write throws.
            try {
                workbook.write(fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
                ((SXSSFWorkbook) workbook).dispose();
            }
            // Reached only after a complete write; the caller receives the saved xlsx file.
            return excelFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fixed prefix for every exported file name.
     */
    public final static String DISPATCH_ENTRY_FILENAME = "配载详情";

    /**
     * 利用第三方应用分享excel
     */
    public static void shareExcelFile(Context context, File file) {
        // The chooser is started from the given context, with FLAG_ACTIVITY_NEW_TASK, for starts
        // outside an activity.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From API 23 on, a content URI from FileProvider is used. Its authority is the package
        // name plus ".fileprovider" and must match a provider declared in the manifest. Older
        // versions pass a plain file URI.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                FileProvider.getUriForFile(context, context.getPackageName()
                        + ".fileprovider", file) :
                Uri.fromFile(file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(FILE_TYPE);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * Shares only the given text as plain text through a chooser; no file is attached.
     */
    public static void shareUrl(Context context, String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, "发车清单PDF"));
    }

    /**
     * 生成excel文件名
     */
    public static String getExcelFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted 'xlsx' is a literal, so the result is "xlsx_", then the 8-digit date, an
        // underscore and the 6-digit time, and ".xlsx" is appended after it.
        SimpleDateFormat format = new SimpleDateFormat("'xlsx'_yyyyMMdd_HHmmss");
        return format.format(date) + ".xlsx";
    }

    /**
     * 保存本地路径
     */
    public static String getExcelFileDes() {
        // Builds a fixed two-level folder path under the external storage root. The trailing
        // separator is harmless because createExcel passes this path to new File.
        return new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()).
                append(File.separator).append("keppon").append(File.separator).append("excel").
                append(File.separator).toString();
    }
}

/*
 * Receivables screen that pairs a four-part filter bar with a spreadsheet-style panel. The filter
 * choices live in activity fields: date range, settlement status, sites and receivable type. Each
 * popup callback updates its field, relabels the bar and calls presenter.loadData with the full
 * current set, and results come back through showData into esp_panel. setUpData copies timeList,
 * typeArray and statusArray, so they must be populated before it runs. The status and type codes
 * are chosen from label text, not from popup position, through processReceiverStatus and
 * processReceiverTypes.
 */
package com.renvanix.warehous.modules.saas.modules.application.receiveraccount;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.local.greendao.DataDictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.saas.entity.DataDictionaryEntity;
import com.renvanix.warehous.modules.saas.entity.ReceiverAccountEntity;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.widget.SassSidePopuwindow;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.utils.StringUtils;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DatePicker;
import com.renvanix.warehous.widget.FilterSelect;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;

//应收账款
public class ReceiverAccountActivity extends BaseActivity<ReceiverAccountPresenter> implements ReceiverAccountContract.View {

    ExcelSmarkPanel esp_panel;
    FilterSelect filterSelect;
    SpinnerPopuwindow spinnerPopuwindow;
    List<String> typeData = new ArrayList<>();
    List<String> statusData = new ArrayList<>();
    /**
     * Date labels shown in the time popup; position 3 is handled as the custom-range row, which
     * onCallDatePicker replaces.
     */
    List<String> timeData;
    String endDate, startDate;
    String[] typeArray;
    String[] statusArray;
    String[] timeList;
    String[] sites;
    /**
     * The three indexes are passed back into the next popup of the same kind. type holds the
     * receivable type code set by processReceiverTypes.
     */
    int typeIndex, statusIndex, timeIndex,type;
    /**
     * Either an empty string, meaning no status filter, or a one-element JSONArray holding a
     * status code, hence the Object type.
     */
    Object status;//结算状态

    /**
     * Both are passed unchanged in every loadData call in this class.
     */
    public int pageNum = 1;
    public int limit = 50;


    @Override
    protected void setUpView() {

    }


    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // Arrays.asList returns fixed-size lists, so each is copied into an ArrayList. timeData in
        // particular gains a row below, and onCallDatePicker later removes and adds rows.
        timeData = new ArrayList<>(Arrays.asList(timeList));
        typeData = new ArrayList<>(Arrays.asList(typeArray));
        statusData = new ArrayList<>(Arrays.asList(statusArray));
        status = "";
        startDate = DateUtil.getCurrentDate();
        endDate = DateUtil.getCurrentDate();
        sites = new String[]{SassUserHepler.getInstance().getLogin().getT().getGroupName()};
        // The status label starts at the first entry while status stays at the empty string set
        // above, which is the value processReceiverStatus assigns for 全部.
        filterSelect.setTwoText(statusData.get(0));
        // The type code comes from the first entry of typeData, where the type popup starts.
        processReceiverTypes(typeData.get(0));
        filterSelect.setTreeText(SassUserHepler.getInstance().getLogin().getT().getGroupName());
        filterSelect.setFourText(typeData.get(0));
        filterSelect.setParentBackground(R.color.white);
        // Appends the custom-range row, with the separator wrapped in a font tag. The time popup
        // handles position 3 as this row, which lines up when timeList holds three preset entries.
        timeData.add(startDate + " <font color='#FF6600'>至</font> " + endDate);
        // The casts require each select area to sit in a LinearLayout. Areas 1, 2 and 4 get
        // weights 0.4, 0.6 and 0.8, and area 3 keeps the weight from its layout.
        LinearLayout lin_select_1 = filterSelect.getLin_select_1();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lin_select_1.getLayoutParams();
        layoutParams.weight = 0.4f;
        lin_select_1.setLayoutParams(layoutParams);
        LinearLayout lin_select_2 = filterSelect.getLin_select_2();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) lin_select_2.getLayoutParams();
        layoutParams2.weight = 0.6f;
        lin_select_2.setLayoutParams(layoutParams2);
        LinearLayout lin_select_4 = filterSelect.getLin_select_4();
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) lin_select_4.getLayoutParams();
        layoutParams3.weight = 0.8f;
        lin_select_4.setLayoutParams(layoutParams3);
        filterSelect.setItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The panel's current height is passed to whichever popup opens.
                int height = esp_panel.getHeight();
                switch (view.getId()) {
                    case R.id.lin_select_1:
                        // Each click builds a new popup and stores it in spinnerPopuwindow.
                        // onCallDatePicker later updates and dismisses that field, which at that
                        // point still holds this time popup.
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, timeData, timeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                timeIndex = position;
                                // Position 3 leaves the popup open and hands off to the date
                                // picker. Every other position relabels the bar and closes the
                                // popup.
                                if (position != 3) {
                                    filterSelect.setOneText(timeData.get(position));
                                    // Matching is on label text. Any other label still relabels
                                    // the bar and closes the popup, but keeps the old dates and
                                    // sends no request.
                                    switch (timeData.get(position)) {
                                        case "今日":
                                            startDate = DateUtil.getCurrentDate();
                                            endDate = DateUtil.getCurrentDate();
                                            showLoading();
                                            presenter.loadData(startDate, endDate, status, sites, type, pageNum, limit);
                                            break;
                                        case "本周":
                                            startDate = DateUtil.getMondayOfThisWeek();
                                            endDate = DateUtil.currentDatetime(DateUtil.sunday());
                                            showLoading();
                                            presenter.loadData(startDate, endDate, status, sites, type, pageNum, limit);
                                            break;
                                        case "本月":
                                            // The month range comes from getLastAndNextMonthDay,
                                            // with 0 for the start and 1 for the end.
                                            startDate = DateUtil.getLastAndNextMonthDay(0);
                                            endDate = DateUtil.getLastAndNextMonthDay(1);
                                            showLoading();
                                            presenter.loadData(startDate, endDate, status, sites, type, pageNum, limit);
                                            break;
                                        default:
                                            break;
                                    }
                                    spinnerPopuwindow.dismiss();
                                } else {
                                    onCallDatePicker(startDate, endDate);
                                }

                            }
                        });
                        break;
                    case R.id.lin_select_2:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, statusData, statusIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                showLoading();
                                // The index is kept so the next status popup is built with it.
                                statusIndex = position;
                                filterSelect.setTwoText(statusData.get(position));
                                // The label is mapped to a status value before the reload. A label
                                // processReceiverStatus does not recognise leaves the previous
                                // status in place.
                                processReceiverStatus(statusData.get(position));
                                presenter.loadData(startDate, endDate, status,  sites, type, pageNum, limit);
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;
                    case R.id.lin_select_3:
                        showSidePopuwindow();
                        break;
                    case R.id.lin_select_4:
                        spinnerPopuwindow = new SpinnerPopuwindow(context, filterSelect, typeData, typeIndex, height, new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                showLoading();
                                typeIndex = position;
                                filterSelect.setFourText(typeData.get(position));
                               // Same flow as status: the label picks the code, so 月结 gives type
                               // 220, and the list then reloads with every current filter.
                               processReceiverTypes(typeData.get(position));
                                presenter.loadData(startDate, endDate, status,  sites, type, pageNum, limit);
                                spinnerPopuwindow.dismiss();
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        // The panel is configured before the first request, whose result arrives later through
        // showData.
        initExcel();
        showLoading();
        presenter.loadData(startDate, endDate, status,  sites, type, pageNum, limit);
    }


    /**
     * Builds ten columns keyed by ReceiverAccountEntity field names, with their headers; shipNo is
     * both a column and the pinned left field. Load-more and refresh are switched off, so reloads
     * come only from the filter bar, and statistics stay visible.
     */
    void initExcel() {
        List<ColumnEntity> contents = new ArrayList<>();
        contents.add(ExcelParamHepler.createColumn("shipNo", "运单号", true));
        contents.add(ExcelParamHepler.createColumn("jsTotalMoney", "总金额", true));
        contents.add(ExcelParamHepler.createColumn("jsMoney", "已结算金额", true));
        contents.add(ExcelParamHepler.createColumn("jsStatusStr", "结算状态", true));
        contents.add(ExcelParamHepler.createColumn("sfTypeStr", "应收类型", true));
        contents.add(ExcelParamHepler.createColumn("goodsNo", "货号", true));
        contents.add(ExcelParamHepler.createColumn("goodsName", "品名", true));
        contents.add(ExcelParamHepler.createColumn("amount", "件数", true));
        contents.add(ExcelParamHepler.createColumn("weight", "重量", true));
        contents.add(ExcelParamHepler.createColumn("volume", "体积", true));
        ExcelConfigure excelConfigure = new ExcelConfigure(ReceiverAccountEntity.class).setPanelLeftField("shipNo")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(false)
                .setColumnData(contents);
        esp_panel.setConfigure(excelConfigure);
        esp_panel.init();
    }


    /**
     * Reads BalanceType dictionary entries from the local greenDAO store and appends a 全部 entry
     * with value 100, so 全部 comes last rather than first.
     */
    private List<DataDictionaryEntity> getDefaultPays() {
        QueryBuilder<DataDictionaryEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getDataDictionaryEntityDao().queryBuilder();
        queryBuilder.where(DataDictionaryEntityDao.Properties.DictionaryCode.eq("BalanceType"));
        List<DataDictionaryEntity> queryResult = queryBuilder.list();
        DataDictionaryEntity entity = new DataDictionaryEntity();
        entity.setName("全部");
        entity.setValue("100");
        queryResult.add(entity);
        return queryResult;
    }


    private void showSidePopuwindow() {
        int height = esp_panel.getHeight();
        SassSidePopuwindow sidePopuwindow = new SassSidePopuwindow(this, filterSelect, height, 0, Arrays.asList(sites),0);
        sidePopuwindow.OnPushData(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<SassSideEntity> selected = sidePopuwindow.getListData();
                // An empty selection shows a prompt, keeps the popup open and leaves sites
                // unchanged.
                if (selected.size() > 0) {
                    List<String> listTemp = new ArrayList<>();
                    for (SassSideEntity item : selected) {
                        listTemp.add(item.getGroupName());
                    }
                    sites = listTemp.toArray(new String[listTemp.size()]);
                    // Comparing against the popup's full data size decides the label: picking 3 of
                    // 3 sites shows 全部网点, while picking 2 of 3 shows their group names joined by
                    // commas.
                    if (selected.size() == sidePopuwindow.getDataSize()) {
                        filterSelect.setTreeText("全部网点");
                    } else {
                        filterSelect.setTreeText(StringUtils.ListToString(listTemp, ","));
                    }
                    // sites now holds group names, the same form as the initial value taken from
                    // the login.
                    presenter.loadData(startDate, endDate, status, sites, type, pageNum, limit);
                    sidePopuwindow.dismiss();
                } else {
                    UIUtils.showMsg(context, "请选择网点");
                }
            }
        });
    }


    public void onCallDatePicker(String start, String end) {
        // The first child of the content view is passed to the picker as the view it is shown on.
        View rootview = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        DatePicker dataPicker = new DatePicker(context);
        dataPicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity dateEntity) {
                // Removing index 3 and then appending keeps the custom row at index 3 only while
                // timeData has exactly four rows. setUpData arranges this when timeList has three.
                timeData.remove(3);
                timeData.add(dateEntity.getStartDate() + " <font color='#FF6600'>至</font> " + dateEntity.getEndDate());
                // The popup held in spinnerPopuwindow receives the updated list and is then
                // closed.
                spinnerPopuwindow.setListText(timeData);
                spinnerPopuwindow.dismiss();
                // substring(5) drops the first five characters of each date. For yyyy-MM-dd values
                // that leaves MM-dd, so the bar reads MM-dd/MM-dd.
                filterSelect.setOneText(dateEntity.getStartDate().substring(5) + "/" + dateEntity.getEndDate().substring(5));
                startDate = dateEntity.getStartDate();
                endDate = dateEntity.getEndDate();
                showLoading();
                presenter.loadData(startDate, endDate, status, sites, type, pageNum, limit);
            }
        });
        // The current start and end are passed in as the picker's initial range.
        dataPicker.onShow(rootview, start, end, 0);

    }


    @Override
    protected void setUpModel() {
        // Injection must come first so presenter is set before attachView; if presenter is still
        // null, the view is not attached.
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }


    @Override
    public void showData(List<ReceiverAccountEntity> data) {
        esp_panel.setExcelContentData(data);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_receiver_account;
    }

    /**
     * Works in two steps: the label maps to a tag, then the tag maps to status. 全部 clears the
     * filter to an empty string, 已收款 gives [100], 部分收款 gives [200] and 未收款 gives [101]. Any other
     * label leaves tag at -1 and status untouched.
     */
    void processReceiverStatus(String name){
        try {
            int tag = -1;
            switch (name) {
                case "全部":
                    tag = 0;
                    break;
                case "已收款":
                    tag = 1;
                    break;
                case "部分收款":
                    tag = 2;
                    break;
                case "未收款":
                    tag = 3;
                    break;
            }
            switch (tag) {
                case 0:
                    status = "";
                    break;
                case 1:
                    status = new JSONArray().put(100);
                    break;
                case 2:
                    status = new JSONArray().put(200);
                    break;
                case 3:
                    status = new JSONArray().put(101);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a type label to its code, from 100 for 全部 up to 250 for 货款扣. An unknown label leaves
     * type at its previous value, which is 0 before the first call.
     */
    void processReceiverTypes(String name){
        switch (name) {
            case "全部":
                type = 100;
                break;
            case "现付":
                type = 200;
                break;
            case "回单付":
                type = 210;
                break;
            case "月结":
                type = 220;
                break;
            case "提付":
                type = 230;
                break;
            case "应收中转费":
                type = 240;
                break;
            case "货款扣":
                type = 250;
                break;
        }
    }


}

/*
 * Shows shippers or consignees in a popup table panel with a search bar, and passes the row the
 * user taps to a DataResultListener before closing. paramType chooses the row class for the panel
 * configuration, the column set and the request loadData sends. The presenter answers through
 * showShipperData or showConsigneeData, which fill both the panel and listData so that a tapped
 * position can be turned back into its entity. pageIndex and loadStatus are shared between the
 * panel's refresh and load-more callbacks and the show methods, where loadStatus selects replace
 * or append.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.customer;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.listener.ExcelContentListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.CsigeEntity;
import com.renvanix.warehous.modules.program.entity.ShipperEntity;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ConsigneeEntity;
import com.renvanix.warehous.widget.BasePopuWindow;
import com.renvanix.warehous.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class CustomerPopWindow extends BasePopuWindow<CustomerPresenter> implements CustomerContract.View {

    Context context;
    /**
     * May be null; then the selection is dropped.
     */
    DataResultListener listener;

    ExcelSmarkPanel esp_panel;
    TextView tv_ok;
    SearchBar search_bar;
    /**
     * A raw list, so it can hold either kind of entity delivered by the show methods.
     */
    List listData = new ArrayList();

    // 3 = shipper, 4 = consignee
    int paramType;
    /**
     * Zero-based page sent with each request. It is set to 0 by refresh and raised by one by load
     * more.
     */
    int pageIndex = 0;
    /**
     * 0 makes the next response replace the table and listData; 1 makes it append to both.
     */
    int loadStatus = 0;

    String keyword;

    public CustomerPopWindow(Context context, int type, String title, String keyword, DataResultListener listener) {
        super(context, title);
        this.context = context;
        this.paramType = type;
        this.listener = listener;
        this.keyword = keyword;
        init();
    }

    @Override
    public int getLayout() {
        return R.layout.view_base_excel;
    }


    private void init() {
        // If injection leaves presenter null, init returns here, and no search listener, panel
        // setup or first load happens.
        widgetComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);

        search_bar.setSearchHint("请输入姓名、手机号码等关键字");

        search_bar.OnSearchListen(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reloads with pageIndex and loadStatus as they currently stand. While both are
                // still at their initial 0, the results replace the table.
                keyword = s.toString();
                loadData();
            }
        });

        // Type 3 uses the program module's ShipperEntity as the row class; any other type uses
        // CsigeEntity. The columns come from getColumnOfType for the same type.
        ExcelConfigure configure = new ExcelConfigure(paramType == 3 ?
                ShipperEntity.class : CsigeEntity.class)
                .setPanelLeftField("")
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(true)
                .setColumnData(getColumnOfType(paramType));
        esp_panel.setConfigure(configure);

        // init runs only after setConfigure, so the panel is built with this configuration.
        esp_panel.init();

        esp_panel.setItemListener(new ExcelContentItemListener() {

            @Override
            public void clickItem(int position) {
                // listData receives each page in the same order it is handed to the panel, so the
                // tapped position is looked up there. The listener is called before the popup
                // closes.
                showResult(listData.get(position));
                dismiss();
            }

            @Override
            public void clickLongItem(int position) {

            }
        });

        esp_panel.setRefreshListener(new ExcelContentListener() {
            @Override
            public void loadMore() {
                pageIndex += 1;
                loadStatus = 1;
                loadData();
            }

            @Override
            public void refresh() {
                pageIndex = 0;
                loadStatus = 0;
                loadData();
            }
        });

        // The OK button is hidden, because tapping a row already selects it and closes the popup.
        tv_ok.setVisibility(View.GONE);

        loadData();
    }

    void loadData() {
        if (paramType == 3) {
            presenter.loadShipper(keyword, pageIndex, SaasResponseWrapper.PAGE_LIMIT);
        } else {
            // Consignee requests pass an empty custGuid, as in CustomerActivity.
            presenter.loadConsignee("", keyword, pageIndex, SaasResponseWrapper.PAGE_LIMIT);
        }
    }


    /**
     * Builds the table columns for a type: 4 gives the consignee set, 3 the shipper set, and any
     * other value falls through to an empty list. Columns given R.dimen.dp_120 get that fixed
     * pixel width; the others use the shorter createColumn form.
     */
    List<ColumnEntity> getColumnOfType(int type) {
        List<ColumnEntity> columns = new ArrayList<>();
        switch (type) {
            case 4:
                columns.add(ExcelParamHepler.createColumn("receiver", "收货人", true));
                columns.add(ExcelParamHepler.createColumn("mobile", "手机", context.getResources().getDimensionPixelSize(R.dimen.dp_120), 0, true));
                columns.add(ExcelParamHepler.createColumn("telphone", "电话", context.getResources().getDimensionPixelSize(R.dimen.dp_120), 0, true));
                columns.add(ExcelParamHepler.createColumn("receivingUnit", "收货单位", context.getResources().getDimensionPixelSize(R.dimen.dp_120), 0, true));
                columns.add(ExcelParamHepler.createColumn("certificateNo", "证件号", context.getResources().getDimensionPixelSize(R.dimen.dp_120), 0, true));
                columns.add(ExcelParamHepler.createColumn("network", "所属网点", true));
                columns.add(ExcelParamHepler.createColumn("address", "地址", context.getResources().getDimensionPixelSize(R.dimen.dp_120), 0, true));
                break;
            case 3:
                columns.add(ExcelParamHepler.createColumn("shipper", "发货人", true));
                columns.add(ExcelParamHepler.createColumn("mobile", "手机", context.getResources().getDimensionPixelSize(R.dimen.dp_120), 0, true));
                columns.add(ExcelParamHepler.createColumn("telphone", "电话", context.getResources().getDimensionPixelSize(R.dimen.dp_120), 0, true));
                columns.add(ExcelParamHepler.createColumn("shippingUnit", "发货单位", true));
                columns.add(ExcelParamHepler.createColumn("certificateNo", "证件号", context.getResources().getDimensionPixelSize(R.dimen.dp_120), 0, true));
                columns.add(ExcelParamHepler.createColumn("network", "所属网点", true));
                columns.add(ExcelParamHepler.createColumn("address", "地址", context.getResources().getDimensionPixelSize(R.dimen.dp_120), 0, true));
                break;

        }
        return columns;
    }

    /**
     * Bound to the OK button's click; it closes without reporting a selection.
     */
    public void onOK() {
        dismiss();
    }

    @Override
    public void showResult(Object entity) {
        // Forwards the tapped entity unchanged.
        if (listener != null) {
            listener.result(entity);
        }
    }

    @Override
    public void showShipperData(List<com.renvanix.warehous.modules.saas.entity.ShipperEntity> listItemEntity) {
        // On a refresh (loadStatus 0), listData is cleared and the panel's content is replaced.
        // Otherwise the page is added to the panel's content.
        if (loadStatus == 0) {
            listData.clear();
            esp_panel.finishRefresh();
            esp_panel.setExcelContentData(listItemEntity);
        } else {
            esp_panel.finishLoadMore();
            esp_panel.addExcelContentData(listItemEntity);
        }
        // Runs for both branches, so listData ends as the new page after a refresh, or grows by
        // the page after load more. For example, 20 rows plus a page of 5 gives 25.
        listData.addAll(listItemEntity);
    }

    @Override
    public void showConsigneeData(List<ConsigneeEntity> listItemEntity) {
        // Same replace-or-append rule as showShipperData, applied to consignee pages.
        if (loadStatus == 0) {
            listData.clear();
            esp_panel.finishRefresh();
            esp_panel.setExcelContentData(listItemEntity);
        } else {
            esp_panel.finishLoadMore();
            esp_panel.addExcelContentData(listItemEntity);
        }
        listData.addAll(listItemEntity);
    }

    /**
     * Receives the tapped row as Object; its runtime type is whatever entity the show methods
     * placed in listData.
     */
    public interface DataResultListener {
        void result(Object entity);
    }
}

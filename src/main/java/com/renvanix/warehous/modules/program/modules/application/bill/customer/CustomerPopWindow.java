/*
 * Shows a searchable table from which the user picks one ShipperEntity row (paramType 3) or
 * CsigeEntity row (paramType 4). On construction the window gets its presenter injected and
 * attaches itself, then sets the columns for the type and starts loading with the initial key.
 * Each change to the search text calls presenter.filter. A row click calls presenter.option and
 * then dismisses the window. The presenter sends rows back through showParameter and the picked
 * entity through showResult, which hands it to the DataResultListener the caller passed in.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.customer;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.ExcelContentItemListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelParamHepler;
import com.selnorel.smart.excel.widget.ExcelSmarkPanel;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.CsigeEntity;
import com.renvanix.warehous.modules.program.entity.ShipperEntity;
import com.renvanix.warehous.widget.BasePopuWindow;
import com.renvanix.warehous.widget.SearchBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class CustomerPopWindow extends BasePopuWindow<CustomerPresenter> implements CustomerContract.View {

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @BindView(R.id.esp_panel)
    ExcelSmarkPanel esp_panel;

    @BindView(R.id.search_bar)
    SearchBar search_bar;
    DataResultListener listener;
    Context context;
    /**
     * Initial keyword, placed in the search bar and used for the first load.
     */
    String key;
    /**
     * 3 selects the ShipperEntity columns and entity class, 4 the CsigeEntity ones; any other
     * value gives an empty column list.
     */
    int paramType;

    /**
     * Fields are assigned before init because init reads context, key and paramType; they are
     * still unset while the superclass constructor runs.
     */
    public CustomerPopWindow(Context context, int paramType, String key,String title, DataResultListener listener) {
        super(context,title);
        this.context = context;
        this.key = key;
        this.paramType = paramType;
        this.listener = listener;
        init();
    }

    private void init() {
        // Fills presenter through the generated members injector; if nothing was injected, the
        // window returns here and stays unconfigured and empty.
        widgetComponent.inject(this);
        if(presenter==null){
            return;
        }
        // Must come before getParameter so that the presenter's getView() returns this window when
        // results arrive.
        presenter.attachView(this);
        // The entity class picked here must match the columns from getColumnOfType for the same
        // paramType.
        ExcelConfigure excelConfigure = new ExcelConfigure(paramType == 3 ? ShipperEntity.class : CsigeEntity.class)
                .setPanelLeftField("").setEnableLoadMore(false)
                .setEnableRefresh(false)
                .setHideStatistics(true)
                .setColumnData(getColumnOfType(paramType));
        esp_panel.setConfigure(excelConfigure);
        esp_panel.init();
        esp_panel.setItemListener(new ExcelContentItemListener() {
            @Override
            public void clickItem(int position) {
                // option calls showResult synchronously, so the listener receives the entity
                // before the window is dismissed.
                presenter.option(position,paramType);
                dismiss();
            }

            @Override
            public void clickLongItem(int position) {

            }
        });
        // Selection happens by clicking a row, so the OK button is hidden.
        tv_ok.setVisibility(View.GONE);
        // The window stays in the loading state until the presenter calls showContent after local
        // data or a service response arrives.
        showLoading();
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
                String keyword = s.toString();
                // Every edit refilters with the whole current text, so clearing the bar filters
                // with an empty keyword.
                presenter.filter(keyword,paramType);
            }
        });
        search_bar.setSearchTextMoveCursor(key);
        // The first load uses the constructor's key for this window's type.
        presenter.getParameter(key,paramType);
    }

    /**
     * Field names are property names of ShipperEntity or CsigeEntity, the class set in init; the
     * phone, tel, bank card and address columns also pass the dp_120 dimension in pixels.
     */
    List<ColumnEntity> getColumnOfType(int type){
        List<ColumnEntity>  columnEntityList=new ArrayList<>();
        if(type==3){
            columnEntityList.add(ExcelParamHepler.createColumn("ShipName","发货人",true));
            columnEntityList.add(ExcelParamHepler.createColumn("ShipIDCard","证件",true));
            columnEntityList.add(ExcelParamHepler.createColumn("Phone","手机",context.getResources().getDimensionPixelSize(R.dimen.dp_120),0,true));
            columnEntityList.add(ExcelParamHepler.createColumn("Tel","电话",context.getResources().getDimensionPixelSize(R.dimen.dp_120),0,true));
            columnEntityList.add(ExcelParamHepler.createColumn("BankMan","开户人",true));
            columnEntityList.add(ExcelParamHepler.createColumn("BankName","开户行",true));
            columnEntityList.add(ExcelParamHepler.createColumn("BankCardNo","开户卡号",context.getResources().getDimensionPixelSize(R.dimen.dp_120),0,true));
            columnEntityList.add(ExcelParamHepler.createColumn("VIPNo","VIP号",true));
            columnEntityList.add(ExcelParamHepler.createColumn("Address","地址",context.getResources().getDimensionPixelSize(R.dimen.dp_120),0,true));
        }else if(type==4){
            columnEntityList.add(ExcelParamHepler.createColumn("CsigeName","收货人",true));
            columnEntityList.add(ExcelParamHepler.createColumn("Phone","手机",context.getResources().getDimensionPixelSize(R.dimen.dp_120),0,true));
            columnEntityList.add(ExcelParamHepler.createColumn("Tel","电话",context.getResources().getDimensionPixelSize(R.dimen.dp_120),0,true));
            columnEntityList.add(ExcelParamHepler.createColumn("CsigeCompany","收货单位",true));
            columnEntityList.add(ExcelParamHepler.createColumn("Address","地址",context.getResources().getDimensionPixelSize(R.dimen.dp_120),0,true));
        }
        return  columnEntityList;

    }

    /**
     * While tv_ok stays hidden, nothing in the UI calls this; it only dismisses.
     */
    @OnClick(R.id.tv_ok)
    public void onOK() {
        dismiss();
    }


    @Override
    public void showParameter(List data) {
        // Replaces the panel rows; the presenter keeps filterData in the same order, so a clicked
        // position maps back to the entity shown at that position.
        esp_panel.setExcelContentData(data);
    }

    @Override
    public void showResult(Object data) {
        // Without a listener the selected entity is dropped.
        if(listener!=null){
            listener.result(data);
        }
    }

    @Override
    public int getLayout() {
        // This layout must contain tv_ok, esp_panel and search_bar, because the generated binding
        // requires all three.
        return R.layout.view_base_excel;
    }

    /**
     * Receives the picked ShipperEntity or CsigeEntity typed as Object.
     */
    public interface DataResultListener{
        public void result(Object value);
    }

}

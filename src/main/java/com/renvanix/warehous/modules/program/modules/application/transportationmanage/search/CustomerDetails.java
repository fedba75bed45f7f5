/*
 * Shows the address records for one customer id and lets the user copy any single field, or all of
 * them in one line, to the clipboard. The id arrives through the "param_arg0" route extra.
 * setUpModel injects the presenter and attaches the view. setUpData builds the list and then calls
 * presenter.searchAddress_DDGJ(id), whose results come back in loadVipSuccess. Each row's copy
 * icon is mapped in onItemChildClick to one getter, and every copy goes through the static copy
 * helper.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.search;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.SearchCustomerAdapter;
import com.renvanix.warehous.modules.program.entity.VipEntity;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddContract;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddPresenter;
import com.renvanix.warehous.utils.UIUtils;

import java.util.List;

/**
 * 查看收货方详细信息
 */
@Route(path = "/program/modules/transportationmanage/CustomerDetails")
public class CustomerDetails extends BaseActivity<WarehouseInAddPresenter>  implements View.OnClickListener, WarehouseInAddContract.View{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private SearchCustomerAdapter adapter;
    @Autowired(name = "param_arg0")
    String id;

    @Override
    public void positionResult(String result) {
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter == null) return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
    }
    @Override
    protected void setUpData(Bundle savedInstanceState) {
        // The list and adapter are built before the query is sent, so the adapter already exists
        // when loadVipSuccess delivers rows.
        init();
        presenter.searchAddress_DDGJ(id);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_customer_details;
    }
    @Override
    public void onClick(View v) {
    }
    @Override
    public void loadVipSuccess(List<VipEntity> VipEntity) {
        // An empty result only shows a message and leaves the list unchanged. Any non-empty result
        // replaces the adapter's data.
        if (VipEntity.size()==0){
            UIUtils.showMsg(CustomerDetails.this,"无数据");
        }else if (VipEntity.size()>0){
            adapter.setNewData(VipEntity);
        }
    }
    /**
     * The overload that takes a single entity has no effect on this screen.
     */
    @Override
    public void loadVipSuccess(VipEntity VipEntity) {

    }
    private void init() {
        LinearLayoutManager fiveLayoutManager = new LinearLayoutManager(context);
        fiveLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(fiveLayoutManager);
        adapter = new SearchCustomerAdapter(null);//设置展示相关数据
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id of the tapped child view selects which field is copied. Child clicks on
                // any other id do nothing.
                switch (view.getId()) {
                    case R.id.tv_reciever_iv:
                        // Prefixing "" turns the getter result into a String, so a null field is
                        // copied as the text "null".
                        copy(""+CustomerDetails.this.adapter.getData().get(position).getRec(),CustomerDetails.this);
                        break;
                    case R.id.tv_tell_iv:
                        copy(""+CustomerDetails.this.adapter.getData().get(position).getTel(),CustomerDetails.this);
                        break;
                    case R.id.tv_region_iv:
                        copy(""+CustomerDetails.this.adapter.getData().get(position).getPro(),CustomerDetails.this);
                        break;
                    case R.id.tv_city_iv:
                        copy(""+CustomerDetails.this.adapter.getData().get(position).getCity(),CustomerDetails.this);
                        break;
                    case R.id.tv_area_iv:
                        copy(""+CustomerDetails.this.adapter.getData().get(position).getCoutry(),CustomerDetails.this);
                        break;
                    case R.id.tv_address_iv:
                        copy(""+CustomerDetails.this.adapter.getData().get(position).getAddress(),CustomerDetails.this);
                        break;
                    case R.id.bt_copy:
                        // The combined copy puts a comma after receiver and after phone, but joins
                        // province, city, getCoutry and address with no separator. For example,
                        // "A","1","P","C","D","X" becomes "A,1,PCDX".
                        String CopyBT = CustomerDetails.this.adapter.getData().get(position).getRec() + ",";
                        CopyBT = CopyBT + CustomerDetails.this.adapter.getData().get(position).getTel() + ",";
                        CopyBT = CopyBT + CustomerDetails.this.adapter.getData().get(position).getPro();
                        CopyBT = CopyBT + CustomerDetails.this.adapter.getData().get(position).getCity();
                        CopyBT = CopyBT + CustomerDetails.this.adapter.getData().get(position).getCoutry();
                        CopyBT = CopyBT + CustomerDetails.this.adapter.getData().get(position).getAddress();
                        copy(CopyBT,CustomerDetails.this);
                        break;
                }
            }
        });
    }
    /**
     * Static and given an explicit Context, so it can be called without an instance. The stored
     * text is trimmed, but the confirmation message shows the untrimmed content.
     */
    public static void copy(String content, Context context) {
        ClipboardManager clipboardManager = ((ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE));
        clipboardManager.setText(content.trim());
        UIUtils.showMsg(context,"复制成功("+content+")");
    }
}

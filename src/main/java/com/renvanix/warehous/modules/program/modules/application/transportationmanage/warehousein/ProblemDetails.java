/*
 * Shows the details of one problem item and lets the user take it on for warehouse entry.
 * setUpModel injects and attaches the WarehouseInAddPresenter and registers on EventBus. setUpView
 * builds a goods list and a three-column photo grid, then requests the detail for id. When
 * loadVipSuccess(VipEntity) delivers the detail, it is kept in data and fills the header views and
 * both lists, and the confirm button forwards it to the warehouse-in add screen. A warehouse-in
 * refresh event closes the screen.
 */
package com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.previewlibrary.GPreviewBuilder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.program.adapter.CommodityAdapter;
import com.renvanix.warehous.modules.program.adapter.ImgAdapter;
import com.renvanix.warehous.modules.program.base.BaseUpLoadActivity;
import com.renvanix.warehous.modules.program.entity.PhotoPreviewEntity;
import com.renvanix.warehous.modules.program.entity.VipEntity;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddContract;
import com.renvanix.warehous.modules.program.modules.application.transportationmanage.warehousein.add.WarehouseInAddPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProblemDetails extends BaseUpLoadActivity<WarehouseInAddPresenter> implements View.OnClickListener, WarehouseInAddContract.View {


    @BindView(R.id.endregion)
    TextView endregion;
    @BindView(R.id.ostatus)
    TextView mOstatus;
    @BindView(R.id.ocustcontract)
    TextView ocustcontract;
    @BindView(R.id.est)
    TextView est;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.bt_sure)
    Button btSure;
    /**
     * Filled from the param_arg0 extra. When it is empty, setUpView skips the detail request and
     * the screen stays blank.
     */
    @Autowired(name = "param_arg0")
    String id;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    CommodityAdapter adapter;
    ImgAdapter ImgAdapter;
    /**
     * The last detail passed to loadVipSuccess. It stays null until then, and while it is null the
     * confirm button does nothing.
     */
    VipEntity data;
    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // Without a presenter the method returns here, so EventBus registration is skipped too and
        // the finish-on-refresh event never arrives.
        if (presenter == null) return;
        presenter.attachView(this);
        // The check keeps EventBus from rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setUpData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void setUpView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // Both adapters start with null data; loadVipSuccess later replaces it through setNewData.
        adapter = new CommodityAdapter(this, null);
        rvList.setAdapter(adapter);
        GridLayoutManager gridviewManager = new GridLayoutManager(this.getApplicationContext(),3);
        gridviewManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPic.setLayoutManager(gridviewManager);
        ImgAdapter = new ImgAdapter(this, null);
        rvPic.setAdapter(ImgAdapter);
        ImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the image view open a preview. The preview holds just the tapped
                // photo, so index 0 is always the current one.
                if (view.getId() == R.id.iv_img){
                    List<PhotoPreviewEntity>list =new ArrayList<>();
                    list.add( new PhotoPreviewEntity(ImgAdapter.getData().get(position).getImgUrl()));
                    GPreviewBuilder.from(ProblemDetails.this)
                            .setData(list)
                            .setCurrentIndex(0)
                            .setSingleFling(true)//是否支持上滑关闭（默认关闭）
                            .setFullscreen(false)//是否全屏（默认关闭）
                            .setDrag(false, 0.1f)//是否开启拖动图片及灵敏度（默认关闭）
                            .setSingleShowType(false)//是否只展示一张图片（默认false）
                            .setSingleFling(true)//是否支持上滑关闭（默认关闭）
                            .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型（默认无指示器）
                            .start();
                }
            }
        });

        if (!id.isEmpty()){
            presenter.WenTiJian_Detail_DDGJ(id);
        }
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the detail arrives there is nothing to pass, so the tap is ignored. After
                // that, the whole VipEntity goes to the add screen as the param_arg0 object.
                if (data != null) {
                    ARouter.getInstance().build("/program/modules/transportationmanage/warehousein/add/WarehouseInAddActivity")
                            .withObject("param_arg0", data).navigation();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void positionResult(String address) {

    }

    /**
     * Stores the detail first, so the confirm button can use it even when the order part is
     * missing. With no order, the header views keep their text. Otherwise an OStatus of 0 marks
     * the item unclaimed and shows the button, and any other value marks it claimed and hides it.
     * The goods and photo lists are replaced only when they are non-empty, so an empty list leaves
     * the adapter's current rows in place.
     */
    @Override
    public void loadVipSuccess(VipEntity vipEntity) {
        data =vipEntity;
        if(vipEntity.getOrder()!=null) {
            endregion.setText(vipEntity.getOrder().getEndRegion());
            ocustcontract.setText(vipEntity.getOrder().getOCustContract());
            est.setText(vipEntity.getOrder().getEstX());
            remark.setText(vipEntity.getOrder().getRemark());
            if (vipEntity.getOrder().getOStatus()==0){
                btSure.setVisibility(View.VISIBLE);
                mOstatus.setText("未认领");
            }else {
                btSure.setVisibility(View.GONE);
                mOstatus.setText("已认领");
            }
        }if (vipEntity.getEntry().size()>0){
            adapter.setNewData(vipEntity.getEntry());
        }if (vipEntity.getImglst().size()>0){
            ImgAdapter.setNewData(vipEntity.getImglst());
        }

    }

    @Override
    public void loadVipSuccess(List<VipEntity> list) {

    }

    @Override
    public void uploadSuccessful() {

    }

    @Override
    public void uploadFail() {

    }

    /**
     * Runs on the thread that posted the event. Only the warehouse-in refresh action closes this
     * screen; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getFromData(EventBusEntity entity) {
        if (entity.getEntityType()== EventBusAction.ACTION_WAREHOUSE_IN_REFRESH){
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_problemdetails;
    }
}

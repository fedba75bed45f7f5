/*
 * Shows one waybill's photos in a three-column grid and opens a tapped photo in a preview. ARouter
 * fills vid and imgType from the launching Intent, and setUpModel injects and attaches the
 * presenter. setUpView builds the grid and then asks the presenter for the pictures. The reply
 * comes back through requestImgListSuccess, which fills the adapter or shows the empty-load
 * message. The other contract callbacks do nothing here.
 */
package com.renvanix.warehous.modules.program.modules.application.endarrange.sign;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.previewlibrary.GPreviewBuilder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.adapter.PicAdapter;
import com.renvanix.warehous.modules.program.entity.ImgEntity;
import com.renvanix.warehous.modules.program.entity.PhotoPreviewEntity;
import com.renvanix.warehous.modules.program.entity.VehicleDetailsEntity;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * ClassName:运单照片查看<br/>
 *
 * @route /program/modules/endarrange/sign/CheckPicActivity
 */
@Route(path = "/program/modules/endarrange/sign/CheckPicActivity")
public class CheckPicActivity extends BaseActivity<EndArrangeTrainSignPresenter> implements EndArrangeTrainSignContract.View {

    @BindView(R.id.rv_vehicle_list)
    RecyclerView rvVehicleList;

    /**
     * Waybill id passed to presenter.getPic, read from the Intent extra "vid".
     */
    @Autowired
    String vid;
    private PicAdapter adapter;
    /**
     * Picture category passed to presenter.getPic along with vid; the sign list screen sends
     * "送货签收".
     */
    @Autowired
    String imgType;

    @Override
    public int getLayout() {
        return R.layout.activity_pic;
    }

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // With no injected presenter the attach step is skipped.
        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpData(@Nullable Bundle savedInstanceState) {
    }


    @Override
    protected void setUpView() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);

        rvVehicleList.setLayoutManager(layoutManager);
        adapter = new PicAdapter();
        rvVehicleList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview list holds only the tapped row's image URL, so the viewer opens at
                // index 0 and shows just that one photo.
                PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity(CheckPicActivity.this.adapter.getData().get(position).getImgUrl());
                List<PhotoPreviewEntity> list = new ArrayList<>();
                list.add(photoPreviewEntity);
                GPreviewBuilder.from(CheckPicActivity.this)
                        .setData(list)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setFullscreen(false)
                        .setDrag(false, 0.1f)
                        .setSingleShowType(false)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        // The request is made after the adapter exists, so requestImgListSuccess always has an
        // adapter to fill.
        presenter.getPic(vid, imgType);
    }


    @Override
    public void requestListSuccess(List<VehicleDetailsEntity> list) {

    }

    @Override
    public void requestImgListSuccess(List<ImgEntity> list) {
        // An empty reply leaves the grid unchanged and only shows the load_empty message; a
        // non-empty one replaces the adapter's data.
        if (list.size() == 0) {
            UIUtils.showMsg(this, getString(R.string.load_empty));
        } else {
            adapter.setNewData(list);
        }
    }

    @Override
    public void requestListFail(String message) {

    }

}

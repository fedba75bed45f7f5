/*
 * Shows the photos of one shipment in a four-column grid and lets the user filter them by photo
 * type, page through them, preview one, or upload more. The first page comes from the JSON
 * argument "param_arg1", and the shipment number comes from "param_arg2". Later pages come from
 * ComprehensivePresenter.loadImageData, which is called with the type index, the shipment number,
 * the page index and a mode: 1 to refresh, 2 to load more. The results come back through
 * refreshImageSuccess, loadImageSuccess, loadFaild or showError. ImageList, pageIndex and
 * uploadType are shared by the refresh listener, the type popup and these callbacks.
 */
package com.renvanix.warehous.modules.saas.modules.application.comprehensive.img;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.PhotoPreviewEntity;
import com.renvanix.warehous.modules.saas.adapter.ComprehensiveSaasImageAdapter;
import com.renvanix.warehous.modules.saas.entity.BillEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.saas.entity.ComprehensiveSaasImageEntity;
import com.renvanix.warehous.modules.saas.entity.TransportOrderEntity;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensiveContract;
import com.renvanix.warehous.modules.saas.modules.application.comprehensive.ComprehensivePresenter;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComprehensiveImageFragment extends BaseFragment<ComprehensivePresenter> implements BaseQuickAdapter.OnItemChildClickListener, ComprehensiveContract.View {

    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_img_type)
    TextView tvImgType;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.ll_upload)
    RelativeLayout llUpload;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * The adapter holds this same list instance. It must therefore be changed in place and
     * followed by notifyDataSetChanged, and never reassigned.
     */
    private List<ComprehensiveSaasImageEntity> ImageList = new ArrayList<>();
    private ComprehensiveSaasImageAdapter adapter;
    private String shipNo;
    /**
     * Index into uploadPhotoTypeList. It starts at 0, so the first photo type is used until the
     * user picks another, and it is sent to the presenter and the upload screen as a decimal
     * string.
     */
    private int uploadType;//照片类型
    /**
     * One-based page number. A refresh resets it to 1 and each load-more adds 1 before the request
     * is made.
     */
    private int pageIndex = 1;
    private SpinnerPopuwindow spinnerPopuwindow;
    @BindArray(R.array.saas_photo_type)
    String[] uploadPhotoType;
    private List<String> uploadPhotoTypeList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is injected on attach so that it already exists when onFragmentViewCreated
        // checks it.
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_comprehensive_image;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without a presenter the whole setup is skipped, including initView, so the adapter and
        // refresh listeners are never created.
        if (presenter==null){
            return;
        }
        presenter.attachView(this);
        Bundle bundle = getArguments();
        String json = bundle.getString("param_arg1");
        shipNo = bundle.getString("param_arg2");
        // The argument string is passed through toJsonArray before being parsed as a list.
        // refreshImageSuccess calls size() on the result.
        List<ComprehensiveSaasImageEntity> imageList = GsonUtil.parseJsonArrayWithGson(GsonUtil.toJsonArray(json),ComprehensiveSaasImageEntity.class);
        // initView has to come first because it creates the adapter that refreshImageSuccess
        // notifies.
        initView();
        refreshImageSuccess(imageList);

    }

    private void initView(){
        uploadPhotoTypeList = new ArrayList<>(Arrays.asList(uploadPhotoType));
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.orange_dark)));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. Example: after page 1 has loaded, a
                // pull-up asks for page 2.
                pageIndex = pageIndex+1;
                refreshAndLoadData(2);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshAndLoadData(1);
            }
        });

        adapter = new ComprehensiveSaasImageAdapter(ImageList);
        // The grid has four columns, so eight images fill two rows.
        rvImg.setLayoutManager(new GridLayoutManager(getActivity(),4));
        rvImg.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes ImageList directly. The preview is given only the tapped image, which
        // is why its current index is 0.
        PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity(ImageList.get(position).getFilePath());
        List<PhotoPreviewEntity> photoPreviewEntities = new ArrayList<>();
        photoPreviewEntities.add(photoPreviewEntity);
        GPreviewBuilder.from(getActivity())
                .setData(photoPreviewEntities)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setFullscreen(false)
                .setDrag(false,0.1F)
                .setSingleShowType(false)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    @OnClick(R.id.bt_search)
    void onSelectPhoto(){
        // The ARouter postcard is completed with LogisticsCenter to resolve the destination class,
        // then launched as a plain Intent. Starting it with the fragment's startActivityForResult
        // is what routes the result to this fragment's onActivityResult under request code 101.
        Postcard postcard = ARouter.getInstance().build("/saas/modules/application/comprehensive/img/upload/UploadImageActivity")
                .withString("param_arg0",uploadType+"")
                .withString("param_arg1",shipNo);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(),postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent,101);
    }

    @OnClick(R.id.tv_img_type)
    void onClickType(){
        // The popup is anchored to llUpload, gets the grid's current height and marks uploadType
        // as selected. Picking an item stores its index, shows its label, shows the loading state,
        // reloads from page 1 and closes the popup.
        spinnerPopuwindow = new SpinnerPopuwindow(getContext(),llUpload, uploadPhotoTypeList, uploadType,rvImg.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                uploadType = position;
                tvImgType.setText(uploadPhotoTypeList.get(position));
                showLoading();
                refreshAndLoadData(1);
                spinnerPopuwindow.dismiss();
            }
        });
    }

    private void refreshAndLoadData(int type){
        // Mode 1 restarts from page 1, while mode 2 keeps the page that onLoadMore already
        // advanced. When shipNo is null, no request is sent.
        if (type==1) pageIndex = 1;
        if (shipNo!=null)
            presenter.loadImageData(uploadType+"",shipNo,pageIndex,type);
    }

    @Override
    public void loadSuccess(ComprehensiveEntity entity) {

    }

    @Override
    public void loadImageSuccess(List<ComprehensiveSaasImageEntity> entityList) {
        // A non-empty page is appended to ImageList. An empty page resets pageIndex to 1 and marks
        // the footer as having no more data. Example: page 3 returns nothing, so pageIndex drops
        // from 3 to 1.
        if (entityList.size()>0){
            smartRefresh.setNoMoreData(false);
            smartRefresh.finishLoadMore(true);
            ImageList.addAll(entityList);
        }else {
            pageIndex = 1;
            smartRefresh.finishLoadMoreWithNoMoreData();
            smartRefresh.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadTransportInfoSuccess(List<TransportOrderEntity> dataList) {

    }

    @Override
    public void loadOtherSuccess(List<BillEntity> dataList) {

    }

    @Override
    public void loadFaild(String msg) {
        // A failure stops both the refresh and load-more indicators as unsuccessful and leaves the
        // shown images as they were.
        smartRefresh.finishRefresh(false);
        smartRefresh.finishLoadMore(false);
    }

    @Override
    public void showError(String msg) {
        // The base error handling runs first, then both indicators are stopped as unsuccessful.
        super.showError(msg);
        smartRefresh.finishRefresh(false);
        smartRefresh.finishLoadMore(false);
    }

    @Override
    public void refreshImageSuccess(List<ComprehensiveSaasImageEntity> entityList) {
        smartRefresh.finishRefresh(true);
        // A refresh replaces the list contents instead of appending. An empty result marks the
        // list as having no more data and shows the empty state.
        ImageList.clear();
        if (entityList.size()>0){
            smartRefresh.setNoMoreData(false);
            ImageList.addAll(entityList);
        }else {
            smartRefresh.setNoMoreData(true);
            showLoadEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded from page 1 only for request 101 returning result code 200. This
        // code is the app's own value, not Activity.RESULT_OK.
        if (resultCode==200&&requestCode==101){
            refreshAndLoadData(1);
        }
    }
}

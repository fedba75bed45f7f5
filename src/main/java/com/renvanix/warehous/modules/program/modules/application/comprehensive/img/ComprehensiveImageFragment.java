/*
 * Shows a record's images in a four-column grid, grouped under a header row for each distinct
 * image type. It also lets the user choose an upload type and open an upload screen. A sticky
 * EventBus event supplies the ComprehensiveEntity. setData first rebuilds the list of upload types
 * from whichever parts of the entity are present, then regroups the images into Datalist, which
 * the adapter displays. Tapping an image cell opens a one-image preview. The type label opens a
 * popup that sets uploadType, and the button sends that type and the entity's FT id to the upload
 * activity with request code 101.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.img;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.previewlibrary.GPreviewBuilder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.ComprehensiveImageAdapter;
import com.renvanix.warehous.modules.program.entity.ComprehensiveEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveImageEntity;
import com.renvanix.warehous.modules.program.entity.ComprehensiveImageSectionEntity;
import com.renvanix.warehous.modules.program.entity.PhotoPreviewEntity;
import com.renvanix.warehous.widget.SpinnerPopuwindow;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class ComprehensiveImageFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_img_type)
    TextView tvImgType;
    @BindView(R.id.bt_search)
    Button btSearch;
    @BindView(R.id.ll_upload)
    RelativeLayout llUpload;

    /**
     * Filled from the photo_type string array when the view is bound. setUploadImageType reads
     * fixed indices up to 8, so the array needs at least nine entries.
     */
    String[] uploadPhotoType;
    /**
     * Flat adapter data: one header entry per type, followed by that type's images.
     * onItemChildClick indexes it by adapter position, so its order must match what the adapter
     * shows.
     */
    private List<ComprehensiveImageSectionEntity> Datalist = new ArrayList<>();
    private List<ComprehensiveImageEntity> imageList = new ArrayList<>();
    private ComprehensiveImageAdapter adapter;
    private List<String> photoType = new ArrayList<>(); // 图片类型集合，不会重复
    private ComprehensiveEntity entity; // 包含了所有图片集合

    private List<String> uploadPhotoTypeList; // 要上传的图片类型集合
    /**
     * Index into uploadPhotoTypeList; the default of 0 selects the first available type.
     */
    private int uploadType; // 当前选中的上传类型
    private SpinnerPopuwindow spinnerPopuwindow;

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // The isRegistered check avoids the exception EventBus throws on a second registration if
        // this hook runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Sticky MAIN-mode delivery happens inside register when called on the main thread, so
        // setData can run before initView creates the adapter.
        initView();
    }

    private void initView() {
        // The first layout is for image cells and the second for type header rows.
        adapter = new ComprehensiveImageAdapter(R.layout.adapter_comprehensive_img_content, R.layout.adapter_comprehensive_img_header, Datalist);
        rvImg.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvImg.addItemDecoration(new ComprehensiveImageAdapter.SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_5)));
        rvImg.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(EventBusEntity eventBusEntity) {
        // Stored for onSelectPhoto, which reads the FT id and returns early while this is still
        // null.
        entity = (ComprehensiveEntity) eventBusEntity.getData();
        imageList = entity.getImgList();

        // Runs before the empty check, so the type label is set even when the record has no
        // images.
        setUploadImageType();

        // With no images, Datalist keeps its previous contents and the adapter is not updated.
        if (imageList.size() == 0) return;


        // Example: image types [A, B, A] give photoType [A, B], and Datalist becomes header A,
        // image1, image3, header B, image2.
        photoType.clear();
        Datalist.clear();
        for (int i = 0; i < imageList.size(); i++) {
            photoType.add(imageList.get(i).getIMGType());
        }
        photoType = removeDuplicate(photoType);

        for (int i = 0; i < photoType.size(); i++) {
            // Each type found among the images gets one header entry, followed by its images in
            // their original order.
            if (getFilterList(photoType.get(i)).size() != 0) {
                Datalist.add(new ComprehensiveImageSectionEntity(true, photoType.get(i)));

                for (int j = 0; j < getFilterList(photoType.get(i)).size(); j++) {
                    Datalist.add(new ComprehensiveImageSectionEntity(getFilterList(photoType.get(i)).get(j)));
                }
            }

        }

        // The adapter is still null if the event arrived during register; initView then builds it
        // from the Datalist already filled.
        if (adapter != null) adapter.setNewData(Datalist);
    }

    /**
     * Keeps only the first occurrence of each value, in order, so groups appear in the order their
     * types first appear in imageList.
     */
    private List<String> removeDuplicate(List<String> arlData) {
        List<String> unique = new ArrayList<String>();
        for (String str : arlData) {
            if (!unique.contains(str)) {
                unique.add(str);
            }
        }
        return unique;
    }

    /**
     * 设置要上传的图片类型
     */
    private void setUploadImageType() {
        // A new list is built for each event. Entries are appended in a fixed order depending on
        // which parts of the entity are non-null, and index 8 is always appended last. The list is
        // therefore never empty, and get(0) below always finds an entry.
        uploadPhotoTypeList = new ArrayList<>();
        if(entity.getFT() != null) uploadPhotoTypeList.add(uploadPhotoType[7]);
        if(entity.getTransfer() != null) uploadPhotoTypeList.add(uploadPhotoType[4]);
        // getErrList() must be non-null here, as in the exception fragment.
        if(entity.getErrList().size() > 0) uploadPhotoTypeList.add(uploadPhotoType[0]);
        if(entity.getSHQSInfo() != null)uploadPhotoTypeList.add(uploadPhotoType[2]);
        if(entity.getZTInfo() != null)uploadPhotoTypeList.add(uploadPhotoType[3]);
        if(entity.getBackInfo() != null) uploadPhotoTypeList.add(uploadPhotoType[1]);
        uploadPhotoTypeList.add(uploadPhotoType[8]);
        tvImgType.setText(uploadPhotoTypeList.get(0));
    }

    /**
     * 过滤列表
     */
    private List<ComprehensiveImageEntity> getFilterList(String type) {
        // No scheduler is given, so fromIterable filters and subscribes synchronously, and the
        // list is complete when returned.
        final List<ComprehensiveImageEntity> list = new ArrayList<>();
        Observable.fromIterable(imageList).filter(new Predicate<ComprehensiveImageEntity>() {
            @Override
            public boolean test(ComprehensiveImageEntity docketsInfon) throws Exception {
                return docketsInfon.getIMGType().equals(type);
            }
        }).subscribe(new Consumer<ComprehensiveImageEntity>() {
            @Override
            public void accept(ComprehensiveImageEntity docketsInfon) throws Exception {
                list.add(docketsInfon);
            }
        });

        return list;
    }



    /**
     * 点击上传图片类型
     */
    void onClickType() {
        // The popup is anchored on llUpload, sized from the grid's current height, and marks the
        // current uploadType. Picking a row stores its position and updates the label.
        spinnerPopuwindow = new SpinnerPopuwindow(getContext(), llUpload, uploadPhotoTypeList, uploadType, rvImg.getHeight(), new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                uploadType = position;
                tvImgType.setText(uploadPhotoTypeList.get(position));
                spinnerPopuwindow.dismiss();

            }
        });
    }

    /**
     * 打开上传图片页面
     */
    void onSelectPhoto() {
        if(entity == null){
            return;
        }
        // The chosen type name and the FT id travel as string extras, and the screen is started
        // for a result from the host activity with request code 101.
        ARouter.getInstance().build("/program/modules/comprehensive/img/callBackKepponService/ComprehensiveActivity")
                .withString("param_arg0", uploadPhotoTypeList.get(uploadType))
                .withString("param_arg1", entity.getFT().getFTID()).navigation(getActivity(), 101);
    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes Datalist directly, so it must line up with the adapter's data.
        PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity(Datalist.get(position).t.getIMGUrl());
        List<PhotoPreviewEntity> photoPreviewEntities = new ArrayList<>();
        photoPreviewEntities.add(photoPreviewEntity);
        // Previews only the tapped image, passed as a one-item list starting at index 0, not the
        // whole group.
        GPreviewBuilder.from(getActivity())
                .setData(photoPreviewEntities)
                .setCurrentIndex(0)
                .setSingleFling(true)
                .setFullscreen(false)
                .setDrag(false, 0.1f)
                .setSingleShowType(false)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_comprehensive_image;
    }
}

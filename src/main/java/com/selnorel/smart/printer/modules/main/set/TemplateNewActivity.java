/*
 * Runs the label-template editor. It sizes a canvas and lets the user add horizontal and vertical
 * lines, text, QR codes, barcodes, images and signatures through dialogs opened from the bottom
 * bar; it can also set a print direction. setUpData reads the edit mode and the template from the
 * launching Intent, then either creates a blank canvas or rebuilds one from the elements stored
 * for that template. Each element dialog returns a ModelEntity, which is bounds-checked against
 * the canvas, wrapped in a widget and added to the draw widget; only completed widgets are saved.
 * Saving runs on an RxJava IO thread, reports back on the main thread and finishes the activity
 * with an EditType result code.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.StaticLayout;
import android.view.View;

import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.base.BaseActivity;
import com.selnorel.smart.printer.entity.CustomFieldEntity;
import com.selnorel.smart.printer.entity.ModelEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.entity.UserEntity;
import com.selnorel.smart.printer.local.constant.BottomItem;
import com.selnorel.smart.printer.local.constant.EditType;
import com.selnorel.smart.printer.local.constant.ModelType;
import com.selnorel.smart.printer.local.db.DataBaseWrapper;
import com.selnorel.smart.printer.local.listener.onBaseWdigetEditListener;
import com.selnorel.smart.printer.modules.main.PrinterManager;
import com.selnorel.smart.printer.util.BitmapUtil;
import com.selnorel.smart.printer.util.ModelDataUtil;
import com.selnorel.smart.printer.util.ModelParamUtil;
import com.selnorel.smart.printer.util.TextUtil;
import com.selnorel.smart.printer.util.UiUtils;
import com.selnorel.smart.printer.widget.BaseWidget;
import com.selnorel.smart.printer.widget.BottomWidget;
import com.selnorel.smart.printer.widget.ModelHoriWidget;
import com.selnorel.smart.printer.widget.ModelImageWidget;
import com.selnorel.smart.printer.widget.ModelODWidget;
import com.selnorel.smart.printer.widget.ModelQRWidget;
import com.selnorel.smart.printer.widget.ModelSignWidget;
import com.selnorel.smart.printer.widget.ModelTextWidget;
import com.selnorel.smart.printer.widget.ModelVerWidget;
import com.selnorel.smart.printer.widget.RegionWidget;
import com.selnorel.smart.printer.widget.UIBaseDialog;
import com.selnorel.smart.printer.widget.UIModelDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements onBaseWdigetEditListener so the draw widget can hand an element back to
 * onBaseWidgetEdit for editing. The listener is attached again each time the canvas is created or
 * rebuilt.
 */
public class TemplateNewActivity extends BaseActivity implements onBaseWdigetEditListener {


    /**
     * Canvas width in millimetres, 80 by default for a new template. It is replaced by the stored
     * width when re-editing, or by dialog input in ITEM_NEW and ITEM_EDIT, and every isOutOfBound
     * call uses it as the horizontal limit.
     */
    int canvasWiditMM = 80;
    /**
     * Canvas height in millimetres, 60 by default. It is updated in the same places as
     * canvasWiditMM and is written to the template alongside it.
     */
    int canvasHeigthMM = 60;
    RegionWidget regionWidget;

    BottomWidget bottomBar;

    /**
     * Entity returned by the most recent element dialog. For images it must survive until the
     * album result arrives, because displayImage reads its code size and stores the picture data
     * into it. It is set to null whenever a bounds check rejects it.
     */
    ModelEntity currentEntity;

    /**
     * Holds an EditType value. save uses it to decide between inserting a template and updating
     * the loaded one, and onExit returns it as the result code. ITEM_NEW switches it to EDIT_NEW.
     */
    int editModel;
    // 当前模板原始模型组
    ArrayList<ModelEntity> modelEntities;
    /**
     * Template passed under "param_arg1". It is dereferenced without a null check in every mode,
     * so the caller must supply one. Its number becomes the template ID stamped onto each new
     * element.
     */
    TemplateEntity templateEntity;

    @Override
    public int getLayout() {
        return R.layout.activity_template_new;
    }

    /**
     * Wires the title bar: the back area leads to back(), and the right-hand text button opens the
     * More save dialog.
     */
    @Override
    protected void setUpView() {

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more();
            }
        });
    }

    /**
     * Sets up data in a fixed order: bind the database wrapper to the user's company, read the
     * Intent, find the views, attach the bottom-bar listeners, then build the canvas for the
     * current mode.
     */
    @Override
    protected void setUpData(Bundle savedInstanceState) {
        UserEntity userEntity = PrinterManager.getInstance().getUserEntity();
        // Binds the database wrapper to the current user's company, so every later query and
        // insert here goes to that company's store. The user entity must already be loaded in
        // PrinterManager.
        DataBaseWrapper.getInstance().init(context, userEntity.getCompanyId());

        templateEntity = (TemplateEntity) getIntent().getSerializableExtra("param_arg1");
        // If the mode extra is missing, the mode defaults to EDIT_NEW.
        editModel = getIntent().getIntExtra("param_arg0", EditType.EDIT_NEW.val());
        initWidget();
        initListener();

        // The divider view is hidden on Lollipop and newer and shown on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById(R.id.line).setVisibility(View.GONE);
        } else {
            findViewById(R.id.line).setVisibility(View.VISIBLE);
        }

        tv_right.setText("保存");

        // A view keeps only one click listener, so this replaces the back handler from setUpView
        // if that ran first. Both handlers end in onExit.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExit();
            }
        });

        // 先创建画布
        regionWidget.onInit();
        // regionWidget.onInit must run before either branch builds canvas content. Any mode value
        // other than EDIT_NEW or EDIT_CHANGE leaves the canvas initialised but empty.
        if (editModel == EditType.EDIT_NEW.val()) {
            //直接创建新画布数据
            regionWidget.onCreateCanvas(canvasWiditMM, canvasHeigthMM, null);

            // For a new template the default 80 × 60 size is written into the template, so a later
            // save stores the canvas size even if the user never resizes.
            templateEntity.setWidth(canvasWiditMM);
            templateEntity.setHeigth(canvasHeigthMM);
        } else if (editModel == EditType.EDIT_CHANGE.val()) {

            // 重新编辑模板
            DataBaseWrapper.getInstance().open();
            // Loads the stored elements by template number, opening the database just for this
            // query and closing it afterwards. The list is kept in the field for the EDIT_CHANGE
            // save.
            modelEntities = DataBaseWrapper.getInstance().getDataBaseSqlite().queryModelEntity(templateEntity.getNumber());
            DataBaseWrapper.getInstance().close();

            // 初始化画布;
            regionWidget.onInitTemplate(templateEntity, modelEntities);

            // On re-edit the stored size becomes the limit for later bounds checks. For example,
            // with a 100 × 40 template, a horizontal line ending at x = 90 passes, whereas the 80
            // mm default would reject it.
            canvasWiditMM = templateEntity.getWidth();
            canvasHeigthMM = templateEntity.getHeigth();
        }
        // Every canvas creation or rebuild in this class is followed by this call, so any new
        // onCreateCanvas or onInitTemplate call needs it too.
        regionWidget.getDrawWidget().setEditListener(this);
    }


    /**
     * Looks up the canvas region and the bottom bar. It must run before initListener and before
     * any regionWidget call.
     */
    public void initWidget() {
        regionWidget = (RegionWidget) findViewById(R.id.regionWidget);
        bottomBar = (BottomWidget) findViewById(R.id.bottomBar);
    }

    /**
     * Routes bottom-bar items. Items that create elements or open the canvas dialogs are refused
     * while an element is being edited; Delete and Complete are refused unless one is.
     */
    public void initListener() {

        bottomBar.setListener(new BottomWidget.onBottomItemListener() {
            @Override
            public void onItemClick(BottomItem item) {
                // 防止编辑是切换
                switch (item) {
                    case ITEM_NEW: {
                        if (regionWidget.isEditing()) {
                            UiUtils.showMsg(context, "当前处于编辑状态!");
                            return;
                        }
                        new UIModelDialog.Builder(context)
                                .setTitle("新建画布")
                                .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                                    @Override
                                    public void onDialogCallBack(Object bundle) {
                                        // Switching to EDIT_NEW with a fresh number makes the next
                                        // plain save insert a new template instead of updating the
                                        // one loaded for re-editing.
                                        TemplateNewActivity.this.editModel = EditType.EDIT_NEW.val();
                                        templateEntity.setNumber(ModelDataUtil.getNumberID());
                                        Bundle buldle = (Bundle) bundle;
                                        canvasWiditMM = buldle.getInt("cavasWdith");
                                        canvasHeigthMM = buldle.getInt("cavasHeigth");

                                        templateEntity.setHeigth(canvasHeigthMM);
                                        templateEntity.setWidth(canvasWiditMM);
                                        // Creating the canvas with null elements starts an empty
                                        // drawing. The new size comes from the dialog Bundle keys
                                        // "cavasWdith" and "cavasHeigth" and is copied into the
                                        // template first.
                                        regionWidget.onCreateCanvas(canvasWiditMM, canvasHeigthMM, null);

                                        regionWidget.getDrawWidget().setEditListener(TemplateNewActivity.this);
                                    }
                                }).createNewBuild()
                                .show();
                    }
                    break;
                    // Resizes the canvas while keeping the completed elements. Each one is checked
                    // against the new size with isOutOfEditBound, and only if all fit is the
                    // canvas rebuilt from them.
                    case ITEM_EDIT: {
                        if (regionWidget.isEditing()) {
                            UiUtils.showMsg(context, "当前处于编辑状态!");
                            return;
                        }
                        // 编辑画布
                        new UIModelDialog.Builder(context)
                                .setTitle("编辑画布")
                                .setCanvasWidthValue(templateEntity.getWidth())
                                .setCanvasHeightValue(templateEntity.getHeigth())
                                .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                                    @Override
                                    public void onDialogCallBack(Object bundle) {
                                        Bundle mbundle = (Bundle) bundle;
                                        // 判断修改该画布的长/高是否大于当前任何一个模型元素的大小位置

                                        ArrayList<ModelEntity> modelEntities = new ArrayList<ModelEntity>();
                                        // This local list shadows the modelEntities field, so a
                                        // resize does not change the stored rows that an
                                        // EDIT_CHANGE save will delete.
                                        for (BaseWidget widget : regionWidget.getDrawWidget().getCompeltedWidgets()) {
                                            ModelEntity entity = widget.getEntity();
                                            // The first element that no longer fits aborts the
                                            // whole resize and leaves the canvas size and the
                                            // template untouched. For example, a QR code at x = 50
                                            // mm that is 25 mm wide fails when the width shrinks
                                            // to 70 mm, because 50 + 25 = 75 > 70.
                                            if (isOutOfEditBound(entity, mbundle.getInt("cavasWdith"), mbundle.getInt("cavasHeigth"))) {
                                                UiUtils.showMsg(context, "画布长/高度必须超过当前画布所有元素!");
                                                return;
                                            }
                                            modelEntities.add(entity);
                                        }

                                        canvasWiditMM = mbundle.getInt("cavasWdith");
                                        canvasHeigthMM = mbundle.getInt("cavasHeigth");

                                        templateEntity.setHeigth(canvasHeigthMM);
                                        templateEntity.setWidth(canvasWiditMM);
                                        // The canvas is rebuilt from the surviving entities at the
                                        // new size, then the edit listener is attached again.
                                        regionWidget.onInitTemplate(templateEntity, modelEntities);

                                        regionWidget.getDrawWidget().setEditListener(TemplateNewActivity.this);
                                    }
                                }).createNewBuild()
                                .show();

                    }
                    break;
                    // Delete and Complete act on the element currently being edited, so both
                    // require the editing state.
                    case ITEM_DELETE: {
                        if (!regionWidget.isEditing()) {
                            UiUtils.showMsg(context, "当前无模块编辑！");
                            return;
                        }
                        // 删除当前编辑模块
                        regionWidget.getDrawWidget().onDeleteWidget();
                    }
                    break;
                    case ITEM_COMPLETED: {
                        if (!regionWidget.isEditing()) {
                            UiUtils.showMsg(context, "当前无模块编辑！");
                            return;
                        }
                        onCompleteModel();
                    }
                    break;
                    // Every element case follows one pattern. It opens a dialog preset with the
                    // canvas's vertical offset, bounds-checks the returned entity against the
                    // millimetre canvas size, and stamps it with the template number. It then
                    // wraps the entity in a widget given the drawable size and scale, and adds
                    // that widget to the draw widget.
                    case ITEM_HORI: {
                        if (regionWidget.isEditing()) {
                            UiUtils.showMsg(context, "当前处于编辑状态!");
                            return;
                        }
                        new UIModelDialog.Builder(context)
                                .setTitle("新建横线")
                                .setMoveY(Math.abs(regionWidget.getCanvasWidget().getMoveYMmOffset()))
                                .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                                    @Override
                                    public void onDialogCallBack(Object bundle) {
                                        // The dialog returns the new entity as an Object, which is
                                        // kept in currentEntity for the steps below.
                                        currentEntity = (ModelEntity) bundle;

                                        // Lines are judged only by their second point. On an 80 mm
                                        // wide canvas, an end point at x = 85 is rejected, and
                                        // nothing is added.
                                        if (isOutOfBound(currentEntity, canvasWiditMM, canvasHeigthMM)) {
                                            currentEntity = null;
                                            UiUtils.showMsg(context, "模型不能超出画布区域!");
                                            return;
                                        }
                                        currentEntity.setTemplateID(templateEntity.getNumber());
                                        // The widget receives the signed vertical offset, while
                                        // the dialog above was given its absolute value.
                                        ModelHoriWidget modelHoriWidget = new ModelHoriWidget(context, regionWidget.getCanvasWidget().getMoveYMmOffset(), currentEntity);
                                        modelHoriWidget.setCanvasWidth(getDrawWidth());
                                        modelHoriWidget.setCanvasHeigth(getDrawHeigth());
                                        modelHoriWidget.setScalYs(regionWidget.getCanvasWidget().getScalYs());
                                        // onProcessOutSurface has an empty body, so this call
                                        // changes nothing.
                                        onProcessOutSurface(modelHoriWidget);
                                        regionWidget.getDrawWidget().onAddWidget(modelHoriWidget);

                                    }
                                }).createHoriLineBuild()
                                .show();

                    }
                    break;
                    // Same flow as the horizontal line, using the vertical-line dialog and
                    // ModelVerWidget.
                    case ITEM_VER: {
                        if (regionWidget.isEditing()) {
                            UiUtils.showMsg(context, "当前处于编辑状态!");
                            return;
                        }
                        new UIModelDialog.Builder(context)
                                .setTitle("新建竖线")
                                .setMoveY(Math.abs(regionWidget.getCanvasWidget().getMoveYMmOffset()))
                                .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                                    @Override
                                    public void onDialogCallBack(Object bundle) {
                                        currentEntity = (ModelEntity) bundle;

                                        if (isOutOfBound(currentEntity, canvasWiditMM, canvasHeigthMM)) {
                                            currentEntity = null;
                                            UiUtils.showMsg(context, "模型不能超出画布区域!");
                                            return;
                                        }
                                        currentEntity.setTemplateID(templateEntity.getNumber());
                                        // 创建部件
                                        ModelVerWidget modelVerWidget = new ModelVerWidget(context, regionWidget.getCanvasWidget().getMoveYMmOffset(), currentEntity);
                                        modelVerWidget.setCanvasWidth(getDrawWidth());
                                        modelVerWidget.setCanvasHeigth(getDrawHeigth());
                                        modelVerWidget.setScalYs(regionWidget.getCanvasWidget().getScalYs());
                                        onProcessOutSurface(modelVerWidget);
                                        regionWidget.getDrawWidget().onAddWidget(modelVerWidget);

                                    }
                                }).createVerLineBuild()
                                .show();
                    }
                    break;
                    // The positive button creates a single-line text element; the left button
                    // opens a second dialog that builds a multi-line element through
                    // createTextAreBuild. Both dialogs offer the custom fields held by
                    // PrinterManager.
                    case ITEM_TEXT: {
                        if (regionWidget.isEditing()) {
                            UiUtils.showMsg(context, "当前处于编辑状态!");
                            return;
                        }

                        new UIModelDialog.Builder(context)
                                .setTitle("新建字段")
                                .setMoveY(Math.abs(regionWidget.getCanvasWidget().getMoveYMmOffset()))
                                .setCustomFieldEntities(getCustomFieldEntitys())
                                .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                                    @Override
                                    public void onDialogCallBack(Object bundle) {
                                        currentEntity = (ModelEntity) bundle;

                                        if (isOutOfBound(currentEntity, canvasWiditMM, canvasHeigthMM)) {
                                            currentEntity = null;
                                            UiUtils.showMsg(context, "模型不能超出画布区域!");
                                            return;
                                        }
                                        currentEntity.setTemplateID(templateEntity.getNumber());

                                        ModelTextWidget textWidget = new ModelTextWidget(context, regionWidget.getCanvasWidget().getMoveYMmOffset(), currentEntity);
                                        textWidget.setCanvasWidth(getDrawWidth());
                                        textWidget.setCanvasHeigth(getDrawHeigth());
                                        textWidget.setScalYs(regionWidget.getCanvasWidget().getScalYs());
                                        // Text widgets get onInit after their size and scale are
                                        // set and before they are added. The other element types
                                        // here skip this step.
                                        textWidget.onInit();

                                        onProcessOutSurface(textWidget);
                                        regionWidget.getDrawWidget().onAddWidget(textWidget);

                                    }
                                }).setLeftClickListener(new UIModelDialog.Builder.onDialogListener() {
                            // Multi-line path: the same bounds check and widget setup, but
                            // isOutOfBound measures this text with a wrapped StaticLayout instead
                            // of a single bound.
                            @Override
                            public void onDialogCallBack(Object bundle) {
                                // 新建多行内容
                                new UIModelDialog.Builder(context)
                                        .setTitle("新建字段")
                                        .setMoveY(Math.abs(regionWidget.getCanvasWidget().getMoveYMmOffset()))
                                        .setCustomFieldEntities(getCustomFieldEntitys())
                                        .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                                            @Override
                                            public void onDialogCallBack(Object bundle) {
                                                currentEntity = (ModelEntity) bundle;

                                                if (isOutOfBound(currentEntity, canvasWiditMM, canvasHeigthMM)) {
                                                    currentEntity = null;
                                                    UiUtils.showMsg(context, "模型不能超出画布区域!");
                                                    return;
                                                }
                                                currentEntity.setTemplateID(templateEntity.getNumber());

                                                ModelTextWidget textWidget = new ModelTextWidget(context, regionWidget.getCanvasWidget().getMoveYMmOffset(), currentEntity);
                                                textWidget.setCanvasWidth(getDrawWidth());
                                                textWidget.setCanvasHeigth(getDrawHeigth());
                                                textWidget.setScalYs(regionWidget.getCanvasWidget().getScalYs());
                                                textWidget.onInit();

                                                onProcessOutSurface(textWidget);
                                                regionWidget.getDrawWidget().onAddWidget(textWidget);

                                            }
                                        }).createTextAreBuild(null)
                                        .show();
                            }
                        }).createTextBuild(null)
                                .show();
                    }
                    break;
                    // QR elements are bounded by their point plus the code width and height, all
                    // in millimetres.
                    case ITEM_QR: {
                        if (regionWidget.isEditing()) {
                            UiUtils.showMsg(context, "当前处于编辑状态!");
                            return;
                        }
                        // 创建二维码
                        new UIModelDialog.Builder(context)
                                .setMoveY(Math.abs(regionWidget.getCanvasWidget().getMoveYMmOffset()))
                                .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                                    @Override
                                    public void onDialogCallBack(Object bundle) {
                                        currentEntity = (ModelEntity) bundle;

                                        if (isOutOfBound(currentEntity, canvasWiditMM, canvasHeigthMM)) {
                                            currentEntity = null;
                                            UiUtils.showMsg(context, "模型不能超出画布区域!");
                                            return;
                                        }
                                        currentEntity.setTemplateID(templateEntity.getNumber());

                                        ModelQRWidget qrWidget = new ModelQRWidget(context, regionWidget.getCanvasWidget().getMoveYMmOffset(), currentEntity);
                                        qrWidget.setCanvasWidth(getDrawWidth());
                                        qrWidget.setCanvasHeigth(getDrawHeigth());
                                        qrWidget.setScalYs(regionWidget.getCanvasWidget().getScalYs());

                                        onProcessOutSurface(qrWidget);
                                        regionWidget.getDrawWidget().onAddWidget(qrWidget);
                                    }
                                }).createQrBuild()
                                .show();
                    }
                    break;
                    // Barcode path. It adds the widget without calling onProcessOutSurface, which
                    // makes no difference because that method is empty.
                    case ITEM_OD: {
                        if (regionWidget.isEditing()) {
                            UiUtils.showMsg(context, "当前处于编辑状态!");
                            return;
                        }
                        // 创建条形码
                        new UIModelDialog.Builder(context)
                                .setMoveY(Math.abs(regionWidget.getCanvasWidget().getMoveYMmOffset()))
                                .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                                    @Override
                                    public void onDialogCallBack(Object bundle) {
                                        currentEntity = (ModelEntity) bundle;

                                        if (isOutOfBound(currentEntity, canvasWiditMM, canvasHeigthMM)) {
                                            currentEntity = null;
                                            UiUtils.showMsg(context, "模型不能超出画布区域!");
                                            return;
                                        }
                                        currentEntity.setTemplateID(templateEntity.getNumber());

                                        ModelODWidget odWidget = new ModelODWidget(context, regionWidget.getCanvasWidget().getMoveYMmOffset(), currentEntity);
                                        odWidget.setCanvasWidth(getDrawWidth());
                                        odWidget.setCanvasHeigth(getDrawHeigth());
                                        odWidget.setScalYs(regionWidget.getCanvasWidget().getScalYs());

                                        regionWidget.getDrawWidget().onAddWidget(odWidget);
                                    }
                                }).createOdBuild()
                                .show();
                    }
                    break;
                    // Image creation spans several callbacks. The dialog supplies the position and
                    // size, the album picker supplies the file, and displayImage later joins the
                    // two through currentEntity.
                    case ITEM_IMAGE: {
                        if (regionWidget.isEditing()) {
                            UiUtils.showMsg(context, "当前处于编辑状态!");
                            return;
                        }

                        // choose image from album
                        new UIModelDialog.Builder(context)
                                .setMoveY(Math.abs(regionWidget.getCanvasWidget().getMoveYMmOffset()))
                                .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                                    @Override
                                    public void onDialogCallBack(Object bundle) {
                                        currentEntity = (ModelEntity) bundle;

                                        if (isOutOfBound(currentEntity, canvasWiditMM, canvasHeigthMM)) {
                                            currentEntity = null;
                                            UiUtils.showMsg(context, "模型不能超出画布区域!");
                                            return;
                                        }
                                        currentEntity.setTemplateID(templateEntity.getNumber());
                                        // The album opens only with storage permission. If it is
                                        // missing, request code 1 is answered in
                                        // onRequestPermissionsResult, which opens the album when
                                        // permission is granted.
                                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(TemplateNewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                        } else {
                                            openAlbum();
                                        }
                                    }
                                }).createImageBuild()
                                .show();
                    }
                    break;
                    // Signature elements use the same code-size bounds as QR codes and images.
                    case ITEM_SIGNATURE: {
                        if (regionWidget.isEditing()) {
                            UiUtils.showMsg(context, "当前处于编辑状态!");
                            return;
                        }
                        new UIModelDialog.Builder(context)
                                .setMoveY(Math.abs(regionWidget.getCanvasWidget().getMoveYMmOffset()))
                                .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                                    @Override
                                    public void onDialogCallBack(Object bundle) {
                                        currentEntity = (ModelEntity) bundle;

                                        if (isOutOfBound(currentEntity, canvasWiditMM, canvasHeigthMM)) {
                                            currentEntity = null;
                                            UiUtils.showMsg(context, "模型不能超出画布区域!");
                                            return;
                                        }
                                        currentEntity.setTemplateID(templateEntity.getNumber());
                                        ModelSignWidget modelSignWidget = new ModelSignWidget(context, regionWidget.getCanvasWidget().getMoveYMmOffset(), currentEntity);
                                        modelSignWidget.setCanvasWidth(getDrawWidth());
                                        modelSignWidget.setCanvasHeigth(getDrawHeigth());
                                        modelSignWidget.setScalYs(regionWidget.getCanvasWidget().getScalYs());

                                        regionWidget.getDrawWidget().onAddWidget(modelSignWidget);
                                    }
                                }).createSignBuild()
                                .show();
                    }
                    break;
                    // Sets only the template's print direction. No widget is created, and nothing
                    // is written until save runs.
                    case ITEM_DIRECTION: {
                        if (regionWidget.isEditing()) {
                            UiUtils.showMsg(context, "当前处于编辑状态!");
                            return;
                        }
                        new UIModelDialog.Builder(context)
                                .setMoveY(Math.abs(regionWidget.getCanvasWidget().getMoveYMmOffset()))
                                .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                                    @Override
                                    public void onDialogCallBack(Object obj) {
                                        // The dialog result is turned into a string by
                                        // concatenation and stored unchanged as the direction.
                                        String direction = obj + "";
                                        if (direction == null || direction.isEmpty()) {
                                            return;
                                        }
                                        templateEntity.setDirection(direction);
                                    }
                                }).createDIRECTIONBuild()
                                .show();

                    }
                    break;
                }
            }
        });

    }

    void back() {
        onExit();
    }

    /**
     * More dialog. Save keeps the current mode, while Save As passes EDIT_OTHER so the template
     * and its elements are written under new numbers.
     */
    void more() {
        new UIModelDialog.Builder(this)
                .setTitle("更多保存")
                .setCustomValue(templateEntity.getTemplateName())
                .setPaperPosition(templateEntity.getPaperType())
                .setPrinterTypePosition(templateEntity.getModelType())
                .setPositiveButton("保存", new UIModelDialog.Builder.onDialogListener() {
                    @Override
                    public void onDialogCallBack(Object bundle) {

                        save(editModel);
                    }
                }).setNegativeButton("另存为", new UIModelDialog.Builder.onDialogListener() {
            @Override
            public void onDialogCallBack(Object bundle) {
                save(EditType.EDIT_OTHER.val());
            }
        }).createMoreBuild().show();
    }

    /**
     * Saves only completed widgets and refuses while an element is still being edited. The
     * parameter shadows the editModel field, so the callbacks below see the mode passed in, not
     * the field.
     */
    void save(int editModel) {
        if (regionWidget.isEditing()) {
            UiUtils.showMsg(context, "当前处于编辑状态,请确认完成！");
            return;
        }
        // New and save-as both insert rows, and both require at least one completed element.
        if (editModel == EditType.EDIT_NEW.val() || editModel == EditType.EDIT_OTHER.val()) {
            if (regionWidget.getDrawWidget().getCompeltedWidgets().size() == 0) {
                UiUtils.showMsg(TemplateNewActivity.this, "无编辑模型！");
                return;
            }

            new UIModelDialog.Builder(TemplateNewActivity.this)
                    .setTitle("新建模板")
                    .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                        @Override
                        public void onDialogCallBack(Object bundle) {
                            Bundle buldle = (Bundle) bundle;

                            // The name, paper type and printer type are copied from the save
                            // dialog into the template before the background write.
                            templateEntity.setTemplateName(buldle.getString("modelNameValue"));
                            templateEntity.setPaperType(buldle.getInt("paperPosition"));
                            templateEntity.setModelType(buldle.getInt("printerTypePosition"));

                            // subscribeOn(Schedulers.io) runs the database work off the main
                            // thread, and observeOn(mainThread) delivers the result to the UI.
                            // Their order in the chain does not change this.
                            Observable.create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                    DataBaseWrapper.getInstance().open();
                                    boolean exsit;
                                    try {
                                        // Checks whether the name is already used. If it is,
                                        // nothing is written and true is emitted.
                                        exsit = DataBaseWrapper.getInstance().getDataBaseSqlite().isExistTemplateEntity(templateEntity.getTemplateName());
                                        if (!exsit) {
                                            // Save-as takes a new template number before
                                            // inserting, so the copy gets its own rows instead of
                                            // reusing the original's number.
                                            if (editModel == EditType.EDIT_OTHER.val()) {
                                                templateEntity.setNumber(ModelDataUtil.getNumberID());
                                            }
                                            DataBaseWrapper.getInstance().getDataBaseSqlite().createTemplateEntity(templateEntity);
                                            // create modelEntity
                                            for (BaseWidget widget : regionWidget.getDrawWidget().getCompeltedWidgets()) {
                                                // Elements are written straight from the completed
                                                // widgets' entities.
                                                ModelEntity entity = widget.getEntity();
                                                // 另存为, 后绪newnumber
                                                if (editModel == EditType.EDIT_OTHER.val()) {
                                                    // For save-as, each element is moved to the new
                                                    // template number and given a new ID of its own. In
                                                    // EDIT_NEW the elements keep the template ID they
                                                    // received when created.
                                                    entity.setTemplateID(templateEntity.getNumber());
                                                    entity.setNumberID(ModelDataUtil.getNumberID());
                                                }
                                                DataBaseWrapper.getInstance().getDataBaseSqlite().createModelEntity(entity);
                                            }
                                        }
                                    } finally {
                                        // The finally block closes the database even when a write
                                        // throws; the exception then reaches onError and no value
                                        // is emitted.
                                        DataBaseWrapper.getInstance().close();
                                    }
                                    // Emits whether the name already existed; the main-thread
                                    // observer turns this into a message.
                                    emitter.onNext(exsit);
                                    emitter.onComplete();
                                }
                            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                    .subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Boolean exsit) {
                                            // True means the name was taken and nothing was saved,
                                            // so the activity stays open for another attempt.
                                            if (exsit) {
                                                UiUtils.showMsg(context, "当前模板名已存在！");
                                            } else {
                                                UiUtils.showMsg(context, "保存成功！");
                                                // Result code EDIT_NEW is used for both new and
                                                // save-as, with the saved template in the "entity"
                                                // extra.
                                                setResult(EditType.EDIT_NEW.val(), createBackData(templateEntity));
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Receives any exception thrown by the subscribe
                                            // block, including database failures.
                                            UiUtils.showMsg(context, "保存失败！");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }).createSaveBuild()
                    .show();

        } else if (editModel == EditType.EDIT_CHANGE.val()) {
            // Update path: the dialog is prefilled with the template's current name, paper type
            // and printer type.
            new UIModelDialog.Builder(TemplateNewActivity.this)
                    .setTitle("保存修改")
                    .setCustomValue(templateEntity.getTemplateName())
                    .setPaperPosition(templateEntity.getPaperType())
                    .setPrinterTypePosition(templateEntity.getModelType())
                    .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                        @Override
                        public void onDialogCallBack(Object bundle) {
                            Bundle buldle = (Bundle) bundle;

                            templateEntity.setTemplateName(buldle.getString("modelNameValue"));
                            templateEntity.setPaperType(buldle.getInt("paperPosition"));
                            templateEntity.setModelType(buldle.getInt("printerTypePosition"));

                            Observable.create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                    DataBaseWrapper.getInstance().open();
                                    // This overload of the name check also takes the template's
                                    // number, unlike the one-argument check used by the insert
                                    // path.
                                    boolean exsit = DataBaseWrapper.getInstance().getDataBaseSqlite().isExistTemplateEntity(templateEntity.getTemplateName(), templateEntity.getNumber());
                                    if (!exsit) {
                                        //直接替换老底稿
                                        // update templateEntity
                                        DataBaseWrapper.getInstance().getDataBaseSqlite().updateTemplateEntity(templateEntity);

                                        // update modelEntity
                                        for (ModelEntity modelEntity : modelEntities) {
                                            // The rows loaded in setUpData are deleted, and the
                                            // current completed widgets are inserted in their
                                            // place. Any element removed on the canvas therefore
                                            // disappears from the store.
                                            DataBaseWrapper.getInstance().getDataBaseSqlite().deleteModelEntity(modelEntity);
                                        }
                                        modelEntities.clear();
                                        // create new modelEntity
                                        for (BaseWidget widget : regionWidget.getDrawWidget().getCompeltedWidgets()) {
                                            ModelEntity entity = widget.getEntity();
                                            DataBaseWrapper.getInstance().getDataBaseSqlite().createModelEntity(entity);
                                        }
                                    }
                                    // The database is closed before the result is emitted.
                                    DataBaseWrapper.getInstance().close();
                                    emitter.onNext(exsit);
                                    emitter.onComplete();
                                }
                            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                    .subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Boolean exsit) {
                                            if (exsit) {
                                                UiUtils.showMsg(context, "当前模板名已存在！");
                                            } else {
                                                UiUtils.showMsg(context, "修改成功！");
                                                // Result code EDIT_CHANGE tells the caller an
                                                // existing template was updated; the updated
                                                // template travels in the "entity" extra.
                                                setResult(EditType.EDIT_CHANGE.val(), createBackData(templateEntity));
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            UiUtils.showMsg(context, "修改失败！");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    }).createSaveBuild()
                    .show();
        }
    }

    /**
     * 文本内容修改监听
     */
    @Override
    public void onBaseWidgetEdit(Object obj) {
        // Called by the draw widget with an element to edit; only text elements are handled. The
        // dialog is prefilled from the element's entity. On confirm only the point and the inner
        // text entity are copied back, so the element's ID, template ID and type stay the same.
        final BaseWidget baseWidget = (BaseWidget) obj;

        if (baseWidget.getEntity().getModelType() == ModelType.TEXT.val()) {
            ModelEntity entity = baseWidget.getEntity();
            // Text type 2 opens the multi-line dialog, matching isOutOfBound, where values below 2
            // are treated as single-line.
            if (entity.getEntity().getTextType() == 2) {

                new UIModelDialog.Builder(context)
                        .setTitle("新建字段")
                        .setCustomFieldEntities(getCustomFieldEntitys())
                        .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                            @Override
                            public void onDialogCallBack(Object bundle) {
                                ModelEntity modelEntity = (ModelEntity) bundle;
                                entity.setPoint(modelEntity.getPoint());
                                entity.setEntity(modelEntity.getEntity());

                                // Scale and vertical offset are read again from the canvas when
                                // the dialog is confirmed, rather than reused from when the widget
                                // was made.
                                baseWidget.setScalYs(regionWidget.getCanvasWidget().getScalYs());
                                baseWidget.setCanvasYMovemm(regionWidget.getCanvasWidget().getMoveYMmOffset());
                                regionWidget.getDrawWidget().onEditWidget(baseWidget);
                            }
                        }).createTextAreBuild(entity)
                        .show();
            } else {
                // Single-line edit: same copy-back as above, but through createTextBuild.
                new UIModelDialog.Builder(context)
                        .setTitle("新建字段")
                        .setCustomFieldEntities(getCustomFieldEntitys())
                        .setPositiveButton("确定", new UIModelDialog.Builder.onDialogListener() {
                            @Override
                            public void onDialogCallBack(Object bundle) {
                                ModelEntity modelEntity = (ModelEntity) bundle;
                                entity.setPoint(modelEntity.getPoint());
                                entity.setEntity(modelEntity.getEntity());

                                baseWidget.setScalYs(regionWidget.getCanvasWidget().getScalYs());
                                baseWidget.setCanvasYMovemm(regionWidget.getCanvasWidget().getMoveYMmOffset());
                                regionWidget.getDrawWidget().onEditWidget(baseWidget);
                            }
                        }).createTextBuild(entity)
                        .show();
            }
        }
    }

    /**
     * Ends editing of the current element. Only completed widgets are checked on resize and
     * written on save.
     */
    public void onCompleteModel() {
        regionWidget.getDrawWidget().onCompletedWidget();
    }

    /**
     * Wraps the template under the "entity" key for setResult; the caller reads it back by that
     * key.
     */
    public Intent createBackData(TemplateEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("entity", entity);
        return intent;
    }

    /**
     * Custom fields are fetched from PrinterManager on each call, not cached here.
     */
    public ArrayList<CustomFieldEntity> getCustomFieldEntitys() {
        return PrinterManager.getInstance().getCustomFieldEntities();
    }

    /**
     * Empty hook. Several element paths call it before adding a widget, but it changes nothing.
     */
    public void onProcessOutSurface(BaseWidget widget) {
    }

    /**
     * The drawable height is the smaller of the canvas height and the draw widget's height; for
     * example, 600 and 450 give 450.
     */
    public int getDrawHeigth() {
        return regionWidget.getCavasHeigth() > regionWidget.getDrawWidget().getDrawHeigth() ? regionWidget.getDrawWidget().getDrawHeigth() : regionWidget.getCavasHeigth();
    }

    /**
     * The drawable width is the canvas width with no clamp, unlike the height.
     */
    public int getDrawWidth() {
        return regionWidget.getCavasWidth();
    }

    /**
     * Returns true when a new element would extend past the canvas. Lines and code-sized elements
     * are compared in millimetres. Text is measured in pixels, so its point and the canvas size
     * are converted with intoMmTransferPx first. Any other model type returns false.
     */
    public boolean isOutOfBound(ModelEntity entity, int cavasWdith, int canvasHeigth) {
        if (entity.getModelType() == ModelType.HORI_LINE.val()) {
            // 判断横线
            if (entity.getPoints()[1].x > cavasWdith || entity.getPoints()[1].y > canvasHeigth) {
                return true;
            }
        } else if (entity.getModelType() == ModelType.VER_LINE.val()) {
            // 判断竖线
            if (entity.getPoints()[1].y > canvasHeigth || entity.getPoints()[1].x > cavasWdith) {
                return true;
            }
        } else if (entity.getModelType() == ModelType.TEXT.val()) {
            // 一行文本
            if (entity.getEntity().getTextType() < 2) {

                // Single-line text: the bottom-right corner is the point converted to pixels plus
                // the measured text bound.
                Rect bound = TextUtil.onGetTextBound(context, entity.getEntity());
                int xHeight = ModelParamUtil.intoMmTransferPx(context, entity.getPoint().y) + bound.height();
                int xWidth = ModelParamUtil.intoMmTransferPx(context, entity.getPoint().x) + bound.width();

                if (xHeight > ModelParamUtil.intoMmTransferPx(context, canvasHeigth) || xWidth > ModelParamUtil.intoMmTransferPx(context, cavasWdith)) {
                    return true;
                }
            } else {
                // Multi-line text wraps within the room to the right of the point: the canvas
                // pixel width minus (x in pixels minus the deviation offset).
                int maxWidth = regionWidget.getCanvasWidget().getWidthPx() - (ModelParamUtil.intoMmTransferPx(context, entity.getPoint().x) - ModelParamUtil.getDeviation());

                StaticLayout layout = TextUtil.onGetTextStaticLayout(context, entity.getEntity(), maxWidth);
                // 测量文本尺寸
                Rect bound = TextUtil.onGetTextBound(context, entity.getEntity());

                // Uses the narrower of the unwrapped bound and the layout width. For example, a
                // 500 px bound with a 300 px layout gives 300 px, so wrapped text is judged by its
                // wrap width.
                int textWidth = bound.width() < layout.getWidth() ? bound.width() : layout.getWidth();

                // The height is the wrapped layout height plus the point's y in pixels, so adding
                // lines pushes the bottom edge down.
                int xHeight = layout.getHeight();
                xHeight = ModelParamUtil.intoMmTransferPx(context, entity.getPoint().y) + xHeight;

                int xWidth = textWidth;
                xWidth = ModelParamUtil.intoMmTransferPx(context, entity.getPoint().x) + xWidth;

                if (xHeight > ModelParamUtil.intoMmTransferPx(context, canvasHeigth) || xWidth > ModelParamUtil.intoMmTransferPx(context, cavasWdith)) {
                    return true;
                }
            }


        } else if (entity.getModelType() == ModelType.OD.val()
                || entity.getModelType() == ModelType.QR.val()
                || entity.getModelType() == ModelType.IMAGE.val()
                || entity.getModelType() == ModelType.SIGNATURE.val()) {

            // Example: a point at (60, 10) with a 25 × 20 code on an 80 × 60 canvas fails, because
            // 60 + 25 = 85 > 80.
            if (entity.getPoint().x + entity.getCodeWidth() > cavasWdith
                    || entity.getPoint().y + entity.getCodeHeigth() > canvasHeigth) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the same rules as isOutOfBound, but to the completed elements when the canvas is
     * resized.
     */
    public boolean isOutOfEditBound(ModelEntity entity, int cavasWdith, int canvasHeigth) {
        if (entity.getModelType() == ModelType.HORI_LINE.val()) {
            // 判断横线
            if (entity.getPoints()[1].x > cavasWdith || entity.getPoints()[1].y > canvasHeigth) {
                return true;
            }
        } else if (entity.getModelType() == ModelType.VER_LINE.val()) {
            // 判断竖线
            if (entity.getPoints()[1].y > canvasHeigth || entity.getPoints()[1].x > cavasWdith) {
                return true;
            }
        } else if (entity.getModelType() == ModelType.TEXT.val()) {
            // 一行文本
            if (entity.getEntity().getTextType() < 2) {

                Rect bound = TextUtil.onGetTextBound(context, entity.getEntity());
                int xHeight = ModelParamUtil.intoMmTransferPx(context, entity.getPoint().y) + bound.height();
                int xWidth = ModelParamUtil.intoMmTransferPx(context, entity.getPoint().x) + bound.width();

                if (xHeight > ModelParamUtil.intoMmTransferPx(context, canvasHeigth) || xWidth > ModelParamUtil.intoMmTransferPx(context, cavasWdith)) {
                    return true;
                }
            } else {

                // The wrap width comes from the canvas widget's current pixel width, not from the
                // new size passed in.
                int maxWidth = regionWidget.getCanvasWidget().getWidthPx() - (ModelParamUtil.intoMmTransferPx(context, entity.getPoint().x) - ModelParamUtil.getDeviation());

                StaticLayout layout = TextUtil.onGetTextStaticLayout(context, entity.getEntity(), maxWidth);
                // 测量文本尺寸
                Rect bound = TextUtil.onGetTextBound(context, entity.getEntity());

                int textWidth = bound.width() < layout.getWidth() ? bound.width() : layout.getWidth();

                int xHeight = layout.getHeight();
                xHeight = ModelParamUtil.intoMmTransferPx(context, entity.getPoint().y) + xHeight;

                int xWidth = textWidth;
                xWidth = ModelParamUtil.intoMmTransferPx(context, entity.getPoint().x) + xWidth;

                if (xHeight > ModelParamUtil.intoMmTransferPx(context, canvasHeigth) || xWidth > ModelParamUtil.intoMmTransferPx(context, cavasWdith)) {
                    return true;
                }
            }
        } else if (entity.getModelType() == ModelType.OD.val()
                || entity.getModelType() == ModelType.QR.val()
                || entity.getModelType() == ModelType.IMAGE.val()
                || entity.getModelType() == ModelType.SIGNATURE.val()) {

            if (entity.getPoint().x + entity.getCodeWidth() > cavasWdith
                    || entity.getPoint().y + entity.getCodeHeigth() > canvasHeigth) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens a picker for any image type; request code 101 is matched in onActivityResult.
     */
    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, 101);
    }

    /**
     * Only request 101 with RESULT_OK and non-null data is handled. Cancelling the picker adds
     * nothing and leaves currentEntity as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:

                if (resultCode == RESULT_OK) {
                    // get pic path
                    if (data != null) {
                        // On KitKat and newer the picker may return document URIs, which need
                        // extra resolution.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                            // handle pics on version
                            handleImageOnKitkat(data);
                        } else {
                            handleImageBeforeKitkat(data);
                        }
                    }

                }

                break;
            default:
                break;
        }
    }

    /**
     * Resolves a picked URI to a file path. Media documents are looked up by row ID, downloads by
     * numeric ID, plain content URIs by a direct query, and file URIs by their path. Any other URI
     * leaves the path null.
     */
    private void handleImageOnKitkat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // handle document Uri
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document ID carries a type prefix and a row ID separated by a colon. For
                // example, "image:42" yields "42" and the selection "_id=42".
                String id = docId.split(":")[1]; // 解析出数组id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads document ID is parsed as a long; a non-numeric ID leaves the path
                // null.
                try {
                    Uri contentUri = ContentUris
                            .withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    imagePath = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // handle common Uri
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // handle file Uri
            imagePath = uri.getPath();
        }
        // A null path is passed on as well; displayImage then does nothing.
        displayImage(imagePath);
    }

    /**
     * On older releases the URI is queried directly for its data column.
     */
    private void handleImageBeforeKitkat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * Returns the DATA column of the first row, or null if the query returns no cursor or no rows.
     * The cursor is closed in finally.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Turns the picked file into an image element using the size and position saved in
     * currentEntity.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            //100KB
            int sizeLimit = 100 * 1024;
            // Files over 102,400 bytes are refused; for example, 150 KB is 153,600 bytes.
            // File.length returns 0 for a missing file, so such a path passes this check.
            if (new File(imagePath).length() > sizeLimit) {
                UiUtils.showMsg(context, "图片大小不能超过100KB");
                return;
            } else {
                // The image is scaled to the element's code size, converted from millimetres to
                // pixels, so it fills the box chosen in the dialog.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

                // change size
                Bitmap resize = BitmapUtil.resizeImage(
                        bitmap,
                        ModelParamUtil.intoMmTransferPx(context, currentEntity.getCodeWidth()),
                        ModelParamUtil.intoMmTransferPx(context, currentEntity.getCodeHeigth()));
                // The source bitmap is released after scaling; only resize is used from here on.
                bitmap.recycle();

                // The Base64 string is what is stored with the entity on save, while the widget
                // draws the scaled bitmap directly.
                currentEntity.setBitmap64(BitmapUtil.imageToBase64(resize));
                currentEntity.setTemplateID(templateEntity.getNumber());

                ModelImageWidget imageWidget = new ModelImageWidget(context, regionWidget.getCanvasWidget().getMoveYMmOffset(), currentEntity, resize);
                imageWidget.setCanvasWidth(getDrawWidth());
                imageWidget.setCanvasHeigth(getDrawHeigth());
                imageWidget.setScalYs(regionWidget.getCanvasWidget().getScalYs());

                regionWidget.getDrawWidget().onAddWidget(imageWidget);
            }
        }
    }

    /**
     * Request code 1 comes from the image path. When permission is granted, the album opens with
     * currentEntity still holding the entity from the dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty results array is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    UiUtils.showMsg(context, "请设置应用相机权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before leaving. On confirm it returns editModel as the result code
     * with no data Intent, whereas successful saves return the template.
     */
    public void onExit() {
        new UIBaseDialog.Builder(context)
                .setMessage("确定要退出编辑界面吗？")
                .setPositiveButton("确定", new UIBaseDialog.Builder.onDialogListener() {
                    @Override
                    public void onDialogCallBack(Object bundle) {
                        setResult(editModel, null);
                        finish();
                    }
                }).createShipBuild()
                .show();
    }

    /**
     * Routes Back through the exit dialog. super is not called, so pressing Back alone never
     * closes the editor.
     */
    @Override
    public void onBackPressed() {
        onExit();
    }
}

/*
 * Shows a full-width popup grid of nine checkable column labels, seeded from a
 * BillTableEntrySetEntity, and on OK turns the checked states into a new BillTableEntrySetEntity
 * for the listener. The constructor inflates the layout and binds its views with ButterKnife. It
 * then dims the host activity and calls init, which builds gridData and hands it to
 * GridMultAdapter. onOK walks the same gridData list, so a check toggled in the grid only reaches
 * the result if it is written into those GridEntity objects. Every way of closing the popup passes
 * through the dismiss listener, which restores the window alpha.
 */
package com.renvanix.warehous.modules.program.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.GridEntity;
import com.renvanix.warehous.modules.component.adapter.GridMultAdapter;
import com.renvanix.warehous.modules.program.entity.BillTableEntrySetEntity;

import java.util.ArrayList;
import java.util.List;

public class BillTableEntryColumn extends PopupWindow {

    Context context;
    /**
     * Starting flags; read only by getDefaults to seed each grid cell.
     */
    BillTableEntrySetEntity defaultSetEntity;
    /**
     * May be null; onOK checks it before calling.
     */
    OnEntrySetListener listener;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gv_grid)
    GridView gv_grid;

    GridMultAdapter adapter;

    /**
     * Shared between the adapter and onOK; its order, fixed in getDefaults, is the order cells
     * appear in.
     */
    List<GridEntity> gridData;

    public interface OnEntrySetListener {
        void result(BillTableEntrySetEntity entity);
    }

    public BillTableEntryColumn(Context context, BillTableEntrySetEntity setEntity, OnEntrySetListener listener) {
        this.context = context;
        this.listener = listener;
        this.defaultSetEntity = setEntity;

        final View view = View.inflate(context, R.layout.view_common_mult_grid, null);
        // Binding must come before init, which uses tv_title and gv_grid; without it both stay
        // null.
        ButterKnife.bind(this, view);
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);

        //设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);

        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));


        // The context must be an Activity, since darkenBackground casts it; the dimming is applied
        // while the popup is still being built.
        darkenBackground(0.5f);

        // Runs on OK, cancel and outside dismissal alike, so the activity always returns to full
        // opacity.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }

        });
        init();

    }

    private void init() {
        tv_title.setText("明细列设置");

        gridData = getDefaults();

        adapter = new GridMultAdapter(context, gridData);
        gv_grid.setAdapter(adapter);
    }


    @OnClick({R.id.tv_ok})
    public void onOK() {
        BillTableEntrySetEntity setEntity = new BillTableEntrySetEntity();
        // Matching is by display label, so each label here must equal the one used in getDefaults.
        // A label with no branch is not set and keeps whatever the new entity starts with.
        for (GridEntity gridEntity : gridData) {
            if ("包装".equals(gridEntity.getName())) {
                setEntity.setShowPack(gridEntity.isCheck());
            } else if ("体积".equals(gridEntity.getName())) {
                setEntity.setShowVolume(gridEntity.isCheck());
            } else if ("重量".equals(gridEntity.getName())) {
                setEntity.setShowWeight(gridEntity.isCheck());
            } else if ("声明价值".equals(gridEntity.getName())) {
                setEntity.setShowFDValue(gridEntity.isCheck());
            } else if ("保险费".equals(gridEntity.getName())) {
                setEntity.setShowFiSafe(gridEntity.isCheck());
            } else if ("送货费".equals(gridEntity.getName())) {
                setEntity.setShowGLFDelivery(gridEntity.isCheck());
            } else if ("接货费".equals(gridEntity.getName())) {
                setEntity.setShowGLFReceipt(gridEntity.isCheck());
            } else if ("接货成本".equals(gridEntity.getName())) {
                setEntity.setShowLRecGoodsMoney(gridEntity.isCheck());
            } else if ("型号".equals(gridEntity.getName())) {
                setEntity.setShowModel(gridEntity.isCheck());
            }
        }
        // The result is a fresh entity; defaultSetEntity itself is never modified.
        if (null != listener) {
            listener.result(setEntity);
        }
        // Dismissing also fires the dismiss listener, undoing the dimming.
        dismiss();
    }

    @OnClick({R.id.tv_cancle})
    public void onCancel() {
        dismiss();
    }

    /**
     * 型号 is third here but last in onOK's chain; that is harmless because onOK matches by label,
     * not position.
     */
    private List<GridEntity> getDefaults() {
        List<GridEntity> list = new ArrayList<GridEntity>();
        list.add(createGridEntity("包装", defaultSetEntity.isShowPack()));
        list.add(createGridEntity("体积", defaultSetEntity.isShowVolume()));
        list.add(createGridEntity("型号", defaultSetEntity.isShowModel()));
        list.add(createGridEntity("重量", defaultSetEntity.isShowWeight()));
        list.add(createGridEntity("声明价值", defaultSetEntity.isShowFDValue()));
        list.add(createGridEntity("保险费", defaultSetEntity.isShowFiSafe()));
        list.add(createGridEntity("送货费", defaultSetEntity.isShowGLFDelivery()));
        list.add(createGridEntity("接货费", defaultSetEntity.isShowGLFReceipt()));
        list.add(createGridEntity("接货成本", defaultSetEntity.isShowLRecGoodsMoney()));
        return list;
    }

    GridEntity createGridEntity(String name, boolean check) {
        GridEntity entity = new GridEntity();
        entity.setName(name);
        entity.setCheck(check);
        return entity;
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    private void darkenBackground(Float bgAlpha) {
        // An alpha of 0.5 makes the whole activity window half transparent and 1f restores it;
        // FLAG_DIM_BEHIND is added on each call and never cleared here.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

}

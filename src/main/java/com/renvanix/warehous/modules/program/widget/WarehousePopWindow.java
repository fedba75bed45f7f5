/*
 * Shows a full-width popup grid of the current user's RForeign entries, labelled by frame name.
 * Tapping a cell hands the matching RForeign to the listener and dismisses the popup. The
 * constructor inflates and binds the layout, sizes the window and dims the host activity to half
 * alpha. It then calls init, which loads the entries, marks the default one and installs the click
 * handler. Any dismissal restores full alpha through the dismiss listener.
 */
package com.renvanix.warehous.modules.program.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.GridEntity;
import com.renvanix.warehous.modules.component.adapter.GridAdapter;
import com.renvanix.warehous.modules.program.entity.WareHouseUserEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;

import java.util.ArrayList;
import java.util.List;

public class WarehousePopWindow extends PopupWindow {
    Context context;
    GridView gv_grid;
    TextView tv_title;

    List<WareHouseUserEntity.RForeign> sourceData;

    List<GridEntity> listData;
    GridAdapter adapter;

    String defaultValue;
    DataResultListener listener;

    public interface DataResultListener{
        void result(WareHouseUserEntity.RForeign bean);
    }


    public WarehousePopWindow(Context context, String defaultValue,DataResultListener listener) {
        this.context = context;
        this.listener=listener;
        this.defaultValue = defaultValue;
        View view;
        view = View.inflate(context, R.layout.view_common_menu, null);
        // Binding must come before init, because init uses tv_title and gv_grid, which the binding
        // fills.
        ButterKnife.bind(this,view);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The dimming happens at construction, not when the popup is shown, and it lasts until
        // dismissal.
        darkenBackground(0.5f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        init();
    }

    private void init() {
        tv_title.setText("仓储中心");
        // listData is built from sourceData in the same order, so a grid position is also an index
        // into sourceData.
        sourceData = UserHelpers.getInstance().getUser().getWareHouseUserEntity().getRForeign();
        listData = getListData();
        gv_grid.setNumColumns(3);
        adapter = new GridAdapter(context, listData);
        gv_grid.setAdapter(adapter);
        adapter.setListener(new GridAdapter.OnGridListener() {
            @Override
            public void onClick(int position) {
                // The position maps straight back to sourceData. For example, tapping the third
                // cell reports sourceData.get(2) before dismissing.
                listener.result(sourceData.get(position));
                dismiss();
            }

            @Override
            public void onLongClick(int position) {

            }
        });
    }


    public void onCancle() {
        dismiss();
    }

    /**
     * Checks every entry whose frame name equals defaultValue. When defaultValue is null or empty,
     * the first entry is checked instead. Example: names A, B, B with default "B" check both B
     * cells; the same names with default "" check A. A default that matches no name leaves every
     * cell unchecked.
     */
    private List<GridEntity> getListData() {
        List<GridEntity> listData = new ArrayList<>();
        for (WareHouseUserEntity.RForeign rForeign : sourceData) {
            GridEntity gridEntity = new GridEntity();
            gridEntity.setName(rForeign.getFrameName());
            if (!TextUtils.isEmpty(defaultValue)&&defaultValue.equals(rForeign.getFrameName())){
                gridEntity.setCheck(true);
            }
            listData.add(gridEntity);
        }
        if(listData.size()>0&&TextUtils.isEmpty(defaultValue)){
            listData.get(0).setCheck(true);
        }
        return listData;
    }

    private void darkenBackground(Float bgcolor) {
        // The context must be an Activity; otherwise this cast throws ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // An alpha of 0.5 dims the activity window, and 1 restores it.
        lp.alpha = bgcolor;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }
}

/*
 * Shows a popup in which the user toggles and reorders the columns of a table. init loads the
 * saved column list for the configured table class, falling back to the configure's column data,
 * and copies each entry. The entry whose key matches the panel-left field is held out of the grid.
 * Taps flip an entry's check status, and drag callbacks from the DragGridView are forwarded to the
 * adapter. OK saves the list with the held-out column back at index 0, hands it to the listener
 * and dismisses. showAsDropDown with a height first adds a translucent mask window, and every
 * dismissal removes it.
 */
package com.selnorel.smart.excel.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnorel.smart.excel.R;
import com.selnorel.smart.excel.adapter.ExcelFilterFieldAdapter;
import com.selnorel.smart.excel.entity.ColumnEntity;
import com.selnorel.smart.excel.listener.DragItemListener;
import com.selnorel.smart.excel.listener.ExcelFilterListener;
import com.selnorel.smart.excel.local.ExcelConfigure;
import com.selnorel.smart.excel.local.ExcelStore;
import com.selnorel.smart.excel.local.constants.StoreConstants;

import java.util.ArrayList;
import java.util.List;

public class ExcelFilter extends PopupWindow{

    Context context;
    View maskView;
    DragGridView v_content;
    TextView tv_ok;
    TextView tv_cancle;
    List<ColumnEntity> listData = new ArrayList<>();
    ExcelFilterListener listener;
    ExcelFilterFieldAdapter adapter;
    WindowManager windowManager;
    ExcelConfigure configure;
    ExcelStore store;
    ColumnEntity leftColumn;


    public ExcelFilter(Context context, ExcelConfigure configure, ExcelFilterListener listener) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.context = context;
        this.configure = configure;
        this.listener = listener;
        View view  = View.inflate(context, R.layout.sdk_excel_filter, null);
        v_content = view.findViewById(R.id.v_content);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOutsideTouchable(true);
        init();
    }

    void init(){
        store = new ExcelStore(context, StoreConstants.KEY_EXCEL);
        // The store key is the table class's full name, the same key used when saving, so each
        // table class keeps its own column list.
        List<ColumnEntity> listDataLocal = (List<ColumnEntity>) store.getList(configure.getTableClass().getName(), ColumnEntity.class);
        if(listDataLocal == null){
            listDataLocal = configure.getColumnData();
        }
        // Entries are copied, so toggles and reorders in the panel change only these copies.
        for(ColumnEntity original : listDataLocal){
            ColumnEntity entity = new ColumnEntity();
            entity.setKey(original.key);
            entity.setColumn(original.column);
            entity.setCellWidth(original.cellWidth);
            entity.setCellHeight(original.cellHeight);
            entity.setCheckStatus(original.checkStatus);
            // The left column cannot be toggled or moved here; if several entries match the
            // panel-left field, the last one is kept.
            if(!entity.getKey().equals(configure.getPanelLeftField())){
                listData.add(entity);
            }else{
                leftColumn = entity;
            }
        }
        adapter = new ExcelFilterFieldAdapter(context, listData);
        v_content.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        v_content.setListener(new DragItemListener() {
            @Override
            public void showItem() {
                adapter.showItem();
            }

            @Override
            public void hideItem(int position) {
                adapter.hideItem(position);
            }

            @Override
            public void removeItem(int position) {
                adapter.removeView(position);
            }

            @Override
            public void refreshItem(int preDrag, int currentDrag) {
                adapter.refreshItem(preDrag, currentDrag);
            }
        });

        v_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting from 1 flips the status between 0 and 1, so a checked entry with 1
                // becomes 0.
                listData.get(position).setCheckStatus(1 - listData.get(position).getCheckStatus());
                adapter.notifyDataSetChanged();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new list is built so that inserting the left column does not add it to
                // listData, which would make it appear in the grid on a later OK.
                List<ColumnEntity> result = new ArrayList<>(listData);
                if(leftColumn != null){
                    result.add(0, leftColumn);
                }
                store.save(configure.getTableClass().getName(), result);
                if(listener != null){
                    listener.setColumn(result);
                }
                dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showAsDropDown(View anchor, int height) {
        // The mask is attached to the anchor's window token before the popup itself is shown.
        addMask(anchor.getWindowToken(), height);
        super.showAsDropDown(anchor);
    }

    void addMask(IBinder token, int height) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width  = ViewGroup.LayoutParams.MATCH_PARENT;
        // The mask fills the full width and the given height from the bottom, so a height of 800
        // darkens the lowest 800 pixels.
        params.height = height;
        params.gravity = Gravity.BOTTOM;
        params.format = PixelFormat.TRANSLUCENT;
        // FIRST_SUB_WINDOW with the anchor's token makes the mask a sub-window of the anchor's
        // window.
        params.type = WindowManager.LayoutParams.FIRST_SUB_WINDOW;
        params.token = token;

        maskView = new View(context);
        maskView.setBackgroundColor(0x7F000000);
        maskView.setFitsSystemWindows(false);
        maskView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back on the mask removes only the mask and consumes the key.
                    removeMask();
                    return true;
                }
                return false;
            }
        });

        windowManager.addView(maskView, params);
    }

    private void removeMask() {
        if (maskView != null) {
            // Removal is synchronous, and nulling maskView makes later calls do nothing, so
            // dismiss after a back press is harmless.
            windowManager.removeViewImmediate(maskView);
            maskView = null;
        }
    }

    @Override
    public void dismiss() {
        // Outside touches, OK and cancel all end in dismiss, so each of them also removes the
        // mask.
        removeMask();
        super.dismiss();
    }
}

/*
 * Popup grid for choosing the main-screen tabs, with exactly five required. init loads the saved
 * tab list from the "s_p_user" store under KEY_MAINTAB; if none is saved, it parses JSON from the
 * mainTabData asset. MainTabSetAdapter flips each entity's check flag in place when its cell is
 * tapped. onOK counts the checked entities and rejects any count other than five. Otherwise it
 * saves the whole list and passes only the checked entries to the listener. The host Activity is
 * dimmed while the popup is open and restored on dismiss.
 */
package com.renvanix.warehous.modules.program.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnorel.smart.sdk.util.UiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.program.entity.MainTabEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MainTabSetWindow extends PopupWindow {

    Context context;
    MainTabSetAdapter adapter;
    DataResultListener listener;
    StoreAuxiliary store;
    /**
     * Shared by the adapter and onOK: taps write checks straight into these objects, which onOK
     * then reads and saves.
     */
    List<MainTabEntity> storeTabEntities;

    @BindView(R.id.gv_view)
    GridView gv_view;


    public interface DataResultListener {
        void result(List<MainTabEntity> warehouseInOutOrderEntities);
    }

    public MainTabSetWindow(Context context, DataResultListener listener) {
        this.context = context;
        this.listener = listener;

        final View view = View.inflate(context, R.layout.view_maintab, null);
        ButterKnife.bind(this, view);
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The context must be an Activity, since darkenBackground casts it.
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
        store = new StoreAuxiliary(context, "s_p_user");

        storeTabEntities = store.getList(StoreConstants.KEY_MAINTAB, MainTabEntity.class);
        // Only a null result falls back to the asset defaults; an empty saved list is kept as it
        // is.
        if (null == storeTabEntities) {
            storeTabEntities = getDaultTabData();
        }

        adapter = new MainTabSetAdapter(context, storeTabEntities);

        gv_view.setAdapter(adapter);


    }

    @OnClick({R.id.tv_ok})
    public void onOK() {

        List<MainTabEntity> selectList = new ArrayList<>();

        for (MainTabEntity entity : storeTabEntities) {
            if (entity.isCheck()) {
                selectList.add(entity);
            }
        }

        // Example: with six tabs checked, the message shows and the popup stays open with nothing
        // saved or reported.
        if (selectList.size() != 5) {
            UiUtils.showMsg(context, "主界面必须保持5个功能模块!");
            return;
        }


        // The full list is saved, so unchecked tabs and their order come back on the next load.
        store.save(StoreConstants.KEY_MAINTAB, storeTabEntities);

        listener.result(selectList);
        dismiss();
    }

    @OnClick({R.id.tv_cancle})
    public void onCancle() {
        dismiss();
    }


    private List<MainTabEntity> getDaultTabData() {
        StringBuilder sb = new StringBuilder();
        // Lines are joined with no separator, which JSON tolerates. An IOException is only
        // printed, and whatever text was read so far is still parsed.
        try {
            InputStream inputStream = context.getResources().getAssets().open("mainTabData");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;

            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The anonymous TypeToken subclass keeps the generic List type at runtime, so Gson builds
        // MainTabEntity elements.
        List<MainTabEntity> list = new Gson().fromJson(sb.toString(), new TypeToken<List<MainTabEntity>>() {
        }.getType());

        return list;
    }

    class MainTabSetAdapter extends ArrayAdapter<MainTabEntity> {

        Context context;

        public MainTabSetAdapter(Context context, List<MainTabEntity> entities) {
            super(context, 0, entities);
            this.context = context;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            final MainTabEntity bean = getItem(position);
            ViewHolder holder;
            // A row is inflated only when no recycled view is offered; its holder travels in the
            // view's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.adapter_entry_goods, null);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both branches set colours because a recycled row still carries the previous item's
            // styling.
            if (bean.isCheck()) {
                holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tv_name.setBackgroundResource(R.drawable.shape_side_item_select_bg);
            } else {
                holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.black_level_one));
                holder.tv_name.setBackgroundResource(R.drawable.shape_side_item_bg);
            }
            holder.tv_name.setText(bean.getTabName());
            // The listener is replaced on every bind, so a recycled row acts on its current bean.
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab named by main_tab_person cannot be toggled and keeps the check state
                    // it was loaded with.
                    if(bean.getTabName().equals(context.getString(R.string.main_tab_person))){
                        UiUtils.showMsg(context,"此模块不能取消");
                        return;
                    }
                    bean.setCheck(!bean.isCheck());
                    // Redraws to update the colours; the five-tab rule is enforced only in onOK.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            private TextView tv_name;
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void darkenBackground(Float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

}

/*
 * Lets the user pick which main-screen tabs to show and which of them opens by default, then saves
 * both choices and announces them. setUpData fills two grids. The multi-select grid comes from the
 * stored tab list, or from the bundled defaults when nothing is stored. The single-select grid
 * always comes from the defaults, with only the stored default name checked. Both adapters flip
 * check flags on the entities they were given, so save reads the choices straight from
 * storeTabEntities and defaultSetTabEntities.
 */
package com.renvanix.warehous.modules.program.modules.person.component.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.selnorel.smart.sdk.util.UiUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.EventBusEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.program.entity.MainTabEntity;
import com.renvanix.warehous.modules.program.entity.TabResultEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.local.constants.EventBusAction;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @功能描述 主界面展示数据设置
 */

public class MainTabSetActivity extends BaseActivity {
    GridView gv_mode;//方式
    GridView gv_default;//设置默认
    List<MainTabEntity> defaultSetTabEntities;//默认设置的数据
    MainTabSetAdapter modeAdapter;
    MainTabSetAdapter defaultAdapter;
    StoreAuxiliary store;
    List<MainTabEntity> storeTabEntities;//本地保存的

    @Override
    public int getLayout() {
        return R.layout.activity_main_tab_set;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpModel() {

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        store = new StoreAuxiliary(context, "s_p_user");
        // The stored list holds every tab with its check flag, not only the checked ones, because
        // save writes the full list.
        storeTabEntities = store.getList(StoreConstants.KEY_MAINTAB, MainTabEntity.class);
        if (storeTabEntities == null) {
            storeTabEntities = getDefaultTabData();
        }
        modeAdapter = new MainTabSetAdapter(context, storeTabEntities, false);
        gv_mode.setAdapter(modeAdapter);
        // When no default is stored, the business tab's name is used.
        String defaultTabName = store.getString(StoreConstants.KEY_MAINTAB_DEFAULT, getString(R.string.main_tab_business));
        // A separate copy is read from the asset, so checking an item in the default grid never
        // changes the entities in the mode grid.
        defaultSetTabEntities = getDefaultTabData();
        for (MainTabEntity mainTabEntity : defaultSetTabEntities) {
            // Only an item whose name equals the stored default is checked; if none matches,
            // nothing starts checked.
            if (mainTabEntity.getTabName().equals(defaultTabName)) {
                mainTabEntity.setCheck(true);
            } else {
                mainTabEntity.setCheck(false);
            }
        }
        defaultAdapter = new MainTabSetAdapter(context, defaultSetTabEntities, true);
        gv_default.setAdapter(defaultAdapter);
    }

    void save() {
        List<MainTabEntity> saveListEntity = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (MainTabEntity entity : storeTabEntities) {
            if (entity.isCheck()) {
                saveListEntity.add(entity);
                names.add(entity.getTabName());
            }
        }
        // For example, with six tabs checked the size is 6, a message is shown and nothing is
        // saved; only exactly five passes.
        if (saveListEntity.size() != 5) {
            UiUtils.showMsg(context, "\u4e3b\u754c\u9762\u5fc5\u987b\u4fdd\u63015\u4e2a\u529f\u80fd\u6a21\u5757!");
            return;
        }
        String saveDefaultTabName = null;
        // If several items were checked, the last one wins. If none is checked, the name stays
        // null and the contains check below fails.
        for (MainTabEntity entity : defaultSetTabEntities) {
            if (entity.isCheck()) {
                saveDefaultTabName = entity.getTabName();
            }
        }
        // The default must be one of the five chosen tabs; otherwise a message is shown and
        // nothing is saved.
        if (!names.contains(saveDefaultTabName)) {
            UiUtils.showMsg(context, "\u4e3b\u754c\u9762\u9009\u62e9\u529f\u80fd\u6a21\u5757\u6ca1\u6709\u5305\u542b\u9ed8\u8ba4\u9009\u62e9\u7684\u6a21\u5757!");
            return;
        }
        // The full list, including unchecked tabs, is stored so the grid can be redrawn in the
        // same state next time, while the event carries only the five checked ones.
        store.save(StoreConstants.KEY_MAINTAB, storeTabEntities);
        store.saveString(StoreConstants.KEY_MAINTAB_DEFAULT, saveDefaultTabName);
        TabResultEntity tabResultEntity = new TabResultEntity();
        tabResultEntity.setListEntity(saveListEntity);
        tabResultEntity.setTabName(saveDefaultTabName);

        EventBusEntity eventBusEntity = new EventBusEntity();
        eventBusEntity.setData(tabResultEntity);
        eventBusEntity.setEntityType(EventBusAction.ACTION_MAIN_TAB_SET);

        // Subscribers on the default EventBus receive the chosen tabs and the default name, and
        // the screen closes right after.
        EventBus.getDefault().post(eventBusEntity);
        finish();
    }

    /**
     * Backs both grids: with isSingle false each tab toggles freely, and with isSingle true
     * checkPosition gives a radio-style single choice.
     */
    class MainTabSetAdapter extends ArrayAdapter<MainTabEntity> {
        Context context;
        boolean isSingle;

        public MainTabSetAdapter(Context context, List<MainTabEntity> data, boolean isSingle) {
            // The resource id is 0 because getView inflates its own row layout.
            super(context, 0, data);
            this.context = context;
            this.isSingle = isSingle;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;
            final MainTabEntity bean = getItem(position);
            // Rows are inflated once and their ViewHolder is reused through the tag. Colours and
            // the click listener are reset on every bind because a recycled row may now show a
            // different tab.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.adapter_entry_goods, null);
                holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
                view.setTag(holder);
            } else {
                //缓存对象
                holder = (ViewHolder) view.getTag();
            }
            if (bean.isCheck()) {
                holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tv_name.setBackgroundResource(R.drawable.shape_side_item_select_bg);
            } else {
                holder.tv_name.setTextColor(ContextCompat.getColor(context, R.color.black_level_one));
                holder.tv_name.setBackgroundResource(R.drawable.shape_side_item_bg);
            }
            holder.tv_name.setText(bean.getTabName());
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isSingle) {//普通单击
                        // In the multi-select grid, clicks on the person tab are refused with a
                        // message and its flag is left unchanged.
                        if (bean.getTabName().equals(context.getString(R.string.main_tab_person))) {
                            UiUtils.showMsg(context, "\u6b64\u6a21\u5757\u4e0d\u80fd\u53d6\u6d88");
                            return;
                        } else {
                            bean.setCheck(!bean.isCheck());
                        }
                    } else {
                        checkPosition(position);
                    }
                    // All rows are redrawn so their colours follow the new flags.
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Checks only the item at input and clears the rest; for example, input 2 in a list of
         * four leaves items 0, 1 and 3 unchecked.
         */
        void checkPosition(int input) {
            for (int i = 0; i < getCount(); i++) {
                MainTabEntity entity = getItem(i);
                if (input == i) {
                    entity.setCheck(true);
                } else {
                    entity.setCheck(false);
                }
            }
        }

        class ViewHolder {
            private TextView tv_name;
        }
    }

    //获取本地默认
    private List<MainTabEntity> getDefaultTabData() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Reads the JSON tab list from the asset "mainTabData", joining lines with no
            // separator. A read failure is only printed, and parsing goes on with whatever text
            // was read.
            InputStream stream = context.getResources().getAssets().open("mainTabData");
            InputStreamReader reader = new InputStreamReader(stream);
            BufferedReader bufferedReader = new BufferedReader(reader);
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            reader.close();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        List<MainTabEntity> saveListEntity = gson.fromJson(stringBuilder.toString(), new TypeToken<List<MainTabEntity>>() {
        }.getType());
        List<MainTabEntity> tempEntities = new ArrayList<>();
        // The warehouse tab is kept only when the user's WHCenter equals 1, and every other tab is
        // kept as it is.
        for (MainTabEntity entity : saveListEntity) {
            if (getString(R.string.main_tab_warehouse).equals(entity.getTabName())) {
                if (UserHelpers.getInstance().getUser().getWHCenter() == 1) {
                    tempEntities.add(entity);
                }
            } else {
                tempEntities.add(entity);
            }
        }
        return tempEntities;
    }
}

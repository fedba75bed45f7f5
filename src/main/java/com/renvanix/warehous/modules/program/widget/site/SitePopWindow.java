/*
 * Shows a popup of site names read from the local GreenDao site table, narrowed by a stored
 * permission list and by a search box, and hands the tapped name to a listener. The constructor
 * stores the context and listener, then runs init, which sets up the views, builds the full list
 * once with initData and shows it unfiltered with loadData(""). Each edit in the search box calls
 * loadData again, which rebuilds the shown list from the full list. A tap goes through clickItem,
 * which reads the name at that position in the adapter's data, reports it and closes the popup.
 */
package com.renvanix.warehous.modules.program.widget.site;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.component.adapter.ParamterAdapter;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.widget.BasePopuWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 网点选择弹窗
 */
public class SitePopWindow extends BasePopuWindow {
    TextView tv_ok;
    RecyclerView rv_list;
    SwipeRefreshLayout srl_refresh;
    EditText et_search;
    DataResultListener listener;
    ParamterAdapter adapter;
    StoreAuxiliary storeAuxiliary;
    /**
     * sourceData holds every permitted name and is filled once by initData; listData is the
     * filtered subset, and the same list instance is handed to the adapter on every loadData call.
     */
    List<String> sourceData = new ArrayList<>();
    List<String> listData = new ArrayList<>();
    Context context;

    public SitePopWindow(Context mContext, DataResultListener listener) {
        super(mContext, "网点选择");
        this.context = mContext;
        this.listener = listener;
        // init needs context for StoreAuxiliary and dereferences the view fields, so it runs only
        // after those are assigned.
        init();
    }

    private void init() {
        // Opens the store that initData reads the permission list from, so it must be created
        // before initData runs.
        this.storeAuxiliary = new StoreAuxiliary(context, "s_p_user");
        srl_refresh.setColorSchemeResources(R.color.blue,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });
        rv_list.setBackgroundResource(R.color.transparence);
        // Lays the names out in three vertical columns.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        adapter = new ParamterAdapter(0);
        rv_list.setAdapter(adapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters again from the full sourceData, so deleting characters brings
                // back names dropped by an earlier, longer keyword.
                String keyword = s.toString();
                loadData(keyword);
            }
        });
        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object entity) {
                // The adapter passes the tapped position as an Object, which is unboxed here to an
                // int index.
                int pos = (int) entity;
                clickItem(pos);
            }
        });
        // The OK button is hidden because a single tap already picks a site and closes the popup.
        tv_ok.setVisibility(View.GONE);
        // initData must fill sourceData before loadData("") copies it, otherwise the first view is
        // empty.
        initData();
        loadData("");
    }

    void initData() {
        List<SiteEntity> entities = GreenDaoManager.getInstance().getSession().getSiteEntityDao().queryBuilder().list();
        // The stored permission value is parsed as a JSON array of site names and is matched
        // against each entity's spName.
        List<String> spNameList = GsonUtil.parseJsonArrayWithGson(storeAuxiliary.get(StoreConstants.KEY_SITE_END_PERMISSION, Object.class), String.class);
        // A null list or an empty list both let every site through; for example, sites [A, B, C]
        // with permissions [B] give [B], and with [] give [A, B, C].
        if (spNameList == null) {
            for (SiteEntity entity : entities) {
                sourceData.add(entity.getSpName());
            }
        } else {
            for (SiteEntity entity : entities) {
                if (spNameList.size() == 0 || spNameList.contains(entity.getSpName())) {
                    sourceData.add(entity.getSpName());
                }
            }
        }
    }

    /**
     * Matching is a plain substring test, so it is case-sensitive; for example, names ["东区", "西区"]
     * with keyword "东" give ["东区"]. A null or empty keyword shows everything.
     */
    void loadData(String keyword) {
        listData.clear();
        if (TextUtils.isEmpty(keyword)) {
            listData.addAll(sourceData);
        } else {
            for (String data : sourceData) {
                if (data.contains(keyword)) {
                    listData.add(data);
                }
            }
        }
        adapter.setData(listData);
    }

    //单选
    public void clickItem(int pos) {
        // pos indexes the current filtered list, so it refers to the name the user actually saw.
        String data = adapter.getData().get(pos);
        if (listener != null) {
            listener.result(data);
        }
        // The popup closes even when no listener is set.
        dismiss();
    }

    /**
     * Wired to tv_ok's click by the view binding, although init hides that button.
     */
    public void onOK() {
        dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.view_paramter;
    }

    /**
     * result receives the chosen site name, which is a String, typed as Object.
     */
    public interface DataResultListener {
        public void result(Object result);
    }
}

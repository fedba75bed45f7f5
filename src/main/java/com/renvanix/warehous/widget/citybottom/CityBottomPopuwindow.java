/*
 * Shows a bottom popup with three linked lists of provinces, cities and counties built from every
 * CityEntity row stored in the GreenDao database. Rows form a tree through getLine: "0" marks a
 * top-level entry, and any other value is the id of the parent entry. Tapping an entry fills the
 * next list with its children. Tapping an entry without children, or a county, sends its name to
 * the presenter's match call. showResult and showPiPeiBanCiResult hand presenter results to the
 * listeners given to the constructor and close the popup.
 */
package com.renvanix.warehous.widget.citybottom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CityBottomEntity;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.component.adapter.CityBottomAdapter;
import com.renvanix.warehous.modules.program.entity.CityEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.application.bill.data.ParamterContract;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.BasePopupWindowWithMask;

import java.util.ArrayList;
import java.util.List;

public class CityBottomPopuwindow extends BasePopupWindowWithMask<CityBottomPresenter> implements ParamterContract.View {

    @BindView(R.id.rv_province_list)
    RecyclerView rvProvinceList;
    @BindView(R.id.rv_city_list)
    RecyclerView rvCityList;
    @BindView(R.id.rv_county_list)
    RecyclerView rvCountyList;
    @BindView(R.id.tv_cancle_ok)
    TextView tvCancleOk;
    /**
     * Backing lists for the three adapters. The same list objects are cleared, refilled and passed
     * to setNewData on each tap.
     */
    List<CityBottomEntity> provinceEntities = new ArrayList<>();
    List<CityBottomEntity> cityEntities = new ArrayList<>();
    List<CityBottomEntity> countEntities = new ArrayList<>();

    CityBottomAdapter provinceAdapter;
    CityBottomAdapter cityAdapter;
    CityBottomAdapter countAdapter;
    /**
     * Either listener may be null; the result is then dropped, but the popup still closes.
     */
    DataResultListener mDataResultListener;
    GradeResultListener mGradeResultListener;

    /**
     * The RecyclerView fields are used right after super(context), so they must already be bound
     * by then. All three adapters are created before setData and setClickListener use them.
     */
    public CityBottomPopuwindow(Context context, DataResultListener dataResultListener, GradeResultListener gradeResultListener) {
        super(context);
        this.mDataResultListener = dataResultListener;
        this.mGradeResultListener = gradeResultListener;
        LinearLayoutManager provinceLayoutManager = new LinearLayoutManager(context);
        rvProvinceList.setLayoutManager(provinceLayoutManager);
        provinceAdapter = new CityBottomAdapter();
        rvProvinceList.setAdapter(provinceAdapter);

        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(context);
        rvCityList.setLayoutManager(cityLayoutManager);
        cityAdapter = new CityBottomAdapter();
        rvCityList.setAdapter(cityAdapter);

        LinearLayoutManager countLayoutManager = new LinearLayoutManager(context);
        rvCountyList.setLayoutManager(countLayoutManager);
        countAdapter = new CityBottomAdapter();
        rvCountyList.setAdapter(countAdapter);

        // The table is read once, and the click handlers filter this same list in memory on every
        // tap.
        List<CityEntity> result = getData();
        setData(result);
        setClickListener(result);

        // init runs last and injects the presenter that match depends on.
        init();

    }


    @Override
    protected int getLayout() {
        return R.layout.view_city_bottom;
    }

    @Override
    protected int initWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int initHeight() {
        // This is 70% of the screen height; for 2000 px that gives (int) 1400.0 = 1400.
        return (int) (UIUtils.getScreenHeight(context) * 0.7);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The mask is added with the parent's window token before the popup itself is shown.
        addMask(parent.getWindowToken(), -1);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void init() {
        widgetComponent.inject(this);
        // If injection leaves presenter null, the view is not attached and the cancel button gets
        // no listener.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);

        tvCancleOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CityBottomPopuwindow.this.isShowing()) {
                    CityBottomPopuwindow.this.dismiss();
                }
            }
        });

    }

    /**
     * Returns every CityEntity row with no filter or ordering.
     */
    public List<CityEntity> getData() {
        return GreenDaoManager.getInstance().getSession().getCityEntityDao().queryBuilder().list();
    }

    /**
     * Prefills the lists so the first province's cities and the first city's counties are visible
     * before any tap.
     */
    public void setData(List<CityEntity> result) {
        provinceEntities.clear();
        for (int i = 0; i < result.size(); i++) {
            // A row whose line is "0" is a province. A row whose line is "11" belongs to the entry
            // whose city id is "11".
            if (result.get(i).getLine().equals("0")) {
                CityBottomEntity entity = new CityBottomEntity(result.get(i).getCityId(), result.get(i).getCityName(), false);
                provinceEntities.add(entity);
            }
            provinceAdapter.setNewData(provinceEntities);
        }
        // Cities are taken only from the first province. With no provinces, the city and county
        // lists are left as they are.
        if (!provinceEntities.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getLine().equals(provinceEntities.get(0).getId())) {
                    CityBottomEntity entity = new CityBottomEntity(result.get(i).getCityId(), result.get(i).getCityName(), false);
                    cityEntities.add(entity);
                }
            }
            cityAdapter.setNewData(cityEntities);
        }
        if (!cityEntities.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getLine().equals(cityEntities.get(0).getId())) {
                    CityBottomEntity entity = new CityBottomEntity(result.get(i).getCityId(), result.get(i).getCityName(), false);
                    countEntities.add(entity);
                }
            }
            countAdapter.setNewData(countEntities);
        }

    }

    /**
     * Each handler captures result, so every tap filters the snapshot loaded in the constructor.
     */
    public void setClickListener(final List<CityEntity> result) {

        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared, the tapped entry is flagged, and the
                // list is redrawn.
                for (int i = 0; i < provinceAdapter.getData().size(); i++) {
                    provinceAdapter.getData().get(i).setSelect(false);
                }
                provinceAdapter.getData().get(position).setSelect(true);
                provinceAdapter.notifyDataSetChanged();
                cityEntities.clear();
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getLine().equals(provinceAdapter.getData().get(position).getId())) {
                        CityBottomEntity entity = new CityBottomEntity(result.get(i).getCityId(), result.get(i).getCityName(), false);
                        cityEntities.add(entity);
                    }
                }
                // A province with no cities is itself the final choice, so its title is sent to
                // match after the city list is redrawn.
                if (cityEntities.isEmpty()) {
                    cityAdapter.notifyDataSetChanged();
                    if (provinceAdapter.getData().get(position).isSelect()) {
                        String code = provinceAdapter.getData().get(position).getTitle();
                        match(code);
                    }
                } else {
                    cityAdapter.setNewData(cityEntities);
                }
                // Choosing a new province invalidates any shown counties; setNewData(null) empties
                // that list.
                if (countAdapter != null) {
                    countAdapter.setNewData(null);
                }
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < cityAdapter.getData().size(); i++) {
                    cityAdapter.getData().get(i).setSelect(false);
                }
                cityAdapter.getData().get(position).setSelect(true);
                cityAdapter.notifyDataSetChanged();
                countEntities.clear();
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).getLine().equals(cityAdapter.getData().get(position).getId())) {
                        CityBottomEntity entity = new CityBottomEntity(result.get(i).getCityId(), result.get(i).getCityName(), false);
                        countEntities.add(entity);
                    }
                }
                // A city with no counties is the final choice, so its title goes to match.
                if (countEntities.isEmpty()) {
                    countAdapter.notifyDataSetChanged();
                    if (cityAdapter.getData().get(position).isSelect()) {
                        String code = cityAdapter.getData().get(position).getTitle();
                        match(code);
                    }
                } else {
                    countAdapter.setNewData(countEntities);
                }
            }
        });
        // Counties have no further level, so any tapped county's title goes to match directly.
        countAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String code = countAdapter.getData().get(position).getTitle();
                match(code);
            }
        });
    }

    /**
     * 按选中的地区名称匹配
     */
    public void match(String code) {
        // branch is 1 when the system's getLineOrBranch() returns 1 and 2 otherwise. The name and
        // the branch are passed on to the presenter.
        int branch = 2;

        if (UserHelpers.getInstance().getSystem().getLineOrBranch() == 1) {
            branch = 1;
        }
        presenter.match(code, branch);
    }

    /**
     * Parameter lists are ignored by this popup.
     */
    @Override
    public void showParamenter(List<String> result) {

    }

    /**
     * The listener is called before the popup closes, and dismiss runs only if the popup is still
     * showing.
     */
    @Override
    public void showResult(Object result) {
        if (mDataResultListener != null) {
            mDataResultListener.result(result);
        }
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void showPiPeiBanCiResult(String result) {
        if (mGradeResultListener != null) {
            mGradeResultListener.result(result);
        }
        if (isShowing()) {
            dismiss();
        }
    }


    /**
     * Receives the object passed to showResult.
     */
    public interface DataResultListener {
        public void result(Object bean);
    }

    /**
     * Receives the string passed to showPiPeiBanCiResult.
     */
    public interface GradeResultListener {
        public void result(String grade);   //班次
    }

}

/*
 * Runs a three-list cascade in one popup: a province tap fills the city list, a city tap fills the
 * county list, and a county tap reports all three names. The only state kept between taps is
 * provinceIndex and cityIndex. The later lists use them to find the chosen province and city in
 * the data loaded once in the constructor.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renvanix.warehous.entity.LocationCityEntity;
import com.renvanix.warehous.local.AddressAuxiliary;
import com.selnorel.smart.printer.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区县三列选择（数据来自 AddressAuxiliary），选定区县后回调 onCompleted 并关闭。
 */
public class CityPopupWindow extends PopupWindow {

    /**
     * Province list positions equal indices into this list because the names are built from it in
     * the same order.
     */
    private final List<LocationCityEntity> provinces;
    private final onCompletedListener listener;
    private final ArrayAdapter<String> cityAdapter;
    private final ArrayAdapter<String> countyAdapter;
    private int provinceIndex;
    private int cityIndex;

    /**
     * Builds the popup and shows it at the bottom of the activity's decor view.
     */
    public static void onCallAddressSelect(Activity activity, onCompletedListener listener) {
        new CityPopupWindow(activity, listener)
                .showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private CityPopupWindow(Activity activity, onCompletedListener listener) {
        super(activity);
        this.listener = listener;
        provinces = new AddressAuxiliary(activity).getAddressData();
        List<String> names = new ArrayList<>();
        for (LocationCityEntity province : provinces) names.add(province.getName());

        LinearLayout root = new LinearLayout(activity);
        ArrayAdapter<String> provinceAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names);
        cityAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        countyAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        addList(root, provinceAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembered for the city and county taps, which look this province up by index.
                provinceIndex = position;
                cityAdapter.clear();
                for (LocationCityEntity.City city : provinces.get(position).getCity()) cityAdapter.add(city.getName());
                // Counties are cleared so none from the previously chosen province stay pickable
                // until a city is chosen.
                countyAdapter.clear();
            }
        });
        addList(root, cityAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityIndex = position;
                countyAdapter.clear();
                // The area names of the tapped city in the remembered province fill the county
                // list.
                countyAdapter.addAll(provinces.get(provinceIndex).getCity().get(position).getArea());
            }
        });
        addList(root, countyAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LocationCityEntity province = provinces.get(provinceIndex);
                // The listener gets the three names and the province index; the county name is
                // read back from the adapter at the tapped position.
                CityPopupWindow.this.listener.onCompleted(province.getName(), province.getCity().get(cityIndex).getName(),
                        countyAdapter.getItem(position), provinceIndex);
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height; the three lists scroll inside it.
        setHeight(DisplayUtil.getScreenHeight(activity) / 2);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private void addList(LinearLayout root, ArrayAdapter<String> adapter, AdapterView.OnItemClickListener itemClick) {
        ListView listView = new ListView(root.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClick);
        // Width 0 with weight 1 gives each of the three lists an equal third of the width.
        root.addView(listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    public interface onCompletedListener {
        void onCompleted(String province, String city, String county, int provinceIndex);
    }
}

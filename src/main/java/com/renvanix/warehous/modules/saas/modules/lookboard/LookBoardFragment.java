/*
 * Shows the board screen: two money totals and a three-column grid of tiles, loaded for a chosen
 * time range and site. The fields startDate, endDate and site hold the current query. Each trigger
 * updates part of that query and calls presenter.loadData with all three values. The triggers are
 * pull to refresh, the date selector, the custom date picker and the site popup. The presenter
 * answers through showData, which fills the totals and swaps the adapter's list. The presenter
 * must be attached before init runs, because init issues the first load.
 */
package com.renvanix.warehous.modules.saas.modules.lookboard;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.CustomBottomEntity;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.entity.LookBoardEntity;
import com.renvanix.warehous.modules.saas.adapter.LookBoardAdapter;
import com.renvanix.warehous.modules.saas.local.SassUserHepler;
import com.renvanix.warehous.modules.saas.widget.bottom.SassBottomPopupWindow;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.renvanix.warehous.widget.DateMultCheck;
import com.renvanix.warehous.widget.DatePicker;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class LookBoardFragment extends BaseFragment<LookBoardPresenter> implements LookBoardContract.View {
    @BindView(R.id.tv_sk)
    TextView tv_sk;
    @BindView(R.id.tv_fk)
    TextView tv_fk;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_addman)
    TextView tv_addman;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.v_list)
    RecyclerView v_list;
    @BindView(R.id.v_date_check)
    DateMultCheck v_date_check;

    /**
     * Starts empty and is handed to the adapter in init; showData later replaces the adapter's
     * contents.
     */
    List<LookBoardEntity> resultList=new ArrayList<>();
    LookBoardAdapter adapter;
    /**
     * The current query, sent on every reload. Each trigger changes only its own part, so picking
     * a site keeps the date range and picking a range keeps the site.
     */
    String startDate, endDate, site;

    @Override
    public int getLayout() {
        return R.layout.fragment_saas_look_board;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens on attach, so presenter is already set when onFragmentViewCreated
        // checks it for null.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // Without an injected presenter the screen is left unconfigured, with no listeners and no
        // load.
        if (presenter == null)
            return;
        // Attach before init: loadData returns early while getView() is null, so the first load
        // would be lost.
        presenter.attachView(this);
        setFragmentTitle(getString(R.string.main_bottom_lookboard));

        srl_refresh.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with the current range and site; showData turns the spinner off again.
                presenter.loadData(startDate, endDate, site);
            }
        });

        init();
    }

    private void init() {
        // The default range uses the same DateUtil calls as selector case 0, so the first load
        // matches that choice.
        startDate = DateUtil.getTimesmorning();
        endDate = DateUtil.getTimesnight();
        // The site defaults to the logged-in user's network name, which is also what gets sent as
        // the network parameter.
        String siteName = SassUserHepler.getInstance().getUser().getUserInfo().getNetworkName();
        site=siteName;
        tv_site.setText(siteName);
        adapter= new LookBoardAdapter(resultList);
        v_list.setBackgroundResource(R.color.transparence);
        // Three columns: the presenter's sixteen tiles fill five rows of three, plus one tile on a
        // sixth row.
        v_list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        v_list.setAdapter(adapter);

        v_date_check.setListener(new DateMultCheck.DateCheckListener() {
            @Override
            public void checkRessult(int result) {
                // Cases 0 to 2 replace the range from DateUtil helpers and reload at once. Case 3
                // only opens the picker, which reloads when it completes. Any other value does
                // nothing.
                switch (result) {
                    case 3:
                        // Seeds the picker with the part of each bound before the first space,
                        // dropping the time of day that is appended to the dates.
                        onCallDatePicker(startDate.split(" ")[0], endDate.split(" ")[0]);
                        break;
                    case 2:
                        startDate = DateUtil.getLastAndNextMonthDayTimes(0);
                        endDate = DateUtil.getLastAndNextMonthDayTimes(1);
                        presenter.loadData(startDate, endDate, site);
                        break;
                    case 1:
                        startDate = DateUtil.getMondayOfThisWeekTimes();
                        endDate = DateUtil.currentDatetimes(DateUtil.sundayTimes());
                        presenter.loadData(startDate, endDate, site);
                        break;
                    case 0:
                        startDate = DateUtil.getTimesmorning();
                        endDate = DateUtil.getTimesnight();
                        presenter.loadData(startDate, endDate, site);
                        break;
                }
            }
        });

        // First load; every later load comes from the listeners set up above.
        presenter.loadData(startDate, endDate, site);
    }

    /**
     * 选择站点
     */
    @OnClick(R.id.tv_site)
    void clickSite() {
        // Only the single-choice callback acts: the chosen entry's title becomes the site, and a
        // reload runs with the current range.
        SassBottomPopupWindow.showBottomPopu((Activity) context, context.getString(R.string.popu_site), 1, false, 0, new SassBottomPopupWindow.onCompletedListener() {
            @Override
            public void onCheckCompleted(List<CustomBottomEntity> entities, PopupWindow popupWindow) {
            }

            @Override
            public void onRadioCompleted(CustomBottomEntity entitiy) {
                site = entitiy.getTitle();
                tv_site.setText(entitiy.getTitle());
                presenter.loadData(startDate, endDate, site);
            }
        });
    }

    /**
     * 自定义时间
     */
    public void onCallDatePicker(String startDates, String endDates) {
        DatePicker datePicker = new DatePicker(context);
        // The picker is anchored to the activity's first content child.
        View view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(DateEntity entity) {
                // The label joins start and end by a slash, with the first five characters cut
                // from each.
                v_date_check.setCustomValue(entity.getStartDate().substring(5) + "/" + entity.getEndDate().substring(5));
                // The bounds cover whole days, starting at midnight and ending at the last second
                // of the end day.
                startDate = entity.getStartDate() + " 00:00:00";
                endDate = entity.getEndDate() + " 23:59:59";
                presenter.loadData(startDate, endDate, site);
            }
        });
        datePicker.onShow(view, startDates, endDates, 0);
    }

    @Override
    public void showData(double totReceiveMoney,double totPayMoney, List<LookBoardEntity> data) {
        // Stops the pull-to-refresh spinner whether the load came from a swipe or from another
        // trigger.
        srl_refresh.setRefreshing(false);
        tv_sk.setText(ConvertUtils.resumerScientific(totReceiveMoney));
        tv_fk.setText(ConvertUtils.resumerScientific(totPayMoney));

        // Clears the old tiles before handing over the new list, then redraws the whole grid.
        adapter.getData().clear();
        adapter.setNewData(data);
        adapter.notifyDataSetChanged();
    }
}

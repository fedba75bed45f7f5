/*
 * Shows a dashboard of two totals and a grid of items for a date range, a site and an operator.
 * The four filters live in startDate, endDate, site and user; the date tabs, the date picker, the
 * two selection windows and pull-to-refresh change or reuse them and then call presenter.loadData
 * with all four. The presenter answers through showData, which stops the refresh spinner and fills
 * the totals and the grid. onAttach must inject the presenter before onFragmentViewCreated, which
 * attaches it and runs init. Without permission 58, init disables the date tabs and refresh and
 * returns before wiring item clicks or making the first load.
 */
package com.renvanix.warehous.modules.program.modules.lookboard;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorel.smart.sdk.util.Debug;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.DateEntity;
import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.LookBoardAdapter;
import com.renvanix.warehous.modules.program.entity.LookBoardEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;
import com.renvanix.warehous.modules.program.local.Permissions;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.modules.program.modules.lookboard.costentry.CostEntryPresenter;
import com.renvanix.warehous.modules.program.widget.paramter.ParamterCheckWindow;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.DateUtil;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.utils.UIUtils;
import com.renvanix.warehous.widget.DateMultCheck;
import com.renvanix.warehous.widget.DatePicker;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 看板首页
 */

public class LookBoardFragment extends BaseFragment<LookBoardPresenter> implements LookBoardContract.View {
    /**
     * Created in init, so it stays null until onFragmentViewCreated has run with a presenter
     * present; clickSite and clickOperator read it.
     */
    Permissions permissions;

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
     * Created in init; each row supplies the key and title that an item click forwards to the cost
     * detail screen.
     */
    LookBoardAdapter adapter;

    /**
     * Filters shared by every load call and by both navigation targets; init sets them to today's
     * date and the logged-in user's site and name.
     */
    String startDate, endDate, site, user;

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // With no injected presenter, nothing else is set up: init never runs, so the views keep
        // no adapter and the filters stay null.
        if (presenter == null) return;
        presenter.attachView(this);
        setFragmentTitle(getString(R.string.main_bottom_lookboard));
        srl_refresh.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        // Reloads with the current filters unchanged; showData is what turns the spinner off
        // again.
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData(startDate, endDate, site, user);
            }
        });
        Debug.d("==onFragmentViewCreated");
        Debug.d("==onFragmentViewCreated-v:");

        init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Debug.d("==onAttach");
        // The presenter must be injected here, because onFragmentViewCreated runs after onAttach
        // and returns early if it is still null.
        fragmentComponent.inject(this);
    }

    void init() {
        permissions = new Permissions(context);
        startDate = endDate = DateUtil.getCurrentDate();
        site = UserHelpers.getInstance().getUser().getLogSite();
        user = UserHelpers.getInstance().getUser().getUserName();
        tv_site.setText(site);
        tv_addman.setText(user);
        adapter = new LookBoardAdapter();
        v_list.setBackgroundResource(R.color.transparence);
        // Three columns laid out vertically.
        v_list.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        v_list.setAdapter(adapter);
        v_date_check.setListener(new DateMultCheck.DateCheckListener() {
            @Override
            public void checkRessult(int position) {
                // Kept so both detail screens receive the chosen tab index as param_arg3; its
                // default of 0 matches the today range init sets.
                timePosition = position;
                switch (position) {
                    case 0://当天
                        startDate = endDate = DateUtil.getCurrentDate();
                        presenter.loadData(startDate, endDate, site, user);
                        break;
                    case 1://当周
                        startDate = DateUtil.getMondayOfThisWeek();
                        endDate = DateUtil.getCurrentDate();
                        presenter.loadData(startDate, endDate, site, user);
                        break;
                    case 2: //当月
                        startDate = DateUtil.getOnedayOfThisMonth();
                        endDate = DateUtil.getCurrentDate();
                        presenter.loadData(startDate, endDate, site, user);
                        break;
                    // Custom range: nothing loads here; the picker opens on the current range and
                    // loads only once it completes.
                    case 3://自定义
                        onCallDatePicker(startDate, endDate);
                        break;
                    default:
                        break;
                }
            }
        });
        // The check comes after the tab listener is set but before the item-click listener and the
        // first load. Without permission the grid stays empty, its items cannot be clicked, and
        // the tabs and refresh are disabled.
        if (!permissions.hasPermission(58L)) {
            UiUtils.showMsg(context, "无查询权限");
            v_date_check.setAbleClick(false);
            srl_refresh.setEnabled(false);
            return;
        }
        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object data) {
                // The adapter passes the clicked position as an Integer; the row at that index
                // supplies the key and title.
                int index = (int) data;
                String costKey = adapter.getData().get(index).getKey();
                // Only keys that CostEntryPresenter accepts as cost types open the detail screen;
                // any other key shows a notice instead.
                boolean isShowDet = CostEntryPresenter.isCostType(getActivity(), costKey);
                if (isShowDet) {
                    // The extras pass the current filters and the tab index, plus the row's key as
                    // param_arg5 and its title as param_arg6.
                    ARouter.getInstance().build("/program/modules/lookboard/costentry/CostEntryActivity")
                            .withString("param_arg0", startDate)
                            .withString("param_arg1", endDate)
                            .withString("param_arg2", user)
                            .withString("param_arg4", site)
                            .withString("param_arg5", adapter.getData().get(index).getKey())
                            .withString("param_arg6", adapter.getData().get(index).getTitle())
                            .withInt("param_arg3", timePosition)
                            .navigation();

                } else {
                    UIUtils.showMsg(getActivity(), "当前费用类型暂不可查询，敬请期待");
                }
            }
        });

        presenter.loadData(startDate, endDate, site, user);
    }

    /**
     * call DatePicker
     */
    public void onCallDatePicker(String startDate, String endDate) {
        // The popup is anchored to the first child of the activity's content view; the same anchor
        // is used by both selection windows.
        ViewGroup v = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View parent = v.getChildAt(0);
        DatePicker datePicker = new DatePicker(context);
        datePicker.setCompleteListener(new DatePicker.onCompletedListener() {
            @Override
            public void onCompleted(final DateEntity data) {
                // The tab label is both dates with their first five characters dropped, joined by
                // "/"; a date shorter than five characters would throw here.
                v_date_check.setCustomValue(data.getStartDate().substring(5) + "/" + data.getEndDate().substring(5));
                // The method's parameters have the same names as the fields, so the outer instance
                // is named to update the shared filters rather than the parameters.
                LookBoardFragment.this.startDate = data.getStartDate();
                LookBoardFragment.this.endDate = data.getEndDate();
                presenter.loadData(LookBoardFragment.this.startDate, LookBoardFragment.this.endDate, site, user);
            }
        });
        datePicker.onShow(parent, startDate, endDate, 0);
    }

    @OnClick(R.id.tv_site)
    void clickSite() {
        // Changing the site needs permission 58003; changing the operator accepts 58003 or 58002.
        if (!permissions.hasPermission(58003L)) {
            UiUtils.showMsg(context, "无全部网点查询权限");
            return;
        }
        // The window returns the chosen value as a String; it replaces site and triggers a reload
        // with the other filters unchanged.
        ParamterCheckWindow window = new ParamterCheckWindow(context, 10,
                "网点", site, site, new ParamterCheckWindow.DataResultListener() {
            @Override
            public void result(Object data) {
                site = (String) data;
                tv_site.setText(site);
                presenter.loadData(startDate, endDate, site, user);

            }
        });
        ViewGroup v = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View parent = v.getChildAt(0);
        // The window takes 70% of the screen height, truncated to int; for example, a 1920 px
        // screen gives 1344.
        window.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    int timePosition;

    @OnClick(R.id.bt_check)
    void onCheck() {
        // Opens the entry screen with the same filters and tab index; unlike an item click, no
        // item key or title is sent.
        ARouter.getInstance().build("/program/modules/lookboard/entry/LookBoardEntryActivity")
                .withString("param_arg0", startDate)
                .withString("param_arg1", endDate)
                .withString("param_arg2", user)
                .withInt("param_arg3", timePosition)
                .withString("param_arg4", site)
                .navigation();
    }

    @OnClick(R.id.tv_addman)
    void clickOperator() {
        boolean isUser1 = permissions.hasPermission(58003L);
        boolean isUser2 = permissions.hasPermission(58002L);
        // Either permission is enough to open the operator window.
        if (!(isUser1 || isUser2)) {
            UiUtils.showMsg(context, "无全部操作员查询权限");
            return;
        }
        // The window gets both the current user and the current site; its result replaces user and
        // reloads.
        ParamterCheckWindow window = new ParamterCheckWindow(context, 1001,
                "操作员", user, site, new ParamterCheckWindow.DataResultListener() {
            @Override
            public void result(Object data) {
                user = (String) data;
                tv_addman.setText(user);
                presenter.loadData(startDate, endDate, site, user);
            }
        });
        ViewGroup v = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View parent = v.getChildAt(0);
        window.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.7));
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_lookboard;
    }


    @Override
    public void showData(double skTotal, double fkTotal, List<LookBoardEntity> data) {
        // The spinner is stopped first, so a refresh ends once results arrive.
        srl_refresh.setRefreshing(false);
        // Each total is formatted by resumerScientific and then passed through
        // BillAuxiliary.isShowAllTo before it is shown.
        tv_sk.setText(BillAuxiliary.isShowAllTo(context, ConvertUtils.resumerScientific(skTotal)));
        tv_fk.setText(BillAuxiliary.isShowAllTo(context, ConvertUtils.resumerScientific(fkTotal)));
        // Old rows are cleared before the new list is set, so the grid shows only this response.
        adapter.clear();
        adapter.setData(data);
        adapter.notifyDataSetChanged();

    }


}

/*
 * Popup version of the parameter picker that reports its result to a callback instead of finishing
 * an activity. The constructor stores the type, keyword and listener and then runs init. init
 * injects and attaches the presenter, chooses a grid or list layout by parameter type, wires up
 * search and item clicks, and loads the first data. Search edits and the first load pass paramType
 * to the presenter. A tapped item triggers a type 1 match only when paramType is 0, and the popup
 * is dismissed either way.
 */
package com.renvanix.warehous.modules.saas.modules.application.bill.dest;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.component.adapter.ParamterAdapter;
import com.renvanix.warehous.widget.BasePopuWindow;

import java.util.List;

public class ParamterPopWindow extends BasePopuWindow<ParamterPresenter> implements ParamterContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.et_search)
    EditText et_search;


    /**
     * Holds the latest search text; every edit overwrites it before the new load.
     */
    String keyword;
    ParamterAdapter adapter;
    DataResultListener listener;
    Context context;
    /**
     * Picks both the layout and the request type; the presenter's getParamenter sends a request
     * only for types 0 and 1.
     */
    int paramType = 0;

    public ParamterPopWindow(Context context, int paramType, String title, String keyword,
                             DataResultListener listener) {
        super(context, title);
        this.context = context;
        this.paramType = paramType;
        this.listener = listener;
        this.keyword = keyword;
        // init runs last because it reads paramType and keyword, so those fields must already be
        // set.
        init();

    }

    private void init() {

        widgetComponent.inject(this);
        // Without an injected presenter, init stops before any view setup or load.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        srl_refresh.setColorSchemeResources(R.color.blue,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });

        // city-like parameter types use a 3-column grid, the rest a plain list
        switch (paramType) {
            case 0:
            case 10:
            case 13:
            case 5:
            case 6:
            case 7:
                rv_list.setBackgroundResource(com.renvanix.warehous.R.color.transparence);
                rv_list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                // Adapter mode 0 goes with the grid, and mode 1 goes with the linear list below.
                adapter = new ParamterAdapter(0);
                break;
            default:
                rv_list.setLayoutManager(new LinearLayoutManager(context));
                adapter = new ParamterAdapter(1);
        }
        rv_list.setAdapter(adapter);
        et_search.addTextChangedListener(new TextWatcher() {

            //固定写法
            public void afterTextChanged(Editable arg0) {
                // keyword keeps the latest text, which is then requested with the popup's own
                // paramType.
                keyword = arg0.toString();
                presenter.getParamenter(paramType, keyword);
            }

            //固定写法
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            //固定写法 // 重写TEXTWATCHER方法
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });
        adapter.setListener(new BaseAdapterListener() {
            @Override
            public void onItemParamClick(Object data) {
                int position = (int) data;
                clickItem(position);
            }
        });
        // The OK button is hidden, so the only way to select is to tap an item.
        tv_ok.setVisibility(android.view.View.GONE);
        showLoading();
        presenter.getParamenter(paramType, keyword);

    }


    public void clickItem(int position) {
        String param = adapter.getData().get(position);
        // Only type 0 picks trigger the destination lookup, and the popup is dismissed at once,
        // before that lookup answers.
        if (paramType == 0)
            presenter.match(param, 1);
        dismiss();
    }

    @OnClick({R.id.tv_ok})
    public void onOK() {
        dismiss();
    }

    @Override
    public void showParamenter(List<String> mParamsList) {
        // Stops the refresh indicator on every delivery, whether or not a refresh was running.
        srl_refresh.setRefreshing(false);
        adapter.setData(mParamsList);
    }

    @Override
    public void showResult(Object data) {
        // Results go to the caller's listener; with a null listener they are dropped.
        if (listener != null)
            listener.result(data);
    }


    public interface DataResultListener {
        void result(Object result);

    }

    @Override
    public int getLayout() {
        return R.layout.view_paramter;
    }

}

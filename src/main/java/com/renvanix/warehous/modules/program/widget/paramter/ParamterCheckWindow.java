/*
 * Shows a popup grid of checkable options for one parameter type and returns the checked names as
 * a comma-separated string. The constructor injects and attaches the presenter, wires up refresh,
 * search and the list, then starts a load. The presenter calls showParamenter with each loaded or
 * filtered list. showParamenter pre-checks items whose names are in paramterValue and updates the
 * select-all label, and onOK joins the checked names, passes them to the listener and closes the
 * popup.
 */
package com.renvanix.warehous.modules.program.widget.paramter;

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

import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.ParamterCheckAdapter;
import com.renvanix.warehous.modules.program.entity.ParamterCheckEntity;
import com.renvanix.warehous.widget.BasePopuWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 参数多选框
 */

public class ParamterCheckWindow extends BasePopuWindow<ParamterCheckPresenter> implements ParamterCheckContract.View {
    @BindView(R.id.tv_allselect)
    TextView tv_allselect;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl_refresh;
    @BindView(R.id.et_search)
    EditText et_search;

    Context context;
    int paramType;
    /**
     * Comma-separated names that are checked on opening. They are applied again on every load or
     * filter, which only sets checks and never clears them.
     */
    String paramterValue; //选中的参数
    String mBst;//移动设备所属网点

    boolean isAllSelect;
    ParamterCheckAdapter adapter;
    DataResultListener listener;

    public ParamterCheckWindow(Context context, int type, String title, String paramterValue, String bst, DataResultListener listener) {
        super(context, title);
        this.context = context;
        this.paramType = type;
        this.paramterValue = paramterValue;
        this.mBst = bst;
        this.listener = listener;
        // Runs last, because the load it starts reads paramType and mBst and the listener is used
        // when results come back.
        init();
    }

    private void init() {
        // Injection fills presenter. If it is still null, the popup gets no list wiring, search or
        // load.
        widgetComponent.inject(this);
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);
        presenter.setStoreAuxiliary(context);
        srl_refresh.setColorSchemeResources(R.color.blue, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getParamenter(paramType,mBst);
            }
        });
        rv_list.setBackgroundResource(R.color.transparence);
        // Options are laid out in three vertical staggered columns.
        rv_list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ParamterCheckAdapter(context);
        rv_list.setAdapter(adapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // Each change to the search text filters the cached list again, and the result
                // comes back through showParamenter.
                presenter.filter(text, paramType);
            }
        });
        tv_ok.setVisibility(View.VISIBLE);
        tv_allselect.setVisibility(View.VISIBLE);
        // The loading state shown here is cleared by the presenter's showContent call when the
        // response is handled.
        showLoading();
        presenter.getParamenter(paramType,mBst);
    }

    @OnClick(R.id.tv_allselect)
    public void clickAllSelect() {
        // Flips the flag from its current value, which showParamenter recomputes after each new
        // list.
        isAllSelect = !isAllSelect;
        setAllSelect(isAllSelect);
    }

    void setAllSelect(boolean isAll) {
        tv_allselect.setText(isAll ? "取消全选" : "全选");
        // Only the entries returned by adapter.getData() are changed.
        for (ParamterCheckEntity entity : adapter.getData()) {
            entity.setCheck(isAll);
        }
        adapter.notifyDataSetChanged();
    }

    List<ParamterCheckEntity> getCheckList() {
        List<ParamterCheckEntity> list = new ArrayList<>();
        for (ParamterCheckEntity entity : adapter.getData()) {
            if (entity.isCheck()) {
                list.add(entity);
            }
        }
        return list;
    }

    @OnClick(R.id.tv_ok)
    public void onOK() {
        List<ParamterCheckEntity> data = getCheckList();
        // An empty selection shows a message and keeps the popup open.
        if (data.size() == 0) {
            UiUtils.showMsg(context, "至少选择一项");
            return;
        }
        List selectParamters = new ArrayList();
        for (ParamterCheckEntity entity : data) {
            selectParamters.add(entity.getName());
        }
        // Two checked items named A and B give the result "A,B".
        String result = TextUtils.join(",", selectParamters);
        listener.result(result);
        dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.view_paramter;
    }


    @Override
    public void showParamenter(List<ParamterCheckEntity> data) {
        srl_refresh.setRefreshing(false);
        adapter.setData(data);
        // A value of "A,B" becomes [A, B], and an empty value becomes a single empty string, which
        // only matches an item with an empty name.
        List selectParamters = Arrays.asList(paramterValue.split(","));
        for (ParamterCheckEntity entity : adapter.getData()) {
            if (selectParamters.contains(entity.getName())) {//已经存在选中列表 选中
                entity.setCheck(true);
            }
        }
        adapter.notifyDataSetChanged();
        // Select-all counts as on when the list is not empty and every item in it is checked.
        isAllSelect = !adapter.getData().isEmpty() && getCheckList().size() == adapter.getData().size();
        tv_allselect.setText(isAllSelect ? "取消全选" : "全选");
    }

    public boolean getIsAllSel() {
        return isAllSelect;
    }

    @Override
    public void showResult(Object result) {
        if (listener != null) {
            listener.result(result);
        }
    }

    public interface DataResultListener {
        void result(Object obj);
    }
}

/*
 * Shows the parameter picker as a popup window: it loads the list for a type through the
 * presenter, lets the user filter and tap an entry, and hands the outcome to the caller's
 * DataResultListener. Both constructors store their arguments and then call init, which reads
 * paramType and context, so they must be set first. init injects and attaches the presenter, picks
 * a grid or list layout, wires refresh, search and item taps, and starts the first load. A tap
 * either returns the string at once or asks the presenter to match or option, then dismisses the
 * window.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.component.adapter.ParamterAdapter;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.widget.BasePopuWindow;

import java.util.List;

/**公用 参数选择器
 *
 */

public class ParamterPopWindow extends BasePopuWindow<ParamterPresenter> implements ParamterContract.View{

    RecyclerView  rv_list;
    SwipeRefreshLayout srl_refresh;
    TextView tv_ok;
    EditText et_search;


    Context context;
    ParamterAdapter adapter;
    int       paramType;
    /**
     * Receives the object given to showResult; when null, results are dropped.
     */
    DataResultListener listener;

    GradeResultListener mGradeResultListener;

    /**
     * Only this constructor sets mGradeResultListener. Without it, showPiPeiBanCiResult does
     * nothing.
     */
    public ParamterPopWindow(Context context, int paramType, String xxmc, DataResultListener listener,GradeResultListener mGradeResultListener) {
        super(context, xxmc);
        this.context=context;
        this.paramType=paramType;
        this.listener=listener;
        this.mGradeResultListener=mGradeResultListener;
        init();
    }

    public ParamterPopWindow(Context context, int paramType,String xxmc, DataResultListener listener) {
        super(context, xxmc);
        this.context=context;
        this.paramType=paramType;
        this.listener=listener;
        init();
    }
    private void init() {
        widgetComponent.inject(this);
        // If injection leaves no presenter, init stops here, so no handlers are set and nothing
        // loads.
        if (presenter==null)return;
        presenter.attachView(this);

        srl_refresh.setColorSchemeResources(R.color.blue, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh calls getParamenter, while ParamterActivity's refresh calls
                // getParamenterToServcie.
                presenter.getParamenter(paramType);
            }
        });
        // these types are shown as a grid, all others as a list
        switch (paramType){
            case 0:
            case 5:
            case 6:
            case 7:
            case 10:
            case 13:
            case 1003:
                rv_list.setBackgroundResource(R.color.transparence);
                rv_list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                // For example, type 8 is not among these cases, so it falls to the default list
                // layout with adapter mode 1.
                adapter=new ParamterAdapter(0);
                break;
            default:
                rv_list.setLayoutManager(new LinearLayoutManager(context));
                adapter=new ParamterAdapter(1);
                break;
        }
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
                String str=s.toString();
                // Each text change sends the whole field text and the type to the presenter's
                // filter.
                presenter.filter(str,paramType);
            }
        });


        adapter.setListener(new BaseAdapterListener(){
            @Override
            public void onItemParamClick(Object param) {
                int position= (int) param;
                clickItem(position);
            }
        });

        // tv_ok is hidden, so the window closes through clickItem rather than onOK.
        tv_ok.setVisibility(android.view.View.GONE);
        // The loader is shown before the first load; the list arrives in showParamenter.
        showLoading();
        presenter.getParamenter(paramType);
    }

    public void clickItem(int position){
        String key=adapter.getData().get(position);
        switch (paramType) {
            case 0:
                // Types 0 and 5 match with mode 1 when the system's getLineOrBranch returns 1 and
                // with mode 2 for any other value, e.g. 0 gives 2.
                presenter.match(key,(UserHelpers.getInstance().getSystem().getLineOrBranch()==1)?1:2);
                showSubmitLoading();
                break;
            case 3:
            case 4:
                // Types 3 and 4 pass the tapped position, not the string, to option.
                presenter.option(position,paramType);
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                // Types 6 to 10, 13 and 1003 hand the tapped string straight to the listener
                // without calling the presenter.
                showResult(key);
                break;
            case 13:
            case 1003:
                showResult(key);
                break;
            case 5:
                presenter.match(key,(UserHelpers.getInstance().getSystem().getLineOrBranch()==1)?1:2);
                showSubmitLoading();
                break;
        }
        // Every tap dismisses the window after its branch runs, including types with no case, e.g.
        // type 1, which only dismiss.
        dismiss();
    }

    public void onOK(){
        dismiss();
    }
    @Override
    public void showParamenter(List<String> list) {
        srl_refresh.setRefreshing(false);
        // Replaces the rows; clickItem reads positions against this list.
        adapter.setData(list);
    }

    @Override
    public void showResult(Object result) {
        if (listener!=null){
            listener.result(result);
        }
    }

    @Override
    public void showPiPeiBanCiResult(String result) {
        if (mGradeResultListener != null) {
            mGradeResultListener.result(result);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.view_paramter;
    }



    /**
     * Callback for the picked value: a String for the direct types, or whatever object reaches
     * showResult otherwise.
     */
    public interface DataResultListener{
        void result(Object object);
    }

    /**
     * Callback for the string that reaches showPiPeiBanCiResult.
     */
    public interface GradeResultListener {
        void result(String grade);
    }

}

/*
 * Lets the user pick a parameter value from a list of strings loaded for one type, then returns
 * the outcome to the launching screen through setResult. The launching intent supplies the type in
 * param_arg0 and the title in param_arg1. setUpModel attaches the injected presenter before
 * setUpView wires the refresh, search and item-click handlers to it. setUpData shows a loader and
 * requests the list, which arrives in showParamenter. A tap goes to presenter.match or
 * presenter.option depending on the type, and showResult, when called, packs the object into the
 * result intent and closes the screen.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.component.adapter.ParamterAdapter;
import com.renvanix.warehous.modules.program.entity.ParamterEntity;

import java.util.List;

public class ParamterActivity extends BaseActivity<ParamterPresenter> implements ParamterContract.View{


    RecyclerView rv_list;
    SwipeRefreshLayout srl_refresh;
    EditText et_search;

    ParamterAdapter adapter;
    MaterialDialog loadDialog;
    /**
     * Type read from the intent extra param_arg0, defaulting to 0 when absent; it picks the
     * layout, the adapter mode and the click branch, and is sent back with the result.
     */
    int                paramType;


    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        if (presenter==null)return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        paramType=getIntent().getIntExtra("param_arg0",0);
        setTitle(getIntent().getStringExtra("param_arg1"));
        srl_refresh.setColorSchemeResources(R.color.blue, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the same type from the server; showParamenter stops the
                // spinner when a list is delivered.
                presenter.getParamenterToServcie(paramType);
            }
        });
        // types 0 and 5 are shown as a grid, all others as a list
        if (paramType==0||paramType==5){
            rv_list.setBackgroundResource(R.color.transparence);
            rv_list.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            // Adapter mode 0 goes with the three-column grid and mode 1 with the single-column
            // list, the same pairing ParamterPopWindow uses.
            adapter=new ParamterAdapter(0);
        }else {
            rv_list.setLayoutManager(new LinearLayoutManager(ParamterActivity.this));
            adapter=new ParamterAdapter(1);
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
                // Every edit, including clearing the field, sends the full current text and the
                // type to the presenter's filter.
                presenter.filter(str,paramType);
            }
        });
        adapter.setListener(new BaseAdapterListener(){
            @Override
            public void onItemParamClick(Object param) {
                // The adapter reports the tapped row as a boxed Integer position; anything else
                // makes this cast throw.
                int position= (int) param;
                clickItem(position);
            }
        });

    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        showLoading();
        presenter.getParamenterToServcie(paramType);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_paramter;
    }


    @Override
    public void showParamenter(List<String> list) {
        srl_refresh.setRefreshing(false);
        // Replaces the adapter rows, so positions later used by clickItem refer to whichever list,
        // filtered or not, was shown last.
        adapter.setData(list);
    }

    @Override
    public void showResult(Object object) {
        // loadDialog is only created by a type-0 tap, so it is null when the result follows an
        // option call.
        if (loadDialog!=null){
            loadDialog.dismiss();
        }
        Intent intent=new Intent();
        intent.putExtra("param_arg0",paramType);
        // The object is cast to ParamterEntity, so anything else passed to showResult throws
        // ClassCastException before the screen can finish.
        intent.putExtra("param_arg1",(ParamterEntity)object);
        setResult(RESULT_OK,intent);
        finish();
    }

    public void clickItem(int position){
        // The tapped string is read by position from the adapter's current data; type 0 uses it as
        // the match key, while option types pass the position instead.
        String key=adapter.getData().get(position);
        switch (paramType) {
            case 0:
                // Type 0 always matches with mode 1 and opens an indeterminate progress dialog
                // that showResult dismisses; types 3 to 9 go to option, and any other type, e.g. 1
                // or 2, ignores the tap.
                presenter.match(key,1);
                //匹配行线
                loadDialog=new MaterialDialog.Builder(ParamterActivity.this).content(getString(R.string.pleasewait)).progress(true, 0).widgetColorRes(R.color.orange).show();
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                presenter.option(position,paramType);
                break;
        }
    }
    /**
     * Left empty, so this screen ignores this callback.
     */
    @Override
    public void showPiPeiBanCiResult(String result) {
    }
}

/*
 * Drop-down filter popup that fetches a list of groups from the network and lets the user select
 * them, either many at once (CHENK) or one at a time (RADIO). The constructor sets a wrapping flex
 * layout on rv_side_list, starts the request, wires item clicks for the mode and shows itself
 * below contentView with a mask of the given height. When the response arrives, listData is
 * replaced. Items are then preselected from the given group names or, when none are given, all at
 * once. selectArray mirrors the selected items and is what getListData returns.
 */
package com.renvanix.warehous.modules.saas.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.saas.adapter.SassSideListAdapter;
import com.renvanix.warehous.modules.saas.api.RetrofitWrapper;
import com.renvanix.warehous.modules.saas.api.SaasProtocol;
import com.renvanix.warehous.modules.saas.api.SaasResponseWrapper;
import com.renvanix.warehous.modules.saas.entity.ResponseEntity;
import com.renvanix.warehous.modules.saas.entity.SassSideEntity;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.widget.BasePopupWindowWithMask;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SassSidePopuwindow extends BasePopupWindowWithMask {
    SassSideListAdapter listAdapter;
    TextView tv_all;
    TextView tv_ok;
    RecyclerView rv_side_list;
    /**
     * Values for the type argument. With CHENK each click toggles an item; with RADIO only the
     * clicked item stays selected.
     */
    public static final int CHENK=0;//checkbox
    public static final int RADIO=1;//radio
    /** 选择状态 checkbox 多选 radio 单选*/
    private int type;
    /**
     * Starts empty and is replaced by the parsed server list on a successful response; the adapter
     * is then given the new list.
     */
    List<SassSideEntity> listData = new ArrayList<>();
    /**
     * Group names to preselect; when empty, every item is selected after loading.
     */
    List<String> side = new ArrayList<>();

    /**
     * Rebuilt from listData by onShowSelectedItem, except during preselection, where matches are
     * appended directly.
     */
    List<SassSideEntity> selectArray=new ArrayList<>();

    private int height;
    /**
     * Filled by the view binding from the black and white colour resources.
     */
    int black;
    int white;
    @Override
    protected int getLayout() {
        return R.layout.popu_side;
    }

    /**
     * The constructor sets width and height itself, so these initial values are overwritten.
     */
    @Override
    protected int initHeight() {
        return 0;
    }

    @Override
    protected int initWidth() {
        return 0;
    }


    @Override
    public void showAsDropDown(View view) {
        addMask(view.getWindowToken(),height);
        super.showAsDropDown(view);
    }

    /**
     * rv_side_list and tv_all are used right after super(context), so they must be bound by then.
     * A width of zero or less means full width.
     */
    public SassSidePopuwindow(Activity context, View contentView, int height, int width, List<String> listdata, int type) {
        super(context);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        /** 设置主轴排列方式 */
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        /** 设置是否换行 */
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_side_list.setLayoutManager(flexboxLayoutManager);
        listAdapter = new SassSideListAdapter(R.layout.popu_side_item, listData);
        rv_side_list.setAdapter(listAdapter);
        this.side = listdata;
        this.height = height;
        this.type=type;
        // The request is asynchronous, so at first the list shows the empty initial listData.
        getSassSideData(context);
        initClick(this.type);
        if (this.type==RADIO){
            tv_all.setVisibility(View.GONE);
        }
        if (width>0){
            this.setWidth(width);
        }else {
            this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        }
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.update();
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(0));  //设置背景是透明的
        // Goes through the overridden one-argument showAsDropDown, so the mask is added.
        this.showAsDropDown(contentView);
    }

    /**
     * Flips between selecting all and deselecting all, then rebuilds selectArray. Example: with 4
     * items of which 2 are selected, the sizes differ, so all 4 become selected and the label
     * reads 取消全选.
     */
    void OnAllSelect() {
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        onShowSelectedItem();
    }

    /**
     * Compares counts only, so with both lists empty it reports true.
     */
    private boolean isAllSelectStatus() {
        return selectArray.size() == listData.size();
    }

    void OnCancel() {
        this.dismiss();
    }

    /**
     * tv_ok has no click binding of its own, so the caller supplies the confirm action here.
     */
    public void OnPushData(View.OnClickListener listener) {
        tv_ok.setOnClickListener(listener);
    }

    /**
     * Returns the live selection list, not a copy, so it changes on later clicks.
     */
    public List<SassSideEntity> getListData() {
       return  selectArray;
    }

    public int getDataSize() {
        return listData.size();
    }

    private void initClick(final int type) {
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (type){
                    case  CHENK:
                        // Toggles the item and rebuilds the selection. The later call with false
                        // updates only the label and leaves the items alone.
                        if (listData.get(position).isSelect()) {
                            listData.get(position).setSelect(false);
                        }else {
                            listData.get(position).setSelect(true);
                        }
                        onShowSelectedItem();
                        onAllSelectStatusSwitch(isAllSelectStatus(), false);
                        adapter.notifyDataSetChanged();
                        break;
                    case  RADIO:
                        // Clears every item first so that only the clicked one stays selected.
                        initSelect();
                        listData.get(position).setSelect(true);
                        adapter.setNewData(listData);
                        onShowSelectedItem();
                        break;
                }

            }
        });
    }

    /**
     * Observable.fromIterable without a scheduler runs synchronously, so selectArray is complete
     * when this returns.
     */
    private void onShowSelectedItem() {
        selectArray.clear();
        Observable.fromIterable(listData).filter(new Predicate<SassSideEntity>() {
            @Override
            public boolean test(SassSideEntity sassSideEntity) throws Exception {
                return sassSideEntity.isSelect();
            }
        }).subscribe(new Consumer<SassSideEntity>() {
            @Override
            public void accept(SassSideEntity sassSideEntity) throws Exception {
                selectArray.add(sassSideEntity);
            }
        });
    }

    /**
     * selectAllStatus picks the label text. When scrollEnd is true it also sets every item's
     * select flag to that value and refreshes the list; when false only the label changes.
     */
    private void onAllSelectStatusSwitch(boolean selectAllStatus, boolean scrollEnd) {
        tv_all.setText(selectAllStatus ? "取消全选" : "全选");
        if (scrollEnd) {
            Observable.fromIterable(listData).subscribe(new Consumer<SassSideEntity>() {
                @Override
                public void accept(SassSideEntity sassSideEntity) throws Exception {
                    sassSideEntity.setSelect(selectAllStatus);
                }
            });
            listAdapter.notifyDataSetChanged();
        }
    }


    private void initSelect() {
        for (int i=0;i<listData.size();i++)
            listData.get(i).setSelect(false);
    }


    public void getSassSideData(final Context context) {
        showLoading();
        SaasProtocol api = RetrofitWrapper.getInstance().create(SaasProtocol.class);
        // Retrofit delivers these callbacks on the Android main thread by default, so the views
        // and lists are touched there.
        api.getNetwork().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    showContent();
                    ResponseEntity responseEntity = SaasResponseWrapper.getResponseEntity(response.body().string());
                    int code = responseEntity.getCode();
                    if (SaasResponseWrapper.MSG_CODE_SUCESS == code) {
                        listData = GsonUtil.parseJsonArrayWithGson(responseEntity.getData(), SassSideEntity.class);
                        // Example: with side ["A"] and loaded groups A, B and C, only A is
                        // selected and added to selectArray. The tv_all label is not changed on
                        // this path.
                        if (side.size()>0) {
                            Observable.fromIterable(side).subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    for (int i = 0; i < listData.size(); i++) {
                                        if (s.equals(listData.get(i).getGroupName())) {
                                            listData.get(i).setSelect(true);
                                            selectArray.add(listData.get(i));
                                        }
                                    }
                                }
                            });

                        }else {
                            // With side empty and 5 loaded items, selectArray is empty, so 0 != 5
                            // and all 5 get selected. With 0 items the check is true, so nothing
                            // is selected and the label reads 全选.
                            onAllSelectStatusSwitch(!isAllSelectStatus(), true);
                            onShowSelectedItem();
                        }
                        // Hands the replaced list to the adapter, which still held the old list
                        // object.
                        listAdapter.setNewData(listData);
                    } else {
                        // A non-success code leaves listData unchanged.
                        Toast.makeText(context,context.getString(R.string.faild), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse errors or a null body are printed and the failure toast is shown.
                    e.printStackTrace();
                    Toast.makeText(context,context.getString(R.string.faild), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows the same failure toast, and listData keeps its previous
                // content.
                Toast.makeText(context,context.getString(R.string.faild), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

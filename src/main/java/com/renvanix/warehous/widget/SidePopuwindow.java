/*
 * Shows a drop-down panel of sites laid out as wrapping chips, where the user picks several sites,
 * a single site, or a single site from a list that ends with a catch-all entry. The constructor
 * sets up the list, starts an asynchronous request for the sites and shows the panel under the
 * anchor at once. When the response arrives it replaces listData, marks the names given in side,
 * and hands the list to the adapter. Each SideEntity carries its own select flag, and selectArray
 * is rebuilt from those flags after each change, so getListData reflects the current picks. The
 * caller attaches the confirm action through OnPushData.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.SideListAdapter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.SideEntity;
import com.renvanix.warehous.utils.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SidePopuwindow extends BasePopupWindowWithMask {

    /**
     * Values for the type argument: CHENK is multi-select, RADIO is single-select, and
     * RADIO_ALLSELECT is single-select with an appended catch-all entry.
     */
    public static final int RADIO = 1;
    public static final int CHENK = 0;
    public static final int RADIO_ALLSELECT = 2;
    @BindView(R.id.rv_side_list)
    RecyclerView rv_side_list;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_ok)
    TextView tv_ok ;
    /**
     * Holds every site row shown; the field is replaced wholesale when the response arrives, so
     * code must read the field rather than keep an earlier reference.
     */
    List<SideEntity> listData = new ArrayList<>();
    /**
     * Site names to mark as selected once the list loads; each is matched against getSpName.
     */
    List<String> side = new ArrayList<>();
    SideListAdapter listAdapter;
    @BindColor(R.color.white)
    int white ;
    @BindColor(R.color.black)
    int black;
    /**
     * Mask height passed to addMask each time the panel is shown.
     */
    private int height;
    private int type;
    /**
     * Entities whose select flag is set, in list order; onShowSelectedItem rebuilds it, and
     * getListData returns it directly.
     */
    List<SideEntity> selectArray = new ArrayList<>();

    //type 0为复选框    type 1 为单选框 type 2 单选框+ 全选
    public SidePopuwindow(Activity context, View rela, int height, int width, List<String> side, int type) {
        super(context);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // flex_direction:row;  主轴（主方向）为水平方向
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        // flex_wrap: wrap;  换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        // align_items:center; 项目在交叉轴上居中
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        // Rows are packed from the start of each line, so a short last line stays at the start
        // edge.
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_side_list.setLayoutManager(flexboxLayoutManager);
        // The adapter first gets the empty initial list; the network callback later passes the
        // loaded list in through setNewData.
        listAdapter = new SideListAdapter(R.layout.popu_side_item, listData);
        rv_side_list.setAdapter(listAdapter);
        this.side = side;
        this.height = height;
        this.type = type;
        // The request is asynchronous, so the panel opens empty and fills in when the response is
        // handled.
        getTSideData(context);
        initClick(type);
        // Single-select modes have no select-all toggle, so that button is hidden.
        if(type==RADIO || type==RADIO_ALLSELECT){
            tv_all.setVisibility(View.GONE);
        }
        // A width of zero or less falls back to the full parent width.
        if (width > 0) {
            setWidth(width);
        } else {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        update();
        setOutsideTouchable(false);
        // A colour of 0x000000 has zero alpha, so the window background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x000000));
        // Showing from the constructor makes a new instance visible as soon as it is built.
        showAsDropDown(rela);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The dimming mask is added with the anchor's window token before the popup itself
        // appears.
        addMask(anchor.getWindowToken(), height);
        super.showAsDropDown(anchor);
    }

    @OnClick({R.id.tv_all})
    void OnAllSelect() {
        // Toggles selection: when every row is already selected, this clears all flags and
        // relabels the button "全选"; otherwise it selects every row. The selected list is then
        // rebuilt from the new flags.
        onAllSelectStatusSwitch(!isAllSelectStatus(), true);
        //初始化点亮子项列表
        onShowSelectedItem();
    }

    /**
     * 判断全选开关当前的状态，依据状态判断逻辑选择
     * 全选下：选中数==总数
     * 取消全选下：选中是  < 总数
     * @return  true or false
     */
    private boolean isAllSelectStatus() {
        // Compares counts only, so an empty list counts as all selected because 0 equals 0.
        return selectArray.size() == listData.size();
    }

    /**
     * 初始化子列表点亮(已选中)列表（已被选中子项加入到已选择列表）
     */
    private void onShowSelectedItem() {
        //初始化清空已选中列表
        selectArray.clear();
        // fromIterable with no scheduler runs on the calling thread, so selectArray is complete
        // when this method returns.
        Observable.fromIterable(listData)
                //过滤出已被选中子项
                .filter(new Predicate<SideEntity>() {
                    @Override
                    public boolean test(@NonNull SideEntity sideEntity) throws Exception {
                        return sideEntity.getSelect();
                    }
                })
                //将已被选中子项加入到selectArray中
                .subscribe(new Consumer<SideEntity>() {
                    @Override
                    public void accept(@NonNull SideEntity sideEntity) throws Exception {
                        selectArray.add(sideEntity);
                    }
                });
    }   // onShowSelectedItem()

    /**
     * 控制全选开关的切换
     *
     * @param isAllSelectStatus 是否为全选状态
     * @param notifyAdapter 是否同时设置每一项的选中状态并刷新列表
     */
    private void onAllSelectStatusSwitch(boolean isAllSelectStatus, boolean notifyAdapter) {
        // The label shows what the next tap will do: "取消全选" while everything is selected.
        tv_all.setText(isAllSelectStatus ? "取消全选" : "全选");
        // Item taps pass false here because they have already changed one flag and only need the
        // label updated.
        if (notifyAdapter) {
            //对listData中的每一项设置是否全选状态
            Observable.fromIterable(listData).subscribe(new Consumer<SideEntity>() {
                @Override
                public void accept(@NonNull SideEntity sideEntity) throws Exception {
                    sideEntity.setSelect(isAllSelectStatus);
                }
            });
            //更新子列表（listData）显示
            listAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_cancel})
    void OnCancel() {
        dismiss();
    }

    /**
     * The given listener runs when the confirm button is tapped and can read getListData for the
     * current picks.
     */
    public void OnPushData(View.OnClickListener ll) {
        tv_ok.setOnClickListener(ll);
    }

    /**
     * Returns the live selectArray rather than a copy, so later taps change what the caller holds.
     */
    public List<SideEntity> getListData() {
        return selectArray;
    }

    /**
     * Counts every loaded row, including the appended catch-all entry in RADIO_ALLSELECT mode.
     */
    public int getDataSize() {
        return listData.size();
    }

    private void initClick(int type) {
        // Reacts to clicks on the child views the adapter registers as clickable, with the row
        // index as position.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (type) {
                    case CHENK:
                        // Multi-select flips this row's flag, rebuilds selectArray, then syncs the
                        // toggle label. For example, selecting the last unselected row of 4 makes
                        // selectArray hold 4 entries and sets the label to "取消全选".
                        if (listData.get(position).getSelect()) {
                            listData.get(position).setSelect(false);
                        } else {
                            listData.get(position).setSelect(true);
                        }

                        onShowSelectedItem();
                        onAllSelectStatusSwitch(isAllSelectStatus(),false);

                        adapter.notifyDataSetChanged();

                        break;
                    case RADIO:
                    case RADIO_ALLSELECT:
                        // Single-select clears every flag first, so only the tapped row ends up in
                        // selectArray.
                        initSelect();
                        listData.get(position).setSelect(true);
                        onShowSelectedItem();

                        // Passing the same list to setNewData redraws every row, including the one
                        // that lost its selection.
                        adapter.setNewData(listData);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    private void initSelect() {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setSelect(false);
        }
    }

    public void getTSideData(Context context) {
        // The loading state stays until either callback calls showContent.
        showLoading();
        // Posts a form-urlencoded body, built from an empty parameter string, to the site-list
        // endpoint.
        Call<ResponseBody> call = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class).GetSiteList(
                RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                        WebServiceWrapper.getRequestBody("")));
        // Retrofit on Android runs these callbacks on the main thread, which the list and Toast
        // updates here rely on.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    showContent();
                    ResponseEntity data = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only a status of "S" counts as success; any other status shows the failure
                    // toast and leaves the list unchanged.
                    if ("S".equals(data.getStatus())) {
                        listData = GsonUtil.parseJsonArrayWithGson(data.getResults(), SideEntity.class);
                        // The catch-all entry is created locally with no select flag set and is
                        // placed at the end of the list.
                        if (type == RADIO_ALLSELECT) {
                            SideEntity sideEntity = new SideEntity();
                            sideEntity.setSpName("全部网点");
                            listData.add(sideEntity);
                        }
                        // Preselection runs only when names were given and their count differs
                        // from the row count. Each name marks every row with that name and adds it
                        // to selectArray, so a repeated name adds the same row twice.
                        if (side.size() > 0 && side.size() != listData.size()) {
                            Observable.fromIterable(side).subscribe(new Consumer<String>() {
                                @Override
                                public void accept(@NonNull String s) throws Exception {
                                    for (int j = 0; j < listData.size(); j++) {
                                        if (s.equals(listData.get(j).getSpName())) {
                                            listData.get(j).setSelect(true);
                                            selectArray.add(listData.get(j));
                                        }
                                    }
                                }
                            });
                        } else {
                            // selectArray is still empty at this point. With 5 rows,
                            // isAllSelectStatus is false (0 against 5), so every row gets
                            // selected; with an empty list, 0 equals 0 and the call clears flags
                            // instead.
                            onAllSelectStatusSwitch(!isAllSelectStatus(),true);
                            onShowSelectedItem();
                        }
                        // setNewData is needed because the adapter still holds the list it was
                        // built with before listData was reassigned.
                        listAdapter.setNewData(listData);
                    } else {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, "获取数据失败", 0).show();
                    }
                } catch (Exception e) {
                    // A null body on an error status, or unparsable JSON, ends up here and shows
                    // the failure toast.
                    e.printStackTrace();
                    Toast.makeText(context, "获取数据失败", 0).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showContent();
                Toast.makeText(context, "获取数据失败", 0).show();
            }
        });
    }

    /**
     * The constructor sizes the window itself with setWidth and setHeight, and this hook and
     * initWidth return 0.
     */
    @Override
    protected int initHeight() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.popu_side;
    }

    @Override
    protected int initWidth() {
        return 0;
    }
}

/*
 * Shows a full-width drop-down list of strings over a dimming mask, with one row highlighted as
 * the previous choice. The constructor builds a vertical list with dividers, gives the caller's
 * list and item-click listener to an inner adapter, and shows the panel under the anchor right
 * away. setListText swaps the rows later and keeps the highlighted index.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SpinnerPopuwindow extends BasePopupWindowWithMask {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private int height ;
    private PopuListAdapter adapter;
    private List<String> listData = new ArrayList<String>();

    public SpinnerPopuwindow(Context context, View rela, List<String> list,int lastSelect,int height, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        listData = list;
        this.height = height;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_item_divider));
        rv_list.addItemDecoration(itemDecoration);

        // lastSelect is the index of the row drawn highlighted; a value outside the list, such as
        // -1, highlights nothing.
        adapter = new PopuListAdapter(context, R.layout.view_spinner_list, listData,lastSelect);
        rv_list.setAdapter(adapter);
        // Item clicks go straight to the caller's listener; this class neither dismisses the panel
        // nor moves the highlight on a click.
        adapter.setOnItemClickListener(onItemClickListener);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        update();
        setOutsideTouchable(false);
        // An alpha of 0xB0 gives a partly see-through black background behind the rows.
        setBackgroundDrawable(new ColorDrawable(0XB0000000));
        showAsDropDown(rela);
    }

    public void setListText(List<String> list){
        // The highlight index stays as passed to the constructor, so after a swap it marks
        // whichever row now sits at that position.
        listData = list;
        adapter.setNewData(listData);
    }


    /**
     * The hooks report wrap-content height and full screen width, while the constructor also sets
     * MATCH_PARENT and WRAP_CONTENT directly.
     */
    @Override
    protected int initHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    @Override
    protected int initWidth() {
        return UIUtils.getScreenWidth(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.popu_list;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Adds the dimming mask of the given height under the anchor's window before showing.
        addMask(anchor.getWindowToken(),height);
        super.showAsDropDown(anchor);
    }

    class PopuListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        Context context;
        /**
         * Index of the highlighted row, fixed at construction.
         */
        int Sposition;
        public PopuListAdapter(Context context, int layoutResId, @Nullable List<String> data,int position) {
            super(layoutResId, data);
            this.context = context;
            this.Sposition = position;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The row's current layout position is stored as the text view's tag and read straight
            // back for the comparison. With Sposition 2, the third row is orange and every other
            // row gray. A recycled view gets both its tag and colour reset, so no stale highlight
            // carries over.
            helper.setTag(R.id.tv_list_txt, helper.getLayoutPosition());
            int sposition = (int) helper.getView(R.id.tv_list_txt).getTag();
            if (sposition == Sposition) {
                helper.setTextColor(R.id.tv_list_txt, context.getResources().getColor(R.color.orange_dark));
            }else{
                helper.setTextColor(R.id.tv_list_txt, context.getResources().getColor(R.color.gray_level_five));
            }
            // Item text is parsed as HTML, so markup in the strings is rendered rather than shown
            // as text.
            helper.setText(R.id.tv_list_txt, Html.fromHtml(item));
        }

    }
}

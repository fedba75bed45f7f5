/*
 * Shows a drop-down list of names loaded from the local greenDAO database for a given type, and
 * hands the tapped name to the listener before closing. The constructor sets up the popup and
 * fills the list at once through initData, which picks the query by type. The inner adapter shares
 * the same list object. showAsDropDown is overridden so an empty list shows no popup.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.local.greendao.DictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BaseRecyclerViewAdapter;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PullPopWindow extends PopupWindow {

    Context context;
    int type;
    PullPopListener popListener;
    RecyclerView rv_list;
    PullPopAdapter adapter;
    /**
     * Shared with the adapter, which keeps this same list, so entries added in initData appear
     * after notifyDataSetChanged.
     */
    List<String> listData = new ArrayList<>();

    public interface PullPopListener {
        void selectValue(String v);
    }

    public PullPopWindow(Context context, int type, PullPopListener popListener) {
        this.context = context;
        this.type = type;
        this.popListener = popListener;
        View view = View.inflate(context, R.layout.view_base_pop, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the background set below, let a tap
        // outside or the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        // 设置背景
        Bitmap bitmap = BitmapFactory.decodeResource(WarehouseLogistics.getContext().getResources(), R.drawable.transparence);
        setBackgroundDrawable(new BitmapDrawable(WarehouseLogistics.getContext().getResources(),bitmap));

        rv_list = (RecyclerView) view.findViewById(R.id.recycle);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PullPopAdapter(listData);
        rv_list.setAdapter(adapter);
        initData();
    }

    /**
     * Types 5, 6, 7 and 9 load dictionary rows whose Type equals the type, and type 10 loads all
     * site names. Any other type leaves the list empty.
     */
    void initData(){
        switch (this.type) {
            // 字典表类型
            case 5:
            case 6:
            case 7:
            case 9:
                QueryBuilder<DictionaryEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder();
                queryBuilder.where(DictionaryEntityDao.Properties.Type.eq(this.type));
                List<DictionaryEntity> list = queryBuilder.list();
                for(DictionaryEntity e: list){
                    listData.add(e.getIName());
                }
                break;
            // 网点
            case 10:
                List<SiteEntity> siteList =  GreenDaoManager.getInstance().getSession().getSiteEntityDao().queryBuilder().list();
                for(SiteEntity e: siteList){
                    listData.add(e.getSpName());
                }
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示popupWindow
     * @param parent
     */
    @Override
    public void showAsDropDown(View parent) {
        // Nothing is shown for an empty list. Otherwise the popup opens offset left by dp_20 and
        // up by dp_15 from the anchor.
        if (listData.size() > 0) {
            super.showAsDropDown(parent, -(int) context.getResources().getDimension(R.dimen.dp_20), -(int) context.getResources().getDimension(R.dimen.dp_15));
        }
    }

    class PullPopAdapter extends BaseRecyclerViewAdapter {

        List<String> listData;

        public PullPopAdapter(List<String> data){
            this.listData = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ListHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_easypop, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ListHolder listHolder = (ListHolder)holder;
            listHolder.tv_text.setText(listData.get(position));

            listHolder.tv_text.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {

                     // Uses the position captured at bind time: the listener gets that text and
                     // then the popup closes.
                     popListener.selectValue(listData.get(position));
                     dismiss();
                }
            });

        }

        @Override
        public int getItemCount() {
            return listData.size();
        }

        public class ListHolder extends RecyclerView.ViewHolder {
            TextView tv_text;

            public ListHolder(View itemView) {
                super(itemView);
                tv_text = (TextView) itemView.findViewById(R.id.text);
            }
        }
    }

}

/*
 * Builds an app grid: an optional single banner row sits on top, then each AppEntity becomes
 * either a group title or a row of four fixed cells. Every index into data is shifted by
 * bannerCount(), which keeps banner and list positions in step. Clicks become BaseAdapterModel
 * events through notifyListener. A long press sets controlStatus to 1, which redraws every row
 * with delete buttons shown.
 */
package com.renvanix.warehous.modules.component.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.AppEntity;
import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.modules.base.BaseAdapterModel;
import com.renvanix.warehous.modules.base.BaseRecyclerViewAdapter;
import com.renvanix.warehous.modules.program.entity.BannerEntity;
import com.renvanix.warehous.utils.AppUtils;

import java.util.List;

/**
 * 应用宫格：顶部 banner，其后为 AppEntity 行（type 1 分组标题，type 2 一行最多 4 个应用）。
 * 回调 BaseAdapterModel：type 0 点击应用（obj 为 AppSingleEntity），type 2 分组管理（obj 为分组类型），
 * type 3 编辑状态下删除应用（arg2 为应用标题）。长按应用进入编辑状态（controlStatus 1）。
 */
public class ApplicationAdapter extends BaseRecyclerViewAdapter<AppEntity, RecyclerView.ViewHolder> {

    /**
     * TYPE_ROW covers every AppEntity whose type is not 1.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_ROW = 2;

    private final Context context;
    private List<BannerEntity> bannerData;
    /**
     * 0, the int default, is the normal state; any non-zero value shows the delete button on every
     * app cell.
     */
    private int controlStatus;

    public ApplicationAdapter(Context context) {
        this.context = context;
    }

    /**
     * New banner data can change whether position 0 is a banner, so the whole list is redrawn
     * rather than single items.
     */
    public void setBannerData(List<BannerEntity> bannerData) {
        this.bannerData = bannerData;
        notifyDataSetChanged();
    }

    public int getControlStatus() {
        return controlStatus;
    }

    public void setControlStatus(int controlStatus) {
        // Every cell's delete button depends on this flag, so everything is redrawn.
        this.controlStatus = controlStatus;
        notifyDataSetChanged();
    }

    private int bannerCount() {
        // The banner takes at most one row, and only bannerData.get(0) is ever shown; for example,
        // 3 banners and 5 entries give 1 + 5 = 6 items, while an empty banner list gives 0 + 5.
        return bannerData == null || bannerData.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return bannerCount() + super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < bannerCount()) return TYPE_BANNER;
        // With a banner, position 0 is the banner and position 1 maps to data index 0.
        return data.get(position - bannerCount()).getType() == 1 ? TYPE_TITLE : TYPE_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_BANNER) {
            ImageView banner = new ImageView(context);
            banner.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The height is the dp_150 dimension resource, converted to pixels.
            banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.dp_150)));
            view = banner;
        } else if (viewType == TYPE_TITLE) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_application_title, parent, false);
        } else {
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Every row gets exactly four cells of width 0 and weight 1, so they split the width
            // evenly whatever the number of apps.
            for (int i = 0; i < 4; i++) {
                row.addView(LayoutInflater.from(context).inflate(R.layout.adapter_application_item, row, false),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            view = row;
        }
        // A bare anonymous ViewHolder is enough because binding looks views up by id each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_BANNER) {
            ((ImageView) holder.itemView).setImageResource(AppUtils.getResourceId(context, bannerData.get(0).getImagePath(), "mipmap"));
            return;
        }
        AppEntity entity = data.get(position - bannerCount());
        if (holder.getItemViewType() == TYPE_TITLE) {
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(entity.getTitle());
            // Group type is 1 when the title equals the common_app string, otherwise 0; it is
            // boxed to an Integer and sent as obj with event type 2.
            final int groupType = context.getString(R.string.common_app).equals(entity.getTitle()) ? 1 : 0;
            holder.itemView.findViewById(R.id.tv_manager).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyListener(2, groupType, null);
                }
            });
            return;
        }
        LinearLayout row = (LinearLayout) holder.itemView;
        List<AppSingleEntity> singles = entity.getSingles();
        for (int i = 0; i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            // Cells past the end of singles are made INVISIBLE, not GONE, so each remaining cell
            // keeps a quarter of the width; for example, with 2 apps, cells 2 and 3 are hidden but
            // still take up space.
            if (singles == null || i >= singles.size()) {
                item.setVisibility(View.INVISIBLE);
                continue;
            }
            final AppSingleEntity single = singles.get(i);
            // The cell is set back to VISIBLE because a recycled row may have hidden it.
            item.setVisibility(View.VISIBLE);
            ((TextView) item.findViewById(R.id.tv_title)).setText(single.getTitle());
            ((ImageView) item.findViewById(R.id.iv_icon)).setImageResource(AppUtils.getResourceId(context, single.getIcon(), "mipmap"));
            item.findViewById(R.id.v_tip).setVisibility(single.isShowTip() ? View.VISIBLE : View.GONE);
            View delete = item.findViewById(R.id.tv_delete);
            // Listeners are set anew on each bind, so a recycled cell reports the app it now
            // shows.
            delete.setVisibility(controlStatus == 0 ? View.GONE : View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Event type 3 puts the app title in arg2 and leaves obj null.
                    notifyListener(3, null, single.getTitle());
                }
            });
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyListener(0, single, null);
                }
            });
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the normal click does not fire as
                    // well.
                    setControlStatus(1);
                    return true;
                }
            });
        }
    }

    /**
     * Does nothing without a listener; position and arg1 are never set here, so they stay 0.
     */
    private void notifyListener(int type, Object obj, String arg2) {
        if (listener == null) return;
        BaseAdapterModel model = new BaseAdapterModel();
        model.setType(type);
        model.setObj(obj);
        model.setArg2(arg2);
        listener.onItemParamClick(model);
    }
}

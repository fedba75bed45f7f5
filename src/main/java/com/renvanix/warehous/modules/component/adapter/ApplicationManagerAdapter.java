/*
 * Adapter for a list of app entries. Each row shows the entry's title, an icon looked up by name
 * among the mipmap resources, and an add button whose look and clickability follow the entry's
 * group type.
 */
package com.renvanix.warehous.modules.component.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.AppSingleEntity;
import com.renvanix.warehous.utils.AppUtils;

import java.util.List;

public class ApplicationManagerAdapter extends BaseQuickAdapter<AppSingleEntity, BaseViewHolder> {
    Context context;
    public ApplicationManagerAdapter(Context activity,List<AppSingleEntity> data) {
        super(R.layout.adapter_businessmanager, data);
        this.context=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppSingleEntity item) {
        // addOnClickListener sends bt_add taps to the adapter's child click listener, which the
        // caller sets.
        helper.setText(R.id.tv_title, item.getTitle())
                .setImageResource(R.id.iv_icon, AppUtils.getResourceId(context,item.getIcon(),"mipmap"))
                .addOnClickListener(R.id.bt_add);

        // A groupType of -1 means the entry is not yet added. Only then is the button clickable,
        // with the add label in white on a blue background. Any other value shows the added label
        // in grey on a transparent background.
        helper.getView(R.id.bt_add).setClickable(item.getGroupType()==-1);

        if(item.getGroupType()==-1){
            helper.setText(R.id.bt_add,"添 加").setBackgroundRes(R.id.bt_add,R.drawable.shape_radius_blue_dark)
                    .setTextColor(R.id.bt_add,ContextCompat.getColor(context,R.color.white));
        }else{
            helper.setText(R.id.bt_add,"已添加")
                    .setBackgroundColor(R.id.bt_add,ContextCompat.getColor(context,R.color.transparence))
                    .setTextColor(R.id.bt_add,ContextCompat.getColor(context,R.color.gray_level_two));
        }
    }
}

/*
 * Feeds an ExpandableListView with groups of basic-data entries, where each group holds an
 * optional child list. Group rows show a name, an icon looked up by name among mipmap resources,
 * and a count of checked children. Child rows show a title, a check icon that follows the child's
 * check flag, and an optional update time. Both row kinds reuse their views through a holder
 * stored in the view's tag. Counts and texts are read straight from the shared group list, so
 * changed check flags appear on the next redraw.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.BasicDataGroupEntity;
import com.renvanix.warehous.utils.AppUtils;

import java.util.List;

public class BasicDataAdapter extends BaseExpandableListAdapter {

    List<BasicDataGroupEntity> groupData;
    Context context;

    public BasicDataAdapter(Context context, List<BasicDataGroupEntity> groupData) {
        this.context = context;
        this.groupData = groupData;
    }

    @Override
    public int getGroupCount() {
        return groupData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A group whose child list is null reports 0 children, so no child rows are requested for
        // it.
        return groupData.get(groupPosition).getChildData() != null ? groupData.get(groupPosition).getChildData().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupData.get(groupPosition).getChildData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder;
        // A new row is inflated only when there is no view to reuse; otherwise the holder saved in
        // the tag spares repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_basic_data, parent, false);
            holder = new GroupViewHolder();
            holder.tv_text = convertView.findViewById(R.id.tv_text);
            holder.iv_icon = convertView.findViewById(R.id.iv_icon);
            holder.tv_selected = convertView.findViewById(R.id.tv_selected);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        holder.tv_text.setText(groupData.get(groupPosition).getGroupName());
        holder.iv_icon.setImageResource(AppUtils.getResourceId(context, groupData.get(groupPosition).getIcon(), "mipmap"));
        // With no checked children the label is empty; with 3 checked it reads '已选(3)'.
        int flag = getGroupSelecedChild(groupPosition);

        holder.tv_selected.setText(flag == 0 ? "" : "已选(" + getGroupSelecedChild(groupPosition) + ")");

        return convertView;
    }

    /**
     * 获取选择的child元素的个数
     */
    int getGroupSelecedChild(int groupPosition) {
        // Counts the children whose check flag is set; a null child list counts as 0.
        int count = 0;
        List<BasicDataGroupEntity.BasicDataEntity> data = groupData.get(groupPosition).getChildData();

        if (data != null) {
            for (BasicDataGroupEntity.BasicDataEntity entity : data) {
                if (entity.isCheckStatus())
                    count++;
            }
        }

        return count;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_basic_data_child, parent, false);
            holder = new ChildViewHolder();
            holder.tv_text = convertView.findViewById(R.id.tv_text);
            holder.iv_check = convertView.findViewById(R.id.iv_check);
            holder.tv_update_time = convertView.findViewById(R.id.tv_update_time);
            holder.tv_update_title = convertView.findViewById(R.id.tv_update_title);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Each getter chain reads the child again from groupData, so the row shows the list's
        // current state.
        holder.tv_text.setText(groupData.get(groupPosition).getChildData().get(childPosition).getTitle());
        // The filled or empty check icon follows the child's check flag and is set on every bind.
        holder.iv_check.setImageResource(groupData.get(groupPosition).getChildData().get(childPosition).isCheckStatus() ? R.mipmap.icon_select_rp : R.mipmap.icon_select_rn);

        //没有更新时间时不显示
        if (TextUtils.isEmpty(groupData.get(groupPosition).getChildData().get(childPosition).getUpdateTime())) {
            // Both texts are cleared rather than left alone, because a reused view could still
            // show another child's time.
            holder.tv_update_time.setText("");
            holder.tv_update_title.setText("");
        } else {
            holder.tv_update_title.setText("更新时间");
            holder.tv_update_time.setText(groupData.get(groupPosition).getChildData().get(childPosition).getUpdateTime());
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Group row views cached in the row's tag.
     */
    static class GroupViewHolder {
        TextView tv_text;
        ImageView iv_icon;
        TextView tv_selected;// 已经选择的数量
    }

    /**
     * Child row views cached in the row's tag; the update title is filled only when an update time
     * exists.
     */
    static class ChildViewHolder {
        TextView tv_text;
        ImageView iv_check;//是否选中
        TextView tv_update_time;
        TextView tv_update_title;
    }
}

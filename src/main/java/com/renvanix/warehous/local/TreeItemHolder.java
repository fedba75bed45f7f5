/*
 * Renders one node of the component tree editor as a row with a title, left and right arrows, an
 * edit control and a delete control. Each click passes its node to the static listener, which
 * every holder shares and which is checked only when a click happens, so rows built before the
 * listener is set still work once it is assigned. A node whose parent is missing or has a null
 * value gets no controls.
 */
package com.renvanix.warehous.local;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.ComponentEntity;
import com.renvanix.warehous.listener.TreeItemListener;
import com.unnamed.b.atv.model.TreeNode;

/**
 * 组件树的一行：标题、前移/后移箭头、编辑、删除；操作交给 listener（由编辑界面设置）。
 */
public class TreeItemHolder extends TreeNode.BaseNodeViewHolder<TreeItemHolder.TreeItemData> {

    /**
     * Static, so the latest assignment applies to every row at once; setting it to null makes all
     * clicks do nothing.
     */
    public static TreeItemListener listener;

    public TextView tv_title;
    public ImageView iv_drection_left;
    public ImageView iv_drection_right;

    public TreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, TreeItemData value) {
        // Inflated without a parent view, so the layout parameters of the row's root element are
        // not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.view_tree_item, null, false);
        tv_title = view.findViewById(R.id.tv_title);
        iv_drection_left = view.findViewById(R.id.iv_drection_left);
        iv_drection_right = view.findViewById(R.id.iv_drection_right);
        // Reads the title from the node's ComponentEntity, so a TreeItemData whose field is null
        // fails at this point.
        tv_title.setText(value.field.getTitle());
        // 根节点不能移动、编辑、删除
        int visibility = node.getParent() == null || node.getParent().getValue() == null ? View.GONE : View.VISIBLE;
        iv_drection_left.setVisibility(visibility);
        iv_drection_right.setVisibility(visibility);
        view.findViewById(R.id.tv_edit).setVisibility(visibility);
        view.findViewById(R.id.tv_delete).setVisibility(visibility);
        iv_drection_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 0 for the left arrow and 1 for the right; the listener decides how each
                // value reorders the node.
                if (listener != null) listener.move(node, 0);
            }
        });
        iv_drection_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.move(node, 1);
            }
        });
        view.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.edit(node);
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.delete(node);
            }
        });
        return view;
    }

    /**
     * Value attached to each TreeNode; createNodeView reads the title of field, so field must be
     * set.
     */
    public static class TreeItemData {
        public int icon;
        public ComponentEntity field;

        public TreeItemData(int icon, ComponentEntity field) {
            this.icon = icon;
            this.field = field;
        }
    }
}

/*
 * Rebuilds the child views of an expanded tree node. refreshNode clears the node's child container
 * and re-adds each child's view through addNode. It recurses into expanded children, so the whole
 * open subtree is redrawn. addNode sets each child's move arrows from its place among its siblings
 * and from the parent's layout type.
 */
package com.renvanix.warehous.local;

import android.view.View;
import android.view.ViewGroup;

import com.selnorel.smart.sdk.util.Debug;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.constant.ViewConstants;
import com.unnamed.b.atv.model.TreeNode;

import java.util.List;

public class TreeAuxilary {

    public void refreshNode(TreeNode treeNode) {
        treeNode.setExpanded(true);
        TreeNode.BaseNodeViewHolder baseNodeViewHolder = treeNode.getViewHolder();
        // Clearing first keeps views from being added twice when a node is refreshed again.
        baseNodeViewHolder.getNodeItemsView().removeAllViews();
        baseNodeViewHolder.toggle(true);
        List<TreeNode> children = treeNode.getChildren();
        // Children are added in list order, so the views follow the order of getChildren().
        for (TreeNode child : children) {
            addNode(baseNodeViewHolder.getNodeItemsView(), child);
            if (child.isExpanded()) {
                refreshNode(child);
            }
        }
        baseNodeViewHolder.getNodeItemsView().setVisibility(View.VISIBLE);
    }

    /**
     * Children without a view holder are skipped. The first child hides its left arrow and the
     * last hides its right one, so an only child shows neither. A parent whose layout type equals
     * ViewConstants.LAYOUT_HORI gets left and right icons, and any other type gets up and down
     * icons.
     */
    private void addNode(ViewGroup container, TreeNode node) {
        TreeItemHolder treeItemHolder = (TreeItemHolder) node.getViewHolder();
        if (treeItemHolder == null) return;
        TreeNode parent = node.getParent();
        TreeItemHolder.TreeItemData parentData = (TreeItemHolder.TreeItemData) parent.getValue();
        if (parentData != null) {
            // The parent's field type is stored as a string and must parse as an int, or parseInt
            // throws.
            int type = Integer.parseInt(parentData.field.getType());
            List<TreeNode> children = parent.getChildren();
            treeItemHolder.iv_drection_left.setVisibility(node == children.get(0) ? View.GONE : View.VISIBLE);
            treeItemHolder.iv_drection_right.setVisibility(node == children.get(children.size() - 1) ? View.GONE : View.VISIBLE);

            Debug.d("===>" + node);
            Debug.d("===>" + children.get(0));

            treeItemHolder.iv_drection_left.setImageResource(ViewConstants.LAYOUT_HORI == type ? R.mipmap.icon_edit_left : R.mipmap.icon_edit_up);
            treeItemHolder.iv_drection_right.setImageResource(ViewConstants.LAYOUT_HORI == type ? R.mipmap.icon_edit_right : R.mipmap.icon_edit_down);
        }

        container.addView(treeItemHolder.getView());
    }

}

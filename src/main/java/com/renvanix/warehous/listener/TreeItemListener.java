/*
 * Callback interface for tree-node actions: edit, delete, or move a TreeNode to a given position.
 */
package com.renvanix.warehous.listener;

import com.unnamed.b.atv.model.TreeNode;

public interface TreeItemListener {
    void edit(TreeNode node);
    void delete(TreeNode node);
    void move(TreeNode node, int realPosition);
}

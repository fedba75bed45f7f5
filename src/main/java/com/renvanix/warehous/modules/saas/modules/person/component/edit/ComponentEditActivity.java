/*
 * Builds a screen where the user assembles a layout of nested containers and field elements, and
 * keeps two structures in step: a TreeNode tree shown in a drawer and a view hierarchy inside
 * eg_content. Each view's tag is its TreeNode, so findViewWithTag moves from a tree node to its
 * view. setUpData creates the fixed outer layout node and asks the presenter to analyse.
 * analysisSuccessful then rebuilds both structures from a dom4j element. eg_content's identify
 * component is shared state: it is the container that receives new layouts and elements, and
 * selection, parsing and deletion all move it. elementNames and entryIsAdded keep titles unique
 * and allow a single entry layout; onSave hands layoutTree to the presenter.
 */
package com.renvanix.warehous.modules.saas.modules.person.component.edit;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.printer.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.ComponentEntity;
import com.renvanix.warehous.entity.ElementEntity;
import com.renvanix.warehous.listener.TreeItemListener;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.local.TreeAuxilary;
import com.renvanix.warehous.local.TreeItemHolder;
import com.renvanix.warehous.local.constant.ViewConstants;
import com.renvanix.warehous.modules.base.BaseActivity;
import com.renvanix.warehous.utils.TimeUtils;
import com.renvanix.warehous.widget.EditAttribute;
import com.renvanix.warehous.widget.EditGroup;
import com.renvanix.warehous.widget.EditSheet;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dom4j.Element;

import butterknife.BindView;

/**
 * 车型编辑界面
 */
public class ComponentEditActivity extends BaseActivity<ComponentEditPresenter> implements ComponentEditContract.View {
    @BindView(R.id.dl_drawer)
    DrawerLayout dl_drawer;
    @BindView(R.id.eg_content)
    EditGroup eg_content;
    /**
     * 结构树
     */
    @BindView(R.id.ll_struct)
    LinearLayout ll_struct;
    /**
     * Built over root in setUpData and placed in ll_struct; showStruct and deleteTreeNode expand
     * all of its nodes.
     */
    AndroidTreeView av_tree;
    /**
     * 当前节点名称
     * 上次节点名称
     */
    String nodeName, lastNodeName;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    /**
     * 默认的树形结构
     */
    TreeNode root;
    /**
     * Sole child of root, standing for the outermost layout. Every parsed or added top-level
     * component hangs under it, and onSave passes it to the presenter.
     */
    TreeNode layoutTree;
    TreeNode moveSource;

    /**
     * 已添加的元素集合，用于去重
     * 入口尾是否已经添加--入口尾为唯一组件
     */
    List<String> elementNames = new ArrayList<>();
    /**
     * Set when an entry layout is parsed or added, and cleared when that node is deleted or
     * newComponent runs. addLayout refuses a second entry while it is true.
     */
    boolean entryIsAdded;

    ComponentAuxiliary mComponentAuxiliary;
    TreeAuxilary mTreeAuxilary;
    /**
     * 页面类型；0：运单； 其他：车辆
     */
    int setType;
    /**
     * 结构树控制状态
     */
    final int TREE_CONTROL_NORMAL = 0;//普通模式
    final int TREE_CONTROL_MOVE = 1;//移动模式
    /**
     * Node clicks select a component only while this equals TREE_CONTROL_NORMAL.
     */
    int treeControlStatus = TREE_CONTROL_NORMAL;
    /**
     * Kept so onDestroy can tell whether the static TreeItemHolder.listener still belongs to this
     * instance.
     */
    TreeItemListener treeItemListener;

    @Override
    protected void setUpModel() {
        // Injection must run first so presenter is set before attachView; a null presenter skips
        // attaching.
        activityComponent.inject(this);
        if (presenter == null)
            return;
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData(Bundle mSavedInstanceState) {
        /**判断页面类型；0：运单； 其他：车辆*/
        setType = getIntent().getIntExtra("param_arg0", 0);
        String title = getString(setType == 0 ? R.string.view_biling : R.string.view_vehicle);
        setTitle(title);
        setUpRight(getString(R.string.rightbtn_struct));
        dl_drawer.setScrimColor(0);//设置抽屉打开后内容不变灰
        mComponentAuxiliary = new ComponentAuxiliary(context);
        mTreeAuxilary = new TreeAuxilary();

        //初始化树形结构
        root = TreeNode.root();
        ComponentEntity layout = new ComponentEntity();
        // The outer layout's id is the current time in milliseconds, and its type string is
        // LAYOUT_VER.
        layout.initEntity(getString(R.string.layout_my), null, String.valueOf(TimeUtils.getCurTimeMills()), ViewConstants.COMPONENT_LAYOUT, "0", "0", "0", "0", String.valueOf(ViewConstants.LAYOUT_VER));
        TreeItemHolder.TreeItemData data = new TreeItemHolder.TreeItemData(0, layout);
        layoutTree = new TreeNode(data);
        // Tags the current target container with layoutTree, so findViewWithTag(layoutTree) finds
        // it and additions made before any selection go under layoutTree.
        eg_content.getmIdentifyComponent().setTag(layoutTree);
        root.addChild(layoutTree);
        av_tree = new AndroidTreeView(this, root);
        av_tree.setDefaultAnimation(true);
        av_tree.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        av_tree.setDefaultViewHolder(TreeItemHolder.class);
        ll_struct.addView(av_tree.getView());
        av_tree.setDefaultNodeClickListener(new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode node, Object value) {
                if (treeControlStatus == TREE_CONTROL_NORMAL) {//普通模式 展示组件状态
                    showComponentStatus(node);
                }
            }
        });

        //结构树item 移动、编辑、删除 回调
        TreeItemHolder.listener = treeItemListener = new TreeItemListener() {
            @Override
            public void move(TreeNode node, int type) {
                moveTreeNode(node, type);
            }

            @Override
            public void edit(TreeNode node) {
                editTreeNode(node);
            }

            @Override
            public void delete(TreeNode node) {
                deleteTreeNode(node);
            }
        };
        // Results arrive in analysisSuccessful.
        presenter.analysis(0);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_component_edit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener only if it is still ours, so one installed later by another instance
        // survives.
        if (TreeItemHolder.listener == treeItemListener) {
            TreeItemHolder.listener = null;
        }
    }

    /**
     * 加载车型布局
     *
     * @param element
     */
    @Override
    public void analysisSuccessful(Element element) {
        // A null element leaves layoutTree with no children.
        if (element != null) {
            element2Component(element, layoutTree);
        }

    }

    /**
     * Recursive rebuild. Before the children are handled, the target container is set to
     * rootNode's view, or to eg_content for the outer layout, so createComponent adds each child
     * into it. Afterwards the target goes back to the parent container so later siblings land
     * beside rootNode. Example: outer > H(A,B), V: H is added to eg_content, the target becomes
     * H's view, A and B go into H, the target returns to H's parent eg_content, and V is added
     * next to H.
     */
    private void element2Component(Element element, TreeNode rootNode) {
        if (getString(R.string.layout_my).equals(element.attributeValue("text"))) {
            //indentifyLayout为最外层
            eg_content.setmIdentifyComponent(eg_content);
        } else if (getString(R.string.layout_h).equals(element.attributeValue("text")) || getString(R.string.layout_v).equals(element.attributeValue("text")) || getString(R.string.layout_entry).equals(element.attributeValue("text"))) {
            eg_content.setmIdentifyComponent((LinearLayout) eg_content.findViewWithTag(rootNode));
        }
        // Each child element is first turned into a node and view in the current target, then
        // recursed into.
        List<Element> elements = element.elements();
        if (elements.size() > 0) {
            for (Element ele : elements) {
                TreeNode create = createComponent(ele);
                rootNode.addChildren(create);
                //递归处理子节点
                element2Component(ele, create);
            }
        }

        if (getString(R.string.layout_my).equals(element.attributeValue("text"))) {//回溯到最外层
            eg_content.setmIdentifyComponent(eg_content);
        } else {//回溯到上一层容器
            // Leaf elements also run this step: their parent view is the container they were added
            // to, so the target is unchanged.
            View viewWithTag = eg_content.findViewWithTag(rootNode);
            eg_content.setmIdentifyComponent((LinearLayout) viewWithTag.getParent());
        }
    }

    /**
     * 创建组件
     *
     * @param element
     */
    private TreeNode createComponent(Element element) {
        // Reads the component's attributes from the element; "type" must parse as an int, and a
        // missing or non-numeric value throws NumberFormatException.
        String componentId = element.attributeValue("componentID");
        String componentType = element.attributeValue("componentType");
        String text = element.attributeValue("text");
        int type = Integer.valueOf(element.attributeValue("type"));
        String fontIndex = element.attributeValue("fontIndex");
        String boldIndex = element.attributeValue("boldIndex");
        String color = element.attributeValue("color");

        ComponentEntity comp = new ComponentEntity();
        /**转换成组件entity*/
        comp.initEntity(text, ViewConstants.COMPONENT_LAYOUT.equals(componentType) ? null : element.attributeValue("field"), componentId, componentType, String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), element.attributeValue("type"));
        // Layout titles are recorded here too, so an element cannot later share a title with a
        // parsed layout.
        elementNames.add(comp.getTitle());
        TreeItemHolder.TreeItemData data = new TreeItemHolder.TreeItemData(0, comp);
        TreeNode create = new TreeNode(data);
        if (ViewConstants.COMPONENT_LAYOUT.equals(componentType)) {
            // Horizontal only when the text is the horizontal-layout title; vertical and entry
            // texts both map to VERTICAL.
            int orien = text.equals(getString(R.string.layout_h)) ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL;
            // |= keeps the flag set once any entry layout has been seen.
            entryIsAdded |= text.equals(getString(R.string.layout_entry));
            LinearLayout layout = text.equals(getString(R.string.layout_entry)) ? mComponentAuxiliary.layout_entry(context) : mComponentAuxiliary.layouts(context, orien, 0);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
            int margin = DisplayUtil.dp2px(context, 5);
            //设置最外层组件的距离
            if (element.getParent().isRootElement()) {//如果父节点为根节点则设置margin--根节点就是布局树节点
                lp.setMargins(margin, margin, margin, 0);
            }
            layout.setLayoutParams(lp);
            layout.setTag(create);//绑定对应的树节点
            // Added to the target container that element2Component set for this level.
            eg_content.getmIdentifyComponent().addView(layout);
        } else {//创建元素
            View view = mComponentAuxiliary.elements(type, element.attributeValue("text"), "key", fontIndex, boldIndex, color);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            lp.setMargins(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), 0);
            // In a horizontal container, weight 1 makes siblings share the row's spare width
            // evenly.
            if (eg_content.getmIdentifyComponent().getOrientation() == LinearLayout.HORIZONTAL) {
                lp.weight = 1;
            }
            view.setLayoutParams(lp);
            view.setTag(create);
            eg_content.getmIdentifyComponent().addView(view);
        }
        return create;
    }

    /**
     * 显示选中组件状态
     *
     * @param node
     */
    private void showComponentStatus(TreeNode node) {
        // The node's title decides which branch runs; titles that are not layout titles match
        // neither branch, so selecting an element changes nothing.
        nodeName = ((TreeItemHolder.TreeItemData) node.getValue()).field.getTitle();
        if (nodeName.equals(getString(R.string.layout_my))) {//判断选中的是否为我的车型,我的车型只作为基准线,不需要添加选中效果
            // lastNodeName chooses the unhighlight call: the _Trans variant is used when the
            // previous selection was the entry layout.
            if (getString(R.string.layout_entry).equals(lastNodeName)) {
                eg_content.identiyComponentModify_Trans(false);
            } else {
                eg_content.identiyComponentModify(false);
            }//取消上个组件选中状态
            eg_content.getmIdentifyComponent().setPadding(0, 0, 0, 0);
            // Selecting the outer layout makes eg_content the target without highlighting it.
            eg_content.setmIdentifyComponent(eg_content);
            lastNodeName = nodeName;
        } else if (nodeName.equals(getString(R.string.layout_h)) || nodeName.equals(getString(R.string.layout_v)) || nodeName.equals(getString(R.string.layout_entry))) {
            // If no view carries this node's tag, the selection stays as it was and only
            // lastNodeName is updated.
            LinearLayout linearLayout = (LinearLayout) eg_content.findViewWithTag(node);
            if (linearLayout != null) {
                if (getString(R.string.layout_entry).equals(lastNodeName)) {
                    eg_content.identiyComponentModify_Trans(false);
                } else {
                    eg_content.identiyComponentModify(false);
                }//取消上个组件选中状态
                // Removes the padding from the old target before switching; the new target gets
                // 5dp padding and the highlight.
                eg_content.getmIdentifyComponent().setPadding(0, 0, 0, 0);
                eg_content.setmIdentifyComponent(linearLayout);
                eg_content.getmIdentifyComponent().setPadding(DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5));
                eg_content.identiyComponentModify(true);//添加选中效果
            }
            lastNodeName = nodeName;
        }
    }

    /**
     * 新建----
     */
    public void newComponent() {
        // Clears all views, recorded names, the entry flag and layoutTree's children, then makes
        // eg_content the target again.
        eg_content.removeAllViews();
        //重置tree
        elementNames.clear();
        entryIsAdded = false;
        // Iterates a copy so that deleting children does not change the list being walked.
        List<TreeNode> list = new ArrayList<>();
        list.addAll(layoutTree.getChildren());
        for (TreeNode childNode : list) {
            layoutTree.deleteChild(childNode);
        }
        eg_content.setmIdentifyComponent(eg_content);
        // Re-tagging maps the target back to layoutTree so the next add goes under it.
        eg_content.getmIdentifyComponent().setTag(layoutTree);
    }

    /**
     * 添加布局
     */
    public void addLayout() {
        // Sheet mode 0 lists layouts; the choice is added as a child of the current target.
        EditSheet editSheet = new EditSheet(context, 0, new EditSheet.EditBottomSheetListener() {
            @Override
            public void onSelect(int id, int type, ElementEntity obj) {
                LinearLayout indentifyLayout = eg_content.getmIdentifyComponent();
                TreeNode tempTreeNode = (TreeNode) indentifyLayout.getTag();
                // An untagged target has no tree node to attach to, so the user is asked to add a
                // layout first.
                if (tempTreeNode == null) {
                    UiUtils.showMsg(context, getString(R.string.ship_addlayout));
                    return;
                }
                TreeItemHolder.TreeItemData tempData = (TreeItemHolder.TreeItemData) tempTreeNode.getValue();
                // An entry layout may only go directly under the outer layout, and only once.
                if (type == ViewConstants.LAYOUT_ENTRY && !tempData.field.getTitle().equals(getString(R.string.layout_my))) {
                    UiUtils.showMsg(context, getString(R.string.ship_layout_entry));
                    return;
                } else if (type == ViewConstants.LAYOUT_ENTRY) {//入口尾限定一个
                    if (entryIsAdded) {
                        UiUtils.showMsg(context, getString(R.string.ship_layout_entryadded));
                        return;
                    } else {
                        entryIsAdded = true;
                    }
                }
                // LAYOUT_HORI maps to the horizontal title, LAYOUT_VER to the vertical one, and
                // any other type to the entry title.
                String value = type == ViewConstants.LAYOUT_HORI ? getString(R.string.layout_h) : type == ViewConstants.LAYOUT_VER ? getString(R.string.layout_v) : getString(R.string.layout_entry);
                ComponentEntity layout = new ComponentEntity();
                layout.initEntity(value, null, String.valueOf(TimeUtils.getCurTimeMills()), ViewConstants.COMPONENT_LAYOUT, String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(type));
                TreeItemHolder.TreeItemData data = new TreeItemHolder.TreeItemData(0, layout);
                TreeNode node = new TreeNode(data);
                tempTreeNode.addChild(node);
                LinearLayout identifyComponentView = type == ViewConstants.LAYOUT_ENTRY ? mComponentAuxiliary.layout_entry(context) : mComponentAuxiliary.layouts(context, type);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) identifyComponentView.getLayoutParams();
                int margin = DisplayUtil.dp2px(context, 5);
                // Only layouts placed directly in the outermost container get the top and side
                // margins.
                if (tempTreeNode == layoutTree) {//若为最外层则设置margin
                    lp.setMargins(margin, margin, margin, 0);
                }
                identifyComponentView.setLayoutParams(lp);
                identifyComponentView.setTag(node);
                indentifyLayout.addView(identifyComponentView);
                // Selects the new layout so it becomes the target, then opens the element sheet at
                // once to fill it.
                showComponentStatus(node);
                showELement();
            }
        });
        editSheet.showAsDropDown(toolbar, 0, 1);
    }

    /**
     * 添加元素
     */
    public void addElement() {
        showELement();
    }

    /**
     * Works in two stages: an element is picked from sheet mode 1, then EditAttribute collects
     * font, bold and colour. Only its callBack records the name and adds the node and view.
     */
    void showELement() {
        new EditSheet(context, 1, new EditSheet.EditBottomSheetListener() {
            @Override
            public void onSelect(int id, int type, ElementEntity field) {
                // The target and its node are captured when the element is picked, so the callback
                // adds into that container even if the selection changes meanwhile.
                final LinearLayout indentifyLayout = eg_content.getmIdentifyComponent();
                final TreeNode tempTreeNode = (TreeNode) indentifyLayout.getTag();
                if (tempTreeNode == null) {
                    com.selnorel.smart.sdk.util.UiUtils.showMsg(context, getString(R.string.ship_addlayout));
                    return;
                }
                // Refuses any title already used by a parsed or added component.
                if (elementNames.contains(field.getTitle())) {
                    com.selnorel.smart.sdk.util.UiUtils.showMsg(context, getString(R.string.ship_element_added));
                    return;
                }
                final ComponentEntity elementEntity = new ComponentEntity();
                elementEntity.initEntity(field.getTitle(), field.getField(), String.valueOf(TimeUtils.getCurTimeMills()), ViewConstants.COMPONENT_ELEMENT, String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(type));
                new EditAttribute(context, elementEntity, new EditAttribute.EditAttributeListener() {
                    @Override
                    public void callBack(String fontIndex, String boldIndex, String color) {
                        elementEntity.setFontIndex(fontIndex);
                        elementEntity.setBoldIndex(boldIndex);
                        elementEntity.setColorValue(color);
                        elementNames.add(field.getTitle());
                        TreeItemHolder.TreeItemData data = new TreeItemHolder.TreeItemData(0, elementEntity);
                        TreeNode create = new TreeNode(data);
                        tempTreeNode.addChild(create);
                        View view = mComponentAuxiliary.elements(type, field.getTitle(), field.getField(), fontIndex, boldIndex, color);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                        // Side margins here come from the dp_2 dimension resource.
                        lp.setMargins((int) getResources().getDimension(R.dimen.dp_2), 0, (int) getResources().getDimension(R.dimen.dp_2), 0);
                        view.setLayoutParams(lp);
                        // Weight 1 in horizontal containers, as for parsed elements.
                        if (indentifyLayout.getOrientation() == LinearLayout.HORIZONTAL) {
                            LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) view.getLayoutParams();
                            lp1.weight = 1;
                            view.setLayoutParams(lp1);
                        }
                        view.setTag(create);
                        indentifyLayout.addView(view);
                    }
                }).showAsDropDown(toolbar, 0, 1);
            }
        }).showAsDropDown(toolbar, 0, 1);
    }

    /**
     * 保存
     */
    public void onSave() {
        // The presenter receives the page type and the whole tree; saveSuccessful is its callback.
        presenter.save(setType, layoutTree);
    }

    @Override
    public void saveSuccessful() {
        UiUtils.showMsg(context, getString(R.string.ship_save_success));
    }

    /**
     * 展示车型结构--抽屉
     */
    public void showStruct() {
        // Opens the drawer on the end side and expands every tree node.
        dl_drawer.openDrawer(Gravity.END);
        av_tree.expandAll();
    }

    /**
     * 移动tree节点
     *
     * @param node
     * @param type 0:前移 1:后移
     */
    public void moveTreeNode(TreeNode node, int type) {
        // Type 0 swaps the node with its previous sibling and type 1 with its next. At either
        // edge, or for any other type, nothing happens. Example: with children [A,B,C], moving B
        // with type 1 gives swapIndex 2 and the order [A,C,B].
        TreeNode parentNode = node.getParent();
        int index = parentNode.getChildren().indexOf(node);
        //判断边界
        int swapIndex;
        if (type == 0 && index > 0) {
            swapIndex = index - 1;
        } else if (type == 1 && index < parentNode.getChildren().size() - 1) {
            swapIndex = index + 1;
        } else {
            return;
        }
        // Reorders by removing every child and re-adding the swapped copy in order.
        List<TreeNode> list = new ArrayList<>();
        list.addAll(parentNode.getChildren());
        for (TreeNode childNode : list) {
            parentNode.deleteChild(childNode);
        }
        Collections.swap(list, index, swapIndex);
        parentNode.addChildren(list);//交换后的重新设置为子节点

        // Tree index and view index are assumed to match. Removing B from [A,B,C] and re-adding it
        // at 2 gives [A,C,B], which mirrors the tree.
        LinearLayout parentLayout = (LinearLayout) eg_content.findViewWithTag(parentNode);//查找父布局
        View nodeElement = eg_content.findViewWithTag(node);
        parentLayout.removeView(nodeElement);
        parentLayout.addView(nodeElement, swapIndex);
        // Redraws the parent's subtree in the drawer.
        mTreeAuxilary.refreshNode(parentNode);
    }

    /**
     * 编辑item
     */
    public void editTreeNode(TreeNode node) {
        // Replaces a component's title and field with a pick from sheet mode 1, keeping its
        // position and attributes.
        final View v_element = eg_content.findViewWithTag(node);
        final ComponentEntity entity = ((TreeItemHolder.TreeItemData) node.getValue()).field;
        EditSheet editSheet = new EditSheet(context, 1, new EditSheet.EditBottomSheetListener() {
            @Override
            public void onSelect(int id, int type, ElementEntity field) {
                // A title already in use is refused, including the node's own current title.
                if (elementNames.contains(field.getTitle())) {
                    UiUtils.showMsg(context, getString(R.string.ship_element_added));
                    return;
                }
                // The old title is swapped out of the list before the new one is recorded, so the
                // old title can be chosen again later.
                elementNames.remove(entity.getTitle());
                elementNames.add(field.getTitle());
                mComponentAuxiliary.updateElementEdit(v_element, field.getField(), field.getTitle());
                entity.setTitle(field.getTitle());
                entity.setField(field.getField());
                ((TreeItemHolder) node.getViewHolder()).tv_title.setText(field.getTitle());
                // Redraws the parent's subtree in the drawer.
                mTreeAuxilary.refreshNode(node.getParent());
            }
        });
        editSheet.showAsDropDown(toolbar, 0, 1);
    }

    /**
     * 删除item
     */
    public void deleteTreeNode(final TreeNode node) {
        // Deletion happens only after the user confirms in the dialog.
        MaterialDialog dialog = new MaterialDialog.Builder(context).title(getString(R.string.ship_delete)).content(getString(R.string.ship_delete_content)).negativeText(getString(R.string.cancle)).positiveText(getString(R.string.ok)).negativeColor(ContextCompat.getColor(context, R.color.orange_dark)).positiveColor(ContextCompat.getColor(context, R.color.orange_dark)).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                String title = ((TreeItemHolder.TreeItemData) node.getValue()).field.getTitle();
                // Deleting the entry layout lets a new one be added.
                if (title.equals(getString(R.string.layout_entry))) {
                    entryIsAdded = false;
                }
                TreeNode parent = node.getParent();
                // The parent's view is the container that holds this node's view.
                LinearLayout parentLayout = (LinearLayout) eg_content.findViewWithTag(parent);
                View elementView = eg_content.findViewWithTag(node);
                parentLayout.removeView(elementView);

                eg_content.setmIdentifyComponent(parentLayout);//删除后parentLayout即为当前元素所在的容器布局

                parent.deleteChild(node);
                av_tree.expandAll();
                // Clearing lastNodeName makes the following selection use the normal unhighlight
                // call.
                lastNodeName = "";
                //从名称集合中删除
                if (elementNames.contains(title)) {
                    elementNames.remove(title);
                }
                // Also frees the titles of every descendant of the removed node.
                removeChildNames(node);
                // Reselects the parent so it becomes the highlighted target; when the parent is
                // layoutTree, the outer-layout branch runs instead.
                showComponentStatus(parent);
            }
        }).show();
    }

    /**
     * Depth-first walk that removes each descendant's title from elementNames.
     */
    private void removeChildNames(TreeNode node) {
        for (TreeNode child : node.getChildren()) {
            elementNames.remove(((TreeItemHolder.TreeItemData) child.getValue()).field.getTitle());
            removeChildNames(child);
        }
    }
}

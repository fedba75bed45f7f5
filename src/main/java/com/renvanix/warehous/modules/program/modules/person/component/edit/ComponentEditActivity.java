/*
 * Lets the user build a layout as a tree of nested layout containers and field elements, kept in
 * two mirrored forms: TreeNode objects shown in a drawer by AndroidTreeView, and views inside the
 * EditGroup. Each view is tagged with its TreeNode, so findViewWithTag maps a tree node back to
 * its view. The EditGroup's identify component is the current container: loading, adding and
 * deleting place views into it, and selecting a layout node in the tree moves it. A stored layout
 * reaches analysisSuccessful as a dom4j element, is edited here, and the layoutTree root is handed
 * to presenter.save.
 */
package com.renvanix.warehous.modules.program.modules.person.component.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.selnorel.smart.sdk.util.UiUtils;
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

public class ComponentEditActivity extends BaseActivity<ComponentEditPresenter> implements ComponentEditContract.View{

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.dl_drawer)
    DrawerLayout dl_drawer;
    @BindView(R.id.ll_struct)
    LinearLayout ll_struct;
    @BindView(R.id.eg_content)
    EditGroup eg_content;
    /**
     * Read from the "param_arg0" extra, where 0 selects one title and any other value the other;
     * the same value is passed to presenter.save.
     */
    int setType;
    /**
     * True while an entry layout exists. addLayout allows only one, and the flag is cleared when
     * that layout is deleted or when newComponent resets the editor.
     */
    boolean entryIsAdded;

    ComponentAuxiliary mComponentAuxiliary;
    TreeAuxilary mTreeAuxilary;

    //校验名字，防止重复
    List<String> elementNames = new ArrayList<>();
    /**
     * nodeName holds the title of the node being shown. lastNodeName remembers the previously
     * selected layout title, so that the old container's highlight can be cleared with the _Trans
     * variant when it was an entry layout.
     */
    String nodeName,lastNodeName;

    //树
    TreeNode root,layoutTree;
    AndroidTreeView av_tree;

    final int TREE_CONTROL_NORMAL = 0;
    final int TREE_CONTROL_MOVE = 1;
    /**
     * Tree clicks select a container only while this stays TREE_CONTROL_NORMAL.
     */
    int treeControlStatus = TREE_CONTROL_NORMAL;
    TreeNode moveSource;

    @Override
    protected void setUpModel() {
        activityComponent.inject(this);
        // Without a presenter there is nothing to attach, so setup stops here.
        if(presenter == null){
            return;
        }
        presenter.attachView(this);
    }

    @Override
    protected void setUpView() {
        setType = getIntent().getIntExtra("param_arg0", 0);
        setTitle(getString(setType == 0 ? R.string.view_biling : R.string.view_vehicle));

        setUpRight(getString(R.string.rightbtn_struct));
        dl_drawer.setScrimColor(Color.TRANSPARENT);//显示drawer时不显示阴影层
    }


    @Override
    protected void setUpData(Bundle savedInstanceState) {

        mComponentAuxiliary = new ComponentAuxiliary(context);
        mTreeAuxilary = new TreeAuxilary();

        // The invisible root holds a single child, layoutTree, which stands for the top layout and
        // is the node passed to save.
        root = TreeNode.root();
        ComponentEntity rootLayout = new ComponentEntity();
        // The component id is the current time in milliseconds, and the numeric fields start at
        // zero.
        rootLayout.initEntity(getString(R.string.layout_my),null,String.valueOf(TimeUtils.getCurTimeMills()),
                            ViewConstants.COMPONENT_LAYOUT,String.valueOf(0),String.valueOf(0),String.valueOf(0),String.valueOf(0),
                            String.valueOf(ViewConstants.LAYOUT_VER));
        TreeItemHolder.TreeItemData rootItemData = new TreeItemHolder.TreeItemData(0,rootLayout);
        layoutTree = new TreeNode(rootItemData);
        // Tagging the current container with layoutTree lets findViewWithTag(layoutTree) return
        // it. moveTreeNode and deleteTreeNode rely on this when a top-level child is moved or
        // removed.
        eg_content.getmIdentifyComponent().setTag(layoutTree);
        root.addChild(layoutTree);

        av_tree = new AndroidTreeView(ComponentEditActivity.this,root);
        av_tree.setDefaultAnimation(true);
        av_tree.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        av_tree.setDefaultViewHolder(TreeItemHolder.class);
        ll_struct.addView(av_tree.getView());
        av_tree.setDefaultNodeClickListener(new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode node, Object value) {
                // In any other tree control state, clicks are ignored.
                if(treeControlStatus == TREE_CONTROL_NORMAL){
                    showComponentStatus(node);
                }
            }
        });

        // TreeItemHolder.listener is a static field, so the move, edit and delete buttons of every
        // tree row call back into this activity.
        TreeItemHolder.listener = new TreeItemListener() {
            @Override
            public void move(TreeNode node, int direction) {
               moveTreeNode(node,direction);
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

        // Asks the presenter to load the stored layout. The loaded root element is handled by
        // analysisSuccessful.
        presenter.analysis(0);
    }

    @Override
    public void analysisSuccessful(Element element) {
        // A null element leaves the editor holding only the empty top layout.
        if(element != null){
            element2Component(element,layoutTree);
        }
    }

    /**
     * Rebuilds nodes and views depth first. Before creating children, it points the current
     * container at this node's view, or at eg_content for the top layout, because createComponent
     * adds each view to the current container. After the children, it steps back to the view
     * holding this node, so the caller's next siblings land in the right parent. Example: for top
     * > H > [A, B], the container becomes eg_content and H's view is added there. Recursion then
     * makes H's view current, A and B go inside it, and the container returns to eg_content.
     */
    private void element2Component(Element element,TreeNode node){
        if(getString(R.string.layout_my).equals(element.attributeValue("text"))){
            eg_content.setmIdentifyComponent(eg_content);
        }else if(getString(R.string.layout_h).equals(element.attributeValue("text"))||
                 getString(R.string.layout_v).equals(element.attributeValue("text"))||
                 getString(R.string.layout_entry).equals(element.attributeValue("text"))){
            // Element nodes match none of these titles, so the container stays as it is, and their
            // empty recursion only restores it.
            eg_content.setmIdentifyComponent((LinearLayout) eg_content.findViewWithTag(node));
        }
        List<Element> elements = element.elements();
        if(elements.size() > 0){
            for(Element child : elements){
                TreeNode itemNode = createComponent(child);
                node.addChildren(itemNode);
                element2Component(child, itemNode);
            }
        }
        if(getString(R.string.layout_my).equals(element.attributeValue("text"))){
            eg_content.setmIdentifyComponent(eg_content);
        }else{
            // For an element, the parent view is already the current container, so nothing
            // changes. For a layout, this steps back out one level.
            View nodeView = eg_content.findViewWithTag(node);
            eg_content.setmIdentifyComponent((LinearLayout) nodeView.getParent());
        }

    }

    /**
     * Builds one node and its view from a stored element's attributes and adds the view to the
     * current container. "type" must hold an integer, or Integer.valueOf throws
     * NumberFormatException. The title of every loaded component, layouts included, goes into
     * elementNames.
     */
    private TreeNode createComponent(Element element){
        String componentID  = element.attributeValue("componentID");
        String componentType= element.attributeValue("componentType");
        String name         = element.attributeValue("text");
        String content      = element.attributeValue("field");
        int type            = Integer.valueOf(element.attributeValue("type"));
        String fontIndex    = element.attributeValue("fontIndex");
        String boldIndex    = element.attributeValue("boldIndex");
        String colorValue   = element.attributeValue("color");


        ComponentEntity componentEntity = new ComponentEntity();
        // Layout components keep no field value.
        componentEntity.initEntity(name,ViewConstants.COMPONENT_LAYOUT.equals(componentType)?null:element.attributeValue("field"),componentID,
                                    componentType,String.valueOf(0),String.valueOf(0),String.valueOf(0),String.valueOf(0),
                                    element.attributeValue("type"),fontIndex,boldIndex,colorValue);
        elementNames.add(componentEntity.getTitle());
        TreeItemHolder.TreeItemData itemData = new TreeItemHolder.TreeItemData(0,componentEntity);
        TreeNode treeNodeLeaf = new TreeNode(itemData);
        if(ViewConstants.COMPONENT_LAYOUT.equals(componentType)){
            // Any layout not titled horizontal gets direction 1. The entry title instead picks
            // layout_entry, so its direction is unused.
            int direction = name.equals(getString(R.string.layout_h))?0:1;
            // Uses |= so that one entry anywhere in the loaded layout keeps the flag set.
            entryIsAdded |= name.equals(getString(R.string.layout_entry));
            LinearLayout v = name.equals(getString(R.string.layout_entry))?mComponentAuxiliary.layout_entry(context) :
                                                                           mComponentAuxiliary.layouts(context,direction,0);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            int spaceHeight = DisplayUtil.dp2px(context,5);
            // Only layouts directly under the document root get 5dp left, top and right margins.
            // This matches what addLayout does for children of layoutTree.
            if(element.getParent().isRootElement()){
                params.setMargins(spaceHeight,spaceHeight,spaceHeight,0);
            }
            v.setLayoutParams(params);
            v.setTag(treeNodeLeaf);
            eg_content.getmIdentifyComponent().addView(v);
        }else{
            View v = mComponentAuxiliary.elements(type,name,content,fontIndex,boldIndex,colorValue);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            params.setMargins(DisplayUtil.dp2px(context,5),0,DisplayUtil.dp2px(context,5),0);
            // Orientation 0 is LinearLayout.HORIZONTAL. Weight 1 splits a horizontal row evenly
            // between its elements.
            if(eg_content.getmIdentifyComponent().getOrientation() == 0) {
                params.weight = 1;
            }
            v.setLayoutParams(params);
            v.setTag(treeNodeLeaf);
            eg_content.getmIdentifyComponent().addView(v);
        }
        return treeNodeLeaf;
    }

    //显示选中节点属性
    private void showComponentStatus(TreeNode treeNode){
        // Selecting the top layout or a layout node makes it the current container: the previous
        // container loses its highlight and padding, and a layout gets 5dp padding and a
        // highlight. Element nodes match neither branch and change nothing.
        nodeName = ((TreeItemHolder.TreeItemData)treeNode.getValue()).field.getTitle();

        //MY
        if(nodeName.equals(getString(R.string.layout_my))){
            // An entry layout was highlighted in a different style, so it is cleared with the
            // _Trans variant.
            if(getString(R.string.layout_entry).equals(lastNodeName)) {
                eg_content.identiyComponentModify_Trans(false);
            }else{
                eg_content.identiyComponentModify(false);
            }
            eg_content.getmIdentifyComponent().setPadding(0,0,0,0);
            eg_content.setmIdentifyComponent(eg_content);
            lastNodeName = nodeName;

        }else if(nodeName.equals(getString(R.string.layout_h))||
                nodeName.equals(getString(R.string.layout_v))||
                nodeName.equals(getString(R.string.layout_entry))){
            LinearLayout nodeLayout = (LinearLayout) eg_content.findViewWithTag(treeNode);
            // A layout node whose view is not found is skipped, but lastNodeName is still updated.
            if(nodeLayout != null) {
                if(getString(R.string.layout_entry).equals(lastNodeName)) {
                    eg_content.identiyComponentModify_Trans(false);
                }else{
                    eg_content.identiyComponentModify(false);
                }
                eg_content.getmIdentifyComponent().setPadding(0,0,0,0);
                eg_content.setmIdentifyComponent(nodeLayout);
                eg_content.getmIdentifyComponent().setPadding(DisplayUtil.dp2px(context,5),
                                                              DisplayUtil.dp2px(context,5),
                                                              DisplayUtil.dp2px(context,5),
                                                              DisplayUtil.dp2px(context,5));
                eg_content.identiyComponentModify(true);
            }
            lastNodeName = nodeName;
        }
    }



    /**
     * Resets the editor to an empty top layout. It deletes the children of layoutTree while
     * iterating over a separate copy of them.
     */
    public void newComponent(){
        eg_content.removeAllViews();

        List<TreeNode> tree_elements = new ArrayList<>();
        tree_elements.addAll(layoutTree.getChildren());
        for(TreeNode child : tree_elements){
            layoutTree.deleteChild(child);
        }
        eg_content.setmIdentifyComponent(eg_content);
        entryIsAdded = false;
        elementNames.clear();
        // Retagging restores the link that findViewWithTag, addLayout and showELement use to find
        // the parent node of the current container.
        eg_content.getmIdentifyComponent().setTag(layoutTree);
    }

    //添加界面组件
    public void addLayout(){
        // Sheet mode 0 lists layout types. The parent is the node tagged on the current container,
        // and a null tag means no container is selected. An entry layout is accepted only directly
        // under the top layout, and only once.
        EditSheet editSheet = new EditSheet(context, 0, new EditSheet.EditBottomSheetListener() {
            @Override
            public void onSelect(int index, int type, ElementEntity field) {
                String nodeName;
                LinearLayout v = eg_content.getmIdentifyComponent();
                TreeNode treeNode = (TreeNode) v.getTag();
                if(treeNode == null){
                    UiUtils.showMsg(context,getString(R.string.ship_addlayout));
                    return;
                }
                TreeItemHolder.TreeItemData data = (TreeItemHolder.TreeItemData) (treeNode.getValue());
                if(type == ViewConstants.LAYOUT_ENTRY &&
                   !data.field.getTitle().equals(getString(R.string.layout_my))){
                    UiUtils.showMsg(context,getString(R.string.ship_layout_entry));
                    return;
                }else{
                    if(type == ViewConstants.LAYOUT_ENTRY) {
                        if (entryIsAdded) {
                            UiUtils.showMsg(context, getString(R.string.ship_layout_entryadded));
                            return;
                        }
                        entryIsAdded = true;
                    }
                }
                // LAYOUT_HORI and LAYOUT_VER map to their titles; any other type falls through to
                // the entry title.
                nodeName = type == ViewConstants.LAYOUT_HORI?getString(R.string.layout_h):
                          (type == ViewConstants.LAYOUT_VER?getString(R.string.layout_v):getString(R.string.layout_entry));
                //TreeNode
                ComponentEntity componentEntity = new ComponentEntity();
                // Unlike loaded layouts, a layout added here does not put its title into
                // elementNames.
                componentEntity.initEntity(nodeName,null,String.valueOf(TimeUtils.getCurTimeMills()),
                                           ViewConstants.COMPONENT_LAYOUT,String.valueOf(0),String.valueOf(0),
                                           String.valueOf(0),String.valueOf(0),String.valueOf(type));
                TreeItemHolder.TreeItemData itemData = new TreeItemHolder.TreeItemData(0,componentEntity);
                TreeNode treeNodeLeaf = new TreeNode(itemData);

                treeNode.addChild(treeNodeLeaf);

                //界面组件
                LinearLayout newLayout = type == ViewConstants.LAYOUT_ENTRY?mComponentAuxiliary.layout_entry(context):
                                                              mComponentAuxiliary.layouts(context,type);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) newLayout.getLayoutParams();
                int spaceHeight = DisplayUtil.dp2px(context,5);
                // Applies the same 5dp top-level margins as createComponent.
                if(treeNode == layoutTree){
                    params.setMargins(spaceHeight,spaceHeight,spaceHeight,0);
                }
                newLayout.setLayoutParams(params);
                newLayout.setTag(treeNodeLeaf);
                v.addView(newLayout);
                // Making the new layout current means the element sheet opened next adds into it.
                showComponentStatus(treeNodeLeaf);

                showELement();
            }
        });
        editSheet.showAsDropDown(toolbar,0,1);
    }


    //添加元素下拉列表
    public void addElement(){
        showELement();
    }

    /**
     * Sheet mode 1 lists fields. An element is added to the current container only after the
     * attribute dialog reports font, bold and colour through callBack. The title is recorded in
     * elementNames at that point, so a field counts as a duplicate only once it has been placed.
     */
    void showELement(){
        EditSheet.EditBottomSheetListener listener = new EditSheet.EditBottomSheetListener() {
            @Override
            public void onSelect(int index, int singleType, ElementEntity field) {
                LinearLayout v = eg_content.getmIdentifyComponent();

                TreeNode treeNode = (TreeNode) v.getTag();
                if(treeNode == null){
                    UiUtils.showMsg(context,getString(R.string.ship_addlayout));
                    return;
                }
                // Titles are compared as whole strings, so the same field cannot appear twice
                // anywhere in the layout.
                if(elementNames.contains(field.getTitle())){
                    UiUtils.showMsg(context,getString(R.string.ship_element_added));
                    return;
                }

                //生成新节点
                ComponentEntity componentEntity = new ComponentEntity();
                componentEntity.initEntity(field.getTitle(),field.getField(),String.valueOf(TimeUtils.getCurTimeMills()),
                                           ViewConstants.COMPONENT_ELEMENT,String.valueOf(0),String.valueOf(0),String.valueOf(0),String.valueOf(0),
                                           String.valueOf(singleType));
                new EditAttribute(context, componentEntity, new EditAttribute.EditAttributeListener() {
                    @Override
                    public void callBack(String fontIndex, String boldIndex, String colorValue) {
                        componentEntity.setFontIndex(fontIndex);
                        componentEntity.setBoldIndex(boldIndex);
                        componentEntity.setColorValue(colorValue);
                        elementNames.add(field.getTitle());

                        TreeItemHolder.TreeItemData itemData = new TreeItemHolder.TreeItemData(0,componentEntity);
                        TreeNode treeNodeLeaf = new TreeNode(itemData);
                        treeNode.addChild(treeNodeLeaf);

                        //创建ComponentElement
                        View view = mComponentAuxiliary.elements(singleType,field.getTitle(),field.getField(),fontIndex,boldIndex,colorValue);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                        // Elements added here get dp_2 side margins, whereas loaded elements get
                        // 5dp.
                        params.setMargins((int)getResources().getDimension(R.dimen.dp_2),
                                0,(int)getResources().getDimension(R.dimen.dp_2),0);
                        view.setLayoutParams(params);
                        // In horizontal rows, weight 1 shares the width evenly among elements.
                        if(v.getOrientation() == LinearLayout.HORIZONTAL){
                            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) view.getLayoutParams();
                            params1.weight = 1;
                            view.setLayoutParams(params1);
                        }
                        view.setTag(treeNodeLeaf);
                        v.addView(view);
                    }
                }).showAsDropDown(toolbar,0,1);
            }
        };
        EditSheet editSheet = new EditSheet(context, 1,listener);
        editSheet.showAsDropDown(toolbar,0,1);
    }

    //保存配置
    public void onSave(){
        // The whole layoutTree goes to the presenter together with setType.
        presenter.save(setType,layoutTree);
    }

    @Override
    public void saveSuccessful() {
        UiUtils.showMsg(context,getString(R.string.ship_save_success));
    }

    //显示树形结构
    public void showStruct() {

        // Opens the structure drawer from the end edge and expands every node so the full tree is
        // visible.
        dl_drawer.openDrawer(Gravity.END);
        av_tree.expandAll();
    }

    /**
     * Swaps a node with its neighbour: direction 0 moves up and 1 moves down. A move past either
     * end, or any other direction, does nothing. Example: with children [A, B, C], moving B up
     * gives position 1 and posTo 0, so the order becomes [B, A, C].
     */
    public void moveTreeNode(TreeNode treeNode,int direction){
        TreeNode parentNode = treeNode.getParent();

        int position = parentNode.getChildren().indexOf(treeNode);
        int posFrom = position;
        int posTo = -1;

        if(direction == 0 && position > 0){//上移
            posTo = position-1;
        }else if(direction == 1 && position < parentNode.getChildren().size()-1){//下移
            posTo = position+1;
        }else{
            return;
        }

        //1、树节点移动
        List<TreeNode> nodes = new ArrayList<>();
        // All children are removed and then re-added in swapped order, which reorders them in the
        // tree.
        nodes.addAll(parentNode.getChildren());
        for (TreeNode child : nodes){
            parentNode.deleteChild(child );
        }
        Collections.swap(nodes,posFrom,posTo);
        parentNode.addChildren(nodes);

        //2、界面组件位置互换
        LinearLayout parentPaynet = (LinearLayout) eg_content.findViewWithTag(parentNode);
        View child = eg_content.findViewWithTag(treeNode);

        parentPaynet.removeView(child);
        parentPaynet.addView(child,posTo);

        // Redraws the parent's rows in the drawer to show the new order.
        mTreeAuxilary.refreshNode(parentNode);
    }

    /**
     * Reopens the attribute dialog for the node's component. Once confirmed, it stores the new
     * values on the entity and reapplies them to the views through setElementAttribute.
     */
    public void editTreeNode(TreeNode treeNode){
        View currentView = eg_content.findViewWithTag(treeNode);
        ComponentEntity entity = ((TreeItemHolder.TreeItemData) treeNode.getValue()).field;

        new EditAttribute(context, entity, new EditAttribute.EditAttributeListener() {
            @Override
            public void callBack(String fontIndex, String boldIndex, String colorValue) {
                entity.setFontIndex(fontIndex);
                entity.setBoldIndex(boldIndex);
                entity.setColorValue(colorValue);
                mComponentAuxiliary.setElementAttribute(eg_content,entity);
            }
        }).showAsDropDown(toolbar,0,1);
    }

    /**
     * Asks for confirmation, then removes the node's view from its parent container and makes that
     * parent the current container. It then drops the tree node and releases its title, and every
     * descendant title, from elementNames.
     */
    public void deleteTreeNode(TreeNode treeNode){
        new MaterialDialog.Builder(context)
                .title(getString(R.string.ship_delete))
                .content(getString(R.string.ship_delete_content))
                .negativeText(getString(R.string.cancle))
                .positiveText(getString(R.string.ok))
                .negativeColor(ContextCompat.getColor(context,R.color.orange_dark))
                .positiveColor(ContextCompat.getColor(context,R.color.orange_dark))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String nodeName = ((TreeItemHolder.TreeItemData) treeNode.getValue()).field.getTitle();
                        if(nodeName.equals(getString(R.string.layout_entry))){
                            entryIsAdded = false;
                        }
                        TreeNode parentNode = treeNode.getParent();
                        LinearLayout parentPaynet = (LinearLayout) eg_content.findViewWithTag(parentNode);
                        parentPaynet.removeView(eg_content.findViewWithTag(treeNode));
                        eg_content.setmIdentifyComponent(parentPaynet);

                        //3、树节点删除
                        parentNode.deleteChild(treeNode);
                        av_tree.expandAll();

                        // Clearing lastNodeName means the next selection does not treat the
                        // deleted layout as the previously highlighted entry.
                        lastNodeName = "";

                        //4、移除名称
                        if(elementNames.contains(nodeName)){
                            elementNames.remove(nodeName);
                        }
                        // Runs after deleteChild; the detached node still holds its own children,
                        // so descendant titles remain reachable.
                        removeChildNames(treeNode);

                        // Re-selecting the parent gives it the highlight and padding of the
                        // current container.
                        showComponentStatus(parentNode);
                    }
                })
                .show();
    }

    /**
     * Walks depth first. List.remove drops one occurrence of each descendant's title per visit.
     */
    private void removeChildNames(TreeNode node){
        for(TreeNode child : node.getChildren()){
            elementNames.remove(((TreeItemHolder.TreeItemData) child.getValue()).field.getTitle());
            removeChildNames(child);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_component_edit;
    }
}

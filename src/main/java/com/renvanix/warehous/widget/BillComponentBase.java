/*
 * Builds an editable bill form inside a vertical LinearLayout from a dom4j element tree, and
 * manages the repeatable "entry" rows in it. analysisElement walks the tree, creating nested
 * layouts and field views that are each tagged with their Element, and records every entry
 * element. Fields inside an entry get their tag rewritten with the entry's number, so each row's
 * views can be found by number later. The add, delete and count listeners, addEntryNew and
 * setEntryComponentDatas then clone, renumber or rebuild those rows. These paths all share and
 * update entryPosition, ll_entry, ll_identify and isEntryQuick.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.constant.ViewConstants;
import com.renvanix.warehous.modules.program.entity.CoutEntity;
import com.renvanix.warehous.modules.program.entity.EntryEntity;
import com.renvanix.warehous.modules.program.local.BillInterface;
import com.renvanix.warehous.modules.program.modules.application.bill.data.CoutMorePopWindow;
import com.renvanix.warehous.modules.program.modules.application.bill.data.CoutPopWindow;
import com.renvanix.warehous.utils.ArithmeticUtils;
import com.renvanix.warehous.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class BillComponentBase extends LinearLayout {
    /**
     * Root passed to analysisElement; new entry elements are appended under it as "child" nodes.
     */
    public Element el_root;//所有根布局
    /**
     * First entry element found during the build; its text and content are the template copied
     * into every later entry.
     */
    public Element el_entry;//入口
    /**
     * Entry elements in row order; each carries an "index" attribute equal to its 1-based row
     * number.
     */
    public List<Element> list_entry_layouts = new ArrayList<>();//所有入口

    /**
     * View of the last entry row; new rows are inserted right after it.
     */
    public LinearLayout ll_entry;//去标识入口
    public LinearLayout ll_content;//控件
    /**
     * Container that buildComponent adds the next view to; element2Component and element2Entry
     * move it down and back up the tree as they recurse.
     */
    public LinearLayout ll_identify;//去标识入口

    public Context context;
    public ComponentAuxiliary componentAuxiliary;
    /**
     * While true, buildComponent prefixes field tags with entryPosition so the views belong to
     * that entry row.
     */
    public boolean isEntryQuick;//去标识入口

    /**
     * Number of entry rows, which is also the index of the last row; it starts at 1 for the entry
     * built from the template.
     */
    public int entryPosition = 1;//入口位置
    /**
     * Field of every built element in build order, after any entry rewriting; layout elements add
     * whatever their "field" attribute holds.
     */
    public List<String> fieldData = new ArrayList<>();
    /**
     * These three arrays only affect views built after they are set, so assign them before
     * analysisElement.
     */
    public String[] gridEtFeilds;
    public String[] listEntryEtFeilds;
    public String[] listEtFeilds;
    /**
     * Last count text returned by the single count popup; it is passed back into the popup when it
     * reopens.
     */
    public String coutString = "";
    BillInterface.DeliveByPriceBackInterface deliveByPriceBackInterface;
    /**
     * Receives new-row and pull-down click events; it is dereferenced without a null check, so set
     * it before rows are added or pull-downs are clicked.
     */
    public BillComponentInterface mBillComponentInterface;

    public interface BillComponentInterface{
        void newEntryLayout(int entryPosition);
        void componentClick(View view);
    }
    //输入限制
    public final int INPUT_MAX_NUM = 100000000;
    /**
     * Both constructors make this view its own content container, so ll_content and this are the
     * same view.
     */
    public BillComponentBase(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        ll_content = this;
        componentAuxiliary = new ComponentAuxiliary(context);
    }

    public BillComponentBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        ll_content = this;
        componentAuxiliary = new ComponentAuxiliary(context);
    }

    /**
     * Order matters: list_entry_layouts is only filled by the recursive build, so el_entry and
     * ll_entry can be read only afterwards. The tree must contain at least one entry element, or
     * get(0) throws.
     */
    public void analysisElement(Element Root) {
        el_root = Root;
        element2Component(Root);
        el_entry = list_entry_layouts.get(0);
        ll_entry = (LinearLayout) ll_content.findViewWithTag(el_entry);
    }

    /**
     * 节点转换为控件  element->布局，控件
     */
    public void element2Component(Element root) {
        // Picks the container for this node's children: the form itself for the top-level
        // layout_my node, or this node's own view for horizontal, vertical and entry layouts.
        // Other nodes keep the current container.
        if (context.getString(R.string.layout_my).equals(root.attributeValue("text"))) {
            ll_identify = this;
        } else if (context.getString(R.string.layout_h).equals(root.attributeValue("text")) ||
                context.getString(R.string.layout_v).equals(root.attributeValue("text")) ||
                context.getString(R.string.layout_entry).equals(root.attributeValue("text"))) {
            ll_identify = (LinearLayout) findViewWithTag(root);
            if (context.getString(R.string.layout_entry).equals(root.attributeValue("text"))) {
                //是去标识入口
                isEntryQuick = true;
            }
        }
        // Every child element is expected to have a "text" attribute, because equals is called on
        // it directly. Entry children get index = entryPosition, which is 1 during the first
        // build.
        List<Element> elements = root.elements();
        if (elements.size() > 0) {
            for (Element element : elements) {
                if (element.attributeValue("text").equals(context.getString(R.string.layout_entry))) {
                    //标识入口
                    element.addAttribute("index", String.valueOf(entryPosition));
                    list_entry_layouts.add(element);
                }
                // The child's view must exist before recursing, because the recursion finds the
                // child's container through findViewWithTag(child).
                buildComponent(element);
                element2Component(element);
            }
        }
        // Restores the container after the children are done: back to the form for layout_my,
        // otherwise to the parent of this node's view. For a leaf node, that parent is the
        // container the leaf was added to, so nothing changes. Leaving an entry node also ends
        // entry-tag rewriting.
        if (context.getString(R.string.layout_my).equals(root.attributeValue("text"))) {
            ll_identify = this;
        } else {
            ll_identify = (LinearLayout) findViewWithTag(root).getParent();
            if (context.getString(R.string.layout_entry).equals(root.attributeValue("text"))) {
                isEntryQuick = false;
            }
        }
    }

    /**
     * 节点转换为入口  element->入口
     */
    public void element2Entry(Element root) {
        // Same recursive build as element2Component, used for a freshly cloned entry. The root's
        // view must already be added under ll_content so findViewWithTag can find it. The callers
        // keep isEntryQuick true around this call so every field is tagged with the new row
        // number.
        if (context.getString(R.string.layout_h).equals(root.attributeValue("text")) ||
                context.getString(R.string.layout_v).equals(root.attributeValue("text")) ||
                context.getString(R.string.layout_entry).equals(root.attributeValue("text"))) {
            ll_identify = (LinearLayout) findViewWithTag(root);
        }
        List<Element> elements = root.elements();
        if (elements.size() > 0) {
            for (Element element : elements) {
                buildComponent(element);
                element2Entry(element);
            }
        }
        ll_identify = (LinearLayout) findViewWithTag(root).getParent();
    }

    /**
     * element->构建一个控件
     */
    private void buildComponent(Element child) {
        // type must hold an integer string; Integer.valueOf throws on a missing or non-numeric
        // value.
        String componentType = child.attributeValue("componentType");
        String text = child.attributeValue("text");
        String field = child.attributeValue("field");
        int type = Integer.valueOf(child.attributeValue("type"));
        String fontIndex = (child.attributeValue("fontIndex"));
        String boldIndex = (child.attributeValue("boldIndex"));
        String color = (child.attributeValue("color"));
        String background = (child.attributeValue("background"));
        if (ViewConstants.COMPONENT_LAYOUT.equals(componentType)) {
            // Only layout_h gives a horizontal layout; layout_v and any other layout text give
            // vertical.
            int orientation = !text.equals(context.getString(R.string.layout_h)) ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL;
            LinearLayout ll;
            if (text.equals(context.getString(R.string.layout_entry))) {//入口布局单独处理
                // Entry rows built from the tree get the "new" button tag; rows added later get
                // the "delete" tag instead.
                ll = componentAuxiliary.layout_entry(context, entryPosition, componentAuxiliary.TAG_ENTRY_NEW, new onEntryClickListener(), new onCoutClickListener());
            } else {
                ll = componentAuxiliary.layouts(context, orientation);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
            int margin = DisplayUtil.dp2px(context, 5);
            // Only layouts directly under the document root get the 5dp top margin; nested layouts
            // keep the margins layout_entry or layouts gave them.
            if (child.getParent().isRootElement())
                layoutParams.setMargins(margin, margin, margin, 0);
            ll.setLayoutParams(layoutParams);
            ll.setTag(child);
            ll_identify.addView(ll);
        } else {
            //去除标识入口
            if (isEntryQuick) {
                // For example, a field "Qty" inside entry 2 becomes generateEntryTag(2, "Qty").
                // The special-input checks below see this rewritten name.
                field = componentAuxiliary.generateEntryTag(entryPosition, field);
            }
            View view = componentAuxiliary.elements(type, text, field, fontIndex, boldIndex, color);
            // The plain view built above is replaced when the field is in a special list: mode 1
            // for grid fields, mode 0 for list fields.
            if (checkGridEtSpecial(field)) {//Grid类型输入框特殊处理
                view = componentAuxiliary.elementsSpecial(type, text, field, 1, fontIndex, boldIndex, color);
            } else if (checkListEtSpecial(field)) {//ListEntry类型输入框特殊处理
                view = componentAuxiliary.elementsSpecial(type, text, field, 0, fontIndex, boldIndex, color);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), 0);
            // In a horizontal row every view gets weight 1, so the views share the row width
            // equally.
            if (ll_identify.getOrientation() == LinearLayout.HORIZONTAL) {
                layoutParams.weight = 1;
            }
            view.setLayoutParams(layoutParams);
            view.setTag(child);
            ll_identify.addView(view);
        }
        fieldData.add(field);
    }
    /**
     * 组件控制
     */
    //Grid类型输入框特殊处理
    boolean checkGridEtSpecial(String field) {
        // Needs an exact match, so it does not match entry-prefixed field names.
        return gridEtFeilds != null ? Arrays.asList(gridEtFeilds).contains(field) : false;
    }

    //List类型输入框处理
    boolean checkListEtSpecial(String field) {
        // listEtFeilds needs an exact match, while listEntryEtFeilds entries match as substrings.
        // The second rule therefore also catches entry-prefixed names such as generateEntryTag(3,
        // name).
        if (listEtFeilds != null) {
            for (int i = 0; i < listEtFeilds.length; i++) {
                if (listEtFeilds[i].equals(field))
                    return true;
            }
        }
        if (listEntryEtFeilds != null) {
            for (int i = 0; i < listEntryEtFeilds.length; i++) {
                if (field.contains(listEntryEtFeilds[i]))
                    return true;
            }
        }
        return false;
    }
    /**
     * 入口事件处理
     */
    public class onEntryClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The clicked button's tag must be a String holding either the "new" marker or the
            // "delete" marker plus a row number.
            String tag = (String) v.getTag();
            if (tag.contains(componentAuxiliary.TAG_ENTRY_NEW)) {//新增按钮
                // Position of the last row inside ll_content; the new row goes directly after it.
                // For example, if the last row is child 4, the new row becomes child 5.
                int endParam = ll_content.indexOfChild(ll_entry);//去尾加新
                entryPosition++;
                LinearLayout mLinearLayout = componentAuxiliary.layout_entry(context, entryPosition, componentAuxiliary.TAG_ENTRY_DELETE, new onEntryClickListener(), new onCoutClickListener());
                Element newEntryLayout = el_root.addElement("child");
                newEntryLayout.addAttribute("index", String.valueOf(entryPosition));
                newEntryLayout.addAttribute("text", el_entry.attributeValue("text"));
                // The new element takes the template entry's text and content, so element2Entry
                // below builds the same fields under the new row.
                newEntryLayout.setContent(el_entry.content());
                list_entry_layouts.add(newEntryLayout);
                mLinearLayout.setTag(newEntryLayout);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
                layoutParams.setMargins(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), 0);
                mLinearLayout.setLayoutParams(layoutParams);

                // The view is added before element2Entry runs, because element2Entry looks the row
                // up with findViewWithTag.
                ll_content.addView(mLinearLayout, endParam + 1);
                ll_identify = mLinearLayout;
                ll_entry = mLinearLayout;
                isEntryQuick = true;
                element2Entry(newEntryLayout);
                isEntryQuick = false;
                mBillComponentInterface.newEntryLayout(entryPosition);
            } else if (tag.contains(componentAuxiliary.TAG_ENTRY_DELETE)) {//删除按钮
                // Removing the marker must leave only the row number, or valueOf throws.
                int deletePosition = Integer.valueOf(tag.replace(componentAuxiliary.TAG_ENTRY_DELETE, ""));
                // Removal goes through the iterator so the list can shrink while it is being
                // walked.
                Iterator it = list_entry_layouts.iterator();
                while (it.hasNext()) {
                    Element element = (Element) it.next();
                    int index = Integer.valueOf(element.attributeValue("index"));
                    if (deletePosition == index) {
                        LinearLayout mLinearLayout = (LinearLayout) findViewWithTag(element);
                        ll_content.removeView(mLinearLayout);
                        el_root.remove(element);
                        it.remove();
                    } else if (deletePosition < index) {
                        String SourceTag = componentAuxiliary.generateEntryTag(index, componentAuxiliary.TAG_ENTRY_DELETE);
                        String TargetTag = componentAuxiliary.generateEntryTag(index - 1, componentAuxiliary.TAG_ENTRY_DELETE);
                        componentAuxiliary.getText(ll_content, SourceTag).setTag(TargetTag);

                        // Only children with a field have a row-prefixed tag to rename; layout
                        // children are skipped.
                        List<Element> entry_children = element.elements();
                        for (Element element1 : entry_children) {
                            String field = element1.attributeValue("field");
                            if (!TextUtils.isEmpty(field)) {
                                int type = Integer.valueOf(element1.attributeValue("type"));
                                String SourceTagChild = componentAuxiliary.generateEntryTag(index, field);
                                String TargetTagChild = componentAuxiliary.generateEntryTag(index - 1, field);
                                componentAuxiliary.updateComponentTag(ll_content, type, SourceTagChild, TargetTagChild);
                            }
                        }
                        element.addAttribute("index", String.valueOf(index - 1));
                    }
                }
                // ll_entry becomes the view of the last remaining element, and the row count drops
                // by one.
                ll_entry = (LinearLayout) ll_content.findViewWithTag(list_entry_layouts.get(list_entry_layouts.size() - 1));
                entryPosition -= 1;
            }
        }
    }

    /**
     * 入口新增
     */
    public void addEntryNew(List<CoutEntity> CoutEntitys) {
        // Adds one empty row per list item, the same way the "new" button does; the items' values
        // are not used here.
        for (int i = 0; i < CoutEntitys.size(); i++) {
            int endParam = ll_content.indexOfChild(ll_entry);
            entryPosition++;
            LinearLayout mLinearLayout = componentAuxiliary.layout_entry(context, entryPosition, componentAuxiliary.TAG_ENTRY_DELETE, new onEntryClickListener(), new onCoutClickListener());
            Element newEntryLayout = el_root.addElement("child");
            newEntryLayout.addAttribute("index", String.valueOf(entryPosition));
            newEntryLayout.addAttribute("text", el_entry.attributeValue("text"));
            newEntryLayout.setContent(el_entry.content());
            list_entry_layouts.add(newEntryLayout);
            mLinearLayout.setTag(newEntryLayout);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), 0);
            mLinearLayout.setLayoutParams(layoutParams);

            ll_content.addView(mLinearLayout, endParam + 1);
            ll_identify = mLinearLayout;
            ll_entry = mLinearLayout;
            isEntryQuick = true;
            element2Entry(newEntryLayout);
            isEntryQuick = false;
            mBillComponentInterface.newEntryLayout(entryPosition);
        }
    }

    /**
     * 入口点数
     */
    public class onCoutClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Reads the "s_p_app" store; the multi-item calculator is used only when
            // KEY_VOLUMECALCULATOR is true, and the default is false.
            StoreAuxiliary storeAuxiliary = new StoreAuxiliary(context, "s_p_app");
            if (storeAuxiliary.getBoolean(StoreConstants.KEY_VOLUMECALCULATOR, false))
                coutMore(storeAuxiliary);
            else
                cout();
        }
    }

    public void cout() {
        CoutPopWindow coutPopWindow = new CoutPopWindow(context, coutString, 0,
                new CoutPopWindow.GradeResultListener() {
                    @Override
                    public void result(double Volume, int Qty, String cout) {
                        coutString = cout;
                        String volume = ArithmeticUtils.div("" + Volume, "1000000", 2);
                        if (entryPosition > 0) {
                            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(1, "Volume"), "" + volume);
                            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(1, "volume"), "" + volume);
                            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(1, "Qty"), "" + Qty);
                            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(1, "amount"), "" + Qty);
                            componentAuxiliary.setValue(ll_content, componentAuxiliary.generateEntryTag(1, "Pack"), "" + coutString);
                        }

                        if (deliveByPriceBackInterface != null) {
                            deliveByPriceBackInterface.setDeliveByPrice();
                        }

                    }
                });
        // Both popups are sized to 80% of the screen height and pinned to the bottom edge of the
        // form.
        coutPopWindow.setWindowHeight((int) (com.selnorel.smart.printer.util.DisplayUtil.getScreenHeight(context) * 0.8));
        coutPopWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);
    }

    public void coutMore(StoreAuxiliary storeAuxiliary) {
        CoutMorePopWindow coutMorePopWindow = new CoutMorePopWindow(context, ll_content, coutString, 0, new CoutMorePopWindow.GradeResultListener() {
            @Override
            public void result(List<CoutEntity> CoutEntity) {

                // Empty rows are added first, which raises entryPosition before all rows are read
                // back.
                addEntryNew(CoutEntity);

                //刷新所有条目
                List<EntryEntity> entryEntities = generateEntrtyEntities(ll_content, componentAuxiliary, entryPosition);
                List<CoutEntity> coutEntities = new ArrayList<>();
                for (int i = 0; i < entryEntities.size(); i++) {
                    if (entryEntities.get(i).getQty() != 0) {
                        CoutEntity newCoutEntity = new CoutEntity();
                        newCoutEntity.setmNum("" + entryEntities.get(i).getQty());
                        newCoutEntity.setName(entryEntities.get(i).getFName());
                        newCoutEntity.setVolume("" + entryEntities.get(i).getVolume());
                        newCoutEntity.setModel(entryEntities.get(i).getModel());
                        coutEntities.add(newCoutEntity);
                    }
                }
                coutEntities.addAll(CoutEntity);
                setEntryComponentDatas(coutEntities, storeAuxiliary);
            }
        });

        coutMorePopWindow.setWindowHeight((int) (com.selnorel.smart.printer.util.DisplayUtil.getScreenHeight(context) * 0.8));
        coutMorePopWindow.showAtLocation(ll_content, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 获取所有入口数据
     */
    public List<EntryEntity> generateEntrtyEntities(View ct, ComponentAuxiliary componentAuxiliary, int position) {
        // Reads rows 1 through position by their row-prefixed tags. A missing Name defaults to "",
        // while Qty, Volume and Model default to "0" before conversion.
        List<EntryEntity> entryEntities = new ArrayList<>();
        for (int i = 1; i <= position; i++) {
            EntryEntity entryEntity = new EntryEntity();
            entryEntity.setFName(componentAuxiliary.getValue(ct, componentAuxiliary.generateEntryTag(i, "FName"), ""));
            entryEntity.setQty(ConvertUtils.string2Int(componentAuxiliary.getValue(ct, componentAuxiliary.generateEntryTag(i, "Qty"), "0")));
            entryEntity.setVolume(ConvertUtils.string2Double(componentAuxiliary.getValue(ct, componentAuxiliary.generateEntryTag(i, "Volume"), "0")));
            entryEntity.setModel(componentAuxiliary.getValue(ct, componentAuxiliary.generateEntryTag(i, "Model"), "0"));
            entryEntities.add(entryEntity);
        }
        return entryEntities;
    }

    public void setEntryComponentDatas(List<CoutEntity> coutEntities, StoreAuxiliary storeAuxiliary) {
        // Rows are assumed to sit next to each other in ll_content and end at ll_entry, so they
        // are removed backwards from there. For example, with 3 rows at children 3, 4 and 5,
        // children 5, 4 and 3 are removed and the insert point becomes 5 - 2 = 3.
        int endParam = ll_content.indexOfChild(ll_entry);
        for (int i = 0; i < entryPosition; i++) {
            ll_content.removeViewAt(endParam - i);//倒序删除
        }
        endParam = endParam - (entryPosition - 1);
        // Row state is reset before the rebuild. With an empty list, no rows remain and
        // entryPosition stays 0.
        entryPosition = 0;
        list_entry_layouts.clear();
        for (int i = 0; i < coutEntities.size(); i++) {
            entryPosition++;
            LinearLayout mLinearLayout;
            // Only the first rebuilt row gets the "new" button and a 5dp top margin; every later
            // row gets a "delete" button and no top margin.
            if (entryPosition == 1) {
                mLinearLayout = componentAuxiliary.layout_entry(context, entryPosition, componentAuxiliary.TAG_ENTRY_NEW, new onEntryClickListener(), new onCoutClickListener());
            } else {
                mLinearLayout = componentAuxiliary.layout_entry(context, entryPosition, componentAuxiliary.TAG_ENTRY_DELETE, new onEntryClickListener(), new onCoutClickListener());
            }
            Element newEntryLayout = el_root.addElement("child");
            newEntryLayout.addAttribute("index", String.valueOf(entryPosition));
            newEntryLayout.addAttribute("text", el_entry.attributeValue("text"));
            newEntryLayout.setContent(el_entry.content());
            list_entry_layouts.add(newEntryLayout);
            mLinearLayout.setTag(newEntryLayout);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
            if (entryPosition == 1)
                layoutParams.setMargins(DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5), DisplayUtil.dp2px(context, 5), 0);
            else
                layoutParams.setMargins(DisplayUtil.dp2px(context, 5), 0, DisplayUtil.dp2px(context, 5), 0);
            mLinearLayout.setLayoutParams(layoutParams);

            // Each row is inserted at the first removed row's slot plus its offset, which keeps
            // the list order.
            ll_content.addView(mLinearLayout, endParam + i);
            ll_identify = mLinearLayout;
            ll_entry = mLinearLayout;
            isEntryQuick = true;
            element2Entry(newEntryLayout);
            isEntryQuick = false;
            // Input rules must be set after element2Entry has created the row's views, and before
            // values are written into them.
            newEntryLayouts(entryPosition, storeAuxiliary);
            componentAuxiliary.setValue(mLinearLayout, componentAuxiliary.generateEntryTag(entryPosition, "FName"), coutEntities.get(i).getName());
            componentAuxiliary.setValue(mLinearLayout, componentAuxiliary.generateEntryTag(entryPosition, "Qty"), String.valueOf(coutEntities.get(i).getmNum()));
            componentAuxiliary.setValue(mLinearLayout, componentAuxiliary.generateEntryTag(entryPosition, "Model"), String.valueOf(coutEntities.get(i).getModel()));

            // With no volume given, the volume is length × width × height × count divided by
            // 1,000,000 to two decimals. For example, 100 × 50 × 40 × 2 = 400,000 gives 0.40.
            if (coutEntities.get(i).getVolume().isEmpty()) {
                // 长*宽*高*数量，再换算为立方米
                String volume = ArithmeticUtils.div("" + ArithmeticUtils.mul("" + ArithmeticUtils.mul("" + ArithmeticUtils.mul("" + coutEntities.get(i).getmLong(), "" + coutEntities.get(i).getmWide()).toPlainString(), "" + coutEntities.get(i).getmHigh()).toPlainString(), "" + coutEntities.get(i).getmNum()).toPlainString(), "1000000", 2);
                componentAuxiliary.setValue(mLinearLayout, componentAuxiliary.generateEntryTag(entryPosition, "Volume"), String.valueOf(volume));
            } else {
                componentAuxiliary.setValue(mLinearLayout, componentAuxiliary.generateEntryTag(entryPosition, "Volume"), coutEntities.get(i).getVolume());
            }

        }
    }

    public void setByPriceInterface(BillInterface.DeliveByPriceBackInterface byPriceBackInterface) {
        this.deliveByPriceBackInterface = byPriceBackInterface;
    }

    /**
     * Forwards clicks from the pull-down parts of FName, Pack and Model to
     * mBillComponentInterface.
     */
    public class onComponentClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            mBillComponentInterface.componentClick(v);
        }
    }

    public void newEntryLayouts(int entryPosition, StoreAuxiliary storeAuxiliary) {
        // Applies the input rules to one row's fields. The Qty length limit uses the entryPosition
        // field rather than the parameter, and the two are equal when setEntryComponentDatas calls
        // this.
        componentAuxiliary.setEditHintDefault(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "FName"));
        componentAuxiliary.setEditTextIntLength(ll_content, componentAuxiliary.generateEntryTag(this.entryPosition, "Qty"), 5);
        //数量
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Qty"), InputType.TYPE_CLASS_NUMBER);
        componentAuxiliary.setEditTextLength(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Qty"), INPUT_MAX_NUM);
        //重量
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Weight"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        componentAuxiliary.setEditTextLength(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Weight"), INPUT_MAX_NUM);
        //体积
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Volume"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        componentAuxiliary.setEditTextLength(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Volume"), INPUT_MAX_NUM);
        //按数量价格
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "QtyPrice"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        componentAuxiliary.setEditTextLength(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "QtyPrice"), INPUT_MAX_NUM);
        //按重量价格
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "WeightPrice"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        componentAuxiliary.setEditTextLength(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "WeightPrice"), INPUT_MAX_NUM);
        //按体积价格
        componentAuxiliary.setEditInputType(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "VolumePrice"), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        componentAuxiliary.setEditTextLength(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "VolumePrice"), INPUT_MAX_NUM);
        // The FName and Pack pull-downs can be turned off by store flags that default to true; the
        // Model pull-down is always attached.
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_FNAMECUSTOM, true))
            componentAuxiliary.setComponentRightPartPull(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "FName"), new onComponentClickListener());
        if (storeAuxiliary.getBoolean(StoreConstants.KEY_PACKCUSTOM, true))
            componentAuxiliary.setComponentRightPartPull(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Pack"), new onComponentClickListener());
        componentAuxiliary.setComponentRightPartPull(ll_content, componentAuxiliary.generateEntryTag(entryPosition, "Model"), new onComponentClickListener());


    }

    /**
     * 设置组件参数
     */
    public void setComponentParams(String field, String data) {
        // field must be the full view tag, including any row prefix for entry fields.
        componentAuxiliary.setValue(ll_content, field, data);
    }

    /**
     * 获取组件参数
     */
    public String getComponentParams(String field) {
        // Searches this same view that ll_content refers to, and returns "" when no value is
        // found.
        return componentAuxiliary.getValue(this, field, "");
    }
}

/*
 * Keeps the list of dispatch parameters in a store named "s_p_other", and builds and looks up the
 * input views that show them. getParameData is the entry point. On first use it parses the bundled
 * JSON resource and saves it. Later it returns the saved list, or merges it into the resource list
 * when the resource has more entries. The view helpers find views by tag among the direct children
 * of a root view, so the tag given at creation must be the one passed to the getters and setters.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.program.entity.DispatchParameEntity;
import com.renvanix.warehous.utils.FileUtils;
import com.renvanix.warehous.widget.CustomInputView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

/**
 * Description：调度
 */
public class DispatchAuxiliary {
    /**
     * Every save and read of the parameter list goes through this store under KEY_DISPATCH_PARAME.
     */
    StoreAuxiliary mStore;
    Context context;
    public static final String TYPE_HORIZONTAL = "horizontal";
    public static final String TYPE_VERTICAL = "vertical";

    public DispatchAuxiliary(Context context) {
        this.context = context;
        mStore = new StoreAuxiliary(context, "s_p_other");
    }

    /**
     * 保存调度参数
     */
    public void saveList(List<DispatchParameEntity> entityList) {
        // Replaces the whole saved list, so callers must pass the full list, not only the changed
        // items.
        mStore.save(StoreConstants.KEY_DISPATCH_PARAME, entityList);
    }

    /**
     * 是否有保存数据
     */
    public boolean isSave() {
        // A null list and an empty list both count as nothing saved, so an empty saved list is
        // replaced by the resource list on the next getParameData call.
        List<DispatchParameEntity> list = mStore.getList(StoreConstants.KEY_DISPATCH_PARAME, DispatchParameEntity.class);
        if (list != null && list.size() != 0)
            return true;
        return false;
    }

    /**
     * 获取调度参数
     */
    public List<DispatchParameEntity> getParameData() {
        if (isSave()) {
            final List<DispatchParameEntity> saveList = mStore.getList(StoreConstants.KEY_DISPATCH_PARAME, DispatchParameEntity.class);
            String resources = FileUtils.getJsonToString(context, context.getString(R.string.file_dispatch_parame)).toString();
            List<DispatchParameEntity> dataList = new Gson().fromJson(resources, new TypeToken<List<DispatchParameEntity>>() {
            }.getType());
            // The merge is triggered only by count. Each resource entry copies the name, show
            // flag, input type and type set from the saved entry with the same id, and the merged
            // list is saved. For example, 5 saved and 6 in the resource gives 6 entries, the new
            // one keeping resource defaults. With equal or fewer resource entries the saved list
            // is returned as is, so changes to existing resource entries do not appear.
            if (saveList.size() < dataList.size()) {
                // 资源文件有新增参数时，合并已保存的设置
                Observable.fromIterable(dataList).subscribe(new Consumer<DispatchParameEntity>() {
                    @Override
                    public void accept(DispatchParameEntity entity) throws Exception {
                        // Each saved entry needs a non-null id, because equals is called on it.
                        for (DispatchParameEntity saveEntity : saveList) {
                            if (saveEntity.getId().equals(entity.getId())) {
                                entity.setParameName(saveEntity.getParameName());
                                entity.setShow(saveEntity.isShow());
                                entity.setId(saveEntity.getId());
                                entity.setInputType(saveEntity.getInputType());
                                entity.setTypeSet(saveEntity.getTypeSet());
                            }
                        }
                    }
                });
                // No scheduler is set, so the merge above runs synchronously and dataList is
                // already updated when it is saved here.
                saveList(dataList);
                return dataList;
            } else {
                return saveList;
            }
        } else {
            // First use: the resource JSON is parsed and saved unchanged, so later calls read it
            // from the store.
            String resources = FileUtils.getJsonToString(context, context.getString(R.string.file_dispatch_parame)).toString();
            List<DispatchParameEntity> list = new Gson().fromJson(resources, new TypeToken<List<DispatchParameEntity>>() {
                           }.getType());
            saveList(list);
            return list;
        }
    }

    /**
     * 设置自定义参数名称
     */
    public List<DispatchParameEntity> setCustomParame(final String id, final String name) {
        // Loads through getParameData, so a merge or first-time save can happen before the rename.
        List<DispatchParameEntity> list = getParameData();
        // Renames every entry whose id matches, and an id that matches nothing leaves the list
        // unchanged. Entries need non-null ids, because equals is called on them.
        Observable.fromIterable(list).filter(new Predicate<DispatchParameEntity>() {
            @Override
            public boolean test(DispatchParameEntity entity) throws Exception {
                return entity.getId().equals(id);
            }
        }).subscribe(new Consumer<DispatchParameEntity>() {
            @Override
            public void accept(DispatchParameEntity entity) throws Exception {
                entity.setParameName(name);
            }
        });
        // Saves the whole list even when no entry matched.
        saveList(list);
        return list;
    }

    public void createHorizontalInputView(Context context,
                                          ViewGroup rootView,
                                          String tag,
                                          String title,
                                          int inputType,
                                          int editType) {
        CustomInputView civView = new CustomInputView(context, title, "", inputType, false, false, true);
        rootView.addView(civView);
        // The cast needs rootView to be a FlexboxLayout. addView then gives the child default
        // flexbox params, and any other parent makes this cast throw.
        FlexboxLayout.LayoutParams flexParams = (FlexboxLayout.LayoutParams) civView.getLayoutParams();
        // A base width of dp_150 with flex grow 1 lets each field stretch to share the space left
        // in its row.
        flexParams.width = (int) context.getResources().getDimension(R.dimen.dp_150);
        flexParams.setFlexGrow(1);
        flexParams.setAlignSelf(0);
        civView.setLayoutParams(flexParams);
        civView.setEditType(editType);
        civView.setTag(tag);
    }
    public  CustomInputView createHorizontalTextView(Context context,
                                               ViewGroup rootView,
                                               String tag,
                                               String title,
                                               int inputType) {
        // Built like createHorizontalInputView but with no edit type, and returned so the caller
        // can keep a reference.
        CustomInputView civView = new CustomInputView(context, title, "", inputType, false, true, false);
        rootView.addView(civView);
        FlexboxLayout.LayoutParams flexParams = (FlexboxLayout.LayoutParams) civView.getLayoutParams();
        flexParams.width = (int) context.getResources().getDimension(R.dimen.dp_150);
        flexParams.setFlexGrow(1);
        flexParams.setAlignSelf(0);
        civView.setLayoutParams(flexParams);
        civView.setTag(tag);
        return civView;
    }

    public void createVerticalInputView(Context context, ViewGroup rootView, String tag, String title, int inputType, int editType) {
        CustomInputView civView = new CustomInputView(context, title, "", inputType, false, false, true);
        rootView.addView(civView);
        // The cast needs a LinearLayout parent so that the default params from addView are
        // LinearLayout params. The field then fills the width and wraps its height.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) civView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        civView.setLayoutParams(params);
        civView.setEditType(editType);
        civView.setTag(tag);
        // Only edit type 0 turns focus off and shows the down icon. Other values keep the view's
        // defaults.
        if (editType == 0) {
            civView.setFocusStatus(false);
            civView.setIcDownVisibility(true);
        }
    }

    /**
     * Scans only direct children and compares tags via toString. It keeps going after a match, so
     * with duplicate tags the last match wins. Returns null when rootView is null or nothing
     * matches, and a matching child that is not a CustomInputView makes the cast throw.
     */
    public CustomInputView getInputView(ViewGroup rootView, String tag) {
        CustomInputView civView = null;
        if (rootView != null) {
            for (int i = 0; i < rootView.getChildCount(); i++) {
                if (rootView.getChildAt(i).getTag() != null && rootView.getChildAt(i).getTag().toString().equals(tag)) {
                    civView = (CustomInputView) rootView.getChildAt(i);
                }
            }
        }
        return civView;
    }

    /**
     * A null tag, a missing view and empty text all give defaultText. For example, a field holding
     * "" returns the default, and one holding "12" returns "12".
     */
    public String getTagOrDefault(ViewGroup rootView, String tag, String defaultText) {
        if (tag == null) {
            return defaultText;
        }
        String text = "";
        // Each getInputView call rescans the children, so this lookup runs twice.
        if (getInputView(rootView, tag) != null) {
            text = getInputView(rootView, tag).getEditText();
        }
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return defaultText;
    }

    /**
     * A tag with no view is ignored here and in the setters below, so a wrong tag leaves the
     * screen unchanged without an error.
     */
    public void setInputText(ViewGroup rootView, String tag, String text) {
        if (getInputView(rootView, tag) != null) {
            getInputView(rootView, tag).setEditText(text);
        }
    }

    public void setText(ViewGroup rootView, String tag, String text) {
        if (getInputView(rootView, tag) != null) {
            getInputView(rootView, tag).setTotalText(text);
        }
    }

    public void setOnClick(ViewGroup rootView, String tag, View.OnClickListener listener) {
        if (getInputView(rootView, tag) != null) {
            getInputView(rootView, tag).setOnclick(listener, tag);
        }
    }

    /**
     * Every child is cast to CustomInputView, so rootView must hold only those. The child with id
     * civ_vtype is skipped and keeps its content.
     */
    public void viewClear(ViewGroup rootView) {
        for (int i = 0; i < rootView.getChildCount(); i++) {
            CustomInputView view = (CustomInputView) rootView.getChildAt(i);
            if (view.getId() == R.id.civ_vtype) {
                continue;
            }
            view.viewClear();
        }
    }

    /**
     * Passes the tag along with the listener, so one listener can tell which field changed.
     */
    public void setEditChangeListener(ViewGroup rootView, String tag, CustomInputView.onDynamicTextChange onDynamicTextChange) {
        if (getInputView(rootView, tag) != null) {
            getInputView(rootView, tag).setDynamicChange(onDynamicTextChange, tag);
        }
    }


}

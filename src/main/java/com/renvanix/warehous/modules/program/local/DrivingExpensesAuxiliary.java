/*
 * Keeps the driving-expense parameter list in a StoreAuxiliary store under
 * KEY_DRIVING_EXPENSES_PARAMETER and builds the tagged CustomInputView rows that show it. The list
 * is seeded from a bundled JSON file, and its display names and IncludeTotal values are taken from
 * the system setting returned by getCarMoneyZDY_Setting. getParameterData is the single source of
 * the list: getDataForParameterType filters it, and calculationTotalMoney sums the matching
 * expense inputs. Each view helper finds its input by view tag, so the tag given to
 * createHorizontalInputView must equal the parameter key or formula key used later. formulaCount
 * fills one input from a formula over the others.
 */
package com.renvanix.warehous.modules.program.local;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.R;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.modules.program.entity.DrivingExpensesParameterEntity;
import com.renvanix.warehous.utils.AppUtils;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.EvaluateExpression;
import com.renvanix.warehous.utils.FileUtils;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.widget.CustomInputView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * [出车录入-驾驶费用辅助类（驾驶费用参数缓存转变、视图控件操作）]
 */

public class DrivingExpensesAuxiliary {
    /**
     * Used in getParameterData to read the string resource and the bundled parameter file.
     */
    Context context;
    /**
     * Matched against getParameterType in getDataForParameterType.
     */
    public static final int TYPE_CAR_INFO = 0;//费用参数类型(0=车口基本信息，1=费用信息)
    public static final int TYPE_EXPENSES_INFO = 1;
    public static final String  ADD = "add";//新增
    public static final String  UPDATE = "update";//修改

    /**
     * Store named "s_p_other"; saveList, isSave and getParameterData all read or write the same
     * key in it.
     */
    StoreAuxiliary mStore;

    @Inject
    public DrivingExpensesAuxiliary(Context context) {
        this.context = context;
        mStore = new StoreAuxiliary(context, "s_p_other");
    }

    /**
     * 保存参数【key:{@link com.renvanix.warehous.local.constant.StoreConstants#KEY_DRIVING_EXPENSES_PARAMETER}】
     * @param args
     */
    public void saveList(List<DrivingExpensesParameterEntity> args){
        // Replaces the whole stored list; getParameterData calls it each time it rebuilds the list
        // from the bundled file.
        mStore.save(StoreConstants.KEY_DRIVING_EXPENSES_PARAMETER,args);
    }

    /**
     * 判断是否存储【key:{@link com.renvanix.warehous.local.constant.StoreConstants#KEY_DRIVING_EXPENSES_PARAMETER}】
     * @return
     */
    public boolean isSave(){
        // The full list is read only to test its size, so a stored but empty list counts as not
        // saved and makes getParameterData reseed from the bundled file.
        List<DrivingExpensesParameterEntity> mData = mStore.getList(StoreConstants.KEY_DRIVING_EXPENSES_PARAMETER,DrivingExpensesParameterEntity.class);
        return !(mData == null || mData.size() == 0);
    }

    /**
     * 获取参数数据
     * @return
     */
    public List<DrivingExpensesParameterEntity> getParameterData(){
        List<DrivingExpensesParameterEntity> mData;
        // Both the saved list and the bundled list pass through matchSystemParameter, so names
        // always follow the current system setting rather than what was stored.
        if (isSave()){
            final List<DrivingExpensesParameterEntity> localSaveList =  matchSystemParameter(mStore.getList(StoreConstants.KEY_DRIVING_EXPENSES_PARAMETER,DrivingExpensesParameterEntity.class));
            // The file name comes from the string resource file_driving_expenses_parameter; the
            // same file is parsed in the else branch.
            String defultJson = FileUtils.getJsonToString(context,context.getString(R.string.file_driving_expenses_parameter)).toString();
            final List<DrivingExpensesParameterEntity> defultList = matchSystemParameter(new Gson().fromJson(defultJson,new TypeToken<List<DrivingExpensesParameterEntity>>(){}.getType()));
            // When the saved list and the bundled default list differ in length, the default list
            // is returned and written back, each entry replaced by the saved entry of its key.
            if (localSaveList.size() != defultList.size()){
                // The subscription is synchronous, so defultList is fully merged before the return
                // below. Default entries with no saved match keep their default values, and saved
                // entries whose key is not in the defaults are dropped. Example: defaults A, B, C
                // and saved A, B give A and B from the saved list, C from the defaults, and all
                // three are stored.
                Observable.fromIterable(defultList).subscribe(new Consumer<DrivingExpensesParameterEntity>() {
                    @Override
                    public void accept(DrivingExpensesParameterEntity o) throws Exception {
                        for (DrivingExpensesParameterEntity entity:localSaveList){
                            if (entity.getParameterKey().equals(o.getParameterKey())){
                                // The index is found before o is reassigned, because the copy made
                                // on the next line is not itself in defultList.
                                int index = defultList.indexOf(o);
                                o = GsonUtil.parseJsonWithGson(entity,DrivingExpensesParameterEntity.class);
                                defultList.set(index, o);
                            }
                        }
                    }
                });
                mData = defultList;
                saveList(defultList);
                return mData;
            }
            // Equal lengths keep the saved list as is, after renaming, without comparing keys and
            // without writing anything back.
            mData = localSaveList;
        }else {
            // First use: the bundled list is parsed, renamed and saved, so the next call takes the
            // saved branch.
            String json = FileUtils.getJsonToString(context,context.getString(R.string.file_driving_expenses_parameter)).toString();
            mData = new Gson().fromJson(json,new TypeToken<List<DrivingExpensesParameterEntity>>(){}.getType());
            mData = matchSystemParameter(mData);
            saveList(mData);
        }
        return mData;
    }

    /**
     * 根据参数类型获取数据
     * @param parameterType
     * @return
     */
    public List<DrivingExpensesParameterEntity> getDataForParameterType(final int parameterType){
        // Each call goes through getParameterData, so it may rewrite the store. The result is a
        // new list in stored order and is empty when no entry has the given type.
        final List<DrivingExpensesParameterEntity> filterData = new ArrayList<>();
        Observable.fromIterable(getParameterData())
                .filter(new Predicate<DrivingExpensesParameterEntity>() {
                    @Override
                    public boolean test(DrivingExpensesParameterEntity expensesParameterEntity) throws Exception {
                        return expensesParameterEntity.getParameterType() == parameterType;
                    }
                }).subscribe(new Consumer<DrivingExpensesParameterEntity>() {
            @Override
            public void accept(DrivingExpensesParameterEntity expensesParameterEntity) throws Exception {

                filterData.add(expensesParameterEntity);
            }
        });
        return filterData;
    }

    /**
     * 匹配系统参数名称
     * @param localData
     * @return
     */
    public List<DrivingExpensesParameterEntity> matchSystemParameter(final List<DrivingExpensesParameterEntity> localData){
        // With an empty setting the list is returned untouched. Otherwise the setting is parsed as
        // a JSON object keyed by parameter key, and each entry with a matching key gets its
        // DispalyName and IncludeTotal. Entries are changed in place and the same list is
        // returned.
        if (!TextUtils.isEmpty(UserHelpers.getInstance().getSystem().getCarMoneyZDY_Setting())){
            JsonObject jsonObject = GsonUtil.toJsonObject(UserHelpers.getInstance().getSystem().getCarMoneyZDY_Setting());
            for (DrivingExpensesParameterEntity expensesParameterEntity : localData) {
                if (jsonObject.get(expensesParameterEntity.getParameterKey()) != null) {
                    expensesParameterEntity.setParameterName(jsonObject.get(expensesParameterEntity.getParameterKey()).getAsJsonObject().get("DispalyName").getAsString());
                    expensesParameterEntity.setIncludeTotal(jsonObject.get(expensesParameterEntity.getParameterKey()).getAsJsonObject().get("IncludeTotal").getAsString());
                }
            }
        }
        return localData;
    }

    /**
     * 公式计算
     * @param viewsGroup    视图父控件
     * @param thisTag 计算所含 参数标示符 字段
     */
    public void formulaCount(ViewGroup viewsGroup,String thisTag){
        // Only the first element of "output" and the first element of its "calculate" array are
        // read, so the setting drives a single formula.
        String calculate = UserHelpers.getInstance().getSystem().getChuCheEntry_Calculate();
        if (TextUtils.isEmpty(calculate)){
            return;
        }
        JsonObject rootObject = GsonUtil.toJsonObject(calculate);
        String expParms;
        String[] keys;
        String expression;
        expParms = rootObject.get("output").getAsJsonArray().get(0).getAsJsonObject().get("calculate").getAsJsonArray().get(0).getAsJsonObject().get("expParms").getAsString();
        // The check is a substring test on the comma-separated expParms, so the formula runs only
        // when the edited tag appears in it.
        if (expParms.contains(thisTag)) {
            keys = expParms.split(",");
            expression = rootObject.get("output").getAsJsonArray().get(0).getAsJsonObject().get("calculate").getAsJsonArray().get(0).getAsJsonObject().get("expStr").getAsString();
            for (String key : keys) {
                // Each bracketed key becomes that input's text, or "0" when the input is missing
                // or empty. Example: expStr "[A]*[B]" with A = 2 and B empty gives "2*0", which is
                // passed on as "2*0=".
                expression = expression.replace("[" + key + "]", getTagOrDefault(viewsGroup,key,"0"));
            }
            // The result goes to the input tagged with "field"; if no such input exists,
            // setInputText does nothing.
            String field = rootObject.get("output").getAsJsonArray().get(0).getAsJsonObject().get("field").getAsString();
            String count  = ConvertUtils.double2String(EvaluateExpression.executeExpression(expression + "="));
            setInputText(viewsGroup,field,count);
        }
    }

    /**
     * 计算总费用
     * @param viewsGroup
     * @return
     */
    public String calculationTotalMoney(ViewGroup viewsGroup){
        // An expense entry is counted only when its IncludeTotal is non-empty and its parameter
        // name contains that text. Example: IncludeTotal "X" counts an entry named "X1" and skips
        // one named "Y". Inputs that are missing or empty add 0.
        double count = 0;
        for (DrivingExpensesParameterEntity entity: getDataForParameterType(DrivingExpensesAuxiliary.TYPE_EXPENSES_INFO)) {
            if (!TextUtils.isEmpty(entity.getIncludeTotal())){
                if (entity.getParameterName().contains(entity.getIncludeTotal())){
                    count = count + ConvertUtils.string2Double(getTagOrDefault(viewsGroup,entity.getParameterKey(),"0"));
                }
            }
        }
        return ConvertUtils.double2String(count);
    }

    /**
     *  动态创建输入控件【水平方向】
     * @param context   上下文
     * @param parentGroup    增加到 父控件
     * @param tag    子控件标记 对应相关字段
     * @param inputName 输入控件Name
     * @param inputType 输入控件类型
     * @param editType    子控件 edit类型
     * @param isEditable    edit是否可编辑
     * @param rightButtonImage   右边按钮图片资源名
     */
    public void createHorizontalInputView(Context context, ViewGroup parentGroup,String tag, String inputName, int inputType, int editType, boolean isEditable,String rightButtonImage){
        // parentGroup must be a FlexboxLayout, because the layout params are cast to
        // FlexboxLayout.LayoutParams below.
        CustomInputView itemInputView = new CustomInputView(context,inputName,
                "\u8bf7\u8f93\u5165",
                inputType,
                true,false,true);
        // The view is added before its params are read, so the params it receives are of the
        // parent's type when the cast follows.
        parentGroup.addView(itemInputView);
        FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) itemInputView.getLayoutParams();
        // The 150dp width is only a base; flex grow 1 lets the input stretch to fill the rest of
        // its line.
        layoutParams.width = (int) context.getResources().getDimension(R.dimen.dp_150);
        layoutParams.setFlexGrow(1);
        layoutParams.setAlignSelf(0);
        itemInputView.setLayoutParams(layoutParams);
        itemInputView.setEditType(editType);
        itemInputView.setInputBackgroundTransparent();
        itemInputView.setInputParentBackgroundRes(R.drawable.layer_line_bottom_gray);
        itemInputView.setFocusStatus(isEditable);
        // rightButtonImage is a mipmap resource name, resolved to an id through
        // AppUtils.getResourceId.
        itemInputView.setRightImageRes(AppUtils.getResourceId(context,rightButtonImage,"mipmap"));
        itemInputView.setParentMarginLeftAndRight((int) context.getResources().getDimension(R.dimen.dp_6));
        itemInputView.setInputViewMarginRight(0);
        itemInputView.setTitleMarginRight(0);
        itemInputView.setTitleColor(context.getResources().getColor(R.color.black_tint));
        // getInputView later finds this view by this tag.
        itemInputView.setTag(tag);
    }

    /**
     * 根据tag 获取 输入控件
     * @param tag
     * @return
     */
    public CustomInputView getInputView(ViewGroup viewsGroup,String tag){
        // Only direct children are scanned. When several share a tag the last one wins, and any
        // match is cast to CustomInputView. Returns null for a null group or when no child has the
        // tag.
        CustomInputView customInputView = null;
        if (viewsGroup != null){
            for (int i = 0;i < viewsGroup.getChildCount();i++){
                if (viewsGroup.getChildAt(i).getTag() != null && viewsGroup.getChildAt(i).getTag().toString().equals(tag)){
                    customInputView = (CustomInputView) viewsGroup.getChildAt(i);
                }
            }
        }
        return customInputView;
    }

    /**
     * 根据标记tag 获取相应edit的String,如果空，返回默认
     * @param tag
     * @return
     */
    public String getTagOrDefault(ViewGroup viewsGroup,String tag,String def){
        // Returns def for a null tag, for no matching input, or for empty input text, so callers
        // such as formulaCount and calculationTotalMoney always get a number string.
        String strInput = def;
        if (tag == null){
            return strInput;
        }
        strInput = getInputView(viewsGroup,tag) != null ? getInputView(viewsGroup,tag).getEditText() : def;
        if (TextUtils.isEmpty(strInput)) {
            strInput = def;
        }
        return strInput;
    }

    /**
     * 根据标记tag  设置edit数值
     * @param viewsGroup
     * @param tag
     * @param value
     */
    public void setInputText(ViewGroup viewsGroup,String tag,String value){
        // Like the setters below, this does nothing when no child carries the tag.
        if (getInputView(viewsGroup,tag) != null){
            getInputView(viewsGroup,tag).setEditText(value);
        }
    }

    /**
     * 根据标记tag ，设置控件点击事件
     * @param viewsGroup
     * @param tag
     * @param onClickListener
     */
    public void setOnClick(ViewGroup viewsGroup,String tag,View.OnClickListener onClickListener){
        if (getInputView(viewsGroup,tag) != null){
            getInputView(viewsGroup,tag).setOnclick(onClickListener,tag);
        }
    }

    /**
     * 根据标记tag 设置右边button点击事件
     * @param viewsGroup
     * @param tag
     * @param onClickListener
     */
    public void setOnRightIconClick(ViewGroup viewsGroup,String tag,View.OnClickListener onClickListener){
        if (getInputView(viewsGroup,tag) != null){
            getInputView(viewsGroup,tag).setOnIconClick(onClickListener,tag);
        }
    }

    /**
     * 根据标记tag 设置右边button图片
     * @param viewsGroup
     * @param tag
     * @param resID
     */
    public void setRightIconImage(ViewGroup viewsGroup,String tag,int resID){
        if (getInputView(viewsGroup,tag) != null){
            getInputView(viewsGroup,tag).setRightImageRes(resID);
        }
    }

    /**
     * 根据标记tag ，设置editText的文本监听事件
     * @param viewsGroup
     * @param tag
     * @param onDynamicTextChange
     */
    public void setTextChangeAfterListener(ViewGroup viewsGroup,String tag,CustomInputView.onDynamicTextChange onDynamicTextChange){
        if (getInputView(viewsGroup,tag) != null){
            getInputView(viewsGroup,tag).setDynamicChange(onDynamicTextChange,tag);
        }
    }

    /**
     * 清空ViewGroup中所有 CustomInputView 的数据
     * @param viewsGroup
     */
    public void viewClear(ViewGroup viewsGroup){
        // Every child is cast, so the group may hold only CustomInputView children, and it must
        // not be null.
        for (int i = 0;i < viewsGroup.getChildCount();i++){
            ((CustomInputView)viewsGroup.getChildAt(i)).viewClear();
        }
    }
}

/*
 * Popup menu whose body is filled in one of two modes chosen in the constructor. With model type 0
 * it lists three layout rows separated by dividers; with any other value it shows a three-column
 * grid of element fields loaded from a JSON asset. Every choice is reported through
 * EditBottomSheetListener.onSelect with the sheet's model type, an attribute and, for fields, the
 * chosen ElementEntity, and the sheet closes. The stored system type picks the asset file, and for
 * type 0 it also lets names from the current SystemEntity replace asset titles. The bound views
 * are used straight after super(context), so they must already be bound by then.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.ElementEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.constant.ViewConstants;
import com.renvanix.warehous.modules.program.adapter.ElementFieldAdapter;
import com.renvanix.warehous.modules.program.entity.SystemEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.UIUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 自定义底部菜单
 */
public class EditSheet extends BasePopupWindowWithMask{

    /**
     * Container views from the popup layout, found as required views by the binding; ll_body is
     * the only one the rows and grid are added to.
     */
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.ll_body)
    LinearLayout ll_body;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    Context mContext;
    int mModelType;// 1:元素字段 0:元素布局
    /**
     * May be null; every click handler checks it before calling, so clicks without a listener just
     * dismiss the sheet.
     */
    EditBottomSheetListener mListener;
    /**
     * Last ElementEntity picked in the field grid, null until a grid item is clicked; the select
     * buttons of element rows pass whatever it holds at that moment.
     */
    ElementEntity mField;

    /**
     * modelType 0 builds the layout rows and any other value builds the field grid; the same value
     * is echoed back as the first argument of every onSelect call.
     */
    public EditSheet(Context context,int modelType,EditBottomSheetListener editListener) {
        super(context);
        this.mContext = context;
        this.mListener = editListener;
        this.mModelType = modelType;
        setFocusable(true);
        update();
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        
        // The OK button stays hidden because each row, button or grid item reports and dismisses
        // on its own click.
        tv_ok.setVisibility(View.GONE);
        
        if(modelType==0){
            createLayouts();
        }else{
            createFields();
        }
    
    }
    
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The mask height is the root view height minus the anchor height minus yoff, e.g. root
        // 1920, anchor 120 and yoff 0 give 1800; the mask is added before the popup is shown.
        addMask(anchor.getWindowToken(),UIUtils.getRootViewHeight(context)-anchor.getHeight()-yoff);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Only passes through to the base class; unlike the three-argument version it adds no mask.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /**
     * Wired to tv_cancle by the view binding; it closes the sheet without calling the listener.
     */
    @OnClick(R.id.tv_cancle)
    public void onCancle() {
        
        dismiss();
    }

    /**
     * Adds the horizontal, vertical and entry rows to ll_body with a divider between each pair, so
     * the body ends up with five children in that order.
     */
    private void createLayouts(){
        //横行布局
        ll_body.addView(createLayoutSingle(ViewConstants.LAYOUT_HORI,mContext.getString(R.string.layout_h)));
        ll_body.addView(createDivide());
        ll_body.addView(createLayoutSingle(ViewConstants.LAYOUT_VER,mContext.getString(R.string.layout_v)));
        ll_body.addView(createDivide());
        ll_body.addView(createLayoutSingle(ViewConstants.LAYOUT_ENTRY,mContext.getString(R.string.layout_entry)));
    }

    /**
     * Builds one full-width row, 40dp high, with a centred orange label. The row's tag holds the
     * layout attribute, and a click anywhere on the row reports (mModelType, attribute, null) and
     * then dismisses.
     */
    private View createLayoutSingle(int layoutAttribute,String layoutStr){
        LinearLayout ll_item = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)mContext.getResources().getDimension(R.dimen.dp_40));
        ll_item.setOrientation(LinearLayout.HORIZONTAL);
        ll_item.setGravity(Gravity.CENTER);
        ll_item.setLayoutParams(layoutParamsMain);
        ll_item.setTag(layoutAttribute);
        ll_item.setBackgroundResource(R.color.white);
        TextView tvLabel = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLabel.setLayoutParams(layoutParams2);
        tvLabel.setText(layoutStr);
        tvLabel.setTextColor(ContextCompat.getColor(mContext,R.color.orange_dark));
        // getDimension already returns pixels, so the size is given in COMPLEX_UNIT_PX to keep it
        // from being scaled a second time.
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.sp_16));
        ll_item.addView(tvLabel);
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null) mListener.onSelect(mModelType,layoutAttribute,null);
                dismiss();
            }
        });
        return ll_item;
    }
    
    /**
     * Full-width line one pixel high, placed between layout rows.
     */
    private View createDivide(){
        View divider = new View(mContext);
        LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
        divider.setLayoutParams(paramsView);
        divider.setBackgroundResource(R.color.gray_level_three);
        return divider;
    }
    
    /**
     * Builds an element row inside a LinearLayout parent with 10dp side margins. It has a grey
     * label on the left and an orange select button on the right. A search icon sits just left of
     * the button and shows only when bind is true. An orange bottom line ends 5dp before the icon.
     */
    private View createElementSingle(int elementAttribute,String elementStr,boolean bind){
        RelativeLayout ll_item = new RelativeLayout(mContext);
        LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)mContext.getResources().getDimension(R.dimen.dp_40));
        layoutParamsMain.setMargins((int)mContext.getResources().getDimension(R.dimen.dp_10),0,(int)mContext.getResources().getDimension(R.dimen.dp_10),0);
        ll_item.setLayoutParams(layoutParamsMain);
        ll_item.setTag(elementAttribute);
        TextView tvLabel = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        tvLabel.setLayoutParams(layoutParams2);
        tvLabel.setText(elementStr);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_15));
        // The label and button ids are fixed numbers; RelativeLayout rules resolve only among the
        // siblings of one row, so separate rows can reuse them.
        int idCode = 483928667;
        tvLabel.setId(idCode);
        tvLabel.setTextColor(ContextCompat.getColor(mContext,R.color.gray));
        ll_item.addView(tvLabel,layoutParams2);
        TextView tvSelect = new TextView(mContext);
        int rightID = 485529972;
        tvSelect.setId(rightID);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        tvSelect.setLayoutParams(layoutParams3);
        tvSelect.setText("选择");
        tvSelect.setBackgroundResource(R.drawable.shape_radius_orange);
        tvSelect.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        int padding1 = (int)mContext.getResources().getDimension(R.dimen.dp_5);
        int padding2 = (int)mContext.getResources().getDimension(R.dimen.dp_3);
        tvSelect.setPadding(padding1,padding2,padding1,padding2);
        ll_item.addView(tvSelect,layoutParams3);
        ImageView iv_right = new ImageView(mContext);
        int viewID = ("iv_click"+elementAttribute).hashCode();// 由于createElementSingle这个方法下的名字都是iv_click，一个界面多次调用则id会重复，这里给个区分
        iv_right.setId(viewID);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.dp_40), mContext.getResources().getDimensionPixelSize(R.dimen.dp_40)); //控制图片的大小
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        // Placed relative to the button's id, so the button must carry rightID before the rules
        // are laid out.
        layoutParams4.addRule(RelativeLayout.LEFT_OF,rightID);//图片显示在TextView的左边
        layoutParams4.setMargins(0,0,(int)mContext.getResources().getDimension(R.dimen.dp_10),0);
        iv_right.setLayoutParams(layoutParams4);
        int padding = (int)mContext.getResources().getDimension(R.dimen.dp_10);
        iv_right.setPadding(padding,padding,padding,padding);
        iv_right.setImageResource(R.mipmap.btn_search);
        ll_item.addView(iv_right);
        // GONE rather than INVISIBLE, so the icon takes up no space when bind is false.
        iv_right.setVisibility(bind?View.VISIBLE:View.GONE);
        
        View divider = new View(mContext);
        RelativeLayout.LayoutParams paramsView = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
        paramsView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        // Anchors the line to the icon's hashed id, which is why viewID is set on the icon above.
        paramsView.addRule(RelativeLayout.LEFT_OF,viewID);
        paramsView.setMargins(0,0,(int)mContext.getResources().getDimension(R.dimen.dp_5),0);
        divider.setLayoutParams(paramsView);
        divider.setBackgroundResource(R.color.orange_dark);
        ll_item.addView(divider);
        
        // Only the button is clickable here; the row itself gets no listener, so taps elsewhere in
        // the row do nothing.
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null)  mListener.onSelect(mModelType,elementAttribute,mField);
                dismiss();
            }
        });
        return ll_item;
    }

    /**
     * Same row shape as createElementSingle, except an always-visible check image follows the
     * label instead of the search icon. Its bottom line runs from the row's left edge to the
     * image's right edge. The select button likewise reports the current mField and dismisses.
     */
    private View createElementCheck(int elementAttribute,String elementStr){
        RelativeLayout ll_item = new RelativeLayout(mContext);
        LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)mContext.getResources().getDimension(R.dimen.dp_40));
        layoutParamsMain.setMargins((int)mContext.getResources().getDimension(R.dimen.dp_10),0,(int)mContext.getResources().getDimension(R.dimen.dp_10),0);
        ll_item.setLayoutParams(layoutParamsMain);
        ll_item.setTag(elementAttribute);
        TextView tvLabel = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        tvLabel.setLayoutParams(layoutParams2);
        tvLabel.setText(elementStr);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_15));
        int idCode = 483928667;
        tvLabel.setId(idCode);
        tvLabel.setTextColor(ContextCompat.getColor(mContext,R.color.gray));
        ll_item.addView(tvLabel,layoutParams2);
        ImageView iv_right = new ImageView(mContext);
        int viewID = ("iv_check"+elementAttribute).hashCode();// 一个界面多次调用则id会重复，这里用属性给个区分
        iv_right.setId(viewID);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.dp_30), mContext.getResources().getDimensionPixelSize(R.dimen.dp_30)); //控制图片的大小
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        // RIGHT_OF refers to idCode, the id just given to the label in this same row.
        layoutParams4.addRule(RelativeLayout.RIGHT_OF,idCode);//图片显示在TextView的右边
        layoutParams4.setMargins((int)mContext.getResources().getDimension(R.dimen.dp_10),0,0,0);
        iv_right.setLayoutParams(layoutParams4);
        int padding = (int)mContext.getResources().getDimension(R.dimen.dp_6);
        iv_right.setPadding(padding,padding,padding,padding);
        iv_right.setImageResource(R.mipmap.check_p);
        ll_item.addView(iv_right);

        TextView tvSelect = new TextView(mContext);
        int rightID = 485529972;
        tvSelect.setId(rightID);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        tvSelect.setLayoutParams(layoutParams3);
        tvSelect.setText("选择");
        tvSelect.setBackgroundResource(R.drawable.shape_radius_orange);
        tvSelect.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        int padding1 = (int)mContext.getResources().getDimension(R.dimen.dp_5);
        int padding2 = (int)mContext.getResources().getDimension(R.dimen.dp_3);
        tvSelect.setPadding(padding1,padding2,padding1,padding2);
        ll_item.addView(tvSelect,layoutParams3);

        View divider = new View(mContext);
        RelativeLayout.LayoutParams paramsView = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
        paramsView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        // With MATCH_PARENT width plus ALIGN_RIGHT, the line starts at the parent's left edge and
        // stops at the check image's right edge.
        paramsView.addRule(RelativeLayout.ALIGN_RIGHT,viewID);
        divider.setLayoutParams(paramsView);
        divider.setBackgroundResource(R.color.orange_dark);
        ll_item.addView(divider);

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!=null)  mListener.onSelect(mModelType,elementAttribute,mField);
                dismiss();
            }
        });
        return ll_item;
    }
    
    /**
     * Clears ll_body, then adds a three-column GridView 180dp high with 5dp padding, backed by an
     * ElementFieldAdapter. The adapter is filled from generateElementEntityData, so the shown
     * fields depend on the stored system type.
     */
    private void createFields(){
        ll_body.removeAllViews();
        GridView gv_fields = new GridView(mContext);
        LinearLayout.LayoutParams paramsGrid = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mContext.getResources().getDimensionPixelSize(R.dimen.dp_180));
        int padding = (int) mContext.getResources().getDimension(R.dimen.dp_5);
        gv_fields.setPadding(padding, padding, padding, padding);
        gv_fields.setLayoutParams(paramsGrid);
        gv_fields.setNumColumns(3);
        ll_body.addView(gv_fields);
        //绑定适配器数据
        ElementFieldAdapter adapter = new ElementFieldAdapter(mContext);
        gv_fields.setAdapter(adapter);
        adapter.addAll(generateElementEntityData(mContext));
        adapter.notifyDataSetChanged();
        gv_fields.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first, then stores the clicked entity in mField and reports it with
                // attribute 0, since the entity itself carries the choice.
                dismiss();
                mField = (ElementEntity) adapter.getItem(position);
                if (mListener != null) mListener.onSelect(mModelType, 0, mField);

            }
        });
    }

    /**
     * Reads the whole asset chosen by the stored system type into one string and parses it with
     * Gson as a list of ElementEntity. For system type 0 it then renames known fields with custom
     * titles from the current SystemEntity. Each call builds a new list from the asset.
     */
    public List<ElementEntity> generateElementEntityData(Context context) {
        StoreAuxiliary storeAuxiliary = new StoreAuxiliary(context, "s_base");
        // A missing key counts as 1, which selects saasElementFieldData; any other value selects
        // programElementFieldData.
        int systemType = storeAuxiliary.getInt(StoreConstants.KEY_SYSTEM_TYPE, 1);
        StringBuilder stringBuilder = new StringBuilder();
        try {
            InputStream is = context.getResources().getAssets().open(systemType == 1 ? "saasElementFieldData" : "programElementFieldData");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader br = new BufferedReader(isr);
            String line;
            // Lines are joined with no separator; JSON needs no line breaks between tokens.
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
            br.close();
            isr.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String json = stringBuilder.toString();
        Gson gson = new Gson();
        List<ElementEntity> listData = gson.fromJson(json, new TypeToken<List<ElementEntity>>() {
        }.getType());

        SystemEntity systemEntity = UserHelpers.getInstance().getSystem();
        // Custom titles apply only for system type 0, the programElementFieldData case; for any
        // other type the asset titles are returned unchanged.
        if (systemType == 0) {
            for (ElementEntity elementEntity : listData) {
                // Each listed field name takes its matching custom name only when that name is
                // non-empty. For example, a "Pack" entry becomes getZDY_Pack() if set and
                // otherwise keeps its asset title. Field names not listed are left alone.
                switch (elementEntity.getField()) {
                    case "FField1":
                        if (!TextUtils.isEmpty(systemEntity.getZDY_Field1()))
                            elementEntity.setTitle(systemEntity.getZDY_Field1());
                        break;
                    case "FAdvance":
                        if (!TextUtils.isEmpty(systemEntity.getZDY_FAdvance()))
                            elementEntity.setTitle(systemEntity.getZDY_FAdvance());
                        break;
                    case "Pack":
                        if (!TextUtils.isEmpty(systemEntity.getZDY_Pack()))
                            elementEntity.setTitle(systemEntity.getZDY_Pack());
                        break;
                    case "FPack":
                        if (!TextUtils.isEmpty(systemEntity.getZDY_FPack()))
                            elementEntity.setTitle(systemEntity.getZDY_FPack());
                        break;
                    case "FGForlift":
                    // Both spellings take the FGForlift custom name.
                    case "FGForlif":
                        if (!TextUtils.isEmpty(systemEntity.getZDY_FGForlift()))
                            elementEntity.setTitle(systemEntity.getZDY_FGForlift());
                        break;
                    case "FGCrane":
                        if (!TextUtils.isEmpty(systemEntity.getZDY_FGCrane()))
                            elementEntity.setTitle(systemEntity.getZDY_FGCrane());
                        break;
                    case "FGWeighing":
                        if (!TextUtils.isEmpty(systemEntity.getZDY_FGWeighing()))
                            elementEntity.setTitle(systemEntity.getZDY_FGWeighing());
                        break;
                    case "FGTransfer":
                        if (!TextUtils.isEmpty(systemEntity.getZDY_FGTransfer()))
                            elementEntity.setTitle(systemEntity.getZDY_FGTransfer());
                        break;
                    case "Model":
                        if (!TextUtils.isEmpty(systemEntity.getZDY_Model()))
                            elementEntity.setTitle(systemEntity.getZDY_Model());
                        break;
                    case "FLoad":
                        // FLoad takes its name from getZDY_GLFLoad.
                        if (!TextUtils.isEmpty(systemEntity.getZDY_GLFLoad()))
                            elementEntity.setTitle(systemEntity.getZDY_GLFLoad());
                        break;
                    case "LRecCarNo":
                        if (!TextUtils.isEmpty(systemEntity.getZDY_LRecCarNo()))
                            elementEntity.setTitle(systemEntity.getZDY_LRecCarNo());
                        break;
                    case "LRecDriver":
                        if (!TextUtils.isEmpty(systemEntity.getZDY_LRecDriver()))
                            elementEntity.setTitle(systemEntity.getZDY_LRecDriver());
                        break;
                }
            }
        }
        return listData;
    }

    /**
     * Content layout for the sheet; it must contain ll_group, tv_cancle, tv_ok, ll_body and
     * rl_bottom, since the binding looks each one up as a required view.
     */
    @Override
    protected int getLayout() {
        return R.layout.popuwindow_editbottomsheet;
    }
    @Override
    protected int initWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Wraps content, so the height follows the three layout rows or the 180dp grid.
     */
    @Override
    protected int initHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    
    /**
     * attribute is a layout constant for layout rows, 0 for grid items, or the row's attribute for
     * element rows; field is null for layout rows and mField otherwise.
     */
    public interface EditBottomSheetListener{
        /**
         * @param modelType 模块类型 1：元素面板 0:布局面板
         */
        void onSelect(int modelType,int attribute,ElementEntity field);
    }
}

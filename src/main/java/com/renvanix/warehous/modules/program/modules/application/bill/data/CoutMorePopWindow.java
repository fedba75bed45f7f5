/*
 * Shows an editable list of rows, each holding four numeric text fields plus a name, and reports
 * the filled rows back through GradeResultListener. A space-separated packing string such as
 * "30*20*10*2 40*40*40*1" is parsed by analysis into the starting rows. Without one, two blank
 * rows are shown. The total button runs coutPop to multiply each row's four values and sum them
 * into the two total labels, and the add icon runs setValue to append a blank row. Confirm runs
 * coutMorePop to hand the valid rows to the listener, then dismisses. A row's name can be picked
 * from a ParamterPopWindow anchored on mLlContent, and selGoods writes it back. Rows that have no
 * bound view are read from their stored entity or from a freshly bound holder instead of from
 * on-screen text.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.CoutMoreAdapter;
import com.renvanix.warehous.modules.program.entity.CoutEntity;
import com.renvanix.warehous.utils.ArithmeticUtils;
import com.selnorel.smart.printer.util.DisplayUtil;
import com.renvanix.warehous.widget.BaseBlankWindow;

import java.util.ArrayList;
import java.util.List;

public class CoutMorePopWindow extends BaseBlankWindow {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    //全部体积
    @BindView(R.id.all_v)
    TextView allV;
    //全部件数
    @BindView(R.id.all_num)
    TextView allNum;
    @BindView(R.id.confirm)
    LinearLayout confirm;
    /**
     * Space-separated tokens of four '*'-separated values; analysis drops any token with a
     * different count.
     */
    String packing = "";

    Context context;
    CoutMoreAdapter adapter;
    List<CoutEntity> coutEntities = new ArrayList<>();
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.bt_total)
    Button btTotal;
    /**
     * Running totals from the last coutPop call; it resets them first, so each press recomputes
     * from scratch rather than adding to earlier results.
     */
    double volume = 0;
    int num = 0;
    /**
     * Rebuilt by coutPop as "long*wide*high*num" tokens joined by spaces, the same shape analysis
     * parses.
     */
    StringBuffer stringBuffer = new StringBuffer();
    int paramType;
    /**
     * Left null by the first constructor, in which case confirm still dismisses but reports
     * nothing.
     */
    GradeResultListener mGradeResultListener;
    /**
     * Anchor for the name picker; null from the first constructor, which makes isNumeric return
     * without showing anything.
     */
    LinearLayout mLlContent;

    /**
     * packing keeps its empty default here, so init starts with two blank rows and there is no
     * listener or anchor.
     */
    public CoutMorePopWindow(Context context, int paramterType, String model) {
        super(context);
        this.context = context;
        this.paramType = paramterType;
        init();
    }
    /**
     * packing and the listener are assigned before init, because init reads packing to choose
     * between parsing it and adding two blank rows.
     */
    public CoutMorePopWindow(Context context, LinearLayout ll, String packing, int paramterType, GradeResultListener gradeResultListener) {
        super(context);
        this.context = context;
        this.paramType = paramterType;
        this.packing = packing;
        this.mGradeResultListener = gradeResultListener;
        this.mLlContent = ll;
        init();
    }
    /**
     * The bound views must already be set when the constructor calls this. The starting rows are
     * built before the adapter is created, so the adapter is given the filled coutEntities list.
     */
    private void init() {
        LinearLayoutManager linearLayoutManagerContent = new LinearLayoutManager(context);
        linearLayoutManagerContent.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(linearLayoutManagerContent);
        if (packing != null && !packing.isEmpty()) {
            analysis();
        } else {
            // Two empty rows give the user somewhere to type; coutPop and coutMorePop skip them
            // while any field is empty.
            coutEntities.add(new CoutEntity());
            coutEntities.add(new CoutEntity());

        }

        adapter = new CoutMoreAdapter();
        rvList.setAdapter(adapter);
        adapter.setNewData(coutEntities);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's down control opens the name picker; other child clicks are
                // ignored.
                if (view.getId() == R.id.down) {
                    isNumeric(context, position);
                }
            }
        });
        btTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coutPop();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coutMorePop();
                dismiss();
            }
        });
        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setValue();
            }
        });
    }




    /**
     * Clears coutEntities first, so repeated calls replace rows rather than append them. For
     * "30*20*10*2 40*40*40" only the first token yields a row, because the second splits into
     * three parts. An empty token from doubled spaces splits into one part and is skipped too. If
     * no token qualifies, the list is left empty. Parts are stored as text without any numeric
     * check.
     */
    public void analysis() {
        coutEntities.clear();
        if (packing != null && !packing.isEmpty()) {
            String[] packagings = packing.split(" ");
            if (packagings.length > 0) {
                for (int i = 0; i < packagings.length; i++) {
                    String package_element = packagings[i];
                    // The asterisk is escaped because split takes a regex. split also drops
                    // trailing empty parts, so "30*20*10*" gives three parts and is rejected.
                    String[] mPackage = package_element.split("\\*");
                    if (mPackage.length == 4) {
                        String m_long = mPackage[0];
                        String wide = mPackage[1];
                        String high = mPackage[2];
                        String num = mPackage[3];
                        CoutEntity coutEntity = new CoutEntity();
                        coutEntity.setmLong(m_long);
                        coutEntity.setmWide(wide);
                        coutEntity.setmHigh(high);
                        coutEntity.setmNum(num);
                        coutEntities.add(coutEntity);
                    }
                }
            }

        }

    }

    /**
     * Rebuilds the whole list from what is typed on screen, appends one blank row, then replaces
     * the adapter data. Copying the text first carries the edits into the new list that the rows
     * are redrawn from.
     */
    public void setValue() {
        List<CoutEntity> mDatas = adapter.getData();
        List<CoutEntity> coutEntities = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            CoutEntity coutEntity = new CoutEntity();
            // A row without a bound view keeps its entity as it is.
            EditText etLong = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_long);
            if (etLong == null) {
                coutEntities.add(mDatas.get(i));
                continue;
            }
            EditText etWide = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_wide);
            EditText etHigh = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_high);
            EditText etNum = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_num);
            // The name is copied too, so a name picked through selGoods survives adding a row.
            EditText etName = (EditText) adapter.getViewByPosition(rvList, i, R.id.goodname);
            coutEntity.setmLong(etLong.getText().toString());
            coutEntity.setmWide(etWide.getText().toString());
            coutEntity.setmHigh(etHigh.getText().toString());
            coutEntity.setmNum(etNum.getText().toString());
            coutEntity.setName(etName.getText().toString());
            coutEntities.add(coutEntity);
        }
        // The appended row is empty, so totals and confirm skip it until it is filled in.
        CoutEntity coutEntity = new CoutEntity();
        coutEntities.add(coutEntity);
        adapter.setNewData(coutEntities);
    }



    /**
     * Reads every row, including off-screen ones through rowView. It keeps only rows whose four
     * fields are all non-empty and not exactly "0"; a value such as "0.0" still passes. For rows
     * 30,20,10,2 and 40,40,40,1 the products are 12000 and 64000, so volume is 76000, num is 3 and
     * stringBuffer is "30*20*10*2 40*40*40*1".
     */
    public void coutPop() {
        volume = 0;
        num = 0;
        stringBuffer = new StringBuffer();
        List<String> mDatas = new ArrayList<>();
        List<CoutEntity> mEntities = adapter.getData();
        for (int i = 0; i < mEntities.size(); i++) {
            View row = rowView(i);
            EditText etLong = (EditText) row.findViewById(R.id.et_long);
            EditText etWide = (EditText) row.findViewById(R.id.et_wide);
            EditText etHigh = (EditText) row.findViewById(R.id.et_high);
            EditText etNum = (EditText) row.findViewById(R.id.et_num);
            String m_long = etLong.getText().toString();
            String m_wide = etWide.getText().toString();
            String m_high = etHigh.getText().toString();
            String m_num = etNum.getText().toString();
            if (!m_long.isEmpty() && !m_wide.isEmpty()
                    && !m_high.isEmpty() && !m_num.isEmpty() && !m_long.equals("0")
                    && !m_wide.equals("0") && !m_high.equals("0") && !m_num.equals("0")) {
                // Each product is turned back into plain text with toPlainString, so the next
                // ArithmeticUtils call receives no exponent notation.
                String v = ArithmeticUtils.mul("" + m_long, "" + m_wide).toPlainString();
                String vv = ArithmeticUtils.mul("" + v, "" + m_high).toPlainString();
                vv = ArithmeticUtils.mul("" + vv, "" + m_num).toPlainString();
                volume = ArithmeticUtils.add("" + volume, vv).doubleValue();
                // The running count is truncated to a whole number after each add, so a count such
                // as "2.5" contributes 2.
                num = ArithmeticUtils.add("" + num, m_num).toBigInteger().intValue();
                stringBuffer.append(m_long);
                stringBuffer.append("*");
                stringBuffer.append(m_wide);
                stringBuffer.append("*");
                stringBuffer.append(m_high);
                stringBuffer.append("*");
                stringBuffer.append(m_num);
                if (i != (mEntities.size() - 1)) {
                    stringBuffer.append(" ");
                }
            }

        }
        // Only the label shows volume divided by 1000000, passed to ArithmeticUtils.div with 2 as
        // its last argument. The volume field keeps the undivided sum, for example 76000.
        String square = ArithmeticUtils.div("" + volume, "1000000", 2);
        allV.setText("" + square);
        allNum.setText("" + num);

    }

    /**
     * 获取每个Item的数据
     */
    public void coutMorePop() {
        // Applies the same row test as coutPop and reads off-screen rows through rowView. It
        // builds new entities carrying the name plus a model string for that row alone, such as
        // "30*20*10*2". The list, which may be empty, goes to the listener only if one was given.
        // Totals are not recalculated here.
        List<CoutEntity> mList = new ArrayList<>();
        List<CoutEntity> result = new ArrayList<>();
        List<CoutEntity> mEntities = adapter.getData();
        for (int i = 0; i < mEntities.size(); i++) {
            View row = rowView(i);
            EditText etLong = (EditText) row.findViewById(R.id.et_long);
            EditText etWide = (EditText) row.findViewById(R.id.et_wide);
            EditText etHigh = (EditText) row.findViewById(R.id.et_high);
            EditText etNum = (EditText) row.findViewById(R.id.et_num);
            EditText etName = (EditText) row.findViewById(R.id.goodname);
            String m_long = etLong.getText().toString();
            String m_wide = etWide.getText().toString();
            String m_high = etHigh.getText().toString();
            String m_num = etNum.getText().toString();
            String name = etName.getText().toString();
            if (!m_long.isEmpty() && !m_wide.isEmpty()
                    && !m_high.isEmpty() && !m_num.isEmpty() && !m_long.equals("0")
                    && !m_wide.equals("0") && !m_high.equals("0") && !m_num.equals("0")) {
                CoutEntity coutEntity = new CoutEntity();
                StringBuffer dimension = new StringBuffer();
                coutEntity.setName(name);
                coutEntity.setmLong(m_long);
                coutEntity.setmWide(m_wide);
                coutEntity.setmHigh(m_high);
                coutEntity.setmNum(m_num);
                dimension.append(m_long).append("*").append(m_wide).append("*").append(m_high).append("*").append(m_num);

                coutEntity.setModel(dimension.toString());
                mList.add(coutEntity);
            }

        }
        if (mGradeResultListener != null) {
            mGradeResultListener.result(mList);
        }

    }

    /**
     * Returns the item view of a row. A row without a bound view gets a fresh holder bound from
     * its entity.
     */
    private View rowView(int position) {
        // findViewHolderForLayoutPosition returns null for rows that are not currently laid out,
        // which is why the fallback below exists.
        RecyclerView.ViewHolder holder = rvList.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            // The raw Adapter type lets the generic createViewHolder and bindViewHolder calls
            // accept this holder. The new holder is not added to rvList.
            RecyclerView.Adapter rowAdapter = adapter;
            holder = rowAdapter.createViewHolder(rvList, rowAdapter.getItemViewType(position));
            rowAdapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    @Override
    public int getLayout() {

        return R.layout.view_cout_more;
    }
    /**
     * Opens the name picker for the row at position. The chosen value is cast to String and handed
     * to selGoods with that same position. The picker is sized to 40% of the screen height and
     * shown at the bottom, anchored on mLlContent.
     */
    public void isNumeric(Context context, int position) {
        if (mLlContent == null) {
            return;
        }
        ParamterPopWindow mParamterPopWindow = new ParamterPopWindow(context, 6,
                "品名", new ParamterPopWindow.DataResultListener() {
                    @Override
                    public void result(Object obj) {
                        String params = (String) obj;
                        selGoods(params,position);
                    }
                });
        mParamterPopWindow.setWindowHeight((int) (DisplayUtil.getScreenHeight(context) * 0.4));
        mParamterPopWindow.showAtLocation(mLlContent, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Rebuilds the list like setValue but adds no row. It writes name into the row at Position and
     * keeps every other row's typed name. If that row has no bound view, its stored entity is kept
     * and the picked name is not written.
     */
    public void selGoods(String name, int Position) {
        List<CoutEntity> mDatas = adapter.getData();
        List<CoutEntity> coutEntities = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            CoutEntity coutEntity = new CoutEntity();
            EditText etLong = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_long);
            if (etLong == null) {
                coutEntities.add(mDatas.get(i));
                continue;
            }
            EditText etWide = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_wide);
            EditText etHigh = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_high);
            EditText etNum = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_num);
            EditText etName = (EditText) adapter.getViewByPosition(rvList, i, R.id.goodname);
            coutEntity.setmLong(etLong.getText().toString());
            coutEntity.setmWide(etWide.getText().toString());
            coutEntity.setmHigh(etHigh.getText().toString());
            coutEntity.setmNum(etNum.getText().toString());
            if (i == Position) {
                coutEntity.setName(name);
            } else {
                coutEntity.setName(etName.getText().toString());
            }
            coutEntities.add(coutEntity);
        }
        adapter.setNewData(coutEntities);
    }
    /**
     * Receives only the rows that pass coutMorePop's check, each with its model string set.
     */
    public interface GradeResultListener {
        void result(List<CoutEntity> coutEntities);
    }
}

/*
 * Shows an editable list of rows, each with four numeric text fields, and reports their combined
 * result through GradeResultListener as a volume, a count and a packing string. Starting rows come
 * from a packing string parsed by analysis, or two blank rows are shown when none is given. The
 * total button runs coutPop and the add icon runs setValue. Confirm runs coutPop again before
 * calling the listener and dismissing, so the reported values match the text at that moment. The
 * packing string coutPop builds has the same space- and '*'-separated shape that analysis reads,
 * so a result can be passed back in to reopen the same rows.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.adapter.CoutAdapter;
import com.renvanix.warehous.modules.program.entity.CoutEntity;
import com.renvanix.warehous.utils.ArithmeticUtils;
import com.renvanix.warehous.widget.BaseBlankWindow;

import java.util.ArrayList;
import java.util.List;

public class CoutPopWindow extends BaseBlankWindow {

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
     * Space-separated tokens of four '*'-separated values; tokens with another count are dropped.
     */
    String packing = "";

    Context context;
    CoutAdapter adapter;
    List<CoutEntity> coutEntities = new ArrayList<>();
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.bt_total)
    Button btTotal;
    /**
     * Totals from the last coutPop call; confirm reads them straight after recomputing.
     */
    double volume = 0;
    int num = 0;
    /**
     * Packing string rebuilt by coutPop from the valid rows and handed to the listener on confirm.
     */
    StringBuffer stringBuffer = new StringBuffer();
    int paramType;
    /**
     * Null from the first constructor; confirm then dismisses without reporting.
     */
    GradeResultListener mGradeResultListener;

    public CoutPopWindow(Context context, int paramterType, String model) {
        super(context);
        this.context = context;
        this.paramType = paramterType;
        init();
    }
    /**
     * packing and the listener are set before init, which decides from packing how to fill the
     * rows.
     */
    public CoutPopWindow(Context context, String packing, int paramterType, GradeResultListener gradeResultListener) {
        super(context);
        this.context = context;
        this.paramType = paramterType;
        this.packing = packing;
        this.mGradeResultListener = gradeResultListener;
        init();
    }
   
    /**
     * The bound views must already be set when the constructor calls this. Rows are built before
     * the adapter, so the adapter receives the filled list.
     */
    private void init() {
        LinearLayoutManager linearLayoutManagerContent = new LinearLayoutManager(context);
        linearLayoutManagerContent.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(linearLayoutManagerContent);
        if (packing != null && !packing.isEmpty()) {
            analysis();
        } else {
            coutEntities.add(new CoutEntity());
            coutEntities.add(new CoutEntity());

        }

        adapter = new CoutAdapter();
        rvList.setAdapter(adapter);
        adapter.setNewData(coutEntities);
        btTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coutPop();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coutPop();
                // The listener receives volume undivided, for example 76000 for rows 30*20*10*2
                // and 40*40*40*1, while allV shows that figure divided by 1000000.
                if (mGradeResultListener != null) {
                    mGradeResultListener.result(volume,num,stringBuffer.toString());
                }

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
     * Clears coutEntities and refills it from packing. For "30*20*10*2 40*40*40" only the first
     * token makes a row, since the second has three parts. If no token qualifies, the list is left
     * empty.
     */
    public void analysis() {
        coutEntities.clear();
        if (packing != null && !packing.isEmpty()) {
            String[] packagings = packing.split(" ");
            if (packagings.length > 0) {
                for (int i = 0; i < packagings.length; i++) {
                    String package_element = packagings[i];
                    // The asterisk is escaped because split takes a regex. Trailing empty parts
                    // are dropped, so "30*20*10*" has three parts and is rejected.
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
     * Appends an empty row after copying the typed text into new entities, so the list keeps what
     * is on screen. Rows without a view keep their existing entity.
     */
    public void setValue() {
        List<CoutEntity> mDatas = adapter.getData();
        List<CoutEntity> coutEntities = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            CoutEntity coutEntity = new CoutEntity();
            EditText etLong = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_long);
            EditText etWide = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_wide);
            EditText etHigh = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_high);
            EditText etNum = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_num);
            if (etLong == null || etWide == null || etHigh == null || etNum == null) {
                coutEntities.add(mDatas.get(i));
                continue;
            }
            coutEntity.setmLong(etLong.getText().toString());
            coutEntity.setmWide(etWide.getText().toString());
            coutEntity.setmHigh(etHigh.getText().toString());
            coutEntity.setmNum(etNum.getText().toString());
            coutEntities.add(coutEntity);
        }
        // The new row is blank, so coutPop skips it until all four fields hold non-zero text.
        CoutEntity coutEntity = new CoutEntity();
        coutEntities.add(coutEntity);
        adapter.setNewData(coutEntities);
    }



    /**
     * Resets the totals, then adds each row whose four values are non-empty and not exactly "0";
     * "0.0" still passes. Rows 30,20,10,2 and 40,40,40,1 give products 12000 and 64000, so volume
     * is 76000, num is 3 and the buffer is "30*20*10*2 40*40*40*1".
     */
    public void coutPop() {
        volume = 0;
        num = 0;
        stringBuffer = new StringBuffer();
        List<String> mDatas = new ArrayList<>();
        List<CoutEntity> mEntities = adapter.getData();
        for (int i = 0; i < mEntities.size(); i++) {
            EditText etLong = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_long);
            EditText etWide = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_wide);
            EditText etHigh = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_high);
            EditText etNum = (EditText) adapter.getViewByPosition(rvList, i, R.id.et_num);
            // A row without a bound view is read from its entity.
            CoutEntity entity = mEntities.get(i);
            String m_long = etLong == null ? entity.getmLong() : etLong.getText().toString();
            String m_wide = etWide == null ? entity.getmWide() : etWide.getText().toString();
            String m_high = etHigh == null ? entity.getmHigh() : etHigh.getText().toString();
            String m_num = etNum == null ? entity.getmNum() : etNum.getText().toString();
            if (!m_long.isEmpty() && !m_wide.isEmpty()
                    && !m_high.isEmpty() && !m_num.isEmpty() && !m_long.equals("0")
                    && !m_wide.equals("0") && !m_high.equals("0") && !m_num.equals("0")) {
                // Each product is turned back into plain text so the next ArithmeticUtils call
                // gets no exponent notation.
                String v = ArithmeticUtils.mul("" + m_long, "" + m_wide).toPlainString();
                String vv = ArithmeticUtils.mul("" + v, "" + m_high).toPlainString();
                vv = ArithmeticUtils.mul("" + vv, "" + m_num).toPlainString();
                volume = ArithmeticUtils.add("" + volume, vv).doubleValue();
                // The count is truncated to a whole number after each add, so "2.5" contributes 2.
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
        // Only the label is divided by 1000000, with 2 as the last div argument; volume itself
        // stays undivided.
        String square = ArithmeticUtils.div("" + volume, "1000000", 2);
        allV.setText("" + square);
        allNum.setText("" + num);

    }


    @Override
    public int getLayout() {         
        return R.layout.view_cout;
    }
    /**
     * volume is the undivided sum, num the truncated count, and packing the string coutPop built.
     */
    public interface GradeResultListener {
        void result(double volume,int num,String packing);
    }
}

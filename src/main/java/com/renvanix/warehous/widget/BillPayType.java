/*
 * A popup for choosing a settlement method, built the same way as the delivery-type popup.
 * Resource entries are included when a stored preference flag is on, and they are followed by
 * dictionary rows of type 14. The entry matching the given default is marked, or the first entry
 * when there is no default. A tap returns the entry's name through the listener and dismisses.
 * Construction dims the host Activity window and dismissal restores it.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.GridEntity;
import com.renvanix.warehous.local.StoreAuxiliary;
import com.renvanix.warehous.local.constant.StoreConstants;
import com.renvanix.warehous.local.greendao.DictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.component.adapter.GridAdapter;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BillPayType extends PopupWindow {

    @BindView(R.id.gv_grid)
    GridView gv_payment;
    @BindView(R.id.tv_title)
    TextView tv_title;

    Context context;
    DataResultListener listener;
    GridAdapter payAdapter;
    List<GridEntity> payDatas;
    String defaultPay;

    /**
     * ButterKnife.bind has to run before init, because init writes to tv_title and gv_payment. The
     * background is dimmed here at construction.
     */
    public BillPayType(Context context, String payType, DataResultListener listener) {
        this.context = context;
        this.listener = listener;
        this.defaultPay = payType;
        View view = View.inflate(context, R.layout.view_common_menu, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        darkenBackground(0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        init();
    }

    private void init() {
        tv_title.setText("结算方式");
        payDatas = getDefaultPays();
        payAdapter = new GridAdapter(context, payDatas);
        gv_payment.setAdapter(payAdapter);
        payAdapter.setListener(new GridAdapter.OnGridListener() {
            @Override
            public void onLongClick(int position) {
            }

            @Override
            public void onClick(int position) {
                // Returns the name at the tapped position in payDatas, the list backing the
                // adapter.
                listener.result(payDatas.get(position).getName());
                dismiss();
            }
        });
    }

    @OnClick(R.id.tv_cancle)
    public void onCancle() {
        dismiss();
    }

    /**
     * The resource block is gated by the KEY_ISDELIVELY flag, which defaults to true when unset,
     * in the same "s_p_app" store. Duplicate names between the two sources are kept as separate
     * entries.
     */
    private List<GridEntity> getDefaultPays() {
        StoreAuxiliary auxiliary = new StoreAuxiliary(context, "s_p_app");
        List<GridEntity> gridEntities = new ArrayList<>();
        if (auxiliary.getBoolean(StoreConstants.KEY_ISDELIVELY, true)) {
            String[] payments = context.getResources().getStringArray(R.array.payments);
            for (String payment : payments) {
                GridEntity entity = new GridEntity();
                entity.setName(payment);
                if (!TextUtils.isEmpty(defaultPay) && defaultPay.equals(payment)) {
                    entity.setCheck(true);
                }
                gridEntities.add(entity);
            }
        }
        DictionaryEntityDao dictionaryEntityDao = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao();
        QueryBuilder<DictionaryEntity> builder = dictionaryEntityDao.queryBuilder();
        // Only dictionary rows with Type 14 are listed.
        builder.where(DictionaryEntityDao.Properties.Type.eq(14));
        List<DictionaryEntity> entities = builder.list();
        for (DictionaryEntity entity : entities) {
            GridEntity gridEntity = new GridEntity();
            gridEntity.setName(entity.getIName());
            if (!TextUtils.isEmpty(defaultPay) && defaultPay.equals(entity.getIName())) {
                gridEntity.setCheck(true);
            }
            gridEntities.add(gridEntity);
        }

        // With no default, the first entry is marked. An empty list, with the preference off and
        // no type-14 rows, has nothing to mark.
        if (TextUtils.isEmpty(defaultPay) && !gridEntities.isEmpty()) {
            gridEntities.get(0).setCheck(true);
        }
        return gridEntities;
    }

    //调整透明度，实现背景变暗
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgcolor;
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public interface DataResultListener {
        void result(String value);
    }
}

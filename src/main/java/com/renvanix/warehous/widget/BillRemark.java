/*
 * Shows a popup list of remark phrases to pick from, with a field for adding new ones.
 * Construction binds the views with ButterKnife, dims the host Activity window and fills datas
 * through merge: dictionary remarks from BillAuxiliary first, then RemarkEntity rows stored
 * through GreenDao. The popup and its RemarkAdapter share one datas list, so additions in onSave
 * and long-press deletions in the adapter both appear after notifyDataSetChanged. Tapping a row
 * passes its text to the OnRemarkListener and dismisses the popup, and dismissing restores the
 * window's full brightness.
 */
package com.renvanix.warehous.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.sdk.util.UiUtils;
import com.renvanix.warehous.R;
import com.renvanix.warehous.entity.RemarkEntity;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BaseRecyclerViewAdapter;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.local.BillAuxiliary;

import java.util.ArrayList;
import java.util.List;

public class BillRemark extends PopupWindow {
    
    Context context;
    
    /**
     * The list the adapter shows; RemarkAdapter stores this same object reference rather than its
     * own list.
     */
    ArrayList<RemarkEntity> datas = new ArrayList<>();
    RemarkAdapter adapter;
    String inputValue;
    OnRemarkListener remarkListener;
    @BindView( R.id.recycle )
    RecyclerView recycle;
    @BindView( R.id.et_remark )
    EditText et_remark;
    
    public BillRemark( Context context, OnRemarkListener remarkListener ){
        this.context = context;
        this.remarkListener = remarkListener;
        View vParentView = View.inflate( context, R.layout.view_billremark, null );
        // Binding must happen before init(), which uses recycle.
        ButterKnife.bind( this, vParentView );
        setContentView( vParentView );
        setWidth( ViewGroup.LayoutParams.MATCH_PARENT );
        setHeight( ViewGroup.LayoutParams.WRAP_CONTENT );
        // Focusable so that et_remark can take keyboard input.
        setFocusable( true );
        setBackgroundDrawable( new ColorDrawable( 0xB0000000 ) );
        // Dims as soon as the popup is built, even before it is shown; the dismiss listener below
        // undoes this with alpha 1.
        darkenBackground( 0.5f );
        setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss(){
                darkenBackground( 1f );
            }
        } );
        init();
    }
    
    private void init(){
        recycle.setLayoutManager( new LinearLayoutManager( context ) );
        // merge fills datas before the adapter is created around it.
        merge();
        adapter = new RemarkAdapter( datas );
        recycle.setAdapter( adapter );
    }
    
    /**
     * 数据融合，底表数据在前，手动添加数据在后
     */
    public void merge(){
        // Each dictionary entry becomes an unsaved RemarkEntity that holds only the name as its
        // value; these come before the stored remarks.
        List<DictionaryEntity> dictionaryRemarks = BillAuxiliary.getDictionaryRemarks();
        if( dictionaryRemarks.size() > 0 ){
            for( DictionaryEntity dictionaryEntity : dictionaryRemarks ){
                RemarkEntity entity = new RemarkEntity();
                entity.setValue( dictionaryEntity.getIName() );
                datas.add( entity );
            }
        }
        // All stored remarks are appended after the dictionary ones. datas is not cleared here, so
        // each call appends again.
        List<RemarkEntity> remarkEntities = GreenDaoManager.getInstance().getSession().getRemarkEntityDao().queryBuilder().list();
        if( remarkEntities.size() > 0 ){
            for( RemarkEntity remarkEntity : remarkEntities ){
                datas.add( remarkEntity );
            }
        }
    }
    
    public void onSave(){
        inputValue = et_remark.getText().toString();
        // Empty input is rejected with a message and nothing is saved.
        if( TextUtils.isEmpty( inputValue ) ){
            UiUtils.showMsg( context, "请输入备注!" );
            return;
        }
        // 按备注文本判断是否已存在
        boolean exists = false;
        // Exact, case-sensitive match against every entry, dictionary and stored alike; for
        // example, "fragile" and "fragile " count as different.
        for( RemarkEntity remark : datas ){
            if( inputValue.equals( remark.getValue() ) ){
                exists = true;
                break;
            }
        }
        if( exists ){
            UiUtils.showMsg( context, "该备注已存在!" );
            return;
        }
        RemarkEntity newRemark = new RemarkEntity();
        newRemark.setValue( inputValue );
        // Inserted into the database first, then appended to the end of the shared list and shown
        // by the refresh.
        GreenDaoManager.getInstance().getSession().getRemarkEntityDao().insert( newRemark );
        datas.add( newRemark );
        adapter.notifyDataSetChanged();
        UiUtils.showMsg( context, "保存成功!" );
    }
    
    public void onCancle(){
        // Dismissing fires the listener set in the constructor, which restores the window alpha.
        dismiss();
    }
    
    class RemarkAdapter extends BaseRecyclerViewAdapter {
        ArrayList<RemarkEntity> datas;
        
        public RemarkAdapter( ArrayList<RemarkEntity> datas ){
            this.datas = datas;
        }
        
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ){
            return new ListHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.adapter_common_param, parent, false ) );
        }
        
        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ){
            // final so that both click handlers capture this row's entity rather than its
            // position, which can shift after a deletion.
            final RemarkEntity value = datas.get( position );
            ListHolder listHolder = (ListHolder)holder;
            listHolder.tv_text.setText( value.getValue() );
            listHolder.tv_text.setEllipsize( TextUtils.TruncateAt.MARQUEE );
            listHolder.tv_text.setSingleLine( true );
            listHolder.tv_text.setSelected( true );
            listHolder.rl_body.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ){
                    // Reports the chosen text, then closes the popup.
                    remarkListener.remarkResult( value.getValue() );
                    dismiss();
                }
            } );
            listHolder.rl_body.setOnLongClickListener( new View.OnLongClickListener() {
                @Override
                public boolean onLongClick( View view ){
                    // Asks for confirmation; on OK the entity is deleted through the session,
                    // removed from the shared list and the list is refreshed. Returning true
                    // consumes the long press, so the short-click handler does not also fire.
                    new MaterialDialog.Builder( context )
                            .title( R.string.ship_title )
                            .content( R.string.tip_delete_remark )
                            .positiveText( R.string.ok )
                            .negativeText( R.string.cancle )
                            .contentColor( ContextCompat.getColor( context, R.color.black_level_one ) )
                            .positiveColorRes( R.color.orange_dark )
                            .negativeColorRes( R.color.orange_dark )
                            .onPositive( new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick( MaterialDialog dialog, DialogAction which ){
                                    GreenDaoManager.getInstance().getSession().delete( value );
                                    datas.remove( value );
                                    notifyDataSetChanged();
                                }
                            } ).show();
                    return true;
                }
            } );
        }
        
        @Override
        public int getItemCount(){
            return datas.size();
        }
        
        public class ListHolder extends RecyclerView.ViewHolder {
            RelativeLayout rl_body;
            TextView tv_text;
            
            public ListHolder( View view ){
                super( view );
                tv_text = view.findViewById( R.id.tv_text );
                rl_body = view.findViewById( R.id.rl_body );
            }
        }
    }
    
    private void darkenBackground( Float bgcolor ){
        // context must be an Activity, or this cast throws ClassCastException; 0.5 dims the window
        // and 1 restores it.
        WindowManager.LayoutParams params = ( (Activity)context ).getWindow().getAttributes();
        params.alpha = bgcolor;
        ( (Activity)context ).getWindow().addFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND );
        ( (Activity)context ).getWindow().setAttributes( params );
    }
    
    
    /**
     * 点击后返回备注
     */
    public interface OnRemarkListener {
        public void remarkResult( String result );
    }
    
}

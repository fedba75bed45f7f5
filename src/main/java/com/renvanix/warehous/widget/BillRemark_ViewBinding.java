/*
 * Connects BillRemark's fields and click handlers to its inflated layout for ButterKnife. The
 * constructor looks up the list and the input field, then routes taps on the save and cancel views
 * to onSave and onCancle. unbind reverses this once, and a second call throws
 * IllegalStateException.
 */
package com.renvanix.warehous.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvanix.warehous.R;

public class BillRemark_ViewBinding implements Unbinder {
    private BillRemark target;
    
    private View saveView;
    private View cancelView;
    
    @UiThread
    public BillRemark_ViewBinding( final BillRemark target, View source ){
        this.target = target;
        
        View view;
        // Required lookups: a missing id or wrong view type throws here instead of leaving a null
        // field.
        target.recycle = Utils.findRequiredViewAsType( source, R.id.recycle, "field 'recycle'", RecyclerView.class );
        target.et_remark = Utils.findRequiredViewAsType( source, R.id.et_remark, "field 'et_remark'", EditText.class );
        view = Utils.findRequiredView( source, R.id.tv_save, "method 'onSave'" );
        saveView = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a double tap saves once.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ){
                target.onSave();
            }
        } );
        view = Utils.findRequiredView( source, R.id.tv_cancle, "method 'onCancle'" );
        cancelView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ){
                target.onCancle();
            }
        } );
    }
    
    @Override
    @CallSuper
    public void unbind(){
        BillRemark target = this.target;
        if( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;
        
        target.recycle = null;
        target.et_remark = null;
        
        // The views are kept so their listeners can be removed here, which drops the listeners'
        // references to target.
        saveView.setOnClickListener( null );
        saveView = null;
        cancelView.setOnClickListener( null );
        cancelView = null;
    }
}

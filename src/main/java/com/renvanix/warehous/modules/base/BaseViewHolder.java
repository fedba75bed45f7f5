/*
 * Base RecyclerView holder that binds its ButterKnife fields against the item view when it is
 * built. The three bind overloads do nothing here, and subclasses override whichever one fits.
 */
package com.renvanix.warehous.modules.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder<D>extends RecyclerView.ViewHolder{

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bind(){

    }

    public void bind(D d){

    }

    public void bind(D d,int position){

    }
}

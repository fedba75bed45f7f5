/*
 * Base holder with three empty bind overloads; subclasses override whichever signature their
 * adapter calls.
 */
package com.selnorel.smart.printer.modules.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class IBaseViewHolder<D> extends RecyclerView.ViewHolder {
    public IBaseViewHolder(View view) {
        super(view);


    }
    public void bind(){};
    public void bind(D entity,int position){};
    public void bind(D data){};
}

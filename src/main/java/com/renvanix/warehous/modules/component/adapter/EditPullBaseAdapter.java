/*
 * ArrayAdapter base that lets a caller supply its own Filter through setFilter, and holds a
 * BaseAdapterListener for subclasses. The generateModel helpers pack a position, a type and an
 * optional message into a new BaseAdapterModel.
 */
package com.renvanix.warehous.modules.component.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.renvanix.warehous.modules.base.BaseAdapterListener;
import com.renvanix.warehous.modules.base.BaseAdapterModel;

import java.util.List;

public class EditPullBaseAdapter<T> extends ArrayAdapter<T> {
    Context context;
    protected BaseAdapterListener listener;
    Filter filter;
    boolean isMatching=true;

    public EditPullBaseAdapter(Context context, int resource) {
        super(context, resource);
    }

    public EditPullBaseAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
    }

    /**
     * Returns whatever setFilter stored, or null before setFilter is called, in place of
     * ArrayAdapter's default filter.
     */
    public Filter getFilter() {
        return filter;
    }


    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public BaseAdapterModel generateModel(int position, int type) {
        BaseAdapterModel model = new BaseAdapterModel();
        model.setPosition(position);
        model.setType(type);
        return model;
    }

    /**
     * The argument order differs from the two-argument overload: type comes first. The position is
     * stored in arg1 and the message in arg2, not through setPosition.
     */
    public BaseAdapterModel generateModel(int type, int position, String message) {
        BaseAdapterModel model = new BaseAdapterModel();
        model.setType(type);
        model.setArg1(position);
        model.setArg2(message);
        return model;
    }


    public void setListener(BaseAdapterListener listener) {
        this.listener = listener;
    }
}

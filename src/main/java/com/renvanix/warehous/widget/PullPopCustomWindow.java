/*
 * Shows a dropdown popup that lists the given strings in a vertical RecyclerView and reports the
 * one the user taps. The constructor inflates the layout, sets up the popup window and attaches an
 * inner adapter that shares the same array. Calling showAsDropDown displays the popup under an
 * anchor view. A tap on a row passes that row's text to the PullPopListener and then closes the
 * popup.
 */
package com.renvanix.warehous.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.app.WarehouseLogistics;
import com.renvanix.warehous.modules.base.BaseRecyclerViewAdapter;

/**
 * Function: 下拉选择框
 *
 */
public class PullPopCustomWindow extends PopupWindow {

    Context context;
    PullPopListener popListener;
    RecyclerView rv_list;
    PullPopAdapter adapter;

    /**
     * Must not be null, since showAsDropDown reads its length; the adapter holds a reference to
     * the same array.
     */
    String[] sourData;

    public PullPopCustomWindow(Context context, String[] sourceData, PullPopListener listener) {
        this.context = context;
        this.popListener = listener;
        this.sourData = sourceData;
        View view = View.inflate(context, R.layout.view_base_pop, null);

        setContentView(view);

        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focus plus outside touch lets a tap outside the popup, or the back key, close it.
        setFocusable(true);
        setOutsideTouchable(true);
        // The background comes from the application-level resources; on older platform versions
        // PopupWindow only dismisses on outside touches when a non-null background is set.
        Bitmap bitmap = BitmapFactory.decodeResource(WarehouseLogistics.getContext().getResources(), R.drawable.transparence);
        setBackgroundDrawable(new BitmapDrawable(WarehouseLogistics.getContext().getResources(), bitmap));

        rv_list = ((RecyclerView) view.findViewById(R.id.recycle));
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PullPopAdapter(sourData);
        rv_list.setAdapter(adapter);

    }

    @Override
    public void showAsDropDown(View anchor) {
        // An empty array shows nothing and the call is silently ignored; the negated dimensions
        // shift the popup left and up from the anchor's bottom-left corner.
        if (this.sourData.length > 0) {
            super.showAsDropDown(anchor, -(int) (context.getResources().getDimension(R.dimen.dp_20)), -(int) (context.getResources().getDimension(R.dimen.dp_15)));
        }
    }

    class PullPopAdapter extends BaseRecyclerViewAdapter {

        String[] sourData;

        public PullPopAdapter(String[] sourData) {
            this.sourData = sourData;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_easypop, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            final ListHolder listHolder = (ListHolder) holder;
            listHolder.tv_text.setText(sourData[position]);
            // The position is captured at bind time, so each click reports that row's array entry
            // before the popup dismisses.
            listHolder.tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popListener.selectValue(sourData[position]);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return sourData.length;
        }


        public class ListHolder extends RecyclerView.ViewHolder {

            TextView tv_text;

            public ListHolder(View itemView) {
                super(itemView);
                tv_text = ((TextView) itemView.findViewById(R.id.text));
            }
        }

    }


    /**
     * Function 返回下拉值的接口
     */
    public interface PullPopListener {
        /**
         * Called with the tapped entry's exact text, just before the popup dismisses.
         */
        void selectValue(String value);
    }

}

/*
 * Lists ExpenseEntity names as a single-choice panel in a plain RecyclerView adapter. Each
 * entity's selected flag holds the selection, so the list passed in is state the adapter shares
 * with its caller. A tap calls setSelectedItem, which sets the tapped entry's flag, clears the
 * rest and redraws every row. The optional OnItemClickListener then receives the position and
 * entity, and onBindViewHolder reads the flags to color each row.
 */
package com.renvanix.warehous.modules.program.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.program.entity.ExpenseEntity;

import java.util.List;

public class ExpensePanelAdapter extends RecyclerView.Adapter<ExpensePanelAdapter.ItemViewHolder> {

    private List<ExpenseEntity> listData;
    Context context;
    public OnItemClickListener itemClickListener;

    public ExpensePanelAdapter(Context context, List<ExpenseEntity> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_expense_panel, null, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final ExpenseEntity data = listData.get(position);
        holder.tv_text.setText(data.getAName());
        // Selected rows get an orange icon and orange text; the others get a white icon and dark
        // gray text.
        holder.v_icon.setBackgroundResource(data.isSelected() ? R.color.orange_level_four : R.color.white);
        holder.tv_text.setTextColor(data.isSelected() ? ContextCompat.getColor(context, R.color.orange_level_four) : ContextCompat.getColor(context, R.color.sdk_black_level_three));
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setSelectedItem runs before the callback, so the listener already sees the new
                // selection on the entities.
                setSelectedItem(position);
                if (itemClickListener != null) {
                    itemClickListener.clickItem(position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return listData == null ? 0 : listData.size();
    }

    public void setSelectedItem(int position) {
        // Compares each entity's indexOf result with position, selecting a match and clearing the
        // rest; a position outside the list clears every flag.
        for (ExpenseEntity data : listData) {
            if (listData.indexOf(data) == position) {
                data.setSelected(true);
            } else {
                data.setSelected(false);
            }
        }
        // Redraws the whole list because both the newly selected row and the previously selected
        // row change.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void clickItem(int position, ExpenseEntity data);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        View v_icon;
        TextView tv_text;
        LinearLayout ll_item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            v_icon = itemView.findViewById(R.id.v_icon);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

}

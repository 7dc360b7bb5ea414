/*
 * RecyclerView adapter that shows each LockAutoTime as a text row and reports taps through
 * OnItemClickListener. Selection is tracked by label text rather than by position. A row is
 * coloured applock_selected when its label equals selectedTime and black otherwise.
 * setSelectedTime redraws every row, and each tap also tells the listener whether it hit the final
 * row.
 */
package com.ralrobex.applock.select_time;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.app.security.tool.R;

import java.util.List;

public class LockAutoTimeAdapter extends RecyclerView.Adapter<LockAutoTimeAdapter.ItemViewHolder> {
    private List<LockAutoTime> items;
    private OnItemClickListener listener;
    private Context context;
    /**
     * Compared with each label through equals; a null here simply matches nothing, but a null
     * label would throw while binding.
     */
    private String selectedTime = "";//未选中

    public LockAutoTimeAdapter(List<LockAutoTime> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View divider;
        public ItemViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.item_time);
            this.divider = itemView.findViewById(R.id.line);
        }
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // position is the one at bind time and decides isLast. Example: with eight items, only
        // position 7 reports true.
        final LockAutoTime time = items.get(position);
        holder.titleView.setText(time.getLabel());
        // The current choice stands out in the accent colour.
        holder.titleView.setTextColor(ContextCompat.getColor(context, time.getLabel().equals(selectedTime)
                ? R.color.applock_selected : android.R.color.black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (listener != null) {
                    if(position == items.size() - 1){
                        listener.onItemClick(time,true);
                    }else {
                        listener.onItemClick(time,false);
                    }

                }
            }
        });
    }

    @Override
    public LockAutoTimeAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        // Inflating without a parent means the root's layout_ attributes from the XML are not
        // applied.
        return new LockAutoTimeAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lock_select_time, null));
    }


    // 定义条目点击事件监听器接口
    public interface OnItemClickListener {
        /**
         * isLast is true only for the final position in the list.
         */
        void onItemClick(LockAutoTime time,boolean isLast);
    }

    // 设置条目点击事件监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedTime(String selectedTime){
        this.selectedTime = selectedTime;
        // Rebinds all rows so the old highlight clears and the new one appears.
        notifyDataSetChanged();
    }
}

/*
 * Dialog offering auto-lock delay choices in a RecyclerView at 90% of the screen width, with no
 * show or close animation. Each label from the lock_time_array resource is paired by index with a
 * fixed millisecond duration. The row whose label equals the selected-time string is highlighted.
 * A tap does not close the dialog. Instead it broadcasts an intent with action
 * "on_item_click_action" that carries the chosen LockAutoTime as "info" and a flag "isLast"
 * telling whether the last row was tapped.
 */
package com.ralrobex.applock.select_time;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.app.security.tool.R;

import java.util.ArrayList;
import java.util.List;

public class AutoTimeDialog extends AnimatedDialog {
    private RecyclerView recyclerView;
    private List<LockAutoTime> timeList;
    private LockAutoTimeAdapter adapter;
    private Context ownerContext;
    private String selectedTime;

    public AutoTimeDialog(Context context,String selectedTime) {
        super(context);
        this.ownerContext = context;
        this.selectedTime = selectedTime;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_lock_select_time;
    }

    @Override
    protected void initViews() {
        // Touching outside the window does not close the dialog.
        setCanceledOnTouchOutside(false);
        // 初始化 RecyclerView
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(ownerContext));
        String[] labels = ownerContext.getResources().getStringArray(R.array.lock_time_array);
        // Durations in ms are 15 s, 30 s, 1 min, 3 min, 5 min, 10 min, 30 min and then 0. They
        // pair with labels by index, so the string array needs at most eight entries or times[i]
        // throws.
        Long[] times = {15000L, 30000L, 60000L, 180000L, 300000L,600000L,1800000L, 0L};
        timeList = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            LockAutoTime lockAutoTime = new LockAutoTime();
            lockAutoTime.setLabel(labels[i]);
            lockAutoTime.setDurationMillis(times[i]);
            timeList.add(lockAutoTime);
        }

        adapter = new LockAutoTimeAdapter(timeList,ownerContext);
        recyclerView.setAdapter(adapter);
        // Later calls to the dialog's setSelectedTime change only its own field; the adapter keeps
        // the value passed here.
        adapter.setSelectedTime(selectedTime);
        // 设置条目点击事件监听器
        adapter.setOnItemClickListener(new LockAutoTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LockAutoTime time,boolean isLast) {
                Intent intent = new Intent();
                // LockAutoTime is Parcelable, which lets it travel as an intent extra.
                intent.putExtra("info", time);
                intent.putExtra("isLast", isLast);
                intent.setAction("on_item_click_action");
                ownerContext.sendBroadcast(intent);
            }
        });
    }

    public void setSelectedTime(String selectedTime){
        this.selectedTime = selectedTime;
    }

    @Override
    public void show() {
        super.show();
    }



    @Override
    protected AnimatorSet createDismissAnimator() {
        return null;
    }

    @Override
    protected AnimatorSet createShowAnimator() {
        return null;
    }


    @Override
    protected float getWidthRatio() {
        // The window becomes 90% of the screen width.
        return 0.9f;
    }
}

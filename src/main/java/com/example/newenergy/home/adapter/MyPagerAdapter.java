/*
 * Feeds a ViewPager with one card per TaskInfo, showing the task name, the days left, a progress
 * bar and completed versus target counts. instantiateItem inflates a fresh card, adds it to the
 * container and returns the card itself as the page key. isViewFromObject compares that key by
 * identity, and destroyItem removes it. setTaskInfos swaps in a new list and notifies the pager.
 * Tapping a card opens the task detail screen unless the logged-in user's role type is 6.
 */
package com.example.newenergy.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.home.activity.TakDetailActivity;
import com.example.newenergy.home.bean.TaskInfo;
import com.example.newenergy.utils.MyProgress;
import com.example.newenergy.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部viewpager适配
 */
public class MyPagerAdapter extends PagerAdapter {
    private Context context;
    private List<TaskInfo> taskInfos;
    private int item;

    public MyPagerAdapter(Context context, int item) {
        this.context = context;
        this.item = item;
        taskInfos = new ArrayList<>();
    }

    public void setTaskInfos(List<TaskInfo> taskInfos) {
        // The list is kept by reference, so later changes the caller makes to it show up in
        // getCount.
        this.taskInfos = taskInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return taskInfos.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.my_task_view, null);
        TextView type = view.findViewById(R.id.type_tv);
        type.setText(taskInfos.get(position).getName());
        TextView endHint = view.findViewById(R.id.end_hint_tv);
        // More than 10 days left shows a plain grey countdown, and 10 or fewer shows an orange
        // warning; for example, 11 gives the grey text and 10 gives the warning.
        if(taskInfos.get(position).getLeftDay() > 10) {
            endHint.setText("距离结束" + taskInfos.get(position).getLeftDay() + "天");
            endHint.setTextColor(Color.parseColor("#333333"));
        } else {
            endHint.setText("预警!距离结束仅" + taskInfos.get(position).getLeftDay() + "天");
            endHint.setTextColor(Color.parseColor("#FF8D00"));
        }
        MyProgress progress = view.findViewById(R.id.progress);
        progress.setProgress(taskInfos.get(position).getPercent());
        TextView doneProgress = view.findViewById(R.id.done_progress_tv);
        doneProgress.setText("" + taskInfos.get(position).getComNum());
        TextView terminalProgress = view.findViewById(R.id.terminal_progress_tv);
        terminalProgress.setText("" + taskInfos.get(position).getTargetNum());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(SharedPreferencesUtils.getInstance().getToken(context).getRoleType() != 6) {
                    Intent intent = new Intent(context, TakDetailActivity.class);
                    // The task is read from the current list at click time, using the index this
                    // card was built for.
                    intent.putExtra("taskId", taskInfos.get(position).getId() + "");
                    context.startActivity(intent);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int currentItem, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

/*
 * Task detail screen. init sets a default title and a back arrow, binds an empty TaskDetailAdapter
 * to task_lv, then calls getTaskInfodetail with the intent's "taskId" extra. On success, the first
 * item's name replaces the title and the whole list goes to the adapter. A null data field leaves
 * the screen unchanged, and an error shows its message as a toast.
 */
package com.example.newenergy.home.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.home.adapter.TaskDetailAdapter;
import com.example.newenergy.home.bean.TaskInfo;
import com.example.newenergy.utils.RetrofitUtils;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 任务详情 (a task page of the home carousel, roles other than 6; extra "taskId"): each shop's
 * target, done count and percent (getTaskInfodetail).
 */
public class TakDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tak_detail;
    }

    @Override
    protected void init() {
        // Final so the success callback can replace the default text with the task's own name.
        final TextView title = findViewById(R.id.tv_title);
        title.setText("任务详情");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Final and attached to the list before the request, so the callback only has to hand it
        // data.
        final TaskDetailAdapter adapter = new TaskDetailAdapter(this);
        ((ListView) findViewById(R.id.task_lv)).setAdapter(adapter);
        // A missing "taskId" extra comes back from getStringExtra as null and is passed on to the
        // API call as is.
        RetrofitUtils.Api().getTaskInfodetail(getIntent().getStringExtra("taskId"))
                .compose(this.<BaseBean<List<TaskInfo>>>transformHttp(true))
                .subscribe(new Consumer<BaseBean<List<TaskInfo>>>() {
                    @Override
                    public void accept(BaseBean<List<TaskInfo>> bean) throws Exception {
                        if (bean.getData() != null) {
                            // An empty list keeps the default title but still goes to the adapter.
                            if (!bean.getData().isEmpty()) {
                                // Only the first item's name is used for the title.
                                title.setText(bean.getData().get(0).getName());
                            }
                            adapter.setRankListInfos(bean.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }
}

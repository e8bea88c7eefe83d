/*
 * Drives one tab of the defeat clue list, chosen by its title. It owns the tab's RvClueAdapter,
 * pages through the server list 20 items at a time and opens the follow-up screen for a tapped
 * clue. getAdapter must run before refresh or loadMore, because the response handler writes into
 * that adapter. The title decides which status or sign filter goes with each request.
 */
package com.example.newenergy.clue.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.newenergy.base.BaseBean;
import com.example.newenergy.clue.activity.FollowClueActivity;
import com.example.newenergy.clue.adapter.RvClueAdapter;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ClueDefeatBean {
    public String title;
    /**
     * Starts at 0, so either a first refresh or a first loadMore asks for page 1. total holds the
     * server's count from the last successful response.
     */
    private int page = 0;
    private int total = 0;


    private LinearLayout ll;
    private TextView tv;
    private RvClueAdapter adapter;

    public ClueDefeatBean(String title, LinearLayout ll, TextView tv) {
        this.title = title;
        this.ll = ll;
        this.tv = tv;
    }

    /**
     * Creates the adapter once and returns the same one afterwards; listener.finish(false) is
     * called only on that first creation. A tap opens FollowClueActivity with the clue id as a
     * string, type 1 and the clue's sign.
     */
    public RvClueAdapter getAdapter(Context context, ClueDefeatModel.FinishListener listener) {
        if (adapter == null) {
            adapter = new RvClueAdapter(context, new ArrayList<>());

            adapter.setDefeatClickListener(new RvClueAdapter.DefeatClickListener() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent(context, FollowClueActivity.class);
                    ClueList clue = adapter.getClueLists().get(position);
                    intent.putExtra("clueId", clue.getClueId() + "");
                    intent.putExtra("type", 1);
                    intent.putExtra("defeat", clue.getSign());
                    context.startActivity(intent);
                }
            });
            listener.finish(false);
        }

        return adapter;
    }


    /**
     * Restarts at page 1. The response for page 1 replaces the list instead of appending to it.
     */
    public void refresh(ClueDefeatModel.FinishListener listener) {
        page = 1;
        getNetData(listener);
    }

    /**
     * Advances the page before requesting, so each call asks for the page after the last one
     * requested.
     */
    public void loadMore(ClueDefeatModel.FinishListener listener) {
        page++;
        getNetData(listener);
    }

    /**
     * 网络请求*/
    @SuppressLint("CheckResult")
    public void getNetData(ClueDefeatModel.FinishListener listener) {
        // Sends the title's status and sign with page size 20. On status "0", a page-1 response
        // clears the list, the page's items are appended, and finish gets true while more pages
        // remain: pageNum 2 of 3 gives true, and 3 of 3 gives false. Any other status or an error
        // shows a toast using tv's context and calls finish(false).
        RetrofitUtils.Api()
                .defeatClueList(1, getClueStatus(), getSign(), 20, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<ClueListBean>>() {
                    @Override
                    public void accept(BaseBean<ClueListBean> bean) throws Exception {
                        if (bean.getStatus().equals("0")) {
                            ClueListBean data = bean.getData();
                            total = data.getTotal();
                            if (page == 1)
                                adapter.getClueLists().clear();
                            adapter.getClueLists().addAll(data.getList());
                            adapter.notifyDataSetChanged();
                            listener.finish(data.getPageNum() < data.getPages());
                        } else {
                            ToastUtils.showToast(tv.getContext(), "战败列表请求失败：" + bean.getMsg());
                            listener.finish(false);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtils.showToast(tv.getContext(), "战败列表请求失败：" + e.getMessage());
                        listener.finish(false);
                    }
                });
    }

    /**
     * （审批中 6   已同意 9   ）
     */
    public String getClueStatus() {
        // Only the two titles noted above map to a status. The other two titles and any unknown
        // title send null.
        switch (title) {
            case "审批中":
                return "6";
            case "已转派":
                return null;
            case "已拒绝":
                return null;
            case "已同意":
                return "9";
        }
        return null;
    }

    /**
     * （已转派 3   已拒绝 2   ）
     */
    public String getSign() {
        // Each known title sets exactly one of status and sign, so the two filters never go out
        // together. An unknown title sends neither.
        switch (title) {
            case "审批中":
                return null;
            case "已转派":
                return "3";
            case "已拒绝":
                return "2";
            case "已同意":
                return null;
        }
        return null;
    }

    public LinearLayout getLl() {
        return ll;
    }

    public void setLl(LinearLayout ll) {
        this.ll = ll;
    }

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}

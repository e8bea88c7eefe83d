/*
 * Lists TaskInfo rows showing shop name, target number, completed number and completion percent.
 * It uses the view-holder pattern: a new row view is inflated only when the list offers none to
 * reuse, and its holder is kept in the view's tag. Rows alternate between a white background and a
 * shaped one. setRankListInfos replaces the whole data list and asks the list to redraw.
 */
package com.example.newenergy.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newenergy.R;
import com.example.newenergy.home.bean.TaskInfo;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before any data arrives. Setting it to null would make
     * getCount throw.
     */
    private List<TaskInfo> rankListInfos = new ArrayList<>();
    private Context context;
    /**
     * Holds only the holder from the most recent getView call; each call reassigns it before use.
     */
    private ViewHolder holder;

    public TaskDetailAdapter(Context context) {
        this.context = context;
    }

    public void setRankListInfos(List<TaskInfo> rankListInfos) {
        this.rankListInfos = rankListInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rankListInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return rankListInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_task_detail_item_view, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Even rows get white and odd rows get the shape drawable, so rows 0, 2 and 4 are white
        // and rows 1 and 3 are shaded. The background is set on every call because a recycled view
        // keeps the previous row's background.
        if (i % 2 == 0) {
            holder.itemBg.setBackground(context.getResources().getDrawable(R.color.white));
        } else {
            holder.itemBg.setBackground(context.getResources().getDrawable(R.drawable.shape_task_detail_bg));
        }
        holder.nameTv.setText(rankListInfos.get(i).getShopName());
        holder.terminalTv.setText(rankListInfos.get(i).getTargetNum() + "");
        holder.doneTv.setText(rankListInfos.get(i).getComNum() + "");
        // The percent is printed as given with a % sign appended, so 75 becomes 75%.
        holder.donePercentTv.setText(rankListInfos.get(i).getPercent() + "%");

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.terminal_tv)
        TextView terminalTv;
        @BindView(R.id.done_tv)
        TextView doneTv;
        @BindView(R.id.done_percent_tv)
        TextView donePercentTv;
        @BindView(R.id.item_bg)
        LinearLayout itemBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows one ranking list whose metric is chosen by the title argument, together with the current
 * user's own rank. init maps the title to queryType, builds the adapter and calls onRefresh.
 * onRefresh sends queryType with MoreRankActivity's static deptType and type. On success it fills
 * the user's rank row and replaces the list.
 */
package com.example.newenergy.home.marketingtool.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.home.marketingtool.activity.MoreRankActivity;
import com.example.newenergy.home.marketingtool.adapter.MoreRankAdapter;
import com.example.newenergy.home.marketingtool.bean.RequestViewMore;
import com.example.newenergy.home.marketingtool.bean.ResponseViewMore;
import com.example.newenergy.utils.RetrofitUtils;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;

public class MoreRankFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.me_rl)
    RelativeLayout meRl;

    String title;
    MoreRankAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_rank;
    }

    public static MoreRankFragment newInstance(String title) {

        Bundle args = new Bundle();

        args.putString("title", title);
        MoreRankFragment fragment = new MoreRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
        }
    }
    /**
     * Metric code for the request: each of the four known title strings maps to 1 to 4, and any
     * other title leaves it at 0.
     */
    int queryType;
    boolean isLoadOnce;
    @Override
    @SuppressLint("CheckResult")
    protected void init() {
        // The title mapping and adapter setup run only on the first init call.
        if (isLoadOnce) return;
        if (TextUtils.equals("分享数", title)) {
            queryType = 1;
        } else if (TextUtils.equals("浏览数", title)) {
            queryType = 2;
        } else if (TextUtils.equals("线索数", title)) {
            queryType = 3;
        } else if (TextUtils.equals("咨询数", title)) {
            queryType = 4;
        }
        isLoadOnce = true;
        // The adapter gets an oval drawable built the same way as the one addHeadView uses for
        // ranks above 3, together with the title.
        adapter = new MoreRankAdapter(new ArrayList<>(),new DrawableCreator.Builder().setShape(DrawableCreator.Shape.Oval).setSolidColor(getResources().getColor(R.color.color_ff2d80ff)).build(),title);
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(true);
        onRefresh();
    }


    @SuppressLint("CheckResult")
    public void onRefresh() {

        RequestViewMore requestViewMore = new RequestViewMore();
        requestViewMore.setDeptType(MoreRankActivity.deptType);
        requestViewMore.setQueryType(queryType);
        requestViewMore.setType(MoreRankActivity.type);
        RetrofitUtils.Api().viewMore(requestViewMore).compose(transformHttp(false)).subscribe(responseViewMoreBaseBean -> {
            if (responseViewMoreBaseBean != null && responseViewMoreBaseBean.getData() != null) {
                ResponseViewMore data = responseViewMoreBaseBean.getData();
                adapter.removeAllHeaderView();
                addHeadView(data.getMy());
                // setNewData replaces the whole list with the response's list.
                adapter.setNewData(data.getList());
            }
        }, throwable -> showToast(throwable.getMessage()));
    }

    /**
     * Fills the fixed meRl row rather than an adapter header. A null entry or index 0 hides the
     * row. Otherwise the row shows the index, and the count text is the title followed by the
     * number, for example the title plus 12.
     */
    private void addHeadView(ResponseViewMore.MyBean my) {
        if (my != null && my.getIndex() != 0) {
            meRl.setVisibility(View.VISIBLE);
            TextView indexTv = meRl.findViewById(R.id.BLTextView);
            indexTv.setText(String.valueOf(my.getIndex()));
            TextView shareNumTv = meRl.findViewById(R.id.share_tv);
            shareNumTv.setText(title+my.getNum());

            // Example: index 3 gets the medal background, while index 4 gets the blue oval with
            // white text.
            if (my.getIndex() <= 3) {
                indexTv.setBackground(getResources().getDrawable(R.mipmap.medal));
                indexTv.setTextColor(getResources().getColor(R.color.color_ffff8d00));
            } else {
                indexTv.setBackground(new DrawableCreator.Builder().setShape(DrawableCreator.Shape.Oval).setSolidColor(getResources().getColor(R.color.color_ff2d80ff)).build());
                indexTv.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            meRl.setVisibility(View.GONE);
        }
    }
}

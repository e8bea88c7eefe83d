/*
 * Shows the user's deal ranking. It uses the same layout and getHomeRank request as
 * ClueNumberFragment but reads the order fields: a rank text, a count with the suffix 辆 and an
 * order rank list fed to ClueNumAdapter in mode 2. Data loads in init and again each time the
 * fragment is shown after being hidden. Each response's data is also written to the log as JSON.
 */
package com.example.newenergy.home.fragment;

import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.home.adapter.ClueNumAdapter;
import com.example.newenergy.home.bean.HomeRank;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.NoScrollListView;
import com.example.newenergy.utils.RetrofitUtils;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

public class DealNumberFragment extends BaseFragment {
    @BindView(R.id.listview)
    NoScrollListView listview;

    private ApiService apiService;
    private ClueNumAdapter clueNumAdapter;

    public static DealNumberFragment newFragment() {

        DealNumberFragment fragment = new DealNumberFragment();

        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.clue_number_fragment;
    }

    @Override
    protected void init() {

        apiService = RetrofitUtils.Api();
        // Mode 2 selects the order ranking; ClueNumberFragment passes 1 to the same adapter.
        clueNumAdapter = new ClueNumAdapter(getActivity(),2);
        listview.setAdapter(clueNumAdapter);
        getHomeRank();
    }

    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * 获取主页信息
     */
    private void getHomeRank() {
        // The request goes through a fresh RetrofitUtils.Api() call, not through the apiService
        // field.
        RetrofitUtils.Api().getHomeRank()
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<HomeRank>>() {
                    @Override
                    public void accept(BaseBean<HomeRank> homeRankBaseBean) throws Exception {

                        // Logs the response data serialized by Gson at error level under the tag
                        // "json"; a null data object is written as "null".
                        Log.e("json",new Gson().toJson(homeRankBaseBean.getData()));

                        HomeRank homeRank = homeRankBaseBean.getData();
                        // With no data in the response, the views keep their previous contents.
                        if (homeRank != null) {
                            tvRanking.setText(homeRank.getMyOrder());
                            // The count gets the unit appended; for example 5 becomes "5辆".
                            tvNum.setText(homeRank.getMyOrderNum() + "辆");
                            // A null order rank list leaves the adapter's previous list unchanged.
                            if (homeRank.getOrderRank() != null) {
                                clueNumAdapter.setRankListInfos(homeRank.getOrderRank());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        // The fragment refetches only when it becomes visible again, not when it is hidden.
        if (!hidden) {
            getHomeRank();
        }
    }
}

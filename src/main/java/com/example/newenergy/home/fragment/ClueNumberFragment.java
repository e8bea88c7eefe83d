/*
 * Shows the user's lead ranking. It fills a rank text, a count with the suffix 条 and a rank list
 * fed to ClueNumAdapter in mode 1, all from one getHomeRank response. Data loads in init and again
 * each time the fragment is shown after being hidden. DealNumberFragment uses the same layout and
 * request but reads the order fields instead.
 */
package com.example.newenergy.home.fragment;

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

import io.reactivex.functions.Consumer;

public class ClueNumberFragment extends BaseFragment {


    private ApiService apiService;
    private ClueNumAdapter clueNumAdapter;

    public static ClueNumberFragment newFragment() {

        return new ClueNumberFragment();
    }

    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.listview)
    NoScrollListView listview;

    @Override
    protected int getLayoutId() {
        return R.layout.clue_number_fragment;
    }

    @Override
    protected void init() {
        apiService = RetrofitUtils.Api();
        // Mode 1 selects the lead ranking; DealNumberFragment passes 2 to the same adapter.
        clueNumAdapter = new ClueNumAdapter(getActivity(),1);
        listview.setAdapter(clueNumAdapter);
        getHomeRank();
    }

    /**
     * 获取主页信息
     */
    private void getHomeRank() {
        // The request goes through a fresh RetrofitUtils.Api() call, not through the apiService
        // field set in init.
        RetrofitUtils.Api().getHomeRank()
                .compose(transformHttp(true))
                .subscribe(new Consumer<BaseBean<HomeRank>>() {
                    @Override
                    public void accept(BaseBean<HomeRank> homeRankBaseBean) throws Exception {
                        HomeRank homeRank = homeRankBaseBean.getData();
                        // If the response has no data, all views keep whatever they last showed.
                        if (homeRank != null) {
                            tvRanking.setText(homeRank.getMyClue());
                            // The count is turned into text with the unit appended; for example 12
                            // becomes "12条".
                            tvNum.setText(homeRank.getMyClueNum() + "条");
                            // A null rank list leaves the adapter's previous list in place.
                            if (homeRank.getClueRank() != null) {
                                clueNumAdapter.setRankListInfos(homeRank.getClueRank());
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
        // onHiddenChanged fires when the fragment is hidden or shown by a fragment transaction, so
        // each re-show fetches fresh rankings.
        if (!hidden) {
            getHomeRank();
        }
    }
}

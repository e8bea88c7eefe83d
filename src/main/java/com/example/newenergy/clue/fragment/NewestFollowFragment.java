/*
 * Shows the follow-up records of one clue in a list and opens a centred popup with a record's full
 * content when any of the four MoreClickListener callbacks fires for a row. init reads the clue id
 * from the arguments, builds the popup and hands the shared recordList to the adapter. Every
 * onResume reloads the clue detail and refills that same list in place. While the popup is open it
 * dims the host window, and its dismiss listener restores it.
 */
package com.example.newenergy.clue.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.clue.MoreClickListener;
import com.example.newenergy.clue.adapter.RvFollowAdapter;
import com.example.newenergy.clue.bean.ClueInfo;
import com.example.newenergy.clue.bean.Record;
import com.example.newenergy.retrofitapiservice.ApiService;
import com.example.newenergy.utils.CommonPopupWindow;
import com.example.newenergy.utils.JSONUtils;
import com.example.newenergy.utils.RetrofitUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class NewestFollowFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private RecyclerView.LayoutManager layoutManager;
    private ApiService apiService;
    /**
     * Backing list handed to RvFollowAdapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps the same object, and getMore indexes into it with adapter
     * positions.
     */
    private List<Record> recordList;
    private RvFollowAdapter rvFollowAdapter;
    /**
     * Per-instance clue id, also kept in the fragment arguments so it survives recreation.
     */
    private String clueIds;
    /**
     * Built once in initPopupWindow. tv_info below is looked up from the popup's own content view
     * and must be set before getMore writes to it.
     */
    private CommonPopupWindow window2;
    private TextView tv_info;

    /**
     * The id is written to this instance and to its arguments.
     */
    public static NewestFollowFragment newFragment(String clueIds){
        NewestFollowFragment newestFollowFragment=new NewestFollowFragment();
        newestFollowFragment.clueIds=clueIds;
        Bundle args = new Bundle();
        args.putString("clueIds", clueIds);
        newestFollowFragment.setArguments(args);
        return newestFollowFragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.newest_follow_fragment;
    }

    @Override
    protected void init() {
        apiService = RetrofitUtils.Api();
        // Arguments win over the field, so a fragment recreated without going through newFragment
        // still gets its id. Without arguments the field keeps whatever was assigned.
        if (getArguments() != null) {
            clueIds = getArguments().getString("clueIds");
        }
        // Built before the adapter is attached, so the popup exists before any row click can reach
        // getMore.
        initPopupWindow();
        recordList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        // All four callbacks behave alike: each passes the row position to getMore, so which
        // button was tapped makes no difference here.
        rvFollowAdapter = new RvFollowAdapter(getActivity(), recordList, new MoreClickListener() {
            @Override
            public void OnDhClick(int position) {
                getMore(position);
            }

            @Override
            public void OnWxClick(int position) {
                getMore(position);
            }

            @Override
            public void OnDxClick(int position) {
                getMore(position);
            }

            @Override
            public void OnQtClick(int position) {
                getMore(position);
            }
        });
        recyclerview.setAdapter(rvFollowAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, relying on apiService, recordList and the adapter having been
        // created in init.
        getClueDetailList();
    }

    /**
     * Fetches the clue by clueIds and replaces recordList with its record list. On failure the
     * throwable's message is shown as a toast and the current rows are kept.
     */
    private void getClueDetailList(){
        apiService.getClueDetailById(clueIds).compose(transformHttp()).subscribe(new Consumer<BaseBean<ClueInfo>>() {
            @Override
            public void accept(BaseBean<ClueInfo> clueInfoBaseBean) throws Exception {
                System.out.println("返回"+ JSONUtils.Object2Json(clueInfoBaseBean));
                // Clearing before addAll makes each reload a full replacement, so repeated resumes
                // do not duplicate rows. notifyDataSetChanged then redraws the whole list.
                recordList.clear();
                recordList.addAll(clueInfoBaseBean.getData().getRecordList());
                rvFollowAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showToast(throwable.getMessage());
            }
        });
    }
    private void initPopupWindow() {
        window2 = new CommonPopupWindow(getActivity(), R.layout.pop_info, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                final View view = getContentView();
                tv_info = (TextView) view.findViewById(R.id.tv_info);
            }

            @Override
            protected void initEvent() {


            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // Undoes the dimming done in getMore: alpha goes back to 1.0 and FLAG_DIM_BEHIND
                // is cleared. The attributes are then written back, because changing lp alone does
                // not affect the window.
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
            }


        };
    }

    /**
     * Puts the content of the record at position into the popup, shows it centred over the list
     * with the scale animation, then dims the activity window to alpha 0.3. position must be a
     * valid index into recordList.
     */
    public void getMore(int position) {
        tv_info.setText(recordList.get(position).getContent());
        // The attributes are read before the popup is shown but applied only after it, so the dim
        // takes effect once setAttributes runs.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        window2.getPopupWindow().setAnimationStyle(R.style.animScale);
        window2.showAtLocation(recyclerview, Gravity.CENTER, 0, 0);
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);

    }
}

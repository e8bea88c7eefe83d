/*
 * Shows the name, role, dealer and phone from the saved login token, opens one screen for each
 * entry row, and logs out. The token is read once in init, so changes saved elsewhere appear only
 * when the fragment is built again. Logout clears the token first, then sets result 111 on the
 * host activity, starts the login screen and finishes the host, so the result reaches whatever
 * started the host.
 */
package com.example.newenergy.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.newenergy.LoginActivity;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseFragment;
import com.example.newenergy.base.Token;
import com.example.newenergy.home.marketingtool.activity.MyMicroShopActivity;
import com.example.newenergy.home.marketingtool.activity.SalesBusinessCardActivity;
import com.example.newenergy.home.marketingtool.activity.ShowActivity;
import com.example.newenergy.home.reportforms.activity.SellReportformsActivity;
import com.example.newenergy.mine.activity.IntegralActivity;
import com.example.newenergy.mine.activity.PersonalInformationActivity;
import com.example.newenergy.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * "我的": the logged-in user, the screens about him, and logging out (result 111 tells the screens below to close).
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_dealer)
    TextView tvDealer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // Read from shared preferences each time init runs; its four fields fill the header as
        // they are stored.
        Token token = SharedPreferencesUtils.getInstance().getToken(getContext());
        tvName.setText(token.getUserName());
        tvRole.setText(token.getRoleName());
        tvDealer.setText(token.getDealerName());
        tvPhone.setText(token.getPhone());
    }

    /**
     * One handler serves all six entry rows; it switches on the clicked view's id, and an id that
     * is not listed does nothing.
     */
    @OnClick({R.id.ll_info, R.id.ll_integral, R.id.ll_show, R.id.ll_report, R.id.ll_card, R.id.ll_shop})
    public void onEntryClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                startActivity(new Intent(getActivity(), PersonalInformationActivity.class));
                break;
            case R.id.ll_integral:
                startActivity(new Intent(getActivity(), IntegralActivity.class));
                break;
            case R.id.ll_show:
                startActivity(new Intent(getActivity(), ShowActivity.class));
                break;
            case R.id.ll_report:
                startActivity(new Intent(getActivity(), SellReportformsActivity.class));
                break;
            case R.id.ll_card:
                startActivity(new Intent(getActivity(), SalesBusinessCardActivity.class));
                break;
            case R.id.ll_shop:
                startActivity(new Intent(getActivity(), MyMicroShopActivity.class));
                break;
        }
    }

    @OnClick(R.id.ll_logout)
    public void logout() {
        // Cleared before leaving, so the login screen starts with no saved session.
        SharedPreferencesUtils.getInstance().clearToken(getContext());
        Activity activity = getActivity();
        // The result has to be set before finish for the activity that started the host to receive
        // 111.
        activity.setResult(111);
        startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}

/*
 * Shows a screen with a fixed title whose body is a MineFragment, placed into the mine_f container
 * when init runs. The back icon closes the screen.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.mine.fragment.MineFragment;

public class WoDeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wo_de;
    }

    @Override
    protected void init() {
        tvTitle.setText("我的");
        // commitAllowingStateLoss lets the replace go through even after state has been saved. The
        // cost is that the change may be lost if that state is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.mine_f, new MineFragment()).commitAllowingStateLoss();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}

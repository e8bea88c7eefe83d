/*
 * Lists activities on two tabbed ShowFragment pages, with a search box, a status filter popup and
 * a button that opens the create screen. The keyword and the chosen filter code live in the static
 * fields searchKey and screened. Each change to either is followed by onRefresh on every page.
 * init must run first: it resets the statics, wires the search box and fills fragmentList, which
 * later handlers loop over.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.home.marketingtool.adapter.FilterCarsAdapter;
import com.example.newenergy.home.marketingtool.bean.BrandListBean;
import com.example.newenergy.home.marketingtool.fragment.ShowFragment;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

public class ShowActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int CREATE_EVENT = 458;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.create_activity_tv)
    TextView createActivityTv;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.filtrate_iv)
    ImageView filtrateIv;
    @BindView(R.id.background_rl)
    RelativeLayout backgroundRl;
    private ArrayList<String> mTitle;
    private ArrayList<Fragment> fragmentList;
    PopupWindow popupWindow;
    private List<BrandListBean> brandListBeans;
    RecyclerView rv;
    /**
     * Static, so the values outlive this instance. init resets them, so each new screen starts
     * with code "0" and no keyword.
     */
    public static String screened;//筛选条件
    public static String searchKey;//关键字

    @Override
    protected void init() {
        screened = "0";
        searchKey = null;
        initEt();
        initTab();
        createEventAuthority();

    }

    @SuppressLint("CheckResult")
    private void initEt() {
        // Only an Enter key event with ACTION_DOWN starts a search, and returning true consumes
        // it. A key-up or a null event falls through with false.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null) {
                if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()) {
                    searchKey = etInput.getText().toString();
                    updateFragmentContent();
                    return true;
                }
            }
            return false;
        });
        // skipInitialValue stops the empty starting text from firing at subscription, which would
        // cause an extra refresh. Only an emptied field resets the keyword; typing new text waits
        // for Enter.
        RxTextView.textChanges(etInput).skipInitialValue()
                .subscribe(charSequence -> {
                    if (TextUtils.isEmpty(charSequence)) {
                        searchKey = null;
                        updateFragmentContent();
                    }
                }, throwable -> {
                    Log.e("oushangljy", throwable.getMessage());
                });
    }

    private void updateFragmentContent() {
        // The cast holds because initTab adds only ShowFragment instances. Any other fragment type
        // in the list would throw ClassCastException here.
        for (Fragment fragment : fragmentList) {
            ShowFragment showFragment = (ShowFragment) fragment;
            showFragment.onRefresh();
        }
    }

    private void initTab() {
        mTitle = new ArrayList<>();
        fragmentList = new ArrayList<>();
        mTitle.add("自展活动");
        mTitle.add("官方活动");
        for (int i = 0; i < mTitle.size(); i++) {
            // A fragment that restoredPage returns for this index is reused if it is a
            // ShowFragment; otherwise a new one is made from the tab title. Either way the list
            // gets one ShowFragment per title.
            Fragment restored = restoredPage(vp, i);
            fragmentList.add(restored instanceof ShowFragment ? restored : ShowFragment.newInstance(mTitle.get(i)));
        }
        // With two pages, a limit of 2 keeps both pages created while either is on screen.
        vp.setOffscreenPageLimit(2);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page 0 re-runs the role check; any other page always hides the create button.
                if (position == 0) {
                    createEventAuthority();
                }else {
                    createActivityTv.setVisibility(View.GONE);
                }
            }
        });
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }

            // Left empty, so the adapter never detaches a page's fragment when it leaves the
            // screen, and the instances in fragmentList stay attached.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        tl.setupWithViewPager(vp);
    }

    private void createEventAuthority() {
        // The create button shows only when the stored token's role type is 5 or 4; every other
        // role hides it.
        if (SharedPreferencesUtils.getInstance().getToken(this).getRoleType() == 5
                || SharedPreferencesUtils.getInstance().getToken(this).getRoleType() == 4) {
            createActivityTv.setVisibility(View.VISIBLE);
        } else {
            createActivityTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show;
    }

    @OnClick({R.id.back_iv, R.id.clear_iv, R.id.create_activity_tv, R.id.filtrate_iv,R.id.filtrate_tv})
    public void Onclick(View view) {
        switch (view.getId()) {
            // The text and the icon share one case, so both open the filter popup.
            case R.id.filtrate_tv:
            case R.id.filtrate_iv:
                showFiltrate();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.clear_iv:
                // Resets the keyword and empties the box before every page is refreshed.
                searchKey = null;
                etInput.setText("");
                updateFragmentContent();
                break;
            case R.id.create_activity_tv:
                startActivityForResult(new Intent().setClass(getContext(), CreateEventActivity.class), CREATE_EVENT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pages refresh whenever the create screen returns, whatever resultCode it sends.
        if (requestCode == CREATE_EVENT) {
            for (Fragment fragment : fragmentList) {
                ShowFragment showFragment = (ShowFragment) fragment;
                showFragment.onRefresh();
            }
        }
    }

    private void showFiltrate() {
        backgroundRl.setVisibility(View.VISIBLE);
        // The list is rebuilt on each open. onItemChildClick reads the chosen code from it by
        // position, so its order must match the rows shown.
        brandListBeans = new ArrayList<>();
        brandListBeans.add(new BrandListBean("0", "全部"));
        brandListBeans.add(new BrandListBean("2", "进行中"));
        brandListBeans.add(new BrandListBean("1", "待进行"));
        brandListBeans.add(new BrandListBean("3", "已结束"));
        FilterCarsAdapter adapter = new FilterCarsAdapter(R.layout.layout_common_text_view, brandListBeans);
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.popup_filtrate, null);
        // 创建一个PopupWindow，宽高均为WRAP_CONTENT
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的内容view
        popupWindow.setContentView(view);
        // 设置PopupWindow是否能响应外部点击事件
        // 点击PopupWindow之外的区域，PopupWindow会自动dismiss，无法对PopupWindow之外的区域进行点击操作
        popupWindow.setFocusable(true);
        // The background overlay made visible above is hidden again only through this dismiss
        // listener.
        popupWindow.setOnDismissListener(() -> backgroundRl.setVisibility(View.GONE));
        rv = view.findViewById(R.id.rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemChildClickListener(this);
        // 显示PopupWindow
        popupWindow.showAsDropDown(filtrateIv);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Picking row 2, for example, stores the third entry's code, "1", in screened, and then
        // each page is refreshed.
        for (Fragment fragment : fragmentList) {
            ShowFragment showFragment = (ShowFragment) fragment;
            popupWindow.dismiss();
            screened = brandListBeans.get(position).getBrandCode();
            showFragment.onRefresh();
        }
    }
}

/*
 * Loads the modules for the logged-in phone into the adapter, flips a tapped row's isShow between
 * "1" and "0" in place, and on save sends every row back in its current order; reset swaps in the
 * default list without saving. The adapter's data is the only shared state, so save sends whatever
 * the list holds at that moment.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.home.marketingtool.adapter.EditMicroShopAdapter;
import com.example.newenergy.home.marketingtool.bean.CloudShopModeleBean;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 编辑云店: the cloud shop's modules in their order. A long-press drags a row to another place, a
 * tap shows or hides the module in the shop, 恢复默认 loads the default list and 保存 stores the
 * list (MyMicroShopActivity reloads the shop when this screen closes).
 */
public class EditMicroShopActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    EditMicroShopAdapter adapter;
    String userMobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_micro_shop;
    }

    @Override
    protected void init() {
        tvTitle.setText("编辑云店");
        tvRight.setText("保存");
        userMobile = SharedPreferencesUtils.getInstance().getToken(this).getPhone();
        // The subclass adds the checkbox on top of the base row binding, so the box follows isShow
        // each time a row is rebound; null or any value other than "1" shows unchecked.
        adapter = new EditMicroShopAdapter(new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CloudShopModeleBean.ListBean item) {
                super.convert(helper, item);
                helper.setChecked(R.id.cb, "1".equals(item.getIsShow()));
            }
        };
        adapter.bindToRecyclerView(rv);
        adapter.setOnItemClickListener((a, view, position) -> {
            CloudShopModeleBean.ListBean item = adapter.getItem(position);
            item.setIsShow("1".equals(item.getIsShow()) ? "0" : "1");
            // Adapter positions count header views, so the row to redraw is the data position plus
            // the header count; with one header, item 2 is redrawn at position 3.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        });
        show(RetrofitUtils.Api().getCloudShopModuleList(userMobile));
    }

    /**
     * Shared by the first load and by reset; a null data field leaves the current rows in place,
     * and a failed request only shows its message as a toast.
     */
    private void show(Observable<BaseBean<CloudShopModeleBean>> request) {
        request.compose(this.<BaseBean<CloudShopModeleBean>>transformHttp(true))
                .subscribe(bean -> {
                    if (bean.getData() != null) {
                        adapter.setNewData(bean.getData().getList());
                    }
                }, e -> showToast(e.getMessage()));
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.reset_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.reset_tv:
                show(RetrofitUtils.Api().getDefaultCloudShopModuleList());
                break;
            case R.id.tv_right:
                save();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the user's phone, then one entry per module in the order shown: its typename and "1"
     * (shown) or "0" (hidden).
     */
    private void save() {
        // LinkedHashMap keeps insertion order, so the server gets usermobile first and then the
        // modules in display order; a repeated typename keeps its first position but takes the
        // later isShow value.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("usermobile", userMobile);
        for (CloudShopModeleBean.ListBean item : adapter.getData()) {
            map.put(item.getTypename(), item.getIsShow());
        }
        // Stops before any request when no entry holds "1"; two modules both at "0", for example,
        // give the toast and nothing is sent.
        if (!map.containsValue("1")) {
            showToast("请至少展示一个模块");
            return;
        }
        RetrofitUtils.Api().updateCloudShopModuleSorting(map)
                .compose(this.<BaseBean<String>>transformHttp(true))
                .subscribe(bean -> {
                    showToast("保存成功");
                    setResult(RESULT_OK);
                    finish();
                }, e -> showToast(e.getMessage()));
    }
}

/*
 * Builds a row of tab buttons from a role-dependent list of labels and routes refresh, load-more
 * and the count display to whichever tab is selected. The constructor reads the role from the
 * stored token, and resetTab makes one ClueDefeatBean per label, each owning its LinearLayout cell
 * and TextView. It adds each cell to the container and then clicks the first tab. onClick records
 * the selected label in currentTab, and getCurrentBean finds the bean whose title matches it.
 * refresh, loadMore and the count text all act on that bean.
 */
package com.example.newenergy.clue.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ClueDefeatModel implements View.OnClickListener {
    private RecyclerView rv;
    private SmartRefreshLayout srl;
    private TextView tvCount;
    /**
     * Text of the selected tab; it stays null until the first click, so getCurrentBean returns
     * null before then.
     */
    private String currentTab;
    /**
     * One bean per tab in display order; resetTab replaces the whole list.
     */
    private List<ClueDefeatBean> data = new ArrayList<>();

    public interface FinishListener {
        void finish(boolean hasMore);
    }

    /**
     * The fields must be set before resetTab, because it clicks the first tab, and that click uses
     * rv, srl and tvCount.
     */
    public ClueDefeatModel(Context context, RecyclerView rv, LinearLayout llNextVisitTab, SmartRefreshLayout srl, TextView tvCount) {
        this.rv = rv;
        this.srl = srl;
        this.tvCount = tvCount;
        resetTab(context, llNextVisitTab, initTabs());
    }

    /**
     * Three tabs are always present; role 5 adds two more (five tabs), role 6 adds one (four), and
     * any other role keeps three.
     */
    private List<String> initTabs() {
        int roleType = SharedPreferencesUtils.getInstance().getToken(rv.getContext()).getRoleType();
        Log.e("登录类型 ","这里获取登录类型为: "+roleType);
        List<String> tabs = new ArrayList<>();
        tabs.add("全部");
        tabs.add("审批中");
        tabs.add("已同意");
        if(roleType == 5 ){
            tabs.add("已拒绝");
            tabs.add("已转派");
        }else {
            if(roleType == 6){
                tabs.add("已拒绝");
            }
        }
        return tabs;
    }

    /**
     * Linear scan by title; returns the first match, or null when no title equals currentTab.
     */
    public ClueDefeatBean getCurrentBean() {
        for (ClueDefeatBean bean : data) {
            if (bean.title.equals(currentTab)) {
                return bean;
            }
        }
        return null;
    }

    @SuppressLint("CheckResult")
    private void resetTab(Context context, LinearLayout llNextVisitTab, List<String> tabs) {
        List<ClueDefeatBean> data = this.data;
        this.data = new ArrayList<>();
        // A width of 0 with weight 1 makes every tab cell take an equal share of the container
        // width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMarginStart(4);
        layoutParams.setMarginEnd(4);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(220,  ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;

        llNextVisitTab.removeAllViews();
        // fromIterable with no scheduler runs synchronously, so this.data is fully filled before
        // the first tab is clicked below.
        Observable.fromIterable(tabs)
                .map((Function<String, ClueDefeatBean>) s -> {
                    ClueDefeatBean bean =null;
                    for(ClueDefeatBean clueDefeatBean:data) {
                        if (clueDefeatBean.title == s){
                            bean = clueDefeatBean;
                            break;
                        }
                    }
                    if (bean == null) {
                        LinearLayout lineLayout = new LinearLayout(context);
                        lineLayout.setLayoutParams(layoutParams);
                        lineLayout.setGravity(Gravity.CENTER);

                        TextView tv = new TextView(context);
                        tv.setPadding(16, 8, 16, 8);
                        tv.setLayoutParams(textParams);
                        tv.setGravity(Gravity.CENTER);
                        tv.setText(s);
                        lineLayout.addView(tv);
                        tv.setBackground(context.getResources().getDrawable(R.drawable.yj_btn_item));
                        tv.setTextColor(context.getResources().getColor(R.color.home_text_black));
                        // The model itself handles clicks, and onClick identifies the tab by its
                        // text.
                        tv.setOnClickListener(this);

                        bean = new ClueDefeatBean(s, lineLayout ,tv);
                    }
                    llNextVisitTab.addView(bean.getLl());
                    return bean;
                })
                .subscribe(bean -> this.data.add(bean));
        // Needs at least one tab, which initTabs guarantees; the click sets the adapter, the
        // highlight and the count.
        this.data.get(0).getTv().performClick();
    }


    /**
     * Delegates to the selected bean, so a tab must already be selected.
     */
    public void refresh(FinishListener finishListener) {
        getCurrentBean().refresh(finishListener);
    }

    public void loadMore(FinishListener finishListener) {
        getCurrentBean().loadMore(finishListener);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        String tabText = ((TextView) v).getText().toString();
        // Tapping the tab that is already selected does nothing, so the adapter and highlight are
        // not rebuilt.
        if (tabText.equals(currentTab)) {
            return;
        }
        currentTab = tabText;

        // The adapter's callback triggers srl.autoRefresh, so the list reloads through the normal
        // pull-to-refresh path.
        rv.setAdapter(getCurrentBean().getAdapter(v.getContext(), feedbackBean -> {
            srl.autoRefresh();
        }));

        // Restyles every tab: the matching one is marked selected with white text, and the rest
        // are unselected with black text.
        Observable.fromIterable(data)
                .subscribe(bean -> {
                    TextView tv = bean.getTv();
                    if (!bean.title.equals(tabText) || tv == null) {
                        tv.setSelected(false);
                        tv.setTextColor(v.getContext().getResources().getColor(R.color.home_text_black));
                    } else {
                        tv.setSelected(true);
                        tv.setTextColor(v.getContext().getResources().getColor(R.color.white));
                    }
                });

        // Shows the total that the newly selected bean reports.
        tvCount.setText(String.valueOf(getCurrentBean().getTotal()));

    }
}

/*
 * Shows a sales report screen with a period selector (day, week, month, year), clue and order
 * totals, a ranking list at the top, and a paged, sortable list of shop rows below. init works out
 * the date strings for each period, routes every tap through onClick, then loads the first shop
 * page. A period tap sets start, end and timeType, fetches the totals, and reloads the shop list.
 * Whether the totals fetch succeeds or fails, it ends by simulating a tap on the clue tab, which
 * reloads the ranking and shop list for type 1. Tab, sort, filter and page state live in fields
 * that refreshReportShop and onLoadMoreRequested read to build each request.
 */
package com.example.newenergy.home.reportforms.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.base.BaseActivity;
import com.example.newenergy.base.BaseBean;
import com.example.newenergy.home.reportforms.adapter.SellReportformsAdapter;
import com.example.newenergy.home.reportforms.adapter.SellReportformsHeadAdapter;
import com.example.newenergy.home.reportforms.bean.ReportCountBean;
import com.example.newenergy.home.reportforms.bean.ReportRankBean;
import com.example.newenergy.home.reportforms.bean.ReportShopBean;
import com.example.newenergy.utils.RetrofitUtils;
import com.example.newenergy.utils.SharedPreferencesUtils;
import com.noober.background.drawable.DrawableCreator;
import com.sina.weibo.sdk.utils.UIUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for every tappable view and as the load-more listener of the shop
 * list adapter.
 */
@SuppressLint("Registered")
public class SellReportformsActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.filtrate_tv)
    TextView filtrateTv;
    @BindView(R.id.search_rl)
    RelativeLayout searchTv;
    @BindView(R.id.order_quantity_tv)
    TextView orderQuantityTv;
    @BindView(R.id.order_percent_tv)
    TextView orderPercentTv;
    @BindView(R.id.percent_iv)
    ImageView percentIv;
    @BindView(R.id.quantity_iv)
    ImageView quantityIv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tv_tv)
    TextView tvTv;
    @BindView(R.id.day_ll)
    LinearLayout dayLl;
    @BindView(R.id.week_ll)
    LinearLayout weekLl;
    @BindView(R.id.month_ll)
    LinearLayout monthLl;
    @BindView(R.id.year_ll)
    LinearLayout yearLl;
    @BindView(R.id.clue_tv_tv)
    TextView clueTvTv;
    @BindView(R.id.order_tv_tv)
    TextView orderTvTv;
    @BindView(R.id.filtrate_iv)
    ImageView filtrateIv;
    /**
     * Looked up by id in setListener rather than bound; they show the order and clue totals and
     * are recolored when the tab changes.
     */
    TextView orderTv;
    TextView clueTv;


    /**
     * The clue and order tabs; tapping one runs its onClick case, and callClueClick taps clueLl
     * from code.
     */
    LinearLayout clueLl, orderLl;
    TextView dayTv, weekTv, monthTv;
    @BindDrawable(R.mipmap.filtrate_rank_down)
    Drawable filtrateRankDown;
    @BindDrawable(R.mipmap.filtrate_rank_up)
    Drawable filtrateRankUp;
    @BindDrawable(R.mipmap.filtrate_rank)
    Drawable filtrateRank;
    @BindColor(R.color.color_2D81FF)
    int color_2D81FF;
    @BindColor(R.color.color_999999)
    int color_999999;
    @BindColor(R.color.color_333333)
    int color_333333;
    /**
     * Read from resources in setListener; black and white mark the unselected and selected period
     * labels.
     */
    int black, white, color199ed8, colorffe4e4e4;
    /**
     * start and end are yyyy-MM-dd bounds sent with every shop request; center, province and
     * dealer hold the filter picked in FiltrateActivity and are sent only when non-empty.
     */
    String todayStr, thisYearStr, start, end, center, province, dealer, mobile;
    /**
     * Bounds of the current Monday-to-Sunday week and calendar month, computed once in init and
     * reused by every later week or month tap.
     */
    String startWeek, endWeek, startMonth, endMonth;
    SellReportformsAdapter adapter;
    RecyclerView rvTop;
    SellReportformsHeadAdapter sellReportformsHeadAdapter;
    /**
     * Request code for FiltrateActivity, matched in onActivityResult.
     */
    public static final int SELLREPORTFORMSACTIVITY = 1244;
    /**
     * Rounded blue background placed behind the selected period; built in init after the bound
     * colors are available.
     */
    Drawable drawableBlue;
    /**
     * page is reset to 1 by every full refresh, advanced by each load-more request and taken back
     * when that request fails.
     */
    int pageSize = 20, page = 1;
    /**
     * Column the shop list is sorted by: "count" after a tab switch or quantity tap, "percent"
     * after a percentage tap.
     */
    String sortType = "count";
    /**
     * Shared by both sort columns, so tapping one column flips the direction the other left
     * behind; e.g. a quantity tap turns desc into asc, then a percentage tap turns it back to
     * desc.
     */
    String sort = "desc";
    /**
     * Extra key carrying type to ReportSearchActivity.
     */
    public static final String TYPE = "TYPE";
    /**
     * 1 for clues, 4 for orders; set by the tabs and sent with each shop request and to the search
     * screen.
     */
    int type;
    /**
     * Static, so it is shared by every instance of the class; the tabs keep it equal to type, it
     * goes with ranking requests, and onQuanClick checks it.
     */
    public static int searchType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_reportforms;
    }


    public void setPercentIv(Drawable psercentIv) {
        percentIv.setImageDrawable(psercentIv);
    }

    public void setQuantityIv(Drawable quantityIv) {
        this.quantityIv.setImageDrawable(quantityIv);
    }

    @Override
    protected void init() {
        // Phone number from the saved token, cached for reportCount; reportShop reads it from the
        // token again on each call.
        mobile = SharedPreferencesUtils.getInstance().getToken(this).getPhone();
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Date nowData = new Date(System.currentTimeMillis());
        todayStr = format1.format(nowData);

        //获得当前日期
        Calendar cal = Calendar.getInstance();
        //设置为周一（Calendar中周日为1,周一为2,以此类推）
        cal.add(Calendar.DATE, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        // Worked example: on a Wednesday DAY_OF_WEEK is 4, (4 + 5) % 7 = 2, so cal moved back two
        // days; on a Sunday (1) it moves back six, to the Monday before.
        cal.getTime();
        startWeek = format1.format(cal.getTime());
        // Six days after that Monday is the Sunday closing the same week.
        cal.add(Calendar.DAY_OF_WEEK, 6);
        endWeek = format1.format(cal.getTime());

        Calendar aCalendar = Calendar.getInstance();
        //设置参数为1,是月第一日;可设其他大于1的值,如果3,就是本月3号
        aCalendar.set(Calendar.DAY_OF_MONTH, 1);
        aCalendar.getTime();
        startMonth = format1.format(aCalendar.getTime()) + "";
        // getActualMaximum gives the number of days in the current month, e.g. 28 for February in
        // a non-leap year, so endMonth is the month's last day.
        aCalendar.set(Calendar.DATE, aCalendar.getActualMaximum(Calendar.DATE));
        endMonth = format1.format(aCalendar.getTime());


        // The year period starts on 1 January of this year; its end is set to today in onClick.
        thisYearStr = format1.format(getCurrYearFirst());
        drawableBlue = new DrawableCreator.Builder()
                .setCornersRadius(UIUtils.dip2px(15, getContext()))
                .setSolidColor(color_2D81FF)
                .build();
        // setListener fires the day tap itself, so start, end and timeType already hold the day
        // period when refreshReportShop loads the first page.
        setListener();
        initAdapter();
        refreshReportShop();
    }

    /**
     * 获取当前时间的年的第一天
     */
    public static Date getCurrYearFirst() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        return getYearFirst(currentYear);
    }

    /**
     * 获取某年的第一天
     */
    public static Date getYearFirst(int year) {
        Calendar calendar = Calendar.getInstance();
        // clear() wipes every field first, so the result is midnight on 1 January of that year in
        // the default time zone rather than keeping today's month, day and time.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        return calendar.getTime();
    }

    private void setListener() {
        dayTv = findViewById(R.id.day_tv);
        dayTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        weekTv = findViewById(R.id.week_tv);
        weekTv.setOnClickListener(this);

        monthTv = findViewById(R.id.month_tv);
        monthTv.setOnClickListener(this);

        yearTv.setOnClickListener(this);
        yearLl.setOnClickListener(this);

        black = getResources().getColor(R.color.black);
        white = getResources().getColor(R.color.white);
        color199ed8 = getResources().getColor(R.color.color_199ed8);
        colorffe4e4e4 = getResources().getColor(R.color.color_ffe4e4e4);

        clueLl = findViewById(R.id.clue_ll);
        orderLl = findViewById(R.id.order_ll);
        filtrateIv.setOnClickListener(this);
        // Selects the day period on start-up, which sets start, end and timeType and starts the
        // totals and shop requests.
        dayTv.callOnClick();
        clueTv = findViewById(R.id.clue_tv);
        orderTv = findViewById(R.id.order_tv);
        rvTop = findViewById(R.id.rv_top);
        // Vertical scrolling is turned off for the ranking list, so it never scrolls within its
        // own bounds.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        sellReportformsHeadAdapter = new SellReportformsHeadAdapter(new ArrayList<>());
        // The ranking list is loaded in one piece, so load-more stays off for it.
        sellReportformsHeadAdapter.setEnableLoadMore(false);
        rvTop.setLayoutManager(linearLayoutManager);
        sellReportformsHeadAdapter.bindToRecyclerView(rvTop);
        clueLl.setOnClickListener(this);
        orderLl.setOnClickListener(this);
        searchTv.setOnClickListener(this);
        filtrateTv.setOnClickListener(this);
        orderQuantityTv.setOnClickListener(this);
        quantityIv.setOnClickListener(this);
        orderPercentTv.setOnClickListener(this);
        percentIv.setOnClickListener(this);
        weekLl.setOnClickListener(this);
        dayLl.setOnClickListener(this);
        monthLl.setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    private void reportShop(boolean isShow, HashMap<String, String> hashMap, Consumer<BaseBean<List<ReportShopBean>>> success, Consumer<Throwable> error) {
        if (hashMap != null && !hashMap.isEmpty())
            RetrofitUtils.Api().reportShop(page, pageSize, sortType, sort, hashMap, SharedPreferencesUtils.getInstance().getToken(this).getPhone(), type, start, end)
                    .compose(this.transformHttp(isShow))
                    .subscribe(success, error);
        else {
            RetrofitUtils.Api().reportShop(page, pageSize, sortType, sort, SharedPreferencesUtils.getInstance().getToken(this).getPhone(), type, start, end)
                    .compose(this.transformHttp(isShow))
                    .subscribe(success, error);
        }

    }

    private void initAdapter() {
        adapter = new SellReportformsAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(rv);
        // Scrolling to the end of the shop list calls onLoadMoreRequested.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, rv);
        adapter.setEmptyView(getEmptyView());
    }

    private View getEmptyView() {
        // Because a new FrameLayout is passed as root, the layout is attached to it, and that
        // FrameLayout is returned and used as the empty view.
        View inflate = View.inflate(this, R.layout.layout_search_history, new FrameLayout(getContext()));
        TextView empty_tv = inflate.findViewById(R.id.empty_tv);
        empty_tv.setText("暂无数据");
        return inflate;
    }


    /**
     * Period code: 1 day, 2 week, 3 month, 4 year; sent with the totals and ranking requests.
     */
    public int timeType;

    @SuppressLint("CheckResult")
    private void reportCount() {
        // Both the success and the failure path end in callClueClick, so choosing a period always
        // switches back to the clue tab and reloads its ranking and shop list.
        RetrofitUtils.Api().reportCount(timeType, mobile).compose(this.transformHttp()).subscribe(reportCountBeanBaseBean -> {
            refreshHeaderCount(reportCountBeanBaseBean.getData());
            callClueClick();
        }, throwable -> {
            callClueClick();
            showToast(throwable.getMessage());
        });
    }

    private void refreshReportRank() {
        // Replaces the ranking rows with those for timeType and searchType; a failure only shows a
        // toast.
        reportRank(reportRankBeanBaseBean -> refreshReportRank(reportRankBeanBaseBean.getData()), throwable -> showToast(throwable.getMessage()));
    }

    @SuppressLint("CheckResult")
    private void reportRank(Consumer<BaseBean<List<ReportRankBean>>> success, Consumer<Throwable> error) {
        RetrofitUtils.Api().reportRank(timeType, searchType).compose(this.transformHttp()).subscribe(success, error);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            // Clue tab: type and searchType become 1, the clue labels turn blue, and sortType
            // resets to count while the sort direction and arrow icons are kept. The ranking and
            // shop list then reload.
            case R.id.clue_ll:
                orderPercentTv.setText("4小时跟进率");
                searchType = 1;
                tvTv.setText("线索");
                type = 1;
                clueTv.setTextColor(color_2D81FF);
                clueTvTv.setTextColor(color_2D81FF);
                orderTv.setTextColor(color_999999);
                orderTvTv.setTextColor(color_333333);
                sortType = "count";
                orderQuantityTv.setText("线索量");
                refreshReportRank();
                refreshReportShop();
                break;
            // Order tab mirrors the clue tab with type and searchType 4.
            case R.id.order_ll:
                orderPercentTv.setText("订单转化率");
                searchType = 4;
                type = 4;
                tvTv.setText("订单");
                clueTv.setTextColor(color_999999);
                clueTvTv.setTextColor(color_333333);
                orderTv.setTextColor(color_2D81FF);
                orderTvTv.setTextColor(color_2D81FF);
                sortType = "count";
                orderQuantityTv.setText("订单量");
                refreshReportRank();
                refreshReportShop();
                break;
            case R.id.filtrate_iv:
                // The filter icon behaves exactly like the filter text.
                filtrateTv.callOnClick();
                break;
            case R.id.filtrate_tv:
                // The chosen filter comes back through onActivityResult under this request code.
                startActivityForResult(new Intent().setClass(getContext(), FiltrateActivity.class), SELLREPORTFORMSACTIVITY);
                break;
            // Day period: start and end are both today. Each period case highlights its own label
            // and container and clears the other three, so exactly one period looks selected.
            case R.id.day_tv:
                timeType = 1;
                dayTv.setTextColor(white);
                weekTv.setTextColor(black);
                yearTv.setTextColor(black);
                yearLl.setBackground(null);
                monthTv.setTextColor(black);
                dayLl.setBackground(drawableBlue);
                monthLl.setBackground(null);
                weekLl.setBackground(null);
                end = start = todayStr;
                reportCount();
                refreshReportShop();
                break;
            case R.id.week_tv:
                timeType = 2;
                weekTv.setTextColor(white);
                dayTv.setTextColor(black);
                monthTv.setTextColor(black);
                dayLl.setBackground(null);
                yearTv.setTextColor(black);
                yearLl.setBackground(null);
                monthLl.setBackground(null);
                weekLl.setBackground(drawableBlue);
                // Week period uses the Monday and Sunday bounds computed in init.
                start = startWeek;
                end = endWeek;
                reportCount();
                refreshReportShop();
                break;
            case R.id.month_tv:
                monthTv.setTextColor(white);
                timeType = 3;
                weekTv.setTextColor(black);
                dayTv.setTextColor(black);
                dayLl.setBackground(null);
                yearTv.setTextColor(black);
                yearLl.setBackground(null);
                monthLl.setBackground(drawableBlue);
                weekLl.setBackground(null);
                start = startMonth;
                end = endMonth;
                reportCount();
                refreshReportShop();
                break;
            case R.id.year_tv:
                yearTv.setTextColor(white);
                timeType = 4;
                weekTv.setTextColor(black);
                dayTv.setTextColor(black);
                monthTv.setTextColor(black);
                yearLl.setBackground(drawableBlue);
                dayLl.setBackground(null);
                monthLl.setBackground(null);
                weekLl.setBackground(null);
                // The year period runs from 1 January to today, not to the year's end.
                start = thisYearStr;
                end = todayStr;
                reportCount();
                refreshReportShop();
                break;
            //搜索
            case R.id.search_rl:
                startActivity(new Intent().setClass(getContext(), ReportSearchActivity.class).putExtra(TYPE, type));
                break;
            case R.id.order_quantity_tv:
            // The column label and its arrow icon trigger the same sort.
            case R.id.quantity_iv:
                onQuanClick();
                break;
            case R.id.order_percent_tv:
            case R.id.percent_iv:
                onPercenterClick();
                break;
            case R.id.day_ll:
                // The period containers forward to their labels, so tapping either area does the
                // same thing.
                dayTv.callOnClick();
                break;
            case R.id.week_ll:
                weekTv.callOnClick();
                break;
            case R.id.month_ll:
                monthTv.callOnClick();
                break;
            case R.id.year_ll:
                yearTv.callOnClick();
                break;
            default:
                break;
        }

    }

    private void onQuanClick() {
        // For searchType 1 or 4 the sort column becomes count; any other value leaves sortType as
        // it is.
        if (searchType == 1) {
            sortType = "count";
        } else if (searchType == 4) {
            sortType = "count";
        }
        // Flips the direction: desc becomes asc with the up arrow, anything else becomes desc with
        // the down arrow. The percent arrow goes back to neutral, then page 1 reloads.
        if ("desc".equals(sort)) {
            sort = "asc";
            setQuantityIv(filtrateRankUp);
        } else {
            sort = "desc";
            setQuantityIv(filtrateRankDown);
        }
        setPercentIv(filtrateRank);
        refreshReportShop();
    }

    private void onPercenterClick() {
        // Example: with sort at desc, a tap sets asc, shows the up arrow on the percent column,
        // resets the quantity arrow to neutral and reloads page 1.
        sortType = "percent";
        if ("desc".equals(sort)) {
            sort = "asc";
            setPercentIv(filtrateRankUp);
        } else {
            sort = "desc";
            setPercentIv(filtrateRankDown);
        }
        setQuantityIv(filtrateRank);
        refreshReportShop();
    }

    public void refreshHeaderCount(ReportCountBean reportCount) {
        // Fills the clue and order totals shown on the two tabs.
        clueTv.setText(reportCount.getClueCount());
        orderTv.setText(reportCount.getOrderCount());
    }

    public void refreshReportRank(List<ReportRankBean> objects) {
        sellReportformsHeadAdapter.setNewData(objects);
    }

    public void callClueClick() {
        // Runs the clue tab case of onClick as if the user had tapped it.
        clueLl.callOnClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter request with returned data is handled. start and end are replaced by the
        // filter's dates, and if those are empty refreshReportShop falls back to today; the period
        // highlight is left unchanged.
        if (SellReportformsActivity.SELLREPORTFORMSACTIVITY == requestCode && null != data) {
            center = data.getStringExtra("center");
            province = data.getStringExtra("province.json");
            dealer = data.getStringExtra("dealer");
            start = data.getStringExtra("start");
            end = data.getStringExtra("end");
            refreshReportShop();
        }
    }

    public void refreshReportShop() {
        // Full reload: filters are collected under the keys zone, province and dealer only when
        // non-empty, so an empty map selects the request without filters.
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(center)) {
            hashMap.put("zone", center);
        }
        if (!TextUtils.isEmpty(province)) {
            hashMap.put("province", province);
        }
        if (!TextUtils.isEmpty(dealer)) {
            hashMap.put("dealer", dealer);
        }
        // Missing bounds default to today, e.g. when the filter screen returned no dates.
        if (TextUtils.isEmpty(start)) {
            start = todayStr;
        }
        if (TextUtils.isEmpty(end)) {
            end = todayStr;
        }
        // Reset before the call so the returned page replaces the list instead of extending it.
        page = 1;
        reportShop(false, hashMap, reportShopsBeanBaseBean -> {
            // A non-null list replaces the data even when empty, which brings up the empty view; a
            // null body or list marks loading as ended.
            if (reportShopsBeanBaseBean != null && reportShopsBeanBaseBean.getData() != null) {
                adapter.setNewData(reportShopsBeanBaseBean.getData());
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }, throwable -> {
            // Shows the load-more failure state on the list and the error message as a toast.
            adapter.loadMoreFail();
            showToast(throwable.getMessage());
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Builds the same filter map as refreshReportShop but does not default start and end; it
        // reuses whatever the last refresh or filter left there.
        HashMap<String, String> hashMap = new HashMap<>();
        if (!TextUtils.isEmpty(center))
            hashMap.put("zone", center);
        if (!TextUtils.isEmpty(province))
            hashMap.put("province", province);
        if (!TextUtils.isEmpty(dealer))
            hashMap.put("dealer", dealer);
        page += 1;
        reportShop(false, hashMap, reportShopsBeanBaseBean -> {
            // Only an empty or null page ends loading; a page shorter than pageSize is appended
            // and loading stays open.
            if (reportShopsBeanBaseBean != null && reportShopsBeanBaseBean.getData() != null && !reportShopsBeanBaseBean.getData().isEmpty()) {
                adapter.addData(reportShopsBeanBaseBean.getData());
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
        }, throwable -> {
            page -= 1;
            adapter.loadMoreFail();
            showToast(throwable.getMessage());
        });

    }
}

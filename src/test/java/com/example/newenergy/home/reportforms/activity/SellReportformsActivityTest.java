/*
 * Robolectric tests of the sales report screen as one regional manager's account sees it, checked
 * against the stub server's seed data. openReport logs in, goes from the landing screen through
 * the mine screen to the report, and makes IO work run in call order before the report starts.
 * rows reads the visible texts of a list, loading the footer's next page first, and thisYear
 * recounts the seed store so the yearly figures need no fixed numbers. The tests cover the clue
 * and order tabs and periods, sorting the shops, the filter screen and its checks, and search with
 * its kept queries.
 */
package com.example.newenergy.home.reportforms.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.home.marketingtool.activity.WoDeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Seed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 → 销售报表, as 王强 (大区经理 of 华东大区) sees it: 南京启程店, 苏州星耀店 and 杭州启程店. */
public class SellReportformsActivityTest extends ServerTest {

    /**
     * The ids of a shop row, in the order rows joins their texts, giving strings such as "南京启程店 3
     * 33%"; the search results reuse these ids for the name, the clue count and the follow-up
     * rate.
     */
    private static final int[] SHOP = {R.id.name_tv, R.id.count_tv, R.id.percent_tv};

    /**
     * openReport installs a global IO scheduler handler, so without this reset the trampoline
     * would stay in place for every later test run in the same JVM.
     */
    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private SellReportformsActivity openReport() {
        // Logs in with the report account and gets the landing screen that the login ends on.
        MarketingToolActivity landing = login("13800000003", "123456");
        click(landing.findViewById(R.id.ll_mine));
        WoDeActivity mine = next(landing, WoDeActivity.class);
        // answers come in the order asked for: the screen asks for its table again when the count comes
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        click(mine.findViewById(R.id.ll_report));
        SellReportformsActivity report = next(mine, SellReportformsActivity.class);
        // Runs the main looper's pending work so the first answers are bound to the views before
        // any test reads them.
        idle();
        return report;
    }

    /** Each row's texts of these views, joined by spaces (rows without them, such as the footer, left out). */
    private static List<String> rows(RecyclerView list, int... ids) {
        // The list has no children until it is measured and laid out, so this runs before anything
        // is read.
        layOut(list);
        idle(); // binding the footer asks for the next page
        // Lays the list out again so the rows added by the next page, loaded during idle, are
        // attached before they are read.
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only the first id decides whether a child counts as a data row, so the ids must be
            // given with one every data row has.
            if (row.findViewById(ids[0]) == null) continue;
            StringBuilder s = new StringBuilder();
            // A space goes before every text but the first, so three ids give "name count rate"
            // with no leading or trailing space.
            for (int id : ids) s.append(s.length() == 0 ? "" : " ").append(((TextView) row.findViewById(id)).getText());
            rows.add(s.toString());
        }
        return rows;
    }

    /** How many clues (or orders) of 华东大区's dealers are dated this year. */
    private int thisYear(boolean orders) {
        // Only these dealer ids count, so seed rows of any other dealer are skipped.
        List<String> dealers = asList("1001", "1002", "1004");
        LocalDate today = LocalDate.now();
        int n = 0;
        for (Seed.Clue c : server.getStore().getClues()) {
            // A clue counts when today minus its daysAgo still falls in the current year; on the
            // tenth of January a clue 15 days old lands in the previous year and is left out.
            if (!orders && dealers.contains(c.dealerId) && today.minusDays(c.daysAgo).getYear() == today.getYear()) n++;
        }
        // Both loops always run, but the flag lets only one of them add, so the result is either
        // the clue count or the order count.
        for (Seed.Order o : server.getStore().getOrders()) {
            if (orders && dealers.contains(o.dealerId) && today.minusDays(o.daysAgo).getYear() == today.getYear()) n++;
        }
        return n;
    }

    @Test
    public void tabsAndPeriodsChangeTheFigures() {
        SellReportformsActivity report = openReport();
        RecyclerView shops = report.findViewById(R.id.rv);
        RecyclerView ranking = report.findViewById(R.id.rv_top);
        // The default view shows the clue tab's totals for the default period before any tap.
        assertEquals("4", text(report, R.id.clue_tv));
        assertEquals("1", text(report, R.id.order_tv));
        assertEquals(asList("南京启程店 3 33%", "苏州星耀店 1 100%", "杭州启程店 0 0%"), rows(shops, SHOP));
        // Ranking rows are read as rank, name and count, so "1 张伟 2" means first place with two.
        assertEquals(asList("1 张伟 2", "2 李娜 1", "3 刘洋 1"), rows(ranking, R.id.ranking_tv, R.id.name_tv, R.id.count_tv));

        // The order tab relabels the rate header and swaps clue counts for order counts; the
        // ranking then holds only the one person with an order.
        click(report.findViewById(R.id.order_ll));
        assertEquals("订单转化率", text(report, R.id.order_percent_tv));
        assertEquals(asList("南京启程店 1 33%", "苏州星耀店 0 0%", "杭州启程店 0 0%"), rows(shops, SHOP));
        assertEquals(asList("1 张伟 1"), rows(ranking, R.id.ranking_tv, R.id.name_tv, R.id.count_tv));

        // After switching to the yearly period the totals are compared with counts from the seed
        // store, since the seed dates are relative to today and fixed numbers would not hold all
        // year.
        click(report.findViewById(R.id.year_tv));
        assertEquals(String.valueOf(thisYear(false)), text(report, R.id.clue_tv));
        assertEquals(String.valueOf(thisYear(true)), text(report, R.id.order_tv));
        assertEquals("线索量", text(report, R.id.order_quantity_tv));
    }

    @Test
    public void sortsTheShopsByCountAndRate() {
        SellReportformsActivity report = openReport();
        RecyclerView shops = report.findViewById(R.id.rv);
        // Tapping the count header orders the shops by count ascending, 0, 1, 3.
        click(report.findViewById(R.id.order_quantity_tv));
        assertEquals(asList("杭州启程店 0 0%", "苏州星耀店 1 100%", "南京启程店 3 33%"), rows(shops, SHOP));
        // The rate icon orders them by rate descending, 100%, 33%, 0%.
        click(report.findViewById(R.id.percent_iv));
        assertEquals(asList("苏州星耀店 1 100%", "南京启程店 3 33%", "杭州启程店 0 0%"), rows(shops, SHOP));
    }

    /** Opens a level of the filter, and taps the name; returns the names offered. */
    private static List<String> pick(FiltrateActivity filter, int level, String name) {
        // Opens the popup list of the given level; the names are read before the tap so the index
        // of the name gives the child to click.
        click(filter.findViewById(level));
        PopupWindow popup = popupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rv);
        List<String> names = rows(list, R.id.textView);
        click(list.getChildAt(names.indexOf(name)));
        // A tap on a name must close the popup.
        assertFalse(popup.isShowing());
        return names;
    }

    /** Sets the date picker that the field opens to the date, and confirms. */
    private static void pickDate(Activity activity, int field, LocalDate date) {
        click(activity.findViewById(field));
        wheels(activity, date);
    }

    @Test
    public void theFilterNarrowsTheShops() {
        SellReportformsActivity report = openReport();
        // The filter is entered from the filter text; the next test enters it from the icon.
        click(report.findViewById(R.id.filtrate_tv));
        FiltrateActivity filter = next(report, FiltrateActivity.class);
        assertEquals(asList("华东大区"), pick(filter, R.id.center_tv, "华东大区"));
        // Picking the province offered for the centre leaves only the shops under it.
        assertEquals(asList("江苏战区", "浙江战区"), pick(filter, R.id.province_tv, "浙江战区"));
        // A period is chosen before confirming, since the filter refuses to confirm without a
        // date.
        click(filter.findViewById(R.id.month_tv));
        click(filter.findViewById(R.id.sure_tv));
        assertTrue(filter.isFinishing());
        // Robolectric does not pass the closed filter's result on by itself, so its code and
        // intent are handed to the report here.
        shadowOf(report).receiveResult(new Intent().setClass(report, FiltrateActivity.class),
                shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        idle();
        // After the filter only the one shop under the chosen province is listed.
        assertEquals(asList("杭州启程店"), rows(report.findViewById(R.id.rv), R.id.name_tv));
    }

    @Test
    public void theFilterWantsACentreFirstAndAtMostThreeMonths() {
        SellReportformsActivity report = openReport();
        click(report.findViewById(R.id.filtrate_iv));
        FiltrateActivity filter = next(report, FiltrateActivity.class);
        // Asking for a province before a centre gives a toast and no popup.
        click(filter.findViewById(R.id.province_tv));
        assertEquals("请先选择中心", ShadowToast.getTextOfLatestToast());
        pick(filter, R.id.center_tv, "华东大区");
        pick(filter, R.id.province_tv, "江苏战区");
        // The dealers offered under the province are its two shops; the pick picks the second one.
        assertEquals(asList("南京启程店", "苏州星耀店"), pick(filter, R.id.dealer_tv, "苏州星耀店"));

        click(filter.findViewById(R.id.sure_tv));
        // Confirming without a date is refused with a toast.
        assertEquals("必须选择日期", ShadowToast.getTextOfLatestToast());
        click(filter.findViewById(R.id.month_tv));
        LocalDate firstOfMonth = LocalDate.now().withDayOfMonth(1);
        // A start date four months before the first of this month is beyond the allowed span.
        pickDate(filter, R.id.start_tv, firstOfMonth.minusMonths(4));
        click(filter.findViewById(R.id.sure_tv));
        assertEquals("日期跨度必须在三个月内", ShadowToast.getTextOfLatestToast());
        // After a refused span the filter stays open.
        assertFalse(filter.isFinishing());

        // Two months before the first of this month is accepted and the filter closes.
        pickDate(filter, R.id.start_tv, firstOfMonth.minusMonths(2));
        click(filter.findViewById(R.id.sure_tv));
        assertTrue(filter.isFinishing());
        assertEquals(SellReportformsActivity.SELLREPORTFORMSACTIVITY, shadowOf(filter).getResultCode());
        // The start extra is the ISO form that LocalDate.toString gives, yyyy-MM-dd.
        assertEquals(firstOfMonth.minusMonths(2).toString(), shadowOf(filter).getResultIntent().getStringExtra("start"));
        // The dealer extra carries the chosen shop's dealer id, one of the ids thisYear counts.
        assertEquals("1002", shadowOf(filter).getResultIntent().getStringExtra("dealer"));
    }

    private static void search(ReportSearchActivity screen, String query) {
        type(screen, R.id.search_et, query);
        // The search starts on a key-up of Enter in the field, and only that event is sent.
        screen.findViewById(R.id.search_et).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Lets the search reply be bound before the results are read.
        idle();
    }

    @Test
    public void searchFindsShopsAndPeopleAndKeepsTheQueries() {
        SellReportformsActivity report = openReport();
        click(report.findViewById(R.id.search_rl));
        ReportSearchActivity screen = next(report, ReportSearchActivity.class);
        RecyclerView found = screen.findViewById(R.id.rv);
        search(screen, "张伟");
        // A person result shows the shop in brackets, the clue count and the 4-hour follow-up
        // rate.
        assertEquals(asList("张伟（南京启程店） 线索量：4 4小时跟进率：75%"), rows(found, SHOP));
        search(screen, "启程");
        // The query matches the two shop names that contain it.
        assertEquals(asList("南京启程店 线索量：6 4小时跟进率：67%", "杭州启程店 线索量：1 4小时跟进率：0%"), rows(found, SHOP));
        search(screen, "广州");
        // A query with no match shows only the empty row.
        assertEquals(asList("暂无搜索结果"), rows(found, R.id.empty_tv));

        ViewGroup history = screen.findViewById(R.id.id_flowlayout);
        // Each of the three queries is kept as a chip.
        assertEquals(3, history.getChildCount());
        // The third chip is the first query, so the newest query comes first; tapping it fills the
        // field and searches again.
        click(history.getChildAt(2));
        assertEquals("张伟", text(screen, R.id.search_et));
        assertEquals(1, rows(found, SHOP).size());
        click(screen.findViewById(R.id.clear_record_iv));
        assertEquals(0, history.getChildCount());
    }
}

/*
 * Drives MainActivity's clue tab against the test server for several logins. The tab has six paged
 * lists with counts, grade chips, paging, transfer, search and the advanced filter. Screens opened
 * from it are also covered: overdue clues, filter results and the org picker that narrows every
 * list. clueTab logs in and waits for the given list counts, and list, row and count read the
 * fragment's pages. Before each test, the advanced filter's singleton is cleared by reflection, so
 * one test's role does not carry into the next.
 */
package com.example.newenergy.clue.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.example.newenergy.MainActivity;
import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.clue.activity.ClueAdvanceFilterShowActivity;
import com.example.newenergy.clue.activity.ClueAdvancedFilterActivity;
import com.example.newenergy.clue.activity.ClueSearchActivity;
import com.example.newenergy.clue.activity.CreateClueActivity;
import com.example.newenergy.clue.activity.FollowClueActivity;
import com.example.newenergy.clue.activity.OverdueActivity;
import com.example.newenergy.clue.bean.ClueAdvancedFilterModel;
import com.example.newenergy.home.activity.IdentifyIdSelectActivity;
import com.example.newenergy.home.activity.ListDistributionActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The clue tab (MainActivity's 线索: ClueFragment and its six lists) and what it opens: the overdue
 * clues, the advanced filter and its results, the search, the transfer to another consultant, and the
 * 首页 org picker that narrows the lists.
 */
public class ClueListsTest extends ServerTest {

    /**
     * Set by home() and clueTab() in each test.
     */
    private MainActivity main;
    /**
     * The clue fragment's view, taken from the second fragment of MainActivity.
     */
    private View tab;

    /** The filter's state is a process-wide singleton made from the first user's role; each test is a fresh app. */
    @Before
    public void freshFilter() throws Exception {
        // Clears the private static instance so that getInstance builds a new one for this test's
        // user.
        Field instance = ClueAdvancedFilterModel.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void home(String phone) {
        main = openHome(phone);
    }

    /** Opens the clue tab and waits for the counts of its first lists. */
    private void clueTab(String phone, String... counts) {
        home(phone);
        click(main.findViewById(R.id.main_tab_clue));
        // The clue tab's fragment is second in the fragment manager after the home fragment, so
        // index 1 is taken.
        tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        // Counts are waited for one by one, from the first list on, so unlisted lists are not
        // awaited.
        for (int i = 0; i < counts.length; i++) {
            waitCount(i, counts[i]);
        }
    }

    /** List i of the clue tab: 0 全部, 1 未到店, 2 到店, 3 下订, 4 成交, 5 战败. */
    private View list(int i) {
        return page(tab, i);
    }

    private static int count(View list) {
        return ((RecyclerView) list.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    private void waitCount(int list, String count) {
        waitFor(() -> count.equals(text(list(list), R.id.tv_num)));
    }

    /** The row of the customer with this name. */
    private static View row(View parent, String name) {
        RecyclerView rows = rows(parent);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(text(rows.getChildAt(i), R.id.tv_name))) {
                return rows.getChildAt(i);
            }
        }
        // Only laid-out children are searched, so a name off screen is reported as missing.
        throw new AssertionError("no row " + name);
    }

    private static void chip(View list, int position) {
        pick(list.findViewById(R.id.gv_top), position);
    }

    private static void pickRow(RecyclerView rows, int i) {
        // Lays out first, because the row at i exists only after a layout pass.
        layOut(rows);
        click(rows.getChildAt(i));
    }

    private static void assertOpens(Intent intent, Class<?> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void listsByTabAndSwipe() {
        clueTab("13800000008", "26", "13", "9", "1", "0", "3");
        assertEquals("订金：5000元", text(row(list(3), "沈先生"), R.id.tv_earnest_money));
        assertEquals("战败状态：已同意", text(row(list(5), "朱先生"), R.id.tv_yty));
        click(tab.findViewById(R.id.ll_defeat));
        ViewPager pager = tab.findViewById(R.id.viewpager);
        assertEquals(5, pager.getCurrentItem());
        assertTrue(tab.findViewById(R.id.tv_defeat).isSelected());
        pager.setCurrentItem(1);
        idle();
        assertTrue(tab.findViewById(R.id.tv_no_shop).isSelected());
        assertFalse(tab.findViewById(R.id.tv_defeat).isSelected());
    }

    @Test
    public void gradeChipsNarrowTheListAndExplainTheGrades() {
        clueTab("13800000008", "26");
        View transfer = list(0).findViewById(R.id.tv_transfer_custome);
        chip(list(0), 1);
        waitCount(0, "4");
        assertEquals("H", text(rows(list(0)).getChildAt(0), R.id.tv_icon));
        assertTrue(transfer.isShown());
        chip(list(0), 8);
        waitCount(0, "1");
        assertFalse(transfer.isShown());
        chip(list(0), 10);
        PopupWindow explain = popupWindow();
        assertTrue(explain.isShowing());
        assertEquals(0.3f, main.getWindow().getAttributes().alpha, 0);
        explain.dismiss();
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0);
    }

    /** A grade chip showed 转出客户 to every role; only a manager (5) transfers. */
    @Test
    public void aConsultantTappingAGradeGetsNoTransferButton() {
        clueTab("13800000004", "21");
        chip(list(0), 1);
        waitCount(0, "4");
        assertFalse(list(0).findViewById(R.id.tv_transfer_custome).isShown());
    }

    @Test
    public void pullToRefreshShowsWhatChanged() {
        clueTab("13800000004", "21", "9");
        server.getStore().getClue("7").arriveNum = 1;
        ((SmartRefreshLayout) list(1).findViewById(R.id.smartrefresh)).autoRefresh();
        waitCount(1, "8");
    }

    @Test
    public void loadMoreAppendsTheSecondPage() {
        clueTab("13800000004", "21");
        RecyclerView rows = list(0).findViewById(R.id.recyclerview);
        assertEquals(20, rows.getAdapter().getItemCount());
        SmartRefreshLayout refresh = list(0).findViewById(R.id.smartrefresh);
        refresh.autoLoadMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 21);
        refresh.autoLoadMore();
        waitFor(() -> "没有更多数据了".equals(text(list(0), R.id.classicsfooter)));
        assertEquals(21, rows.getAdapter().getItemCount());
    }

    @Test
    public void aRowOpensTheClueAndTheAddIconCreatesOne() {
        clueTab("13800000004", "21");
        click(row(list(0), "卫先生"));
        Intent detail = nextStarted(main);
        assertOpens(detail, FollowClueActivity.class);
        assertEquals("7", detail.getStringExtra("clueId"));
        assertEquals(0, detail.getIntExtra("type", -1));
        click(tab.findViewById(R.id.iv_right2));
        assertOpens(nextStarted(main), CreateClueActivity.class);
    }

    @Test
    public void roleEightNeitherOpensNorCreatesClues() {
        clueTab("13800000007", "6");
        click(rows(list(0)).getChildAt(0));
        assertNull(nextStarted(main));
        assertFalse(tab.findViewById(R.id.iv_right2).isShown());
    }

    @Test
    public void defeatRowsOpenTheApplicationByRole() {
        clueTab("13800000008", "26", "13", "9", "1", "0", "3");
        click(row(list(0), "蒋女士"));
        Intent fromAll = nextStarted(main);
        assertOpens(fromAll, FollowClueActivity.class);
        assertEquals(1, fromAll.getIntExtra("type", -1));
        assertEquals("6", fromAll.getStringExtra("defeat"));
        click(row(list(5), "蒋女士"));
        assertEquals(2, nextStarted(main).getIntExtra("type", -1));
        click(row(list(5), "朱先生"));
        assertNull(nextStarted(main));

        clueTab("13800000004", "21", "9", "8", "1", "0", "3");
        click(row(list(5), "蒋女士"));
        assertNull(nextStarted(main));
    }

    @Test
    public void phoneIconAsksThenDials() {
        clueTab("13800000004", "21");
        click(row(list(0), "卫先生").findViewById(R.id.iv_phone));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(nextStarted(main));
        click(row(list(0), "卫先生").findViewById(R.id.iv_phone));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000007", dial.getDataString());
    }

    @Test
    public void theOverdueBannerOpensTheOverdueClues() {
        clueTab("13800000004");
        waitFor(() -> tab.findViewById(R.id.ll_overdue).isShown());
        assertEquals("有4条线索逾期未跟进，请尽快跟进", text(tab, R.id.tv_overdue_num));
        click(tab.findViewById(R.id.ll_overdue));
        OverdueActivity overdue = next(main, OverdueActivity.class);
        ViewPager pager = overdue.findViewById(R.id.viewpager);
        int[] counts = {8, 4, 2, 2};
        for (int i = 0; i < counts.length; i++) {
            int page = i;
            waitFor(() -> count(page(pager, page)) == counts[page]);
        }
        assertEquals("逾期10天", text(rows(page(pager, 1)).getChildAt(0), R.id.tv_hf_time));
        click(overdue.findViewById(R.id.ll_tomorrow));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(overdue.findViewById(R.id.tv_tomorrow).isSelected());
    }

    @Test
    public void homesTodayTileOpensTheOverdueCluesOnToday() {
        home("13800000004");
        GridView todo = main.findViewById(R.id.gv_agency);
        waitFor(() -> todo.getAdapter().getCount() == 2);
        clickItem(todo, 1);
        OverdueActivity overdue = next(main, OverdueActivity.class);
        ViewPager pager = overdue.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(overdue.findViewById(R.id.tv_today).isSelected());
        waitFor(() -> count(page(pager, 2)) == 2);
        assertEquals("回访时间：今天", text(rows(page(pager, 2)).getChildAt(0), R.id.tv_hf_time));
    }

    private ClueAdvancedFilterActivity filter() {
        click(tab.findViewById(R.id.tv_lift));
        ClueAdvancedFilterActivity filter = next(main, ClueAdvancedFilterActivity.class);
        // The filter's options come from the server, so it is used only once the model's bean is
        // set.
        waitFor(() -> ClueAdvancedFilterModel.getInstance(filter).getBean() != null);
        return filter;
    }

    /** Opens a drop-down of the filter and picks its i-th entry. */
    private static void drop(Activity filter, int select, int i) {
        click(filter.findViewById(select));
        // Each drop-down shows its entries in a popup RecyclerView, and the entry is picked from
        // there.
        pickRow(popup().findViewById(R.id.rv), i);
    }

    private ClueAdvanceFilterShowActivity results(ClueAdvancedFilterActivity filter, int count) {
        click(filter.findViewById(R.id.btn_confirm));
        ClueAdvanceFilterShowActivity results = next(filter, ClueAdvanceFilterShowActivity.class);
        RecyclerView rows = results.findViewById(R.id.rv);
        // The result count is awaited because the results load after the screen opens.
        waitFor(() -> rows.getAdapter().getItemCount() == count);
        return results;
    }

    @Test
    public void aManagerFiltersByConsultantAndPlanThenResets() {
        clueTab("13800000008");
        ClueAdvancedFilterActivity filter = filter();
        assertTrue(filter.findViewById(R.id.ll_consultant).isShown());
        drop(filter, R.id.ll_consultant_select, 0);
        assertEquals("刘洋", text(filter, R.id.tv_consultant));
        click(filter.findViewById(R.id.tv_flow_plan_overdue));
        RecyclerView found = results(filter, 5).findViewById(R.id.rv);
        layOut(found);
        assertEquals("已逾期", text(found.getChildAt(4), R.id.tv_hf_time));
        click(filter.findViewById(R.id.btn_reset));
        assertEquals("", text(filter, R.id.tv_consultant));
        assertTrue(filter.findViewById(R.id.tv_flow_plan_all).isSelected());
        ClueAdvanceFilterShowActivity all = results(filter, 20);
        ((SmartRefreshLayout) all.findViewById(R.id.srl)).autoLoadMore();
        RecyclerView rows = all.findViewById(R.id.rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 26);
    }

    @Test
    public void aConsultantFiltersBySourceLevelByLevel() {
        clueTab("13800000004");
        ClueAdvancedFilterActivity filter = filter();
        assertFalse(filter.findViewById(R.id.ll_consultant).isShown());
        ShadowToast.reset();
        click(filter.findViewById(R.id.ll_intention_select_2));
        assertEquals("请先选择一级来源", ShadowToast.getTextOfLatestToast());
        drop(filter, R.id.ll_intention_select_1, 0);
        drop(filter, R.id.ll_intention_select_2, 0);
        drop(filter, R.id.ll_intention_select_3, 0);
        assertEquals("网络咨询", text(filter, R.id.tv_intention_select_3));
        results(filter, 6);
    }

    /** 周敏's clue search, once 蒋 has found its two clues. */
    private ClueSearchActivity searchJiang() {
        // Search starts from the tab's right icon, and typing is enough to load matches.
        clueTab("13800000008");
        click(tab.findViewById(R.id.iv_right1));
        ClueSearchActivity search = next(main, ClueSearchActivity.class);
        type(search, R.id.et_search, "蒋");
        RecyclerView found = search.findViewById(R.id.recyclerview);
        waitFor(() -> found.getAdapter().getItemCount() == 2);
        return search;
    }

    @Test
    public void searchByNameThenTransfer() {
        ClueSearchActivity search = searchJiang();
        click(search.findViewById(R.id.tv_right));
        click(row(search.getWindow().getDecorView(), "蒋先生"));
        click(search.findViewById(R.id.transter_tv));
        ListDistributionActivity pick = next(search, ListDistributionActivity.class);
        assertEquals("24", pick.getIntent().getStringExtra("clueIds"));
        RecyclerView people = pick.findViewById(R.id.recyclerview);
        waitFor(() -> people.getAdapter().getItemCount() == 2);
        pickRow(people, 1);
        click(pick.findViewById(R.id.ll_ok));
        waitFor(pick::isFinishing);
        assertEquals("13800000009", server.getStore().getClue("24").consultant);
        // The picker's result is handed back to the search by hand, so the search reloads and
        // shows the new adviser.
        shadowOf(search).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), null);
        waitFor(() -> "孙丽".equals(text(row(search.getWindow().getDecorView(), "蒋先生"), R.id.tv_adviser)));
    }

    @Test
    public void searchFindsNothingAndTransfersNothing() {
        ClueSearchActivity search = searchJiang();
        RecyclerView found = search.findViewById(R.id.recyclerview);
        type(search, R.id.et_search, "欧阳");
        waitFor(() -> found.getAdapter().getItemCount() == 0);
        assertEquals("0", text(search, R.id.tv_num));
        click(search.findViewById(R.id.tv_right));
        ShadowToast.reset();
        click(search.findViewById(R.id.transter_tv));
        assertEquals("请选择线索", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(search));
    }

    @Test
    public void aManagerTransfersCluesFromTheList() {
        clueTab("13800000008", "26", "13");
        View list = list(1);
        click(list.findViewById(R.id.tv_transfer_custome));
        ShadowToast.reset();
        click(list.findViewById(R.id.transter_tv));
        assertEquals("请选择线索", ShadowToast.getTextOfLatestToast());
        click(row(list, "卫先生"));
        click(row(list, "李先生"));
        click(list.findViewById(R.id.transter_tv));
        ListDistributionActivity pick = next(main, ListDistributionActivity.class);
        assertEquals(4, pick.getIntent().getIntExtra("gjtype", 0));
        RecyclerView people = pick.findViewById(R.id.recyclerview);
        waitFor(() -> people.getAdapter().getItemCount() == 2);
        pickRow(people, 1);
        click(pick.findViewById(R.id.ll_ok));
        waitFor(pick::isFinishing);
        assertEquals("13800000009", server.getStore().getClue("7").consultant);
        assertEquals("13800000009", server.getStore().getClue("15").consultant);
    }

    /** The org picker's event (10001) reached only the 全部 and 到店 lists. */
    @Test
    public void theOrgPickerNarrowsEveryListAndTitlesTheTab() {
        // The tree starts with three nodes, and opening the third and then the fourth adds one
        // child each. Ticking the fifth node and confirming narrows all six lists to 1, 1, 0, 0,
        // 0, 0 and puts its name in the tab title.
        clueTab("13800000003", "35", "18", "10", "2", "2", "3");
        click(main.findViewById(R.id.main_tab_home));
        click(main.findViewById(R.id.tv_title));
        IdentifyIdSelectActivity tree = next(main, IdentifyIdSelectActivity.class);
        RecyclerView nodes = tree.findViewById(R.id.data_rv);
        waitFor(() -> nodes.getAdapter().getItemCount() == 3);
        pickRow(nodes, 2);
        waitFor(() -> nodes.getAdapter().getItemCount() == 4);
        pickRow(nodes, 3);
        waitFor(() -> nodes.getAdapter().getItemCount() == 5);
        layOut(nodes);
        click(nodes.getChildAt(4).findViewById(R.id.cb_select_tree));
        click(tree.findViewById(R.id.confirm_tv));
        String[] counts = {"1", "1", "0", "0", "0", "0"};
        for (int i = 0; i < counts.length; i++) {
            waitCount(i, counts[i]);
        }
        assertEquals("杭州启程新能源汽车销售服务有限公司", text(tab, R.id.tv_title));
    }

    @Test
    public void aGradeWithoutTransferEndsTheSelectionSoARowOpensItsClueAgain() {
        clueTab("13800000008", "26");
        click(list(0).findViewById(R.id.tv_transfer_custome));
        chip(list(0), 8);
        waitCount(0, "1");
        chip(list(0), 0);
        waitCount(0, "26");
        click(row(list(0), "卫先生"));
        assertOpens(nextStarted(main), FollowClueActivity.class);
    }
}

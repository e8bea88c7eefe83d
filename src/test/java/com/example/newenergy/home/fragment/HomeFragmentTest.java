/*
 * Checks the home tab of MainActivity against the stub server. It covers the statistics grid for
 * today and for the month, the to-do tiles, the tool grid, the ranking pager, the task pager, and
 * the org picker that narrows the figures. Tests log in through home as seeded users of different
 * roles and compare what each one sees. Expected monthly figures are recomputed from the store
 * with the same day-of-month cut, so they hold on any run date. When a tile switches tabs, helpers
 * tap the home tab again to return the screen to a known state.
 */
package com.example.newenergy.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.newenergy.MainActivity;
import com.example.newenergy.R;
import com.example.newenergy.clue.activity.OverdueActivity;
import com.example.newenergy.clue.fragment.ClueFragment;
import com.example.newenergy.home.HomeScreens;
import com.example.newenergy.home.activity.CallBackMessageActivity;
import com.example.newenergy.home.activity.DistributionActivity;
import com.example.newenergy.home.activity.IdentifyIdSelectActivity;
import com.example.newenergy.home.activity.MyApprovalActivity;
import com.example.newenergy.home.activity.TakDetailActivity;
import com.example.newenergy.home.activity.X5WebViewActivity;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.order.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home tab: statistics, to-do tiles, the tool grid, the ranking pager. */
public class HomeFragmentTest extends HomeScreens {

    /**
     * Returns the class of the first fragment whose view is VISIBLE, or null when none is. This
     * works because the other tab fragments stay in the manager with their views hidden.
     */
    private static Class<?> shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView().getVisibility() == View.VISIBLE) return f.getClass();
        }
        return null;
    }

    /**
     * Taps a cell that switches the main screen's tab and records which tab is shown. It then taps
     * the home tab so the next call starts from home again.
     */
    private static Class<?> tapTile(MainActivity main, int grid, int i) {
        clickItem(main.findViewById(grid), i);
        Class<?> tab = shownTab(main);
        click(main.findViewById(R.id.main_tab_home));
        return tab;
    }

    /**
     * Returns the class name of the last activity the main screen started, for tiles whose target
     * is only started and never built.
     */
    private static String started(MainActivity main) {
        return nextStarted(main).getComponent().getClassName();
    }

    /** Orders of this dealer (and, when given, of this consultant) dated this month. */
    private long monthOrders(String dealer, String consultant) {
        // A record counts as this month when daysAgo is below today's day of month. For example,
        // on the 5th, days 0 to 4 count and day 5 falls into last month.
        int day = LocalDate.now().getDayOfMonth();
        return server.getStore().getOrders().stream().filter(o -> o.dealerId.equals(dealer) && o.daysAgo < day
                && (consultant == null || o.consultant.equals(consultant))).count();
    }

    @Test
    public void statisticsCountTodayOrTheMonth() {
        MainActivity main = home("13800000002");
        GridView stats = main.findViewById(R.id.gv_statistics);
        // Today's figures come from the seed: cell 0 holds new clues, cell 1 follow-ups and cell 4
        // deals.
        assertEquals(6, stats.getAdapter().getCount());
        assertEquals("3 新增线索", cell(stats, 0));
        assertEquals("2 客户跟进", cell(stats, 1));
        assertEquals("1 成交", cell(stats, 4));
        int day = LocalDate.now().getDayOfMonth();
        long clues = server.getStore().getClues().stream().filter(c -> c.dealerId.equals("1001") && c.daysAgo < day).count();
        long deals = monthOrders("1001", null);
        // Switching to the month reloads the grid. Waiting on the deal cell covers the reload, and
        // the clue cell is then checked against the same store count.
        click(main.findViewById(R.id.ll_month));
        waitFor(() -> cell(stats, 4).equals(deals + " 成交"));
        assertEquals(clues + " 新增线索", cell(stats, 0));
        click(main.findViewById(R.id.ll_today));
        // Switching back to today restores the daily deal figure.
        waitFor(() -> cell(stats, 4).equals("1 成交"));
    }

    @Test
    public void toDoTilesOpenTheWorkWaiting() {
        MainActivity main = home("13800000002");
        GridView tiles = main.findViewById(R.id.gv_agency);
        // The manager sees five to-do tiles. Tiles 0, 2 and 3 start activities, while tiles 1 and
        // 4 switch to the clue tab and the order tab.
        assertEquals("0 待分配|1 待首次跟进|2 待审批|1 待今日跟进|2 待配车",
                cell(tiles, 0) + "|" + cell(tiles, 1) + "|" + cell(tiles, 2) + "|" + cell(tiles, 3) + "|" + cell(tiles, 4));
        clickItem(tiles, 0);
        assertEquals(DistributionActivity.class.getName(), started(main));
        assertEquals(ClueFragment.class, tapTile(main, R.id.gv_agency, 1));
        clickItem(tiles, 2);
        assertEquals(MyApprovalActivity.class.getName(), started(main));
        clickItem(tiles, 3);
        OverdueActivity today = next(main, OverdueActivity.class);
        // The today tile reuses the overdue list and marks it with a today extra of 1.
        assertEquals(1, today.getIntent().getIntExtra("today", 0));
        assertEquals(OrderFragment.class, tapTile(main, R.id.gv_agency, 4));

        // The login held in stock sees only two tiles, and its second tile switches to the order
        // tab.
        MainActivity stock = home("13800000007");
        GridView stockTiles = stock.findViewById(R.id.gv_agency);
        assertEquals("2 待配车|1 待出库", cell(stockTiles, 0) + "|" + cell(stockTiles, 1));
        assertEquals(OrderFragment.class, tapTile(stock, R.id.gv_agency, 1));
    }

    private static String title(Intent intent) {
        // Reduces a started intent to its class's simple name plus its title extra, so one string
        // checks both the target activity and the page it shows.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra("title");
    }

    /**
     * A tool that is not yet available shows a popup instead of starting anything, and the popup's
     * OK button must dismiss it.
     */
    private static void notOpenYet(MainActivity main, int tool) {
        clickItem(main.findViewById(R.id.gv_matter), tool);
        assertTrue(popupWindow().isShowing());
        click(popup().findViewById(R.id.ll_ok));
        assertTrue(!popupWindow().isShowing());
    }

    @Test
    public void theToolGridOpensEachTool() {
        MainActivity main = home("13800000002");
        GridView tools = main.findViewById(R.id.gv_matter);
        // This user gets eleven tools, and cell 2's label carries a count after its name.
        assertEquals(11, tools.getAdapter().getCount());
        assertEquals("营销工具 3", cell(tools, 2));
        clickItem(tools, 1);
        assertEquals("WebViewActivity x7争霸赛", title(nextStarted(main)));
        clickItem(tools, 2);
        assertEquals(MarketingToolActivity.class.getName(), started(main));
        assertEquals(ClueFragment.class, tapTile(main, R.id.gv_matter, 3));
        assertEquals(OrderFragment.class, tapTile(main, R.id.gv_matter, 4));
        notOpenYet(main, 5);
        notOpenYet(main, 6);
        clickItem(tools, 7);
        assertEquals(CallBackMessageActivity.class.getName(), started(main));
        notOpenYet(main, 8);
        clickItem(tools, 9);
        assertEquals("WebViewActivity 拼多多核销", title(nextStarted(main)));

        // An area manager's grid differs. Cell 5 opens a report page whose url ends with that
        // user's mobile and type 1, and cell 10 is a ranking entry.
        MainActivity area = home("13800000003");
        GridView areaTools = area.findViewById(R.id.gv_matter);
        assertEquals("拉新排行榜", cell(areaTools, 10));
        clickItem(areaTools, 5);
        Intent report = nextStarted(area);
        assertEquals("X5WebViewActivity 报表", title(report));
        assertTrue(report.getStringExtra("url").endsWith("mobile=13800000003&type=1"));
    }

    @Test
    public void handoverRedPacketsWaitingShowOnTheirTile() {
        MainActivity main = home("13800000002");
        GridView tools = main.findViewById(R.id.gv_matter);
        // The red-packet count reaches cell 10 only after its own request returns, so the test
        // waits for it.
        waitFor(() -> cell(tools, 10).equals("交车红包 1"));
        clickItem(tools, 10);
        X5WebViewActivity page = next(main, X5WebViewActivity.class);
        assertEquals("交车红包", text(page, R.id.tv_title));
    }

    @Test
    public void invitationCodesShowInAPopup() {
        MainActivity main = home("13800000002");
        // Cell 0 first asks through a dialog with two choices. Each choice opens a popup holding a
        // code and a text that names a different model.
        clickItem(main.findViewById(R.id.gv_matter), 0);
        Dialog pick = ShadowDialog.getLatestDialog();
        assertTrue(pick.isShowing());
        click(pick.findViewById(R.id.tv_from_camera));
        waitFor(() -> text(popup(), R.id.tv_id).equals("专属邀约码：YQ000002"));
        assertTrue(text(popup(), R.id.tv_content).contains("欧尚X7"));
        popupDismiss();
        clickItem(main.findViewById(R.id.gv_matter), 0);
        // pick is the dialog from the first tap, so this step relies on the second tap showing
        // that same dialog again.
        click(pick.findViewById(R.id.tv_from_gallery));
        assertTrue(text(popup(), R.id.tv_content).contains("欧尚科赛"));
        popupDismiss();

        // Adds a new dealer org to the seed and moves a consultant into it. A user in such a shop
        // gets two extra tools, at cells 11 and 12.
        Seed.Org house = new Seed.Org();
        house.id = "4019051532973607";
        house.parentId = "211";
        house.type = "dealer";
        house.name = "重庆X-House体验店";
        house.lngLat = "106.5516,29.5630";
        house.address = "重庆市渝北区金开大道1号";
        server.getStore().getSeed().orgs.add(house);
        server.getStore().getUser("13800000009").orgId = house.id;
        MainActivity shop = home("13800000009");
        GridView tools = shop.findViewById(R.id.gv_matter);
        assertEquals("X-House码|卡券核销", cell(tools, 11) + "|" + cell(tools, 12));
        clickItem(tools, 11);
        // The shop code popup fills in after a request. Its text ends with the shop's address, and
        // its id line names the consultant.
        waitFor(() -> text(popup(), R.id.tv_content).endsWith("重庆市渝北区金开大道1号"));
        assertEquals("销售顾问：孙丽", text(popup(), R.id.tv_id));
        popupDismiss();
        clickItem(tools, 12);
        assertEquals("WebViewActivity 卡券核销", title(nextStarted(shop)));
    }

    private static void popupDismiss() {
        // Dismisses the window directly and idles, so the next tap opens a fresh popup.
        popupWindow().dismiss();
        idle();
    }

    @Test
    public void managersAndConsultantsSeeTheShopsRanking() {
        // Computes the consultant's expected ranking figures for this month, using the same day
        // cut as monthOrders.
        int day = LocalDate.now().getDayOfMonth();
        long clues = server.getStore().getClues().stream().filter(c -> c.consultant.equals("13800000001") && c.daysAgo < day).count();
        long orders = monthOrders("1001", "13800000001");
        MainActivity main = home("13800000002");
        assertTrue(main.findViewById(R.id.rank_ll).isShown());
        Fragment homeTab = main.getSupportFragmentManager().getFragments().get(0);
        // The ranking pager lives in the home fragment's child manager: page 0 ranks clues and
        // page 1 ranks deals.
        TextView clueRank = homeTab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_ranking);
        // A manager sees a whole-shop label where a consultant would see a rank number.
        waitFor(() -> clueRank.getText().toString().equals("全店"));
        ListView rows = homeTab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.listview);
        assertEquals("1 张伟 " + clues + "条", cell(rows, 0));
        click(main.findViewById(R.id.ll_deal));
        ListView deals = homeTab.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.listview);
        waitFor(() -> deals.getAdapter().getCount() == 1);
        assertEquals("1 张伟 " + orders + "辆", cell(deals, 0));

        // The consultant's own view shows their place and clue count instead of a list.
        MainActivity mine = home("13800000001");
        View tab = mine.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).getView();
        waitFor(() -> text(tab, R.id.tv_ranking).equals("第1名"));
        assertEquals(clues + "条", text(tab, R.id.tv_num));
        // The stock login gets no ranking block at all.
        assertTrue(!home("13800000007").findViewById(R.id.rank_ll).isShown());
    }

    /**
     * Waits until the task pager has its single page and the block is shown. It then lays the
     * pager out so the page exists as a child and returns that page view.
     */
    private static View taskPage(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.classify_viewpager);
        waitFor(() -> pager.getAdapter().getCount() == 1);
        assertTrue(main.findViewById(R.id.task_ll).isShown());
        layOut(pager);
        return pager.getChildAt(0);
    }

    /**
     * Formats one row of the task detail list as name, done/target and percentage, matching how
     * the assertions are written.
     */
    private static String shop(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        return text(row, R.id.name_tv) + " " + text(row, R.id.done_tv) + "/" + text(row, R.id.terminal_tv) + " " + text(row, R.id.done_percent_tv);
    }

    @Test
    public void theTaskPagesOpenEachShopsProgressExceptForConsultants() {
        // Counts this month's orders for each of the two seeded dealers. The area task's done
        // figure is their sum, measured against a target of 8.
        long nanjing = monthOrders("1001", null), suzhou = monthOrders("1002", null);
        MainActivity area = home("13800000003");
        View page = taskPage(area);
        assertEquals("本月订单冲刺 " + (nanjing + suzhou) + "/8", text(page, R.id.type_tv) + " "
                + text(page, R.id.done_progress_tv) + "/" + text(page, R.id.terminal_progress_tv));
        click(page);
        TakDetailActivity detail = next(area, TakDetailActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("taskId"));
        ListView shops = detail.findViewById(R.id.task_lv);
        waitFor(() -> shops.getAdapter().getCount() == 2);
        // Each shop's percentage is done over its target, capped at 100. With target 5, 3 orders
        // give 60 and 6 orders give 120, capped to 100. The second shop divides by 3 in integers,
        // so 2 orders give 66.
        assertEquals("南京启程新能源汽车销售服务有限公司 " + nanjing + "/5 " + Math.min(100, nanjing * 20) + "%", shop(shops, 0));
        assertEquals("苏州星耀新能源汽车销售服务有限公司 " + suzhou + "/3 " + Math.min(100, suzhou * 100 / 3) + "%", shop(shops, 1));

        // A consultant sees only their own progress, and tapping the page starts nothing.
        MainActivity consultant = home("13800000009");
        View own = taskPage(consultant);
        assertEquals(monthOrders("1002", "13800000009") + "/3", text(own, R.id.done_progress_tv) + "/" + text(own, R.id.terminal_progress_tv));
        click(own);
        assertNull(nextStarted(consultant));
    }

    /**
     * Lays the tree out, taps the node at that visible row to expand it, and waits for the adapter
     * to reach rowsAfter items. It lays out again so the new rows exist as children, and returns
     * the list so taps can chain.
     */
    private static RecyclerView tap(RecyclerView nodes, int row, int rowsAfter) {
        layOut(nodes);
        click(nodes.getChildAt(row));
        waitFor(() -> nodes.getAdapter().getItemCount() == rowsAfter);
        layOut(nodes);
        return nodes;
    }

    @Test
    public void pickingAnOrgNarrowsTheFiguresAndTheLists() {
        MainActivity main = home("13800000003");
        GridView stats = main.findViewById(R.id.gv_statistics);
        assertEquals("4 新增线索", cell(stats, 0));
        click(main.findViewById(R.id.tv_title));
        IdentifyIdSelectActivity tree = next(main, IdentifyIdSelectActivity.class);
        click(tree.findViewById(R.id.confirm_tv));
        // Confirming with nothing picked, or searching with an empty box, only raises a toast.
        assertEquals("请选择要查看的机构", ShadowToast.getTextOfLatestToast());
        click(tree.findViewById(R.id.search_iv));
        assertEquals("请输入姓名或手机号", ShadowToast.getTextOfLatestToast());
        RecyclerView nodes = tree.findViewById(R.id.data_rv);
        waitFor(() -> nodes.getAdapter().getItemCount() == 3);
        // Three nodes expand in turn: row 1 opens the tree to 5 rows, row 2 to 6 and row 3 to 8.
        // This leaves the wanted person at visible row 4.
        tap(tap(tap(nodes, 1, 5), 2, 6), 3, 8);
        assertEquals("张伟", text(nodes.getChildAt(4), R.id.id_treenode_label));
        click(nodes.getChildAt(4).findViewById(R.id.cb_select_tree));
        click(tree.findViewById(R.id.confirm_tv));
        assertTrue(tree.isFinishing());
        // Picking a person retitles the home tab with that name and reloads the figures for that
        // person alone.
        assertEquals("张伟", text(main, R.id.tv_title));
        waitFor(() -> cell(stats, 0).equals("2 新增线索"));

        // The pick carries over to the clue tab, which shows the same title.
        clickItem(main.findViewById(R.id.gv_matter), 3);
        Fragment clues = main.getSupportFragmentManager().getFragments().get(1);
        assertEquals("张伟", text(clues.getView(), R.id.tv_title));
        RecyclerView all = clues.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        // Checks every laid-out row before the count. The wait therefore ends only when the list
        // holds exactly four clues, all belonging to the picked adviser.
        waitFor(() -> {
            layOut(all);
            for (int i = 0; i < all.getChildCount(); i++) {
                if (!text(all.getChildAt(i), R.id.tv_adviser).equals("张伟")) return false;
            }
            return all.getChildCount() == 4;
        });
    }

    @Test
    public void turningThePhoneKeepsOneSetOfTabs() {
        // Reaches the main screen through the landing screen's intent, then recreates it as a
        // rotation would. Four fragments afterwards means the tabs were restored rather than added
        // a second time.
        MarketingToolActivity landing = login("13800000001", "123456");
        click(landing.findViewById(R.id.ll_home));
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, nextStarted(landing)).setup();
        MainActivity main = screen.recreate().get();
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        click(main.findViewById(R.id.main_tab_order));
        assertEquals(OrderFragment.class, shownTab(main));
        // Tears the controller down so the recreated screen runs the rest of its lifecycle.
        screen.pause().stop().destroy();
    }
}

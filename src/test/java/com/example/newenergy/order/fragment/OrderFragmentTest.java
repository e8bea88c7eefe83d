/*
 * Drives the orders tab against seeded server data. Each test first opens the tab with ordersTab
 * for one phone number. It then types searches, taps filter-sheet cells and date wheels, pages
 * through the refresh layout, or edits seeded orders through order(...), and checks the rows,
 * popups, toasts and started intents that follow. The private helpers here build on the inherited
 * ones and work on the shared tab and main views.
 */
package com.example.newenergy.order.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.example.newenergy.R;
import com.example.newenergy.home.activity.IdentifyIdSelectActivity;
import com.example.newenergy.order.OrderTest;
import com.example.newenergy.order.activity.OrderDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.LocalDate;

import stubserver.Seed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The 订单 tab: the user's orders, searched, filtered, paged, and a closed one asked to be active again. */
public class OrderFragmentTest extends OrderTest {

    /**
     * Only sets the text and presses no search key, so the tests depend on the list reacting to
     * the text change itself.
     */
    private void search(String text) {
        ((EditText) tab.findViewById(R.id.et_search)).setText(text);
    }

    /**
     * Compares the whole list in order, so a call with no numbers waits for an empty list, as the
     * "钱" search does.
     */
    private void waitForRows(String... orderNos) {
        waitFor(() -> numbers().equals(asList(orderNos)));
    }

    @Test
    public void aConsultantSeesHisOrdersSearchesThemAndOpensOne() {
        ordersTab("13800000001");
        // The exact sequence is asserted, and it is not sorted by number, since DD0006 to DD0008
        // come before DD0002. Any change to the row order breaks this line.
        assertEquals(asList("DD0001", "DD0006", "DD0007", "DD0008", "DD0002", "DD0009", "DD0010", "DD0011", "DD0012"), numbers());
        View first = row("DD0001");
        // The title is three fields joined by tab characters.
        assertEquals("启程EV 标准续航版\t单速\t标准续航 智享包", text(first, R.id.tv_order_title));
        assertEquals("待交车红包", text(first, R.id.tv_state));
        assertEquals("周先生", text(first, R.id.tv_username));
        assertEquals("南京远航科技有限公司", text(row("DD0008"), R.id.tv_username));
        assertEquals("欧尚Style预售订单", text(row("DD0006"), R.id.tv_order_type));
        search("周");
        waitForRows("DD0001", "DD0007", "DD0009", "DD0012");
        search("钱");
        waitForRows();
        search("");
        // After clearing the search only the count is checked, against the nine rows shown at the
        // start.
        waitFor(() -> numbers().size() == 9);
        click(row("DD0007"));
        Intent details = nextStarted(main);
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The extra carries the order's id, "7" for row DD0007, not the order number.
        assertEquals("7", details.getStringExtra("id"));
    }

    /** Opens the filter, taps the given cells (grid id, position) and the optional dates (days ago), then OK. */
    private void filter(int[][] cells, Integer fromDaysAgo, Integer toDaysAgo) {
        click(tab.findViewById(R.id.ll_screen));
        View sheet = popup();
        // Lays out the sheet first so that getChildAt below finds the grid cells.
        layOut(sheet);
        for (int[] cell : cells) {
            GridView grid = sheet.findViewById(cell[0]);
            // The cell position is passed as both the position and the id of the click.
            grid.performItemClick(grid.getChildAt(cell[1]), cell[1], cell[1]);
        }
        // Dates are counted back from today, so the test does not depend on the day it runs.
        if (fromDaysAgo != null) pickDate(sheet.findViewById(R.id.start_time), LocalDate.now().minusDays(fromDaysAgo));
        if (toDaysAgo != null) pickDate(sheet.findViewById(R.id.tv_end_time), LocalDate.now().minusDays(toDaysAgo));
        click(sheet.findViewById(R.id.ll_ok));
    }

    private void pickDate(View field, LocalDate date) {
        click(field);
        wheels(main, date);
    }

    @Test
    public void theFilterNarrowsByTradeTypeStatusAndDayAndResets() {
        ordersTab("13800000001");
        filter(new int[][]{{R.id.gv_jylx, 2}}, null, null);
        waitForRows("DD0006", "DD0011");
        // Position 0 of the trade-type grid replaces the position 2 picked by the previous call.
        filter(new int[][]{{R.id.gv_jylx, 0}, {R.id.gv_ddzt, 6}}, null, null);
        waitForRows("DD0009", "DD0010");
        // A from and to date of 8 days ago narrows the list to a single day. The two date-only
        // calls stay within DD0009 and DD0010, so the grid picks from before still apply when the
        // sheet reopens.
        filter(new int[0][], 8, 8);
        waitForRows("DD0009");
        filter(new int[0][], 9, 0);
        waitForRows("DD0009", "DD0010");
        // Done inline rather than through filter(), because the reset button must be tapped
        // between opening the sheet and OK.
        click(tab.findViewById(R.id.ll_screen));
        click(inPopup(R.id.ll_cz));
        click(inPopup(R.id.ll_ok));
        waitFor(() -> numbers().size() == 9);
    }

    @Test
    public void loadMoreAddsTheNextPageUntilTheLastAndRefreshStartsAgain() {
        ordersTab("13800000003");
        SmartRefreshLayout refresh = tab.findViewById(R.id.smartrefresh);
        // Account 13800000003 has twelve orders: a first page of 10, then 2 more on load more.
        assertEquals(10, numbers().size());
        refresh.autoLoadMore();
        waitFor(() -> numbers().size() == 12);
        assertEquals(asList("DD0004", "DD0013"), numbers().subList(10, 12));
        refresh.autoLoadMore();
        waitFor(() -> text(tab, R.id.classicsfooter).equals("没有更多数据了"));
        assertEquals(12, numbers().size());
        // Changes the order on the server. The refresh must show its new state and go back to a
        // single page of 10.
        order("1").status = 2;
        refresh.autoRefresh();
        waitFor(() -> numbers().size() == 10);
        assertEquals("待尾款配车", text(row("DD0001"), R.id.tv_state));
    }

    @Test
    public void aConsultantAsksToActivateAClosedOrder() {
        ordersTab("13800000001");
        assertEquals("激活订单", text(row("DD0009"), R.id.tv_refuse));
        assertEquals("激活订单", text(row("DD0012"), R.id.tv_refuse));
        // Status "1" shows as 激活订单 and "2" as 激活中, as the asserts on order 9 below confirm.
        assertEquals("激活中", text(row("DD0010"), R.id.tv_refuse));
        assertFalse(row("DD0001").findViewById(R.id.ll_refuse).isShown());
        click(row("DD0010").findViewById(R.id.ll_refuse));
        // A row already in 激活中 starts no activity when tapped.
        assertNull(nextStarted(main));

        click(row("DD0009").findViewById(R.id.ll_refuse));
        assertEquals("确认激活此订单吗?", text(popup(), R.id.tv_title));
        click(inPopup(R.id.ll_cancel));
        assertEquals("1", order("9").activeStatus);
        click(row("DD0009").findViewById(R.id.ll_refuse));
        click(inPopup(R.id.ll_ok));
        waitFor(() -> popupWindow().isShowing() && "激活中".equals(text(row("DD0009"), R.id.tv_refuse)));
        assertEquals("已提交激活订单申请，请等待销售经理审批", text(popup(), R.id.tv_content));
        assertEquals("2", order("9").activeStatus);

        // The server moves order 12 to "2" while its row still offers activation, so confirming
        // gets the refusal toast. The ok tap first closes the success popup.
        order("12").activeStatus = "2";
        click(inPopup(R.id.ll_ok));
        click(row("DD0012").findViewById(R.id.ll_refuse));
        click(inPopup(R.id.ll_ok));
        waitForToast("该订单当前不能激活");
    }

    /** Picks an org-tree node on 首页 (opening the nodes before it), then goes back to 订单. */
    private void pickOrg(String... path) {
        click(main.findViewById(R.id.main_tab_home));
        click(main.findViewById(R.id.tv_title));
        IdentifyIdSelectActivity tree = next(main, IdentifyIdSelectActivity.class);
        RecyclerView nodes = tree.findViewById(R.id.data_rv);
        // Waits for the three root nodes to load before searching them.
        waitFor(() -> nodes.getAdapter().getItemCount() == 3);
        for (int i = 0; i < path.length; i++) {
            // Lays out again on each pass, because expanding a node adds rows that getChildAt only
            // sees after layout.
            layOut(nodes);
            View node = null;
            for (int j = 0; j < nodes.getChildCount(); j++) {
                if (text(nodes.getChildAt(j), R.id.id_treenode_label).equals(path[i])) node = nodes.getChildAt(j);
            }
            // Counts rows before the click so the wait can tell when the expansion has arrived.
            int before = nodes.getAdapter().getItemCount();
            // Nodes before the last are only expanded. The last one is selected by its checkbox.
            if (i < path.length - 1) {
                click(node);
                waitFor(() -> nodes.getAdapter().getItemCount() > before);
            } else {
                click(node.findViewById(R.id.cb_select_tree));
            }
        }
        click(tree.findViewById(R.id.confirm_tv));
        click(main.findViewById(R.id.main_tab_order));
    }

    @Test
    public void pickingAnOrgOrAConsultantOnHomeNarrowsTheOrdersAndNamesTheTab() {
        ordersTab("13800000003");
        pickOrg("江苏战区", "苏州");
        assertEquals("苏州", text(tab, R.id.tv_title));
        waitForRows("DD0004");
        pickOrg("江苏战区", "南京", "南京启程新能源汽车销售服务有限公司", "李娜");
        assertEquals("李娜", text(tab, R.id.tv_title));
        waitForRows("DD0003", "DD0013");
    }

    @Test
    public void aRowShowsNoPickUpDayForAnOrderWithout() {
        for (Seed.Order o : server.getStore().getOrders()) o.extractTime = "2027-03-01";
        // An empty pick-up day must show as an empty field, while every other order shows the day
        // set on the line above.
        order("6").extractTime = "";
        ordersTab("13800000001");
        assertEquals("2027-03-01", text(row("DD0001"), R.id.tv_tc_time));
        filter(new int[][]{{R.id.gv_jylx, 2}}, null, null);
        waitForRows("DD0006", "DD0011");
        assertEquals("", text(row("DD0006"), R.id.tv_tc_time));
    }
}

/*
 * Drives the approvals screen, opened from the third home tile, against the stub server and checks
 * its two pager pages: page 0 holds waiting items and page 1 decided ones, and each page can
 * switch to close orders or activation orders and has a filter popup for applicant and application
 * day. Helpers read the current list back from the adapters, clue rows as user names and order
 * rows as order numbers, so tests compare plain lists after waitFor sees the expected load. One
 * test rewrites the stub store before logging in, and one follows a refused defeat into the picker
 * and checks the store afterwards.
 */
package com.example.newenergy.home.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.MainActivity;
import com.example.newenergy.R;
import com.example.newenergy.clue.adapter.RvClueAdapter;
import com.example.newenergy.clue.activity.FollowClueActivity;
import com.example.newenergy.clue.bean.ClueList;
import com.example.newenergy.home.HomeScreens;
import com.example.newenergy.order.activity.OrderDetailsActivity;
import com.example.newenergy.order.bean.OrderBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.Seed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** 我的审批: defeat applications, close and activation requests waiting or decided, and their filters. */
public class ApprovalTest extends HomeScreens {

    /**
     * home waits until the tile grid has items, so tapping grid position 2 cannot run ahead of the
     * tiles loading.
     */
    private MyApprovalActivity approvals(String phone) {
        MainActivity main = home(phone);
        clickItem(main.findViewById(R.id.gv_agency), 2);
        return next(main, MyApprovalActivity.class);
    }

    /** The tab's page (0 waiting, 1 decided), shown. */
    private static View page(MyApprovalActivity screen, int tab) {
        ((ViewPager) screen.findViewById(R.id.ViewPager)).setCurrentItem(tab);
        // idle runs the pending pager work so the chosen fragment has a view; the fragment list is
        // read by the same index as the tab.
        idle();
        return screen.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    private static List<String> clues(View page) {
        List<String> names = new ArrayList<>();
        // The cast to RvClueAdapter only holds while the page shows clues; on a close or
        // activation list it throws.
        for (ClueList c : ((RvClueAdapter) list(page).getAdapter()).getClueLists()) names.add(c.getUserName());
        return names;
    }

    private static List<String> orders(View page) {
        List<String> numbers = new ArrayList<>();
        // Each data item is cast to OrderBean.ListBean, so this is only valid after switching the
        // page to close or activation orders.
        for (Object o : ((BaseQuickAdapter<?, ?>) list(page).getAdapter()).getData()) numbers.add(((OrderBean.ListBean) o).getOrderNo());
        return numbers;
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerview);
    }

    private static void openRow(View page, int i) {
        // A RecyclerView has no child views until a layout pass, so without layOut getChildAt
        // would return null.
        layOut(list(page));
        click(list(page).getChildAt(i));
    }

    private static String opened(MyApprovalActivity screen) {
        OrderDetailsActivity details = next(screen, OrderDetailsActivity.class);
        // Builds "type:id" from the started details intent, e.g. type 1 and id "8" give "1:8"; a
        // missing type reads as 0.
        return details.getIntent().getIntExtra("type", 0) + ":" + details.getIntent().getStringExtra("id");
    }

    @Test
    public void aManagerOpensTheCloseAndActivationRequests() {
        MyApprovalActivity screen = approvals("13800000002");
        View waiting = page(screen, 0);
        click(waiting.findViewById(R.id.ll_close_order));
        // Waiting close orders hold only DD0008, and opening it starts details with type 1 and id
        // 8.
        waitFor(() -> orders(waiting).equals(asList("DD0008")));
        openRow(waiting, 0);
        assertEquals("1:8", opened(screen));
        click(waiting.findViewById(R.id.ll_activation_order));
        waitFor(() -> orders(waiting).equals(asList("DD0010")));
        openRow(waiting, 0);
        assertEquals("1:10", opened(screen));

        View decided = page(screen, 1);
        click(decided.findViewById(R.id.ll_close_order));
        waitFor(() -> orders(decided).size() == 2);
        // Decided close orders arrive as DD0009 then DD0010, so row 1 is the one that opens id 10.
        assertEquals("[DD0009, DD0010]", orders(decided).toString());
        openRow(decided, 1);
        assertEquals("1:10", opened(screen));
        click(decided.findViewById(R.id.ll_activation_order));
        waitFor(() -> orders(decided).equals(asList("DD0012")));
    }

    /** Opens the page's filter and picks the applicant at row i of the shop's consultants. */
    private void applicant(MyApprovalActivity screen, View page, int i) {
        click(page.findViewById(R.id.ll_screen));
        click(popup().findViewById(R.id.ll_applicant));
        ListDistributionActivity consultants = picker(screen);
        // The picker is asked with gjtype 2 and lists two consultants, which pick waits for before
        // choosing a row.
        assertEquals(2, asked.getIntExtra("gjtype", 0));
        // A null toast makes pick skip the toast wait; it still waits for the picker to finish
        // with result code 888.
        pick(consultants, 2, i, screen, null);
    }

    private static void day(MyApprovalActivity screen, View page, LocalDate date) {
        click(page.findViewById(R.id.ll_screen));
        click(popup().findViewById(R.id.ll_application_time));
        wheels(screen, date);
    }

    @Test
    public void decidedDefeatsNarrowByApplicantOrDay() {
        MyApprovalActivity screen = approvals("13800000008");
        View decided = page(screen, 1);
        waitFor(() -> clues(decided).size() == 4);
        assertEquals("[尤先生, 朱先生, 许女士, 秦女士]", clues(decided).toString());
        applicant(screen, decided, 1);
        waitFor(() -> clues(decided).size() == 1);
        assertEquals("[许女士]", clues(decided).toString());
        // The date is counted back from today, so the filter matches the stub data on whatever day
        // the test runs.
        day(screen, decided, LocalDate.now().minusDays(2));
        waitFor(() -> clues(decided).toString().equals("[尤先生]"));
    }

    @Test
    public void moreDecidedDefeatsKeepTheApplicantFilter() {
        // Before login, every clue of this consultant not already sign 9 or 2 becomes a defeat
        // decided a day ago, and clue 31 is decided today, so the decided list grows past one
        // page.
        for (Seed.Clue c : server.getStore().getClues()) {
            if (c.consultant.equals("13800000004") && !"9".equals(c.sign) && !"2".equals(c.sign)) {
                c.sign = "9";
                c.apprDaysAgo = 1;
            }
        }
        server.getStore().getClue("31").apprDaysAgo = 0;
        MyApprovalActivity screen = approvals("13800000008");
        View decided = page(screen, 1);
        // The first page stops at 20 rows, and waiting for a clue of another consultant fixes the
        // unfiltered state before filtering.
        waitFor(() -> clues(decided).size() == 20 && clues(decided).contains("许女士"));
        applicant(screen, decided, 0);
        waitFor(() -> clues(decided).size() == 20 && !clues(decided).contains("许女士"));
        ((SmartRefreshLayout) decided.findViewById(R.id.smartrefresh)).autoLoadMore();
        waitFor(() -> clues(decided).size() > 20);
        assertEquals(21, clues(decided).size());
        for (ClueList c : ((RvClueAdapter) list(decided).getAdapter()).getClueLists()) assertEquals("刘洋", c.getSaleConsultant());
    }

    @Test
    public void refusingADefeatCanPassTheClueToAnotherConsultant() {
        MyApprovalActivity screen = approvals("13800000008");
        View waiting = page(screen, 0);
        // One defeat waits; applicant row 1 empties the list and applicant row 0 brings back a
        // single clue.
        waitFor(() -> clues(waiting).size() == 1);
        applicant(screen, waiting, 1);
        waitFor(() -> clues(waiting).isEmpty());
        applicant(screen, waiting, 0);
        waitFor(() -> clues(waiting).toString().equals("[蒋女士]"));
        openRow(waiting, 0);
        FollowClueActivity clue = next(screen, FollowClueActivity.class);
        // The clue screen is started with clueId "8" and defeat "6", compared together as "8:6".
        assertEquals("8:6", clue.getIntent().getStringExtra("clueId") + ":" + clue.getIntent().getStringExtra("defeat"));
        waitFor(() -> clue.findViewById(R.id.ll_refuse).isShown());
        click(clue.findViewById(R.id.ll_refuse));
        // Refusing shows two confirm dialogs in turn, each tapped through the latest dialog,
        // before the transfer picker opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ListDistributionActivity consultants = picker(clue);
        assertEquals("转派", text(consultants, R.id.tv_title));
        pick(consultants, 2, 1, clue, "转派成功");
        // After the transfer, the store holds clue 8 under the second consultant with sign "3",
        // and the waiting list empties.
        assertEquals("13800000009|3", server.getStore().getClue("8").consultant + "|" + server.getStore().getClue("8").sign);
        waitFor(() -> clues(waiting).isEmpty());
    }
}

package com.example.newenergy.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.newenergy.MainActivity;
import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.clue.activity.FollowClueActivity;
import com.example.newenergy.home.activity.CallBackActivity;
import com.example.newenergy.home.activity.CallBackMessageActivity;
import com.example.newenergy.home.activity.DistributionActivity;
import com.example.newenergy.home.activity.GovNoticeActivity;
import com.example.newenergy.home.activity.IdentifyIdSelectActivity;
import com.example.newenergy.home.activity.ListDistributionActivity;
import com.example.newenergy.home.activity.MessageListActivity;
import com.example.newenergy.home.activity.MyApprovalActivity;
import com.example.newenergy.home.activity.OrderNoticeActivity;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.order.fragment.OrderFragment;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A first pass over the home tab's screens from the 营销工具 landing's 首页 button (the jobs' own tests
 * come next): the to-do tiles, notices, feedback, distribution, the org picker and the approvals.
 */
public class HomeSmokeTest extends ServerTest {

    private MainActivity home(String phone) {
        MarketingToolActivity landing = login(phone, "123456");
        click(landing.findViewById(R.id.ll_home));
        MainActivity main = next(landing, MainActivity.class);
        GridView agency = main.findViewById(R.id.gv_agency);
        waitFor(() -> agency.getAdapter().getCount() > 0);
        return main;
    }

    private static String tile(MainActivity main, int i) {
        Map<?, ?> tile = (Map<?, ?>) ((GridView) main.findViewById(R.id.gv_agency)).getAdapter().getItem(i);
        return tile.get("title") + " " + tile.get("num");
    }

    private static void clickItem(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        idle();
    }

    @Test
    public void aManagerReadsNoticesAndWritesFeedback() {
        MainActivity main = home("13800000002");
        assertEquals("待审批 2", tile(main, 2));
        waitFor(() -> main.findViewById(R.id.new_msg_tv).isShown());
        click(main.findViewById(R.id.iv_right));
        MessageListActivity list = next(main, MessageListActivity.class);
        waitFor(() -> ((TextView) list.findViewById(R.id.gov_title_time_tv)).length() > 0);
        click(list.findViewById(R.id.gov_notice_ll));
        ListView gov = next(list, GovNoticeActivity.class).findViewById(R.id.gov_notice_lv);
        waitFor(() -> gov.getAdapter().getCount() == 2);
        click(list.findViewById(R.id.order_notice_ll));
        OrderNoticeActivity orders = next(list, OrderNoticeActivity.class);
        ListView rows = orders.findViewById(R.id.notice_lv);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        layOut(rows);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        idle();
        assertTrue(orders.isFinishing() && list.isFinishing());
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof OrderFragment);

        GridView tools = main.findViewById(R.id.gv_matter);
        clickItem(tools, 7);
        CallBackMessageActivity feedback = next(main, CallBackMessageActivity.class);
        ListView threads = feedback.findViewById(R.id.callback_rv);
        waitFor(() -> threads.getAdapter() != null && threads.getAdapter().getCount() == 2);
        click(feedback.findViewById(R.id.tv_right));
        CallBackActivity write = next(feedback, CallBackActivity.class);
        click(write.findViewById(R.id.send_tv));
        waitForToast("请输入您遇到的问题");
    }

    @Test
    public void anAreaManagerHandsAClueDownAndPicksAConsultant() {
        MainActivity main = home("13800000003");
        assertEquals("待分配 1", tile(main, 0));
        clickItem(main.findViewById(R.id.gv_agency), 0);
        DistributionActivity waiting = next(main, DistributionActivity.class);
        RecyclerView clues = waiting.findViewById(R.id.recyclerview);
        waitFor(() -> clues.getAdapter().getItemCount() == 1);
        layOut(clues);
        click(clues.getChildAt(0).findViewById(R.id.ll_distribution));
        ListDistributionActivity pick = next(waiting, ListDistributionActivity.class);
        RecyclerView orgs = pick.findViewById(R.id.recyclerview);
        waitFor(() -> orgs.getAdapter().getItemCount() == 2);
        layOut(orgs);
        click(pick.findViewById(R.id.ll_ok));
        waitForToast("请选择顾问");
        click(orgs.getChildAt(1));
        click(pick.findViewById(R.id.ll_ok));
        waitFor(pick::isFinishing);
        assertEquals(888, shadowOf(pick).getResultCode());
        assertEquals("120", server.getStore().getClues().get(11).dealerId);

        click(main.findViewById(R.id.tv_title));
        IdentifyIdSelectActivity tree = next(main, IdentifyIdSelectActivity.class);
        RecyclerView nodes = tree.findViewById(R.id.data_rv);
        waitFor(() -> nodes.getAdapter().getItemCount() == 3);
        layOut(nodes);
        click(nodes.getChildAt(1));
        waitFor(() -> nodes.getAdapter().getItemCount() == 5);
        layOut(nodes);
        click(nodes.getChildAt(2));
        waitFor(() -> nodes.getAdapter().getItemCount() == 6);
        layOut(nodes);
        click(nodes.getChildAt(3));
        waitFor(() -> nodes.getAdapter().getItemCount() == 8);
        layOut(nodes);
        click(nodes.getChildAt(4).findViewById(R.id.cb_select_tree));
        assertTrue(((CheckBox) nodes.getChildAt(4).findViewById(R.id.cb_select_tree)).isChecked());
        click(tree.findViewById(R.id.confirm_tv));
        assertEquals("张伟", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aManagerSeesDefeatApplications() {
        MainActivity main = home("13800000008");
        clickItem(main.findViewById(R.id.gv_agency), 2);
        MyApprovalActivity approvals = next(main, MyApprovalActivity.class);
        RecyclerView waiting = approvals.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        waitFor(() -> waiting.getAdapter().getItemCount() == 1);
        layOut(waiting);
        assertEquals("蒋女士", ((TextView) waiting.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        click(waiting.getChildAt(0));
        assertEquals(FollowClueActivity.class.getName(), nextStarted(approvals).getComponent().getClassName());
        ((ViewPager) approvals.findViewById(R.id.ViewPager)).setCurrentItem(1);
        idle();
        RecyclerView decided = approvals.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerview);
        waitFor(() -> decided.getAdapter().getItemCount() == 4);
    }
}

/*
 * Exercises the notice centre reached from the home screen's bell icon. MessageListActivity shows
 * one row per notice kind, each with a last-time label and an unread dot, and each row opens a
 * list activity fed by the stub server's seeded notices. Some tests add notices to the seed before
 * opening a list, to check paging and refresh. Some register a browser so that link and attachment
 * clicks resolve to a startable VIEW intent. Order and clue notices lead back to the matching
 * MainActivity tab.
 */
package com.example.newenergy.home.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.newenergy.MainActivity;
import com.example.newenergy.R;
import com.example.newenergy.clue.fragment.ClueFragment;
import com.example.newenergy.home.HomeScreens;
import com.example.newenergy.order.fragment.OrderFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bell: the notice kinds with their unread dots, and each kind's list. */
public class NoticesTest extends HomeScreens {

    /**
     * Returns true only for VISIBLE, so GONE and INVISIBLE both count as not shown.
     */
    private static boolean shown(MessageListActivity list, int id) {
        return list.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Registers a browser activity that answers ACTION_VIEW with the DEFAULT category on http
     * data. The package manager can then resolve the link and attachment intents in the tests that
     * open them.
     */
    private static void browserInstalled() throws Exception {
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.Browser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
    }

    /**
     * Clicks the bell icon in the title bar and returns the notice list it started.
     */
    private static MessageListActivity bell(MainActivity main) {
        click(main.findViewById(R.id.iv_right));
        return next(main, MessageListActivity.class);
    }

    private static GovNoticeActivity official(MainActivity main) {
        MessageListActivity list = bell(main);
        click(list.findViewById(R.id.gov_notice_ll));
        return next(list, GovNoticeActivity.class);
    }

    @Test
    public void theBellShowsEachKindsUnreadDotAndLastTime() {
        MainActivity main = home("13800000002");
        waitFor(() -> main.findViewById(R.id.new_msg_tv).isShown());
        click(main.findViewById(R.id.iv_right));
        // The list is built by hand with a controller instead of through next, so the test can
        // pause and resume it later. Resuming is how the bell screen refreshes its dots after a
        // child screen closes.
        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class, nextStarted(main)).setup();
        MessageListActivity list = controller.get();
        // Seed times are relative to the run day at 09:00. The official kind's latest notice is
        // one day old and the order and other kinds each have one today. The club kind has none,
        // so its label stays empty.
        String today = LocalDate.now() + " 09:00";
        waitFor(() -> ((TextView) list.findViewById(R.id.gov_title_time_tv)).length() > 0);
        assertEquals(LocalDate.now().minusDays(1) + " 09:00", text(list, R.id.gov_title_time_tv));
        assertEquals(today, text(list, R.id.order_title_time_tv));
        assertEquals(today, text(list, R.id.other_title_time_tv));
        assertEquals(0, ((TextView) list.findViewById(R.id.club_title_time_tv)).length());
        assertTrue(shown(list, R.id.gov_new_msg_tv) && shown(list, R.id.order_new_msg_tv) && shown(list, R.id.other_new_msg_tv));

        click(list.findViewById(R.id.gov_notice_ll));
        GovNoticeActivity gov = next(list, GovNoticeActivity.class);
        ListView rows = gov.findViewById(R.id.gov_notice_lv);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals("关于开展春季促销活动的通知", text(rows.getAdapter().getView(0, null, rows), R.id.title_tv));
        click(gov.findViewById(R.id.iv_left));
        assertTrue(gov.isFinishing());
        // Resuming reloads the kinds. The official dot goes away because that list was just read,
        // while the unread order notices keep theirs.
        controller.pause().resume();
        waitFor(() -> !shown(list, R.id.gov_new_msg_tv));
        assertTrue(shown(list, R.id.order_new_msg_tv));
    }

    @Test
    public void officialNoticesComeTenAPageAndOpenTheirLinkOrAttachment() throws Exception {
        browserInstalled();
        // Ten extra official notices, 10 to 19 days old, join the two seeded ones to make twelve.
        // The first page therefore holds ten, and loading more adds the last two.
        for (int i = 0; i < 10; i++) {
            server.getStore().getSeed().notices.add(notice("通知" + i, 10 + i));
        }
        GovNoticeActivity gov = official(home("13800000002"));
        ListView rows = gov.findViewById(R.id.gov_notice_lv);
        waitFor(() -> rows.getAdapter().getCount() == 10);
        SmartRefreshLayout pull = gov.findViewById(R.id.smartrefresh);
        pull.autoLoadMore();
        waitFor(() -> rows.getAdapter().getCount() == 12);
        // The notice added 19 days back ends up at index 11, which shows the list runs newest
        // first.
        assertEquals("通知9", text(rows.getAdapter().getView(11, null, rows), R.id.title_tv));
        View training = rows.getAdapter().getView(1, null, rows);
        assertEquals("销售顾问培训安排", text(training, R.id.title_tv));
        click(training.findViewById(R.id.scan_link_tv));
        // The link opens as a VIEW intent on the server's article page for that notice's id.
        assertEquals(server.getBaseUrl() + "h5/article.html?articleId=2", nextStarted(gov).getDataString());
        ListView files = rows.getAdapter().getView(0, null, rows).findViewById(R.id.file_lv);
        clickItem(files, 0);
        assertEquals(server.getBaseUrl() + "files/notice1.pdf", nextStarted(gov).getDataString());
    }

    /**
     * Builds an official notice, message type 0, with an empty link and the title wrapped as HTML
     * content. The id is the title's hash code prefixed with 1, so the ten generated titles each
     * get their own id.
     */
    private static Seed.Notice notice(String title, int daysAgo) {
        Seed.Notice n = new Seed.Notice();
        n.id = "1" + title.hashCode();
        n.messageType = "0";
        n.title = title;
        n.content = "<p>" + title + "</p>";
        n.link = "";
        n.daysAgo = daysAgo;
        return n;
    }

    @Test
    public void pullingOfficialNoticesDownReloadsThemAndStops() {
        GovNoticeActivity gov = official(home("13800000002"));
        ListView rows = gov.findViewById(R.id.gov_notice_lv);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // Added after the first load, so only a refresh can show it. daysAgo 0 makes it the newest
        // notice, at row 0.
        server.getStore().getSeed().notices.add(notice("新车上市通知", 0));
        SmartRefreshLayout pull = gov.findViewById(R.id.smartrefresh);
        pull.autoRefresh();
        waitFor(() -> rows.getAdapter().getCount() == 3);
        assertEquals("新车上市通知", text(rows.getAdapter().getView(0, null, rows), R.id.title_tv));
        // The header's first child reads the idle pull hint again, which shows the refresh has
        // ended.
        assertEquals("下拉刷新", ((TextView) pull.getChildAt(0)).getText().toString());
    }

    @Test
    public void otherNoticesShowPlainOnesAndOpenForwardedAttachments() throws Exception {
        browserInstalled();
        MessageListActivity list = bell(home("13800000001"));
        click(list.findViewById(R.id.other_notice_ll));
        OthersNoticeActivity others = next(list, OthersNoticeActivity.class);
        ListView rows = others.findViewById(R.id.notice_lv);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        View forwarded = rows.getAdapter().getView(0, null, rows);
        assertEquals("转发：春季促销活动细则", text(forwarded, R.id.title_tv));
        // A forwarded notice hides its link button but keeps its attachment list.
        assertEquals(View.GONE, forwarded.findViewById(R.id.scan_link_tv).getVisibility());
        clickItem(forwarded.findViewById(R.id.file_lv), 0);
        assertEquals(server.getBaseUrl() + "files/notice4.pdf", nextStarted(others).getDataString());
        View plain = rows.getAdapter().getView(1, null, rows);
        assertEquals("本周日凌晨零点至两点系统维护，期间暂停服务。", text(plain, R.id.content_tv));
    }

    @Test
    public void anOrderOrClubNoticeOpensItsTab() {
        MainActivity main = home("13800000001");
        MessageListActivity list = bell(main);
        click(list.findViewById(R.id.order_notice_ll));
        OrderNoticeActivity orders = next(list, OrderNoticeActivity.class);
        ListView rows = orders.findViewById(R.id.notice_lv);
        // The consultant has nine order notices. Tapping one finishes both the notice list and the
        // bell screen, then shows the order tab on the main screen.
        waitFor(() -> rows.getAdapter().getCount() == 9);
        assertEquals("订单DD0001：待交车红包", text(rows.getAdapter().getView(0, null, rows), R.id.title_tv));
        clickItem(rows, 0);
        assertTrue(orders.isFinishing() && list.isFinishing());
        assertEquals(View.VISIBLE, tab(main, OrderFragment.class));

        MessageListActivity again = bell(main);
        click(again.findViewById(R.id.club_notice_ll));
        ClubNoticeActivity clubs = next(again, ClubNoticeActivity.class);
        ListView clues = clubs.findViewById(R.id.notice_lv);
        // The club list holds four clue notices. Tapping one closes both screens and shows the
        // clue tab.
        waitFor(() -> clues.getAdapter().getCount() == 4);
        assertEquals("新线索", text(clues.getAdapter().getView(0, null, clues), R.id.title_tv));
        clickItem(clues, 0);
        assertTrue(clubs.isFinishing() && again.isFinishing());
        assertEquals(View.VISIBLE, tab(main, ClueFragment.class));
    }

    /**
     * Returns the view visibility of the first fragment of the given type, or -1 when there is
     * none. A missing tab then fails the VISIBLE comparison instead of throwing.
     */
    private static int tab(MainActivity main, Class<?> type) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().getVisibility();
        }
        return -1;
    }

    @Test
    public void anAttachmentNoAppCanOpenLeavesTheNoticesOpen() {
        GovNoticeActivity gov = official(home("13800000002"));
        ListView rows = gov.findViewById(R.id.gov_notice_lv);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // With activity checks on and no browser registered in this test, the attachment's VIEW
        // intent cannot resolve. The assertion then shows that nothing was started and the notices
        // stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        clickItem(rows.getAdapter().getView(0, null, rows).findViewById(R.id.file_lv), 0);
        assertNull(nextStarted(gov));
    }
}

/*
 * Drives the ranking screens against a stub server. Each test logs in and opens 我的榜单 from the
 * landing. It reads every card or ranking row back as one string, switches the period and scope
 * filters through their popups, and compares the strings again. The readers card, rows and me lay
 * the RecyclerView out first so its children exist. The assert helpers keep polling because
 * answers arrive asynchronously. MoreRankActivity keeps its filters in static fields, so they are
 * reset before each test. The share test checks that a share stored on the server shows on both
 * screens.
 */
package com.example.newenergy.home.marketingtool;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.home.marketingtool.activity.GreatVideoActivity;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.home.marketingtool.activity.MoreRankActivity;
import com.example.newenergy.home.marketingtool.activity.MyListActivity;
import com.example.newenergy.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ranking: 我的榜单 (my ranks per kind of content) and 排行榜 (everyone's shares and views, my position). */
public class RankingTest extends ServerTest {

    /**
     * Text colour that marks a top-three index in the full ranking; rows checks every row against
     * it.
     */
    private static final int ORANGE = 0xFFFF8D00;

    /** The 排行榜's filters are static; a finished screen resets them, as its onDestroy does. */
    @Before
    public void resetFilters() {
        // Without this reset, a filter chosen in one test would carry into the next, because
        // static fields outlive any activity.
        MoreRankActivity.type = 1;
        MoreRankActivity.deptType = 0;
    }

    /** ↑ ↓ = for the trend arrows, ★ for a shown top-three badge. */
    private static String sign(View root, int id) {
        ImageView v = root.findViewById(id);
        // The two badges only have a visibility to report, so a hidden badge adds an empty string
        // instead of a star.
        if (id == R.id.sh_iv || id == R.id.br_iv) return v.getVisibility() == View.VISIBLE ? "★" : "";
        // Which arrow is shown is read from the mipmap the drawable was created from; any other
        // resource gives "?", so an unexpected image makes the comparison fail.
        int res = shadowOf(v.getDrawable()).getCreatedFromResId();
        return res == R.mipmap.report_up ? "↑" : res == R.mipmap.report_down ? "↓" : res == R.mipmap.report_keep ? "=" : "?";
    }

    /** A card of 我的榜单 as the user reads it: title, shares (count, trend, rank), then views likewise. */
    private static String card(MyListActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // Children exist only after a layout pass, and getChildAt counts laid-out children, so a
        // position past the last card gives null; myList uses that null as its readiness signal.
        layOut(rv);
        View v = rv.getChildAt(position);
        // For example, card 1 builds "视频榜单" + " 分享" + "0" + "=" + "0" + " 排名" + "" + "" (badge
        // hidden), then the scan half in the same way.
        return v == null ? null : text(v, R.id.textView4) + " 分享" + text(v, R.id.textView9) + sign(v, R.id.imageView5)
                + text(v, R.id.textView8) + " 排名" + text(v, R.id.textView5) + sign(v, R.id.sh_iv) + " | " + text(v, R.id.textView11)
                + text(v, R.id.textView10) + sign(v, R.id.imageView7) + text(v, R.id.brown_tv) + " " + text(v, R.id.textView13)
                + text(v, R.id.textView12) + sign(v, R.id.br_iv);
    }

    private static void assertCard(MyListActivity list, int position, String expected) {
        try {
            // Polls until the card matches. If waitFor gives up with an AssertionError, the
            // assertEquals reads the card once more so the failure shows the expected and actual
            // strings.
            waitFor(() -> expected.equals(card(list, position)));
        } catch (AssertionError e) {
            assertEquals(expected, card(list, position));
        }
    }

    /** Opens a filter label's popup and picks a choice. */
    private static void choose(Activity screen, int label, int choice) {
        click(screen.findViewById(label));
        PopupWindow popup = popupWindow();
        assertTrue(popup.isShowing());
        // The dim background must be visible while the popup is open and GONE after a choice, so a
        // choice that leaves it showing fails here.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.background_rl).getVisibility());
        click(popup.getContentView().findViewById(choice));
        assertEquals(View.GONE, screen.findViewById(R.id.background_rl).getVisibility());
    }

    private MyListActivity myList(MarketingToolActivity landing) {
        click(landing.findViewById(R.id.mylist_tv));
        MyListActivity list = next(landing, MyListActivity.class);
        // Card 4 is the fifth card, so waiting for it means all five are laid out before a test
        // reads any of them.
        waitFor(() -> card(list, 4) != null);
        return list;
    }

    private static Fragment tab(MoreRankActivity more, int position) {
        // Reaches the tab's fragment through the adapter's getItem; the recreate test instead
        // looks the fragment up by the pager's tag.
        return ((FragmentPagerAdapter) ((ViewPager) more.findViewById(R.id.vp)).getAdapter()).getItem(position);
    }

    /** The ranking rows of a tab: "index name count". */
    private static List<String> rows(Fragment tab) {
        RecyclerView rv = tab.getView().findViewById(R.id.rv);
        layOut(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            out.add(text(v, R.id.BLTextView) + " " + text(v, R.id.user_tv) + " " + text(v, R.id.share_tv));
            // Parsing the index fails the test if a row's index is not a number.
            int index = Integer.parseInt(text(v, R.id.BLTextView));
            // The index must be orange exactly when it is 1 to 3; with rows "1 …" and "2 …" both
            // indices must be orange.
            assertEquals("medal for the top three", index <= 3, ((TextView) v.findViewById(R.id.BLTextView)).getCurrentTextColor() == ORANGE);
        }
        return out;
    }

    private static void assertRows(Fragment tab, String... expected) {
        try {
            waitFor(() -> Arrays.asList(expected).equals(rows(tab)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), rows(tab));
        }
    }

    /** My own position above the list: "index count", or null when hidden. */
    private static String me(Fragment tab) {
        View me = tab.getView().findViewById(R.id.me_rl);
        // Gives null when the own-position bar is hidden; the share test relies on that before the
        // user has shared.
        return me.getVisibility() == View.VISIBLE ? text(me, R.id.BLTextView) + " " + text(me, R.id.share_tv) : null;
    }

    @Test
    public void myRanksFollowThePeriodAndScopeChosen() {
        MyListActivity list = myList(login("13800000002", "123456"));
        // Kinds with no activity show zero counts, the keep arrow, no rank and no badge.
        assertEquals("视频榜单 分享0=0 排名 | 扫码次数0=0 扫码次数排名", card(list, 1));
        assertEquals("云店榜单 分享0=0 排名 | 浏览次数0=0 浏览排名", card(list, 4));
        // The message argument prints the whole card if only the suffix check fails.
        assertTrue(card(list, 0), card(list, 0).endsWith(" | 扫码次数1↑1 扫码次数排名2★"));

        choose(list, R.id.week_tv, R.id.last_week_tv);
        assertEquals("上周", text(list.getWindow().getDecorView(), R.id.week_tv));
        // Last week has no scans for this user, so the scan half falls back to zero, with no rank
        // and no badge.
        waitFor(() -> card(list, 0).endsWith(" | 扫码次数0=0 扫码次数排名"));

        choose(list, R.id.week_tv, R.id.one_month_tv);
        assertCard(list, 0, "热点海报榜单 分享1↑1 排名1★ | 扫码次数1↑1 扫码次数排名2★");

        // Moving the scope from nation to center changes the scan rank from 2 to 1 while the
        // counts stay the same.
        choose(list, R.id.whole_nation_tv, R.id.center_tv);
        assertEquals("中心", text(list.getWindow().getDecorView(), R.id.whole_nation_tv));
        assertCard(list, 0, "热点海报榜单 分享1↑1 排名1★ | 扫码次数1↑1 扫码次数排名1★");
    }

    @Test
    public void theFullRankingHasSharesAndViewsTabsWithMyPosition() {
        MyListActivity list = myList(login("13800000002", "123456"));
        click(list.findViewById(R.id.more_tv));
        MoreRankActivity more = next(list, MoreRankActivity.class);
        TabLayout tl = more.findViewById(R.id.tl);
        assertEquals(Arrays.asList("分享数", "浏览数"), Arrays.asList(tl.getTabAt(0).getText().toString(), tl.getTabAt(1).getText().toString()));

        choose(more, R.id.week_tv, R.id.one_month_tv);
        // Tab 0 ranks shares and tab 1 ranks views; this user is second in both, with one of each.
        assertRows(tab(more, 0), "1 刘洋 分享数5", "2 李娜 分享数1");
        assertRows(tab(more, 1), "1 刘洋 浏览数11", "2 李娜 浏览数1");
        assertEquals(Arrays.asList("2 分享数1", "2 浏览数1"), Arrays.asList(me(tab(more, 0)), me(tab(more, 1))));

        // Only one person is ranked under the center scope, so this user moves up to first.
        choose(more, R.id.whole_nation_tv, R.id.center_tv);
        assertRows(tab(more, 0), "1 李娜 分享数1");
        assertEquals("1 分享数1", me(tab(more, 0)));
    }

    @Test
    public void aShareMadeInTheAppMovesMeUp() {
        MarketingToolActivity landing = login("13800000001", "123456");
        MyListActivity list = myList(landing);
        click(list.findViewById(R.id.more_tv));
        MoreRankActivity more = next(list, MoreRankActivity.class);
        choose(more, R.id.week_tv, R.id.one_month_tv);
        // Waiting for both rows first makes the null below mean the bar is hidden, not that data
        // is still loading.
        waitFor(() -> rows(tab(more, 0)).size() == 2);
        assertNull("not ranked before sharing", me(tab(more, 0)));

        RecyclerView rv = landing.findViewById(R.id.rv);
        waitFor(() -> {
            layOut(rv);
            // Adapter position 2 of the landing list is the carousel row; its left tile opens a
            // video page.
            return rv.findViewHolderForAdapterPosition(2) != null;
        });
        click(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.left_iv));
        GreatVideoActivity video = next(landing, GreatVideoActivity.class);
        waitFor(() -> ((ImageView) video.findViewById(R.id.iv_video)).getDrawable() != null);
        int before = server.getStore().getShares().size();
        click(video.findViewById(R.id.share_tv));
        // Taps item 3 of the share dialog. Comparing with the count taken before the tap requires
        // exactly one new stored share.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        waitFor(() -> server.getStore().getShares().size() == before + 1);

        // A fresh 我的榜单 is opened so the cards are fetched again with the new share.
        list = myList(landing);
        assertCard(list, 1, "视频榜单 分享1↑1 排名1★ | 扫码次数0=0 扫码次数排名");
        click(list.findViewById(R.id.more_tv));
        MoreRankActivity again = next(list, MoreRankActivity.class);
        choose(again, R.id.week_tv, R.id.one_month_tv);
        // With one share, this user now ranks second on the shares tab.
        waitFor(() -> "2 分享数1".equals(me(tab(again, 0))));
    }

    @Test
    public void aLapsedLoginIsTold() {
        MarketingToolActivity landing = login("13800000001", "123456");
        // Once the token is cleared, the list's requests go out without a valid login, and the
        // screen must show the lapsed-login toast.
        SharedPreferencesUtils.getInstance().clearToken(landing);
        click(landing.findViewById(R.id.mylist_tv));
        next(landing, MyListActivity.class);
        waitForToast("登录已失效，请重新登录");
    }

    @Test
    public void theFullRankingStillFollowsItsFiltersOnceTheScreenIsRecreated() {
        MyListActivity list = myList(login("13800000002", "123456"));
        click(list.findViewById(R.id.more_tv));
        // The controller is built from the intent the list started, so the screen gets the same
        // extras it would get from a real launch.
        ActivityController<MoreRankActivity> screen = Robolectric.buildActivity(MoreRankActivity.class, nextStarted(list)).setup();
        screen.recreate();
        MoreRankActivity more = screen.get();
        choose(more, R.id.week_tv, R.id.one_month_tv);
        // After the recreate, the fragment is looked up by the FragmentPagerAdapter tag
        // "android:switcher:<pager id>:<position>", so the rows come from the fragment attached to
        // the new activity.
        Fragment shown = more.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":0");
        assertRows(shown, "1 刘洋 分享数5", "2 李娜 分享数1");
        // Takes the controller-built screen through the rest of its lifecycle, ending with
        // destroy.
        screen.pause().stop().destroy();
    }
}

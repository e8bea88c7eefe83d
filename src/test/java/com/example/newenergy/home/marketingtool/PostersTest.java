/*
 * Robolectric tests that log in against a stub server and walk through the marketing tool's
 * posters. Each test opens a poster list from the landing, waits for a tab's grid to load, then
 * checks what it shows, applies the filter popup, or opens a poster detail to check the user's
 * card, sharing, saving and dialling. Lists are read through each tab's CreativePosterFragment,
 * reached via the pager's adapter, and most checks poll with waitFor because loading is
 * asynchronous. The share test reads the stub server's Store to confirm what the app sent.
 */
package com.example.newenergy.home.marketingtool;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.home.marketingtool.activity.CreativePostersActivity;
import com.example.newenergy.home.marketingtool.activity.CreativePostersDetailActivity;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.home.marketingtool.fragment.CreativePosterFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The posters of the marketing tool: landing entries, the channel grids, the filter, the poster with the user's card. */
public class PostersTest extends ServerTest {

    /**
     * The Robolectric application, used for the clipboard, granted permissions and sent
     * broadcasts.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns null until the list's pager has an adapter, so callers can poll before loading
     * finishes; otherwise it casts what the adapter's getItem gives for that position.
     */
    private static CreativePosterFragment tab(CreativePostersActivity list, int tab) {
        ViewPager vp = list.findViewById(R.id.vp);
        return vp.getAdapter() == null ? null : (CreativePosterFragment) ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab);
    }

    /** What the tab's grid shows: the poster titles, then the load-more footer or the empty view. */
    private static List<String> shown(CreativePostersActivity list, int tab) {
        // Lays the grid out first so its child views reflect the adapter's current items.
        RecyclerView rv = tab(list, tab).getView().findViewById(R.id.rv);
        layOut(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Poster rows carry a tv title; footer and empty rows have none, so their first child,
            // or the row itself, is read and must be a TextView.
            View text = row.findViewById(R.id.tv) != null ? row.findViewById(R.id.tv)
                    : row instanceof ViewGroup ? ((ViewGroup) row).getChildAt(0) : row;
            out.add(((TextView) text).getText().toString());
        }
        return out;
    }

    private static void assertShown(CreativePostersActivity list, int tab, String... expected) {
        List<String> want = Arrays.asList(expected);
        // Polls until the tab exists, has its view and shows exactly the expected texts.
        try {
            waitFor(() -> tab(list, tab) != null && tab(list, tab).getView() != null && shown(list, tab).equals(want));
        } catch (AssertionError timedOut) {
            // When waitFor gives up with an AssertionError, the comparison is repeated with
            // assertEquals so the failure reports the expected and actual lists.
            assertEquals(want, shown(list, tab));
        }
    }

    private static CreativePostersActivity openList(MarketingToolActivity landing) {
        ViewPager pager = landing.findViewById(R.id.classify_viewpager);
        // The pager is laid out so its first page has children; that page's second child is the
        // entry that opens the poster list.
        layOut(pager);
        click(((ViewGroup) pager.getChildAt(0)).getChildAt(1));
        return next(landing, CreativePostersActivity.class);
    }

    private static RecyclerView landingRows(MarketingToolActivity landing) {
        RecyclerView rv = landing.findViewById(R.id.rv);
        // Keeps laying the landing's list out until both the hot-poster block and the poster icon
        // exist, meaning the landing's data has arrived.
        waitFor(() -> {
            layOut(rv);
            return landing.findViewById(R.id.hot_poster_rl) != null && landing.findViewById(R.id.iv_poster) != null;
        });
        return rv;
    }

    /** The filter popup, opened from the list's 筛选. */
    private static View openFilter(CreativePostersActivity list) {
        click(list.findViewById(R.id.ll_right));
        View pop = popup();
        // Laid out so the series grid has children for pickSeries to search.
        layOut(pop);
        return pop;
    }

    private static void pickSeries(View pop, String name) {
        GridView grid = pop.findViewById(R.id.gv_cx);
        // Only laid-out children are searched, so the series must be on screen; the item click
        // passes i as both position and id.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i), R.id.tv_clue_top).equals(name)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no series " + name);
    }

    /** Taps a date field, turns the picker (which opens on today) by whole years and confirms. */
    private static void pickDate(CreativePostersActivity list, View pop, int field, int years) {
        click(pop.findViewById(field));
        ViewGroup content = list.findViewById(android.R.id.content);
        // The date picker is read by position: the last child of the content view is its overlay,
        // whose first child is the panel; the panel's second child holds the year picker and the
        // third child of its first child is the confirm button.
        ViewGroup panel = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        NumberPicker year = (NumberPicker) ((ViewGroup) panel.getChildAt(1)).getChildAt(0);
        // Zero keeps today's year, 1 moves a year ahead and -1 a year back.
        year.setValue(year.getValue() + years);
        click(((ViewGroup) panel.getChildAt(0)).getChildAt(2));
    }

    private static CreativePostersDetailActivity openDetailFromGrid(CreativePostersActivity list, int tab, int row) {
        click(((RecyclerView) tab(list, tab).getView().findViewById(R.id.rv)).getChildAt(row));
        CreativePostersDetailActivity detail = next(list, CreativePostersDetailActivity.class);
        // A non-empty phone field marks the card as loaded.
        waitFor(() -> text(detail, R.id.phone_tv).length() > 0);
        return detail;
    }

    @Test
    public void theLandingsEntriesOpenThePosterLists() {
        MarketingToolActivity landing = login("13800000001", "123456");
        RecyclerView rows = landingRows(landing);

        CreativePostersActivity list = openList(landing);
        assertEquals("创意海报", text(list, R.id.tv_title));
        assertShown(list, 0, "新春购车送好礼", "元宵节快乐", "劳动节试驾有礼", "端午安康", "没有更多数据");

        layOut(rows);
        // The row at adapter position 3 opens a list; getIntExtra defaults to 0, so an absent
        // isnew extra passes as well.
        click(rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.great_video_rl));
        assertEquals(0, next(landing, CreativePostersActivity.class).getIntent().getIntExtra("isnew", 0));

        // The count 5 matches the newest list below: two posters in tab 0, two in tab 1 and one in
        // tab 2.
        assertEquals("海报(5)", text(landing, R.id.tv_poster));
        click(landing.findViewById(R.id.iv_poster));
        CreativePostersActivity newest = next(landing, CreativePostersActivity.class);
        assertEquals("最新海报", text(newest, R.id.tv_title));
        assertShown(newest, 0, "新春购车送好礼", "元宵节快乐", "没有更多数据");
        assertShown(newest, 1, "星耀S限时优惠", "置换补贴最高一万元", "没有更多数据");
        assertShown(newest, 2, "品牌焕新，启程未来", "没有更多数据");
    }

    @Test
    public void eachChannelTabShowsItsPostersUpToTheEnd() {
        CreativePostersActivity list = openList(login("13800000002", "123456"));
        assertShown(list, 1, "星耀S限时优惠", "置换补贴最高一万元", "零首付开回家", "充电桩免费安装", "没有更多数据");
        TabLayout tabs = list.findViewById(R.id.tl);
        // Three channel tabs, the second titled 促销海报.
        assertEquals(3, tabs.getTabCount());
        assertEquals("促销海报", tabs.getTabAt(1).getText().toString());
        assertShown(list, 2, "品牌焕新，启程未来", "星耀品牌日", "启程十周年", "星耀全系巡展", "没有更多数据");
    }

    @Test
    public void theFilterNarrowsEveryTabByDateAndSeries() {
        CreativePostersActivity list = openList(login("13800000001", "123456"));
        assertShown(list, 0, "新春购车送好礼", "元宵节快乐", "劳动节试驾有礼", "端午安康", "没有更多数据");

        View pop = openFilter(list);
        // Choosing series 星耀X leaves one poster in tab 0 and one in tab 1, and closing with ok
        // dismisses the popup.
        pickSeries(pop, "星耀X");
        click(pop.findViewById(R.id.ll_ok));
        assertFalse(popupWindow().isShowing());
        assertShown(list, 0, "元宵节快乐", "没有更多数据");
        assertShown(list, 1, "零首付开回家", "没有更多数据");

        pop = openFilter(list);
        pickSeries(pop, "全部");
        // Resetting the series to 全部 while setting the start date to today leaves one poster in
        // tab 0 and the empty view in tab 1.
        pickDate(list, pop, R.id.start_time, 0);
        click(pop.findViewById(R.id.ll_ok));
        assertShown(list, 0, "新春购车送好礼", "没有更多数据");
        assertShown(list, 1, "暂无数据");
    }

    @Test
    public void theFilterRefusesAStartAfterTodayAndAnEndBeforeTheStart() {
        CreativePostersActivity list = openList(login("13800000001", "123456"));
        assertShown(list, 0, "新春购车送好礼", "元宵节快乐", "劳动节试驾有礼", "端午安康", "没有更多数据");
        View pop = openFilter(list);
        PopupWindow window = popupWindow();

        // A start a year after today is refused with a toast and the popup stays open.
        pickDate(list, pop, R.id.start_time, 1);
        click(pop.findViewById(R.id.ll_ok));
        assertEquals("开始时间不能大于今日时间", ShadowToast.getTextOfLatestToast());
        assertTrue(window.isShowing());

        pickDate(list, pop, R.id.start_time, 0);
        // With the start back at today, an end a year earlier is refused the same way.
        pickDate(list, pop, R.id.tv_end_time, -1);
        click(pop.findViewById(R.id.ll_ok));
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(window.isShowing());
        // Neither refusal applied a filter, so the grid is unchanged.
        assertShown(list, 0, "新春购车送好礼", "元宵节快乐", "劳动节试驾有礼", "端午安康", "没有更多数据");
    }

    @Test
    public void aHotPosterShowsTheUsersCard() {
        MarketingToolActivity landing = login("13800000001", "123456");
        landingRows(landing);
        // The second child of root_ll is the hot poster; its card shows user 1's name, company,
        // experience, slogan and phone, and the mini-program image must load.
        click(((ViewGroup) landing.findViewById(R.id.root_ll)).getChildAt(1));
        CreativePostersDetailActivity detail = next(landing, CreativePostersDetailActivity.class);
        waitFor(() -> text(detail, R.id.phone_tv).length() > 0);

        assertEquals("星耀S限时优惠", text(detail, R.id.title_tv));
        assertEquals("销售顾问 张伟", text(detail, R.id.name_tv));
        assertEquals("南京启程新能源汽车销售服务有限公司", text(detail, R.id.company_tv));
        assertEquals("3年销售经验", text(detail, R.id.work_year_tv));
        assertEquals("用心服务每一位客户，期待为您效劳！", text(detail, R.id.bt_tv));
        assertEquals("13800000001", text(detail, R.id.phone_tv));
        waitFor(() -> ((ImageView) detail.findViewById(R.id.small_program_iv)).getDrawable() != null);
    }

    @Test
    public void theCardFallsBackToItsDefaultsAndSpeaksOfServiceForServiceStaff() {
        CreativePostersActivity list = openList(login("13800000004", "123456"));
        assertShown(list, 2, "品牌焕新，启程未来", "星耀品牌日", "启程十周年", "星耀全系巡展", "没有更多数据");
        CreativePostersDetailActivity detail = openDetailFromGrid(list, 2, 0);
        // User 4's card shows the default experience and slogan.
        assertEquals("5年销售经验", text(detail, R.id.work_year_tv));
        assertEquals("为您提供细致周到的服务是我一直以来的工作态度，期待与您建立联系!", text(detail, R.id.bt_tv));
        waitFor(() -> ((ImageView) detail.findViewById(R.id.small_program_iv)).getDrawable() != null);

        list = openList(login("13800000005", "123456"));
        assertShown(list, 0, "新春购车送好礼", "元宵节快乐", "劳动节试驾有礼", "端午安康", "没有更多数据");
        // User 5's card speaks of service experience instead of sales.
        assertEquals("4年服务经验", text(openDetailFromGrid(list, 0, 0), R.id.work_year_tv));
    }

    @Test
    public void sharingCopiesTheEditedTextAndTheServerRecordsTheShare() {
        CreativePostersActivity list = openList(login("13800000001", "123456"));
        assertShown(list, 0, "新春购车送好礼", "元宵节快乐", "劳动节试驾有礼", "端午安康", "没有更多数据");
        click(((RecyclerView) tab(list, 0).getView().findViewById(R.id.rv)).getChildAt(1));
        CreativePostersDetailActivity detail = next(list, CreativePostersDetailActivity.class);
        waitFor(() -> ((ImageView) detail.findViewById(R.id.poster_iv)).getDrawable() != null);
        // Counts taken before sharing, so only the two new records are checked.
        int shares = server.getStore().getShares().size();
        int points = server.getStore().getBuryingPoints().size();

        click(detail.findViewById(R.id.wx_ll));
        PopupWindow window = popupWindow();
        TextView word = window.getContentView().findViewById(R.id.et_word);
        // The share popup opens with the poster's text; the edited text is what ok puts on the
        // clipboard.
        assertEquals("团团圆圆，星耀X伴您回家。", word.getText().toString());
        word.setText("元宵到店有礼");
        click(window.getContentView().findViewById(R.id.ll_ok));
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("元宵到店有礼", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(window.isShowing());

        click(detail.findViewById(R.id.qq_ll));
        // The same PopupWindow is expected to reappear for the second share; declining it leaves
        // the clipboard as before, yet a share is still recorded.
        click(window.getContentView().findViewById(R.id.ll_no));
        assertEquals("元宵到店有礼", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Both shares and both burying points reach the server asynchronously, hence the wait for
        // two more of each.
        waitFor(() -> server.getStore().getShares().size() == shares + 2 && server.getStore().getBuryingPoints().size() == points + 2);
        List<String> stored = new ArrayList<>();
        for (Store.Share s : server.getStore().getShares().subList(shares, shares + 2)) {
            stored.add(s.mobile + " type " + s.shareType + " poster " + s.clId + " via " + s.shareSource);
        }
        for (Store.BuryingPoint b : server.getStore().getBuryingPoints().subList(points, points + 2)) {
            stored.add(b.shareUser + " point " + b.type + "/" + b.aboutType + " poster " + b.aboutId);
        }
        // The wx share is stored first with source 4, then the qq share with source 1, both for
        // poster 4, the grid's second row.
        assertEquals(Arrays.asList("13800000001 type 1 poster 4 via 4", "13800000001 type 1 poster 4 via 1",
                "13800000001 point 100/1 poster 4", "13800000001 point 100/1 poster 4"), stored);

        click(detail.findViewById(R.id.back_iv));
        // A refresh after returning from the detail reloads the grid, so the shared marker shows
        // on row 1 only.
        tab(list, 0).onRefresh();
        waitFor(() -> !((SwipeRefreshLayout) tab(list, 0).getView().findViewById(R.id.srl)).isRefreshing());
        RecyclerView grid = tab(list, 0).getView().findViewById(R.id.rv);
        layOut(grid);
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.iv_yifx).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.iv_yifx).getVisibility());
    }

    @Test
    public void savingTheCardAsksForStorageThenPutsTheImageInTheGallery() {
        CreativePostersActivity list = openList(login("13800000001", "123456"));
        assertShown(list, 0, "新春购车送好礼", "元宵节快乐", "劳动节试驾有礼", "端午安康", "没有更多数据");
        CreativePostersDetailActivity detail = openDetailFromGrid(list, 0, 0);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        click(detail.findViewById(R.id.save_photo_tv));
        // Without the permission the first tap only asks for write access to storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // Nothing may be in the pictures folder before the permission is granted.
        assertFalse(pictures.exists() && pictures.list().length > 0);

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail.findViewById(R.id.save_photo_tv));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        File[] saved = pictures.listFiles();
        // After the grant one non-empty image is written and a toast confirms it.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        List<Intent> broadcasts = shadowOf(app()).getBroadcastIntents();
        // The newest broadcast must ask the media scanner to index that exact file.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved[0].getAbsolutePath(), scan.getData().getPath());
    }

    @Test
    public void thePhoneShownIsDialled() {
        CreativePostersActivity list = openList(login("13800000002", "123456"));
        assertShown(list, 1, "星耀S限时优惠", "置换补贴最高一万元", "零首付开回家", "充电桩免费安装", "没有更多数据");
        // Row 2 of tab 1 is 零首付开回家; tapping the phone must start a dial intent for the logged-in
        // user's number.
        CreativePostersDetailActivity detail = openDetailFromGrid(list, 1, 2);
        assertEquals("零首付开回家", text(detail, R.id.title_tv));
        click(detail.findViewById(R.id.phone_ll));
        Intent dial = nextStarted(detail);
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }
}

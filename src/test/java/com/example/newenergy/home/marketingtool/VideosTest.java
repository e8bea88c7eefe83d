/*
 * Tests the video features: the landing's entries into the channel lists, paging and refresh, the
 * series and date filter, title search, and one video's page with play, share, copy link and save.
 * Helpers walk the view tree to find views by their text. They read each channel fragment's grid
 * as a list of titles, or as the empty view's text, and poll until every compared channel matches
 * at once. video() chains login, the 精彩视频 entry and a tap in the first channel's grid to reach a
 * video page. Data comes from the stub Store's Seed; one test adds videos before logging in and
 * another removes one after the list has loaded.
 */
package com.example.newenergy.home.marketingtool;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.home.marketingtool.activity.GreatVideoActivity;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.home.marketingtool.activity.MarketingToolMoreVideoActivity;
import com.example.newenergy.home.marketingtool.fragment.MarketingToolMoreVideoFragment;
import com.example.newenergy.service.DownLoadService;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import stubserver.Seed;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Videos of the marketing tool: the landing's entries, the channel lists, the filter and search, one video's page. */
public class VideosTest extends ServerTest {

    /**
     * Titles of the first channel, in the order its grid shows them.
     */
    private static final List<String> NEW_CARS = Arrays.asList("启程EV新车发布会精彩回顾", "星耀S静态展示", "星耀X智能座舱体验", "启程EV安全碰撞测试");
    private static final List<String> CAR_LESSONS = Arrays.asList("冬季用车：电池保养小技巧", "启程PHEV油电切换演示", "充电桩使用全攻略", "星耀S高速续航实测");
    /**
     * Text of a grid's empty view; shown reports it as a single entry.
     */
    private static final List<String> EMPTY = Arrays.asList("暂无数据");

    // ---- helpers: the views a user sees

    private static List<View> all(View v) {
        // Visits each view before its children, so withText returns the first match in that
        // pre-order walk.
        List<View> out = new ArrayList<>(Arrays.asList(v));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static View withText(View root, String text) {
        // contentEquals compares against any CharSequence, including styled text; the method
        // returns null when no TextView has exactly this text.
        for (View v : all(root)) if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        return null;
    }

    private static MarketingToolMoreVideoFragment channel(MarketingToolMoreVideoActivity list, int tab) {
        return (MarketingToolMoreVideoFragment) ((FragmentPagerAdapter) ((ViewPager) list.findViewById(R.id.vp)).getAdapter()).getItem(tab);
    }

    private static RecyclerView grid(MarketingToolMoreVideoActivity list, int tab) {
        RecyclerView rv = channel(list, tab).getView().findViewById(R.id.rv);
        layOut(rv);
        return rv;
    }

    /** The titles a channel's grid shows, or its empty view's text. */
    private static List<String> shown(MarketingToolMoreVideoActivity list, int tab) {
        RecyclerView rv = grid(list, tab);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.title_tv);
            // Video cards have a title_tv. A child without one is counted only when it shows the
            // empty text, so a footer such as 没有更多数据 is left out.
            if (title != null) out.add(title.getText().toString());
            else if (withText(rv.getChildAt(i), EMPTY.get(0)) != null) out.add(EMPTY.get(0));
        }
        return out;
    }

    /** Waits until the first channels show these titles (the last answer to come in decides). */
    @SafeVarargs
    private static void waitForLists(MarketingToolMoreVideoActivity list, List<String>... tabs) {
        List<List<String>> want = Arrays.asList(tabs);
        List<List<String>> seen = new ArrayList<>();
        try {
            waitFor(() -> {
                seen.clear();
                // Only as many channels as were passed are compared, so waitForLists(list,
                // NEW_CARS) checks channel 0 alone. Until the pager has an adapter, seen stays
                // empty and the wait goes on.
                for (int i = 0; ((ViewPager) list.findViewById(R.id.vp)).getAdapter() != null && i < tabs.length; i++) seen.add(shown(list, i));
                return want.equals(seen);
            });
        } catch (AssertionError e) {
            // If the wait times out, this shows the last lists that were seen next to the wanted
            // ones.
            assertEquals(want, seen);
        }
    }

    private MarketingToolMoreVideoActivity videoList(MarketingToolActivity landing) {
        ViewPager pager = landing.findViewById(R.id.classify_viewpager);
        layOut(pager);
        View entry = withText(pager, "精彩视频");
        while (!entry.hasOnClickListeners()) entry = (View) entry.getParent();
        click(entry);
        return next(landing, MarketingToolMoreVideoActivity.class);
    }

    private static View row(MarketingToolActivity landing, int position) {
        RecyclerView rv = landing.findViewById(R.id.rv);
        layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Login, the landing's 精彩视频, then the video at this place of the first channel. */
    private GreatVideoActivity video(int index, String title) {
        MarketingToolMoreVideoActivity list = videoList(login("13800000001", "123456"));
        waitForLists(list, NEW_CARS);
        View card = grid(list, 0).getChildAt(index);
        click(card.findViewById(index == 0 ? R.id.title_tv : R.id.cv));
        GreatVideoActivity video = next(list, GreatVideoActivity.class);
        // The title fills in only after the page has loaded this video's details.
        waitFor(() -> title.equals(text(video, R.id.tv_video_title)));
        return video;
    }

    private static PopupWindow filter(MarketingToolMoreVideoActivity list) {
        click(list.findViewById(R.id.ll_right));
        PopupWindow popup = popupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void pickSeries(PopupWindow popup, String name) {
        GridView series = popup.getContentView().findViewById(R.id.gv_cx);
        View item = withText(series, name);
        while (item.getParent() != series) item = (View) item.getParent();
        int position = series.indexOfChild(item);
        series.performItemClick(item, position, position);
        idle();
    }

    /** Taps a date field of the filter, moves the picker's year wheel by that many years and confirms. */
    private static void pickDate(Activity list, View field, int years) {
        click(field);
        ViewGroup content = list.findViewById(android.R.id.content);
        // The date picker is the last child added to the content frame, so it is found there
        // rather than inside the popup.
        View picker = content.getChildAt(content.getChildCount() - 1);
        for (View v : all(picker)) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(((NumberPicker) v).getValue() + years);
                break;
            }
        }
        click(withText(picker, "确定"));
    }

    private static void search(MarketingToolMoreVideoActivity list, String text) {
        EditText box = list.findViewById(R.id.et_input);
        box.setText(text);
        // Fires the keyboard's search action on the box, as though the user pressed search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    // ---- the landing's entries

    @Test
    public void theLandingsEntriesOpenTheVideoListsByChannel() {
        MarketingToolActivity landing = login("13800000001", "123456");
        MarketingToolMoreVideoActivity list = videoList(landing);
        waitForLists(list, NEW_CARS, CAR_LESSONS);
        TabLayout tabs = list.findViewById(R.id.tl);
        // The pager has three channel tabs; the list check above compares only the first two.
        assertEquals(3, tabs.getTabCount());
        assertEquals("用车课堂", tabs.getTabAt(1).getText());
        assertNotNull(grid(list, 0).getChildAt(0).findViewById(R.id.video_view));

        // The landing's first row shows a video count of 5.
        waitFor(() -> "视频(5)".equals(text(row(landing, 0), R.id.tv_video)));
        click(row(landing, 1).findViewById(R.id.great_video_rl));
        Intent all = nextStarted(landing);
        assertEquals(MarketingToolMoreVideoActivity.class.getName(), all.getComponent().getClassName());
        // isnew reads 0 here; an absent extra would also read 0, because 0 is the default passed.
        assertEquals(0, all.getIntExtra("isnew", 0));
        click(row(landing, 0).findViewById(R.id.iv_video));
        MarketingToolMoreVideoActivity recent = next(landing, MarketingToolMoreVideoActivity.class);
        // The recent list keeps only the newer videos: two, two and one across the three channels.
        waitForLists(recent, Arrays.asList("启程EV新车发布会精彩回顾", "星耀S静态展示"),
                Arrays.asList("冬季用车：电池保养小技巧", "启程PHEV油电切换演示"), Arrays.asList("车主张先生的千里自驾"));
    }

    @Test
    public void theCarouselTilesOpenTheTwoNewestOfficialVideos() {
        MarketingToolActivity landing = login("13800000001", "123456");
        waitFor(() -> "星耀S静态展示".equals(text(row(landing, 2), R.id.right_tv)));
        click(row(landing, 2).findViewById(R.id.left_iv));
        // The left tile opens id 1, the first channel's first video; the right tile opens the
        // second one.
        assertEquals("1", nextStarted(landing).getStringExtra("id"));
        click(row(landing, 2).findViewById(R.id.right_iv));
        GreatVideoActivity video = next(landing, GreatVideoActivity.class);
        waitFor(() -> "星耀S静态展示".equals(text(video, R.id.tv_video_title)));
    }

    // ---- the list: channels, paging, refresh, filter, search

    @Test
    public void aChannelLoadsMorePagesAndARefreshStartsAgainFromTheNewest() {
        List<Seed.Video> videos = server.getStore().getSeed().videos;
        // Adds 21 channel-2 videos, 11 to 31 days old. Together with the 4 already there that
        // makes 25, and 课堂20, the oldest, comes last.
        for (int i = 0; i < 21; i++) videos.add(seedVideo("课堂" + i, "2", 11 + i));
        MarketingToolMoreVideoActivity list = videoList(login("13800000001", "123456"));
        waitForLists(list, NEW_CARS);
        ((TabLayout) list.findViewById(R.id.tl)).getTabAt(1).select();
        idle();
        // A page holds 20 videos, so seeing 25 means a second page was fetched.
        waitFor(() -> shown(list, 1).size() == 25);
        assertEquals("课堂20", shown(list, 1).get(24));
        waitFor(() -> withText(grid(list, 1), "没有更多数据") != null);

        // Age 0 makes this the newest video of the channel.
        videos.add(seedVideo("今日课堂", "2", 0));
        channel(list, 1).onRefresh(); // what the SwipeRefreshLayout calls on a pull
        waitFor(() -> "今日课堂".equals(shown(list, 1).get(0)));
        // The refresh reloads only the first page: 20 items with the newest first, before a
        // further page brings the total to 26.
        assertEquals(20, shown(list, 1).size());
        waitFor(() -> shown(list, 1).size() == 26);
    }

    private static Seed.Video seedVideo(String title, String channel, int daysAgo) {
        Seed.Video v = new Seed.Video();
        // Id, cover path and file path are all derived from daysAgo.
        v.id = String.valueOf(100 + daysAgo);
        v.title = title;
        v.channel = channel;
        v.seriesCode = "QC01";
        v.daysAgo = daysAgo;
        v.cover = "/files/" + v.id + ".png";
        v.url = "/files/" + v.id + ".mp4";
        return v;
    }

    @Test
    public void theFilterNarrowsEveryChannelToACarSeriesAndADateRange() {
        MarketingToolMoreVideoActivity list = videoList(login("13800000001", "123456"));
        waitForLists(list, NEW_CARS);
        PopupWindow popup = filter(list);
        pickSeries(popup, "星耀S");
        click(popup.getContentView().findViewById(R.id.ll_ok));
        assertFalse(popup.isShowing());
        // Series 星耀S leaves one video in each of the first two channels and none in the third.
        waitForLists(list, Arrays.asList("星耀S静态展示"), Arrays.asList("星耀S高速续航实测"), EMPTY);

        popup = filter(list);
        pickSeries(popup, "全部");
        // Both fields are confirmed unchanged; the end field then shows today's date.
        pickDate(list, popup.getContentView().findViewById(R.id.start_time), 0);
        pickDate(list, popup.getContentView().findViewById(R.id.tv_end_time), 0);
        assertEquals(LocalDate.now().toString(), ((TextView) popup.getContentView().findViewById(R.id.tv_end_time)).getText());
        click(popup.getContentView().findViewById(R.id.ll_ok));
        // Within the confirmed range only the first channel's newest video remains.
        waitForLists(list, Arrays.asList("启程EV新车发布会精彩回顾"), EMPTY, EMPTY);
    }

    @Test
    public void theFilterRefusesAStartAfterTodayAndAnEndBeforeTheStart() {
        MarketingToolMoreVideoActivity list = videoList(login("13800000001", "123456"));
        waitForLists(list, NEW_CARS);
        PopupWindow popup = filter(list);
        View start = popup.getContentView().findViewById(R.id.start_time);
        // A start date one year in the future is refused, and the popup stays open.
        pickDate(list, start, 1);
        click(popup.getContentView().findViewById(R.id.ll_ok));
        assertEquals("开始时间不能大于今日时间", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        pickDate(list, start, 0);
        // With the start back at its preset, an end date a year earlier is refused.
        pickDate(list, popup.getContentView().findViewById(R.id.tv_end_time), -1);
        click(popup.getContentView().findViewById(R.id.ll_ok));
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
    }

    @Test
    public void searchingByTitleFiltersEveryChannelAndAnEmptyBoxBringsAllBack() {
        MarketingToolMoreVideoActivity list = videoList(login("13800000001", "123456"));
        // every channel's first list has landed, so none of them can come in after the search's
        waitForLists(list, NEW_CARS, CAR_LESSONS, Arrays.asList("车主张先生的千里自驾", "一家三口的周末露营", "老车主的第二辆启程", "星耀X城市夜景试驾"));
        // The search keeps the titles containing 启程, in each channel.
        search(list, "启程");
        waitForLists(list, Arrays.asList("启程EV新车发布会精彩回顾", "启程EV安全碰撞测试"),
                Arrays.asList("启程PHEV油电切换演示"), Arrays.asList("老车主的第二辆启程"));

        search(list, "敞篷跑车");
        waitForLists(list, EMPTY, EMPTY, EMPTY);

        ((EditText) list.findViewById(R.id.et_input)).setText("");
        waitForLists(list, NEW_CARS);
    }

    // ---- one video

    @Test
    public void aVideoPlaysFromItsPage() {
        GreatVideoActivity video = video(1, "星耀S静态展示");
        JzvdStd player = video.findViewById(R.id.jzvd);
        click(player.startButton);
        // Tapping start puts the player into preparing, with the second video's file as its URL.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        assertEquals(server.getBaseUrl() + "files/video2.mp4", player.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void aVideoTakenDownSinceTheListLoadedShowsTheServersMessage() {
        MarketingToolMoreVideoActivity list = videoList(login("13800000001", "123456"));
        waitForLists(list, NEW_CARS);
        // The video is removed after the list loaded, so the page's request for its details fails
        // with the server's message.
        server.getStore().getSeed().videos.remove(1);
        click(grid(list, 0).getChildAt(1).findViewById(R.id.cv));
        GreatVideoActivity video = next(list, GreatVideoActivity.class);
        waitForToast("该视频不存在或已下架");
        assertEquals("", text(video, R.id.tv_video_title));
    }

    @Test
    public void sharingThePosterStoresTheShareAndItsQrCodeCarriesTheSharesUuid() throws Exception {
        GreatVideoActivity video = video(0, "启程EV新车发布会精彩回顾");
        // Sharing starts only after the cover image has loaded.
        waitFor(() -> ((ImageView) video.findViewById(R.id.iv_video)).getDrawable() != null);
        int shares = server.getStore().getShares().size();
        int points = server.getStore().getBuryingPoints().size();
        click(video.findViewById(R.id.share_tv));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3); // QQ, QQ空间, 新浪微博, 微信, 朋友圈
        waitFor(() -> server.getStore().getShares().size() == shares + 1 && server.getStore().getBuryingPoints().size() == points + 1);
        Store.Share share = server.getStore().getShares().get(shares);
        // Type 2 is the video kind; the stored share records the source 4 and the video id 1.
        assertEquals(Arrays.asList("13800000001", "2", "4", "1"), Arrays.asList(share.mobile, share.shareType, share.shareSource, share.clId));
        Store.BuryingPoint point = server.getStore().getBuryingPoints().get(points);
        assertEquals(Arrays.asList("100", "2", "1", "13800000001"), Arrays.asList(point.type, point.aboutType, point.aboutId, point.shareUser));

        // Copies the QR bitmap's pixels into an array that ZXing reads as a luminance source.
        Bitmap qr = ((BitmapDrawable) ((ImageView) video.findViewById(R.id.iv_eq)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded link must carry the stored share's uuid, tying the poster to that share.
        assertTrue(link, link.contains("videoId=1&usermobile=13800000001&uuid=" + share.uuid + "&dealerId=1001"));
    }

    @Test
    public void theLinkIsCopiedOnceItHasBeenMade() {
        GreatVideoActivity video = video(1, "星耀S静态展示");
        ClipboardManager clipboard = (ClipboardManager) video.getSystemService(Context.CLIPBOARD_SERVICE);
        click(video.findViewById(R.id.copy_url_tv));
        // Before the link exists, copying does nothing: no toast and no clip.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(clipboard.hasPrimaryClip());

        TextView link = video.findViewById(R.id.video_tv);
        // Tapping the link text is what generates the link.
        click(link);
        assertTrue(link.getText().toString().contains("videoId=2&usermobile=13800000001&uuid="));
        click(video.findViewById(R.id.copy_url_tv));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(link.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void savingAVideoAsksForStorageThenPutsItWhereTheGallerySeesIt() {
        GreatVideoActivity video = video(1, "星耀S静态展示");
        click(video.findViewById(R.id.save_video_ll));
        // Without storage permission, the first tap only requests it and starts no service.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(video).getNextStartedActivity().getAction());
        assertNull(shadowOf(video).getNextStartedService());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(video.findViewById(R.id.save_video_ll));
        Intent service = shadowOf(video).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), service.getComponent().getClassName());
        // Builds the download service from the captured intent and runs one start command on it.
        Robolectric.buildService(DownLoadService.class, service).create().startCommand(0, 1);
        waitForToast("视频已保存到相册");
        // The saved file lands in DCIM/Camera, which is checked to hold exactly one file.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("_video2.mp4"));
        assertEquals(4096, saved[0].length());
        // Exactly this file's path was handed to the media scanner so the gallery lists it.
        assertEquals(Collections.singleton(saved[0].getPath()), ShadowMediaScannerConnection.getSavedPaths());
    }
}

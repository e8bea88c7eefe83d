/*
 * Tests the article part of the marketing landing. It covers reaching the article list from the
 * landing's pager, header and count row. It also covers the three tabbed lists with paging,
 * pull-to-refresh, keyword search, and series and date filters. Finally it covers the series
 * picker and the web page that opens, shares an article and answers location prompts.
 * HeadlineArticlesActivity keeps the search word and series code in static fields, so they are
 * reset before each test. Helpers find views by walking the tree or by the pager's page tag, lay
 * lists out by hand so rows exist, and poll with waitFor until server replies show.
 */
package com.example.newenergy.home.marketingtool;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.home.marketingtool.activity.HeadlineArticlesActivity;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.home.marketingtool.activity.SelectModelsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The landing's way to the articles, their list (tabs, paging, search, filters) and sharing one. */
public class ArticlesTest extends ServerTest {

    /**
     * Title of the newest seeded article, expected first wherever a list runs newest first.
     */
    private static final String NEWEST = "新能源汽车下乡活动全面启动";

    /**
     * Both fields are static and would otherwise carry from one test into the next, filtering the
     * first tab's load.
     */
    @Before
    public void forgetTheLastSearch() {
        HeadlineArticlesActivity.sSearchWord = "";
        HeadlineArticlesActivity.sSeriesCode = "";
    }

    @Test
    public void theLandingOpensTheArticlesFromItsEntryItsHeaderAndItsNewCount() {
        MarketingToolActivity landing = login("13800000001", "123456");
        HeadlineArticlesActivity articles = openArticles(landing);
        TabLayout tabs = articles.findViewById(R.id.tl);
        assertEquals("行业资讯", tabs.getTabAt(0).getText());
        assertEquals("活动报道", tabs.getTabAt(2).getText());
        // The first tab's first page holds 20 articles.
        assertEquals(20, titles(articles, 0).size());

        // Landing row 5's entry opens the full list without the isnew extra.
        click(landingRow(landing, 5).findViewById(R.id.great_video_rl));
        Intent all = nextStarted(landing);
        assertEquals(HeadlineArticlesActivity.class.getName(), all.getComponent().getClassName());
        assertFalse(all.hasExtra("isnew"));

        // Row 0 shows a count of new articles, and tapping its icon opens a list of just those,
        // newest first.
        assertEquals("文章(4)", text(landingRow(landing, 0), R.id.tv_article));
        click(landingRow(landing, 0).findViewById(R.id.iv_article));
        HeadlineArticlesActivity newOnes = next(landing, HeadlineArticlesActivity.class);
        assertTitles(newOnes, 0, NEWEST, "充电基础设施建设再提速");
    }

    @Test
    public void aTopicArticleOnTheLandingOpensWithItsShareText() {
        MarketingToolActivity landing = login("13800000001", "123456");
        // Row 6 is a topic article. The page receives its url carrying the article id and the
        // user's mobile, plus the share text and the id.
        click(landingRow(landing, 6));
        WebViewActivity page = next(landing, WebViewActivity.class);
        Intent intent = page.getIntent();
        assertEquals(NEWEST, text(page, R.id.tv_title));
        assertTrue(intent.getStringExtra(WebViewActivity.URL).endsWith("articleId=1&tel=13800000001"));
        assertEquals("多款车型参与下乡，购车可享补贴。", intent.getStringExtra(WebViewActivity.SHARE_DESCRIPTION));
        assertEquals("1", intent.getStringExtra(WebViewActivity.ID));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_share).getVisibility());
    }

    @Test
    public void aPageAskingForTheLocationGetsItOnlyWhenTheUserAllows() {
        MarketingToolActivity landing = login("13800000001", "123456");
        click(landingRow(landing, 6));
        WebViewActivity page = next(landing, WebViewActivity.class);
        WebChromeClient chrome = shadowOf((WebView) page.findViewById(R.id.webview)).getWebChromeClient();
        List<Boolean> answers = new ArrayList<>();
        GeolocationPermissions.Callback answer = (origin, allow, retain) -> answers.add(allow);
        // The prompt does not answer at once but shows a dialog. The negative button calls back
        // with allow false and the positive one with true, and each answer is recorded in order.
        chrome.onGeolocationPermissionsShowPrompt("https://portal.example", answer);
        assertTrue(answers.isEmpty());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        chrome.onGeolocationPermissionsShowPrompt("https://portal.example", answer);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Arrays.asList(false, true), answers);
    }

    @Test
    public void anArticleOfTheListOpensAndItsShareIsStored() {
        HeadlineArticlesActivity articles = openArticles(login("13800000001", "123456"));
        selectTab(articles, 1);
        assertTitles(articles, 1, "启程EV续航为何更扎实", "星耀X七座空间详解", "插混车型怎么开最省油", "星耀S智能驾驶辅助上手指南");
        click(list(articles, 1).getChildAt(0));
        WebViewActivity page = next(articles, WebViewActivity.class);
        assertEquals("启程EV续航为何更扎实", text(page, R.id.tv_title));

        // Records the sizes before sharing, so the new entries can be read at those indexes.
        int shares = server.getStore().getShares().size();
        int points = server.getStore().getBuryingPoints().size();
        click(page.findViewById(R.id.tv_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("启程EV续航为何更扎实", ((EditText) dialog.findViewById(R.id.title_et)).getText().toString());
        // Choosing the circle share entry closes the dialog and makes the app store a share and a
        // tracking point on the server.
        click(dialog.findViewById(R.id.wechat_circle_ll));
        assertFalse(dialog.isShowing());
        waitFor(() -> server.getStore().getShares().size() == shares + 1 && server.getStore().getBuryingPoints().size() == points + 1);
        Store.Share share = server.getStore().getShares().get(shares);
        // The share row holds the mobile and the type, source and article id values the app sends,
        // along with a non-empty uuid.
        assertEquals(Arrays.asList("13800000001", "4", "5", "2"), Arrays.asList(share.mobile, share.shareType, share.shareSource, share.clId));
        assertFalse(share.uuid.isEmpty());
        Store.BuryingPoint point = server.getStore().getBuryingPoints().get(points);
        assertEquals(Arrays.asList("100", "4", "2", "13800000001"), Arrays.asList(point.type, point.aboutType, point.aboutId, point.shareUser));

        // The shared mark stays hidden until the list reloads. A pull-down refresh brings the mark
        // back from the server.
        View shared = list(articles, 1).getChildAt(0).findViewById(R.id.iv_yifx);
        assertEquals(View.GONE, shared.getVisibility());
        pullDown(page(articles, 1).findViewById(R.id.SmartRefreshLayout));
        waitFor(() -> !titles(articles, 1).isEmpty()
                && list(articles, 1).getChildAt(0).findViewById(R.id.iv_yifx).getVisibility() == View.VISIBLE);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndPullingDownStartsAgain() {
        HeadlineArticlesActivity articles = openArticles(login("13800000001", "123456"));
        assertEquals(20, titles(articles, 0).size());
        RecyclerView rv = list(articles, 0);
        scrollToEnd(rv);
        // The count is one more than the first page, so the second page held a single article.
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
        assertEquals("新能源行业周报（第17期）", titles(articles, 0).get(20));
        scrollToEnd(rv);
        TextView footer = page(articles, 0).findViewById(R.id.classicsfooter);
        // A third load finds nothing more. The footer says so and the count stays at 21.
        waitFor(() -> "没有更多数据了".contentEquals(footer.getText()));
        assertEquals(21, rv.getAdapter().getItemCount());

        // Scrolls back to the top so the refresh header can be pulled. The refresh returns to page
        // one with 20 rows, and paging starts over.
        rv.scrollBy(0, -(1 << 20));
        pullDown(page(articles, 0).findViewById(R.id.SmartRefreshLayout));
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        scrollToEnd(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
    }

    @Test
    public void aSearchFiltersTheShownTabThenTheOthersAndAnEmptyResultShowsNoData() {
        HeadlineArticlesActivity articles = openArticles(login("13800000001", "123456"));
        // A keyword search sent with Enter filters the first tab, which has no match and shows the
        // empty view.
        type(articles, R.id.et_input, "星耀");
        articles.findViewById(R.id.et_input).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> titles(articles, 0).isEmpty());
        View empty = page(articles, 0).findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无数据", text(empty, R.id.empty_tv));

        // Switching tabs applies the same word to tab 1, and clearing it reloads all four
        // articles.
        selectTab(articles, 1);
        assertTitles(articles, 1, "星耀X七座空间详解", "星耀S智能驾驶辅助上手指南");
        click(articles.findViewById(R.id.clear_iv));
        assertTitles(articles, 1, "启程EV续航为何更扎实", "星耀X七座空间详解", "插混车型怎么开最省油", "星耀S智能驾驶辅助上手指南");
        // Back on tab 0 the full first page returns and the empty view hides.
        selectTab(articles, 0);
        waitFor(() -> titles(articles, 0).size() == 20);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aSeriesPickedInSelectModelsFiltersTheArticles() {
        HeadlineArticlesActivity articles = openArticles(login("13800000001", "123456"));
        selectTab(articles, 1);
        // Brand row 1 of the popup opens the series picker with that brand's code. Each of the
        // picker's two lists holds one series.
        SelectModelsActivity models = openSelectModels(articles, 1);
        assertEquals("XY", models.getIntent().getStringExtra("brandCode"));
        RecyclerView yb = models.findViewById(R.id.rv1);
        RecyclerView tyb = models.findViewById(R.id.rv2);
        waitFor(() -> yb.getAdapter().getItemCount() == 1 && tyb.getAdapter().getItemCount() == 1);
        layOut(tyb);
        // The label joins the series name and its slogan with two tab characters.
        assertEquals("星耀X\t\t七座大空间，全家出行", text(tyb.getChildAt(0), R.id.tv));
        click(tyb.getChildAt(0));
        assertTrue(models.isFinishing());
        Intent result = shadowOf(models).getResultIntent();
        assertEquals(1, shadowOf(models).getResultCode());
        assertEquals("星耀X", result.getStringExtra("seriesName"));

        // Feeds the picker's result back as if the activity had returned with result code 1. The
        // chosen series then filters tab 1 and, later, tab 2.
        shadowOf(articles).receiveResult(shadowOf(articles).getNextStartedActivityForResult().intent, 1, result);
        assertTitles(articles, 1, "星耀X七座空间详解");
        selectTab(articles, 2);
        assertTitles(articles, 2, "星耀X冬季测试纪实");
    }

    @Test
    public void selectModelsSearchesTheBrandsSeriesAndKeepsTheTwoLatestWords() {
        HeadlineArticlesActivity articles = openArticles(login("13800000001", "123456"));
        SelectModelsActivity models = openSelectModels(articles, 0);
        RecyclerView yb = models.findViewById(R.id.rv1);
        RecyclerView tyb = models.findViewById(R.id.rv2);
        waitFor(() -> yb.getAdapter().getItemCount() == 1 && tyb.getAdapter().getItemCount() == 1);
        ViewGroup tags = models.findViewById(R.id.id_flowlayout);
        // The blank word is ignored and only the two latest distinct words are kept, most recent
        // first. After PHEV, EV, 启程 and PHEV, the tags therefore read PHEV then 启程.
        for (String word : new String[]{"   ", "PHEV", "EV", "启程", "PHEV"}) {
            search(models, word);
            settle();
        }
        // After the last search, for PHEV, the first list is empty and the second holds one
        // series.
        waitFor(() -> yb.getAdapter().getItemCount() == 0 && tyb.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("PHEV", "启程"), texts(tags));

        // Tapping a tag puts its word back in the box and reruns that search.
        click(tags.getChildAt(1));
        assertEquals("启程", ((EditText) models.findViewById(R.id.search_et)).getText().toString());
        waitFor(() -> yb.getAdapter().getItemCount() == 1);
        search(models, "星耀");
        waitFor(() -> yb.getAdapter().getItemCount() == 0 && tyb.getAdapter().getItemCount() == 0);

        // Clearing the history empties the tags, and a newly opened picker shows none, so the
        // clearing outlasts the screen.
        click(models.findViewById(R.id.clear_record_iv));
        assertEquals(0, tags.getChildCount());
        SelectModelsActivity again = openSelectModels(articles, 0);
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.id_flowlayout)).getChildCount());
    }

    @Test
    public void theDateAndSeriesFilterReachesEveryTabAndResetClearsIt() {
        HeadlineArticlesActivity articles = openArticles(login("13800000001", "123456"));
        View filter = openFilter(articles);
        GridView grid = filter.findViewById(R.id.gv_cx);
        // The series grid starts with an all entry followed by the four series, and cell 1 is
        // picked here.
        assertEquals(Arrays.asList("全部", "启程EV", "启程PHEV", "星耀S", "星耀X"), texts(grid));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The start date goes one month back and the end date is today. Only recent articles of
        // the picked series then remain on each tab, and tab 2 has none.
        pickDate(articles, filter.findViewById(R.id.start_time), -1);
        pickDate(articles, filter.findViewById(R.id.tv_end_time), 0);
        click(filter.findViewById(R.id.ll_ok));
        assertFalse(popupWindow().isShowing());
        assertTitles(articles, 0, NEWEST);
        assertTitles(articles, 1, "启程EV续航为何更扎实");
        assertTitles(articles, 2);

        filter = openFilter(articles);
        // Reset empties the start date, and confirming then shows every article on tab 2 again.
        click(filter.findViewById(R.id.ll_cz));
        assertEquals("", text(filter, R.id.start_time));
        click(filter.findViewById(R.id.ll_ok));
        assertTitles(articles, 2, "星耀品牌日圆满落幕", "南京启程店车主交流会", "广州启程店开业庆典", "星耀X冬季测试纪实");
    }

    @Test
    public void theDateFilterRefusesAFutureStartAndAnEndBeforeTheStart() {
        HeadlineArticlesActivity articles = openArticles(login("13800000001", "123456"));
        View filter = openFilter(articles);
        // A start date 12 months ahead is refused. An end date one month before the start is
        // refused too, and then the popup stays open with the list still at 20.
        pickDate(articles, filter.findViewById(R.id.start_time), 12);
        click(filter.findViewById(R.id.ll_ok));
        waitForToast("开始时间不能大于今日时间");

        pickDate(articles, filter.findViewById(R.id.start_time), 0);
        pickDate(articles, filter.findViewById(R.id.tv_end_time), -1);
        click(filter.findViewById(R.id.ll_ok));
        waitForToast("结束时间不能小于开始时间");
        assertTrue(popupWindow().isShowing());
        assertEquals(20, titles(articles, 0).size());
    }

    // ---- the way there

    private static View landingRow(MarketingToolActivity landing, int position) {
        // Waits for more than six rows and a filled count label, then lays out so the holder
        // exists. The position must be among the rows laid out.
        RecyclerView rv = landing.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 6 && hasCount(landing));
        layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean hasCount(MarketingToolActivity landing) {
        // Lays out first, because tv_article sits inside a row and does not exist until the list
        // has built that row.
        layOut(landing.findViewById(R.id.rv));
        TextView count = landing.findViewById(R.id.tv_article);
        return count != null && count.getText().length() > 0;
    }

    /** The landing's pager entry 头条文章, with the first tab loaded. */
    private static HeadlineArticlesActivity openArticles(MarketingToolActivity landing) {
        // Child 2 of the pager's page 0 is the article entry.
        ViewGroup pager = landing.findViewById(R.id.classify_viewpager);
        layOut(pager);
        click(((ViewGroup) pager.getChildAt(0)).getChildAt(2));
        HeadlineArticlesActivity articles = next(landing, HeadlineArticlesActivity.class);
        // The tab 0 fragment may not exist yet, so page is checked for null before its titles are
        // read.
        waitFor(() -> page(articles, 0) != null && !titles(articles, 0).isEmpty());
        return articles;
    }

    /** 品牌车型, then the brand at this row of the popup. */
    private static SelectModelsActivity openSelectModels(HeadlineArticlesActivity articles, int brand) {
        TextView cars = articles.findViewById(R.id.tv_filter_cars);
        // The click repeats inside the wait, because early clicks may land before the brand list
        // has loaded and show nothing.
        waitFor(() -> {
            click(cars);
            return popupWindow() != null && popupWindow().isShowing();
        });
        // The popup's content view is itself the brand list.
        RecyclerView brands = (RecyclerView) popup();
        layOut(brands);
        click(brands.getChildAt(brand));
        // Picking a brand closes the popup before the picker starts.
        assertFalse(popupWindow().isShowing());
        return next(articles, SelectModelsActivity.class);
    }

    private static View openFilter(HeadlineArticlesActivity articles) {
        click(articles.findViewById(R.id.ll_right));
        View content = popup();
        waitFor(() -> {
            layOut(content);
            // The filter is ready once all five series cells have been laid out.
            return ((GridView) content.findViewById(R.id.gv_cx)).getChildCount() == 5;
        });
        return content;
    }

    /** Opens the date picker of the field, turns it to today moved by the months and confirms. */
    private static void pickDate(Activity activity, View field, int months) {
        click(field);
        // The wheels take the year minus 1900, the zero-based month and the day minus one. For
        // example, day 15 of the month sets the day wheel to 14.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, months);
        View content = activity.findViewById(android.R.id.content);
        List<NumberPicker> wheels = views(content, NumberPicker.class);
        wheels.get(0).setValue(day.get(Calendar.YEAR) - 1900);
        wheels.get(1).setValue(day.get(Calendar.MONTH));
        wheels.get(2).setValue(day.get(Calendar.DAY_OF_MONTH) - 1);
        // Clicks every view that reads the confirm text.
        for (TextView button : views(content, TextView.class)) {
            if ("确定".contentEquals(button.getText())) {
                click(button);
            }
        }
    }

    private static void search(SelectModelsActivity models, String word) {
        type(models, R.id.search_et, word);
        View et = models.findViewById(R.id.search_et);
        // Sends both the down and the up Enter events. The idle call then lets the search request
        // run.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private static void selectTab(HeadlineArticlesActivity articles, int tab) {
        TabLayout tabs = articles.findViewById(R.id.tl);
        // The tab strip is the TabLayout's first child, and its children are the tab views in
        // order.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tab));
    }

    private static void scrollToEnd(RecyclerView rv) {
        // Gives the list a fixed 1080 by 1000 size so it can lay out rows and scroll. A scroll of
        // 2^20 pixels goes far past any content, landing at the end and triggering load more.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1000);
        rv.scrollBy(0, 1 << 20);
        idle();
    }

    private static void pullDown(View refreshLayout) {
        // Presses down at y 10, moves to 300 and then 600, and lifts at 600. This 590-pixel drag
        // is what the tests rely on to start a refresh.
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 600},
            {MotionEvent.ACTION_UP, 600}};
        for (int[] m : moves) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 10, m[1], 0));
        }
        idle();
    }

    // ---- what the user sees

    private static View page(HeadlineArticlesActivity articles, int tab) {
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>. A null
        // fragment means that page has not been created yet.
        android.support.v4.app.Fragment f = articles.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":" + tab);
        return f == null ? null : f.getView();
    }

    private static RecyclerView list(HeadlineArticlesActivity articles, int tab) {
        return page(articles, tab).findViewById(R.id.rv);
    }

    private static List<String> titles(HeadlineArticlesActivity articles, int tab) {
        RecyclerView rv = list(articles, tab);
        layOut(rv);
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, so the result lists the rows on screen after layout,
        // not the whole adapter.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(text(rv.getChildAt(i), R.id.tv_title));
        }
        return out;
    }

    private static void assertTitles(HeadlineArticlesActivity articles, int tab, String... expected) {
        List<String> want = Arrays.asList(expected);
        // Polls until the tab shows exactly these titles. If the wait fails, it asserts again so
        // the failure shows both the expected and the actual list.
        try {
            waitFor(() -> page(articles, tab) != null && want.equals(titles(articles, tab)));
        } catch (AssertionError e) {
            assertEquals(want, titles(articles, tab));
        }
    }

    private static List<String> texts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (TextView t : views(group, TextView.class)) {
            out.add(t.getText().toString());
        }
        return out;
    }

    /**
     * Collects views of the type depth first. A matching group is returned without searching
     * inside it.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    @Test
    public void clearingASearchThatReachedItsEndOffersTheNextPageAgain() {
        HeadlineArticlesActivity articles = openArticles(login("13800000001", "123456"));
        type(articles, R.id.et_input, "周报");
        articles.findViewById(R.id.et_input).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The word matches 17 articles, fewer than a page, so paging reports no more data at once.
        waitFor(() -> titles(articles, 0).size() == 17);
        scrollToEnd(list(articles, 0));
        TextView footer = page(articles, 0).findViewById(R.id.classicsfooter);
        waitFor(() -> "没有更多数据了".contentEquals(footer.getText()));

        // Clearing the search reloads a full page of 20 and sets the footer back to offering more.
        click(articles.findViewById(R.id.clear_iv));
        waitFor(() -> titles(articles, 0).size() == 20);
        assertEquals("上拉加载更多", footer.getText().toString());
    }
}

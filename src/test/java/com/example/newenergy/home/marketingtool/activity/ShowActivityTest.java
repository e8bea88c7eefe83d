/*
 * Robolectric tests drive the 我的活动 screen against a stub server: each test logs in with a phone
 * number, reaches ShowActivity through 我的, and checks the two tab lists, role-based controls, the
 * create form, the data, QR and intention-person pages, and deletion. Helpers find a tab's page
 * fragment by its pager tag, wait until its SwipeRefreshLayout stops refreshing, lay out its
 * RecyclerView and read one TextView per row. Creation and deletion are also checked against
 * server.getStore(), so the tests confirm the change reached the backend and not just the list.
 */
package com.example.newenergy.home.marketingtool.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的活动: the list by tab, status and keyword; create; data, QR card, intention persons; delete. */
public class ShowActivityTest extends ServerTest {

    /** Logs in and goes 我的 → 我的活动. */
    private ShowActivity open(String phone) {
        // Each next call takes the activity that the previous click started, so these steps must
        // run in this order.
        MarketingToolActivity landing = login(phone, "123456");
        click(landing.findViewById(R.id.ll_mine));
        WoDeActivity mine = next(landing, WoDeActivity.class);
        click(mine.findViewById(R.id.ll_show));
        return next(mine, ShowActivity.class);
    }

    /** The list of a tab (0 自展, 1 官方), laid out once its latest request is answered. */
    private static RecyclerView list(ShowActivity show, int tab) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so tab picks the page by position; the fragment must already exist or f is null.
        Fragment f = show.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + tab);
        SwipeRefreshLayout srl = f.getView().findViewById(R.id.srl);
        // Reading rows only after refreshing stops means the latest answer has been bound; a
        // request that has not yet set refreshing can slip past this, which is why assertTitles
        // polls.
        waitFor(() -> !srl.isRefreshing());
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        layOut(rv);
        return rv;
    }

    /** Waits until the tab lists these titles (a new request may not have started refreshing yet). */
    private static void assertTitles(ShowActivity show, int tab, String... expected) {
        try {
            waitFor(() -> titles(show, tab).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), titles(show, tab));
        }
    }

    /** The texts of this view in each row of a list (rows without it left out). */
    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Only attached children are read, so layOut must come first and rows outside the laid-out
        // area are not included.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static List<String> titles(ShowActivity show, int tab) {
        return texts(list(show, tab), R.id.tv_title);
    }

    /** The row of the activity with this title. */
    private static View row(ShowActivity show, int tab, String title) {
        RecyclerView rv = list(show, tab);
        // The index into texts equals the child index only while every row has a tv_title, because
        // texts skips rows without one.
        return rv.getChildAt(texts(rv, R.id.tv_title).indexOf(title));
    }

    /**
     * option is a position in the filter popup; the tests use 0 for 全部 and 1 for 进行中, and the
     * choice affects both tabs.
     */
    private static void filter(ShowActivity show, int option) {
        click(show.findViewById(R.id.filtrate_iv));
        PopupWindow popup = popupWindow();
        RecyclerView rv = popup.getContentView().findViewById(R.id.rv);
        layOut(rv);
        click(rv.getChildAt(option).findViewById(R.id.textView));
    }

    /** Types the keyword and presses Enter. */
    private static void search(ShowActivity show, String key) {
        EditText et = show.findViewById(R.id.et_input);
        et.setText(key);
        // Only the ACTION_DOWN of Enter is sent; idle then lets the work queued by the key handler
        // run.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first, testing a view before its children, so it returns the first match in layout
     * order, or null when none matches.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a row's picker, turns its first wheel on by `steps`, and confirms. */
    private static void pick(Activity a, int rowId, int steps) {
        click(a.findViewById(rowId));
        View content = a.findViewById(android.R.id.content);
        NumberPicker first = (NumberPicker) find(content, v -> v instanceof NumberPicker);
        // With steps 0 the wheel's current value is confirmed unchanged; the first NumberPicker
        // found is the leftmost wheel in layout order.
        first.setValue(first.getValue() + steps);
        // The confirm control is found by its text 确定 rather than by id.
        click(find(content, v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString())));
    }

    private CreateEventActivity openCreate(ShowActivity show) {
        // Called only for its wait, so tab 0 has been answered and laid out before the create
        // screen opens.
        titles(show, 0);
        click(show.findViewById(R.id.create_activity_tv));
        return next(show, CreateEventActivity.class);
    }

    /** 创建, then 确定 in the warning. */
    private static void submit(CreateEventActivity create) {
        click(create.findViewById(R.id.tv_create));
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static void chooseType(CreateEventActivity create, int position) {
        click(create.findViewById(R.id.ll_type));
        ListView lv = dialog().findViewById(R.id.listview);
        // The item is clicked with no view and with its position as its id.
        lv.performItemClick(null, position, position);
        idle();
    }

    @Test
    public void listsTheActivitiesByTabStatusAndKeyword() {
        ShowActivity show = open("13800000002");
        assertTitles(show, 0, "新街口商超定展", "启程EV南京车展", "江宁社区巡展");
        assertTitles(show, 1, "华东大区春季巡展", "启程车主节");
        View row = row(show, 0, "启程EV南京车展");
        assertEquals("车展活动", text(row, R.id.BLTextView4));
        assertEquals("进行中", text(row, R.id.status_tv));
        assertEquals("销售经理 李娜", text(row, R.id.textView40));
        assertEquals("19", text(row, R.id.scancount_tv));
        assertEquals("3", text(row, R.id.keepdatacount_tv));
        // The create button shows on tab 0 only; moving the pager to tab 1 hides it.
        assertEquals(View.VISIBLE, show.findViewById(R.id.create_activity_tv).getVisibility());
        ((android.support.v4.view.ViewPager) show.findViewById(R.id.vp)).setCurrentItem(1);
        assertEquals(View.GONE, show.findViewById(R.id.create_activity_tv).getVisibility());

        filter(show, 1); // 进行中
        assertTitles(show, 0, "启程EV南京车展");
        assertTitles(show, 1, "华东大区春季巡展");
        filter(show, 0); // 全部
        assertTitles(show, 1, "华东大区春季巡展", "启程车主节");
        settle(); // the other tab's answer to 全部 is in before the search, so it can't overtake the search's
        search(show, "车展");
        assertTitles(show, 0, "启程EV南京车展");
        // No official activity matches 车展, so tab 1 lists nothing.
        assertTitles(show, 1);
        // emptying the box by hand drops the keyword (it did not: the box's watcher died at its first, initial value)
        ((EditText) show.findViewById(R.id.et_input)).setText("");
        assertTitles(show, 0, "新街口商超定展", "启程EV南京车展", "江宁社区巡展");
    }

    @Test
    public void aConsultantCanNeitherCreateNorDelete() {
        ShowActivity show = open("13800000001");
        assertEquals(View.GONE, show.findViewById(R.id.create_activity_tv).getVisibility());
        // For the consultant 13800000001 the delete control of a row is INVISIBLE on both tabs,
        // and the create button is GONE.
        assertEquals(View.INVISIBLE, row(show, 0, "江宁社区巡展").findViewById(R.id.BLTextView6).getVisibility());
        assertEquals(View.INVISIBLE, row(show, 1, "启程车主节").findViewById(R.id.BLTextView6).getVisibility());
    }

    @Test
    public void aManagerCreatesAnActivityAndItIsListed() {
        ShowActivity show = open("13800000002");
        CreateEventActivity create = openCreate(show);
        type(create, R.id.ed_event_name, "店庆试驾会");
        // Position 1 in the type list is stored on the server as type "1", as the check below
        // shows.
        chooseType(create, 1);
        // With 0 steps every wheel keeps its default, which gives 北京市 北京市 东城区; together with the
        // detail text the server stores 北京市北京市东城区王府井大街1号.
        pick(create, R.id.ll_address, 0);
        type(create, R.id.ed_address_detail, "王府井大街1号");
        pick(create, R.id.ll_start_time, 0);
        pick(create, R.id.ll_end_time, 0);
        submit(create);
        waitForToast("创建成功");
        assertTrue(create.isFinishing());
        // The screen finishes with result code CREATE_EVENT, which ShowActivity is handed below to
        // reload its list.
        assertEquals(ShowActivity.CREATE_EVENT, shadowOf(create).getResultCode());

        List<Store.Activity> all = server.getStore().getActivities();
        // The new activity is taken to be the last one in the store.
        Store.Activity made = all.get(all.size() - 1);
        assertEquals("店庆试驾会", made.name);
        assertEquals("1", made.type);
        assertEquals("北京市北京市东城区王府井大街1号", made.address);
        assertEquals("13800000002", made.creator);
        assertEquals(LocalDate.now(), made.start);
        // Delivering the result makes tab 0 reload, and the new activity then shows in second
        // place.
        shadowOf(show).receiveResult(new Intent(show, CreateEventActivity.class), ShowActivity.CREATE_EVENT, null);
        assertTitles(show, 0, "新街口商超定展", "店庆试驾会", "启程EV南京车展", "江宁社区巡展");
    }

    @Test
    public void creatingRefusesAnIncompleteOrBackwardsForm() {
        ShowActivity show = open("13800000006");
        // The count before is kept so that at the end the test can show no failed submit saved
        // anything.
        int before = server.getStore().getActivities().size();
        CreateEventActivity create = openCreate(show);
        submit(create);
        // Each submit reports the first missing field, in the order name, type, address, detail,
        // start time, end time.
        waitForToast("请填写活动名称");
        // The text has 35 characters (three runs of ten plus five), and the field keeps only the
        // first 30, so the counter reads 30/30.
        type(create, R.id.ed_event_name, "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出来的字");
        assertEquals(30, ((EditText) create.findViewById(R.id.ed_event_name)).length());
        assertEquals("30/30", text(create, R.id.tv_event_name_count));
        submit(create);
        waitForToast("请选择活动类型");
        chooseType(create, 3);
        submit(create);
        waitForToast("请选择活动地址");
        pick(create, R.id.ll_address, 2);
        submit(create);
        waitForToast("请选择详细地址");
        type(create, R.id.ed_address_detail, "天河路1号");
        submit(create);
        waitForToast("请选择开始时间");
        // Start moves one step forward on its first wheel while end keeps its default, so end
        // comes before start and the order check rejects the form.
        pick(create, R.id.ll_start_time, 1);
        submit(create);
        waitForToast("请选择结束时间");
        pick(create, R.id.ll_end_time, 0);
        submit(create);
        waitForToast("结束时间必须大于开始时间");
        assertFalse(create.isFinishing());
        assertEquals(before, server.getStore().getActivities().size());

        // Reset empties these five fields; the end time is not checked.
        click(create.findViewById(R.id.tv_reset));
        for (int id : new int[]{R.id.ed_event_name, R.id.tv_type, R.id.tv_address, R.id.ed_address_detail, R.id.tv_start_time}) {
            assertEquals("", text(create, id));
        }
    }

    @Test
    public void theDataPageRanksTheSharers() {
        ShowActivity show = open("13800000002");
        click(row(show, 0, "启程EV南京车展").findViewById(R.id.BLTextView5));
        ActivityDataActivity data = next(show, ActivityDataActivity.class);
        // A non-empty scan count is taken as the sign that the data response has been shown.
        waitFor(() -> text(data, R.id.scancount_tv).length() > 0);
        assertEquals("15", text(data, R.id.scanusercount_tv));
        assertEquals("3", text(data, R.id.keepdatacount_tv));
        RecyclerView rv = data.findViewById(R.id.rv);
        layOut(rv);
        // The sharers are listed in descending order of count, 12, 5, 2, with the clue numbers in
        // the same order.
        assertEquals(Arrays.asList("张伟-南京启程店", "李娜-南京启程店", "孙浩-南京启程店"), texts(rv, R.id.name_tv));
        assertEquals(Arrays.asList("12", "5", "2"), texts(rv, R.id.count_tv));
        assertEquals(Arrays.asList("2", "1", "0"), texts(rv, R.id.clue_num_tv));
    }

    @Test
    public void theQrCardIsSavedSharedAndPreviewed() {
        ShowActivity show = open("13800000002");
        click(row(show, 0, "启程EV南京车展").findViewById(R.id.BLTextView7));
        ActivityQRcodeActivity qr = next(show, ActivityQRcodeActivity.class);
        waitFor(() -> text(qr, R.id.textView27).length() > 0);
        assertEquals("活动名称:启程EV南京车展", text(qr, R.id.textView27));
        assertEquals("经销商:南京启程新能源汽车销售服务有限公司", text(qr, R.id.textView28));
        assertEquals("销售经理:李娜", text(qr, R.id.BLTextView9));

        click(qr.findViewById(R.id.save_photo_ll));
        // Without WRITE_EXTERNAL_STORAGE the first save shows no toast; after the permission is
        // granted the same click shows 保存成功.
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(qr.findViewById(R.id.save_photo_ll));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        click(qr.findViewById(R.id.share_wx_ll));
        click(qr.findViewById(R.id.share_circle_ll));
        // Neither share button shows a toast of its own, so the latest toast is still the one from
        // saving.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        click(qr.findViewById(R.id.preview_tv));
        PreViewActivity preview = next(qr, PreViewActivity.class);
        // The preview page closes when its first clickable view is clicked.
        click(find(preview.findViewById(android.R.id.content), v -> v.hasOnClickListeners()));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theIntentionPersonsOfAnActivityAreListed() {
        ShowActivity show = open("13800000002");
        click(row(show, 0, "启程EV南京车展").findViewById(R.id.BLTextView8));
        IntentionPersonActivity persons = next(show, IntentionPersonActivity.class);
        // The total text filling in marks the arrival of the intention-person response.
        waitFor(() -> text(persons, R.id.tv_activity_total).length() > 0);
        assertEquals("人数总计：3人", text(persons, R.id.tv_activity_total));
        assertEquals("车展活动", text(persons, R.id.tv_type));
        assertEquals("进行中", text(persons, R.id.tv_activity_status));
        RecyclerView rv = persons.findViewById(R.id.rv_person);
        layOut(rv);
        assertEquals(Arrays.asList("周先生", "吴女士", "郑先生"), texts(rv, R.id.tv_name));
        assertEquals("13900000011", texts(rv, R.id.tv_phone).get(0));
    }

    @Test
    public void aDeletedActivityIsGoneOnlyAfterConfirming() {
        ShowActivity show = open("13800000002");
        click(row(show, 0, "江宁社区巡展").findViewById(R.id.BLTextView6));
        click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        // Cancelling leaves all three rows in place.
        assertEquals(3, titles(show, 0).size());

        click(row(show, 0, "江宁社区巡展").findViewById(R.id.BLTextView6));
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming removes the row once the list is answered again, and the store no longer
        // holds the activity.
        waitFor(() -> titles(show, 0).size() == 2);
        assertFalse(titles(show, 0).contains("江宁社区巡展"));
        for (Store.Activity a : server.getStore().getActivities()) {
            assertFalse(a.name.equals("江宁社区巡展"));
        }
        // Choosing 全部 again makes a new request, so the row stays gone on a fresh load from the
        // server.
        filter(show, 0);
        assertTitles(show, 0, "新街口商超定展", "启程EV南京车展");
    }

    @Test
    public void aRecreatedScreenStillFiltersItsLists() {
        MarketingToolActivity landing = login("13800000002", "123456");
        click(landing.findViewById(R.id.ll_mine));
        WoDeActivity mine = next(landing, WoDeActivity.class);
        click(mine.findViewById(R.id.ll_show));
        // The screen is built from the intent WoDeActivity started, so the test holds the
        // controller it needs to call recreate.
        ActivityController<ShowActivity> screen = Robolectric.buildActivity(ShowActivity.class, nextStarted(mine)).setup();
        // After recreate the restored fragments must still be the ones the filter refreshes, which
        // the checks below confirm.
        screen.recreate();
        ShowActivity show = screen.get();
        assertTitles(show, 0, "新街口商超定展", "启程EV南京车展", "江宁社区巡展");
        filter(show, 1); // 进行中
        assertTitles(show, 0, "启程EV南京车展");
        assertTitles(show, 1, "华东大区春季巡展");
        // The test built this activity itself, so it also takes it through pause, stop and
        // destroy.
        screen.pause().stop().destroy();
    }
}

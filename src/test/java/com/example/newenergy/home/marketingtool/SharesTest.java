/*
 * Tests the shares list, a share's viewer tree, the business card, the cloud shop and its editor,
 * and test-drive booking, for a user whose shares are already in the stub server's seed. Most
 * tests go through myShares, which logs in, opens the shares screen and waits for data. From there
 * reopen taps a row to reach the shared item, and card and shop wait for those screens to load.
 * Assertions read the views and also the server's Store, whose shares, burying points, clicks,
 * shop modules and appointments show what the app sent. Rows are fetched by adapter position after
 * a layout pass, so header rows count in positions.
 */
package com.example.newenergy.home.marketingtool;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.home.marketingtool.activity.CreativePostersDetailActivity;
import com.example.newenergy.home.marketingtool.activity.EditMicroShopActivity;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.home.marketingtool.activity.MyMicroShopActivity;
import com.example.newenergy.home.marketingtool.activity.MyShareActivity;
import com.example.newenergy.home.marketingtool.activity.MyShareDetailActivity;
import com.example.newenergy.home.marketingtool.activity.ReserveTestDriveActivity;
import com.example.newenergy.home.marketingtool.activity.SalesBusinessCardActivity;
import com.example.newenergy.home.marketingtool.activity.SelectHomeModelsActivity;
import com.example.newenergy.home.marketingtool.activity.WoDeActivity;
import com.example.newenergy.home.marketingtool.bean.MyCloudShopListBean;
import com.example.newenergy.mine.activity.PersonalInformationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My shares, their viewers, the business card, the cloud shop and its test drive booking (user 刘洋, who has shared before). */
public class SharesTest extends ServerTest {

    /**
     * The user most tests log in as; Store queries such as getUser and getShopModules are looked
     * up by this number.
     */
    private static final String PHONE = "13800000004";

    private static BaseQuickAdapter<?, ?> adapter(View list) {
        // getData holds only the items, while row positions also count headers. The detail screen,
        // for instance, has 3 items at positions 1 to 3 behind its header.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter();
    }

    private static BaseQuickAdapter<?, ?> adapter(Activity screen) {
        return adapter(screen.findViewById(R.id.rv));
    }

    /** The row at this adapter position (headers count), after laying the list out. */
    private static View row(View list, int position) {
        layOut(list);
        // findViewHolderForAdapterPosition returns null when that position has no holder, and
        // reading itemView then throws a NullPointerException.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(Activity screen, int position) {
        return row(screen.findViewById(R.id.rv), position);
    }

    private static <T extends Activity> T tap(T screen, int id) {
        // Returns the screen itself so the tap can be chained straight into next(...), as myShares
        // does.
        click(screen.findViewById(id));
        return screen;
    }

    private Store.Share lastShare() {
        List<Store.Share> all = server.getStore().getShares();
        // The newest share is the last one stored; tests read it only after waiting for the count
        // to grow.
        return all.get(all.size() - 1);
    }

    private static List<String> modules(MyMicroShopActivity shop) {
        List<String> out = new ArrayList<>();
        // Typename is the module key (BANNER, HD, …) in display order; module treats an index in
        // this list as the adapter position.
        for (Object o : adapter(shop).getData()) out.add(((MyCloudShopListBean) o).getTypename());
        return out;
    }

    private MyShareActivity myShares() {
        MyShareActivity shares = next(tap(login(PHONE, "123456"), R.id.my_share_tv), MyShareActivity.class);
        // The list loads asynchronously, so waiting for at least one item keeps row() from reading
        // an empty list.
        waitFor(() -> adapter(shares).getData().size() > 0);
        return shares;
    }

    /** Opens the item of my share row (0 poster, 1 article, 2 card, 3 cloud shop, 4 video). */
    private <T extends Activity> T reopen(int position, Class<T> type) {
        MyShareActivity shares = myShares();
        // Taps the inner content block rather than the row; tapping the whole row opens the
        // share's detail screen instead.
        click(row(shares, position).findViewById(R.id.BLLinearLayout3));
        return next(shares, type);
    }

    private SalesBusinessCardActivity card() {
        SalesBusinessCardActivity card = reopen(2, SalesBusinessCardActivity.class);
        // The phone field fills in only once the card's data has arrived.
        waitFor(() -> text(card, R.id.phone_tv).length() > 0);
        return card;
    }

    private MyMicroShopActivity shop() {
        MyMicroShopActivity shop = reopen(3, MyMicroShopActivity.class);
        waitFor(() -> adapter(shop).getData().size() > 0);
        return shop;
    }

    private View module(MyMicroShopActivity shop, String typename) {
        // indexOf gives -1 for a module the shop does not list, and row then fails on that
        // position.
        return row(shop, modules(shop).indexOf(typename));
    }

    @Test
    public void sharingAnArticleAddsItToMyShares() {
        MyShareActivity shares = myShares();
        View poster = row(shares, 0);
        assertEquals("苏州星耀店:刘洋", text(poster, R.id.textView35));
        assertEquals("海报分享", text(poster, R.id.textView36));
        assertEquals("星耀品牌日", text(poster, R.id.title_tv));
        assertEquals("8人看过", text(poster, R.id.textView38));
        assertEquals(6, ((ViewGroup) poster.findViewById(R.id.bottom_ll)).getChildCount()); // five faces, then the dots

        click(row(shares, 1).findViewById(R.id.BLLinearLayout3));
        WebViewActivity article = next(shares, WebViewActivity.class);
        click(article.findViewById(R.id.tv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wechat_ll));
        // Exactly 7 means the store grew by one share from the 6 it held before.
        waitFor(() -> server.getStore().getShares().size() == 7);
        assertEquals(PHONE, lastShare().mobile);
        // Type 4 is the article kind, matching the 文章分享 label the refreshed row shows; clId 5 is
        // the same article id that appears in the reopened URL.
        assertEquals("4", lastShare().shareType);
        assertEquals("5", lastShare().clId);

        // Calls the pull-to-refresh handler directly; the list grows from 5 to 6 items, with the
        // new share first.
        shares.onRefresh();
        waitFor(() -> adapter(shares).getData().size() == 6);
        View top = row(shares, 0);
        assertEquals("文章分享", text(top, R.id.textView36));
        assertEquals("星耀X七座空间详解", text(top, R.id.title_tv));
        assertEquals("0人看过", text(top, R.id.textView38));
    }

    private static void filter(MyShareActivity shares, String type) {
        click(shares.findViewById(R.id.filtrate_tv));
        // The filter's choices are a RecyclerView inside the popup; each child's label is compared
        // with the wanted type after a layout pass.
        View list = popup().findViewById(R.id.rv);
        layOut(list);
        for (int i = 0; i < ((RecyclerView) list).getChildCount(); i++) {
            TextView name = ((RecyclerView) list).getChildAt(i).findViewById(R.id.textView);
            // If no choice has this text, nothing is tapped and the caller's next waitFor fails.
            if (name.getText().toString().equals(type)) click(name);
        }
    }

    @Test
    public void theFilterShowsOneTypeOfShareThenAllAgain() {
        MyShareActivity shares = myShares();
        filter(shares, "名片");
        // Only one of this user's five shares is a card share.
        waitFor(() -> adapter(shares).getData().size() == 1);
        assertEquals("名片分享", text(row(shares, 0), R.id.textView36));
        assertEquals("刘洋的名片", text(row(shares, 0), R.id.title_tv));
        filter(shares, "全部");
        waitFor(() -> adapter(shares).getData().size() == 5);
    }

    @Test
    public void aShareShowsWhoViewedItAndWhoPassedItOn() {
        MyShareActivity shares = myShares();
        click(row(shares, 0));
        MyShareDetailActivity detail = next(shares, MyShareDetailActivity.class);
        // The detail holds 3 items behind a header: row 0 shows the title and the totals, and rows
        // 1 to 3 show the sharers.
        waitFor(() -> adapter(detail).getData().size() == 3);
        View head = row(detail, 0);
        assertEquals("星耀品牌日", text(head, R.id.title_tv));
        assertEquals("共有8人看过本次分享，共有2人帮助分享", text(head, R.id.textView38));

        View mine = row(detail, 1);
        // The first-level row shows 6 of the 8 total viewers, and its linearLayout4 holds 4 child
        // views.
        assertEquals("一级分享(6人看过)", text(mine, R.id.textView39));
        assertEquals("刘洋", text(mine, R.id.textView40));
        assertEquals(4, ((ViewGroup) mine.findViewById(R.id.linearLayout4)).getChildCount());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.imageView14).getVisibility());
        // Tapping the row expands its nested list, which holds 2 entries.
        click(mine);
        View more = mine.findViewById(R.id.rv);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("雨桐", text(row(more, 0), R.id.tv));
        assertEquals(2, adapter(more).getData().size());

        View first = row(detail, 2);
        assertEquals("次级分享(3人看过)", text(first, R.id.textView39));
        assertEquals("小林", text(first, R.id.textView40));
        assertEquals("有2人看过", text(first, R.id.textView41));
        // The fourth row shows a sharer without a level label of its own.
        assertEquals(View.GONE, row(detail, 3).findViewById(R.id.textView39).getVisibility());
        assertEquals("Amy", text(row(detail, 3), R.id.textView40));

        click(head.findViewById(R.id.BLLinearLayout3));
        // The header's content block reopens the shared poster, id 6, which is the same id the
        // poster row opens on the list.
        assertEquals("6", nextStarted(detail).getStringExtra("id"));
    }

    @Test
    public void eachShareReopensWhatWasShared() {
        MyShareActivity shares = myShares();
        // Expected screens in the order of the share rows: poster, article, card, cloud shop,
        // video. Both article and video open in the web view.
        Class<?>[] screens = {CreativePostersDetailActivity.class, WebViewActivity.class, SalesBusinessCardActivity.class,
            MyMicroShopActivity.class, WebViewActivity.class};
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < screens.length; i++) {
            click(row(shares, i).findViewById(R.id.BLLinearLayout3));
            opened.add(nextStarted(shares));
            assertEquals(screens[i].getName(), opened.get(i).getComponent().getClassName());
        }
        assertEquals("6", opened.get(0).getStringExtra("id"));
        assertTrue(opened.get(1).getStringExtra(WebViewActivity.URL).endsWith("/h5/article.html?articleId=5"));
        assertTrue(opened.get(1).getBooleanExtra(WebViewActivity.SHARE, false));
        // The video share opens its mp4 file directly in the web view.
        assertTrue(opened.get(4).getStringExtra(WebViewActivity.URL).endsWith("/files/video6.mp4"));
    }

    @Test
    public void theCardShowsMeCopiesMyWeChatIdAndSharesItself() {
        SalesBusinessCardActivity card = card();
        assertEquals("销售顾问 刘洋", text(card, R.id.name_tv));
        assertEquals("苏州星耀新能源汽车销售服务有限公司", text(card, R.id.company_tv));
        assertEquals("5年销售经验", text(card, R.id.work_year_tv));

        click(card.findViewById(R.id.wx_iv));
        // The copied text is checked against the clipboard below; for this seed it is the same
        // string as the user's name.
        waitForToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("刘洋", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        List<Store.BuryingPoint> points = server.getStore().getBuryingPoints();
        click(card.findViewById(R.id.share_rl));
        // Waits for the share and for at least one new burying point. The first new point, at the
        // old size, is the one checked.
        waitFor(() -> server.getStore().getShares().size() == 7 && server.getStore().getBuryingPoints().size() > points.size());
        // Type 3 is the card kind. The tap event records type 100 with about type 3 and about id
        // 4.
        assertEquals("3", lastShare().shareType);
        Store.BuryingPoint tap = server.getStore().getBuryingPoints().get(points.size());
        assertEquals("100", tap.type);
        assertEquals("3", tap.aboutType);
        assertEquals("4", tap.aboutId);
    }

    @Test
    public void editedBasicInfoReloadsTheCardAndAnEmptyNameIsRefused() {
        SalesBusinessCardActivity card = card();
        click(card.findViewById(R.id.basic_info));
        // Peeks the editor's request without removing it, so receiveResult can later answer that
        // same request.
        Intent request = shadowOf(card).peekNextStartedActivity();
        PersonalInformationActivity info = next(card, PersonalInformationActivity.class);
        waitFor(() -> text(info, R.id.et_name).equals("刘洋"));

        // A name of only a space is refused like an empty one, and the editor stays open.
        type(info, R.id.et_name, " ");
        click(info.findViewById(R.id.tv_right));
        waitForToast("请填写姓名");
        assertFalse(info.isFinishing());

        type(info, R.id.et_name, "刘洋洋");
        type(info, R.id.et_work_year, "8");
        type(info, R.id.et_wx, "liuyang_wx");
        type(info, R.id.et_sign, "诚信为本");
        click(info.findViewById(R.id.tv_right));
        waitForToast("保存成功");
        assertTrue(info.isFinishing());
        // The editor finishes with result code 886 after a save, and the card is handed that same
        // code below.
        assertEquals(886, shadowOf(info).getResultCode());
        assertEquals("刘洋洋", server.getStore().getUser(PHONE).name);

        // Hands the editor's result to the card by hand. On that code the card fetches its data
        // again and shows the new name, years and signature.
        shadowOf(card).receiveResult(request, 886, null);
        waitFor(() -> text(card, R.id.name_tv).equals("销售顾问 刘洋洋"));
        assertEquals("8年销售经验", text(card, R.id.work_year_tv));
        assertEquals("诚信为本", text(card, R.id.bt_tv));
    }

    @Test
    public void theCloudShopShowsItsModulesSharesItselfAndCountsFreeItemTaps() {
        MyMicroShopActivity shop = shop();
        // All eight modules are shown, in the server's default order.
        assertEquals(List.of("BANNER", "HD", "CX", "LIKE", "SP", "FREE", "YYJS", "LXWM"), modules(shop));
        assertEquals("苏州星耀新能源汽车销售服务有限公司", text(module(shop, "LXWM"), R.id.peole_tv));
        assertEquals("已有0人成功试驾，示例汽车竭诚为您服务", text(module(shop, "YYJS"), R.id.peole_tv));
        assertEquals("0人已兑", text(module(shop, "FREE"), R.id.num_tv));

        // Tapping the first free item opens its page titled 免费专区, and the server records one click
        // for item id 1.
        click(row(module(shop, "FREE").findViewById(R.id.rv), 0));
        assertEquals("免费专区", nextStarted(shop).getStringExtra("title"));
        waitFor(() -> server.getStore().getClicks("1") == 1);

        click(shop.findViewById(R.id.share_tv));
        waitFor(() -> server.getStore().getShares().size() == 7);
        // Type 5 is the cloud shop kind.
        assertEquals("5", lastShare().shareType);

        shop.onRefresh();
        // After the refresh, the redeemed count has gone from 0 to 1 following the tap above.
        waitFor(() -> text(module(shop, "FREE"), R.id.num_tv).equals("1人已兑"));
    }

    @Test
    public void aUserWhoNeverSharedOpensHisCardAndShopFromMine() {
        // This user has no shares to reopen, so the card and shop are reached from the Mine screen
        // instead.
        MarketingToolActivity landing = login("13800000009", "123456");
        WoDeActivity mine = next(tap(landing, R.id.ll_mine), WoDeActivity.class);
        SalesBusinessCardActivity card = next(tap(mine, R.id.ll_card), SalesBusinessCardActivity.class);
        waitFor(() -> text(card, R.id.name_tv).equals("销售顾问 孙丽"));
        assertEquals("1年销售经验", text(card, R.id.work_year_tv));

        MyMicroShopActivity shop = next(tap(mine, R.id.ll_shop), MyMicroShopActivity.class);
        waitFor(() -> adapter(shop).getData().size() > 0);
        assertEquals("苏州星耀新能源汽车销售服务有限公司", text(module(shop, "LXWM"), R.id.peole_tv));
    }

    private EditMicroShopActivity edit(MyMicroShopActivity shop) {
        click(shop.findViewById(R.id.edit_tv));
        EditMicroShopActivity edit = next(shop, EditMicroShopActivity.class);
        // The editor lists all 8 modules, whether shown or hidden.
        waitFor(() -> adapter(edit).getData().size() == 8);
        return edit;
    }

    /** Long-presses the row at from and drags it up until its top passes the top of the row at to. */
    private static void drag(View list, int from, int to) {
        layOut(list);
        View a = row(list, from);
        // The finger starts at the centre of the dragged row and ends at the top edge of the
        // target row.
        float x = a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f, end = row(list, to).getTop();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still for a second lets the long press register before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves step the finger in a straight line, each 1/20 of the distance; from y
            // 700 to 0 each step is 35 pixels. Every step is followed by a layout pass so rows can
            // shift as the finger passes them.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 + i, MotionEvent.ACTION_MOVE, x, y + (end - y) * i / 20, 0));
            layOut(list);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, end, 0));
        idle();
    }

    private static void save(MyMicroShopActivity shop, EditMicroShopActivity edit) {
        // Clearing old toasts first makes waitForToast wait for this save's toast rather than an
        // earlier one.
        ShadowToast.reset();
        click(edit.findViewById(R.id.tv_right));
        waitForToast("保存成功");
        assertTrue(edit.isFinishing());
        // The shop receives RESULT_OK as though the editor had returned, and it then reloads its
        // modules.
        shadowOf(shop).receiveResult(new Intent(shop, EditMicroShopActivity.class), Activity.RESULT_OK, null);
    }

    @Test
    public void editingTheShopHidesAndMovesModulesThenRestoresTheDefault() {
        MyMicroShopActivity shop = shop();
        EditMicroShopActivity edit = edit(shop);
        // Tapping row 1 (HD) unchecks it, so the saved shop lists 7 modules and the server stores
        // HD as "0".
        click(row(edit, 1));
        assertFalse(((CheckBox) row(edit, 1).findViewById(R.id.cb)).isChecked());
        // Dragging the last module, LXWM, to the top gives the order checked after the save.
        drag(edit.findViewById(R.id.rv), 7, 0);
        save(shop, edit);
        waitFor(() -> modules(shop).size() == 7);
        assertEquals(List.of("LXWM", "BANNER", "CX", "LIKE", "SP", "FREE", "YYJS"), modules(shop));
        assertEquals("0", server.getStore().getShopModules(PHONE).get("HD"));

        EditMicroShopActivity again = edit(shop);
        assertEquals("联系我们", text(row(again, 0), R.id.name_tv));
        // Reset puts the default order back, with 轮播图 (BANNER) first again.
        click(again.findViewById(R.id.reset_tv));
        waitFor(() -> text(row(again, 0), R.id.name_tv).equals("轮播图"));
        save(shop, again);
        waitFor(() -> modules(shop).size() == 8);
        assertEquals("BANNER", modules(shop).get(0));
    }

    @Test
    public void aShopWithoutAnyModuleIsNotSaved() {
        MyMicroShopActivity shop = shop();
        EditMicroShopActivity edit = edit(shop);
        // Unchecks all eight modules, one tap each.
        for (int i = 0; i < 8; i++) click(row(edit, i));
        click(edit.findViewById(R.id.tv_right));
        waitForToast("请至少展示一个模块");
        assertFalse(edit.isFinishing());
        // Nothing is stored for this user, so the refused save never reached the server.
        assertNull(server.getStore().getShopModules(PHONE));
    }

    private ReserveTestDriveActivity booking(MyMicroShopActivity shop) {
        click(module(shop, "YYJS").findViewById(R.id.iv));
        return next(shop, ReserveTestDriveActivity.class);
    }

    @Test
    public void aTestDriveIsBookedForACustomerAndCounted() {
        MyMicroShopActivity shop = shop();
        ReserveTestDriveActivity booking = booking(shop);
        assertEquals("苏州星耀新能源汽车销售服务有限公司", text(booking, R.id.name_tv));
        assertEquals("0人已成功预约试驾", text(booking, R.id.sj_tv));
        click(booking.findViewById(R.id.yy_tv));
        // Booking without a car model is refused before anything else is checked.
        waitForToast("没有车型");

        click(booking.findViewById(R.id.BLTextView2));
        Intent request = shadowOf(booking).peekNextStartedActivity();
        SelectHomeModelsActivity pick = next(booking, SelectHomeModelsActivity.class);
        waitFor(() -> adapter(pick.findViewById(R.id.rv1)).getData().size() == 1 && adapter(pick.findViewById(R.id.rv2)).getData().size() == 1);
        settle(); // the screen loads the full list twice on opening (its box's first, empty value too): both are in first
        type(pick, R.id.search_et, "星耀X");
        // Releasing the Enter key in the box starts the search.
        pick.findViewById(R.id.search_et).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> adapter(pick.findViewById(R.id.rv1)).getData().isEmpty());
        click(row(pick.findViewById(R.id.rv2), 0));
        assertTrue(pick.isFinishing());
        // Passes the picker's result code and intent back to the booking screen, which then shows
        // the chosen model.
        shadowOf(booking).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("星耀X", text(booking, R.id.BLTextView2));

        type(booking, R.id.BLTextView3, "赵先生");
        // Ten digits fail the length check. "139-1234567" has the right length of eleven
        // characters but fails the format check, so the two refusals come in that order.
        type(booking, R.id.phone_et, "1391234567");
        click(booking.findViewById(R.id.yy_tv));
        waitForToast("请填写十一位正确手机号");
        type(booking, R.id.phone_et, "139-1234567");
        click(booking.findViewById(R.id.yy_tv));
        waitForToast("手机号格式不正确");
        // Neither refused attempt reached the server.
        assertTrue(server.getStore().getAppointments().isEmpty());
        type(booking, R.id.phone_et, "13912345678");
        click(booking.findViewById(R.id.yy_tv));
        waitForToast("预约成功");
        assertTrue(booking.isFinishing());
        Store.Appointment a = server.getStore().getAppointments().get(0);
        // XY02 is the chosen model's code and 5 the clue source; the seller's phone is taken from
        // the logged-in user.
        assertEquals("赵先生 13912345678 XY02 " + PHONE + " 5", a.userName + " " + a.userPhone + " " + a.carCode + " " + a.scPhone + " " + a.clueFrom);
        assertEquals("苏州市工业园区星湖街88号", a.buyAddress);

        shop.onRefresh();
        waitFor(() -> text(module(shop, "YYJS"), R.id.peole_tv).startsWith("已有1人"));
    }

    @Test
    public void theRouteToTheDealerWaitsForLocationPermissionAndAFix() {
        ReserveTestDriveActivity booking = booking(shop());
        // There is no location fix, so the distance field reads 定位失败.
        assertEquals("定位失败", text(booking, R.id.distance_tv));
        click(booking.findViewById(R.id.go_tv));
        // The first tap only requests location permission. After the grant, the second tap still
        // toasts a failure because there is still no fix.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(booking).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        click(booking.findViewById(R.id.go_tv));
        waitForToast("定位失败");
    }
}

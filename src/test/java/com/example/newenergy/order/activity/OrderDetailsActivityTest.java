/*
 * Robolectric tests of an order's details screen for the consultant who owns the order, a store
 * manager and a vehicle matcher, run against the stub server's seed orders. Each test reaches the
 * screen through the helpers of OrderTest. Child screens are built with show from the intent the
 * details started, and their results are handed back with returned so the details reload. Effects
 * are checked both on screen and in the stub store through order, whose id is the list number
 * without its prefix, so DD0001 is order 1. Some tests change the store first, before the screen
 * reads it.
 */
package com.example.newenergy.order.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.example.newenergy.R;
import com.example.newenergy.clue.activity.PlaceOrderActivity;
import com.example.newenergy.home.activity.X5WebViewActivity;
import com.example.newenergy.order.OrderTest;
import com.example.newenergy.utils.CameraUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's details and what is done there, by the consultant, the manager and the vehicle matcher. */
public class OrderDetailsActivityTest extends OrderTest {

    /**
     * isShown is false when any ancestor is hidden, so a field inside a hidden section also counts
     * as not shown.
     */
    private static boolean shown(OrderDetailsActivity details, int id) {
        return details.findViewById(id).isShown();
    }

    @Test
    public void theDetailsShowTheCarTheCustomerTheProgressAndThePayVoucher() {
        OrderDetailsActivity details = details("13800000001", "DD0001");
        // The car title's parts are joined by tabs.
        assertEquals("2024款\t启程EV 标准续航版\t单速\t标准续航 智享包", text(details, R.id.tv_car_title));
        assertEquals("珍珠白", text(details, R.id.tv_car_color));
        // This order has no VIN row, unlike the completed DD0002 below.
        assertFalse(shown(details, R.id.tv_car_vin));
        assertEquals("个人 周先生 身份证 320102199001011234", text(details, R.id.tv_dc_type) + " " + text(details, R.id.tv_name)
                + " " + text(details, R.id.tv_zj_name) + " " + text(details, R.id.tv_card_num));
        assertEquals("预约提车 2027-03-01 5000 微信支付 南京市", text(details, R.id.tv_tc_type) + " " + text(details, R.id.tv_tc_time)
                + " " + text(details, R.id.tv_dj) + " " + text(details, R.id.tv_pay_type) + " " + text(details, R.id.tv_address));
        assertTrue(shown(details, R.id.tv_warn) && shown(details, R.id.ll_bottom1) && shown(details, R.id.tv_right));
        // The coupon section comes from a later request, so it is waited for.
        waitFor(() -> shown(details, R.id.ll_yhxx));
        assertEquals("500元 已核销：购车抵用券500元", text(details, R.id.tv_yh_money) + " " + text(details, R.id.tv_yh_info));
        click(details.findViewById(R.id.tv_ck));
        // The voucher link opens a popup holding the pay voucher image.
        assertTrue(popupWindow().isShowing() && inPopup(R.id.iv_image) != null);

        // open uses the orders tab of the same login, so each call starts a new details screen on
        // top.
        OrderDetailsActivity company = open("DD0008", 0);
        assertEquals("企业 南京远航科技有限公司 91320100MA1XXXXX0Y", text(company, R.id.tv_dc_type) + " "
                + text(company, R.id.tv_name) + " " + text(company, R.id.tv_card_num));
        assertEquals("关闭审核中", text(company, R.id.tv_bottom_pc));
        // While closing is under review the bottom shows the state, and the approval bar, the
        // close button and the coupon section are hidden.
        assertFalse(shown(company, R.id.ll_bottom_sp) || shown(company, R.id.tv_right) || shown(company, R.id.ll_yhxx));

        OrderDetailsActivity done = open("DD0002", 0);
        assertEquals("VIN码：LQC01A0000000006", text(done, R.id.tv_car_vin));
        assertEquals("已完成", text(done, R.id.tv_bottom_pc));
        // A completed order hides the licence section and makes the plate city row not clickable.
        assertFalse(shown(done, R.id.ll_xsz) || done.findViewById(R.id.rl_address).isClickable());
    }

    @Test
    public void theRedPacketPageMovesTheOrderToMatching() throws IOException {
        OrderDetailsActivity details = details("13800000001", "DD0001");
        // the page opens once the details are in; a permission request started meanwhile is passed over
        Intent[] opened = new Intent[1];
        // The click is retried until an intent is started; the one-element array carries it out of
        // the lambda, which cannot assign a local.
        waitFor(() -> {
            click(details.findViewById(R.id.ll_jchb));
            return (opened[0] = nextStarted(details)) != null;
        });
        Intent started = opened[0];
        X5WebViewActivity page = show(X5WebViewActivity.class, started);
        assertEquals("交车红包", text(page, R.id.tv_title));
        String url = started.getStringExtra("url");
        // The page url carries the order number and isIos=N.
        assertTrue(url.contains("redpacket.html?orderNo=DD0001&isIos=N&"));
        // The page is fetched from the stub server and its first href is resolved against the page
        // url, as a browser would.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(get(url));
        assertTrue(link.find());
        assertTrue(get(new URL(new URL(url), link.group(1)).toString()).contains("交车红包已发放"));
        click(page.findViewById(R.id.iv_back));
        // Back closes the page, and the handed-back result makes the details reload to the
        // matching step.
        returned(details, started, page);
        waitFor(() -> text(details, R.id.tv_bottom_pc).equals("申请配车"));
        assertTrue(shown(details, R.id.ll_scfj) && shown(details, R.id.ll_yhq) && !shown(details, R.id.ll_bottom1));
        // The store's order 1 has moved to status 2.
        assertEquals(2, order("1").status);
    }

    private static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes the scanner return the whole stream as one token; an empty
            // body would make next throw.
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void theOwnerEditsTheOrderAndAManagerMayNotEditAnothers() {
        OrderDetailsActivity details = details("13800000001", "DD0001");
        click(details.findViewById(R.id.ll_update_order));
        Intent started = nextStarted(details);
        // The edit screen is started with a type extra of 1.
        assertEquals(1, started.getIntExtra("type", 0));
        PlaceOrderActivity edit = show(PlaceOrderActivity.class, started);
        // Waits until the order is loaded into the form, or the load could overwrite the number
        // typed next.
        waitFor(() -> text(edit, R.id.et_tc_phone).equals("13900000001"));
        type(edit, R.id.et_by_phone, "13911110000");
        click(edit.findViewById(R.id.ll_ok));
        waitForToast("保存成功");
        returned(details, started, edit);
        waitFor(() -> text(details, R.id.tv_by_phone).equals("13911110000"));
        // The new number is saved in the store as well as shown.
        assertEquals("13911110000", order("1").reserveMobile);

        // Another account opening the same order is refused with a toast, and no edit screen is
        // started.
        OrderDetailsActivity other = details("13800000002", "DD0001");
        click(other.findViewById(R.id.ll_update_order));
        assertEquals("不能修改他人的订单", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(other));
    }

    @Test
    public void thePlateCityIsPickedFromTheCityList() {
        OrderDetailsActivity details = details("13800000001", "DD0001");
        ViewGroup content = details.findViewById(android.R.id.content);
        int before = content.getChildCount();
        // The city picker is added to the content view, so the click is retried until a child is
        // added.
        waitFor(() -> {
            click(details.findViewById(R.id.rl_address));
            return content.getChildCount() > before;
        });
        wheels(details, -1, 2);
        waitForToast("修改成功");
        waitFor(() -> text(details, R.id.tv_address).equals("无锡市"));
        assertEquals("无锡市", order("1").carlicenseLocation);
    }

    @Test
    public void aConsultantAppliesForACarOnceThePromiseLetterIsUp() throws IOException {
        OrderDetailsActivity details = details("13800000001", "DD0006");
        // The first apply without a promise letter shows a dialog, and its OK does not apply.
        assertEquals("申请配车", text(details, R.id.tv_bottom_pc));
        click(details.findViewById(R.id.ll_bottom_pc));
        assertEquals("请先上传客户承诺函", text(popup(), R.id.tv_content));
        click(inPopup(R.id.ll_ok));
        assertFalse(order("6").supplyCar);

        click(details.findViewById(R.id.rl_order_scfj));
        Intent started = nextStarted(details);
        UpdataEnclosureActivity letter = show(UpdataEnclosureActivity.class, started);
        click(letter.findViewById(R.id.ll_ok));
        // OK with no photo is refused with a toast.
        assertEquals("请上传客户承诺函图片", ShadowToast.getTextOfLatestToast());
        click(letter.findViewById(R.id.ll_add));
        // Writes a small file into the cache and answers the gallery intent with its uri.
        pickPhoto(letter, "letter.jpg");
        click(letter.findViewById(R.id.ll_ok));
        waitForToast("上传成功");
        assertTrue(letter.isFinishing());
        // The upload stores a link that contains the file name.
        assertTrue(order("6").promiseThumb.contains("letter.jpg"));
        returned(details, started, letter);
        // Returning the result makes the details show the attachment as uploaded.
        waitFor(() -> text(details, R.id.tv_scfj).equals("已上传附件"));

        click(details.findViewById(R.id.ll_bottom_pc));
        // With the letter up, the same button applies, the store's supplyCar becomes true and the
        // state changes.
        waitForToast("已申请配车");
        waitFor(() -> text(details, R.id.tv_bottom_pc).equals("配车中"));
        assertTrue(order("6").supplyCar);
    }

    @Test
    public void aRefusedDrivingLicenceOpensToBeSentAgain() {
        ordersTab("13800000002");
        ((SmartRefreshLayout) tab.findViewById(R.id.smartrefresh)).autoLoadMore();
        waitFor(() -> numbers().contains("DD0013"));
        OrderDetailsActivity details = open("DD0013", 0);
        assertEquals("已完成", text(details, R.id.tv_bottom_pc));
        assertTrue(shown(details, R.id.ll_xsz));
        // The licence state arrives after the details, so it is waited for.
        waitFor(() -> text(details, R.id.tv_xsz).equals("审核失败"));
        click(details.findViewById(R.id.rl_order_xsz));
        UpdateDrivingActivity licence = show(UpdateDrivingActivity.class, nextStarted(details));
        assertEquals("车辆行驶证审核失败，请上传清晰的照片 重新上传", text(licence, R.id.tv_type) + " " + text(licence, R.id.tv_text));
        // The upload screen shows the time kept in the store's plateTime.
        waitFor(() -> text(licence, R.id.tv_time).equals(order("13").plateTime));
    }

    private static void choose(OrderDetailsActivity details, int row, int position) {
        click(details.findViewById(row));
        ListView items = (ListView) inPopup(R.id.lv_item);
        // The popup list loads later, so this waits until the wanted position exists before the
        // tap.
        waitFor(() -> items.getAdapter().getCount() > position);
        // The tap is sent with no view, by position and id alone.
        items.performItemClick(null, position, position);
        idle();
    }

    /** A loan from the first lender, 30% down, the first repayment way, 36 months. */
    private static void loan(OrderDetailsActivity details) {
        click(details.findViewById(R.id.rb_dk));
        choose(details, R.id.rl_jrfa, 0);
        type(details, R.id.et_sfbl, "30");
        choose(details, R.id.rl_ajfs, 0);
        // The choice at position 2 of the period list is the 36-month one.
        choose(details, R.id.rl_ajqs, 2);
    }

    @Test
    public void aManagerSavesTheLoanAndMatchesACarFromStock() {
        OrderDetailsActivity details = details("13800000002", "DD0007");
        assertEquals("配车", text(details, R.id.tv_bottom_pc));
        // The total is filled in with 159800 once the order loads, and full payment is
        // preselected.
        waitFor(() -> text(details, R.id.et_ze).equals("159800"));
        assertTrue(((RadioButton) details.findViewById(R.id.rb_qk)).isChecked());
        loan(details);
        // 30% of 159800 is 47940.00 down, leaving 159800 - 47940 = 111860.00 as the loan.
        assertEquals("47940.00 111860.00", text(details, R.id.et_sfje) + " " + text(details, R.id.et_ajje));
        assertEquals("启程金融 等额本息 36个月", text(details, R.id.tv_jrfa) + " " + text(details, R.id.tv_ajfs) + " " + text(details, R.id.tv_ajqs));
        click(details.findViewById(R.id.ll_bottom_pc));
        waitForToast("购车信息已保存");
        // The saved payment keeps the period and the loan under these keys.
        assertEquals("36", order("7").payment.get("mortgagePeriodCcording"));
        assertEquals("111860.00", order("7").payment.get("mortgageAmount"));

        // Saving goes straight on to the matching screen, which is given the store id "7".
        Intent started = nextStarted(details);
        assertEquals("7", started.getStringExtra("id"));
        CarMatchingActivity match = show(CarMatchingActivity.class, started);
        RecyclerView cars = match.findViewById(R.id.rv);
        // Two cars are in stock before the search.
        waitFor(() -> cars.getAdapter().getItemCount() == 2);
        click(match.findViewById(R.id.ll_ok));
        // Confirming with no car chosen is refused with a toast.
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        // Searching by the VIN tail 0008 leaves one car.
        type(match, R.id.et_vin, "0008");
        click(match.findViewById(R.id.tv_search));
        waitFor(() -> cars.getAdapter().getItemCount() == 1);
        layOut(cars);
        assertEquals("VIN码：LQC01A0000000008", text(cars.getChildAt(0), R.id.tv_vin));
        click(cars.getChildAt(0));
        click(match.findViewById(R.id.ll_ok));
        waitForToast("配车成功");
        returned(details, started, match);
        // After the match the details wait for delivery from stock, show the VIN, and the store's
        // status is 3.
        waitFor(() -> text(details, R.id.tv_bottom_pc).equals("请等待出库"));
        assertEquals("VIN码：LQC01A0000000008", text(details, R.id.tv_car_vin));
        assertEquals(3, order("7").status);
    }

    @Test
    public void aConsultantIsRemindedOfTheCouponsAndTheManagerMatchesWithTheLoadedLoan() {
        OrderDetailsActivity details = details("13800000004", "DD0004");
        // The total is typed before the loan so the split uses it.
        type(details, R.id.et_ze, "200000");
        loan(details);
        View apply = details.findViewById(R.id.ll_bottom_pc);
        click(apply);
        // A consultant's apply first reminds about coupons; OK opens the coupon screen without
        // applying.
        assertEquals("请记得先核销用户的优惠权益哦~", text(popup(), R.id.tv_title));
        click(inPopup(R.id.ll_ok));
        Intent started = nextStarted(details);
        assertEquals("DD0004", started.getStringExtra("orderNo"));
        CardTicketActivity coupons = show(CardTicketActivity.class, started);
        waitFor(() -> text(coupons, R.id.tv_num).equals("共1张优惠券"));
        assertFalse(order("4").supplyCar);
        // Pressing again and cancelling the reminder applies.
        click(apply);
        click(inPopup(R.id.ll_cancel));
        waitForToast("已申请配车");
        assertTrue(order("4").supplyCar);

        OrderDetailsActivity manager = details("13800000008", "DD0004");
        // The manager's screen loads the consultant's saved loan with its 36 months.
        waitFor(() -> text(manager, R.id.tv_ajqs).equals("36"));
        // The manager saves it unchanged and the matching screen is started.
        click(manager.findViewById(R.id.ll_bottom_pc));
        waitForToast("购车信息已保存");
        assertEquals("36", order("4").payment.get("mortgagePeriodCcording"));
        assertEquals(CarMatchingActivity.class.getName(), nextStarted(manager).getComponent().getClassName());
    }

    private static void toast(Runnable action, String text) {
        // Clearing first means an older toast cannot pass the check; if no toast is shown the text
        // is null and the check fails.
        ShadowToast.reset();
        action.run();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMatcherMustGiveATotalOfAtLeast30000AndTheWholeLoanAndTheFiguresFollowEachOther() {
        OrderDetailsActivity details = details("13800000007", "DD0006");
        assertEquals("配车", text(details, R.id.tv_bottom_pc));
        // The matcher sees the match button but no close button and no attachment section.
        assertFalse(shown(details, R.id.tv_right) || shown(details, R.id.ll_scfj));
        View apply = details.findViewById(R.id.ll_bottom_pc);
        // With nothing filled in, the button is refused.
        toast(() -> click(apply), "请先完善客户购车信息~");
        click(details.findViewById(R.id.rb_qk));
        type(details, R.id.et_ze, "20000");
        // A full payment of 20000 is below the 30000 minimum and is refused.
        toast(() -> click(apply), "请填写正确的购车金额~");

        click(details.findViewById(R.id.rb_dk));
        type(details, R.id.et_ze, "100000");
        type(details, R.id.et_ajje, "70000");
        // With a total of 100000 and a loan of 70000, the down payment becomes 30000.00, which is
        // 30.00%.
        assertEquals("30000.00 30.00", text(details, R.id.et_sfje) + " " + text(details, R.id.et_sfbl));
        type(details, R.id.et_sfje, "25000");
        // A down payment of 25000 gives 25.00% and a loan of 100000 - 25000 = 75000.00.
        assertEquals("25.00 75000.00", text(details, R.id.et_sfbl) + " " + text(details, R.id.et_ajje));
        // A rate over 100 is refused with a toast.
        toast(() -> type(details, R.id.et_sfbl, "120"), "比例不能大于100");
        type(details, R.id.et_ze, "99999");
        // Changing the total clears the rate, the down payment and the loan.
        assertEquals("", text(details, R.id.et_sfbl) + text(details, R.id.et_sfje) + text(details, R.id.et_ajje));
        type(details, R.id.et_sfbl, "33");
        // 33% of 99999 is 32999.67 down and 66999.33 loan, together 99999.
        assertEquals("32999.67 66999.33", text(details, R.id.et_sfje) + " " + text(details, R.id.et_ajje));
        // The loan still has no lender, repayment way or period, so it is refused and nothing is
        // saved.
        toast(() -> click(apply), "请先完善客户购车信息~");
        assertNull(order("6").payment);

        click(details.findViewById(R.id.rb_qk));
        // A full payment of 99999 meets the minimum, so it is saved and matching starts.
        click(apply);
        waitForToast("购车信息已保存");
        assertEquals("99999", order("6").payment.get("totalPrice"));
        assertEquals(CarMatchingActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    @Test
    public void theCouponsOfAnOrderWaitingForItsCar() {
        // Set in the store before the screen opens, so the details show the coupon row of an order
        // waiting for its car.
        order("1").status = 2;
        OrderDetailsActivity details = details("13800000001", "DD0001");
        click(details.findViewById(R.id.rl_yhq));
        Intent started = nextStarted(details);
        // The coupon screen is given the order's XS number, not the DD number the list shows.
        assertEquals("XS0001", started.getStringExtra("orderNo"));
        CardTicketActivity coupons = show(CardTicketActivity.class, started);
        RecyclerView rows = coupons.findViewById(R.id.rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && text(coupons, R.id.tv_num).equals("共2张优惠券"));
        layOut(rows);
        // The second coupon shows its validity date.
        assertEquals("有效期：2027-12-31", text(rows.getChildAt(1), R.id.term_of_validity));
    }

    @Test
    public void theOwnerTellsTheCustomerToPickTheMatchedCarUp() {
        OrderDetailsActivity details = details("13800000001", "DD0011");
        assertEquals("已出库待上传行驶证", text(details, R.id.tv_bottom_pc));
        click(details.findViewById(R.id.ll_tztc));
        // Notifying first asks for confirmation, since it stops the waiting-car red packet.
        assertEquals("是否通知用户提车?通知提车后，将停止为用户计算等车红包", text(popup(), R.id.tv_title));
        click(inPopup(R.id.ll_ok));
        waitForToast("通知成功");
        // The store records the notice.
        assertTrue(order("11").noticed);

        OrderDetailsActivity noCar = open("DD0006", 0);
        click(noCar.findViewById(R.id.ll_tztc));
        click(inPopup(R.id.ll_ok));
        // An order with no car matched yet cannot be notified.
        waitForToast("车辆尚未配车，不能通知提车");

        OrderDetailsActivity manager = details("13800000002", "DD0011");
        // A manager who does not own the order is refused at once, with no dialog.
        toast(() -> click(manager.findViewById(R.id.ll_tztc)), "非本人订单不能操作");
    }

    @Test
    public void aConsultantAsksToCloseAnOrderWithPhotosAndTheManagerRefuses() throws IOException {
        OrderDetailsActivity details = details("13800000001", "DD0006");
        click(details.findViewById(R.id.tv_right));
        Intent started = nextStarted(details);
        CloseOrderActivity close = show(CloseOrderActivity.class, started);
        // Submitting with no reason is refused with a toast.
        toast(() -> click(close.findViewById(R.id.ll_ok)), "请填写关闭原因");
        type(close, R.id.et_reason, "客户暂不购车");
        click(close.findViewById(R.id.iv_add));
        pickPhoto(close, "reason1.jpg");
        click(close.findViewById(R.id.iv_add));
        pickPhoto(close, "reason2.jpg");
        GridView photos = close.findViewById(R.id.gv_photo);
        assertEquals(2, photos.getAdapter().getCount());
        photos.performItemClick(null, 0, 0);
        // Tapping the first photo removes it, so only the second is sent.
        assertEquals(1, photos.getAdapter().getCount());
        click(close.findViewById(R.id.ll_ok));
        waitForToast("已提交关闭申请，请等待审核");
        returned(details, started, close);
        waitFor(() -> text(details, R.id.tv_bottom_pc).equals("关闭审核中"));
        assertFalse(shown(details, R.id.tv_right));
        // The request moves the store's order to status 5 and keeps the reason and the remaining
        // photo.
        assertEquals(5, order("6").status);
        assertEquals("客户暂不购车", order("6").cancelReason);
        assertEquals(1, order("6").cancelImages.size());
        assertTrue(order("6").cancelImages.get(0).contains("reason2.jpg"));

        OrderDetailsActivity manager = details("13800000002", "DD0006");
        click(manager.findViewById(R.id.ll_refuse));
        waitForToast("已拒绝关闭订单");
        assertTrue(manager.isFinishing());
        // The manager's refusal sets status 7 and closes the details.
        assertEquals(7, order("6").status);
    }

    @Test
    public void aManagerReadsWhyAndAgreesToCloseWhichTheLogThenShows() {
        OrderDetailsActivity details = details("13800000002", "DD0008");
        // A manager sees the approval bar in place of the apply bar.
        assertTrue(shown(details, R.id.ll_bottom_sp) && !shown(details, R.id.ll_bottom_pc));
        click(details.findViewById(R.id.ll_yy));
        CloseOrderReasonActivity reason = show(CloseOrderReasonActivity.class, nextStarted(details));
        waitFor(() -> text(reason, R.id.tv_reason).equals("客户资金周转困难，申请关闭订单"));
        // The reason screen shows the two photos sent with the request.
        assertEquals(2, ((GridView) reason.findViewById(R.id.gv_photo)).getAdapter().getCount());
        // Agreeing is done on the details screen, which stays alive under the reason screen.
        click(details.findViewById(R.id.ll_agree));
        waitForToast("已同意关闭订单");
        assertTrue(details.isFinishing());
        // Agreeing sets status 6 and closes the details; reopened, the order reads 已关闭.
        assertEquals(6, order("8").status);

        OrderDetailsActivity closed = open("DD0008", 0);
        assertEquals("已关闭", text(closed, R.id.tv_bottom_pc));
        click(closed.findViewById(R.id.rl_order_czjl));
        OperationRecordActivity log = show(OperationRecordActivity.class, nextStarted(closed));
        RecyclerView rows = log.findViewById(R.id.rv);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layOut(rows);
        // The log lists the newest step first, the close above the creation.
        assertEquals("关闭订单 操作人：李娜", text(rows.getChildAt(0), R.id.tv_title) + " " + text(rows.getChildAt(0), R.id.tv_describe));
        assertEquals("创建订单 操作人：张伟", text(rows.getChildAt(1), R.id.tv_title) + " " + text(rows.getChildAt(1), R.id.tv_describe));
    }

    @Test
    public void aManagerDecidesActivationsFromTheListsApprovalButton() {
        // Order 12 is also set to wait for activation before the list loads.
        order("12").activeStatus = "2";
        ordersTab("13800000002");
        // The list row's button reads 审批 for an order waiting for activation.
        assertEquals("审批", text(row("DD0010"), R.id.tv_refuse));
        // Opening through the row's button shows the activation bar without the reason row.
        OrderDetailsActivity details = open("DD0010", R.id.ll_refuse);
        assertTrue(shown(details, R.id.ll_bottom_jh) && !shown(details, R.id.ll_yy_jh));
        click(details.findViewById(R.id.ll_agree_jh));
        assertEquals("确认激活此订单吗?", text(popup(), R.id.tv_title));
        click(inPopup(R.id.ll_ok));
        waitForToast("已同意激活");
        waitFor(() -> !shown(details, R.id.ll_bottom_jh));
        assertEquals("4", order("10").activeStatus);
        // Activating order 10 also sets clue 6 in the store to status 1.
        assertEquals(1, server.getStore().getClues().stream().filter(c -> c.id.equals("6")).findFirst().get().status);

        OrderDetailsActivity returned = open("DD0012", R.id.ll_refuse);
        click(returned.findViewById(R.id.ll_refuse_jh));
        assertEquals("确认拒绝激活此订单吗?", text(popup(), R.id.tv_title));
        click(inPopup(R.id.ll_ok));
        waitForToast("已拒绝激活");
        // Refusing sets the activation status to "3".
        assertEquals("3", order("12").activeStatus);
    }

    @Test
    public void aLicencePhotoTakenWhileTheScreenTurnsIsStillSent() throws IOException {
        // With no licence state the details ask for the licence to be uploaded.
        order("13").plateStatus = null;
        ordersTab("13800000002");
        ((SmartRefreshLayout) tab.findViewById(R.id.smartrefresh)).autoLoadMore();
        waitFor(() -> numbers().contains("DD0013"));
        OrderDetailsActivity details = open("DD0013", 0);
        waitFor(() -> text(details, R.id.tv_xsz).equals("待上传行驶证"));
        click(details.findViewById(R.id.rl_order_xsz));
        // Built through a controller so the same screen can be recreated later.
        ActivityController<UpdateDrivingActivity> screen = Robolectric.buildActivity(UpdateDrivingActivity.class, nextStarted(details)).setup();
        // The camera permission is granted so the camera choice starts a camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(screen.get().findViewById(R.id.iv_enclosure));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_camera));
        Intent camera = nextStarted(screen.get());
        // Writes a small file at the path the camera was given, as a camera would.
        try (FileOutputStream out = new FileOutputStream(CameraUtils.getImgUrl())) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // Recreating stands in for the screen turning while the camera is open; the result then
        // goes to the new instance with no data.
        screen.recreate();
        UpdateDrivingActivity licence = screen.get();
        shadowOf(licence).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        // The confirm button is shown, so the new instance still has the photo; sending it sets
        // the store's plateStatus to "2".
        assertTrue(licence.findViewById(R.id.ll_ok).isShown());
        click(licence.findViewById(R.id.ll_ok));
        waitFor(() -> "2".equals(order("13").plateStatus));
    }
}

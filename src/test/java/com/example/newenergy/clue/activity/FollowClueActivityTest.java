/*
 * Drives the clue detail screen end to end through its tabs, buttons and the screens they open.
 * Each test logs in by phone number, opens a seeded clue, acts through real views and dialogs,
 * then checks both the screen and the test server's store. Helpers from ClueScreens open screens,
 * tap views and wait for asynchronous answers, so steps that follow a server call wait before they
 * assert. Several tests change a seeded clue before opening it, because the detail reads the clue
 * only when it loads.
 */
package com.example.newenergy.clue.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.newenergy.R;
import com.example.newenergy.home.activity.ListDistributionActivity;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.order.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The clue's detail (FollowClueActivity) and what is done there: reaching the customer, editing the
 * clue, follow-ups and their records, a defeat application and the manager's decision, the 订单 and
 * 分享 tabs.
 */
public class FollowClueActivityTest extends ClueScreens {

    /** Confirms the detail's ask dialog. */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /**
     * Seeds a WeChat id and a remark on the clue first, because the detail shows them only from
     * what it loads. The dial intent carries the customer's phone, not the phone the consultant
     * logged in with.
     */
    @Test
    public void theCustomerIsCalledTextedAndAddedOnWeChat() {
        clue("2").wechatNum = "wu_2024";
        clue("2").remark = "周末方便到店";
        FollowClueActivity detail = detail("13800000001", "吴女士");
        click(detail.findViewById(R.id.ll_phone));
        // The call first asks through an AlertDialog; only its positive button starts the dial
        // intent.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        click(detail.findViewById(R.id.ll_dx));
        // Texting is not available, and its popup only says so.
        assertEquals("该功能暂未开放，敬请期待", text(popup(), R.id.tv_content));

        click(detail.findViewById(R.id.ll_wx));
        // Tapping WeChat copies the id to the system clipboard before offering to open the app.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wu_2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制微信号:wu_2024", text(popup(), R.id.tv_wx_no));
        click(popup().findViewById(R.id.ll_open));
        // The app is opened through a launch intent for its package, checked here by package name
        // only.
        assertEquals("com.tencent.mm", nextStarted(detail).getComponent().getPackageName());

        click(detail.findViewById(R.id.tv_remark));
        assertEquals("周末方便到店", text(popup(), R.id.tv_info));
    }

    /**
     * With this login the bottom action bar and the edit icon are both hidden, so nothing on the
     * clue can be changed.
     */
    @Test
    public void aDealersGeneralManagerOnlyReadsTheClue() {
        FollowClueActivity detail = detail("13800000006", "韩女士");
        assertFalse(detail.findViewById(R.id.ll_bottom_bg).isShown());
        assertFalse(detail.findViewById(R.id.iv_edit).isShown());
    }

    /**
     * The edit screen saves to the server, and the detail shows the new name only after it reloads
     * on return. That is why the name is awaited rather than asserted. Picking the series also
     * stores its code, QC01, on the clue.
     */
    @Test
    public void theConsultantEditsHisClueAndTheDetailReloads() {
        FollowClueActivity detail = detail("13800000001", "吴女士");
        click(detail.findViewById(R.id.iv_edit));
        EditClueInfoActivity edit = screen(detail, EditClueInfoActivity.class);
        type(edit, R.id.et_name, "吴丽");
        click(edit.findViewById(R.id.rl_intention));
        VehicleSelectionActivity series = screen(edit, VehicleSelectionActivity.class);
        click(row((RecyclerView) series.findViewById(R.id.rv1), R.id.tv, "启程EV\t\t纯电520公里，城市通勤首选"));
        back(series, edit);
        click(edit.findViewById(R.id.ll_ok));
        waitForToast("修改成功");
        back(edit, detail);
        waitFor(() -> text(detail, R.id.tv_name).equals("吴丽"));
        assertEquals("启程EV", text(detail, R.id.tv_intention));
        assertEquals("QC01", clue("2").seriesCode);
    }

    /**
     * Another login viewing the same customer is refused and starts no screen. For the owner, each
     * invalid field blocks the save in turn: an empty name, a 17-digit ID number and a 7-digit
     * phone.
     */
    @Test
    public void onlyTheClueOwnerEditsAndTheFormIsChecked() {
        FollowClueActivity managers = detail("13800000002", "吴女士");
        refused(managers.findViewById(R.id.iv_edit), "不能编辑他人的线索");
        assertNull(nextStarted(managers));

        FollowClueActivity detail = detail("13800000001", "吴女士");
        click(detail.findViewById(R.id.iv_edit));
        EditClueInfoActivity edit = screen(detail, EditClueInfoActivity.class);
        View save = edit.findViewById(R.id.ll_ok);
        type(edit, R.id.et_name, "");
        refused(save, "请输入姓名");
        type(edit, R.id.et_name, "吴女士");
        type(edit, R.id.et_id_card, "32010219900101123");
        refused(save, "请输入18位身份证号");
        type(edit, R.id.et_id_card, "");
        type(edit, R.id.et_phone, "1390000");
        refused(save, "请输入11位手机号");
        // After all three refusals the form is still open and the stored phone is unchanged.
        assertFalse(edit.isFinishing());
        assertEquals("13900000002", clue("2").userPhone);
    }

    /**
     * A phone follow-up: choice 1 of the way grid is stored as followWay 2. The -1 values are
     * passed for the date wheels and 10 and 30 for hour and minute, which gives a phoneTime of
     * today at 10:30.
     */
    @Test
    public void aFollowUpByPhoneRatesTheClueAndIsListed() {
        FollowClueActivity detail = detail("13800000001", "吴女士");
        click(detail.findViewById(R.id.ll_go));
        FollowInfoActivity follow = screen(detail, FollowInfoActivity.class);
        pick(follow.findViewById(R.id.gv_gt), 1);
        click(follow.findViewById(R.id.rl_dh));
        wheels(follow, -1, -1, -1, 10, 30);
        // Choosing grade 1 fills in the next follow-up date four days ahead, which the next lines
        // check before saving.
        pick(follow.findViewById(R.id.gv_khjb), 1);
        String next = LocalDate.now().plusDays(4).toString();
        assertEquals(next, text(follow, R.id.tv_next_time));
        type(follow, R.id.et_describe, "电话沟通了配置和价格");
        type(follow, R.id.et_next, "邀约周末试驾");
        click(follow.findViewById(R.id.ll_ok));
        waitForToast("跟进成功");
        back(follow, detail);
        // The detail's level changes to A only after it reloads, and the new record then shows in
        // the first page.
        waitFor(() -> text(detail, R.id.tv_level).equals("A"));
        row(page(detail.getWindow().getDecorView(), 0), R.id.tv_describe, "电话沟通了配置和价格");
        Seed.Follow record = clue("2").recordList.get(0);
        assertEquals(2, record.followWay);
        assertEquals(LocalDate.now() + " 10:30", record.phoneTime);
        assertEquals("邀约周末试驾 " + next, record.nextFollowTask + " " + record.followTime);
    }

    /**
     * The follow-up is checked in a fixed order: description, next task, a time, then leave after
     * arrival. Arriving at 11:00 and leaving at 10:00 is refused; 12:00 passes.
     */
    @Test
    public void aFollowUpIsRefusedUntilItIsComplete() {
        FollowClueActivity detail = detail("13800000001", "吴女士");
        click(detail.findViewById(R.id.ll_go));
        FollowInfoActivity follow = screen(detail, FollowInfoActivity.class);
        View ok = follow.findViewById(R.id.ll_ok);
        refused(ok, "请输入描述内容");
        type(follow, R.id.et_describe, "客户到店看车");
        refused(ok, "请输入下次跟进内容");
        type(follow, R.id.et_next, "发送报价");
        refused(ok, "请填写时间");
        click(follow.findViewById(R.id.rl_dd));
        wheels(follow, -1, -1, -1, 11, 0);
        click(follow.findViewById(R.id.rl_ld));
        wheels(follow, -1, -1, -1, 10, 0);
        refused(ok, "离店时间必须大于到店时间");
        click(follow.findViewById(R.id.rl_ld));
        wheels(follow, -1, -1, -1, 12, 0);
        click(follow.findViewById(R.id.rl_next_time));
        // The year wheel index is the year minus 1900, one less than the current year here, so the
        // next follow-up falls in the past and is refused.
        wheels(follow, LocalDate.now().getYear() - 1 - 1900);
        refused(ok, "下次更进时间必须大于等于当前时间");
        // None of the refused attempts reached the server.
        assertTrue(clue("2").recordList.isEmpty());
    }

    /**
     * Seeds a visit record (followWay 1) before opening, so the detail lists it on its first page.
     * Its detail screen shows the way as 到店 with the grade, task and times, and the description is
     * read-only.
     */
    @Test
    public void aFollowUpRecordOpensItsDetails() {
        Seed.Follow visit = new Seed.Follow();
        visit.followWay = 1;
        visit.content = "带家人到店试驾";
        visit.clueGrade = "H";
        visit.nextFollowTask = "再次报价";
        visit.followTime = "2030-01-02";
        visit.arrivalTime = "2025-03-01 10:00";
        visit.leaveTime = "2025-03-01 11:30";
        visit.createTime = "2025-03-01 11:40:00";
        clue("2").recordList.add(visit);
        FollowClueActivity detail = detail("13800000001", "吴女士");
        click(row(page(detail.getWindow().getDecorView(), 0), R.id.tv_describe, "带家人到店试驾"));
        ClueFollowInfoActivity record = screen(detail, ClueFollowInfoActivity.class);
        assertEquals("到店 H 再次报价 2030-01-02", text(record, R.id.tv_gtfs) + " " + text(record, R.id.tv_jb) + " "
                + text(record, R.id.et_next) + " " + text(record, R.id.tv_next_time));
        assertEquals("2025-03-01 10:00 2025-03-01 11:30", text(record, R.id.tv_dd_time) + " " + text(record, R.id.tv_ld_time));
        assertFalse(record.findViewById(R.id.et_describe).isEnabled());
    }

    /**
     * Grade choice 4 leaves the follow-up form and goes straight to the defeat application. It
     * finishes both the form and the detail below it. Reason 4 also needs a written description;
     * once sent, the clue's sign is 6 and its failReason holds the text.
     */
    @Test
    public void choosingDefeatAppliesForItWithAReason() {
        FollowClueActivity detail = detail("13800000001", "吴女士");
        click(detail.findViewById(R.id.ll_go));
        FollowInfoActivity follow = screen(detail, FollowInfoActivity.class);
        pick(follow.findViewById(R.id.gv_khjb), 4);
        DefeatApplyActivity defeat = screen(follow, DefeatApplyActivity.class);
        assertTrue(follow.isFinishing());
        back(follow, detail);
        assertTrue(detail.isFinishing());
        pick(defeat.findViewById(R.id.gv_reason), 4);
        refused(defeat.findViewById(R.id.ll_ok), "请填写内容");
        type(defeat, R.id.et_describe, "客户决定暂缓购车");
        click(defeat.findViewById(R.id.ll_ok));
        waitFor(defeat::isFinishing);
        assertEquals("6 客户决定暂缓购车", clue("2").sign + " " + clue("2").failReason);
    }

    /**
     * This clue already has an order, so 下单 is refused. In the orders tab a closed order offers
     * activation: after confirming, a second popup reports the request. The row then shows 激活中 and
     * the stored activeStatus becomes 2.
     */
    @Test
    public void theOrdersTabAsksToActivateAClosedOrderAndOpensAnOrder() {
        FollowClueActivity detail = detail("13800000001", "周先生");
        refused(detail.findViewById(R.id.ll_xd), "已经下单，无法再次下单");
        click(detail.findViewById(R.id.ll_order));
        View orders = page(detail.getWindow().getDecorView(), 1);
        View closed = row(orders, R.id.tv_order_num, "订单编号：DD0009");
        assertEquals("已关闭 激活订单", text(closed, R.id.tv_state) + " " + text(closed, R.id.tv_refuse));
        click(closed.findViewById(R.id.ll_refuse));
        assertEquals("确认激活此订单吗?", text(popup(), R.id.tv_title));
        click(popup().findViewById(R.id.ll_ok));
        // the confirmation stays the latest popup until the answer opens the next
        waitFor(() -> popup().findViewById(R.id.tv_content) != null
                && text(popup(), R.id.tv_content).equals("已提交激活订单申请，请等待销售经理审批"));
        waitFor(() -> text(row(orders, R.id.tv_order_num, "订单编号：DD0009"), R.id.tv_refuse).equals("激活中"));
        assertEquals("2", server.getStore().getOrder("9").activeStatus);

        // A plain order row opens the order details with the order's id as the extra.
        click(row(orders, R.id.tv_order_num, "订单编号：DD0001"));
        Intent order = nextStarted(detail);
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("id"));
    }

    /**
     * The share tab lists only the one article seeded for the clue's series, with its picture
     * banner shown. Tapping it opens the web view titled with the article.
     */
    @Test
    public void theShareTabListsTheArticlesOfTheClueSeries() {
        FollowClueActivity detail = detail("13800000001", "周先生");
        click(detail.findViewById(R.id.ll_share));
        RecyclerView articles = page(detail.getWindow().getDecorView(), 2).findViewById(R.id.rv);
        View article = row(articles, R.id.tv_title, "启程EV续航为何更扎实");
        assertEquals(1, articles.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, article.findViewById(R.id.banner).getVisibility());
        click(article);
        Intent web = nextStarted(detail);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("启程EV续航为何更扎实", web.getStringExtra(WebViewActivity.TITLE));
    }

    /**
     * A manager opens a pending defeat from the defeat list (page 5), where the approval bar is
     * shown. Agreeing asks once, closes the detail and sets the clue's sign to 9.
     */
    @Test
    public void aManagerAgreesToADefeatFromTheDefeatTab() {
        clueTab("13800000008");
        click(tab.findViewById(R.id.ll_defeat));
        FollowClueActivity detail = open(5, "蒋女士");
        assertEquals("战败状态：申请中", text(detail, R.id.tv_defeat_state));
        assertTrue(detail.findViewById(R.id.ll_bottom2).isShown());
        click(detail.findViewById(R.id.ll_agree));
        confirm();
        waitForToast("已同意战败");
        assertTrue(detail.isFinishing());
        assertEquals("9", clue("8").sign);
    }

    /**
     * Puts a second clue into a pending defeat first, so the defeat list holds two. Refusing asks
     * twice: cancelling the second dialog keeps the clue with its consultant and sets sign 2.
     */
    @Test
    public void aManagerRefusesADefeatKeepingTheClueOrPassingItOn() {
        clue("7").sign = "6";
        clue("7").failReason = "价格超出预算";
        clueTab("13800000008");
        click(tab.findViewById(R.id.ll_defeat));
        FollowClueActivity keep = open(5, "蒋女士");
        click(keep.findViewById(R.id.ll_refuse));
        confirm();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        waitForToast("已拒绝战败");
        assertTrue(keep.isFinishing());
        assertEquals("2 13800000004", clue("8").sign + " " + clue("8").consultant);

        // Confirming both dialogs opens the consultant picker instead. Picking a consultant moves
        // the clue to that consultant with sign 3, and the detail closes.
        FollowClueActivity pass = open(5, "卫先生");
        click(pass.findViewById(R.id.ll_refuse));
        confirm();
        confirm();
        ListDistributionActivity to = screen(pass, ListDistributionActivity.class);
        click(row(to.getWindow().getDecorView(), R.id.tv_name, "孙丽"));
        click(to.findViewById(R.id.ll_ok));
        waitForToast("转派成功");
        back(to, pass);
        assertTrue(pass.isFinishing());
        assertEquals("3 13800000009", clue("7").sign + " " + clue("7").consultant);
    }

    /**
     * The consultant's own pending defeat offers a 7-day postponement. Confirming clears the sign
     * and stores 7 as nextFollowIn.
     */
    @Test
    public void aConsultantPostponesHisPendingDefeat() {
        clueTab("13800000004");
        FollowClueActivity detail = open(0, "蒋女士");
        assertEquals("战败状态：申请中", text(detail, R.id.tv_defeat_state));
        click(detail.findViewById(R.id.btn_apply_delay));
        assertEquals("当前延期期限为7天，是否确认", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_message));
        confirm();
        waitForToast("已申请延期7天");
        assertTrue(detail.isFinishing());
        assertEquals("", clue("8").sign);
        assertEquals(Integer.valueOf(7), clue("8").nextFollowIn);
    }

    /**
     * Tapping a picture inside an article's banner opens the web view, just as the row does.
     */
    @Test
    public void tappingAnArticlesPicturesOpensIt() {
        FollowClueActivity detail = detail("13800000001", "周先生");
        click(detail.findViewById(R.id.ll_share));
        RecyclerView articles = page(detail.getWindow().getDecorView(), 2).findViewById(R.id.rv);
        RecyclerView pictures = row(articles, R.id.tv_title, "启程EV续航为何更扎实").findViewById(R.id.banner);
        // A RecyclerView has children only after a layout pass, so the banner's second picture
        // exists only once it is laid out.
        layOut(pictures);
        click(pictures.getChildAt(1));
        Intent web = nextStarted(detail);
        assertNotNull(web);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    /**
     * Opens a second clue's detail on top of the first, then returns. The first detail's orders
     * tab must still list its own four orders, not the other clue's.
     */
    @Test
    public void aClueBackUnderAnotherListsItsOwnOrders() {
        FollowClueActivity first = detail("13800000001", "周先生");
        open(0, "吴女士");
        returnTo(first);
        settle();
        RecyclerView orders = page(first.getWindow().getDecorView(), 1).findViewById(R.id.recyclerview);
        assertEquals(4, orders.getAdapter().getItemCount());
    }
}

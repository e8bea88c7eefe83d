package com.example.newenergy.clue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.clue.activity.CarChoiceActivity;
import com.example.newenergy.clue.activity.CreateClueActivity;
import com.example.newenergy.clue.activity.DefeatApplyActivity;
import com.example.newenergy.clue.activity.EditClueInfoActivity;
import com.example.newenergy.clue.activity.FollowClueActivity;
import com.example.newenergy.clue.activity.FollowInfoActivity;
import com.example.newenergy.clue.activity.PlaceOrderActivity;
import com.example.newenergy.clue.activity.ThreeSegmentCodeActivity;
import com.example.newenergy.clue.activity.VehicleSelectionActivity;
import com.example.newenergy.order.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A first run of the clue detail's screens against the stand-in server, each opened directly (the
 * jobs' tests of the next round go the user's way from MainActivity): they come up with their layouts
 * and bindings, and a follow-up, a defeat application and its approval, a new clue and an order reach
 * the server.
 */
public class ClueDetailSmokeTest extends ServerTest {

    /** Waits until the text was shown as a toast (a toast of another answer may follow it). */
    private static void toasted(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    private static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private Seed.Clue clue(String id) {
        for (Seed.Clue c : server.getStore().getClues()) if (c.id.equals(id)) return c;
        return null;
    }

    private static View popup() {
        android.widget.PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return shown == null ? new View(RuntimeEnvironment.getApplication()) : shown.getContentView();
    }

    private static void pick(GridView grid, int position) {
        layOut(grid);
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailFollowUpAndDefeat() {
        login("13800000001", "123456");
        FollowClueActivity detail = Robolectric.buildActivity(FollowClueActivity.class,
                to(FollowClueActivity.class).putExtra("clueId", "2")).setup().get();
        waitFor(() -> "吴女士".equals(text(detail, R.id.tv_name)));
        click(detail.findViewById(R.id.ll_order));
        click(detail.findViewById(R.id.ll_share));
        click(detail.findViewById(R.id.iv_edit));
        next(detail, EditClueInfoActivity.class);

        click(detail.findViewById(R.id.ll_go));
        FollowInfoActivity follow = next(detail, FollowInfoActivity.class);
        int before = clue("2").followNum;
        type(follow, R.id.et_describe, "电话沟通了配置");
        type(follow, R.id.et_next, "邀约试驾");
        pick(follow.findViewById(R.id.gv_gt), 1);
        ((TextView) ((View) follow.findViewById(R.id.ll_add)).findViewById(R.id.tv_call_time)).setText("2025-01-01 10:00");
        click(follow.findViewById(R.id.ll_ok));
        toasted("跟进成功");
        assertEquals(before + 1, clue("2").followNum);

        FollowInfoActivity again = Robolectric.buildActivity(FollowInfoActivity.class,
                to(FollowInfoActivity.class).putExtra("clueId", "2").putExtra("cluegrade", "H")).setup().get();
        pick(again.findViewById(R.id.gv_khjb), 4);
        DefeatApplyActivity defeat = next(again, DefeatApplyActivity.class);
        click(defeat.findViewById(R.id.ll_ok));
        waitFor(defeat::isFinishing);
        assertEquals("6", clue("2").sign);

        login("13800000002", "123456");
        FollowClueActivity approve = Robolectric.buildActivity(FollowClueActivity.class,
                to(FollowClueActivity.class).putExtra("clueId", "2").putExtra("defeat", "6")).setup().get();
        waitFor(() -> "F0".equals(text(approve, R.id.tv_level)));
        click(approve.findViewById(R.id.ll_agree));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        toasted("已同意战败");
        assertEquals("9", clue("2").sign);
    }

    @Test
    public void newClueAndOrder() {
        login("13800000001", "123456");
        CreateClueActivity create = Robolectric.buildActivity(CreateClueActivity.class).setup().get();
        type(create, R.id.et_name, "钱女士");
        type(create, R.id.et_phone, "13911112222");
        click(create.findViewById(R.id.rl_source));
        click(popup().findViewById(R.id.ll_source3));
        click(create.findViewById(R.id.rl_intention));
        shadowOf(create).receiveResult(nextStarted(create), 888,
                new Intent().putExtra("carName", "启程EV").putExtra("carCode", "QC01"));
        type(create, R.id.et_next, "邀约到店");
        View visit = ((View) create.findViewById(R.id.ll_add));
        ((TextView) visit.findViewById(R.id.tv_dd_time)).setText("2025-01-01 10:00");
        ((TextView) visit.findViewById(R.id.tv_ld_time)).setText("2025-01-01 11:00");
        click(create.findViewById(R.id.ll_ok));
        toasted("新建线索成功");

        VehicleSelectionActivity series = Robolectric.buildActivity(VehicleSelectionActivity.class,
                to(VehicleSelectionActivity.class).putExtra("type", 0)).setup().get();
        waitFor(() -> series.findViewById(R.id.rv1).isShown());
        Robolectric.buildActivity(ThreeSegmentCodeActivity.class,
                to(ThreeSegmentCodeActivity.class).putExtra("seriesCode", "QC01")).setup();

        CarChoiceActivity car = Robolectric.buildActivity(CarChoiceActivity.class, to(CarChoiceActivity.class)
                .putExtra("seriesCode", "QC01").putExtra("prodNm", "启程EV").putExtra("clueId", "2")
                .putExtra("userName", "吴女士").putExtra("userPhone", "13900000002")).setup().get();
        waitFor(() -> text(car, R.id.tv_standard).length() > 0);
        click(car.findViewById(R.id.rl_color_nei));
        ListView interiors = popup().findViewById(R.id.list_item);
        waitFor(() -> interiors.getAdapter().getCount() == 2);
        interiors.performItemClick(null, 1, 1);
        idle();
        assertEquals("燕麦米", text(car, R.id.tv_color_nei));
        click(car.findViewById(R.id.ll_ok));
        waitFor(() -> {
            TextView ask = popup().findViewById(R.id.tv_title);
            return ask != null && ask.getText().toString().equals("该车辆库存1台，是否继续下单？");
        });
        click(popup().findViewById(R.id.ll_ok));
        PlaceOrderActivity order = next(car, PlaceOrderActivity.class);
        click(order.findViewById(R.id.rl_certificates));
        click(popup().findViewById(R.id.ll_sfz));
        type(order, R.id.et_certificates_num, "320102199001011111");
        ((TextView) order.findViewById(R.id.tv_city)).setText("南京市");
        click(order.findViewById(R.id.ll_ok));
        toasted("下单成功");
        assertEquals(OrderDetailsActivity.class.getName(), nextStarted(order).getComponent().getClassName());
        assertEquals(2, clue("2").status);
        assertEquals("燕麦米", server.getStore().getOrders().get(server.getStore().getOrders().size() - 1).interior);
    }

    @Test
    public void anOrdersCarIsChanged() {
        login("13800000001", "123456");
        PlaceOrderActivity edit = Robolectric.buildActivity(PlaceOrderActivity.class,
                to(PlaceOrderActivity.class).putExtra("type", 1).putExtra("id", "1")).setup().get();
        waitFor(() -> text(edit, R.id.tv_car_color).equals("珍珠白"));
        click(edit.findViewById(R.id.tv_modify));
        CarChoiceActivity car = next(edit, CarChoiceActivity.class);
        waitFor(() -> text(car, R.id.tv_color_nei).equals("深空黑"));
        click(car.findViewById(R.id.ll_ok));
        waitFor(() -> {
            TextView ask = popup().findViewById(R.id.tv_title);
            return ask != null && ask.getText().toString().startsWith("该车辆");
        });
        click(popup().findViewById(R.id.ll_ok));
        waitFor(car::isFinishing);
        assertEquals(PlaceOrderActivity.class.getName(), nextStarted(car).getComponent().getClassName());
    }

    @Test
    public void callAndPostponeADefeat() {
        login("13800000004", "123456");
        FollowClueActivity detail = Robolectric.buildActivity(FollowClueActivity.class,
                to(FollowClueActivity.class).putExtra("clueId", "8").putExtra("defeat", "6")).setup().get();
        waitFor(() -> "蒋女士".equals(text(detail, R.id.tv_name)));
        click(detail.findViewById(R.id.ll_phone));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = nextStarted(detail);
        assertEquals("tel:13900000008", dial.getDataString());

        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_apply_delay).getVisibility());
        click(detail.findViewById(R.id.btn_apply_delay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        toasted("已申请延期7天");
        assertEquals("", clue("8").sign);
        assertEquals(Integer.valueOf(7), clue("8").nextFollowIn);
    }

    @Test
    public void theManagerRefusesADefeat() {
        login("13800000008", "123456");
        FollowClueActivity detail = Robolectric.buildActivity(FollowClueActivity.class, to(FollowClueActivity.class)
                .putExtra("clueId", "8").putExtra("type", 2).putExtra("defeat", "6")).setup().get();
        waitFor(() -> "F0".equals(text(detail, R.id.tv_level)));
        click(detail.findViewById(R.id.ll_refuse));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel)); // 不转派: the clue stays with its consultant
        toasted("已拒绝战败");
        assertEquals("2", clue("8").sign);
        assertEquals("13800000004", clue("8").consultant);
    }
}

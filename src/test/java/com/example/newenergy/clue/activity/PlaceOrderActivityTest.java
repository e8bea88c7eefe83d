/*
 * Walks the order flow from a clue: the series picker, the car choice, the stock question and the
 * order form, then the order as stored. carChoice gives every test the same starting point: the
 * first series with its default configuration loaded. chosenByCode builds on it by picking a car
 * from the three-segment code search. A later test reopens an existing order, changes its car
 * through the same car choice, and checks that the order is saved before it reopens.
 */
package com.example.newenergy.clue.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.newenergy.R;
import com.example.newenergy.order.activity.OrderDetailsActivity;

import org.junit.Test;
import java.time.LocalDate;
import java.util.List;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From a clue to an order: the series (VehicleSelectionActivity), the car's configuration or its
 * three-segment code (CarChoiceActivity, ThreeSegmentCodeActivity), the stock check and the order
 * form (PlaceOrderActivity); and an order's car changed later.
 */
public class PlaceOrderActivityTest extends ClueScreens {

    /** 下单 on 吴女士's clue, the series 启程EV: the car choice, once its first configuration is shown. */
    private CarChoiceActivity carChoice() {
        // The detail's 下单 starts at the series picker, whose choice opens the car choice.
        FollowClueActivity detail = detail("13800000001", "吴女士");
        click(detail.findViewById(R.id.ll_xd));
        VehicleSelectionActivity series = screen(detail, VehicleSelectionActivity.class);
        click(row((RecyclerView) series.findViewById(R.id.rv1), R.id.tv, "启程EV\t\t纯电520公里，城市通勤首选"));
        CarChoiceActivity car = screen(series, CarChoiceActivity.class);
        // The first configuration arrives from the server, so the screen is used only once it
        // shows.
        waitFor(() -> text(car, R.id.tv_standard).equals("单速-标准续航 智享包"));
        settle();
        return car;
    }

    /** Confirms the stock question that the car choice asks with. */
    private static void goOn(String stock) {
        // The stock count arrives asynchronously, so the question is awaited by its exact text
        // before it is confirmed.
        waitFor(() -> popupText(R.id.tv_title).equals(stock));
        click(popup().findViewById(R.id.ll_ok));
    }

    /** The text of cell i of a grid of choices. */
    private static String cell(GridView grid, int i) {
        // Builds the cell view from the grid's adapter, so it reads the text even when the cell is
        // not laid out.
        return text(grid.getAdapter().getView(i, null, grid), R.id.tv_clue_top);
    }

    @Test
    public void anOrderIsPlacedFromTheClue() {
        CarChoiceActivity car = carChoice();
        click(car.findViewById(R.id.rl_standard));
        pickInPopup(R.id.list_item, 1);
        assertEquals("单速-长续航 智享包 座椅加热", text(car, R.id.tv_standard));
        GridView colours = car.findViewById(R.id.gv_gt);
        waitFor(() -> colours.getAdapter().getCount() == 2 && cell(colours, 1).equals("极光蓝"));
        pick(colours, 1);
        refused(car.findViewById(R.id.ll_ok), "请选择内饰颜色");
        click(car.findViewById(R.id.rl_color_nei));
        pickInPopup(R.id.list_item, 1);
        click(car.findViewById(R.id.ll_ok));
        goOn("该车辆库存1台，是否继续下单？");

        PlaceOrderActivity order = screen(car, PlaceOrderActivity.class);
        View ok = order.findViewById(R.id.ll_ok);
        // The form is filled with the clue's name and phone, and its city arrives from the server.
        assertEquals("吴女士 13900000002", text(order, R.id.et_tc_name) + " " + text(order, R.id.et_phone));
        waitFor(() -> text(order, R.id.tv_city).equals("南京市"));
        // The order form checks, in order: the document type, an 18-digit ID (17 digits are
        // refused), the deposit once that way is chosen, and the pick-up time.
        refused(ok, "请选择证件类型");
        click(order.findViewById(R.id.rl_certificates));
        click(popup().findViewById(R.id.ll_sfz));
        type(order, R.id.et_certificates_num, "32010219900101123");
        refused(ok, "请填写18位身份证号");
        type(order, R.id.et_certificates_num, "320102199001011111");
        click(order.findViewById(R.id.rb_yy_mode));
        refused(ok, "请填写定金");
        type(order, R.id.et_earnest_money, "5000");
        refused(ok, "请选择提车时间");
        click(order.findViewById(R.id.rl_tc_time));
        wheels(order);
        click(order.findViewById(R.id.rb_zfb_payment));
        // the city list comes from the server: the picker opens once it is in
        ViewGroup content = order.findViewById(android.R.id.content);
        int before = content.getChildCount();
        // The address picker adds its view to the content layout only after the city list has
        // loaded. Until then the tap is repeated, and the grown child count shows that the picker
        // is open.
        waitFor(() -> {
            click(order.findViewById(R.id.rl_address));
            return content.getChildCount() > before;
        });
        // Wheel positions 0 and 1 select the city the next line expects.
        wheels(order, 0, 1);
        assertEquals("苏州市", text(order, R.id.tv_city));
        click(ok);
        waitForToast("下单成功");
        List<Seed.Order> orders = server.getStore().getOrders();
        // The newly placed order is the last one in the store, and its id is the one passed to the
        // order details.
        Seed.Order placed = orders.get(orders.size() - 1);
        Intent opened = nextStarted(order);
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(placed.id, opened.getStringExtra("id"));
        back(order, car);
        assertTrue(car.isFinishing());
        // The stored order keeps the clue id, model code, colours, ID number, deposit, payment
        // type, pick-up date and city as entered. The clue's status becomes 2.
        assertEquals("2 QC01B 极光蓝 燕麦米 320102199001011111", placed.clueId + " " + placed.modelCode + " "
                + placed.colour + " " + placed.interior + " " + placed.certificateCode);
        assertEquals("1 5000 1 " + LocalDate.now() + " 苏州市", placed.extractWay + " " + placed.downPayment + " " + placed.payType
                + " " + placed.extractTime + " " + placed.carlicenseLocation);
        assertEquals(2, clue("2").status);
    }

    @Test
    public void aCarIsChosenByItsThreeSegmentCode() {
        CarChoiceActivity car = chosenByCode();
        waitFor(() -> text(car, R.id.tv_standard).equals("单速-长续航 智享包 座椅加热"));
        assertEquals("深空黑", text(car, R.id.tv_color_nei));
        click(car.findViewById(R.id.ll_ok));
        goOn("该车辆暂无库存，是否继续下单？");
        PlaceOrderActivity order = screen(car, PlaceOrderActivity.class);
        assertEquals("珍珠白 QC01B-WH-1", text(order, R.id.tv_car_color) + " " + text(order, R.id.tv_car_no));
    }

    @Test
    public void anOrdersCarIsChanged() {
        FollowClueActivity detail = detail("13800000001", "周先生");
        click(detail.findViewById(R.id.ll_order));
        click(row(page(detail.getWindow().getDecorView(), 1), R.id.tv_order_num, "订单编号：DD0001"));
        OrderDetailsActivity details = screen(detail, OrderDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_dj).length() > 0);
        click(details.findViewById(R.id.ll_update_order));
        PlaceOrderActivity edit = screen(details, PlaceOrderActivity.class);
        waitFor(() -> text(edit, R.id.tv_car_color).equals("珍珠白"));
        click(edit.findViewById(R.id.tv_modify));
        CarChoiceActivity car = screen(edit, CarChoiceActivity.class);
        assertTrue(edit.isFinishing());
        assertEquals(server.getBaseUrl() + "files/series_qc01_pc.png", car.getIntent().getStringExtra("ImageUrl"));
        // The car image loads asynchronously, and the colour is picked only once the image is
        // shown.
        waitFor(() -> ((ImageView) car.findViewById(R.id.iv_car)).getDrawable() != null);
        settle();
        pick(car.findViewById(R.id.gv_gt), 1);
        click(car.findViewById(R.id.ll_ok));
        // Choosing the second colour reports a stock of 1 and saves the new colour, 星空灰, on order
        // 1.
        goOn("该车辆库存1台，是否继续下单？");
        // the order's car is saved first; the order opens again once the server has it
        waitFor(car::isFinishing);
        PlaceOrderActivity changed = screen(car, PlaceOrderActivity.class);
        waitFor(() -> text(changed, R.id.tv_car_color).equals("星空灰"));
        assertEquals("星空灰", server.getStore().getOrder("1").colour);
    }

    @Test
    public void anotherInteriorIsOrderedAfterTheThreeSegmentCode() {
        CarChoiceActivity car = chosenByCode();
        settle();
        click(car.findViewById(R.id.rl_color_nei));
        pickInPopup(R.id.list_item, 1);
        assertEquals("燕麦米", text(car, R.id.tv_color_nei));
        click(car.findViewById(R.id.ll_ok));
        goOn("该车辆暂无库存，是否继续下单？");
        PlaceOrderActivity order = screen(car, PlaceOrderActivity.class);
        assertEquals("QC01B-WH-2", text(order, R.id.tv_car_no));
    }

    /** The car choice with QC01B-WH-1 picked from the three-segment code search for qc01b-wh. */
    private CarChoiceActivity chosenByCode() {
        // A lower-case partial code finds two matches; the first is picked. The code screen
        // finishes itself and returns to the car choice.
        CarChoiceActivity car = carChoice();
        click(car.findViewById(R.id.rl_search));
        ThreeSegmentCodeActivity codes = screen(car, ThreeSegmentCodeActivity.class);
        type(codes, R.id.et_search, "qc01b-wh");
        AdapterView<?> found = codes.findViewById(R.id.lv_three);
        waitFor(() -> found.getAdapter().getCount() == 2);
        found.performItemClick(null, 0, 0);
        waitFor(codes::isFinishing);
        back(codes, car);
        return car;
    }
}

package com.example.newenergy.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.newenergy.MainActivity;
import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.order.activity.OrderDetailsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The way to the 订单 tab and an order's details, from login, and what the order screens' tests share. */
public abstract class OrderTest extends ServerTest {

    protected MainActivity main;
    protected View tab;
    /** Logs in, opens 首页 and the 订单 tab (tab), and waits for its first page. */
    protected void ordersTab(String phone) {
        main = openHome(phone);
        click(main.findViewById(R.id.main_tab_order));
        tab = main.getSupportFragmentManager().getFragments().get(2).getView();
        RecyclerView rows = tab.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
    }

    /** The order numbers the list shows, top down. */
    protected List<String> numbers() {
        RecyclerView rows = tab.findViewById(R.id.recyclerview);
        layOut(rows);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(text(rows.getChildAt(i), R.id.tv_order_num).replace("订单编号：", ""));
        }
        return out;
    }

    protected View row(String orderNo) {
        RecyclerView rows = tab.findViewById(R.id.recyclerview);
        return rows.getChildAt(numbers().indexOf(orderNo));
    }

    /** The details of an order of the tab, opened by its row (or its button), once loaded. */
    protected OrderDetailsActivity open(String orderNo, int button) {
        View row = row(orderNo);
        click(button == 0 ? row : row.findViewById(button));
        OrderDetailsActivity details = next(main, OrderDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_dj).length() > 0);
        return details;
    }

    protected OrderDetailsActivity details(String phone, String orderNo) {
        ordersTab(phone);
        return open(orderNo, 0);
    }

    /** The screen the intent names, created and shown as the system would. */
    protected static <T extends Activity> T show(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the screen that the given one started its result, as the system does when it closes. */
    protected static void returned(Activity from, Intent started, Activity closed) {
        shadowOf(from).receiveResult(started, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        idle();
    }

    /** Answers the gallery that the screen opened with a new picture. */
    protected static void pickPhoto(Activity screen, String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        Intent gallery = nextStarted(screen);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    protected Seed.Order order(String id) {
        return server.getStore().getOrder(id);
    }
}

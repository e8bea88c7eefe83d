/*
 * Robolectric tests of the points screen, opened from the mine screen, against the stub server.
 * The first test waits for the totals and the log to load together, then checks that the exchange
 * opens a web page whose link carries a 32-character token and the logged-in number. The second
 * points the server property at a port with no listener, so that a failed load must still close
 * the wait dialog. It then restores the server and refreshes for an account without points, which
 * shows a toast and a zero total.
 */
package com.example.newenergy.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.home.marketingtool.activity.WoDeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的 → 我的积分: the points server's totals and log. */
public class IntegralActivityTest extends ServerTest {

    /**
     * Logs in with the given number and opens the mine screen from the landing screen.
     */
    private WoDeActivity openMine(String phone) {
        MarketingToolActivity landing = login(phone, "123456");
        click(landing.findViewById(R.id.ll_mine));
        return next(landing, WoDeActivity.class);
    }

    /**
     * Reads a view's text in an attached child, so the list must have been laid out and the row
     * must be on screen.
     */
    private static String cell(RecyclerView list, int row, int id) {
        return text(list.getChildAt(row), id);
    }

    @Test
    public void showsTheTotalsAndTheLogAndOpensTheExchange() {
        WoDeActivity mine = openMine("13800000001");
        click(mine.findViewById(R.id.ll_integral));
        IntegralActivity points = next(mine, IntegralActivity.class);
        RecyclerView log = points.findViewById(R.id.recyclerview);
        // The load is asynchronous, so the wait covers both the log's four rows and the total; the
        // total 140 is the 120 and the 20 checked next.
        waitFor(() -> log.getAdapter().getItemCount() == 4 && text(points, R.id.tv_zjf).equals("140"));
        assertEquals("120", text(points, R.id.tv_kyjf));
        assertEquals("20", text(points, R.id.tv_djjf));
        layOut(log);
        // Log rows keep the server's order, a frozen reward of +20 first and a spent -30 second,
        // with the sign in the text.
        assertEquals("成交订单奖励（冻结中）", cell(log, 0, R.id.tv_remark));
        assertEquals("+20", cell(log, 0, R.id.tv_points));
        assertEquals("兑换洗车券", cell(log, 1, R.id.tv_remark));
        assertEquals("-30", cell(log, 1, R.id.tv_points));
        // The wait dialog must be closed once the data is in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(points.findViewById(R.id.ll_use));
        Intent exchange = nextStarted(points);
        assertEquals(WebViewActivity.class.getName(), exchange.getComponent().getClassName());
        assertEquals("积分兑换", exchange.getStringExtra("title"));
        // The url is also the failure message, so a mismatch shows the actual link.
        assertTrue(exchange.getStringExtra("url"), exchange.getStringExtra("url").matches("https://.*\\?token=\\w{32}&mobile=13800000001"));
    }

    @Test
    public void anUnreachableServerOrAUserWithoutPointsEndsTheWait() {
        // Kept so the property can be put back before the second half of the test.
        String server = System.getProperty("newenergy.server");
        WoDeActivity mine = openMine("13800000003");
        // Changed only after login, so logging in still reaches the real stub server and only the
        // points screen's requests fail.
        System.setProperty("newenergy.server", "http://127.0.0.1:1/"); // nothing listens there
        click(mine.findViewById(R.id.ll_integral));
        IntegralActivity points = next(mine, IntegralActivity.class);
        Dialog wait = ShadowDialog.getLatestDialog();
        // A failed request must still close the wait dialog.
        waitFor(() -> !wait.isShowing());

        System.setProperty("newenergy.server", server);
        ((SmartRefreshLayout) points.findViewById(R.id.smartrefresh)).autoRefresh();
        // With the server restored, an account without points gets this toast, the dialog closes
        // and the total stays at 0.
        waitForToast("该账号未开通积分");
        waitFor(() -> !wait.isShowing());
        assertEquals("0", text(points, R.id.tv_zjf));
    }
}

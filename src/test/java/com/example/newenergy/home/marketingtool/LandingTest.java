/*
 * Robolectric tests that log in against a stub server and drive the landing's bottom bar. The clue
 * and order tabs each only pop a notice and start nothing. The mine tab opens the user's page with
 * name and role; logging out there finishes it with result code 111, starts the login screen and
 * empties the stored phone, and the landing must finish once that code is handed back to it.
 */
package com.example.newenergy.home.marketingtool;

import android.content.Intent;
import android.widget.PopupWindow;

import com.example.newenergy.LoginActivity;
import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.home.marketingtool.activity.WoDeActivity;
import com.example.newenergy.utils.SharedPreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The landing's bottom bar. */
public class LandingTest extends ServerTest {

    @Test
    public void clueAndOrderTabsSayTheyAreNotOpenYet() {
        MarketingToolActivity landing = login("13800000001", "123456");
        // Both tabs must behave the same: a showing popup that its ok button dismisses.
        for (int tab : new int[]{R.id.ll_clue, R.id.ll_order}) {
            click(landing.findViewById(tab));
            PopupWindow popup = popupWindow();
            assertTrue(popup.isShowing());
            click(popup.getContentView().findViewById(R.id.ll_ok));
            assertFalse(popup.isShowing());
        }
        // Neither tap may have started an activity, so the tabs only ever show the notice.
        assertTrue(nextStarted(landing) == null);
    }

    @Test
    public void mineShowsTheUserAndLoggingOutReturnsToLogin() {
        MarketingToolActivity landing = login("13800000002", "123456");
        click(landing.findViewById(R.id.ll_mine));
        WoDeActivity mine = next(landing, WoDeActivity.class);
        assertEquals("李娜", text(mine, R.id.tv_name));
        assertEquals("销售经理", text(mine, R.id.tv_role));

        click(mine.findViewById(R.id.ll_logout));
        assertTrue(mine.isFinishing());
        assertEquals(111, shadowOf(mine).getResultCode());
        next(mine, LoginActivity.class);
        // An empty phone in the stored token shows that logout cleared the saved login.
        assertEquals("", SharedPreferencesUtils.getInstance().getToken(mine).getPhone());
        // The shadow does not pass the page's result back by itself, so the same code 111 is
        // delivered to the landing by hand before idle() and the check that the landing finishes.
        shadowOf(landing).receiveResult(new Intent(landing, WoDeActivity.class), 111, null);
        idle();
        assertTrue(landing.isFinishing());
    }
}

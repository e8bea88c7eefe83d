package com.example.newenergy.clue.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.newenergy.MainActivity;
import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way to one clue, from login: the landing's 首页, MainActivity's 线索 tab, a row of its lists, the
 * clue's detail; and what the tests of the clue's screens share.
 */
public abstract class ClueScreens extends ServerTest {

    protected ActivityController<MainActivity> main;
    protected View tab;
    private final Map<Activity, Intent> startedBy = new HashMap<>();
    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Logs in, opens 首页 and the 线索 tab, and waits for the 全部 list. */
    protected View clueTab(String phone) {
        MarketingToolActivity landing = login(phone, "123456");
        click(landing.findViewById(R.id.ll_home));
        main = Robolectric.buildActivity(MainActivity.class, nextStarted(landing)).setup();
        controllers.put(main.get(), main);
        click(main.get().findViewById(R.id.main_tab_clue));
        tab = main.get().getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> rows(list(0)).getChildCount() > 0);
        return tab;
    }

    /** List i of the clue tab: 0 全部 ... 5 战败. */
    protected View list(int i) {
        return page(tab, i);
    }

    /** The row of the parent's list whose view of this id shows this text, once there. */
    protected static View row(View parent, int id, String text) {
        return row((RecyclerView) parent.findViewById(R.id.recyclerview), id, text);
    }

    protected static View row(RecyclerView rows, int id, String text) {
        View[] found = new View[1];
        waitFor(() -> {
            layOut(rows);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (text(rows.getChildAt(i), id).equals(text)) {
                    found[0] = rows.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The clue of this customer opened from list i of the clue tab, once its details are shown. */
    protected FollowClueActivity open(int list, String name) {
        click(row(list(list), R.id.tv_name, name));
        FollowClueActivity detail = screen(main.get(), FollowClueActivity.class);
        waitFor(() -> text(detail, R.id.tv_name).equals(name));
        return detail;
    }

    protected FollowClueActivity detail(String phone, String name) {
        clueTab(phone);
        return open(0, name);
    }

    /** The screen the given one started last, created as the system would (remembered for back()). */
    protected <T extends Activity> T screen(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> shown = Robolectric.buildActivity(type, intent).setup();
        startedBy.put(shown.get(), intent);
        controllers.put(shown.get(), shown);
        return shown.get();
    }

    /** Hands the screen that started the closed one for a result its result, and brings it back. */
    protected void back(Activity closed, Activity to) {
        shadowOf(to).receiveResult(startedBy.get(closed), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        idle();
        returnTo(to);
    }

    /** The user is back on this screen (unless it closed meanwhile): it is restarted, as the system does. */
    protected void returnTo(Activity screen) {
        if (!screen.isFinishing()) {
            controllers.get(screen).pause().stop().restart().resume();
            idle();
        }
    }

    /** The text of the latest popup's view of this id ("" when it has none). */
    protected static String popupText(int id) {
        PopupWindow shown = popupWindow();
        TextView view = shown == null ? null : shown.getContentView().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Taps item i of a popup's list. */
    protected static void pickInPopup(int listId, int i) {
        AdapterView<?> list = popup().findViewById(listId);
        waitFor(() -> list.getAdapter().getCount() > i);
        clickItem(list, i);
    }

    /** Taps the button and expects this toast. */
    protected static void refused(View button, String toast) {
        ShadowToast.reset();
        click(button);
        waitForToast(toast);
    }

    protected Seed.Clue clue(String id) {
        return server.getStore().getClue(id);
    }
}

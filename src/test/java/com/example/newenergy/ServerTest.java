package com.example.newenergy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stand-in server, started afresh for each test; with
 * -Dnewenergy.server given, against that server instead (server stays null then).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    private static final String GIVEN_SERVER = System.getProperty("newenergy.server");

    protected StubServer server;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // a fresh EventBus: screens of earlier tests that were never destroyed stay registered on the old one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        if (GIVEN_SERVER == null) {
            server = StubServer.start(0);
        }
        System.setProperty("newenergy.server", GIVEN_SERVER == null ? server.getBaseUrl() : GIVEN_SERVER);
    }

    @After
    public void stopServer() {
        idle();
        // the screens opened by next() are closed, so that none answers a later test's events or toasts into it
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        if (server != null) {
            settle();
            System.clearProperty("newenergy.server");
            server.stop();
        }
    }

    /** Waits until the server has answered every request for a while, idling the main thread meanwhile. */
    protected void settle() {
        long quietSince = System.currentTimeMillis();
        for (long end = quietSince + 5000; System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300; ) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle();
            if (server.isBusy()) {
                quietSince = System.currentTimeMillis();
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks as a user would; ButterKnife's debounce is reset by idling. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The popup window shown last. */
    protected static PopupWindow popupWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return popupWindow().getContentView();
    }

    protected static View inPopup(int id) {
        return popup().findViewById(id);
    }

    /**
     * Sets the wheels of the picker shown over the screen (value -1 keeps a wheel) and confirms:
     * a time picker's wheels are year (index 0 = 1900), month, day, hour, minute.
     */
    protected static void wheels(Activity activity, int... values) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup panel = (ViewGroup) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) panel.getChildAt(1);
        for (int i = 0; i < values.length; i++) {
            if (values[i] >= 0) ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        click(((ViewGroup) panel.getChildAt(0)).getChildAt(2));
    }

    /** Sets the date picker shown over the screen to the date and confirms. */
    protected static void wheels(Activity activity, LocalDate date) {
        wheels(activity, date.getYear() - 1900, date.getMonthValue() - 1, date.getDayOfMonth() - 1);
    }

    /** Waits for the server's answer to reach the main thread. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next screen the given one started, leaving out the system's permission requests. */
    protected static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Lays a list out on a tall screen, so that all its rows have views. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** Page i of a screen's or tab's ViewPager. */
    protected static View page(View parent, int i) {
        ViewPager pager = parent.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    protected static RecyclerView rows(View parent) {
        RecyclerView rows = parent.findViewById(R.id.recyclerview);
        layOut(rows);
        return rows;
    }

    /** Taps the grid's cell (the grids' handlers walk every cell, so all are laid out first). */
    protected static void pick(AdapterView<?> grid, int position) {
        layOut(grid);
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    protected static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** The screen the given one started last, created and shown as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Logs in through the login screen (agreement already accepted) and returns the landing screen. */
    protected MarketingToolActivity login(String phone, String password) {
        SharedPreferencesUtils.getInstance().savefistInfo(RuntimeEnvironment.getApplication(), "fist");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login.findViewById(R.id.ll_ok));
        waitFor(login::isFinishing);
        return next(login, MarketingToolActivity.class);
    }

    /** Logs in and opens the landing's 首页 (MainActivity). */
    protected MainActivity openHome(String phone) {
        MarketingToolActivity landing = login(phone, "123456");
        click(landing.findViewById(R.id.ll_home));
        return next(landing, MainActivity.class);
    }
}

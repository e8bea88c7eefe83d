/*
 * Tests the HTTP log overlay in each screen's decor view. Its icon toggles a log panel that lists
 * requests with the newest on top. Tapping a row opens a detail dialog, or an error dialog for a
 * failed request. Entries come from the static LogView.sLogBeans, which fills while the app talks
 * to the server, so tests poll it with waitFor and read rows only after laying the list out.
 */
package com.elvera.monitor;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvera.monitor.dialog.ErrorDialog;
import com.elvera.monitor.dialog.LogDetailDialog;
import com.elvera.monitor.dialog.SettingDialog;
import com.elvera.monitor.see.LogBean;
import com.elvera.monitor.see.LogView;
import com.elvera.monitor.see.SeeView;
import com.example.newenergy.ServerTest;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The HTTP log overlay over the running app. */
public class MonitorTest extends ServerTest {

    /**
     * This is a request the landing screen makes after login, and its log entry is what the tests
     * wait on.
     */
    private static final String NEW_COUNT = "/jiaoche/app/new/newCount.do";

    @Before
    public void emptyTheLog() {
        // The log list is static and outlives each test, so without clearing, earlier entries
        // would match log() and failed() and fill the panel.
        LogView.sLogBeans.clear();
    }

    private static SeeView overlay(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(SeeView.seeViewId);
    }

    /**
     * Returns the first entry with this path, or null. That is the oldest entry, since newer
     * entries sit further toward the end.
     */
    private static LogBean log(String path) {
        for (LogBean log : LogView.sLogBeans) {
            if (path.equals(log.getPath())) {
                return log;
            }
        }
        return null;
    }

    private static LogBean failed(String path) {
        // Scans a copy, so entries logged while waitFor polls don't disturb the loop. Only an
        // entry that carries an exception matches.
        for (LogBean log : new ArrayList<>(LogView.sLogBeans)) {
            if (path.equals(log.getPath()) && log.getException() != null) {
                return log;
            }
        }
        return null;
    }

    private static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static TextView text(View root, String contains) {
        for (TextView text : texts(root, new ArrayList<>())) {
            if (text.getText().toString().contains(contains)) {
                return text;
            }
        }
        // Failing with the searched text makes a missing row or message the test's failure.
        throw new AssertionError("no text " + contains);
    }

    /** The panel's list laid out; its rows top to bottom. */
    private static RecyclerView rows(SeeView see) {
        // The list is the log panel's first child. layOut gives it a 1080 by 6000 frame so every
        // row is bound.
        RecyclerView list = (RecyclerView) see.getLogView().getChildAt(0);
        layOut(list);
        return list;
    }

    private static Dialog shownDialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theIconShowsAndHidesTheLogPanel() {
        SeeView see = overlay(login("13800000001", "123456"));
        // Child 1 of the overlay is the icon. Comparing with the starting visibility holds
        // whichever state the panel starts in.
        int before = see.getLogView().getVisibility();
        click(see.getChildAt(1));
        assertNotEquals(before, see.getLogView().getVisibility());
        click(see.getChildAt(1));
        assertEquals(before, see.getLogView().getVisibility());
    }

    @Test
    public void thePanelListsTheRequestsNewestFirstAndShowsOne() {
        SeeView see = overlay(login("13800000001", "123456"));
        // the entry is shown again once the answer is read in (its status is set before its body)
        waitFor(() -> log(NEW_COUNT) != null && log(NEW_COUNT).getResponseBody() != null);
        List<LogBean> logs = LogView.sLogBeans;
        // A smaller index is an earlier entry, so the dealer login must be logged before the app
        // login.
        assertTrue(logs.indexOf(log("/jiaoche/TDealerInfo/new/login.do")) < logs.indexOf(log("/jiaoche/app/login")));

        RecyclerView list = rows(see);
        View top = list.getChildAt(0);
        // Child order need not be screen order, so the row with the smallest Y is taken as the top
        // one. It must show the newest entry, which is the list's last.
        for (int i = 1; i < list.getChildCount(); i++) {
            top = list.getChildAt(i).getY() < top.getY() ? list.getChildAt(i) : top;
        }
        LogBean newest = logs.get(logs.size() - 1);
        // In a row, child 0 shows the request time and child 1 the path.
        assertEquals(newest.getRequestTime(), ((TextView) ((ViewGroup) top).getChildAt(0)).getText().toString());
        assertEquals(newest.getPath(), ((TextView) ((ViewGroup) top).getChildAt(1)).getText().toString());

        click((View) text(list, NEW_COUNT).getParent());
        Dialog detail = shownDialog();
        assertTrue(detail instanceof LogDetailDialog);
        // The response text, found by its marker, holds the path, status 200 and a JSON body with
        // a status key.
        String shown = text(detail.getWindow().getDecorView(), "【响应】").getText().toString();
        assertTrue(shown.contains(NEW_COUNT));
        assertTrue(shown.contains("状态：200"));
        assertTrue(shown.contains("\"status\""));
    }

    @Test
    public void aFailedRequestIsListedAndShowsItsError() {
        login("13800000001", "123456");
        // Waiting for a status code means the first screen's request was answered before the list
        // is cleared and the server stopped.
        waitFor(() -> log(NEW_COUNT) != null && log(NEW_COUNT).getStatusCode() != null);
        LogView.sLogBeans.clear();
        server.stop();
        // A second landing screen makes the same request against the stopped server.
        MarketingToolActivity again = Robolectric.buildActivity(MarketingToolActivity.class).setup().get();
        // an answer to the first screen may still be logged after the clearing: the failed one is looked for
        waitFor(() -> failed(NEW_COUNT) != null);

        String message = failed(NEW_COUNT).getException().getMessage();
        click((View) text(rows(overlay(again)), message).getParent());
        Dialog error = shownDialog();
        assertTrue(error instanceof ErrorDialog);
        // text() throws when nothing matches, so this call is the check.
        text(error.getWindow().getDecorView(), message);
    }

    @Test
    public void clearEmptiesTheListAndSettingsOpensItsDialog() {
        SeeView see = overlay(login("13800000001", "123456"));
        // At least one entry must be listed before clearing, or an empty list would prove nothing.
        waitFor(() -> log(NEW_COUNT) != null);
        click(text(see.getLogView(), "清空"));
        assertEquals(0, LogView.mLogAdapter.getItemCount());
        assertEquals(0, rows(see).getChildCount());

        click(text(see.getLogView(), "设置"));
        Dialog settings = shownDialog();
        assertTrue(settings instanceof SettingDialog);
        assertTrue(settings.isShowing());
    }
}

package com.example.newenergy.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.example.newenergy.MainActivity;
import com.example.newenergy.R;
import com.example.newenergy.ServerTest;
import com.example.newenergy.home.activity.ListDistributionActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's tests start here: login, the landing's 首页 button, MainActivity on its home tab. */
public abstract class HomeScreens extends ServerTest {

    protected MainActivity home(String phone) {
        MainActivity main = openHome(phone);
        GridView tiles = main.findViewById(R.id.gv_agency);
        waitFor(() -> tiles.getAdapter().getCount() > 0);
        return main;
    }

    /** The text of a grid cell, e.g. "2 待审批" or "交车红包 1" (its TextViews joined). */
    protected static String cell(AdapterView<?> grid, int i) {
        StringBuilder out = new StringBuilder();
        texts(grid.getAdapter().getView(i, null, grid), out);
        return out.toString().trim();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    protected Intent asked;

    /** The picker (ListDistributionActivity) the screen opened. */
    protected ListDistributionActivity picker(Activity from) {
        asked = nextStarted(from);
        assertEquals(ListDistributionActivity.class.getName(), asked.getComponent().getClassName());
        return Robolectric.buildActivity(ListDistributionActivity.class, asked).setup().get();
    }

    /**
     * Picks row i, confirms, and hands the picker's answer back to the screen that asked. (The toast may be
     * followed by others: screens of earlier tests stay subscribed to the events the picker posts.)
     */
    protected void pick(ListDistributionActivity picker, int rows, int i, Activity from, String toast) {
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        layOut(list);
        click(list.getChildAt(i));
        click(picker.findViewById(R.id.ll_ok));
        if (toast != null) {
            waitFor(() -> ShadowToast.showedToast(toast));
        }
        waitFor(picker::isFinishing);
        assertEquals(888, shadowOf(picker).getResultCode());
        shadowOf(from).receiveResult(asked, 888, shadowOf(picker).getResultIntent());
        idle();
    }
}

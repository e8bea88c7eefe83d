/*
 * Drives the series picker opened from a new clue: the two series lists, the name search and the
 * history of searched words. names() and tags() turn the lists and the history into
 * space-separated strings so that each wait compares one value. search() types a word and sends
 * Enter, which runs the search.
 */
package com.example.newenergy.clue.activity;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.newenergy.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The series picker (VehicleSelectionActivity): search by name and the search history. */
public class VehicleSelectionActivityTest extends ClueScreens {

    /** The series names a list shows. */
    private static String names(RecyclerView list) {
        // Children exist only after layout, and each row's text is the series name then
        // tab-separated details, so only the part before the first tab is kept.
        layOut(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(i == 0 ? "" : " ").append(text(list.getChildAt(i), R.id.tv).split("\t")[0]);
        }
        return out.toString();
    }

    private static String tags(VehicleSelectionActivity series) {
        ViewGroup flow = series.findViewById(R.id.id_flowlayout);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) {
            out.append(i == 0 ? "" : " ").append(((TextView) flow.getChildAt(i)).getText());
        }
        return out.toString();
    }

    /** Types the word and presses Enter. */
    private static void search(VehicleSelectionActivity series, String word) {
        EditText box = series.findViewById(R.id.search_et);
        box.setText(word);
        // Search runs on Enter released, so only an ACTION_UP event is sent.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    @Test
    public void theSearchUsesTheTypedWordAndTheKeptHistory() {
        CreateClueActivity create = pickingTheSeries();
        VehicleSelectionActivity series = screen(create, VehicleSelectionActivity.class);
        RecyclerView yb = series.findViewById(R.id.rv1);
        RecyclerView tyb = series.findViewById(R.id.rv2);
        waitFor(() -> names(yb).equals("启程EV 星耀S") && names(tyb).equals("启程PHEV 星耀X"));
        search(series, "星耀S");
        waitFor(() -> names(yb).equals("星耀S"));
        assertEquals("星耀S", tags(series));
        search(series, "启程");
        waitFor(() -> names(yb).equals("启程EV") && names(tyb).equals("启程PHEV"));
        assertEquals("启程 星耀S", tags(series));
        click(((ViewGroup) series.findViewById(R.id.id_flowlayout)).getChildAt(1));
        waitFor(() -> names(yb).equals("星耀S"));
        assertEquals("星耀S", text(series, R.id.search_et));
        search(series, "PHEV");
        assertEquals("PHEV 启程", tags(series));
        // Picking a row returns to the form with that series as its intention.
        click(yb.getChildAt(0));
        back(series, create);
        assertEquals("星耀S", text(create, R.id.tv_intention));

        click(create.findViewById(R.id.rl_intention));
        // Reopening the picker shows the same history, so it outlives the picker screen.
        assertEquals("PHEV 启程", tags(screen(create, VehicleSelectionActivity.class)));
    }

    @Test
    public void cancelClosesThePicker() {
        CreateClueActivity create = pickingTheSeries();
        VehicleSelectionActivity series = screen(create, VehicleSelectionActivity.class);
        click(series.findViewById(R.id.cancle_tv));
        assertTrue(series.isFinishing());
    }

    /** 张伟's new clue with its series picker opened. */
    private CreateClueActivity pickingTheSeries() {
        // Logs in, opens the clue tab and creates a clue from its add icon, then opens the series
        // picker from the intention row.
        clueTab("13800000001");
        click(tab.findViewById(R.id.iv_right2));
        CreateClueActivity create = screen(main.get(), CreateClueActivity.class);
        click(create.findViewById(R.id.rl_intention));
        return create;
    }
}

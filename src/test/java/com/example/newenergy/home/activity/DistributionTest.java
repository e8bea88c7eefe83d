/*
 * Covers handing clues out: from the 待分配 home tile, whose cell text carries the waiting count,
 * from the clue tab's full list, and through the picker screen, with results read from the stub
 * store. Screens are driven through Robolectric; lists are laid out before rows are read or
 * clicked, and the picker helpers from HomeScreens return its result to the asking screen. Tests
 * cover a single hand-down to a war zone, a single and a batch hand-off to consultants, a transfer
 * from the clue list, and a refusal when the store changes while the picker is open.
 */
package com.example.newenergy.home.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.example.newenergy.MainActivity;
import com.example.newenergy.R;
import com.example.newenergy.home.HomeScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;

/** 待分配 and the picker that hands clues to an org or a consultant (ListDistributionActivity). */
public class DistributionTest extends HomeScreens {

    /**
     * Lays out first so row i exists as a view, then reads its tv_name text.
     */
    private static String name(RecyclerView list, int i) {
        layOut(list);
        return text(list.getChildAt(i), R.id.tv_name);
    }

    /** The user's 待分配, opened from its home tile (which counts them), once its n clues are in. */
    private DistributionActivity waiting(String phone, int n) {
        MainActivity main = home(phone);
        GridView tiles = main.findViewById(R.id.gv_agency);
        // Tile 0 reads the count then 待分配, e.g. n = 2 gives "2 待分配", as cell joins the visible
        // TextViews.
        assertEquals(n + " 待分配", cell(tiles, 0));
        clickItem(tiles, 0);
        DistributionActivity waiting = next(main, DistributionActivity.class);
        RecyclerView clues = waiting.findViewById(R.id.recyclerview);
        // The list must reach exactly n rows, so n has to match the store's waiting clues for this
        // user.
        waitFor(() -> clues.getAdapter().getItemCount() == n);
        return waiting;
    }

    /** The 全部 list of the clue tab, opened. */
    private static Fragment allClues(MainActivity main) {
        click(main.findViewById(R.id.main_tab_clue));
        // Takes the main activity's fragment 1 and, inside it, child fragment 0; both indexes
        // follow the tab layout.
        return main.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void anAreaManagerHandsAWaitingClueDownToAWarZone() {
        DistributionActivity waiting = waiting("13800000003", 2);
        RecyclerView clues = waiting.findViewById(R.id.recyclerview);
        assertEquals("曹女士", name(clues, 0));
        click(clues.getChildAt(0).findViewById(R.id.ll_distribution));
        ListDistributionActivity zones = picker(waiting);
        assertEquals("线索下发", text(zones, R.id.tv_title));
        RecyclerView rows = zones.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("浙江战区", name(rows, 1));
        // Confirming with no row chosen gives a toast and leaves the picker open, so pick can
        // still use it.
        click(zones.findViewById(R.id.ll_ok));
        assertEquals("请选择顾问", ShadowToast.getTextOfLatestToast());
        pick(zones, 2, 1, waiting, "分配成功");
        // Choosing zone row 1 sets clue 36's dealerId to "120", and the waiting list then drops to
        // its other clue.
        assertEquals("120", server.getStore().getClue("36").dealerId);
        waitFor(() -> clues.getAdapter().getItemCount() == 1);
        assertEquals("严先生", name(clues, 0));
    }

    @Test
    public void aManagerHandsTheWaitingCluesToHisConsultantsWhoThenHaveThem() {
        DistributionActivity waiting = waiting("13800000008", 3);
        RecyclerView clues = waiting.findViewById(R.id.recyclerview);
        assertEquals("吕先生", name(clues, 0));
        click(clues.getChildAt(0).findViewById(R.id.ll_distribution));
        pick(picker(waiting), 2, 1, waiting, "分配成功");
        waitFor(() -> clues.getAdapter().getItemCount() == 2);
        // tv_right switches to multi-select and relabels itself 取消; ok with nothing checked is
        // refused by toast.
        click(waiting.findViewById(R.id.tv_right));
        assertEquals("取消", text(waiting, R.id.tv_right));
        click(waiting.findViewById(R.id.ll_ok));
        assertEquals("请选择要分配的线索", ShadowToast.getTextOfLatestToast());
        layOut(clues);
        for (int i = 0; i < 2; i++) click(clues.getChildAt(i).findViewById(R.id.checkbox));
        click(waiting.findViewById(R.id.ll_ok));
        ListDistributionActivity consultants = picker(waiting);
        // Both checked rows reach the picker as one comma-joined string of clue ids, "34,35".
        assertEquals("34,35", asked.getStringExtra("clueIds"));
        pick(consultants, 2, 0, waiting, "分配成功");
        waitFor(() -> clues.getAdapter().getItemCount() == 0);
        // When no waiting clues remain, the ok bar is hidden.
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_ok).getVisibility());
        assertEquals("13800000004", server.getStore().getClue("34").consultant);
        assertEquals("13800000004", server.getStore().getClue("35").consultant);

        // A second login in the same test opens a new main activity; this consultant's full list
        // must hold three clues, with the first handed-over clue at row 2.
        RecyclerView hers = allClues(home("13800000009")).getView().findViewById(R.id.recyclerview);
        waitFor(() -> hers.getAdapter().getItemCount() == 3);
        assertEquals("吕先生", name(hers, 2));
    }

    @Test
    public void aManagerRedeploysCluesFromTheClueList() {
        MainActivity main = home("13800000008");
        Fragment all = allClues(main);
        RecyclerView clues = all.getView().findViewById(R.id.recyclerview);
        waitFor(() -> clues.getAdapter().getItemCount() > 2);
        // tv_transfer_custome enters selection mode; transter_tv with no row selected only shows a
        // toast.
        click(all.getView().findViewById(R.id.tv_transfer_custome));
        click(all.getView().findViewById(R.id.transter_tv));
        assertEquals("请选择线索", ShadowToast.getTextOfLatestToast());
        String first = name(clues, 0), second = name(clues, 1);
        for (int i = 0; i < 2; i++) {
            // layOut runs before every click so getChildAt returns a view from the current layout.
            layOut(clues);
            click(clues.getChildAt(i));
        }
        click(all.getView().findViewById(R.id.transter_tv));
        ListDistributionActivity consultants = picker(main);
        assertEquals("转派", text(consultants, R.id.tv_title));
        pick(consultants, 2, 1, main, "转派成功");
        // The picked rows are known only by their shown names, so the store is checked by user
        // name.
        for (Seed.Clue c : server.getStore().getClues()) {
            if (c.userName.equals(first) || c.userName.equals(second)) assertEquals("13800000009", c.consultant);
        }
    }

    @Test
    public void aClueAssignedMeanwhileIsRefused() {
        DistributionActivity waiting = waiting("13800000008", 3);
        RecyclerView clues = waiting.findViewById(R.id.recyclerview);
        layOut(clues);
        click(clues.getChildAt(0).findViewById(R.id.ll_distribution));
        ListDistributionActivity consultants = picker(waiting);
        RecyclerView rows = consultants.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The store changes after the picker has loaded and before confirming, so the server sees
        // clue 33 as already assigned.
        server.getStore().getClue("33").consultant = "13800000004";
        layOut(rows);
        click(rows.getChildAt(0));
        click(consultants.findViewById(R.id.ll_ok));
        // The refusal comes back as a toast naming the clue, and the picker stays open instead of
        // finishing.
        waitForToast("线索吕先生已分配");
        assertEquals(false, consultants.isFinishing());
    }
}

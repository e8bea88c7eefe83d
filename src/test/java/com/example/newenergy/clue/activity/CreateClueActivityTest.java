/*
 * Fills in CreateClueActivity, opened by the clue tab's create button, and checks what it shows,
 * what it refuses and what the server stores. series() goes through VehicleSelectionActivity and
 * returns its result with back(). wheels() sets the panel over the screen and confirms it. After
 * saving, returnTo() restarts MainActivity so the new clue shows in the 全部 list.
 */
package com.example.newenergy.clue.activity;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.example.newenergy.R;
import com.example.newenergy.utils.CameraActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new clue, from the clue tab's create button (CreateClueActivity). */
public class CreateClueActivityTest extends ClueScreens {

    /**
     * screen() keeps the intent and controller, so back() can later deliver results to this
     * screen.
     */
    private CreateClueActivity create() {
        clueTab("13800000001");
        click(tab.findViewById(R.id.iv_right2));
        return screen(main.get(), CreateClueActivity.class);
    }

    /** Picks the intended series from the picker's list (rv1 or rv2). */
    private void series(CreateClueActivity create, int list, String row) {
        click(create.findViewById(R.id.rl_intention));
        VehicleSelectionActivity series = screen(create, VehicleSelectionActivity.class);
        click(row((RecyclerView) series.findViewById(list), R.id.tv, row));
        // back() hands the picker's result to the create screen and restarts it, as returning to
        // it would.
        back(series, create);
    }

    /** A first follow-up in the shop, 10:00 to 11:00 today. */
    private static void visit(CreateClueActivity create) {
        click(create.findViewById(R.id.rl_dd));
        // -1 keeps the year, month and day wheels, which show today as the arrivalTime check
        // relies on. Hour 10 and minute 0 give 10:00; the end time below is 11:00.
        wheels(create, -1, -1, -1, 10, 0);
        click(create.findViewById(R.id.rl_ld));
        wheels(create, -1, -1, -1, 11, 0);
        type(create, R.id.et_next, "邀约试驾");
    }

    @Test
    public void aNewClueIsCreatedAndListed() {
        CreateClueActivity create = create();
        type(create, R.id.et_name, "钱女士");
        type(create, R.id.et_phone, "13911112222");
        click(create.findViewById(R.id.rl_source));
        click(popup().findViewById(R.id.ll_source3));
        click(create.findViewById(R.id.rl_birthday));
        // Wheel indexes 90, 4 and 14 give year 1900+90, month 5 and day 15, shown as 1990-05-15.
        wheels(create, 90, 4, 14);
        click(create.findViewById(R.id.rl_address));
        // Picks the first province and city and the third district, as the assertion below shows.
        wheels(create, 0, 0, 2);
        click(create.findViewById(R.id.rl_budget));
        click(popup().findViewById(R.id.ll_m10));
        series(create, R.id.rv2, "启程PHEV\t\t可油可电，长途无忧");
        click(create.findViewById(R.id.rl_label));
        GridView labels = popup().findViewById(R.id.my_gridview);
        // The labels arrive later, so picking waits until the grid holds all five.
        waitFor(() -> labels.getAdapter() != null && labels.getAdapter().getCount() == 5);
        pick(labels, 0);
        pick(labels, 2);
        click(popup().findViewById(R.id.ll_ok));
        assertEquals("网络咨询 1990-05-15 北京市-北京市-朝阳区 10-15万 启程PHEV 高意向,首次购车", text(create, R.id.tv_source) + " "
                + text(create, R.id.tv_birthday) + " " + text(create, R.id.tv_address) + " " + text(create, R.id.tv_ys) + " "
                + text(create, R.id.tv_intention) + " " + text(create, R.id.tv_label));
        visit(create);
        click(create.findViewById(R.id.ll_ok));
        waitForToast("新建线索成功");
        assertTrue(create.isFinishing());
        returnTo(main.get());
        row(list(0), R.id.tv_name, "钱女士");
        List<Seed.Clue> clues = server.getStore().getClues();
        Seed.Clue made = clues.get(clues.size() - 1);
        // The new clue is the store's last, and its consultant is the logged-in phone.
        assertEquals("QC02 经销商线上线索/网络咨询 朝阳区 高意向,首次购车 13800000001", made.seriesCode + " " + made.clueSourceTwo + "/"
                + made.clueSourceThree + " " + made.area + " " + made.userLabel + " " + made.consultant);
        assertEquals(today() + " 10:00", made.recordList.get(0).arrivalTime);
    }

    private static String today() {
        return java.time.LocalDate.now().toString();
    }

    @Test
    public void aClueIsRefusedUntilItIsCompleteAndNew() {
        CreateClueActivity create = create();
        View ok = create.findViewById(R.id.ll_ok);
        // Each refusal names the first thing still wrong. Fixing them one at a time walks the
        // order of checks: name, 11-digit phone, source, an 18-digit ID card if one is typed,
        // series, next follow-up, then time.
        refused(ok, "请输入姓名");
        type(create, R.id.et_name, "吴女士");
        type(create, R.id.et_phone, "1390000000");
        refused(ok, "请输入11位手机号");
        type(create, R.id.et_phone, "13900000002");
        refused(ok, "请选择来源");
        click(create.findViewById(R.id.rl_source));
        click(popup().findViewById(R.id.ll_source2));
        type(create, R.id.et_id_card, "32010219900101123");
        refused(ok, "请输入18位身份证号");
        // An empty ID card passes, so clearing it moves on to the series check.
        type(create, R.id.et_id_card, "");
        refused(ok, "请选择意向车系");
        series(create, R.id.rv1, "启程EV\t\t纯电520公里，城市通勤首选");
        refused(ok, "请输入下次跟进内容");
        type(create, R.id.et_next, "邀约试驾");
        refused(ok, "请填写时间");
        visit(create);
        int before = server.getStore().getClues().size();
        // The complete clue is still refused because the phone already has a clue, and the store's
        // count stays the same.
        refused(ok, "该手机号已有线索");
        assertFalse(create.isFinishing());
        assertEquals(before, server.getStore().getClues().size());
    }

    @Test
    public void theIdCardButtonAsksForTheCameraAndReportsAFailedRecognition() {
        CreateClueActivity create = create();
        click(create.findViewById(R.id.iv_distinguish));
        // The first tap only asks for the camera permission.
        assertTrue(Arrays.asList(shadowOf(create).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(create.findViewById(R.id.iv_distinguish));
        CameraActivity camera = screen(create, CameraActivity.class);
        // Leaving the camera without a photo gives a result the create screen reports as a failed
        // recognition, and the ID card stays empty.
        camera.onBackPressed();
        back(camera, create);
        waitForToast("识别失败，请重新识别");
        assertEquals("", text(create, R.id.et_id_card));
    }
}

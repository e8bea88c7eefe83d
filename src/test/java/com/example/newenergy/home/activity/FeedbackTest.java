/*
 * Drives the feedback screen against the stub server. Each test logs in through home and opens the
 * screen from the tool grid. It then switches the screen's ViewPager to a tab and reads that tab
 * fragment's list. The helpers assume the fragment manager lists the tab fragments in pager order.
 * They also assume the reply box is the only child fragment of its tab. Every write goes through
 * the UI and is then confirmed by looking the thread up in the server's store.
 */
package com.example.newenergy.home.activity;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.newenergy.MainActivity;
import com.example.newenergy.R;
import com.example.newenergy.home.HomeScreens;
import com.example.newenergy.view.CusNumEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我要反馈: everyone's feedback, mine, writing one, replies and deleting mine. */
public class FeedbackTest extends HomeScreens {

    /**
     * Cell 7 of the tool grid starts CallBackMessageActivity, and next returns that started
     * activity, so the caller gets a live screen for the given login.
     */
    private CallBackMessageActivity open(String phone) {
        MainActivity main = home(phone);
        clickItem(main.findViewById(R.id.gv_matter), 7);
        return next(main, CallBackMessageActivity.class);
    }

    /**
     * Selects page i and returns that page's list. The idle call lets the pager create and attach
     * the fragment before its view is read. get(i) relies on the fragments sitting in the manager
     * in tab order.
     */
    private static ListView tab(CallBackMessageActivity screen, int i) {
        ((ViewPager) screen.findViewById(R.id.ViewPager)).setCurrentItem(i);
        idle();
        return screen.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.callback_rv);
    }

    /** Types into the reply box the row's button opened and sends it. */
    private static void reply(CallBackMessageActivity screen, int tab, String text) {
        // The reply box is a DialogFragment that the row's reply button adds to the tab fragment's
        // child manager. get(0) takes it as the only child there, so reply only works after a
        // click on review_tv.
        Fragment fragment = screen.getSupportFragmentManager().getFragments().get(tab);
        DialogFragment box = (DialogFragment) fragment.getChildFragmentManager().getFragments().get(0);
        ((EditText) box.getView().findViewById(R.id.et_comment)).setText(text);
        click(box.getView().findViewById(R.id.tv_comment_send));
    }

    /**
     * Builds row 0 of the thread list afresh and returns its nested replies list. A caller polling
     * through waitFor therefore sees the adapter's current data on each pass.
     */
    private static ListView replies(ListView threads) {
        return threads.getAdapter().getView(0, null, threads).findViewById(R.id.review_list_lv);
    }

    /**
     * Linear search of the server's feedback store by author phone. It returns the first match, or
     * null when none matches, which the delete test uses to prove the thread is gone.
     */
    private Store.Feedback thread(String phone) {
        for (Store.Feedback f : server.getStore().getFeedbacks()) if (f.phone.equals(phone)) return f;
        return null;
    }

    @Test
    public void aConsultantWritesFeedback() {
        CallBackMessageActivity screen = open("13800000009");
        ListView all = tab(screen, 0);
        // The list loads asynchronously, so the test polls until the adapter exists and holds both
        // seeded threads.
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == 2);
        View answered = all.getAdapter().getView(1, null, all);
        assertEquals("张伟|线索列表偶尔加载很慢，希望优化。", text(answered, R.id.title_name_tv) + "|" + text(answered, R.id.content_tv));
        // For this login, the reply button on an already answered row is hidden, while its nested
        // list still shows the official answer.
        assertEquals(View.GONE, answered.findViewById(R.id.review_tv).getVisibility());
        ListView replies = answered.findViewById(R.id.review_list_lv);
        assertEquals("官方回复|已反馈技术部门，本周内优化。",
                text(replies.getAdapter().getView(0, null, replies), R.id.title_name_tv) + "|" + text(replies.getAdapter().getView(0, null, replies), R.id.content_tv));

        click(screen.findViewById(R.id.tv_right));
        CallBackActivity write = next(screen, CallBackActivity.class);
        // Sending with the box empty only raises a toast and leaves the write screen open.
        click(write.findViewById(R.id.send_tv));
        assertEquals("请输入您遇到的问题", ShadowToast.getTextOfLatestToast());
        ((CusNumEditText) write.findViewById(R.id.reply_et)).getmEdText().setText("客户管理什么时候开放？");
        click(write.findViewById(R.id.send_tv));
        // A successful post shows a confirmation dialog. The store is checked before the dialog is
        // confirmed, and confirming finishes the write screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("客户管理什么时候开放？", thread("13800000009").content);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv));
        assertTrue(write.isFinishing());
    }

    @Test
    public void theAreaManagerRepliesToFeedback() {
        CallBackMessageActivity screen = open("13800000003");
        ListView all = tab(screen, 0);
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == 2);
        View asked = all.getAdapter().getView(0, null, all);
        assertEquals("刘洋|海报能否增加门店地址？", text(asked, R.id.title_name_tv) + "|" + text(asked, R.id.content_tv));
        // Opens the reply box, then sends a whitespace-only string, which the screen rejects with
        // a toast instead of posting.
        click(asked.findViewById(R.id.review_tv));
        reply(screen, 0, " ");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        reply(screen, 0, "下个版本加上门店地址。");
        // The reply shows in row 0's nested list and is stored under the thread's author, not
        // under the manager who replied.
        waitFor(() -> replies(all).getAdapter().getCount() == 1);
        assertEquals("下个版本加上门店地址。", thread("13800000004").replies.get(0).content);
    }

    @Test
    public void aConsultantAnswersTheReplyAndDeletesHisFeedback() {
        CallBackMessageActivity screen = open("13800000001");
        // Tab 1 lists only the logged-in user's own feedback, which is a single thread here.
        ListView mine = tab(screen, 1);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getCount() == 1);
        View row = mine.getAdapter().getView(0, null, mine);
        click(row.findViewById(R.id.review_tv));
        reply(screen, 1, "谢谢，已经快多了。");
        // The thread already had one reply, so this answer becomes the second entry, headed as a
        // reply to the official one.
        waitFor(() -> replies(mine).getAdapter().getCount() == 2);
        ListView replies = replies(mine);
        assertEquals("张伟 回复 官方 |谢谢，已经快多了。",
                text(replies.getAdapter().getView(1, null, replies), R.id.title_name_tv) + "|" + text(replies.getAdapter().getView(1, null, replies), R.id.content_tv));

        // Rows are fetched from the adapter again for each click, because the list may have
        // rebuilt its rows after the reply.
        click(mine.getAdapter().getView(0, null, mine).findViewById(R.id.delete_tv));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancelling the delete dialog keeps the thread both on screen and in the store.
        click(ask.findViewById(R.id.cancel_tv));
        assertTrue(!ask.isShowing() && thread("13800000001") != null);
        click(mine.getAdapter().getView(0, null, mine).findViewById(R.id.delete_tv));
        // ask is still the dialog from the first delete click, so this step relies on the screen
        // showing that same dialog instance again.
        click(ask.findViewById(R.id.confirm_tv));
        waitForToast("删除成功");
        waitFor(() -> mine.getAdapter().getCount() == 0);
        assertEquals(null, thread("13800000001"));
    }
}

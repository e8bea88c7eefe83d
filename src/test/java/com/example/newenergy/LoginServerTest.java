/*
 * Logs in and resets a password through the real screens against StubServer. Each test checks what
 * the app saves, what the landing screen loads and what the server's store holds afterwards.
 * Server answers arrive off the main thread, so every check after a click waits with waitFor or
 * waitForToast.
 */
package com.example.newenergy;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.newenergy.base.Token;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.home.marketingtool.bean.MarketingToolHomeBean;
import com.example.newenergy.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in and resetting the password against the stand-in server. */
public class LoginServerTest extends ServerTest {

    /**
     * The landing list's adapter is a BaseQuickAdapter, and its data list is read again on each
     * call, so waitFor sees rows as they fill.
     */
    @SuppressWarnings("unchecked")
    private static List<MarketingToolHomeBean> rows(MarketingToolActivity landing) {
        return ((BaseQuickAdapter<MarketingToolHomeBean, ?>) ((RecyclerView) landing.findViewById(R.id.rv)).getAdapter()).getData();
    }

    @Test
    public void loggingInSavesTheUserAndOpensTheLandingWithItsContent() {
        MarketingToolActivity landing = login("13800000001", "123456");

        Token token = SharedPreferencesUtils.getInstance().getToken(landing);
        assertEquals("13800000001", token.getPhone());
        assertEquals("张伟", token.getUserName());
        assertEquals(6, token.getRoleType());
        // Besides the user, login leaves a non-empty auth token in the preferences.
        assertFalse(SharedPreferencesUtils.getInstance().getXauthortoken(landing).isEmpty());

        // Rows exist before their content does, so the wait also checks rows 0, 2 and 4. Requiring
        // more than 6 rows makes get(6) below valid.
        waitFor(() -> rows(landing).size() > 6 && rows(landing).get(0).getCountBean() != null
                && rows(landing).get(2).getVideoInfoList() != null && rows(landing).get(4).getPosterInfoList() != null);
        List<MarketingToolHomeBean> rows = rows(landing);
        assertEquals(2, rows.get(2).getVideoInfoList().size());
        assertFalse(rows.get(4).getPosterInfoList().isEmpty());
        assertTrue(rows.get(6).getLeadArticleListBean().getTitle().length() > 0);
        // Laying the list out binds its rows, so the video count view exists to be found.
        layOut(landing.findViewById(R.id.rv));
        TextView videoCount = landing.findViewById(R.id.tv_video);
        assertTrue(videoCount.getText().toString().startsWith("视频("));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        SharedPreferencesUtils.getInstance().savefistInfo(RuntimeEnvironment.getApplication(), "fist");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "654321");
        click(login.findViewById(R.id.ll_ok));
        // The toast text is the message the server sends back for the wrong password.
        waitForToast("账号密码不正确");
        assertFalse(login.isFinishing());
        assertNull(nextStarted(login));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCheckCode() {
        SharedPreferencesUtils.getInstance().savefistInfo(RuntimeEnvironment.getApplication(), "fist");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);

        type(forget, R.id.et_phone, "13800000006");
        // The server prints the SMS on System.out, so output is captured while the code is sent.
        // It is restored in finally, even if the wait times out.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            click(forget.findViewById(R.id.tv_send_code));
            waitForToast("验证码已发送");
        } finally {
            System.setOut(console);
        }
        // The code is the six digits after the phone in the printed line, and it must equal the
        // one the store holds.
        Matcher sms = Pattern.compile("SMS to 13800000006: 验证码 (\\d{6})").matcher(printed.toString());
        assertTrue(sms.find());
        String code = sms.group(1);
        assertEquals(server.getStore().getCheckCode("13800000006"), code);

        // Chooses a code sure to be wrong: 000000, or 111111 when the real code is 000000.
        type(forget, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.et_pwd, "abc12345");
        click(forget.findViewById(R.id.ll_ok));
        waitForToast("验证码错误");
        assertFalse(forget.isFinishing());

        type(forget, R.id.et_code, code);
        click(forget.findViewById(R.id.ll_ok));
        // The screen finishing marks the reset as done; the store then holds the new password.
        waitFor(forget::isFinishing);
        assertEquals("abc12345", server.getStore().getPassword("13800000006"));

        // The new password logs in, and the saved token belongs to that user.
        assertEquals("赵磊", SharedPreferencesUtils.getInstance().getToken(login("13800000006", "abc12345")).getUserName());
    }
}

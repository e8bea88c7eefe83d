/*
 * Checks the login screen short of logging in. It covers the launcher entry and GuanjiaApp, and
 * the agreement popup of a first start: accepting, declining and its two links. It also covers the
 * phone and password checks and the forgotten-password link. Tests that don't use the popup save
 * the first-start flag first, so the login button is reachable.
 */
package com.example.newenergy;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.PopupWindow;

import com.example.newenergy.base.GuanjiaApp;
import com.example.newenergy.home.activity.WebViewActivity;
import com.example.newenergy.home.marketingtool.activity.MarketingToolActivity;
import com.example.newenergy.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends ServerTest {

    /**
     * The agreement popup is taken to be the popup window shown last.
     */
    private static PopupWindow agreement() {
        return popupWindow();
    }

    @Test
    public void theAppStartsAtLoginInsideGuanjiaApp() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher activity of this package; get(0) throws if there is none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(LoginActivity.class.getName(), launcher.activityInfo.name);
        assertTrue(RuntimeEnvironment.getApplication() instanceof GuanjiaApp);
    }

    @Test
    public void acceptingTheAgreementKeepsItFromShowingAgain() {
        // No first-start flag is saved here, so the screen shows the agreement popup once the
        // looper idles.
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        PopupWindow popup = agreement();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.ll_ok));
        assertFalse(popup.isShowing());
        // The assertion pins hasfistInfo returning false once ok is tapped.
        assertFalse(SharedPreferencesUtils.getInstance().hasfistInfo(first.get()));

        first.pause().stop().destroy();
        Robolectric.buildActivity(LoginActivity.class).setup();
        idle();
        // After a second screen starts, the latest popup is still the first one, which shows the
        // second screen opened none.
        assertEquals("no second agreement popup", popup, agreement());
    }

    @Test
    public void decliningTheAgreementClosesTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        click(agreement().getContentView().findViewById(R.id.ll_cancel));
        assertTrue(login.isFinishing());
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
        // Each link opens WebViewActivity. They differ in title and in the url's isProtocol value:
        // 0 for the privacy policy, 1 for the user agreement.
        click(agreement().getContentView().findViewById(R.id.tv_yszc));
        WebViewActivity privacy = next(login, WebViewActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        assertTrue(privacy.getIntent().getStringExtra("url").endsWith("isProtocol=0"));

        click(agreement().getContentView().findViewById(R.id.tv_yhxy));
        WebViewActivity terms = next(login, WebViewActivity.class);
        assertEquals("网络用户协议", text(terms, R.id.tv_title));
        assertTrue(terms.getIntent().getStringExtra("url").endsWith("isProtocol=1"));
    }

    @Test
    public void loginAsksForThePhoneThenThePassword() {
        SharedPreferencesUtils.getInstance().savefistInfo(RuntimeEnvironment.getApplication(), "fist");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.ll_ok));
        // With both fields empty the phone is checked first; with only the phone typed, the
        // password is checked.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        click(login.findViewById(R.id.ll_ok));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // No screen was started, apart from the system's permission requests.
        assertNull(nextStarted(login));
    }

    @Test
    public void forgottenPasswordOpensItsScreen() {
        SharedPreferencesUtils.getInstance().savefistInfo(RuntimeEnvironment.getApplication(), "fist");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        assertEquals("忘记密码", text(forget, R.id.tv_title));
    }
}

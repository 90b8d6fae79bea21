/*
 * Drives the app's first screens in Robolectric: the splash with its terms dialog, the login form
 * with its merchant lookup, the home screen's totals, notices, checks and tabs, and the me page's
 * call and share actions. Each test builds the activity it checks, clicks its views, and advances
 * the main looper or calls waitForReplies before reading toasts, started intents, preferences or
 * backend state. typeLogin holds the login set-up that two tests share. todayAmount recomputes the
 * expected home total from the backend's transactions, so the assertion follows the data rather
 * than a fixed figure.
 */
package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.livedetect.LiveDetectActivity;
import com.xy.xsy.activity.D0LimitActivity;
import com.xy.xsy.activity.LoginActivity;
import com.xy.xsy.activity.SignActivity;
import com.xy.xsy.activity.SplashActivity;
import com.xy.xsy.activity.WalletActivity;
import com.xy.xsy.fragment.TransFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Start, terms, login, home dashboard and the "me" page. */
public class HomeTest extends ScreenTest {

    @Test
    public void firstStartAsksForTheTermsThenOpensLogin() {
        // setup() runs the activity through create, start and resume, so the splash is on screen
        // before the clock is moved.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The looper clock moves 1600 ms ahead before the latest dialog is read, so the splash's
        // scheduled work runs and the terms dialog exists to be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.tv_yes).performClick();
        // Accepting stores "1" under "service"; the read passes "0" as its default, so the check
        // fails if nothing was stored.
        assertEquals("1", BaseApplication.getInstance().get("service", "0"));
        // getNextStartedActivity takes the intent off the shadow's queue, so each start is checked
        // only once.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A second splash after acceptance gets no dialog click, so the login start asserted below
        // shows that the accepted terms are remembered across launches.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningTheTermsClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Declining must finish the splash and start nothing, which the two asserts below check.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Types the phone, picks the merchant from the list the server finds, types the password. */
    private LoginActivity typeLogin(String mercName, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForReplies();
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000001");
        // The second wait follows the typed phone number and lets the merchant list dialog appear
        // before it is read.
        waitForReplies();
        AlertDialog merchants = ShadowAlertDialog.getLatestAlertDialog();
        // The list is laid out before its rows are counted, because a list that has not been laid
        // out has no child rows.
        ViewGroup rows = laidOut(merchants.findViewById(R.id.login_list));
        // Every row whose texts contain the name is clicked; if no row matches, nothing is clicked
        // and the later login_business assertion fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(mercName)) {
                rows.getChildAt(i).performClick();
            }
        }
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_service)).setChecked(true);
        // The terms box is ticked last, so the returned screen is ready for an iv_login click;
        // loginBranches unticks it again to test the refusal.
        return login;
    }

    @Test
    public void loginReachesTheHomeScreenWithTheServersTotals() throws Exception {
        LoginActivity login = typeLogin("城南便利店", "abc12345");
        assertEquals("城南便利店", ((TextView) login.findViewById(R.id.login_business)).getText().toString());
        login.findViewById(R.id.iv_login).performClick();
        waitForReplies();
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // After a successful login the chosen merchant's number, M10001, must be in the
        // application store.
        assertEquals("M10001", BaseApplication.getInstance().get("business_number", ""));
        // The password must not be kept in the "login" preferences after login.
        assertFalse(login.getSharedPreferences("login", 0).contains("password"));

        // The intent the login started is handed to MainActivity, so the home screen gets the same
        // extras it would in the running app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        waitForReplies();
        assertEquals("Hi～城南便利店", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        // The expected text comes from todayAmount: for example, two of today's successful amounts
        // 12.5 and 30 give "￥ 42.50".
        assertEquals("￥ " + todayAmount(), ((TextView) main.findViewById(R.id.today_money)).getText().toString());
        // The eye toggle masks the amount as "***".
        main.findViewById(R.id.iv_eye).performClick();
        assertEquals("***", ((TextView) main.findViewById(R.id.today_money)).getText().toString());
        // today's notice pops up once
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("今日"));
        // The wallet entry starts WalletActivity.
        main.findViewById(R.id.ll_wallet).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The merchant's successful takings of today in the stand-in's data. */
    private String todayAmount() {
        // BigDecimal keeps decimal amounts exact while they are added.
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        // BASIC_ISO_DATE gives yyyyMMdd; it is matched as a prefix of SENDDATE, so anything after
        // today's eight digits is ignored.
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        for (com.google.gson.JsonElement e : backend.array("transactions")) {
            com.google.gson.JsonObject t = e.getAsJsonObject();
            // Only M10001's rows with status "0000" dated today count; the other merchant's rows
            // and other statuses are skipped.
            if ("M10001".equals(t.get("mercNum").getAsString()) && "0000".equals(t.get("transStatus").getAsString())
                    && t.get("SENDDATE").getAsString().startsWith(today)) {
                sum = sum.add(new java.math.BigDecimal(t.get("TRANSAMT").getAsString()));
            }
        }
        // setScale(2) with no rounding mode throws ArithmeticException if an amount has more than
        // two decimals; a day with no takings gives "0.00".
        return sum.setScale(2).toPlainString();
    }

    @Test
    public void loginBranches() throws Exception {
        // A wrong password must toast the server's refusal and start nothing.
        LoginActivity login = typeLogin("城南便利店", "wrong");
        login.findViewById(R.id.iv_login).performClick();
        waitForReplies();
        assertEquals("密码错误", lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // answerAll makes every reply an HTML error page, which the screen must report with the
        // server-error toast.
        answerAll("<html>502 Bad Gateway</html>");
        login.findViewById(R.id.iv_login).performClick();
        waitForReplies();
        assertEquals("服务器异常", lastToast());

        ((CheckBox) login.findViewById(R.id.cb_service)).setChecked(false);
        // With the terms box unticked, the refusal toast is read without waiting for replies, so
        // it must come before any request is answered.
        login.findViewById(R.id.iv_login).performClick();
        assertEquals("请勾选协议", lastToast());
    }

    @Test
    public void videoCheckGoesToTheConsentWhileAnAmountIsFrozenElseToTheLivenessCheck() throws Exception {
        // M10002's first doubleRecording entry has a frozen amount, so the video dialog shows at
        // start and its yes leads to the consent screen, SignActivity.
        signIn("M10002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForReplies();
        // videoDialog is read straight from the activity, so it has to stay a field this package
        // can see.
        assertTrue(main.videoDialog.isShowing());
        main.videoDialog.findViewById(R.id.tv_yes).performClick();
        waitForReplies();
        assertEquals(SignActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Setting the first entry's freezeAmount to "0" switches the same dialog to the liveness
        // check; showVideoCheck runs the check again without rebuilding the screen.
        backend.array("doubleRecording").get(0).getAsJsonObject().addProperty("freezeAmount", "0");
        main.showVideoCheck();
        main.videoDialog.findViewById(R.id.tv_yes).performClick();
        waitForReplies();
        // The liveness screen is started for a result, so it is taken from the for-result queue
        // and not from getNextStartedActivity.
        Intent liveness = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LiveDetectActivity.class.getName(), liveness.getComponent().getClassName());
        assertEquals("01279", liveness.getBundleExtra("comprehensive_set").getString("actions"));

        // With the backend stopped, the same request fails and the screen must show the
        // server-error toast.
        backend.stop();
        main.showVideoCheck();
        main.videoDialog.findViewById(R.id.tv_yes).performClick();
        waitForReplies();
        assertEquals("服务器异常", lastToast());
    }

    @Test
    public void creditCardCheckOffersTheLimitScreenOrTheLogin() throws Exception {
        // Setting creditCardCheck to "1" before sign-in makes the home screen ask for credit-card
        // verification with an alert.
        backend.merchant("M10001").addProperty("creditCardCheck", "1");
        signIn("M10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForReplies();
        AlertDialog check = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还没有信用卡认证，请先认证！", shadowOf(check).getMessage().toString());
        check.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle() runs the work the positive button's click queued on the main looper before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(D0LimitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceLeavesTheHomeScreen() throws Exception {
        signIn("M10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForReplies();
        // Two back presses with no clock movement between them: the first only shows the exit
        // warning, the second finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", lastToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());

        // onBackPressed, unlike onKeyDown above, finishes a fresh home screen on its first call.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void tabsOpenTheTransactionsAndTheMePageWhichAsksBeforeCallingAndSaysWhenWeChatIsMissing() throws Exception {
        // business_name is set before the screen is built, because the me page shows it in
        // tv_business_name.
        BaseApplication.getInstance().set("business_name", "城南便利店");
        signIn("M10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForReplies();
        main.findViewById(R.id.ll_trans).performClick();
        // The transactions tab is started as an activity whose component is TransFragment.
        assertEquals(TransFragment.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ll_setting).performClick();
        // idle() lets the pager's page change settle before page 1 and the checked radio_setting
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_vp)).getCurrentItem());
        assertTrue(((CompoundButton) main.findViewById(R.id.radio_setting)).isChecked());
        assertEquals("用户名称：城南便利店", ((TextView) main.findViewById(R.id.tv_business_name)).getText().toString());

        // Without CALL_PHONE, choosing the call item requests the permission, which Robolectric
        // records both as the last requested permission and as a started REQUEST_PERMISSIONS
        // intent.
        main.findViewById(R.id.rl_call).performClick();
        LimitTest.pick("拨打电话");
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        // Once CALL_PHONE is granted, the same choice starts an ACTION_CALL intent directly.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.findViewById(R.id.rl_call).performClick();
        LimitTest.pick("拨打电话");
        assertEquals(Intent.ACTION_CALL, shadowOf(main).getNextStartedActivity().getAction());

        // checkActivities(true) makes startActivity fail for intents that nothing resolves, as on
        // a device without WeChat; both share entries must then toast that WeChat is missing.
        shadowOf(main.getApplication()).checkActivities(true);
        for (int share : new int[]{R.id.rl_share, R.id.ll_share}) {
            main.findViewById(share).performClick();
            LimitTest.pick("分享到微信");
            assertEquals("请先安装微信!", lastToast());
        }
    }
}

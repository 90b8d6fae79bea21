/*
 * Robolectric tests that drive the account screens as a user would. Each test builds an activity,
 * types into its fields, clicks, waits for replies and then checks the toast, the fields shown,
 * the next screen started, or the merchant record the backend stored. Error paths come from
 * answering every request with a gateway error page or from stopping the backend.
 */
package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.xy.xsy.activity.ChangePwbActivity;
import com.xy.xsy.activity.ForgetPwdActivity;
import com.xy.xsy.activity.InfoActivity;
import com.xy.xsy.activity.LoginActivity;
import com.xy.xsy.activity.SettingActivity;
import com.xy.xsy.activity.SignOutActivity;
import com.xy.xsy.activity.WebActivity;
import com.xy.xsy.utils.BitmapUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.List;

/** About, web page, password change and reset, cancellation and merchant details through their screens. */
public class AccountTest extends ScreenTest {

    /**
     * Returns the text shown by a TextView found by id.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly. This fires the field's text watchers but no key events.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view and returns the toast it raises (after the server's reply, if any). */
    private static String click(android.app.Activity screen, int id) throws InterruptedException {
        // The wait lets any request started by the click finish before the latest toast is read.
        screen.findViewById(id).performClick();
        waitForReplies();
        return lastToast();
    }

    private String password(String mercNum) {
        // Reads the password the backend stored, so a test checks what the server saved rather
        // than what the screen showed.
        return backend.merchant(mercNum).get("password").getAsString();
    }

    /** The view under root that shows exactly that text. */
    private static View withText(View root, String text) {
        // Depth-first search that checks the root itself first and then each child in order, so
        // the first match in layout order wins. It returns null when nothing matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * About shows the version, and a link opens the web screen; back there first walks the page's
     * history.
     */
    @Test
    public void aboutShowsTheVersionAndOpensItsLinksInTheWebPage() {
        // setup() takes the activity through create, start and resume, so its views are ready.
        SettingActivity about = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.top_title));
        assertEquals("当前版本 1.0", text(about, R.id.tv_version));
        about.findViewById(R.id.tv_service1).performClick();
        // The intent started by the click is taken and used to build the web screen below.
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals("用户协议", next.getStringExtra("title"));

        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        // For an address, the screen's own web view stays hidden, and the page is shown by the
        // WebView inside the view added as the root's second child.
        assertEquals(View.GONE, page.findViewById(R.id.web).getVisibility());
        ViewGroup agentWeb = (ViewGroup) ((ViewGroup) page.findViewById(R.id.ll_root)).getChildAt(1);
        WebView shown = (WebView) agentWeb.getChildAt(0);
        assertEquals("http://portal.example/mercAgreement.html", shadowOf(shown).getLastLoadedUrl());
        // With history available, back goes back inside the page and the screen stays open.
        shadowOf(shown).setCanGoBack(true);
        page.findViewById(R.id.top_back).performClick();
        assertEquals(1, shadowOf(shown).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    @Test
    public void instalmentPageShowsTheHtmlAndBackWalksItsHistory() {
        // When the url extra holds HTML rather than an address, the screen loads it as data.
        Intent pay = new Intent().putExtra("title", "交易分期").putExtra("url", "<form>pay</form>");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, pay).setup().get();
        WebView web = page.findViewById(R.id.web);
        assertEquals("<form>pay</form>", shadowOf(web).getLastLoadData().data);

        // A tel: link is handed to the system as a VIEW intent, while a web link loads in the same
        // view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000");
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://bank.example/next");
        assertEquals("http://bank.example/next", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).setCanGoBack(true);
        page.findViewById(R.id.top_back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // With no history left, back closes the screen.
        shadowOf(web).setCanGoBack(false);
        page.findViewById(R.id.top_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longPressReadsTheQrCodeOfThePageImage() throws Exception {
        Intent pay = new Intent().putExtra("title", "交易分期").putExtra("url", "<div></div>");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, pay).setup().get();
        WebView web = page.findViewById(R.id.web);
        shadowOf(web).getOnLongClickListener().onLongClick(web); // the host's WebView engine hands no long press on
        // The long press raises a sheet as the latest dialog. Its item is found by text after the
        // sheet has been laid out.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View item = withText(laidOut((ViewGroup) sheet.getWindow().getDecorView()), "识别图片中的二维码");
        // The matched text view may lack a click listener, so the walk climbs to the nearest
        // ancestor that has one.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking the item makes the page load a javascript: URL that calls setBase64 on the
        // android bridge.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:android.setBase64("));

        // A 240 × 240 QR code for a web address is drawn pixel by pixel. Index i maps to column i
        // % 240 and row i / 240, so i = 241 is (1, 1), and it is black where the matrix bit is
        // set.
        BitMatrix matrix = new QRCodeWriter().encode("http://merchant.example/helpDoc.html", BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 240, i / 240) ? 0xFF000000 : 0xFFFFFFFF;
        }
        WebActivity.InJavaScriptLocalObj bridge = (WebActivity.InJavaScriptLocalObj) shadowOf(web).getJavascriptInterface("android");
        String qr = BitmapUtils.bitmapToBase64(Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888));
        // The argument is wrapped like a CSS value, url("data:image/png;base64,…"), and the bridge
        // decodes it and loads the address it finds.
        bridge.setBase64("url(\"data:image/png;base64," + qr + "\")");
        assertEquals("http://merchant.example/helpDoc.html", shadowOf(web).getLastLoadedUrl());

        // An all-white image holds no code, so decoding fails and raises the failure toast.
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        String blank = BitmapUtils.bitmapToBase64(Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888));
        bridge.setBase64("url(\"data:image/png;base64," + blank + "\")");
        assertEquals("识别失败", lastToast());

        // a code that holds no web address is not loaded
        matrix = new QRCodeWriter().encode("M10001", BarcodeFormat.QR_CODE, 240, 240);
        // The same array is overwritten in full, so nothing of the white image remains.
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 240, i / 240) ? 0xFF000000 : 0xFFFFFFFF;
        }
        bridge.setBase64("url(\"data:image/png;base64," + BitmapUtils.bitmapToBase64(Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888)) + "\")");
        assertEquals("http://merchant.example/helpDoc.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * A valid change is saved on the server, and the screen then closes.
     */
    @Test
    public void changePasswordStoresTheNewOneAndCloses() throws Exception {
        // The password before the change is abc12345, as the unchanged-password check in the next
        // test confirms.
        signIn("M10001");
        ChangePwbActivity screen = Robolectric.buildActivity(ChangePwbActivity.class).setup().get();
        type(screen, R.id.et_old, "abc12345");
        type(screen, R.id.et_new, "xyz12345");
        type(screen, R.id.et_confirm, "xyz12345");
        assertEquals("修改成功", click(screen, R.id.bt_change));
        assertEquals("xyz12345", password("M10001"));
        // The screen closes after a delay; idling the main looper for 600 ms runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changePasswordChecksInOrderThenTheOldPassword() throws Exception {
        signIn("M10001");
        ChangePwbActivity screen = Robolectric.buildActivity(ChangePwbActivity.class).setup().get();
        assertEquals("请输入旧密码！", click(screen, R.id.bt_change));
        type(screen, R.id.et_old, "wrong");
        assertEquals("请输入新密码！", click(screen, R.id.bt_change));
        type(screen, R.id.et_new, "123456");
        assertEquals("请确认密码！", click(screen, R.id.bt_change));
        type(screen, R.id.et_confirm, "1234567");
        assertEquals("密码不一致！", click(screen, R.id.bt_change));
        type(screen, R.id.et_confirm, "123456");
        assertEquals("密码不能为123456", click(screen, R.id.bt_change));
        type(screen, R.id.et_new, "xyz12345");
        type(screen, R.id.et_confirm, "xyz12345");
        assertEquals("原密码错误", click(screen, R.id.bt_change));
        // The refused attempts left the stored password unchanged.
        assertEquals("abc12345", password("M10001"));
        // A non-JSON gateway page and then a stopped backend both give the same connection-error
        // toast.
        answerAll("<html>502 Bad Gateway</html>");
        assertEquals("服务器连接异常，请稍候再试", click(screen, R.id.bt_change));
        System.setProperty("okgo.server", backend.url());
        backend.stop();
        assertEquals("服务器连接异常，请稍候再试", click(screen, R.id.bt_change));
    }

    private ForgetPwdActivity forgetScreen() {
        Intent extras = new Intent().putExtra("buniss_num", "M10001").putExtra("buniss_name", "城南便利店")
                .putExtra("phone", "13800000001");
        return Robolectric.buildActivity(ForgetPwdActivity.class, extras).setup().get();
    }

    /**
     * The texted code, a new password and its confirmation reset the password and close the
     * screen.
     */
    @Test
    public void forgotPasswordResetsItWithTheTextedCode() throws Exception {
        ForgetPwdActivity screen = forgetScreen();
        assertEquals("城南便利店", text(screen, R.id.tv_buniss_name));
        assertEquals("验证码已发送", click(screen, R.id.yanzhengma));
        // The button turns into a countdown. 59 is accepted because a second may pass before it is
        // read.
        assertTrue(text(screen, R.id.yanzhengma).matches("(60|59)秒"));
        // After 61 s the countdown has ended and the button offers to send again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(screen, R.id.yanzhengma));

        // The code the backend texted to that phone is typed back, as the user would.
        type(screen, R.id.et_code, backend.lastSmsCode("13800000001"));
        type(screen, R.id.et_new_pass, "new12345");
        type(screen, R.id.et_new_pass_confirm, "new12345");
        assertEquals("密码修改成功", click(screen, R.id.input_information_button));
        assertTrue(screen.isFinishing());
        assertEquals("new12345", password("M10001"));
    }

    /**
     * Local checks run in order, and only then does the server check the code.
     */
    @Test
    public void forgotPasswordChecksInOrderThenTheCode() throws Exception {
        ForgetPwdActivity screen = forgetScreen();
        assertEquals("请输入验证码", click(screen, R.id.input_information_button));
        type(screen, R.id.et_code, "111111");
        assertEquals("请输入新密码", click(screen, R.id.input_information_button));
        type(screen, R.id.et_new_pass, "123456");
        assertEquals("请确认", click(screen, R.id.input_information_button));
        type(screen, R.id.et_new_pass_confirm, "1234567");
        assertEquals("两次输入密码不一致", click(screen, R.id.input_information_button));
        type(screen, R.id.et_new_pass_confirm, "123456");
        assertEquals("密码不能为123456", click(screen, R.id.input_information_button));
        type(screen, R.id.et_new_pass, "new12345");
        type(screen, R.id.et_new_pass_confirm, "new12345");
        // No code was requested in this test, so the server rejects the typed one.
        assertEquals("验证码错误", click(screen, R.id.input_information_button));
        assertEquals("abc12345", password("M10001"));
    }

    /**
     * Cancellation needs the texted code and a confirmation, then ends both the account and the
     * app.
     */
    @Test
    public void cancellationWithTheTextedCodeEndsTheAccountAndTheApp() throws Exception {
        signIn("M10001");
        SignOutActivity screen = Robolectric.buildActivity(SignOutActivity.class).setup().get();
        waitForReplies();
        // The screen fills the phone from the merchant's record once the reply arrives.
        assertEquals("13900000001", text(screen, R.id.et_old));
        assertEquals("请输入验证码！", click(screen, R.id.bt_change));
        assertEquals("验证码已发送", click(screen, R.id.tv_code));

        // The typed code always differs from the texted one: 111111 when the texted one is 000000,
        // 000000 otherwise.
        type(screen, R.id.et_captcha, "000000".equals(backend.lastSmsCode("13900000001")) ? "111111" : "000000");
        screen.findViewById(R.id.bt_change).performClick();
        // The submit click raises an alert, and only its positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForReplies();
        assertEquals("验证码错误", lastToast());

        answerAll("<html>502 Bad Gateway</html>");
        screen.findViewById(R.id.bt_change).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForReplies();
        assertEquals("服务器连接异常，请稍后再试！", lastToast());
        // The server address is set back to the backend before the real code is tried.
        System.setProperty("okgo.server", backend.url());

        type(screen, R.id.et_captcha, backend.lastSmsCode("13900000001"));
        screen.findViewById(R.id.bt_change).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForReplies();
        assertEquals("注销成功", lastToast());
        // The backend keeps the record and flags it cancelled.
        assertTrue(backend.merchant("M10001").get("cancelled").getAsBoolean());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        // Success also kills the app's process, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // On a fresh login, the phone's list of merchants leaves out the cancelled one and still
        // offers the other.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForReplies();
        type(login, R.id.login_phone, "13800000001");
        waitForReplies();
        // texts collects the strings shown by the laid-out list inside the login alert.
        List<String> offered = texts(laidOut(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.login_list)));
        assertTrue(offered.contains("城北水果店"));
        assertFalse(offered.contains("城南便利店"));
    }

    /**
     * A full record is shown with its personal numbers partly starred.
     */
    @Test
    public void merchantDetailsShowTheRecordMasked() throws Exception {
        signIn("M10001");
        InfoActivity screen = Robolectric.buildActivity(InfoActivity.class).setup().get();
        waitForReplies();
        // Masking keeps the ends and stars the middle; for example the phone keeps its first three
        // and last four digits.
        assertEquals("M10001 城南便利店 张* 110101********0011 138****0001 5411 622202*********3445 139****0001 北京市-北京市",
                String.join(" ", text(screen, R.id.business_number), text(screen, R.id.business_name), text(screen, R.id.legal_name),
                        text(screen, R.id.id_number), text(screen, R.id.phone), text(screen, R.id.bianhao),
                        text(screen, R.id.card_number), text(screen, R.id.bank_phone), text(screen, R.id.province_city)));
        // Rates show credit first and then debit, with six spaces between them.
        assertEquals("贷0.60      借0.50", text(screen, R.id.common_d0));
        assertEquals("贷0.63      借0.53", text(screen, R.id.double_d1));
        assertEquals("0.30%", text(screen, R.id.tv_thunder));
    }

    /**
     * Rate rows the record lacks are hidden, and an unknown merchant gets a toast.
     */
    @Test
    public void merchantDetailsHideWhatTheRecordLacks() throws Exception {
        signIn("M10002");
        InfoActivity screen = Robolectric.buildActivity(InfoActivity.class).setup().get();
        waitForReplies();
        // A record without these rate sets hides their rows instead of showing empty values.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_double).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_thunder).getVisibility());
        assertEquals("0.38%", text(screen, R.id.tv_alipay));

        // For an unknown merchant number, the server's not-found message is shown as a toast.
        signIn("M99999");
        Robolectric.buildActivity(InfoActivity.class).setup();
        waitForReplies();
        assertEquals("商户不存在", lastToast());
    }
}

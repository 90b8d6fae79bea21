/*
 * Drives the limit-raise and credit-card screens through Robolectric: the result screen, the D0
 * limit tab, the two-step raise form with its SMS code, bank pickers and card photos, and the
 * credit-card registration page in its four states. Most tests sign a merchant in, build
 * D0LimitActivity or host a CreditCardFragment in a plain AppCompatActivity, act on views or on
 * sheets through pick, listPick and search, and call waitForReplies after each step that reaches
 * the server before reading toasts, started intents or backend arrays. Some tests change backend
 * records or routes first, so the screen built afterwards sees the new state. The lifecycle tests
 * end screens while replies are held, or recreate them, and then check that the location requests
 * are released or that the photo still arrives.
 */
package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.xy.xsy.activity.CreditStatusActivity;
import com.xy.xsy.activity.D0Activity;
import com.xy.xsy.activity.D0LimitActivity;
import com.xy.xsy.fragment.CreditCardFragment;
import com.xy.xsy.scan.CameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import backend.Backend;

/** Limit raise, its result, the D0 limit and the credit-card registration, through their screens. */
public class LimitTest extends ScreenTest {

    @Test
    public void resultScreenShowsSuccessOrTheServersReasonAndCloses() {
        // Code "0000" shows the success panel; another code, here "0002", shows the failure panel
        // with the reason "提额认证失败-" followed by msg.
        Activity ok = Robolectric.buildActivity(CreditStatusActivity.class,
                new Intent().putExtra("code", "0000").putExtra("msg", "提额认证成功")).setup().get();
        assertEquals(View.VISIBLE, ok.findViewById(R.id.ll_success).getVisibility());
        assertEquals(View.GONE, ok.findViewById(R.id.ll_fail).getVisibility());
        ok.findViewById(R.id.bt_submit).performClick();
        assertTrue(ok.isFinishing());

        Activity failed = Robolectric.buildActivity(CreditStatusActivity.class,
                new Intent().putExtra("code", "0002").putExtra("msg", "验证码错误")).setup().get();
        assertEquals(View.GONE, failed.findViewById(R.id.ll_success).getVisibility());
        assertEquals("提额认证失败-验证码错误", text(failed, R.id.tv_reason));
        failed.findViewById(R.id.top_back).performClick();
        assertTrue(failed.isFinishing());
    }

    @Test
    public void d0ScreenHasItsTitleAndGoesBack() {
        Activity screen = Robolectric.buildActivity(D0Activity.class).setup().get();
        assertEquals("D0额度", text(screen, R.id.top_title));
        // The title bar's back view finishes the screen.
        screen.findViewById(R.id.top_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void limitScreenSwitchesTabsAndAsksForCameraAndStorage() throws Exception {
        signIn("M10001");
        D0LimitActivity screen = Robolectric.buildActivity(D0LimitActivity.class).setup().get();
        waitForReplies();
        ViewPager pager = screen.findViewById(R.id.limit_pager);
        ViewGroup tabs = screen.findViewById(R.id.tabs);
        // Tab labels are read in order from the tabs container; clicking the second moves the
        // pager to page 1.
        assertEquals(Arrays.asList("信用卡提额", "D0额度"), texts(tabs));
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        // With CAMERA already granted, going back to page 0 and idling 300 ms lets the screen's
        // permission request run, and it still asks for both CAMERA and WRITE_EXTERNAL_STORAGE.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void d0TabShowsTheMerchantsLimitAndRemainingAmount() throws Exception {
        signIn("M10001");
        Activity screen = Robolectric.buildActivity(D0LimitActivity.class).setup().get();
        waitForReplies();
        // M10001's limit and remaining amount are shown with two decimals.
        assertEquals("50000.00", text(screen, R.id.d0_limit));
        assertEquals("32000.00", text(screen, R.id.d0_limit_rest));

        // M10002 has no D0 limit in the backend, so the screen toasts instead of filling the
        // fields.
        signIn("M10002");
        Robolectric.buildActivity(D0LimitActivity.class).setup();
        waitForReplies();
        assertEquals("未获取到D0额度", lastToast());
    }

    @Test
    public void limitRaiseSendsTheCodeThenEndsInTheResultScreen() throws Exception {
        D0LimitActivity screen = raiseScreen();
        type(screen, R.id.et_name, "张三");
        type(screen, R.id.phone, "13900000009");
        // The name typed into et_name is mirrored into tv_self.
        assertEquals("张三", text(screen, R.id.tv_self));
        // The first submit has the server send a code and swaps the content panel for the step
        // panel.
        click(screen, R.id.bt_submit);
        assertEquals("验证码已发送", lastToast());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_content).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_step).getVisibility());

        type(screen, R.id.id_num, "110101198001010011");
        type(screen, R.id.card_num, "6225880112345678");
        // The code is read from what the backend last sent to that phone, so the test never fixes
        // its value.
        type(screen, R.id.et_code, backend.lastSmsCode("13900000009"));
        ((CompoundButton) screen.findViewById(R.id.cb_service)).setChecked(true);
        click(screen, R.id.bt_code);
        // The last step starts the result screen with the server's code and finishes the form.
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.isFinishing());
        assertEquals("0000", result.getStringExtra("code"));
        Activity status = Robolectric.buildActivity(CreditStatusActivity.class, result).setup().get();
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_success).getVisibility());
        // The stored authorisation must carry the card number and name that were typed.
        JsonObject auth = backend.array("limitAuths").get(0).getAsJsonObject();
        assertEquals("6225880112345678", auth.get("bankCardNo").getAsString());
        assertEquals("张三", auth.get("name").getAsString());
    }

    @Test
    public void limitRaiseChecksItsStepsInOrderAndAWrongCodeFails() throws Exception {
        D0LimitActivity screen = raiseScreen();
        click(screen, R.id.bt_submit);
        assertEquals("持卡人姓名不能为空", lastToast());
        type(screen, R.id.et_name, "张三");
        click(screen, R.id.bt_submit);
        assertEquals("手机号不能为空", lastToast());
        type(screen, R.id.phone, "1390000");
        click(screen, R.id.bt_submit);
        assertEquals("手机号格式不正确", lastToast());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_step).getVisibility());
        type(screen, R.id.phone, "13900000009");
        click(screen, R.id.bt_submit);

        // Each row holds a toast and what is entered before the click: row 0 enters nothing, row 1
        // ticks the agreement box, and rows 2 and 3 type into the field at the same index in
        // fields.
        String[][] steps = {{"请先勾选《银联用户服务协议》", null}, {"请输入身份证号", "check"},
                {"卡号不能为空", "110101198001010011"}, {"请输入验证码", "6225880112345678"}};
        // fields is indexed like steps; its zeros for rows 0 and 1 are never read.
        int[] fields = {0, 0, R.id.id_num, R.id.card_num};
        for (int i = 0; i < steps.length; i++) {
            if (i == 1) {
                ((CompoundButton) screen.findViewById(R.id.cb_service)).setChecked(true);
            } else if (steps[i][1] != null) {
                type(screen, fields[i], steps[i][1]);
            }
            click(screen, R.id.bt_code);
            assertEquals(steps[i][0], lastToast());
        }
        String code = backend.lastSmsCode("13900000009");
        // Types a code that is sure to differ from the sent one: "111111" if the sent code is
        // "000000", else "000000".
        type(screen, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.bt_code);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals("0002", result.getStringExtra("code"));
        assertEquals("验证码错误", result.getStringExtra("msg"));
        // A failed code must store no limit authorisation.
        assertEquals(0, backend.array("limitAuths").size());
    }

    @Test
    public void raiseFormPicksRegionBankAndBranchAndScansTheCard() throws Exception {
        D0LimitActivity screen = raiseScreen();
        // The branch needs a head bank, so tapping it before a bank is chosen only toasts.
        click(screen, R.id.bank_branch);
        assertEquals("请选择总行", lastToast());
        click(screen, R.id.bank_pro);
        listPick("广东省");
        click(screen, R.id.bank_city);
        listPick("深圳市");
        click(screen, R.id.bank_name);
        // The first search match is clicked by position with no row view, so the picker's listener
        // must work from the position alone.
        search("建设").performItemClick(null, 0, 0);
        click(screen, R.id.bank_branch);
        search("南山").performItemClick(null, 0, 0);
        assertEquals("广东省", text(screen, R.id.bank_pro));
        assertEquals("深圳市", text(screen, R.id.bank_city));
        assertEquals("中国建设银行", text(screen, R.id.bank_name));
        assertEquals("中国建设银行深圳南山支行", text(screen, R.id.bank_branch));

        click(screen, R.id.fl_id_front);
        pick("视频识别");
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera screen answers with result code 200 and no data, which the form must report
        // as a failed scan.
        shadowOf(screen).receiveResult(camera, 200, null);
        assertEquals("识别失败", lastToast());
    }

    /**
     * Shared set-up: M10001 signed in, camera and storage granted, and D0LimitActivity built with
     * its start-up replies received.
     */
    private D0LimitActivity raiseScreen() throws Exception {
        signIn("M10001");
        // allowed already, so that no permission request comes between the screens it starts
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        D0LimitActivity screen = Robolectric.buildActivity(D0LimitActivity.class).setup().get();
        waitForReplies();
        return screen;
    }

    /** Taps the row with that text in the open list dialog (select_dialog). */
    private static void listPick(String text) throws Exception {
        // Replies are waited for before the latest dialog is read, so rows filled from a reply are
        // present.
        waitForReplies();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                // Only the first matching row is clicked; with no match, an AssertionError names
                // the missing text.
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /**
     * Clicks, then waits for replies, so a toast that follows a server step is there when it is
     * read.
     */
    private static void click(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        waitForReplies();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registrationStatesShowTheirTextsAndLockTheFormWhileRegistered() throws Exception {
        signIn("M10001");
        // Each state is checked on a new fragment built after the backend record changes, because
        // a page reads the status only when it loads.
        View page = host(new CreditCardFragment()).requireView();
        waitForReplies();
        // The first record's starting state shows the reason text, an active submit and an
        // editable form.
        assertEquals("照片不清晰，请重新上传", text(page, R.id.tv_info));
        assertEquals(View.VISIBLE, page.findViewById(R.id.bt_submit).getVisibility());
        assertTrue(page.findViewById(R.id.credit_card).isEnabled());

        // Status "2" means under review: the card keeps its first six and last four digits, the
        // phone its first three and last four, the name its first character, and submit is hidden
        // while the fields are locked.
        registration().addProperty("status", "2");
        page = host(new CreditCardFragment()).requireView();
        waitForReplies();
        assertEquals("审核中", text(page, R.id.tv_info));
        assertEquals("622588******5678", text(page, R.id.credit_card));
        assertEquals("张*", text(page, R.id.credit_name));
        assertEquals("138****0001", text(page, R.id.credit_phone));
        assertEquals(View.GONE, page.findViewById(R.id.bt_submit).getVisibility());
        assertFalse(page.findViewById(R.id.credit_card).isEnabled());

        // Status "0" hides the info and photo rows and shows the stored bank.
        registration().addProperty("status", "0");
        page = host(new CreditCardFragment()).requireView();
        waitForReplies();
        assertEquals(View.GONE, page.findViewById(R.id.ll_info).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_frount).getVisibility());
        assertEquals("招商银行", text(page, R.id.bank_name));

        // Status "1" shows its own text and leaves the fields editable.
        registration().addProperty("status", "1");
        page = host(new CreditCardFragment()).requireView();
        waitForReplies();
        assertEquals("注销", text(page, R.id.tv_info));
        assertTrue(page.findViewById(R.id.credit_name).isEnabled());
    }

    @Test
    public void registrationChecksItsFieldsInOrderThenGoesUnderReview() throws Exception {
        // M10002 has no registration, so the info row is hidden and the form starts empty.
        signIn("M10002");
        CreditCardFragment fragment = host(new CreditCardFragment());
        View page = fragment.requireView();
        waitForReplies();
        assertEquals(View.GONE, page.findViewById(R.id.ll_info).getVisibility());
        // Same pattern as the raise form: row 1 takes a photo through frontPhoto, whose failed
        // recognition toasts before submit is tried, and the other rows type into the field at the
        // same index in fields.
        String[][] steps = {{"请上传信用卡照片", null}, {"请输入卡号", "photo"}, {"请输入手机号", "6225880199998888"},
                {"请输入持卡人姓名", "13900000009"}, {"请选择银行", "李四"}};
        int[] fields = {0, 0, R.id.credit_card, R.id.credit_phone, R.id.credit_name};
        for (int i = 0; i < steps.length; i++) {
            if (i == 1) {
                frontPhoto(fragment);
                assertEquals("识别失败，请手动输入", lastToast());
            } else if (steps[i][1] != null) {
                ((TextView) page.findViewById(fields[i])).setText(steps[i][1]);
            }
            page.findViewById(R.id.bt_submit).performClick();
            assertEquals(steps[i][0], lastToast());
        }
        page.findViewById(R.id.bank_name).performClick();
        waitForReplies();
        search("建设").performItemClick(null, 0, 0);
        assertEquals("中国建设银行", text(page, R.id.bank_name));

        page.findViewById(R.id.bt_submit).performClick();
        waitForReplies();
        assertEquals("提交成功，请等待审核", lastToast());
        // After the success toast, 500 ms of looper time and another wait must leave the page
        // showing the review status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitForReplies();
        assertEquals("审核中", text(page, R.id.tv_info));
        // Index 1, because index 0 already holds the registration that the state test edits.
        JsonObject stored = backend.array("creditRegistrations").get(1).getAsJsonObject();
        assertEquals("M10002", stored.get("mercNum").getAsString());
        assertEquals("6225880199998888", stored.get("cardNo").getAsString());
        assertEquals("李四", stored.get("username").getAsString());
        // creditFont must carry the photo, so it cannot be empty.
        assertFalse(stored.get("creditFont").getAsString().isEmpty());
    }

    @Test
    public void leavingTheScreensBeforeTheirRepliesReleasesTheGpsAndDropsTheReplies() throws Exception {
        // One latch holds the replies of both routes until both screens are gone.
        CountDownLatch left = new CountDownLatch(1);
        // The handler blocks in await until countDown, then returns a success body.
        Backend.Route held = request -> {
            left.await();
            return "{\"code\":\"0000\",\"response\":{\"D0limit\":\"1\",\"surplusAmount\":\"1\"}}";
        };
        backend.route("/posptransinfo/selectMercPosition.action", held);
        backend.route("/pmsmerchantcreditcard/isRegister.action", held);
        signIn("M10001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<D0LimitActivity> limit = Robolectric.buildActivity(D0LimitActivity.class).setup();
        LocationManager gps = (LocationManager) limit.get().getSystemService(Context.LOCATION_SERVICE);
        // With location granted, the limit screen registers exactly one GPS request.
        assertEquals(1, shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        CreditCardFragment registration = host(new CreditCardFragment());
        // The activity is destroyed and the fragment removed while their requests are still held.
        limit.pause().stop().destroy();
        registration.getParentFragmentManager().beginTransaction().remove(registration).commitNow();
        // Releasing the latch lets the late replies arrive; after them, the GPS request list must
        // be empty.
        left.countDown();
        waitForReplies();
        assertTrue(shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void anErrorPageForTheLimitOrTheRegistrationIsReported() throws Exception {
        signIn("M10001");
        // Every reply is an HTML error page; the two screens word the failure differently.
        answerAll("<html>502 Bad Gateway</html>");
        Robolectric.buildActivity(D0LimitActivity.class).setup();
        waitForReplies();
        assertEquals("服务器连接异常，请稍后再试！", lastToast());
        host(new CreditCardFragment());
        waitForReplies();
        assertEquals("服务器异常", lastToast());
    }

    @Test
    public void pictureFromDownloadsIsReadFromItsPath() throws Exception {
        // DocumentsContract.isDocumentUri only accepts authorities that the package manager lists
        // for PROVIDER_INTERFACE, so the downloads authority is registered first.
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        File photo = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg"));
        // The document id is "raw:" followed by the file's path, the form from which both screens
        // must read the picture directly.
        Intent picked = new Intent().setData(DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "raw:" + photo));

        D0LimitActivity screen = raiseScreen();
        click(screen, R.id.fl_id_front);
        pick("选取相册");
        // The picked URI is delivered as the gallery's result to the intent the screen started.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked);
        // untilToast is used because the failed-recognition toast may come later than the first
        // wait.
        assertEquals("识别失败", untilToast("识别失败"));
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_id_front)).getDrawable());

        // The same URI then goes through the registration page's gallery item.
        signIn("M10002");
        Activity host = host(new CreditCardFragment()).requireActivity();
        waitForReplies();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.findViewById(R.id.rl_frount).performClick();
        pick("从图库选取");
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), Activity.RESULT_OK, picked);
        waitForReplies();
        assertEquals("识别失败，请手动输入", lastToast());
        assertNotNull(((ImageView) host.findViewById(R.id.img_frount)).getDrawable());
    }

    @Test
    public void photoTakenWhileTheScreenIsRecreatedStillArrives() throws Exception {
        // CardTest.Media serves the MediaStore authority during the capture.
        Robolectric.setupContentProvider(CardTest.Media.class, MediaStore.AUTHORITY);
        signIn("M10002");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CreditCardFragment()).commitNow();
        waitForReplies();
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.get().findViewById(R.id.rl_frount).performClick();
        pick("拍照");
        ShadowActivity.IntentForResult capture = shadowOf(controller.get()).getNextStartedActivityForResult();
        // The picture is written to the path the capture intent asked for, as a camera app would,
        // before the screen is recreated.
        image(new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // recreate replaces the activity, and the fragment manager restores the fragment into the
        // new one.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the first screen's permission check comes due
        waitForReplies();
        // The result reaches the new activity with the old request code, and the restored fragment
        // must still process it.
        shadowOf(controller.get()).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        waitForReplies();
        assertEquals("识别失败，请手动输入", lastToast());
        assertNotNull(((ImageView) controller.get().findViewById(R.id.img_frount)).getDrawable());
    }

    /**
     * The first registration record, which the state test edits in place.
     */
    private JsonObject registration() {
        return backend.array("creditRegistrations").get(0).getAsJsonObject();
    }

    /** "拍照" on the front: the camera app writes its picture where the screen asked; the screen then asks the server's OCR. */
    private static void frontPhoto(Fragment fragment) throws Exception {
        Robolectric.setupContentProvider(CardTest.Media.class, MediaStore.AUTHORITY);
        Activity host = fragment.requireActivity();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        fragment.requireView().findViewById(R.id.rl_frount).performClick();
        pick("拍照");
        Intent capture = shadowOf(host).getNextStartedActivity();
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // An 86 by 54 JPEG is written to the output path, so the page has a real image to show and
        // send.
        try (FileOutputStream file = new FileOutputStream(new File(out.getPath()))) {
            Bitmap.createBitmap(86, 54, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        // An OK result with no data, as a camera returns when it writes to EXTRA_OUTPUT.
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, null);
        waitForReplies();
    }

    /** Taps the bottom sheet's item with that text. */
    static void pick(String text) {
        // Finds the view showing exactly that text anywhere in the sheet, then climbs to the
        // nearest ancestor with a click listener; a text that is not shown gives null and a
        // NullPointerException.
        View item = find(laidOut((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()), text);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // idle() runs the work the click queued before the caller reads what it started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order; the first TextView whose whole text equals the target wins, and
     * null means none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the open picker's search box; its list then holds the matching rows. */
    private static ListView search(String words) throws Exception {
        waitForReplies();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) sheet.findViewById(R.id.station_key_words)).setText(words);
        // The list is read from the same sheet after the words are set.
        return sheet.findViewById(R.id.lv_search);
    }

    /** A fragment that nothing hosts in this version, in an activity of its own. */
    private static <F extends Fragment> F host(F fragment) {
        // Each call builds a new AppCompatActivity, and commitNow attaches the fragment at once,
        // so its view exists on return.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Reads a TextView's text by id from an activity.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

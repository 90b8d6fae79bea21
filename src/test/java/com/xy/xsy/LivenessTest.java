/*
 * Drives the identity entry, settings, card capture, selfie, liveness and result screens under
 * Robolectric with native graphics. Instead of using a real camera, it feeds synthetic NV21 frames
 * straight into each screen's preview callback. Before every test, freshCheck opens a camera
 * handle, clears the stored front ID image and releases any checker singletons left by an earlier
 * test. Tests assert where each screen navigates by peeking at its next started intent. The chain
 * test builds each following screen from that intent, then checks the signed-in merchant's
 * videoCheck flag both on the backend and in the app store.
 */
package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabetec.activity.HomeMainActivity;
import com.drabetec.activity.SettingActivity;
import com.drabetec.bean.CollectInfoInstance;
import com.drabetec.instance.IdAutoCheckInstance;
import com.drabetec.instance.SharedPrefCfgInstance;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.OFRect;
import com.drabetec.view.CameraView;
import com.drabetec.view.MaskView;
import com.xy.xsy.activity.AuthActivity;
import com.xy.xsy.activity.PictureActivity;
import com.xy.xsy.activity.PictureUploadActivity;
import com.xy.xsy.activity.ResultActivity;
import com.xy.xsy.instance.PictureSelfCheckInstance;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

/** The ID-card and liveness chain: identity entry, its settings, capture with fed camera frames, upload. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivenessTest extends ScreenTest {
    /**
     * An ID number the entry accepts; the fourth case in identityEntryChecksNameAndIdNumber
     * changes only its last digit and is refused.
     */
    private static final String ID = "110101199003070011";
    /**
     * Preview size shared by every synthetic frame and by the direct getActionRange call in
     * uploadRefusedShowsTheServersMessage.
     */
    private static final int W = 640, H = 480;
    /**
     * Passed with each frame to onPreviewFrame, and opened again before each test.
     */
    private Camera camera;

    @Before
    public void freshCheck() {
        camera = Camera.open();
        // Clears the kept card image, so a front ID left by an earlier test cannot satisfy the
        // decode check in the chain test.
        CollectInfoInstance.getInstance().setFrontId(null);
        // The checkers are singletons that outlive a test, so whatever one an earlier test left is
        // released first.
        if (IdAutoCheckInstance.getInstance() != null) IdAutoCheckInstance.getInstance().Release();
        if (PictureSelfCheckInstance.getInstance() != null) PictureSelfCheckInstance.getInstance().Release();
    }

    /** An NV21 preview frame: a dark scene with a box of luminance y (a face, or the card's portrait). */
    private static byte[] frame(int left, int top, int right, int bottom, int y) {
        // NV21 layout: W*H luma bytes followed by W*H/2 interleaved chroma bytes, e.g. 307200 +
        // 153600 = 460800 bytes for 640x480.
        byte[] f = new byte[W * H * 3 / 2];
        // Luma 16 across the whole frame gives the dark background.
        Arrays.fill(f, 0, W * H, (byte) 16);
        // Chroma 128 is neutral, so the box decodes as grey, with red, green and blue all
        // following y.
        Arrays.fill(f, W * H, f.length, (byte) 128);
        // Rows top to bottom-1 and columns left to right-1 get luma y, so both ends are exclusive;
        // frame(0, 0, 0, 0, 16) is therefore a uniformly dark frame with no box.
        for (int r = top; r < bottom; r++) Arrays.fill(f, r * W + left, r * W + right, (byte) y);
        return f;
    }

    /**
     * Calls the preview callback the camera view installed, synchronously on the test thread, as
     * the camera would on each frame.
     */
    private void feed(Activity screen, byte[] frame) {
        ((CameraView) screen.findViewById(R.id.SurfaceView1)).getPreviewCallback().onPreviewFrame(frame, camera);
    }

    /** Runs the main looper, doing step each round, until done holds (the capture threads run meanwhile). */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Peeks rather than pops, so the intent stays queued for a later getNextStartedActivity, and
     * null means nothing was started yet.
     */
    private static String next(Activity screen) {
        Intent intent = shadowOf(screen).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Passes the name and number as intent extras and runs the full setup lifecycle; null extras
     * let the screen show whatever it restores on its own.
     */
    private static HomeMainActivity identity(String name, String id) {
        Intent intent = new Intent().putExtra("name", name).putExtra("id_card", id);
        return Robolectric.buildActivity(HomeMainActivity.class, intent).setup().get();
    }

    @Test
    public void identityEntryChecksNameAndIdNumber() {
        // Each case is a name, a number and the expected toast: an empty name, a name with Latin
        // letters and a digit, an empty number, and a number one digit off from ID.
        String[][] cases = {{"", ID, "请输入姓名"}, {"Tom1", ID, "请输入正确的姓名"}, {"王小明", "", "请输入身份证号码"},
                {"王小明", "110101199003070012", "请输入正确的身份证号码"}};
        for (String[] c : cases) {
            // A fresh screen per case keeps one case's input from carrying into the next.
            identity(c[0], c[1]).findViewById(R.id.login_btn_next).performClick();
            assertEquals(c[2], lastToast());
        }
    }

    @Test
    public void identityEntryAsksForProjectIdThenCameraThenStartsCapture() throws Exception {
        HomeMainActivity screen = identity("王小明", ID);
        screen.findViewById(R.id.login_btn_next).performClick();
        // With no project_id preference stored, the first tap shows this prompt instead of going
        // on.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您未填写项目ID，无法联网检测。是否跳转并设置?", shadowOf(prompt).getMessage());
        // The positive button goes on without a project ID, which leads to the camera permission
        // request checked below.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int[] is all zeros, which is PERMISSION_GRANTED for every requested permission.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        screen.findViewById(R.id.login_btn_next).performClick();
        // With the camera granted, the same tap and positive answer now start the card capture
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PictureUploadActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("王小明", CollectInfoInstance.getInstance().getName());
        // A fresh entry screen with no extras shows the name just used, so a successful start
        // remembered it.
        assertEquals("王小明", text(identity(null, null), R.id.edit_name));

        screen.findViewById(R.id.login_btn_next).performClick();
        // The negative button opens the settings screen instead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingActivity.class.getName(), next(screen));
    }

    @Test
    public void projectIdSetSkipsThePromptUncheckedBoxForgetsAndARefusedCameraEndsTheEntry() {
        // Storing a project ID is what makes the tap below show no prompt.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("project_id", "P1").commit();
        SharedPrefCfgInstance.getInstance().setLoginInfo("王小明", ID);
        HomeMainActivity screen = identity(null, null);
        ((CheckBox) screen.findViewById(R.id.checkBox)).setChecked(false);
        screen.findViewById(R.id.login_btn_next).performClick();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("", text(identity(null, null), R.id.edit_name));
        // A grant result of -1 is PERMISSION_DENIED; the refusal dialog's negative button finishes
        // the screen with result code 1.
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void historyPopupFiltersAndFillsTheEntry() throws Exception {
        // History entries are stored as name/number; the popup lists the later one first, as
        // asserted below.
        SharedPrefCfgInstance.getInstance().setLoginHis("李四/440304198506150023");
        SharedPrefCfgInstance.getInstance().setLoginHis("王小明/" + ID);
        ActivityController<HomeMainActivity> controller = Robolectric.buildActivity(HomeMainActivity.class).setup();
        // Focus is reported before the click, as it would be on a shown screen.
        controller.windowFocusChanged(true);
        HomeMainActivity screen = controller.get();
        screen.findViewById(R.id.edit_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) laidOut((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertEquals(Arrays.asList("王小明/" + ID, "李四/440304198506150023"), Arrays.asList(texts(list.getChildAt(0)).get(0), texts(list.getChildAt(1)).get(0)));

        ((EditText) screen.findViewById(R.id.edit_name)).setText("李");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        // Clicking the row splits it at the slash and fills the name and number fields.
        laidOut(list).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("李四", text(screen, R.id.edit_name));
        assertEquals("440304198506150023", text(screen, R.id.edit_idcard));
    }

    @Test
    public void settingsShowVersionsAndSummaries() {
        // A stored set holding "4" shows its label followed by a space, so every selected option
        // ends in a space.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putStringSet("action_options", new HashSet<>(Arrays.asList("4"))).commit();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0", screen.findPreference("app_version").getSummary());
        assertEquals("3次", screen.findPreference("action_count").getSummary());
        assertEquals("普通", screen.findPreference("difficulty_level").getSummary());
        assertEquals("抬头 ", screen.findPreference("action_options").getSummary());

        Preference actions = screen.findPreference("action_options");
        actions.getOnPreferenceChangeListener().onPreferenceChange(actions, new HashSet<>(Arrays.asList("1", "2")));
        // Set iteration order is unspecified, so both label orders are accepted.
        assertTrue(actions.getSummary().toString().matches("(眨眼 张嘴 |张嘴 眨眼 )"));
        // An empty selection is answered with a toast rather than a new summary.
        actions.getOnPreferenceChangeListener().onPreferenceChange(actions, new HashSet<String>());
        assertEquals("不选默认为三个动作", lastToast());
        ListPreference level = (ListPreference) screen.findPreference("difficulty_level");
        level.getOnPreferenceChangeListener().onPreferenceChange(level, "2");
        assertEquals("困难", level.getSummary());
    }

    @Test
    public void captureChainFromIdCardToUpload() throws Exception {
        // The merchant signed in here is the one whose backend record is checked at the end.
        signIn("M10002");
        ActivityController<PictureUploadActivity> upload = Robolectric.buildActivity(PictureUploadActivity.class).setup();
        PictureUploadActivity card = upload.get();
        // three qualifying frames, the first the sharpest: it is the one kept
        for (int y : new int[]{250, 120, 130}) {
            // Counts the scored bitmaps first, so the wait ends once this frame is scored or the
            // checker has already finished.
            int scored = IdAutoCheckInstance.getInstance().getBmpList().size();
            // The box spans x 400 to 539 and y 150 to 329, so pixel (470, 240) lies inside it and
            // is bright only if the y = 250 frame was kept.
            feed(card, frame(400, 150, 540, 330, y));
            until(() -> IdAutoCheckInstance.getInstance().getBmpList().size() > scored || card.findViewById(R.id.btn_next).isClickable(), () -> { });
        }
        until(() -> card.findViewById(R.id.btn_next).isClickable(), () -> { });
        assertTrue(Color.red(BitmapFactory.decodeByteArray(CollectInfoInstance.getInstance().getFrontId(), 0,
                CollectInfoInstance.getInstance().getFrontId().length).getPixel(470, 240)) > 200);
        // Advances the clock two seconds so the delayed move to the selfie screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(PictureActivity.class.getName(), next(card));

        // Building from the started intent carries its extras into the next screen.
        ActivityController<PictureActivity> selfie = Robolectric.buildActivity(PictureActivity.class, shadowOf(card).getNextStartedActivity()).setup();
        until(() -> next(selfie.get()) != null, () -> feed(selfie.get(), frame(220, 120, 420, 360, 200)));
        assertEquals(AuthActivity.class.getName(), next(selfie.get()));

        ActivityController<AuthActivity> auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(selfie.get()).getNextStartedActivity()).setup();
        boolean[] moved = {false};
        // Alternates the box luminance between 120 and 200, so each frame differs from the one
        // before.
        until(() -> next(auth.get()) != null, () -> feed(auth.get(), frame(220, 120, 420, 360, (moved[0] = !moved[0]) ? 120 : 200)));
        assertEquals(ResultActivity.class.getName(), next(auth.get()));

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, shadowOf(auth.get()).getNextStartedActivity()).setup().get();
        until(() -> !text(result, com.drabetec.R.id.result).isEmpty(), () -> { });
        assertEquals("认证成功", text(result, com.drabetec.R.id.result));
        // A successful run sets videoCheck to "1" both on the backend merchant record and in the
        // application's own store.
        assertEquals("1", backend.merchant("M10002").get("videoCheck").getAsString());
        assertEquals("1", BaseApplication.getInstance().get("videoCheck", ""));
    }

    @Test
    public void captureScreensMarkUnusableFrames() throws Exception {
        PictureUploadActivity card = Robolectric.buildActivity(PictureUploadActivity.class).setup().get();
        // The same card box moved to x 40 to 179; the manual shot is reported as unrecognised, yet
        // the next button stays clickable.
        feed(card, frame(40, 150, 180, 330, 250));
        card.findViewById(R.id.camera_btn).performClick();
        until(() -> card.findViewById(R.id.shotPhotoResult).getVisibility() == View.VISIBLE, () -> { });
        assertEquals("身份证不能识别", text(card, R.id.shotPhotoResult));
        assertTrue(card.findViewById(R.id.btn_next).isClickable());
        MaskView mask = card.findViewById(R.id.GreenSurface);
        // Inside a given centre rectangle the mask draws nothing, so the pixel keeps its
        // transparent value 0.
        mask.setCenterRect(new Rect(0, 0, 50, 50));
        Bitmap shot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        mask.draw(new Canvas(shot));
        assertEquals("a given box stays clear", 0, shot.getPixel(25, 25));

        PictureActivity selfie = Robolectric.buildActivity(PictureActivity.class).setup().get();
        // Frames without a box only produce the no-face hint and never start another screen.
        until(() -> text(selfie, R.id.hint_msg).equals("未检测到人脸，请正对屏幕"), () -> feed(selfie, frame(0, 0, 0, 0, 16)));
        assertEquals(null, next(selfie));
    }

    @Test
    public void livenessHintsAndTimeoutEndWithoutUpload() throws Exception {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // An empty frame gives the no-face hint, and a 40x40 box gives the move-closer hint.
        until(() -> text(auth, R.id.hint_msg).equals("未检测到人脸"), () -> feed(auth, frame(0, 0, 0, 0, 16)));
        until(() -> text(auth, R.id.hint_msg).equals("请靠近摄像头"), () -> feed(auth, frame(300, 200, 340, 240, 200)));
        // Eleven seconds pass the liveness time limit, after which even a full-size face frame
        // ends with the timeout hint and a move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        until(() -> next(auth) != null, () -> feed(auth, frame(220, 120, 420, 360, 200)));
        assertEquals("检测超时", text(auth, R.id.hint_msg));

        Robolectric.buildActivity(ResultActivity.class, shadowOf(auth).getNextStartedActivity()).setup();
        // The result screen records -4 as the comparison outcome after a timeout.
        assertEquals(-4, CollectInfoInstance.getInstance().getiCompareSucess());
    }

    @Test
    public void uploadRefusedShowsTheServersMessage() throws Exception {
        // Initialises the native library and runs one face frame through it, then marks the body
        // check as passed, so the result screen goes on to upload.
        InvokeSoLib.getInstance().Init();
        InvokeSoLib.getInstance().getActionRange(frame(220, 120, 420, 360, 200), W, H, 6, new OFRect());
        CollectInfoInstance.getInstance().setBodySuccess(true);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        until(() -> !text(result, com.drabetec.R.id.result).isEmpty(), () -> { });
        // This test signs no merchant in, and the screen shows the server's refusal text along
        // with a visible back button.
        assertEquals("商户不存在", text(result, com.drabetec.R.id.result));
        assertEquals(View.VISIBLE, result.findViewById(com.drabetec.R.id.bt_back).getVisibility());

        // left before the upload thread's result is handled: nothing is sent or shown
        ActivityController<ResultActivity> left = Robolectric.buildActivity(ResultActivity.class).create().start().resume();
        left.get().finish();
        left.pause().stop().destroy();
        // Gives the upload thread time to finish before replies are awaited and the text is read.
        Thread.sleep(1000);
        waitForReplies();
        // The finished screen's result text stays empty.
        assertEquals("", text(left.get(), com.drabetec.R.id.result));
    }
}

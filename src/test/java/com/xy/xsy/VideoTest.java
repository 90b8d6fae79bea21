/*
 * Covers the double-recording consent and signature flow, the liveness check started from the home
 * screen, the photo supplement upload and the payment result screen. The tests move between
 * activities by hand: they take the intent a screen started from its Robolectric shadow, build the
 * next activity from it, and feed camera, album and liveness results back with receiveResult.
 * NATIVE graphics mode makes bitmaps hold real pixels, so JPEG encoding and the decoding of
 * uploaded pictures give real sizes. After each flow, the local storage and the merchant records
 * on the backend are checked as well as the screen.
 */
package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.BitmapDrawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.livedetect.LiveDetectActivity;
import com.xy.xsy.activity.FixPhotoActivity;
import com.xy.xsy.activity.PayResultActivity;
import com.xy.xsy.activity.SignActivity;
import com.xy.xsy.activity.TakeSignActivity;
import com.xy.xsy.activity.VideoResultActivity;
import com.xy.xsy.utils.Des3Util;
import com.xy.xsy.utils.SerializableHashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;

/** Double-recording consent, video liveness check, photo supplement and payment result. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTest extends ScreenTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A stroke across the signature pad, as a finger draws it. */
    private static void sign(View pad) {
        // All events share the down time t. The five moves step 30 px right and 10 px down every
        // 20 ms, and the stroke runs from (20,20) to the up event at (170,70).
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 20 + 30 * i, 20 + 10 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 170, 70, 0));
    }

    @Test
    public void consentIsReadTickedAndSigned() throws Exception {
        signIn("M10002");
        SignActivity screen = Robolectric.buildActivity(SignActivity.class).setup().get();
        // The consent text is loaded from the backend for M10002 and includes its frozen amount.
        waitForReplies();
        assertTrue(text(screen, R.id.tv_content).contains("“商户交易风险保证金”活动目前冻结资金 500.00 元"));
        // The first tap does nothing because the reading time has not run out. Idling six seconds
        // of simulated time lets the countdown finish and relabel the button.
        screen.findViewById(R.id.bt_next).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("我已阅读（下一步）", text(screen, R.id.bt_next));
        // The next tap is refused until the service checkbox is ticked, which the test does with
        // setChecked rather than a click.
        screen.findViewById(R.id.bt_next).performClick();
        assertEquals("请勾选协议", lastToast());
        ((CheckBox) screen.findViewById(R.id.cb_service)).setChecked(true);
        screen.findViewById(R.id.bt_next).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();

        // TakeSignActivity is built from the intent that SignActivity started; its confirmation
        // text includes the name and the frozen amount.
        TakeSignActivity take = Robolectric.buildActivity(TakeSignActivity.class, next).setup().get();
        assertTrue(text(take, R.id.tv_content).startsWith("本人李四已阅读并知悉“商户交易风险保证金”的告知内容，确认冻结资金 500.00 元"));
        // Submitting without a stroke is refused. After sign(), the submission succeeds, the
        // screen finishes, and the backend's record shows a freeze amount of 0.
        take.findViewById(R.id.bt_submit).performClick();
        assertEquals("请先签名", lastToast());
        sign(take.findViewById(R.id.sign_view));
        take.findViewById(R.id.bt_submit).performClick();
        waitForReplies();
        assertEquals("双录认证成功，冻结金额已解冻", lastToast());
        assertTrue(take.isFinishing());
        assertEquals("0", backend.array("doubleRecording").get(0).getAsJsonObject().get("freezeAmount").getAsString());
    }

    @Test
    public void consentBranches() throws Exception {
        signIn("M10002");
        SignActivity screen = Robolectric.buildActivity(SignActivity.class).setup().get();
        waitForReplies();
        // Opening the service text shows its scroll view. The back button then returns to the
        // content view instead of finishing the activity.
        screen.findViewById(R.id.tv_service).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sv_content).getVisibility());
        screen.findViewById(R.id.top_back).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_content).getVisibility());
        assertFalse(screen.isFinishing());

        // An unknown merchant gives the not-found toast and hides the next button.
        signIn("M99999");
        screen = Robolectric.buildActivity(SignActivity.class).setup().get();
        waitForReplies();
        assertEquals("商户不存在", lastToast());
        assertEquals(View.GONE, screen.findViewById(R.id.bt_next).getVisibility());

        answerAll("<html>502 Bad Gateway</html>");
        // With answerAll's HTML reply, both the consent load and the signature submission fail
        // with the server-error toast, and the signature screen stays open.
        Robolectric.buildActivity(SignActivity.class).setup();
        waitForReplies();
        assertEquals("服务器异常", lastToast());
        TakeSignActivity take = Robolectric.buildActivity(TakeSignActivity.class).setup().get();
        sign(take.findViewById(R.id.sign_view));
        take.findViewById(R.id.bt_submit).performClick();
        waitForReplies();
        assertEquals("服务器异常", lastToast());
        assertFalse(take.isFinishing());
    }

    /**
     * The home screen's liveness check with the merchant's ID number as the home screen stored it:
     * the capture's picture (none when cancelled) goes back through LiveDetectActivity to
     * MainActivity; returns what MainActivity then starts, or null.
     */
    private Intent livenessCheck(String idNo, Bitmap face) throws Exception {
        signIn("M10002");
        // Clears the freeze amount on the backend before MainActivity's setup requests run.
        backend.array("doubleRecording").get(0).getAsJsonObject().addProperty("freezeAmount", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForReplies();
        // Stored after setup and its replies, so it replaces the value the home screen wrote, and
        // the check uses the given number, encoded with Des3Util.encode.
        BaseApplication.getInstance().set("id", Des3Util.encode(idNo));
        main.videoDialog.findViewById(R.id.tv_yes).performClick();
        waitForReplies();
        // The yes button starts LiveDetectActivity for a result, and that intent is used to build
        // the activity.
        Intent detect = shadowOf(main).getNextStartedActivityForResult().intent;
        LiveDetectActivity live = Robolectric.buildActivity(LiveDetectActivity.class, detect).setup().get();
        Intent capture = shadowOf(live).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // LiveDetectActivity receives the capture result with the bitmap in the data extra, or
        // RESULT_CANCELED when no face is given. Its own result then goes to MainActivity with the
        // original request intent, so that the request code matches.
        shadowOf(live).receiveResult(capture, face == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putExtra("data", face));
        shadowOf(main).receiveResult(detect, shadowOf(live).getResultCode(), shadowOf(live).getResultIntent());
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        // null when MainActivity started nothing after the result.
        return next == null ? null : next.intent;
    }

    private static Bitmap face() {
        Bitmap face = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        // A plain filled bitmap is enough, since the upload is checked only by its decoded size of
        // 120x160.
        face.eraseColor(Color.rgb(230, 200, 170));
        return face;
    }

    @Test
    public void livenessPictureIsUploadedAndTheCheckStored() throws Exception {
        VideoResultActivity screen = Robolectric.buildActivity(VideoResultActivity.class,
                livenessCheck("110101198502020022", face())).setup().get();
        waitForReplies();
        assertEquals("视频认证成功", text(screen, R.id.result));
        // Success is recorded both locally under videoCheck and on the merchant. The uploaded
        // picture is Base64 text that decodes back to an image of the original size.
        assertEquals("1", BaseApplication.getInstance().get("videoCheck", ""));
        JsonObject merchant = backend.merchant("M10002");
        assertEquals("1", merchant.get("videoCheck").getAsString());
        byte[] sent = Base64.getDecoder().decode(merchant.get("videoImage").getAsString());
        Bitmap picture = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertEquals(120, picture.getWidth());
        assertEquals(160, picture.getHeight());
    }

    @Test
    public void livenessFailures() throws Exception {
        VideoResultActivity screen = Robolectric.buildActivity(VideoResultActivity.class,
                livenessCheck("110101198001010011", face())).setup().get();
        waitForReplies();
        assertEquals("法人信息不符", text(screen, R.id.result));
        assertEquals("0", BaseApplication.getInstance().get("videoCheck", ""));
        assertEquals("0", backend.merchant("M10002").get("videoCheck").getAsString());

        // A cancelled capture leaves MainActivity starting nothing.
        assertNull(livenessCheck("110101198502020022", null));

        Intent result = livenessCheck("110101198502020022", face());
        // The result intent is obtained while the backend is running and only then is the backend
        // stopped, so the failure hits VideoResultActivity's own request. The same intent is
        // reused for the HTML-reply case.
        backend.stop();
        screen = Robolectric.buildActivity(VideoResultActivity.class, result).setup().get();
        waitForReplies();
        assertEquals("服务器异常", text(screen, R.id.result));

        answerAll("<html>502 Bad Gateway</html>");
        screen = Robolectric.buildActivity(VideoResultActivity.class, result).setup().get();
        waitForReplies();
        assertEquals("服务器异常", text(screen, R.id.result));
    }

    /** A photo file as a phone's album or camera holds it. */
    private static void photo(OutputStream out) throws Exception {
        // Writes a 1600x1200 solid-colour JPEG and closes the stream, so the file is complete
        // before the screen reads it.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(90, 140, 200));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /**
     * Depth-first search for the first TextView whose text matches, checking each view before its
     * children and returning null when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a photo slot, picks the sheet's item and answers the intent that item starts. */
    private static void takePhoto(Activity screen, int slot, String item) throws Exception {
        screen.findViewById(slot).performClick();
        // Idling lets the sheet appear before getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        View row = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        // The matching text can sit inside a clickable row, so the loop climbs through parents
        // until it reaches a clickable view.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        // A camera intent carries EXTRA_OUTPUT; the photo is written under that name in
        // cache/easyPhotos, and the result carries no data. An album pick instead returns the
        // written file's URI as the result data.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(started.getAction())) {
            Uri output = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            photo(new FileOutputStream(new File(screen.getCacheDir(), "easyPhotos/" + output.getLastPathSegment())));
        } else {
            File picked = new File(screen.getCacheDir(), "album.jpg");
            photo(new FileOutputStream(picked));
            result.setData(Uri.fromFile(picked));
        }
        // receiveResult matches the started intent, so the screen's result handling sees its own
        // request code.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, result);
    }

    private static Activity fixPhoto(String type) {
        // Writes the merchant number straight into the login SharedPreferences with commit, so the
        // value is in place synchronously before setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("business_number", "M10001").commit();
        return Robolectric.buildActivity(FixPhotoActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void photoSupplementUploadsThePickedPhotos() throws Exception {
        // Marks the merchant as needing supplement images; a successful submission sets this back
        // to no.
        backend.merchant("M10001").addProperty("isSupplementImage", "yes");
        Activity screen = fixPhoto("login");
        waitForReplies();
        assertEquals("M10001", text(screen, R.id.tv_merc));
        assertEquals("138****0001", text(screen, R.id.tv_phone));
        // Phone and ID number are shown masked, taken from the merchant record.
        assertEquals("110101********0011", text(screen, R.id.tv_id));
        // Fills each slot, mixing album and camera. The camera slot's image view holds a
        // BitmapDrawable once the result has been read.
        takePhoto(screen, R.id.fl_id_front, "选择相册");
        takePhoto(screen, R.id.fl_id_back, "开始拍照");
        takePhoto(screen, R.id.fl_card_front, "选择相册");
        assertTrue(((ImageView) screen.findViewById(R.id.iv_id_back)).getDrawable() instanceof BitmapDrawable);
        screen.findViewById(R.id.bt_check).performClick();
        waitForReplies();
        assertEquals("提交成功", lastToast());
        // With type login, success starts MainActivity and finishes the screen.
        assertEquals("com.xy.xsy.MainActivity", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        JsonObject merchant = backend.merchant("M10001");
        assertEquals("no", merchant.get("isSupplementImage").getAsString());
        assertTrue(merchant.has("idCardBehind"));
    }

    @Test
    public void photoSupplementAsksForEachRequiredPhotoInOrder() throws Exception {
        Activity screen = fixPhoto("main");
        waitForReplies();
        // Submission checks the slots in order, ID front, ID back, then card, and shows a toast
        // for the first missing one. Once all three are set, a stopped backend yields the
        // server-error toast.
        screen.findViewById(R.id.bt_check).performClick();
        assertEquals("请选择身份证正面照片", lastToast());
        takePhoto(screen, R.id.fl_id_front, "选择相册");
        screen.findViewById(R.id.bt_check).performClick();
        assertEquals("请选择身份证反面照片", lastToast());
        takePhoto(screen, R.id.fl_id_back, "选择相册");
        screen.findViewById(R.id.bt_check).performClick();
        assertEquals("请选择银行卡照片", lastToast());
        takePhoto(screen, R.id.fl_card_front, "选择相册");
        backend.stop();
        screen.findViewById(R.id.bt_check).performClick();
        waitForReplies();
        assertEquals("服务器异常", lastToast());
    }

    private static PayResultActivity pay(String mercNum, String amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mercNum", mercNum);
        map.put("amount", amount);
        SerializableHashMap data = new SerializableHashMap();
        data.setMap(map);
        // PayResultActivity reads a SerializableHashMap under data that holds mercNum and amount.
        return Robolectric.buildActivity(PayResultActivity.class, new Intent().putExtra("data", data)).setup().get();
    }

    @Test
    public void paymentResultShowsTheOrder() throws Exception {
        // The backend accepts 100.5, the screen shows it as 100.50, and the order is recorded in
        // posOrders.
        PayResultActivity screen = pay("M10001", "100.5");
        waitForReplies();
        assertEquals("0000", text(screen, R.id.pay_code));
        assertEquals("交易成功", text(screen, R.id.pay_status));
        assertEquals("订单号 P00000001，金额 100.50 元", text(screen, R.id.pay_info));
        JsonObject order = backend.array("posOrders").get(0).getAsJsonObject();
        assertEquals("M10001", order.get("mercNum").getAsString());
    }

    @Test
    public void paymentFailures() throws Exception {
        // A negative amount gets code 0002 and its message, and the result image is a
        // BitmapDrawable.
        PayResultActivity screen = pay("M10001", "-3");
        waitForReplies();
        assertEquals("0002", text(screen, R.id.pay_code));
        assertEquals("交易金额错误", text(screen, R.id.pay_status));
        assertTrue(((ImageView) screen.findViewById(R.id.pay_img)).getDrawable() instanceof BitmapDrawable);

        // A stopped backend and an HTML reply both show the pay_fail_status string resource.
        backend.stop();
        screen = pay("M10001", "1");
        waitForReplies();
        assertEquals(screen.getString(R.string.pay_fail_status), text(screen, R.id.pay_status));

        answerAll("<html>502 Bad Gateway</html>");
        screen = pay("M10001", "1");
        waitForReplies();
        assertEquals(screen.getString(R.string.pay_fail_status), text(screen, R.id.pay_status));
    }
}

/*
 * Drives the settlement-card screen and the change-card screen as Robolectric activities, and
 * reads and writes the backend's first settlement-card record to check what each screen shows and
 * what a submit stores. Each test signs a merchant in, builds a screen and calls waitForReplies
 * before asserting, so that replies have landed. The change-card tests share changeCardScreen,
 * which registers the media provider, signs in and stores the encoded holder name before it builds
 * the screen. Photos reach the screen as activity results fed through shadowOf. Pickers and sheets
 * are driven through the latest dialog's view tree by pick and search.
 */
package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xy.xsy.activity.CardManageActivity;
import com.xy.xsy.activity.ChangeCardActivity;
import com.xy.xsy.scan.CameraActivity;
import com.xy.xsy.utils.Des3Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Settlement card, changing it, and the bank-card OCR whose engine licence is refused. */
public class CardTest extends ScreenTest {

    /**
     * Identity number expected as the "id" extra when the card screen opens the change screen, and
     * given to the change screen in every change-card test.
     */
    private static final String ID = "110101198001010011";

    /**
     * Once replies arrive, the card screen fills its fields from the merchant's record. Tapping
     * change must start ChangeCardActivity and pass ID as the "id" extra.
     */
    @Test
    public void settlementCardShowsTheMerchantsCardAndOpensTheChange() throws Exception {
        signIn("M10001");
        CardManageActivity screen = Robolectric.buildActivity(CardManageActivity.class).setup().get();
        waitForReplies();
        assertEquals("622202*********0123", text(screen, R.id.bank_number));
        assertEquals("中国工商银行", text(screen, R.id.bank_name));
        assertEquals("张*", text(screen, R.id.bank_person_name));
        assertEquals("", text(screen, R.id.bank_status));
        screen.findViewById(R.id.bt_change).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChangeCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ID, next.getStringExtra("id"));
    }

    /**
     * Shows that the card screen queries again on restart. The record's status changes behind the
     * open screen, and the new text appears only after the pause, stop, restart, resume cycle and
     * waitForReplies.
     */
    @Test
    public void reviewStatusReloadsOnRestartAndUnknownMerchantIsToldSo() throws Exception {
        signIn("M10001");
        ActivityController<CardManageActivity> controller = Robolectric.buildActivity(CardManageActivity.class).setup();
        waitForReplies();
        // card() returns the live JSON element from the backend state, so this write changes the
        // next reply without rebuilding anything.
        card().addProperty("status", "3");
        controller.pause().stop().restart().start().resume();
        waitForReplies();
        assertEquals("新卡审核驳回，将继续使用原卡结算或重新变更", text(controller.get(), R.id.bank_status));

        // A merchant without a settlement card gets a toast instead of filled fields, yet the
        // change button still opens the change screen with an empty "id".
        signIn("M10002");
        CardManageActivity none = Robolectric.buildActivity(CardManageActivity.class).setup().get();
        waitForReplies();
        assertEquals("未查询到结算卡", lastToast());
        none.findViewById(R.id.bt_change).performClick(); // the change screen then takes the stored ID number
        assertEquals("", shadowOf(none).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * Happy path of a card change. Region, head bank and branch come from their pickers; card
     * number, phone and the issued SMS code are typed. A front photo whose recognition fails and a
     * back photo from the camera follow.
     */
    @Test
    public void changedCardGoesUnderReviewAndTheCardScreenSaysSo() throws Exception {
        ChangeCardActivity screen = changeCardScreen();
        click(screen.findViewById(R.id.province_city));
        waitForReplies();
        pick("广东省");
        // The main looper is advanced 300 ms before replies are awaited; only then is the city
        // list there to pick from.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitForReplies();
        pick("深圳市");
        assertEquals("广东省 深圳市", text(screen, R.id.province_city));

        click(screen.findViewById(R.id.head));
        waitForReplies();
        // Typing narrows the sheet's list, and performItemClick at position 0 selects the first
        // match.
        search("建设").performItemClick(null, 0, 0);
        click(screen.findViewById(R.id.branch));
        waitForReplies();
        search("南山").performItemClick(null, 0, 0);
        assertEquals("中国建设银行深圳南山支行", text(screen, R.id.branch));

        type(screen, R.id.card, "6217000012345678");
        type(screen, R.id.phone, "13900000009");
        // sendSms returns the code the backend now expects for that phone, which lets the submit
        // pass the server's check.
        type(screen, R.id.vertity_code, backend.sendSms("13900000009"));
        photoFromAlbum(screen);
        // A failed recognition must leave the typed card number untouched.
        assertEquals("识别失败", untilToast("识别失败"));
        assertEquals("6217000012345678", text(screen, R.id.card));
        photoFromCamera(screen);

        click(screen.findViewById(R.id.submit));
        waitForReplies();
        assertEquals("提交成功，请等待审核", lastToast());
        assertTrue(screen.isFinishing());
        // The submit is stored as a newCard object on the card record. It holds the typed number,
        // the branch's system number, the region code pair and a non-empty front image string.
        JsonObject newCard = card().getAsJsonObject("newCard");
        assertEquals("6217000012345678", newCard.get("clrMerc").getAsString());
        assertEquals("105584000123", newCard.get("bankSysNumber").getAsString());
        assertEquals("440000-440300", newCard.get("bankProvinceCity").getAsString());
        assertTrue(newCard.get("imageStr_f").getAsString().length() > 0);
        assertEquals("front", newCard.get("imageType_z").getAsString());

        // A fresh card screen reports the change as under review and still shows the old card's
        // number.
        CardManageActivity cards = Robolectric.buildActivity(CardManageActivity.class).setup().get();
        waitForReplies();
        assertEquals("新卡审核中，将继续使用原卡结算", text(cards, R.id.bank_status));
        assertEquals("622202*********0123", text(cards, R.id.bank_number));
    }

    /**
     * Each submit stops at the first missing field, so filling one field at a time walks through
     * the screen's checks in order. The holder name is checked first, and the branch picker
     * refuses to open before a head bank is chosen.
     */
    @Test
    public void changeCardChecksItsFieldsInOrderAndTheServerChecksTheCode() throws Exception {
        BaseApplication.getInstance().set("corporatname", "");
        ChangeCardActivity screen = Robolectric.buildActivity(ChangeCardActivity.class, new Intent().putExtra("id", ID)).setup().get();
        click(screen.findViewById(R.id.submit));
        assertEquals("请输入姓名", lastToast());
        screen = changeCardScreen();
        click(screen.findViewById(R.id.branch));
        assertEquals("请选择总行", lastToast());
        // Row i holds the toast expected after a submit and the value typed into fields[i] before
        // it. Row 1 types the card number into R.id.card, then expects the region prompt. Row 6
        // types a code into R.id.vertity_code, then expects the front-photo prompt. Row 0 types
        // nothing, so its field entry is unused.
        String[][] steps = {{"请输入卡号", null}, {"请选择省市", "6217000012345678"}, {"请选择总行", "广东省 深圳市"},
                {"请选择分行", "中国建设银行"}, {"请输入手机号", "中国建设银行深圳分行"}, {"请输入验证码", "13900000009"},
                {"请上传银行卡正面面照片", "000000"}};
        int[] fields = {R.id.card, R.id.card, R.id.province_city, R.id.head, R.id.branch, R.id.phone, R.id.vertity_code};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) {
                type(screen, fields[i], steps[i][1]);
            }
            click(screen.findViewById(R.id.submit));
            assertEquals(steps[i][0], lastToast());
        }
        // With the front photo set, only the back photo is missing. Once both are present the
        // request reaches the server, which rejects the code typed above.
        photoFromAlbum(screen);
        untilToast("识别失败");
        click(screen.findViewById(R.id.submit));
        assertEquals("请上传银行卡背面照片", lastToast());
        photoFromCamera(screen);
        click(screen.findViewById(R.id.submit));
        waitForReplies();
        assertEquals("验证码错误", lastToast());
        // The refused change leaves the record's status at "2".
        assertEquals("2", card().get("status").getAsString());
    }

    /**
     * Two routes to a failed recognition. The camera screen's take button finishes with result
     * code 200 and no data. The change screen shows the failure toast both for a gallery image
     * from the scan button and for that camera result.
     */
    @Test
    public void scanScreenReportsTheRefusedEngineAsARecognitionFailure() throws Exception {
        Activity scan = Robolectric.buildActivity(CameraActivity.class).setup().get();
        scan.findViewById(R.id.bt_take).performClick();
        assertEquals(200, shadowOf(scan).getResultCode());
        assertNull(shadowOf(scan).getResultIntent());

        ChangeCardActivity screen = changeCardScreen();
        click(screen.findViewById(R.id.scan));
        pick("从图库选取");
        album = image(File.createTempFile("album", ".jpg"));
        // The picked URI lies under MediaStore's authority, which changeCardScreen bound to the
        // Media provider class. album gets a fresh image file just before the result is delivered.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("识别失败", untilToast("识别失败")); // the scanned card went to the engine
        // Cleared so that the camera route's toast is read on its own.
        ShadowToast.reset();

        click(screen.findViewById(R.id.img_frount));
        pick("视频识别");
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(screen).receiveResult(camera, 200, null);
        assertEquals("识别失败", lastToast());
    }

    /**
     * Once the province list has loaded, every later reply is an HTML page. The city request, a
     * reopened region picker and the head-bank picker each end in a toast, and the tip dialog ends
     * up closed.
     */
    @Test
    public void pagesInsteadOfTheListsAreReported() throws Exception {
        ChangeCardActivity screen = changeCardScreen();
        click(screen.findViewById(R.id.province_city));
        waitForReplies();
        answerAll("<html>502 Bad Gateway</html>");
        pick("广东省");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitForReplies();
        assertEquals("服务器连接异常，请稍后再试！", lastToast());
        ShadowToast.reset();
        click(screen.findViewById(R.id.province_city));
        waitForReplies();
        assertEquals("服务器连接异常，请稍后再试！", lastToast());
        click(screen.findViewById(R.id.head));
        waitForReplies();
        // The head-bank picker reports the page with a different message from the region picker.
        assertEquals("服务器异常", lastToast());
        assertFalse(screen.mTipDialog.isShowing());
    }

    /**
     * First settlement card in the backend's state; tests read it and write to it directly.
     */
    private JsonObject card() {
        return backend.array("settlementCards").get(0).getAsJsonObject();
    }

    /**
     * Order matters: the media provider and the encoded holder name must be in place before the
     * screen is built. signIn picks the merchant whose card record the tests use.
     */
    private ChangeCardActivity changeCardScreen() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        signIn("M10001");
        BaseApplication.getInstance().set("corporatname", Des3Util.encode("张三"));
        return Robolectric.buildActivity(ChangeCardActivity.class, new Intent().putExtra("id", ID)).setup().get();
    }

    /** The front photo: "选取相册", a picked image; the screen then runs the OCR on it. */
    private void photoFromAlbum(ChangeCardActivity screen) throws Exception {
        click(screen.findViewById(R.id.img_frount));
        pick("选取相册");
        Intent pickImage = shadowOf(screen).getNextStartedActivity();
        album = image(File.createTempFile("album", ".jpg"));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Delivered as RESULT_OK with the picked URI as data, the way a gallery picker answers.
        shadowOf(screen).receiveResult(pickImage, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** The back photo: "拍照", the camera app writing its picture where the screen asked. */
    private void photoFromCamera(ChangeCardActivity screen) throws Exception {
        click(screen.findViewById(R.id.img_back));
        pick("拍照");
        Intent capture = shadowOf(screen).getNextStartedActivity();
        // The screen names the file it wants in EXTRA_OUTPUT, and the picture is written there.
        // The result carries no data, so the screen has to read that file itself.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        image(new File(out.getPath()));
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Taps the bottom sheet's item with that text. */
    private static void pick(String text) {
        // The matched text view often has no listener of its own, so the loop climbs to the
        // nearest ancestor that has one.
        View item = find(laidOut((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()), text);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // Idling runs whatever the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the open picker's search box; its list then holds the matching rows. */
    private static ListView search(String words) {
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) sheet.findViewById(R.id.station_key_words)).setText(words);
        return sheet.findViewById(R.id.lv_search);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string exactly, or
     * null if the tree has none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks, then drains the main looper so posted work, such as a dialog shown on click, has
     * run.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Robolectric tests of the wallet screens: each test signs in, builds an activity and calls
 * waitForReplies, then drives views by id through the click and type helpers. It then checks
 * texts, toasts, started intents and the backend's recorded JSON state. Because click idles the
 * main looper and then waits for replies, assertions after a tap see the screen's response to the
 * server. The bind screen is reached either from the wallet's add button or by building
 * WalletAddActivity directly. albumPhoto sends a picked image through the photo dialog and waits
 * for the 识别失败 toast.
 */
package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.xy.xsy.activity.CardDetailActivity;
import com.xy.xsy.activity.WalletActivity;
import com.xy.xsy.activity.WalletAddActivity;
import com.xy.xsy.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** Wallet: the bound credit cards, a card's dialog and detail, binding a new card. */
public class WalletTest extends ScreenTest {

    @Test
    public void walletListsTheCardsAndTheSearchNarrowsThem() throws Exception {
        WalletActivity wallet = wallet().get();
        List<String> rows = texts(laidOut(list(wallet)));
        // Both banks of M10001's two cards are listed, with the number and name masked and the
        // spent amount formatted.
        assertTrue(rows.containsAll(List.of("招商银行", "622576******5678", "姓名: 张*", "已消费: 1200.50 元", "中国工商银行")));
        type(wallet, R.id.et_search, "工商");
        click(wallet, R.id.tv_search);
        assertEquals(1, list(wallet).getAdapter().getItemCount());
        assertTrue(texts(laidOut(list(wallet))).contains("622260******4321"));
        // A search with no match hides the list (GONE) rather than leaving an empty one showing.
        type(wallet, R.id.et_search, "9999");
        click(wallet, R.id.tv_search);
        assertEquals(View.GONE, list(wallet).getVisibility());

        // Every reply becomes a non-JSON gateway page, so the search must show the connection
        // toast and leave its last dialog dismissed.
        answerAll("<html>502 Bad Gateway</html>");
        click(wallet, R.id.tv_search);
        assertEquals("服务器连接异常，请稍后再试！", lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCardOpensItsDialogAndTheDialogTheMaskedDetail() throws Exception {
        WalletActivity wallet = wallet().get();
        laidOut(list(wallet)).getChildAt(0).findViewById(R.id.ll_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(
                List.of("招商银行", "622576******5678", "姓名：张*", "已消费：1200.50元")));
        // The dialog passes unmasked values as extras; masking happens again on
        // CardDetailActivity, as the assertion below shows.
        dialog.findViewById(R.id.root_view).performClick();
        Intent detail = shadowOf(wallet).getNextStartedActivity();
        assertEquals(CardDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6225768812345678", detail.getStringExtra("cardnum"));
        assertEquals("张三", detail.getStringExtra("name"));
        assertEquals("13800000001", detail.getStringExtra("phone"));
        assertEquals("招商银行", detail.getStringExtra("bank_name"));
        // Built from the captured intent, so the detail screen gets exactly the extras the dialog
        // sent.
        CardDetailActivity screen = Robolectric.buildActivity(CardDetailActivity.class, detail).setup().get();
        assertEquals(List.of("银行：招商银行", "卡号：622576******5678", "姓名：张*", "手机号：138****0001"),
                List.of(text(screen, R.id.bank_name), text(screen, R.id.card_number), text(screen, R.id.name), text(screen, R.id.phone)));
    }

    @Test
    public void aBoundCardShowsInTheWallet() throws Exception {
        // The controller is kept so the wallet can be cycled through its lifecycle after the bind
        // finishes.
        ActivityController<WalletActivity> wallet = wallet();
        click(wallet.get(), R.id.wallet_add);
        WalletAddActivity screen = Robolectric.buildActivity(WalletAddActivity.class,
                shadowOf(wallet.get()).getNextStartedActivity()).setup().get();
        // Waits for the reply that prefills the holder's name, checked next as 张三.
        waitForReplies();
        assertEquals("张三", text(screen, R.id.et_name));
        click(screen, R.id.tv_service);
        assertEquals(WebActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        type(screen, R.id.phone, "13900000009");
        type(screen, R.id.card_date, "11/29");
        type(screen, R.id.end_day, "8");
        type(screen, R.id.et_cvv, "321");
        type(screen, R.id.card_num, "4367420011223344");
        ((CheckBox) screen.findViewById(R.id.cb_service)).setChecked(true);
        // The photo comes after the card number is typed, so the next assertion checks that the
        // failed recognition left that number untouched.
        albumPhoto(screen);
        assertEquals("4367420011223344", text(screen, R.id.card_num));
        click(screen, R.id.bank_pro);
        // Picks the second row of the province dialog; with the city pick below, the order records
        // 440000-440300.
        choose(1);
        click(screen, R.id.bank_city);
        choose(1);
        click(screen, R.id.bank_name);
        // Filters the bank picker and clicks its first matching row; the branch picker works the
        // same way.
        search("建设").performItemClick(null, 0, 0);
        click(screen, R.id.bank_branch);
        search("南山").performItemClick(null, 0, 0);
        assertEquals("中国建设银行深圳南山支行", text(screen, R.id.bank_branch));

        // Submit creates order QB100001 and sends an SMS code instead of binding at once.
        click(screen, R.id.bt_submit);
        assertEquals("验证码已发送", lastToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_code).getVisibility());
        JsonObject order = backend.state.getAsJsonObject("quickBindOrders").getAsJsonObject("QB100001");
        assertEquals("440000-440300", order.get("bankProvinceCity").getAsString());
        assertEquals("105584000123", order.get("bankSysNum").getAsString());
        // This test grants no location permission, and the GPS field is recorded empty.
        assertEquals("127.0.0.1", order.get("trxDeviceIp").getAsString());
        assertEquals("", order.get("trxDeviceGps").getAsString());
        // The code the backend sent to this phone, so verification succeeds.
        type(screen, R.id.et_code, backend.lastSmsCode("13900000009"));
        click(screen, R.id.bt_code);
        assertEquals("绑卡成功", lastToast());
        assertTrue(screen.isFinishing());

        // Cycling the wallet makes it fetch again; the count becomes 3, the two starting cards
        // plus the new one.
        wallet.pause().stop().restart().start().resume();
        waitForReplies();
        assertEquals(3, list(wallet.get()).getAdapter().getItemCount());
        assertTrue(texts(laidOut(list(wallet.get()))).contains("436742******3344"));
    }

    @Test
    public void bindChecksItsFieldsInOrderAndTheServerTheCodeItSent() throws Exception {
        signIn("M10001");
        WalletAddActivity screen = Robolectric.buildActivity(WalletAddActivity.class).setup().get();
        waitForReplies();
        // Clears the prefilled name so that the empty-name check can fire.
        type(screen, R.id.et_name, "");
        click(screen, R.id.bt_submit);
        // The agreement checkbox is checked before any field.
        assertEquals("请先勾选协议", lastToast());
        ((CheckBox) screen.findViewById(R.id.cb_service)).setChecked(true);
        // Each row pairs the expected toast with the value that fixes the previous row's
        // complaint. For example, row 1 types 张三 into et_name and then expects the phone toast.
        // The picker views are typed into directly.
        String[][] steps = {{"姓名不能为空", null}, {"手机号不能为空", "张三"}, {"卡号不能为空", "13900000009"},
                {"请输入信用卡日期", "4367420011223344"}, {"请选择银行", "11/29"}, {"请选择省", "中国建设银行"},
                {"请选择市", "广东省"}, {"请选择分行", "深圳市"}, {"cvv2不能为空", "中国建设银行深圳分行"},
                {"请选择信用卡照片", "321"}};
        // fields[0] is never used, because steps[0][1] is null and nothing is typed for the first
        // row.
        int[] fields = {0, R.id.et_name, R.id.phone, R.id.card_num, R.id.card_date, R.id.bank_name, R.id.bank_pro,
                R.id.bank_city, R.id.bank_branch, R.id.et_cvv};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) {
                type(screen, fields[i], steps[i][1]);
            }
            click(screen, R.id.bt_submit);
            assertEquals(steps[i][0], lastToast());
        }
        albumPhoto(screen);
        // With every field filled, this submit sends the code, so an empty code can be checked
        // next.
        click(screen, R.id.bt_submit);
        click(screen, R.id.bt_code);
        assertEquals("请输入验证码", lastToast());
        // Picks a code certain to differ from the one sent: 111111 if 000000 was sent, otherwise
        // 000000.
        type(screen, R.id.et_code, "000000".equals(backend.lastSmsCode("13900000009")) ? "111111" : "000000");
        click(screen, R.id.bt_code);
        assertEquals("验证码错误", lastToast());
        assertFalse(screen.isFinishing());
        // A wrong code leaves the screen open and the backend still holding only the two starting
        // cards.
        assertEquals(2, backend.array("creditCards").size());
    }

    @Test
    public void bindScreenBearsAnErrorPageAndStopsItsLocationUpdatesWhenLeft() throws Exception {
        // The permission lets the screen register for location updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answerAll("<html>502 Bad Gateway</html>");
        ActivityController<WalletAddActivity> screen = Robolectric.buildActivity(WalletAddActivity.class).setup();
        waitForReplies();
        // With every reply failing, the name stays unfilled.
        assertEquals("", text(screen.get(), R.id.et_name));
        LocationManager gps = (LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(gps).getLocationUpdateListeners().size());
        // Leaving the screen through pause, stop and destroy must remove its one location
        // listener.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());
    }

    /**
     * Signs in as M10001, opens the wallet and waits for its card list reply before returning the
     * controller.
     */
    private ActivityController<WalletActivity> wallet() throws Exception {
        signIn("M10001");
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        waitForReplies();
        return wallet;
    }

    /** "选取相册": a picked photo of the card, which the refused OCR engine can't read. */
    private void albumPhoto(WalletAddActivity screen) throws Exception {
        // Registers the test's Media provider under MediaStore's authority so the returned content
        // URI can be resolved.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        click(screen, R.id.fl_id_front);
        // The sheet's item is found by its label text within the laid-out dialog.
        View item = find(laidOut((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView()), "选取相册");
        // The label itself may have no click listener, so the loop climbs to the nearest ancestor
        // that has one.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The album image is set before the result is delivered, so it is ready when the screen
        // reads the picked photo.
        album = image(File.createTempFile("card", ".jpg"));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Recognition runs after the result, so this waits until its failure toast appears.
        assertEquals("识别失败", untilToast("识别失败"));
    }

    /** Picks a row of the open province or city dialog. */
    private static void choose(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The item click passes no view, and uses the position as the row id.
        list.performItemClick(null, position, position);
    }

    /** Types into the open picker's search box; its list then holds the matching rows. */
    private static ListView search(String words) {
        // The search box and the result list live in the same dialog window, so both are looked up
        // from its decor view.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) sheet.findViewById(R.id.station_key_words)).setText(words);
        return sheet.findViewById(R.id.lv_search);
    }

    /**
     * A depth-first search in child order for a TextView whose text equals the given text exactly;
     * it returns the first match, or null.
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

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.card_list);
    }

    private static void click(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        // Idling the looper runs what the tap posted, and the reply wait lets server answers reach
        // the screen before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        waitForReplies();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

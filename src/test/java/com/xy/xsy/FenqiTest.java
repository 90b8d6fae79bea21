/*
 * Tests the instalment payment screen and the instalment order list against the backend's banks,
 * rates and orders. A payment fills the form, picks bank and period count from popup lists, and
 * submits. The backend stores an order, and the screen then queries for the order's payment page,
 * opening WebActivity once a page comes back. A pageWaits count on a bank or an order holds the
 * page back for that many queries, so tests advance the main looper 5 s per retry. Form checks run
 * before any request.
 */
package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.xy.xsy.activity.FenqiActivity;
import com.xy.xsy.activity.FenqiDetailActivity;
import com.xy.xsy.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Instalment payment and instalment orders against the backend stand-in's banks, rates and orders. */
public class FenqiTest extends ScreenTest {

    /**
     * The top-right icon opens a sheet that includes the fee note.
     */
    @Test
    public void paymentOpensItsPageAndItsOrderIsListed() throws Exception {
        FenqiActivity screen = screen("M10001");
        screen.findViewById(R.id.top_right).performClick();
        waitForReplies(); // lets the sheet lay out its list
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.fenqi_fee_note)));

        type(screen, R.id.et_phone, "13800000001");
        type(screen, R.id.et_money, "1000");
        type(screen, R.id.et_card, "6222020200112233");
        choose(screen, R.id.tv_head, "中国工商银行");
        choose(screen, R.id.tv_number, "6期");
        assertEquals("￥40.50元", text(screen, R.id.tv_fee)); // 1000 × ICBC's 6-period rate 0.0405
        screen.findViewById(R.id.bt_check).performClick();
        waitForReplies();

        // The backend starts with two orders, so the new one sits at index 2. Its amount is stored
        // with two decimals, and it carries a device id.
        JsonObject order = backend.array("fenqiOrders").get(2).getAsJsonObject();
        assertEquals("1000.00", order.get("transAmount").getAsString());
        assertEquals("6", order.get("wapDivideNum").getAsString());
        assertFalse(order.get("deviceID").getAsString().isEmpty());
        // The page intent is used to build a WebActivity, checking that the title reaches its
        // header.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("交易分期", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").contains("订单号：" + order.get("mercSysNum").getAsString()));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("交易分期", text(web, R.id.top_title));

        // The results icon opens the order list, where the new order is the first row, still
        // awaiting payment.
        screen.findViewById(R.id.top_right_result).performClick();
        FenqiDetailActivity orders = orders(shadowOf(screen).getNextStartedActivity());
        List<String> row = texts(rows(orders).getChildAt(0));
        assertEquals("流水号：" + order.get("mercSysNum").getAsString(), row.get(0));
        assertEquals("交易状态：待支付", row.get(2));
        assertEquals("交易金额：¥1000.00", row.get(3));
    }

    @Test
    public void ordersListAndAPendingOrdersPage() throws Exception {
        // Only a sign-in is needed; the list works from an empty intent.
        signIn("M10001");
        FenqiDetailActivity orders = orders(new Intent());
        assertEquals(View.GONE, orders.findViewById(R.id.ll_nodata).getVisibility());
        ViewGroup rows = rows(orders);
        assertEquals(2, rows.getChildCount());
        assertEquals(List.of("流水号：FQ202511200001", "交易时间：2025-11-20 10:20:00", "交易状态：交易成功", "交易金额：¥3000.00", "查看"),
                texts(rows.getChildAt(1)));
        // The row in the success state hides its check button.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_check).getVisibility());

        // pageWaits 1 holds the page back for one query: the tap's query gets none, and the retry
        // 5 s later gets it.
        backend.array("fenqiOrders").get(1).getAsJsonObject().addProperty("pageWaits", 1);
        rows.getChildAt(0).findViewById(R.id.tv_check).performClick(); // waiting: FQ202511210002
        waitForReplies();
        assertNull(shadowOf(orders).getNextStartedActivity()); // no page yet: it asks again in 5 s, not blocking meanwhile
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitForReplies();
        Intent page = shadowOf(orders).getNextStartedActivity();
        assertEquals("交易分期", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").contains("交易金额：¥800.00"));
    }

    @Test
    public void submitChecksRunInTheCodesOrder() throws Exception {
        FenqiActivity screen = screen("M10001");
        screen.findViewById(R.id.tv_number).performClick();
        assertEquals("请输入分期交易额", lastToast());
        type(screen, R.id.et_money, "499");
        screen.findViewById(R.id.tv_number).performClick();
        assertEquals("请选择银行", lastToast());

        submit(screen, "请选择银行");
        choose(screen, R.id.tv_head, "招商银行");
        submit(screen, "请输入预留手机号");
        type(screen, R.id.et_phone, "13800000001");
        type(screen, R.id.et_money, "");
        submit(screen, "请输入分期交易额");
        type(screen, R.id.et_money, "499");
        submit(screen, "分期交易额不能小于500元或者大于50000元");
        type(screen, R.id.et_money, "50000.01");
        submit(screen, "分期交易额不能小于500元或者大于50000元");
        type(screen, R.id.et_money, ".");
        submit(screen, "请输入分期交易额");
        type(screen, R.id.et_money, "500");
        submit(screen, "请输入卡号");
        type(screen, R.id.et_card, "6225880112345678");
        submit(screen, "请选择分期数");
        // No check reached the server, so the original two orders are still all there is.
        assertEquals(2, backend.array("fenqiOrders").size());
    }

    @Test
    public void eachPaymentPollsItsLatePageFourTimesFiveSecondsApart() throws Exception {
        backend.array("fenqiBanks").get(1).getAsJsonObject().addProperty("pageWaits", 3); // ICBC's page comes on the 4th query
        FenqiActivity screen = screen("M10001");
        type(screen, R.id.et_phone, "13800000001");
        type(screen, R.id.et_money, "1000");
        type(screen, R.id.et_card, "6222020200112233");
        choose(screen, R.id.tv_head, "中国工商银行");
        choose(screen, R.id.tv_number, "6期");
        // Two payments in a row show that the wait count starts afresh for each. Queries 1 to 3
        // find no page, each followed by 5 s of looper time; the 4th query, 15 s after the tap,
        // opens the page.
        for (int payment = 0; payment < 2; payment++) {
            screen.findViewById(R.id.bt_check).performClick();
            for (int query = 1; query < 4; query++) {
                waitForReplies();
                assertNull(shadowOf(screen).getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            }
            waitForReplies();
            assertEquals("交易分期", shadowOf(screen).getNextStartedActivity().getStringExtra("title"));
        }
    }

    @Test
    public void serverRefusalsAndFailures() throws Exception {
        // The server refuses an unknown merchant for both the bank list and the order list. A
        // known merchant with no orders sees the no-data view.
        FenqiActivity stranger = screen("M99999");
        stranger.findViewById(R.id.tv_head).performClick();
        waitForReplies();
        assertEquals("商户不存在", lastToast());
        orders(new Intent());
        assertEquals("商户不存在", lastToast());

        signIn("M10002");
        FenqiDetailActivity none = orders(new Intent());
        assertEquals(View.VISIBLE, none.findViewById(R.id.ll_nodata).getVisibility());

        // Once the backend is stopped, the same tap ends in the connection toast.
        backend.stop();
        stranger.findViewById(R.id.tv_head).performClick();
        waitForReplies();
        assertEquals("服务器连接异常，请稍后再试！", lastToast());
    }

    @Test
    public void pagesInsteadOfRepliesAreReported() throws Exception {
        // The order list and the payment screen are built before pages replace the replies, so the
        // list still has a row to tap.
        signIn("M10001");
        FenqiDetailActivity orders = orders(new Intent());
        FenqiActivity screen = screen("M10001");
        answerAll("<html>502 Bad Gateway</html>");
        rows(orders).getChildAt(0).findViewById(R.id.tv_check).performClick();
        waitForReplies();
        assertEquals("服务器连接异常，请稍后再试！", lastToast());
        ShadowToast.reset();
        orders(new Intent());
        assertEquals("服务器连接异常，请稍后再试！", lastToast());

        // The bank list can no longer load, so the bank code, period count and fee are set
        // directly, which lets the submit reach the server.
        screen.setBankCode("ICBC");
        type(screen, R.id.et_phone, "13800000001");
        type(screen, R.id.et_money, "1000");
        type(screen, R.id.et_card, "6222020200112233");
        type(screen, R.id.tv_number, "6期");
        type(screen, R.id.tv_fee, "￥40.50元");
        for (int id : new int[] {R.id.tv_head, R.id.tv_number, R.id.bt_check}) {
            ShadowToast.reset();
            screen.findViewById(id).performClick();
            waitForReplies();
            assertEquals("服务器连接异常，请稍后再试！", lastToast());
            assertFalse(screen.mTipDialog.isShowing());
        }
        // Querying for a page directly must close the wait dialog when the reply is a page.
        screen.getResult("FQ202511210002");
        waitForReplies();
        assertFalse(screen.mWaitDialog.isShowing());
    }

    /**
     * Signs in, then builds without waiting; tests wait themselves when the screen's first reply
     * matters.
     */
    private static FenqiActivity screen(String mercNum) {
        signIn(mercNum);
        return Robolectric.buildActivity(FenqiActivity.class).setup().get();
    }

    private static FenqiDetailActivity orders(Intent intent) throws InterruptedException {
        FenqiDetailActivity orders = Robolectric.buildActivity(FenqiDetailActivity.class, intent).setup().get();
        waitForReplies();
        return orders;
    }

    private static ViewGroup rows(Activity orders) {
        return laidOut(orders.findViewById(R.id.rl_list));
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Asserts without waiting, since the form checks toast before any request.
     */
    private static void submit(Activity screen, String toast) {
        screen.findViewById(R.id.bt_check).performClick();
        assertEquals(toast, lastToast());
    }

    /** Taps the field, waits for its list and picks the row showing that text. */
    private static void choose(Activity screen, int field, String item) throws InterruptedException {
        screen.findViewById(field).performClick();
        waitForReplies();
        // The latest popup's content is the list. Adapter items are compared with equals, so the
        // list must hold the shown strings, and each matching row is clicked.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).equals(item)) {
                list.performItemClick(list, i, i);
            }
        }
        assertEquals(item, text(screen, field));
    }
}

/*
 * Tests the transaction query screen, the transaction detail and the electronic receipt against
 * the transactions the backend holds. Each helper builds an activity and calls waitForReplies, so
 * the checks see the screen after its requests have been answered. Filters are set through choose,
 * which clicks a filter view and then the matching text inside the dialog that the click opened.
 * Failures come from unknown merchants or orders, a stopped backend, and answerAll's HTML reply.
 */
package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.xy.xsy.activity.SignOrderActivity;
import com.xy.xsy.activity.TransDetailActivity;
import com.xy.xsy.fragment.TransFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** Transaction query, detail and electronic receipt against the backend stand-in's transactions. */
public class TransTest extends ScreenTest {

    @Test
    public void totalsAndAFilteredSearch() throws Exception {
        TransFragment screen = query("M10001");
        // M10001 today: 100.00 and 58.50 succeeded, 20.00 failed; yesterday 200.00 succeeded
        assertEquals("158.50", text(screen, R.id.today_money));
        assertEquals("2", text(screen, R.id.today_count));
        assertEquals("200.00", text(screen, R.id.yesterday_count));
        // The month total is computed from the backend's data, because which seeded transactions
        // fall in the current month depends on the day the test runs.
        assertEquals(successfulThisMonth(), text(screen, R.id.month_money));

        choose(screen, R.id.tv_status, "全部");
        choose(screen, R.id.tv_card_type, "贷记卡");
        choose(screen, R.id.tv_start_data, "确定"); // the picker opens on today
        search(screen);
        // today's credit-card transactions, the failed one included: 20.00 (11:00) and 100.00
        assertEquals("2 笔", text(screen, R.id.tv_trans_count));
        // With the status set to all, both rows count: 20.00 + 100.00 = 120.00.
        assertEquals("120.00 元", text(screen, R.id.tv_trans_money));
        ViewGroup list = laidOut(screen.findViewById(R.id.trans_list));
        assertEquals(2, list.getChildCount());
        // The 11:00 row comes first, and index 1 of its texts is the amount.
        assertEquals("20.00 元", texts(list.getChildAt(0)).get(1));
    }

    @Test
    public void rowOpensItsDetail() throws Exception {
        TransFragment screen = query("M10001");
        search(screen); // succeeded, any date: 100.00 58.50 200.00 500.00 1000.00
        assertEquals("5 笔", text(screen, R.id.tv_trans_count));
        // 100.00 + 58.50 + 200.00 + 500.00 + 1000.00 = 1858.50.
        assertEquals("1858.50 元", text(screen, R.id.tv_trans_money));
        laidOut(screen.findViewById(R.id.trans_list)).getChildAt(0).performClick(); // newest: 58.50 at 10:15

        // The click starts TransDetailActivity, and detail builds it from that same intent, then
        // waits for its lookup request.
        TransDetailActivity detail = detail(shadowOf(screen).getNextStartedActivity());
        assertEquals("中国工商银行", text(detail, R.id.business_name));
        assertEquals("+58.50", text(detail, R.id.trans_money));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + " 10:15:00", text(detail, R.id.time));
        assertEquals("622202******2233", text(detail, R.id.card_number));
        assertEquals("￥0.35", text(detail, R.id.fee));
        assertEquals("借记卡", text(detail, R.id.card_type));
        // A succeeded transaction shows its status in the trans_success colour and makes the
        // top-right receipt button visible.
        assertEquals(ContextCompat.getColor(detail, R.color.trans_success),
                ((TextView) detail.findViewById(R.id.trans_status)).getCurrentTextColor());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.top_right).getVisibility());
    }

    @Test
    public void detailBranches() throws Exception {
        TransDetailActivity failed = detail(order("201900000003"));
        assertEquals("交易失败：余额不足", text(failed, R.id.trans_status));
        assertEquals(ContextCompat.getColor(failed, R.color.red),
                ((TextView) failed.findViewById(R.id.trans_status)).getCurrentTextColor());
        // For a failed transaction, the status text carries the failure reason in red, and the
        // receipt button is INVISIBLE, which keeps its space, rather than GONE.
        assertEquals(View.INVISIBLE, failed.findViewById(R.id.top_right).getVisibility());

        // An order number the backend does not hold gives the not-found toast. Once the backend is
        // stopped, a known order gives the query-failed toast instead.
        detail(order("209900000000"));
        assertEquals("交易不存在", lastToast());
        backend.stop();
        detail(order("201900000001"));
        assertEquals("查询失败", lastToast());
    }

    @Test
    public void receiptOfTheDetailsOrder() throws Exception {
        TransDetailActivity detail = detail(order("201900000001"));
        // The top-right button starts SignOrderActivity, and receipt builds it from that intent
        // for order 201900000001.
        detail.findViewById(R.id.top_right).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SignOrderActivity.class.getName(), next.getComponent().getClassName());

        SignOrderActivity receipt = receipt(next);
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.ll_root).getVisibility());
        assertEquals("城南便利店", text(receipt, R.id.merc_name));
        assertEquals("622588******5678", text(receipt, R.id.card_num));
        assertEquals("201900000001", text(receipt, R.id.ref_num));
        assertEquals("RMB 100.00", text(receipt, R.id.amount));
        // The checks compare the receipt's fields with the backend's: merchant name, masked card,
        // a reference number equal to the order number, and the amount with an RMB prefix.
        assertEquals("持卡人签名", text(receipt, R.id.tv_no_sign));
    }

    @Test
    public void receiptBranches() throws Exception {
        SignOrderActivity failed = receipt(order("201900000003"));
        // A failed transaction has no receipt, so the root layout is GONE and a toast says so. A
        // stopped backend and an HTML reply both end in the same network-error toast.
        assertEquals(View.GONE, failed.findViewById(R.id.ll_root).getVisibility());
        assertEquals("该交易无电子签购单", lastToast());
        backend.stop();
        receipt(order("201900000001"));
        assertEquals("网络异常", lastToast());
        answerAll("<html>502 Bad Gateway</html>");
        receipt(order("201900000001"));
        assertEquals("网络异常", lastToast());
    }

    @Test
    public void searchBranches() throws Exception {
        TransFragment screen = query("M10001");
        // No transaction uses this card type, so the count drops to zero, the list is hidden and a
        // no-data toast appears.
        choose(screen, R.id.tv_card_type, "预付费卡");
        search(screen);
        assertEquals("0 笔", text(screen, R.id.tv_trans_count));
        assertEquals(View.GONE, screen.findViewById(R.id.trans_list).getVisibility());
        assertEquals("未查询到数据", lastToast());

        // An unknown merchant fails at the initial query, and its search shows a zero amount.
        TransFragment unknown = query("M99999");
        assertEquals("商户不存在", lastToast());
        search(unknown);
        assertEquals("0 元", text(unknown, R.id.tv_trans_money));
        answerAll("<html>502 Bad Gateway</html>");
        search(screen);
        assertEquals("服务器异常", lastToast());
        // Points the app back at the backend. answerAll's own server keeps running until
        // stopBackend shuts it down.
        System.setProperty("okgo.server", backend.url());

        // With the backend stopped, a search on the existing screen gives the server-error toast,
        // while a newly built screen's initial query gives the query-error toast.
        backend.stop();
        search(screen);
        assertEquals("服务器异常", lastToast());
        query("M10001");
        assertEquals("查询交易出错", lastToast());
    }

    private TransFragment query(String mercNum) throws InterruptedException {
        // The merchant is stored before the build, so the screen's setup queries as that merchant.
        signIn(mercNum);
        TransFragment screen = Robolectric.buildActivity(TransFragment.class).setup().get();
        waitForReplies();
        return screen;
    }

    private static void search(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.bt_search).performClick();
        waitForReplies();
    }

    /** Opens the filter's sheet or picker and taps the view showing that text. */
    private static void choose(Activity screen, int filter, String item) {
        screen.findViewById(filter).performClick();
        // getLatestDialog is the sheet or picker that the click opened. If no view in it shows the
        // text, find returns null and the click throws NullPointerException.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text. Each view is
     * checked before its children, and the method returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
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

    private static Intent order(String order) {
        // Builds the extras that the detail and receipt screens read: the order number, plus fixed
        // money and name values.
        return new Intent().putExtra("order", order).putExtra("money", "1.00").putExtra("name", "n");
    }

    private static TransDetailActivity detail(Intent intent) throws InterruptedException {
        TransDetailActivity detail = Robolectric.buildActivity(TransDetailActivity.class, intent).setup().get();
        waitForReplies();
        return detail;
    }

    private static SignOrderActivity receipt(Intent intent) throws InterruptedException {
        SignOrderActivity receipt = Robolectric.buildActivity(SignOrderActivity.class, intent).setup().get();
        waitForReplies();
        return receipt;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String successfulThisMonth() {
        // BASIC_ISO_DATE is yyyyMMdd, so its first six characters are the year and month, which
        // are matched as a prefix of SENDDATE.
        String month = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE).substring(0, 6);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : backend.array("transactions")) {
            JsonObject t = e.getAsJsonObject();
            // Counts only M10001's transactions whose transStatus is 0000.
            if (t.get("mercNum").getAsString().equals("M10001") && t.get("transStatus").getAsString().equals("0000")
                    && t.get("SENDDATE").getAsString().startsWith(month)) {
                sum = sum.add(new BigDecimal(t.get("TRANSAMT").getAsString()));
            }
        }
        // setScale(2) without a rounding mode throws ArithmeticException if a sum had more than
        // two decimals. It pads otherwise, so 158.5 becomes 158.50.
        return sum.setScale(2).toPlainString();
    }
}

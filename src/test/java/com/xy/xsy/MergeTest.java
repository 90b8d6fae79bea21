/*
 * Drives the settlement-merge, activity-subscription and smart-matching screens under Robolectric
 * against the backend that ScreenTest starts, then asserts both what each screen shows and what
 * the backend holds afterwards. Each test first stores the merchant number through signIn, and
 * sets the merge switch in BaseApplication where the test needs it, before it builds the activity.
 * It then clicks views and calls waitForReplies, so that HTTP replies and their main-looper
 * callbacks have run before the checks. Failure paths come from unknown merchants, from stopping
 * the backend, or from answerAll, which serves an HTML page where JSON is expected.
 */
package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fanwe.lib.switchbutton.FSwitchButton;
import com.google.gson.JsonParser;
import com.xy.xsy.activity.ColdActivity;
import com.xy.xsy.activity.ComeActivity;
import com.xy.xsy.activity.OpenActivity;
import com.xy.xsy.activity.OrderActivity;
import com.xy.xsy.activity.TogetherActivity;
import com.xy.xsy.view.CustomLinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Settlement merge, activity subscriptions and smart matching, each through its screen against the backend stand-in. */
public class MergeTest extends ScreenTest {

    /**
     * Reads back a value that a screen wrote into BaseApplication's storage, with an empty default
     * when the key is absent.
     */
    private static String stored(String key) {
        return BaseApplication.getInstance().get(key, "");
    }

    @Test
    public void mergeMenuShowsWithdrawalOnlyWhenSwitchIsOpen() {
        // A new activity is built after each change of the switch, so each visibility check sees
        // the row as it was decided during that activity's setup.
        BaseApplication.getInstance().set("consolidatedSwitch", "close");
        ComeActivity menu = Robolectric.buildActivity(ComeActivity.class).setup().get();
        assertEquals(View.GONE, menu.findViewById(R.id.rl_together).getVisibility());

        BaseApplication.getInstance().set("consolidatedSwitch", "open");
        menu = Robolectric.buildActivity(ComeActivity.class).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.rl_together).getVisibility());
        // With the switch open, the merge row starts TogetherActivity and the open row starts
        // OpenActivity. getNextStartedActivity consumes each intent, so the second assertion sees
        // only the second click.
        menu.findViewById(R.id.rl_together).performClick();
        assertEquals(TogetherActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.rl_open).performClick();
        assertEquals(OpenActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingOnIsPostedAndStored() throws Exception {
        // M10002 is a merchant the backend knows, so its switch value can be read back from the
        // merchant record after the toggle.
        signIn("M10002");
        BaseApplication.getInstance().set("consolidatedSwitch", "close");
        OpenActivity screen = Robolectric.buildActivity(OpenActivity.class).setup().get();
        FSwitchButton button = screen.findViewById(R.id.fs_open);
        CustomLinearLayout options = screen.findViewById(R.id.ll_parent);
        assertFalse(button.isChecked());
        // While the switch is closed, the options layout has mIsIntercept set. The successful
        // toggle clears it, together with the toast, the checked state, the local value and the
        // backend record.
        assertTrue(options.mIsIntercept);
        button.performClick();
        waitForReplies();
        assertEquals("开通成功", lastToast());
        assertTrue(button.isChecked());
        assertFalse(options.mIsIntercept);
        assertEquals("open", stored("consolidatedSwitch"));
        assertEquals("open", backend.merchant("M10002").get("consolidatedSwitch").getAsString());
    }

    @Test
    public void refusedOrFailedSwitchTurnsBack() throws Exception {
        // M99999 is not on the backend, so the switch request is refused with the
        // merchant-not-found message.
        signIn("M99999");
        BaseApplication.getInstance().set("consolidatedSwitch", "open");
        OpenActivity screen = Robolectric.buildActivity(OpenActivity.class).setup().get();
        FSwitchButton button = screen.findViewById(R.id.fs_open);
        assertFalse(((CustomLinearLayout) screen.findViewById(R.id.ll_parent)).mIsIntercept);
        button.performClick();
        // The click flips the button at once. The refusal, which arrives only after
        // waitForReplies, turns it back to checked, and the stored value stays open.
        assertFalse(button.isChecked());
        waitForReplies();
        assertEquals("商户不存在", lastToast());
        assertTrue(button.isChecked());
        assertEquals("open", stored("consolidatedSwitch"));

        // The same screen then meets two more failures: no server at all, and a server that
        // answers with HTML. Both end in the server-error toast and a restored button.
        backend.stop();
        button.performClick();
        waitForReplies();
        assertEquals("服务器异常", lastToast());
        assertTrue(button.isChecked());

        // answerAll reroutes the app to a server that replies 200 with an HTML body, so this
        // failure comes from reading the body and not from the HTTP status.
        answerAll("<html>502 Bad Gateway</html>");
        button.performClick();
        waitForReplies();
        assertEquals("服务器异常", lastToast());
        assertTrue(button.isChecked());
    }

    @Test
    public void checkedOrdersAreAppliedAndLeaveTheList() throws Exception {
        // M10001 starts with three unsettled orders. The list creates its row views only once
        // laidOut has measured and laid it out.
        signIn("M10001");
        TogetherActivity screen = Robolectric.buildActivity(TogetherActivity.class).setup().get();
        waitForReplies();
        ViewGroup list = laidOut(screen.findViewById(R.id.rl_list));
        assertEquals(3, list.getChildCount());
        // texts flattens the row's TextViews in layout order. The first one has empty text; the
        // order number, time and amount follow it.
        assertEquals("[, S202612010001, 2026-12-01 09:12:30, ￥1280.00]", texts(list.getChildAt(0)).toString());
        // Ticking one row updates the selected counter. Submitting sends that one order, and the
        // backend removes it from unsettledOrders, which leaves 2 rows on screen and 2 entries on
        // the backend.
        list.getChildAt(1).findViewById(R.id.cb_check).performClick();
        assertEquals("已择：1", ((TextView) screen.findViewById(R.id.tv_number)).getText().toString());
        screen.findViewById(R.id.bt_submit).performClick();
        waitForReplies();
        assertEquals("申请成功", lastToast());
        assertEquals(2, laidOut(list).getChildCount());
        assertEquals(2, backend.array("unsettledOrders").size());

        // An order added directly on the backend appears only after the refresh listener reloads
        // the list, which brings the row count back to 3.
        backend.array("unsettledOrders").add(JsonParser.parseString(
                "{\"order_no\":\"S9\",\"mercNum\":\"M10001\",\"order_amt\":\"1.00\",\"order_time\":\"t\"}"));
        pull(screen.findViewById(R.id.rl_refresh));
        waitForReplies();
        assertEquals(3, laidOut(list).getChildCount());
    }

    @Test
    public void theEndOfTheFirstPageLoadsTheNext() throws Exception {
        signIn("M10001");
        // Nine added orders plus the three seeded ones make 12. The first layout shows the first
        // page and reaches its end, which requests the next page; the second waitForReplies lets
        // that request finish before the 12 rows are counted.
        for (int i = 0; i < 9; i++) {
            backend.array("unsettledOrders").add(JsonParser.parseString(
                    "{\"order_no\":\"S" + i + "\",\"mercNum\":\"M10001\",\"order_amt\":\"1.00\",\"order_time\":\"t\"}"));
        }
        TogetherActivity screen = Robolectric.buildActivity(TogetherActivity.class).setup().get();
        waitForReplies();
        laidOut(screen.findViewById(R.id.rl_list));
        waitForReplies();
        assertEquals(12, laidOut(screen.findViewById(R.id.rl_list)).getChildCount());
    }

    @Test
    public void selectAllCountsAndEmptySelectionIsRefused() throws Exception {
        signIn("M10001");
        TogetherActivity screen = Robolectric.buildActivity(TogetherActivity.class).setup().get();
        waitForReplies();
        // The refusal toast is checked without waitForReplies, and the backend still holds all
        // three orders at the end of the test.
        screen.findViewById(R.id.bt_submit).performClick();
        assertEquals("至少选择一条数据", lastToast());
        TextView number = screen.findViewById(R.id.tv_number);
        // The select-all control toggles: the first tap selects all three rows and the second tap
        // clears them.
        screen.findViewById(R.id.ll_all).performClick();
        assertEquals("已选：3", number.getText().toString());
        screen.findViewById(R.id.ll_all).performClick();
        assertEquals("已选：0", number.getText().toString());
        assertEquals(3, backend.array("unsettledOrders").size());
    }

    @Test
    public void subscriptionsAreListedAndRateShowsInASheet() throws Exception {
        signIn("M10001");
        // M10001 has one subscribed activity. The top-right button requests the rate and shows it
        // in a dialog.
        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitForReplies();
        ViewGroup list = laidOut(screen.findViewById(R.id.upList));
        assertEquals(1, list.getChildCount());
        assertEquals("新机激活返现", texts(list.getChildAt(0)).get(0));
        screen.findViewById(R.id.top_right_btn).performClick();
        waitForReplies();
        // getLatestDialog returns the dialog created most recently, which is the rate sheet that
        // the click opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("贷记卡 0.60%，借记卡 0.50%（封顶20元）",
                ((TextView) sheet.findViewById(R.id.order_price_tv)).getText().toString());
    }

    @Test
    public void smartMatchingReadsAndFlipsTheStatus() throws Exception {
        signIn("M10001");
        // The status is fetched during setup and decides the button label. A tap sets
        // intelligentMatch to on on the backend and changes the label to the closing action.
        ColdActivity screen = Robolectric.buildActivity(ColdActivity.class).setup().get();
        waitForReplies();
        Button button = screen.findViewById(R.id.btAuditing);
        assertEquals("一键开启", button.getText().toString());
        button.performClick();
        waitForReplies();
        assertEquals("开启成功", lastToast());
        assertEquals("关闭", button.getText().toString());
        assertEquals("on", backend.merchant("M10001").get("intelligentMatch").getAsString());
    }

    @Test
    public void smartMatchingWithoutStatusIsRefused() throws Exception {
        // The backend is stopped before the screen is built, so the status fetch at setup fails
        // and the later tap is refused with the status-failure toast.
        backend.stop();
        ColdActivity screen = Robolectric.buildActivity(ColdActivity.class).setup().get();
        waitForReplies();
        screen.findViewById(R.id.btAuditing).performClick();
        waitForReplies();
        assertEquals("获取状态失败", lastToast());
    }

    /** What a pull on the list does: the refresh layout calls its listener. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // which is what a finished pull gesture triggers, without playing any gesture or spinner
        // animation.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}

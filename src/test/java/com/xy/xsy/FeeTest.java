/*
 * Exercises the fee-plan screen and the resource-pool screen. The cases cover choosing, cancelling
 * and being refused a plan; following and unfollowing a pool; and filtering pools by region,
 * industry and keyword. Helpers build both screens, signing in the merchant and waiting for
 * replies. Assertions then read laid-out rows and the backend state: the chosen plan lives on the
 * merchant record, follows in the billing object. Sheets are found through the latest dialog and
 * tapped by their text.
 */
package com.xy.xsy;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xy.xsy.activity.BusinessChoiceActivity;
import com.xy.xsy.activity.BusinessFeeActivity;
import com.xy.xsy.utils.Des3Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Preferred fee plans and resource-pool billing, through their screens against the backend stand-in. */
public class FeeTest extends ScreenTest {

    /**
     * Signs in and waits, so the plan list has arrived before the test looks at it.
     */
    private BusinessFeeActivity feeScreen() throws Exception {
        signIn("M10001");
        BusinessFeeActivity screen = Robolectric.buildActivity(BusinessFeeActivity.class).setup().get();
        waitForReplies();
        return screen;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * tv_none shows while no plan is chosen. Selecting row 2 stores plan F3 on the merchant and
     * moves that plan into the chosen-plan panel.
     */
    @Test
    public void choosingAPlanShowsItAsTheChosenOne() throws Exception {
        BusinessFeeActivity screen = feeScreen();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_none).getVisibility());
        ViewGroup rows = laidOut(screen.findViewById(R.id.fee_list));
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(2).findViewById(R.id.tv_select).performClick();
        waitForReplies();
        assertEquals("已选择标准价", lastToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_focused).getVisibility());
        assertEquals("标准价", text(screen.findViewById(R.id.ll_focused), R.id.fee_title));
        assertEquals("F3", backend.merchant("M10001").get("feePlan").getAsString());
    }

    @Test
    public void cancellingTheChosenPlan() throws Exception {
        // A plan chosen beforehand appears in the panel at once, with its debit rate.
        backend.merchant("M10001").addProperty("feePlan", "F1");
        BusinessFeeActivity screen = feeScreen();
        assertEquals("T0 借记卡费率 0.48%", text(screen.findViewById(R.id.ll_focused), R.id.t0DebitCardFee));
        screen.findViewById(R.id.tv_cancel).performClick();
        waitForReplies();
        assertEquals("已取消", lastToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_none).getVisibility());
        assertFalse(backend.merchant("M10001").has("feePlan"));
    }

    /**
     * Each row pairs an amount with a percentage. The row at 100.00% gets a cover and refuses
     * selection, and nothing is stored.
     */
    @Test
    public void fullPlansAreRefusedAndOffersExplained() throws Exception {
        ViewGroup rows = laidOut(feeScreen().findViewById(R.id.fee_list));
        assertEquals("50000.00元 25.00%", text(rows.getChildAt(0), R.id.tv_rest));
        View full = rows.getChildAt(1);
        assertEquals("50000.00元 100.00%", text(full, R.id.tv_rest));
        assertEquals(View.VISIBLE, full.findViewById(R.id.rl_cover).getVisibility());
        full.findViewById(R.id.tv_select).performClick();
        waitForReplies();
        assertEquals("今日额度已满", lastToast());
        assertFalse(backend.merchant("M10001").has("feePlan"));

        // The info icon is hidden on row 2 and shown on the full row, where a tap opens a sheet of
        // explanatory text.
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.iv_info).getVisibility());
        full.findViewById(R.id.iv_info).performClick();
        assertTrue(texts(sheet()).get(0).startsWith("秒杀价："));
    }

    @Test
    public void noPlansShowsTheEmptyViews() throws Exception {
        // An empty plan array leaves both the list's empty view and the chosen-plan placeholder
        // showing.
        backend.state.add("feePlans", new JsonArray());
        BusinessFeeActivity screen = feeScreen();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_none).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_none).getVisibility());
    }

    @Test
    public void aPageInsteadOfTheListIsReported() throws Exception {
        // Both an HTML page and a well-formed envelope whose decoded body has no code are reported
        // as bad data.
        answerAll("<html><body>502 Bad Gateway</body></html>");
        feeScreen();
        assertEquals("数据异常", lastToast());
        ShadowToast.reset();
        answerAll("{\"responseData\":\"" + Des3Util.encode("{}") + "\"}"); // JSON without code
        feeScreen();
        assertEquals("数据异常", lastToast());
    }

    // ---- resource-pool billing ----

    private BusinessChoiceActivity choiceScreen() throws Exception {
        // Signs in and waits for the first replies; the pool list itself may still be filling,
        // which rows handles.
        signIn("M10001");
        BusinessChoiceActivity screen = Robolectric.buildActivity(BusinessChoiceActivity.class).setup().get();
        waitForReplies();
        return screen;
    }

    /** The pool rows once the list has its adapter (the default pool's is set from a worker thread). */
    private static ViewGroup rows(BusinessChoiceActivity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.order_list);
        // Up to 400 rounds of a 5 ms sleep plus a looper idle, about 2 s, for the worker thread to
        // set the adapter. The list is laid out afterwards whether or not the adapter arrived.
        for (int i = 0; i < 400 && list.getAdapter() == null; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return laidOut(list);
    }

    /** The open bottom sheet, laid out. */
    private static ViewGroup sheet() {
        return laidOut((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps the item of the open bottom sheet that shows that text. */
    private static void pick(String item) throws InterruptedException {
        View view = find(sheet(), item);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // These picks load the next list or the filtered pools, so replies are awaited after the
        // click.
        waitForReplies();
    }

    /**
     * Depth-first search for the first exact text match, or null; the loop condition also stops at
     * views that are not groups.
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

    @Test
    public void regionFilteredPoolSearch() throws Exception {
        // the merchant's region, as the home screen stores it from the merchant record
        BaseApplication.getInstance().set("provinceCity", backend.merchant("M10001").get("provinceCity").getAsString());
        BusinessChoiceActivity screen = choiceScreen();
        // The screen starts filtered to the stored region: its province label, and two pools from
        // that region.
        assertEquals("广东省", text(screen.getWindow().getDecorView(), R.id.tV_province));
        assertEquals(asList("南山好味餐厅", "广东省深圳市", "福田优选超市", "广东省深圳市"), texts(rows(screen)));
        ((EditText) screen.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForReplies();
        assertEquals(asList("东城家常菜馆", "北京市"), texts(rows(screen)));

        // Picking a province and then a city narrows the list to that city; the city sheet opens
        // only once a province is chosen.
        screen.findViewById(R.id.tV_province).performClick();
        waitForReplies();
        pick("广东省");
        screen.findViewById(R.id.tV_city).performClick();
        waitForReplies();
        pick("广州市");
        assertEquals(asList("天河便民超市", "广州市"), texts(rows(screen)));

        ((EditText) screen.findViewById(R.id.et_search)).setText("超市");
        screen.findViewById(R.id.tV_city).performClick();
        waitForReplies();
        pick("深圳市");
        assertEquals(asList("福田优选超市", "深圳市"), texts(rows(screen)));
    }

    @Test
    public void followThenCancel() throws Exception {
        BusinessChoiceActivity screen = choiceScreen();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_none).getVisibility());
        rows(screen).getChildAt(1).findViewById(R.id.iv_focus).performClick();
        waitForReplies();
        assertEquals("已关注", lastToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_focused).getVisibility());
        assertEquals(asList("福田优选超市", "广东省 深圳市", "交易笔数：342 笔", "交易额：88210.50 元", "取消关注"),
                texts(screen.findViewById(R.id.ll_focused)));
        assertEquals("P002", billing().getAsJsonObject("follows").get("M10001").getAsString());

        screen.findViewById(R.id.tv_cancel).performClick();
        waitForReplies();
        assertEquals("已取消", lastToast());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_focused).getVisibility());
        assertEquals(0, billing().getAsJsonObject("follows").size());
    }

    /**
     * The billing part of the backend state, holding the follows map and the industry list.
     */
    private JsonObject billing() {
        return backend.state.getAsJsonObject("billing");
    }

    @Test
    public void pagesInsteadOfRepliesAreReported() throws Exception {
        BaseApplication.getInstance().set("provinceCity", backend.merchant("M10001").get("provinceCity").getAsString());
        answerAll("<html>502 Bad Gateway</html>");
        BusinessChoiceActivity screen = choiceScreen();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_none).getVisibility());
        // 0 and 1 are markers, not views, since generated R ids are never that small. 0 stands for
        // a search action, and 1 for tapping a pool row directly through onItemClick.
        for (int id : new int[] {R.id.tv_mcc, R.id.tv_area, R.id.tV_city, R.id.tV_province, 0, 1}) {
            ShadowToast.reset();
            if (id == 0) {
                ((EditText) screen.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            } else if (id == 1) {
                screen.onItemClick("P002", "福田优选超市");
            } else {
                screen.findViewById(id).performClick();
            }
            waitForReplies();
            assertEquals("服务器连接异常，请稍后再试！", lastToast());
            // Each failure must also leave the tip dialog closed.
            assertFalse(screen.mTipDialog.isShowing());
        }
    }

    @Test
    public void pickerAndSearchBranches() throws Exception {
        billing().add("mccs", new JsonArray());
        BusinessChoiceActivity screen = choiceScreen();
        screen.findViewById(R.id.tV_city).performClick();
        assertEquals("请先选择省份", lastToast());
        screen.findViewById(R.id.tv_area).performClick();
        assertEquals("请先选择城市", lastToast());
        screen.findViewById(R.id.tv_mcc).performClick();
        waitForReplies();
        assertEquals("没有查询到行业类型", lastToast());

        EditText search = screen.findViewById(R.id.et_search);
        search.setText("不存在的商户");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForReplies();
        assertEquals(View.GONE, screen.findViewById(R.id.order_list).getVisibility());

        screen.findViewById(R.id.ll_fee).performClick();
        assertEquals(BusinessFeeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

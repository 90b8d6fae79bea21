/*
 * Drives merchant joining through Robolectric: the join form, the province and city pickers, the
 * timed join agreement with its signature pad, and the submit that creates a merchant on the
 * backend. pickRegion hands the join screen a finished region result without running the pickers,
 * while regionPickersReturnProvinceCityAndCounty checks that the pickers themselves return the
 * same six extras. sign waits out the reading time, draws a stroke and submits.
 * AgreementActivity.base64 is static, so a signature set by the agreement screen, or by a test
 * directly, is what the join screen checks on submit.
 */
package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.xy.xsy.activity.AgreementActivity;
import com.xy.xsy.activity.CityListActivity;
import com.xy.xsy.activity.MerchantsJoinActivity;
import com.xy.xsy.activity.ProvinceListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

/** Merchant join: the join screen, the region pickers and the signed join agreement. */
public class JoinScreensTest extends ScreenTest {

    @Test
    public void joinWithRegionAndSignatureOpensAMerchantFoundByPhone() throws Exception {
        // The controller is kept so that the join screen can be paused and resumed after the
        // agreement returns.
        ActivityController<MerchantsJoinActivity> controller = Robolectric.buildActivity(MerchantsJoinActivity.class).setup();
        MerchantsJoinActivity join = controller.get();
        fill(join, "城西面馆", "王五", "110101199003030033", "13900000009");
        pickRegion(join);
        assertEquals("广东省 深圳市 南山区", ((TextView) join.findViewById(R.id.tv_province_city)).getText().toString());

        join.findViewById(R.id.tv_agreement).performClick();
        Intent agreement = shadowOf(join).getNextStartedActivity();
        // The agreement screen is built from the intent the join screen started, then signed and
        // finished.
        sign(Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get());
        // pause().resume() makes the join screen run onResume again, and only then does
        // tv_agreement show the signed wording.
        controller.pause().resume();
        assertEquals("已签署《用户入驻服务协议告知函》", ((TextView) join.findViewById(R.id.tv_agreement)).getText().toString());

        join.findViewById(R.id.bt_submit).performClick();
        waitForReplies();
        // The backend gives the new merchant the next number, M10003, and the toast carries it
        // with the initial password.
        assertEquals("入网成功，商户号M10003，初始密码123456", lastToast());
        assertTrue(join.isFinishing());
        // The region is stored as the three ids joined by "-": 440000, 440300 and 440305 give
        // "440000-440300-440305".
        assertEquals("440000-440300-440305", backend.merchant("M10003").get("provinceCity").getAsString());
    }

    @Test
    public void joinAsksForEachMissingItemInOrderAndShowsTheServersRefusal() throws Exception {
        MerchantsJoinActivity join = Robolectric.buildActivity(MerchantsJoinActivity.class).setup().get();
        View submit = join.findViewById(R.id.bt_submit);
        String[] values = {"城南便利店", "张三", "110101198001010011", "13800000001"};
        String[] asks = {"请输入商户简称", "请输入姓名", "请输入身份证号", "请输入手机号"};
        // Each pass submits with only the first i fields filled and expects the request for field
        // i, then fills fields 0 to i; for example, at i = 2 the short name and name are filled
        // and the ID number is asked for.
        for (int i = 0; i < values.length; i++) {
            submit.performClick();
            assertEquals(asks[i], lastToast());
            fill(join, Arrays.copyOf(values, i + 1));
        }
        submit.performClick();
        assertEquals("请选择省市", lastToast());
        pickRegion(join);
        submit.performClick();
        assertEquals("请先签名", lastToast());

        // The static signature is set directly, so the submit reaches the server without the
        // agreement screen.
        AgreementActivity.base64 = "c2lnbg==";
        submit.performClick();
        waitForReplies();
        // The server refuses a merchant that has already joined; the screen stays open and the
        // merchants array keeps its two entries.
        assertEquals("该商户已入网", lastToast());
        assertFalse(join.isFinishing());
        assertEquals(2, backend.array("merchants").size());
    }

    @Test
    public void regionPickersReturnProvinceCityAndCounty() throws Exception {
        ProvinceListActivity provinces = Robolectric.buildActivity(ProvinceListActivity.class).setup().get();
        waitForReplies();
        // pickRow checks that row 1 shows 广东省 before clicking it.
        pickRow(provinces, 1, "广东省");
        // The province picker starts the city picker for a result, passing the province code as
        // proCode.
        Intent cityRequest = shadowOf(provinces).getNextStartedActivityForResult().intent;
        assertEquals("440000", cityRequest.getStringExtra("proCode"));

        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, cityRequest).setup().get();
        waitForReplies();
        // The city picker serves two levels in one screen: after a city is picked and the replies
        // are in, the same list holds its counties, and picking one finishes with RESULT_OK.
        pickRow(cities, 1, "深圳市");
        waitForReplies();
        pickRow(cities, 1, "南山区");
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        Intent cityResult = shadowOf(cities).getResultIntent();
        assertEquals("440300", cityResult.getStringExtra("cityID"));

        // The city result is handed back to the province picker, which must return its own
        // province with the city and county and finish.
        shadowOf(provinces).receiveResult(cityRequest, Activity.RESULT_OK, cityResult);
        Intent result = shadowOf(provinces).getResultIntent();
        assertEquals(Arrays.asList("广东省", "440000", "深圳市", "440300", "南山区", "440305"), Arrays.asList(
                result.getStringExtra("province"), result.getStringExtra("provinceId"), result.getStringExtra("city"),
                result.getStringExtra("cityID"), result.getStringExtra("county"), result.getStringExtra("countyId")));
        assertTrue(provinces.isFinishing());
    }

    @Test
    public void agreementCountsDownThenAsksForASignature() {
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        Button submit = screen.findViewById(R.id.bt_submit);
        // One second in, the label reads 4 s remaining, and a click then must not finish the
        // screen.
        idleSeconds(1);
        assertEquals("剩余阅读时间4s", submit.getText().toString());
        click(submit);
        assertFalse(screen.isFinishing());

        // Five more seconds, six in all, end the countdown and the label becomes the submit text.
        idleSeconds(5);
        assertEquals("提交", submit.getText().toString());
        // A single tap with no movement must not count as a signature.
        tap(screen.findViewById(R.id.sign_view));
        click(submit);
        assertEquals("请先签名", lastToast());
        assertFalse(screen.isFinishing());
    }

    /**
     * Fills the join fields in form order from as many values as are given; later fields stay as
     * they are, and more than four values throws ArrayIndexOutOfBoundsException.
     */
    private static void fill(Activity join, String... values) {
        int[] ids = {R.id.et_short_name, R.id.et_corporation_name, R.id.et_crp_id_no, R.id.et_corporation_phone};
        for (int i = 0; i < values.length; i++) {
            ((EditText) join.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** The region the pickers return for 广东省 深圳市 南山区, handed back to the join screen. */
    private static void pickRegion(MerchantsJoinActivity join) {
        join.findViewById(R.id.tv_province_city).performClick();
        Intent request = shadowOf(join).getNextStartedActivityForResult().intent;
        assertEquals(ProvinceListActivity.class.getName(), request.getComponent().getClassName());
        // The result carries the six extras the province picker returns, so the join screen gets a
        // region without running the pickers.
        shadowOf(join).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("province", "广东省").putExtra("provinceId", "440000")
                .putExtra("city", "深圳市").putExtra("cityID", "440300")
                .putExtra("county", "南山区").putExtra("countyId", "440305"));
    }

    private static void pickRow(Activity screen, int position, String expected) {
        // The list is laid out so its row views exist; position serves as the child index, the
        // position and the id, which only holds while the list shows its first row at the top.
        ListView list = (ListView) laidOut(screen.findViewById(R.id.listView));
        assertEquals(expected, texts(list.getChildAt(position)).get(0));
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** Reads the agreement, draws a stroke on the pad and submits: the signature is kept in base64. */
    private static void sign(AgreementActivity screen) {
        // Six seconds outlast the agreement's reading countdown, so submit is active.
        idleSeconds(6);
        View pad = screen.findViewById(R.id.sign_view);
        long t = SystemClock.uptimeMillis();
        // One stroke: down at (20, 20), four moves 20 ms apart stepping 30 px right and 10 px down
        // to (140, 60), then up at (150, 60).
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 4; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 20 + 30 * i, 20 + 10 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 150, 60, 0));
        click(screen.findViewById(R.id.bt_submit));
        // A drawn stroke lets submit finish the agreement screen, unlike the tap in
        // agreementCountsDownThenAsksForASignature.
        assertTrue(screen.isFinishing());
    }

    /** A click, then the main looper runs, so ButterKnife's debounce lets the next click through. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart, with no move between them.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
    }

    private static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}

package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.xy.xsy.activity.CreditStatusActivity;
import com.xy.xsy.activity.D0Activity;
import com.xy.xsy.fragment.VideoCheckFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Limit raise, its result, the D0 limit and the credit-card registration, through their screens. */
public class LimitTest extends ScreenTest {

    @Test
    public void resultScreenShowsSuccessOrTheServersReasonAndCloses() {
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
        screen.findViewById(R.id.top_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void d0LimitShowsTheMerchantsLimitAndRemainingAmount() throws Exception {
        signIn("M10001");
        View page = host(new VideoCheckFragment()).requireView();
        waitForReplies();
        assertEquals("50000.00", text(page, R.id.d0_limit));
        assertEquals("32000.00", text(page, R.id.d0_limit_rest));

        signIn("M10002");
        host(new VideoCheckFragment());
        waitForReplies();
        assertEquals("未获取到D0额度", lastToast());
    }

    /** A fragment that nothing hosts in this version, in an activity of its own. */
    private static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

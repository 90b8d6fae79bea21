package com.xy.xsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.xy.xsy.activity.SettingActivity;
import com.xy.xsy.activity.WebActivity;
import com.xy.xsy.utils.BitmapUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** About, web page, password change and reset, cancellation and merchant details through their screens. */
public class AccountTest extends ScreenTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The view under root that shows exactly that text. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsLinksInTheWebPage() {
        SettingActivity about = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.top_title));
        assertEquals("当前版本 1.0", text(about, R.id.tv_version));
        about.findViewById(R.id.tv_service1).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals("用户协议", next.getStringExtra("title"));

        WebActivity page = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.web).getVisibility());
        ViewGroup agentWeb = (ViewGroup) ((ViewGroup) page.findViewById(R.id.ll_root)).getChildAt(1);
        assertEquals("http://portal.example/mercAgreement.html", shadowOf((WebView) agentWeb.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void instalmentPageShowsTheHtmlAndBackWalksItsHistory() {
        Intent pay = new Intent().putExtra("title", "交易分期").putExtra("url", "<form>pay</form>");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, pay).setup().get();
        WebView web = page.findViewById(R.id.web);
        assertEquals("<form>pay</form>", shadowOf(web).getLastLoadData().data);

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000");
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://bank.example/next");
        assertEquals("http://bank.example/next", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).setCanGoBack(true);
        page.findViewById(R.id.top_back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadowOf(web).setCanGoBack(false);
        page.findViewById(R.id.top_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longPressReadsTheQrCodeOfThePageImage() throws Exception {
        Intent pay = new Intent().putExtra("title", "交易分期").putExtra("url", "<div></div>");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, pay).setup().get();
        WebView web = page.findViewById(R.id.web);
        shadowOf(web).getOnLongClickListener().onLongClick(web); // the host's WebView engine hands no long press on
        Dialog sheet = ShadowDialog.getLatestDialog();
        View item = withText(laidOut((ViewGroup) sheet.getWindow().getDecorView()), "识别图片中的二维码");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:android.setBase64("));

        BitMatrix matrix = new QRCodeWriter().encode("http://merchant.example/helpDoc.html", BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[240 * 240];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = matrix.get(i % 240, i / 240) ? 0xFF000000 : 0xFFFFFFFF;
        }
        WebActivity.InJavaScriptLocalObj bridge = (WebActivity.InJavaScriptLocalObj) shadowOf(web).getJavascriptInterface("android");
        String qr = BitmapUtils.bitmapToBase64(Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888));
        bridge.setBase64("url(\"data:image/png;base64," + qr + "\")");
        assertEquals("http://merchant.example/helpDoc.html", shadowOf(web).getLastLoadedUrl());

        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        String blank = BitmapUtils.bitmapToBase64(Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888));
        bridge.setBase64("url(\"data:image/png;base64," + blank + "\")");
        assertEquals("识别失败", lastToast());
    }
}

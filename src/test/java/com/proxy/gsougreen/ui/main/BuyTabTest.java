/*
 * Covers the buy tab's WebView. The test signs in through MineTabTest, launches MainActivity and
 * takes its WebView. The initial load must be the base URL plus "page/pay" plus the session, with
 * a Referer header of the base URL. follow hands a link to the WebView client's
 * shouldOverrideUrlLoading, idles the main looper and returns the last loaded URL. Payment links
 * go to PayTask, whose result code the test can set and tearDown resets. Other http links load in
 * place, and other schemes become view intents.
 */
package com.proxy.gsougreen.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;

/** The buy tab: the pay page with the session and Referer, pay links to the (unpaid) pay SDK, other links. */
@RunWith(RobolectricTestRunner.class)
public class BuyTabTest {
    private final MineTabTest.Screens screens = new MineTabTest.Screens();
    private BackendServer server;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        server = MineTabTest.signIn();
        MainActivity main = screens.launch(MainActivity.class);
        web = main.findViewById(R.id.webView);
    }

    @After
    public void tearDown() {
        // Resets the pay result set for a test, so the next test sees the default again.
        PayTask.setResultCodeForTest(null);
        screens.destroy();
    }

    private String follow(String url) {
        ShadowWebView shadow = shadowOf(web);
        // The override's return value is ignored. The effect is read from the last loaded URL,
        // toasts and started intents.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, url);
        shadowOf(Looper.getMainLooper()).idle();
        return shadow.getLastLoadedUrl();
    }

    @Test
    public void loadsThePayPageWithTheSessionAndReferer() {
        assertEquals(server.baseUrl() + "page/pay" + AppPrefs.getInstance().getSession(), shadowOf(web).getLastLoadedUrl());
        assertEquals(server.baseUrl(), shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
    }

    @Test
    public void alipayLinkGoesToThePaySdkWhichAnswersUnpaid() {
        String page = shadowOf(web).getLastLoadedUrl();
        // A payment link leaves the loaded page unchanged. With the default test result, the toast
        // shows the cancelled message.
        assertEquals(page, follow("alipays://platformapi/startapp?appId=20000067"));
        assertEquals("支付已取消", MineTabTest.Screens.toast());
        // Setting this result code makes the next payment link end with the failure message.
        PayTask.setResultCodeForTest("4000");
        follow("https://mclient.alipay.com/cashier/mobilepay.htm");
        assertEquals("支付失败", MineTabTest.Screens.toast());
    }

    @Test
    public void otherHttpLinksLoadInPlaceAndOtherSchemesGoToViewIntents() {
        assertEquals(server.baseUrl() + "page/vip", follow(server.baseUrl() + "page/vip"));
        // A link followed in place is loaded with the same Referer as the pay page.
        assertEquals(server.baseUrl(), shadowOf(web).getLastAdditionalHttpHeaders().get("Referer"));
        // A link of a scheme other than http starts an ACTION_VIEW intent carrying the exact link
        // as its data.
        follow("weixin://wap/pay?prepayid=1");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", view.getDataString());
    }
}

/*
 * Robolectric tests that start each txjsq page through TxjsqTestBase.start against the local
 * backend from setUp, drive it through its binding's views, and check toasts, started activities,
 * the shared AppState session and the backend's own records. Network answers arrive
 * asynchronously, so the tests poll with LocalBackend.await on a condition; toast() runs the main
 * looper first so that posted toasts are counted. Each test depends on setUp running before it,
 * because the server, tx and AppState are set up there.
 */
package com.tt.txjsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.network.LocalBackend;
import com.tt.txjsq.entity.LineInfoEntity;
import com.tt.txjsq.entity.PayEntity;
import com.tt.txjsq.page.AboutPageActivity;
import com.tt.txjsq.page.CancelPageActivity;
import com.tt.txjsq.page.LinePageActivity;
import com.tt.txjsq.page.LoginPageActivity;
import com.tt.txjsq.page.MainPageActivity;
import com.tt.txjsq.page.OrderPageActivity;
import com.tt.txjsq.page.PayPageActivity;
import com.tt.txjsq.page.WebViewPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import state.AppState;

/** The txjsq pages, each started by the host, against the backend replacement's txjsq part. */
@RunWith(RobolectricTestRunner.class)
public class TxjsqPagesTest extends TxjsqTestBase {
    @Test
    public void loginChecksPhoneAndAgreementAndStoresTheSessionOrToastsTheFailure() throws Exception {
        // Collects every message the logger named after OkHttpClient receives while the login
        // runs, so the final assertion can check that no log line carries the phone number.
        List<String> logged = new ArrayList<>(); // what the HTTP client writes to the log
        Handler log = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Attached before the page starts so every request from its creation on is captured, and
        // removed again before the check so the handler does not stay on the shared logger for
        // later tests.
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(log);
        LoginPageActivity page = start(LoginPageActivity.class, null);
        // The toast is asserted without waiting, so a five-digit number must be refused on the
        // click itself, before any request.
        page.binding.etPhone.setText("12345");
        page.binding.btnLogin.performClick();
        assertEquals("请输入正确的手机号", toast());
        // A valid number alone is still refused until the agreement box is ticked.
        page.binding.etPhone.setText("13800000001");
        page.binding.btnLogin.performClick();
        assertEquals("登录前请先确认并同意隐私协议条款", toast());

        page.binding.cbAgree.performClick();
        // With the box ticked, a wrong code goes to the backend; await polls until its error toast
        // shows, and no session may have been stored.
        page.binding.etCode.setText("wrong");
        page.binding.btnLogin.performClick();
        LocalBackend.await(() -> "验证码错误".equals(toast()));
        assertFalse(AppState.INSTANCE.isLogin());

        // tx.sendCode returns the code the backend issued for this number, so this attempt
        // succeeds; the test waits for AppState to report a login before it checks the toast, the
        // next activity and that the page finishes.
        page.binding.etCode.setText(tx.sendCode("13800000001"));
        page.binding.btnLogin.performClick();
        LocalBackend.await(AppState.INSTANCE::isLogin);
        assertEquals("登录成功", toast());
        assertEquals(MainPageActivity.class.getName(), nextStarted());
        assertTrue(page.isFinishing());
        Logger.getLogger("okhttp3.OkHttpClient").removeHandler(log);
        // The collected lines are the failure message, so a failing run shows which line carried
        // the number.
        assertTrue(logged.toString(), logged.stream().noneMatch(line -> line.contains("13800000001")));
    }

    @Test
    public void linePageListsTheLinesAndATapPostsTheLineAndCloses() throws Exception {
        LinePageActivity page = start(LinePageActivity.class, null);
        RecyclerView list = page.binding.rvLine;
        // The adapter is filled once the backend answers; the txjsq backend is expected to give
        // exactly two lines.
        LocalBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("线路列表", page.binding.includeTitle.tvTitle.getText().toString());
        List<LineInfoEntity> chosen = new ArrayList<>();
        // observeForever needs no lifecycle owner, so whatever the page posts on CHOOSE_LINE lands
        // in chosen at once.
        LiveEventBus.get("CHOOSE_LINE", LineInfoEntity.class).observeForever(chosen::add);

        // Rows exist as child views only after a measure and layout pass; index 1 is the second
        // row.
        layOut(list);
        View row = list.getChildAt(1);
        assertEquals("日本01", ((TextView) row.findViewById(R.id.line_name)).getText().toString());
        row.performClick();
        // No await before this check, so the page must post the tapped line (id 2, the second row)
        // during the click.
        assertEquals(2, chosen.get(0).getId());
        assertTrue(page.isFinishing());
    }

    @Test
    public void orderPageListsTheUsersOrders() throws Exception {
        // A stored session comes first because both order requests need a signed-in user.
        String mobile = signIn("13800000002");
        start(OrderPageActivity.class, null);
        // With no orders yet the page reports the empty list by toast instead of rows.
        LocalBackend.await(() -> "暂无数据".equals(toast()));

        tx.addOrder(tx.account(mobile), "VIP 月卡", 30.0);
        // A second page is started after the order is added, so its own request sees that one
        // order.
        OrderPageActivity page = start(OrderPageActivity.class, null);
        LocalBackend.await(() -> page.binding.rvLine.getAdapter().getItemCount() == 1);
    }

    @Test
    public void payPageLoadsItsUrlAndHandsAlipayLinksOnlyToAnInstalledAlipay() {
        Application app = RuntimeEnvironment.getApplication();
        // The page URL is served by the local server; the link uses the alipays scheme that the
        // page client must hand to another app.
        String url = server.baseUrl() + "page/pay", link = "alipays://platformapi/startApp?appId=20000067";
        PayPageActivity page = start(PayPageActivity.class, new Intent(app, PayPageActivity.class)
                .putExtra("BEAN", new PayEntity("alipay", "", "vip", url, "购买会员")));
        WebView web = page.binding.webHtmlNotice;
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("购买会员", page.binding.titleLayout.tvTitle.getText().toString());

        // No app can handle the alipays scheme yet, so the client must start nothing.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertNull(shadowOf(app).getNextStartedActivity());
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayPay";
        // Registering an activity for ACTION_VIEW on the alipays URI makes the package manager
        // report a handler; the same call must then start an activity carrying the full link while
        // the page stays open.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertEquals(link, shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aboutPageShowsTheConfigsEmailCopiesItAndOpensTheAgreement() throws Exception {
        AboutPageActivity page = start(AboutPageActivity.class, null);
        // Waits for the init config to carry an email, then idles the looper so the page's UI
        // update on the main thread has run.
        LocalBackend.await(() -> !AppState.INSTANCE.getInitEntity().getEmail().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("support@txjsq.example", ((TextView) page.binding.layoutEmail.getChildAt(0)).getText().toString());
        // A click on the email row must copy the same address to the clipboard.
        page.binding.layoutEmail.performClick();
        assertEquals("support@txjsq.example", ClipboardUtils.getText().toString());
        page.binding.tvUserAgreement.performClick();
        assertEquals(WebViewPageActivity.class.getName(), nextStarted());
    }

    @Test
    public void cancelPageClosesTheAccountOnTheServerAndSignsOut() throws Exception {
        String mobile = signIn("13800000003");
        CancelPageActivity page = start(CancelPageActivity.class, null);
        // Confirming must close the account on the server: AppState leaves the login state, the
        // backend no longer knows the mobile, and the login page is started.
        page.binding.btnConfirm.performClick();
        LocalBackend.await(() -> !AppState.INSTANCE.isLogin());
        assertNull(tx.account(mobile));
        assertEquals(LoginPageActivity.class.getName(), nextStarted());
        assertTrue(page.isFinishing());
    }
}

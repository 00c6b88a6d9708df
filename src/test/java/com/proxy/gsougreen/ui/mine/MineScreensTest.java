/*
 * Exercises the screens opened from the mine tab's menu while a user is signed in, using
 * MineTabTest.Screens to launch activities, collect the texts of a view tree and read the next
 * started intent. setUp signs in and empties the account's orders, so each test sets up its own
 * purchase history. Lists are filled from server answers, so listed waits for adapter data and
 * then lays the RecyclerView out at a fixed size so its rows exist before their texts are read.
 * Web screens are checked through Robolectric's WebView shadow, which records the last URL or HTML
 * loaded without rendering anything.
 */
package com.proxy.gsougreen.ui.mine;

import static com.proxy.gsougreen.ui.main.MineTabTest.Screens.opened;
import static com.proxy.gsougreen.ui.main.MineTabTest.Screens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.ui.dialog.PingDialog;
import com.proxy.gsougreen.ui.main.MineTabTest;
import com.proxy.gsougreen.ui.mine.activity.AboutActivity;
import com.proxy.gsougreen.ui.mine.activity.AboutV2Activity;
import com.proxy.gsougreen.ui.mine.activity.BuyRecordActivity;
import com.proxy.gsougreen.ui.mine.activity.MessageActivity;
import com.proxy.gsougreen.ui.web.activity.HtmlWebActivity;
import com.proxy.gsougreen.ui.web.activity.RefundWebActivity;
import com.proxy.gsougreen.ui.web.activity.UrlWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendServer;

/** The screens the mine tab's menu opens: buy records (and refund page), messages, about, the web screens, the ping dialog. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Keeps the screens it launched so tearDown can destroy them all.
     */
    private final MineTabTest.Screens screens = new MineTabTest.Screens();
    private BackendServer server;
    /**
     * The server-side record of the signed-in account, which the buy-record test adds orders to.
     */
    private BackendServer.Account account;

    @Before
    public void setUp() throws Exception {
        server = MineTabTest.signIn();
        account = server.accountOfSession(AppPrefs.getInstance().getSession());
        // Cleared so the first buy-record launch gets an empty list and shows the empty view.
        account.orders.clear();
    }

    @After
    public void tearDown() {
        screens.destroy();
    }

    private static String listed(Activity screen, int list) throws InterruptedException {
        RecyclerView rows = screen.findViewById(list);
        // The adapter is filled only when the server answers, so the method waits until its data
        // is non-empty.
        LocalBackend.await(() -> !((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        // A RecyclerView creates its row views only during layout. Without this measure and layout
        // pass the rows would be missing and texts would return nothing. The 1080 by 1920 size
        // leaves room for every row the tests add.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return texts(rows);
    }

    private <T extends Activity> T launch(Class<T> type, WebBean bean) {
        // The web screens read their WebBean from the "bean" extra, the same key the other screens
        // use when they open them.
        return screens.launch(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("bean", bean));
    }

    @Test
    public void buyRecordsListTheServersOrdersOrTheEmptyViewWhoseButtonLeavesForTheBuyTab() throws Exception {
        BuyRecordActivity empty = screens.launch(BuyRecordActivity.class);
        // The empty view appears only after the empty order list comes back, so the test waits for
        // its button to exist.
        LocalBackend.await(() -> empty.findViewById(R.id.buy_btn) != null);
        empty.findViewById(R.id.buy_btn).performClick();
        // The empty view's button finishes the records screen.
        assertTrue(empty.isFinishing());

        server.addOrder(account, "月卡", "30.00", true);
        server.addOrder(account, "季卡", "80.00", false);
        String rows = listed(screens.launch(BuyRecordActivity.class), R.id.imageList);
        // Order times are unknown to the minute, so the pattern is today's date followed by any
        // two-digit hour and minute.
        String made = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " \\d\\d:\\d\\d";
        // Orders are listed in the order they were added. The unpaid order has one more text than
        // the paid one, its pay button, after its status.
        assertTrue(rows, rows.matches("月卡\n30.00\n" + made + "\n支付宝支付\n支付成功\n季卡\n80.00\n" + made + "\n支付宝支付\n待支付\n去支付\n"));
    }

    @Test
    public void refundLinkOpensThePageWhoseFileChooserHandsThePickedImageBack() throws Exception {
        AboutActivity about = screens.launch(AboutActivity.class);
        // On the about screen this row opens the refund web screen.
        about.findViewById(R.id.qq_group_row).performClick();
        Intent open = opened();
        assertEquals(RefundWebActivity.class.getName(), open.getComponent().getClassName());
        RefundWebActivity refund = screens.launch(RefundWebActivity.class, open);
        WebView web = refund.findViewById(R.id.webView);
        // The refund page URL is the base URL plus "page/refund" with the session appended
        // directly.
        assertEquals(server.baseUrl() + "page/refund" + AppPrefs.getInstance().getSession(), shadowOf(web).getLastLoadedUrl());

        // A one-element array lets the lambda store the URIs the chooser hands back.
        Uri[][] answer = new Uri[1][];
        // Calls the chrome client's file chooser as a page would, with a callback that captures
        // the result and null chooser params.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answer[0] = uris, null);
        // The chooser starts a content picker for images and waits for its result.
        Intent pick = shadowOf(refund).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Feeding back a picked image must pass exactly that Uri, as a one-element array, to the
        // page's callback.
        shadowOf(refund).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, answer[0]);
    }

    @Test
    public void messagesListTheServersMessages() throws Exception {
        // Only the first message (title, text and date) is checked, so a prefix match is enough.
        assertTrue(listed(screens.launch(MessageActivity.class), R.id.list).startsWith("欢迎使用\n感谢您的使用\n2024-01-01"));
    }

    @Test
    public void aboutScreensShowTheInitLinksAndTheAboutEntries() throws Exception {
        AboutActivity about = screens.launch(AboutActivity.class);
        // Runs pending main-thread work so the texts set on the screen are in place before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(about.getWindow().getDecorView()).contains("GsouGreen\n10000\n"));
        about.findViewById(R.id.content_label).performClick();
        // Both links open a web screen whose WebBean content is the URL from init: agreement here,
        // privacy below.
        assertEquals(server.baseUrl() + "page/agreement", ((WebBean) opened().getSerializableExtra("bean")).getContent());
        about.findViewById(R.id.description_text).performClick();
        assertEquals(server.baseUrl() + "page/privacy", ((WebBean) opened().getSerializableExtra("bean")).getContent());

        AboutV2Activity v2 = screens.launch(AboutV2Activity.class);
        assertTrue(listed(v2, R.id.about_list).startsWith("官方网站\n客服QQ\n"));
        RecyclerView rows = v2.findViewById(R.id.about_list);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second entry opens no screen.
        assertNull(opened());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = opened();
        assertEquals(UrlWebActivity.class.getName(), page.getComponent().getClassName());
        UrlWebActivity web = screens.launch(UrlWebActivity.class, page);
        // The first entry opens the URL web screen, which loads page/about and shows the entry's
        // title.
        assertEquals(server.baseUrl() + "page/about", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(texts(web.getWindow().getDecorView()).contains("官方网站"));
        v2.findViewById(R.id.version_label).performClick();
        // On the second about screen the version label opens the refund page.
        assertEquals(RefundWebActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void htmlScreenShowsItsText() {
        // WebBean takes a title and content. The HTML screen loads the content as data and shows
        // the title as text.
        HtmlWebActivity html = launch(HtmlWebActivity.class, new WebBean("退款说明", "<p>七天内可退</p>"));
        assertEquals("<p>七天内可退</p>", shadowOf((WebView) html.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        assertTrue(texts(html.getWindow().getDecorView()).contains("退款说明"));
    }

    @Test
    public void pingDialogPingsItsHostAndShowsLossAndAverage() throws Exception {
        // Any FragmentActivity can host the dialog, and the message screen is used here.
        FragmentActivity host = screens.launch(MessageActivity.class);
        PingDialog ping = PingDialog.newInstance("127.0.0.1");
        ping.show(host.getSupportFragmentManager(), "ping");
        // Moves the main looper's clock forward a second so work the dialog posted with a delay
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View dialog = ping.getDialog().getWindow().getDecorView();
        // Pinging the loopback address is expected to end with both the count and level views
        // reading "0".
        LocalBackend.await(() -> "0".equals(((android.widget.TextView) dialog.findViewById(R.id.count_view)).getText().toString())
                && "0".equals(((android.widget.TextView) dialog.findViewById(R.id.level_view)).getText().toString()));
        dialog.findViewById(R.id.nameView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the name view dismisses the dialog, and after the looper idles the fragment no
        // longer holds a Dialog.
        assertNull(ping.getDialog());
    }
}

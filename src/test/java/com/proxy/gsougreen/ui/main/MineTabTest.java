/*
 * Drives the mine tab of MainActivity in Robolectric against a local backend that is started and
 * signed in before each test. signIn logs in by device, fetches init and waits for both answers.
 * Screens keeps every activity a test builds so that tearDown can pause, stop and destroy them,
 * and it has static helpers that read the last toast, the last started intent and the visible
 * texts under a view. Tests change the server-side account first, then open the main screen and
 * wait for the contact line to fill, so assertions read views the backend's answers have already
 * filled.
 */
package com.proxy.gsougreen.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.proxy.gsougreen.BeeApplication;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.InitBean;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.ui.dialog.UpdateDialog;
import com.proxy.gsougreen.ui.main.activity.MainActivity;
import com.proxy.gsougreen.ui.mine.activity.AboutV2Activity;
import com.proxy.gsougreen.ui.mine.activity.AccountInfoActivity;
import com.proxy.gsougreen.ui.mine.activity.BuyRecordActivity;
import com.proxy.gsougreen.ui.mine.activity.MessageActivity;
import com.proxy.gsougreen.ui.web.activity.UrlWebActivity;
import com.proxy.gsougreen.viewmodel.about.AboutViewModel;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer;

/** The mine tab: user and VIP line, banner, menu, clicks, and the bus events that refresh it or move to the buy tab. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * One Screens per test instance; tearDown destroys what it built, so no activity outlives its
     * test.
     */
    private final Screens screens = new Screens();
    private BackendServer server;
    /**
     * Set only by openMain, so text and tab may only be called after openMain.
     */
    private MainActivity main;

    /** Signs in by device (the first-run login) and fetches init, as the start screen does. */
    public static BackendServer signIn() throws Exception {
        // The server is started first and returned, so the caller can later look up accounts on it
        // and reset its routes.
        BackendServer server = LocalBackend.start();
        AppPrefs.getInstance().setAgreement(true);
        BeeApplication.initServices();
        // a device (so an account) of its own: an earlier test's late request can't end this session
        MMKV.defaultMMKV().encode("device_id", UUID.randomUUID().toString().replace("-", ""));
        AccountPresenter account = new AccountPresenter();
        AboutViewModel about = new AboutViewModel();
        // The result lists are recorded before quickLogin and initSystem are called, so an answer
        // that arrives quickly is not missed.
        List<LoginBean> logins = LocalBackend.record(account.quickLoginResult);
        List<InitBean> inits = LocalBackend.record(about.initResult);
        account.quickLogin();
        about.initSystem();
        // Blocks until both the login and the init answer have arrived, in either order.
        LocalBackend.await(() -> !logins.isEmpty() && !inits.isEmpty());
        return server;
    }

    /** Screens a test starts (destroyed after it), the screens they open, and what they show. */
    public static class Screens {
        /**
         * Every controller that launch builds, kept so destroy can tear them all down and then
         * forget them.
         */
        private final List<ActivityController<?>> built = new ArrayList<>();

        public <T extends Activity> T launch(Class<T> type) {
            // An explicit intent on the application context, so no intent resolution is involved.
            return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
        }

        public <T extends Activity> T launch(Class<T> type, Intent intent) {
            // setup() takes the activity through create, start, resume and visible, so its views
            // exist when it returns.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            built.add(controller);
            return controller.get();
        }

        public void destroy() {
            // Pause, stop, then destroy follows the lifecycle down. Clearing afterwards lets the
            // same Screens be reused mid-test, as the banner test does.
            for (ActivityController<?> controller : built) controller.pause().stop().destroy();
            built.clear();
        }

        /** The text of the last toast (utilcode's toasts show their text in their own view). */
        public static String toast() {
            // Runs pending main-looper work first, so a toast posted from a callback has been
            // shown before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Null when no toast has been shown yet. Otherwise it returns the visible texts of the
            // toast's view with the trailing newline trimmed.
            return ShadowToast.getLatestToast() == null ? null : texts(ShadowToast.getLatestToast().getView()).trim();
        }

        /** The screen the app asked to open last (and forgets the others). */
        public static Intent opened() {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = null;
            // Drains the queue of started activities and keeps the last one, so one call both
            // reads the newest screen and clears the older ones. It returns null if nothing was
            // started. Tests call it once before a click to empty the queue.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) next = i;
            return next;
        }

        /** The texts of the visible views under v, one per line. */
        public static String texts(View v) {
            // Invisible or gone views add nothing, and neither do their children.
            if (v.getVisibility() != View.VISIBLE) return "";
            // A TextView ends the walk on its branch: its text followed by one newline.
            if (v instanceof TextView) return ((TextView) v).getText() + "\n";
            StringBuilder all = new StringBuilder();
            // Children are visited in index order, so the texts come out in layout order. For
            // example, four visible menu rows give four lines.
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
            return all.toString();
        }
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh device account and session before any screen opens.
        server = signIn();
    }

    @After
    public void tearDown() {
        // Undoes the pay result override, tears down the screens, then restores the default server
        // routes changed by handle().
        PayTask.setResultCodeForTest(null);
        screens.destroy();
        server.resetRoutes();
    }

    private BackendServer.Account account() {
        // The server-side account behind the session stored by signIn, so tests can change its
        // email or VIP time directly.
        return server.accountOfSession(AppPrefs.getInstance().getSession());
    }

    private MainActivity openMain() throws InterruptedException {
        main = screens.launch(MainActivity.class);
        // The contact line is empty until the user info has loaded. Waiting for it means username
        // and contact are filled before the assertions run.
        LocalBackend.await(() -> !text(R.id.contact).isEmpty());
        return main;
    }

    private String text(int id) {
        // Fails with a ClassCastException if the id is not a TextView, and with a
        // NullPointerException if main has no such view.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int tab() {
        // Index of the page the main pager shows. In these tests 1 is the buy tab and 2 is the
        // mine tab.
        return ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem();
    }

    @Test
    public void showsTheUserAndRefreshesOnceAnOrderIsPaid() throws Exception {
        // Set before openMain, so the first user fetch already sees a lapsed membership.
        account().email = "mine@example.com";
        account().vipUntil = 0;
        openMain();
        assertEquals("mine@example.com", text(R.id.username));
        assertEquals("会员已过期，续费享加速～", text(R.id.contact));
        // the pay page's Alipay link comes back paid: the pay result's event refreshes the user
        account().vipUntil = System.currentTimeMillis() + 86_400_000L;
        PayTask.setResultCodeForTest("9000");
        WebView web = main.findViewById(R.id.webView);
        // Calls the web view client's URL hook directly with an Alipay-scheme URL, as the pay
        // page's link would.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp");
        assertEquals("支付成功", Screens.toast());
        // The toast alone is not enough: this waits until the refreshed user info has replaced the
        // contact text.
        LocalBackend.await(() -> text(R.id.contact).startsWith("会员到期时间：20"));
    }

    @Test
    public void bannerFromTheAdEndpointOpensItsPageAndHidesWhenEmpty() throws Exception {
        Banner<?, ?> banner = openMain().findViewById(R.id.banner);
        // The default ad route answers with one banner item.
        LocalBackend.await(() -> banner.getRealCount() == 1);
        // Empties the started-activity queue, so the next opened() is the banner's page.
        Screens.opened();
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        // The banner's ViewPager2 holds its RecyclerView as child 0. Clicking the holder at the
        // current item opens that item's page.
        Intent page = Screens.opened();
        assertEquals(UrlWebActivity.class.getName(), page.getComponent().getClassName());
        // The item's link, the server's pay page, arrives in a WebBean under the bean extra.
        assertEquals(server.baseUrl() + "page/pay", ((WebBean) page.getSerializableExtra("bean")).getContent());

        // An empty map from the ad route leaves the banner with nothing to show.
        server.handle("api/msg/get_ad_info", (f, s) -> Map.of());
        // The first main screen is destroyed before the second opens, so only the new banner
        // fetches the empty answer.
        screens.destroy();
        Banner<?, ?> empty = openMain().findViewById(R.id.banner);
        // An empty ad answer hides the banner view rather than leaving an empty carousel.
        LocalBackend.await(() -> empty.getVisibility() == View.GONE);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void menuRowsShowTheirWordsAndOpenRecordsMessagesAboutAndTheMarketOrToastsWhenThereIsNone() throws Exception {
        // The w360dp-h740dp qualifier gives a screen tall enough for all four menu rows to be laid
        // out as children, which getChildAt relies on.
        openMain();
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(2);
        // Lets the pager switch and the menu lay out before the menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = main.findViewById(R.id.homeList);
        assertEquals("购买记录\n通知消息\n关于我们\n立即评分\n", Screens.texts(menu));
        Class<?>[] screensOfRows = {BuyRecordActivity.class, MessageActivity.class, AboutV2Activity.class};
        // The first three rows map by index to their screens. The queue is cleared before each
        // click, so opened() returns that row's screen.
        for (int row = 0; row < screensOfRows.length; row++) {
            Screens.opened();
            menu.getChildAt(row).performClick();
            assertEquals(screensOfRows[row].getName(), Screens.opened().getComponent().getClassName());
        }
        // Activity checks are still off here, so the market intent is recorded even though nothing
        // handles it.
        menu.getChildAt(3).performClick();
        assertEquals("market://details?id=com.proxy.gsougreen", Screens.opened().getDataString());
        // From here Robolectric fails a start that no activity resolves, as on a device without a
        // store, and the app shows its toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the menu ignores a second tap on a row within a second
        menu.getChildAt(3).performClick();
        assertEquals("你还没有安装应用商店", Screens.toast());
    }

    @Test
    public void nameOpensAccountInfoWhileLogoPromotionAndTheVipDialogMoveToTheBuyTab() throws Exception {
        openMain();
        // Clears anything opened so far, so the next opened() belongs to the username click.
        Screens.opened();
        assertEquals("用户" + account().uid, text(R.id.username)); // a device account's name
        main.findViewById(R.id.username).performClick();
        assertEquals(AccountInfoActivity.class.getName(), Screens.opened().getComponent().getClassName());
        // Both the logo and the promotion move the pager to the buy tab, 1, whichever tab was
        // showing.
        main.findViewById(R.id.logo).performClick();
        assertEquals(1, tab());
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(2);
        main.findViewById(R.id.promotion).performClick();
        assertEquals(1, tab());

        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(0);
        // A VIP dialog shown over the main screen. Clicking its avatar view moves to the buy tab
        // and dismisses the dialog.
        UpdateDialog vip = UpdateDialog.newInstance();
        vip.show(main.getSupportFragmentManager(), "vip");
        shadowOf(Looper.getMainLooper()).idle();
        vip.getDialog().findViewById(R.id.avatarView).performClick();
        // Advances the clock 100 ms, so work the click posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, tab());
        // Either the dismissal is still in progress or the fragment has already gone, depending on
        // whether the transaction has run.
        assertTrue(vip.isRemoving() || !vip.isAdded());
    }
}

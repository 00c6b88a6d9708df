/*
 * Drives MainPageActivity under Robolectric with helpers inherited from TxjsqTestBase. Tests tap
 * real views or post LiveEventBus events, then run the main looper idle so queued UI work finishes
 * before they assert. Results that arrive from the network are polled. Cases are chosen by writing
 * app state directly into the AppState, AppSettings and MMKV singletons. Two shadows of
 * VpnService.Builder let MyVpnService run on the JVM: one records routes and serves a cache file
 * as the tunnel, the other refuses to build a tunnel.
 */
package com.tt.txjsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.network.LocalBackend;
import com.tencent.mmkv.MMKV;
import com.tt.txjsq.entity.InitEntity;
import com.tt.txjsq.entity.LineInfoEntity;
import com.tt.txjsq.page.LoginPageActivity;
import com.tt.txjsq.page.MainPageActivity;
import com.tt.txjsq.page.OrderPageActivity;
import com.tt.txjsq.page.PayPageActivity;
import com.tt.txjsq.page.dialog.UpdateDialog;
import com.tt.txjsq.service.MyVpnService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import databinding.FragmentPageMineBinding;
import databinding.FragmentPageSpeedBinding;
import engine.Engine;
import settings.AppSettings;
import state.AppState;

/** The txjsq main page, started by the host: its tabs, update check, back key, window, dialogs and VPN service. */
@RunWith(RobolectricTestRunner.class)
public class TxjsqMainPageTest extends TxjsqTestBase {
    /**
     * Each test sets this to its current page, and clickTab and tabBinding both act on it.
     */
    private MainPageActivity main;

    /**
     * The tab strip's first child holds one view per tab, so clicking the child at a position acts
     * like a user's tap. Idling the looper lets the tab switch and any started activity go
     * through.
     */
    private void clickTab(int position) {
        ((android.view.ViewGroup) main.binding.tab.getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The caller chooses the binding type; a wrong type fails with a ClassCastException when the
     * result is assigned.
     */
    @SuppressWarnings("unchecked")
    private <B> B tabBinding(int position) {
        // "f" plus position is the tag that FragmentStateAdapter gives a page whose item id is its
        // position. The tab must already have been shown, or no fragment is found.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("f" + position);
        return (B) ((com.tt.txjsq.base.BindBaseFragment<?>) tab).binding;
    }

    @Test
    public void threeTabsAndSignedOutAnotherTabOpensLoginAndStaysHome() throws Exception {
        // setup() takes the page through create, start and resume while no one is signed in.
        ActivityController<MainPageActivity> signedOut = Robolectric.buildActivity(MainPageActivity.class).setup();
        main = signedOut.get();
        assertEquals(3, main.binding.tab.getTabCount());
        assertEquals("会员", main.binding.tab.getTitleView(1).getText().toString());
        assertEquals(3, main.binding.viewpager.getAdapter().getItemCount());
        clickTab(1);
        // Signed out, tapping the VIP tab opens the login page, and both the pager and the tab
        // strip stay on home.
        assertEquals(LoginPageActivity.class.getName(), nextStarted());
        assertEquals(0, main.binding.viewpager.getCurrentItem());
        assertEquals(0, main.binding.tab.getCurrentTab());
        // No update is offered here, so no APP_UPDATE fragment is added.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("APP_UPDATE"));
        signedOut.pause().stop().destroy(); // a closed page no longer follows TO_BUY
        MainPageActivity closed = main;

        // signIn returns the mobile number that the Mine tab is expected to show.
        String mobile = signIn("13800000011");
        main = start(MainPageActivity.class, null);
        clickTab(2);
        assertEquals(2, main.binding.viewpager.getCurrentItem());
        FragmentPageMineBinding mine = tabBinding(2);
        // The Mine tab fills in the number asynchronously, so the test polls for it.
        LocalBackend.await(() -> mobile.equals(mine.tvMobile.getText().toString()));
        assertEquals("未开通会员", mine.tvVip.getText().toString());
        // Posting TO_BUY with 1 switches the live page to the VIP tab, and the pager and the tab
        // strip both follow.
        LiveEventBus.get("TO_BUY", Integer.class).post(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.binding.viewpager.getCurrentItem());
        assertEquals(1, main.binding.tab.getCurrentTab());
        // The destroyed page's pager is still at 0, so only the live page reacted to the event.
        assertEquals(0, closed.binding.viewpager.getCurrentItem());
    }

    @Test
    public void updateCheckShowsTheUpdateDialogWhenTheServerHasOne() throws Exception {
        // With server version 3 the dialog reads "发现新版本 2.0.3". The finally block sets the version
        // back to 0.
        tx.setUpdateVersion(3);
        try {
            MainPageActivity page = start(MainPageActivity.class, null);
            // The dialog is added only after the update check answers. The idle that follows lets
            // it bind its text.
            LocalBackend.await(() -> page.getSupportFragmentManager().findFragmentByTag("APP_UPDATE") != null);
            UpdateDialog dialog = (UpdateDialog) page.getSupportFragmentManager().findFragmentByTag("APP_UPDATE");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("发现新版本 2.0.3", dialog.binding.tvVersion.getText().toString());
            // The update button starts an activity whose data is the apk address on the backend.
            dialog.binding.btnUpdate.performClick();
            assertEquals(server.baseUrl() + "static/txjsq.apk",
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        } finally {
            tx.setUpdateVersion(0);
        }
    }

    @Test
    public void backTwiceLeavesAndBackMode1GoesHome() {
        main = start(MainPageActivity.class, null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed: it shows a toast and leaves the page open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再次点击退出", toast());
        // The second press goes through LocalBackend.asksToExit and leaves the page finishing.
        assertTrue(LocalBackend.asksToExit(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        assertTrue(main.isFinishing());

        // Back mode 1 in MMKV makes a back press on a new page send a home intent instead of
        // finishing the page.
        MMKV.defaultMMKV().encode("txjsq_back_mode", 1);
        MainPageActivity page = start(MainPageActivity.class, null);
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(shadowOf(page).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(page.isFinishing());
    }

    @Test
    public void windowIsSecureUnlessTheConfigsCheckIsOn() {
        main = start(MainPageActivity.class, null);
        // A page started with default state has FLAG_SECURE set on its window.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // An init entity whose second field is "on" makes the next page start without the flag.
        AppState.INSTANCE.saveInitEntity(new InitEntity("", "on", "", "", "", "", "", "", ""));
        MainPageActivity page = start(MainPageActivity.class, null);
        assertEquals(0, page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** The VPN builder's address parsing is libcore's and its app lookup the system's: addresses, routes and apps are recorded, the tunnel is a file. */
    @Implements(VpnService.Builder.class)
    public static class ShadowVpnBuilder {
        /**
         * The list is static so a test can read what the service's builder recorded. Disallowed
         * apps and routes share it in call order.
         */
        static final List<String> routes = new ArrayList<>();
        /**
         * Robolectric injects the builder being shadowed, and each method returns it so calls can
         * be chained as on the real builder.
         */
        @RealObject
        VpnService.Builder real;

        @Implementation
        protected VpnService.Builder addAddress(String address, int prefix) {
            // Addresses and DNS servers are accepted and not recorded.
            return real;
        }

        @Implementation
        protected VpnService.Builder addDnsServer(String address) {
            return real;
        }

        @Implementation
        protected VpnService.Builder addDisallowedApplication(String packageName) {
            // The "not " prefix marks an excluded package in the same list as the routes.
            routes.add("not " + packageName);
            return real;
        }

        @Implementation
        protected VpnService.Builder addRoute(InetAddress address, int prefix) {
            routes.add(address.getHostAddress() + "/" + prefix);
            return real;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws IOException {
            // The tunnel is a file named tun in the cache directory, created if missing and opened
            // for reading and writing.
            File tun = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tun");
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
            // The descriptor is wrapped so detachFd can be overridden; the service's device string
            // is built from the number it returns.
            return new ParcelFileDescriptor(fd) {
                @Override
                public int detachFd() { // libcore's fd ownership is not on the JVM: a made-up number
                    return 7;
                }
            };
        }
    }

    @Test
    @Config(shadows = ShadowVpnBuilder.class)
    public void homeChoosesALineAndAppsAndConnectsThroughTheVpnService() throws Exception {
        tx.setBlackBundle("pkg.black"); // the tabs fetch the config while the page runs
        main = start(MainPageActivity.class, null);
        FragmentPageSpeedBinding home = tabBinding(0);
        // Tapping the line opens the line picker. Tapping connect while signed out opens the login
        // page.
        home.tvLine.performClick();
        assertEquals("com.tt.txjsq.page.LinePageActivity", nextStarted());
        home.btnConnect.performClick();
        assertEquals(LoginPageActivity.class.getName(), nextStarted());

        Application app = RuntimeEnvironment.getApplication();
        // Three packages are installed so the app chooser has something to list.
        for (String name : new String[] {"pkg.white", "pkg.black", "pkg.other"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // pkg.white is already chosen and pkg.black is named in the init entity's first field. The
        // chooser should list 2 of the 3 packages.
        AppState.INSTANCE.setWhiteApps("pkg.white");
        AppState.INSTANCE.saveInitEntity(new InitEntity("pkg.black", "", "", "", "", "", "", "", ""));
        home.tvChooseApp.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView apps = sheet.findViewById(R.id.recycler_view);
        // The chooser fills its list asynchronously, so the test waits until the adapter reports 2
        // items.
        LocalBackend.await(() -> apps.getAdapter().getItemCount() == 2);
        // A RecyclerView has no child rows until it is laid out, so it is laid out before the rows
        // are searched.
        layOut(apps);
        for (int i = 0; i < apps.getChildCount(); i++) {
            android.view.ViewGroup row = (android.view.ViewGroup) apps.getChildAt(i);
            // In each row, child 1 is the package name and child 2 is the toggle. Choosing
            // pkg.other puts it in front: "pkg.other,pkg.white".
            if (((TextView) row.getChildAt(1)).getText().toString().equals("pkg.other")) row.getChildAt(2).performClick();
        }
        assertEquals("pkg.other,pkg.white", AppState.INSTANCE.getWhiteApps());
        settle(() -> home.rvApps.getAdapter().getItemCount() == 1);

        signIn("13800000012");
        LiveEventBus.get("CHOOSE_LINE", LineInfoEntity.class).post(new LineInfoEntity("日本01", "", "127.0.0.1", 2, 60, 7002, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("日本01", home.tvLine.getText().toString());
        ShadowVpnService.setPrepareResult(null); // the VPN permission was granted before
        home.btnConnect.performClick();
        Intent[] service = new Intent[1];
        // A lambda can only use effectively final locals, so a one-element array carries the
        // started service intent out of the poll.
        LocalBackend.await(() -> (service[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(MyVpnService.class.getName(), service[0].getComponent().getClassName());
        // The proxy string ends with the chosen line's host and port.
        assertTrue(AppSettings.INSTANCE.getProxy().endsWith("@127.0.0.1:7002"));
        assertEquals("日本01", AppState.INSTANCE.getAccelerateInfo());

        // create() runs onCreate, which builds the tunnel through the shadow. The engine starts
        // asynchronously, so the test polls for it.
        ServiceController<MyVpnService> vpn = Robolectric.buildService(MyVpnService.class).create();
        LocalBackend.await(Engine::isRunning);
        assertEquals(AppSettings.INSTANCE.getProxy(), Engine.key().getProxy());
        assertEquals("fd://7", Engine.key().getDevice());
        assertEquals(33, ShadowVpnBuilder.routes.size()); // the app itself left out, every address but the DNS server's
        // Index 0 is the app's own exclusion, so indexes 1 to 32 hold the 32 routes, from the /1
        // and /2 halves down to a /32 at index 32.
        assertEquals(List.of("not com.proxy.gsougreen", "128.0.0.0/1", "64.0.0.0/2"), ShadowVpnBuilder.routes.subList(0, 3));
        assertEquals("1.1.1.0/32", ShadowVpnBuilder.routes.get(32));
        // Destroying the service stops the engine and sets the settings mode back to 0.
        vpn.destroy();
        assertFalse(Engine.isRunning());
        assertEquals(0, AppSettings.INSTANCE.getMode());
    }

    /** The builder as the system answers an app without the VPN permission: no tunnel. */
    @Implements(VpnService.Builder.class)
    public static class ShadowRefusedVpnBuilder extends ShadowVpnBuilder {
        @Implementation
        @Override
        protected ParcelFileDescriptor establish() {
            return null;
        }
    }

    @Test
    @Config(shadows = ShadowRefusedVpnBuilder.class)
    public void vpnServiceWithoutTheVpnPermissionStopsItself() {
        // With no tunnel, onCreate stops the service, and the engine never starts.
        ServiceController<MyVpnService> vpn = Robolectric.buildService(MyVpnService.class).create();
        assertTrue(shadowOf(vpn.get()).isStoppedBySelf());
        assertFalse(Engine.isRunning());
    }

    @Test
    public void vipTabOffersThePayPageAndOrders() throws Exception {
        signIn("13800000013");
        main = start(MainPageActivity.class, null);
        clickTab(1);
        databinding.FragmentPageBuyBinding vip = tabBinding(1);
        // The pay address comes from a config fetched asynchronously, so the test waits for it
        // before tapping buy.
        LocalBackend.await(() -> !AppState.INSTANCE.getConfig().getPayUrl().isEmpty());
        vip.btnBuy.performClick();
        // The pay page is read from the application's started activities.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayPageActivity.class.getName(), pay.getComponent().getClassName());
        vip.tvOrders.performClick();
        assertEquals(OrderPageActivity.class.getName(), nextStarted());
    }

    @Test
    public void mineTabVerifiesTheRealNameAndSignsOut() throws Exception {
        String mobile = signIn("13800000014");
        main = start(MainPageActivity.class, null);
        clickTab(2);
        FragmentPageMineBinding mine = tabBinding(2);
        mine.tvRealName.performClick();
        // The dialog checks its fields in order: phone first, then code, then name. Each empty
        // field gives its own toast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("手机号不能为空！", toast());
        ((EditText) dialog.findViewById(R.id.et_phone)).setText(mobile);
        dialog.findViewById(R.id.tv_send_code).performClick();
        // Sending the code succeeds asynchronously, and its toast is polled. The code recorded for
        // the number is then typed in.
        LocalBackend.await(() -> "验证码发送成功".equals(toast()));
        ((EditText) dialog.findViewById(R.id.et_code)).setText(tx.codeSentTo(mobile));
        // With phone and code filled in, the next missing field is the name.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("姓名不能为空！", toast());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.et_name_code)).setText("123");
        // A three-character id number is refused with an error toast, and the test waits for that
        // toast.
        dialog.findViewById(R.id.btn_submit).performClick();
        settle(() -> "身份信息有误".equals(toast()));
        ((EditText) dialog.findViewById(R.id.et_name_code)).setText("11010519491231002X");
        // A well-formed id number succeeds: the server account's real flag becomes 1, the dialog
        // closes and the Mine tab updates its label.
        dialog.findViewById(R.id.btn_submit).performClick();
        settle(() -> "认证成功".equals(toast()));
        assertEquals(1, tx.account(mobile).real);
        assertFalse(dialog.isShowing());
        settle(() -> "已实名认证".equals(mine.tvRealName.getText().toString()));

        // Signing out clears the login state, opens the login page and finishes the main page.
        mine.tvLogout.performClick();
        assertFalse(AppState.INSTANCE.isLogin());
        assertEquals(LoginPageActivity.class.getName(), nextStarted());
        assertTrue(main.isFinishing());
    }
}

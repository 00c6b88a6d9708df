/*
 * Runs the speed tab from the launcher in Robolectric against a local backend. It covers picking a
 * line and a mode, connecting through the proxy engine or the VPN service, the VIP and real-name
 * checks, and the popups shown on entry. setUp clears the static bus channels and connection
 * state. loggedIn then launches StartActivity, takes the screen it opens, renews the server
 * account's VIP time and opens MainActivity with that intent, waiting for the line list. tap,
 * until and idle advance the main looper's clock, so debounced clicks and timed steps run without
 * real waiting. tearDown destroys every built screen and restores the server's routes and
 * switches.
 */
package com.proxy.gsougreen.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.proxy.gsougreen.BeeApplication;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.AppSectionBean;
import com.proxy.gsougreen.bean.ServerLineBean;
import com.proxy.gsougreen.common.LiveDataBus;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.GlobalState;
import com.proxy.gsougreen.config.LineMgr;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.service.CpnService;
import com.proxy.gsougreen.ui.main.activity.RealNameAuthActivity;
import com.proxy.gsougreen.ui.dialog.ExpireDialog;
import com.proxy.gsougreen.ui.dialog.LineTipDialog;
import com.proxy.gsougreen.ui.dialog.RealNameDialog;
import com.proxy.gsougreen.ui.dialog.UpdateDialog;
import com.proxy.gsougreen.ui.dialog.VipTipDialog;
import com.proxy.gsougreen.ui.line.LineFragment;
import com.proxy.gsougreen.ui.line.activity.LineActivity;
import com.proxy.gsougreen.ui.main.activity.MainActivity;
import com.proxy.gsougreen.ui.main.fragment.SpeedFragment;
import com.proxy.gsougreen.ui.mode.activity.EditAppActivity;
import com.proxy.gsougreen.ui.mode.activity.SpeedModeActivity;
import com.proxy.gsougreen.ui.mode.fragment.SmartFragment;
import com.proxy.gsougreen.ui.start.activity.StartActivity;
import com.proxy.turtle.ProxyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The speed tab's jobs from the launcher, logged in against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class SpeedFragmentTest {
    private BackendServer server;
    private final List<ActivityController<?>> built = new ArrayList<>();
    private MainActivity main;
    private SpeedFragment speed;
    /**
     * The server account behind the session, found in loggedIn. Tests change its VIP time
     * directly.
     */
    private BackendServer.Account account;

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // the bus, the line cache and the connection state are static: clear what earlier tests left
        ((Map<?, ?>) field(LiveDataBus.get(), "channels")).clear();
        GlobalState.connectionState = 0;
        // No line is selected at the start of a test.
        GlobalState.selectedLineSn = null;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : built) controller.pause().stop().destroy();
        server.resetRoutes();
        server.setRequireRealName(false);
        server.setCloseVpn(false);
    }

    private static Object field(Object owner, String name) throws Exception {
        // Only the owner's own class is searched, not its superclasses; a missing name throws
        // NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        built.add(controller);
        return controller.get();
    }

    /**
     * From the launcher with the agreement given: device login, then the main screen and its speed
     * tab. The device id (and so the account) is the same in every test: its VIP time is renewed.
     */
    private void loggedIn() throws Exception {
        AppPrefs.getInstance().setAgreement(true);
        BeeApplication.initServices();
        // A null intent gives the launcher its default one. With the agreement given, it logs in
        // by device and starts the next screen.
        launch(StartActivity.class, null);
        // The intent StartActivity started is reused to open MainActivity, as the launcher would.
        Intent next = opened();
        account = server.accountOfSession(AppPrefs.getInstance().getSession());
        // One hour ahead in epoch milliseconds, so VIP checks pass.
        account.vipUntil = System.currentTimeMillis() + 3_600_000;
        // The account lives on in the server between tests, so its real flag is reset.
        account.real = false;
        main = launch(MainActivity.class, next);
        // The speed tab is found among the main screen's fragments by type; get() throws if it is
        // missing.
        speed = (SpeedFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(SpeedFragment.class::isInstance).findFirst().get();
        // The line list must be loaded before chooseLine can read it.
        LocalBackend.await(() -> LineMgr.getInstance().getLine() != null);
    }

    private static Intent opened() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it took. getNextStartedActivity removes it
        // from the queue, so it can be read only once.
        LocalBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs what falls due; idle(0) runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view of the speed tab (a second apart, as its clicks are debounced). */
    private void tap(int id) {
        // 1001 ms is just over the one-second debounce since the previous tap.
        idle(1001);
        speed.requireView().findViewById(id).performClick();
        idle(0);
    }

    private String text(int id) {
        TextView view = speed.requireView().findViewById(id);
        // Null when the view is not shown, which lets tests tell when the title is hidden while
        // connecting.
        return view.isShown() ? view.getText().toString() : null;
    }

    private static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        LocalBackend.await(() -> {
            // Dialogs are looked up with their simple class name as the tag.
            Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
            // Waits until the fragment exists and its Dialog is showing, not merely until it is
            // added.
            return type.isInstance(dialog) && ((DialogFragment) dialog).getDialog().isShowing();
        });
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Waits for the toast (ToastUtils shows its text in the toast's own view). */
    private static void toasted(String text) throws InterruptedException {
        // Only the newest toast counts, so an earlier toast with the same text does not match once
        // another appears.
        LocalBackend.await(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && text.equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()));
    }

    private void chooseLine() {
        // Sets the first getYingyin line on the select_line channel, as a pick on the line screen
        // would.
        LiveDataBus.get().with("select_line").setValue(LineMgr.getInstance().getLine().getYingyin().get(0));
        idle(0);
    }

    /**
     * Runs the app's clock on in 50 ms steps until the condition holds (the speed tab's start waits
     * 2 s after the VIP check, its connection timeout is 15 s).
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        LocalBackend.await(() -> {
            // Each poll first advances the clock 50 ms, so the condition is tested at 50 ms steps
            // of app time.
            idle(50);
            return condition.getAsBoolean();
        });
    }

    private static RecyclerView list(Fragment fragment) {
        View list = fragment.requireView().findViewById(R.id.list);
        // Line tabs lay out R.id.list and other fragments R.id.versionList; this returns whichever
        // the layout has.
        return list != null ? (RecyclerView) list : fragment.requireView().findViewById(R.id.versionList);
    }

    @Test
    public void lineIsPickedOnceTheListHasLoadedAndShowsOnTheSpeedTab() throws Exception {
        loggedIn();
        // Clears LineMgr's cached lineBean by reflection, so the tab acts as if the list had never
        // loaded.
        Field cache = LineMgr.class.getDeclaredField("lineBean");
        cache.setAccessible(true);
        cache.set(LineMgr.getInstance(), null);
        tap(R.id.value_text);
        // With no list loaded, the tap opens nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        LineMgr.getInstance().fetchLines();
        LocalBackend.await(() -> LineMgr.getInstance().getLine() != null);
        tap(R.id.value_text);
        LineActivity lines = launch(LineActivity.class, opened());
        // The right image on the line screen shows LineTipDialog.
        lines.findViewById(R.id.image_right).performClick();
        assertNotNull(shown(lines, LineTipDialog.class));
        List<LineFragment> tabs = new ArrayList<>();
        for (Fragment f : lines.getSupportFragmentManager().getFragments()) if (f instanceof LineFragment) tabs.add((LineFragment) f);
        assertEquals(2, tabs.size());
        assertEquals("香港01", ((ServerLineBean) ((BaseQuickAdapter<?, ?>) list(tabs.get(0)).getAdapter()).getItem(0)).getName());
        RecyclerView games = list(tabs.get(1));
        assertEquals(2, games.getAdapter().getItemCount());
        // Picking the second entry on the game tab finishes the line screen. The speed tab then
        // shows that line's name, and its sn is stored in GlobalState.
        games.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(0);
        assertTrue(lines.isFinishing());
        assertEquals("美国03", text(R.id.value_text));
        assertEquals("us01", GlobalState.selectedLineSn);
    }

    @Test
    public void modeIsPickedAndSmartModeStoresTheChosenApps() throws Exception {
        // The package is installed in the shadow package manager before login, so the app editor
        // lists it.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.video";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.nonLocalizedLabel = "视频";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        loggedIn();
        tap(R.id.hint_text);
        SpeedModeActivity modes = launch(SpeedModeActivity.class, opened());
        modes.findViewById(R.id.global_mode_layout).performClick();
        idle(0);
        // Tapping a mode layout sets GlobalState's global flag at once, and the speed tab's hint
        // follows.
        assertTrue(GlobalState.getInstance().isGlobal());
        assertEquals("全局模式", text(R.id.hint_text));
        modes.findViewById(R.id.smart_mode_layout).performClick();
        idle(0);
        assertFalse(GlobalState.getInstance().isGlobal());
        assertEquals("智能模式", text(R.id.hint_text));

        // The smart page's title opens the app editor.
        modes.findViewById(R.id.titleText).performClick();
        EditAppActivity edit = launch(EditAppActivity.class, opened());
        RecyclerView apps = edit.findViewById(R.id.resultList);
        // Waits for the three entries the list shows for the one installed app before reading the
        // row at position 2.
        LocalBackend.await(() -> apps.getAdapter().getItemCount() == 3);
        idle(0);
        assertEquals("视频", ((TextView) apps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list_name)).getText().toString());
        apps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list_check).performClick();
        assertEquals("com.example.video", AppPrefs.getInstance().getAllowedPackages());
        assertTrue(((AppSectionBean) ((BaseQuickAdapter<?, ?>) apps.getAdapter()).getItem(1)).getApp().isCheck());
        EditText search = edit.findViewById(R.id.editText);
        search.setText("xy"); // no app matches, nor does "x" once a letter is deleted
        LocalBackend.await(() -> ((BaseQuickAdapter<?, ?>) apps.getAdapter()).getData().isEmpty());
        // Deleting back to one letter runs the filter again, and the list must still be empty.
        search.getText().delete(1, 2);
        idle(0);
        assertTrue(((BaseQuickAdapter<?, ?>) apps.getAdapter()).getData().isEmpty());

        // A fresh mode screen reads the stored package list, and its smart page shows just that
        // app.
        SpeedModeActivity again = launch(SpeedModeActivity.class, null);
        Fragment smart = again.getSupportFragmentManager().getFragments().stream().filter(SmartFragment.class::isInstance).findFirst().get();
        LocalBackend.await(() -> list(smart).getAdapter().getItemCount() == 1);
        assertEquals("com.example.video", ((AppSectionBean) ((BaseQuickAdapter<?, ?>) list(smart).getAdapter()).getItem(0)).getApp().getPackageName());
    }

    @Test
    public void connectNeedsNetworkAndALine() throws Exception {
        loggedIn();
        // With no line chosen, the tap toasts and does not connect.
        tap(R.id.title_text);
        toasted("请选择线路");
        chooseLine();
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the second tap fails on the network check before any connection.
        shadowOf(network).setActiveNetworkInfo(null);
        tap(R.id.title_text);
        toasted("请检测网络连接");
        assertEquals("开始", text(R.id.title_text));
    }

    @Test
    public void connectConfiguresAndStartsTheProxyEngineAndDisconnectStopsIt() throws Exception {
        AppPrefs.getInstance().setAllowedPackages("com.example.video");
        loggedIn();
        // Smart mode, so the engine is given the allowed packages stored before login.
        GlobalState.getInstance().setGlobal(false);
        chooseLine();
        tap(R.id.title_text);
        // The tap's VIP check and delayed start run under until; the title turns to stop once
        // connected, and the state becomes 2.
        until(() -> "停止".equals(text(R.id.title_text)));
        assertEquals(2, GlobalState.connectionState);
        // speed_down shows a number, and any value from 20 to 39 is accepted.
        int figure = Integer.parseInt(text(R.id.speed_down));
        assertTrue(figure >= 20 && figure < 40);
        ProxyManager engine = ProxyManager.getInstance();
        // Reads the engine's private fields to check what the tab configured: DNS, user IP and
        // allowed packages.
        assertEquals("127.0.0.1", field(engine, "dns"));
        assertEquals("127.0.0.1", field(engine, "userIp"));
        assertEquals("com.example.video", field(engine, "allowedPackages"));
        // While connected, the line cannot be changed: the tap toasts and opens no screen.
        tap(R.id.value_text);
        toasted("请先断开连接");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Stopping is immediate: the title and the state reset without any wait.
        tap(R.id.title_text);
        assertEquals("开始", text(R.id.title_text));
        assertEquals(0, GlobalState.connectionState);
        GlobalState.getInstance().setGlobal(true);
        tap(R.id.title_text);
        until(() -> "停止".equals(text(R.id.title_text)));
        // In global mode the app's own package is excluded instead, written with a trailing comma.
        assertEquals("com.proxy.gsougreen,", field(engine, "disallowedPackages"));
    }

    @Test
    public void stopOnARebuiltTabThatNeverHadTheVipAnswerStopsTheProxy() throws Exception {
        loggedIn();
        GlobalState.connectionState = 2; // connected before the tab was built again
        // Even though this tab never got a VIP answer, the tap must take the state down to 0.
        tap(R.id.title_text);
        until(() -> GlobalState.connectionState == 0);
        assertEquals("开始", text(R.id.title_text));
    }

    @Test
    public void connectionThatNeverComesUpIsResetAfter15Seconds() throws Exception {
        loggedIn();
        chooseLine();
        // A listener that ignores every status replaces the tab's, so the connection never reports
        // back.
        ProxyManager.getInstance().setProxyListener((status, detail) -> {
        }); // an engine that never reports back
        // Measured on the uptime clock that idle advances.
        long start = SystemClock.uptimeMillis();
        tap(R.id.title_text); // taps 1 s on; the engine starts 2 s after the answer, the timeout 15 s later
        until(() -> text(R.id.title_text) == null); // the connecting figure
        until(() -> "开始".equals(text(R.id.title_text)));
        // 1 s debounce plus 2 s delay plus 15 s timeout gives at least 18 000 ms since start.
        assertTrue(SystemClock.uptimeMillis() - start >= 18_000);
        assertEquals(View.GONE, speed.requireView().findViewById(R.id.speed_number).getVisibility());
    }

    @Test
    public void closeVpnConnectsThroughTheVpnServiceAndStopsIt() throws Exception {
        // With closeVpn on, the tab asks for the system VPN permission and goes through
        // CpnService.
        server.setCloseVpn(true);
        loggedIn();
        chooseLine();
        while (shadowOf(main).getNextStartedActivityForResult() != null) ; // screens started so far
        tap(R.id.title_text);
        // Waits for the permission request started for result.
        until(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent permission = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(permission, Activity.RESULT_CANCELED, null); // refused: back to idle
        idle(0);
        assertEquals("开始", text(R.id.title_text));
        tap(R.id.title_text);
        until(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        permission = shadowOf(main).getNextStartedActivityForResult().intent;
        // Granting the permission starts CpnService with the START action, and the title switches
        // to stop.
        shadowOf(main).receiveResult(permission, Activity.RESULT_OK, null);
        idle(0);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CpnService.class.getName(), start.getComponent().getClassName());
        assertEquals("com.proxy.gsougreen.START", start.getAction());
        assertEquals("停止", text(R.id.title_text));

        // Stopping resets the title at once, but the STOP intent to the service may come later, so
        // it is awaited.
        tap(R.id.title_text);
        assertEquals("开始", text(R.id.title_text));
        Intent[] stop = new Intent[1];
        LocalBackend.await(() -> (stop[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        assertEquals("com.proxy.gsougreen.STOP", stop[0].getAction());

        // The service's own answers to the two intents: sticky for START, not sticky for STOP.
        CpnService service = Robolectric.buildService(CpnService.class).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(start, 0, 1));
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(stop[0], 0, 2));
    }

    @Test
    public void realNameNeededOpensTheFaceDialogThatLeadsToTheRealNameCheck() throws Exception {
        // The server requires real name, so the start is answered with the face dialog.
        server.setRequireRealName(true);
        loggedIn();
        chooseLine();
        tap(R.id.title_text);
        shown(main, RealNameDialog.class).getDialog().findViewById(R.id.submit_view).performClick();
        assertEquals(RealNameAuthActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void vipCheckErrorsOpenTheAdSpeedDialogOrSayWhy() throws Exception {
        loggedIn();
        chooseLine();
        // The account check route now fails with the ELSEWHERE code, which the tab turns into a
        // "logged in on another device" toast.
        server.handle("api/account/chk_account_v3", (form, s) -> {
            throw new BackendServer.ApiError(BackendServer.ELSEWHERE, "elsewhere");
        });
        tap(R.id.title_text);
        toasted("您已在其它设备登录，请重新登录");
        // The default routes come back for the next two cases.
        server.resetRoutes();

        // With no VIP time left, the tab shows UpdateDialog instead of connecting.
        account.vipUntil = 0;
        tap(R.id.title_text);
        assertNotNull(shown(main, UpdateDialog.class));

        // An expired session gives a "login expired" toast, and the title stays at start.
        server.expireSession(AppPrefs.getInstance().getSession());
        tap(R.id.title_text);
        toasted("登录已过期，请重新登录");
        assertEquals("开始", text(R.id.title_text));
    }

    @Test
    public void awardTimeAndExpiryPopupShowOnTheSpeedTab() throws Exception {
        loggedIn();
        AppPrefs.getInstance().setAwardDay(7200); // what a first device login stores: seconds
        account.vipUntil = 0;
        // A second main screen, opened after the award is stored, shows the award popup first.
        main = launch(MainActivity.class, null);
        VipTipDialog award = shown(main, VipTipDialog.class);
        TextView message = award.getDialog().findViewById(R.id.user_time_text);
        // 7200 seconds is shown as 120 minutes.
        assertEquals("尊敬的用户您好，您已获得120分钟免费试用时长", message.getText().toString());
        // Closing the award popup removes it, and then ExpireDialog follows for the lapsed VIP
        // time, without its close button.
        award.getDialog().findViewById(R.id.tip_text).performClick();
        idle(0);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("VipTipDialog"));
        ExpireDialog popup = shown(main, ExpireDialog.class);
        assertEquals(View.GONE, popup.getDialog().findViewById(R.id.expire_close).getVisibility());
    }
}

/*
 * Runs the start screen from a cold launch against the local backend and checks each branch it can
 * take: the agreement dialog, the host and init fetch, the update dialog and its download, device
 * or e-mail login, and finally the main or login screen. launch records every activity controller
 * so tearDown can pause, stop and destroy them, and the server's routes are reset so handlers a
 * test replaced don't carry over. Most steps are asynchronous, so tests poll with
 * LocalBackend.await until a dialog is showing or a screen has been started. agreedStart
 * reproduces an install that has already agreed: it sets the flag and starts the services before
 * the start screen is created.
 */
package com.proxy.gsougreen.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.CommonTabLayout;
import com.proxy.gsougreen.BeeApplication;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.common.CommConfig;
import com.proxy.gsougreen.common.LiveDataBus;
import com.proxy.gsougreen.config.ApiHostMgr;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.dialog.agreement.AgreementDialog;
import com.proxy.gsougreen.dialog.agreement.ExitDialog;
import com.proxy.gsougreen.dialog.update.UpdateDialog;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.ui.account.activity.LoginActivity;
import com.proxy.gsougreen.ui.main.activity.MainActivity;
import com.proxy.gsougreen.ui.main.fragment.BuyFragment;
import com.proxy.gsougreen.ui.main.fragment.MineFragment;
import com.proxy.gsougreen.ui.main.fragment.SpeedFragment;
import com.proxy.gsougreen.ui.start.activity.StartActivity;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The start job from the launcher against the local backend: agreement, host and init, update, login, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The local backend started for each test; tests replace some of its routes with handle.
     */
    private BackendServer server;
    /**
     * Every controller that launch built, in order, so all of them are torn down after the test.
     */
    private final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        // At version 0 no update dialog appears, and the tests that go straight on rely on that.
        // skippingTheUpdateGoesOn raises it to 7 so the dialog shows.
        server.setUpdateVersion(0);
        // the bus is static and sticky: clear what earlier tests left on it
        LiveDataBus.get().with("agreement").setValue(false);
        LiveDataBus.get().with("no_update_app").setValue("");
    }

    @After
    public void tearDown() {
        // Takes each screen through the rest of its lifecycle so none keeps running into the next
        // test.
        for (ActivityController<?> controller : built) controller.pause().stop().destroy();
        // Undoes handle overrides such as the failing init or the custom update answer.
        server.resetRoutes();
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the new activity through create, start and resume, so its views and first
        // dialogs are in place on return.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        built.add(controller);
        return controller.get();
    }

    private StartActivity agreedStart() {
        // The flag must be set, and the services started, before the start screen is created.
        // Otherwise it would show the agreement dialog instead of going on.
        AppPrefs.getInstance().setAgreement(true);
        BeeApplication.initServices();
        return launch(StartActivity.class, null);
    }

    private static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) {
        // Idling first lets pending fragment transactions commit, so a just-shown dialog can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        Object dialog = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        // Dialogs are looked up by their simple class name as tag. The result is null unless a
        // fragment of that type is there and its dialog is showing.
        return type.isInstance(dialog) && ((DialogFragment) dialog).getDialog().isShowing() ? type.cast(dialog) : null;
    }

    private static <T extends DialogFragment> T awaitShown(FragmentActivity activity, Class<T> type) throws InterruptedException {
        LocalBackend.await(() -> shown(activity, type) != null);
        // The await's condition value is not kept, so the dialog is looked up once more to return
        // it.
        return shown(activity, type);
    }

    /** The next screen the app starts, once it has started one. */
    private static Intent opened() throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one found is stored on the
        // same pass instead of being asked for again.
        LocalBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void assertOpens(Class<?> screen, Activity from) throws InterruptedException {
        assertEquals(screen.getName(), opened().getComponent().getClassName());
        // The start screen must finish itself after starting the next screen, or back would return
        // to it.
        assertTrue(from.isFinishing());
    }

    @Test
    public void freshInstallAsksForAgreementAndRefusingExits() {
        StartActivity start = launch(StartActivity.class, null);
        AgreementDialog dialog = shown(start, AgreementDialog.class);
        assertNotNull(dialog);
        // R.id.value is the button that refuses: it asks to exit the app and leaves agreement
        // unset.
        assertTrue(LocalBackend.asksToExit(() -> dialog.requireView().findViewById(R.id.value).performClick()));
        assertFalse(AppPrefs.getInstance().isAgreed());
    }

    @Test
    public void agreeingStoresItStartsTheServicesAndGoesOn() throws Exception {
        StartActivity start = launch(StartActivity.class, null);
        shown(start, AgreementDialog.class).requireView().findViewById(R.id.subtitle).performClick();
        assertTrue(AppPrefs.getInstance().isAgreed());
        assertOpens(MainActivity.class, start);
        // Agreeing starts the services, which give the device a 32-character id.
        assertEquals(32, AppPrefs.getInstance().getDeviceId().length());
    }

    @Test
    public void hostAndInitAreFetchedThenNoUpdateGoesOn() throws Exception {
        StartActivity start = agreedStart();
        assertOpens(MainActivity.class, start);
        // After the host fetch, the API URL is the backend's base URL plus "api/", and the init
        // answer's agreement URL is stored.
        assertEquals(server.baseUrl() + "api/", ApiHostMgr.getInstance().getApiUrl());
        assertEquals(server.baseUrl() + "page/agreement", AppPrefs.getInstance().getInitBean().getAgreementUrl());
    }

    /**
     * The host answers but its init fails: the user tip shows and leaves the app. (A host list that
     * can't be fetched never gets this far: ApiHostMgr then decodes its built-in host, which the key
     * in the code can't decode, and the start screen waits; no request goes out.)
     */
    @Test
    public void hostThatCannotServeShowsTheUserTip() throws Exception {
        // The init route fails with an ApiError of 500 while the host route still answers.
        server.handle("api/system/init", (form, s) -> {
            throw new BackendServer.ApiError(500, "服务不可用");
        });
        ExitDialog tip = awaitShown(agreedStart(), ExitDialog.class);
        assertTrue(LocalBackend.asksToExit(() -> tip.getDialog().findViewById(R.id.tip_text).performClick()));
    }

    /** An optional update to be downloaded from url, with the storage permission granted. */
    private void updateFrom(String url) {
        // The answer offers version 7, not forced, to be downloaded from url.
        server.handle("api/system/update", (form, s) -> Map.of("version", 7, "version_show", "1.2.7", "force", "false", "url", url));
        // Granting storage up front keeps the download from stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric keeps the public Download folder outside its external storage root: join them
        ShadowEnvironment.setExternalStorageDirectory(new File(CommConfig.DEFAULT_SAVE_FILE_PATH).getParentFile().toPath());
    }

    @Test
    public void updateDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building the URL.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/app.apk", exchange -> {
            // The length of 4 is announced and then the body is held back, so the download is
            // still in progress while the test waits.
            exchange.sendResponseHeaders(200, 4);
            try {
                Thread.sleep(1000); // a connection that stalls for a second
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(new byte[] {1, 2, 3, 4});
            }
        });
        slow.start();
        updateFrom("http://127.0.0.1:" + slow.getAddress().getPort() + "/app.apk");
        StartActivity start = agreedStart();
        awaitShown(start, UpdateDialog.class).requireView().findViewById(R.id.versionText).performClick();
        Intent install = opened();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed to the installer through the app's FileProvider authority, not as a
        // file URI.
        assertEquals("com.proxy.gsougreen.fileprovider", install.getData().getAuthority());
        // The downloaded file is saved in the default save folder and named after the app.
        assertTrue(new File(CommConfig.DEFAULT_SAVE_FILE_PATH, start.getString(R.string.app_name) + ".apk").length() > 0);
        // stop(0) shuts the server down without waiting for open exchanges.
        slow.stop(0);
    }

    @Test
    public void updateThatCannotBeDownloadedGoesBackToItsButton() throws Exception {
        updateFrom(server.baseUrl() + "missing.apk"); // answered 404
        View dialog = awaitShown(agreedStart(), UpdateDialog.class).requireView();
        dialog.findViewById(R.id.versionText).performClick();
        // Starting the download hides the button at once.
        assertFalse(dialog.findViewById(R.id.versionText).isShown());
        LocalBackend.await(() -> dialog.findViewById(R.id.versionText).isShown());
        // After the failure the button comes back and no installer is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void skippingTheUpdateGoesOn() throws Exception {
        server.setUpdateVersion(7);
        StartActivity start = agreedStart();
        // titleText2 skips the update, and the start flow goes on to the main screen.
        awaitShown(start, UpdateDialog.class).requireView().findViewById(R.id.titleText2).performClick();
        assertOpens(MainActivity.class, start);
    }

    @Test
    public void firstRunLogsInByDevice() throws Exception {
        StartActivity start = agreedStart();
        assertOpens(MainActivity.class, start);
        // A first run clears the first-run flag and logs in by device, so the session's account
        // carries this device's id.
        assertFalse(AppPrefs.getInstance().isAppFirst());
        assertEquals(AppPrefs.getInstance().getDeviceId(), server.accountOfSession(AppPrefs.getInstance().getSession()).deviceId);
    }

    @Test
    public void laterRunLogsInWithTheStoredEmailAndPassword() throws Exception {
        AccountPresenter account = new AccountPresenter();
        // Registers the account through the presenter and waits, so the server already knows it
        // when the start screen logs in.
        List<Void> registered = LocalBackend.record(account.registerResult);
        account.register("later@example.com", "secret1");
        LocalBackend.await(() -> !registered.isEmpty());
        // These settings mark a later run with login type false and stored credentials for that
        // account.
        AppPrefs.getInstance().setAppFirst(false);
        AppPrefs.getInstance().setLoginType(false);
        AppPrefs.getInstance().setEmail("later@example.com");
        AppPrefs.getInstance().setPassword("secret1");
        StartActivity start = agreedStart();
        assertOpens(MainActivity.class, start);
        // The stored session equals the server's session for that e-mail, so the login used the
        // stored e-mail and password.
        assertEquals(server.account("later@example.com").session, AppPrefs.getInstance().getSession());
    }

    @Test
    public void laterRunWithoutStoredAccountOpensLogin() throws Exception {
        AppPrefs.getInstance().setAppFirst(false);
        AppPrefs.getInstance().setLoginType(false);
        StartActivity start = agreedStart();
        // A later run with nothing stored has no credentials to log in with, so the start screen
        // opens login.
        assertOpens(LoginActivity.class, start);
    }

    @Test
    public void mainScreenShowsItsThreeTabsAndTheirFragments() throws Exception {
        StartActivity start = agreedStart();
        // Launches the main screen with the very intent the start screen started, so it gets the
        // same extras.
        MainActivity main = launch(MainActivity.class, opened());
        CommonTabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTitleView(0).getText().toString());
        assertEquals("会员", tabs.getTitleView(1).getText().toString());
        assertEquals("我的", tabs.getTitleView(2).getText().toString());
        // All three fragments are added and have views right after launch, not only once their tab
        // is picked.
        for (Class<?> tab : new Class<?>[]{SpeedFragment.class, BuyFragment.class, MineFragment.class}) {
            assertTrue(main.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> tab.isInstance(f) && f.isAdded() && f.getView() != null));
        }
    }
}

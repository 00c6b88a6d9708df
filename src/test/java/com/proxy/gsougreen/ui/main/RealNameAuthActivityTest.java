/*
 * Tests the real-name check in Robolectric against a local backend: how the speed tab reaches it,
 * its name and ID number checks, and the face check result. setUp fetches init, logs in by device,
 * waits for both answers, then resets the server account's real flag, because that account is
 * reused across tests. open builds the screen and waits until its loading dialog closes. submit
 * fills both fields, taps submit and runs the main looper. tearDown resets the face SDK's pass
 * switch and the server's real-name requirement.
 */
package com.proxy.gsougreen.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.BusUtils;
import com.proxy.gsougreen.BeeApplication;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.InitBean;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.bean.ServerLineBean;
import com.proxy.gsougreen.common.LiveDataBus;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.LineMgr;
import com.proxy.gsougreen.module.orc.IdentifyCardValidate;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.ui.dialog.RealNameDialog;
import com.proxy.gsougreen.ui.main.activity.MainActivity;
import com.proxy.gsougreen.ui.main.activity.RealNameAuthActivity;
import com.proxy.gsougreen.viewmodel.about.AboutViewModel;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;
import com.webank.facelight.api.WbCloudFaceVerifySdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The real-name job: reached from the speed tab's code 10, its ID checks, then face id, face check and real_chk. */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthActivityTest {
    /**
     * A number that passes the ID rules. The success and failure tests submit it as it is, and the
     * success test checks that its uppercase form never reaches the logs.
     */
    private static final String VALID_ID = "11010519491231002x";
    private BackendServer server;
    private BackendServer.Account user;
    /**
     * JUnit makes a new instance for each test, so this holds only the current test's controllers.
     */
    private final List<ActivityController<?>> built = new ArrayList<>();

    /** Receives what is posted on the bus under update_user_info. */
    public static class UserInfoBus {
        /**
         * Static, so the handler BusUtils calls on the registered instance adds to a list the test
         * can read. Nothing clears it here, so what one test posts stays for any later reader.
         */
        static final List<String> posted = new ArrayList<>();

        public void onUpdate(String value) {
            posted.add(value);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        AppPrefs.getInstance().setAgreement(true);
        BeeApplication.initServices();
        AboutViewModel system = new AboutViewModel();
        List<InitBean> init = LocalBackend.record(system.initResult);
        system.initSystem();
        AccountPresenter account = new AccountPresenter();
        List<LoginBean> logins = LocalBackend.record(account.quickLoginResult);
        account.quickLogin();
        LocalBackend.await(() -> !init.isEmpty() && !logins.isEmpty());
        user = server.accountOfSession(AppPrefs.getInstance().getSession());
        user.real = false; // the device's account lives on in the server between tests
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : built) controller.pause().stop().destroy();
        WbCloudFaceVerifySdk.setPassForTest(false);
        server.setRequireRealName(false);
        server.resetRoutes();
    }

    private RealNameAuthActivity open() throws InterruptedException {
        // Built with no intent extras, as the real-name dialog's button would open it.
        ActivityController<RealNameAuthActivity> controller = Robolectric.buildActivity(RealNameAuthActivity.class).setup();
        built.add(controller);
        LocalBackend.await(() -> !ShadowDialog.getLatestDialog().isShowing()); // the access token has come
        return controller.get();
    }

    private static void submit(RealNameAuthActivity screen, String name, String id) {
        ((EditText) screen.findViewById(R.id.real_name_input)).setText(name);
        ((EditText) screen.findViewById(R.id.real_id_input)).setText(id);
        screen.findViewById(R.id.submit_view).performClick();
        // Running the looper lets the click's work finish, so a validation toast is already shown
        // when the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (ToastUtils shows its message in a view of its own). */
    private static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        // Null when no toast has been shown. Otherwise it reads the text in the toast view's
        // android.R.id.message.
        return latest == null ? null : ((TextView) latest.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void speedTabCode10OpensTheFaceDialogWhoseButtonOpensTheScreen() throws Exception {
        // With the requirement on and valid VIP time, the speed tab's start is answered with code
        // 10, which shows RealNameDialog.
        server.setRequireRealName(true);
        user.vipUntil = System.currentTimeMillis() + 3_600_000;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        built.add(controller);
        MainActivity main = controller.get();
        LineMgr.getInstance().fetchLines();
        // The line list must be loaded first, because the first game line from it is set on the
        // select_line channel so the start has a line to check.
        LocalBackend.await(() -> LineMgr.getInstance().getLine() != null);
        LiveDataBus.get().with("select_line", ServerLineBean.class).setValue(LineMgr.getInstance().getLine().getYouxi().get(0));
        main.findViewById(R.id.title_text).performClick();
        LocalBackend.await(() -> main.getSupportFragmentManager().findFragmentByTag("RealNameDialog") != null);
        RealNameDialog dialog = (RealNameDialog) main.getSupportFragmentManager().findFragmentByTag("RealNameDialog");
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's button opens the screen and removes the dialog, so its tag is gone
        // afterwards.
        dialog.getDialog().findViewById(R.id.submit_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RealNameAuthActivity.class.getName(), next.getComponent().getClassName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("RealNameDialog"));
    }

    @Test
    public void nameAndNumberAreChecked() throws Exception {
        RealNameAuthActivity screen = open();
        // Checks run in order: empty name, then blank number (a single space counts as blank),
        // then the ID rules. Each failure toasts and stops there, so user.real stays false.
        submit(screen, "", VALID_ID);
        assertEquals("用户姓名不能为空", toast());
        submit(screen, "张三", " ");
        assertEquals("用户证件号不能为空", toast());
        submit(screen, "张三", "110105194912310021");
        assertEquals("用户证件号错误", toast());
        assertFalse(user.real);
    }

    @Test
    public void idCardRules() {
        IdentifyCardValidate rules = new IdentifyCardValidate();
        // A valid number comes back as it was. Any other result is an error text, as the checksum,
        // birthday and area cases below show.
        assertEquals("11010519491231002X", rules.validate_effective("11010519491231002X"));
        assertEquals("身份证校验码错误", rules.validate_effective("110105194912310021"));
        assertEquals("身份证生日无效", rules.validate_effective("110105194902300029"));
        assertEquals("身份证地区编码错误", rules.validate_effective("990105194912310021"));
    }

    @Test
    public void passedFaceCheckSubmitsTheResultPostsAndCloses() throws Exception {
        // registerBus4Test is private in BusUtils, so reflection adds the update_user_info route
        // to UserInfoBus.onUpdate before the instance is registered, with POSTING delivery on the
        // posting thread.
        Method register = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class, String.class,
                String.class, String.class, boolean.class, String.class, int.class);
        register.setAccessible(true);
        register.invoke(null, "update_user_info", UserInfoBus.class.getName(), "onUpdate", String.class.getName(), "value", false, "POSTING", 0);
        UserInfoBus bus = new UserInfoBus();
        BusUtils.register(bus);
        try {
            // The face SDK is forced to pass, so submit goes on to the server's real_chk.
            WbCloudFaceVerifySdk.setPassForTest(true);
            RealNameAuthActivity screen = open();
            submit(screen, "张三", VALID_ID);
            // The screen finishes only once the server has accepted the result.
            LocalBackend.await(screen::isFinishing);
            assertEquals("认证成功", toast());
            assertTrue(user.real);
            assertEquals("张三", user.realName);
            // "success" must be posted on update_user_info exactly once.
            assertEquals(List.of("success"), UserInfoBus.posted);
            // No log line may carry the ID number in the form the app uses.
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains("11010519491231002X"));
        } finally {
            // Unregistered in finally, so a failed assertion does not leave the instance on the
            // bus.
            BusUtils.unregister(bus);
        }
    }

    @Test
    public void failedFaceCheckToastsAndStays() throws Exception {
        // Without setPassForTest the face check fails, so the screen stays open and the account is
        // untouched.
        RealNameAuthActivity screen = open();
        submit(screen, "张三", VALID_ID);
        LocalBackend.await(() -> "刷脸失败".equals(toast()));
        assertFalse(screen.isFinishing());
        assertFalse(user.real);
    }
}

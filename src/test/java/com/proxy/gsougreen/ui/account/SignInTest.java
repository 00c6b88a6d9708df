/*
 * Drives LoginActivity, RegistActivity and ForgetPasswordActivity through their views against the
 * local backend, and offers static helpers that other tests reuse. prepare readies the backend,
 * the agreement, the services and the stored init bean. launch and finishAll own the activity
 * lifecycles. click, toast and opened give each step a deterministic main looper. The tests cover
 * the order of field checks, the server's error messages, what a login stores, quick login by
 * device, the password eye, links to other screens and the agreement pages, duplicate
 * registration, and the verification-code countdown and reset.
 */
package com.proxy.gsougreen.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.proxy.gsougreen.BeeApplication;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.InitBean;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.ui.account.activity.ForgetPasswordActivity;
import com.proxy.gsougreen.ui.account.activity.LoginActivity;
import com.proxy.gsougreen.ui.account.activity.RegistActivity;
import com.proxy.gsougreen.ui.main.activity.MainActivity;
import com.proxy.gsougreen.ui.web.activity.UrlWebActivity;
import com.proxy.gsougreen.viewmodel.about.AboutViewModel;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Login, register and forgotten password, driven through their screens against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Static because the helpers are static and shared with other test classes. Whoever calls
     * launch must call finishAll to destroy and clear the controllers.
     */
    private static final List<ActivityController<?>> built = new ArrayList<>();
    private BackendServer server;

    /** The local backend, the agreement agreed, a device id and the init bean the screens read. */
    public static BackendServer prepare() throws Exception {
        // The backend must be up, with stores open and host fetched, before the agreement and
        // services. The init bean is requested last.
        BackendServer server = LocalBackend.start();
        AppPrefs.getInstance().setAgreement(true);
        BeeApplication.initServices();
        new AboutViewModel().initSystem();
        // The screens read the init bean, for example for the agreement links, so prepare returns
        // only once it is stored.
        LocalBackend.await(() -> AppPrefs.getInstance().getInitBean() != null);
        return server;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        // setup drives the activity through create, start, resume and visible, so its views are
        // ready to click.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        built.add(controller);
        return controller.get();
    }

    public static void finishAll() {
        // Every recorded controller is torn down, including activities that already finished
        // themselves.
        for (ActivityController<?> controller : built) controller.pause().stop().destroy();
        built.clear();
    }

    /** Clicks the view of the screen, past the screens' debouncing of repeated clicks. */
    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static void click(View view) {
        // Advances the paused main looper 11 seconds first, so a debounce window measured from the
        // previous click has passed. It also runs any task delayed by up to 11 seconds.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(11));
        view.performClick();
        // Runs whatever the click posted, such as toasts or started activities.
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String toast() {
        // Idles first so a toast posted by the last action is shown. The latest toast stays until
        // a newer one replaces it.
        ShadowLooper.idleMainLooper();
        Toast latest = ShadowToast.getLatestToast();
        // Reads the text from the toast's message view. Returns null when no toast has been shown.
        return latest == null ? null : ((TextView) latest.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The next screen the app starts, once it has started one. */
    public static Intent opened() throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so each call yields the next
        // screen started. The assignment inside the condition keeps it for the return.
        LocalBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void register(String email, String password) throws InterruptedException {
        AccountPresenter account = new AccountPresenter();
        // The recording starts before register, so the result cannot be emitted unseen. The list
        // only counts emissions.
        List<Void> registered = LocalBackend.record(account.registerResult);
        account.register(email, password);
        // Returns once registerResult has emitted. The account is then known to the server.
        LocalBackend.await(() -> !registered.isEmpty());
    }

    /** Logs in through the login screen and waits for the main screen it opens. */
    public static void logIn(String email, String password) throws InterruptedException {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.email_input, email);
        type(login, R.id.password_input, password);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        click(login, R.id.badge_image);
        // A successful login opens MainActivity and finishes the login screen.
        assertEquals(MainActivity.class.getName(), opened().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Before
    public void setUp() throws Exception {
        server = prepare();
    }

    @After
    public void tearDown() {
        finishAll();
    }

    @Test
    public void loginChecksItsFieldsAndTheAgreement() {
        // The checks run in a fixed order: email first, then password, then the agreement. Each
        // click fixes one field and meets the next check.
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.badge_image);
        assertEquals("请输入邮箱", toast());
        type(login, R.id.email_input, "zoe@example.com");
        click(login, R.id.badge_image);
        assertEquals("请输入密码", toast());
        type(login, R.id.password_input, "secret1");
        click(login, R.id.badge_image);
        assertEquals("登录前请先确认并同意隐私协议条款", toast());
        // Quick login checks the agreement too, and no screen is started.
        click(login, R.id.quick_login_button);
        assertEquals("登录前请先确认并同意隐私协议条款", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageThenTheRightOneLogsIn() throws Exception {
        // The account is created through the presenter, so only the login screen is under test.
        register("amy@example.com", "secret1");
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.email_input, "amy@example.com");
        type(login, R.id.password_input, "wrong11");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        click(login, R.id.badge_image);
        // The wrong-password message comes from the server after a network round trip, so the test
        // polls rather than reading the toast once.
        LocalBackend.await(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());

        logIn("amy@example.com", "secret1");
        assertEquals("amy@example.com", AppPrefs.getInstance().getEmail());
        assertEquals("secret1", AppPrefs.getInstance().getPassword());
        // The stored session must be the one the server issued to this account.
        assertEquals(server.account("amy@example.com").session, AppPrefs.getInstance().getSession());
    }

    @Test
    public void quickLoginLogsInByDevice() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        click(login, R.id.quick_login_button);
        assertEquals(MainActivity.class.getName(), opened().getComponent().getClassName());
        assertTrue(AppPrefs.getInstance().isLoginType());
        // Quick login ties the session to an account whose device id is the one AppPrefs holds.
        assertEquals(AppPrefs.getInstance().getDeviceId(), server.accountOfSession(AppPrefs.getInstance().getSession()).deviceId);
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        LoginActivity login = launch(LoginActivity.class);
        TextView password = login.findViewById(R.id.password_input);
        // The first click shows the password in plain text and selects the eye. The second click
        // masks it again.
        click(login, R.id.verify_button);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(login.findViewById(R.id.verify_button).isSelected());
        click(login, R.id.verify_button);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void linksOpenRegisterForgottenPasswordAndTheAgreementPages() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.detail_text);
        assertEquals(RegistActivity.class.getName(), opened().getComponent().getClassName());
        click(login, R.id.remark_text);
        assertEquals(ForgetPasswordActivity.class.getName(), opened().getComponent().getClassName());

        TextView agreement = login.findViewById(R.id.agreement_text);
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The agreement text carries exactly two clickable spans. The text each span covers
        // decides which init-bean URL its page must load.
        assertEquals(2, links.length);
        InitBean init = AppPrefs.getInstance().getInitBean();
        for (ClickableSpan link : links) {
            link.onClick(agreement);
            Intent page = opened();
            assertEquals(UrlWebActivity.class.getName(), page.getComponent().getClassName());
            boolean user = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().equals("《用户协议》");
            // UrlWebActivity receives a WebBean under "bean" whose content is the URL: the
            // user-agreement span gives getAgreementUrl, the other gives getPrivacyUrl.
            assertEquals(user ? init.getAgreementUrl() : init.getPrivacyUrl(), ((WebBean) page.getSerializableExtra("bean")).getContent());
        }
    }

    @Test
    public void registerThenLogsInWithTheSameAccount() throws Exception {
        // Login is opened first so the test can check that a successful registration finishes it
        // as well.
        LoginActivity login = launch(LoginActivity.class);
        RegistActivity regist = launch(RegistActivity.class);
        // Submitting the empty form stops at the email check.
        click(regist, R.id.submit_button);
        assertEquals("请输入邮箱", toast());
        type(regist, R.id.regist_email_input, "bob@example.com");
        type(regist, R.id.regist_password_input, "secret2");
        click(regist, R.id.submit_button);
        assertEquals(MainActivity.class.getName(), opened().getComponent().getClassName());
        assertEquals("bob@example.com", AppPrefs.getInstance().getEmail());
        assertEquals(server.account("bob@example.com").session, AppPrefs.getInstance().getSession());
        // Registering logs in at once: MainActivity opens and both account screens finish.
        assertTrue(login.isFinishing() && regist.isFinishing());

        RegistActivity again = launch(RegistActivity.class);
        type(again, R.id.regist_email_input, "bob@example.com");
        type(again, R.id.regist_password_input, "secret2");
        click(again, R.id.submit_button);
        // The same email a second time gets the server's already-registered message.
        LocalBackend.await(() -> "该邮箱已注册".equals(toast()));
    }

    @Test
    public void forgottenPasswordSendsACodeCountsDownAndResets() throws Exception {
        register("cat@example.com", "secret3");
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        // Sending a code without an email stops at the email check.
        click(forget, R.id.hint_text);
        assertEquals("请输入邮箱", toast());
        type(forget, R.id.forget_email_input, "cat@example.com");
        click(forget, R.id.hint_text);
        TextView send = forget.findViewById(R.id.hint_text);
        LocalBackend.await(() -> !send.isEnabled());
        // While counting down, the button is disabled and shows digits followed by a fixed suffix.
        assertTrue(send.getText().toString().matches("\\d+s后获取"));
        // Advancing 60 seconds runs the countdown out, which restores the button's text and
        // enables it.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        // Chooses a code that is sure to be wrong. If the server sent 000000 the test types
        // 111111, otherwise it types 000000.
        type(forget, R.id.forget_code_input, "000000".equals(server.codeSentTo("cat@example.com")) ? "111111" : "000000");
        type(forget, R.id.forget_password_input, "secret4");
        click(forget, R.id.submit_text);
        LocalBackend.await(() -> "验证码错误".equals(toast()));
        // The real code the server sent to that address.
        type(forget, R.id.forget_code_input, server.codeSentTo("cat@example.com"));
        click(forget, R.id.submit_text);
        // A successful reset finishes the screen and shows a success toast. Logging in with the
        // new password then proves the reset.
        LocalBackend.await(forget::isFinishing);
        assertEquals("密码重置成功", toast());
        logIn("cat@example.com", "secret4");
    }
}

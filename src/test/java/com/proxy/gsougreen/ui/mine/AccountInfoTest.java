/*
 * Drives the account screen of a signed-in user in Robolectric against the local backend, and
 * checks both what the UI shows (visible rows, toasts, the next started screen) and what the
 * server and AppPrefs hold afterwards. Each test first calls signedIn, which logs in by device or
 * with a freshly registered e-mail and then waits for the user info, so the screen renders a known
 * account. The shared helpers from SignInTest launch activities, click, type, and read the last
 * toast and the next opened intent. prepare starts the backend before each test and finishAll
 * closes the screens after it.
 */
package com.proxy.gsougreen.ui.mine;

import static com.proxy.gsougreen.ui.account.SignInTest.click;
import static com.proxy.gsougreen.ui.account.SignInTest.launch;
import static com.proxy.gsougreen.ui.account.SignInTest.opened;
import static com.proxy.gsougreen.ui.account.SignInTest.toast;
import static com.proxy.gsougreen.ui.account.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.proxy.gsougreen.R;
import com.proxy.gsougreen.bean.WebBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.UserCache;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.ui.account.SignInTest;
import com.proxy.gsougreen.ui.account.activity.LoginActivity;
import com.proxy.gsougreen.ui.logoff.LogoffDialog;
import com.proxy.gsougreen.ui.mine.activity.AccountInfoActivity;
import com.proxy.gsougreen.ui.mine.activity.BindEmailActivity;
import com.proxy.gsougreen.ui.mine.activity.ModifyPassowrdActivity;
import com.proxy.gsougreen.ui.web.activity.UrlWebActivity;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** The account screen and the screens and dialog it opens, against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoTest {
    /**
     * The backend from SignInTest.prepare, used to look up accounts by e-mail or session and to
     * read verification codes it sent.
     */
    private BackendServer server;
    /**
     * JUnit makes a new instance for every test, so each test gets its own presenter and its own
     * LiveData to record.
     */
    private final AccountPresenter account = new AccountPresenter();

    @Before
    public void setUp() throws Exception {
        server = SignInTest.prepare();
    }

    @After
    public void tearDown() {
        SignInTest.finishAll();
    }

    /** Signs in by device or, given an e-mail, by e-mail, then fetches the user as the mine tab does. */
    private BackendServer.Account signedIn(String email) throws InterruptedException {
        // A null e-mail chooses the device login. Otherwise the account is registered with the
        // fixed password "secret1", which the password test later types as the correct old
        // password.
        if (email == null) {
            account.quickLogin();
        } else {
            SignInTest.register(email, "secret1");
            account.login(email, "secret1");
        }
        // Login answers asynchronously, and the user-info fetch needs the session, so the method
        // waits for the logged-in flag first.
        LocalBackend.await(() -> AppPrefs.getInstance().isLoggedIn());
        // Recording starts before the fetch so a fast answer can't be missed by the wait below.
        List<?> user = LocalBackend.record(account.userInfo);
        account.fetchUserInfo();
        LocalBackend.await(() -> !user.isEmpty());
        // Returns the server's record for the current session, so tests can compare its uid and
        // password with what the app stored.
        return server.accountOfSession(AppPrefs.getInstance().getSession());
    }

    private static boolean shown(AccountInfoActivity info, int id) {
        // Only the view's own visibility is read, so a VISIBLE view inside a hidden parent still
        // counts as shown.
        return info.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void deviceAccountBindsAnEmailWithACode() throws Exception {
        BackendServer.Account user = signedIn(null);
        AccountInfoActivity info = launch(AccountInfoActivity.class);
        // An account without an e-mail shows the bind row, and tapping the name only raises a
        // toast instead of opening the password screen.
        assertTrue(shown(info, R.id.bind_email_row) && shown(info, R.id.name_text) && shown(info, R.id.destroy_button));
        click(info, R.id.name_text);
        assertEquals("请先绑定邮箱", toast());
        click(info, R.id.bind_email_row);
        assertEquals(BindEmailActivity.class.getName(), opened().getComponent().getClassName());

        BindEmailActivity bind = launch(BindEmailActivity.class);
        // On the bind screen, clicking title_text with an empty e-mail is rejected locally with a
        // toast, and no request is sent.
        click(bind, R.id.title_text);
        assertEquals("请输入邮箱", toast());
        type(bind, R.id.bind_email_input, "dan@example.com");
        click(bind, R.id.title_text);
        // Once the code request goes out, the control is disabled, which is how the test knows the
        // server has sent a code.
        LocalBackend.await(() -> !bind.findViewById(R.id.title_text).isEnabled());
        type(bind, R.id.bind_password_input, "secret5");
        click(bind, R.id.bind_btn);
        assertEquals("请输入邮箱验证码", toast());
        // Types the exact code the server recorded for that address.
        type(bind, R.id.bind_code_input, server.codeSentTo("dan@example.com"));
        click(bind, R.id.bind_btn);
        LocalBackend.await(bind::isFinishing);
        // Binding attaches the e-mail to the same account (same uid) rather than creating a second
        // one.
        assertEquals(user.uid, server.account("dan@example.com").uid);
        assertEquals("dan@example.com", AppPrefs.getInstance().getEmail());
        assertEquals("secret5", AppPrefs.getInstance().getPassword());
        // A freshly launched account screen reads the stored e-mail and hides the bind row.
        assertFalse(shown(launch(AccountInfoActivity.class), R.id.bind_email_row));
    }

    @Test
    public void changePasswordChecksBothAndStoresTheNewOne() throws Exception {
        BackendServer.Account user = signedIn("eve@example.com");
        AccountInfoActivity info = launch(AccountInfoActivity.class);
        // An e-mail account has no bind row, and its name opens the password screen instead of a
        // toast.
        assertFalse(shown(info, R.id.bind_email_row));
        click(info, R.id.name_text);
        assertEquals(ModifyPassowrdActivity.class.getName(), opened().getComponent().getClassName());

        ModifyPassowrdActivity modify = launch(ModifyPassowrdActivity.class);
        // The empty fields are checked locally in a fixed order, old password first and then new,
        // before anything is sent.
        click(modify, R.id.action_btn);
        assertEquals("请输入原密码", toast());
        type(modify, R.id.old_password_input, "wrong11");
        click(modify, R.id.action_btn);
        assertEquals("请输入新密码", toast());
        type(modify, R.id.new_password_input, "secret6");
        click(modify, R.id.action_btn);
        // The wrong old password is rejected by the server, so the toast arrives later and is
        // awaited rather than asserted at once.
        LocalBackend.await(() -> "原密码错误".equals(toast()));
        type(modify, R.id.old_password_input, "secret1");
        click(modify, R.id.action_btn);
        LocalBackend.await(modify::isFinishing);
        assertEquals("secret6", AppPrefs.getInstance().getPassword());
        // The change is kept in two places, the local stored password and the server's account.
        assertEquals("secret6", user.password);
    }

    @Test
    public void signOutClearsTheSessionAndOpensLogin() throws Exception {
        signedIn(null);
        AccountInfoActivity info = launch(AccountInfoActivity.class);
        // Signing out needs no server answer: the login screen opens and the stored session and
        // cached user are cleared at once.
        click(info, R.id.sign_out_row);
        assertEquals(LoginActivity.class.getName(), opened().getComponent().getClassName());
        assertFalse(AppPrefs.getInstance().isLoggedIn());
        assertNull(UserCache.getInstance().getUser());
    }

    @Test
    public void logOffNeedsTheAgreementThenRemovesTheAccount() throws Exception {
        signedIn("fay@example.com");
        AccountInfoActivity info = launch(AccountInfoActivity.class);
        click(info, R.id.destroy_button);
        // The dialog fragment is looked up by the tag "LogoffDialog", and its Dialog is checked to
        // be showing.
        Dialog dialog = ((LogoffDialog) info.getSupportFragmentManager().findFragmentByTag("LogoffDialog")).getDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.confirmView));
        // Confirming while the agreement box is unchecked only shows a toast, and the account
        // stays.
        assertEquals("请先确认并同意《帐号注销协议》", toast());
        click(dialog.findViewById(R.id.titleView));
        WebBean policy = (WebBean) opened().getSerializableExtra("bean");
        // The agreement title opens a web screen whose WebBean content is the log-off policy from
        // the stored init data.
        assertEquals(AppPrefs.getInstance().getInitBean().getLogoff().getPolicy(), policy.getContent());

        ((CheckBox) dialog.findViewById(R.id.checkBox)).setChecked(true);
        click(dialog.findViewById(R.id.confirmView));
        assertEquals(LoginActivity.class.getName(), opened().getComponent().getClassName());
        // After the box is ticked, confirming deletes the account on the server, clears the login
        // and the stored e-mail (to ""), opens login and finishes the account screen.
        assertNull(server.account("fay@example.com"));
        assertFalse(AppPrefs.getInstance().isLoggedIn());
        assertEquals("", AppPrefs.getInstance().getEmail());
        assertTrue(info.isFinishing());
    }
}

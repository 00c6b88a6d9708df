/*
 * Tests email binding, password change and password reset after a device login in setUp. Each flow
 * sends a code, reads that code back from the server with codeSentTo, and finishes through the
 * presenter. Rejections are checked by calling the API creators directly, so their error codes can
 * be read. Every test uses a new email made with nanoTime.
 */
package com.proxy.gsougreen.viewmodel;

import static org.junit.Assert.assertEquals;

import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.bean.UserBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.UserCache;
import com.proxy.gsougreen.net.api.AccountApi;
import com.proxy.gsougreen.net.api.UserApi;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {
    private BackendServer server;
    private final AccountPresenter account = new AccountPresenter();

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        AppPrefs.getInstance().setAgreement(true);
        AppPrefs.getInstance().saveDeviceId();
        List<LoginBean> logins = LocalBackend.record(account.quickLoginResult);
        account.quickLogin();
        LocalBackend.await(() -> !logins.isEmpty());
    }

    @Test
    public void bindEmailWithTheSentCodeThenChangePassword() throws Exception {
        String email = "bob" + System.nanoTime() + "@example.com";
        List<Void> sent = LocalBackend.record(account.codeSentResult);
        // The "change_bind" code is sent to an email that no account uses yet, and the server
        // keeps it for codeSentTo.
        account.sendCode("change_bind", email);
        LocalBackend.await(() -> !sent.isEmpty());
        // A wrong code sent straight to bindAccount fails with WRONG_CODE before the real bind is
        // tried.
        assertEquals(BackendServer.WRONG_CODE,
                LocalBackend.apiError(UserApi.Creator.create().bindAccount("000000x", email, "secret1", "bindEmail")).getCode());

        List<Void> bound = LocalBackend.record(account.bindEmailResult);
        // Binding with the code the server really sent succeeds.
        account.bindEmail(server.codeSentTo(email), email, "secret1");
        LocalBackend.await(() -> !bound.isEmpty());

        List<UserBean> users = LocalBackend.record(account.userInfo);
        account.fetchUserInfo();
        LocalBackend.await(() -> !users.isEmpty());
        // fetchUserInfo refreshes UserCache, so the cached user now shows the bound email.
        assertEquals(email, UserCache.getInstance().getUser().getEmail());

        // Sending a wrong old password directly gives WRONG_PASSWORD. The presenter's change with
        // the right one then updates the server's password.
        assertEquals(BackendServer.WRONG_PASSWORD,
                LocalBackend.apiError(UserApi.Creator.create().changePassword("wrong1", "secret2")).getCode());
        List<Void> changed = LocalBackend.record(account.modifyPasswordResult);
        account.changePassword("secret1", "secret2");
        LocalBackend.await(() -> !changed.isEmpty());
        assertEquals("secret2", server.account(email).password);
    }

    @Test
    public void resetPasswordNeedsTheCodeSentOnce() throws Exception {
        String email = "cat" + System.nanoTime() + "@example.com";
        List<Void> registered = LocalBackend.record(account.registerResult);
        account.register(email, "secret1");
        LocalBackend.await(() -> !registered.isEmpty());

        List<Void> sent = LocalBackend.record(account.codeSentResult);
        account.sendCode("reset_pass", email);
        LocalBackend.await(() -> !sent.isEmpty());
        // Asking again for a reset code for the same email right after the first one fails with
        // CODE_SENT.
        assertEquals(BackendServer.CODE_SENT,
                LocalBackend.apiError(AccountApi.Creator.create().getCode("reset_pass", email)).getCode());

        List<Void> reset = LocalBackend.record(account.resetPasswordResult);
        // The one code that was sent is enough to set the new password on the server.
        account.resetPassword(server.codeSentTo(email), email, "secret3");
        LocalBackend.await(() -> !reset.isEmpty());
        assertEquals("secret3", server.account(email).password);
    }
}

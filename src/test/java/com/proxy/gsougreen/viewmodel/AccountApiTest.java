/*
 * Runs the account presenter against a local backend that is started before each test. Each case
 * subscribes a recording list to one of the presenter's result streams, makes the call, then polls
 * until the list fills before it checks the stored preferences and the server's account. Device
 * login is the shared first step for cases that need a session. Its session, saved in preferences,
 * is the key the backend uses to find the account.
 */
package com.proxy.gsougreen.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.UserCache;
import com.proxy.gsougreen.net.api.AccountApi;
import com.proxy.gsougreen.network.ApiException;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.ui.CipherUtils;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {
    private BackendServer server;
    private final AccountPresenter account = new AccountPresenter();

    @Before
    public void setUp() throws Exception {
        // The backend is started before the preferences are written, so later lookups of accounts
        // and sessions read the server object this test owns.
        server = LocalBackend.start();
        AppPrefs.getInstance().setAgreement(true);
        AppPrefs.getInstance().saveDeviceId();
    }

    private LoginBean deviceLogin() throws Exception {
        // The list must be recording before quickLogin runs, or a result that arrives at once
        // could be missed. The helper then waits for the first emission and returns it.
        List<LoginBean> results = LocalBackend.record(account.quickLoginResult);
        account.quickLogin();
        LocalBackend.await(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void deviceLoginStoresSessionRdAndUserId() throws Exception {
        LoginBean login = deviceLogin();
        // The session that login saved is how the test finds the server-side account that was
        // created for this device.
        BackendServer.Account user = server.accountOfSession(AppPrefs.getInstance().getSession());
        assertEquals(user.uid + "", UserCache.getInstance().getUserId());
        assertEquals(login.getRd(), AppPrefs.getInstance().getRd());
        // Decoding the stored rd with the key must give a text that starts with the user's uid and
        // a colon, which ties the rd to this account.
        assertTrue(CipherUtils.decodeWithKey(AppPrefs.getInstance().getRd(), "YOUR_KEY_16CHARS").startsWith(user.uid + ":"));
        // The login-type flag is true after device login and false after email login, as the next
        // test shows.
        assertTrue(AppPrefs.getInstance().isLoginType());
        assertEquals(login.getAwardDay(), AppPrefs.getInstance().getAwardDay());
    }

    @Test
    public void registerThenLoginAndWrongPassword() throws Exception {
        List<Void> registered = LocalBackend.record(account.registerResult);
        account.register("ann@example.com", "secret1");
        LocalBackend.await(() -> !registered.isEmpty());

        List<LoginBean> logins = LocalBackend.record(account.loginResult);
        account.login("ann@example.com", "secret1");
        LocalBackend.await(() -> !logins.isEmpty());
        assertEquals("ann@example.com", AppPrefs.getInstance().getEmail());
        assertFalse(AppPrefs.getInstance().isLoginType());

        // Calling the API directly skips the presenter, so the error's code and message can both
        // be checked.
        ApiException wrong = LocalBackend.apiError(AccountApi.Creator.create().login("ann@example.com", "nope", ""));
        assertEquals(BackendServer.WRONG_PASSWORD, wrong.getCode());
        assertEquals("密码错误", wrong.getMsg());
    }

    @Test
    public void vipCheckAnswersTrialThenNoVip() throws Exception {
        deviceLogin();
        List<com.proxy.gsougreen.bean.VipTimeBean> vip = LocalBackend.record(account.vipTime);
        account.fetchVipTime("hk01");
        LocalBackend.await(() -> !vip.isEmpty());
        assertTrue(vip.get(0).getVipDuration() > 0);

        // Setting vipUntil to 0 on the server account makes the same request fail with NO_VIP. The
        // failure is delivered on vipError, not on vipTime.
        server.accountOfSession(AppPrefs.getInstance().getSession()).vipUntil = 0;
        List<ApiException> errors = LocalBackend.record(account.vipError);
        account.fetchVipTime("hk01");
        LocalBackend.await(() -> !errors.isEmpty());
        assertEquals(BackendServer.NO_VIP, errors.get(0).getCode());
    }

    @Test
    public void expiredSessionIsCleared() throws Exception {
        deviceLogin();
        // An expired session makes fetchUserInfo fail. The test passes once the app has marked
        // itself logged out.
        server.expireSession(AppPrefs.getInstance().getSession());
        account.fetchUserInfo();
        LocalBackend.await(() -> !AppPrefs.getInstance().isLoggedIn());
    }
}

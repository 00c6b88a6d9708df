/*
 * Logs in by device, then sets the account up so that only the real-name rule can block it: not
 * verified, VIP for one more hour, and the requirement switched on. The VIP check is refused with
 * NEED_REAL_NAME. The view model fetches an access token and two tickets, a malformed id is
 * rejected, and a valid submission marks the account verified. After that the same VIP check
 * succeeds.
 */
package com.proxy.gsougreen.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.proxy.gsougreen.bean.AccessTokenBean;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.bean.TicketBean;
import com.proxy.gsougreen.bean.VipTimeBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.net.api.RealNameApi;
import com.proxy.gsougreen.network.ApiException;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;
import com.proxy.gsougreen.viewmodel.auth.RealNameViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RealNameApiTest {

    @Test
    public void ticketsThenTheCheckLiftsTheRealNameBlock() throws Exception {
        BackendServer server = LocalBackend.start();
        AppPrefs.getInstance().setAgreement(true);
        AppPrefs.getInstance().saveDeviceId();
        AccountPresenter account = new AccountPresenter();
        List<LoginBean> logins = LocalBackend.record(account.quickLoginResult);
        account.quickLogin();
        LocalBackend.await(() -> !logins.isEmpty());
        BackendServer.Account user = server.accountOfSession(AppPrefs.getInstance().getSession());
        // With VIP time left, the only reason left for refusing the VIP check is the missing
        // verification.
        user.real = false;
        user.vipUntil = System.currentTimeMillis() + 3_600_000;
        server.setRequireRealName(true);
        // The finally block switches the requirement off again even when an assertion fails.
        try {
            List<ApiException> blocked = LocalBackend.record(account.vipError);
            account.fetchVipTime("jp01");
            LocalBackend.await(() -> !blocked.isEmpty());
            assertEquals(BackendServer.NEED_REAL_NAME, blocked.get(0).getCode());

            RealNameViewModel real = new RealNameViewModel();
            List<AccessTokenBean> token = LocalBackend.record(real.accessToken);
            List<TicketBean> sign = LocalBackend.record(real.signTicket);
            List<TicketBean> nonce = LocalBackend.record(real.nonceTicket);
            // All three fetches are started before one wait that needs every list to be filled, so
            // they can finish in any order.
            real.fetchAccessToken();
            real.fetchSignTicket();
            real.fetchNonceTicket();
            LocalBackend.await(() -> !token.isEmpty() && !sign.isEmpty() && !nonce.isEmpty());
            assertFalse(token.get(0).getAccessToken().isEmpty());
            // The sign ticket and the nonce ticket must be different values.
            assertFalse(sign.get(0).getTicket().equals(nonce.get(0).getTicket()));

            // A three-character id sent directly to the API gives BAD_INPUT and leaves the account
            // unverified.
            assertEquals(BackendServer.BAD_INPUT, LocalBackend.apiError(
                    RealNameApi.Creator.create().submitRealName("123", "张三", "o1", "n1", "1")).getCode());
            assertFalse(user.real);

            List<Void> done = LocalBackend.record(real.realCheckSuccess);
            // A well-formed id goes through the view model. Its success is seen on
            // realCheckSuccess and by user.real turning true.
            real.submitRealName("11010119900307123X", "张三", "o1", "n1", "1");
            LocalBackend.await(() -> !done.isEmpty());
            assertTrue(user.real);

            List<VipTimeBean> vip = LocalBackend.record(account.vipTime);
            account.fetchVipTime("jp01");
            LocalBackend.await(() -> !vip.isEmpty());
            // Once verified, the jp01 check succeeds and reports port 7002.
            assertEquals("7002", vip.get(0).getServerPort());
        } finally {
            server.setRequireRealName(false);
        }
    }
}

/*
 * Loads messages, banner ads and the expiry popup through the message view model after a device
 * login in setUp. The popup's content depends on the VIP time that the test sets on the logged-in
 * server account.
 */
package com.proxy.gsougreen.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.proxy.gsougreen.bean.BannerBean;
import com.proxy.gsougreen.bean.ExpireBean;
import com.proxy.gsougreen.bean.ListBean;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;
import com.proxy.gsougreen.viewmodel.message.MessageViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MessageApiTest {
    private BackendServer server;
    private final MessageViewModel msg = new MessageViewModel();

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
        AppPrefs.getInstance().setAgreement(true);
        AppPrefs.getInstance().saveDeviceId();
        // This presenter only logs the device in, so that every message call carries a session.
        AccountPresenter account = new AccountPresenter();
        List<LoginBean> logins = LocalBackend.record(account.quickLoginResult);
        account.quickLogin();
        LocalBackend.await(() -> !logins.isEmpty());
    }

    @Test
    public void messagesAdsAndTheExpiryPopup() throws Exception {
        List<ListBean> messages = LocalBackend.record(msg.messagesResult);
        msg.loadMessages();
        LocalBackend.await(() -> !messages.isEmpty());
        assertFalse(messages.get(0).getList().isEmpty());

        List<BannerBean> ads = LocalBackend.record(msg.bannerResult);
        msg.fetchBanners();
        LocalBackend.await(() -> !ads.isEmpty());
        // The first banner's image address begins with the backend's base URL, so image links are
        // built from the server that is running.
        assertTrue(ads.get(0).getUcenterMiddle().get(0).getImgUrl().startsWith(server.baseUrl()));

        List<ExpireBean> popups = LocalBackend.record(msg.expireResult);
        // With VIP running for one more minute the popup has an empty image. With vipUntil at 0 it
        // has one.
        server.accountOfSession(AppPrefs.getInstance().getSession()).vipUntil = System.currentTimeMillis() + 60_000;
        msg.fetchActivePopup();
        // One list collects both popups, so the test waits by count: 1 after the first fetch and 2
        // after the second.
        LocalBackend.await(() -> popups.size() == 1);
        assertEquals("", popups.get(0).getImg());
        server.accountOfSession(AppPrefs.getInstance().getSession()).vipUntil = 0;
        msg.fetchActivePopup();
        LocalBackend.await(() -> popups.size() == 2);
        assertFalse(popups.get(1).getImg().isEmpty());
    }
}

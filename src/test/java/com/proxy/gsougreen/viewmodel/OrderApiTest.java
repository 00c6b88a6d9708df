/*
 * Registers a new email account, adds a paid order for it directly on the server, and loads buy
 * records twice. With a stale session the load logs the app out and emits no list. After a real
 * login the same load returns the order with its name and pay status.
 */
package com.proxy.gsougreen.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.proxy.gsougreen.bean.BuyRecordBean;
import com.proxy.gsougreen.bean.LoginBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;
import com.proxy.gsougreen.viewmodel.record.BuyRecordViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class OrderApiTest {

    @Test
    public void ordersOfTheSignedInUserAndNoneWithoutSession() throws Exception {
        BackendServer server = LocalBackend.start();
        BuyRecordViewModel records = new BuyRecordViewModel();
        AccountPresenter account = new AccountPresenter();
        // The nanoTime suffix gives a new email on each run, so register never meets an existing
        // account.
        String email = "dan" + System.nanoTime() + "@example.com";
        List<Void> registered = LocalBackend.record(account.registerResult);
        account.register(email, "secret1");
        LocalBackend.await(() -> !registered.isEmpty());
        server.addOrder(server.account(email), "月卡", "30.00", true);

        // The server does not know the session "stale", so loading records fails and the app drops
        // its login.
        AppPrefs.getInstance().setSession("stale");
        List<List<BuyRecordBean>> lists = LocalBackend.record(records.recordsResult);
        records.loadRecords();
        LocalBackend.await(() -> !AppPrefs.getInstance().isLoggedIn());
        // The failed load emitted nothing on recordsResult.
        assertTrue(lists.isEmpty());

        List<LoginBean> logins = LocalBackend.record(account.loginResult);
        account.login(email, "secret1");
        LocalBackend.await(() -> !logins.isEmpty());
        records.loadRecords();
        LocalBackend.await(() -> !lists.isEmpty());
        assertEquals("月卡", lists.get(0).get(0).getName());
        // The true flag passed to addOrder comes back as pay status 2.
        assertEquals(2, lists.get(0).get(0).getPayStatus());
    }
}

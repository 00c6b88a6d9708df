/*
 * Drives the about view model against a local backend. Init results are kept in AppPrefs. The
 * update check reports the version the server is set to, and the about list is returned. A route
 * override makes init fail, and the test checks that the server's message reaches initError.
 */
package com.proxy.gsougreen.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.proxy.gsougreen.bean.AboutBean;
import com.proxy.gsougreen.bean.CheckAppBean;
import com.proxy.gsougreen.bean.InitBean;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.network.ApiException;
import com.proxy.gsougreen.network.LocalBackend;
import com.proxy.gsougreen.viewmodel.about.AboutViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SystemApiTest {
    private BackendServer server;
    private final AboutViewModel system = new AboutViewModel();

    @Before
    public void setUp() throws Exception {
        server = LocalBackend.start();
    }

    @Test
    public void initIsKeptThenUpdateAndAboutAnswer() throws Exception {
        List<InitBean> init = LocalBackend.record(system.initResult);
        system.initSystem();
        LocalBackend.await(() -> !init.isEmpty());
        // The agreement address is built from the backend's base URL and read back from the init
        // bean stored in AppPrefs.
        assertEquals(server.baseUrl() + "page/agreement", AppPrefs.getInstance().getInitBean().getAgreementUrl());
        assertEquals("TIDA0001", AppPrefs.getInstance().getInitBean().getRealAppid());

        // The server is told to offer version 7, which checkUpdate reports back. It is set back to
        // 0 after the check.
        server.setUpdateVersion(7);
        List<CheckAppBean> update = LocalBackend.record(system.updateResult);
        system.checkUpdate();
        LocalBackend.await(() -> !update.isEmpty());
        assertEquals(7, update.get(0).getVersion());
        server.setUpdateVersion(0);

        List<AboutBean> about = LocalBackend.record(system.aboutResult);
        system.fetchAbout();
        LocalBackend.await(() -> !about.isEmpty());
        assertEquals(2, about.get(0).getList().size());
    }

    @Test
    public void initFailureReachesInitError() throws Exception {
        // This handler replaces the init route. Throwing ApiError gives a 500 error whose message
        // reaches the ApiException on initError.
        server.handle("api/system/init", (form, s) -> {
            throw new BackendServer.ApiError(500, "维护中");
        });
        try {
            List<ApiException> errors = LocalBackend.record(system.initError);
            system.initSystem();
            LocalBackend.await(() -> !errors.isEmpty());
            // resetRoutes in finally puts the normal init route back whether or not the assertion
            // passed.
            assertEquals("维护中", errors.get(0).getMsg());
        } finally {
            server.resetRoutes();
        }
    }
}

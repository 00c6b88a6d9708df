/*
 * Checks that the running app object is BeeApplication and that, once the agreement is set,
 * initServices leaves a 32-character device id in AppPrefs and ProxyManager initialised with
 * DeviceUtils' unique device id as its serial.
 */
package com.proxy.gsougreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.DeviceUtils;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.turtle.ProxyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeeApplicationTest {
    @Test
    public void agreeingStoresTheDeviceIdAndSetsUpTheProxyEngine() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BeeApplication);
        // No device id is stored yet. The agreement is set before initServices, so the services
        // start on an agreed install.
        assertEquals("", AppPrefs.getInstance().getDeviceId());

        AppPrefs.getInstance().setAgreement(true);
        BeeApplication.initServices();

        assertEquals(32, AppPrefs.getInstance().getDeviceId().length());
        assertTrue(ProxyManager.getInstance().isInitialised());
        assertEquals(DeviceUtils.getUniqueDeviceId(), ProxyManager.getInstance().getDeviceSn());
    }
}

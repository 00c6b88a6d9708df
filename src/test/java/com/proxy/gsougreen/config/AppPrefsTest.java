/*
 * Exercises AppPrefs over MMKV. It checks the defaults of a fresh store, that a device id is kept
 * only once the agreement is set, and that stored values still read back after MMKV is initialised
 * again, with clearSession ending the logged-in state.
 */
package com.proxy.gsougreen.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    private AppPrefs prefs;

    @Before
    public void setUp() {
        // MMKV must be initialised before initKv opens the store. Each Robolectric test gets a
        // fresh application, so the defaults start clean.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        prefs = AppPrefs.getInstance();
        prefs.initKv();
    }

    @Test
    public void freshInstallDefaults() {
        assertFalse(prefs.isAgreed());
        assertTrue(prefs.isAppFirst());
        assertTrue(prefs.isLoginType());
        assertFalse(prefs.isLoggedIn());
        assertEquals("", prefs.getSession());
        assertEquals(0, prefs.getAwardDay());
    }

    @Test
    public void deviceIdIsKeptOnlyAfterAgreement() {
        prefs.saveDeviceId();
        // Before the agreement, saveDeviceId leaves the id empty.
        assertEquals("", prefs.getDeviceId());
        prefs.setAgreement(true);
        prefs.saveDeviceId();
        assertEquals(32, prefs.getDeviceId().length());
    }

    @Test
    public void storedValuesOutliveAReopenAndSessionClears() {
        prefs.setSession("s1");
        prefs.setAwardDay(3);
        // Re-initialises MMKV while keeping the same AppPrefs instance, so the session and award
        // day must read back from storage.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The logged-in state follows the session: true once it is "s1", false after clearSession.
        assertTrue(prefs.isLoggedIn());
        assertEquals(3, prefs.getAwardDay());
        prefs.clearSession();
        assertFalse(prefs.isLoggedIn());
    }
}

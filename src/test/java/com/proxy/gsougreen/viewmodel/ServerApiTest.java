/*
 * Fetches the line list from a local backend through the line manager singleton. It polls until
 * getLine is non-null, then checks the first getYingyin entry and the size of getYouxi.
 */
package com.proxy.gsougreen.viewmodel;

import static org.junit.Assert.assertEquals;

import com.proxy.gsougreen.config.LineMgr;
import com.proxy.gsougreen.network.LocalBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    @Test
    public void linesAreFetchedAndKept() throws Exception {
        LocalBackend.start();
        LineMgr.getInstance().fetchLines();
        LocalBackend.await(() -> LineMgr.getInstance().getLine() != null);
        assertEquals("hk01", LineMgr.getInstance().getLine().getYingyin().get(0).getSn());
        assertEquals(2, LineMgr.getInstance().getLine().getYouxi().size());
    }
}

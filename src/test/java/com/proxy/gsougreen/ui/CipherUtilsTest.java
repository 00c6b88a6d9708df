/*
 * Round-trips a small JSON body through CipherUtils.encodePayload and decodeWithKey with one key.
 * The encoded text must differ from the input and decode back to it exactly.
 */
package com.proxy.gsougreen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CipherUtilsTest {
    @Test
    public void encodedPayloadDecodesWithTheSameKey() {
        String body = "{\"code\":0,\"msg\":\"ok\"}";
        String encoded = CipherUtils.encodePayload(body, "YOUR_KEY_16CHARS");
        assertNotEquals(body, encoded);
        assertEquals(body, CipherUtils.decodeWithKey(encoded, "YOUR_KEY_16CHARS"));
    }
}

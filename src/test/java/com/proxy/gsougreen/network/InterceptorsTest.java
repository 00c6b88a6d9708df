/*
 * Posts a form holding non-ASCII text and an '&' to the local backend's echo route twice. Without
 * interceptors, the body that comes back does not start with "{". Through CommonParamsInterceptor,
 * ResponseDecryptInterceptor and RetryInterceptor(1), it parses as an envelope with code 0 and
 * data.echo equal to the word sent. The route handler captures the form it received, so the test
 * can check that session, os and device_id were added on the way out.
 */
package com.proxy.gsougreen.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.proxy.gsougreen.config.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {

    @Test
    public void commonParamsGoOutAndTheEncodedEnvelopeComesBackDecoded() throws Exception {
        BackendServer server = LocalBackend.start();
        AppPrefs.getInstance().setSession("s-123");
        // A one-element array lets the handler lambda pass the received form back to the test.
        Map<String, String>[] seen = new Map[1];
        server.handle("api/echo", (form, s) -> {
            seen[0] = form;
            return Map.of("echo", form.get("word"));
        });
        try {
            Request request = new Request.Builder().url(server.baseUrl() + "api/echo")
                    .post(new FormBody.Builder().add("word", "你好 & more").build()).build();

            try (Response raw = new OkHttpClient().newCall(request).execute()) {
                // The plain client proves that the server's reply is encoded, so the decoded
                // result below must come from the interceptors.
                assertFalse(raw.body().string().startsWith("{"));
            }

            // OkHttp runs application interceptors in the order added on the way out and in
            // reverse on the way back. Retry is therefore innermost, and the decrypting
            // interceptor sees the response after any retry.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new CommonParamsInterceptor())
                    .addInterceptor(new ResponseDecryptInterceptor())
                    .addInterceptor(new RetryInterceptor(1))
                    .build();
            try (Response decoded = client.newCall(request).execute()) {
                JsonObject envelope = JsonParser.parseString(decoded.body().string()).getAsJsonObject();
                assertEquals(0, envelope.get("code").getAsInt());
                assertEquals("你好 & more", envelope.getAsJsonObject("data").get("echo").getAsString());
            }
            assertEquals("s-123", seen[0].get("session"));
            assertEquals("android", seen[0].get("os"));
            assertTrue(seen[0].containsKey("device_id"));
        } finally {
            // The server is shared for the whole JVM, so the echo route is removed even when an
            // assertion fails.
            server.resetRoutes();
        }
    }
}

/*
 * Builds the TLS pieces for an HTTP client. A TrustManagerFactory of the default algorithm, fed
 * the default key store, supplies an X509TrustManager. That manager backs a new TLS SSLContext.
 * The context's socket factory and the same trust manager are returned together, the pair that
 * OkHttp's sslSocketFactory setter takes.
 */
package com.proxy.gsougreen.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS settings of the API client: the platform's own trust store, nothing trusted beyond it.
 */
public class SslUtils {

    /**
     * Keeps the factory and its trust manager together, since both come from the same context
     * set-up.
     */
    public static class SslConfig {
        public final SSLSocketFactory socketFactory;
        public final X509TrustManager trustManager;

        SslConfig(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
            this.socketFactory = socketFactory;
            this.trustManager = trustManager;
        }
    }

    public static SslConfig getDefaultSslConfig() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default certificate authorities.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // If several X509 trust managers are returned, the last one is kept.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) trustManager = (X509TrustManager) tm;
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered; the null random
            // source lets the provider use its default.
            context.init(null, new TrustManager[]{trustManager}, null);
            return new SslConfig(context.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException e) {
            // Checked security errors are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}

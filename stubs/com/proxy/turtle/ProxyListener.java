// Stand-in for the proxy engine's state listener (com.proxy.turtle; not to be had here): status is
// 0 disconnected, 1 connecting, 2 connected, 3 disconnecting, 4 invalid.
package com.proxy.turtle;

public interface ProxyListener {
    void onStatusChanged(int status, ProxyStatus proxyStatus);
}

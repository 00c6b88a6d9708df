// Stand-in for the proxy engine's connect modes (com.proxy.turtle; not to be had here); the app
// uses the VPN mode only.
package com.proxy.turtle;

public enum ProxyMode {
    VPN_NORMAL_MODE
}

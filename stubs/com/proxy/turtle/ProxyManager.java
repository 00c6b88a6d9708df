// Stand-in for the proxy engine com.proxy.turtle (a device-level tunnel; not to be had here). It
// records the configuration that BeeApplication and SpeedFragment set and tunnels nothing: on
// startProxy it reports 1 (connecting) then 2 (connected), on stopProxy 3 (disconnecting, when it
// was connected) then 0 (disconnected), and 4 (invalid) when started before init or with no
// server. Reports reach the listener on the main thread.
package com.proxy.turtle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ProxyManager {
    private static final ProxyManager INSTANCE = new ProxyManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private ProxyListener listener;
    private boolean running;
    // configuration as set by the app
    private String deviceType, deviceSn, version, oem, dns, imei, userIp;
    private String allowedPackages, disallowedPackages;
    private boolean logEnable;
    private long vipTime;
    private ProxyMode mode;

    public static ProxyManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isInitialised() {
        return context != null;
    }

    public void setProxyListener(ProxyListener listener) { this.listener = listener; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public void setLogEnable(boolean logEnable) { this.logEnable = logEnable; }
    public void setDeviceSn(String deviceSn) { this.deviceSn = deviceSn; }
    public String getDeviceSn() { return deviceSn; }
    public void setVersion(String version) { this.version = version; }
    public void setOem(String oem) { this.oem = oem; }
    public void setConnectMode(ProxyMode mode) { this.mode = mode; }
    public void setDNS(String dns) { this.dns = dns; }
    public void setImei(String imei) { this.imei = imei; }
    public void setAllowedPackages(String packages) { this.allowedPackages = packages; }
    public void setDisAllowedPackages(String packages) { this.disallowedPackages = packages; }
    public void setUserIp(String userIp) { this.userIp = userIp; }
    public void setVipTime(long vipTime) { this.vipTime = vipTime; }

    /** server is "host:port"; uid and key identify the user to the server. */
    public void startProxy(String server, long uid, String key) {
        if (context == null || server == null || server.isEmpty()) {
            report(4, -1, context == null ? "proxy engine not initialised" : "no server");
            return;
        }
        running = true;
        report(1, 0, "connecting");
        report(2, 0, "connected");
    }

    public void stopProxy() {
        if (running) report(3, 0, "disconnecting");
        running = false;
        report(0, 0, "disconnected");
    }

    private void report(int status, int code, String message) {
        ProxyStatus proxyStatus = new ProxyStatus(code, message);
        main.post(() -> {
            if (listener != null) listener.onStatusChanged(status, proxyStatus);
        });
    }
}

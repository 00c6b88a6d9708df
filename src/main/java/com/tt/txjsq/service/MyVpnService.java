/*
 * Runs a foreground VPN service: on creation it posts an ongoing notification and then builds a
 * tunnel that routes every IPv4 address except 1.1.1.1. It hands the tunnel's descriptor and the
 * configured proxy to the Engine, which starts on a single background thread. On destruction that
 * thread is shut down and the engine is stopped.
 */
package com.tt.txjsq.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.proxy.gsougreen.R;

import engine.Engine;
import engine.Key;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import settings.AppSettings;
import state.AppState;

public class MyVpnService extends VpnService {
    /**
     * Single worker that runs Engine.start off the main thread; it is shut down in onDestroy.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * Set by establish(); its descriptor is detached and passed to the engine, so this object no
     * longer owns it.
     */
    private ParcelFileDescriptor tunnelFd;

    private void addRoutes(Builder builder, String cidr, int subnetMask) {
        try {
            // 获取IP地址的二进制表示
            byte[] address = InetAddress.getByName(cidr).getAddress();
            // 为每个前缀长度添加一条与该地址在第i位不同的路由，使除该地址外的所有流量都走VPN
            for (int i = 0; i < subnetMask; i++) {
                byte[] mask = new byte[address.length];
                // 复制地址的前i+1位
                for (int bit = 0; bit <= i; bit++) {
                    // bit / 8 picks the byte, and 7 - bit % 8 picks the bit inside it, counting
                    // from the most significant bit.
                    mask[bit / 8] |= (1 << (7 - bit % 8)) & address[bit / 8];
                }
                // 翻转第i位
                mask[i / 8] = (byte) (mask[i / 8] ^ (1 << (7 - i % 8)));
                InetAddress subnet = InetAddress.getByAddress(mask);
                // 添加路由规则
                builder.addRoute(subnet, i + 1);
            }
        } catch (UnknownHostException e) {
            // Rethrown unchecked, so an unresolvable address makes service creation fail.
            throw new RuntimeException(e);
        }
    }

    /**
     * Called only on API 26+, where channels exist; it returns the id it was given so the caller
     * can pass it to the builder.
     */
    private String createNotificationChannel(String notChannelId, String notChannelName) {
        NotificationChannel channel = new NotificationChannel(
                notChannelId,
                notChannelName, NotificationManager.IMPORTANCE_NONE
        );
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(channel);
        return notChannelId;
    }

    private void startForegroundNotification() {
        // Below API 26 the empty id stays, and NotificationCompat ignores channels there.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel("MyVpnServiceChannel", "ForegroundService");
        }
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_app_logo)
                .setPriority(Notification.PRIORITY_MIN)
                .setCategory("service")
                .build();
        // The notification id passed to startForeground must be nonzero.
        startForeground(1, notification);
    }

    private void startVpnConnection() {
        LogUtils.e("vpnConnect!!");
        try {
            // Excluding this app's own package keeps the engine's outgoing proxy traffic out of
            // the tunnel; that call is the one that can throw NameNotFoundException.
            Builder builder = new Builder()
                    .addAddress("10.0.0.2", 24)
                    .addDnsServer("1.1.1.1")
                    .addDisallowedApplication(getApplication().getPackageName());
            // 除DNS服务器1.1.1.1外的所有地址都走VPN
            String cidr = "1.1.1.1";
            int subnetMask = 32;
            addRoutes(builder, cidr, subnetMask);
            tunnelFd = builder.establish();
            // No tunnel without the VPN permission: stop instead of starting the engine.
            if (tunnelFd == null) {
                stopSelf();
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("vpnConnect错误", e.toString());
            throw new RuntimeException(e);
        }
        Key key = new Key();
        key.setMark(0);
        key.setMTU(0);
        key.setDevice("fd://" + tunnelFd.detachFd());
        key.setInterface("");
        key.setLogLevel("debug");
        key.setProxy(AppSettings.INSTANCE.getProxy());
        LogUtils.e("jiasu==", AppState.INSTANCE.getAccelerateInfo());
        key.setRestAPI("");
        key.setTCPSendBufferSize("");
        key.setTCPReceiveBufferSize("");
        key.setTCPModerateReceiveBuffer(false);
        Engine.insert(key);
        LogUtils.e("engine.Key", key.toString());
        // Submitted to the executor, so onCreate returns without waiting for the engine.
        executor.submit(Engine::start);
    }

    private void stopVpnConnection() {
        AppSettings.INSTANCE.setMode(0);
        LogUtils.e("vpnDisconnect!!");
        Engine.stop();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("My VpnService create!!");
        // 启动VPN服务
        startForegroundNotification();
        startVpnConnection();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("My VpnService onDestroy!!");
        if (executor != null) {
            executor.shutdownNow();
        }
        // The executor is interrupted first, then the mode setting is reset to 0 and the engine is
        // stopped.
        stopVpnConnection();
    }
}

/*
 * Runs a VPN service that builds a tunnel interface on a background thread when it starts, and
 * closes that interface when it gets an intent with the stop action. onStartCommand chooses
 * between the two paths. establishTunnel configures a Builder and stores the resulting descriptor
 * in vpnInterface, which closeTunnel later closes. Each non-stop start spawns a new thread, so
 * establishTunnel closes any interface left from an earlier start before storing the new one.
 */
package com.proxy.gsougreen.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Network;
import android.net.VpnService;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

public class CpnService extends VpnService {

    /**
     * Descriptor of the established tunnel, or null until one is established. It is written on the
     * worker thread in establishTunnel and read by closeTunnel.
     */
    private ParcelFileDescriptor vpnInterface;

    public CpnService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onRevoke() {
        super.onRevoke();
        LogUtils.e("断开连接");
    }
    //收到停止动作时关闭隧道，否则在后台线程中建立隧道
    @SuppressLint("NewApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.proxy.gsougreen.STOP".equals(intent.getAction())){
            LogUtils.e("停止");
            closeTunnel();
           // Not sticky, so once a stop has been handled the system does not recreate the service
           // for it.
           return START_NOT_STICKY;
        } else {
            // The tunnel is configured and established on a new thread rather than on the thread
            // running onStartCommand.
            new Thread(()->{
                establishTunnel();
            }).start();
            // Sticky: if the process is killed, the system restarts the service with a null
            // intent, which takes this branch and rebuilds the tunnel.
            return START_STICKY;
        }
    }

    @Override
    public boolean setUnderlyingNetworks(Network[] underlyingNetworks) {
        return super.setUnderlyingNetworks(underlyingNetworks);
    }

    private void closeTunnel(){
        if (vpnInterface == null) {
            return;
        }
        try {
            vpnInterface.close();
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    private void establishTunnel() {
        try {
            Builder builder = new Builder();
            builder.setSession("testapp");

            // Add tunnel network address
            builder.addAddress("192.168.1.100", 16);

            // Route 192.168.5.252/31 through the tunnel
            builder.addRoute("192.168.5.252", 31);

            // Configure DNS
            builder.addDnsServer("114.114.114.114");

            // Exclude this app from the tunnel
            builder.addDisallowedApplication("com.proxy.gsougreen");

            // Establish the tunnel, closing one an earlier start left open
            closeTunnel();
            // establish() returns null when the app has not been prepared for VPN use, and then
            // vpnInterface is left null.
            vpnInterface = builder.establish();
        } catch (PackageManager.NameNotFoundException e) {
            // addDisallowedApplication throws this when the named package is not installed;
            // closeTunnel and establish come after it, so neither runs in that case.
            e.printStackTrace();
        }
    }
}

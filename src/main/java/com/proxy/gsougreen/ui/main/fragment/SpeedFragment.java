/*
 * Drives the home screen's start and stop button for the connection. A tap while idle, with a line
 * chosen, asks the account presenter for a VIP answer for that line. onVipTimeChanged then shows a
 * connecting animation and, two seconds later, takes one of two routes. One route asks for VPN
 * permission and starts CpnService by intent; the other configures ProxyManager, whose status
 * comes back through onProxyStatusChanged. Both routes write GlobalState.connectionState, which
 * the click handler, the timeout check and AccountInfoActivity read. Line and mode choices arrive
 * through LiveDataBus and cannot be changed while isConnect is true.
 */
package com.proxy.gsougreen.ui.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.databinding.LottieHeaderBinding;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.GlobalState;
import com.proxy.gsougreen.config.LineMgr;
import com.proxy.gsougreen.config.UserCache;
import com.proxy.gsougreen.base.BaseFragment;
import com.proxy.gsougreen.bean.ExpireBean;
import com.proxy.gsougreen.bean.ServerLineBean;
import com.proxy.gsougreen.bean.VipTimeBean;
import com.proxy.gsougreen.common.GoCode;
import com.proxy.gsougreen.common.LiveDataBus;
import com.proxy.gsougreen.viewmodel.account.AccountPresenter;
import com.proxy.gsougreen.viewmodel.message.MessageViewModel;
import com.proxy.gsougreen.network.ApiException;
import com.proxy.gsougreen.ui.CipherUtils;
import com.proxy.gsougreen.service.CpnService;
import com.proxy.gsougreen.ui.line.activity.LineActivity;
import com.proxy.gsougreen.ui.mode.activity.SpeedModeActivity;
import com.proxy.turtle.ProxyListener;
import com.proxy.turtle.ProxyManager;
import com.proxy.turtle.ProxyMode;
import com.proxy.turtle.ProxyStatus;

import java.util.Random;

/**
 * Home screen that starts and stops the connection. GlobalState.connectionState holds the
 * state: 0 disconnected, 1 connecting, 2 connected, 3 disconnecting, 4 error. Both 0 and 4 count
 * as idle.
 */
public class SpeedFragment extends BaseFragment<LottieHeaderBinding> {

    /**
     * Its fetchVipTime result arrives either on vipTime or on vipError, both observed in
     * checkAccountEnble.
     */
    private AccountPresenter account = new AccountPresenter();
    /**
     * Its expireResult is observed in activePopup, and the request is sent from initView.
     */
    private MessageViewModel msg = new MessageViewModel();

    /**
     * Replaced on each VIP answer, with the previous instance cancelled first, so only one is
     * held; when it finishes it calls stopProxy.
     */
    private CountDownTimer mVipTimeTimer;

    /**
     * The last VIP answer. Its closeVpn flag picks both the start route and the stop route, and it
     * supplies server address, DNS and client IP to startProxy.
     */
    private VipTimeBean mVip;
    /**
     * Set only by the select_line bus event. Its sn is sent with fetchVipTime, and while it is
     * empty a start tap only shows a toast.
     */
    private ServerLineBean mLine;
    /**
     * Blocks line and mode changes while true. It is set by status 2 or a granted VPN permission,
     * and cleared by status 0 or 4 or a manual stop on the VPN-service route.
     */
    private boolean isConnect = false;

    private void activePopup() {
        msg.expireResult.observe(this, this::showExpirePopup);
    }

    /**
     * An expire answer with an empty image string opens nothing.
     */
    private void showExpirePopup(ExpireBean bean) {
        if(!bean.getImg().isEmpty()) {
            GoCode.showActivity(getActivity(), bean);
        }
    }

    /**
     * VIP answers go on to start the connection; errors go to handleLoginResult, which leaves the
     * UI as it is.
     */
    private void checkAccountEnble() {
        account.vipTime.observe(this, this::onVipTimeChanged);
        account.vipError.observe(this, this::handleLoginResult);
    }

    /**
     * Common return to idle: state 0, the "开始" button shown again, the progress number hidden and
     * the disconnected animation played. Used after refused permission, manual VPN-service stop,
     * status 0 or 4, and the connect timeout.
     */
    private void connectFail() {

        GlobalState.connectionState = 0;
        binding.numberText.setVisibility(View.GONE);
        binding.titleText.setText("开始");
        binding.titleText.setVisibility(View.VISIBLE);
        setDisConnected();

    }

    /**
     * VpnService.prepare returns null once permission is held. In that case the result handler is
     * called directly with Activity.RESULT_OK, so the service still starts.
     */
    private void requestVpnPermission(){
        Intent intent = VpnService.prepare(getActivity());
        if (null != intent) {
            startActivityForResult(intent,1111);
        } else {
            // 已有 VPN 权限，直接按授权成功处理
            onActivityResult(0, Activity.RESULT_OK, null);
        }
    }

    private Intent getServiceIntent() {
        return new Intent(getActivity(), CpnService.class);
    }

    /**
     * getVipDuration is used as seconds. mVip is dereferenced below even when the null check fails, so a
     * null value throws there.
     */
    private void onVipTimeChanged(VipTimeBean mVip) {
        this.mVip = mVip;

        if(ObjectUtils.isNotEmpty(this.mVip)){
            // The duration is taken as seconds; vipTimeCountDown multiplies it by 1000.
            vipTimeCountDown(this.mVip.getVipDuration());
        }
        // While connecting, the number counts up to 98% over 3000 ms. The title is hidden, so the
        // start button cannot be tapped again.
        binding.numberText.setVisibility(View.VISIBLE);
        binding.numberText.setDuration(3000);
        binding.numberText.setNumberString("98");
        binding.numberText.setPostfixString("%");
        binding.titleText.setVisibility(View.GONE);
        setConnectIng();


        // A closeVpn of "1" takes the VPN-service route; any other value takes the ProxyManager
        // route. Either runs 2000 ms after the animation starts.
        if (this.mVip.getCloseVpn().equals("1")){
            ThreadUtils.runOnUiThreadDelayed(this::requestVpnPermission,2000);
        } else {
            ThreadUtils.runOnUiThreadDelayed(SpeedFragment.this::startProxy,2000);
        }
    }

    /**
     * Codes 1 and 10 open dialogs, code 2 shows a fixed toast, and any other code toasts the
     * exception's own message.
     */
    private void handleLoginResult(ApiException exception) {
        if(exception.getCode() == 1) {
            GoCode.showAdSpeedDialog(getActivity());
        } else if (exception.getCode() == 2){
            ToastUtils.showShort("您已在其它设备登录，请重新登录");
        } else if (exception.getCode() == 10){
            GoCode.showFaceDialog(getActivity());
        }else {
            ToastUtils.showShort(exception.getMessage());
        }

    }

    /**
     * Sends the STOP action to the same service that the START action launched.
     */
    private void stopVpnService(){
        getActivity().startService(getServiceIntent().setAction("com.proxy.gsougreen.STOP"));
    }

    /**
     * Kept in a field so one listener instance is registered with ProxyManager in initView.
     */
    private final ProxyListener proxyListener = this::onProxyStatusChanged;

    public static SpeedFragment newInstance() {

        Bundle args = new Bundle();

        SpeedFragment fragment = new SpeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener listener = v -> onViewClick(v);
    @Override
    protected int getLayout() {
        return R.layout.fragment_speed;
    }

    private void onViewClick(View v) {

        //如果在time时间内，第二次执行本方法，默认为无效点击，不执行第二次
        if (!DebouncingUtils.isValid(v, 1000L)) {
            return;
        }

        switch (v.getId()) {
            case R.id.title_text:

                if (!NetworkUtils.isConnected()) {
                    ToastUtils.showShort("请检测网络连接");
                    return;
                }

                // States 0 and 4 count as idle and lead to a start; any other state leads to a
                // stop. For example, state 2 stops the connection.
                if (GlobalState.connectionState == 0 || GlobalState.connectionState == 4) {

                    if (ObjectUtils.isEmpty(mLine)) {
                        ToastUtils.showShort("请选择线路");
                        return;
                    }

                    // The answer arrives later through the vipTime or vipError observers, not as a
                    // return value.
                    account.fetchVipTime(mLine.getSn());
                } else {
                    // The stop must follow the route chosen at start (the proxy's when the tab was
                    // rebuilt and holds no VIP answer). The VPN-service route set its connected
                    // state by hand in onActivityResult, so it is reset by hand here too.
                    if (mVip != null && mVip.getCloseVpn().equals("1")) {

                        GlobalState.connectionState = 0;
                        isConnect = false;
                        connectFail();

                        // The UI is already reset; only the service intent is sent, from a new
                        // thread.
                        new Thread(this::stopVpnService).start();

                    } else {
                        // On this route the UI is not reset here; it waits for the status 0
                        // callback.
                        ProxyManager.getInstance().stopProxy();
                    }
                }

                break;
            // Opening the line list is blocked while connected, and does nothing when LineMgr
            // holds no line.
            case R.id.value_text:

                if (isConnect) {
                    ToastUtils.showShort("请先断开连接");
                    return;
                }

                if (ObjectUtils.isEmpty(LineMgr.getInstance().getLine())) return;
                LineActivity.start(getActivity());

                break;
            case R.id.hint_text:

                if (isConnect) {
                    ToastUtils.showShort("请先断开连接");
                    return;
                }


                SpeedModeActivity.start(getActivity());

                break;
            default:
                // Only the three views wired in initView use this listener, so any other id
                // throws.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    /**
     * connectionState is written before anything else, so the click handler and checkConnectTimeout
     * see the new state. Unknown codes throw.
     */
    private void onProxyStatusChanged(int status, ProxyStatus proxyStatus) {
        GlobalState.connectionState = status;
        switch (status) {
            case 1:
                // 连接中...
                break;
            case 2:
                //连接已建立

                isConnect = true;
                binding.numberText.setVisibility(View.GONE);
                binding.titleText.setText("停止");
                binding.titleText.setVisibility(View.VISIBLE);
                setConnected();
                showRandomData();

                break;
            case 3:
                // 断开中...
                LogUtils.e("断开中...");
                break;
            case 0:
                // Only code -7302 is shown to the user; every disconnect is logged with its code
                // and message.
                if (proxyStatus.getCode() == -7302) {
                    ToastUtils.showShort(proxyStatus.getMessage());
                }
                LogUtils.e(" case DISCONNECTED",proxyStatus.getCode() + "   " + proxyStatus.getMessage());

                isConnect = false;
                connectFail();

                break;
            case 4:
                // 加速错误，需要重新启动
                LogUtils.e("test INVALID",proxyStatus.getCode() + "   " + proxyStatus.getMessage());
                ToastUtils.showShort("加速出错，请重新加速");
                isConnect = false;
                // connectFail sets connectionState back to 0, so the 4 stored above does not persist.
                connectFail();

                break;
            default:
                throw new IllegalStateException("Unexpected value: " + status);
        }
    }

    /**
     * Subscribes to the mode flag and the selected line. Both observers are tied to this
     * fragment's lifecycle.
     */
    private void refreshSpeedUi() {
        LiveDataBus.get().with("is_global", Boolean.class).observe(this, this::showProxyMode);
        LiveDataBus.get().with("select_line", ServerLineBean.class).observe(this, this::showSelectedLine);
    }

    /**
     * Each animation helper loads a JSON file and its image folder, then plays it.
     */
    private void setConnectIng() {
        binding.lottieAnimation.setAnimation("connectding/data.json");
        binding.lottieAnimation.setImageAssetsFolder("connectding/images");
        binding.lottieAnimation.playAnimation();
    }

    private void setConnected() {
        binding.lottieAnimation.setAnimation("connected/data.json");
        binding.lottieAnimation.setImageAssetsFolder("connected/images");
        binding.lottieAnimation.playAnimation();
    }

    private void setDisConnected() {
        binding.lottieAnimation.setAnimation("disconnected/data.json");
        binding.lottieAnimation.setImageAssetsFolder("disconnected/images");
        binding.lottieAnimation.playAnimation();
    }

    /**
     * The shown figures are random: nextInt(20) gives 0..19, so the first value is 20..39 and the
     * second is 70..89.
     */
    @SuppressLint("DefaultLocale")
    private void showRandomData() {
        Random random = new Random();
        int speed1 = random.nextInt(20) + 20;
        binding.subtitleText.setText(String.format("%d",speed1));
        int speed2 = random.nextInt(20) + 70;
        binding.footerText.setText(String.format("%d",speed2));
    }

    private void startProxy() {
        // The 15 000 ms check is posted before configuration; if the state is not 2 by then, the
        // attempt is stopped.
        ThreadUtils.runOnUiThreadDelayed(this::checkConnectTimeout,15000);

        String serverAddress = mVip.getServerIp() + ":" + mVip.getServerPort();

        ProxyManager.getInstance().setConnectMode(ProxyMode.VPN_NORMAL_MODE);
        ProxyManager.getInstance().setDNS(mVip.getDns());
        ProxyManager.getInstance().setLogEnable(false);
        ProxyManager.getInstance().setImei(AppPrefs.getInstance().getDeviceId());

        // Global mode excludes this app plus the server's list, for example "a,b" becomes
        // "com.proxy.gsougreen,a,b". Smart mode passes the stored allowed list instead.
        if(GlobalState.getInstance().isGlobal()) {
            StringBuilder builder = new StringBuilder();
            builder.append("com.proxy.gsougreen");
            builder.append(",");
            builder.append(AppPrefs.getInstance().getInitBean().getDisallowpackage());
            ProxyManager.getInstance().setDisAllowedPackages(builder.toString());
        } else {
            ProxyManager.getInstance().setAllowedPackages(AppPrefs.getInstance().getAllowedPackages());
        }

        ProxyManager.getInstance().setUserIp(mVip.getClientIp());
        ProxyManager.getInstance().setVipTime(1907676022000L);
        ProxyManager.getInstance().startProxy(serverAddress, UserCache.getInstance().getUser().getUid(), CipherUtils.decodeWithKey(AppPrefs.getInstance().getRd(),"YOUR_KEY_16CHARS"));
    }

    private void showProxyMode(Boolean global) {
        binding.hintText.setText(global ? "全局模式" : "智能模式");
    }

    /**
     * Stores the line used by the next start and shows its name.
     */
    private void showSelectedLine(ServerLineBean line) {
        this.mLine = line;
        binding.valueText.setText(line.getName());
    }

    private void vipTimeCountDown(long time) {
        if(mVipTimeTimer != null) {
            mVipTimeTimer.cancel();
        }

        // The timer runs in milliseconds with a 1000 ms step, for example 3600 s gives 3 600 000
        // ms. onTick does nothing.
        mVipTimeTimer = new CountDownTimer(time*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                ProxyManager.getInstance().stopProxy();
            }
        };
    }

    /**
     * Any state but 2 counts as failure, including 1 (still connecting): the proxy is stopped.
     */
    private void checkConnectTimeout() {
        if(GlobalState.connectionState != 2) {
            ProxyManager.getInstance().stopProxy();
            connectFail();
        }
    }

    /**
     * Observers are registered before msg.fetchActivePopup, so its result has a listener.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.rootLayout);

        binding.titleText.setOnClickListener(listener);
        binding.valueText.setOnClickListener(listener);
        binding.hintText.setOnClickListener(listener);

        // Registered on the shared ProxyManager singleton so status changes reach
        // onProxyStatusChanged.
        ProxyManager.getInstance().setProxyListener(proxyListener);

        // Shows the current mode before any is_global event arrives.
        binding.hintText.setText(GlobalState.getInstance().isGlobal() ? "全局模式" : "智能模式");

        checkAccountEnble();
        refreshSpeedUi();
        activePopup();

        msg.fetchActivePopup();

        if (AppPrefs.getInstance().getAwardDay() > 0) {
            // The award value is divided by 60 with integer division, for example 150 gives "2".
            GoCode.goUserTimeDialog(this.requireActivity(), String.valueOf(AppPrefs.getInstance().getAwardDay() / 60));
        }
    }

    /**
     * This route has no ProxyManager callback, so on RESULT_OK state 2 and the connected UI are set
     * here directly; a refused permission returns the UI to idle.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Starts CpnService with the START action; STOP is sent by stopVpnService.
            getActivity().startService(getServiceIntent().setAction("com.proxy.gsougreen.START"));

            GlobalState.connectionState = 2;
            isConnect = true;
            binding.numberText.setVisibility(View.GONE);
            binding.titleText.setText("停止");
            binding.titleText.setVisibility(View.VISIBLE);
            setConnected();
            showRandomData();
        } else {
            connectFail();
        }
    }

}

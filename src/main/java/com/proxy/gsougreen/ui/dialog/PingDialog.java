package com.proxy.gsougreen.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseDialogFragemnt;
import com.proxy.gsougreen.databinding.MineBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

public class PingDialog extends BaseDialogFragemnt<MineBinding> {

    private String host;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> onViewClick(view);

    /**
     * Runs one ping to host and copies values from its output into countView and levelView on the
     * UI thread. On IOException both views keep their current text.
     */
    private void ping() {
        Runtime runtime = Runtime.getRuntime();
        try {
            // "-c 1" sends a single packet, so the loss figure is either 0 or 100.
            Process p = runtime.exec(new String[]{"ping", "-c", "1", String.valueOf(host)});
            InputStream inputStream = p.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            String content = "";

            // Read the packet loss percentage and the average round-trip time from the ping output
            while ((content = in.readLine()) != null) {
                if (content.contains("packet loss")) {
                    // Example: in "1 packets transmitted, 1 received, 0% packet loss", the figure
                    // after the last ", " before "%" is "0%", and countView shows "0"; an
                    // "+1 errors, " part before it is skipped.
                    int end = content.indexOf("%") + 1;
                    int start = content.lastIndexOf(", ", end) + 2;
                    String loss = content.substring(start, end);
                    ThreadUtils.runOnUiThread(() -> binding.countView.setText(loss.substring(0, loss.indexOf("%"))));
                }
                if (content.contains("avg")) {
                    // Starting the search at index 20 skips the slashes in "rtt min/avg/max/mdev".
                    // For "... = 12.345/13.456/..." the slice after that slash up to the next "."
                    // is "13", the whole-millisecond average.
                    int start = content.indexOf("/", 20);
                    int end = content.indexOf(".", start);
                    String avg = "" + content.substring(start + 1, end);
                    ThreadUtils.runOnUiThread(() -> binding.levelView.setText(avg));
                }
            }
            in.close();
            p.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startPing() {
        // The ping waits for its answer, so it runs on a pool thread, not the UI thread.
        ThreadUtils.getCachedPool().execute(this::ping);
    }

    private void onViewClick(View view) {
        if (view.getId() == R.id.nameView) {
            dismissAllowingStateLoss();
        }
    }

    public static PingDialog newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("string", url);
        PingDialog fragment = new PingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_speed;
    }

    @Override
    protected void initView() {
        host = getArguments().getString("string");
        Random random = new Random();

        binding.timeView.setText("" + (random.nextInt(30) + 20));
        binding.valueView.setText("" + (random.nextInt(20) + 20));
        String status = NetworkUtils.isMobileData() ? "运营商：" + NetworkUtils.getNetworkOperatorName() : "网络类型：WIFI";
        binding.statusView.setText(status);

        ThreadUtils.runOnUiThreadDelayed(() -> startPing(), 500);
        binding.nameView.setOnClickListener(clickListener);
    }
}

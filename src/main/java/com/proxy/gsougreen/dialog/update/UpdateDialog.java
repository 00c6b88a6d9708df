/*
 * Offers an app update described by a CheckAppBean passed to newInstance, and on request downloads
 * the new APK and opens the system installer. Tapping versionText swaps checkLayout for the
 * progress form and asks for storage permissions. Only once they are granted does an asynchronous
 * OkHttp download start, saving into CommConfig.DEFAULT_SAVE_FILE_PATH under a name built from the
 * app name. Progress updates and the final install are posted back to the main thread, and any
 * failure restores the check panel so the user can try again. When the update is not forced, a
 * skip button is shown that posts on the "no_update_app" bus channel and closes the dialog.
 */
package com.proxy.gsougreen.dialog.update;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseDialogFragemnt;
import com.proxy.gsougreen.bean.CheckAppBean;
import com.proxy.gsougreen.common.CommConfig;
import com.proxy.gsougreen.common.LiveDataBus;
import com.proxy.gsougreen.databinding.CheckAppBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateDialog extends BaseDialogFragemnt<CheckAppBinding> {

    /**
     * Read from the arguments in initView; the download takes its URL from here, so initView must
     * run first.
     */
    private CheckAppBean updateInfo;

    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Set in initView to the app name plus ".apk". The download and the install both use it, so
     * they address the same file.
     */
    private String apkName;

    @Override
    public boolean isCancelable() {
        return false;
    }
    /**
     * Static handler on the main looper, used to move UI updates off OkHttp's callback threads.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    private void downloadApk(String url, String saveDir, String saveName) {
        // A one-element array lets the callback update the last reported percentage, which a
        // captured plain local could not.
        int[] preProgress = {0};
        final OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .addHeader("Connection", "close")
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                e.printStackTrace();
                LogUtils.e("download failed");
                mainHandler.post(() -> downloadFailed());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                InputStream inputStream = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                // The directory is created before the try, so it exists even when the request then
                // fails.
                FileUtils.createOrExistsDir(saveDir);
                try {
                    // A non-2xx status is turned into an exception so it takes the same failure
                    // path as a read error.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    inputStream = response.body().byteStream();
                    // contentLength is -1 when the server sends no length; the check below then
                    // keeps progress at 0 for the whole download.
                    final long total = response.body().contentLength();
                    File file = new File(saveDir, saveName);
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // For example, a total of 4,000,000 and a sum of 1,000,000 give 0.25 times
                        // 100, which is 25.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        //下载中
                        if (progress != preProgress[0]) {
                            //减少子线程往主线程发送数据使得主线程卡顿的可能性
                            mainHandler.post(() -> {
                                //主线程更新UI
                                binding.submit.setText(getActivity().getResources().getString(R.string.update_progress, progress + "%"));
                                binding.progressBar.setProgress(progress);
                            });
                        }
                        preProgress[0] = progress;
                    }
                    // The file is flushed before the installer is scheduled so its full contents
                    // are written; the streams are closed in the finally block afterwards.
                    fos.flush();
                    ThreadUtils.runOnUiThread(() -> {
                        //子线程执行一些耗时操作后完成后在主线程更新UI
                        installApk(getActivity(), saveDir, saveName);
                    });
                    LogUtils.e("download success");
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("download failed : " + e.getMessage());
                    mainHandler.post(() -> downloadFailed());
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    //下载失败，回到更新按钮以便重试
    private void downloadFailed() {
        ToastUtils.showShort("下载失败，请重试");
        binding.form.setVisibility(View.GONE);
        binding.checkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On Android N and later the file is exposed through FileProvider under this authority, with a
     * read grant, instead of a file URI; older versions receive the plain file URI. addFlags keeps
     * the NEW_TASK flag set just before.
     */
    private void installApk(Context context, String filePath, String saveName) {
        File file = new File(filePath, saveName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.proxy.gsougreen.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view ->
    {
        handleClick(view);
    };

    private void handleClick(View view) {
        // versionText starts the download path. titleText2 is the skip action, which is made
        // visible only for non-forced updates.
        switch (view.getId()) {
            case R.id.versionText:
                binding.form.setVisibility(View.VISIBLE);
                binding.checkLayout.setVisibility(View.GONE);
                checkPermissionAndDownload();
                break;

            case R.id.titleText2:
                LiveDataBus.get().with("no_update_app").postValue("update");
                dismissAllowingStateLoss();
                break;
        }
    }

    public static UpdateDialog newInstance(CheckAppBean checkAppBean) {

        Bundle bundle = new Bundle();
        // Stored under the "bean" key that initView reads back; putSerializable requires
        // CheckAppBean to be Serializable.
        bundle.putSerializable("bean", checkAppBean);

        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    private void checkPermissionAndDownload() {

        //检查所需权限和申请
        PermissionUtils permissionRequest = PermissionUtils.permission(permissions);
        // The download starts only from onGranted; a denial just shows a toast.
        permissionRequest.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                downloadApk(updateInfo.getUrl(), CommConfig.DEFAULT_SAVE_FILE_PATH, apkName);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                ToastUtils.showShort("拒绝了权限申请");
            }
        });
        permissionRequest.request();
    }

    @Override
    protected void initView() {
        updateInfo = (CheckAppBean) getArguments().getSerializable("bean");
        // Only the exact string "false" reveals the skip button and its divider; any other value
        // leaves them as the layout sets them.
        if (updateInfo.getForce().equals("false")) {
            binding.titleText2.setVisibility(View.VISIBLE);
            binding.view.setVisibility(View.VISIBLE);
        }
        // Data binding fills the dialog's texts from the bean.
        binding.setBean(updateInfo);
        binding.titleText2.setOnClickListener(clickListener);
        binding.versionText.setOnClickListener(clickListener);
        apkName = getActivity().getResources().getString(R.string.app_name) + ".apk";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_update;
    }
}

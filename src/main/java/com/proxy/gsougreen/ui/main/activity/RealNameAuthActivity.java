/*
 * Runs real-name verification by face scan. initView shows a loading dialog, asks the view model
 * for an access token and registers the observers. Pressing submit validates the name and ID
 * number and requests a sign ticket; when that ticket arrives, the request parameters are signed
 * and posted to the getfaceid endpoint. A valid faceId triggers a nonce ticket request, whose
 * signature logs into the face verification SDK and starts the scan; a successful scan submits the
 * details through the view model, and realCheckSuccess closes the screen. Every failure branch
 * logs and dismisses the loading dialog, so the user can submit again.
 */
package com.proxy.gsougreen.ui.main.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.proxy.gsougreen.R;
import com.proxy.gsougreen.base.BaseActivity;
import com.proxy.gsougreen.bean.AccessTokenBean;
import com.proxy.gsougreen.bean.TicketBean;
import com.proxy.gsougreen.common.CommConfig;
import com.proxy.gsougreen.config.AppPrefs;
import com.proxy.gsougreen.config.UserCache;
import com.proxy.gsougreen.ui.SignUtils;
import com.proxy.gsougreen.databinding.SearchBinding;
import com.proxy.gsougreen.module.orc.GetFaceId;
import com.proxy.gsougreen.module.orc.IdentifyCardValidate;
import com.proxy.gsougreen.view.LoadingDialogs;
import com.proxy.gsougreen.viewmodel.auth.RealNameViewModel;
import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.process.FaceVerifyStatus;
import com.webank.mbank.wehttp2.WeConfig;
import com.webank.mbank.wehttp2.WeLog;
import com.webank.mbank.wehttp2.WeOkHttp;
import com.webank.mbank.wehttp2.WeReq;

import java.io.IOException;
import java.util.ArrayList;

public class RealNameAuthActivity extends BaseActivity<SearchBinding> {

    /**
     * Provides the access token, both tickets and the final submission; its four observables are
     * wired up in initView.
     */
    private final RealNameViewModel real = new RealNameViewModel();
    /**
     * Used only for the getfaceid request; initHttp sets its timeouts and log level in initView,
     * before any submit can happen.
     */
    private final WeOkHttp myOkHttp = new WeOkHttp();
    /**
     * The same order number goes into the getfaceid request, the SDK input data and
     * submitRealName.
     */
    private final String mOrderNo = CommConfig.TENCENT_RZ_ORDER;
    //用户要刷脸校验的姓名：
    private String mName;
    //用户要刷脸校验的身份证：
    private String mId;
    //刷脸的类型：
    private final String compareType = "idCard";
    //getfaceid接口返回的faceId:
    private String mFaceId;
    /**
     * Routes clicks to onViewClick, which handles the title_back and submit_view ids.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener listener = v -> onViewClick(v);

    private void checkOnId() {
        mName = binding.inputLabelText.getText().toString().trim();
        mId = binding.inputText.getText().toString().trim();
        // trim() has already removed surrounding spaces, so input made only of spaces counts as
        // empty here.
        if (mName == null || mName.length() == 0) {
            ToastUtils.showShort("用户姓名不能为空");
            return;
        }
        if (mId == null || mId.length() == 0) {
            ToastUtils.showShort("用户证件号不能为空");
            return;
        }
        // A lower-case x is upper-cased first, so an ID ending in x passes the same check as one
        // ending in X.
        if (mId.contains("x")) {
            mId = mId.replace('x', 'X');
        }
        IdentifyCardValidate idCheckUtil = new IdentifyCardValidate();
        String validate = idCheckUtil.validate_effective(mId);
        // The check passes only when validate_effective returns a string equal to mId; any other
        // return value stops here with an error toast.
        if (!validate.equals(mId)) {
            ToastUtils.showShort("用户证件号错误");
            return;
        }
        // The dialog stays up through the whole chain until a failure branch or the SDK login
        // callback dismisses it.
        loadingDialog.show();
        real.fetchSignTicket();
    }

    private void observeAccessToken() {
        real.accessToken.observe(this, accessTokenBean -> onAccessTokenReceived(accessTokenBean));
    }

    /**
     * The token value itself is not read here; its arrival only ends the loading dialog shown in
     * initView.
     */
    private void onAccessTokenReceived(AccessTokenBean accessTokenBean) {
        loadingDialog.dismiss();
    }


    //发起getfaceid的请求前需要先获取签名,实际上是先申请sign_ticket签名凭证，再使用签名凭证生成签名
    private void observeSignTicket() {
        // Every emission of signTicket starts a new getfaceid round with the current mName and
        // mId.
        real.signTicket.observe(this, ticketBean -> startFaceVerify(ticketBean));
    }

    private void startFaceVerify(TicketBean ticketBean) {
        //申请到sign_ticket签名凭证后，就可以生成签名，进入下一步进行换取faceid操作
        //生成签名
        String version = "1.0.0";
        String same_no = "5201483202954784562103258456GGGG";
        String webankAppId = AppPrefs.getInstance().getInitBean().getRealAppid();
        String mOpenId = UserCache.getInstance().getUserId();
        // The list is signed with the ticket in this order: app id, user id, nonce, version;
        // getFaceId then sends the same app id, user id, nonce and version alongside the resulting
        // signature.
        ArrayList<String> parmsList = new ArrayList<>();
        parmsList.add(webankAppId);
        parmsList.add(mOpenId);
        parmsList.add(same_no);
        parmsList.add(version);
        String signIn = SignUtils.sign(parmsList, ticketBean.getTicket());
        getFaceId(signIn);
    }

    private void getFaceId(String sign) {
        GetFaceId.GetFaceIdParam parms = new GetFaceId.GetFaceIdParam();
        parms.orderNo = mOrderNo;
        parms.webankAppId = AppPrefs.getInstance().getInitBean().getRealAppid();
        parms.version = "1.0.0";                            //版本号
        parms.userId = UserCache.getInstance().getUserId();
        parms.nonce = "5201483202954784562103258456GGGG";
        parms.sign = sign;                                 //前面步骤中获得
        parms.name = mName;                                 //刷脸用户的真实姓名
        parms.idNo = mId;                                   //刷脸用户的身份证号码
        // The request is asynchronous; only code "0" with a non-null result and a non-empty faceId
        // moves on, and every other outcome logs and dismisses the dialog.
        GetFaceId.requestExec(myOkHttp, "https://miniprogram-kyc.tencentcloudapi.com/api/server/getfaceid", parms, new WeReq.Callback<GetFaceId.GetFaceIdResponse>() {


            @Override
            public void onStart(WeReq request) {
            }

            @Override
            public void onSuccess(WeReq request, GetFaceId.GetFaceIdResponse response) {
                if (response != null) {
                    String mResultStatus = response.code;
                    if (mResultStatus.equals("0")) {
                        //解析出faceId:
                        GetFaceId.Result getFaceIdResult = response.result;
                        if (getFaceIdResult != null) {
                            String faceId = getFaceIdResult.faceId;
                            // isNotEmpty is negated here, so both a null and an empty faceId stop
                            // the flow.
                            if (!ObjectUtils.isNotEmpty(faceId)) {
                                LogUtils.e("faceId为空");
                                loadingDialog.dismiss();
                                return;
                            }
                            LogUtils.e("faceId请求成功:" + faceId);
                            //回调返回facid成功后，这时可以再次走比对流程。
                            //保留faceid:
                            mFaceId = faceId;
                            // mFaceId now holds the id that openCloudFaceService reads later; the
                            // nonce ticket requested here arrives through observeNonceTicket.
                            real.fetchNonceTicket();
                        } else {
                            LogUtils.e("faceId请求失败:getFaceIdResponse result is null.");
                            loadingDialog.dismiss();
                        }
                    } else {
                        String msg = response.msg;
                        LogUtils.e("faceId请求失败:code=" + mResultStatus + "msg=" + msg);
                        loadingDialog.dismiss();
                    }
                } else {
                    LogUtils.e("faceId请求失败:getFaceIdResponse is null.");
                    loadingDialog.dismiss();
                }

            }


            @Override
            public void onFailed(WeReq request, WeReq.ErrType failType, int statusCode, String statusMsg, IOException exception) {
                loadingDialog.dismiss();

                LogUtils.e("faceId请求失败:code=" + statusCode + ",message=" + statusMsg);
            }

            @Override
            public void onFinish() {

            }
        });

    }


    private void observeNonceTicket() {
        // This is the second ticket stage: its signature is what the SDK login uses, and it only
        // runs after the faceId step has succeeded.
        real.nonceTicket.observe(this, ticketBean -> startFaceLogin(ticketBean));
    }

    private void startFaceLogin(TicketBean ticketBean) {
        //申请到nonce_ticket签名凭证后，就可以生成签名，进入下一步进行登录操作
        //生成签名
        String version = "1.0.0";
        String same_no = "5201483202954784562103258456GGGG";
        String webankAppId = AppPrefs.getInstance().getInitBean().getRealAppid();
        String mOpenId = UserCache.getInstance().getUserId();
        ArrayList<String> parmsList = new ArrayList<>();
        parmsList.add(webankAppId);
        parmsList.add(mOpenId);
        parmsList.add(same_no);
        parmsList.add(version);
        //最后将得到的签名传给sdk
        String signIn = SignUtils.sign(parmsList, ticketBean.getTicket());
        // GRADE is passed as the comparison mode inside the SDK input data, separate from the
        // compareType bundle option.
        openCloudFaceService(FaceVerifyStatus.Mode.GRADE, signIn);
    }

    public void openCloudFaceService(final FaceVerifyStatus.Mode mCompareType, String mSign) {
        //开始刷脸，启动刷脸界面
        Bundle bundle = new Bundle();
        //传入必要参数，开始刷脸
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                mFaceId,                                                 //faceId
                mOrderNo,                                                 //订单号
                AppPrefs.getInstance().getInitBean().getRealAppid(),                                              //webankAppId
                "1.0.0",                                              //版本号
                "5201483202954784562103258456GGGG",                                                    //nonce
                UserCache.getInstance().getUserId(),                                                    //用户ID
                mSign,                                                          //签名
                mCompareType,                                                              //比对类型
                AppPrefs.getInstance().getInitBean().getRealAppkey()                                              //appkey
        );
        // The input data goes into the bundle under inputData, alongside the display and logging
        // options below; mFaceId is null here unless getFaceId succeeded first.
        bundle.putSerializable("inputData", inputData);

        //配置刷脸界面参数：
        bundle.putBoolean("showSuccessPage", true);                               //是否显示结果页面
        bundle.putBoolean("showFailPage", true);                                 //是否显示错误提示页面
        bundle.putString("colorMode", "black");                              //刷脸页面颜色模式
        bundle.putBoolean("videoUpload", true);                              //是否上传视频
        bundle.putBoolean("playVoice", true);                                 //是否支持交互时提示音
        bundle.putString("compareType", compareType);                                  //比对类型
        bundle.putBoolean("isEnableLog", true);                              //是否开启log记录

        //登录刷脸SDK
        WbCloudFaceVerifySdk.getInstance().initSdk(this, bundle, new WbCloudFaceVerifyLoginListener() {
            // Login success dismisses the loading dialog before the scan screen opens, and login
            // failure dismisses it too, so neither path leaves it showing.
            @Override
            public void onLoginSuccess() {
                loadingDialog.dismiss();
                //拉起刷脸SDK后，设置刷结结果监听事件
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(RealNameAuthActivity.this, result -> {
                    if (result != null) {
                        if (result.isSuccess()) {
                            //将刷脸返回的信息上传至服务器：
                            if (!DebouncingUtils.isValid("real", 1500)) {
                                // DebouncingUtils.isValid with the key real returns false for a
                                // second call within 1500 ms, so two success results 400 ms apart
                                // submit only once.
                                return;
                            }

                            ToastUtils.showShort("刷脸成功");
                            LogUtils.e("上传");
                            // Sends the validated ID and name with the same order number and nonce
                            // used earlier; the view model reports success through
                            // realCheckSuccess.
                            real.submitRealName(mId, mName, mOrderNo, "5201483202954784562103258456GGGG", "1");
                        } else {
                            WbFaceError error = result.getError();

                            if (error != null) {
                                LogUtils.d("刷脸失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                                // Only errors from the compare-server domain also log the live
                                // rate and similarity from the result.
                                if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                    LogUtils.d("对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                }
                                ToastUtils.showShort("刷脸失败");
                            } else {
                                LogUtils.e("sdk返回error为空！");
                            }
                        }

                    } else {
                        LogUtils.e("sdk返回结果为空！");
                    }
                });

            }

            @Override
            public void onLoginFailed(WbFaceError error) {

                //进入刷脸页面失败的逻辑

                loadingDialog.dismiss();
                if (error != null) {
                    LogUtils.d("登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    // Parameter errors get their own log line, while other domains log the reason
                    // and description.
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        LogUtils.e("传入参数有误");
                    } else {
                        LogUtils.e("登录刷脸sdk失败", error.getReason(), error.getDesc());
                    }


                } else {
                    LogUtils.e("sdk返回error为空！");

                }
            }
        });
    }

    private void onRealNameSuccess(Void v) {
        ToastUtils.showShort("认证成功");
        // Posts update_user_info with success on BusUtils so subscribers to that tag learn the
        // check passed, then closes this screen.
        BusUtils.post("update_user_info", "success");
        finish();
    }

    private void initHttp() {
        WeConfig okHttpConfig = myOkHttp.config();
        okHttpConfig.timeout(20, 20, 20);  //设置超时时间
        // Logging is off, so the request fields, including the name and ID number, are not written
        // to the HTTP log.
        okHttpConfig.log(WeLog.Level.NONE);  //设置日志级别
    }

    private void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            RealNameAuthActivity.this.finish();
        } else if (id == R.id.submit_view) {
            checkOnId();
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RealNameAuthActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.inputLayout);
        binding.clearImage.setOnClickListener(listener);
        binding.submitText.setOnClickListener(listener);
        initHttp();
        // The dialog is created before any fetch, so every later show and dismiss call has an
        // instance to use.
        loadingDialog = LoadingDialogs.create();
        loadingDialog.show();
        // The token is requested before the observers below are attached, and the loading dialog
        // stays up until onAccessTokenReceived runs.
        real.fetchAccessToken();
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 8);
        observeAccessToken();
        observeSignTicket();
        observeNonceTicket();
        observeRealCheck();
    }

    private void observeRealCheck() {
        // This is the last step of the chain: a successful submitRealName leads to
        // onRealNameSuccess.
        real.realCheckSuccess.observe(this, aVoid -> onRealNameSuccess(aVoid));
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_real_face;
    }
}

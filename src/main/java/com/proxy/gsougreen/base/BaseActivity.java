/*
 * Base for data-bound activities. onCreate inflates the subclass layout into binding, styles the
 * status bar and then calls initView, so subclasses can already use binding there. A touch outside
 * a focused EditText hides the soft keyboard. RxJava subscriptions registered through
 * addDisposable are disposed in onDestroy. A single loading dialog is created on first use and
 * shared by the start and stop methods.
 */
package com.proxy.gsougreen.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.proxy.gsougreen.base.activity.SwipeBackActivity;
import com.proxy.gsougreen.view.LoadingDialogs;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Activity基类
 */
public abstract class BaseActivity<DB extends ViewDataBinding> extends SwipeBackActivity {
    /**
     * Activity上下文
     */
    protected Context mContext;
    protected LoadingDialogs loadingDialog;

    protected BaseActivity mActivity;
    protected DB binding;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press (ACTION_DOWN) is checked, so one tap hides the keyboard once. The event
        // is still passed on below, so the tapped view receives it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        }
        return super.dispatchTouchEvent(ev);
    }


    protected abstract int getContentViewLayoutID();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its
     * rectangle in the window; a null or non-text focus returns false. The bounds are strict: for
     * left 100 and width 200, right is 300, and a touch at x 300 counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        boolean ret = false;
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Creates the composite on first use. Once onDestroy has disposed it, RxJava disposes any
     * further added item at once.
     */
    public void addDisposable(Disposable b) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(b);
    }

    protected CompositeDisposable mCompositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // binding must be set before initView below, because subclasses read it there.
        binding = DataBindingUtil.setContentView(this, getContentViewLayoutID());

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false, 0.2f);
        immersionBar.init();
        KeyboardUtils.fixAndroidBug5497(this);
        initView(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) mCompositeDisposable.dispose();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mContext = this;
        mActivity = this;

    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A fresh default Configuration is pushed into the resources on every call, so system
        // settings such as font scale are reset to their defaults and text sizes stay fixed.
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Steps the WebView back through its history while it can; with a null view or no history
     * left, it closes the activity.
     */
    protected void setWebBack(WebView webview) {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
    protected Context getContext() {
        return mContext;
    }

    public void startProgressDialog(boolean cancelAble) {
        startProgressDialog("Loading...", cancelAble);
    }

    public void stopProgressDialog() {
        if(loadingDialog != null) loadingDialog.cancel();
    }

    /**
     * The text and cancelable flag are applied only when the dialog is first created. Later calls
     * reuse that dialog and just show it again, so a different message passed later is not shown.
     */
    public void startProgressDialog(String msg, boolean cancelAble) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.create();
            loadingDialog.setLoadingText(msg);
            loadingDialog.applyCancelable(cancelAble);
        }
        loadingDialog.show();
    }
}

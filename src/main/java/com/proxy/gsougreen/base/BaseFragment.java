/*
 * Base for data-bound fragments. onCreateView inflates the layout, calls initView and then the
 * optional loadHttpData hook before returning the root view. Subscriptions added through
 * addDisposable are cleared when the view is destroyed. The loading dialog works as in the
 * activity base and keeps its first text on every later call.
 */
package com.proxy.gsougreen.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.proxy.gsougreen.view.LoadingDialogs;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<DB extends ViewDataBinding> extends SimpleImmersionFragment {
    protected DB binding;

    protected LoadingDialogs loadingDialog;

    public void addDisposable(Disposable b) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(b);
    }


    protected CompositeDisposable mCompositeDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        initView(savedInstanceState);
        loadHttpData();
        return binding.getRoot();
    }


    protected abstract int getLayout();

    protected abstract void initView(Bundle savedInstanceState);


    /**
     * Empty hook that runs right after initView; override it to start requests once binding is
     * ready.
     */
    protected void loadHttpData() {
    }

    protected void toActivity(Class<? extends Activity> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() rather than dispose() keeps the composite usable, so subscriptions added after
        // the view is recreated still work.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    public boolean isUiModeDark(Context context) {
        // The mask keeps only the night bits: uiMode 0x21 masks to 0x20, which equals
        // UI_MODE_NIGHT_YES, so the method returns true.
        int nightMode = context.getResources().getConfiguration().uiMode
                &  Configuration.UI_MODE_NIGHT_MASK;
        return nightMode==Configuration.UI_MODE_NIGHT_YES;
    }

    public void startProgressDialog(boolean cancelAble) {
        startProgressDialog("加载中...", cancelAble);
    }

    public void stopProgressDialog() {
        if(loadingDialog != null) loadingDialog.cancel();
    }

    public void startProgressDialog(String msg, boolean cancelAble) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.create();
            loadingDialog.setLoadingText(msg);
            loadingDialog.applyCancelable(cancelAble);
        }
        loadingDialog.show();
    }
}

/*
 * Activity base that ties a data-binding layout to the screen. setContentView inflates the layout,
 * binds it, applies the status bar style and then runs initView and then initData. It implements
 * LoadingView by showing and cancelling a single reusable LoadDialog.
 */
package com.tt.txjsq.base

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar

import loading.LoadingView
import widget.LoadDialog

abstract class BindBaseActivity<DB : ViewDataBinding> :
    AppCompatActivity,
    LoadingView {

    /**
     * With 0, AppCompatActivity sets no layout itself, so the subclass must call
     * setContentView(layoutResId); a non-zero id makes this same override run during
     * super.onCreate.
     */
    constructor() : this(0)

    constructor(contentLayoutResId: Int) : super(contentLayoutResId)

    /**
     * binding
     */
    lateinit var binding: DB

    private var loadDialog: LoadDialog? = null

    //获取跟View
    lateinit var rootView: View



    @SuppressLint("CheckResult", "MissingSuperCall")
    open override fun setContentView(layoutResId: Int) {
        //获取layout资源
        rootView = layoutInflater.inflate(layoutResId, null)
        //设置rootView
        setContentView(rootView)
        //对DataBinding进行赋值
        binding = DataBindingUtil.bind(rootView)!!
        ImmersionBar.with(this)
                .statusBarDarkFont(false,0.2f)
            .init()
        init()
    }

    protected abstract fun initData()

    protected abstract fun initView()

    fun init() {
        // An exception from initView skips initData and is only logged, so the activity stays
        // open.
        try {
            initView()
            //其他操作
            initData()
        } catch (e: Exception) {
            LogUtils.d("Initializing failure")
            e.printStackTrace()
        }
    }

    protected fun setWebBack(web: WebView?) {

        if (web != null && web.canGoBack()) {
            //网页后退
            web.goBack()
        } else {
            finish()
        }

    }

    fun showDialog() {
        showDialog("加载中", false)
    }

    fun showDialog(msg: String, isCancel: Boolean) {
        if (loadDialog == null) {
            // Built only once, so the message and cancel flag of the first call stay; later calls
            // just show the same dialog again.
            loadDialog = LoadDialog(this).setMessage(msg).setCancel(isCancel)
        }
        loadDialog?.show()
    }

    fun hideDialog() {
        if (loadDialog != null) {
            loadDialog?.cancel()
        }
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        hideDialog()
    }

}

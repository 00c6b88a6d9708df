package com.tt.txjsq.page

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.proxy.gsougreen.R
import com.tt.txjsq.base.BindBaseActivity
import com.tt.txjsq.entity.PayEntity
import databinding.ActivityWebviewBinding
import java.util.HashMap

class PayPageActivity : BindBaseActivity<ActivityWebviewBinding>(R.layout.activity_webview) {
    /**
     * Set once in initView. The client callbacks below dereference it with !!, so they depend on
     * initView having run first.
     */
    private var payEntity: PayEntity? = null

    @SuppressLint("NonConstantResourceId")
    private val backClickListener = View.OnClickListener { view: View? ->
        onBackClick(
            view!!
        )
    }

    /**
     * The id check means the listener only reacts to the back icon and ignores any other view it
     * is attached to.
     */
    private fun onBackClick(view: View) {
        if (view.id == R.id.iv_title_back) {
            finish()
        }
    }

    override fun initData() {}
    /**
     * Called from initView before the first loadUrl, so the page starts with JavaScript, DOM
     * storage and the modified user agent already in effect.
     */
    private fun initWebSettings() {
        val webSettings = binding.webHtmlNotice.settings
        webSettings.javaScriptEnabled = true //启用js
        webSettings.allowFileAccess = true
        webSettings.useWideViewPort = true
        //将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        // 修改WebView useragent; 加入(MDAPP)
        val oldAgent = webSettings.userAgentString
        // Appends to the existing agent instead of replacing it, so the page still sees the
        // platform's default agent followed by (MDAPP).
        webSettings.userAgentString = "$oldAgent(MDAPP)"
        binding.webHtmlNotice.settings.loadsImagesAutomatically = true
        // Lets an https page load http subresources under the WebView's compatibility rules.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webHtmlNotice.settings.loadsImagesAutomatically = true
    }

    /**
     * Asks the package manager whether any activity resolves a VIEW intent for the alipays scheme.
     * A null component means nothing can handle it, so the result is false.
     */
    fun isAlipayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val alipayIntent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = alipayIntent.resolveActivity(context.packageManager)
        return componentName != null
    }

    /**
     * Walks every installed package looking for com.tencent.mm and stops at the first match. An
     * empty list leaves the result false.
     */
    fun isWeChatInstalled(context: Context): Boolean {
        val pm = context.packageManager
        var isInstalled = false
        val pinfo = pm.getInstalledPackages(0)
        for (i in pinfo.indices) {
            if (pinfo[i].packageName == "com.tencent.mm") {
                isInstalled = true
                break
            }
        }
        return isInstalled
    }

    override fun initView() {
        // The cast throws if the BEAN extra is absent or is not a PayEntity; launch is what puts
        // it there.
        payEntity = intent.getSerializableExtra("BEAN") as PayEntity
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleLayout.layoutTitle)
        binding.titleLayout.tvTitle.text = payEntity!!.title
        //链接后退
        binding.titleLayout.ivTitleBack.setOnClickListener(backClickListener)
        initWebSettings()
        binding.webHtmlNotice.loadUrl(payEntity!!.url!!)
        binding.webHtmlNotice.webViewClient = object : WebViewClient() {
            @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // The checks run in order, so a URL containing both markers takes the alipays
                // branch. When the app resolves, it is started, and the branch then returns the
                // default result from super either way.
                return if (url.contains("alipays://platformapi")) {
                    val installed = isAlipayInstalled(this@PayPageActivity)
                    if (installed) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                    super.shouldOverrideUrlLoading(view, url)
                } else if (url.contains("weixin://wap/pay?")) {
                    // When the package is present, the intent is fired and true stops the WebView.
                    // Otherwise a short toast asks the user to install the client, and false lets
                    // the WebView try the URL itself.
                    val installed = isWeChatInstalled(this@PayPageActivity)
                    if (installed) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    } else {
                        ToastUtils.showShort("请安装微信客户端")
                    }
                    false
                } else {
                    // When refer is not empty, the url is reloaded with it as the Referer header.
                    // It returns true because this loadUrl already performs the navigation.
                    if (ObjectUtils.isNotEmpty(payEntity!!.refer)) {
                        val extraHeaders: MutableMap<String, String> = HashMap()
                        extraHeaders["Referer"] = payEntity!!.refer
                        view.loadUrl(url, extraHeaders)
                        return true
                    } else {
                        view.loadUrl(url)
                    }
                    true
                }
            }
        }
    }

    companion object {
        /**
         * Packs the entity as the Serializable BEAN extra, which initView casts back to PayEntity.
         */
        fun launch(activity: Activity, web: PayEntity?) {
            val intent = Intent(activity, PayPageActivity::class.java)
            intent.putExtra("BEAN", web)
            activity.startActivity(intent)
        }
    }
}

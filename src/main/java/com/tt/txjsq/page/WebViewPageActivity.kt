/*
 * Shows a general web page whose address and header title come from a TitleInfo passed as the BEAN
 * extra. initView reads the extra, wires the back icon and calls initWebViewClient to set the
 * client and settings. It then loads content, adding a fixed Referer header when the title equals
 * the customer-service literal. The client keeps http and https links inside the WebView, hands
 * any other scheme to an external activity, copies each finished page's title to the activity
 * title, and cancels loads on SSL errors.
 */
package com.tt.txjsq.page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.proxy.gsougreen.R
import com.tt.txjsq.base.BindBaseActivity
import com.tt.txjsq.entity.TitleInfo
import databinding.ActivityWebviewBinding
import java.util.HashMap

class WebViewPageActivity : BindBaseActivity<ActivityWebviewBinding>(R.layout.activity_webview) {
    /**
     * Read in initView before the client can receive navigations. shouldOverrideUrlLoading reads
     * its title with !!.
     */
    private var titleInfo: TitleInfo? = null

    @SuppressLint("NonConstantResourceId")
    private val backClickListener = View.OnClickListener { view: View? ->
        onBackClick(
            view!!
        )
    }

    /**
     * Unlike the pay page, the back icon hands the WebView to setWebBack instead of calling
     * finish.
     */
    private fun onBackClick(view: View) {
        if (view.id == R.id.iv_title_back) {
            setWebBack(binding.webHtmlNotice)
        }
    }

    override fun initData() {}
    /**
     * Sets the client first and then the settings, and both are in place before initView issues
     * the first loadUrl.
     */
    private fun initWebViewClient() {
        binding.webHtmlNotice.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // This sets the Activity title, not tvTitle. It skips the literal "Title" and any
                // empty value.
                if (ObjectUtils.isNotEmpty(view.title) && view.title != "Title") {
                    title = view.title
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Any exception, such as no activity existing for a custom scheme, returns false
                // so the WebView handles the URL itself.
                return try {
                    // Only http: and https: stay in the WebView. For example, a tel: link is sent
                    // to startActivity as a VIEW intent.
                    if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } else {
                        // This Referer is an https host, while initView's first load uses a
                        // different http host, so only follow-up navigations carry this one.
                        if (titleInfo!!.title == "在线客服") {
                            val extraHeaders: MutableMap<String, String> = HashMap()
                            extraHeaders["Referer"] = "https://api.support-one.example"
                            view.loadUrl(url, extraHeaders)
                        } else {
                            view.loadUrl(url)
                        }
                    }
                    // Returns true because the navigation was either handed off or re-issued with
                    // loadUrl above.
                    true
                } catch (e: Exception) {
                    false
                }
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Cancelling on every certificate error stops that load rather than proceeding
                // past the error.
                handler.cancel()
            }
        }

        val settings = binding.webHtmlNotice.settings
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.blockNetworkImage = false
        //将图片调整到适合webview的大小
        settings.useWideViewPort = true
        //缩放操作
        settings.builtInZoomControls = true
        //隐藏原生的缩放控件
        settings.displayZoomControls = false
        //允许加载http和https的资源
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 修改WebView useragent; 加入(MDAPP)
        val oldAgent = settings.userAgentString
        settings.userAgentString = "$oldAgent(MDAPP)"
        binding.webHtmlNotice.settings.loadsImagesAutomatically = true
    }

    override fun initView() {
        // Throws if the BEAN extra is absent or is not a TitleInfo; start is what supplies it.
        titleInfo = intent.getSerializableExtra("BEAN") as TitleInfo
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleLayout.layoutTitle)
        binding.titleLayout.tvTitle.text = titleInfo!!.title
        //链接后退
        binding.titleLayout.ivTitleBack.setOnClickListener(backClickListener)
        initWebViewClient()
        if (titleInfo!!.title == "在线客服") {
            val extraHeaders: MutableMap<String, String> = HashMap()
            extraHeaders["Referer"] = "http://api.support-two.example"
            // A null content skips loading entirely and leaves the WebView blank, in both
            // branches.
            titleInfo!!.content?.let { binding.webHtmlNotice.loadUrl(it, extraHeaders) }
        } else {
            titleInfo!!.content?.let { binding.webHtmlNotice.loadUrl(it) }
        }
    }

    companion object {
        /**
         * Unlike launch on the pay page, web is non-null here, so the extra is always present.
         */
        fun start(activity: Activity, web: TitleInfo) {
            val intent = Intent(activity, WebViewPageActivity::class.java)
            intent.putExtra("BEAN", web)
            activity.startActivity(intent)
        }
    }
}

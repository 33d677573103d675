/*
 * Serves as the AgentWeb WebViewClient for the platform-kernel path. It forwards page start, page
 * finish and URL overriding to its AgentWebFragment, and reports load, HTTP and certificate errors
 * through UpLogHelper with code 8001. Unlike the X5 client in AgentWebFragment, it leaves resource
 * requests to the default handling and never calls onLoadError.
 */
package com.melrenia.des.base

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.RequiresApi
import com.just.agentweb.WebViewClient
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.widget.views.WebPools

class ErrorLoggingWebViewClient(private val fragment: AgentWebFragment<*>): WebViewClient() {

  private fun hideLoadingDialog(agentFragment: AgentWebFragment<*>) {
    agentFragment.dismissLoading()
  }

  /**
   * Same sequence as the X5 client: clear the loading flag, pass "" to onPageStarted2 for a null
   * url, then post hideLoadingDialog to the UI thread only when hostActivity exists.
   */
  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    fragment.setPageLoading(false)
    fragment.onPageStarted2(url ?: "")
    fragment.hostActivity?.run {
      runOnUiThread { hideLoadingDialog(fragment) }
    }
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    // History is cleared only while isLoaded2() is false and WebPools.isAndroid6 holds; the X5
    // client has no second condition.
    if (!fragment.isLoaded2() && WebPools.isAndroid6 && view != null) {
      view.clearHistory()
    }
    fragment.onPageFinished2(url ?: "")
    super.onPageFinished(view, url)
  }

  /**
   * Logging happens before the superclass handler; the error is recorded but does not lead to
   * onLoadError.
   */
  override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
    LogUtils.logd("AgentWebFragment onReceivedError errorCode-${errorCode}description-$description")
    UpLogHelper.appLogWithDefaults("webview页出错 onReceivedError","8001","errorCode=$errorCode  description=$description failingUrl=$failingUrl")
    super.onReceivedError(view, errorCode, description, failingUrl)
  }

  override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
    super.onReceivedHttpError(view, request, errorResponse)
    UpLogHelper.appLogWithDefaults(
      "webview页出错 onReceivedHttpError",
      "8001",
      "errorResponse-${errorResponse?.toJson()}   failingUrl-${request?.url}"
    )
  }

  /**
   * Cancelling stops the load on every certificate error, and only the primary error code is
   * logged.
   */
  override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
    // 证书校验失败时不继续加载
    handler?.cancel()
    UpLogHelper.appLogWithDefaults(
      "webview页出错 onReceivedHttpError",
      "8001",
      "getPrimaryError-${error?.primaryError}  "
    )
  }

  /**
   * Both shouldInterceptRequest overloads return the default response, and this String overload
   * also logs each URL.
   */
  override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
    LogUtils.logd("AgentWebFragment shouldInterceptRequest 1 $url")
    return super.shouldInterceptRequest(view,url)
  }

  @Suppress("DeprecatedCallableAddReplaceWith")
  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    return fragment.shouldOverrideUrl(url)
  }

  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    // A null request becomes the string "null" via toString before shouldOverrideUrl sees it.
    val url = request?.url.toString()
    return fragment.shouldOverrideUrl(url)
  }

  override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {

    return super.shouldInterceptRequest(view, request)
  }

  /**
   * Logs every failed request, main-frame or not, after the superclass runs.
   */
  @TargetApi(Build.VERSION_CODES.M)
  override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
    super.onReceivedError(view, request, error)
    LogUtils.logd("AgentWebFragment onReceivedError errorCode=${error?.errorCode}description=${error?.description}")
    UpLogHelper.appLogWithDefaults("webview页出错 M onReceivedError","8001",
      "errorCode--" + error?.errorCode + "  description--" + error?.description + " failingUrl--" + request?.url)
  }
}

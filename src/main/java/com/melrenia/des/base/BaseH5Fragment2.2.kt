package com.melrenia.des.base

import android.net.Uri
import android.os.Handler
import android.widget.ImageView
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.FragmentH5Binding
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.web.BaseH5Presenter
import com.melrenia.des.common.web.UserInfoCallback
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.compressAndUpMap
import com.melrenia.des.utils.createPopComment
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isChoseOne
import com.melrenia.des.utils.showUGCDialog
import com.melrenia.des.utils.showUGCPrivateDialog
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toStr
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.listeners.OnScrollChangeListener2
import java.util.Observer
import kotlin.jvm.internal.Ref

abstract class BaseH5Fragment2<T : BaseH5Presenter<*>> : WanFragment<T>(), UserInfoCallback, Observer {

    companion object {
        /**
         * Shared by all instances through the companion object, so it outlives any single
         * fragment.
         */
        var paySuccessBean: JsCallPlayPaySuccessBean? = null
    }

    private var routerBean: ARouterBean? = null
    private var hasError = false
    private var binding: FragmentH5Binding? = null
    private var popComment: PostCommentBean? = null
    private var postComment2: PostCommentBean? = null
    private var pageIndex = 0
    private var handler: Handler? = null
    private var webView: H5WebView? = null
    private var jsCallBack: JsCallBean? = null
    private var appRightJsCall: JsCallBean? = null
    private var secondJsCallBean: JsCallBean? = null
    private var callbackBean: JsCallBean? = null
    private var extraJsCall: JsCallBean? = null
    private var closeWebviewBean: JsCallBean? = null
    private var closeCall2: JsCallBean? = null
    private var isH5Loaded: Boolean = false

    private var isPageVisible = false
    private val loadingMessageWhat: Int
    private var scrollListeners: MutableList<OnScrollChangeListener2>? = null
    private var h5Param: H5ParamBean? = null
    private var lastRequestKey: String? = null

    private var fullScreen = false

    private fun showPopComment(jsCallBean: JsCallBean) {
        var commentBean = fromJson(jsCallBean.params, JsCallCommentBean::class.java)
        // A missing or zero limit falls back to 1000 characters.
        if (commentBean?.textCount.toIntOrZero() == 0) {
            commentBean?.textCount = 1000
        }
        val callParamsBean = closeCall2?.params?.let { fromJson(it, JsCallParamsBean::class.java) }
        // Night mode follows the type of the last close-call params and is false when those are
        // absent.
        commentBean?.night = callParamsBean?.type.toBooleanNonNull()
        when (commentBean?.action) {
            "close" -> {
                LogUtils.logd("dismissComment close ${popComment?.popLoading}")
                // commentBean is non-null here because a null bean cannot match "close".
                toast(getEmpty(commentBean!!.message))
                dismissComment()
            }
            "open" -> {
                // Any open popup is dismissed before a new one is created. The old instance is
                // passed in so it can be reused.
                dismissComment()
                popComment = createPopComment(
                    getActivity2()!!,
                    this,
                    binding?.container,
                    popComment,
                    commentBean,
                    mediaPickerLauncher
                ) {
                    postComment2 = it
                    postComment(it, commentBean, jsCallBean)
                }
            }
            "cancel" -> {
                // Pending loading messages are removed first, so the loading view cannot reappear
                // after a cancel.
                handler?.removeMessages(loadingMessageWhat)
                KeyboardUtil.hideSoftKeyboard(getActivity2())
                postComment2Loading()
                // these codes mean the comment was refused for content review
                when (commentBean?.code) {
                    "1029", "1045", "9000010", "9000011" -> {
                        // The repost path applies only when the popup offers a public option with
                        // a label and the comment was sent as private.
                        if (popComment?.usePublic.toBooleanNonNull() && !popComment?.publicLabel.isNullOrEmpty() && !postComment2?.isPublic.toBooleanNonNull()
                        ) {
                            if (commentBean?.code == "9000011") {
                                getActivity2()?.showUGCPrivateDialog {
                                    if (it) {
                                        //保存状态
                                        postComment2?.isPublic = true
                                        val img =
                                            popComment?.pop?.view?.findViewById<ImageView>(
                                                R.id.img_comment_choose_private
                                            )
                                        popComment?.pop?.view?.findViewById<ImageView>(R.id.img_comment_choose)
                                            ?.let { chooseImg ->
                                                img?.let { privateImg ->
                                                    isChoseOne(
                                                        popComment?.jsCallCommentBean,
                                                        privateImg,
                                                        chooseImg, true
                                                    )
                                                }
                                            }

                                        postComment(
                                            postComment2,
                                            commentBean,
                                            jsCallBean
                                        )
                                    }
                                }
                            } else {
                                getActivity2()?.showUGCDialog()
                            }
                        } else {
                            getActivity2()?.showUGCDialog()
                        }
                    }
                    else -> {
                        toast(getEmpty(commentBean?.message))
                    }
                }

            }
        }
    }

    private fun postComment2Loading() {
        popComment?.popLoading?.dismissAllowingStateLoss()
    }

    private fun uploadCommentPictures(
        bean: PostCommentBean?,
        commentBean: JsCallCommentBean,
        mapUrl: Ref.ObjectRef<MutableMap<Int, String>>,
        callJsBean: Ref.ObjectRef<CallJsBean?>,
        jsCallBean: JsCallBean,
        list: List<*>
    ) {
        // index of each picture still to be sent -> its local url
        val map = LinkedHashMap<Int, String>()
        bean?.list?.forEachIndexed { index, picBean ->
            if (list.contains(picBean)) {
                map[index] = getEmpty(picBean.url)
            }
        }
        compressAndUpMap(commentBean.path, map) { urls ->
            mapUrl.element.putAll(urls)
            // The list is cleared only after the urls are merged and before JS is called, so the
            // same pictures are not uploaded again.
            bean?.list?.clear()
            callJs(jsCallBean, callJsBean.element, true)
        }
    }

    private fun onPostCommentError(e: Throwable) {
        toastException(e, "线程出错")
    }

    private fun showShareType(flag: Boolean, onShareClickListener: ((Boolean) -> Unit)? = null) {
        onShareClickListener?.invoke(flag)
        // true maps to share type "1" and false to "2". The listener runs before the share is
        // sent.
        val shareType = if (flag) "1" else "2"
        hasError = true
        ARouterUtil.getLoginByALiProvider()
            ?.sendWechatShare(flag, extraJsCall, this@BaseH5Fragment2)
        callJs(extraJsCall, CallJsBean().apply { this.shareType = shareType }, true)
    }

    private fun openAppByScheme(s: String?) {
        // Each scheme prefix opens its own package. Any other string goes to the last package.
        if (s?.startsWith("wwyy://").toBooleanNonNull()) {
            openAppOrMarket(s!!, "com.brivonia.wzhxl")
        } else if (s?.startsWith("talk://").toBooleanNonNull()) {
            openAppOrMarket(s!!, "com.brivonia.talk")
        } else if (s?.startsWith("listener://").toBooleanNonNull()) {
            openAppOrMarket(s!!, "com.brivonia.listener")
        } else {
            openAppOrMarket(s!!, "com.brivonia.wzhprofessional")
        }
    }

    private fun reloadWebView() {
        webView?.reload()
    }

    private fun unregisterJsObserver(jsCallBean: JsCallBean) {
        val observer = getJsCallObserverMap()[jsCallBean]
        // This does nothing if no observer was registered for this call.
        if (observer != null) {
            ManageMeditationDownload.deleteObserver2(observer)
            getJsCallObserverMap().remove(jsCallBean)
        }
    }

    /**
     * Only http(s) URLs are changed; anything else is returned as is. The fragment is treated as a
     * nested route with its own query, so app parameters go after the hash, not only in the outer
     * query. For example, a fragment "/a" becomes "/a?channelId=<id>&entry=<entry>", and "ap=1" is
     * added to the outer query.
     */
    private fun decorateUrl(orgUrl: String): String {
        var url = orgUrl
        LogUtils.logd("拦截前$url")
        if (url.startsWith("http")) {
            val baseUri = Uri.parse(url)
            val builder = Uri.parse(baseUri.toString()).buildUpon()
            builder.appendQueryParameter("ap", "1")
            if (ApiH5.isDebug) {
                builder.appendQueryParameter("debugger", ApiH5.isDebug.toStr())
            }
            val oldQueryUri = builder.build()
            //获取锚点
            val anchor = oldQueryUri.fragment.let { if (it.isNullOrEmpty()) "/?" else it }
            //创建子queryUri
            val newQueraBuilder = Uri.parse(anchor).buildUpon()
            //增加参数
            if (!anchor.contains("channelId")) {
                newQueraBuilder.appendQueryParameter("channelId", Constants.channelId)
            }
            if (!url.contains("entry")) {
                newQueraBuilder.appendQueryParameter("entry", HttpBase.appEntry)
            }
            if (!url.contains("enter")) {
                //增加入口统计
                if (!h5Param?.enter.isNullOrEmpty()) {
                    newQueraBuilder.appendQueryParameter("enter", h5Param?.enter)
                }
            }
            if (h5Param?.source == 105) {
                // Source 105 always gets an empty fromCodeToken value.
                newQueraBuilder.appendQueryParameter("fromCodeToken", "")
            }
            //构建子queryUri
            val newQueryUri = newQueraBuilder.build()
            //更新oldQueryUri
            val newLastQueryUri =
                oldQueryUri.buildUpon().encodedFragment(newQueryUri.toString()).build()
            LogUtils.logd("拦截后$newLastQueryUri")
            url = newLastQueryUri.toString()
        }
        return url
    }

}

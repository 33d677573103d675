package com.brivonia.wzhxl.ui.main.consult

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import app.ids.ViewIds
import app.scheduler.MainThreadSchedulers
import com.brivonia.wzhxl.model.PracticeVideoBean
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.practice.vip.PracticeRecordData
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.melrenia.des.base.AgentWebFragment
import com.melrenia.des.base.BaseH5Fragment2
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.PraticeUpLoadBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.common.web.H5AgentWebSettings
import com.melrenia.des.utils.PreferencesDataStoreManager
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.showLoadingDialog
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.views.MyNestedScrollWebView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * An H5 page of this app: the 知识, 学习 and 咨询 tabs, the H5 blocks of 首页, search results and
 * the web screen. The page and its title bar come from the H5ParamBean in "intent_param".
 */
class H5Fragment : AgentWebFragment<H5Presenter>(), H5View {

    override fun createPresenter(): H5Presenter = H5Presenter(this)

    override fun onDestroy() {
        disposableDpTrainS.values.forEach { it?.dispose() }
        disposableDpTrainS.clear()
        super.onDestroy()
    }

    /** The upload polls of wwyyDptrainUploadVideo, by video id. */
    val disposableDpTrainS = DisposableMapFactory() as MutableMap<Int, Disposable?>

    override fun createAgentWeb2(
        view: ViewGroup?,
        webSettings: H5AgentWebSettings,
        webViewClient: WebViewClient?,
        mWebChromeClient: WebChromeClient?
    ): AgentWeb {
        val webView = MyNestedScrollWebView(requireActivity())
        webView.id = ViewIds.webview_h5
        return AgentWeb.with(this)
            .setAgentWebParent(view!!, FrameLayout.LayoutParams(-1, -1))
            .closeIndicator()
            .setWebViewClient(webViewClient)
            .setWebView(webView)
            .setWebChromeClient(mWebChromeClient)
            .setAgentWebWebSettings(webSettings)
            .addJavascriptInterface("android", JsInterface())
            .createAgentWeb()
            .ready()
            .get()
    }

    /** Signed in from the page: it is loaded again for the user. */
    override fun onUserInfo(userInfo: UserInfoBean) {
        reloadUrl(true)
    }

    override fun createJavaScriptInterface(): Any = JsInterface()

    inner class JsInterface : BaseH5Fragment2<H5Presenter>.BaseJavaScriptinterface() {
        /** A guided practice starts: its detail is fetched under a loading dialog, then DptrainEnterVideoHandler opens its screen. */
        @JavascriptInterface
        fun wwyyDptrainEnterVideo(json: String) {
            val call = json.fromJson(JsCallBean::class.java) ?: return
            val params = call.params.fromJson(JsCallParamsBean::class.java)
            hostActivity?.runOnUiThread {
                val pop = Ref.ObjectRef<BaseDialog>().apply { element = showLoadingDialog(requireActivity()) }
                pop.element.show(childFragmentManager)
                presenter?.fetchPracticeDetail(params?.practiceId.getEmpty(), DptrainEnterVideoHandler(params, pop, this@H5Fragment, call))
            }
        }

        /** The recording of the page's videoId is uploaded; the page is told its progress until its URL comes. */
        @JavascriptInterface
        fun wwyyDptrainUploadVideo(json: String) {
            val call = Ref.ObjectRef<JsCallBean>().apply { element = json.fromJson(JsCallBean::class.java) }
            val videoId = call.element?.params.fromJson(JsCallParamsBean::class.java)?.videoId ?: 0
            val upload = Ref.ObjectRef<PraticeUpLoadBean>()
            upload.element = PracticeRecordData.uploadBeans[videoId.toString()] ?: return callJs(call.element, CallJsBean(), false)
            hostActivity?.runOnUiThread {
                presenter?.uploadPracticeFile(upload.element)
                disposableDpTrainS[videoId]?.dispose()
                disposableDpTrainS[videoId] = Observable.interval(500, TimeUnit.MILLISECONDS)
                    .observeOn(MainThreadSchedulers.getMainScheduler())
                    .subscribe(UploadProgressHandler(upload, this@H5Fragment, Ref.IntRef(), call), IgnoreUploadError)
            }
        }

        /** The practice video of the page's materialId is downloaded to the device (DownloadVideoStarter). */
        @JavascriptInterface
        fun wwyyDptrainDownloadVideo(json: String) {
            val payBean = Ref.ObjectRef<JsCallParamsBean>()
            payBean.element = json.fromJson(JsCallBean::class.java)?.params.fromJson(JsCallParamsBean::class.java) ?: return
            @Suppress("UNCHECKED_CAST")
            Http.courseService.getVideoPlayUrl(hashMapOf("videoId" to payBean.element.materialId.getEmpty()))
                .subscribeOn(Schedulers.io())
                .map(DownloadVideoParser)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .doOnNext(DownloadVideoErrorHandler(null))
                .map { PlayDetailResultMapper(it as Pair<String, BaseResult<Any?>>) }
                .subscribe(DownloadVideoStarter(payBean, this@H5Fragment), DownloadVideoOnError)
        }
    }

    /** Moves the page down by [dp] under its host's header; [onDone] gets (set, dp). */
    fun setTopMargin(dp: Int, onDone: (Boolean, Int) -> Unit) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.topMargin = (dp * resources.displayMetrics.density).toInt()
            view?.layoutParams = params
        }
        onDone(params != null, dp)
    }

    /** The observation screen's header height in dp, which the page sits under. */
    fun jsonHeight(dp: Int) = setTopMargin(dp) { _, _ -> }

    companion object FACTORY {
        fun create(h5Param: H5ParamBean): H5Fragment = H5Fragment().apply {
            arguments = Bundle().apply { putSerializable("intent_param", h5Param) }
        }

        /**
         * A page of [url]; [titleBgColor] is the source code the page reports (e.g. 90 for the
         * 知识 tab) and [showIndex] how it sits under the status bar (1 immersive). The page
         * picks its own start, whatever [startIndex] the search screen passes.
         */
        fun newInstance(
            url: String,
            noNeedTitleBar: Boolean,
            title: String,
            titleBgColor: Int? = null,
            showIndex: Int? = null,
            startIndex: Int = -1
        ): H5Fragment = create(H5ParamBean().apply {
            this.url = url
            this.title = title
            banTopBar = noNeedTitleBar
            banTitle = noNeedTitleBar
            isTabPage = true
            source = titleBgColor ?: 0
            immersive = showIndex ?: 0
        })

        /** A page of [url] under [grayType] as its source, [mode] as its immersion and [bgColor] behind it. */
        fun newInstanceFromUrl(
            url: String,
            noNeedTitleBar: Boolean,
            title: String,
            grayType: Int = 0,
            mode: Int = 0,
            bgColor: Int = -0x1
        ): H5Fragment = create(H5ParamBean().apply {
            this.url = url
            this.title = title
            banTopBar = noNeedTitleBar
            banTitle = noNeedTitleBar
            source = grayType
            immersive = mode
            bgcolor = bgColor
        })

        /**
         * Fetches the videos of the practice in [payBean], hands [onVideo] the relax video it names
         * (else the first), and downloads that video when it is not on the device yet.
         */
        fun downloadCoolVideoStatic(
            fragment: H5Fragment,
            payBean: JsCallParamsBean?,
            onVideo: (PracticeVideoBean?) -> Unit
        ) {
            val params = hashMapOf("practiceId" to getEmpty(payBean?.practiceId), "courseId" to getEmpty(payBean?.courseId))
            Http.courseService.getVideoList(params)
                .subscribeOn(Schedulers.io())
                .map(VideoListResultParser)
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .subscribe({ pair ->
                    if (pair.second.code != "1") {
                        CoolVideoListErrorHandler(null)(pair)
                        return@subscribe
                    }
                    val videos = (pair.second.data as? List<*>)?.filterIsInstance<PracticeVideoBean>()
                    val video = videos?.firstOrNull { it.id == payBean?.relaxVideoId } ?: videos?.firstOrNull()
                    onVideo(video)
                    // A relax video already on the device is not fetched again.
                    val materialId = video?.materialId ?: return@subscribe
                    if (PreferencesDataStoreManager.getVideoPath(materialId).isNotEmpty()) return@subscribe
                    Http.courseService.getVideoPlayUrl(hashMapOf("videoId" to materialId))
                        .subscribeOn(Schedulers.io())
                        .map(DownloadVideoParser)
                        .observeOn(MainThreadSchedulers.getMainScheduler())
                        .subscribe({
                            @Suppress("UNCHECKED_CAST")
                            if (it.second.data is VideoPlayDetailBean) DownloadCoolVideoCallback(video, fragment)(it.second as BaseResult<VideoPlayDetailBean>)
                            else DownloadVideoErrorHandler(null)(it)
                        }, DownloadVideoOnError)
                }, CoolVideoErrorHandler)
        }
    }
}

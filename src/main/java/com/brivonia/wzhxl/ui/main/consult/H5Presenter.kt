/*
 * Fetches a practice detail and uploads a practice recording, both as RxJava chains that run the
 * network call on the io scheduler and deliver results on the Android main thread. The fetch
 * parses the raw JSON string by hand into a generic result, narrows it to a single
 * PracticeDetailBean, and hands that bean, or null, to the caller's callback only when the code is
 * "1". The upload reports nothing through a callback: it writes progress, the returned media URL,
 * or a failure state into the bean it was given.
 */
package com.brivonia.wzhxl.ui.main.consult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.brivonia.commonlibrary.H5ViewPresenter
import com.brivonia.wzhxl.model.PracticeDetailBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.PraticeUpLoadBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.upLoadService
import com.melrenia.des.widget.dialog.ToastDialog
import java.io.File
import upload.ProgressListener
import upload.UploadBodyFactory
import org.json.JSONObject

class H5Presenter(view: H5View) : H5ViewPresenter<H5View>(view) {


    fun fetchPracticeDetail(practiceId: String, callback: (PracticeDetailBean?) -> Unit) {
        // These flags are fixed, so the loading dialog is never shown or dismissed here. Only the
        // pull-refresh indicator and error toasts reach the view.
        val isShowState = false
        val isOnlyLoading = false
        val isToast = true
        val isHasNet = false
        val view = mvpView
        val disposable = Http.courseService.getPracticeDetail(hashMapOf("practiceId" to practiceId))
            .subscribeOn(Schedulers.io())
            // Parse the raw JSON body into a generic result
            .map { response: String ->
                try {
                    val result = BaseResult<Any>()
                    // An empty body or one not starting with "{" skips parsing, so the result
                    // keeps its default fields.
                    if (response.isNotEmpty() && response.startsWith("{")) {
                        val json = JSONObject(response)
                        if (json.has("code")) {
                            result.code = json.getString("code")
                        }
                        if (json.has("message")) {
                            result.message = json.getString("message")
                        }
                        if (json.has("data")) {
                            val data = json.getString("data")
                            // Array data becomes a list, which the narrowing step below drops
                            // because it is not a PracticeDetailBean. The callback then gets null.
                            if (data.startsWith("[") && data.endsWith("]")) {
                                val list = jsonToArrayList(data, PracticeDetailBean::class.java)
                                if (!list.isNullOrEmpty()) {
                                    result.data = list
                                } else {
                                    result.data = ArrayList<Any>()
                                }
                            } else {
                                // If the object cannot be read as a bean, the raw string is kept.
                                // That also ends as null data after narrowing.
                                val bean = fromJson(data, PracticeDetailBean::class.java)
                                if (bean != null) {
                                    result.data = bean
                                } else {
                                    result.data = data
                                }
                            }
                        }
                    }
                    Pair(response.getEmpty(), result)
                } catch (e: Error) {
                    LogUtils.loge(e, "请求出错")
                    Pair(response.getEmpty(), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (isShowState || isOnlyLoading) {
                    view?.showLoading("")
                }
                // The refresh indicator is shown whatever the flags are. doFinally hides it on
                // both success and error.
                view?.showPullRefreshing()
            }
            .doOnError { PresenterUtils.onError(it, isShowState, isOnlyLoading, view, null) }
            .doFinally { view?.dismissPullRefreshing() }
            .map { pair ->
                val result = BaseResult<PracticeDetailBean>()
                result.code = pair.second.code
                result.message = pair.second.message
                // Any other data type, such as a list or a string, leaves result.data null.
                if (pair.second.data is PracticeDetailBean) {
                    result.data = pair.second.data as PracticeDetailBean
                }
                result
            }
            .doOnNext { result ->
                if (result.code == "1") {
                    // With isHasNet false and both loading flags false, this condition is false,
                    // so no dismiss happens.
                    if (!isHasNet && (isShowState || isOnlyLoading)) {
                        view?.dismissLoading()
                    }
                    if (result.data is PracticeDetailBean) {
                        callback.invoke(result.data as PracticeDetailBean)
                    } else {
                        callback.invoke(null)
                    }
                } else {
                    // Codes other than "1" go to the shared handler, with toasting enabled by
                    // isToast.
                    PresenterUtils.errorHandle(result, isShowState, isOnlyLoading, isToast, view)
                }
            }
            .subscribe({}, {
                // Both flags are false, so on a stream error only the exception toast runs.
                if (isOnlyLoading || isShowState) {
                    view?.dismissLoading()
                }
                toastException(it, "网络请求出错")
            })
        // Registering the disposable ties the request's lifetime to the presenter.
        addDisposable(disposable)
    }

    fun uploadPracticeFile(upLoadBean: PraticeUpLoadBean) {
        val file = File(upLoadBean.path)
        // The listener writes upload progress straight into the bean, so anyone holding the bean
        // sees it update.
        val requestFile = UploadBodyFactory.createBody(arrayListOf(file), object : ProgressListener() {
            override fun onProgress(progress: Int, path: String) {
                upLoadBean.progress = progress
            }
        })
        // Integer division later gives whole seconds, so 2500 ms logs as 2.
        val time = System.currentTimeMillis()
        upLoadService.uploadFile("wwyy/course/uploadFile", requestFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val seconds = (System.currentTimeMillis() - time) / 1000
                LogUtils.logd("fileUploadObserver wwyyDptrainUploadVideo $seconds list=${it.toJson()}key=${upLoadBean.videoId}path=${upLoadBean.path}")
                // The first returned entry becomes the media URL. A null or empty list leaves
                // mediaUrl unchanged.
                if (it.data?.isNotEmpty() == true) {
                    val data = it.data?.first()
                    upLoadBean.mediaUrl = data
                }
            }, {
                val seconds = (System.currentTimeMillis() - time) / 1000
                // The size is floored to whole megabytes, so a 1.5 MB file reports 1.
                val sizeMb = file.length() / 1024 / 1024
                LogUtils.logd("fileUploadObserver wwyyDptrainUploadVideo size=$sizeMb error${it.message} $seconds ")
                // A progress of -1, together with the error message, marks the failure on the bean
                // for its readers.
                upLoadBean.progress = -1
                upLoadBean.message = it.message
                toastException(it, "提交录制文件出错")
                UpLogHelper.appLog("上传练习文件 出错  ${it.message} 文件：$sizeMb m $seconds", "600030")
                // Debug builds show the detailed error with size and duration. Other builds show a
                // generic retry message.
                if (ApiH5.isDebug)
                    ToastDialog.show("上传练习文件 出错  ${it.message} 文件：$sizeMb m $seconds")
                else ToastDialog.show("上传文件出错，稍候重试或联系客服")
            })
    }

}

/*
 * Runs on each poll tick of one video upload, turning the shared PraticeUpLoadBean into a
 * CallJsBean that is sent to the page through fragment.callJs. A mediaUrl means the upload is
 * done, and progress -1 means it failed; either case disposes that video's poll in
 * disposableDpTrainS. Once isSuccess is set, every later tick returns at once.
 */
package com.brivonia.wzhxl.ui.main.consult

import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.PraticeUpLoadBean
import com.melrenia.des.utils.toIntOrZero
import kotlin.jvm.internal.Ref

/**
 * wwyyDptrainUploadVideo 中轮询上传进度：把进度与结果回传 H5，
 * 成功或失败时取消对应的轮询，相同进度不重复回传。
 */
class UploadProgressHandler(
    private val uploadRef: Ref.ObjectRef<PraticeUpLoadBean>,
    private val fragment: H5Fragment,
    private val lastProgress: Ref.IntRef,
    private val jsCallRef: Ref.ObjectRef<JsCallBean>,
) : (Long) -> Unit {
    override fun invoke(it: Long) {
        if (uploadRef.element.isSuccess) return
        val callJsBean = CallJsBean()
        callJsBean.videoId = uploadRef.element.videoId.toIntOrZero()
        var success = true
        if (!uploadRef.element.mediaUrl.isNullOrEmpty()) {
            callJsBean.progress = 100
            callJsBean.mediaUrl = uploadRef.element.mediaUrl
            uploadRef.element.isSuccess = true
            fragment.disposableDpTrainS[callJsBean.videoId]?.dispose()
            fragment.callJs(jsCallRef.element, callJsBean, true)
            return
        }
        if (uploadRef.element.progress == 100) {
            // Progress 100 without a mediaUrl is reported as 99, so the page sees completion only
            // together with the url.
            callJsBean.progress = 99
        } else {
            if (uploadRef.element.progress == -1) {
                success = false
                callJsBean.progress = 0
                callJsBean.message = uploadRef.element.message
                fragment.disposableDpTrainS[callJsBean.videoId]?.dispose()
            }
            callJsBean.progress = uploadRef.element.progress
        }
        // Only changed values are sent: ticks at 40, 40 and 55 call callJs for 40 and 55 only.
        if (lastProgress.element != callJsBean.progress) {
            fragment.callJs(jsCallRef.element, callJsBean, success)
            lastProgress.element = callJsBean.progress.toIntOrZero()
        }
    }
}

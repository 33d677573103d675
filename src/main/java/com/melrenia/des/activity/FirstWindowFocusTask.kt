/*
 * Runs a startup sequence: it disconnects the IM provider, refreshes the login provider, then
 * requests the application document for scene type "2", keyed by a new privacy bean's id. The
 * request subscribes on the IO scheduler and observes on the main thread, so both result callbacks
 * run on the UI thread.
 */
package com.melrenia.des.activity

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.PriveBean
import com.melrenia.des.utils.PresenterAsyncError2
import com.melrenia.des.utils.PresenterAsyncError4
import kotlin.jvm.internal.Ref

internal class FirstWindowFocusTask {
    fun run() {
        ARouterUtil.getImProvider()?.disconnectIm()
        ARouterUtil.getALiLoginProvider()?.refreshLogin()
        // shared with the result callback, which may replace it
        val priveBean = Ref.ObjectRef<PriveBean>()
        // Its id must be non-null, because the !! below throws before any request is sent.
        priveBean.element = ApiH5.createPrivacyBean()

        // parse the response into a BaseResult, then hand it to the two result callbacks
        userService.getApplicationDoc(
            mapOf(
                "sceneType" to "2",
                "appCode" to priveBean.element.id!!,
            ),
        ).subscribeOn(Schedulers.io())
            .map(FirstWindowFocusAsyncError1).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(PresenterAsyncError2(null))
            .map(FirstWindowFocusAsyncError2)
            .doOnError(PresenterAsyncError4)
            .subscribe(FirstWindowFocusResult1(priveBean), FirstWindowFocusResult2)

    }

}

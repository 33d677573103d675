/*
 * Logs the user out of both the MQTT channel and the account, binds and unbinds WeChat, checks for
 * an app update, and uploads a diagnostic log or a new avatar. Most requests go through
 * PresenterUtils.execute with the shared mvpView, and follow-up calls are chained inside success
 * callbacks: unbinding refetches user info, and binding fetches the latest WeChat user. Raw upload
 * chains are registered with addDisposable, and the loading indicator is dismissed in the last
 * step of each chain.
 */
package com.brivonia.login_ali.setting

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.fetchMergedData
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.upLoadService
import upload.ProgressListener
import upload.UploadBodyFactory
import java.io.File
import java.util.Arrays

class SettingPresenter constructor(mView: StepView) : WanPresenter<StepView>(mView) {
    fun logoutMqttdisconnect() {
        val map = hashMapOf<String, String>()
        map["eventType"] = "disconnect"
        map["mqttClientType"] = Constants.platformCode()

        mvpView?.showLoading("")
        // When mqttService is null, Observable.just("") emits at once, so zip still gets two
        // sources; onErrorReturnItem turns any failure into "", so a failed disconnect or logout
        // still lets zip emit and onStepFinished run.
        val mqttDisconnect = mqttService?.getCourseList(map)?.onErrorReturnItem("") ?: Observable.just("")

        val logout = userService
                .logOut(HashMap())
                .onErrorReturnItem("")

        // The combiner ignores both answers and returns an empty BaseResult; only the fact that
        // both sources emitted matters.
        val combineResults: (String, String) -> BaseResult<Any> = { t1, t2 -> BaseResult() }

        // Both requests are combined; the view is notified once both have answered
        Observable.zip(mqttDisconnect, logout, combineResults)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result: BaseResult<Any> ->
                    mvpView?.onStepFinished()
                }
                .doOnTerminate { mvpView?.dismissLoading() }
                .subscribe({ }, { })
    }

    fun unbindWechat(onSuccess: () -> Unit) {
        val params = hashMapOf<String, String>()
        // After the unbind succeeds, user info is refetched and cached through userinfo before
        // onSuccess runs, so the caller sees the account state returned after the unbind;
        // errorAction is an empty lambda.
        PresenterUtils.execute<String>(userService.unBindWeChat(params), mvpView, true, errorAction = { }) {
            userinfo { onSuccess.invoke() }
        }
    }

    fun getAppVersion(onSuccess: (APPVersionBean) -> Unit) {
        val params = HashMap<String, String>()
        // The installed version code and name are sent as strings; if the response body is null,
        // onSuccess is never called.
        params.put("versionCode", ARouterUtil.getVersionCode().toString())
        params.put("ve", ARouterUtil.getVersionName())
        PresenterUtils.execute<APPVersionBean>(userService.checkAppUpdate(params), mvpView) { p ->
            p?.let(onSuccess)
        }
    }

    fun bindWechat(code: String, onSuccess: (UserInfoBean) -> Unit) {
        val params = hashMapOf<String, Any>()
        params["code"] = code
        PresenterUtils.execute<String>(userService.bindWeChat(params), mvpView, true) {
            // The bind response is ignored; the follow-up getLatestWechatUser answer is cached and
            // shown (BindWechatSuccessHandler) before the caller receives it.
            getLatestWechatUser(BindWechatSuccessHandler(this) { p -> p?.let(onSuccess) })
        }
    }

    fun userinfo(onSuccess: (UserInfoBean) -> Unit) {
        // The fetched user is cached first (UserinfoSaveCallback), so screens render the new state.
        PresenterUtils.execute<UserInfoBean>(fetchMergedData(hashMapOf()), mvpView, action = UserinfoSaveCallback { p ->
            p?.let(onSuccess)
        })
    }

    fun getLatestWechatUser(onSuccess: (UserInfoBean) -> Unit) {
        PresenterUtils.execute<UserInfoBean>(userService.getLatestWeChatUser(HashMap()), mvpView, true) { p ->
            p?.let(onSuccess)
        }
    }

    /**
     * 日志提交
     */
    fun getUpLoadFile() {
        mvpView?.toast("正在查找日志提交")
        // The execute chain's disposable is registered after the callback is built; a nested
        // upload registers its own disposable separately.
        val disposable = PresenterUtils.execute<String>(upLoadService.getNeedUploadFilePath(HashMap()), mvpView, true) { logPath: String? ->
            if (logPath.isNullOrEmpty()) {
                mvpView?.dismissLoading()
                mvpView?.toast("无日志提交，谢谢！")
            } else {
                // Loading stays visible until the log file's upload ends.
                val parts = UploadBodyFactory.createBody(listOf(File(logPath)), object : ProgressListener() {
                    override fun onProgress(progress: Int, path: String) {
                    }
                })
                // The upload result itself is ignored; only a failure shows a toast, and doFinally
                // closes loading on success, error or disposal.
                addDisposable(upLoadService.uploadFile("app/course/uploadFile", parts)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { mvpView?.dismissLoading() }
                        .subscribe({ }, { mvpView?.toast("日志提交失败") }))
            }
        }
        addDisposable(disposable)
    }

    fun upLoad(file: File) {
        // The progress listener does nothing, so the upload's progress is not shown to the user.
        val parts = UploadBodyFactory.createBody(Arrays.asList(file), object : ProgressListener() {
            override fun onProgress(progress: Int, path: String) {
            }
        })
        // This chain never shows loading itself; it only dismisses it on failure, and on success
        // the updateAvatar call through execute takes over, with UploadAvatarSuccessHandler
        // receiving the uploaded path.
        addDisposable(upLoadService.uploadFile("app/course/uploadFile", parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<BaseResult<List<String>>> { data ->
                    if (!data.data.isNullOrEmpty()) {
                        // Only the first returned path becomes the avatar; a null or empty list
                        // skips the update, closes the loading and says the upload failed.
                        data.data?.firstOrNull()?.let { path ->
                            val disposable = PresenterUtils.execute<String>(userService.updateAvatar(hashMapOf("avatar" to path)), mvpView, true, action = UploadAvatarSuccessHandler(this, path))
                            addDisposable(disposable)
                        }
                    } else {
                        mvpView?.dismissLoading()
                        mvpView?.toast("头像上传失败")
                    }
                }, Consumer<Throwable> {
                    // A failed upload is handled the same way as an empty path list, so the user
                    // sees a single failure message either way.
                    mvpView?.dismissLoading()
                    mvpView?.toast("头像上传失败")
                }))
    }
}

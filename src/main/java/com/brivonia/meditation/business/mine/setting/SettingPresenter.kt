/*
 * Sends the settings screen's account requests (logout, nickname change, WeChat bind and unbind,
 * version check, avatar and log upload) and reports results back through caller lambdas or helper
 * callables. Most calls go through PresenterUtils.execute with the mvpView and loading flags,
 * while file uploads subscribe directly on the io scheduler and observe on the Android main
 * thread. Two flows chain requests: bindWechat fetches the latest WeChat user after binding, and
 * getUpLoadFile looks up a log path before uploading that file. Disposables are registered with
 * addDisposable in loginOutNext, changeName, upLoad and getUpLoadFile.
 */
package com.brivonia.meditation.business.mine.setting

import com.brivonia.meditation.http.httpUserService
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.http.meditationService
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.runOnUiThread
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.upLoadService
import upload.ProgressListener
import upload.UploadBodyFactory
import com.brivonia.meditation.business.mine.setting.UploadProgressObserver
import com.melrenia.des.utils.getEmpty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class SettingPresenter(mView: LoginStepView) : WanPresenter<LoginStepView>(
    mView
) {
    /**
     * 登出
     */
    fun loginOutNext(onLoginOut: () -> Unit) {
        // Logout sends an empty map, and onLoginOut runs only from the success action, so nothing
        // happens locally if the request fails.
        val disposable = PresenterUtils.execute<String>(
            httpUserService.logout(HashMap()),
            mvpView = mvpView,
            isOnlyLoading = true,
            isHasNet = false,
            action = {
                onLoginOut.invoke()
            }
        )
        addDisposable(disposable)
    }

    /**
     * 改昵称
     */
    fun changeName(nickname: String, OnSuccess: () -> Unit) {
        // The new nickname travels as the single "nickname" field; OnSuccess gets no server data.
        val disposable = PresenterUtils.execute<String>(
            httpUserService.updateUserName(mapOf(
                "nickname" to nickname
            )),
            mvpView = mvpView,
            isOnlyLoading = true,
            isHasNet = false,
            action = {
                OnSuccess.invoke()
            }
        )
        addDisposable(disposable)
    }

    /**
     * Runs without a loading indicator; the fetched UserInfoBean goes to a
     * LatestWechatUserNicknameCallback wrapped around onSuccess, which receives a nullable String.
     */
    fun getLatestWechatUser(onSuccess: (String?) -> Unit) {
        PresenterUtils.execute<com.melrenia.des.common.model.UserInfoBean>(
            httpUserService.fetchLatestWechatUser(HashMap<String, String>()),
            mvpView = mvpView,
            isOnlyLoading = false,
            isHasNet = false,
            action = LatestWechatUserNicknameCallback(onSuccess)
        )
    }

    /**
     * The msg argument is sent as the "code" field; on success a second request for the latest
     * WeChat user follows, so the two requests run one after the other.
     */
    fun bindWechat(msg: String, onSuccess: (String?) -> Unit) {
        PresenterUtils.execute<String>(
            httpUserService.bindWechat(
                mapOf("code" to msg)
            ),
            mvpView = mvpView,
            isOnlyLoading = true,
            // the loading stays until the bound WeChat user has been fetched
            isHasNet = true,
            action = {
                getLatestWechatUser { wechatUser ->
                    mvpView?.dismissLoading()
                    // The loading opened by bindWechat is closed here, before BindWechatSuccess hands
                    // the fetched user to the caller, caches the bound account and redraws the rows.
                    BindWechatSuccess(this, onSuccess, msg)(wechatUser)
                }
            }
        )
    }

    fun getAppVersion(onSuccess: (APPVersionBean) -> Unit) {
        // The request carries fixed versionCode and ve values rather than values read from the
        // installed package.
        val map = HashMap<String, String>().apply {
            put("versionCode", "6850")
            put("ve", "6.8.5")
        }
        val observable = meditationService.getAppVersion(map)
        PresenterUtils.execute<APPVersionBean>(
            observable,
            mvpView = mvpView,
            isOnlyLoading = false,
            isHasNet = false,
            action = { version: APPVersionBean? ->
                version?.let(onSuccess)
            }
        )
    }

    fun unbindWechat(onSuccess: () -> Unit) {
        val map = HashMap<String, String>()
        // errorAction is an empty lambda, so nothing in this method reacts to a failed unbind;
        // onSuccess runs only on success.
        PresenterUtils.execute<String>(
            httpUserService.unbindWechat(map),
            mvpView = mvpView,
            isOnlyLoading = true,
            isHasNet = false,
            errorAction = { },
            action = {
                onSuccess.invoke()
            }
        )
    }

    /**
     * Uploads one file with an UploadProgressObserver attached, then saves the returned value as
     * the avatar in a second request.
     */
    fun upLoad(file: File) {
        val fileList = mutableListOf(file)
        val progressRequestBody = UploadProgressObserver()
        val requestBody = UploadBodyFactory.createBody(fileList, progressRequestBody)
        addDisposable(upLoadService.uploadFile("wwyy/course/uploadFile", requestBody)
            //请求非主线程，结果在主线程
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    if (!result.data.isNullOrEmpty()) {
                        // Only the first returned entry is used: for data ["a", "b"], "a" is sent
                        // as the avatar and UploadAvatarSuccess receives "a"; a null or empty list
                        // leaves the avatar unchanged.
                        result.data?.firstOrNull()?.let { avatar ->
                            val disposable = PresenterUtils.execute<String>(
                                httpUserService.updateAvatar(mapOf("avatar" to avatar)),
                                mvpView = mvpView,
                                isOnlyLoading = true,
                                isHasNet = false,
                                action = UploadAvatarSuccess(this, avatar)
                            )
                            addDisposable(disposable)
                        }
                    }
                },
                {
                    // Upload failures show a toast built from the throwable, and no avatar request
                    // is made.
                    it.toastException("提交图片出错")
                }
            ))
    }

    /**
     * Looks up the log file to submit, uploads it with live progress, and reports the outcome by
     * toast.
     */
    fun getUpLoadFile() {
        mvpView?.toast("正在查找日志提交")
        val disposable = PresenterUtils.execute<String>(
            upLoadService.getNeedUploadFilePath(HashMap()),
            mvpView = mvpView,
            isOnlyLoading = true,
            // the loading is dismissed once the log file has been posted
            isHasNet = true,
            action = filePath@ { filePath: String? ->
                if (filePath.isNullOrEmpty()) {
                    // With no path to upload, the loading is closed here and the action ends, so
                    // no upload request is made.
                    mvpView?.dismissLoading()
                    mvpView?.toast("无日志提交，谢谢！")
                    return@filePath
                }
                val body = UploadBodyFactory.createBody(listOf(File(filePath)), object : ProgressListener() {
                    override fun onProgress(progress: Int, path: String) {
                        // Each progress report shows the loading again with the new percentage.
                        // Only success or failure close it.
                        runOnUiThread { mvpView?.showLoading("提交进度（${progress}%），请勿退出应用") }
                    }
                })
                // Uses the same upload endpoint as upLoad, but with one log file and an anonymous
                // progress listener.
                addDisposable(upLoadService.uploadFile("wwyy/course/uploadFile", body)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Both the success and the error branch close the loading, because the
                        // progress callbacks keep showing it again.
                        mvpView?.dismissLoading()
                        mvpView?.toast("感谢提交！")
                    }, {
                        mvpView?.dismissLoading()
                        mvpView?.toast(it.message.getEmpty())
                    }))
            }
        )
        addDisposable(disposable)
    }
}

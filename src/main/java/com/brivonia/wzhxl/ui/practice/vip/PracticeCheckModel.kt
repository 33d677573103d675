/*
 * Fetches a video's playback address by ID over HTTP and plays it in an ExoPlayer owned by this
 * ViewModel. The JSON response is parsed on an IO thread into a generic result, passed on the main
 * thread to PresenterUtils error handling, then narrowed to a VideoPlayDetailBean result whose
 * playUrl is loaded into the player. The view gets the same player through setPlayerView, and
 * onCleared cancels the pending request and releases the player. The playing flag, the dialog bean
 * and the loading flag are Compose state that the UI can observe.
 */
package com.brivonia.wzhxl.ui.practice.vip

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.brivonia.wzhxl.model.PracticeDialogBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.base.MvpView
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PracticeCheckModel:ViewModel() {

    var dialogBean by mutableStateOf(PracticeDialogBean())
    var loading by mutableStateOf(false)
    private val logTag = "PracticeCheckModel "
    private val PLAYTAG = logTag + " PLAYTAG "

    /**
     * Becomes true only after a URL has been given to the player, and nothing in this class sets
     * it back to false.
     */
    var playing by mutableStateOf(false)
    /**
     * Built on first access; onCleared touches it too, so a player is created and released even if
     * no video was loaded.
     */
    val player by lazy {
        ExoPlayer.Builder(BaseApplication.context).build()
    }
    val playerView:PlayerView? = null
    private var disposable: Disposable? = null

    fun initData(materialId:String?){
        // A null or empty ID sends no request and leaves any earlier subscription in place.
        if(materialId.isNullOrEmpty()) return
        // Only the latest subscription is kept, so onCleared disposes just that one.
        disposable = Http.courseService
            .getVideoPlayUrl(hashMapOf("videoId" to materialId))
            .subscribeOn(Schedulers.io())
            // Parse the raw JSON response into a generic result
            .map { json: String ->
                try {
                    val result = BaseResult<Any>()
                    // Empty, array or non-JSON bodies skip parsing and yield a BaseResult with its
                    // default fields.
                    if (json.isNotEmpty() && json.startsWith("{")) {
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has("code")) {
                            result.code = jsonObject.getString("code")
                        }
                        if (jsonObject.has("message")) {
                            result.message = jsonObject.getString("message")
                        }
                        if (jsonObject.has("data")) {
                            val data = jsonObject.getString("data")
                            val beanClass: Class<*> = VideoPlayDetailBean::class.java
                            if (beanClass == String::class.java) {
                                result.data = data
                            } else if (data.startsWith("[") && data.endsWith("]")) {
                                val list = jsonToArrayList(data, VideoPlayDetailBean::class.java)
                                if (!list.isNullOrEmpty()) {
                                    result.data = list
                                } else {
                                    result.data = ArrayList<Any>()
                                }
                            } else {
                                val bean = fromJson(data, VideoPlayDetailBean::class.java)
                                if (bean != null) {
                                    result.data = bean
                                } else {
                                    // When the object cannot be read as a bean, the raw string is
                                    // kept, which also ends with no playback.
                                    result.data = data
                                }
                            }
                        }
                    }
                    Pair(getEmpty(json), result)
                } catch (e: Error) {
                    LogUtils.loge(e, "\u8bf7\u6c42\u51fa\u9519")
                    Pair(getEmpty(json), BaseResult<Any>())
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { pair ->
                var mvpView: MvpView? = null
                // Errors are reported against the top activity only when it is alive and an
                // MvpView; otherwise mvpView stays null.
                val activity = AppManager.topActivity()
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is MvpView) {
                    mvpView = activity
                }
                PresenterUtils.errorHandle(pair.second, mvpView = mvpView)
            }
            // Convert the generic result into a typed one
            .map { pair ->
                val result = BaseResult<VideoPlayDetailBean>()
                result.code = pair.second.code
                result.message = pair.second.message
                // Any other data type is dropped, leaving the typed result's data null.
                if (pair.second.data is VideoPlayDetailBean) {
                    result.data = pair.second.data as VideoPlayDetailBean
                }
                result
            }
            .doOnError { PresenterUtils.onError(it) }
            .subscribe(
                {result->
                    if (result.data?.playUrl.isNullOrEmpty()) {
                        return@subscribe
                    }
                    // The non-null assertion holds because the check above already returned for a
                    // null or empty URL.
                    val mediaItem = MediaItem.fromUri(result.data?.playUrl!!)
                    player.setMediaItem(mediaItem)
                    // 设置是否在准备好后立即播放
                    player.playWhenReady = true
                    // 准备播放
                    player.prepare()
                    // Runs on the main thread because of observeOn, so the Compose state write
                    // reaches the UI directly.
                    playing = true
                },
                {}
            )
    }

    fun setPlayerView(playerView: PlayerView?){
        // A null view is ignored.
        playerView?.player = player
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing first ensures a late response cannot load media into the player after it is
        // released.
        disposable?.dispose()
        player.release()
    }
}

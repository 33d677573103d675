/*
 * Matches each sub record of the held detail to its entry in the sub-video list passed in and
 * copies the material id. It then either takes the locally stored origin video path or starts a
 * request and download for the video. The shared isToDownLoad flag, set during that loop, picks
 * the next step: with nothing to download, the current item plays at once. Otherwise a
 * download-status observer and a one-second polling stream keep updating the model until the
 * selected item has both paths. Polling and the observer stop once the progress handler returns
 * true.
 */
package com.brivonia.wzhxl.module_chat.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.http.getCourseService
import com.melrenia.des.common.model.PracticeRecordDetailBean
import com.melrenia.des.common.model.PracticeRecordItemBean
import com.melrenia.des.common.model.PracticeSubVideoBean
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.down.DownHelper
import com.melrenia.des.utils.AppManager
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jsonToArrayList
import com.melrenia.des.webview.ImageSaver
import app.update.UpdateView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.melrenia.des.utils.PreferencesDataStoreManager
import org.json.JSONObject
import java.util.HashMap
import java.util.Observer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Fills in the origin video paths of the sub records; when some are missing,
 * downloads them and polls until the selected item can be played.
 */
internal class DetailLoadHandler(
    private val detail: BaseResult<PracticeRecordDetailBean>,
    private val model: PraticeResultModel,
    private val isToDownLoad: Ref.BooleanRef,
    private val feedbackKey: Ref.ObjectRef<String?>,
    private val listKeyMapOrigin: Ref.ObjectRef<HashMap<String, PracticeRecordItemBean>>,
    private val listKeyMapRecord: Ref.ObjectRef<HashMap<String, PracticeRecordItemBean>>,
) : (BaseResult<List<PracticeSubVideoBean>>) -> Unit {
    /**
     * Runs on the caller's thread. The requests it starts finish later, so the code after the loop
     * sees only the flag and never finished downloads.
     */
    override fun invoke(result: BaseResult<List<PracticeSubVideoBean>>) {
        detail.data?.let { resultData ->
            resultData.subRecordList?.let { subList ->
                val it = subList.iterator()
                while (it.hasNext()) {
                    val item = it.next()
                    val tempSubVideoBean =
                        result.data?.find { item.subVideoId == it.id }
                    tempSubVideoBean?.let { _tempSubVideoBean ->
                        _tempSubVideoBean.materialId?.let { _materialId ->
                            if (_materialId.isNotEmpty()) {
                                val originPath =
                                    PreferencesDataStoreManager.instance
                                        .getVideoPath(_materialId)
                                val bMissVideo = ImageSaver.isMissing(originPath)
                                // Copied before the branch because the download subscriber reads
                                // the material id back from the item, both as the DownHelper key
                                // and for the target path.
                                item.materialId = _tempSubVideoBean.materialId
                                if (bMissVideo) {
                                    // Set here, before the request returns, so the code after the
                                    // loop takes the polling branch.
                                    isToDownLoad.element = true

                                    // Each missing video gets its own request, keyed by its
                                    // material id; the loop does not wait for it.
                                    courseService.fetchSubVideos(
                                        mapOf(
                                            "videoId" to _materialId,
                                        ),
                                    )
                                        .subscribeOn(Schedulers.io())
                                        .map { response ->
                                            try {
                                                val parsed = BaseResult<Any>()
                                                // If the response is empty or does not start with
                                                // "{", code, message and data all stay null.
                                                if (response.isNotEmpty() && response.startsWith("{")) {
                                                    val json = JSONObject(response)
                                                    if (json.has("code")) {
                                                        parsed.code = json.getString("code")
                                                    }
                                                    if (json.has("message")) {
                                                        parsed.message = json.getString("message")
                                                    }
                                                    if (json.has("data")) {
                                                        val dataJson = json.getString("data")
                                                        if ((VideoPlayDetailBean::class.java as Class<*>) == String::class.java) {
                                                            parsed.data = dataJson
                                                        } else if (dataJson.startsWith("[") && dataJson.endsWith("]")) {
                                                            // An array under "data" becomes a list, and a null
                                                            // or empty parse becomes an empty list. The
                                                            // conversion below keeps only a single
                                                            // VideoPlayDetailBean, so a list ends as null data
                                                            // and nothing is downloaded.
                                                            val list = jsonToArrayList(dataJson, VideoPlayDetailBean::class.java)
                                                            parsed.data = if (!list.isNullOrEmpty()) list else ArrayList<Any>()
                                                        } else {
                                                            // If the object cannot be parsed, the raw string is
                                                            // kept as data.
                                                            parsed.data = fromJson(dataJson, VideoPlayDetailBean::class.java) ?: dataJson
                                                        }
                                                    }
                                                }
                                                Pair(getEmpty(response), parsed)
                                            } catch (e: Error) {
                                                LogUtils.loge(e, "请求出错")
                                                Pair(getEmpty(response), BaseResult<Any>())
                                            }
                                        }
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnNext { pair ->
                                            // Without a view given, fall back to the top activity if it is a live view
                                            var view: UpdateView? = null
                                            val activity = AppManager.topActivity()
                                            if (activity != null && !activity.isFinishing && !activity.isDestroyed && activity is UpdateView) {
                                                view = activity
                                            }
                                            // Any error in the parsed result goes to the common
                                            // handler. The view is null when the top activity is
                                            // missing, finishing, destroyed or not an UpdateView.
                                            PresenterUtils.errorHandle(pair.second, mvpView = view)
                                        }
                                        .map { pair ->
                                            val converted = BaseResult<VideoPlayDetailBean>()
                                            converted.code = pair.second.code
                                            converted.message = pair.second.message
                                            // Example: data parsed as a list, or kept as a string,
                                            // fails this check, so converted.data stays null and
                                            // the subscriber skips the download.
                                            if (pair.second.data is VideoPlayDetailBean) {
                                                converted.data = pair.second.data as VideoPlayDetailBean
                                            }
                                            converted
                                        }
                                        .doOnError { PresenterUtils.onError(it) }
                                        .subscribe(
                                            {
                                                // Downloads the url under the item's material id, to
                                                // a path built from the id, title and url.
                                                it.data?.let { nvItem ->
                                                    DownHelper.downUrl(
                                                        item.materialId,
                                                        nvItem.url,
                                                        path = PathHelper.getVideoOriginUrl(
                                                            item.materialId,
                                                            nvItem.title,
                                                            nvItem.url,
                                                            null,
                                                        ),
                                                        speech = "",
                                                    )
                                                }
                                            },
                                            {
                                            },
                                        )
                                } else {
                                    // The video is already on the device, so the stored path is
                                    // used as is.
                                    item.originVideoPath = originPath
                                }
                            }
                        }
                    }
                }
            }
        }
        // Both detail.data and subRecordList must be non-null here, or this throws. The model gets
        // this same list, so path updates made later show through it.
        val subRecords = detail.data!!.subRecordList!!
        model.subRecords = subRecords
        if (!isToDownLoad.element) {
            // currentIndex must be a valid index into the sub records.
            model.currentItem = detail.data!!.subRecordList!![model.currentIndex]
            PraticeResultModel.applyCombinedPlayback(model)
        } else {
            // Any earlier disposable held by the model is disposed before new polling starts.
            model.disposable?.dispose()
            val observer =
                Observer { _, arg ->
                    (arg as? VoiceStateBean)?.let { upload ->
                        upload.downStatus?.let { downStatus ->
                            if (downStatus == 8) {
                                PraticeResultModel.applyDownloadResult(
                                    model, upload,
                                    feedbackKey.element,
                                    listKeyMapOrigin.element, listKeyMapRecord.element,
                                )
                            }
                        }
                    }
                }
            // Registered before polling starts. It is removed only when the progress handler
            // returns true; until then it stays registered with DownHelper.
            DownHelper.addObserver(observer)
            model.addDisposable(
                Observable.interval(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .map { buildProgressHandler(listKeyMapRecord, listKeyMapOrigin, detail, model)(it) }
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        {
                            val itemByCurrent =
                                detail.data?.subRecordList?.get(model.currentIndex)
                            // Example: with currentIndex 2, if item 2 has both recordPath and
                            // originVideoPath and is not yet currentItem, it becomes current and
                            // playback is applied. The inequality stops later ticks from applying
                            // it again.
                            val isPrepareB =
                                !itemByCurrent?.recordPath.isNullOrEmpty() &&
                                !itemByCurrent?.originVideoPath.isNullOrEmpty() &&
                                model.currentItem != itemByCurrent
                            LogUtils.logd(
                                "${model.playTag} wwyyDptrainDownloadVideo setPlayPrepareB isSelectPosition=${model.currentIndex} 选中${itemByCurrent?.customName} 是否准备好：$isPrepareB",
                            )

                            if (isPrepareB) {
                                model.currentItem = itemByCurrent
                                LogUtils.logd("${model.playTag} wwyyDptrainDownloadVideo setPlayPrepareB ${model.currentItem?.customName}")
                                PraticeResultModel.applyCombinedPlayback(model)
                            }
                            // A true result ends the cycle: the model's disposable is disposed and
                            // the observer is removed.
                            if (it) {
                                LogUtils.logd("${model.playTag} wwyyDptrainDownloadVideo downUrl isAllDown=$it ")
                                if (model.disposable != null) {
                                    if (!model.disposable!!.isDisposed) {
                                        model.disposable?.dispose()
                                    }
                                }
                                DownHelper.removeObserver(observer)
                            }
                        },
                        {
                        },
                    ),
            )
        }
    }
}

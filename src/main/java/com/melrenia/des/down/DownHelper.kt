/*
 * Tracks file downloads queued with the system DownloadManager and, separately, APK updates run
 * through AppUpdater. enqueue2 queues a request, records a DownloadTaskInfo in listDown under the
 * returned id, and registers a content observer on the downloads provider when the first task is
 * added. Each provider change makes the observer call updateStatus for every tracked id, which
 * reads the row, builds a VoiceStateBean, copies finished files into internal storage, retries
 * retryable failures and publishes the bean through voiceStateLiveData and downloadObservable2.
 * Tasks leave listDown through removeDownload, which unregisters the observer once the map is
 * empty. downloadApk is independent of this path and uses the downloading flag, cleared by
 * DownloadCallback, to ignore calls while an update runs.
 */
package com.melrenia.des.down

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.king.app.updater.AppUpdater
import com.king.app.updater.UpdateConfig
import com.king.app.updater.callback.UpdateCallback
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.download.VideoPlayNotifier
import com.melrenia.des.common.model.APPVersionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getMsg
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.runOnUiThread
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Collections
import java.util.Observer

object DownHelper {

    val logTag = "DownHelper"
    /**
     * Obtained from the application context on first use, so every call site shares one instance.
     */
    val downloadManager: DownloadManager by lazy { BaseApplication.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager }
    /**
     * Tracked tasks keyed by DownloadManager id. Single calls are synchronized, but iteration
     * needs an explicit lock on the map, as DownloadObserver takes. Its emptiness decides whether
     * the content observer is registered: going from empty to one entry registers it, going back
     * to empty unregisters it.
     */
    val listDown: MutableMap<Long, DownloadTaskInfo> by lazy { Collections.synchronizedMap(mutableMapOf()) }

    /**
     * Written only on the main thread inside updateStatus; callers see it through the read-only
     * voiceStateLiveData.
     */
    private val voiceStateData = MutableLiveData<VoiceStateBean>()
    val voiceStateLiveData: LiveData<VoiceStateBean> = voiceStateData

    val progressLiveData = MutableLiveData<Int>(-1)

    /**
     * Registered with notifyForDescendants set to true, so changes to individual download rows
     * under this URI also trigger onChange.
     */
    val CONTENT_URI: Uri by lazy { Uri.parse("content://downloads/my_downloads") }

    val downloadObservable2 by lazy { VideoPlayNotifier() }

    /**
     * Set by DownloadCallback.onStart and cleared in onFinish, onCancel and onError; downloadApk
     * returns early while it is true.
     */
    private var downloading = false


    /**
     * The emptiness check runs even when the id was null or not tracked, so the observer is
     * unregistered whenever the map is empty afterwards.
     */
    private fun removeDownload(downloadId: Long?) {
        listDown.remove(downloadId)
        if (listDown.isEmpty()) {
            unregisterObserver()
        }
    }


    fun addObserver(observer: Observer?) {
        observer?.let { downloadObservable2?.addObserver(observer) }
    }
    /**
     * Null ids are ignored. The DownloadManager removal and the map update run in the block passed
     * to newThread, so the catch here covers only starting that work.
     */
    fun cancel(download: Long?) {
        try {
            download?.let {
                newThread {
                    downloadManager.remove(it)
                    removeDownload(it)
                }
            }
        } catch (e: Exception) {
            e.toastException("DownLoadService 停止下载出错")
        }
    }

    fun removeObserver(observer: Observer) {
        downloadObservable2?.deleteObserver(observer)
    }

    /**
     * Queues url into the app's external Downloads directory under subPath/fileName and returns
     * the DownloadManager id. Returns null without queueing when url does not start with "http"
     * (case ignored), and null after a toast when anything throws. Passing downMsgBean reuses an
     * existing task record, which is how updateStatus keeps its retry count across attempts.
     */
    fun enqueue2(url: String, fileName: String, subPath:String="wzh",downMsgBean: DownloadTaskInfo?=null): Long? {
        return try {
            var loadState: Long? = null
            if (url.startsWith("http", true)) {
                val request = DownloadManager.Request(Uri.parse(url))
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                request.setAllowedOverMetered(true) // 设置是否允许使用移动网络流量下载
                // Both the downloads UI entry and the system notification are hidden; progress
                // reaches the app only through the content observer.
                request.setVisibleInDownloadsUi(false)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                //downloaded save file
                request.setDestinationInExternalFilesDir(BaseApplication.getApplication(), Environment.DIRECTORY_DOWNLOADS, subPath + File.separator + fileName)
                val downloadId = downloadManager.enqueue(request)//加入队列中排隊等待下载
                loadState = downloadId

                // Checked before the new entry is stored, so only the first tracked task registers
                // the observer and later tasks share that registration.
                if (listDown.isEmpty()) {
                    registerObserver()
                }

                // The record's fields are filled crosswise and updateStatus reads them back the
                // same way: fileName holds subPath, url holds the file name, filePath holds the
                // source URL and totalBytes holds the download id.
                if (downMsgBean == null) {
                    val downBean = DownloadTaskInfo().apply {
                        this.totalBytes = downloadId
                        this.fileName = subPath
                        this.url = fileName
                        this.filePath = url
                    }
                    listDown[downloadId] = downBean
                } else {
                    // A reused record gets the same mapping; its progress field is left as is so
                    // the retry count survives, and downloadedBytes also takes the new id.
                    with(downMsgBean) {
                        this.fileName=subPath
                        this.url=fileName
                        this.downloadedBytes=downloadId
                        this.totalBytes=downloadId
                        this.filePath=url
                    }
                    listDown[downloadId] = downMsgBean
                }


                LogUtils.logd("$logTag downloadId=$downloadId url=$url ")
            }
            loadState
        } catch (e: Exception) {
            e.toastException("原生下载出错")
            null
        }
    }

    /**
     * Built with a null Handler, so onChange is delivered on a binder thread rather than the main
     * thread.
     */
    class DownloadObserver : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            LogUtils.logd("$logTag onChange 1 ")
            // 遍历副本：updateStatus 会增删 listDown 中的任务
            for (key in synchronized(listDown) { listDown.keys.toList() }) {
                val downloadId = key
                updateStatus(downloadId)
            }
        }
    }

    /**
     * Created once and shared, so unregisterObserver removes the same instance that
     * registerObserver added.
     */
    val contentObserver: ContentObserver by lazy { DownloadObserver() }

    fun registerObserver() {
        LogUtils.logd("$logTag init ")
        BaseApplication.getApplication().contentResolver.registerContentObserver(CONTENT_URI, true, contentObserver)
    }

    fun unregisterObserver() {
        BaseApplication.getApplication().contentResolver.unregisterContentObserver(contentObserver)
    }


    /**
     * Reads the DownloadManager row for currentDownId, turns it into a VoiceStateBean and acts on
     * its status. Ids that are null, zero, negative or absent from listDown are ignored. The
     * cursor is closed in the finally block even when an exception escapes.
     */
    @SuppressLint("Range")
    fun updateStatus(currentDownId: Long?,isCompele:Boolean=false,tag:String="2") {
        if (currentDownId == null || currentDownId <= 0) {
            return
        }
        val downBean = listDown.get(currentDownId) ?: return
        val query = DownloadManager.Query().setFilterById(currentDownId)
        val cursor = downloadManager.query(query)
        try {
        while (cursor.moveToNext()) {
            // A var because the ERROR_FILE_ALREADY_EXISTS case below rewrites it to
            // STATUS_SUCCESSFUL before publishing.
            var status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            val media_type = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE))
            val totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)) //下载内容总大小
            val bytes_so_far = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)) //下载内容已下载字节大小
            val lastModifideTimeStamp = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP))
            val voiceStateBean = VoiceStateBean()
            // unionid comes from the record's url field, which holds the file name, and downUrl
            // from filePath, which holds the source URL.
            voiceStateBean.unionid = downBean.url
            voiceStateBean.downloadId = currentDownId
            voiceStateBean.downStatus = status
            voiceStateBean.downUrl = downBean.filePath
            voiceStateBean.downMediaType = media_type
            voiceStateBean.totalLength = totalBytes
            voiceStateBean.currentOffset = bytes_so_far
            voiceStateBean.lastModifideTimeStamp = lastModifideTimeStamp
            voiceStateBean.canReDown = false //不可以重新下载
            val buffer = StringBuffer()
            // The record's totalBytes holds the id it was stored under; it is logged next to the
            // current id.
            val oldId = downBean.totalBytes
            buffer.append("$logTag $tag currentDownId=$currentDownId oldId=$oldId downBean.fileName=${downBean.url} unionid=${voiceStateBean.unionid} ")
            var reason = ""
            // Set only when a failed download is queued again; the publish step below uses it to
            // hold back that failure event.
            var retried = false
            when (status) {
                DownloadManager.STATUS_PAUSED -> {
                    val reasonId = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                    buffer.append("$status  =STATUS_PAUSED  ")
                    when (reasonId) {
                        DownloadManager.PAUSED_QUEUED_FOR_WIFI -> reason += "PAUSED_QUEUED_FOR_WIFI"
                        DownloadManager.PAUSED_UNKNOWN -> reason += "PAUSED_UNKNOWN"
                        DownloadManager.PAUSED_WAITING_FOR_NETWORK -> reason += "PAUSED_WAITING_FOR_NETWORK"
                        DownloadManager.PAUSED_WAITING_TO_RETRY -> reason += "PAUSED_WAITING_TO_RETRY"
                    }
                    // reason becomes the numeric reason followed by the constant name, or just the
                    // number when the id matches none of the listed cases.
                    reason = reasonId.toString() + reason
                }
                DownloadManager.STATUS_PENDING -> {
                    LogUtils.logd("$status  =STATUS_PENDING ")
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)).toString()
                    val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    val contentUri = Uri.parse(localUri)
                    LogUtils.logd("$logTag contentUri=$contentUri path=${contentUri?.path} ")
                    if (localUri != null) {
                        try {
                            // From Android Q the URI is opened through the ContentResolver; on
                            // older versions its path is opened directly as a file.
                            val inputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                BaseApplication.getApplication().contentResolver.openInputStream(contentUri)
                            } else {
                                FileInputStream(File(contentUri.path!!))
                            }

                            inputStream?.use { input ->

                                var subDirName = "wzh"
                                // Defaults for a record without names: subdirectory wzh and the
                                // current time in milliseconds as the file name.
                                var fileName = System.currentTimeMillis().toString()
                                if (!downBean.fileName.isNullOrEmpty()) {
                                    subDirName = downBean.fileName.getEmpty()
                                }
                                if (!downBean.url.isNullOrEmpty()) {
                                    fileName = downBean.url.getEmpty()
                                }

                                // The copy lands in internal storage at
                                // filesDir/subDirName/fileName; FileOutputStream overwrites an
                                // existing file of that name.
                                val pathName = BaseApplication.getApplication().filesDir.absolutePath
                                val file = File(pathName, subDirName)
                                if (!file.exists()) file.mkdirs()
                                val outputFile = File(file, fileName)
                                FileOutputStream(outputFile).use { output ->
                                    input.copyTo(output)
                                }
                                voiceStateBean.locatUri = outputFile.absolutePath
                                voiceStateBean.filePath=voiceStateBean.locatUri
                                voiceStateBean.percent=100
                                buffer.append("$status  =STATUS_SUCCESSFUL $localUri  ${voiceStateBean.locatUri}")
                                // Removing the finished entry from DownloadManager also deletes
                                // its downloaded file in external storage, so only the internal
                                // copy remains; the result is only logged.
                                val isSuccess = downloadManager.remove(currentDownId)

                                buffer.append("isSuccess =$isSuccess  ")
                            }

                            // Runs even when openInputStream returned null, but is skipped when
                            // the copy throws, which leaves the id tracked. When localUri is null
                            // nothing in this branch runs and the id also stays in listDown.
                            removeDownload(currentDownId)
                        } catch (e: Exception) {
                            e.toastException("下载出错")
                        }
                    }
                }
                DownloadManager.STATUS_FAILED -> {
                    val reasonId = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                    reason += reasonId
                    // Failures start out retryable; the device-not-found, file-exists and
                    // insufficient-space cases below turn that off.
                    voiceStateBean.canReDown = true //可以重新下载
                    when (reasonId) {
                        DownloadManager.ERROR_CANNOT_RESUME -> reason += "ERROR_CANNOT_RESUME"
                        DownloadManager.ERROR_DEVICE_NOT_FOUND -> {
                            reason += "ERROR_DEVICE_NOT_FOUND"
                            voiceStateBean.canReDown = false //不可以重新下载
                            voiceStateBean.toast = "设置不支持写入，请检查是否关闭读写权限"
                        }
                        // The file from an earlier download is reused: its local URI becomes the
                        // result, the task is dropped and the event is later published as a
                        // success.
                        DownloadManager.ERROR_FILE_ALREADY_EXISTS -> {
                            reason += "ERROR_FILE_ALREADY_EXISTS"
                            voiceStateBean.canReDown = false //不可以重新下载
                            voiceStateBean.locatUri =
                                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            voiceStateBean.filePath = Uri.parse(voiceStateBean.locatUri).path
                            voiceStateBean.percent = 100
                            removeDownload(currentDownId)
                            // 文件已存在，按下载成功处理
                            status = DownloadManager.STATUS_SUCCESSFUL
                        }
                        DownloadManager.ERROR_FILE_ERROR -> {
                            reason += "ERROR_FILE_ERROR"
                            voiceStateBean.toast = "文件出错，请检查是否有足够储存空间"
                        }
                        DownloadManager.ERROR_HTTP_DATA_ERROR -> reason += "ERROR_HTTP_DATA_ERROR"
                        DownloadManager.ERROR_INSUFFICIENT_SPACE -> {
                            reason += "ERROR_INSUFFICIENT_SPACE"
                            voiceStateBean.canReDown = false //不可以重新下载
                            voiceStateBean.toast = "下载失败，内存卡已满"
                        }
                        DownloadManager.ERROR_TOO_MANY_REDIRECTS -> reason += "ERROR_TOO_MANY_REDIRECTS"
                        DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> reason += "ERROR_UNHANDLED_HTTP_CODE"
                        DownloadManager.ERROR_UNKNOWN -> reason += "ERROR_UNKNOWN"
                    }
                    buffer.append("$status  =STATUS_FAILED ")
                    if (voiceStateBean.canReDown) { //尝试可重新下载
                        // progress counts retries. Starting at 0, the checks see 0, 1 and 2, so a
                        // task is queued up to three more times; at 3 it is dropped and the
                        // failure is published.
                        if (downBean.progress.toIntOrZero() < 3) {//最多重试三次
                            voiceStateBean.reason = reason
                            // Removing first may empty listDown and unregister the observer;
                            // enqueue2 then finds the map empty, registers it again and stores the
                            // record under the new id.
                            removeDownload(currentDownId)
                            downBean.progress = (downBean.progress.toIntOrZero() + 1)
                            // Arguments come back out of the crosswise fields: filePath is the
                            // URL, url the file name and fileName the subdirectory.
                            retried = enqueue2(downBean.filePath.getEmpty(), downBean.url.getEmpty(), downBean.fileName.getEmpty(),downBean) != null
                            UpLogHelper.appLog("下载音频出错:DownManage  出错信息：${voiceStateBean.reason} 次数${downBean.progress}","30020",voiceStateBean.toJson())
                            buffer.append("下载出错 ${downBean.toJson()}")
                        } else removeDownload(currentDownId)
                    } else removeDownload(currentDownId)
                }
                DownloadManager.STATUS_RUNNING -> {
                    // Float division keeps fractions, so 512 of 2048 bytes gives 25. A total of
                    // zero or less gives 0.
                    var progress = if (totalBytes > 0) (1f * bytes_so_far / totalBytes * 100).toInt() else 0
                    // Any received bytes show at least 1: 5 of 1000 bytes computes 0 and is raised
                    // to 1, so a started download never reports 0.
                    if (bytes_so_far > 0 && progress == 0) {
                        progress = 1
                    }
                    voiceStateBean.percent = progress
                    buffer.append("$status  =STATUS_RUNNING $bytes_so_far  /  $totalBytes =${voiceStateBean.percent}")
                }
            }
            buffer.append(reason)
            // Replaces any reason set earlier in the retry branch with the final text.
            voiceStateBean.reason = reason
            LogUtils.logd(buffer.toString())
            // Set on the main thread (onChange runs on a binder thread), each state in order: one
            // provider change brings the states of all listed downloads, and postValue would keep
            // only the last. Observers of downloadObservable2 get every call too.
            runOnUiThread { voiceStateData.value = voiceStateBean }
            // A retryable failure is published only when no retry was enqueued for it; other
            // failures and all other statuses are always published.
            when (status) {
                DownloadManager.STATUS_FAILED ->
                    if (voiceStateBean.canReDown) { //重试次数用完后才通知
                        if (!retried) {
                            downloadObservable2.publishVideoPlayDetail(voiceStateBean)
                        }
                    } else  downloadObservable2.publishVideoPlayDetail(voiceStateBean)
                DownloadManager.STATUS_SUCCESSFUL -> downloadObservable2.publishVideoPlayDetail(voiceStateBean)
                else -> downloadObservable2.publishVideoPlayDetail(voiceStateBean)
            }
        }
        } finally {
            cursor.close()
        }
    }

    /**
     * Starts an APK update download through AppUpdater into the cache directory. Does nothing
     * while a previous update is marked as running or when no URL is found. On 64-bit devices a
     * non-empty dedicatedUrl replaces loadUrl, and the version code is appVersionCode converted
     * with toLongOrZero.
     */
    fun downloadApk(
        app: APPVersionBean?,
        isShowNotification: Boolean = false,
        isInstallApk: Boolean = true,
        onProgress: ((Long, Long, Boolean, Any?) -> Unit)? = null
    ) {
        if (downloading) return
        var downloadUrl = app?.loadUrl
        if (SystemUtil.is64bit() && !app?.dedicatedUrl.isNullOrEmpty()) {
            downloadUrl = app?.dedicatedUrl
        }
        val versionCode = app?.appVersionCode.toLongOrZero()
        if (downloadUrl.isNullOrEmpty().not()) {
            val config = UpdateConfig()
            config.setUrl(downloadUrl)
            config.setPath(BaseApplication.getApplication().cacheDir.absolutePath)
            config.setReDownload(false)
            config.setDeleteCancelFile(true)
            config.setInstallApk(isInstallApk)
            config.setVersionCode(versionCode)
            config.setShowNotification(isShowNotification)
            val updater = AppUpdater(BaseApplication.getApplication(), config)
            // The callback keeps app, so progress and the final path are written back onto the
            // same bean.
            updater.setUpdateCallback(DownloadCallback(app, onProgress))
            updater.start()
        }
    }

    /**
     * Reports AppUpdater events to the APPVersionBean and to the optional callback, and keeps the
     * shared downloading flag in step. The callback's arguments are progress, total, a change flag
     * and a message string.
     */
    class DownloadCallback(private val bean: APPVersionBean?,private val callback: ((Long, Long, Boolean, Any?) -> Unit)?) : UpdateCallback {
        override fun onStart(url: String?) {
            downloading = true
        }

        override fun onDownloading(isDownloading: Boolean) {
        }

        /**
         * Percent of total: 300 of 1200 bytes gives 25; a total of 0 or less gives 0.
         */
        override fun onProgress(progress: Long, total: Long, isChange: Boolean) {
            bean?.setLoadprogress(if (total > 0) (progress.toFloat() / total * 100).toInt() else 0)
            callback?.invoke(progress, total, isChange, "")
            LogUtils.logd("onProgress $progress $total  loadprogress=${bean?.getLoadprogress()}")
        }

        override fun onFinish(file: File?) {
            downloading = false
            bean?.setLoadprogress(100)
            bean?.filePath = file?.absolutePath
            // Stores versionCode:path under spf_version_path with commit, which writes
            // synchronously; a null bean or file puts the text null in that part.
            getSpf().putString("spf_version_path", "${bean?.appVersionCode}:${file?.absolutePath}").commit()
            // Completion is reported as 100 of 100 with the change flag set.
            callback?.invoke(100, 100, true, "")
        }

        override fun onCancel() {
            downloading = false
            bean?.filePath = null
            // Cancel reports -2,-1 and error reports -1,-1, so callers can tell both from real
            // progress; the last argument carries the message.
            callback?.invoke(-2, -1, false, "已取消下载")
        }

        override fun onError(e: Exception?) {
            val msg = e?.getMsg()
            downloading = false
            bean?.filePath = null
            callback?.invoke(-1, -1, false, msg.getEmpty())
        }
    }
}

/*
 * Shrinks the media file of a built message bean before sending and records its final size. Images
 * (sentType "3") always go through Luban into the photo download directory. Any other type is
 * re-encoded by VideoCompressor only when isCompress was already set, targeting origwidth by
 * origheight at 60 fps. The bean's file is switched to the new file only when the output checks
 * out, and size is measured from whichever file the bean ends up holding.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.media.MediaMetadataRetriever
import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.brivonia.wzhxl.module_chat.util.getDownloadSubDir
import com.brivonia.wzhxl.module_chat.util.getPhotoDirPath
import com.brivonia.wzhxl.module_chat.util.getVideoDirPath
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import java.io.File
import top.zibin.luban.Luban
import video.VideoCompressor

internal object MediaMsgCompressor : (MsgSentTypeBean) -> Unit {
    override fun invoke(bean: MsgSentTypeBean) {
        if (bean.sentType == "3") {
            val files: List<File>? =
                Luban.with(BaseApplication.application).load(bean.url)
                    .setTargetDir(getDownloadSubDir(getPhotoDirPath()))
                    .get()
            // The flag is reset first, so an empty Luban result keeps the original file with the
            // flag false. Only the first output file is used.
            bean.isCompress = false
            if (!files.isNullOrEmpty()) {
                files[0].takeIf { it.exists() && it.isFile }?.let {
                    bean.apply {
                        file = it
                        isCompress = true
                    }
                }
            }
        } else {
            if (bean.isCompress) {
                // The output name uses the current time in milliseconds, so each run writes a new
                // .mp4 in the video download directory.
                val filepath =
                    getDownloadSubDir(getVideoDirPath()) + File.separator + System.currentTimeMillis() + ".mp4"
                VideoCompressor.create(BaseApplication.application).source(bean.url)
                    .target(filepath)
                    .width(bean.origwidth.toIntOrZero())
                    .height(bean.origheight.toIntOrZero())
                    .frameRate(60).start()
                val file = File(filepath)
                if (!file.exists() || !file.isFile) {
                } else {
                    val mmedia = MediaMetadataRetriever()
                    try {
                        mmedia.setDataSource(filepath)
                        mmedia.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                        val widthstr =//width
                            mmedia.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        val heightstr =//height
                            mmedia.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        val bitrate =
                            mmedia.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                        // A file with no readable width metadata counts as a failed encode: the
                        // original file is kept and isCompress is cleared.
                        if (widthstr.isNullOrEmpty()) {
                            bean.isCompress = false
                        } else {
                            bean.file = file
                        }
                        LogUtils.logd("retriever 2  length=${file.length()} width=$widthstr == ${bean.origwidth.toIntOrZero()} height=$heightstr == ${bean.origheight.toIntOrZero()} bitrate=$bitrate == ${bean.bitrate.toIntOrZero()} filePath=$filepath ")
                    } catch (e :java.lang.Exception){
                        // Any exception while reading the output's metadata also keeps the
                        // original file and shows a toast.
                        bean.isCompress = false
                        e.toastException("压缩视频出错")
                    } finally {
                        mmedia.release()
                    }
                }
            }
        }
        // This is measured last, so size reflects the compressed file whenever it replaced the
        // original.
        bean.size = bean.file?.length()
    }
}

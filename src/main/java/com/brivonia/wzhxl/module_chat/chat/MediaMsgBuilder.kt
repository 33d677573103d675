/*
 * Turns a picked media item into an outgoing message bean. Videos get sentType "5", a display
 * size, duration and bitrate read from their metadata, and a 15 MiB compression check. Images get
 * sentType "3" and a display size taken from the image file. The fitted size goes into width and
 * height, and the source path goes into url, file and androidFilePath. MediaMsgCompressor later
 * reads the sentType, url, isCompress and orig size set here, so this builder has to run first.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.media.MediaMetadataRetriever
import com.brivonia.wzhxl.module_chat.chat.model.MatisseResultBean
import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.melrenia.des.activity.BaseApplication
import com.brivonia.wzhxl.module_chat.util.CompressImageUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import java.io.File
import kotlin.Pair

internal object MediaMsgBuilder : (MatisseResultBean) -> MsgSentTypeBean {
    override fun invoke(media: MatisseResultBean): MsgSentTypeBean {
        val bean = MsgSentTypeBean()
        val isvideo = media.isVideo.toBooleanNonNull()
        // A null path throws here, before either branch tries to read the file.
        val path = media.path!!
        bean.file = File(path)
        bean.androidFilePath = path
        val reqestWH = if (isvideo) {
            bean.fileType = "video"
            bean.sentType = "5"
            val mmedia = MediaMetadataRetriever()
            try {
            mmedia.setDataSource(path)
            val mimetype = mmedia.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            val widthstr =
                mmedia.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).getEmpty()
            val heightstr =
                mmedia.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).getEmpty()
            val rotation = mmedia.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            val dur = mmedia.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val bitrate = mmedia.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            // Duration metadata is in milliseconds, and integer division keeps whole seconds, so
            // "12345" gives 12.
            bean.duration = dur.toLongOrZero() / 1000
            // For rotation 90 or 270 the stored frame is sideways, so width and height are swapped
            // before fitting into the 134 dp box. A 1920x1080 file rotated 90 is fitted as 1080
            // wide by 1920 high.
            val wh = if (rotation == "90" || rotation == "270") {
                CompressImageUtil.getReqestWH(
                    dip(BaseApplication.application, 134).toFloat(),
                    dip(BaseApplication.application, 134).toFloat(),
                    heightstr.toFloat(),
                    widthstr.toFloat()
                )
            } else {
                CompressImageUtil.getReqestWH(
                    dip(BaseApplication.application, 134).toFloat(),
                    dip(BaseApplication.application, 134).toFloat(),
                    widthstr.toFloat(),
                    heightstr.toFloat()
                )
            }
            // Compression is flagged above 15 * 1024 * 1024 = 15,728,640 bytes, and a missing file
            // reports length 0.
            bean.isCompress = bean.file?.length().toLongOrZero() > 15 * 1024 * 1024
            if (bean.isCompress) {
                // The compressed target is bounded by 960 by 540 using the unrotated width and
                // height, unlike the display size above.
                val orig = CompressImageUtil.getReqestWH(
                    960f, 540f,
                    widthstr.toFloat(),
                    heightstr.toFloat(),
                )
                bean.origwidth = orig?.first
                bean.origheight = orig?.second
            }
            bean.bitrate = bitrate.toIntOrZero()
            LogUtils.logd("retriever 1 width=$widthstr height=$heightstr  bitrate=$bitrate rotation=$rotation duration=$dur mimetype=$mimetype first${wh?.first} second${wh?.second}   length=${bean.file?.length()} ")
            // This pair is the value of the try expression and becomes reqestWH.
            wh
            } finally {
                // Released after every metadata value has been read, or when reading fails.
                mmedia.release()
            }
        } else {
            bean.sentType = "3"
            // Images are fitted from the file itself, within the same 134 dp box used for videos.
            CompressImageUtil.getReqWH(
                media.path!!,
                dip(BaseApplication.application, 134).toFloat(),
                dip(BaseApplication.application, 134).toFloat()
            )
        }
        bean.url = path
        bean.width = reqestWH?.first
        bean.height = reqestWH?.second
        return bean
    }
}

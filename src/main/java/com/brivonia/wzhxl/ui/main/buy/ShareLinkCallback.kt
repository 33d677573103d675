/*
 * Builds a share link for the video at the activity's current position and opens the share dialog
 * with it. The link starts with the config's shareDomain and the video id. It then adds the
 * router's mustQuery, any optionQuery keys that are also fields of the video's JSON, the video
 * group id when a group is set, and composition. The video's text and cover are copied into a
 * JsCallShareBean, and the share event is logged.
 */
package com.brivonia.wzhxl.ui.main.buy

import android.text.Html
import com.brivonia.commonlibrary.showShareDialog
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getMapGsonByString
import com.melrenia.des.utils.toJson

/**
 * 分享链接回调
 */
class ShareLinkCallback(private val activity: VideoPlayVActivity) : (ConfigBean?) -> Unit {
    override fun invoke(bean: ConfigBean?) {
        val item = activity.adapterPlay.getItem(activity.currentPosition)
        // If the item at the current position is not a video, nothing happens.
        if (item is VideoDetailBean) {
            // Without a share domain no link can be built, so no dialog is shown and nothing is
            // logged.
            if (bean?.shareDomain.isNullOrEmpty()) {
                return
            }
            val video: VideoDetailBean = item
            val sb: StringBuilder = StringBuilder()
            val link =
                "${bean?.shareDomain}/#/videoDetail?videoId=${video.id}"
            sb.append(link)
            if (activity.aRouterParam != null) {
                if (!activity.aRouterParam?.mustQuery.isNullOrEmpty()) {
                    sb.append("&${activity.aRouterParam?.mustQuery}")
                }
                // Only the key of each key=value entry is used, and the value comes from the video
                // itself. With optionQuery title=x&foo=y and a video titled A, the link gains
                // &title=A, and foo is dropped if the video has no such field.
                activity.aRouterParam?.optionQuery?.split("&")?.forEach {
                    val nArr = it.split("=")
                    val json = toJson(video)
                    val mapGsonByString = getMapGsonByString(json)
                    if (nArr.isNotEmpty() && mapGsonByString.containsKey(nArr[0])) {
                        sb.append("&${nArr[0]}=${mapGsonByString[nArr[0]]}")
                    }
                }
            }
            if (activity.videoGroup != null) {
                sb.append("&videoGroupId=${activity.videoGroup?.videoGroupId}")
            }
            sb.append("&composition=${video.composition}")
            val shareLink = sb.toString()
            LogUtils.logd("link=$shareLink")
            val shareBean = JsCallShareBean()
            // The content is read as HTML and reduced to plain text for the share description.
            shareBean.desc = Html.fromHtml(video.content.getEmpty()).toString()
            shareBean.link = shareLink
            shareBean.title = video.title.getEmpty()
            shareBean.imgUrl = video.playBean?.coverURL
            shareBean.actionType = mutableListOf(1)
            showShareDialog(shareBean, activity)
            UpLogHelper.logVideoDetailWithDefaults("page_videodetail_share", "视频详情页_分享")
        }
    }
}

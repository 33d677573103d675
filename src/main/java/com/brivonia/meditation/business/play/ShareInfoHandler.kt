/*
 * Builds a share card from the server's share info and the current period, then opens the
 * provider's share dialog. It logs which option the user picked.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.ShareInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.isProfess

internal class ShareInfoHandler(
    private val play: ActivityPlay
) : (ShareInfoBean?) -> Unit {
    override fun invoke(bean: ShareInfoBean?) {
        // Kotlin templates render null as text, so a null bean or periodId yields "null" in the
        // link.
        val url = buildString {
            append("${bean?.shareDomain}/meditation/index.html?#/playground?")
            // In the isProfess branch the query ends periodId=<id>&fromSource=app_wzhxl; otherwise
            // it ends just periodId=<id>.
            if (isProfess()) {
                append("periodId=${play.routeParam?.periodId}&")
                append("fromSource=app_wzhxl")
            } else {
                append("periodId=${play.routeParam?.periodId}")
            }
        }
        val shareBean = JsCallShareBean().apply {
            desc = "我正在这里收听「${bean?.meditationName}」，感觉超棒，推荐你也试试看！"
            link = url
            title = "推荐你一个「解压助眠」的好工具"
            imgUrl = play.periodBean?.period?.squarePicture
            actionType = bean?.shareTypes
        }
        (ARouterUtil.getLoginByALiProvider())?.shareWechatDialog(shareBean,
            play, onShareChoosed = { position:Int->
                when(position){
                    0 -> UpLogHelper.logPlaygroundIndex("playground_play_voice_page_share_timeline","声音播放页_分享弹窗_分享朋友圈",play.logBean)
                    1 -> UpLogHelper.logPlaygroundIndex("playground_play_voice_page_share_friend","声音播放页_分享弹窗_分享给好友",play.logBean)
                    else -> UpLogHelper.logPlaygroundIndex("playground_play_voice_page_share_close","声音播放页_分享弹窗_关闭",play.logBean)
                }
            }
            )
    }
}

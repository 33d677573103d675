/*
 * Builds the two texts for a message notification: the first is the body text and the second is
 * the alert title. The title is chosen first from isProfessWzhTalk, the app type, the initiator
 * flag and orderBizType. msgClassify and msgType then pick the body, and a call notice can also
 * replace the title. A msgClassify other than "1" or "4" leaves the body empty.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.MsgInfoBean

/**
 * 获取信息的文本显示内容
 */
fun getMsgTextContent(msgInfoBean: MsgInfoBean, onFore:Boolean,source :Int = 0): Pair<String, String> {
    var msgContent = ""
    var bellAlertContent = ""

    // True only when msgInfoExtraBean and its initiator are both present and initiator equals 1; a
    // missing extra bean counts as false.
    val initiator = msgInfoBean.msgInfoExtraBean?.initiator?.let {
        it == 1
    } ?: run { false }


    if (isProfessWzhTalk()) {
        bellAlertContent = getEmpty( msgInfoBean.nickName)
    } else {
        // When the app type is 4, the alert text depends on initiator and orderBizType; any other
        // value always uses the fixed text below.
        if (ARouterUtil.getAppType() == 4) {
            if (!initiator) {
                bellAlertContent = getEmpty( msgInfoBean.nickName)
            } else {
                // Any orderBizType other than "2", including a missing extra bean, selects the
                // first text.
                bellAlertContent = if (msgInfoBean.msgInfoExtraBean?.orderBizType != "2") {
                    "倾诉师给你发送了一条消息"
                } else "咨询师给你发送了一条消息."
            }
        } else {
            bellAlertContent =
                "咨询师给你发送了一条消息."
        }
    }

    when (msgInfoBean.msgClassify) {
        "1" -> {//普通消息
            // Listed msgTypes map to fixed placeholders. Any other type yields null and falls into
            // the run block, which uses the raw content instead. Type "8" also shows the content,
            // but it never gets the sender prefix.
            msgContent = when (msgInfoBean.msgType) {
                "2" -> "[语音]"
                "3" -> "[图片]"
                "5" -> "[视频]"
                "7" -> "[推荐]"
                "8" -> getEmpty( msgInfoBean.content)
                "9" -> "[协议签署消息]"
                "13" -> "[链接消息]"
                else -> {

                    null
                }
            } ?: run {
                // 撤回的消息就不用另外转义了，因为协议会一并传递过来
                var content = getEmpty( msgInfoBean.content)
                // With onFore false, nickName "A" and content "hi" give "A:hi".
                if (!onFore) {//非前台状态需要显示发信人信息
                    content = msgInfoBean.nickName + ":" + content
                }
                content
            }
        }

        "4" -> {//音视频相关通知
            // Only msgType "1" with the default source 0 replaces the title and sets the fixed
            // prompt. A nonzero source keeps the earlier title and leaves the body empty.
            if (msgInfoBean.msgType == "1" && source == 0) {
                bellAlertContent = if (isProfessWzhTalk()) {
                    "对方正在呼叫你..."
                } else {

                    if(ARouterUtil.getAppType() == 4){
                        if(msgInfoBean.msgInfoExtraBean?.orderBizType != "2"){
                            "倾诉师正在呼叫你..."
                        }else {
                            "咨询师正在呼叫你..."
                        }
                    }else{
                        "咨询师正在呼叫你..."
                    }

                }
                msgContent = "立即打开>>>"
            } else if (msgInfoBean.msgType == "2" || msgInfoBean.msgType == "4" || msgInfoBean.msgType=="5") {

                // For these msgTypes, any mediaType other than "video" or "audio", including null,
                // leaves the body empty.
                val mediaType = msgInfoBean.msgInfoExtraBean?.mediaType
                if (mediaType == "video") {
                    msgContent = "[视频通话]"
                } else if (mediaType == "audio") {
                    msgContent = "[语音通话]"
                }
            }
        }
    }


    // first is the body text and second is the alert title.
    return Pair(msgContent,bellAlertContent)
}

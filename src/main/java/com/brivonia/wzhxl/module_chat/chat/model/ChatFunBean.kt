/*
 * Describes one entry of the chat bottom function panel as a serializable list item. The companion
 * factory fills in the display fields and puts one of the TYPE_CHAT_* codes in videoType. The
 * other fields (liveType, imgResOn, isOnCalling) keep their defaults until callers set them.
 */
package com.brivonia.wzhxl.module_chat.chat.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 聊天底部 全部功能的 实体
 */
class ChatFunBean :MultiItemEntity, Serializable {
    var name:String= ""
    var imgRes:Int= 0
    var videoType:Int= 0 // 点击跳转type
    var liveType:Int= 0 // 音视频挂断的 彩铃类型
    var isDisable:Boolean = false

    var imgResOn:Int= 0 // 背景变化的图片
    var isOnCalling:Boolean = false // 视频是否已经接通

    /**
     * Returns -255 for every instance, whatever videoType holds, so all panel entries share one
     * view type in a multi-type adapter.
     */
    override fun getItemType(): Int = -255

    companion object{

        /**
         * Copies type into videoType and clears isDisable, leaving liveType and imgResOn at 0 and
         * isOnCalling false; for example, createItem("x", TYPE_CHAT_IMG, r) gives videoType 70.
         */
        fun createItem(name: String, type: Int, imgRes: Int): ChatFunBean {
            val bean = ChatFunBean()
            bean.name = name
            bean.imgRes = imgRes
            bean.videoType = type
            bean.isDisable = false
            return bean
        }

        // --拨打视频 这个 1 被代表类型type = 1了
        const val TYPE_CHAT_VIDEO = 1
        // -- 拨打视频
        const val TYPE_CHAT_VIDEO_ONLY = 8
        // --语音拨打
        const val TYPE_CHAT_VOICE = 10
        // --接单老师
        const val TYPE_CHAT_BUSINESS = 30
        // --擅长老师
        const val TYPE_CHAT_TEACHER = 40
        // --发送题目
        const val TYPE_CHAT_QUESTION = 50
        // --客服
        const val TYPE_CHAT_SERVICE = 60
        // --发送图片
        const val TYPE_CHAT_IMG = 70
        // --打开拍照
        const val TYPE_CHAT_CAMERA = 80
        // -- 生成订单支付
        const val TYPE_CHAT_TALK_OVER_PAY = 120
        // -- 生成订单 创建订单
        const val TYPE_CHAT_TALK_CREATE_ORDER = 130
        // -- 查看订单，订单文件中
        const val TYPE_CHAT_CHECK_ORDER = 140
        // -- 双方同意变成视频
        const val TYPE_CHAT_TALK_AGREE = 150
        // -- 保存到历史记录
        const val TYPE_CHAT_TALK_RECORD = 160
        // -- 扩音模式和默认设置
        const val TYPE_CHAT_TALK_SAVE = 170
        // 与我朋聊，自己的视频流
        const val TYPE_CHAT_SELF = 180

        //-- AI编题
        const val TYPE_CHAT_AI = 200

        //-- 举报中心
        const val TYPE_CHAT_REPORT = 190

    }
}

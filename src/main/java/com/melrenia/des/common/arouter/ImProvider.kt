/*
 * Declares the IM service reached through ARouter: setup with initIm, sending and receiving
 * MsgInfoBean messages, unread and last-message queries, notifications, and teardown through
 * disconnectIm and releaseIm.
 */
package com.melrenia.des.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.common.model.MsgInfoBean

/**
 * getLastMsg returns a nullable bean, so callers must handle there being no message.
 */
interface ImProvider : IProvider {

    // 初始化IM
    fun initIm()

    //发送消息
    fun sendMsg(bean: MsgInfoBean, isChat: Boolean)

    //接收信息
    fun receiveMsg(data: MsgInfoBean)

    // 提供给外部的清空方法
    fun clearMessages()

    // 获取最后一条消息（用于会话列表更新）
    fun getLastMsg(): MsgInfoBean?

    // 获取未读消息数
    fun getUnreadCount(): Int

    // 处理消息事件
    fun onMessageEvent(bean: MsgInfoBean)

    //销毁
    fun disconnectIm()

    //释放
    fun releaseIm()


    // 消息通知（不在聊天页时）
    fun showMsgNotify(bean: MsgInfoBean, isChat: Boolean)

    // 主页获得焦点
    fun onMainWindowFocus()
}

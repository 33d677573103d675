package com.melrenia.des.common.arouter

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.template.IProvider
import com.melrenia.des.common.model.MsgInfoBean

/**
 * im模块对外接口
 */
interface ChatProvider : IProvider {
    // IM触发页面跳转的统一入口
    fun createChatIntent(context: Context, bean: MsgInfoBean): Intent

    // 获取当前对话用户id
    fun getCurrentChatId(): String

    //客服跳转
    fun openChat()

}

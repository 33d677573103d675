/*
 * Turns login, logout, chat arrival, chat sending and main-page switches into MessageEvent posts
 * on the default EventBus, and some of these also update the push account binding and the
 * analytics profile. Subscribers must call registerEvent to get these posts and unregisterEvent
 * when they are done.
 */
package com.melrenia.des.utils

import android.content.ComponentName
import android.content.Intent
import com.umeng.analytics.MobclickAgent
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.push.AliChannelUtils
import org.greenrobot.eventbus.EventBus

/**
 * MessageEvent(MSG_LOGIN) is posted last, after the push alias and the analytics sign-in are bound to
 * userKey. Subscribers therefore see the login with those already set.
 */
fun eventPostLogin(t: UserInfoBean?) {
    ARouterUtil.getALiLoginProvider()?.onLoginResult(true)
    AliChannelUtils.updateAccountBinding(t?.userKey)
    MobclickAgent.onProfileSignIn(t?.userKey)
    EventBus.getDefault().post(MessageEvent(MessageEvent.MSG_LOGIN))
}

fun eventPostLoginOut() {
    // Logout removes the MqttTime receivers and unbinds the push account before MSG_LOGINOUT is
    // posted, and the analytics sign-off runs only after the bus post.
    MqttTime.unregisterReceivers()
    AliChannelUtils.updateAccountBinding(null, false)
    EventBus.getDefault().post(MessageEvent(MessageEvent.MSG_LOGINOUT))
    MobclickAgent.onProfileSignOff()
}

fun eventPostChatArrived(msgInfo: MsgInfoBean?) {
    val intent = Intent("com.brivonia.wzhxl.module_chat.action.MSG")
    intent.putExtra("msg", msgInfo)
    // Setting both the package and the component makes this an explicit broadcast that only that
    // receiver class in this app gets; the same message then goes on the bus.
    intent.setPackage(BaseApplication.getApplication().packageName)
    intent.component = ComponentName(BaseApplication.getApplication(), "com.brivonia.wzhxl.module_chat.MsgRecevier")
    BaseApplication.getApplication().sendBroadcast(intent)
    eventPost(MessageEvent.MSG_CHAT_ARRIVE, msgInfo)
}

fun eventPostChatSENT(msg: Any) {
    eventPost(5, msg)
}

fun eventPostChatSENTUpdate(msgInfo: MsgInfoBean) {
    eventPost(50000, msgInfo)
}

fun eventPostMainPage(page: Int) {
    eventPost(MessageEvent.MSG_MAIN_PAGE, page)
}

/**
 * 发送事件，默认不带参数
 */
fun eventPost(what: Int, msg: Any? = null) {
    EventBus.getDefault().post(MessageEvent(what, msg))
}

/**
 * 注册Eventbus
 */
fun registerEvent(obj: Any) {
    // EventBus throws when a subscriber that is already registered registers again, so the check
    // makes repeat calls do nothing.
    if (!EventBus.getDefault().isRegistered(obj)) {
        EventBus.getDefault().register(obj)
    }
}

/**
 * 取消注册Eventbus
 */
fun unregisterEvent(obj: Any) {
    if (EventBus.getDefault().isRegistered(obj)) {
        EventBus.getDefault().unregister(obj)
    }
}

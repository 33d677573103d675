/*
 * Handles the Xiaomi push SDK's callbacks: command results store the registration id, alias, topic
 * and accept-time window in instance fields, but only when the result code is 0. Each message
 * callback stores the content and the first non-empty value of topic, alias or user account. A
 * notification click builds an AliPushBean from the message's "wwyy" extra and passes its JSON to
 * openNofity. The fields belong to this receiver instance, and nothing here saves them elsewhere,
 * so they mainly feed the binding call and the log lines.
 */
package com.melrenia.des.push.xiaomi

import android.content.Context
import android.text.TextUtils
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.push.AliChannelUtils
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.onMsgArrived
import com.melrenia.des.utils.openNofity
import com.melrenia.des.utils.toJson

/**
 * 小米推送信息接收
 */
class DemoMessageReceiver : PushMessageReceiver() {

    /**
     * Set only from a successful "register" result, in either onCommandResult or
     * onReceiveRegisterResult.
     */
    private var mRegId: String? = null
    private var content: String? = null
    private var mTopic: String? = null
    private var mAlias: String? = null
    private var mUserAccount: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null
    private val unsetValue = -1L
    /**
     * A resultCode of 0 counts as success; any other code leaves every field unchanged, but the
     * binding and logging below still run.
     */
    override fun onCommandResult(context: Context, message: MiPushCommandMessage) {
        val command = message.command
        val arguments = message.commandArguments
        // A null or short argument list gives null here; for example, ["abc"] gives cmdArg1 "abc"
        // and cmdArg2 null.
        val cmdArg1 =
            if (arguments != null && arguments.size > 0) arguments[0] else null
        val cmdArg2 =
            if (arguments != null && arguments.size > 1) arguments[1] else null
        if ("register" == command) {
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
            }
        } else if ("set-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if ("unset-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = cmdArg1
            }
        } else if ("subscribe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("unsubscibe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = cmdArg1
            }
        } else if ("accept-time" == command) {
            if (message.resultCode == 0L) {
                // For accept-time, the first argument is stored as the start and the second as the
                // end.
                mStartTime = cmdArg1
                mEndTime = cmdArg2
            }
        }
        //注册aliaid
        AliChannelUtils.bindDeviceId(mRegId, "xiaomi")

        LogUtils.logd(
            "MiPushRegister  MYPUSH getPushExtraData  register mRegId=" + mRegId + "   mTopic=" + mTopic + "   mEndTime=" + mEndTime + " "
        )
    }
    override fun onNotificationMessageArrived(context: Context, message: MiPushMessage) {
        content = message.content
        // Only the first non-empty one of topic, alias and user account is stored; a message with
        // both a topic and an alias updates mTopic only.
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
        // Called on every notification arrival, whichever branch was taken above.
        onMsgArrived()
        LogUtils.logd("MiPushRegister  MYPUSH getPushExtraData  onNotificationMessageArrived mRegId=" + mRegId + "   mTopic=" + mTopic + "   " +
                "mUserAccount=" + mUserAccount + " mMessage=" + message + "")
    }
    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        content = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
        LogUtils.logd("MiPushRegister  MYPUSH getPushExtraData  onNotificationMessageClicked getPushExtraData mRegId=" + mRegId + "   mTopic=" + mTopic + "   mUserAccount=" + mUserAccount + "  mMessage=" + message)
        // A message without the "wwyy" key gives null, which is copied into the bean unchanged.
        val wwyy = message.extra["wwyy"]
        val intent = AliPushBean()
        intent.wwyy = (wwyy)
        //消息点击后逻辑
        openNofity(toJson(intent), context)
    }

    /**
     * Pass-through messages only update the fields and log; they trigger no arrival hook and no
     * navigation.
     */
    override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
        content = message.content
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
        LogUtils.logd("MiPushRegister  MYPUSH getPushExtraData  onReceivePassThroughMessage mRegId=" + mRegId + "   mTopic=" + mTopic + "   mUserAccount=" + mUserAccount + " mMessage=" + message + "")
    }

    /**
     * Handles only the register command, with the same success rule as onCommandResult, but does
     * not call the device binding.
     */
    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        val command = message.command
        val arguments = message.commandArguments
        val cmdArg1 =
            if (arguments != null && arguments.size > 0) arguments[0] else null
        val cmdArg2 =
            if (arguments != null && arguments.size > 1) arguments[1] else null
        if ("register" == command) {
            if (message.resultCode == 0L) {
                mRegId = cmdArg1
            }
        }
    }
}

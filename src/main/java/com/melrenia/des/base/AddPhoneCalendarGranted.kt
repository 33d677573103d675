/*
 * Handles the answer to the calendar permission request. When it is granted, it adds an event
 * built from the shared params through CalendarReminderUtils.addCalendarEvent2 and tells the page
 * whether that worked. When it is denied, it shows a toast and tells the page false.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.utils.CalendarReminderUtils
import kotlin.jvm.internal.Ref

/**
 * Both Ref holders are read only when invoke runs, so a value placed in them after construction is
 * the one used.
 */
class AddPhoneCalendarGranted(
    private val mFragment: BaseH5Fragment2<*>,
    private val wechatSubscribe: Ref.ObjectRef<JsCallParamsBean?>,
    private val jsCallBean: Ref.ObjectRef<JsCallBean?>
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            val add = CalendarReminderUtils.addCalendarEvent2(
                mFragment.hostActivity, wechatSubscribe.element
            )
            // Only a result above zero counts as success: 1 sends true, while 0 or a negative
            // value sends false.
            mFragment.callJs(jsCallBean.element, CallJsBean(), add > 0)
        } else {
            mFragment.toast("请给相应权限，方可操作")
            mFragment.callJs(jsCallBean.element, CallJsBean(), false)
        }
    }
}

package com.melrenia.des.base

import com.melrenia.des.common.model.JsCallParamsBean
import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

/**
 * Requests the calendar read/write permissions before setting a calendar reminder.
 */
internal class CalendarRemindPermission(private val fragment: BaseH5Fragment2<*>, private val wechatSubscribe: Ref.ObjectRef<JsCallParamsBean?>, private val jsCallBean: Ref.ObjectRef<JsCallBean?>): (BasePopupWindow) -> Unit {
  override fun invoke(p1: BasePopupWindow) {
    // activity2 must be non-null here. A grant result goes to SetCalendarRemindGranted with the same
    // shared refs, and errors only raise a toast.
    RxPermissions(fragment.hostActivity!!).request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).doFinally { p1.dismiss() }.subscribe(SetCalendarRemindGranted(fragment, wechatSubscribe, jsCallBean)::invoke, CalendarRemindErrorHandler::invoke)
  }

}

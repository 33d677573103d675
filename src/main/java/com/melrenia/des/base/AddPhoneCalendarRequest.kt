/*
 * Asks for calendar read and write permission through RxPermissions while the reason popup is on
 * screen. It then hands the granted flag to AddPhoneCalendarGranted and any error to
 * AddPhoneCalendarError, which share the fragment and the Ref holders passed in here.
 */
package com.melrenia.des.base

import android.Manifest
import com.tbruyelle.rxpermissions2.RxPermissions
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Ref

class AddPhoneCalendarRequest(
    private val mFragment: BaseH5Fragment2<*>,
    private val wechatSubscribe: Ref.ObjectRef<JsCallParamsBean?>,
    private val jsCallBean: Ref.ObjectRef<JsCallBean?>
) : Function1<BasePopupWindow?, Unit> {
    override fun invoke(popupWindow: BasePopupWindow?) {
        // The host activity must be non-null here; a null host throws before any permission
        // request is made or the popup is dismissed.
        RxPermissions(mFragment.hostActivity!!)
            .request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            // The reason shown at the top goes once the system dialog is answered.
            .doFinally { popupWindow?.dismiss() }
            .subscribe(
                AddPhoneCalendarGranted(mFragment, wechatSubscribe, jsCallBean),
                AddPhoneCalendarError
            )
    }
}

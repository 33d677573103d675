/*
 * Last step of the mic path: once the phone-permission prompt returns, it enters the room whatever
 * isOK or the popup holds.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.widget.dialog.BasePopupWindow
import kotlin.jvm.internal.Lambda

internal class MicGrantedCallback(private val liveView: LiveAndienceView) :
    Lambda<Unit>(2),
    Function2<Boolean, BasePopupWindow?, Unit> {
    override fun invoke(isOK: Boolean, pop: BasePopupWindow?) {
        liveView.enterRoomFinily()
    }
}

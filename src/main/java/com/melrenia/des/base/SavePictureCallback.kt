/*
 * Passes the save-picture result straight back to the page through callJs. It reads the request
 * from the shared Ref at the time of the call.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import kotlin.jvm.internal.Ref

class SavePictureCallback(
    val mFragment: BaseH5Fragment2<*>,
    val jsCallBean: Ref.ObjectRef<JsCallBean?>
) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        mFragment.callJs(jsCallBean.element, CallJsBean(), success)
    }
}

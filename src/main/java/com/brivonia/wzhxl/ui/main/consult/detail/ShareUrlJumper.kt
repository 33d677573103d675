/*
 * Opens the shared URL in a web page, ignoring its argument.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.jumpUrlWeb

class ShareUrlJumper(
    private val shareBean: com.melrenia.des.common.model.JsCallParamsBean?,
    private val activity: CourseDetailActivity,
    private val bgcolor: kotlin.jvm.internal.Ref.IntRef
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Skipped if shareBean or its url is null; bgcolor is read at call time, so later changes
        // apply.
        shareBean?.url?.let {
            it.jumpUrlWeb(
                activity = activity,
                bgcolor = bgcolor.element
            )
        }
    }

}

package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.utils.jumpUrlWeb
import kotlin.jvm.internal.Ref

/**
 * Callback created in [CourseDetailActivity.initH5Fragment]: opens the JS call bean's URL
 * in a web page with the given background color.
 */
class InitH5FragmentJumpAction(
    private val jsCallShareBean: JsCallParamsBean?,
    private val activity: CourseDetailActivity,
    private val bgcolor: Ref.IntRef,
) : Function1<Boolean, Unit> {
    /**
     * The Boolean argument is ignored; nothing opens when the bean or its URL is null.
     */
    override fun invoke(p1: Boolean) {
        jsCallShareBean?.let {
            it.url?.let {
                // The color is read from the Ref when this runs.
                it.jumpUrlWeb(
                    activity, bgcolor = bgcolor.element
                )
            }
        }

    }
}

/*
 * Ignores the delivered value, even null, and just shows the activity's float view.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

class ConsultDetailUpdateCallback(
    private val activity: CourseDetailActivity
) : (Boolean?) -> Unit {

    override fun invoke(value: Boolean?) {
        activity.showFloatView {}
    }
}

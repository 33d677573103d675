/*
 * Ignores its argument, marks the load service successful and hides the web loading frame.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.viewGone

class HideLoadingCallback(
    private val activity: CourseDetailActivity
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        activity.defaultLoadService?.showSuccess()
        activity.binding?.fraWebLoading?.viewGone()
    }

}

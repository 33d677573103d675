package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.viewGone

/**
 * Callback created in [CourseDetailActivity.setWebviewTopMarge]: shows the loaded content
 * and hides the loading layout.
 */
class WebviewTopMarginShowSuccess(
    private val activity: CourseDetailActivity,
) : Function1<Any, Unit> {
    /**
     * The argument is ignored; both steps run whatever value is passed.
     */
    override fun invoke(it: Any) {
        activity.defaultLoadService?.showSuccess()
        activity.binding?.fraWebLoading?.viewGone()
    }
}

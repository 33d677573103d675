/*
 * Passes any failure of the course request to PresenterUtils.onError and does nothing else.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import com.melrenia.des.utils.PresenterUtils

internal object ConsultPresenterGetDeatilCourseError: (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        PresenterUtils.onError(e)
    }
}

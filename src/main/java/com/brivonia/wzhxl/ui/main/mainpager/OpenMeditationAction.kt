/*
 * Click handler that runs loginTologin on the activity first and calls openMeditation only when
 * toBooleanNonNull turns that result into true.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.fragment.app.FragmentActivity
import com.melrenia.des.utils.loginTologin
import com.melrenia.des.utils.toBooleanNonNull

/*** 委派 — 打开冥想页 */
class OpenMeditationAction(
    private val fragmentMain: FragmentActivity?,
    private val viewModel: MainModel,
) : () -> Unit {
    override fun invoke() {
        if (toBooleanNonNull(fragmentMain?.loginTologin())) {
            viewModel.openMeditation(fragmentMain)
        }
    }
}

/*
 * Success callback that ignores the typed interest-tags result, for callers that need no handling.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.InteretTagidsBean
import com.melrenia.des.base.BaseResult

internal object InterestTagsNoopSuccess : (BaseResult<InteretTagidsBean>) -> Unit {
    override fun invoke(result: BaseResult<InteretTagidsBean>) {}
}

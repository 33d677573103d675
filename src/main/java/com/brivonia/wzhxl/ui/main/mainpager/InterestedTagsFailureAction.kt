/*
 * Result callback that ignores the result's content and always reports false to onSuccess.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.melrenia.des.base.BaseResult

internal class InterestedTagsFailureAction(private val onSuccess: Function1<Boolean?, Unit>) : Function1<BaseResult<*>, Unit> {

    override fun invoke(it: BaseResult<*>) {

        onSuccess(false)

    }

}

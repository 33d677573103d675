/*
 * Forwards the nullable Boolean unchanged to the wrapped onSuccess callback.
 */
package com.brivonia.wzhxl.ui.main.mainpager

internal class InterestedTagsSuccessAction(private val onSuccess: Function1<Boolean?, Unit>) : Function1<Boolean?, Unit> {

    override fun invoke(it: Boolean?) {

        onSuccess(it)

    }

}

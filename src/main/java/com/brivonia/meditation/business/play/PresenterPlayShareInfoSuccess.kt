/*
 * Wraps a caller-supplied lambda as the share-info success callback, handing each received bean to
 * it unchanged.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.common.model.ShareInfoBean

internal class PresenterPlayShareInfoSuccess(
    private val onSuccess: (ShareInfoBean) -> Unit
) : (ShareInfoBean) -> Unit {
    override fun invoke(bean: ShareInfoBean) {
        onSuccess.invoke(bean)
    }
}

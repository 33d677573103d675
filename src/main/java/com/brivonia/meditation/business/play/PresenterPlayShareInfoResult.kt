/*
 * Singleton share-info result callback whose invoke body is empty, so every result passed in is
 * ignored.
 */
package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ShareInfoBean

object PresenterPlayShareInfoResult : (BaseResult<ShareInfoBean?>) -> Unit {
    override fun invoke(result: BaseResult<ShareInfoBean?>) {

    }
}

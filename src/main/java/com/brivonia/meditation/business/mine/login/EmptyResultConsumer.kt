/*
 * Takes a VipUserBean result and does nothing with it.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.VipUserBean

object EmptyResultConsumer : (BaseResult<VipUserBean>) -> Unit {

    override fun invoke(result: BaseResult<VipUserBean>) {
    }
}

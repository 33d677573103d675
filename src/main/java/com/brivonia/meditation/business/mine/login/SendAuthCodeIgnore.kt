/*
 * A shared consumer of string-data results whose invoke does nothing.
 */
package com.brivonia.meditation.business.mine.login

import com.melrenia.des.base.BaseResult

object SendAuthCodeIgnore : (BaseResult<String?>) -> Unit {
    override fun invoke(t: BaseResult<String?>) {

    }

}

/*
 * Maps any boolean config result to true, whatever its code or data.
 */
package com.brivonia.meditation

import com.melrenia.des.base.BaseResult

internal object ConfigTrueMapper : (BaseResult<Boolean>) -> Boolean {
    override fun invoke(it: BaseResult<Boolean>): Boolean {
        return true
    }
}

package com.brivonia.meditation

import com.melrenia.des.base.BaseResult

internal object ConfigBooleanMapper : (BaseResult<Boolean>) -> Boolean {
    override fun invoke(it: BaseResult<Boolean>): Boolean {
        // Null data goes to toBooleanNonNull, so this still returns a Boolean.
        return com.melrenia.des.utils.toBooleanNonNull(it.data)
    }
}

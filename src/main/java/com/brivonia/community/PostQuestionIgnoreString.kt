/*
 * Discards any string result; invoking it has no effect.
 */
package com.brivonia.community

import com.melrenia.des.base.BaseResult

object PostQuestionIgnoreString : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {
        //ignore
    }
}

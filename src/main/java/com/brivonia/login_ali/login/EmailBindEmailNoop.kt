/*
 * Result callback that ignores the boolean result it is given and does nothing.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

object EmailBindEmailNoop : (BaseResult<Boolean>) -> Unit {
    override fun invoke(p1: BaseResult<Boolean>) {
                    }
}

/*
 * Success consumer that ignores its result, for callers that need no success handling.
 */
package com.brivonia.login_ali.login

import com.melrenia.des.base.BaseResult

class EmailSendCodeNoop : (BaseResult<String>) -> Unit {
        override fun invoke(it: BaseResult<String>) {
        }
    }

/*
 * A consumer for string upload results that does nothing with them.
 */
package com.brivonia.login_ali.setting

import com.melrenia.des.base.BaseResult

object UploadFileNoop : (BaseResult<String>) -> Unit {

    override fun invoke(data: BaseResult<String>) {
    }

}

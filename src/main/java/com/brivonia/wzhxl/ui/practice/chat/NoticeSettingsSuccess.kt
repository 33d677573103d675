/*
 * A file-private success callback that receives a BaseResult<String> and does nothing with it.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.base.BaseResult

private object NoticeSettingsSuccess : (BaseResult<String>) -> Unit {
    override fun invoke(result: BaseResult<String>) {

    }
}

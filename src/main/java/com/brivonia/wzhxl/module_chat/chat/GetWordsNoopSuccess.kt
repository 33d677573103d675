/*
 * Words-result callback whose body is empty, so every result is discarded.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.WordListBean

private val GetWordsNoopSuccess: (BaseResult<List<WordListBean>>) -> Unit = {
    // Do not thing
}

/*
 * Runs collectDeleteTargets on the IO dispatcher, then applies the result to the adapter. A
 * flagged result replaces or clears the data; otherwise the list is only redrawn.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseChatActivity.refreshAfterDelete() {
    val (newDatas, deleteSuccess) = withContext(Dispatchers.IO) {
        collectDeleteTargets()
    }
    if (deleteSuccess) {
        if (newDatas.isNotEmpty()) {
            chatAdapter.setNewData(newDatas)
        } else {
            chatAdapter.clear()
        }
    } else {
        chatAdapter.notifyDataSetChanged()
        LogUtils.logd("mAdapterChat   notifyDataSetChanged deleteIm")
    }
}

/*
 * Reports an upload result as a progress callback and returns the result unchanged. A missing or
 * empty first path gives 101 with code and message joined, so "500" and "fail" give "500fail".
 * Otherwise it gives 100 with that path.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty

internal class UpFilesProgressHandler(private val onProgress: (Int, String) -> Unit) :
    Function1<BaseResult<List<String>>, BaseResult<List<String>>?> {
    override fun invoke(it: BaseResult<List<String>>): BaseResult<List<String>> {
        if (it.data?.firstOrNull().isNullOrEmpty()) {
            onProgress.invoke(101, it.code + it.message)
        } else {
            LogUtils.logd("文件上传进度成功 progress=100  path=${it.data?.firstOrNull()}")
            onProgress.invoke(100, it.data?.firstOrNull().getEmpty())
        }
        return it
    }
}

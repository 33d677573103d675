/*
 * Turns an upload result into an onProgress call, treating the last returned path as the uploaded
 * file.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.base.BaseResult
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty

internal class UpFilesCallback(
    private val onProgress: (progress: Int, filePath: String) -> Unit
) : (BaseResult<List<String>>) -> Unit {
    override fun invoke(result: BaseResult<List<String>>) {
        // A null or empty list, or an empty last path, reports 101 with code and message joined,
        // so code 500 and message "fail" give "500fail"; otherwise it reports 100 with the path.
        if (result.data?.lastOrNull().isNullOrEmpty()) {
            onProgress(
                101,
                "${result.code}${result.message}"
            )
        } else {
            LogUtils.logd("文件上传进度成功 progress=100  path=${result.data?.lastOrNull()}")
            onProgress(
                100,
                getEmpty(result.data?.lastOrNull()),
            )
        }
    }
}

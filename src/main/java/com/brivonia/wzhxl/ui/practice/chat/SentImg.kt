/*
 * Runs uploadImgs on the IO dispatcher so file copying and compression stay off the calling
 * thread, suspending until it finishes.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PraticeChatModel.sentImgUpload(
    uris: List<Uri>,
    model: PraticeChatModel
) {
    withContext(Dispatchers.IO) {
        uploadImgs(uris, model)
    }
}

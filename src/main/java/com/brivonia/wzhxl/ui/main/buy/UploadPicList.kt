/*
 * Hands a list of picture paths and pathPost to compressAndUp, with an UploadPicResult built from
 * the same onSuccess, presenter and comment bean to handle the returned string.
 */
package com.brivonia.wzhxl.ui.main.buy

import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.utils.compressAndUp

class UploadPicList(
    private val pathPost: String,
    private val onSuccess: ((Boolean) -> Unit)?,
    private val presenter: PresenterVideoPlayV,
    private val postCommentBean: PostCommentBean?
) : Function1<List<String>, Unit> {
    override fun invoke(it: List<String>) {
        compressAndUp(
            pathPost, it,
            UploadPicResult(
                onSuccess, presenter,
                postCommentBean
            )
        )
    }

}

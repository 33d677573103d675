/*
 * Receives one uploaded URL and appends it to the shared StringBuilder. It then appends every
 * httpUrl entry, comma-separated, and stores the text as the bean's pictures before calling
 * createDiary with a PostDiarySaveCallback.
 */
package com.brivonia.wzhxl.ui.dairy

import com.melrenia.des.common.model.box.PostDiaryBean
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.widget.dialog.BaseDialog
import kotlin.jvm.internal.Ref

internal class PostDiaryUrlHandler(private val string: Ref.ObjectRef<StringBuilder>, private val httpUrl: Ref.ObjectRef<MutableList<String>>, private val postDiaryBean: Ref.ObjectRef<PostDiaryBean>, private val activity: DiaryActivity, private val dialog: Ref.ObjectRef<BaseDialog>) :(String) -> Unit {

    override fun invoke(url: String) {
        string.element.append(url)
        if (!httpUrl.element.isNullOrEmpty()) {
            string.element.append(",")
            httpUrl.element?.forEachIndexed { index, s ->
                if (index == httpUrl.element.size.toIntOrZero() - 1) {
                    string.element.append(s)
                } else {
                    string.element.append(s).append(",")
                }
            }
        }
        postDiaryBean.element?.pictures = string.element.toString()
        activity.mPresenter.createDiary(postDiaryBean.element, PostDiarySaveCallback(dialog, activity, postDiaryBean))
    }

}

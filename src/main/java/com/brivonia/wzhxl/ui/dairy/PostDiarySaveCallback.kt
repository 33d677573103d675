/*
 * The callback that PostDiaryUrlHandler passes to createDiary, with the same handling as
 * PostDiaryResultCallback. It dismisses the dialog, hands a non-empty data string to postAfter,
 * and otherwise shows the UGC dialog or a toast.
 */
package com.brivonia.wzhxl.ui.dairy

import com.brivonia.community.QuestionBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.PostDiaryBean
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.showUGCDialog
import com.melrenia.des.widget.dialog.BaseDialog
import kotlin.jvm.internal.Ref

internal class PostDiarySaveCallback(private val dialog: Ref.ObjectRef<BaseDialog>, private val activity: DiaryActivity, private val postDiaryBean: Ref.ObjectRef<PostDiaryBean>) :
    (String?, BaseResult<QuestionBean?>?) -> Unit {

    override fun invoke(data: String?, result: BaseResult<QuestionBean?>?) {
        dialog.element.dismiss()
        if(data.isNullOrEmpty()) {
            // A null result has a null code, so it falls through to the toast branch.
            if (result?.code == "1029" || result?.code == "1045" || result?.code == "9000010") {
                activity.showUGCDialog()
            } else {
                activity.toast((result?.message).getEmpty())
            }
        }else{
            activity.postAfter(data, postDiaryBean.element)
        }

    }

}

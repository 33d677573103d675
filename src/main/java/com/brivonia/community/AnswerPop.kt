/*
 * Shows a focusable popup that displays a tag bean's title and detail as rendered HTML on a
 * rounded panel, and closes when its image is tapped. getLayout inflates the view that initView
 * then binds through the generated binding class.
 */
package com.brivonia.community

import android.content.Context
import android.text.Html
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.brivonia.community.databinding.DialogAnswerPopBinding
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.solidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * 查看答案
 */
class AnswerPop(
    private val activity: FragmentActivity,
    private val draftTagBean: PostTagBean
) :
    BasePopupWindow(activity) {

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_answer_pop, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        setFocusable(true)
        contentView?.let {
            val binding = DialogAnswerPopBinding.bind(it)
            //背景
            it.context.run {
                // Runs inside the view's Context so that dip(14) can convert the corner radius
                // from density-independent pixels.
                binding.linAnswer.solidColor(-1, dip(14))
            }
            // Html.fromHtml parses the text as markup, so tags in title or detail are rendered
            // rather than shown literally.
            binding.tvAnswerQuestion.text = Html.fromHtml(draftTagBean.title)
            binding.tvAnswerDetail.text = Html.fromHtml(draftTagBean.detail)
            binding.imgAnswer.setOnClickListener {
                dismiss()
            }
        }
    }
}

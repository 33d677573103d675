/*
 * A function object that receives a popup's content view and its window. It binds the view as
 * DialogDocuBinding and gives the container a white background with 16 dp corner values. It then
 * wires the close button to dismiss the popup and fills the text with a fixed notice about AI
 * emotion analysis of diary content, its usage rules and a disclaimer.
 */
package com.brivonia.wzhxl.ui.dairy

import android.graphics.Color
import android.view.View
import com.brivonia.wzhxl.databinding.DialogDocuBinding
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.widget.dialog.BasePopupWindow

internal object NotifyDialogPopAction :(View?, BasePopupWindow) -> Unit{
   override fun invoke(view: View?, pop: BasePopupWindow) {
        // A null view is ignored, so nothing is bound or wired.
        view?.run {
            val binding = DialogDocuBinding.bind(this)
            binding.fraDocu.cornerColor(Color.WHITE, context.dip(16), context.dip(16))
            binding.closeView.setOnClickListener { pop.dismiss() }
            binding.tvContent.text = "本功能运用人工智能技术对您的日记内容进行情绪分析，通过识别文本中的关键词、语气及上下文关联，自动解析日记中体现的情绪状态与具体感受。\n" +
                    "\n" +
                    "您可在\"幸福日记\"板块随时查阅或删除日记内容及其对应的分析结果。\n" +
                    "\n" +
                    "使用规则说明：\n" +
                    "①.每个账号每日可使用次数有限。\n" +
                    "②.日记内容需达到最低字数要求。\n" +
                    "\n" +
                    "免责声明：\n" +
                    "①.AI分析结果仅作为自我觉察的参考工具，不可替代专业心理咨询或医疗诊断服务。\n" +
                    "②.AI分析结果受限于当前AI模型的识别能力，可能无法完全准确反映复杂心理状态，建议结合自身感受综合判断。"
        }

    }
}

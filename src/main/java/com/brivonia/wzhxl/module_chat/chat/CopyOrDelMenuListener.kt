/*
 * Handles a choice from a message's long-press menu, keyed by option number. Options 2 and 5 mark
 * the message as chosen and hand off to the activity. Option 4 asks the presenter to recall the
 * message and then rewrites it as a recall notice. The message and its position come through Ref
 * holders, so each click reads whatever they hold at that time.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.dialog.EarSpeakerPopup
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.sp
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class CopyOrDelMenuListener(
    private val item: Ref.ObjectRef<MsgInfoBean>,
    private val activity: BaseChatActivity,
    private val adapter: AdapterChat,
    private val view: View,
    private val realPosition: Ref.IntRef
) :
    Function1<Int, Unit> {

    override fun invoke(position: Int) {

        // Any number outside 1 to 6 does nothing.
        when (position) {
            1 -> {// 复制
                SystemUtil.copy(item.element.content.getEmpty())
                activity.toast("复制成功")

            }

            2 -> {
                item.element.isChoose = true
                activity.finishInit()
            }

            3 -> {//引用
                val messageData = item.element
                activity.showReplyPreview(messageData)
            }

            4 -> {//撤回
                // The status, type and notice changes run only inside the presenter's callback, so
                // the message stays unchanged until it calls back.
                activity.mPresenter.recall(activity.orderInfo, item.element) {
                    item.element.recallStatus = "1"
                    item.element.type = 800
                    item.element.reCallString = buildSpannedString {
                        append("你撤回了一条消息")
                        // The re-edit link is added only for msgType "1", "8" or "11"; other types
                        // show just the notice text.
                        if (item.element.msgType == "1" || item.element.msgType == "8" || item.element.msgType == "11") {
                            val colorInt = activity.colorRes(R.color.chat_color)
                            color(colorInt) {
                                inSpans(
                                    AbsoluteSizeSpan(activity.sp(14)),
                                    ReEditSpan(null, item, activity)
                                ) {
                                    append(" 重新编缉 ")
                                }
                            }
                        }
                    }
                    activity.delegateNotifyReferRecalled(item.element)
                    adapter.notifyItemChanged(realPosition.element)
                }
            }

            5 -> {//删除
                // Option 5 differs from option 2 by calling delegateDelete(true) and redrawing the
                // whole list instead of calling finishInit.
                item.element.isChoose = true
                activity.delegateDelete(true)
                adapter.notifyDataSetChanged()

            }

            6 -> {

                EarSpeakerPopup(activity).showAtLocationBg(view, Gravity.CENTER, alpha = 1.0f)
                activity.applyMessageOption(item.element, true)

            }

        }
    }
}

/*
 * Given an optional link, acts on the current referMsg in one of three ways: it routes by the
 * stored route JSON, opens the link, or clears the reference. The chat room type from
 * PraticeChatData is attached to the destination it uses, either as params.enter or through
 * addEnter.
 */
package com.brivonia.wzhxl.ui.practice.chat

import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.utils.addEnter
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jumpUrlWeb

class ReferJumpAction(
    private val compose: PraticeChatCompose
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        // Prefer the referenced content's route; otherwise open the given link, or clear the reference
        if (compose.viewCheckModel.referMsg?.contentExtraBean?.routeInfo?.isNotEmpty() == true) {
            val aRouterBean = compose.viewCheckModel.referMsg?.contentExtraBean?.routeInfo.fromJson(ARouterBean::class.java)
            // extra and params may each be null; enter is set only when both exist, and byARouter
            // runs either way.
            if (aRouterBean != null && aRouterBean.extra != null && aRouterBean.extra!!.params != null) {
                aRouterBean.extra!!.params!!.enter = PraticeChatData.chatRoomType
            }
            byARouter(compose, aRouterBean)
        } else {
            if (!s.isNullOrEmpty()) {
                val url = s.addEnter(PraticeChatData.chatRoomType)
                if (url != null) {
                    url.jumpUrlWeb(compose)
                }
            } else {
                // With no route and no link, this applies the same reset as ClearInputAction.
                compose.viewCheckModel.setReferItem(null)
                compose.viewCheckModel.setInputText("")
            }
        }
    }
}

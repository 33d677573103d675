/*
 * Binds one AgreetNameBean row by setting the name text and hiding the separator line only on the
 * first row, so lines appear only between rows.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.module_chat.databinding.ItemChatAgreetListBinding
import com.melrenia.des.common.model.AgreetNameBean
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import kotlin.jvm.functions.Function5

object AgreetBindCallback :
    Function5<BaseViewHolder, AgreetNameBean, View, Int, MutableList<Any>, Unit> {
    override fun invoke(
        helper: BaseViewHolder,
        item: AgreetNameBean,
        view: View,
        position: Int,
        payload: MutableList<Any>
    ) {
        val binding = ItemChatAgreetListBinding.bind(view)
        binding.itemNameText.text = item.name
        // Both branches set visibility explicitly because RecyclerView reuses row views, which may
        // still hold the previous row's state.
        if (position == 0) {
            binding.vAgreetLine.viewGone()
        } else {
            binding.vAgreetLine.viewVisible()
        }
    }
}

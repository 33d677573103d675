/*
 * Binds one list row from a LineFactoryBean. A selected item shows its name with an in-use suffix,
 * in the chat color resolved through applyView. Other items show the bare name in a fixed opaque
 * color. Each call binds the row view again through ItemLiveTypeBinding.
 */
package com.brivonia.wzhxl.module_chat.video

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.module_chat.databinding.ItemLiveTypeBinding
import com.melrenia.des.common.model.LineFactoryBean
import com.melrenia.des.utils.colorRes
import com.brivonia.wzhxl.module_chat.R

internal class LiveTypeConverter(private val applyView: View) : (BaseViewHolder, LineFactoryBean, View) -> Unit {
    override fun invoke(
        helper: BaseViewHolder,
        item: LineFactoryBean,
        view: View
    ) {
        ItemLiveTypeBinding.bind(view).apply {
            if (item.isSelect) {
                tvLine.text = item.name + "（正在使用）"
                tvLine.setTextColor(applyView.colorRes(R.color.chat_color))
            } else {
                tvLine.text = item.name
                tvLine.setTextColor(Color.parseColor("#FF454753"))
            }
        }
    }
}

/*
 * Binds emoji entries into one of two row layouts, chosen by the numeric item type each entry
 * reports. Type 90 shows only the emoji bitmap, while type 92 also gets a coloured background and
 * a selected state. Items of either type must be EmojiBean instances, because both branches cast
 * to it. AdapterViewPagerEmoji creates one of these adapters for each pager page and forwards its
 * item clicks.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.module_chat.databinding.ItemEmojiBottomBinding
import com.brivonia.wzhxl.module_chat.databinding.ItemEmojiSmallBinding
import com.brivonia.wzhxl.module_chat.emoji.EmojiBean
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.solidColor
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brivonia.wzhxl.module_chat.R

class AdapterEmoji :
    BaseAdapter() {

    companion object {}

    override fun onInit() {
        // These numbers must match the itemType values that the emoji beans report, or neither
        // branch of the when below binds the row.
        addItemType(90, R.layout.item_emoji_small)
        addItemType(92, R.layout.item_emoji_bottom)
    }

    override fun bindItem(
        helper: BaseViewHolder,
        item: MultiItemEntity,
        itemView: View,
        position: Int,
        payloads: List<Any>
    ) {
        super.bindItem(helper, item, itemView, position, payloads)
        helper.itemView.apply {
            when (item.itemType) {
                90 -> {
                    ItemEmojiSmallBinding.bind(this)
                        .apply {

                            val emojiBean = item as EmojiBean
                            imgEmojiIcon.setImageBitmap(emojiBean.icon)

                        }

                }

                92 -> {
                    ItemEmojiBottomBinding.bind(this)
                        .apply {
                            val context = helper.itemView.context

                            imgEmojiBottom.solidColor(
                                Color.WHITE,
                                Color.TRANSPARENT,
                                context.colorRes(R.color.bg_F6F6F6)
                            )

                            val emojiBean = item as EmojiBean
                            // The selected flag is written on every bind so that a recycled view
                            // does not keep the state of the emoji it showed before.
                            imgEmojiBottom.isSelected = emojiBean.isSelect

                            imgEmojiBottom.setImageBitmap(emojiBean.icon)
                        }
                }
            }
        }
    }
}

/*
 * Binds WordListBean rows in two layouts. Type 50 is a word row whose left and right swiping can
 * be switched off. Type 60 is a row with a separate check view. Both branches register child view
 * ids for clicks and restyle the row as selected or unselected on every bind, so recycled views do
 * not keep a previous row's look. Items of either type must be WordListBean, because both branches
 * cast to it.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.module_chat.databinding.ItemChatAgreetBinding
import com.brivonia.wzhxl.module_chat.databinding.ItemChatWordBinding
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.model.WordListBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brivonia.wzhxl.module_chat.R
import app.ids.ViewIds

class AdapterWord  : BaseAdapter() {

    override fun onInit() {
        addItemType(50, R.layout.item_chat_word)
        addItemType(60, R.layout.item_chat_agreet)
    }

    override fun bindItem(
        holder: BaseViewHolder,
        itemEntity: MultiItemEntity,
        view: View,
        position: Int,
        payloads: List<Any>
    ) {

        holder.itemView?.apply {
            when (itemEntity.itemType) {
                50 -> {
                    ItemChatWordBinding.bind(this).apply {

                        val bean = itemEntity as WordListBean

                        tvWordContent.text = bean.message

                        // Registering these ids routes taps on them to the item-child click
                        // listener with this position, instead of an item click. The listener
                        // tells them apart by view id.
                        holder.addOnClickListener(ViewIds.img_word_edit)
                        holder.addOnClickListener(ViewIds.img_word_delete)

                        holder.addOnClickListener(ViewIds.fra_word_content)

                        // Swiping in both directions is disabled for special entries. For example,
                        // if special converts to true, both calls receive false. The setting is
                        // written on each bind because the swipe view is recycled.
                        easySwipeMenu.setCanRightSwipe(!bean.special.toBooleanNonNull())
                        easySwipeMenu.setCanLeftSwipe(!bean.special.toBooleanNonNull())

                        // Selected rows get the chat_color_10 fill with a chat_color outline,
                        // chat_color text and the visible check icon. The else branch must undo
                        // each of these, since the same view may next show an unselected word.
                        if (bean.isSelect) {
                            imgWordSelect.viewVisible()

                            fraWordContent.cornerColor(
                                colorRes(R.color.chat_color_10),
                                view.context.dip(4),
                                view.context.dip(4),
                                view.context.dip(4),
                                view.context.dip(4),
                                view.context.dip(1),
                                colorRes(R.color.chat_color)
                            )

                            tvWordContent.setTextColor(colorRes(R.color.chat_color))

                        } else {
                            fraWordContent.toSolidColor(
                                Color.WHITE,
                                view.context.dip(4)
                            )

                            tvWordContent.setTextColor(colorRes(R.color.text_main))
                            imgWordSelect.viewGone()
                        }
                    }
                }

                60 -> {

                    ItemChatAgreetBinding.bind(this).apply {
                        val bean = itemEntity as WordListBean

                        holder.addOnClickListener(ViewIds.tv_word_check)
                        holder.addOnClickListener(ViewIds.fra_word_agreet)

                        agreetText.text = bean.message

                        // The check view's background is set on every bind, whatever the
                        // selection.
                        tvWordCheck.toSolidColor(view.context.colorRes(R.color.chat_color), 0, 0, true)

                        // Uses the same selected and unselected styling as the word row, applied
                        // to the agreet frame and its own check icon.
                        if (bean.isSelect) {
                            agreetText.setTextColor(colorRes(R.color.chat_color))

                            imgWordAgreetSelect.viewVisible()

                            fraWordAgreet.cornerColor(
                                colorRes(R.color.chat_color_10),
                                view.context.dip(4),
                                view.context.dip(4),
                                view.context.dip(4),
                                view.context.dip(4),
                                view.context.dip(1),
                                colorRes(R.color.chat_color)
                            )

                        } else {

                            agreetText.setTextColor(colorRes(R.color.text_main))

                            fraWordAgreet.toSolidColor(
                                Color.WHITE,
                                view.context.dip(4)
                            )
                            imgWordAgreetSelect.viewGone()
                        }


                    }

                }
            }
        }
    }

}

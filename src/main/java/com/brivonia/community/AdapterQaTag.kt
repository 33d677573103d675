/*
 * Binds each tag row of a question-tag picker. The row's text view shows the tag name, takes its
 * selected state from the item's isSelect flag, and is then styled through stroke with a grey and
 * a blue color. Items that are not a QuestionTagBeanItem keep only what the base adapter binds.
 */
package com.brivonia.community

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.community.databinding.ItemQTagChildBinding
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.stroke
import com.chad.library.adapter.base.entity.MultiItemEntity

//标签选择
class AdapterQaTag : BaseAdapter(R.layout.item_q_tag_child) {

    override fun bindWithCallback(
        helper: BaseViewHolder,
        item: MultiItemEntity,
        itemView: View,
        position: Int,
        payloads: List<Any>
    ) {
        super.bindWithCallback(helper, item, itemView, position, payloads)
        // The view binding is rebuilt from itemView on every bind instead of being cached in the
        // holder.
        val bind = ItemQTagChildBinding.bind(itemView)
        if (item is QuestionTagBeanItem) {
            bind.childText.text = item.name.getEmpty()
            // The selected state comes from the item on every bind, so recycled rows never keep an
            // earlier row's selection.
            bind.childText.isSelected = item.isSelect

            bind.childText.apply {
                stroke(
                    2,
                    dip(context, 50),
                    Color.parseColor("#E3E6EA"),
                    Color.parseColor("#6685FF")
                )
            }
        }
    }
}

package com.brivonia.wzhxl.widget.dialog

import android.graphics.Color
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemHomeTitleBinding
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toBooleanNonNull

/**
 * Binds home tab items for the draggable grid and colours each title by its isRecom flag. Position
 * 0 gets its own view type and loses its long-click handler on every bind, so it stays out of
 * long-press dragging while the other items keep the base behaviour.
 */
class ItemDragAdapter(data: List<HomeTabBean>) :
    BaseItemDraggableAdapter<HomeTabBean, BaseViewHolder>(R.layout.item_home_title, data) {
    override fun getDefItemViewType(position: Int): Int = if (position == 0) {
        // Only position 0 returns this type, so RecyclerView never reuses its holder for any other
        // position.
        555
    } else {
        super.getDefItemViewType(position)
    }

    override fun convert(helper: BaseViewHolder?, item: HomeTabBean?) {
        helper?.let { viewHolder ->
            val binding = ItemHomeTitleBinding.bind(viewHolder.itemView)
            with(binding) {
                // A true flag gives the fixed grey colour; any other value gives the text_sub_main
                // colour.
                if (item?.isRecom.toBooleanNonNull()) {
                    tvHomeTitleName.setTextColor(Color.parseColor("#FF969CB3"))
                } else {
                    tvHomeTitleName.setTextColor(colorRes(viewHolder.itemView.context, R.color.text_sub_main))
                }
                tvHomeTitleName.text = item?.name
                tvHomeTitleName.solidColor(
                    Color.parseColor("#FFF6F7FB"),
                    0,
                    0,
                    true
                )
            }

        }

    }

    //解决 第一个元素可以拖拽
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This runs after super, so it replaces the long-click listener the base bind set. The
        // holder is stored under the support tag id on the item view.
        if (position==0){
            holder.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder)
            holder.itemView.setOnLongClickListener(null);
        }
    }
}

/*
 * Binds each FunMainBean into an item_fun_main row of a draggable list adapter, showing its name
 * and picture and choosing between an arrow and a drag handle from its isSort flag.
 */
package com.brivonia.wzhxl.ui.funManager

import android.graphics.Color
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemFunMainBinding
import com.melrenia.des.common.model.box.FunMainBean
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.loadCenterInside
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow

class FunDragAdapter(data: List<FunMainBean>) :
    BaseItemDraggableAdapter<FunMainBean, BaseViewHolder>(R.layout.item_fun_main, data) {
    override fun convert(helper: BaseViewHolder?, item: FunMainBean?) {
        helper?.let {
            ItemFunMainBinding.bind(it.itemView).run {
                tvFunName.text = item?.name
                imgFunPhoto.loadCenterInside(item?.picture)
                // The arrow gets the negation of the flag the drag handle gets below, so the two
                // icons are driven in opposition.
                imgFunArrow.viewShow(!item?.isSort.toBooleanNonNull())
                imgFunDrag.viewShow(item?.isSort.toBooleanNonNull())
                // The white background, with an 8 dp value converted by dip, is reapplied on every
                // bind, so recycled rows get it again.
                root.toSolidColor(Color.WHITE, it.itemView.context.dip(8))
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}

/*
 * Multi-type list adapter that maps item type 11 to the course video row layout and item type 110
 * to the course H5 row layout, registering both when the base adapter initialises.
 */
package com.brivonia.wzhxl.ui.main.consult.observation

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.melrenia.des.base.BaseAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

class AdapterCourse : BaseAdapter() {
    override fun onInit() {
        addItemType(11, R.layout.item_course_video)
        addItemType(110, R.layout.item_course_h5)
    }

    override fun bindItem(helper: BaseViewHolder, item: MultiItemEntity, itemView: View, position: Int, payloads: List<Any>) {
        when (item.itemType) {

        }

    }
}

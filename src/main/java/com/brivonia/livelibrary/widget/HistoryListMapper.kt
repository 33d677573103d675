package com.brivonia.livelibrary.widget

import com.brivonia.livelibrary.live.BaseLiveActivity
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgInfoBean


/** Marks each history message as type 15 and hands it to the activity before returning the list. */
internal class HistoryListMapper(private val liveActivity: BaseLiveActivity) :
	(BaseResult<MutableList<MsgInfoBean>>) -> MutableList<MsgInfoBean> {
	override fun invoke(it: BaseResult<MutableList<MsgInfoBean>>): MutableList<MsgInfoBean> {
		var list = mutableListOf<MsgInfoBean>()
		// Null or empty data returns a new empty list.
		if (it.data?.isNotEmpty() == true) {
			it.data?.forEach {
				// Items are changed in place before assignLecturer sees them and the list is copied.
				it.type = 15
				liveActivity.assignLecturer(it)
			}
			list = it.data!!.toMutableList()
		}
		return list
	}
}

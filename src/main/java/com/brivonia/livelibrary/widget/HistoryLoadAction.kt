/*
 * Starts a request for older messages when the view allows loading, showing the loading view and
 * passing the first item's timestamp.
 */
package com.brivonia.livelibrary.widget

import com.brivonia.livelibrary.live.BaseLiveActivity
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewVisible

/** Loads older messages, starting from the timestamp of the first message in the list. */
internal class HistoryLoadAction(
	private val liveWordView: LiveWordView,
	private val liveActivity: BaseLiveActivity
) : () -> Unit {
	override fun invoke() {
		loadHistory()
	}

	private fun loadHistory() {
		if (liveWordView.isCanLoad) {
			// The flag is cleared before the request is made, and this method never sets it back,
			// so later calls do nothing until other code restores it.
			liveWordView.isCanLoad = false
			val item = liveWordView.adapterWord.getItem(0)
			if (item is MsgInfoBean) {
				val msgTimestamp = item.msgTimestamp
				// If there is no first MsgInfoBean or its timestamp fails this check, nothing is
				// requested, but the flag stays false.
				if (msgTimestamp.toBooleanNonNull()) {
					liveWordView.mLoadingView?.viewVisible()
					liveWordView.getHistory(liveActivity, msgTimestamp)
				}
			}
		}
	}
}

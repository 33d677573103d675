/*
 * Runs fragment actions on the given looper, chosen by the message's what code. Code 3 keeps an
 * adapter refreshing, 7 reloads flow data, 888 refreshes the fragment's adapter, and 854 ends
 * pull-to-refresh. Other codes are ignored.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.utils.LogUtils

class MessageHandler(private val fragment: RecommendFragment, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            3 -> {
                // 刷新列表，并在3秒后再次刷新
                msg.obj?.takeIf {
                    it is BaseAdapter<*, *>
                }?.let {
                    (it as BaseAdapter<*, *>).notifyDataSetChanged()

                    // A new Message is obtained instead of resending msg, because the looper
                    // recycles msg after dispatch. Reposting the same adapter makes it be notified
                    // every 3000 ms for as long as obj is a BaseAdapter.
                    val obtain = Message.obtain()
                    obtain.what = 3
                    obtain.obj = msg.obj
                    sendMessageDelayed(obtain, 3000)
                }
            }

            7 -> {
                fragment.refreshFlowData()
            }

            888 -> {
                fragment.notifyAdapterRefresh()
            }

            854 -> {
                LogUtils.logd("onConfigDetail onRequestEnd handleMessage ")
                (fragment.presenter as RecommendPresenter?)?.dismissPullRefreshing(null)
            }
        }
    }
}

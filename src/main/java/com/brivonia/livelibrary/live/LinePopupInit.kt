/*
 * Sets up the line-request popup once its view exists: rounded top corners, a close button, the
 * shared line adapter and its list. A child click on a row does one of two things. It accepts a
 * pending request, asking for confirmation when the user is not marked, or, while a line is
 * accepted, hangs up the active one and updates the adapter, mic icons, ticker and server. The
 * activity also receives references to the popup's empty view and list.
 */
package com.brivonia.livelibrary.live

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.databinding.DialogLiveLineBinding
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.DefaultDialog
import android.graphics.Color

class LinePopupInit(private val activity: PLiveActivity) : (View?, BasePopupWindow) -> Unit {
    override fun invoke(p1: View?, pop: BasePopupWindow) {
        // Nothing is set up when the popup has no view.
        p1?.let { v ->
            val vb = DialogLiveLineBinding.bind(v)

            vb.linLineContain.cornerColor(
                Color.WHITE, v.context.dip(12), v.context.dip(
                    12
                ), 0, 0
            )
            vb.imgLineClose.setOnClickListener { pop.dismiss() }
            // The listener is reassigned on the activity's adapter each time the popup is
            // initialised. The clicked row position is used to index the activity's
            // liveInteractionBean list, so the code relies on both lists having the same order.
            activity.lineAdapter.setOnItemChildClickListener { _, _, position ->
                val lineItem = activity.liveInfo?.liveInteractionBean?.get(position)
                // With no accepted line, the popup closes first; cancelling the confirmation
                // reopens it with showBottom.
                if (!activity.lineAccepted) {
                    pop.dismiss()
                    // Items whose isMarked doesn't read true need confirmation before acceptLine;
                    // marked users are accepted directly.
                    if (!lineItem?.isMarked.toBooleanNonNull()) {
                        DefaultDialog(activity)
                            .setContent(
                                "该观众非本场直播指定连线用户，确认进行连线吗？",
                                "确定",
                                "取消",
                                onClick = { ok ->
                                    if (ok) activity.acceptLine(lineItem, position)
                                    else pop.showBottom()
                                }
                            )
                            .show()
                    } else {
                        activity.acceptLine(lineItem, position)

                    }
                } else {
                    // While a line is accepted, only the row with status "2" can be hung up;
                    // clicking any other row shows a toast instead.
                    if (lineItem?.status == "2") {

                        // Local state changes before the server call: the status becomes "3",
                        // lineAccepted clears and the row is removed from the adapter.
                        lineItem?.status = "3"
                        activity.lineAccepted = false
                        activity.lineAdapter.remove(position)
                        activity.lineAdapter.notifyDataSetChanged()

                        // The mic icon shows whether any requests remain after the removal.
                        if (activity.lineAdapter.itemCount == 0) {
                            vb.tvLineNone.viewVisible()
                            activity.binding?.micPoint?.setImageResource(R.mipmap.ic_live_mic_contact)
                        } else {
                            activity.binding?.micPoint?.setImageResource(R.mipmap.ic_live_mic_contact_p)

                        }
                        activity.binding?.imgLiveMicPLot?.viewGone()
                        activity.toast("已挂断")
                        // Stops the duration ticker that LineItemConverter started for the active
                        // row.
                        activity.disposable?.dispose()

                        // The server shutdown is sent only when the item has an id, with the live
                        // config id passed through getEmpty and an empty completion callback.
                        lineItem?.let {
                            it.id?.let { linid ->
                                activity.mPresenter.shutdownInteraction(
                                    getEmpty(activity.liveConfigId), linid, { }
                                )


                            }
                        }

                    } else {
                        activity.toast("请先结束当前连线，再开启新对话")
                    }

                }
            }
            vb.rvLineList.layoutManager = LinearLayoutManager(activity)
            vb.rvLineList.adapter = activity.lineAdapter
            // The activity keeps references to the popup's empty view and list.
            activity.emptyView = vb.tvLineNone
            activity.textLiveRv = vb.rvLineList
            // Initial visibility follows the activity's current list, and the adapter receives
            // data only when that list has items.
            if (activity.liveInfo?.liveInteractionBean.isNullOrEmpty()) {
                vb.tvLineNone.viewVisible()
                vb.rvLineList.viewGone()
            } else {
                vb.rvLineList.viewVisible()
                vb.tvLineNone.viewGone()

                activity.lineAdapter.setNewData(activity.liveInfo?.liveInteractionBean)

            }
        }
    }
}

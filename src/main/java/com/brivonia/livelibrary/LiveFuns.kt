/*
 * Helpers for the live room: the remaining lottery time, raising the room's floating window before
 * a navigation, and a bottom popup listing the room's goods. The goods popup uses addLiveFloat
 * when a row has a route, so the jump happens with the floating window up.
 */
package com.brivonia.livelibrary

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonia.livelibrary.databinding.DialogGoodListBinding
import com.brivonia.livelibrary.databinding.ItemLiveGoodBinding
import com.brivonia.livelibrary.live.ULiveActivity
import com.brivonia.livelibrary.model.LiveRecommendBean
import com.brivonia.livelibrary.widget.LiveFloatView
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.addFloatView
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.toNumber
import com.melrenia.des.utils.toPrice
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * Milliseconds left on the running lottery: its remainTime, which LiveAndienceView's countdown
 * lowers by 1000 a tick (0 with no running lottery).
 */
fun getCurrentRemainTime(liveInfo: LiveinfoBean?): Long = liveInfo?.currentLotteryDetail?.remainTime ?: 0L

/** Puts the room's floating window (FloatWindowManager slot 3) up, then runs [jump]. */
fun addLiveFloat(activity: Activity, jump: () -> Unit) {
    // The callback runs jump and then returns result unchanged, so the window is added whatever
    // jump does.
    activity.addFloatView(3, LiveFloatView(activity)) { result, _ ->
        jump()
        result
    }
}

/**
 * The room's goods list (recommendBizList). A row with a route opens it over the floating window,
 * as the goods card does; otherwise its H5 page opens.
 */
fun showRecommendDialog(list: List<LiveRecommendBean>, activity: ULiveActivity) {
    // An anonymous popup, built and shown from the bottom in one call.
    object : BasePopupWindow(activity) {
        override fun getLayout(context: Context): View = View.inflate(context, R.layout.dialog_good_list, null)

        override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
            // A null contentView leaves the popup without any setup.
            val binding = DialogGoodListBinding.bind(contentView ?: return)
            binding.imgLiveGoodListClose.setOnClickListener { dismiss() }
            binding.rvGoodList.layoutManager = LinearLayoutManager(activity)
            val adapter = createAdapter<LiveRecommendBean>(R.layout.item_live_good) { _, item, view ->
                with(ItemLiveGoodBinding.bind(view)) {
                    // Each field prefers bizObj and falls back to the item's own value. An empty
                    // string is shown when both are null.
                    tvGoodTitle.text = (item.bizObj?.name ?: item.name).getEmpty()
                    // The price is converted to a number and formatted, then prefixed with "¥ ". A
                    // missing price shows as empty.
                    tvGoodPrice.text = item.bizObj?.price?.toNumber()?.toPrice()?.let { "\u00a5 $it" }.getEmpty()
                    tvGoodBuyNumb.text = (item.bizObj?.buyNum ?: item.buyNum).getEmpty()
                    imgGoodListPhoto.loadWithRadiu(item.bizObj?.shelfPicture ?: item.coverPicture, 4)
                }
            }
            adapter.setNewData(list)
            adapter.setOnItemClickListener { _, _, position ->
                val item = list[position]
                // The popup is closed before the navigation begins.
                dismiss()
                val route = item.route
                if (route != null) {
                    // The route wins over targetUrl. When a row has neither, the tap only closes
                    // the popup.
                    addLiveFloat(activity) { activity.handleRouterJump(false, true, route) }
                } else {
                    item.targetUrl?.jumpUrlWeb(activity)
                }
            }
            binding.rvGoodList.adapter = adapter
        }
    }.showBottom()
}

/*
 * Shows a share popup with a friend button, a space button and a close button. A one-item titles
 * list narrows it to a single share button, while a null, empty or longer list leaves the layout
 * as inflated. Each click hands onShareChose an integer code and dismisses the popup: 1 for
 * friend, 0 for space, 3 for close.
 */
package com.brivonia.meditation.view.pop

import android.app.Activity
import android.content.Context
import android.view.View
import com.brivonia.meditation.R
import com.brivonia.meditation.databinding.DialogShareMBinding
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow

class SharePopup(
    context: Activity,
    private var titles: List<Int>?,
    private var onShareChose: ((Int) -> Unit)?
) : BasePopupWindow(context) {

    override fun getLayout(context: Context): View = View.inflate(context, R.layout.dialog_share_m, null)
    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        contentView?.let {
            val binding = DialogShareMBinding.bind(it)

            // Only a list of exactly one element changes visibility. For example, [1] keeps the
            // friend button, and [0] or [2] keeps the space button; in both cases the middle
            // divider is hidden.
            if (titles != null && titles?.size == 1) {
                val type = titles!![0]
                if (type == 1) {
                    binding.imgShareFriend.viewVisible()
                    binding.imgShareSpace.viewGone()
                    binding.vShareMiddle.viewGone()
                } else {
                    binding.imgShareFriend.viewGone()
                    binding.imgShareSpace.viewVisible()
                    binding.vShareMiddle.viewGone()
                }
            }

            binding.imgShareFriend.setOnClickListener { v -> onShareFriendClick(v) }
            binding.imgShareSpace.setOnClickListener { v -> onShareSpaceClick(v) }
            binding.imgShareClose.setOnClickListener { v -> onShareOtherClick(v) }

            // Draws the container's background in color_2b374f with two 12dp values, converted to
            // pixels for the current screen density.
            binding.conDefaultDialog.cornerColor(
                it.context.colorRes(R.color.color_2b374f), it.context.dip(12),
                it.context.dip(12)
            )
        }
    }

    private fun onShareFriendClick(view: View) {
        this.dismiss()
        onShareChose?.invoke(1)
    }

    private fun onShareSpaceClick(view: View) {
        this.dismiss()
        onShareChose?.invoke(0)
    }

    /**
     * Unlike the two share buttons, close reports its code before dismissing, so the callback runs
     * while the popup is still showing.
     */
    private fun onShareOtherClick(view: View) {
        onShareChose?.invoke(3)
        this.dismiss()
    }
}

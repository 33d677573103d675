/*
 * Shows a popup list of live pull addresses taken from `list` and reports the user's choice.
 * Tapping an entry that is not selected sets its `isSelect` flag, clears the flag on every other
 * entry in `list`, redraws the rows, and passes the entry's name and position to `onClick`.
 * Selection state is kept in the `isSelect` flags of the bean objects, not in the dialog. Every
 * tap closes the popup.
 */
package com.brivonia.livelibrary.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.databinding.DialogLiveChooseBinding
import com.brivonia.livelibrary.databinding.ItemLiveChooseBinding
import com.melrenia.des.common.model.LivePullUrlBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * 选择直播拉流地址
 */
class LiveChooseDialog(
    var context: Activity,
    var list: List<LivePullUrlBean>? = null,
    var onClick: ((String?, Int) -> Unit),
) : BasePopupWindow(context) {
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_live_choose, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        // The popup wraps its content instead of filling the screen width.
        width = WindowManager.LayoutParams.WRAP_CONTENT
        contentView?.let {
            val binding = DialogLiveChooseBinding.bind(it)
            binding.rvLiveChoose.run {
                layoutManager = LinearLayoutManager(it.context)
                // Inside `run` the receiver is the RecyclerView, so the rounded translucent black
                // background is applied to the list itself.
                toSolidColor(it.colorRes(R.color.alpha_30_black), it.context.dip(4))
            }
            val adapter = createAdapter<LivePullUrlBean>(
                R.layout.item_live_choose
            ) { helper, item, view ->
                with(ItemLiveChooseBinding.bind(view)) {
                    tvLiveChoose.text = getEmpty(item.name)
                    // Rows are rebound by `notifyDataSetChanged`, so only the entry whose flag is
                    // currently set keeps the highlight.
                    if (item.isSelect) {
                        tvLiveChoose.setBackgroundColor(
                            it.colorRes(
                                R.color.alpha_50_white
                            )
                        )
                    } else {
                        tvLiveChoose.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
            binding.rvLiveChoose.adapter = adapter
            // When `list` is null, no data is set and the list stays empty.
            list?.let { adapter.setNewData(it) }
            adapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                // Tapping the entry that is already selected skips the update and the callback,
                // and only dismisses.
                if (item is LivePullUrlBean && !item.isSelect) {
                    // The guard ensures the flag was false, so this always sets it to true.
                    item.isSelect = !item.isSelect
                    // Only `list` is walked to clear the other flags. For example, with A selected
                    // and B tapped at position 1, B becomes selected, A is cleared, and `onClick`
                    // gets B's name and 1.
                    list?.forEach {
                        if (item != it) {
                            if (it.isSelect) {
                                it.isSelect = false
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                    onClick.invoke(item.name, position)
                }
                dismiss()
            }
        }
    }
}

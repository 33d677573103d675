/*
 * Shows the home tabs in a three-column grid that can be reordered by dragging, and reports the
 * result through onDismissList. When the view is set up, a copy of the list is kept. On dismiss,
 * the current list is compared with that copy as JSON: a changed order is saved to preferences and
 * signalled with null, and -1 is sent on every dismiss. Tapping a tab sends its position first and
 * then dismisses, so the dismiss signals follow it.
 */
package com.brivonia.wzhxl.widget.dialog

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.DialogHomeTitleBinding
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toJson
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * 弹出筛选
 */
class HomeTitlePop(
    var fragmen: FragmentActivity,
    var listTitle: List<HomeTabBean>,
    var onDismissList: (Int?) -> Unit,
) :
    BasePopupWindow(fragmen) {
    override fun getLayout(context: Context): View = View.inflate(context, R.layout.dialog_home_title, null)

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        isFocusable = true
        contentView?.let { ui ->
            val binding = DialogHomeTitleBinding.bind(ui)
            // Taps on the surrounding frame or on the close icon only dismiss, which still runs
            // the save check below.
            binding.contentFrame.setOnClickListener {
                dismiss()
            }
            binding.closeImage.setOnClickListener {
                dismiss()
            }
            // This copy is made before the adapter receives listTitle, and it serves only as the
            // baseline for the dismiss comparison.
            var sourceList = ArrayList(listTitle)
            var adapter = ItemDragAdapter(listTitle)
            binding.titleList.adapter = adapter
            binding.titleList.layoutManager = GridLayoutManager(contentView.context, 3)
            val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(adapter)
            val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
            // The helper has to be attached to the list and also handed to the adapter, so that
            // drags started from items are driven by this callback.
            itemTouchHelper.attachToRecyclerView(binding.titleList)
            adapter.enableDragItem(itemTouchHelper)
            adapter.setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?,
                    from: Int,
                    target: RecyclerView.ViewHolder?,
                    to: Int,
                ) {
                }

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                }
            })
            setOnDismissListener {
                val newSourceList = listTitle.toJson()
                val oldSourceList = sourceList.toJson()
                // The comparison is by serialized content, so a drag that puts an item back in its
                // place counts as unchanged. commit writes synchronously before the callbacks run.
                if (oldSourceList != newSourceList) {
                    // 保存
                    spf.putString("spf_home_title", newSourceList).commit()
                    onDismissList.invoke(null)
                }
                // Example: after a reorder the callback receives null and then -1; with no reorder
                // it receives only -1.
                onDismissList.invoke(-1)
                LogUtils.loge("setOnDismissListener\n $oldSourceList \n $newSourceList")
            }

            // 点击监听
            adapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
                onDismissList.invoke(position)
                dismiss()
            })

        }

    }


}

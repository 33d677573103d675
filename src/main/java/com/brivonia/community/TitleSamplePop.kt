/*
 * Popup listing three fixed sample question titles in a vertical RecyclerView, with a close
 * button. getLayout inflates the view; initView builds the adapter, fills the list and wires
 * closing. The overridden setAlpha runs initView only on its first call, guarded by isInit, and
 * applies the landscape width from the anchor's context.
 */
package com.brivonia.community

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonia.community.databinding.DialogTitleSampleBinding
import com.brivonia.community.databinding.ItemQTipBinding
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.widget.dialog.BasePopupWindow

/**
 * 提问时的标题示例
 */
class TitleSamplePop(private val activity: FragmentActivity) :
    BasePopupWindow(activity) {

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_title_sample, null)
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        contentView?.let {
            // Each row shows only the item's name, passed through getEmpty before it is set on the
            // text view.
            val adapter = createAdapter<QuestionTagBeanItem>(R.layout.item_q_tip) { _, item, view ->
                val itemBinding = ItemQTipBinding.bind(view)
                itemBinding.tipText.text = item.name.getEmpty()
            }
            // The samples are built locally on every initView call, not loaded from elsewhere.
            val data = mutableListOf<QuestionTagBeanItem>()
            data.add(
                QuestionTagBeanItem().apply {
                    name = "# 我无法走出上一段恋情，该怎么办？"
                }
            )
            data.add(
                QuestionTagBeanItem().apply {
                    name = "# 和别人说话时总是很紧张，如何缓解？"
                }
            )
            data.add(
                QuestionTagBeanItem().apply {
                    name = "# 和爱人天天吵架，夫妻关系还可以改善吗？"
                }
            )

            val binding = DialogTitleSampleBinding.bind(it)
            //初始化recyclerview
            binding.rvQsListTip.adapter = adapter
            binding.rvQsListTip.layoutManager = LinearLayoutManager(activity)
            binding.imgQsClose.setOnClickListener {
                dismiss()
            }
            // The rows appear only once this list of three samples is handed to the adapter.
            adapter.setNewData(data)
        }
    }

    /**
     * Overridden so that the view is bound at most once; no alpha change happens here, and later
     * calls do nothing.
     */
    override fun setAlpha(anchor: View?, xoff: Int, yoff: Int) {
        //未加载时设置布局
        if (!isInit) {
            initView(contentView, this)
            // Without an anchor, the landscape width step is skipped, but isInit still becomes
            // true, so it is never retried.
            anchor?.let {
                setWidthWhenLandscape(it.context)
            }
            isInit = true
        }
    }
}

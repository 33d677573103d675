/*
 * Supplies ViewPager pages of emoji, one page for each EmojiPagerItemBean. Each page holds a grid
 * RecyclerView driven by its own AdapterEmoji. instantiateItem inflates the page, lets
 * EmojiPageHolder wire up the grid, adds the page to the container and returns the view itself as
 * the page key. destroyItem and isViewFromObject rely on that key being the view.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brivonia.wzhxl.module_chat.databinding.ItemChatPagerEmojiBinding
import com.brivonia.wzhxl.module_chat.emoji.EmojiPagerItemBean
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brivonia.wzhxl.module_chat.R

class AdapterViewPagerEmoji : PagerAdapter() {
    private var emojiItems: List<EmojiPagerItemBean> = mutableListOf()
    fun setEmojiItems(emojiItems: List<EmojiPagerItemBean>) {
        // The caller's list is stored as the same reference. Because getItemPosition returns
        // POSITION_NONE, this notify rebuilds every page from the new list.
        this.emojiItems = emojiItems
        notifyDataSetChanged()
    }

    inner class EmojiPageHolder(
        private val pageView: View,
        private val pageItem: EmojiPagerItemBean
    ) {
        init {

            pageView.let {
                ItemChatPagerEmojiBinding.bind(it)
                    .apply {
                        val emojiAdapter = AdapterEmoji()
                        rvEmojiItem.adapter = emojiAdapter
                        rvEmojiItem.layoutManager =
                            GridLayoutManager(it.context, pageItem.pageColumnCount)

                        val mutableListOf: MutableList<MultiItemEntity> = mutableListOf()
                        mutableListOf.addAll(pageItem.emojiBeans)
                        emojiAdapter.setNewData(mutableListOf)

                        // Reports a plain item click as an item-child click. adapterListener is
                        // read when the click happens, so a listener set after the pages are built
                        // still receives it. If no listener is set, the click is dropped.
                        emojiAdapter.setOnItemClickListener { adapter, view, position ->
                            adapterListener?.onItemChildClick(adapter, view, position)
                        }
                    }
            }
        }
    }

    private var adapterListener: BaseQuickAdapter.OnItemChildClickListener? = null
    fun setAdapterListener(adapterListener: BaseQuickAdapter.OnItemChildClickListener) {
        this.adapterListener = adapterListener
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)
    }

    override fun getCount(): Int = emojiItems.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val pageView = LayoutInflater.from(container.context)
            .inflate(R.layout.item_chat_pager_emoji, container, false)

        // The holder is not kept: its init does all the binding on pageView, so constructing it is
        // enough.
        EmojiPageHolder(pageView, emojiItems[position])

        container.addView(pageView)
        return pageView
    }

    // Pages are always recreated when the data set changes
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}

/*
 * Shows an emoji picker: the layout is bound once the view exists, and initView then splits the
 * face list into pages for a pager and fills a horizontal strip with one preselected category tab.
 * Each page holds columns times rows cells, with the last cell kept for a delete key. Taps on
 * pager cells go to the listener given to setListener. Taps are dropped while no listener is set.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.graphics.BitmapFactory
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.DrawableIds2
import com.brivonia.wzhxl.module_chat.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brivonia.wzhxl.module_chat.databinding.FragmentChatEmojiBinding
import com.brivonia.wzhxl.module_chat.emoji.EmojiBean
import com.brivonia.wzhxl.module_chat.emoji.EmojiPagerItemBean
import com.brivonia.wzhxl.module_chat.emoji.FaceManager
import com.melrenia.des.base.SampleFragment
import com.melrenia.des.utils.DensityUtil

@StabilityInferred(parameters = 0)
class FragmentChatEmoji : SampleFragment() {
    /**
     * When above zero, setupPager counts no reserved delete cell when it works out how many emojis
     * fit on a page.
     */
    private var emojiType: Int = 0

    private var listener: EmojiListener? = null
    private var loaded: Boolean = false
    private var binding: FragmentChatEmojiBinding? = null
    override fun getLayout(): Int = R.layout.fragment_chat_emoji

    override fun onLoadSirViewCreated(view: View?) {
        super.onLoadSirViewCreated(view)
        if (view != null) {
            // If the view is null, binding stays null, and every later null-safe call then sets
            // nothing up.
            binding = FragmentChatEmojiBinding.bind(view)
        }
    }

    fun useLoadSir(): Boolean {
        return loaded
    }

    override fun initView(contentView: View) {

        val emojiList: ArrayList<EmojiBean> = ArrayList(FaceManager.emojiList.filterNotNull())

        // Phones get 7 columns and tablets 12. With 3 rows, a phone page holds 20 emojis plus the
        // delete key.
        var pageColumnCount: Int = 8 - 1
        if (DensityUtil.isTabletDevice( contentView.context)) {
            pageColumnCount += 5
        }
        val pageRowCount: Int = 3
        setupPager(emojiList, pageColumnCount, pageRowCount)


        val listSmall = AdapterEmoji()
        val datas = ArrayList<EmojiBean>()
        // The strip has this single entry, marked selected, so it shows as the active group.
        val smallTurboEmoji = EmojiBean()
        smallTurboEmoji.isSelect = true
        smallTurboEmoji.filter = "表情"
        smallTurboEmoji.adapterType = 92
        smallTurboEmoji.icon = BitmapFactory.decodeResource(resources, DrawableIds2.ic_chat_smile)
        datas.add(smallTurboEmoji)
        binding?.emojiRecycler?.setLayoutManager(LinearLayoutManager(hostActivity, RecyclerView.HORIZONTAL, false))
        binding?.emojiRecycler?.setAdapter(listSmall)
        listSmall.setNewData(datas)

    }



    fun setListener(listener: EmojiListener) {
        this.listener = listener
    }

    override fun onFirstVisible() {}

    private fun setupPager(list: ArrayList<EmojiBean>, pageColumnCount: Int, pageRowCount: Int) {

        val emojiCount: Int = list.size
        var pageSingleSize: Int = pageColumnCount * pageRowCount
        var mFunctionEmojiOffset: Int = 1
        if (emojiType > 0) {
            mFunctionEmojiOffset = 0
        }
        pageSingleSize -= mFunctionEmojiOffset
        // This is ceiling division. For example, 45 emojis at 20 per page gives 2 full pages plus
        // a remainder of 5, so 3 pages. An empty list gives 0 pages.
        val pageCount: Int = if (emojiCount % pageSingleSize == 0) {
            emojiCount / pageSingleSize
        } else {
            emojiCount / pageSingleSize + 1
        }
        val viewPagerItems: ArrayList<EmojiPagerItemBean> = ArrayList<EmojiPagerItemBean>()
        for (i in 0..<pageCount) {
            viewPagerItems.add(buildPage(i,list,pageColumnCount,pageRowCount))
        }
        val emojiAdapter = AdapterViewPagerEmoji()
        binding?.emojiPager?.setAdapter(emojiAdapter)
        emojiAdapter.setEmojiItems(viewPagerItems)
        // The position indexes the clicked page's own data. The appended delete cell is recognised
        // by its filter text, not by its adapter type.
        emojiAdapter.setAdapterListener(BaseQuickAdapter.OnItemChildClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View?, i: Int ->
            val bean: EmojiBean = baseQuickAdapter.data[i] as EmojiBean
            if(listener!=null){
                if (bean.filter == "[删除]" ){
                    listener!!.onEmojiDeleted()
                }else{
                    listener!!.onEmojiSelected(bean)
                }
            }
        })
        // The indicator is attached only after the adapter is set, so its dots match the page
        // count.
        if(binding?.emojiPager!=null) {
            binding?.dotsIndicator?.setViewPager(binding?.emojiPager!!)
        }

    }

    // Each page ends with a delete key in its last cell.
    private fun buildPage(index: Int, list: ArrayList<EmojiBean>, pageColumnCount: Int, pageRowCount: Int): EmojiPagerItemBean{
        val pagerItem = EmojiPagerItemBean()
        pagerItem.viewPagerType = EmojiPagerItemBean.EMOJI_SMALL
        pagerItem.desc = "小表情"
        pagerItem.pageColumnCount = pageColumnCount
        pagerItem.pageRowCount = pageRowCount
        pagerItem.groupIcon = BitmapFactory.decodeResource(resources, DrawableIds2.face_delete)
        val items = ArrayList<EmojiBean>()
        val pageSingleSize: Int = pageColumnCount * pageRowCount - 1
        // The end index is clamped so the last page can be partial. For example, index 2 of 45
        // emojis takes subList(40, 45).
        var end = pageSingleSize * (index + 1)
        if (end > list.size) {
            end = list.size
        }
        // addAll copies the subList view into the page's own list before the delete bean is
        // appended.
        items.addAll(list.subList(pageSingleSize * index, end))
        val bean = EmojiBean()
        bean.adapterType = 90
        bean.filter = "[删除]"
        bean.icon = BitmapFactory.decodeResource(resources, DrawableIds2.face_delete)
        items.add(bean)
        pagerItem.emojiBeans = items
        return pagerItem
    }

}

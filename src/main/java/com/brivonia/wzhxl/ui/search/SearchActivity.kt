/*
 * Builds a search screen that pairs native panels (local history, server hot keys and a top
 * recommendation pager) with an embedded H5 page that shows the results. Every way of starting a
 * search leads to doSearch: the keyboard search action, the search button, and taps on history or
 * hot-key chips. doSearch hides the native panel and sends the keyword to the H5 fragment. The
 * h5Loaded flag becomes true only after the fragment reports callback type 910; until then
 * doSearch retries itself through delayHandler. The showingResult flag lets back, the clear icon
 * and emptying the field return to the native panel. The view model feeds each panel through
 * LiveData observed here.
 */
package com.brivonia.wzhxl.ui.search

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.google.android.flexbox.FlexboxLayoutManager
import com.brivonia.commonlibrary.WzhActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivitySearchBinding
import com.brivonia.wzhxl.databinding.ItemSearchHistoryBinding
import com.brivonia.wzhxl.ui.main.consult.H5Fragment
import com.brivonia.wzhxl.ui.main.mainpager.topListPagerData
import com.melrenia.des.base.H5ActivityView
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.box.HotKeyBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.stroke
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.DefaultDialog
import com.github.penfeizhou.animation.loader.ResourceStreamLoader

@Route(path = "/main/search")
class SearchActivity : WzhActivity<SearchPresent>(), H5ActivityView {
    /**
     * The presenter is assigned to this view model in initViewAndData, before any load call runs.
     */
    private val viewModel: SearchModel by viewModels()
    /**
     * Stays null until bindView runs, so every view access goes through safe calls.
     */
    private var binding: ActivitySearchBinding? = null

    private var h5Fragment: H5Fragment? = null
    /**
     * Becomes true only in the 910 callback from the H5 fragment, and is never reset. Until it is
     * true, doSearch queues a retry instead of sending the query.
     */
    private var h5Loaded = false
    /**
     * True once a query has been sent to the loaded page. Back, the clear icon and emptying the
     * focused field reset it and show the native panel again.
     */
    private var showingResult = false

    private val layoutId: Int = R.layout.activity_search
    override fun getLayout(): Int = layoutId

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivitySearchBinding.bind(view)
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    private fun onBackClick(view: View) {
        onLeftFinish()
    }

    override fun initPresenter(): SearchPresent {
        return SearchPresent(this)
    }

    /**
     * Shows or hides the clear icon with focus only when the field holds text. With empty text
     * nothing changes here, because the text watcher keeps the icon hidden.
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        val length = binding?.etSearch?.text?.length
        if (length.toIntOrZero() > 0) {
            binding?.imgSearchCancel?.viewShow(hasFocus)
        }
    }

    override fun initViewAndData() {
        super.initViewAndData()
        UpLogHelper.logSearch(eventId = "pagesearch_access", analysisName = "搜索页_曝光")
        binding?.etSearch?.isFocusable = true
        binding?.etSearch?.requestFocus()
        binding?.etSearch?.stroke(dip(1.3F), dip(50), colorRes(R.color.text_main))

        // Runs before the history, hot-key and top-recommendation loads below, so the view model
        // has its presenter when loading starts.
        viewModel.presenter = mPresenter
        setupHistoryUI()
        setupHotKeyList()
        setupTopBanner()
        viewModel.topRecommend.observe(this) {
            val show = it?.isNotEmpty() == true
            binding?.tvSearchTop?.viewShow(show)
            binding?.composeViewTop?.viewShow(show)
        }
        viewModel.loadHistory()
        val intent = intent
        // The keyword extra only becomes the hint here. doSearch later falls back to the hint when
        // the field is empty and this extra exists.
        if (intent.hasExtra("keyword")) {
            intent.getStringExtra("keyword")?.let { kw ->
                if (kw.isNotEmpty()) {
                    binding?.etSearch?.hint = kw
                }
            }
        }
        // A missing extra becomes an empty string, so the load calls always receive a non-null
        // type.
        val businessType = if (intent.hasExtra("hotKeyBusinessType")) {
            intent.getStringExtra("hotKeyBusinessType").getEmpty()
        } else ""
        viewModel.loadServerHistory(businessType)
        val aggType = if (intent.hasExtra("aggType")) intent.getStringExtra("aggType").getEmpty() else ""
        viewModel.loadTopRecommend(aggType)

        // Attaches the results page last. Its 910 callback is what lets doSearch send queries.
        initH5Fragment()
    }

    // Re-runs the pending search after a delay while the H5 page is still loading
    val delayHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // 8 is the only message code handled. doSearch sends it as a one-second retry
                    // and removes it once the page has loaded.
                    8 -> {
                        doSearch()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate so it applies to this screen's
        // opening.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out_spalsh)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Drops any queued retry so doSearch cannot run after the activity is destroyed.
        delayHandler.removeMessages(8)
        super.onDestroy()
    }

    override fun onBackIntercept(): Boolean {
        // Consumes back while results are showing. showingResult is cleared before setText(""), so
        // the text watcher's own reset branch is skipped. The page then gets an empty keyword with
        // search "0" and the native panel returns. A second back press falls through to the
        // default handling.
        if (showingResult) {
            showingResult = false
            binding?.etSearch?.requestFocus()
            binding?.etSearch?.setText("")
            h5Fragment?.sendSearch(keyword = "", search = "0")
            binding?.nestScrollSearch?.viewVisible()
            return true
        }
        return super.onBackIntercept()
    }

    override fun initListener() {
        super.initListener()
        binding?.imgSearchBack?.setOnClickListener { onBackClick(it) }
        binding?.etSearch?.setOnFocusChangeListener { view, hasFocus -> onSearchFocusChanged(view, hasFocus) }
        binding?.imgSearchCancel?.setOnClickListener { onClearClick(it) }
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Reacts only while the field has focus. If emptied while results are showing, it
                // behaves like back: it clears the flag, resets the page and shows the native
                // panel.
                if (binding?.etSearch?.hasFocus().toBooleanNonNull()) {
                    if (s?.length == 0) {
                        binding?.imgSearchCancel?.viewGone()
                        if (showingResult) {
                            showingResult = false
                            h5Fragment?.sendSearch(keyword = "", search = "0")
                            binding?.nestScrollSearch?.viewVisible()
                        }
                    } else {
                        binding?.imgSearchCancel?.viewVisible()
                    }
                }
            }
        })
        binding?.etSearch?.setOnEditorActionListener { view, actionId, _ -> onEditorAction(view, actionId) }
        binding?.tvSearchDo?.setOnClickListener { onSearchButtonClick(it) }
        binding?.imgSearchHistory?.setOnClickListener { onDeleteHistoryClick(it) }
    }

    private fun onClearClick(view: View) {
        // setText triggers the text watcher synchronously. If the field is focused, the watcher
        // has already cleared showingResult and restored the panel, so the branch below only acts
        // when the field is unfocused.
        binding?.etSearch?.setText("")
        h5Fragment?.sendSearch(keyword = "", search = "0")
        if (showingResult) {
            showingResult = false
            binding?.nestScrollSearch?.viewVisible()
        }
    }

    private fun onEditorAction(view: TextView?, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch()
        }
        // Returns false even after searching, so the editor still runs its default handling of the
        // action.
        return false
    }

    private fun onSearchButtonClick(view: View) {
        doSearch()
    }

    private fun onDeleteHistoryClick(view: View) {
        DefaultDialog(this).apply {
            setContent("确认删除全部历史搜索记录？", "确定", "取消", false, Color.parseColor("#01A6FE")) { rightClick ->
                if (rightClick) {
                    viewModel.clearHistory()
                }
            }
            show()
        }
    }

    private fun setupHistoryUI() {
        // History chips scroll in a single horizontal row. Their contents come only from the
        // history observer below.
        binding?.rvHistory?.layoutManager = LinearLayoutManager(this@SearchActivity, LinearLayoutManager.HORIZONTAL, false)

        val historyAdapter = createAdapter(R.layout.item_search_history) { _: BaseViewHolder, m: HotKeyBean, view: View ->
            val itemBinding = ItemSearchHistoryBinding.bind(view)
            itemBinding.tvKeyword.text = m.keyword
            itemBinding.root.toSolidColor(Color.parseColor("#F2F4F5"), 0, 0, true)
        }

        binding?.rvHistory?.adapter = historyAdapter

        viewModel.history.observe(this) { result ->
            val oldListEmpty = historyAdapter.data.isNullOrEmpty()
            if (!oldListEmpty) {
                binding?.rvHistory?.scrollToPosition(0)
            }
            if (!result.isNullOrEmpty()) {
                binding?.groupHistory?.viewVisible()
                historyAdapter.setNewData(result)
            } else {
                binding?.groupHistory?.viewGone()
            }
        }

        historyAdapter.setOnItemClickListener { adapter, view, position -> onHistoryItemClick(adapter, view, position) }
    }

    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectHotKey(adapter = adapter, position = position)
    }

    private fun setupHotKeyList() {
        // Flexbox wraps hot-key chips onto as many rows as needed.
        binding?.rvSearchAd?.layoutManager = FlexboxLayoutManager(this)

        val hotKeyAdapter = createAdapter(R.layout.item_search_history) { _: BaseViewHolder, m: HotKeyBean, view: View ->
            val itemBinding = ItemSearchHistoryBinding.bind(view)
            itemBinding.tvKeyword.text = m.keyword
            itemBinding.root.toSolidColor(Color.parseColor("#F2F4F5"), 0, 0, true)
            // Made visible first because item views are recycled, and an earlier bind may have
            // hidden this icon in the else branch. Theme "2" gets an animated APNG, "3" and "4"
            // get static icons, and any other value hides the icon.
            itemBinding.imgTheme.viewVisible()
            when (m.theme) {
                "2" -> {
                    itemBinding.imgTheme.setImageDrawable(APNGDrawable(ResourceStreamLoader(this@SearchActivity, R.raw.ic_hotkey_runing)))
                }

                "3" -> itemBinding.imgTheme.setImageResource(R.mipmap.ic_hotkey_hop)
                "4" -> itemBinding.imgTheme.setImageResource(R.mipmap.ic_hotkey_new)
                else -> itemBinding.imgTheme.viewGone()
            }
        }

        binding?.rvSearchAd?.adapter = hotKeyAdapter

        viewModel.serverHistory.observe(this) { result ->
            val show = result?.isNotEmpty() == true
            binding?.rvSearchAd?.viewShow(show)
            binding?.tvSearchAd?.viewShow(show)
            // A null or empty result swaps in an empty list, so no stale chips stay on screen.
            if (!result.isNullOrEmpty()) {
                hotKeyAdapter.setNewData(result)
            } else {
                hotKeyAdapter.setNewData(ArrayList())
            }
        }

        hotKeyAdapter.setOnItemClickListener { adapter, view, position -> onHotKeyItemClick(adapter, view, position) }
    }

    private fun onHotKeyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position)
        if (data is HotKeyBean) {
            // Logs the chosen keyword for analytics, then searches the same way as a history tap.
            UpLogHelper.logSearch(eventId = "commonsearch_hot_choose", analysisName = "搜索_大家都在搜_内容点击", upPoint = UpPropertyBean().apply { keyword = data.keyword })
            selectHotKey(adapter = adapter, position = position)
        }
    }

    private fun doSearch() {
        // Example: the field is empty, the keyword extra exists and the hint is "abc". The text
        // becomes "abc" and that is searched. A query that is still empty does nothing.
        var query = binding?.etSearch?.text.toString()
        if (query.isEmpty() && intent.hasExtra("keyword")) {
            query = binding?.etSearch?.hint.toString()
            binding?.etSearch?.setText(query)
        }
        if (query.isNotEmpty()) {
            binding?.nestScrollSearch?.viewGone()
            // Before the page has loaded, the keyboard closes and the same method runs again after
            // 1000 ms. Each retry reads the field anew, so edits made during the wait are the ones
            // searched. Once the page has loaded, the query is saved to history and sent with
            // search "1", and any queued retry is removed.
            if (h5Loaded) {
                showingResult = true
                viewModel.addHistory(query)
                h5Fragment?.sendSearch(keyword = query, search = "1")
                closeKeybord(binding?.etSearch)
                delayHandler.removeMessages(8)
            } else {
                closeKeybord(binding?.etSearch)
                delayHandler.sendEmptyMessageDelayed(8, 1000)
            }
        }
    }

    /**
     * Shared by history and hot-key taps. It fills the field, puts the cursor after the last
     * character, then searches.
     */
    private fun selectHotKey(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val data = adapter.getItem(position)
        if (data is HotKeyBean) {
            binding?.etSearch?.setText(data.keyword)
            val keyword = data.keyword
            if (!keyword.isNullOrEmpty()) {
                binding?.etSearch?.setSelection(keyword.length)
            }
            doSearch()
        }
    }

    private fun setupTopBanner() {
        binding?.composeViewTop?.setContent {
            // Starts at 0 and takes the Box's measured width after each layout pass. The pager
            // receives that width.
            var iconWidth by remember { mutableStateOf(0f) }
            Box(modifier = Modifier.fillMaxWidth().onGloballyPositioned { iconWidth = it.size.width.toFloat() }, contentAlignment = Alignment.TopStart) {
                val currTagList by viewModel.topRecommend.observeAsState(initial = arrayListOf())
                // The pager exists only while the list is non-empty. Its page count follows the
                // list size, and it starts on page 0.
                if (currTagList.isNotEmpty()) {
                    val pagerState = rememberPagerState(0) { currTagList.size }
                    topListPagerData(pagerState, iconWidth, currTagList.toMutableList(), 1, this@SearchActivity)
                }
            }
        }
    }

    private val tag = "SearchActivity"

    fun initH5Fragment() {
        // If the fragment already exists, only its URL is reloaded. Otherwise it is created and
        // committed synchronously with commitNowAllowingStateLoss, so it is attached before its
        // callback is set, even after state has been saved.
        val transaction = supportFragmentManager.beginTransaction()

        try {
            if (h5Fragment != null) {
                h5Fragment?.loadPageUrl("${ApiH5.HOST_H5}#/search?appSearch=1")
            } else {
                h5Fragment = H5Fragment.FACTORY.newInstance(url = "${ApiH5.HOST_H5}#/search?appSearch=1", noNeedTitleBar = true, title = "", titleBgColor = 70, showIndex = 1, startIndex = -1)
                transaction.replace(R.id.fra_search_h5, h5Fragment!!).commitNowAllowingStateLoss()
                h5Fragment?.setSourceCallback { interceptType, jsCallParamsBean ->
                    LogUtils.logd("$tag isIntercept $interceptType $jsCallParamsBean")
                    // Callback 900 returns true and does nothing else. Callback 910 resets the
                    // page with an empty search and sets h5Loaded, which releases pending
                    // searches. Callback 920 shows the native panel when status is "0" and hides
                    // it for any other status, posting to the UI thread. Every other type returns
                    // false.
                    when (interceptType) {
                        900 -> {
                            return@setSourceCallback true
                        }
                        910 -> {
                            h5Fragment?.sendSearch(keyword = "", search = "0")
                            h5Loaded = true
                            return@setSourceCallback true
                        }
                        920 -> {
                            runOnUiThread {
                                if (jsCallParamsBean?.status == "0") {
                                    binding?.nestScrollSearch?.viewVisible()
                                } else {
                                    binding?.nestScrollSearch?.viewGone()
                                }
                            }
                            return@setSourceCallback false
                        }
                    }
                    return@setSourceCallback false
                }
            }
        } catch (e: Exception) {
            // Any failure while creating or loading the fragment is reported as a toast, not
            // thrown.
            e.toastException("mBottomH5Fragment")
        }
    }

}

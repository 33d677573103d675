package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.melrenia.des.activity.BaseApplication
import app.box.BoxManager
import com.brivonia.wzhxl.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brivonia.wzhxl.model.MedationTimeBean
import com.brivonia.wzhxl.model.ActivityInfoBean
import com.brivonia.wzhxl.model.ArtcleBean
import com.brivonia.wzhxl.model.BookRecomBean
import com.brivonia.wzhxl.model.CourseItemBean
import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.model.HotTestItemBean
import com.brivonia.wzhxl.model.MainPagerBean
import com.brivonia.wzhxl.model.MsgNumBean
import com.brivonia.wzhxl.model.NewbieActInfoBean
import com.brivonia.wzhxl.model.ParentItem
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.model.VideoItemBean
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.main.AsyncListPopResultMapper
import com.brivonia.wzhxl.ui.main.AsyncListPopStringDecoder
import com.brivonia.wzhxl.ui.main.consult.H5Fragment
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toBooleanNonNull
import com.brivonia.wzhxl.ui.main.mine.MineFragment
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.common.model.MarketConfigPopBean
import com.melrenia.des.common.model.PopBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.model.box.ActivityConfigBean
import com.melrenia.des.common.model.box.FunMainBean
import com.melrenia.des.common.model.box.HotKeyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.fromJson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * State of the main screen and of its "首页" tab: the bottom tabs with their badges, the top tabs
 * and sections that the server's page config names, and the pops of each page.
 */
class MainModel : ViewModel() {
    private val resp = MainResp()

    // ---- bottom tabs ----
    val homeTabs = MutableLiveData<List<HomeTabBean>>(arrayListOf())
    /** One count per bottom tab; above 0 a badge shows. */
    val unreadCounts = mutableStateListOf(0, 0, 0, 0, 0)
    var selectedTabIndex by mutableIntStateOf(0)
    var showTabBar by mutableStateOf(true)
    @get:JvmName("currentPageValue") @set:JvmName("currentPageAssign")
    private var currentPage by mutableIntStateOf(0)
    private var tabChanged = false
    private var lastVideoState: Boolean? = null
    val msgNumBean = MutableLiveData<MsgNumBean?>()
    val statusBarColor = MutableLiveData(Color.White)
    val bgWhiteFlag = MutableLiveData(true)
    val darkTabBar = MutableLiveData(false)
    val marketPop = MutableLiveData<PopBean?>()

    // ---- the 首页 tab ----
    val mainPageConfigs = MutableLiveData<MutableList<HomeMainPageConfigBean>>(arrayListOf())
    var mainPageConfig: HomeMainPageConfigBean? = null
    val homeMainPages = MutableLiveData<List<HomeMainPageBean>>(arrayListOf())
    val bannerPages = MutableLiveData<List<HomeMainPageBean>>(arrayListOf())
    val hotKeys = MutableLiveData<List<HotKeyBean>>(arrayListOf())
    val videoList = MutableLiveData<List<VideoItemBean>>(arrayListOf())
    val articleList = MutableLiveData<List<ArtcleBean>>(arrayListOf())
    val courseList = MutableLiveData<List<CourseItemBean>>(arrayListOf())
    /** Every shown quick icon, in the user's order: the sort sheet's list. */
    val allIconList = MutableLiveData<List<FunMainBean>>(arrayListOf())
    /** The quick-icon row: its first eight icons, then the entry that opens the sort sheet. */
    val mainIconList = MutableLiveData<List<FunMainBean>>(arrayListOf())
    val parentItems = MutableLiveData<List<ParentItem>>(arrayListOf())
    val countdownText = MutableLiveData<String?>()
    val medationTime = MutableLiveData<MedationTimeBean?>()
    val activityConfig = MutableLiveData<ActivityConfigBean?>()
    val activityInfo = MutableLiveData<ActivityInfoBean?>()
    val titleAlpha = MutableLiveData(0f)
    val alphaLive = MutableLiveData(0f)
    val offset = MutableLiveData(0)
    private val hotTests = MutableLiveData<List<HotTestItemBean>>(arrayListOf())
    private val newbieActInfo = MutableLiveData<NewbieActInfoBean?>()
    private val bookRecom = MutableLiveData<BookRecomBean?>()
    private val recommendTops = MutableLiveData<List<RecommendTopBean>>(arrayListOf())
    private val pagerList = MutableLiveData<List<MainPagerBean>>(arrayListOf())
    private val recommendPop = MutableLiveData<PopBean?>()
    private val recommendIconPop = MutableLiveData<PopBean?>()
    private val dialogPop = MutableLiveData<PopBean?>()
    private val floatPop = MutableLiveData<PopBean?>()
    private val popCache = HashMap<String, List<PopBean?>>()
    private var iconRightPath: String? = null

    var isRecommendTab by mutableStateOf(true)
    var isDarkMode by mutableStateOf(false)
    @set:JvmName("pagerModeAssign")
    var pagerMode by mutableIntStateOf(1)
    var showGuide by mutableStateOf(false)
    var showGuideNext by mutableStateOf(false)
    var showLoadingView by mutableStateOf(false)
    var isListLoading by mutableStateOf(false)
    private var refreshing by mutableStateOf(false)
    private var hasMore by mutableStateOf(false)
    var needRefresh = false
    var dataLoading = false
    val isDataLoading get() = dataLoading
    var toolbarShown = false
    val isToolbarShown get() = toolbarShown
    /** The video tab's play state, kept while another top tab of 首页 shows. */
    var lastPushState: Boolean? = null
    /** The page shown in 首页's top pager; the video tab loads once it is its own page. */
    @get:JvmName("readBadgeCount")
    var badgeCount by mutableStateOf<Int?>(null)

    fun getBadgeCount(): Int? = badgeCount

    /** The new-user gift block's items for the startup pops (rank 98), once the page config answered. */
    val giftDetail: BehaviorSubject<com.melrenia.des.base.BaseResult<List<HomeMainPageBean?>?>> = BehaviorSubject.create()

    /** Builds the five bottom tabs and selects the stored default one. */
    fun initTabs(defaultIndex: Int) {
        val tabs = arrayListOf(
            tab("首页", R.mipmap.ic_tab_find, R.mipmap.ic_tab_find_nor, null),
            tab("知识", R.mipmap.ic_tab_know, R.mipmap.ic_tab_know_nor,
                H5Fragment.newInstance("${ApiH5.HOST_H5}?#/platformKnowledge", true, "", 90, 2)),
            tab("学习", R.mipmap.ic_tab_learn, R.mipmap.ic_tab_learn_nor,
                H5Fragment.newInstance("${ApiH5.HOST_H5}?#/learnIndex", true, "", 80, 1)),
            tab("咨询", R.mipmap.ic_tab_consult, R.mipmap.ic_tab_consult_nor,
                H5Fragment.newInstance("${ApiH5.HOST_H5}zixun/index.html#/", true, "", null, null)),
            tab("我的", R.mipmap.ic_tab_mine, R.mipmap.ic_tab_mine_nor, MineFragment())
        )
        homeTabs.value = tabs
        activityConfig.value = BoxManager.getActivityConfigBox()?.all?.firstOrNull()
        if (defaultIndex in tabs.indices) selectedTabIndex = defaultIndex
        viewModelScope.launch { initMainTab() }
        refreshData(true, true, true)
    }

    private fun tab(name: String, icon: Int, selectIcon: Int, fragment: androidx.fragment.app.Fragment?) =
        HomeTabBean().apply {
            this.name = name
            this.icon = icon
            this.selectIcon = selectIcon
            this.fragment = fragment
            // The H5 tabs show or hide the bottom bar (code 60) and ask whether it shows (61).
            (fragment as? H5Fragment)?.setSourceCallback { code, params ->
                when (code) {
                    60 -> { showTabBar = params?.hidden.toIntOrZero() != 1; true }
                    61 -> showTabBar
                    else -> false
                }
            }
            if (fragment != null) {
                frameLayout = android.widget.FrameLayout(com.melrenia.des.activity.BaseApplication.getApplication())
                    .apply { id = android.view.View.generateViewId() }
            }
        }

    fun setUnreadCount(index: Int, count: Int) {
        if (index in unreadCounts.indices) unreadCounts[index] = count
        homeTabs.value?.getOrNull(index)?.unReadCount = count.toString()
    }

    fun clearUnreadCounts() {
        for (i in unreadCounts.indices) setUnreadCount(i, 0)
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    fun getCurrentPage(): Int = currentPage

    /** The video tab of 首页 keeps a player that must be paused or resumed with the bottom tab. */
    fun needsInit(): Boolean = mainPageConfig?.link == "/appHomeVideoPlayerlist"

    fun setTabChanged(changed: Boolean) {
        tabChanged = changed
    }

    fun getFlag(): Boolean? = lastVideoState

    fun setLastVideoState(state: Boolean?) {
        lastVideoState = state
    }

    fun getHotTests() = hotTests
    fun getNewbieActInfo() = newbieActInfo
    fun getBookRecom() = bookRecom
    fun getRecommendTops() = recommendTops
    fun getPagerList() = pagerList
    fun getRecommendPop() = recommendPop
    fun getRecommendIconPop() = recommendIconPop
    fun getDialogPop() = dialogPop
    fun getFloatPop() = floatPop
    fun getIconRightPath() = iconRightPath
    fun isRefreshing() = refreshing
    fun isHasMore() = hasMore
    /** A newbie countdown of the book section ran out: the section is asked again, with its offer. */
    fun loop(activity: NewbieActInfoBean?, bookBean: BookRecomBean, start: Long): NewbieActInfoBean? {
        loadBookData()
        return bookBean.newbieActInfo ?: activity
    }

    /** True asks the home banner to go back to its first page. */
    val bannerPaused = MutableLiveData(false)

    /** The meditation entry of the recommend page opens the meditation app's main screen. */
    fun openMeditation(activity: androidx.fragment.app.FragmentActivity?) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/meditation/ActivityMain").navigation(activity)
    }

    /** The personal-recommendation switch of the settings screens (on unless turned off). */
    fun isPushOwnEnabled() = com.melrenia.des.utils.spf.getBoolean("spf_push_own", true)
    fun isDarkTheme() = isDarkMode

    fun setTitleAlpha(alpha: Float) {
        titleAlpha.postValue(alpha)
    }

    fun setPagerMode(mode: Int) {
        pagerMode = mode
    }

    fun setCountdownText(text: String) {
        countdownText.postValue(text)
    }

    fun applyDarkTheme(dark: Boolean) {
        isDarkMode = dark
        darkTabBar.postValue(dark)
        bgWhiteFlag.postValue(!dark)
        statusBarColor.postValue(if (dark) Color.Black else Color.White)
    }

    fun updateParentItems(items: List<ParentItem>) {
        parentItems.postValue(items)
    }

    /** Keeps the user's order of the quick icons in the icon box. */
    fun saveIconList(list: List<FunMainBean>) {
        // The page shows the new order at once, even where the store cannot open.
        val sortEntry = mainIconList.value.orEmpty().filterNot { it.type.toBooleanNonNull() }
        allIconList.postValue(ArrayList(list))
        mainIconList.postValue(list.take(8) + sortEntry)
        val box = BoxManager.getFunMainBox() ?: return
        // New ids in list order, so reading the box back gives the user's order.
        box.removeAll()
        (list + sortEntry).forEach { bean ->
            bean.boxId = 0L
            box.put(bean)
        }
    }

    /** The pops that the server answered for a page path, shown at once (see [showPops]). */
    fun cachePopList(list: List<PopBean?>?, path: String) {
        val pops = list.orEmpty().filterNotNull().onEach {
            if (it.marketConfigPopBean == null) {
                it.marketConfigPopBean = it.marketConfig.fromJson(MarketConfigPopBean::class.java) ?: MarketConfigPopBean()
            }
        }
        popCache[path] = pops
        showPops(path)
    }

    /** Asks the server for the pops of a page path, once; later calls show the cached ones. */
    fun reqPop(path: String) {
        if (popCache.containsKey(path)) {
            showPops(path)
            return
        }
        Http.mainService.findArticlePopByUrl(hashMapOf("popUrl" to path))
            .subscribeOn(Schedulers.io())
            .map(AsyncListPopStringDecoder)
            .map(AsyncListPopResultMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cachePopList(it.data, path) }, { PresenterUtils.onError(it) })
    }

    /**
     * A pop of display type 0 is a dialog, any other a floating icon. On "/" the dialog is the
     * main screen's startup pop, so only the icon shows here.
     */
    private fun showPops(path: String) {
        val pops = popCache[path].orEmpty().filter { it != null && !it.imgUrl.isNullOrEmpty() }
        val dialog = pops.firstOrNull { it?.displayType == 0 }
        val icon = pops.firstOrNull { it?.displayType != 0 }
        when (path) {
            "/" -> marketPop.postValue(icon)
            "/appRecommend" -> {
                recommendPop.postValue(icon)
                recommendIconPop.postValue(dialog)
            }
            else -> {
                floatPop.postValue(icon)
                dialogPop.postValue(dialog)
            }
        }
    }

    fun loadIconRightPath() {
        iconRightPath = mainPageConfig?.link
    }

    /**
     * Loads the page config, then the content of each section it names. [config] reloads the
     * config, [sections] the recommend sections, [tags] the user's interest tags.
     */
    fun refreshData(config: Boolean, sections: Boolean, tags: Boolean) {
        isListLoading = false
        refreshing = true
        if (config) {
            resp.mainPageConfigAPi580 { result ->
                refreshing = false
                val page = result?.data
                if (page == null) {
                    giftDetail.onNext(com.melrenia.des.base.BaseResult())
                    isListLoading = mainPageConfigs.value.isNullOrEmpty()
                    return@mainPageConfigAPi580
                }
                isListLoading = false
                MainPageConfigFlowFilter(result)
                val blocks = page.pageBlockList.orEmpty().sortedBy { it.ordinal ?: 0 }
                pagerList.postValue(blocks.map { MainPagerBean(it.customConfigBean?.componentName ?: it.name.orEmpty(), it) })
                val flow = Ref.ObjectRef<HomeConfigBean>()
                flow.element = HomeConfigBean(customConfig = page.customConfig).apply { customConfigBean = page.flow }
                for (block in blocks) loadBlock(block, flow)
                val gift = blocks.firstOrNull { it.customConfigBean?.componentName == HomeComponentKeys.newUserBanner }
                @Suppress("UNCHECKED_CAST")
                (gift?.let { resp.getConfigDetailData(it).subscribeOn(Schedulers.io()) } ?: Observable.just(com.melrenia.des.base.BaseResult<List<HomeMainPageBean>>()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ giftDetail.onNext(it as com.melrenia.des.base.BaseResult<List<HomeMainPageBean?>?>) },
                        { giftDetail.onNext(com.melrenia.des.base.BaseResult()) })
                if (sections) loadSections()
            }
        } else if (sections) {
            loadSections()
        }
        if (tags) loadTags()
    }

    /** Each block of the page config lists its resources: the top tabs, the core icons, banners … */
    private fun loadBlock(block: HomeConfigBean, flow: Ref.ObjectRef<HomeConfigBean>) {
        resp.getConfigDetailData(block)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val list = result.data.orEmpty()
                when (block.customConfigBean?.componentName) {
                    PresetKeys.quickAccessKey -> {
                        val icons = LoadPagerMapper(com.melrenia.des.base.BaseResult<MutableList<HomeMainPageBean>>().also {
                            it.data = list.toMutableList()
                        })
                        mainIconList.postValue(icons.first.orEmpty())
                        allIconList.postValue(icons.second.orEmpty())
                    }
                    PresetKeys.bannerRowKey -> bannerPages.postValue(list)
                    PresetKeys.coreBusinessKey -> homeMainPages.postValue(list)
                    else -> if (block.type == 1 || mainPageConfigs.value.isNullOrEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        MainConfigResultHandler(this, flow)(result as com.melrenia.des.base.BaseResult<MutableList<HomeMainPageBean>>)
                    }
                }
            }, { PresenterUtils.onError(it) })
    }

    private fun loadSections() {
        resp.getUserRecommendVideos { videoList.postValue(it.orEmpty()) }
        resp.getUserRecommendArticles { articleList.postValue(it.orEmpty()) }
        resp.getUserRecommendCourses(1) {
            pageIndex = 1
            hasMore = !it.isNullOrEmpty()
            postCourses(it.orEmpty())
        }
        resp.getUserRecommendedScales { hotTests.postValue(it.orEmpty()) }
        resp.hotkeys { hotKeys.postValue(it.orEmpty()) }
        resp.getReliefSubject {
            // The entry's art (PageMainSectionContent draws these with !!): a light card, its title dark on it.
            medationTime.postValue(it?.apply {
                bgInt = R.drawable.ic_main_medation_bg
                flowInt = R.drawable.ic_main_medation_flow
                playInt = R.drawable.ic_main_medation_play
                color = Color(0xFF2E6B5C)
            })
        }
        loadBookData()
    }

    private fun loadTags() {
        resp.findBusinessTagByCondition { parentItems.postValue(it.orEmpty()) }
    }

    /** The 精选好课 grid under the first courses, two a row ([courseIndexes] holds the row numbers). */
    val courseListSecondary = MutableLiveData<List<CourseItemBean>>(arrayListOf())
    val courseIndexes = MutableLiveData<List<Int>>(arrayListOf())

    /** A page of courses: the first three are listed, the rest fill the grid. */
    private fun postCourses(list: List<CourseItemBean>) {
        courseList.postValue(list.take(3))
        val grid = list.drop(3)
        courseListSecondary.postValue(grid)
        courseIndexes.postValue(List((grid.size + 1) / 2) { it })
    }

    /** 换一换: the next page of courses (back to the first after the last); [onDone] runs either way. */
    fun refreshCourses(onDone: (String?) -> Unit) {
        resp.getUserRecommendCourses(pageIndex + 1) { list ->
            if (list.isNullOrEmpty()) {
                resp.getUserRecommendCourses(1) {
                    pageIndex = 1
                    postCourses(it.orEmpty())
                    onDone(if (it == null) "error" else null)
                }
            } else {
                pageIndex++
                postCourses(list)
                onDone(null)
            }
        }
    }

    /** The recommend page's course list is paged: [pageIndex] is the last page loaded. */
    var isLoadingPage = false
    var pageIndex = 1

    fun onLoadMore() {
        isLoadingPage = true
        resp.getUserRecommendCourses(pageIndex + 1) { list ->
            isLoadingPage = false
            if (list.isNullOrEmpty()) {
                hasMore = false
            } else {
                pageIndex++
                courseList.postValue(courseList.value.orEmpty() + list)
            }
        }
    }

    fun loadBookData() {
        refreshing = true
        resp.getRecommendAudios {
            refreshing = false
            bookRecom.postValue(it)
        }
    }

    // ---- discover flow: the one video that plays in the list ----
    /** The list index of the playing flow video, -1 for none. */
    val pagePosition = MutableLiveData(-1)
    private var flowPlayer: ExoPlayer? = null
    private val flowItems = ArrayList<RecommendFlowBean>()

    fun createPlayer() {
        if (flowPlayer == null) flowPlayer = ExoPlayer.Builder(BaseApplication.getApplication()).build()
    }

    fun startPlay(item: RecommendFlowBean, index: Int?) {
        val url = item.videoUrlBean?.playUrl ?: return
        val player = flowPlayer ?: return
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.play()
        pagePosition.postValue(index ?: -1)
    }

    fun pausePlayer() {
        flowPlayer?.pause()
    }

    fun postPosition(index: Int) {
        pagePosition.postValue(index)
    }

    fun postOffset(value: Int) {
        offset.postValue(value)
    }

    fun postAlpha(value: Float) {
        alphaLive.postValue(value)
    }

    /** The playing item's view shows the flow player. */
    fun bindPlayerView(bean: RecommendFlowBean, view: PlayerView) {
        view.player = flowPlayer
    }

    fun addFlowItem(item: RecommendFlowBean) {
        if (item !in flowItems) flowItems.add(item)
    }

    fun removeFlowItems(items: List<MultiItemEntity>) {
        flowItems.removeAll(items.filterIsInstance<RecommendFlowBean>().toSet())
    }

    fun loadVideoDetail(videoId: String?, onSuccess: (VideoDetailBean?) -> Unit) {
        resp.videoDetail(videoId, onSuccess)
    }

    override fun onCleared() {
        super.onCleared()
        flowPlayer?.release()
        flowPlayer = null
        LogUtils.logd("MainModel onCleared")
    }
}

/*
 * Drives the feed screen: a RecyclerView of mixed rows that RecommendPresenter fills through the
 * RecommendView callbacks, plus header parts such as the search ticker, hot labels, float entry,
 * ad pop and unread badge. A refresh goes through refreshData, which turns paging off and arms a
 * self-repeating 2.5 s retry until onRequestEnd installs the list and turns paging back on. A
 * main-looper Handler carries the timers: the daily task reload, refresh retries and debounced
 * refreshes. When scrolling stops, video rows near the viewport get AliPlayer instances and
 * SurfaceViews held in two maps keyed by row, rows outside that window lose theirs, and onDestroy
 * releases the rest.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.basemain.UWanFragment
import com.brivonia.wzhxl.databinding.FragmentRecommendBinding
import com.brivonia.wzhxl.model.CustomConfigBean
import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.main.MainActivity
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.brivonia.wzhxl.utils.FarmHelper
import com.brivonia.wzhxl.utils.GlobalLogHelper
import com.brivonia.wzhxl.utils.jumpBanner
import com.brivonia.wzhxl.widget.dialog.HomeDisLikePop
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.BaseMainActivity
import com.melrenia.des.common.SpCache
import com.melrenia.des.common.UserHelper
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.box.ObjectBox
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.JsCallPlayPaySuccessBean
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.PopPriorityBean
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.addEnter
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.commentDetailCeping
import com.melrenia.des.utils.commentDetailCourse
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getMsgCount
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.isSingleLiveAndLan
import com.melrenia.des.utils.isWifiOrAllow
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.libraryTopic
import com.melrenia.des.utils.liveDetail
import com.melrenia.des.utils.load
import com.melrenia.des.utils.loginTologin
import com.melrenia.des.utils.playManuscript
import com.melrenia.des.utils.px2dip
import com.melrenia.des.utils.retPoint
import com.melrenia.des.utils.showState
import com.melrenia.des.utils.sp
import com.melrenia.des.utils.statusBarHeight
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toFloatOrZero
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.GifBean
import com.melrenia.des.widget.dialog.HomePop

import entity.ChatItem

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 推荐页
 */
class RecommendFragment : UWanFragment<RecommendPresenter>(), RecommendView {

    /**
     *  是否还有更多的流数据请求
     */
    private var isAllFinish = false

    /**
     * Gates paging: the load-more listener asks the presenter for rows only while this is true.
     * refreshData clears it through loadMoreFlow(false) and onRequestEnd sets it again, so no page
     * request runs while a full refresh is pending.
     */
    private var isFlowList = false

    /**
     * Created lazily by listState the first time the list is empty, so the RecyclerView is
     * registered with LoadSir once and later empty states reuse it.
     */
    private var loadService: LoadService<Any>? = null

    override val layout: Int = R.layout.fragment_recommend

    /**
     * Subscribes the page to MessageEvent delivery, which onMessageEvent handles.
     */
    override val registerEventBus: Boolean = true

    /**
     * Counts how many times onRequestEnd has put itself off because the RecyclerView still had
     * pending adapter updates; capped at 5 and reset to 0 once a list is applied.
     */
    private var retryCount = 0

    /**
     * 发现Flow适配器
     */
    val adapter: AdapterRecommend by lazy { AdapterRecommend() }

    /**
     * True after a scroll delta of zero or more; onScrolled uses it so the float-entry animator
     * runs once per change of direction rather than on every scroll event.
     */
    var isScrollingUp = false

    /**
     * 推荐流列表SurfaceView
     */
    val surfaceviewList: HashMap<RecommendFlowBean, SurfaceView> by lazy {
        hashMapOf()
    }
    /**
     * Filled in the same call2 callback as surfaceviewList, so both maps normally hold the same
     * rows. setVideoPlay reads it to weigh visible videos against each other, clearSurfaceView
     * drops entries outside the kept window, and onDestroy releases every one.
     */
    val aliPlayerList: HashMap<RecommendFlowBean, AliPlayer> by lazy {
        hashMapOf()
    }

    /**
     * Built on the first upward scroll by createTranslationAnimator and reused; while llFloat has
     * no usable width it stays null and creation is tried again on the next change of direction.
     */
    var translationXAnimator: ObjectAnimator? = null

    /**
     * 消息Handler
     */
    val handle: Handler by lazy {
        // Posts to the main looper, so the delayed work below touches views on the UI thread. Code
        // 7 reruns updateTask and re-arms itself through it. Codes 854 (refreshData and
        // onRequestEnd) and 888 (onMessageEvent) both rebuild the feed. Code 855 is sent only as a
        // marker checked with hasMessages, so it falls through here.
        val mainLooper = Looper.getMainLooper()
        object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    7 -> updateTask()
                    854, 888 -> refreshData()
                }
            }
        }
    }

    /**
     * Non-null from onBindView with a view until a later bind without one; readable from outside,
     * set only here.
     */
    var binding: FragmentRecommendBinding? = null
        private set

    /**
     * Shared instance that initView sets on rvRecommend.
     */
    val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(mActivity) }

    /**
     * 释放范围外的播放器与SurfaceView
     * @param [start] 起始Flow位置
     * @param [end] 结束Flow位置
     */
    private fun clearSurfaceView(start: Int, end: Int) {
        // Two passes, players first and then surfaces. A row is kept when its current adapter
        // index lies within start..end inclusive. A row no longer in the data gets index -1 and is
        // always released. Removing through the iterator lets entries go while the map is being
        // walked.
        val playerIterator = aliPlayerList.entries.iterator()
        while (playerIterator.hasNext()) {
            val entry = playerIterator.next()
            val key = entry.key
            val position = adapter.data.indexOf(key)
            if (position >= start && position <= end) {
                continue
            }
            val player = entry.value
            // Resetting isReady to 0 sends setVideoPlay down its first-start path when the row
            // returns: loader shown, player started and surface attached again.
            key.videoUrlBean?.isReady = 0
            // Release runs on the calling thread. The entry is dropped right away, so the next
            // setVideoPlay for this item prepares a fresh player.
            player.release()
            playerIterator.remove()
        }
        val surfaceIterator = surfaceviewList.entries.iterator()
        while (surfaceIterator.hasNext()) {
            val entry = surfaceIterator.next()
            val key = entry.key
            val position = adapter.data.indexOf(key)
            if (position >= start && position <= end) {
                continue
            }
            val surfaceView = entry.value
            // A surface is detached and dropped from the map only while it has a parent. The
            // parent is cast to FrameLayout and emptied, so vp.childCount is 0 and setVideoPlay
            // can add a surface again later.
            if (surfaceView.parent != null) {
                (surfaceView.parent as FrameLayout).removeAllViews()
                key.videoUrlBean?.isReady = 0
                surfaceIterator.remove()
            }
        }
    }

    /**
     * 刷新发现页数据
     */
    private fun refreshData() {
        // Paging is switched off first, so a load-more cannot append to data that is about to be
        // replaced. Then message 854 is armed. If onRequestEnd has not cancelled it within 2.5 s,
        // the handler calls refreshData again, so a refresh with no reply repeats.
        isAllFinish = false
        loadMoreFlow(false)
        handle.removeMessages(854)
        handle.sendEmptyMessageDelayed(854, 2500L)
        // The callback passed here is empty, so nothing runs in this method when the config load
        // ends.
        presenter?.loadMainPageConfig(mActivity) {
        }
    }

    /**
     * Shows the sum of the three unread counters as the badge, with a missing counter counted as
     * 0. Example: action 2, notify 0 and sevice 3 give 5, formatted by getMsgCount and shown; a
     * sum of 0 hides the badge. A logged-out user gets the badge hidden and no request is made.
     */
    private fun refreshUnReadCoun() {
        if (isLogin()) {
            presenter?.getUnReadCount {
                val sum = (it?.action.toIntOrZero() + it?.notify.toIntOrZero() + it?.sevice.toIntOrZero()).toString()
                binding?.tvMsgCount?.text = sum.getMsgCount()
                binding?.tvMsgCount?.viewShow(sum.toIntOrZero() != 0)
            }
        } else {
            binding?.tvMsgCount?.viewGone()
        }
    }

    /**
     * 设置视频播放
     * @param [item] 视频
     * @param [recyclerView] 父容器
     */
    private fun setVideoPlay(item: ChatItem, recyclerView: RecyclerView) {
        // Finds the row in the current data; a row removed since scrolling stopped gives -1 and
        // nothing happens. Only RecommendFlowBean rows carry a videoUrlBean, so other items are
        // ignored.
        val position = adapter.data.indexOf(item)
        if (position >= 0 && item is RecommendFlowBean) {
            val video: RecommendFlowBean = item
            // getViewByPosition may return null for a row that is not bound on screen, so each
            // view below is used only through safe calls or type checks.
            val vp = adapter.getViewByPosition(recyclerView, position, R.id.fra_video_play)
            val pic = adapter.getViewByPosition(recyclerView, position, R.id.img_video_play_photo)
            val aliLoading = adapter.getViewByPosition(recyclerView, position, R.id.av_loading_indication_video)
            aliLoading?.viewGone()
            val play = adapter.getViewByPosition(recyclerView, position, R.id.img_video_play_icon)
            val timeNow = adapter.getViewByPosition(recyclerView, position, R.id.tv_video_play_time)
            val seekBar = adapter.getViewByPosition(recyclerView, position, R.id.seekbar_video_adapter)
            if (vp != null && vp is FrameLayout) {
                // A player is requested only when either map lacks the row. Once call2 has run,
                // both maps hold it and later scrolls skip this step.
                if (!surfaceviewList.containsKey(video) || !aliPlayerList.containsKey(video)) {
                    val videoUrl = video.videoUrlBean
                    if (videoUrl != null) {
                        // preparePlayer gets the url and callbacks: call2 hands back the new
                        // player, stateChanged reports its state, and current reports the
                        // position, which drives the seek bar and, divided by 1000, the time
                        // label.
                        presenter?.preparePlayer(
                            videoUrl,
                            call2 = { player ->
                                val sv = SurfaceView(mActivity)  //播放用的surfaceView
                                surfaceviewList[video] = sv
                                aliPlayerList[video] = player
                                sv.holder?.addCallback(object : SurfaceHolder.Callback {
                                    // The player draws into the holder's surface only while that
                                    // surface exists. surfaceCreated binds it, and
                                    // surfaceDestroyed unbinds it when the view is detached, for
                                    // example by clearSurfaceView.
                                    override fun surfaceCreated(holder: SurfaceHolder) {
                                        player.setSurface(holder.surface)
                                    }

                                    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                                        player.surfaceChanged()
                                    }

                                    override fun surfaceDestroyed(holder: SurfaceHolder) {
                                        player.setSurface(null)
                                    }
                                })
                            },
                            stateChanged = { state ->
                                mActivity?.runOnUiThread {
                                    // 3: 开始播放，4: 暂停
                                    if (state == 3) {
                                        // Once playback starts, the loader, cover picture and play
                                        // icon are all hidden so the SurfaceView underneath can be
                                        // seen.
                                        aliLoading?.viewGone()
                                        pic?.viewGone()
                                        play?.viewGone()
                                    } else if (state == 4) {
                                        // On pause only the play icon comes back; the cover
                                        // picture stays hidden.
                                        play?.viewVisible()
                                    }
                                }
                            },
                            duration = {
                            },
                            current = { currentPosition ->
                                (seekBar as? SeekBar)?.progress = currentPosition.toInt()
                                (timeNow as? TextView)?.text = (currentPosition / 1000).toString()
                            }
                        )
                    }
                }
                val rect = Rect()
                vp.getGlobalVisibleRect(rect)
                // The share of the video frame on screen: visible rect height divided by full
                // measured height. Example: 300 px measured with 150 px visible gives 0.5, which
                // is not above the 0.5 threshold used below, so this video would not start.
                val showHeight = rect.height().toFloat() / vp.measuredHeight
                // Null until call2 has stored a player for this row; every use below goes through
                // ?. or a null check.
                val player: IPlayer? = aliPlayerList[video]
                //只有当多个视频同时播放时，才会有所对比的目标
                if (aliPlayerList.size > 1) {
                    // Weighs this row against every other live player. If another video is more
                    // visible than this one and more than half shown, that one is resumed (prepare
                    // when its isReady is 0, start when 4), this one is paused, and the method
                    // returns.
                    for ((iVideo, iPlayer) in aliPlayerList) {
                        if (iVideo == video) continue
                        val iPosition = adapter.data.indexOf(iVideo)
                        if (iPosition >= 0) {
                            val iVp = recyclerView.layoutManager?.findViewByPosition(iPosition)
                                ?.findViewById<FrameLayout>(R.id.fra_video_play)
                            val iRect = Rect()
                            if (iVp != null) {
                                iVp.getGlobalVisibleRect(iRect)
                                val iShowHeight = iRect.height().toFloat() / iVp.measuredHeight
                                if (iShowHeight > showHeight && iShowHeight > 0.5f) {
                                    if (iVideo.videoUrlBean?.isReady == 0) {
                                        iPlayer.prepare()
                                    } else if (iVideo.videoUrlBean?.isReady == 4) {
                                        iPlayer.start()
                                    }
                                    player?.pause()
                                    return
                                }
                                //如果显示面积相同，并且在播视频位置在目标后面
                                if (iShowHeight == showHeight && showHeight == 1.0f) {
                                    // When both frames are fully visible, the row higher in the
                                    // list wins. Example: this row at 3 and the other at 5, both
                                    // at 1.0: row 5 is paused and the loop goes on. With the other
                                    // at 1 instead, row 1 resumes and this one pauses.
                                    if (iPosition > position) {
                                        iPlayer.pause()
                                        continue
                                    }
                                    if (iVideo.videoUrlBean?.isReady == 0) {
                                        iPlayer.prepare()
                                    } else if (iVideo.videoUrlBean?.isReady == 4) {
                                        iPlayer.start()
                                    }
                                    player?.pause()
                                    return
                                }
                                // In every remaining case the other player is paused, so only this
                                // row can reach the start logic below.
                                iPlayer.pause()
                            }
                        }
                    }
                }
                // Over half visible with isReady 0: the loader shows, the player is started and
                // the SurfaceView is attached, and the childCount check stops a second one being
                // added. With isReady 4 and a player present, the player is started. At half or
                // less, only a player whose isReady is 3 is paused.
                if (showHeight > 0.5f) {
                    if (video.videoUrlBean?.isReady == 0) {
                        aliLoading?.viewVisible()
                        play?.viewGone()
                        player?.start()
                        if (vp.childCount == 0) {
                            // -1 and -1 are MATCH_PARENT for width and height, so the surface
                            // fills the video frame.
                            vp.addView(surfaceviewList[video], -1, -1)
                        }
                    } else if (video.videoUrlBean?.isReady == 4 && player != null) {
                        player.start()
                    }
                } else {
                    if (video.videoUrlBean?.isReady == 3 && player != null) {
                        player.pause()
                    }
                }
            }
        }
    }

    /**
     * Applies rows from the presenter. While the RecyclerView has pending adapter updates it backs
     * off: up to 5 times it arms message 854 for 500 ms, which runs refreshData, and returns.
     * Example: with updates still pending on the sixth call, retryCount is already 5, so the list
     * is applied anyway. Refresh and load-more both replace the whole adapter data through
     * setNewData, end the load-more state, store isAllEnd and turn paging back on.
     */
    override fun onRequestEnd(list: List<ChatItem>, isRefresh: Boolean, isAllEnd: Boolean) {
        val hasUpdates = binding?.rvRecommend?.hasPendingAdapterUpdates().toBooleanNonNull()
        LogUtils.logd("onConfigDetail loadMoreFlow onRequestEnd size=${list.size} hasUpdates=$hasUpdates isAllFinish=$isAllEnd")
        // Cancels the 2.5 s retry armed by refreshData, now that a reply has arrived.
        handle.removeMessages(854)
        if (hasUpdates && retryCount < 5) {
            retryCount++
            handle.sendEmptyMessageDelayed(854, 500L)
            return
        }
        retryCount = 0
        adapter.setNewData(list)
        adapter.loadMoreComplete()
        isAllFinish = isAllEnd
        loadMoreFlow(true)
    }

    /**
     * 设置adapter与控件监听
     */
    override fun initListener() {
        super.initListener()
        // Load-more events are ignored while isFlowList is false, that is, between refreshData and
        // the next onRequestEnd. The reply is passed on with the stored isAllFinish as isAllEnd,
        // so this page does not change that flag.
        adapter.setOnLoadMoreListener({
            LogUtils.logd("RecommendPresenter loadMoreFlow setOnLoadMoreListener   isFlowList=$isFlowList")
            if (isFlowList) {
                presenter?.loadMoreFlow { list ->
                    onRequestEnd(list, false, isAllFinish)
                }
            }
        }, binding?.rvRecommend)
        // Actions from row widgets. 12 opens a banner: links containing videoDetail open as web
        // urls, others go through jumpBanner. 50 tracks the event, subscribes to the row's author
        // and redraws every row. 60 sends message 3 carrying the object after 3 s, replacing any
        // pending one.
        adapter.setOnActionListener { type, obj ->
            if (type == 12) {
                if (obj is HomeMainPageBean) {
                    if (obj.jumpUrl?.contains("videoDetail").toBooleanNonNull()) {
                        obj.jumpUrl?.addEnter("pageindex_find_banner_click")?.jumpUrlWeb(mActivity)
                    } else {
                        obj.jumpBanner(mActivity, "pageindex_find_banner_click", obj.composition)
                    }
                }
            } else if (type == 50) {
                if (obj is CustomConfigBean) {
                    val upPropertyBean = UpPropertyBean()
                    upPropertyBean.author = obj.author
                    UpLogHelper.trackEvent("pageindex_subscribe_video", "发现页_李明讲心理_订阅栏目", upPropertyBean)
                    presenter?.subscribeAuthor(obj.author) {
                        adapter.notifyDataSetChanged()
                    }
                }
            } else if (type == 60) {
                handle.removeMessages(3)
                val message = Message.obtain()
                message.what = 3
                message.obj = obj
                handle.sendMessageDelayed(message, 3000L)
            }
        }
        // Message 855 works as a 3 s guard. A pull within 3 s of the last refresh only closes the
        // spinner instead of refreshing again. onRetry checks the same marker.
        refreshLayout?.setOnRefreshListener {
            if (handle.hasMessages(855)) {
                dismissPullRefreshing()
            } else {
                refreshData()
                handle.sendEmptyMessageDelayed(855, 3000L)
            }
        }
        // Routes a row tap by adapter view type, and for type 112 by itemCateType as well, to a
        // router or web page, each with its own tracking event. enter is built only for flow rows,
        // for example flowType 3 gives pageindex_find_flow_detail_click_3; HomeConfigBean rows get
        // null.
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            val item = quickAdapter.getItem(position)
            var mHomeConfigBean: HomeConfigBean? = null
            var mRecommendFlowBean: RecommendFlowBean? = null
            val enter = when (item) {
                is HomeConfigBean -> {
                    mHomeConfigBean = item
                    null
                }

                is RecommendFlowBean -> {
                    mRecommendFlowBean = item
                    "pageindex_find_flow_detail_click_${mRecommendFlowBean?.flowType}"
                }

                else -> null
            }
            // Collects the flow type, the recommend flag and whatever id each branch sets. It is
            // reported once at the end, and only for flow rows.
            val bean = UpPropertyBean()
            bean.flowtype = mRecommendFlowBean?.flowType
            bean.isrecommend = mRecommendFlowBean?.isRecommend()
            when (quickAdapter.getItemViewType(position)) {
                // Type 99 reads the HomeConfigBean's preChatBean; for any other item kind
                // mHomeConfigBean is null and the chain does nothing.
                99 -> {
                    val upPropertyBean = UpPropertyBean()
                    upPropertyBean.orderno = mHomeConfigBean?.preChatBean?.orderNo
                    upPropertyBean.businesstype = mHomeConfigBean?.preChatBean?.businessType
                    UpLogHelper.trackEvent("pageindex_app_find_consultOrder_click", "发现页_咨询订单_点击", upPropertyBean)
                    mHomeConfigBean?.preChatBean?.clickUrl?.addEnter("pageindex_app_find_consultOrder_click")
                        ?.jumpUrlWeb(mActivity)
                }

                112 -> {
                    when (mRecommendFlowBean?.itemCateType) {
                        400 -> {
                            bean.id = mRecommendFlowBean?.articleId
                            mRecommendFlowBean?.articleId?.let { libraryTopic(it, enter) }?.jumpUrlWeb(mActivity)
                            UpLogHelper.trackEvent(
                                "pageindex_find_flow_detail_click_9", "发现页_信息流_听书书单",
                                UpPropertyBean().apply { isrecommend = mRecommendFlowBean?.isRecommend() })
                        }

                        112 -> {
                            RouteUrlHelper.getHomePageUrl(mActivity, mRecommendFlowBean?.articleId, 5, enter)
                            bean.id = mRecommendFlowBean?.articleId
                            UpLogHelper.trackEvent(
                                "pageindex_find_flow_detail_click_0", "发现页_信息流_文章",
                                UpPropertyBean().apply { isrecommend = mRecommendFlowBean?.isRecommend() })
                        }

                        115 -> {
                            bean.id = mRecommendFlowBean?.articleId
                            mRecommendFlowBean?.articleId?.let { libraryTopic(it, enter) }?.jumpUrlWeb(mActivity)
                            UpLogHelper.trackEvent(
                                "pageindex_find_flow_detail_click_10", "发现页_信息流_营销专题",
                                UpPropertyBean().apply { isrecommend = mRecommendFlowBean?.isRecommend() })
                        }

                        114 -> {
                            RouteUrlHelper.getHomePageUrl(mActivity, mRecommendFlowBean?.scalePoolId, 2, enter)
                            bean.id = mRecommendFlowBean?.scalePoolId
                            UpLogHelper.trackEvent(
                                "pageindex_find_flow_detail_click_3", "发现页_信息流_测评",
                                UpPropertyBean().apply { isrecommend = mRecommendFlowBean?.isRecommend() })
                        }

                        113 -> {
                            bean.id = mRecommendFlowBean?.courseId
                            val courseId = mRecommendFlowBean?.courseId
                            if (courseId != null) {
                                RouteUrlHelper.getHomePageUrl(
                                    mActivity, courseId, mRecommendFlowBean?.businessType.toIntOrZero(), enter)
                                UpLogHelper.trackEvent(
                                    "pageindex_find_flow_detail_click_8", "发现页_信息流_听书书籍",
                                    UpPropertyBean().apply { isrecommend = mRecommendFlowBean?.isRecommend() })
                            }
                        }

                        117 -> {
                            // The row is skipped unless both ids exist; the !! reads that follow
                            // repeat values that were just checked.
                            if (mRecommendFlowBean?.periodId != null && mRecommendFlowBean?.courseItem?.courseId != null) {
                                bean.id = mRecommendFlowBean?.courseItem?.courseId
                                bean.childid = mRecommendFlowBean?.periodId.toString()
                                val periodId = mRecommendFlowBean?.periodId!!
                                val courseId = mRecommendFlowBean!!.courseItem?.courseId!!
                                playManuscript(periodId, courseId, enter).jumpUrlWeb(mActivity)
                                UpLogHelper.trackEvent(
                                    "pageindex_find_flow_detail_click_4", "发现页_信息流_课程文稿",
                                    UpPropertyBean().apply { isrecommend = mRecommendFlowBean?.isRecommend() })
                            }
                        }

                        116 -> {
                            mRecommendFlowBean?.let { flow ->
                                bean.id = flow.courseId
                                RouteUrlHelper.getHomePageUrl(
                                    mActivity, flow.courseId, flow.businessType.toIntOrZero(), enter)
                                UpLogHelper.trackEvent(
                                    "pageindex_find_flow_detail_click_2", "发现页_信息流_课程",
                                    UpPropertyBean().apply { isrecommend = mRecommendFlowBean?.isRecommend() })
                            }
                        }
                    }
                }

                122 -> {
                    val cateType = mRecommendFlowBean?.itemCateType
                    // Comment rows. Cate type 121 needs a businessType, a commentId and the
                    // scale's pool id. Cate type 122 needs a businessType, a commentId and the
                    // course id. If any is missing, the tap opens nothing and sends no event,
                    // though the property report at the end still runs.
                    if (cateType == 121) {
                        if (mRecommendFlowBean?.businessType != null && mRecommendFlowBean!!.commentId != null) {
                            if (mRecommendFlowBean?.scaleItem?.scalePoolId != null) {
                                bean.id = mRecommendFlowBean?.scaleItem?.scalePoolId
                                bean.childid = mRecommendFlowBean?.commentId.toString()
                                val businessType = mRecommendFlowBean?.businessType!!
                                val commentId = mRecommendFlowBean!!.commentId!!
                                val scalePoolId = mRecommendFlowBean?.scaleItem?.scalePoolId!!
                                commentDetailCeping(businessType, commentId, scalePoolId, enter).jumpUrlWeb(mActivity)
                                UpLogHelper.trackEvent(
                                    "pageindex_find_flow_detail_click_6", "发现页_信息流_测评评论",
                                    UpPropertyBean().apply { isrecommend = mRecommendFlowBean?.isRecommend() })
                            }
                        }
                    } else if (cateType == 122) {
                        if (mRecommendFlowBean?.businessType != null && mRecommendFlowBean!!.commentId != null) {
                            if (mRecommendFlowBean?.courseItem?.courseId != null) {
                                bean.id = mRecommendFlowBean?.courseItem?.courseId
                                bean.childid = mRecommendFlowBean?.commentId
                                val businessType = mRecommendFlowBean?.businessType!!
                                val commentId = mRecommendFlowBean!!.commentId!!
                                commentDetailCourse(
                                    businessType, commentId, mRecommendFlowBean?.courseItem?.courseId.toString(), enter
                                ).jumpUrlWeb(mActivity)
                                UpLogHelper.trackEvent(
                                    "pageindex_find_flow_detail_click_5", "发现页_信息流_课程评论",
                                    UpPropertyBean().apply { isrecommend = mRecommendFlowBean?.isRecommend() })
                            }
                        }
                    }
                }

                118, 210 -> {
                    // The detail lookup supplies tagMark and secondaryTagId for the optional
                    // query. The required query fixes sortType 1 and isRecommend 2 and adds
                    // excludeAuthor only when the HomeConfigBean has one. Tracking runs at once,
                    // without waiting for the lookup.
                    presenter?.loadVideoDetail(mRecommendFlowBean?.videoId) { detail ->
                        val aRouterParamBean = ARouterParamBean()
                        aRouterParamBean.videoId = mRecommendFlowBean?.videoId.toString()
                        aRouterParamBean.optionQuery =
                            "tagMark=${detail?.tagMark}&secondaryTagId=${detail?.secondaryTagId}"
                        val excludeAuthor = mHomeConfigBean?.customConfigBean?.excludeAuthor
                        val exclude = if (excludeAuthor != null) "&excludeAuthor=$excludeAuthor" else ""
                        aRouterParamBean.mustQuery = "sortType=1&isRecommend=2$exclude"
                        ARouterUtil.toVideoDetail(aRouterParamBean)
                    }
                    bean.id = mRecommendFlowBean?.videoId
                    UpLogHelper.trackEvent(
                        "pageindex_find_flow_detail_click_7", "发现页_信息流_视频",
                        UpPropertyBean().apply { isrecommend = mRecommendFlowBean?.isRecommend() })
                }

                119 -> {
                    RouteUrlHelper.getHomePageUrl(mActivity, mRecommendFlowBean?.questionId, 9, enter)
                    bean.id = mRecommendFlowBean?.questionId
                    UpLogHelper.trackEvent(
                        "pageindex_find_flow_detail_click_1", "发现页_信息流_问答",
                        UpPropertyBean().apply { isrecommend = mRecommendFlowBean?.isRecommend() })
                }

                120 -> {
                    "#/userCustomTag?enter=$enter".jumpUrlWeb(mActivity)
                    UpLogHelper.trackEvent(
                        "pageindex_find_flow_detail_click_-1", "发现页_信息流_定制",
                        UpPropertyBean().apply { isrecommend = mRecommendFlowBean?.isRecommend() })
                }
            }
            // Only flow rows have their collected properties reported.
            if (mRecommendFlowBean != null) {
                UpLogHelper.trackProperty(bean)
            }
        }
        // Refreshing the flow has two steps: the presenter's refreshFlow first, then a full
        // refreshData in its callback.
        adapter.setOnRefreshFlowListener {
            presenter?.refreshFlow {
                refreshData()
            }
        }
        // Child taps on rows. Each close button opens a dislike pop anchored below the button and
        // shifted 57 dp left and 18 dp up; confirming it removes the row at the position captured
        // when the tap happened.
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            val item = quickAdapter.getItem(position)
            val videoAd: RecommendFlowBean? = item as? RecommendFlowBean
            when (view.id) {
                R.id.img_article_close,
                R.id.img_comment_close,
                R.id.img_hot_close,
                R.id.img_qa_close,
                R.id.tv_video_play_close -> {
                    val activity = mActivity
                    if (activity != null) {
                        val tip = HomeDisLikePop(activity) {
                            quickAdapter.remove(position)
                        }
                        tip.showAsDropDown(view, -activity.dip(57), -activity.dip(18))
                    }
                }

                R.id.img_video_play_photo -> {
                    val upPropertyBean = UpPropertyBean()
                    upPropertyBean.flowtype = videoAd?.flowType
                    upPropertyBean.isrecommend = videoAd?.isRecommend()
                    upPropertyBean.id = videoAd?.videoId
                    UpLogHelper.trackProperty(upPropertyBean)
                    presenter?.loadVideoDetail(videoAd?.videoId) { bean ->
                        val aRouterParamBean = ARouterParamBean()
                        aRouterParamBean.videoId = videoAd?.videoId.toString()
                        aRouterParamBean.optionQuery = "tagMark=${bean?.tagMark}&secondaryTagId=${bean?.secondaryTagId}"
                        aRouterParamBean.mustQuery = "sortType=1&isRecommend=2"
                        ARouterUtil.toVideoDetail(aRouterParamBean)
                    }
                }

                // Live row button, for logged-in users only (others go to login). For a free live,
                // buttonState runs a small state machine: 10 appoints and becomes 11, 11 cancels
                // and becomes 10, 20 appoints, becomes 21 and enters the room, and 21 enters
                // directly. Each change redraws only that row with payload 256. A live with
                // sellType true opens the live detail page.
                R.id.tv_live_action -> {
                    if (item is HomeConfigBean && !item.list.isNullOrEmpty() && item.list?.firstOrNull() is LiveinfoBean) {
                        val itemChild = item.list?.firstOrNull() as LiveinfoBean
                        val upPropertyBean = UpPropertyBean()
                        upPropertyBean.liveconfigid = itemChild.liveConfigId
                        val source = isSingleLiveAndLan(itemChild)
                        if (isLogin()) {
                            if (!itemChild.sellType.toBooleanNonNull()) {
                                when (itemChild.buttonState) {
                                    "10" -> {
                                        UpLogHelper.trackEvent("pageIndex_find_live_appoint", "首页_立即预约_点击", upPropertyBean)
                                        presenter?.appointLive(itemChild) {
                                            itemChild.buttonState = "11"
                                            quickAdapter.notifyItemChanged(position, 256)
                                        }
                                    }

                                    "11" -> {
                                        UpLogHelper.trackEvent("pageIndex_find_live_appoint_cancel", "首页_已预约_点击", upPropertyBean)
                                        presenter?.cancelAppointLive(itemChild) {
                                            itemChild.buttonState = "10"
                                            quickAdapter.notifyItemChanged(position, 256)
                                        }
                                    }

                                    "20" -> {
                                        UpLogHelper.trackEvent("pageIndex_find_live_enter", "首页_进入直播间_点击", upPropertyBean)
                                        presenter?.appointLive(itemChild) {
                                            itemChild.buttonState = "21"
                                            quickAdapter.notifyItemChanged(position, 256)
                                            ARouterUtil.toLiveRoom(itemChild.liveConfigId.getEmpty(), source)
                                        }
                                    }

                                    "21" -> {
                                        UpLogHelper.trackEvent("pageIndex_find_live_enter", "首页_进入直播间_点击", upPropertyBean)
                                        ARouterUtil.toLiveRoom(itemChild.liveConfigId.getEmpty(), source)
                                    }
                                }
                            } else {
                                itemChild.liveConfigId?.let { liveDetail(it, "pageIndex_find_live_enter", true) }
                                    ?.jumpUrlWeb(mActivity)
                            }
                        } else {
                            ARouterUtil.toLogin(mActivity)
                        }
                    }
                }

                // Title or background tap, also tracked. For a free live, 20 appoints and then
                // enters, 21 enters, and any other state opens the detail page. For a live with
                // sellType true, the room opens only when isUserBuy is true and buttonState is 20
                // or 21; otherwise the detail page opens with the extra flag.
                R.id.tv_live_title,
                R.id.v_live_bg -> {
                    if (item is HomeConfigBean && !item.list.isNullOrEmpty() && item.list?.firstOrNull() is LiveinfoBean) {
                        val itemChild = item.list?.firstOrNull() as LiveinfoBean
                        val upPropertyBean = UpPropertyBean()
                        upPropertyBean.liveconfigid = itemChild.liveConfigId
                        UpLogHelper.trackEvent("pageIndex_find_live_click", "首页_直播banner_点击", upPropertyBean)
                        val source = isSingleLiveAndLan(itemChild)
                        if (isLogin()) {
                            if (!itemChild.sellType.toBooleanNonNull()) {
                                if (itemChild.buttonState == "20") {
                                    presenter?.appointLive(itemChild) {
                                        itemChild.buttonState = "21"
                                        quickAdapter.notifyItemChanged(position, 256)
                                        ARouterUtil.toLiveRoom(itemChild.liveConfigId.getEmpty(), source)
                                    }
                                } else if (itemChild.buttonState == "21") {
                                    ARouterUtil.toLiveRoom(itemChild.liveConfigId.getEmpty(), source)
                                } else {
                                    itemChild.liveConfigId?.let { liveDetail(it, "pageIndex_find_live_click") }
                                        ?.jumpUrlWeb(mActivity)
                                }
                            } else if (itemChild.isUserBuy.toBooleanNonNull()
                                && (itemChild.buttonState == "20" || itemChild.buttonState == "21")
                            ) {
                                ARouterUtil.toLiveRoom(itemChild.liveConfigId.getEmpty(), source)
                            } else {
                                itemChild.liveConfigId?.let { liveDetail(it, "pageIndex_find_live_click", true) }
                                    ?.jumpUrlWeb(mActivity)
                            }
                        } else {
                            ARouterUtil.toLogin(mActivity)
                        }
                    }
                }
            }
        }
        binding?.rvRecommend?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // 初始化累计平移量
            private var cumulativeTranslation = 0f

            // Playback is weighed again only when scrolling stops. The visible range grows by one
            // row on each side, kept between 0 and the last index. Example: first 0 and last 4 in
            // 10 rows gives the window 0..5. Players outside the window are released first; then,
            // when isWifiOrAllow is true, each type 118 row inside it is passed to setVideoPlay.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.layoutManager is LinearLayoutManager) {
                    var firstPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    var lastPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // Negative positions mean nothing is laid out; the size check keeps subList in
                    // range.
                    if (firstPosition >= 0 && lastPosition >= 0 && lastPosition < adapter.data.size) {
                        if (firstPosition > 0) {
                            firstPosition--
                        }
                        if (lastPosition < adapter.data.size - 1) {
                            lastPosition++
                        }
                        // subList excludes its end index, so one is added. With 2..7, items 2..7
                        // are checked for type 118, matching the range clearSurfaceView keeps.
                        val vs = adapter.data.subList(firstPosition, lastPosition + 1).filter {
                            it.itemType == 118
                        }
                        clearSurfaceView(firstPosition, lastPosition)
                        // Players outside the window are released even when the window holds no
                        // video rows.
                        if (vs.isEmpty()) return
                        if (isWifiOrAllow()) {
                            vs.forEach { video ->
                                setVideoPlay(video, recyclerView)
                            }
                        }
                    }
                }
            }

            // llTop moves up by the total distance scrolled since this listener was added, so it
            // leaves with the content. The float entry slides out on the first delta of zero or
            // more and slides back through reverse on the first negative one; further deltas in
            // the same direction change nothing.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                cumulativeTranslation += dy.toFloat()
                binding?.llTop?.translationY = -cumulativeTranslation
                if (dy >= 0) {
                    if (!isScrollingUp) {
                        isScrollingUp = true
                        if (translationXAnimator == null) {
                            translationXAnimator = createTranslationAnimator()
                        }
                        translationXAnimator?.start()
                    }
                } else if (isScrollingUp) {
                    isScrollingUp = false
                    translationXAnimator?.reverse()
                }
            }
        })
        // Saving the entry's href under spf_close_float makes showFloatEntry hide any later entry
        // with the same href. Without a String tag only the current view is hidden.
        binding?.imgCloseFloat?.setOnClickListener { view ->
            //关闭浮动入口
            if (view.tag != null && view.tag is String) {
                getSpf().putString("spf_close_float", view.tag as String).commit()
            }
            binding?.llFloat?.viewGone()
        }
        // Http.reset and the message center run only when loginTologin returns true; the
        // APP_RE_ACTIVE log is sent on every tap.
        binding?.imgMsg?.setOnClickListener {
            if (mActivity?.loginTologin().toBooleanNonNull()) {
                Http.reset()
                ARouterUtil.toMessageCenter()
                UpLogHelper.trackEvent("app_find_messageCenter", "app_发现页面_点击消息中心")
            }
            GlobalLogHelper.logEvent("APP_RE_ACTIVE")
        }
        binding?.imgPet?.setOnClickListener {
            if (mActivity?.loginTologin().toBooleanNonNull()) {
                "#/petMain?screenMood=3&enter=find".jumpUrlWeb(mActivity)
                UpLogHelper.trackEvent("petentrance_find", "APP首页_蝴蝶庄园入口")
            }
        }
    }

    /**
     * binding is rebuilt on each bind and set to null when no view is given, so every later use
     * goes through ?.
     */
    override fun onBindView(view: View?) {
        super.onBindView(view)
        binding = if (view != null) FragmentRecommendBinding.bind(view) else null
    }

    /**
     * Hot keywords feed the search ticker. A missing keyword becomes an empty string, and an empty
     * result falls back to the placeholder text. Tapping the placeholder opens plain search; any
     * other keyword is passed as the keyword query.
     */
    override fun loadData() {
        presenter?.getHotKeys { list ->
            var keywords: MutableList<String> = ArrayList()
            if (!list.isNullOrEmpty()) {
                keywords = list.map { it.keyword.getEmpty() }.toMutableList()
            }
            if (keywords.isEmpty()) {
                keywords.add("搜索课程/测评/咨询师…")
            }
            binding?.tvBannerSearch?.setDatas(keywords)
            binding?.tvBannerSearch?.setItemOnClickListener { keyword, _ ->
                if (keyword == "搜索课程/测评/咨询师…") {
                    "#/search".addEnter("pageindex_find_search_click").jumpUrlWeb(mActivity)
                } else {
                    "#/search?keyword=$keyword".addEnter("pageindex_find_search_click").jumpUrlWeb(mActivity)
                }
                UpLogHelper.trackEvent("pageindex_find_search_click", "发现页_点击搜索框")
            }
        }
        // refreshPage runs at once, without waiting for getHotKeys to return.
        refreshPage()
    }

    /**
     * Acts only for retry payload 0, as sent by the empty-state view, and not within 3 s of a
     * previous refresh (message 855).
     */
    override fun onRetry(o: Any?) {
        super.onRetry(o)
        if (o == 0 && !handle.hasMessages(855)) {
            showLoading("")
            refreshData()
            handle.sendEmptyMessageDelayed(855, 3000L)
        }
    }

    /**
     * Each page refresh updates the unread badge and asks the presenter to reload with a
     * pay-success bean whose businessType is 10.
     */
    override fun refreshPage() {
        super.refreshPage()
        refreshUnReadCoun()
        val bean = JsCallPlayPaySuccessBean()
        bean.businessType = "10"
        presenter?.reloadAfterPay(bean)
    }

    fun scrollToTop() {
        binding?.rvRecommend?.scrollToPosition(0)
        refreshLayout?.j()
    }

    /**
     * When hosted in MainActivity, that activity's loading indicator is hidden as well.
     */
    override fun dismissLoading() {
        super.dismissLoading()
        if (mActivity is MainActivity) {
            (mActivity as MainActivity).dismissLoading()
        }
    }

    /**
     * Slides llFloat along x by its width minus 17.5 dp over 500 ms. Example: 180 px wide at 3x
     * density, where 17.5 dp is about 52 px, moves it about 128 px. Returns null when that
     * distance is not positive, for example before layout; onScrolled then tries again on its next
     * change of direction.
     */
    fun createTranslationAnimator(): ObjectAnimator? {
        try {
            val width = binding?.llFloat?.width.toIntOrZero().toFloat() - mActivity?.dip(17.5f).toIntOrZero()
            LogUtils.logd("translationXAnimator width=$width")
            if (width > 0f) {
                val animator = ObjectAnimator.ofFloat(binding?.llFloat, "translationX", 0f, width)
                animator.duration = 500L
                animator.repeatMode = ValueAnimator.RESTART
                return animator
            }
            return null
        } catch (e: Exception) {
            toastException(e, "获view出错")
            return null
        }
    }

    /**
     * Sets up the list once the view exists: item animations off, the status bar spacer sized to
     * the status bar height, then the first task check and a refresh behind the loading view.
     */
    override fun initView(view: View) {
        super.initView(view)
        binding?.rvRecommend?.layoutManager = linearLayoutManager
        binding?.rvRecommend?.adapter = adapter
        binding?.rvRecommend?.itemAnimator = null
        binding?.vStatusBar?.layoutParams?.height = statusBarHeight
        setTitleBar(binding?.titleBar)
        binding?.vBg?.toSolidColor(view.colorRes(R.color.color_f5f5f5), isRound = true)
        binding?.vGradient?.gradient(Color.WHITE, 0, 270)
        binding?.tvMsgCount?.retPoint()
        updateTask()
        showLoading("")
        refreshData()
    }

    /**
     * 界面销毁时移除所有消息
     */
    override fun onDestroy() {
        // removeCallbacksAndMessages(null) clears every pending code, so no retry, debounce or
        // daily reload fires afterwards. Each player is released and its row's isReady reset to 0
        // before both maps are emptied.
        super.onDestroy()
        handle.removeCallbacksAndMessages(null)
        aliPlayerList.forEach { (key, player) ->
            key.videoUrlBean?.isReady = 0
            player.release()
        }
        aliPlayerList.clear()
        surfaceviewList.clear()
        // The course-play row's play-state observer ends with the page.
        VoiceManage.removeObserver(adapter.dataObserver)
    }

    /**
     * Events 1 and 2 each re-arm message 888 for 1 s, so a burst of them ends in a single
     * refreshData. Event 1 also reloads FarmHelper; event 2 reruns updateTask. Event 450 updates
     * the badge, and 950 passes its pay-success bean to the presenter.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            1 -> {
                FarmHelper.reload()
                dispose()
                handle.removeMessages(888)
                handle.sendEmptyMessageDelayed(888, 1000L)
            }

            2 -> {
                dispose()
                updateTask()
                handle.removeMessages(888)
                handle.sendEmptyMessageDelayed(888, 1000L)
            }

            450 -> {
                refreshUnReadCoun()
            }

            950 -> {
                if (event.msg is JsCallPlayPaySuccessBean) {
                    presenter?.reloadAfterPay(event.msg as JsCallPlayPaySuccessBean)
                }
            }
        }
    }

    /**
     * The download listener is cleared while the page is paused.
     */
    override fun onPause() {
        super.onPause()
        ManageMeditationDownload.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        BaseMainActivity.isHomeShowing = true
    }

    /**
     * An empty list paints the root white and shows the LoadSir state over the RecyclerView, with
     * its retry routed to onRetry. A non-empty list makes the root transparent and shows the
     * content.
     */
    override fun listState(isEmpty: Boolean) {
        if (isEmpty) {
            binding?.flRoot?.setBackgroundColor(Color.WHITE)
            if (loadService == null) {
                loadService = binding?.rvRecommend?.let { LoadSir.getDefault().register(it) }
            }
            loadService.showState("523", "暂无数据，请检查网络！") {
                onRetry(it)
            }
        } else {
            binding?.flRoot?.setBackgroundColor(Color.TRANSPARENT)
            loadService?.showSuccess()
        }
    }

    /**
     * The hot group shows only when there are items. Each call sets a fresh horizontal layout
     * manager and adapter.
     */
    override fun showHot(itemList: List<HomeMainPageBean>) {
        binding?.groupHot?.viewShow(itemList.isNotEmpty())
        binding?.rvHot?.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        val adapterHot = AdapterHot()
        binding?.rvHot?.adapter = adapterHot
        adapterHot.setOnItemClickListener { quickAdapter, _, position ->
            val itemBean = quickAdapter.getItem(position)
            if (itemBean is HomeMainPageBean) {
                itemBean.customConfigBean?.link?.addEnter("pageindex_popular_watch")?.jumpUrlWeb(mActivity)
                val up = UpPropertyBean()
                up.name = itemBean.customConfigBean?.name.getEmpty()
                UpLogHelper.trackEvent("pageindex_popular_watch", "大家在看", up)
            }
        }
        val paint = Paint()
        paint.textSize = mActivity?.sp(12).toIntOrZero().toFloat()
        // Waits for post so rvHot has a width. Each label is measured at 12 sp plus 16 dp and kept
        // while the running total stays under that width; a label that would go past it is
        // dropped, but shorter labels after it can still fit. Example: width 300 and sizes 100,
        // 150, 80, 40 keep 100 and 150 (total 250), drop 80 (330) and keep 40 (290).
        binding?.rvHot?.post {
            // 只保留一行内能完整显示的标签
            val w = binding?.rvHot?.width.toIntOrZero()
            var curr = 0f
            val lData = itemList.filter { item ->
                var itemLength = paint.measureText(item.customConfigBean?.name.getEmpty()) +
                        mActivity?.dip(16).toIntOrZero() + curr
                val fits = itemLength < w
                if (!fits) {
                    itemLength = curr
                }
                curr = itemLength
                fits
            }
            adapterHot.setNewData(lData)
        }
    }

    /**
     * Loads the activity config, then re-arms message 7 for the time until DateUtil.nextDay(now,
     * 1) plus 2 s; each run arms the next. Example: if that point is 3,600,000 ms away, the delay
     * is 3,602,000 ms. The pet entry shows only when the first stored activity config has appOpen
     * set.
     */
    private fun updateTask() {
        FarmHelper.getActivityConfig {
            val currentTimeMillis = System.currentTimeMillis()
            val delay = 2000 + (DateUtil.nextDay(currentTimeMillis, 1) - currentTimeMillis)
            LogUtils.logd("getPointTaskList $delay h= ${DateUtil.calculatTime(delay)}")
            handle.removeMessages(7)
            handle.sendEmptyMessageDelayed(7, delay)
            val activityConfig = ObjectBox.getActivityConfigBox()?.query()?.build()?.findFirst()
            binding?.imgPet?.viewShow(activityConfig?.appOpen.toBooleanNonNull())
        }
    }

    /**
     * Runs after imgAd is laid out, only on MainActivity, only when that activity allows pops and
     * the user is logged in. A current pop with priority above 98 that is showing blocks this one.
     * The stored key is picture url plus userKey, so each picture shows once per user. Otherwise
     * the current pop is dismissed and this one is shown and registered with priority 98.
     */
    override fun showADPop(element: HomeMainPageBean?) {
        binding?.imgAd?.post {
            if (mActivity is MainActivity) {
                val activityC = mActivity as MainActivity
                if (activityC.canShowPop() && isLogin()) {
                    if (activityC.getCurrentPop()?.priorityQueue.toIntOrZero() > 98) {
                        //高级别的优先展示
                        if (activityC.getCurrentPop()?.pop?.isShowing.toBooleanNonNull()) {
                            return@post
                        }
                    }
                    val data = element
                    if (data != null) {
                        val p = PopPriorityBean()
                        p.priorityQueue = 98
                        val img = SpCache.getString(SpCache.adPopKey())
                        val newImg = "${data.popupPicture}${UserHelper.getUserInfo()?.userKey}"
                        if (img != newImg) {
                            val gif = GifBean()
                            SpCache.putString(SpCache.adPopKey(), newImg)
                            gif.width = data.customConfigBean?.popimgWidth
                            gif.height = data.customConfigBean?.popimgHeight
                            gif.imgUrl = data.popupPicture
                            gif.noticeid = data.id
                            gif.noticename = data.customConfigBean?.name
                            p.gifBean = gif
                            // Reached only after the is MainActivity check above, so mActivity is
                            // non-null here.
                            val pop: BasePopupWindow = HomePop(mActivity!!, gif) {
                                data.jumpUrl?.jumpUrlWeb(mActivity)
                            }
                            (mActivity as MainActivity).getCurrentPop()?.pop?.dismiss()
                            pop.show()
                            p.pop = pop
                            activityC.setCurrentPop(p)
                        }
                    }
                }
            }
        }
    }

    /**
     * recommendBg runs on Dispatchers.Default, and the result is applied after withContext
     * returns. A size of 1 uses its own height; a larger size uses banner height plus icon height
     * plus 70 dp. A size of 0 leaves the header as it was.
     */
    override fun setHeaderBg(list: ArrayList<HomeConfigBean>) {
        BaseApplication.getApplication().getAppScope().launch {
            val homeBg = withContext(Dispatchers.Default) {
                recommendBg(list, this@RecommendFragment)
            }
            if (homeBg.size > 0) {
                if (homeBg.size == 1) {
                    binding?.vHeaderBg?.layoutParams?.height = homeBg.heigth
                    LogUtils.logd("setHeaderBg2 ${homeBg.heigth}")
                } else {
                    binding?.vHeaderBg?.layoutParams?.height =
                        homeBg.bannerHeight + homeBg.iconHeight + BaseApplication.getApplication().dip(70)
                    LogUtils.logd("setHeaderBg3 ${homeBg.bannerHeight} ${homeBg.iconHeight} layoutParams=${binding?.vHeaderBg?.layoutParams?.height}")
                }
                binding?.vHeaderBg?.requestLayout()
            }
        }
    }

    override fun initPresenter(): RecommendPresenter {
        return RecommendPresenter(this)
    }

    /**
     * Only records whether paging is allowed; see isFlowList.
     */
    override fun loadMoreFlow(flag: Boolean) {
        isFlowList = flag
    }

    /**
     * Runs on the UI thread. The entry is hidden when there is no picture or its iconHref matches
     * the one saved by the close button. Sizes come from activityEntryPicParams as comma-separated
     * parts. Parts that read as zero are dropped, none left gives 72 by 72, and a single value is
     * used for both. Each is scaled by display width over DensityUtil's base width; e.g. 60 with a
     * display width of 1080 and a base width of 360 gives 180 px.
     */
    override fun showFloatEntry(bean: CustomConfigBean?) {
        mActivity?.runOnUiThread {
            val showIcon = getSpf().getString("spf_close_float")
            if (bean != null && !bean.activityEntryPic.isNullOrEmpty() && showIcon != bean.iconHref) {
                val params = bean.activityEntryPicParams?.split(",")
                val sizeList: List<String> = if (params.isNullOrEmpty()) ArrayList() else params
                val doubSize: MutableList<Float> = sizeList.filter {
                    it.toFloatOrZero() != 0f
                }.map { it.toFloatOrZero() }.toMutableList()
                if (doubSize.isEmpty()) {
                    doubSize.add(72f)
                    doubSize.add(72f)
                }
                if (doubSize.size == 1) {
                    doubSize.add(doubSize[0])
                }
                val displayWidth = DensityUtil.getDisplayWidth(BaseApplication.getApplication())
                val doubSizes = doubSize.map {
                    displayWidth * it / DensityUtil.getBaseWidth()
                }

                val layoutParams = binding?.imgFloat?.layoutParams
                if (layoutParams != null) {
                    layoutParams.width = mActivity!!.dip(mActivity!!.px2dip(doubSizes[0].toInt()))
                }
                if (layoutParams != null) {
                    layoutParams.height = mActivity?.dip(mActivity!!.px2dip(doubSizes[1].toInt()))!!
                }
                binding?.imgCloseFloat?.tag = bean.iconHref
                binding?.imgFloat?.layoutParams = layoutParams
                binding?.imgFloat?.load(bean.activityEntryPic)
                // The click passes the href through ARouterUtil.convertUrl, adds the enter value
                // and opens the result; a null href opens nothing.
                binding?.imgFloat?.setOnClickListener {
                    UpLogHelper.trackEvent("pageindex_app_find_activity_click", "发现页_活动图标_点击")
                    bean.iconHref?.let { href -> ARouterUtil.convertUrl(href) }
                        ?.addEnter("pageindex_app_find_activity_click")
                        ?.jumpUrlWeb(mActivity)
                }
                binding?.llFloat?.viewVisible()
            } else {
                binding?.llFloat?.viewGone()
            }
        }
    }
}

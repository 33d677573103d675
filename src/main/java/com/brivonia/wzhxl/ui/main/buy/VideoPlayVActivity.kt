/*
 * Wires a vertical, page-snapping RecyclerView to PresenterVideoPlayV. The presenter loads the
 * detail for aRouterParam and returns items through showPlayList, which appends them and selects
 * page 0 for the first batch only. Each time scrolling settles, onPageSelected records
 * currentPosition and asks the presenter for that item's play URL. Touch events also pass through
 * a GestureDetector with LongPressSpeedListener; while roundClicking is set, lifting the finger
 * clears it and restores the item's own speed.
 */
package com.brivonia.wzhxl.ui.main.buy

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.commonlibrary.WzhActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityVideoPlayVBinding
import com.brivonia.wzhxl.databinding.ItemPlayVBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.model.VideoGroupBean
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.viewShow
import kotlin.jvm.internal.Ref

/**
 * Vertical short-video feed opened with jsCallOpenVideo: the opened video first, then the pages of
 * its list; one page at a time plays, with like, collect, speed, share and long-press 2x.
 */
@Route(path = "/main/VideoPlayVActivity")
class VideoPlayVActivity : WzhActivity<PresenterVideoPlayV>(), VideoPlayActivityView {

    override fun getLayout(): Int = R.layout.activity_video_play_v

    /** The video fills the screen under its own back and share buttons. */
    override fun hasTitleBar() = false

    /**
     * Set in bindView and null before that, which is why every use goes through a safe call.
     */
    var viewBinding: ActivityVideoPlayVBinding? = null
        private set

    /**
     * Read once, on first use, from the jsCallOpenVideo extra; null when the extra is absent, and
     * passed as is to loadVideoDetail and loadVideoList.
     */
    val aRouterParam: ARouterParamBean? by lazy {
        intent.getSerializableExtra("jsCallOpenVideo") as ARouterParamBean?
    }

    var videoGroup: VideoGroupBean? = null

    /** Payload that redraws an item's texts and cards after its details arrive. */
    val hideWhat = 9

    val isPad: Boolean by lazy { IsPad() }

    /**
     * -1 means no page is selected yet, so the first onPageSelected(0) passes the duplicate check.
     */
    var currentPosition = -1

    /** The comment being written, with its input pop. */
    var postComment: PostCommentBean? = null

    /**
     * Set through setRoundClicking; the touch listener clears it on ACTION_UP or ACTION_CANCEL.
     */
    private var roundClicking = false

    /**
     * Every item must be a VideoDetailBean or the cast throws; click listeners are rebound on each
     * bind, so they capture the item and position of the latest bind.
     */
    val adapterPlay: BaseAdapter by lazy {
        val binder = AdapterPlayUpdate(this)
        BaseAdapter(R.layout.item_play_v) { helper, item, view, position, payloads ->
            binder.invoke(helper, item as VideoDetailBean, view, position, payloads)
            bindClicks(ItemPlayVBinding.bind(view), item, position)
        }
    }

    override fun initPresenter(): PresenterVideoPlayV = PresenterVideoPlayV(this)

    override fun bindView(view: View) {
        viewBinding = ActivityVideoPlayVBinding.bind(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViewAndData() {
        // Without a binding nothing is set up and no detail load starts.
        val rv = viewBinding?.rvPlayV ?: return
        rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Each video snaps to one page, so the scroll listener below can take the first fully
        // visible item as the selected page.
        PagerSnapHelper().attachToRecyclerView(rv)
        rv.adapter = adapterPlay
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is -1 when no item is fully visible, and the check below skips it.
                    val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (position >= 0) onPageSelected(position)
                }
            }
        })
        val detector = GestureDetector(this, LongPressSpeedListener(this))
        // Returning false leaves scrolling to the RecyclerView; the detector only observes the
        // events.
        rv.setOnTouchListener { _, e ->
            detector.onTouchEvent(e)
            if (roundClicking && (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL)) {
                setRoundClicking(false)
                // getOrNull gives null when currentPosition is -1 or out of range, so the speed
                // falls back to 1.0.
                mPresenter.setSpeed((adapterPlay.data.getOrNull(currentPosition) as VideoDetailBean?)?.playSpeed ?: 1.0f)
            }
            false
        }
        viewBinding?.icVideoBackV?.setOnClickListener { finish() }
        // Started after the adapter and listeners are attached, so items arriving in showPlayList
        // find them ready.
        mPresenter.loadVideoDetail(aRouterParam)
    }

    private fun onPageSelected(position: Int) {
        // Several idle events on the same page would otherwise request the play URL again.
        if (position == currentPosition) return
        currentPosition = position
        val item = Ref.ObjectRef<MultiItemEntity>()
        item.element = adapterPlay.data[position]
        mPresenter.loadPlayUrl(item.element as VideoDetailBean, PageSelectedCallback(this, position, item))
        // The next page of the list is asked for when the last item shows.
        if (position == adapterPlay.data.size - 1) mPresenter.loadVideoList(aRouterParam, adapterPlay)
    }

    private fun bindClicks(binding: ItemPlayVBinding, item: VideoDetailBean, position: Int) {
        binding.goodText.setOnClickListener {
            mPresenter.like(item.id.getEmpty(), LikeCallback(item, this, position))
        }
        binding.collectText.setOnClickListener {
            val ref = Ref.ObjectRef<VideoDetailBean>()
            ref.element = item
            // isUserCollect == 1 is passed as the current state, and the callback gets the item
            // through the Ref.
            mPresenter.collectVideo(item.id.getEmpty(), item.isUserCollect == 1, CollectClickCallback(ref, this, position))
        }
        binding.playSpeedFrame.setOnClickListener {
            // Cycles through this list: 1.5 goes to 2.0 and 0.75 wraps to 1.0; a speed not in the
            // list gives indexOf -1, so the next one is 1.0.
            val speeds = listOf(1.0f, 1.25f, 1.5f, 2.0f, 0.5f, 0.75f)
            val ref = Ref.ObjectRef<MultiItemEntity>()
            ref.element = item
            SpeedPopClose(ref, this, position).invoke(speeds[(speeds.indexOf(item.playSpeed) + 1) % speeds.size])
        }
        // Reassigned on every item bind; the share action does not depend on the item.
        viewBinding?.icVideoShareV?.setOnClickListener { mPresenter.loadConfig(ShareLinkCallback(this)) }
    }

    fun setRoundClicking(clicking: Boolean) {
        roundClicking = clicking
    }

    override fun onFetchStart() {}

    override fun onDataLoaded(data: Any?) {}

    override fun onFetchFailed() {}

    override fun onVideoNotExist() {
        toast("视频不存在")
        finish()
    }

    override fun showPlayList(playList: List<MultiItemEntity>) {
        // Checked before addData so that only the first non-empty batch selects page 0; the
        // selection is posted so it runs after this call has added the items.
        val first = adapterPlay.data.isEmpty()
        adapterPlay.addData(playList)
        if (first && playList.isNotEmpty()) {
            viewBinding?.rvPlayV?.post { onPageSelected(0) }
            // When the first batch is only the opened video, the list's first page is requested at
            // once.
            if (playList.size == 1) mPresenter.loadVideoList(aRouterParam, adapterPlay)
        }
    }

    override fun onPause() {
        super.onPause()
        mPresenter.pauseOrPlay(true)
    }

    override fun onDestroy() {
        mPresenter.releasePlayer()
        super.onDestroy()
    }

    companion object {
        /** Shows the recommended goods card of an item: its picture, title and label. */
        @JvmStatic
        fun bindGoodCardStatic(activity: VideoPlayVActivity, binding: ItemPlayVBinding, item: VideoDetailBean) {
            val recommend = item.recommendVo
            binding.goodTitle.text = getEmpty(recommend?.name)
            binding.goodCardText.text = getEmpty(recommend?.configBean?.reason)
            // closeGood is kept on the item, so a closed card stays hidden on later binds.
            viewShow(binding.goodCard, recommend != null && !item.closeGood)
            binding.goodCloseIcon.setOnClickListener {
                item.closeGood = true
                // Redraws the item at currentPosition rather than the captured one, with hideWhat
                // as the payload.
                activity.adapterPlay.notifyItemChanged(activity.currentPosition, activity.hideWhat)
            }
        }
    }
}

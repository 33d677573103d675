/*
 * Runs a bottom popup on the special-play screen with two horizontal lists: background sounds
 * (BgmBean) and practice sub-items (PeriodMeditionBean). It drives their selection, download and
 * playback. Taps go to setOnSelectPeriod, or to the activity's selectBgmPage for background items;
 * setOnBgmSelect is public for the background side. These flip flags on the beans, start playback
 * through ManagePlay, or register an Observer with ManageMeditationDownload. Observers forward
 * download events as what=1 messages to a main-looper Handler. The handler updates the beans,
 * starts playback on completion if the item is still selected, and refreshes the affected rows.
 * Both adapters render only from the bean flags (isSelect, isPlaying, isDownLoad/isDownload,
 * progress), so every change is followed by an adapter notify.
 */
package com.brivonia.meditation.view.pop

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.box.BoxManager
import com.airbnb.lottie.LottieDrawable
import com.brivonia.meditation.DataResourceIds
import com.brivonia.meditation.DrawableIds
import com.brivonia.meditation.R
import com.brivonia.meditation.ViewIds
import com.brivonia.meditation.business.play.ActivitySpecialPlay
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.DialogSpecialPlayBinding
import com.brivonia.meditation.databinding.ItemMusicBinding
import com.brivonia.meditation.databinding.ItemSpecialSoundBinding
import com.brivonia.meditation.util.findPeriodByBgm
import com.melrenia.des.activity.BaseApplication
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.MarketConfigBean
import com.melrenia.des.common.model.PeriodBaseBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createAdapterWithPayload
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.isExist
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.runOnUiThread
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.File
import java.util.Observer

/**
 * context is the hosting ActivitySpecialPlay, used for routeParam, scheduleAutoDismiss and
 * selectBgmPage; onItemClickListener receives the bean whose selection or playback changed, and
 * logBean is the shared property bag that the tap handlers fill before each UpLogHelper call.
 */
@Keep
class SpecialPlayPop(
    var context: ActivitySpecialPlay,
    var logBean: UpPropertyBean? = null,
    var onItemClickListener: (entity: Any) -> Unit
) : BasePopupWindow(context) {
    /**
     * 所有的backGround
     */
    val listPeriodBean: MutableList<PeriodMeditionBean> by lazy {
        // Built once, on first access, from every stored PeriodMeditionBean; each bean's period
        // field is copied from its relation target so later lookups can read it without following
        // the relation.
        val list = BoxManager.getPeriodMeditionBox()?.all
        list?.forEach {
            it.period = it.boxPeriodchild?.target
        }
        // Copying into a fresh mutable list lets MSG_DL_COMPLETE append to it; if the box or its
        // list is null, the result is an empty list rather than null.
        val listOf = mutableListOf<PeriodMeditionBean>()
        list?.let { listOf.addAll(it) }
        listOf
    }

    /**
     * All download observers post here, so bean updates and adapter notifications always run on
     * the main looper.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Only what=1 carries a MessageEvent; a what=2 message is only scheduled on failure
            // and removed on progress, and has no branch of its own.
            when (msg.what) {
                1 -> {
                    synchronized("11") {
                        val obj = msg.obj
                        // Any obj that is not a MessageEvent is dropped before the cast to
                        // VoiceStateBean.
                        if (obj !is MessageEvent) return@synchronized
                        val messageEvent = obj as MessageEvent
                        val voiceStateBean = messageEvent.msg as VoiceStateBean
                        var entity: BgmBean? = null
                        var entityPeriodBase: PeriodBaseBean? = null
                        // The type of unionid decides which list the event belongs to: a BgmBean
                        // targets the background row, a PeriodMeditionBean targets the sub-item
                        // row, and anything else leaves both null so only the state switch runs.
                        if (voiceStateBean.unionid is BgmBean) {
                            val bgmBean = voiceStateBean.unionid as BgmBean
                            entity = bgmBean
                        }
                        if (voiceStateBean.unionid is PeriodMeditionBean) {
                            val periodMeditionBean = voiceStateBean.unionid as PeriodMeditionBean
                            entityPeriodBase = periodMeditionBean
                        }

                        when (messageEvent.what) {
                            //下载进度
                            MessageEvent.MSG_DL_PROGRESS -> {
                                //关闭超时
                                removeMessages(2)
                                // Progress is a 0..1 fraction for setPercent, e.g. currentOffset
                                // 512000 of totalLength 2048000 gives 0.25; the !! throws if
                                // either value is missing.
                                val currentOffset = voiceStateBean.currentOffset
                                val totalLength = voiceStateBean.totalLength
                                val progress = currentOffset!!.toFloat() / totalLength!!
                                entity?.run {
                                    this.progress = progress
                                }
                                entityPeriodBase?.run {
                                    this.progress = progress
                                }
                            }

                            //下载完成
                            MessageEvent.MSG_DL_COMPLETE -> {
                                // Unregistering the observer first stops further events for this
                                // bean; the flags then switch the row from progress ring to
                                // downloaded state.
                                entity?.let {
                                    ManageMeditationDownload.deleteObserver2(it.observer)
                                    it.isDownLoad = true
                                    it.isToDownLoad = false
                                    it.progress = 1f

                                    // A minimal period entry, keyed by the bgm's id and holding
                                    // the downloaded file path, is appended to the cached list and
                                    // is also what gets played.
                                    val addBeanPeriod = PeriodMeditionBean()
                                    addBeanPeriod.periodId = it.bgmId
                                    listPeriodBean?.let { list ->
                                        list.add(addBeanPeriod)
                                    }
                                    addBeanPeriod.filePath = voiceStateBean.filePath
                                    // Autoplay happens only if the item is still selected, because
                                    // the selection may have moved elsewhere while the download
                                    // ran.
                                    if (it.isSelect.toBooleanNonNull()) {
                                        it.isPlaying = true
                                        ManagePlay.playVoice(addBeanPeriod, true)
                                    }
                                }
                                // isDownload 2 is the same downloaded value toPlayPeriod sets, 1
                                // marks a running download, and the failure branch resets it to 0.
                                entityPeriodBase?.let {
                                    ManageMeditationDownload.deleteObserver2(it.observer)
                                    it.progress = 1f
                                    it.isDownload = 2
                                    // When the finished item is still selected, every other
                                    // sub-item is deselected and stopped. The loaded period is
                                    // then played with the route parameters, and the listener is
                                    // told about the new item.
                                    if (it.isSelect.toBooleanNonNull()) {
                                        //选中是状态
                                        adapterSound.data
                                            .forEach { item ->
                                                if (item is PeriodMeditionBean && it.periodId != item.periodId) {
                                                    item.isSelect = false
                                                    item.isPlaying = false
                                                }
                                            }
                                        it.isPlaying = true
                                        val period: PeriodMeditionBean? =
                                            ManageMeditationDownload.loadPeriodMeditation(it.periodId)
                                        ManagePlay.playVoice(
                                            period, false, context.routeParam
                                        )
                                        onItemClickListener(it)
                                    }

                                    //播放自动隐藏
                                    context.scheduleAutoDismiss(false)
                                    // A full refresh is used here because other rows may have just
                                    // been deselected, which a single payload notify would not
                                    // redraw.
                                    adapterSound.notifyDataSetChanged()
                                }
                            }

                            //下载失败
                            MessageEvent.MSG_DL_FAIL -> {
                                sendEmptyMessageDelayed(2, 10000)
                                entity?.isToDownLoad = false
                                entity?.isPlaying = false
                                entity?.isDownLoad = false
                                entity?.progress = 0f

                                entityPeriodBase?.isDownload = 0
                                entityPeriodBase?.progress = 0f
                                entity?.let { ManageMeditationDownload.deleteObserver2(it.observer) }
                                entityPeriodBase?.let { ManageMeditationDownload.deleteObserver2(it.observer) }
                            }
                        }

                        // Payload 1 makes a partial rebind: adapterBg's binder then skips
                        // reloading the image and title. indexOf below 0 means the bean is no
                        // longer in the list, so nothing is notified.
                        entity?.run {
                            val indexOf = adapterBg.data.indexOf(this)
                            if (indexOf >= 0) {
                                adapterBg.notifyItemChanged(indexOf, 1)
                            }
                        }
                        entityPeriodBase?.run {
                            val indexOf = adapterSound.data.indexOf(this)
                            if (indexOf >= 0) {
                                adapterSound.notifyItemChanged(indexOf, 1)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each background cell is forced to 70dp wide with 8dp side margins and no vertical margin,
     * and its title is set to 12sp with 8dp top padding, on every bind.
     */
    var adapterBg = createAdapterWithPayload<BgmBean>(R.layout.item_music) { helper, item, view, position, payload ->

        val itemMusicBinding = ItemMusicBinding.bind(view)

        val layoutParams = view.layoutParams
        layoutParams.width = view.context.dip(70)

        val itemParams = view.layoutParams as ViewGroup.MarginLayoutParams
        itemParams.topMargin = 0
        itemParams.bottomMargin = 0
        itemParams.leftMargin = view.context.dip(8)
        itemParams.rightMargin = view.context.dip(8)

        itemMusicBinding.tvMusicName.textSize = 12f
        itemMusicBinding.tvMusicName.setPadding(0, view.context.dip(8), 0, 0)

        // A selected item has three states. Downloaded and playing shows the looping Lottie
        // animation over an empty image. Downloaded but paused shows the ic_play_bgm icon. Not yet
        // downloaded shows neither, leaving the progress ring below visible.
        if (item.isSelect) {
            if (item.isDownLoad) {
                itemMusicBinding.imgMusicPlay.viewVisible()
                if (item.isPlaying) {
                    itemMusicBinding.imgMusicPlayAnimation.viewVisible()
                    itemMusicBinding.imgMusicPlayAnimation.setAnimation(DataResourceIds.data)
                    itemMusicBinding.imgMusicPlayAnimation.repeatMode = LottieDrawable.RESTART
                    itemMusicBinding.imgMusicPlayAnimation.repeatCount = ValueAnimator.INFINITE
                    itemMusicBinding.imgMusicPlayAnimation.playAnimation()
                    itemMusicBinding.imgMusicPlay.setImageResource(0)
                } else {
                    itemMusicBinding.imgMusicPlayAnimation.viewGone()
                    itemMusicBinding.imgMusicPlay.setImageResource(DrawableIds.ic_play_bgm)
                }
            } else {
                itemMusicBinding.imgMusicPlayAnimation.viewGone()
                itemMusicBinding.imgMusicPlay.setImageResource(0)
            }

            itemMusicBinding.tvMusicName.setTextColor(Color.WHITE)
            // The white 2dp rounded border is drawn only when no background is set; the unselected
            // branch clears the background so the next selection draws it again.
            if (itemMusicBinding.imgMusicPlay.background == null) {
                itemMusicBinding.imgMusicPlay.cornerColor(
                    0,
                    view.context.dip(12), view.context.dip(12),
                    view.context.dip(12), view.context.dip(12),
                    view.context.dip(2), Color.WHITE
                )
            }

        } else {
            itemMusicBinding.imgMusicPlay.viewGone()
            itemMusicBinding.imgMusicPlayAnimation.viewGone()

            itemMusicBinding.imgMusicPlay.background = null
            itemMusicBinding.tvMusicName.setTextColor(context.colorRes(R.color.alpha_45_white))
        }

        // The progress ring shows only while isToDownLoad is set and the file is not yet
        // downloaded; isDownLoad takes precedence over isToDownLoad.
        if (item.isDownLoad) {
            itemMusicBinding.magicProgressPlay.viewGone()
        } else if (item.isToDownLoad) {
            itemMusicBinding.magicProgressPlay.viewVisible()
            itemMusicBinding.magicProgressPlay.setPercent(item.progress)
        } else {
            itemMusicBinding.magicProgressPlay.viewGone()
        }

        // The image and title are loaded only on a full bind; payload rebinds from the handler and
        // setOnBgmSelect update just the state views, so the image is not reloaded on every
        // progress tick.
        if (payload.isNullOrEmpty()) {
            itemMusicBinding.imgMusicPhoto.loadWithRadiu(item.listView, 12)
            itemMusicBinding.tvMusicName.text = item.title
        }
    }

    /**
     * Sub-item cells: isDownload 1 shows the progress ring and a dim 1dp border regardless of
     * selection; any other value hides the ring and styles by isSelect and isPlaying.
     */
    val adapterSound by lazy {
        createAdapterWithPayload<PeriodMeditionBean>(R.layout.item_special_sound) { helper, item, view, position, payload ->
            val itemSpecialSoundBinding = ItemSpecialSoundBinding.bind(view)
            itemSpecialSoundBinding.tvSpecialSoundItem.text = item.title

            when (item.isDownload) {
                1 -> {
                    itemSpecialSoundBinding.imgSoundPlay.viewGone()
                    itemSpecialSoundBinding.imgSoundPlayAnimation.viewGone()
                    itemSpecialSoundBinding.tvSpecialSoundItem.setTextColor(
                        view.context.colorRes(
                            R.color.alpha_45_white
                        )
                    )
                    itemSpecialSoundBinding.magicProgressPlaySound.viewVisible()
                    itemSpecialSoundBinding.magicProgressPlaySound.setPercent(item.progress)
                    view.cornerColor(
                        0, view.context.dip(8),
                        view.context.dip(8), view.context.dip(8),
                        view.context.dip(8), view.context.dip(1),
                        view.context.colorRes(R.color.alpha_45_white)
                    )
                }

                else -> {
                    itemSpecialSoundBinding.magicProgressPlaySound.viewGone()
                    // Selected cells get a translucent fill and white border, with the animation
                    // while playing or the play icon while paused; unselected cells get dim text
                    // and a dim border only.
                    if (item.isSelect) {
                        itemSpecialSoundBinding.tvSpecialSoundItem.setTextColor(
                            view.context.colorRes(R.color.white)
                        )
                        view.cornerColor(
                            view.context.colorRes(R.color.alpha_20_white),
                            view.context.dip(8), view.context.dip(8),
                            view.context.dip(8), view.context.dip(8),
                            view.context.dip(1), Color.WHITE
                        )
                        if (item.isPlaying) {
                            itemSpecialSoundBinding.imgSoundPlayAnimation.viewVisible()
                            itemSpecialSoundBinding.imgSoundPlayAnimation.setAnimation(DataResourceIds.data)
                            itemSpecialSoundBinding.imgSoundPlayAnimation.repeatMode =
                                LottieDrawable.RESTART
                            itemSpecialSoundBinding.imgSoundPlayAnimation.repeatCount =
                                ValueAnimator.INFINITE
                            itemSpecialSoundBinding.imgSoundPlayAnimation.playAnimation()
                            itemSpecialSoundBinding.imgSoundPlay.viewGone()
                        } else {
                            itemSpecialSoundBinding.imgSoundPlay.viewVisible()
                            itemSpecialSoundBinding.imgSoundPlayAnimation.viewGone()
                        }


                    } else {
                        itemSpecialSoundBinding.imgSoundPlay.viewGone()
                        itemSpecialSoundBinding.imgSoundPlayAnimation.viewGone()
                        itemSpecialSoundBinding.tvSpecialSoundItem.setTextColor(
                            view.context.colorRes(R.color.alpha_45_white)
                        )
                        view.cornerColor(
                            0,
                            view.context.dip(8),
                            view.context.dip(8),
                            view.context.dip(8),
                            view.context.dip(8),
                            view.context.dip(1),
                            view.context.colorRes(R.color.alpha_45_white)
                        )
                    }

                }
            }
        }
    }

    //获取当前选中的bg
    val currentBgm: BgmBean?
        get() {
            // Returns the first selected bean; setOnBgmSelect deselects the others when one is
            // picked, so at most one is expected.
            val firstOrNull = adapterBg.data.firstOrNull { (it is BgmBean) && it.isSelect }
            if (firstOrNull != null && firstOrNull is BgmBean) {
                return firstOrNull
            }
            return null
        }

    //获取当前选中的子功能
    val currentPeriod: PeriodMeditionBean?
        get() {
            // Same lookup over the sub-item list; setOnSelectPeriod and the completion handler are
            // the places that clear other selections.
            val firstOrNull =
                adapterSound.data.firstOrNull { (it is PeriodMeditionBean) && it.isSelect }
            if (firstOrNull != null && firstOrNull is PeriodMeditionBean) {
                return firstOrNull
            }
            return null
        }

    //获取当前选中的子功能的背景bg
    val currentPeriodBg: PeriodMeditionBean?
        get() {
            // Recomputed on every access from the cached period list and the currently selected
            // background, so it follows any selection change.
            val findPeriodByBgm = findPeriodByBgm(listPeriodBean, currentBgm)
            return findPeriodByBgm
        }

    /**
     * The layout is inflated without a parent; BasePopupWindow uses the returned view as content.
     */
    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_special_play, null)
    }

    /**
     * Focusable is set so the popup takes touch and key input. Both lists are horizontal, and each
     * adapter is attached before its click listener is set.
     */
    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        super.initView(contentView, basePopupWindow)
        isFocusable = true
        animationStyle = R.style.bottom_in

        if (contentView == null) return
        val viewBinding = DialogSpecialPlayBinding.bind(contentView)
        viewBinding.rvSpecialBg.layoutManager = LinearLayoutManager(contentView.context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvSpecialBg.adapter = adapterBg
        viewBinding.rvSpecialSound.layoutManager = LinearLayoutManager(contentView.context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvSpecialSound.adapter = adapterSound

        // A sub-item tap goes through setOnSelectPeriod with isClick true, which is what enables
        // toggling and logging there.
        adapterSound.setOnItemClickListener { adapter, view, i ->
            setOnSelectPeriod(adapter.getItem(i), adapterSound, true)
        }
        //设置播放自动隐藏
        setTouchInterceptor(View.OnTouchListener { view, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // ACTION_DOWN passes true and ACTION_UP passes false to scheduleAutoDismiss;
                // returning false lets the popup go on handling the touch as usual.
                context.scheduleAutoDismiss(true)
            } else if (event?.action == MotionEvent.ACTION_UP) {
                context.scheduleAutoDismiss(false)
            }
            LogUtils.logd("con_special_play setOnTouchListener " + event.action)
            return@OnTouchListener false
        })
        //背景音的点击事件
        adapterBg.setOnItemClickListener { adapter, _, i ->
            context.selectBgmPage(i, true,true)
        }
    }

    /**
     * 播放的时候选中状态
     */
    fun notifyPlayStatu(selected: Boolean) {
        // Only the selected sub-item's isPlaying follows the player state; a full refresh then
        // redraws its animation or play icon.
        adapterSound.data.forEach {
            if (it is PeriodMeditionBean && it.isSelect) {
                it.isPlaying = selected
            }
        }
        adapterSound.notifyDataSetChanged()
    }

    fun setBgColor(bgmBean: BgmBean) {
        // marketConfig is a JSON string; when it is absent, or has no playPannelColor, the panel
        // falls back to #FF7C8DA8.
        var marketConfigBean: MarketConfigBean? = null
        bgmBean.marketConfig?.run {
            marketConfigBean = fromJson(this, MarketConfigBean::class.java)
        }
        val playPannelColor = marketConfigBean?.playPannelColor
        if (playPannelColor.isNullOrEmpty()) {
            marketConfigBean?.run {
                //默认颜色
                this.playPannelColor = "#FF7C8DA8"
            }
        }
        contentView?.run {
            val findViewById = contentView?.findViewById<ConstraintLayout>(ViewIds.con_special_play)
            findViewById?.run {
                // Color.parseColor throws IllegalArgumentException on a malformed string. Only the
                // top two corners are rounded, by 12dp, and the bottom corners stay square.
                val color = Color.parseColor(marketConfigBean?.playPannelColor ?: "#FF7C8DA8")
                this.cornerColor(
                    color, contentView?.context?.dip(12).toIntOrZero(),
                    contentView?.context?.dip(12).toIntOrZero(), 0, 0
                )
            }

        }

    }

    /**
     * 设置所有的背景图
     */
    fun setBgm(bgm: MutableList<MultiItemEntity>) {
        // isDownLoad is reset and then recomputed from whether the linked period's file exists on
        // disk. A bean with no linked path stays not downloaded, and non-BgmBean entries are
        // dropped from the adapter.
        bgm.forEach {
            if (it is BgmBean) {
                it.isDownLoad = false
                val findPeriodByBgm = findPeriodByBgm(listPeriodBean, it)
                if (!findPeriodByBgm?.filePath.isNullOrEmpty()) {
                    it.isDownLoad = File(findPeriodByBgm?.filePath).exists()
                }
            }
        }

        adapterBg.setNewData(bgm.filterIsInstance<BgmBean>())
    }

    /**
     * 设置默认选择子功能
     */
    fun setDefaultSelect(lastOnePerioid: PeriodMeditionBean) {
        // With isClick false, an already-selected item is played (unless its download is running)
        // without toggling, and no click is logged.
        setOnSelectPeriod(lastOnePerioid, adapterSound, false)
    }

    /**
     * 设置选择
     */
    fun setOnBgmSelect(bgmBean: BgmBean, adapter: BaseQuickAdapter<*, *>, position: Int, isClick: Boolean = false) {
        // There are three paths. Selected and downloaded toggles play and pause. Selected but not
        // downloaded retries the download. Not selected selects the item, recolors the panel, then
        // plays or starts a download, and deselects the rest.
        val findPeriodByBgm = findPeriodByBgm(listPeriodBean, bgmBean)
        if (bgmBean.isSelect) {
            if (bgmBean.isDownLoad) {
                //已经下载 操作播放
                bgmBean.isPlaying = !bgmBean.isPlaying
                // The first argument to pauseWithBgm is always the inverse of the new isPlaying
                // value.
                if (bgmBean.isPlaying) ManagePlay.pauseWithBgm(false, true) else ManagePlay.pauseWithBgm(true, true)
                adapter.notifyItemChanged(position, 1)
            } else {
                //下载音频播放
                toDownLoad(bgmBean, adapter, position)
            }
        } else {

            bgmBean.isSelect = true
            setBgColor(bgmBean)
            if (bgmBean.isDownLoad) {
                //播放音频
                ManagePlay.playVoice(findPeriodByBgm, true)
                bgmBean.isPlaying = true
            } else {

                // Current playback is paused before the download starts; playback resumes only
                // when MSG_DL_COMPLETE finds the bean still selected.
                ManagePlay.pauseWithBgm(true, true)
                toDownLoad(bgmBean, adapter, position)
            }

            // Only a real click logs the event; bgmid is set for this one call and cleared right
            // after, so later logs do not carry it.
            if (isClick) {
                logBean?.run {
                    this.bgmid = bgmBean.bgmId.toLongOrZero().toString()
                }
                UpLogHelper.logPlaygroundIndex(
                    "playground_play_page_bgm_play", "专题播放页_背景音点击", logBean
                )
            }
            //下载音频播放 刷新界面
            logBean?.run {
                logBean?.bgmid = null
            }
            // This keeps a single selection: every other selected bean is cleared and stopped, and
            // its row is fully rebound.
            adapter.data.forEachIndexed { index, any ->
                if (any != bgmBean && any is BgmBean && any.isSelect) {
                    any.isSelect = false
                    any.isPlaying = false
                    adapter.notifyItemChanged(index)
                }
            }
            adapter.notifyItemChanged(position)
        }
        // The listener runs on every path, including the play/pause toggle and a retried download.
        onItemClickListener.invoke(bgmBean)
    }


    /**
     * 设置所有的子功能
     */
    fun setPeriod(periods: MutableList<MultiItemEntity>?) {
        // Entries that are not PeriodMeditionBean are filtered out before the list is handed to
        // the adapter.
        adapterSound.setNewData(periods?.filterIsInstance<PeriodMeditionBean>())
    }

    /**
     * 设置下拉选中
     * isClick 点击触发 自动播放 或者 暂停播放
     */
    private fun setOnSelectPeriod(itemEntity: Any?, adapter: BaseQuickAdapter<*, *>, isClick: Boolean = false) {
        // Non-period items are ignored. With isClick true, a selected item toggles play and pause.
        // With isClick false, it is played unless its download is still running.
        if (itemEntity !is PeriodMeditionBean) return
        if (itemEntity.isSelect) {
            if (isClick) {
                //点击操作播放 暂停
                itemEntity.isPlaying = !itemEntity.isPlaying
                // The first argument to pauseWithBgm is the inverse of the new isPlaying value, as
                // in setOnBgmSelect; the false second argument is the value this sub-item path
                // always passes.
                ManagePlay.pauseWithBgm(!itemEntity.isPlaying, false)
            } else {
                //播放
                if (itemEntity.isDownload != 1) {
                    toPlayPeriod(itemEntity)
                }
            }
            onItemClickListener(itemEntity)
        } else {

            if (isClick) {
                //点击选择新的音频
                logBean?.run {
                    this.selectid = itemEntity.periodId
                }

                // The previously selected period is read before the selection changes, so the log
                // carries both the new selectid and the old periodid. Afterwards, periodid is set
                // to the new item for later events.
                val currentPeriodBg: PeriodMeditionBean? = adapter.data?.firstOrNull() {
                    it is PeriodMeditionBean && it.isSelect
                } as? PeriodMeditionBean
                currentPeriodBg?.run {
                    logBean?.periodid = this.periodId
                }

                UpLogHelper.logPlaygroundIndex(
                    "playground_play_page_panel_select", "专题播放页_切换练习点击", logBean
                )

                logBean?.selectid = null
                logBean?.periodid = itemEntity.periodId
            }

            // routeParam is updated first, so the playback and download calls below use the new
            // period id.
            context.routeParam?.periodId = itemEntity.periodId
            //选择播放 1.选择状态 2.播放状态
            itemEntity.isSelect = !itemEntity.isSelect
            // When isExist holds, the other items are deselected at once and playback starts.
            // Otherwise toPlayPeriod starts a download, and the handler deselects the others only
            // when it completes.
            if (itemEntity.periodId.isExist()) {
                adapter.data.forEach {
                    if (it != itemEntity && it is PeriodMeditionBean) {
                        it.isSelect = false
                        it.isPlaying = false
                    }
                }
                itemEntity.isPlaying = true
                toPlayPeriod(itemEntity)
                if (itemEntity.isSelect) onItemClickListener(itemEntity)
            } else {
                if (itemEntity.isDownload != 1) {
                    //选择播放 1.选择状态 2.播放状态
                    toPlayPeriod(itemEntity)
                }
            }
        }
        // A full refresh is done because selection and playing flags may have changed on several
        // rows.
        adapter.notifyDataSetChanged()
    }

    /**
     * 需要下载音频
     */
    private fun toDownLoad(bgmBean: BgmBean, adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Progress starts just above zero, and the old observer is removed before a new one is
        // added, so a retried download does not deliver every event twice to this bean.
        bgmBean.progress = 0.01f
        //开始下载
        bgmBean.isToDownLoad = true
        bgmBean.observer?.let { ManageMeditationDownload.deleteObserver2(it) }
        bgmBean.observer = Observer { o, arg ->
            handler.sendMessage(
                Message().let {
                    it.what = 1
                    it.obj = arg
                    it
                })
        }
        bgmBean.observer?.let { ManageMeditationDownload.addObserver3(it) }
        // The callback gets null when no download can be set up. The bean is then reset to not
        // downloaded, its observer is removed, and the row is refreshed through the main looper.
        ManageMeditationDownload.getDownloadInfo(bgmBean.bgmId, bgmBean, null, context.routeParam?.parentMeditationId) {
            if (it == null) {
                bgmBean.isToDownLoad = false
                bgmBean.isPlaying = false
                bgmBean.isDownLoad = false
                bgmBean.progress = 0f
                bgmBean.observer?.let { obs -> ManageMeditationDownload.deleteObserver2(obs) }
                android.os.Handler(android.os.Looper.getMainLooper()).post {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * 播放下载的子功能
     */
    private fun toPlayPeriod(itemEntity: PeriodMeditionBean) {
        // When isExist holds, the item is marked downloaded (2) and played from
        // ManageMeditationDownload.loadPeriodMeditation. Otherwise it is marked downloading (1) at
        // progress 0, and its observer feeds the handler until completion or failure.
        if (itemEntity.periodId.isExist()) {
            //播放子功能
            itemEntity.isDownload = 2
            val loadPeriodMeditation = ManageMeditationDownload.loadPeriodMeditation(itemEntity.periodId)
            ManagePlay.playVoice(loadPeriodMeditation, false, context.routeParam,false)
        } else {
            //下载子功能
            itemEntity.isDownload = 1
            itemEntity.progress = 0f
            itemEntity.observer = Observer { o, arg ->
                handler.sendMessage(
                    Message().let {
                        it.what = 1
                        it.obj = arg
                        it
                    })
            }

            itemEntity.observer?.let { ManageMeditationDownload.addObserver3(it) }
            // Progress, completion and failure for this request reach the popup only through the
            // observer registered just above.
            ManageMeditationDownload.getDownloadInfo(itemEntity.periodId, itemEntity, null, context.routeParam?.parentMeditationId) {

            }
        }
    }

}

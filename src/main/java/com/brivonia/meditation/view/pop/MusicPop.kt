/*
 * Shows a full-height popup with a grid of background-music tracks where the user can pick, play,
 * pause and download a track, mark it as the default and change the volume. initView registers the
 * popup as a download observer. It then sets each BgmBean's select, downloaded and playing flags
 * off the main thread, using the stored period records, ManagePlay and the local config. The list
 * is filtered by tag before it reaches the adapter. Taps change those flags, call ManagePlay and
 * save the config, while download events come through update, are re-posted to the main looper and
 * repaint the matching row.
 */
package com.brivonia.meditation.view.pop

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.box.BoxManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.meditation.DataResourceIds
import com.brivonia.meditation.DrawableIds
import com.brivonia.meditation.R
import com.brivonia.meditation.business.play.manage.ManagePlay
import com.brivonia.meditation.databinding.DialogMusicBinding
import com.brivonia.meditation.databinding.ItemMusicBinding
import com.brivonia.meditation.util.findPeriodByBgm
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createAdapterWithPayload
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.runOnUiThread
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.BasePopupWindow
import java.io.File
import java.util.Observable
import java.util.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements java.util.Observer so the download manager can push events to it; a null list leaves
 * the grid empty because both filter branches fall back to an empty list.
 */
class MusicPop(
    val fragmentActivity: FragmentActivity,
    val list: List<BgmBean>?,
    val logBean: UpPropertyBean,
    val routerParam: ARouterParamBean?
) :
    BasePopupWindow(fragmentActivity), Observer {

    override fun getLayout(context: Context): View {
        return View.inflate(context, R.layout.dialog_music, null)
    }

    /**
     * Loads every stored PeriodMeditionBean once, copies each record's related period target into
     * its period field, and wraps the result in a new ArrayList; a null box or null result gives
     * an empty list. It is mutable so a finished download can append a record that later
     * findPeriodByBgm lookups will see.
     */
    val listPeriodBean: MutableList<PeriodMeditionBean> by lazy {
        BoxManager.getPeriodMeditionBox()?.all
            .apply {
                this?.onEach {
                    it.period = it.boxPeriodchild?.target
                }
            }
            .run {
                ArrayList<PeriodMeditionBean>().apply {
                    this@run?.let {
                        addAll(it)
                    }
                }
            }
    }

    /**
     * Returns the period record matched to the first selected BgmBean, or null when nothing is
     * selected or no record matches it.
     */
    fun getSelectedPeriod() =
        adapter.data.firstOrNull { it is BgmBean && it.isSelect }?.let { bgm ->
            findPeriodByBgm(listPeriodBean, bgm as BgmBean)
        }


    /**
     * Binds one track cell. A null or empty payload means a full bind (border, cover, title),
     * while the payload 1 sent on play toggles and download events skips those steps so only the
     * icon, animation and progress ring change.
     */
    val adapter = createAdapterWithPayload<BgmBean>(
        R.layout.item_music
    ) { _, item, view, _, payload ->
        with(ItemMusicBinding.bind(view)) {
            with(item) {
                // A selected cell shows its state: downloaded and playing gives a looping
                // animation, downloaded and paused gives the play icon, and not downloaded shows
                // neither so the progress ring stands alone.
                if (this.isSelect) {
                    if (isDownLoad) {
                        if (this.isPlaying) {
                            imgMusicPlayAnimation.viewVisible()
                            imgMusicPlayAnimation.setAnimation(DataResourceIds.data)
                            imgMusicPlayAnimation.repeatMode = ValueAnimator.RESTART
                            imgMusicPlayAnimation.repeatCount = ValueAnimator.INFINITE
                            imgMusicPlayAnimation.playAnimation()
                            // Resource id 0 clears the icon so only the animation is visible over
                            // the cover.
                            imgMusicPlay.setImageResource(0)
                        } else {
                            imgMusicPlayAnimation.viewGone()
                            imgMusicPlay.setImageResource(DrawableIds.ic_play_bgm)
                        }
                    } else {
                        imgMusicPlayAnimation.viewGone()
                        imgMusicPlay.setImageResource(0)
                    }
                    tvMusicName.setTextColor(Color.WHITE)
                    if (payload.isNullOrEmpty()) {
                        // The selection border has 12dp corners, a 2dp white stroke and a
                        // transparent fill, and it is drawn only on full binds.
                        imgMusicPlay.cornerColor(
                            Color.TRANSPARENT,
                            view.context.dip(12), view.context.dip(12),
                            view.context.dip(12), view.context.dip(12),
                            view.context.dip(2), Color.WHITE
                        )
                        imgMusicPlay.viewVisible()
                    }
                } else {
                    // Clearing the background matters for recycled views that last showed a
                    // selected item, or its border would remain.
                    imgMusicPlay.viewGone()
                    imgMusicPlayAnimation.viewGone()
                    imgMusicPlay.background = null
                    tvMusicName.setTextColor(
                        fragmentActivity.colorRes(R.color.alpha_45_white)
                    )
                }
                if (isDownLoad) {
                    magicProgressPlay.viewGone()
                } else {
                    if (isToDownLoad) {
                        magicProgressPlay.viewVisible()
                        magicProgressPlay.setPercent(progress)
                    } else {
                        magicProgressPlay.viewGone()
                    }
                }

                if (payload.isNullOrEmpty()) {
                    imgMusicPhoto.loadWithRadiu(coverPicture, 12)
                    tvMusicName.text = title
                }
            }
        }
    }

    override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
        setFocusable(true)
        setAnimationStyle(R.style.bottom_in)
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Every download event from here on reaches update for as long as the popup stays
        // registered.
        ManageMeditationDownload.addObserver3(this)
        contentView?.let { view ->
            DialogMusicBinding.bind(view).apply {
                vMusicBg.toSolidColor(
                    Color.parseColor("#DBE4E4E4"),
                    view.context.dip(10)
                )

                imgMusicClose.setOnClickListener {
                    UpLogHelper.logPlaygroundIndex(
                        "playground_play_page_bgm_close",
                        "\u5b66\u4e60\u64ad\u653e\u9875_\u8c03\u6574\u80cc\u666f\u97f3_\u5173\u95ed\u6309\u94ae",
                        logBean
                    )
                    dismiss()
                }
                // This one config object is shared by the switch and the item click listener; both
                // change it and save it through BoxManager.
                val localConfigBox = BoxManager.getLocalConfig()
                //默认背景音乐
                switchDefault.isSelected = localConfigBox.msgBg
                // Turning the switch on stores the selected track's bgmId as the default, and
                // turning it off clears the id; if no track is selected when it is turned on, the
                // stored id keeps its previous value.
                switchDefault.setOnClickListener {
                    switchDefault.isSelected = !switchDefault.isSelected
                    localConfigBox.msgBg = switchDefault.isSelected
                    if (localConfigBox.msgBg) {
                        adapter.data.firstOrNull { it is BgmBean && it.isSelect }?.let {
                            localConfigBox.msgBgPeriodId = (it as BgmBean).bgmId
                        }
                    } else {
                        localConfigBox.msgBgPeriodId = null
                    }
                    BoxManager.saveLocalConfig(localConfigBox)
                }

                rvMusic.layoutManager =
                    GridLayoutManager(view.context, 3)
                rvMusic.adapter = adapter
                // Runs on the IO dispatcher because it checks files on disk; the flags are changed
                // in place on the same BgmBean objects that the adapter later shows.
                fragmentActivity.lifecycleScope.launch {
                    val mutableList = withContext(Dispatchers.IO) {
                        list?.onEach {
                            // The flag is reset first so that only a file that exists now marks
                            // the track as downloaded.
                            it.isDownLoad = false
                            val period = findPeriodByBgm(listPeriodBean, it)
                            // A track counts as selected when its period is the one ManagePlay
                            // uses as background, and it counts as playing only when
                            // ManagePlay.isReady is true.
                            if (ManagePlay.backgroundPeriod?.periodId != null &&
                                period?.periodId == ManagePlay.backgroundPeriod?.periodId
                            ) {
                                it.isSelect = true
                                it.isPlaying =
                                    ManagePlay.isReady
                            }
                            if (!period?.filePath.isNullOrEmpty()) {
                                it.isDownLoad = File(period?.filePath).exists()
                            }
                            // If playback did not select the track, the stored default selects it
                            // instead while the switch is on, but only when the file is downloaded
                            // and can play.
                            if (!it.isSelect) {
                                if (localConfigBox.msgBg &&
                                    it.bgmId == localConfigBox.msgBgPeriodId
                                ) {
                                    if (it.isDownLoad) {
                                        it.isSelect = true
                                        it.isPlaying = true
                                    }
                                }
                            }
                        }
                        // When the router's comma-separated primaryTagId contains "2047", only
                        // tracks whose own tag list contains it are kept; otherwise only the other
                        // tracks are kept, including those with no tags. For example, with router
                        // "12,2047" a track tagged "2047,5" is shown and an untagged track is
                        // hidden.
                        val list = routerParam?.primaryTagId?.split(",")
                        if (list?.contains("2047") == true) {
                            this@MusicPop.list?.filter {
                                it.primaryTagId?.split(",")?.contains("2047") == true
                            } ?: mutableListOf()
                        } else {
                            this@MusicPop.list?.filter {
                                it.primaryTagId?.split(",")?.contains("2047") != true
                            } ?: mutableListOf()
                        }
                    }
                    // lifecycleScope launches on the main dispatcher, so the adapter is updated on
                    // the main thread after withContext returns.
                    adapter.setNewData(mutableList)
                }

                adapter.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position) as? BgmBean ?: return@setOnItemClickListener
                    val period = findPeriodByBgm(listPeriodBean, item)
                    // Tapping the selected track toggles play and pause when it is downloaded,
                    // repainting with a payload; if it is not downloaded, the tap retries the
                    // download.
                    if (item.isSelect) {
                        if (item.isDownLoad) {
                            item.isPlaying = !item.isPlaying
                            if (item.isPlaying) {
                                ManagePlay.pauseWithBgm(false, true)
                            } else {
                                ManagePlay.pauseWithBgm(true, true)
                                UpLogHelper.logPlaygroundIndex(
                                    "playground_play_page_bgm_stop",
                                    "\u5b66\u4e60\u64ad\u653e\u9875_\u8c03\u6574\u80cc\u666f\u97f3_\u6682\u505c\u80cc\u666f\u97f3",
                                    logBean
                                )
                            }
                            adapter.notifyItemChanged(position, 1)
                        } else {
                            toDownLoad(item, view, adapter, position)
                        }
                    } else {
                        // Tapping another track selects it. A downloaded track plays its period at
                        // once; otherwise the current music pauses and a download starts, and
                        // MSG_DL_COMPLETE starts playback later because isSelect is already true.
                        item.isSelect = true
                        if (item.isDownLoad) {
                            ManagePlay.playVoice(period, true)
                            item.isPlaying = true
                        } else {
                            ManagePlay.pauseWithBgm(true, true)
                            toDownLoad(item, view, adapter, position)
                        }
                        // bgmid is set only for this log call and cleared afterwards, so later
                        // logs sent with the shared logBean don't carry it.
                        logBean.bgmid = item.bgmId.toLongOrZero().toString()
                        UpLogHelper.logPlaygroundIndex(
                            "playground_play_page_bgm_play",
                            "\u5b66\u4e60\u64ad\u653e\u9875_\u8c03\u6574\u80cc\u666f\u97f3_\u70b9\u51fb\u80cc\u666f\u97f3",
                            logBean
                        )
                        logBean.bgmid = null
                        // Deselects every other selected track so that at most one stays selected,
                        // with a full repaint of each changed row.
                        adapter.data.onEachIndexed { index, bgm ->
                            run {
                                if (bgm != item && bgm is BgmBean) {
                                    if (bgm.isSelect) {
                                        bgm.isSelect = false
                                        bgm.isPlaying = false
                                        adapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                        adapter.notifyItemChanged(position)
                    }
                    // While the default switch is on, the tapped track becomes the stored default,
                    // even if it is still downloading.
                    if (localConfigBox.msgBg) localConfigBox.msgBgPeriodId = item.bgmId
                    BoxManager.saveLocalConfig(localConfigBox)
                }
                // The volume is treated as a 0 to 1 value on a 0 to 100 bar; for example, 0.35
                // gives 35.
                seekbarVideo.progress = (ManagePlay.volume * 100).toInt()
                seekbarVideo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Only user drags change the volume, so setting the progress in code above
                        // does not call ManagePlay again.
                        if (fromUser) ManagePlay.setVolumeFromProgress(seekBar?.progress)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        seekBar?.apply {
                            // The final position is compared with the stored "spf_volume" value
                            // (default 0.5, scaled to 50) to choose the up or down log; for
                            // example, 60 logs up, while 50 or below logs down.
                            if (seekBar.progress > getSpf().getFloat("spf_volume", 0.5f) * 100) {
                                UpLogHelper.logPlaygroundIndex(
                                    "playground_play_page_bgm_volume_up",
                                    "\u5b66\u4e60\u64ad\u653e\u9875_\u8c03\u6574\u80cc\u666f\u97f3_\u58f0\u97f3\u653e\u5927",
                                    logBean
                                )
                            } else {
                                UpLogHelper.logPlaygroundIndex(
                                    "playground_play_page_bgm_volume_down",
                                    "\u5b66\u4e60\u64ad\u653e\u9875_\u8c03\u6574\u80cc\u666f\u97f3_\u58f0\u97f3\u51cf\u5c11",
                                    logBean
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Marks the track as downloading with a small non-zero progress so the ring appears once the
     * row repaints, then asks the download manager for it. Progress, completion and failure come
     * later through update, and this callback handles only a null status by resetting the track.
     */
    private fun toDownLoad(
        it: BgmBean,
        view: View,
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        position: Int
    ) {
        it.progress = 0.01f
        it.isToDownLoad = true
        LogUtils.logd("ManageDownload toDownLoad  " + it.bgmId)
        ManageMeditationDownload.getDownloadInfo(it.bgmId, it) { status ->
            if (status == null) {
                it.isToDownLoad = false
                it.isPlaying = false
                it.isDownLoad = false
                it.progress = 0f
                // The reset is repainted through runOnUiThread because adapter changes must happen
                // on the main thread.
                runOnUiThread {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Wraps each observer event in a Message with what 1 and posts it to the main-looper handler,
     * so adapter changes never run on the caller's thread.
     */
    override fun update(o: Observable?, arg: Any?) {
        val message = Message()
        message.what = 1
        message.obj = arg
        handler.sendMessage(message)
    }

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                synchronized("11") {
                    if (msg.obj is MessageEvent) {
                        val event = msg.obj as MessageEvent
                        val bean = event.msg as VoiceStateBean
                        if (bean.unionid is BgmBean) {
                            var bgm = bean.unionid as BgmBean
                            // Looks up the event's BgmBean by equality first; if that fails, it
                            // matches on bgmId and switches to the adapter's own instance so the
                            // flags change on the object being shown. Events for tracks not in the
                            // grid are dropped.
                            var index =
                                adapter.data.indexOf(bgm)
                            if (index < 0) {
                                adapter.data.firstOrNull {
                                    it is BgmBean && bgm.bgmId == it.bgmId
                                }?.also { index = adapter.data.indexOf(it); bgm = it as BgmBean }
                            }
                            if (index < 0) return
                            when (event.what) {

                                // download progress
                                MessageEvent.MSG_DL_PROGRESS -> {
                                    // Progress is a fraction of the whole file; for example,
                                    // 512000 of 2048000 bytes gives 0.25.
                                    bgm.progress =
                                        bean.currentOffset!!.toFloat() / bean.totalLength!!.toFloat()
                                }

                                // download finished
                                MessageEvent.MSG_DL_COMPLETE -> {
                                    bgm.isDownLoad = true
                                    bgm.isToDownLoad = false
                                    bgm.progress = 1f
                                    // The new record is appended so findPeriodByBgm can find the
                                    // downloaded file on later taps, and a selected track starts
                                    // playing from that record right away.
                                    PeriodMeditionBean().apply {
                                        this.periodId = bgm.bgmId
                                        listPeriodBean.add(this)
                                        this.filePath = bean.filePath
                                        if (bgm.isSelect) {
                                            bgm.isPlaying = true
                                            ManagePlay.playVoice(
                                                this,
                                                true
                                            )
                                        }
                                    }
                                }

                                // download state reset
                                MessageEvent.MSG_DL_FAIL -> {
                                    bgm.isToDownLoad = false
                                    bgm.isPlaying = false
                                    bgm.isDownLoad = false
                                    bgm.progress = 0f
                                }
                            }
                            // Payload 1 repaints only the state parts of the row, so the cover and
                            // title are not reloaded on each progress tick.
                            adapter.notifyItemChanged(index, 1)
                        } else {
                            LogUtils.logd("ManageDownload !is BgmBean")
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows the downloaded periods of the course that ManagePeroidDownload currently points to, and
 * lets the user play, pause, re-sort and manage them. setAdapterList looks up the local course
 * detail, marks the period matching VoiceManage's current period as selected, keeps only
 * downloaded periods not flagged isDownByBack, and feeds them to the adapter, or to a LoadSir
 * empty state when none remain. A row click checks purchase, expiry and the isStart flag in that
 * order. It then opens the manuscript, hands a play bean to VoiceManage and routes to a player, or
 * pauses. The fragment observes ManagePeroidDownload from initView until onDestroy, and moves each
 * event onto the UI thread to refresh the play state or the list.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.FragmentDownloadPlayBinding
import com.brivonia.wzhxl.databinding.ItemCousePlayCourseBinding
import com.brivonia.wzhxl.ui.main.consult.detail.DownLoadListActivity
import com.brivonia.wzhxl.ui.main.consult.detail.DownLoadPresenterApi
import com.brivonia.wzhxl.ui.main.consult.detail.service.LocalCourseStore
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.brivonia.wzhxl.utils.isVideoDownloaded
import com.brivonia.wzhxl.utils.openPeriodManuscript
import com.melrenia.des.base.SampleFragment
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.FileSizeUtil
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.showState
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.specCourseDetail
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.viewShow
import com.melrenia.des.widget.dialog.TitltDialog
import app.datetime.parseToMillis
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Observable
import java.util.Observer

class DownLoadCourseFragment : SampleFragment(), DownLoadPresenterApi, Observer {

    private var binding: FragmentDownloadPlayBinding? = null

    private val layoutRes = R.layout.fragment_download_play
    /**
     * Binds one period row: title, a play label driven by isSelect, a recently-played tag, and a
     * subtitle built from duration, file size and listening progress.
     */
    private val adapter = createAdapter<PeriodBean>(R.layout.item_couse_play_course) { holder, item, view ->

        holder.addOnClickListener(R.id.lin_couse_text_item)
        val binding = ItemCousePlayCourseBinding.bind(view)
        binding.tvCouseTitle.text = item.title.getEmpty()
        binding.tvCouseTitle.isSelected = item.isSelect
        binding.linCouseTextItem.viewShow(item.courseType != "8")

        binding.linCousePlay.isSelected = item.isSelect
        // The label follows the row's isSelect flag, which updateSelection and the click handler
        // keep in step with the player.
        binding.tvCousePlayState.text = if (item.isSelect) "播放中" else "播放"

        // 最近播放
        binding.tvCouseLastOne.viewShow(item.lastPlay.toBooleanNonNull())
        binding.tvCouseLastOne.solidColor(view.colorRes(R.color.color_main), view.context.dip(2))

        // Parts are joined with two spaces, e.g. "<time>  <size>  已听75%"; a zero duration or size
        // leaves that part out.
        val first = StringBuilder()
        if (item.duration != 0L)
            item.duration?.let {
                val minute = DateUtil.calculatTime(item.duration)
                first.append("${minute}  ")
            }

        if (item.size != 0L)
            item.size?.let {
                first.append("${FileSizeUtil.FormetFileSize(it)}  ")
            }

        item.totalPlayTime?.let {
            val secondSize = it
            // Progress is truncated, not rounded: 90 of 120 gives 75, and 119.9 of 120 gives 99,
            // so only an exact 100 shows 已听完.
            val baiFen = (secondSize / item.duration.toFloat() * 100).toInt()
            if (baiFen == 100) {
                first.append("已听完")
            } else {
                first.append("已听$baiFen%")
            }
        }

        binding.tvCouseTitleSub.text = first
    }

    /**
     * Lazy, so the course is resolved once, on first access, from whichever courseId is current
     * then; later changes to currentPlayBean are not seen here, unlike setAdapterList.
     */
    val item: CourseDetailBean? by lazy {
        LocalCourseStore.findLocalCourseDetail(
            ManagePeroidDownload.currentPlayBean?.courseId
        )
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = MainThreadHandler(Looper.getMainLooper())


    override fun initData() {
        super.initData()
        // Checks run in order: bought-or-free, then expiry, then isStart; the first failure
        // returns before the row's selection changes.
        adapter.setOnItemClickListener { baseQuickAdapter, _view, position ->
            val bean = item
            if (!bean?.buyed.toBooleanNonNull() && !bean?.free.toBooleanNonNull()) {
                toast("资源已失效")
                return@setOnItemClickListener
            }
            // An expiry time in the past means the resource can no longer be played
            if (!bean?.expireTime.isNullOrEmpty()) {
                // The expiry string is parsed with an English month-name pattern such as "MMM d,
                // yyyy h:mm:ss a"; a non-positive result is never treated as expired.
                val checkTime = bean?.expireTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH))
                val currentTime = System.currentTimeMillis() - checkTime
                if (checkTime > 0 && currentTime > 0) {
                    toast("资源已失效")
                    return@setOnItemClickListener
                }
            }
            if (!bean?.isStart.toBooleanNonNull()) {
                showTips(item)
                return@setOnItemClickListener
            }

            val nextItem = baseQuickAdapter.getItem(position) as PeriodBean
            // Selection is flipped first, so tapping the selected row turns it off and pauses,
            // while tapping another row turns it on and starts it.
            nextItem.isSelect = !nextItem.isSelect
            if (nextItem.isSelect) {
                // A period with zero duration has no audio to play, so its manuscript is opened
                // instead of going through VoiceManage.
                if (nextItem.duration == 0.toLong()) {
                    hostActivity?.let {
                        nextItem.openPeriodManuscript(
                            it,
                            item?.detailid,
                            item?.dailyId)
                    }
                } else {
                    VoiceManage.setCurrentPlayBean(JsCallPlayBean().apply {
                        courseType = this@DownLoadCourseFragment.item?.courseType
                        businessType = this@DownLoadCourseFragment.item?.businessType
                        packageId = this@DownLoadCourseFragment.item?.packageId
                        courseId = this@DownLoadCourseFragment.item?.detailid
                        dailyId = this@DownLoadCourseFragment.item?.dailyId
                        periodId = nextItem.periodId
                        status = 2

                        periodBean = nextItem
                        courseDetailBean = this@DownLoadCourseFragment.item
                        isCheckLoad = true
                        type = "2"
                        // mediaType 6 or 1 is treated as video, which picks openPlayCourse below.
                        isVideo = (nextItem.mediaType == 6) || (nextItem.mediaType == 1)
                    })
                    // Routing precedence: businessType 35 wins over courseType "8", which wins
                    // over video; everything else opens the course detail. Each route passes 1.
                    if (VoiceManage.getCurrentPlayBean()?.businessType == 35) {
                        VoiceManage.getCurrentPlayBean()?.apply {
                            ARouterUtil.openHealthyPlay(this, 1)
                        }
                    } else if (VoiceManage.getCurrentPlayBean()?.courseType == "8") {
                        ARouterUtil.openObservationCourse(VoiceManage.getCurrentPlayBean(), 1)
                    } else if (VoiceManage.getCurrentPlayBean()?.isVideo.toBooleanNonNull()) {
                        ARouterUtil.openPlayCourse(VoiceManage.getCurrentPlayBean(), 1)
                    } else {
                        ARouterUtil.openCourseDetail(VoiceManage.getCurrentPlayBean(), 1)
                    }
                }
            } else {
                VoiceManage.pausePlay()
            }
            // Redraws every row, because other rows may still show a stale selected state until
            // updateSelection runs.
            baseQuickAdapter.notifyDataSetChanged()
        }
    }

    override fun onLoadSirViewCreated(stateview: View?) {
        super.onLoadSirViewCreated(stateview)
        if (stateview != null) {
            // binding exists only after this callback, so initView and setAdapterList use safe
            // calls and do nothing while it is null.
            binding = FragmentDownloadPlayBinding.bind(stateview)
        }
    }

    override fun getLayout(): Int = layoutRes


    class MainThreadHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                }
            }
        }
    }


    override fun initView(view: View) {
        super.initView(view)

        val linearLayoutManager = LinearLayoutManager(hostActivity)
        binding?.rvDownloadPlay?.layoutManager = linearLayoutManager
        binding?.rvDownloadPlay?.adapter = adapter

        // Sorting only flips the layout direction; the adapter data keeps its original order, so
        // positions in the click handler still match the data.
        binding?.tvDownloadPlaySort?.setOnClickListener {
            it.isSelected = !it.isSelected
            binding?.tvDownloadPlaySort?.text = if (it.isSelected) "倒序" else "正序"
            linearLayoutManager.reverseLayout = it.isSelected
            linearLayoutManager.stackFromEnd = it.isSelected
        }

        // Opens the download manager for the current course with request code 202. On return,
        // onResume rebuilds the list, so deletions made there show up.
        binding?.tvDownloadPlayDel?.setOnClickListener {
            val bean = LocalCourseStore.findLocalCourseDetail(ManagePeroidDownload.currentPlayBean?.courseId)
            val intent = Intent(hostActivity, DownLoadListActivity::class.java)
            intent.putExtra("source", 1)
            intent.putExtra("CourseDetailBean", bean.toJson())
            startActivityForResult(intent, 202)
        }
        // Paired with removeEventObserver in onDestroy. Without that removal the store would keep
        // calling back into a destroyed fragment.
        ManagePeroidDownload.addEventObserver(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeMessages(1)
        ManagePeroidDownload.removeEventObserver(this)
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt before the selection is applied, because updateSelection works on
        // adapter.data.
        setAdapterList()
        updatePlayState(VoiceManage.isPlaying())
    }

    private var downRootLoadService: LoadService<*>? = null


    fun updatePlayState(playing: Boolean) {
        updateSelection(playing)

    }

    /**
     * Events may arrive off the main thread, so both branches post to the UI thread. The two
     * checks are independent, so one event can trigger both a play-state update and a list
     * rebuild.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is MessageEvent) {
            if (arg?.what == MessageEvent.MSG_OB_PLAY_PAUSE) {
                hostActivity?.runOnUiThread {
                    onVoiceStateEvent(arg, this)
                }
            }
            (arg.msg as? PeriodBean)?.apply {
                // Only what == 2 with a PeriodBean payload rebuilds the list; other period events
                // are ignored.
                if (arg.what == 2) {
                    hostActivity?.runOnUiThread {
                        refreshOnMainThread(this@DownLoadCourseFragment)
                    }
                }
            }
        }
    }

    private fun onVoiceStateEvent(arg: Any, download: DownLoadCourseFragment) {
        (arg as? MessageEvent)?.apply {
            (msg as? VoiceStateBean)?.apply {
                download.updatePlayState(isPlaying.toBooleanNonNull())
            }
        }
    }

    private fun refreshOnMainThread(download: DownLoadCourseFragment) {
        download.setAdapterList()
    }

    /**
     * The map sets isSelect on the stored PeriodBean objects before filtering, so the flag is also
     * changed on periods that the filter then drops.
     */
    private fun setAdapterList() {
        val currentPlayBean = ManagePeroidDownload.currentPlayBean
        val courseDetail: CourseDetailBean? = LocalCourseStore.findLocalCourseDetail(currentPlayBean?.courseId)
        val list = courseDetail?.periods?.map {
            it.isSelect = (it.periodId == VoiceManage.currentPeriod()?.periodId)
            return@map it
        }?.filter {
            it.isVideoDownloaded() && !it.isDownByBack.toBooleanNonNull()
        }?.toMutableList()
        // The stored course detail is passed to updateDownloadStatus on every refresh, including
        // when it was not found.
        LocalCourseStore.updateDownloadStatus(courseDetail)
        adapter.setNewData(list)
        if (list.isNullOrEmpty()) {
            // A fresh LoadService is registered on linDownRoot each time the list comes out empty;
            // a later non-empty refresh calls showSuccess on the most recent one.
            downRootLoadService = binding?.linDownRoot?.let {
                LoadSir.getDefault().register<Any>(it)
            }
            showState(downRootLoadService, "467", "暂无下载内容") {
            }
        } else {
            downRootLoadService?.showSuccess()
        }
    }

    /**
     * If the current period is not in the list, nothing changes. When playing, exactly that row
     * ends up selected; when paused, every row is cleared, not just the current one.
     */
    private fun updateSelection(playing: Boolean) {
        val firstOrNull = adapter.data.firstOrNull {
            it is PeriodBean
                    && it.periodId == VoiceManage.currentPeriod()?.periodId
        }
        (firstOrNull as? PeriodBean)?.apply {
            this.isSelect = playing
            val indexOf = adapter.data?.indexOf(firstOrNull)
            adapter.data.forEachIndexed { index, any ->
                (any as? PeriodBean)?.apply {
                    if (playing) {
                        isSelect = indexOf != null && index == indexOf
                    } else {
                        isSelect = playing
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The dialog asks the user to finish the pre-course notice. Confirming opens the web page
     * built by specCourseDetail from the course's detailid, if both exist.
     */
    private fun showTips(courseDetailBean: CourseDetailBean?) {
        if (!courseDetailBean?.isStart.toBooleanNonNull()) {
            TitltDialog("温馨提示", "开启学习前，请先完成【课前须知】", "好的", onClickListener = {
                courseDetailBean?.detailid?.specCourseDetail()?.apply {
                    jumpUrlWeb(hostActivity)
                }
            }).show(childFragmentManager)
        }
    }


}

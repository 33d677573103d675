/*
 * Shows the periods of one course that are downloaded to the device, and lets the user start or
 * pause them. The course arrives as JSON in the "item" extra in initViewAndData; each onResume
 * then replaces it with the copy from LocalCourseStore, filters its periods and fills the adapter.
 * A tap on a row runs ownership, expiry and course-notice checks, then either opens the text
 * version or starts playback through VoiceManage and opens a player screen. The activity registers
 * as a VoiceManage observer in initListener and unregisters in onDestroy; play/pause events move
 * the row highlight through updateSelection.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityDownloadPlayBinding
import com.brivonia.wzhxl.databinding.ItemCousePlayBinding
import com.brivonia.wzhxl.model.VoiceDetailBean
import com.brivonia.wzhxl.ui.main.consult.detail.DownLoadListActivity
import com.brivonia.wzhxl.ui.main.consult.detail.service.LocalCourseStore
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.brivonia.wzhxl.utils.isVideoDownloaded
import com.brivonia.wzhxl.utils.openPeriodManuscript
import com.melrenia.des.base.SampleActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.VoiceStateBean
import com.melrenia.des.common.model.VoiceSuccessBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.FileSizeUtil
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createAdapterWithPayload
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.showState
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.specCourseDetail
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.TitltDialog
import app.datetime.parseToMillis
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Observable
import java.util.Observer

/**
 * 播放界面-已下载
 */
class DownLoadPlayActivity : SampleActivity(), Observer {
    /**
     * Assigned in bindView, so every later use goes through a null-safe call.
     */
    private var binding: ActivityDownloadPlayBinding? = null
    /**
     * First parsed from the intent; loadDownloadList then swaps in the stored copy found by this
     * object's detailid, so a missing or unparsable extra leaves the lookup with a null id.
     */
    private var courseDetail: CourseDetailBean? = null

    override fun getLayout(): Int = R.layout.activity_download_play

    /**
     * Registered on the list only when a load comes back empty; showSuccess on a later non-empty
     * load acts only if that registration happened first.
     */
    private var loadService: LoadService<*>? = null
    /**
     * Binds one period row: the first row hides the divider line, the title and the play label
     * follow isSelect, rows with courseType "8" hide the text block, and the subtitle joins
     * duration, file size and listening progress, each followed by two spaces.
     */
    private var adapter =
        createAdapterWithPayload<PeriodBean>(R.layout.item_couse_play) { holder, item, itemView, position, _ ->
            holder.getView<View>(R.id.lin_couse_text_item)
            val binding = ItemCousePlayBinding.bind(itemView)
            if (position == 0) {
                binding.vLinePlay.viewGone()
            } else {
                binding.vLinePlay.viewVisible()
            }
            //课程标题
            binding.tvCouseTitle.text = item.title.empty
            binding.tvCouseTitle.isSelected = item.isSelect
            binding.linCouseTextItem.viewShow(item.courseType != "8")
            binding.linCousePlay.isSelected = item.isSelect
            binding.tvCousePlayState.text = if (item.isSelect) "播放中" else "播放"
            binding.tvCouseLastOne.viewShow(item.lastPlay.toBooleanNonNull())
            binding.tvCouseLastOne.solidColor(
                itemView.colorRes(R.color.color_main),
                itemView.context.dip(2)
            )

            val stringBuilder = StringBuilder()

            if (item.duration != 0L) {
                stringBuilder.append(
                    DateUtil.calculatTime(
                        item.duration
                    ) + "  "
                )
            }
            if (item.size != 0L) {
                stringBuilder.append(FileSizeUtil.FormetFileSize(item.size) + "  ")
            }

            // takeIf skips the progress text when duration is 0, which avoids dividing by zero.
            // The percentage is truncated, so duration 200 with totalPlayTime 199 gives 99.5 and
            // shows "已听99%"; only an exact 100 (for example 200 of 200) shows "已听完".
            item.totalPlayTime?.takeIf { item.duration != 0L }?.let {
                val progressInt = ((it.toFloat() / item.duration) * 100).toInt()
                if (progressInt == 100) {
                    stringBuilder.append(
                        "已听完")
                } else {
                    stringBuilder.append(
                        "已听$progressInt%")
                }
            }

            binding.tvCouseTitleSub.text = stringBuilder
        }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityDownloadPlayBinding.bind(view)
    }

    /**
     * The content is measured with UNSPECIFIED specs so the popup can be built at its natural size
     * before it is shown.
     */
    private fun showTimeoutPopup(view: View) {
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_down_timeout, null)
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight

        val popupWindow = PopupWindow(contentView, popupWidth, popupHeight).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // 显示在 qImage 上方，水平居中
        val xOffset = (binding?.qImage?.width.toIntOrZero() - popupWidth) / 2
        val yOffset = -(popupHeight + binding?.qImage?.height.toIntOrZero() + dip(5))
        popupWindow.showAsDropDown(binding?.qImage, xOffset, yOffset)
    }

    override fun initListener() {
        super.initListener()
        // Paired with removeObserver in onDestroy; until then update() receives VoiceManage
        // events.
        VoiceManage.addObserver(this)
        adapter.setOnItemClickListener { adapter, view, position ->
            onPeriodClicked(adapter, view, position)
        }
    }

    /**
     * Runs before onResume, so courseDetail already holds the intent copy when loadDownloadList
     * looks it up.
     */
    override fun initViewAndData() {
        if (intent.hasExtra("item")) {
            courseDetail = intent.getStringExtra("item").fromJson(CourseDetailBean::class.java)

        }
        mTitleBar?.setTitle("已下载")
        val linearLayoutManager = LinearLayoutManager(this)
        binding?.qImage?.viewGone()
        binding?.wImage?.viewGone()
        binding?.lineView?.viewVisible()
        binding?.timeLayout?.viewVisible()
        // 按到期状态设置提示样式
        if (courseDetail != null && courseDetail?.vipExpireTimeState == 0) {
            binding?.lineView?.viewGone()
            binding?.timeLayout?.viewGone()
        } else if (courseDetail != null && courseDetail?.vipExpireTimeState == 1) {
            binding?.downTimeText?.setTextColor(this.colorRes(R.color.text_main))
        } else if (courseDetail != null && courseDetail?.vipExpireTimeState == 2) {
            binding?.wImage?.viewVisible()
            binding?.downTimeText?.setTextColor(Color.parseColor("#FFFA4A3E"))
        } else if (courseDetail != null && courseDetail?.vipExpireTimeState == 3) {
            binding?.downTimeText?.setTextColor(this.colorRes(R.color.text_main))
        } else if (courseDetail != null && courseDetail?.vipExpireTimeState == 4) {
            binding?.downTimeText?.setTextColor(Color.parseColor("#FF999DA6"))
            if (courseDetail?.businessType != null && courseDetail?.businessType == 15) {
                binding?.qImage?.viewVisible()
            }
        }
        binding?.qImage?.setOnClickListener { view ->
            showTimeoutPopup(view)
        }
        val timeText = binding?.downTimeText
        timeText?.text = courseDetail?.vipExpireTimeString.empty
        binding?.playRecyclerView?.layoutManager = linearLayoutManager
        binding?.playRecyclerView?.adapter = adapter
        binding?.nameText?.text = courseDetail?.name
        binding?.sizeText?.text = courseDetail?.downLoadString
        binding?.photoImage?.loadWithRadiu(courseDetail?.shelfPicture, 4)
        binding?.itemLayout?.solidColor(Color.WHITE, dip(12))
        binding?.playRecyclerView?.solidColor(Color.WHITE, dip(12))
        // Flipping reverseLayout and stackFromEnd reverses only the on-screen order; adapter.data
        // keeps its order, so click positions still index the unreversed list.
        binding?.sortText?.setOnClickListener { view ->
            view.isSelected = !view.isSelected
            binding?.sortText?.text = if (view.isSelected) "倒序" else "正序"
            linearLayoutManager.reverseLayout = view.isSelected
            linearLayoutManager.stackFromEnd = view.isSelected
        }
        // Launches the list screen with source 1 and request code 202, passing the latest stored
        // copy of the course; onActivityResult closes this screen when that screen returns 203.
        binding?.moreText?.setOnClickListener { view ->
            val findLocalCourseDetail =
                LocalCourseStore.findLocalCourseDetail(courseDetail?.detailid)

            val intent = Intent(this, DownLoadListActivity::class.java)
            intent.putExtra("source", 1)
            intent.putExtra("CourseDetailBean", findLocalCourseDetail.toJson())
            startActivityForResult(intent, 202)
        }
        // Source 2 opens the same list screen with the current course and waits for no result;
        // changes made there appear because onResume reloads the list.
        binding?.deleteText?.setOnClickListener { view ->
            startActivity(
                Intent(this, DownLoadListActivity::class.java)
                    .putExtra("source", 2)
                    .putExtra("CourseDetailBean", courseDetail.toJson())
            )
        }
        binding?.itemLayout?.setOnClickListener { view ->

        }
        binding?.courseTypeText?.cornerColor(
            this.colorRes(R.color.alpha_30_black), 0, 0, this.dip(4), this.dip(4)
        )

        // Maps the course type code to its label; null or an unlisted code shows "课程".
        binding?.courseTypeText?.text = when (courseDetail?.courseType) {
            "1" -> {
                "精品课"
            }
            "2" -> {
                "读书会"
            }
            "3" -> {
                "公开课"
            }
            "4" -> {
                "训练营"
            }
            "5" -> {
                "听书"
            }
            "7" -> {
                "专业课"
            }
            "8" -> {
                "观摩课"
            }
            "11" -> {
                "成长营"
            }
            else -> {
                "课程"
            }
        }
    }


    /**
     * 根据播放状态更新当前播放条目的选中状态
     */
    private fun updateSelection(isSelect: Boolean) {
        // Finds the first row whose periodId equals VoiceManage's current period. If no row
        // matches, nothing changes and no redraw happens. With isSelect true only that row ends up
        // selected; with false every row is cleared.
        val selectObject = adapter.data.find {
            it is PeriodBean && it.periodId == VoiceManage.currentPeriod()?.periodId
        }
        if (selectObject != null && selectObject is PeriodBean) {
            selectObject.isSelect = isSelect
            val indexOf = adapter?.data?.indexOf(selectObject)
            adapter.data.forEachIndexed { index, data ->
                if (data is PeriodBean) {
                    if (isSelect) {
                        data.isSelect = indexOf != null && index == indexOf
                    } else {
                        data.isSelect = isSelect
                    }
                }
            }
            // 更新 UI
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 202 is the request sent by moreText; a 203 result means this screen should close too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 202 && resultCode == 203) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        VoiceManage.removeObserver(this)
    }

    /**
     * Reloading resets isSelect on every period, so the play state is applied afterwards to
     * restore the highlight of the period VoiceManage is playing.
     */
    override fun onResume() {
        super.onResume()
        loadDownloadList()
        //加载数据后再刷新选中状态
        updatePlayState(VoiceManage.isPlaying())
    }

    /**
     * Replaces courseDetail with the stored record and keeps only periods for which
     * isVideoDownloaded() is true and isDownByBack is not true. Every period, kept or not, gets
     * isSelect cleared. The record is then written back through updateDb before the size text and
     * list are refreshed. If the store returns null, the list becomes empty and the empty state is
     * shown.
     */
    private fun loadDownloadList() {
        val findLocalCourseDetail =
            LocalCourseStore.findLocalCourseDetail(courseDetail?.detailid)
        this.courseDetail = findLocalCourseDetail
        val peroids = findLocalCourseDetail?.periods?.mapNotNull { period ->
            period.isSelect = false
            if (period.isVideoDownloaded() && !period.isDownByBack.toBooleanNonNull()) {
                period
            } else {
                null
            }
        }?.toList()
        with(LocalCourseStore) { this@DownLoadPlayActivity.courseDetail.updateDb() }
        binding?.sizeText?.text = this.courseDetail?.downLoadString
        adapter.setNewData(peroids)
        if (!peroids.isNullOrEmpty()) {
            loadService?.showSuccess()
        } else {
            // The empty-state layer is registered on the RecyclerView again on every empty load,
            // and its state is set with the message "暂无已下载数据".
            loadService = binding?.playRecyclerView?.let {
                LoadSir.getDefault().register<Any>(it)
            }
            showState(loadService, "467", "暂无已下载数据") {

            }
        }
    }

    /**
     * A tap passes four gates in order, each ending the method with a toast or dialog: the course
     * must be bought or free; vipExpireTimeState 4 is refused; an expireTime already passed is
     * refused; and isStart must be true.
     */
    private fun onPeriodClicked(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        if (courseDetail?.buyed.toBooleanNonNull() || courseDetail?.free.toBooleanNonNull()) {
        } else {
            toast("资源已失效")
            return
        }

        // Equivalent to courseDetail being non-null with vipExpireTimeState == 4.
        if (!(courseDetail == null || courseDetail?.vipExpireTimeState != 4)) {
            toast("资源已失效")
            return
        } else {
            //判断过期
            if (courseDetail?.expireTime.isNullOrEmpty().not()) {
                val expireTime = courseDetail?.expireTime
                // expireTime is parsed with an English month-name pattern such as "Mar 5, 2024
                // 3:07:09 PM".
                val expireTimeMill =
                    expireTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH))
                System.currentTimeMillis()
                courseDetail?.localTimeSaveVersion.toLongOrZero()

                // When both saved timestamps exist, the current server time is estimated as the
                // server time at save plus the device time elapsed since save. For example, a
                // local save at 1000, a server save at 5000 and now at 1600 give 5000 + 600 =
                // 5600, and the resource counts as expired if that exceeds expireTimeMill.
                if (courseDetail?.localTimeSaveVersion != null
                    && courseDetail?.serveTimeSaveVersion != null
                ) {
                    val localCurrentTime = System.currentTimeMillis()
                    val localTime =
                        localCurrentTime - courseDetail?.localTimeSaveVersion.toLongOrZero()
                    val currentServerTime =
                        localTime + courseDetail?.serveTimeSaveVersion.toLongOrZero()

                    if (expireTimeMill > 0 //过期时间大于制定的时间
                        && currentServerTime - expireTimeMill > 0
                    ) {
                        toast("资源已失效")
                        return
                    }
                } else {
                    // Without the saved pair, the device clock is compared with the expiry
                    // directly. In both branches the check applies only when expireTimeMill > 0.
                    val localTime = System.currentTimeMillis() - expireTimeMill

                    if (expireTimeMill > 0 //过期时间大于制定的时间
                        && localTime > 0
                    ) {
                        toast("资源已失效")
                        return
                    }
                }

            }
        }
        if (!courseDetail?.isStart.toBooleanNonNull()) {
            showTips(courseDetail)
            return
        }
        // The cast assumes every adapter item is a PeriodBean. The toggle changes only this row;
        // other rows are corrected later when the play/pause event reaches updateSelection.
        val adapterItem = adapter?.getItem(position) as PeriodBean
        adapterItem.isSelect = !adapterItem.isSelect//点击取反 选中就播放未选中就暂停
        if (adapterItem.isSelect) {
            // A period with no duration has no audio, so selecting it opens the text version
            // instead of starting playback.
            if (adapterItem.duration == 0L) {
                //无音频时长，打开文稿
                adapterItem.openPeriodManuscript(
                    this,
                    courseDetail?.detailid,
                    courseDetail?.dailyId
                )
            } else {
                // Builds the play request for VoiceManage from the course and the tapped period.
                // Media types 6 and 1 mark it as video.
                val internalPeriodPlayBean = JsCallPlayBean()
                internalPeriodPlayBean.courseType = courseDetail?.courseType
                internalPeriodPlayBean.businessType = courseDetail?.businessType
                internalPeriodPlayBean.packageId = courseDetail?.packageId
                internalPeriodPlayBean.courseId = courseDetail?.detailid
                internalPeriodPlayBean.dailyId = courseDetail?.dailyId
                internalPeriodPlayBean.periodId = adapterItem.periodId
                internalPeriodPlayBean.status = 2
                internalPeriodPlayBean.periodBean = adapterItem
                internalPeriodPlayBean.courseDetailBean = courseDetail
                internalPeriodPlayBean.isCheckLoad = true

                internalPeriodPlayBean.type = "2"

                internalPeriodPlayBean.isVideo = adapterItem.mediaType == 6 || adapterItem.mediaType == 1

                //播放
                VoiceManage.startPlay(internalPeriodPlayBean)
                //按类型打开播放页
                if (VoiceManage.getCurrentPlayBean()?.businessType != null && VoiceManage.getCurrentPlayBean()?.businessType == 35) {
                    // Routing reads the bean back from VoiceManage after startPlay: businessType
                    // 35 opens the health player, then courseType "8" opens the observation page,
                    // then video opens the course player, and anything else opens course detail.
                    // Each is opened with 1 as its second argument.
                    VoiceManage.getCurrentPlayBean()?.let { ARouterUtil.openHealthyPlay(it, 1) }
                } else {
                    if (VoiceManage.getCurrentPlayBean()?.courseType == "8") {
                        ARouterUtil.openObservationCourse(VoiceManage.getCurrentPlayBean(), 1)
                    } else {
                        if (VoiceManage.getCurrentPlayBean()?.isVideo.toBooleanNonNull()) {
                            ARouterUtil.openPlayCourse(VoiceManage.getCurrentPlayBean(), 1)
                        } else {
                            ARouterUtil.openCourseDetail(VoiceManage.getCurrentPlayBean(), 1)
                        }
                    }
                }
            }
        } else {
            VoiceManage.pausePlay()
        }
        // Redraws all rows so the toggled row's label and selection show at once.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Shows the notice only while isStart is false; pressing "好的" opens the web page built from
     * the course's detailid.
     */
    private fun showTips(courseDetailBean: CourseDetailBean?) {
        ///用户未完成【课前须知】，禁止开启学习
        if (!courseDetailBean?.isStart.toBooleanNonNull()) {
            TitltDialog("温馨提示", "开启学习前，请先完成【课前须知】", "好的", onClickListener = {
                courseDetailBean?.detailid?.specCourseDetail()?.jumpUrlWeb(this)
            }).show(supportFragmentManager)
        }
    }

    /**
     * VoiceManage can notify from any thread, so the play/pause branch posts its list update
     * through runOnUiThread. The other two event types change nothing on this screen.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg == null || arg !is MessageEvent) return
        when (arg.what) {
            MessageEvent.MSG_OB_PLAY_PAUSE -> {
                runOnUiThread {
                    //声音播放状态回调
                    if (arg.msg is VoiceStateBean) {
                        updatePlayState((arg.msg as VoiceStateBean).isPlaying.toBooleanNonNull())
                    }
                }
            }
            MessageEvent.MSG_OB_PLAY_DETAIL -> {
                arg.msg is VoiceDetailBean
            }
            MessageEvent.MSG_OB_PLAY_SCCESS -> {
                if (arg.msg is VoiceSuccessBean) {
                    val voiceStateBean = arg.msg as VoiceSuccessBean
                }
            }
        }
    }

    /**
     * Callers pass VoiceManage.isPlaying() or the event's isPlaying flag, so true highlights the
     * row that is playing and false clears all highlights.
     */
    fun updatePlayState(isPause: Boolean) {
        updateSelection(isPause)
    }

}

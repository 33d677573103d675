/*
 * Shows a course's periods as a checkable list, for batch download when sourceType is 0, 2 or 3
 * and for batch delete of local downloads when it is 1. loadIntentData turns the intent extras
 * into a list, fetched through ManagePeroidDownload.getPeriodList or rebuilt from
 * LocalCourseStore, and puts it in downLoadAdapter. Each change of selection, whether by row tap
 * or by select-all, ends in updateSummary. updateSummary recomputes the footer and sets
 * actText.isSelected, which onDownloadClick then reads as its "at least one selected" check. In
 * download modes the activity registers itself with ManagePeroidDownload and rebinds rows on event
 * 2. It calls removeEventObserver again from onDestroy and from showStateView.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.just.agentweb.AgentWebUtils
import com.brivonia.commonlibrary.WzhActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityDownloadBinding
import com.brivonia.wzhxl.databinding.ItemDownloadVoiceBinding
import com.brivonia.wzhxl.ui.main.consult.detail.service.LocalCourseStore
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.brivonia.wzhxl.ui.main.mine.download.DownLoadTabCourseActivity
import com.brivonia.wzhxl.utils.isVideoDownloaded
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.FileSizeUtil
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.fillIntentArguments
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.specCourseDetail
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.brivonia.wzhxl.ui.main.consult.detail.service.wifiAllow
import com.melrenia.des.widget.dialog.TitltDialog
import java.util.Observable
import java.util.Observer

/**
 * Implements java.util.Observer so that ManagePeroidDownload can push download events into update.
 */
class DownLoadListActivity : WzhActivity<DownLoadPresenter>(), DownLoadPresenterApi, Observer {
    override fun getLayout(): Int = R.layout.activity_download
    private var playBean: JsCallPlayBean? = null
    /**
     * Read once from the "source" extra, with 0 as the default, and fixed for the activity's life.
     * A value outside 0..3 matches no branch, so no title is set, no data is loaded and rows get
     * no check image.
     */
    val sourceType: Int by lazy { intent.getIntExtra("source", 0) }
    private var courseDetail: CourseDetailBean? = null
    private var binding: ActivityDownloadBinding? = null
    val downLoadAdapter: BaseQuickAdapter<PeriodBean, BaseViewHolder> by lazy {
        // Binds one row. In delete mode every row is checkable. In download modes, a row whose
        // isDownload is neither null nor 0 gets the disabled check image, and isDownload == 2 also
        // shows the clickable "already downloaded" label.
        createAdapter<PeriodBean>(R.layout.item_download_voice) { holder, item, view ->
            val binding = ItemDownloadVoiceBinding.bind(view)
            holder.addOnClickListener(R.id.tv_download_already)
            // Rows are recycled, so the label is hidden first and shown again only when this item
            // needs it. Without this, a reused row could keep another item's label.
            binding.tvDownloadAlready.viewGone()
            when (sourceType) {
                1 -> {
                    if (item.isSelect) {
                        binding.imgDownloadChose.setImageResource(R.mipmap.ic_couse_time_chose)
                    } else {
                        binding.imgDownloadChose.setImageResource(R.mipmap.ic_couse_time_default)
                    }
                }
                0, 2, 3 -> {
                    // A null isDownload is drawn as selectable, and onItemClick and selectAll
                    // toggle it like a row whose isDownload is 0.
                    if (item.isDownload == null || item.isDownload == 0) {
                        if (item.isSelect) {
                            binding.imgDownloadChose.setImageResource(R.mipmap.ic_couse_time_chose)
                        } else {
                            binding.imgDownloadChose.setImageResource(R.mipmap.ic_couse_time_default)
                        }
                    } else {
                        binding.imgDownloadChose.setImageResource(R.mipmap.ic_couse_time_chose_false)
                        if (item.isDownload == 2) {
                            binding.tvDownloadAlready.viewVisible()
                        }
                    }
                }
            }
            binding.tvDownloadTitle.text = item.title
            binding.tvDownloadTime.text =
                "${DateUtil.calculatTime(item.duration)}   ${FileSizeUtil.FormetFileSize(item.size)}"
            // Only the first row gets 8dp of top padding. The else branch resets the padding that
            // a recycled row may carry.
            if (holder.adapterPosition == 0) {
                binding.frame.setPadding(0, view.context.dip(8), 0, 0)
            } else {
                binding.frame.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun bindView(view: View) {
        super.bindView(view)
        // Every later access uses a safe call on binding, so those calls do nothing until bindView
        // has run.
        binding = ActivityDownloadBinding.bind(view)
    }

    override fun initListener() {
        super.initListener()
        binding?.allLayout?.setOnClickListener {
            onSelectAllClick(it)
        }
        // Only the tv_download_already child is registered in the row binder, so this listener
        // only ever sees that label.
        downLoadAdapter.setOnItemChildClickListener { adapter, view, _ ->
            onItemChildClick(adapter, view)
        }
        downLoadAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, position)
        }
        binding?.actText?.setOnClickListener {
            onDownloadClick(it)
        }
    }


    override fun initViewAndData() {
        // The button starts in its grey, unselected style. updateSummary repaints it once
        // something is selected.
        binding?.actText?.solidColor(Color.parseColor("#FFF2F4F5"), dip(8))
        when (sourceType) {
            1 -> {
                mTitleBar?.setTitle("批量删除")
                binding?.actText?.text = "删除"
            }
            0, 2, 3 -> {
                mTitleBar?.setTitle("批量下载")
                mTitleBar?.setRightBtnText("下载列表")
                mTitleBar?.tvNavbarRight?.textSize = 14f
                mTitleBar?.tvNavbarRight?.setOnClickListener {
                    onNavRightClick()
                }
                // Only download modes observe download events. Delete mode never registers, so the
                // later removals have nothing to undo there.
                ManagePeroidDownload.addEventObserver(this)
            }
        }
        // The adapter is attached before loadIntentData, so the setNewData calls made while
        // loading land in a list that is already shown.
        binding?.downloadRecyclerView?.adapter = downLoadAdapter
        binding?.downloadRecyclerView?.layoutManager = LinearLayoutManager(this)
        loadIntentData()
    }

    override fun initPresenter(): DownLoadPresenter {
        return DownLoadPresenter(this)
    }

    /**
     * Modes 0 and 3 take a parcelable "item" directly. Mode 2 builds a JsCallPlayBean from four
     * fields of the CourseDetailBean JSON. Mode 1 reads only local data.
     */
    private fun loadIntentData() {
        when (sourceType) {
            0 -> {
                playBean = intent.getParcelableExtra("item")
                loadListByNet()
            }
            1 -> {
                if (intent.hasExtra("CourseDetailBean")) {
                    courseDetail = intent.getStringExtra("CourseDetailBean").fromJson(CourseDetailBean::class.java)
                    // The parsed extra is used only for its detailid, and the whole object is
                    // replaced by the locally stored record. If no record is found, courseDetail
                    // becomes null and refreshList shows an empty list.
                    courseDetail = LocalCourseStore.findLocalCourseDetail(courseDetail?.detailid)
                    refreshList()
                }
            }
            2 -> {
                if (intent.hasExtra("CourseDetailBean")) {
                    val bean: CourseDetailBean? =
                        intent.getStringExtra("CourseDetailBean").fromJson(CourseDetailBean::class.java)
                    playBean = JsCallPlayBean().apply {
                        this.dailyId = bean?.dailyId
                        this.courseId = bean?.detailid
                        this.packageId = bean?.packageId
                        this.courseType = bean?.courseType
                    }
                    loadListByNet()
                }
            }
            3 -> {
                playBean = intent.getParcelableExtra("item")
                loadListByNet()
            }
        }
    }

    private fun loadListByNet() {
        showLoading("")
        ManagePeroidDownload.getPeriodList(playBean) { bean, list ->
            dismissLoading()
            // A null result leaves the adapter as it was; an empty one shows the empty-state view.
            if (list != null) showPeriodList(null, list)
            // When isStart does not convert to true, a dialog blocks the list. Confirming it opens
            // the course detail web page, stops voice playback and closes this screen.
            if (bean?.isStart.toBooleanNonNull().not()) {
                TitltDialog("温馨提示", "开启学习前，请先完成【课前须知】", "好的") {
                    bean?.detailid?.specCourseDetail()?.jumpUrlWeb(this)
                    VoiceManage.stopVoicePlay()
                    finish()
                }.apply {
                    // The dialog cannot be cancelled, so the only way out is the confirm action,
                    // which finishes the activity.
                    this.isCancelable = false
                    show(supportFragmentManager)
                }
            }
        }
    }

    private fun onSelectAllClick(view: View) {
        // The header's own selected flag holds the select-all state. Each tap flips it and applies
        // it to every eligible row.
        view.isSelected = !view.isSelected
        selectAll(view.isSelected)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View) {
        when (view.id) {
            R.id.tv_download_already -> {
                openDownloadTab(1, 1)
            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = adapter.getItem(position)
        if (item is PeriodBean) {
            when (sourceType) {
                0, 2, 3 -> {
                    // Already downloaded rows, those with isDownload not null and not 0, ignore
                    // taps, so they can never join a batch download.
                    if (item.isDownload == null || item.isDownload == 0) {
                        item.isSelect = !item.isSelect
                        adapter.notifyItemChanged(position)
                        updateSummary()
                    }
                }
                1 -> {
                    item.isSelect = !item.isSelect
                    adapter.notifyItemChanged(position)
                    updateSummary()
                }
                else -> {
                }
            }
        }
    }

    private fun onDownloadClick(view: View) {
        when (sourceType) {
            0, 2, 3 -> {
                // actText.isSelected is true only when updateSummary counted at least one selected
                // row, so this check stands for "nothing chosen".
                if (binding?.actText?.isSelected.toBooleanNonNull()) {
                    downLoadAdapter.data.forEach {
                        if (it is PeriodBean) {
                            if (it.isSelect) {
                                /** 批量下载*/
                                it.isSelectToDown = true
                            }
                        }
                    }
                    wifiAllow {
                        // When the callback reports false, no download tab is opened.
                        if (it.not()) return@wifiAllow

                        openDownloadTab(1)
                    }
                } else {
                    toast("请选择至少一项")
                }
            }
            1 -> {
                if (binding?.actText?.isSelected.toBooleanNonNull()) {
                    downLoadAdapter.data.forEach {
                        if (it is PeriodBean) {
                            if (it.isSelect) {
                                it.isDownload = 0
                                // Playback of the period being deleted is stopped before its local
                                // data is removed.
                                if (it.periodId == VoiceManage.currentPeriod()?.periodId) {
                                    VoiceManage.stopVoicePlay()
                                }
                                LocalCourseStore.deletePeriodById(it.periodId)
                                ManagePeroidDownload.resetPeriodEntry(it)
                            }
                        }
                    }
                    // Passing true lets refreshList close the screen when no downloaded period is
                    // left after the deletion.
                    refreshList(true)
                } else {
                    toast("请选择至少一项")
                }
            }
        }
    }

    private fun onNavRightClick() {
        openDownloadTab(3)
    }

    private fun refreshList(isDelete: Boolean = false) {
        // The list keeps periods for which isVideoDownloaded holds and isDownByBack is not true.
        // It is rebuilt from courseDetail each time, not from the adapter.
        val periods =
            courseDetail?.periods?.filter { video ->
                video.isVideoDownloaded() && !video.isDownByBack.toBooleanNonNull()
            } as ArrayList?
        downLoadAdapter.setNewData(periods)
        if (periods.isNullOrEmpty() && isDelete) {
            toast("已全部删除")
            courseDetail?.detailid?.let {
                LocalCourseStore.removeCourse(it)
            }
            // After the last period is deleted, the course is removed from LocalCourseStore and
            // the caller receives result code 203 before finish.
            setResult(203)
            finish()
        } else {
            updateSummary()
        }
    }

    private fun updateSummary() {
        var totalSize = 0L
        // For example, take three eligible rows of sizes 100, 200 and 300 with the first two
        // selected. That gives selectedCount 2 and selectedSize 300, shown as "已选2节". Selecting
        // all three gives "已全选3节" with the total of 600.
        var selectedSize = 0L
        var totalCount = 0
        var selectedCount = 0
        downLoadAdapter.data.forEach {
            if (it is PeriodBean) {
                when (sourceType) {
                    0, 1, 2, 3 -> {
                        // In delete mode every row counts; in download modes only rows with
                        // isDownload null or 0 count. Example: 5 rows, 2 not downloaded, 1 selected,
                        // gives "已选1节" with that one row's size.
                        if (sourceType == 1 || it.isDownload == null || it.isDownload == 0) {
                            totalSize += it.size
                            if (it.isSelect) selectedSize += it.size
                            totalCount++
                            if (it.isSelect) selectedCount++
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        // Free storage is appended only in download modes. In delete mode the suffix is empty.
        val available =
            if (sourceType == 1) "" else "/可用 ${FileSizeUtil.FormetFileSize(AgentWebUtils.getAvailableStorage())}"
        if (selectedCount > 0) {
            // This flag is the gate that onDownloadClick checks. The fill is red in delete mode
            // and uses the main text color otherwise.
            binding?.actText?.isSelected = true
            binding?.actText?.setTextColor(Color.WHITE)
            if (sourceType == 1) {
                binding?.actText?.solidColor(Color.parseColor("#FFFA4A3E"), dip(8))
            } else {
                binding?.actText?.solidColor(colorRes(R.color.text_main), dip(8))
            }
            // When all eligible rows are selected, the total size is shown, and it equals the
            // selected size in that case.
            if (selectedCount == totalCount) {
                binding?.downloadText?.text = "已全选${selectedCount}节"
                binding?.allChoseImage?.setImageResource(R.mipmap.ic_couse_time_chose)
                binding?.sizeText?.text = "共 ${FileSizeUtil.FormetFileSize(totalSize)}$available"
            } else {
                binding?.allChoseImage?.setImageResource(R.mipmap.ic_couse_all_chose)
                binding?.downloadText?.text = "已选${selectedCount}节"
                binding?.sizeText?.text = "共 ${FileSizeUtil.FormetFileSize(selectedSize)}$available"
            }
        } else {
            binding?.actText?.isSelected = false
            binding?.actText?.setTextColor(Color.parseColor("#FFC2C5C9"))
            binding?.actText?.solidColor(Color.parseColor("#FFF2F4F5"), dip(8))
            binding?.allChoseImage?.setImageResource(R.mipmap.ic_couse_time_default)
            binding?.downloadText?.text = "全选"
            binding?.sizeText?.text = "共0 B$available"
        }
    }

    private fun selectAll(isSelectAll: Boolean) {
        downLoadAdapter.data.forEach {
            if (it is PeriodBean) {
                when (sourceType) {
                    0, 2, 3 -> {
                        if (it.isDownload == null || it.isDownload == 0) {
                            // In download modes only rows with isDownload null or 0 change, so
                            // rows already downloaded keep their state. This matches the counting
                            // in updateSummary.
                            it.isSelect = isSelectAll
                        }
                    }
                    1 -> {
                        it.isSelect = isSelectAll
                    }
                }
            }
        }
        // Every row can change here, so the whole list is rebound before the footer is recomputed.
        downLoadAdapter.notifyDataSetChanged()
        updateSummary()
    }

    /**
     * Passes "index" and "type" as extras. Callers use (1, 1) from the row label, (1, 0) after
     * starting a download and (3, 0) from the title bar button.
     */
    private fun openDownloadTab(type: Int, index: Int = 0) {
        val intent = Intent(this, DownLoadTabCourseActivity::class.java)
        fillIntentArguments(intent, arrayOf("index" to index, "type" to type))
        startActivity(intent)
    }

    private fun refreshAdapter() {
        downLoadAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the rows and recomputes the footer. An empty list shows state code "467", and the
     * showStateView override also stops download events.
     */
    fun showPeriodList(courseDetailBean: CourseDetailBean?, list: List<PeriodBean>) {
        downLoadAdapter.setNewData(list)
        updateSummary()
        if (list.isEmpty()) {
            showStateView("467", "该课程暂无下载数据")
        }
    }

    private fun unregisterDownloadObserver() {
        ManagePeroidDownload.removeEventObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterDownloadObserver()
    }

    override fun onErrorLoad(item: Any?) {
        super.onErrorLoad(item)
        // A reload runs only when the payload is the integer 0. For other payloads only the
        // superclass handling applies.
        if (item == 0) loadIntentData()
    }

    override fun onResume() {
        super.onResume()
        // Rows are rebound on every return to the screen, so they show the current isDownload and
        // isSelect fields of the beans.
        downLoadAdapter.notifyDataSetChanged()
    }

    override fun update(o: Observable?, arg: Any?) {
        // Only MessageEvent payloads with what == 2 are handled, and any other argument is
        // ignored. The rebind is posted with runOnUiThread, so the adapter is only touched on the
        // main thread.
        when ((arg as? MessageEvent)?.what) {
            2 -> {
                runOnUiThread {
                    refreshAdapter()
                }
            }
        }
    }

    override fun showStateView(code: String?, msg: String?) {
        super.showStateView(code, msg)
        // Once the empty or error state is shown, the activity stops taking download events, which
        // otherwise would only rebind a list that is hidden.
        unregisterDownloadObserver()
    }

    companion object
}

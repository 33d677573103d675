/*
 * Shows one page of a course-download screen: a downloaded-course list when the bundle index is 0,
 * or an in-progress period list otherwise. initView picks the adapter and, for the in-progress
 * page, registers with ManagePeroidDownload. Events arrive in update(), which posts them to a
 * main-looper Handler that refreshes or removes rows. For type 2, onResume reloads the list, and
 * the downloaded page also fetches server time to compute each course's expiry label. The batch
 * buttons drive ManagePeroidDownload.batchControl and mirror the chosen state on every row, and
 * onDestroy clears pending messages and unregisters.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityRvBinding
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.main.consult.detail.DownLoadPresenterApi
import com.brivonia.wzhxl.ui.main.consult.detail.service.CourseItemData
import com.brivonia.wzhxl.ui.main.consult.detail.service.LocalCourseStore
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
import com.melrenia.des.base.BaseAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.SampleFragment
import com.melrenia.des.base.asyncError
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.createAdapterWithPayload
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.brivonia.wzhxl.ui.main.consult.detail.service.wifiAllow
import io.reactivex.Observable as RxObservable
import app.scheduler.MainThreadSchedulers
import app.datetime.formatMillis
import app.datetime.parseToMillis
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Observable
import java.util.Observer

class DownLoadingFragment : SampleFragment(), DownLoadPresenterApi, Observer {
    // viewbinding 布局文件
    private var binding: ActivityRvBinding? = null
    /**
     * Created only in initView when index != 0, so on the downloaded page it stays null and every
     * adapter?. call there does nothing.
     */
    var adapter: BaseQuickAdapter<CourseItemData, BaseViewHolder>? = null
        private set
    private val layoutId: Int
        get() = R.layout.activity_rv

    // 从bundle获取的类型参数
    val type by lazy {
        // Falls back to 1 when the key is absent; type 2 is loaded in onResume, types 1 and 3 once
        // in initView.
        arguments?.getInt("type", 1).toIntOrZero()
    }

    // 从bundle获取的下载分页index
    val index by lazy {
        // Nullable: with no arguments this is null, so initView takes the index != 0 branch while
        // checkEmptyState checks downedAdapter.
        arguments?.getInt("index", 0)
    }

    override fun getLayout(): Int = layoutId

    override fun initData() {
        super.initData()
        // Tapping a row flips its period state and either starts or cancels that period's
        // download.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val activity = activity ?: return@setOnItemClickListener
            val data = adapter.getItem(position) as CourseItemData
            val entity = data.period!!
            // A value of 1 becomes 3 and any other value becomes 1, e.g. 3 → 1 and 0 → 1, so the
            // next branch starts the download.
            if (entity.isDownload == 1) {
                entity.isDownload = 3
            } else {
                entity.isDownload = 1
            }
            if (entity.isDownload == 1) {
                // Starting goes through wifiAllow, which receives DownloadPeriodCallback holding
                // both the row data and its period.
                activity.wifiAllow(DownloadPeriodCallback(data, entity))
            } else {
                ManagePeroidDownload.cancelPeriod(entity)
            }
            // The row is redrawn with the new state right away, before any download event arrives.
            adapter.notifyItemChanged(position)
        }
        if (index == 0) {
            // Downloaded rows fetch the course detail first and hand it to
            // OpenDownloadPlayCallback together with the host activity.
            downedAdapter.setOnItemClickListener { adapter, _, position ->
                val activity = activity ?: return@setOnItemClickListener
                val data = adapter.getItem(position) as CourseDetailBean
                // 从已下载列表进入
                ManagePeroidDownload.fetchCourseDetail(data, OpenDownloadPlayCallback(activity, data))
            }


        }
        // Toggles the batch button; isSelected is read after the toggle, so it decides start
        // versus pause.
        binding?.fraDownloadAllStart?.setOnClickListener {
            binding?.tvDownloadAll?.let {
                it.isSelected = !it.isSelected.toBooleanNonNull()
            }
            updateAllStartButton(binding?.tvDownloadAll?.isSelected.toBooleanNonNull())
            if (binding?.tvDownloadAll?.isSelected.toBooleanNonNull()) {
                // The batch start also passes through wifiAllow, with this fragment handed to
                // BatchControlCallback.
                activity?.wifiAllow(BatchControlCallback(this))
            } else {
                // Pause-all marks every row with state 3 before telling the manager, so the list
                // changes immediately.
                updateDownloadStatus(3)
                ManagePeroidDownload.batchControl(2)
            }
        }
        // Clear-all resets row states to 0, asks the manager to clear, then empties the list and
        // shows the empty view.
        binding?.fraDownloadAllClear?.setOnClickListener {
            updateDownloadStatus(0)
            ManagePeroidDownload.batchControl(3)
            adapter?.setNewData(ArrayList())
            checkEmptyState()
        }
    }

    /**
     * The binding exists only after this runs; earlier binding?. calls are silently skipped.
     */
    override fun onLoadSirViewCreated(stateview: View?) {
        super.onLoadSirViewCreated(stateview)
        stateview?.let {
            binding = ActivityRvBinding.bind(it)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding?.rvDownloadTab?.layoutManager =
            LinearLayoutManager(activity)
        // Paints the batch bar's background with a 4dp radius converted to pixels for the current
        // activity.
        binding?.linDownloadAll?.solidColor(Color.parseColor("#FFF2F4F5"), activity?.dip(4).toIntOrZero())
        if (index != 0) {
            // Only the in-progress page observes download events; the downloaded page never
            // registers.
            adapter = createAdapter(R.layout.item_downloading, DownloadingItemBinder)
            ManagePeroidDownload.addEventObserver(this@DownLoadingFragment)
            binding?.linDownloadAll?.viewVisible()
            binding?.rvDownloadTab?.adapter = adapter
        } else {
            binding?.linDownloadAll?.viewGone()
            binding?.rvDownloadTab?.adapter = downedAdapter
        }
        // Types 1 and 3 fill the in-progress list once here and resume those downloads; type 2 is
        // refreshed on every resume instead.
        if (type == 1 || type == 3) {
            if (index == 1) {
                ManagePeroidDownload.filterDownloadList(type).let {
                    ManagePeroidDownload.resumeDownloads(it)
                    val data = ArrayList<CourseItemData>()
                    if (!it.isNullOrEmpty()) {
                        data.addAll(it)
                    }
                    // The batch button is shown as running whether or not the filtered list is
                    // empty.
                    updateAllStartButton(true)
                    adapter?.setNewData(data)
                    checkEmptyState()
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops queued refresh and remove messages so the handler cannot touch the adapter after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        ManagePeroidDownload.removeEventObserver(this)
    }

    // rxJava 对多个结果合并
    private class OnResumeCombiner4(val el: ArrayList<CourseDetailBean>) :
        Function2<BaseResult<String>, Any?, BaseResult<String>> {
        override fun invoke(
            t1: BaseResult<String>,
            t2: Any?
        ): BaseResult<String> {
            return t1
        }
    }

    /**
     * Type 2 reloads both pages on each resume so new or finished downloads appear when returning
     * to the screen.
     */
    override fun onResume() {
        super.onResume()
        if (type == 2) {
            if (index == 0) {
                val localArr =
                    LocalCourseStore.findAllLocalCourses()?.toList()
                var findArr: MutableList<CourseDetailBean>? = null
                // Nulls are dropped before the list reaches the adapter and the expiry loop.
                findArr = LocalCourseStore.filterDownloadedCourses(localArr)?.filterNotNull()?.toMutableList()
                downedAdapter.setNewData(findArr)
                if (findArr?.isNotEmpty().toBooleanNonNull()) {
                    showContent()
                    val busList = ArrayList<CourseDetailBean>()
                    // Collects the ids of businessType 15 courses as a comma-joined string with a
                    // trailing comma, e.g. "12,34," for two courses.
                    var idBus = ""
                    findArr?.forEach {
                        if (it.businessType == 15) {
                            idBus += it.detailid + ","
                            busList.add(it)
                        }
                    }
                    if (busList.isNotEmpty()) {
                        val mParam = HashMap<String, String>()
                        mParam["ids"] = idBus
                        mParam["pageNo"] = "1"
                        mParam["type"] = "0"
                        mParam["pageSize"] = busList.size.toString()
                        // zip emits once both sources have; the second source emits at once, so
                        // timing follows getCurrentTime.
                        RxObservable.zip(
                            userService
                                .getCurrentTime(HashMap<String, String>())
                                .asyncError(),
                            // The library-course details (mParam) have no endpoint in CourseApi;
                            // their answer was never read, so an empty result stands in.
                            RxObservable.just(BaseResult<Any>()),
                            OnResumeCombiner4(busList)
                        )
                            .observeOn(MainThreadSchedulers.getMainScheduler())
                            .subscribe({
                                applyServerTime(it, findArr)
                            }, {
                                // On any error the expiry labels are still computed, using the
                                // device clock via an empty result.
                                applyServerTime(BaseResult<String>(), findArr)
                            })

                    } else {
                        userService
                            .getCurrentTime(HashMap<String, String>())
                            .asyncError()
                            .subscribe({
                                applyServerTime(it, findArr)
                            }, {
                                applyServerTime(BaseResult<String>(), findArr)
                            })
                    }
                } else {
                    checkEmptyState()
                }
            } else {
                val data = ManagePeroidDownload.filterDownloadList(type)
                // The button shows pause whenever the manager returns a list, even an empty one.
                updateAllStartButton(data != null)
                val downloads = ArrayList<CourseItemData>()
                if (data != null) {
                    downloads.addAll(data)
                }
                adapter?.setNewData(downloads)
                if (downloads.isEmpty()) {
                    checkEmptyState()
                } else {
                    showContent()
                }
            }
        }
    }

    /**
     * The selected flag, label and left icon are set together, so the button's look always matches
     * isSelected.
     */
    private fun updateAllStartButton(start: Boolean) {
        binding?.tvDownloadAll?.isSelected = start
        if (start) {
            var drawable = activity?.resources?.getDrawable(R.mipmap.ic_download_pause)
            binding?.tvDownloadAll?.text = "全部暂停"
            binding?.tvDownloadAll?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            var drawable = activity?.resources?.getDrawable(R.mipmap.ic_download_start)
            binding?.tvDownloadAll?.text = "全部开始"
            binding?.tvDownloadAll?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }



    // 根据套餐是否过期 更新状态
    private fun updateExpireState(item: CourseDetailBean, nowTime: Long) {

        // isTemporary "1" or "3" uses a date, "2" is permanent (state 3), and any other value
        // clears the label (state 0).
        if (item.isTemporary == "1" || item.isTemporary == "3") {
            var vipExpirMill =
                item.vipExpireTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH))
            if (item.expireTime?.isNotEmpty().toBooleanNonNull()) {
                val expirMill =
                    item.expireTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH))
                // The later of the two expiry dates wins only when both parse to positive millis;
                // otherwise vipExpireTime is kept.
                if (expirMill > 0 && vipExpirMill > 0) {
                    if (expirMill > vipExpirMill) {
                        vipExpirMill = expirMill
                    }
                }
            }
            val diff = vipExpirMill - nowTime
            val vipExpirTime = vipExpirMill.formatMillis("yyyy.MM.dd HH:mm")
            if (diff > 0) {
                // 2592000000 ms is 30 days: e.g. 10 days left gives state 2 with the 即将过期 suffix,
                // 40 days gives state 1, and zero or less gives state 4.
                if (diff > 2592000000L) {
                    item.vipExpireTimeState = 1
                    item.vipExpireTimeString = "课程有效期至：$vipExpirTime"
                } else {
                    item.vipExpireTimeState = 2
                    item.vipExpireTimeString = "课程有效期至：$vipExpirTime(即将过期)"
                }
            } else {
                item.vipExpireTimeState = 4
                item.vipExpireTimeString = "课程有效期至：$vipExpirTime(已过期)"

            }
        } else if (item.isTemporary == "2") {
            item.vipExpireTimeState = 3
            item.vipExpireTimeString = "课程有效期至：永久"
        } else {
            item.vipExpireTimeState = 0
            item.vipExpireTimeString = ""
        }
    }


    /**
     * Only shows the empty view; it never hides it, which is left to showContent in onResume.
     */
    private fun checkEmptyState() {
        if (index == 1) {
            if (adapter?.data?.isEmpty().toBooleanNonNull()) {
                showStateView("467", "暂无下载任务")
            }

        } else {
            if (downedAdapter.data?.isEmpty().toBooleanNonNull()) {
                showStateView("467", "暂无已下载数据")
            }
        }
    }

    /**
     * Applies one reference time to every downloaded course and sets its expiry state and label.
     */
    private fun applyServerTime(
        entity: BaseResult<String>,
        findArr: List<CourseDetailBean>?
    ) {
        var milliseconds = System.currentTimeMillis()
        // Server time is used only if it parses to a positive number; empty or zero data falls
        // back to the device clock.
        if (entity.data?.isNotEmpty().toBooleanNonNull()) {
            entity.data.toLongOrZero().let {
                if (it > 0) {
                    milliseconds = it
                }
            }
        }
        findArr?.forEach {
            // Both server and device times are stamped on each course at the same moment.
            it.serveTimeSaveVersion = milliseconds
            it.localTimeSaveVersion = System.currentTimeMillis()
            // businessType 15 courses go through updateExpireState and its isTemporary rules; the
            // others use only expireTime.
            if (it.businessType == 15) {
                LogUtils.logd("setTimeOut 旧数据 书馆课程 ${it.name} :${it.isTemporary}")
                updateExpireState(it, milliseconds)
            } else {
                if (it.expireTime?.isNotEmpty().toBooleanNonNull()) {
                    var vipExpirMill =
                        it.expireTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH))
                    var diff = vipExpirMill - milliseconds;
                    var vipExpirTime = vipExpirMill.formatMillis("yyyy.MM.dd HH:mm")
                    if (diff > 0) {
                        if (diff > 2592000000L) {
                            it.vipExpireTimeState = 1
                            it.vipExpireTimeString = "课程有效期至：$vipExpirTime"
                        } else {
                            it.vipExpireTimeState = 2
                            it.vipExpireTimeString = "课程有效期至：$vipExpirTime(即将过期)"
                        }
                    } else {
                        it.vipExpireTimeState = 4
                        it.vipExpireTimeString = "课程有效期至：$vipExpirTime(已过期)"


                    }
                } else {
                    // Courses without expireTime are labelled permanent with state 3.
                    it.vipExpireTimeState = 3
                    it.vipExpireTimeString = "课程有效期至：永久"
                }
            }
            LogUtils.logd("setTimeOut vipExpireTimeState=${it.vipExpireTimeState},${it.vipExpireTimeString}")
        }
        // One full refresh after all items are updated, rather than a refresh per item.
        downedAdapter.notifyDataSetChanged()
    }


    // 更新所有的下载状态
    internal fun updateDownloadStatus(downloadNostart: Int) {
        adapter?.data?.forEach {
            if (it is CourseItemData) {
                it.period?.isDownload = downloadNostart
            }
        }
        adapter?.notifyDataSetChanged()
    }

    // 已下载列表适配器
    val downedAdapter: BaseAdapter by lazy {
        // Built lazily on first access, so the downloaded page creates it in initView and other
        // pages only when it is first read.
        createAdapterWithPayload(
            R.layout.item_downloaded,
            DownedAdapterItemLambda(this)
        )
    }

    // 消息处理器
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // adapter列表刷新
                    adapter?.notifyDataSetChanged()
                }
                2 -> {
                    // 一个讲次item 从adapter删除
                    val data = msg.obj as? PeriodBean ?: return
                    val findData = arrayListOf<CourseItemData>()
                    adapter?.data?.forEach {
                        // Removes the finished period and also any row whose state is 2, so one
                        // message can remove several rows.
                        if (it is CourseItemData && ((data.periodId == it.period?.periodId)
                                    || (it.period?.isDownload == 2))
                        ) {
                            // 讲次id 相同 或 下载状态为2
                            findData.add(it)
                        }
                    }
                    if (findData.isNotEmpty()) {
                        findData.forEach {
                            // The position is looked up again for each item because earlier
                            // removals shift later indices.
                            val postision = adapter?.data?.indexOf(it)
                            LogUtils.logd("${ManagePeroidDownload.logTag} handleMessage postision=$postision")
                            if ((postision ?: -1) >= 0) {
                                adapter?.remove(postision!!)
                            }
                        }
                    }
                    checkEmptyState()
                }
            }
        }
    }

    @Synchronized
    fun notifyItemChanged(bean: PeriodBean) {
        // 一个讲次item adapter刷新
        handler.sendEmptyMessage(1)
        LogUtils.logd("${ManagePeroidDownload.logTag} notifyItemChanged ${bean.title} ${bean.loadingString} ")
    }

    /**
     * Pending refreshes are dropped before the removal is queued; removing a row redraws the list
     * anyway.
     */
    @Synchronized
    fun scheduleRemove(bean: PeriodBean) {
        // 一个讲次item adapter删除
        handler.removeMessages(1)
        handler.sendMessage(
            Message().apply {
                what = 2
                obj = bean
            })
    }

    fun requestRefresh(bean: PeriodBean) {
        handler.sendEmptyMessage(1)
    }

    // 数据状态实时更新反馈
    override fun update(o: Observable?, arg: Any?) {
        // Handles only MessageEvent carrying a PeriodBean: code 1 refreshes, 2 removes the row, 54
        // sets the period to state 3 and refreshes; other codes are ignored.
        if (arg is MessageEvent && arg.msg is PeriodBean) {
            when (arg.what) {
                1 -> {
                    notifyItemChanged(arg.msg as PeriodBean)
                }
                2 -> {
                    scheduleRemove(arg.msg as PeriodBean)
                }
                54 -> {
                    val data = arg.msg as PeriodBean
                    data.isDownload = 3
                    requestRefresh(data)
                }
            }
        }
    }


}

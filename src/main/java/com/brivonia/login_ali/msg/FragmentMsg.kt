/*
 * Shows one type of message as a list that can be refreshed and paged, with data from PresenterMsg
 * and merged on the main thread. loadMessages adds new messages to the top, and the load-more
 * listener added in onFirstLoad adds later pages to the bottom. Both paths leave out any fetched
 * message whose id is already shown, and both share the loadEnded flag. Tapping a message marks it
 * read, then either deletes it or reports the click and routes to it. A logout event empties the
 * list, and event 450 reloads it.
 */
package com.brivonia.login_ali.msg

import android.view.View
import com.brivonia.login_ali.R
import com.brivonia.login_ali.ViewIds
import com.brivonia.login_ali.databinding.FragmentMsgBinding
import com.melrenia.des.base.WanFragment
import com.melrenia.des.common.model.MsgItemBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.views.MyLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.chad.library.adapter.base.entity.MultiItemEntity

class FragmentMsg : WanFragment<PresenterMsg>(), MsgView {

    /**
     * Read from the "msg" argument, which is 1 when absent. The same value sets the adapter's
     * display mode and the host's unread bucket, and is passed as a string to the presenter's
     * delete and status calls.
     */
    val msgType: Int by lazy { toIntOrZero(arguments?.getInt("msg", 1)) }
    /**
     * Read from the "msg_business" argument, which is -1 when absent, and passed along with
     * msgType on every list request.
     */
    val businessType: Int by lazy { toIntOrZero(arguments?.getInt("msg_business", -1)) }
    val adapter by lazy {
        AdapterMsg().apply {
            updateDisplayMode(msgType)
        }
    }
    override fun getLayout(): Int = R.layout.fragment_msg
    /**
     * Null until onLoadSirViewCreated binds the state view, and every use goes through a safe
     * call, so view setup before that point does nothing.
     */
    private var binding: FragmentMsgBinding? = null

    /**
     * 是否加载结束
     */
    private var loadEnded = false

    private var dataLoaded = false

    override val isBindSir get() = dataLoaded


    override fun createPresenter() = PresenterMsg(this)
    private val eventBusEnabled = true

    override fun onLoadSirViewCreated(stateview: View?) {
        super.onLoadSirViewCreated(stateview)
        stateview?.let {
            binding = FragmentMsgBinding.bind(it)
        }
    }

    /**
     * 标记消息为已读
     */
    private fun markRead(bean: MsgItemBean) {
        // Only a message with status "1" changes, to "2". Tapping it again therefore does not
        // lower the host's unread count a second time.
        if (bean.status == "1") {
            bean.status = "2"
            (hostActivity as? MyMsgActivity)?.decreaseUnread(msgType)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // The recycler is registered as the state view, so empty or error states are shown in its
        // place.
        bindStateView(binding?.rvMymsg)
        binding?.rvMymsg?.let {
            it.adapter = adapter
            it.layoutManager = MyLinearLayoutManager(it.context)
        }
        setRefreshLayout(binding?.smartMsg)
    }

    protected override fun initData() {
        super.initData()
        binding?.smartMsg?.setOnRefreshListener {
            try {
                loadMessages(true)
            } catch (e: Exception) {
                toastException(e, "消息刷新出错")
            }
        }
        // The adapter parameter of this lambda shadows the field, so the field is reached as
        // this.adapter. Either tap first marks the message read.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            adapter.getItem(position)?.let {
                if (it !is MsgItemBean) return@let
                markRead(it)
                when (view.id) {
                    ViewIds.tv_msg_delete -> {
                        // The server delete runs only for a non-null id. The message is removed
                        // from the list right away either way, without waiting for the callback,
                        // which only posts an unread update.
                        it.id?.let { id ->
                            presenter?.delete(msgType.toString(), id) {
                                eventPost(MessageEvent.MSG_UPDATE_QA_UNREAD)
                            }
                        }
                        // A copy is built and submitted rather than changing the data in place.
                        // For example, three messages minus the tapped one gives a list of two.
                        val list = arrayListOf<MultiItemEntity>()
                        list.addAll(this.adapter.data)
                        list.remove(it)
                        this.adapter.submitList(list)
                        // Checked after the submit, so deleting the last message shows the empty
                        // state.
                        if (adapter.data.size == 0) {
                            showStateView("467", "暂无消息")
                        }
                    }
                    ViewIds.con_msg -> {

                        // Redraws the row in its read state at once. The server status update that
                        // follows has an empty callback.
                        adapter.notifyItemChanged(position)
                        presenter?.updateStatus(msgType.toString(), it.id.getEmpty()) {

                        }
                        val upPropertyBean = UpPropertyBean().apply {
                            id = it.id
                            name = it.title
                            msgType = this@FragmentMsg.msgType.toString()
                            // A push-sourced message (sourceType "1") also reports its sourceId as
                            // the push id.
                            if (it.sourceType == "1") {
                                appPushId = it.sourceId
                            }
                        }
                        //上报 消息中心 明细点击
                        UpLogHelper.logIndex("app_messageCenter_detail_click", "app_消息中心_点击消息", upPropertyBean)

                        byARouter(hostActivity, it.routeInfo)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Changes only local state and the rows on screen. It sends no request and does not touch the
     * host's unread count.
     */
    fun markAllRead() {
        for (i in adapter.data) {
            if (i is MsgItemBean) {
                i.status = "2"
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun reload() {
        loadMessages(true)
    }

    /**
     * Once true, load more stops sending requests until a caller sets it back to false.
     */
    fun setLoadEnded(p: Boolean) {
        loadEnded = p
    }

    fun isLoadEnded(): Boolean {
        return loadEnded
    }


    override fun onFirstLoad() {
        super.onFirstLoad()
        // Loads the first page before the load-more listener is attached.
        loadMessages(false)
        //上拉加载更多
        adapter.setOnLoadMoreListener({
            // A next page is requested only when the list has items and paging has not ended.
            // Otherwise the load-more footer is closed after 1 s.
            if (adapter.data.size > 0) {
                if (!loadEnded) {
                    presenter?.getList(msgType, businessType) { list, nomore ->
                        GlobalScope.launch(Dispatchers.Main) {
                            val netData: List<MsgItemBean> =
                                withContext(Dispatchers.Default) {
                                    // Each shown item is cast to MsgItemBean and compared by id.
                                    // For example, with ids {1,2,3} shown and {3,4} fetched,
                                    // netData becomes {4}.
                                    list.mapNotNull {
                                        if (adapter.currentList?.firstOrNull { i -> it.id == (i as MsgItemBean).id } == null) {
                                            return@mapNotNull it
                                        }
                                        return@mapNotNull null
                                    }
                                }
                            if (nomore) {
                                setLoadEnded(nomore)
                            }
                            // The footer state comes from the raw page and not from netData, so a
                            // page made only of duplicates still counts as non-empty.
                            if (list.isNotEmpty()) {
                                if (nomore) {
                                    adapter.loadMoreEnd()
                                } else {
                                    adapter.loadMoreComplete()
                                }
                            } else {
                                adapter.loadMoreEnd()
                            }

                            val newList = arrayListOf<MultiItemEntity>()
                            adapter.currentList?.let { newList.addAll(it) }

                            if (netData.isNotEmpty()) {
                                newList.addAll(netData)
                            }

                            // New pages go after the current items, and nothing is submitted when
                            // both are empty.
                            if (!adapter.currentList.isNullOrEmpty() || netData.isNotEmpty()) {
                                adapter.submitList(newList)
                            }
                        }
                    }

                } else {
                    binding?.rvMymsg?.postDelayed({
                        adapter.loadMoreEnd()
                    }, 1000)
                }
            } else {
                binding?.rvMymsg?.postDelayed({
                    adapter.loadMoreEnd()
                }, 1000)
            }

        }, binding?.rvMymsg)

    }


    override fun onReload() {
        super.onReload()
        if (isLogin()) {
            loadMessages(true)
        }
    }

    /**
     * Shares its id filter with load more, but puts new messages before the current ones. For
     * example, with {3,4} shown and {1,2,3} fetched, the list becomes [1,2,3,4].
     */
    private fun loadMessages(isReloadData: Boolean) {
        presenter?.getList(msgType, businessType, false, isReloadData) { list, nomore ->
            GlobalScope.launch(Dispatchers.Main) {
                val netData = withContext(Dispatchers.Default) {
                    val newList = arrayListOf<MsgItemBean>()
                    list.forEach { bean ->
                        val shownItem = adapter.currentList?.let {
                            it.firstOrNull { item ->
                                bean.id == (item as MsgItemBean).id
                            }
                        }
                        if (shownItem == null) {
                            newList.add(bean)
                        }
                    }
                    return@withContext newList
                }
                try {

                    if (nomore) {
                        setLoadEnded(nomore)
                    }

                    if (list.isNotEmpty()) {
                        // loadEnded may have just been set by this same response, so a final page
                        // ends paging here.
                        if (!isLoadEnded()) {
                            if (nomore) {
                                adapter.loadMoreEnd()
                            } else {
                                adapter.loadMoreComplete()
                            }
                        } else {
                            adapter.loadMoreEnd()
                        }
                    } else {
                        adapter.loadMoreEnd()
                    }

                    val newList = arrayListOf<MultiItemEntity>()
                    if (netData.isNotEmpty()) {
                        newList.addAll(netData)
                        // Unread counts are refreshed only when at least one unseen message
                        // arrived.
                        eventPost(MessageEvent.MSG_UPDATE_QA_UNREAD)
                    }
                    if (!adapter.currentList.isNullOrEmpty()) {
                        newList.addAll(adapter.currentList!!)
                    }
                    adapter.submitList(newList)

                    // The empty state is shown only when neither the fetch nor the current list
                    // had anything.
                    if (newList.isEmpty()) {
                        showStateView("467", "暂无消息")
                    }

                } catch (e: Exception) {
                    toastException(e, "addFirst 出错")
                }
            }
        }
    }

    override val isEventBusNeeded get() = eventBusEnabled

    /**
     * MSG_LOGINOUT empties the list, and code 450 runs a full reload.
     */
    override fun onMessageEvent(event: MessageEvent) {
        when (event.what) {
            MessageEvent.MSG_LOGINOUT -> {
                adapter.submitList(arrayListOf())
            }
            450 -> {
                reload()
            }
            else -> {}
        }
    }
}

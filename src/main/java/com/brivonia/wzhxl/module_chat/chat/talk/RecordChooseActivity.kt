/*
 * Shows an order's past chat messages in select mode so the user can tick some and forward them
 * into another order's conversation, handing them back to the caller as an activity result. The
 * presenter first resolves user info for the source order. Only after that does the activity
 * install the header loading view and the bindCallback that pages older history through
 * getHistory, with lastMsg as the cursor. Pages arrive via onHistory in onMessagesLoaded, which
 * keeps messages matching a fixed filter, inserts them at the top and moves lastMsg. The send
 * button gathers the chosen messages, calls forwardMsg, and in its callback returns RESULT_OK with
 * a JSON list. The other ChatView callbacks are empty, and sendOrderMsg just returns true.
 */
package com.brivonia.wzhxl.module_chat.chat.talk

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.chat.AdapterChat
import com.brivonia.wzhxl.module_chat.chat.ChatView
import com.brivonia.wzhxl.module_chat.chat.PresenterChat
import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean
import com.brivonia.wzhxl.module_chat.chat.model.ForwardMsgBean
import com.brivonia.wzhxl.module_chat.databinding.ActivityChatRecordBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.TitleActivity
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible

/**
 * 选择历史聊天记录
 */
class RecordChooseActivity : TitleActivity<PresenterChat>(), ChatView {
    /**
     * Allows only one history request at a time. It is cleared when a load starts, and set again
     * 210 ms after getHistory's callback or at once when a returned page has nothing to show.
     */
    private var canLoad = true
    val mAdapterChat by lazy { return@lazy AdapterChat().apply { selectMode = true } }
    val mOrderInfoBean: OrderInfoBean? by lazy { return@lazy intent.getSerializableExtra("orderInfoBean") as OrderInfoBean }
    /**
     * The order that receives the forwarded messages. Its orderNo tags both log events and it is
     * passed to forwardMsg, while mOrderInfoBean supplies the history being shown.
     */
    val mTagetOrderInfoBean: OrderInfoBean? by lazy { return@lazy intent.getSerializableExtra("taget") as OrderInfoBean }
    private var loadingView: View? = null
    /**
     * Paging cursor passed to getHistory. onMessagesLoaded replaces it with the first status "1"
     * message of each returned page, and bindCallback seeds it from the adapter only while it is
     * still null.
     */
    var lastMsg: MsgInfoBean? = null
    var binding: ActivityChatRecordBinding? = null
        private set
    val upPropertyBean by lazy { return@lazy UpPropertyBean() }
    override fun getLayout(): Int = R.layout.activity_chat_record

    override fun sendOrderMsg(
        s: String?,
        data: OrderInfoBean?,
        oldmodel: MsgInfoBean?,
        type: Int,
        msgType: String,
        item: Any?,
        msgClassify: String
    ): Boolean {
        return true
    }

    override fun initPresenter(): PresenterChat {
        return PresenterChat(this)
    }

    override fun hasTitleBar() = true

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityChatRecordBinding.bind(view)
    }

    override fun initViewAndData() {
        mTitleBar?.setTitle("与${mOrderInfoBean?.consultantuser?.nickname}的聊天对话")
        upPropertyBean.orderno = mTagetOrderInfoBean?.orderNo
        binding?.tvSend?.toSolidColor(colorRes(R.color.chat_color_10), isRound = true)
        UpLogHelper.upLog("app_chat_forward_visit", "选择上次聊天记录_访问", upPropertyBean)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.reverseLayout = false
        // With a normal layout and stackFromEnd, items are anchored to the bottom, so a short list
        // sits at the end like a chat.
        linearLayoutManager.stackFromEnd = true
        binding?.recyclerView?.layoutManager = linearLayoutManager
        binding?.recyclerView?.adapter = mAdapterChat
        mAdapterChat.orderInfo = mOrderInfoBean
        // Inflated without a parent and hidden. It becomes the adapter header only after the
        // user-info lookup returns.
        loadingView = View.inflate(this, R.layout.item_loading_more, null)
        loadingView?.viewGone()
        // Until this callback runs, there is no header and no bindCallback, so no history loads.
        // orderNo is replaced only by a non-empty value, but the other three fields are
        // overwritten even with null.
        mPresenter.getUserInfoByOrderNoToIm(mOrderInfoBean?.orderNo, mOrderInfoBean?.businessType) { bean ->
            if (!bean?.orderNo.isNullOrEmpty()) mOrderInfoBean?.orderNo = bean?.orderNo
            mOrderInfoBean?.zxUser = bean?.zxUser
            mOrderInfoBean?.consultantuser = bean?.consultantuser
            mOrderInfoBean?.remoteLiveNotes = bean?.remoteLiveNotes
            // 加载更多历史消息
            // The adapter calls bindCallback whenever it binds the header (the loading view).
            mAdapterChat.bindCallback = {
                if (canLoad) {
                    canLoad = false
                    // When no cursor is set yet, the oldest loaded message with status "1" becomes
                    // the cursor for the next page, because older pages are inserted at index 0.
                    // Otherwise, or with no match, the previous cursor stays.
                    if (lastMsg == null && !mAdapterChat.data.isNullOrEmpty()) {
                        val msg = mAdapterChat.data.firstOrNull { item ->
                            item is MsgInfoBean && item.status == "1"
                        }
                        if (msg != null) {
                            lastMsg = msg as MsgInfoBean
                        }
                    }
                    loadingView?.viewVisible()
                    mPresenter.getHistory(mOrderInfoBean, lastMsg) {
                        loadingView?.viewGone()
                        // The reset is posted on tvSend 210 ms later, so header binds during that
                        // window start no further request.
                        binding?.tvSend?.postDelayed({ canLoad = true }, 210)
                    }
                }
            }
            mAdapterChat.setHeaderView(loadingView)
        }
        mAdapterChat.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item is MsgInfoBean) item.isChoose = !item.isChoose
            // The item's adapter position includes the header. With the one loading header, data
            // item 0 is refreshed at adapter position 1.
            adapter.notifyItemChanged(position + mAdapterChat.headerLayoutCount)
        }
        binding?.tvSend?.setOnClickListener {
            // 转发
            val buffer = StringBuffer()
            val chosenList = mutableListOf<MsgInfoBean>()
            // Walks the adapter data top to bottom. Each chosen msgUid is followed by a comma, for
            // example "a,b,", with the trailing comma kept.
            mAdapterChat.data.forEach {
                if (it is MsgInfoBean && it.isChoose) {
                    it.targetReadStatus = 0
                    buffer.append("${it.msgUid},")
                    chosenList.add(it)
                }
            }
            val list = chosenList
            // An empty buffer means no message was chosen, so only a toast is shown.
            if (buffer.isNotEmpty()) {
                UpLogHelper.upLog("app_chat_forward_sent", "选择上次聊天记录_快捷发送", upPropertyBean)
                // The result and finish happen only inside forwardMsg's callback.
                mPresenter.forwardMsg(mTagetOrderInfoBean, buffer.toString()) {
                    val intent = Intent()
                    val forwardBean = ForwardMsgBean()
                    forwardBean.listMsg = list
                    intent.putExtra("msg_list", forwardBean.toJson())
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            } else toast("请选择要转发的消息")
        }
    }

    override fun showMessage(message: String) {}

    override fun onHistory(list: List<MultiItemEntity>, direction: String, lastMsg: MsgInfoBean?) = onMessagesLoaded(list, direction, lastMsg)

    override fun onMessagesLoaded(messages: List<MultiItemEntity>, direction: String?, scrollToMsg: MsgInfoBean?) {
        val currentList = messages.filterIsInstance<MsgInfoBean>()
        val newList = currentList.filter {
            (it.status == "1" && it.type == 101 && it.msgClassify == "1" && (it.msgType == "3" || it.msgType == "1" || it.msgType == "5"))
        }
        // The cursor is taken from the whole page, not the filtered list, so paging moves back
        // even when nothing on the page is displayable.
        val msg = messages.firstOrNull { item ->
            item is MsgInfoBean && item.status == "1"
        }
        if (msg != null) {
            lastMsg = msg as MsgInfoBean
        }
        if (!messages.isNullOrEmpty()) {
            // A non-empty page with no displayable message immediately requests the next page. For
            // example, 20 returned messages with none passing the filter re-enable loading and
            // call bindCallback again with the new lastMsg. An empty page changes nothing here.
            if (newList.isEmpty()) {
                canLoad = true
                mAdapterChat.bindCallback?.invoke()
            } else {
                val oldSize = mAdapterChat.data.size
                mAdapterChat.addData(0, newList)
                // Only the first insert into an empty list scrolls to the last item. Later pages
                // are added above without scrolling.
                if (oldSize == 0) binding?.recyclerView?.scrollToPosition(mAdapterChat.itemCount - 1)
            }
        }
    }

    override fun onSentMsg(model: MsgInfoBean, isSent: Boolean) {}

    override fun refreshMsg(model: MsgInfoBean?) {}

    override fun onMsgDeleted(model: MsgInfoBean) {}

    override fun sentReceipt(msgUid: String?) {}

    override fun showLiveConfig(it: LiveConfigBean, chatFunBean: ChatFunBean) {}

    override fun onLiveConfig(it: LiveConfigBean, chatFunBean: ChatFunBean) {}

    override fun onMsgAdded(model: MsgInfoBean) {}

    override fun appendMessages(data: List<MsgInfoBean>?) {}

    override fun onMsgResult(model: MsgInfoBean, baseResult: BaseResult<String>) {}

    override fun onHistoryAdded() {}

    override fun onHistoryError(message: String?) {}

    override fun showError(message: String) {}
}

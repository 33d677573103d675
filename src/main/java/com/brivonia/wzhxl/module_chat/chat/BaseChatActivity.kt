package com.brivonia.wzhxl.module_chat.chat

import com.melrenia.des.utils.getAudioPermission
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.audio.AudioPlayerNew
import com.brivonia.wzhxl.module_chat.audio.AudioRecorder
import com.brivonia.wzhxl.module_chat.audio.RecordCallback
import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean
import com.brivonia.wzhxl.module_chat.chat.model.MatisseResultBean
import com.brivonia.wzhxl.module_chat.databinding.ActivityChatTalkBinding
import com.brivonia.wzhxl.module_chat.dialog.FunMsgPopup
import com.brivonia.wzhxl.module_chat.dialog.MsgImgPop
import com.brivonia.wzhxl.module_chat.emoji.EmojiBean
import com.brivonia.wzhxl.module_chat.emoji.FaceManager
import com.brivonia.wzhxl.module_chat.rtc.PresenterApplication
import com.brivonia.wzhxl.module_chat.util.isFromChatTarget
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.model.JsCallPhotoBrowserBean
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OnlineStatusBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.WordListBean
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.append
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.views.FaceImageSpan
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseContract
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The consult chat screen: the order's header, the message list with history paging, the text,
 * emoji, word, media and voice inputs, and the call entry. ChatActivity (route /chat/ChatActivity)
 * and TChatActivity (/chat/TChatActivity) are its routes.
 */
abstract class BaseChatActivity : WanActivity<PresenterChat>(), ChatView, java.util.Observer, EmojiListener {

    var binding: ActivityChatTalkBinding? = null
    var orderInfo: OrderInfoBean? = null
    val handler: ImgHandler by lazy { ImgHandler(this, Looper.getMainLooper()) }
    val chatAdapter: AdapterChat by lazy { AdapterChat() }
    val chatFunFragment: FragmentChatFun by lazy { FragmentChatFun() }
    val chatEmojiFragment: FragmentChatEmoji by lazy { FragmentChatEmojiFactory().also { it.setListener(this) } }
    val chatWordFragment: FragmentChatWord by lazy { FragmentChatWordFactory().also { it.onWordSelected = { word, _ -> sendWord(word) } } }
    /** The panel that fra_chat_fun holds now: the function grid, the emoji pages or the quick phrases. */
    private var shownPanel: Fragment? = null
    val upProperty: UpPropertyBean by lazy { UpPropertyBean() }
    val upPropertyBeanAppLog: HashMap<String, String> by lazy { hashMapOf() }

    /** Handler codes: order start, the ten-minute-before opening, order end, and the reply timeout. */
    val msgCodeS = 1001
    val maxCount = 1002
    val msgCodeR = 1003
    val timeoutWhat = 1004

    private var isRecording = false
    var loadedCount = 0
    var isMsgSending = false
    var timerDisposable: Disposable? = null
    /** Older pages may load: set (InitListFallback) 210 ms after the first page is in, cleared while one loads. */
    private var inForeground = false
    private var selectedMsg: MsgInfoBean? = null
    private var referMsg: MsgInfoBean? = null
    private var titleDialog: DialogFragment? = null
    private var activityVisible = false
    /** The list's header: shown while an older page loads. */
    private var rootView: View? = null

    val mediaPickerLauncher: ActivityResultLauncher<Matisse> =
        registerForActivityResult(MatisseContract()) { result ->
            if (!result.isNullOrEmpty()) {
                val list: List<MatisseResultBean> = result.map { MediaPickerResultMapper(this)(it) }
                mPresenter.sentMediaMsg(list, orderInfo, handler)
            }
        }

    override fun getLayout(): Int = R.layout.activity_chat_talk
    override val isRegisterEventBus = true

    override fun initPresenter(): PresenterChat = PresenterChat(this)

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityChatTalkBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        orderInfo = intent.getStringExtra("orderInfoBean")?.fromJson(OrderInfoBean::class.java)
            ?: intent.getSerializableExtra("orderInfoBean") as? OrderInfoBean
        super.onCreate(savedInstanceState)
        if (binding == null) window?.decorView?.findViewById<View>(R.id.root_layout)?.let { bindView(it) }
        PresenterApplication.setChatHandler(handler)
        FaceManager.loadFaceFiles()
    }

    override fun initViewAndData() {
        val manager = LinearLayoutManager(this)
        manager.stackFromEnd = true
        binding?.rvChatList?.layoutManager = manager
        binding?.rvChatList?.adapter = chatAdapter
        chatAdapter.orderInfo = orderInfo
        rootView = View.inflate(this, R.layout.item_loading_more, null).also { it.viewGone() }
        supportFragmentManager.beginTransaction().replace(R.id.fra_chat_fun, chatFunFragment).commitNowAllowingStateLoss()
        shownPanel = chatFunFragment
        chatFunFragment.bindOrderInfo(orderInfo)
        chatFunFragment.setItemClickListener { onChatFunOpen(it) }
        mPresenter.getOrderInfo(orderInfo) { bean ->
            orderInfo = bean
            chatAdapter.orderInfo = bean
            chatFunFragment.bindOrderInfo(bean)
            updateTitle(bean.onLineStateOther)
            updateHeader(bean, false)
            mPresenter.getHistory(bean) { InitListFallback(this)(it) }
            // Scrolled up to the header, the list asks for the page before its oldest message.
            chatAdapter.bindCallback = InitListCheck(this)
            chatAdapter.setHeaderView(rootView)
            mPresenter.joining(bean.orderNo)
        }
    }

    override fun initListener() {
        binding?.imgMsgBack?.setOnClickListener { finish() }
        binding?.imgChatSetting?.setOnClickListener { onUserSettingClick(it) }
        binding?.tvChatSent?.setOnClickListener { sendInputText() }
        binding?.imgChatFun?.setOnClickListener { togglePanel(chatFunFragment, it) }
        binding?.imgChatEmj?.setOnClickListener { togglePanel(chatEmojiFragment, it) }
        binding?.imgChatWord?.setOnClickListener { togglePanel(chatWordFragment, it) }
        binding?.imgChatVoice?.setOnClickListener { toggleVoiceInput(it) }
        binding?.imgChatQuoteClear?.setOnClickListener { clearReply() }
        binding?.tvChatDel?.setOnClickListener { delegateDelete(false) }
        binding?.tvMsgDelCancel?.setOnClickListener { clearSelectedMsg() }
        binding?.vTalkTouch?.setOnTouchListener { _, event -> onVoiceTouch(event) }
        // An agreement card opens its contract page once the server has it read (agreement/read);
        // a picture or video opens the viewer (MsgImgPop) over the chat's pictures (3) and videos (5).
        chatAdapter.setOnItemChildClickListener { _, view, position ->
            val msg = chatAdapter.getItem(position) as? MsgInfoBean
            val agreet = msg?.msgInfoExtraBean?.nonmaleficence
            if (view.id == R.id.con_agreet_bg && agreet != null) {
                mPresenter.agreementRead(orderInfo?.orderNo.getEmpty(), agreet.type.getEmpty()) { AgreetWebOpener(this)(it) }
            }
            if (view.id == R.id.fra_chat_media && msg != null) {
                val media = chatAdapter.data.filterIsInstance<MsgInfoBean>().filter { it.msgType == "3" || it.msgType == "5" }.toMutableList()
                MsgImgPop(this, JsCallPhotoBrowserBean(media.indexOf(msg), null, media)) {}.show()
            }
            // A voice message plays (tapped again, it stops); a card opens its page; a failed text goes out again.
            if (view.id == R.id.lin_chat_left_bg && msg != null) playVoice(msg, position + chatAdapter.headerLayoutCount)
            if (view.id == R.id.bubble_chat) msg?.msgInfoExtraBean?.bizInfo?.path?.jumpUrlWeb(this, from = "chat")
            if (view.id == R.id.img_chat_fail && msg?.status == "2" && msg.msgType == "1") mPresenter.sendMsg(msg.content, orderInfo, msg, msg.type, "1", null, msg.msgClassify ?: "1")
        }
        // A long press on a message opens its menu: copy, quote, recall, delete, choose, ear.
        chatAdapter.setOnItemChildLongClickListener { _, view, position ->
            val item = chatAdapter.getItem(position) as? MsgInfoBean ?: return@setOnItemChildLongClickListener false
            val menu = CopyOrDelMenuListener(Ref.ObjectRef<MsgInfoBean>().also { it.element = item }, this, chatAdapter, view,
                Ref.IntRef().also { it.element = position + chatAdapter.headerLayoutCount })
            FunMsgPopup(this, item) { menu(it) }.showAsDropDown(view, 0, 0)
            true
        }
    }

    /**
     * Opens [panel] in fra_chat_fun under the input bar, or closes it when it is open already; its
     * [button] shows selected while it is open. The function grid is 135dp a row, the others 240dp.
     */
    private fun togglePanel(panel: Fragment, button: View) {
        val frame = binding?.fraChatFun ?: return
        val open = frame.visibility != View.VISIBLE || shownPanel !== panel
        val panels = supportFragmentManager.beginTransaction()
        if (!panel.isAdded) panels.add(R.id.fra_chat_fun, panel)
        supportFragmentManager.fragments.filter { it.id == R.id.fra_chat_fun && it !== panel }.forEach { panels.hide(it) }
        panels.show(panel).commitNowAllowingStateLoss()
        shownPanel = panel
        listOf(binding?.imgChatFun, binding?.imgChatEmj, binding?.imgChatWord).forEach { it?.isSelected = open && it === button }
        if (panel === chatFunFragment) MoreToggleCallback(this)(open) else ChatFunHeightListener(this)(open)
        frame.viewShow(open)
        frame.requestLayout()
    }

    /** The voice button swaps the text box for the hold-to-talk bar, and back; the open panel closes. */
    private fun toggleVoiceInput(button: View) {
        button.isSelected = !button.isSelected
        binding?.chatEdit?.viewShow(!button.isSelected)
        binding?.fraTalkInput?.viewShow(button.isSelected)
        if (button.isSelected && binding?.fraChatFun?.visibility == View.VISIBLE) shownPanel?.let { togglePanel(it, button) }
    }

    /** An emoji of the panel goes into the text box at the cursor, drawn as its picture. */
    override fun onEmojiSelected(emoji: EmojiBean) {
        val edit = binding?.chatEdit ?: return
        edit.text.insert(edit.selectionStart.coerceAtLeast(0), FaceManager.handlerEmojiText(emoji.filter))
    }

    /** The panel's delete key removes what stands before the cursor: a whole emoji, else one character. */
    override fun onEmojiDeleted() {
        val edit = binding?.chatEdit ?: return
        val end = edit.selectionStart
        if (end <= 0) return
        val face = edit.text.getSpans(end - 1, end, FaceImageSpan::class.java).firstOrNull()
        edit.text.delete(if (face != null) edit.text.getSpanStart(face) else end - 1, end)
    }

    /**
     * A phrase confirmed in the quick-phrase panel goes out as a text; an agreement row (type 60) is
     * created on the server first and goes out as its card. Null and 40 only tell of the panel's pops.
     */
    private fun sendWord(word: WordListBean?) {
        if (word == null || word.adapterType == 40) return
        if (word.adapterType != 60) return mPresenter.sendMsg(word.message, orderInfo)
        val content = Ref.ObjectRef<String>().also { it.element = word.message.getEmpty() }
        mPresenter.agreementCreate(orderInfo?.orderNo.getEmpty(), if (word.special == 70) "1" else "2") { ContractSendAction(word, this, content)(it) }
    }

    /** Sends the input box's text (with the quoted message, if any) and clears the box. */
    fun sendInputText() {
        val text = binding?.chatEdit?.text?.toString().orEmpty()
        if (text.isBlank()) return
        mPresenter.sendMsg(text, orderInfo, item = referMsg)
        binding?.chatEdit?.setText("")
        clearReply()
    }

    private fun onVoiceTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startVoiceRecording()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopVoiceRecording()
        }
        return true
    }

    fun startVoiceRecording() {
        loadedCount = 0
        AudioRecorder.setRecordCallback(object : RecordCallback {
            override fun onStarted(output: File?) {
                binding?.fraTalkWave?.viewVisible()
                handler.sendEmptyMessageDelayed(20, 1000)
            }

            override fun onProgress(mills: Long, amp: Int) {
                binding?.visaulizer?.addAmplitude(amp)
            }

            override fun onStopped(output: File?) {
                binding?.fraTalkWave?.viewGone()
                binding?.visaulizer?.clear()
                AudioRecorder.currentRecord?.let { mPresenter.sentVoiceMsg(it, orderInfo, handler, null) }
            }

            override fun onError(throwable: String) {
                toast(throwable)
            }
        })
        AudioRecorder.startRecording()
    }

    fun stopVoiceRecording() {
        handler.removeMessages(20)
        AudioRecorder.stopRecording()
    }

    /** Plays the voice (its downloaded file, else its url); the row's icon animates while it plays. */
    private fun playVoice(msg: MsgInfoBean, row: Int) {
        val again = AudioPlayerNew.isPlaying().get() && AudioPlayerNew.getPlayingMsgId() == msg.msgUid
        if (AudioPlayerNew.isPlaying().get()) AudioPlayerNew.stopPlaying()
        if (again) return
        AudioPlayerNew.onStateChange = { if (it in 3..5) chatAdapter.notifyItemChanged(row, if (it == 3) 2 else 3) }
        val file = msg.msgInfoExtraBean?.androidFilePath
        AudioPlayerNew.play(msg.msgUid.getEmpty(), if (file != null && File(file).length() > 0) file else msg.msgInfoExtraBean?.url)
    }

    fun stopAudioPlayback() {
        AudioPlayerNew.stopPlaying()
    }

    /** Plays the next unread voice message after the one that just ended. */
    fun readNextMessage() {
        isMsgSending = false
    }

    open fun onHandleMessage(msg: Message) {}

    open fun updateMsgReceipt(msgUid: String?, isSentReceipt: Boolean = false) {}

    open fun onUserSettingClick(view: View) {}

    /** The title: the other side's name (at most 16 characters) and, once known, its online state. */
    open fun updateTitle(isOnline: OnlineStatusBean?) {
        orderInfo?.let {
            var userName = if (isProfess()){
                getEmpty(it.zxUser?.nickname)
            }else{
                "咨询师：".append(it.consultantuser?.nickname).toString()
            }
            // Caps the title at 16 characters: a 20-character name becomes its first 13 plus
            // "...".
            if (userName.length > 16) {
                userName = userName.substring(0, 13) + "..."
            }
            var sessionState = ""
            isOnline?.let { isOnlineBean ->
                sessionState = if (isOnlineBean.onlineStatus.toBooleanNonNull()) {
                    binding?.vPoint?.toSolidColor(Color.parseColor("#FF55E09F"), isRound = true)
                    "(在线)"
                } else {
                    binding?.vPoint?.toSolidColor(Color.parseColor("#FFBDBDBD"), isRound = true)
                    "(离线)"
                }
                // In isWZH mode the online suffix is added only while canChat is true; otherwise
                // it is always added.
                if (isWZH()){
                    if (it.canChat.toBooleanNonNull()) userName += sessionState
                }else{
                    userName += sessionState
                }
            }
            binding?.tvNavbarTitle?.text = userName
        }
    }

    /** The input bar shows while the order allows chat (canChat empty or true, as sendOrderMsg checks). */
    open fun updateHeader(it: OrderInfoBean?, isRefresh: Boolean) {
        if (it?.canChat.isNullOrEmpty() || it?.canChat.toBooleanNonNull()) binding?.linChatBottom?.viewVisible()
        else binding?.linChatBottom?.viewGone()
    }

    open fun updateOtherOnlineState(bean: OnlineStatusBean) {
        updateTitle(bean)
    }

    fun setRecording(recording: Boolean) {
        isRecording = recording
    }

    fun isActivityVisible(): Boolean = activityVisible

    fun getTAG(): String = javaClass.simpleName

    /** A function-panel item: media, camera, call or word. */
    fun onChatFunOpen(chatFunBean: ChatFunBean) {
        when (chatFunBean.videoType) {
            ChatFunBean.TYPE_CHAT_IMG -> ImagePickCallback(this)(true, null)
            ChatFunBean.TYPE_CHAT_CAMERA -> VideoRecordLauncher(this)(true, null)
            ChatFunBean.TYPE_CHAT_VIDEO, ChatFunBean.TYPE_CHAT_VIDEO_ONLY, ChatFunBean.TYPE_CHAT_VOICE -> startLiveCall(chatFunBean)
            else -> updateChatFun(chatFunBean, false, false)
        }
    }

    fun updateChatFun(chatFunBean: ChatFunBean?, isDisable: Boolean, isOnCalling: Boolean) {
        chatFunFragment.updateFunState(chatFunBean, isDisable, isOnCalling)
    }

    /** Asks for the microphone (and camera for video), then starts the call. */
    fun startLiveCall(chatFunBean: ChatFunBean) {
        getAudioPermission(true, "为确保正常通话，建议您同意并开启") { granted, pop ->
            LiveConfigCallback(chatFunBean, this, kotlin.jvm.internal.Ref.IntRef())(granted, pop)
        }
    }

    fun openLive(chatFunBean: ChatFunBean) {
        val order = orderInfo ?: return
        mPresenter.launcherVideoConfig(order.orderNo.getEmpty(), chatFunBean.liveType, "1", order.businessType, chatFunBean)
    }

    /** Choose mode: the rows get their check marks and the delete bar (删除, 取消) shows. */
    fun finishInit() {
        chatAdapter.selectMode = true
        binding?.tvChatDel?.viewVisible()
        binding?.tvMsgDelCancel?.viewVisible()
        chatAdapter.notifyDataSetChanged()
    }

    fun clearSelectedMsg() {
        chatAdapter.selectMode = false
        binding?.tvChatDel?.viewGone()
        binding?.tvMsgDelCancel?.viewGone()
        lifecycleScope.launch { clearChooseState() }
        chatAdapter.notifyDataSetChanged()
    }

    fun delegateDelete(fromMenu: Boolean) {
        lifecycleScope.launch {
            refreshAfterDelete()
            if (!fromMenu) clearSelectedMsg()
        }
    }

    fun showReplyPreview(msg: MsgInfoBean) {
        referMsg = msg
        binding?.linChatQuote?.viewVisible()
        binding?.tvChatQuoteText?.text = msg.content.getEmpty()
        focusInputAndSelectEnd()
    }

    private fun clearReply() {
        referMsg = null
        binding?.linChatQuote?.viewGone()
    }

    fun focusInputAndSelectEnd() {
        binding?.chatEdit?.requestFocus()
        binding?.chatEdit?.setSelection(binding?.chatEdit?.text?.length ?: 0)
    }

    fun delegateNotifyReferRecalled(item: MsgInfoBean) {
        notifyReferringRecalled(item)
    }

    /** The messages that quote a recalled one are redrawn. */
    fun notifyReferringRecalled(item: MsgInfoBean) {
        findReferringItems(this, item).forEach {
            val index = chatAdapter.data.indexOf(it)
            if (index >= 0) chatAdapter.notifyItemChanged(index + chatAdapter.headerLayoutCount)
        }
    }

    fun applyMessageOption(msg: MsgInfoBean, isLongPress: Boolean) {
        msg.isLongPress = isLongPress
        chatAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        activityVisible = true
    }

    override fun onPause() {
        super.onPause()
        activityVisible = false
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        timerDisposable?.dispose()
        stopAudioPlayback()
        AudioPlayerNew.onStateChange = {}
        AudioRecorder.setRecordCallback(null)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val path = data?.getStringExtra("path")
        if (requestCode == 340 && !path.isNullOrEmpty()) {
            val bean = MatisseResultBean()
            bean.path = path
            bean.isVideo = path.endsWith(".mp4")
            mPresenter.sentMediaMsg(listOf(bean), orderInfo, handler)
        }
    }

    /** MQTT messages arrive as MessageEvent 4; the current chat's messages are added in order. */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        val msg = event.msg
        if (event.what == MessageEvent.MSG_CHAT_ARRIVE && msg is MsgInfoBean) {
            val isCurrent = msg.msgInfoExtraBean?.orderNo == orderInfo?.orderNo || isFromChatTarget(msg, orderInfo)
            if (!isCurrent) return
            if (msg.msgClassify == "3") {
                updateMsgReceipt(msg.content, true)
                return
            }
            if (!mPresenter.containsMsgUid(msg.msgUid)) {
                mPresenter.prepareAndAddMsg(msg, orderInfo, chatAdapter.data, chatAdapter)
                binding?.rvChatList?.scrollToPosition(chatAdapter.itemCount - 1)
                if (!msg.isOwn.toBooleanNonNull()) mPresenter.sendReceipt(orderInfo, msg.msgUid)
            }
        }
    }

    // ChatView

    override fun showLiveConfig(it: LiveConfigBean, chatFunBean: ChatFunBean) {
        onLiveConfig(it, chatFunBean)
    }

    override fun onLiveConfig(it: LiveConfigBean, chatFunBean: ChatFunBean) {
        PresenterApplication.openVideo(orderInfo, it)
    }

    override fun onSentMsg(model: MsgInfoBean, isSent: Boolean) {
        if (isSent) {
            val index = chatAdapter.data.indexOf(model)
            if (index >= 0) chatAdapter.notifyItemChanged(index + chatAdapter.headerLayoutCount)
            return
        }
        mPresenter.addMsgByTime(model, chatAdapter.data, chatAdapter, orderInfo)
        binding?.rvChatList?.scrollToPosition(chatAdapter.itemCount - 1)
    }

    /** A message may go out only while the order allows chat. */
    override fun sendOrderMsg(
        s: String?, data: OrderInfoBean?, oldmodel: MsgInfoBean?, type: Int,
        msgType: String, item: Any?, msgClassify: String
    ): Boolean {
        if (data == null) return false
        if (msgClassify != "1") return true
        return data.canChat.isNullOrEmpty() || data.canChat.toBooleanNonNull()
    }

    override fun sentReceipt(msgUid: String?) {
        mPresenter.sendReceipt(orderInfo, msgUid)
    }

    override fun showMessage(message: String) {
        toast(message)
    }

    /** A download of a message's file moved on (DownHelper): its row shows the new state. */
    override fun update(o: java.util.Observable?, arg: Any?) {
        runOnUiThread { chatAdapter.notifyDataSetChanged() }
    }

    override fun appendMessages(data: List<MsgInfoBean>?) {
        data?.forEach { mPresenter.prepareAndAddMsg(it, orderInfo, chatAdapter.data, chatAdapter) }
    }

    override fun onMessagesLoaded(it: List<MultiItemEntity>, direction: String?, lastMsg: MsgInfoBean?) {
        onHistory(it, direction.getEmpty(), lastMsg)
    }

    /** A history page: older pages go above what is shown, the first page fills the list. */
    override fun onHistory(list: List<MultiItemEntity>, direction: String, lastMsg: MsgInfoBean?) {
        val page = ArrayList<MultiItemEntity>()
        list.filterIsInstance<MsgInfoBean>().sortedBy { it.msgTimestamp.getEmpty().toLongOrNull() ?: 0L }
            .forEach {
                // A message from the server is a sent one (status "1", as HistoryPairMapper marks it).
                if (it.status == null) it.status = "1"
                mPresenter.prepareAndAddMsg(it, orderInfo, page)
            }
        if (chatAdapter.data.isEmpty()) {
            chatAdapter.setNewData(page)
            binding?.rvChatList?.scrollToPosition(chatAdapter.itemCount - 1)
        } else {
            chatAdapter.addData(0, page)
        }
    }

    override fun onHistoryAdded() {
        LogUtils.logd("${getTAG()} history added ${chatAdapter.data.size}")
    }

    override fun onHistoryError(message: String?) {
        HistoryNotifyHandler(message.getEmpty(), this)(true)
    }

    override fun refreshMsg(model: MsgInfoBean?) {
        val index = chatAdapter.data.indexOf(model ?: return)
        if (index >= 0) chatAdapter.notifyItemChanged(index + chatAdapter.headerLayoutCount)
    }

    override fun onMsgAdded(model: MsgInfoBean) {
        refreshMsg(model)
    }

    override fun onMsgResult(model: MsgInfoBean, baseResult: BaseResult<String>) {
        if (baseResult.code != "1" && model.status != "1") model.status = "2"
        refreshMsg(model)
    }

    override fun onMsgDeleted(model: MsgInfoBean) {
        refreshMsg(model)
    }

    override fun showError(message: String) {
        binding?.linChatBottom?.viewGone()
        if (message.isNotEmpty()) toast(message)
    }

    /** Call state shared with the call screens. */
    object bridge {
        var inCall = false
            private set

        @JvmStatic
        fun setInCall(inCall: Boolean) {
            this.inCall = inCall
        }
    }

    companion object {
        /**
         * After the permission prompts: 0 = granted, so the call starts; 1 = denied (ask again
         * later); 2 = denied for good, so the settings page is offered.
         */
        @JvmStatic
        fun handleChatFun(activity: BaseChatActivity, isPermission: Int, chatFunBean: ChatFunBean, isCamera: Boolean = false) {
            when (isPermission) {
                0 -> activity.openLive(chatFunBean)
                2 -> activity.toast(if (isCamera) "请在设置中开启相机权限" else "请在设置中开启麦克风权限")
                else -> activity.toast("请给予相关权限才可进行下一个操作")
            }
        }

        @JvmStatic
        fun handleChatFunAt(activity: BaseChatActivity, chatFunBean: ChatFunBean) {
            activity.startLiveCall(chatFunBean)
        }

        @JvmStatic
        fun setInForeground(activity: BaseChatActivity, inForeground: Boolean) {
            activity.inForeground = inForeground
        }

        @JvmStatic
        fun isInForeground(activity: BaseChatActivity): Boolean = activity.inForeground

        @JvmStatic
        fun getRootView(activity: BaseChatActivity): View? = activity.rootView

        @JvmStatic
        fun getTitleDialog(activity: BaseChatActivity): DialogFragment? = activity.titleDialog

        @JvmStatic
        fun setSelectedMsg(activity: BaseChatActivity, msg: MsgInfoBean) {
            activity.selectedMsg = msg
        }

        @JvmStatic
        fun getCurrentMsg(activity: BaseChatActivity): MsgInfoBean? = activity.selectedMsg

        /** This side went offline on the server: the state bar shows until it reconnects. */
        @JvmStatic
        fun handleSelfOffline(activity: BaseChatActivity) {
            activity.binding?.linState?.viewVisible()
            activity.binding?.tvChatState?.text = "连接已断开，正在重连..."
        }
    }
}

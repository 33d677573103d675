/*
 * ViewModel behind a team practice chat screen: it holds the Compose state the screen reads and
 * the actions the screen calls. Messages live in msgList newest first, so index 0 is the latest
 * row. Rows arrive three ways: receiveMsg for live pushes, getChatHistory pages fetched older or
 * newer from a timestamp cursor, and local sends that go out through PraticeChatData. A uid list
 * (msgUidMap) drops duplicates across all three paths. Jumping to the first unread message starts
 * a history mode in which live rows are parked in backupMsgList until onKeyBardOpen or a caught-up
 * newer page puts them back. Images are copied to the cache, shown at once and uploaded one at a
 * time before they are sent.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.brivonia.commonlibrary.showShareDialog
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.PraticeConfigBean
import com.brivonia.wzhxl.model.PraticeMemberBean
import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.brivonia.wzhxl.module_chat.emoji.EmojiBean
import com.brivonia.wzhxl.module_chat.emoji.FaceManager
import com.brivonia.wzhxl.module_chat.util.buildMsgInfo
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.userService
import com.melrenia.des.common.model.NotifySettingBean
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.common.model.MsgDbBean_
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.PostNotifySettingBean
import com.melrenia.des.common.model.ReferContentExtraBean
import com.melrenia.des.common.model.ReferContentItemBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.SystemUtil
import com.melrenia.des.utils.addEnter
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.common.http.getUpLoadService
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toNumber
import com.melrenia.des.widget.dialog.ToastDialog
import app.datetime.formatChineseDateTime
import app.box.BoxManager
import io.objectbox.query.QueryBuilder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import upload.UploadBodyFactory
import com.melrenia.des.utils.upLoadService
import com.brivonia.wzhxl.model.PraticeUserDetailBean
import com.melrenia.des.common.arouter.ARouterUtil.toFullUrl
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers

/**
 * Every list change happens in callbacks that reach the main thread, through viewModelScope or
 * AndroidSchedulers.mainThread, so the state lists below are changed from one thread.
 */
class PraticeChatModel : ViewModel() {
    /**
     * Cursor of the last older-page request. loadMoreUp only asks again when the new cursor is
     * strictly older than this one.
     */
    private var lastLoadUpTime: String? = null
    /**
     * Cursor of the last newer-page request in history mode. loadMoreDataDown only asks again when
     * the new cursor is strictly newer.
     */
    private var lastLoadDownTime: String? = null
    var referMsg: ReferContentItemBean? = null
    var msgSendEnabled = false
    /**
     * True while the list shows a window of history opened at the first unread message rather than
     * the live end. receiveMsg then sends new messages to backupMsgList instead of msgList.
     */
    var isOnBackHistory = false
    var config: PraticeConfigBean? = null

    // --- Chat state ---
    var selectedMsg by mutableStateOf<MsgInfoBean?>(null)
        private set
    var actionMsg: MsgInfoBean? = null
        private set
    var actionIndex: Int = 0
        private set
    /**
     * The row picked by selectActionMsg, kept so deleteActionMsg removes that exact object even if
     * the list shifted after the long press.
     */
    private var actionItem: UploadMsgState? = null
    var listOffset: Int = 0
    var listCursor: Int = 0
    var inputView: EmojiEditText? = null
        private set
    var tipText by mutableStateOf("")
    var scrollIndex by mutableStateOf(-1)
    var newMsgTip by mutableStateOf("")
    var hasNewApply by mutableStateOf(false)
    var selectedIndex by mutableStateOf(0)
    var isEmojiVisible by mutableStateOf(false)
    var isActionMenuShown by mutableStateOf(false)
    var inputOffset by mutableStateOf(Offset.Zero)
    @set:JvmName("setInputFocusedValue")
    var isInputFocused by mutableStateOf(false)
    var isLoadingUp by mutableStateOf(false)
    @set:JvmName("setInputTextValue")
    var inputText by mutableStateOf("")
    var tabList by mutableStateOf<List<HomeTabBean>>(mutableListOf(HomeTabBean()))
    var emojiList by mutableStateOf<List<EmojiBean>>(mutableListOf(EmojiBean()))
    /**
     * Newest first: addMsgItem and newer pages insert at index 0, and older pages are appended at
     * the end.
     */
    val msgList = mutableStateListOf<UploadMsgState>()
    var isReferVisible by mutableStateOf(false)
    var isReferMsgShown by mutableStateOf(false)
    var isTeamActive by mutableStateOf(true)
    var isTeamEnded by mutableStateOf(false)
    var isLoadingDown by mutableStateOf(false)
    var isRecomOpen by mutableStateOf(false)
    val imageMsgList = mutableStateListOf<UploadMsgState>()
    var isLoadingMore by mutableStateOf(false)
    var isBottomLoaded by mutableStateOf(true)
    var isLoadingHistory by mutableStateOf(false)
    /**
     * The live list set aside while history mode is on. It is restored by onKeyBardOpen or merged
     * back by loadMoreDataDown.
     */
    val backupMsgList = mutableListOf<UploadMsgState>()
    /**
     * Uids that were in msgUidMap when history mode began. Both exit paths clear it.
     */
    val backupMsgUids = mutableListOf<String>()
    var isDialogShown by mutableStateOf(false)
    var isNotifyEnabled by mutableStateOf(false)
    @set:JvmName("setLearningEnabledValue")
    var isLearningEnabled by mutableStateOf(false)
    @set:JvmName("setInputEmptyValue")
    var isInputEmpty by mutableStateOf(false)
    /**
     * Uids already in the list, used by addMsgUidIfNew to drop duplicates. It is a list, so each
     * contains check scans it.
     */
    val msgUidMap: MutableList<String> by lazy { mutableListOf() }
    /**
     * Passed to buildMsgInfo for every locally built message (images and receipts).
     */
    val orderBean: OrderInfoBean by lazy { OrderInfoBean() }
    private val logTag = "PraticeChatModel"

    /**
     * Removes the stored copy of a message by uid from the ObjectBox message box. The match is
     * case-insensitive, and nothing is removed when no copy exists.
     */
    private fun deleteMsgFromDb(item: MsgInfoBean) {
        val uids = mutableListOf(item.msgUid)
        val query = BoxManager.getMsgDbBox()?.query()
            ?.`in`(MsgDbBean_.msguid, uids.toTypedArray(), QueryBuilder.StringOrder.CASE_INSENSITIVE)?.build()
        val count = query?.count().toLongOrZero()
        if (count > 0) {
            LogUtils.logd("$logTag fromIterable ObjectBox $count ")
            query?.remove()
        }
    }

    /**
     * Called when the server accepts a send and returns its uid. It marks both the row state and
     * the bean as sent ("1"), ends any quote, and swaps the local uid for the server uid in
     * msgUidMap, so a later push of the same message with that uid counts as already seen.
     */
    fun replaceMsgUid(msgItem: UploadMsgState, msginfo: MsgInfoBean, newUid: String) {
        selectedMsg = null
        msgItem.status.value = "1"
        msginfo.status = "1"
        msgUidMap.remove(msginfo.msgUid)
        msgUidMap.add(newUid.getEmpty())
        msginfo.msgUid = newUid
    }

    /**
     * Handles one pushed message. It refreshes team detail for some system or team events, then
     * adds the message, plus an optional time tip and notify prompt, only when addMsgUidIfNew
     * reports a new message of classify "1". Every added message is followed by a read receipt.
     */
    fun receiveMsg(msgInfoBean: MsgInfoBean) {
        var notifyMsg: UploadMsgState? = null
        // This records the uid before any other work, so a second push of the same uid returns
        // false and adds nothing.
        val isNewMsg = addMsgUidIfNew(msgInfoBean)
        prepareMsg(msgInfoBean)
        var needTimeTip = false
        when (msgInfoBean.msgClassify) {
            "1" -> if (msgInfoBean.msgType == "8") {
                when (msgInfoBean.msgInfoExtraBean?.sysType) {
                    "2", "3", "4", "5", "6" -> {
                        initData(true)
                        needTimeTip = true
                    }
                }
            }

            "2" -> if (msgInfoBean.msgType == "10") {
                // For classify "2" only the refresh runs. addMsgUidIfNew returns false for any
                // classify other than "1", so these messages are never put in the list.
                val extra = msgInfoBean.msgInfoExtraBean
                if (extra?.flushApplyRedPoint.toBooleanNonNull()) {
                    initData(true)
                } else {
                    if (msgInfoBean.msgInfoExtraBean?.teamStatusUpdate.toBooleanNonNull()) {
                        initData(true)
                    }
                }
            }
        }

        // isNewMsg is true only for first-seen classify "1" messages.
        if (isNewMsg) {
            if (msgList.isNotEmpty()) {
                // The list is newest first: row 0 is the message before this one.
                val lastMsg = msgList.first()
                val lastMsgTimstamp = lastMsg.msgInfoBean?.msgTimestamp
                // A gap of more than 180 * 1000 ms (three minutes) from the newest row adds a time
                // tip. Example: row 0 at 1,000,000 and a new message at 1,200,000 gives 200,000 >
                // 180,000, so a tip is added. A tip row at index 0 has no msgInfoBean, so its
                // timestamp reads 0 and no gap check is made.
                if (lastMsgTimstamp.toLongOrZero() > 0 && abs(lastMsgTimstamp.toLongOrZero() - msgInfoBean.msgTimestamp.toLongOrZero()) > 180 * 1000) {
                    needTimeTip = true
                }
            }
            if (needTimeTip) {
                // 添加一条时间提示
                val timeTipMsg = UploadMsgState()
                // sortIndex marks the row kind used in this class: 41 for a time tip, 42 for a
                // message, 43 for the notify prompt.
                timeTipMsg.sortIndex = 41
                timeTipMsg.msgText =
                    msgInfoBean.msgTimestamp.toNumber().toLong()
                        .formatChineseDateTime()
                this.addMsgItem(timeTipMsg)
            }

            // 未开启通知时，@到自己的小队消息追加一条打开通知的提示
            if (!isNotifyEnabled || !isLearningEnabled) {
                val user = UserInfoCache.getCachedUser()
                val userKey = user?.userKey.getEmpty()
                val unionId = user?.unionid.getEmpty()
                // The current user counts as mentioned when the message's toUserId contains either
                // their userKey or their unionid. An empty key never matches.
                val containsKey =
                    if (userKey.isNotEmpty()) msgInfoBean.msgInfoExtraBean?.toUserId?.contains(
                        userKey
                    ) else false
                val containsUid =
                    if (unionId.isNotEmpty()) msgInfoBean.msgInfoExtraBean?.toUserId?.contains(
                        unionId
                    ) else false
                val containsUser = if (containsKey.toBooleanNonNull()) {
                    true
                } else containsUid.toBooleanNonNull()

                // The prompt is only for conversationType 3 messages that carry a teamId and a
                // non-empty toUserId naming this user.
                if (msgInfoBean.conversationType == 3 && msgInfoBean.msgInfoExtraBean?.teamId != null) {
                    val toUserId = msgInfoBean.msgInfoExtraBean?.toUserId
                    if (!toUserId.isNullOrEmpty() && containsUser) {
                        notifyMsg = UploadMsgState().apply {
                            this.msgInfoBean = msgInfoBean
                            this.sortIndex = 43
                            this.msgText = "不想错过队友消息，快去打开通知吧"
                        }
                    }
                }
            }
            val uploadMsgState = UploadMsgState().apply {
                this.msgInfoBean = msgInfoBean
                this.sortIndex = 42
            }
            // In history mode the message goes to the front of the parked live list, with the
            // prompt ahead of it, and the visible history window stays as it is.
            if (isOnBackHistory) {
                if (backupMsgList.isNotEmpty()) {
                    backupMsgList.add(0, uploadMsgState)
                } else {
                    backupMsgList.add(uploadMsgState)
                }
                if (notifyMsg != null) {
                    backupMsgList.add(0, notifyMsg)
                }
            } else {
                // Each addMsgItem inserts at index 0, so the final order is prompt, message, time
                // tip from index 0. Drawn bottom-up, the time tip appears above the message.
                this.addMsgItem(uploadMsgState)
                if (notifyMsg != null) {
                    this.addMsgItem(notifyMsg)
                }
            }
            // Every new message added sends a receipt.
            sentReceipt()
        }
    }

    /**
     * Does nothing when no message was long-pressed. Otherwise it closes the menu and removes the
     * message from both the database and the list.
     */
    fun deleteActionMsg() {
        if (actionMsg != null) {
            isActionMenuShown = false
            // Removal is by the row stored at selection, so inserts at index 0 after selection do
            // not change which row goes.
            deleteMsgFromDb(actionMsg!!)
            actionItem?.let { msgList.remove(it) }
        }
    }

    /**
     * Fetches the user's member status. Any status other than 2 on a successful ("1") result sets
     * the tip text. Errors are ignored.
     */
    fun dpuserDetail() {
        with(PresenterUtils) {
            Http.courseService.getVipUserDetail(HashMap()).asyncError<PraticeUserDetailBean>()
        }.subscribe({ result ->
            if (result.code == "1") {
                val dataItem = result.data
                if (dataItem?.status.toIntOrZero() != 2) {
                    this@PraticeChatModel.tipText = "非会员，请购买会员"
                }
            }
        }, { })
    }

    /**
     * Reads the system-level notification switch for this app. receiveMsg uses it to decide
     * whether to add the notify prompt.
     */
    fun refreshNotifyEnabled() {
        val areNotificationsEnabled: Boolean = NotificationManagerCompat.from(
            BaseApplication.getApplication()
        ).areNotificationsEnabled()
        isNotifyEnabled = areNotificationsEnabled
    }

    /**
     * Loads the next page of older messages. The cursor is the timestamp of the last real message
     * row, which is the oldest, or "0" when there is none.
     */
    fun loadMoreUp() {
        var dateTime = "0"
        var content = "0"
        if (msgList.isNotEmpty()) {
            // Tip rows have no msgInfoBean and are skipped when choosing the cursor.
            val msgItem = msgList.lastOrNull { it.msgInfoBean != null }
            if (msgItem != null) {
                dateTime = msgItem.msgInfoBean?.msgTimestamp.getEmpty()
                content = msgItem.msgInfoBean?.content.getEmpty()
            }
        }
        LogUtils.logd("LaunchedEffect loadMoreUp dateTime=$dateTime isLoadMoreUp=$isLoadingUp $content")
        if (isLoadingUp) return
        val lastTime = lastLoadUpTime
        // Example: a previous request at 5000 with the cursor still at 5000 returns early, while a
        // cursor of 4000 requests. The first call has no previous time and always requests.
        if (lastTime != null && lastTime.toLongOrZero() <= dateTime.toLongOrZero()) return

        LogUtils.logd("LaunchedEffect loadMoreUp 有请求")
        lastLoadUpTime = dateTime
        isLoadingUp = true
        this@PraticeChatModel.getChatHistory(
            dateTime = dateTime, direction = "0", sort = "-1"
        ) { newMsgList ->
            if (newMsgList.isEmpty()) isBottomLoaded = false
            // Older messages go to the end of the newest-first list. An empty page sets
            // isBottomLoaded false, which hides the footer.
            msgList.addAll(newMsgList)
            // The flag is cleared in a later coroutine step rather than inline.
            viewModelScope.launch { isLoadingUp = false }
        }
    }

    fun insertMention(member: PraticeMemberBean) {
        this.inputView?.insertMention(member.name.getEmpty())
        this.inputView?.requestFocus()
        isEmojiVisible = false
    }

    /**
     * Handles a tap on the "new messages" tip. If the oldest loaded message is already older than
     * the last-read time, it scrolls to the first unread row. Otherwise it enters history mode and
     * loads messages from the last-read time onward.
     */
    fun onClickNewMsg(listState: LazyListState) {
        newMsgTip = ""
        if (!PraticeChatData.teamDetail.chatRoom?.lastAckTime.isNullOrEmpty()) {
            val lastAckId = PraticeChatData.teamDetail.chatRoom?.lastAckTime.toLongOrZero()
            if (msgList.isNotEmpty()) {
                val lastMsg = msgList.lastOrNull { it.msgInfoBean != null }
                // Example: lastAckTime 1000 and an oldest row at 900 means every unread message is
                // already loaded.
                if (lastMsg?.msgInfoBean?.msgTimestamp.toLongOrZero() < lastAckId) {
                    // 第一条未读消息已在列表中，直接滚动过去
                    val firstUnread = msgList.lastOrNull { it.msgInfoBean?.msgTimestamp.toLongOrZero() > lastAckId }
                    if (firstUnread != null) {
                        val indexOf = msgList.indexOf(firstUnread)
                        if (indexOf >= 0) {
                            // The list is drawn bottom-up, so the aimed row lands at the bottom
                            // edge: aiming at the first unread puts it in view.
                            scrollIndex = indexOf
                            return
                        }
                    }
                }
            }
            // History mode: the footer is hidden and uid tracking restarts empty, so the fetched
            // history rows are not dropped as duplicates of the live rows.
            isOnBackHistory = true
            isBottomLoaded = false
            backupMsgUids.addAll(msgUidMap)
            msgUidMap.clear()

            this@PraticeChatModel.getChatHistory(
                PraticeChatData.teamDetail.chatRoom?.lastAckTime!!, "1", "1"
            ) { orgList ->
                if (isOnBackHistory) {
                    // The live rows are parked only if history mode is still on when the page
                    // arrives.
                    backupMsgList.addAll(msgList)
                    msgList.clear()
                }
                msgList.addAll(orgList)
                if (msgList.size > 0) {
                    // The last index is the oldest row, which is the first unread message of the
                    // page.
                    scrollIndex = msgList.size - 1
                }
                viewModelScope.launch { showNewMsgAfterDelay() }
            }
        }
    }

    /**
     * Loads the next newer page while in history mode, inserting it at index 0. callback gets the
     * number of rows added in front so the screen can keep its position.
     */
    fun loadMoreDataDown(callback: (Int) -> Unit) {
        LogUtils.logd("LaunchedEffect loadMoreDataDown isOnBackHistory=$isOnBackHistory $isLoadingHistory")
        if (!isOnBackHistory) return

        // Index 0 is the newest loaded row, so its timestamp is the cursor, or "0" if there is
        // none.
        val msgItem = msgList.firstOrNull()
        val timestamp = msgItem?.msgInfoBean?.msgTimestamp
        val dateTime = if (timestamp.isNullOrEmpty()) "0" else timestamp

        // Requests only while isLoadingHistory is true (the last newer page was non-empty) and no
        // other newer page is in flight.
        if (!isLoadingHistory || isLoadingMore) return
        val lastTime = lastLoadDownTime
        // Example: a previous request at 8000 and a cursor of 8000 returns early, while a cursor
        // of 9000 requests.
        if (lastTime != null && lastTime.toLongOrZero() >= dateTime.toLongOrZero()) return

        isLoadingMore = true
        LogUtils.logd("LaunchedEffect loadMoreDataDown 有请求 time=$dateTime")
        lastLoadDownTime = dateTime
        this@PraticeChatModel.getChatHistory(dateTime, "1", "1") { orgList ->
            isLoadingHistory = orgList.size > 0
            if (msgList.size > 0) {
                msgList.addAll(0, orgList)
            } else {
                msgList.addAll(orgList)
            }

            // Example: 20 new rows and 5 parked rows merged back report 25 to the callback.
            var firstIndex = orgList.size

            // History mode may have been left while the request was in flight. In that case the
            // parked live rows go back on top of the fetched ones.
            if (!isOnBackHistory) {
                // 已回到最新消息，把缓存的消息放回列表
                firstIndex += backupMsgList.size
                msgList.addAll(0, backupMsgList)
                backupMsgList.clear()
                backupMsgUids.clear()
            }
            callback(firstIndex)
            viewModelScope.launch { isLoadingMore = false }
        }
    }

    /**
     * Loads the LEARNING notice setting into isLearningEnabled and hands it to callback. Errors
     * leave it unchanged and callback is not called.
     */
    fun onCreateActivity(callback: (Boolean) -> Unit) {
        with(PresenterUtils) {
            userService.getNoticeSettings(HashMap()).asyncError<NotifySettingBean>()
        }.subscribe({ result ->
            isLearningEnabled = result?.data?.LEARNING.toBooleanNonNull()
            callback(isLearningEnabled)
        }, { })
    }

    /**
     * Leaves history mode, if it is on, and scrolls to index 0, the newest row.
     */
    fun onKeyBardOpen(listState: LazyListState) {
        LogUtils.logd("LaunchedEffect onKeyBardOpen isOnBackHistory=$isOnBackHistory")
        if (isOnBackHistory) {
            // The parked live list replaces the history window only if it has rows. An empty
            // backup leaves the history rows in place.
            if (backupMsgList.isNotEmpty()) {
                msgList.clear()
                msgList.addAll(backupMsgList)
            }
            backupMsgList.clear()
            backupMsgUids.clear()
            isOnBackHistory = false
            isBottomLoaded = true
            isLoadingHistory = false
        }
        viewModelScope.launch {
            if (msgList.isNotEmpty()) {
                listState.scrollToItem(0)
            }
        }
    }

    /**
     * Remembers the long-pressed row, its bean and its index for the menu actions. index must be
     * within msgList, or the lookup throws.
     */
    fun selectActionMsg(index: Int) {
        actionIndex = index
        actionItem = msgList[index]
        actionMsg = msgList[index].msgInfoBean
        isActionMenuShown = true
    }

    /**
     * Posts the settings as a UTF-8 JSON body. Both the result and any error are ignored.
     */
    fun updateNoticeSettings(post: PostNotifySettingBean) {
        val json = post.toJson()
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = json.toRequestBody(mediaType)
        with(PresenterUtils) {
            userService.updateNoticeSetting(requestBody).asyncError<Any>()
        }.subscribe({ }, { })
    }

    /**
     * A row's routeInfo JSON takes priority: it is parsed as an ARouterBean, given the chat's
     * enter value, and routed. Otherwise a non-empty link s is opened as a web page with enter
     * appended.
     */
    fun onMsgItemClick(itemState: UploadMsgState, s: String?, praticeChatCompose: FragmentActivity) {
        if (!itemState.msgInfoBean?.msgInfoExtraBean?.routeInfo.isNullOrEmpty()) {
            val schType: ARouterBean? = itemState.msgInfoBean?.msgInfoExtraBean?.routeInfo.fromJson(
                ARouterBean::class.java
            )
            val params: ARouterParamBean? = schType?.extra?.params
            params?.enter = PraticeChatData.enter
            byARouter(praticeChatCompose, schType)
        } else {
            if (!s.isNullOrEmpty()) {
                // addEnter may give null, in which case nothing opens.
                val wmUrl = s.addEnter(PraticeChatData.enter)
                if (wmUrl != null) {
                    wmUrl.jumpUrlWeb(praticeChatCompose)
                }
            }
        }
    }

    /**
     * Uploads one file at a time, starting from the end of the list, and moves to the next only
     * after a url comes back. A failure reports -1 with an empty url: that row is marked failed
     * ("2") and the next file goes up.
     */
    fun uploadImg(listMsgUnSent: MutableList<Pair<UploadMsgState, MsgSentTypeBean>>) {
        if (listMsgUnSent.isNotEmpty()) {
            val last = listMsgUnSent.last()
            val msgState = last.first
            val msgSentTypeBean = last.second
            val file = msgSentTypeBean.file
            if (file != null) {
                // The progress callback fires many times: with progress and an empty url while
                // uploading, then once with 100 and the url, or with -1 on failure.
                this.upFiles(file) { progress, url ->
                    msgState.msgInfoBean?.progress = progress
                    // The send and the next upload start only once the url is known, which keeps
                    // uploads one at a time.
                    if (url.isNotEmpty()) {
                        msgState.msgInfoBean?.msgInfoExtraBean?.url = url
                        praticeSendMsg(msgState) { uid -> msgState.msgInfoBean?.let { replaceMsgUid(msgState, it, uid) } }
                        listMsgUnSent.remove(last)
                        uploadImg(listMsgUnSent)
                    } else if (progress < 0) {
                        // A failed upload (-1) marks its row failed, for sentErrorMsg to upload it
                        // again, and the next picture goes up.
                        msgState.status.value = "2"
                        listMsgUnSent.remove(last)
                        uploadImg(listMsgUnSent)
                    }
                }
            } else {
                listMsgUnSent.remove(last)
                this.uploadImg(listMsgUnSent)
            }
        }
    }

    /**
     * Sends through PraticeChatData. The first lambda runs on failure (see the comment below), and
     * callback receives the new uid on success.
     */
    fun praticeSendMsg(
        itemState: UploadMsgState,
        toUserId: String = "",
        callback: (String) -> Unit,
    ) {
        // 发送失败时把内容放回输入框
        PraticeChatData.sendPraticeMessage(itemState, toUserId, {
            // The failed row leaves the list and its text goes back into the input with the cursor
            // at the end, so the user can send it again.
            msgList.remove(itemState)
            // Input focus is requested only when a quote is still selected.
            if (selectedMsg != null) {
                isInputFocused = true
            }
            this.inputView?.setText(itemState.msgInfoBean?.content.getEmpty())
            if (itemState.msgInfoBean?.content.getEmpty().isNotEmpty()) {
                this.inputView?.setSelection(itemState.msgInfoBean?.content.getEmpty().length)
            }
            isDialogShown = true
        }, callback)
    }

    /**
     * Turns the long-pressed message into the quoted message for the next send and focuses the
     * input.
     */
    fun selectEditMsg() {
        val item = actionMsg
        isActionMenuShown = false
        isInputFocused = true
        selectedMsg = item
    }

    /**
     * Sends picked images. Each one is copied to the cache off the main thread, shown at once as a
     * row with its local path, then queued for upload.
     */
    fun sentImg(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            viewModelScope.launch {
                val listMsgUnSent = mutableListOf<Pair<UploadMsgState, MsgSentTypeBean>>()
                for (uri in uris) {
                    // A uri that cannot be copied is skipped and gets no row.
                    val file = withContext(Dispatchers.IO) { copyUriToCache(BaseApplication.getApplication(), uri) } ?: continue
                    val msgInfo = "".buildMsgInfo(orderBean)
                    msgInfo.msgType = "3"
                    msgInfo.msgInfoExtraBean = MsgInfoExtraBean().apply {
                        androidFilePath = file.absolutePath
                    }
                    val msgState = UploadMsgState().apply {
                        this.msgInfoBean = msgInfo
                        this.sortIndex = 42
                    }
                    addMsgItem(msgState)
                    listMsgUnSent.add(msgState to MsgSentTypeBean().apply {
                        this.file = file
                        isCompress = true
                    })
                }
                // uploadImg starts from the end of the queue, so the last picked image uploads
                // first. Example: picks a, b, c upload in the order c, b, a.
                uploadImg(listMsgUnSent)
            }
        }
    }

    // 保存图片到相册
    private fun FragmentActivity.saveImageToAlbum(bitmap: Bitmap) {
        try {
            val timestamp = System.currentTimeMillis()
            // The image is written under Pictures/wzh, named by the current millisecond.
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "image_$timestamp.jpg")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/wzh")
                // IS_PENDING 1 keeps the entry hidden from other apps until it is cleared after
                // the bytes are written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
            val uri =
                this.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return
            // Nothing is written if the stream cannot be opened. The pending flag is still cleared
            // and the success toast still shows.
            this.contentResolver.openOutputStream(uri).use { fos ->
                if (fos != null) bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            }
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            this.contentResolver.update(uri, values, null, null)
            ToastDialog.show("图片已保存到相册")
        } catch (e: IOException) {
            e.printStackTrace()
            ToastDialog.show("保存图片失败")
        }
    }

    fun clearInput() {
        inputView?.text?.clear()
    }

    fun bindInputView(emojiEditText: EmojiEditText) {
        inputView = emojiEditText
    }

    /**
     * A full load (default) resets the list and uid tracking, fetches config and member status,
     * refreshes team detail and loads the first history page. With onlyRefreshDetail true, only
     * team detail and the derived flags and tabs are refreshed.
     */
    fun initData(onlyRefreshDetail: Boolean = false) {
        if (!onlyRefreshDetail) {
            PraticeChatData.loadError = false
            isLoadingDown = true
            getMainDp()
            dpuserDetail()
            msgList.clear()
            msgUidMap.clear()
        }
        // Everything in this callback depends on the returned team detail, which may be null.
        PraticeChatData.refreshTeamDetail(onlyRefreshDetail) {
            // Status 1 means active. Status 5 or 6 means ended, per the comment above.
            isTeamActive = it?.teamStatus == 1
            hasNewApply = it?.newApplyNum.toBooleanNonNull()
            // 5=小队已冻结 6=小队已解散
            isTeamEnded =
                it?.teamStatus == 5 || it?.teamStatus == 6
            val list = mutableListOf<HomeTabBean>()
            val pic = HomeTabBean().apply {
                name = "图片"
                // The picture tab is disabled (isRecom) only for status 5.
                isRecom = it?.teamStatus == 5
                icon =
                    if (this.isRecom) R.mipmap.ic_pratice_photo_disable else R.mipmap.ic_pratice_photo
            }
            list.add(pic)
            list.add(HomeTabBean().apply {
                name = "入队须知"
                icon = R.mipmap.ic_pratice_notice
            })
            list.add(HomeTabBean().apply {
                name = "练习记录"
                icon = R.mipmap.ic_pratice_record_sche
            })
            list.add(HomeTabBean().apply {
                name = "时长记录"
                icon = R.mipmap.ic_pratice_record_time
            })
            // The leader guide tab appears only for the team leader.
            if (PraticeChatData.leader) {
                list.add(HomeTabBean().apply {
                    name = "队长指南"
                    icon = R.mipmap.ic_pratice_teamer
                })
            }
            val end = HomeTabBean().apply {
                // Ending early is disabled for statuses 3 to 6 or when exactly two members are
                // online, and link carries the label for the status.
                isRecom =
                    it?.teamStatus == 3 || it?.teamStatus == 4 || it?.teamStatus == 5 || it?.teamStatus == 6 || PraticeChatData.onlineMembers.size == 2
                name = "提前结束练习"
                when (it?.teamStatus) {
                    3 -> link = "小队已结束"
                    4 -> link = "小队已失效"
                    5 -> link = "小队已冻结"
                    6 -> link = "小队已解散"
                }
                icon = if (isRecom) R.mipmap.ic_pratice_end_disable else R.mipmap.ic_pratice_end
            }
            list.add(end)
            list.add(HomeTabBean().apply {
                name = "我要投诉"
                icon = R.mipmap.ic_pratice_msg
            })
            tabList = list
            // Only a full load sets the unread tip and fetches the first page.
            if (!onlyRefreshDetail) {
                isLoadingMore = true
                val chatRoom = it?.chatRoom
                val unReadNumStr = chatRoom?.unReadNum
                if (unReadNumStr.toBooleanNonNull()) {
                    var unReadNum = unReadNumStr.getEmpty().toString()
                    // Counts above 99 show as "99+". Example: 150 unread gives "99+条新消息".
                    if (unReadNumStr.toIntOrZero() > 99) {
                        unReadNum = "99+"
                    }
                    // An older last-read time than the last mention time means the user was
                    // mentioned since they last read, so the tip gets the mention prefix.
                    if (chatRoom?.lastAckTime.toLongOrZero() < it?.chatRoom?.lastAckToTime.toLongOrZero()) {
                        newMsgTip = "「有人@我」${unReadNum}条新消息"
                    } else {
                        newMsgTip = "${unReadNum}条新消息"
                    }
                }
                // The first page starts at "0" with direction "1". Sort "-1" is below zero, so
                // getChatHistory leaves it out of the request.
                this.getChatHistory("0", "1", "-1", InitDataListCallback(this))
            }
        }
        if (!onlyRefreshDetail) {
            emojiList = FaceManager.emojiList.filterNotNull()
        }
    }

    /**
     * Stores the practice config on a successful ("1") result. Errors are ignored.
     */
    fun getMainDp() {
        with(PresenterUtils) {
            Http.courseService.getDpMain(HashMap()).asyncError<PraticeConfigBean>()
        }.subscribe({ result ->
            if (result.code == "1") {
                this@PraticeChatModel.config = result.data
            }
        }, { })
    }

    /**
     * Null or empty emoji keys are ignored.
     */
    fun filterInput(item: String?) {
        if (!item.isNullOrEmpty()) {
            inputView?.insertEmoji(item)
        }
    }

    /**
     * Copies the uri's content into the app cache as a .jpg file. It returns null only when an
     * IOException is thrown.
     */
    suspend fun copyUriToCache(context: Context, uri: Uri): File? {
        return try {
            val cacheDir = context.cacheDir
            if (!cacheDir.exists()) cacheDir.mkdirs()
            val fileName = "cached_image_${System.currentTimeMillis()}.jpg"
            val outputFile = File(cacheDir.absolutePath, fileName)
            context.contentResolver.openInputStream(uri)?.use { input -> FileOutputStream(outputFile).use { output -> input.copyTo(output) } }
            outputFile
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun clearInputFocus() {
        isInputFocused = false
    }

    /**
     * Puts a row at the newest end (index 0) and bumps scrollTrigger so the screen follows it.
     */
    fun addMsgItem(msgItem: UploadMsgState) {
        if (msgList.isNotEmpty()) {
            msgList.add(0, msgItem)
        } else {
            msgList.add(msgItem)
        }
        // The list follows it to the newest end.
        scrollTrigger++
    }

    /**
     * Records msgUid and returns true only when the uid is new and msgClassify is "1". With
     * isOnlyCheck it only tests the classify and touches nothing.
     */
    fun addMsgUidIfNew(msgInfoBean: MsgInfoBean, isOnlyCheck: Boolean = false): Boolean {
        val isNotOrderInfo: Boolean = (msgInfoBean.msgClassify == "1")
        if (isOnlyCheck) return isNotOrderInfo

        // A null uid is treated as empty, so all uid-less messages after the first count as
        // duplicates.
        if (msgUidMap.contains(msgInfoBean.msgUid.getEmpty())) {
            return false
        } else {
            // A new uid is recorded even when the classify is not "1". Example: a first push of a
            // classify "2" message with uid "x" stores "x" and returns false.
            msgUidMap.add(msgInfoBean.msgUid.getEmpty())
            return isNotOrderInfo
        }
    }

    /**
     * Copies the long-pressed message's text, or empty text if there is none, and closes the menu.
     */
    fun copyActionMsg() {
        val item = actionMsg
        SystemUtil.copy(item?.content.getEmpty())
        isActionMenuShown = false
    }

    /**
     * Fills the parsed forms of a message's JSON fields once: extra into msgInfoExtraBean, and,
     * for messages that quote another, referMsg and its extra. Fields already parsed are left
     * alone.
     */
    fun prepareMsg(item: MsgInfoBean) {
        if (item.msgInfoExtraBean == null) {
            item.msgInfoExtraBean = if (item.extra != null) item.extra?.fromJson<MsgInfoExtraBean>(MsgInfoExtraBean::class.java) else null
        }

        if (item.referMsgUid.toBooleanNonNull()) {
            if (item.referMsgBean == null) {
                item.referMsgBean = if (item.referMsg != null) item.referMsg?.fromJson<ReferContentItemBean>(ReferContentItemBean::class.java) else null
            }
            if (item.referMsgBean?.contentExtraBean == null) {
                val contentExtraBean: ReferContentExtraBean? = item.referMsgBean?.extra.fromJson<ReferContentExtraBean>(ReferContentExtraBean::class.java)
                item.referMsgBean?.contentExtraBean = contentExtraBean
            }
        }

        // A message already marked sent shows a full progress bar.
        if (item.status == "1") {
            item.progress = 100
        }
    }

    /**
     * Requests 20 messages around dateTime in the given direction. The result goes through the
     * same uid dedup and preparation as live messages. callback receives the new rows, or an empty
     * list on error. It needs teamDetail.chatRoomId set and throws if it is null.
     */
    fun getChatHistory(dateTime: String, direction: String, sort: String, callback: (List<UploadMsgState>) -> Unit) {
        val chatRoomId = PraticeChatData.teamDetail.chatRoomId!!
        val params = hashMapOf("targetId" to chatRoomId, "dateTime" to dateTime, "count" to "20", "direction" to direction)
        // A negative sort, as in "-1", is not sent at all.
        if (sort.toIntOrZero() >= 0) {
            params["sort"] = sort
        }
        // The first observeOn places the map, and so the msgUidMap updates, on the main thread.
        with(PresenterUtils) {
            Http.courseService.getImMessageHistory(params).asyncListError<MsgInfoBean, List<MsgInfoBean>>()
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .map { result ->
                val list = mutableListOf<UploadMsgState>()
                // Rows already in msgUidMap or not of classify "1" are dropped here, so a page may
                // return fewer than 20 rows.
                result.data?.forEach { item ->
                    if (addMsgUidIfNew(item)) {
                        prepareMsg(item)
                        list.add(UploadMsgState().apply {
                            this.msgInfoBean = item
                            this.sortIndex = 42
                        })
                    }
                }
                dateTime to list
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair ->
                isLoadingDown = false
                // isLoadingDown is cleared on success only. On error it keeps its value.
                callback(pair.second)
            }, {
                callback(mutableListOf())
            })
    }

    /**
     * Sets or clears the quoted reference and fills the input as "name：content", or with an empty
     * string for null, closing the quote and emoji panels.
     */
    fun setReferMsgItem(referMsgBean: ReferContentItemBean?) {
        this.referMsg = referMsgBean
        inputText = if (referMsgBean == null) "" else "${referMsgBean.contentExtraBean?.name.getEmpty()}：${referMsgBean.content.getEmpty()}"
        isReferMsgShown = false
        isReferVisible = false
        isEmojiVisible = false
    }

    /**
     * Opens the image viewer over every image-type ("3") row in list order, starting at the tapped
     * row. If the row is not an image, the previous selectedIndex is kept.
     */
    fun previewImage(itemState: UploadMsgState, index: Int) {
        val imageList = msgList.filter { it.msgInfoBean?.msgType == "3" }
        if (imageList.isNotEmpty()) {
            val indexOf = imageList.indexOf(itemState)
            if (indexOf >= 0) {
                selectedIndex = indexOf
            }
            imageMsgList.clear()
            imageMsgList.addAll(imageList)
            isRecomOpen = true
        }
    }

    /**
     * Saves a message's remote image to the album. Rows without a url are ignored.
     */
    fun downloadImage(msgItem: UploadMsgState, praticeChatCompose: FragmentActivity) {
        if (!msgItem.msgInfoBean?.msgInfoExtraBean?.url.isNullOrEmpty()) {
            // Below Android 10, without the permission, the request is made and the method returns.
            // The user must tap download again after granting it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(praticeChatCompose,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    praticeChatCompose,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    100
                )
                return
            }
            try {
                // Glide decodes the image to a bitmap no larger than its target. The save runs on
                // the activity when it is ready.
                Glide.with(praticeChatCompose).asBitmap().load(msgItem.msgInfoBean?.msgInfoExtraBean?.url).downsample(DownsampleStrategy.AT_MOST).into(object : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                        praticeChatCompose.saveImageToAlbum(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                ToastDialog.show("下载图片失败")
            }
        }
    }

    /**
     * Resends a failed row. It resets it to status "0", moves it to the newest end, drops its
     * stored copy and then resends according to its type.
     */
    fun sentErrorMsg(item: UploadMsgState) {
        var msginfo: MsgInfoBean? = item.msgInfoBean
        item.status.value = "0"
        var atArea = ""
        // Builds the mention list from names still present in the text. Example: mentionMap {"@A"
        // to "u1", "@B" to "u2"} with content containing only "@A" gives "u1,".
        PraticeChatData.mentionMap.forEach {
            if (item.msgInfoBean?.content?.contains(it.key) == true) {
                atArea += "${it.value},"
            }
        }
        if (msginfo != null) {
            this.msgList.remove(item)
            addMsgItem(item)
            deleteMsgFromDb(msginfo)
            // Text types "1" and "11" are sent again directly. Images are either sent again or
            // uploaded again. Other types only get the status reset and the move.
            when (msginfo.msgType) {
                "1", "11" -> {
                    this.praticeSendMsg(item, atArea) {
                        item.status.value = "1"
                        msgUidMap.remove(msginfo?.msgUid.getEmpty())
                        msgUidMap.add(it)
                        msginfo?.msgUid = it
                    }
                }

                "3" -> {
                    // An image that already has an http url skips the upload. Otherwise it is
                    // uploaded again from its cached local file.
                    if (msginfo.msgInfoExtraBean?.url?.startsWith("http") == true) {
                        this.praticeSendMsg(item, atArea) {
                            item.status.value = "1"
                            msginfo?.msgUid = it
                        }
                    } else {
                        val sendUrl: MsgSentTypeBean = MsgSentTypeBean()
                        sendUrl.file = File(msginfo.msgInfoExtraBean?.androidFilePath)
                        sendUrl.isCompress = true
                        uploadImg(mutableListOf(item to sendUrl))
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * Uploads one file to the current chat's upload endpoint. It reports progress with an empty
     * url, then (100, first returned url) on code "1", or (-1, "") otherwise.
     */
    fun upFiles(file: File, onProgress: (Int, String) -> Unit) {
        val files = mutableListOf(file)
        // Progress goes on without the file's path: only the uploaded url, reported with 100, is sent.
        val body = UploadBodyFactory.createBody(files, UploadProgressListener { progress, _ -> onProgress(progress, "") })
        val provider = ARouterUtil.getChatProvider()
        val currentChatId = provider?.getCurrentChatId().getEmpty()
        // onErrorReturnItem turns a stream error into an empty BaseResult, so failures usually
        // reach the code check below.
        upLoadService.uploadFile(currentChatId, body).subscribeOn(Schedulers.io()).onErrorReturnItem(BaseResult()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result.code == "1") {
                    onProgress(100, result.data?.firstOrNull().getEmpty())
                } else {
                    onProgress(-1, "")
                }
            }, {
                onProgress(-1, "")
            })
    }

    /**
     * Sends a receipt message (classify "3", type "6") with empty success and failure handlers.
     */
    fun sentReceipt() {
        LogUtils.logd("sentReceipt ")
        val sendMsgItem = "回执".buildMsgInfo(orderBean)
            .apply {
                msgClassify = "3"
                msgType = "6"
            }
        val msgItem = UploadMsgState()
        msgItem.msgInfoBean = sendMsgItem
        PraticeChatData.sendPraticeMessage(msgItem, "", { }, { })
    }

    /**
     * Builds the text message off the main thread, then shows it, clears the input and sends it,
     * swapping in the server uid on success.
     */
    fun sentText(textEdit: String) {
        viewModelScope.launch {
            var atArea = ""
            var msgItem: UploadMsgState
            // toUserId is filled by buildTextMsg and becomes the mention list for the send.
            msgItem = withContext(Dispatchers.IO) {
                // A quoted message (selectedMsg) makes it a reply.
                val toUserId = kotlin.jvm.internal.Ref.ObjectRef<String?>().apply { element = "" }
                buildTextMsg(textEdit, this@PraticeChatModel, toUserId).apply {
                    atArea = toUserId.element.getEmpty()
                    this.sortIndex = 42
                }
            }
            addMsgItem(msgItem)
            inputView?.setText("")
            praticeSendMsg(msgItem, atArea) { uid ->
                msgItem.msgInfoBean?.let { replaceMsgUid(msgItem, it, uid) }
            }
        }
    }

    /**
     * Opens the share dialog with an invite to this team, linking the team detail page with the
     * team id and a share enter value.
     */
    fun shareTeamInvite(praticeChatCompose: FragmentActivity) {
        val detail = JsCallShareBean()
        detail.desc =
            "「${PraticeChatData.teamName}」等你加入！心理咨询真人组队练习"
        detail.link =
            ("#/togetherTeamDetail?teamId=${PraticeChatData.teamId}&enter=shareteamchatroom").toFullUrl()
        detail.title = "咨询练习小队【招募中】"
        detail.imgUrl =
            PraticeChatData.teamDetail.avatar
        detail.actionType = mutableListOf(1, 2)
        showShareDialog(detail, praticeChatCompose)
    }

    // The chat screen's pieces read this state under their own names.
    /** The emoji panel, as the input-bar pieces name it. */
    var isInputVisible: Boolean
        get() = isEmojiVisible
        set(value) {
            isEmojiVisible = value
        }
    /**
     * The members below expose the state above under the names the screen's composables use. Each
     * getter reads a field above, and each setter writes one.
     */
    var isFunctionVisible by mutableStateOf(false)
    var isKeyboardVisible by mutableStateOf(false)
    var showAtPanel by mutableStateOf(false)
    var showUgcDialog by mutableStateOf(false)
    /**
     * Incremented by addMsgItem on each new row at the newest end.
     */
    var scrollTrigger by mutableStateOf(0)
    var popupWidth by mutableStateOf(0)
    val showEmojiPanel get() = isEmojiVisible
    val showBottomSheet get() = isInputEmpty
    val showMsgPopup get() = isActionMenuShown
    val showImagePreview get() = isRecomOpen
    val showFunctionPanel get() = isFunctionVisible
    val previewIndex get() = selectedIndex
    val previewImageList get() = imageMsgList
    val quoteMsg get() = selectedMsg
    val hasQuoteMsg get() = selectedMsg != null
    val tipMessage get() = tipText
    val upIndexMsgText get() = newMsgTip
    val hasJoinApply get() = hasNewApply
    val isChatFrozen get() = isTeamEnded
    /**
     * Same value as isChatFrozen.
     */
    val isFrozen get() = isTeamEnded
    val clickOffset get() = inputOffset
    /** The action row's two switches: system notifications and the learning notice (both on hides "开启消息通知"). */
    val isTeamChat get() = isNotifyEnabled
    val isTeamJoined get() = isLearningEnabled
    val canInviteTeam get() = isTeamActive

    /** A quoted message tapped in a bubble is shown in full over the chat. */
    val fullScreenText: String get() = if (isReferMsgShown) referMsg?.content.getEmpty() else ""

    /** The header (newest side) shows while history is open; the footer while older pages remain. */
    val showHeader get() = isOnBackHistory
    val showFooter get() = isBottomLoaded

    /** The message the long-press popup acts on. */
    fun selectedMsg() = actionMsg
    fun isLoading() = isLoadingUp
    fun toPosition() = scrollIndex
    fun popupOffset() = inputOffset
    fun popupWidth() = popupWidth
    fun canLoadPrevious() = isOnBackHistory
    fun canLoadNext() = isBottomLoaded
    /**
     * Older and newer swap names here: loadPrevious fetches newer messages in history mode, and
     * loadNext fetches older ones.
     */
    fun loadPrevious(callback: (Int) -> Unit) = loadMoreDataDown(callback)
    fun loadNext() = loadMoreUp()
    fun reload() = initData()
    /**
     * Also leaves history mode, as onKeyBardOpen does.
     */
    fun scrollToBottom(listState: LazyListState) = onKeyBardOpen(listState)
    fun showReferMsg(bean: ReferContentItemBean?) {
        referMsg = bean
        isReferMsgShown = bean != null
    }
    fun setReferItem(bean: ReferContentItemBean?) = setReferMsgItem(bean)
    fun sendText(text: String) = sentText(text)
    fun onPhotosSelected(uris: List<Uri>) = sentImg(uris)
    /**
     * Closes the member picker and inserts the chosen name as a mention in the input.
     */
    fun selectMember(member: PraticeMemberBean) {
        showAtPanel = false
        insertMention(member)
    }
    fun showInvite(activity: FragmentActivity) = shareTeamInvite(activity)
    /** Opens the notification-settings sheet (isInputEmpty is its flag). */
    fun showMoreMenu() {
        // Only opens the sheet. Closing it goes through setInputEmpty(false).
        isInputEmpty = true
    }
    fun applyEmojiFilter(filter: String?) = filterInput(filter)
    fun deleteInput() {
        // Deletes the span or character before the cursor in the bound input.
        inputView?.deleteSpanBeforeCursor()
    }
    fun closeMenu() {
        isActionMenuShown = false
    }
    fun clearSelection() {
        selectedMsg = null
    }
    /**
     * Both emoji setters write the same flag, as do the two tool-panel and two member-list pairs
     * below.
     */
    fun setShowEmojiPanel(show: Boolean) { isEmojiVisible = show }
    fun setEmojiPanelVisible(show: Boolean) { isEmojiVisible = show }
    fun setPopupVisible(show: Boolean) { isActionMenuShown = show }
    fun setShowZoomImage(show: Boolean) { isRecomOpen = show }
    fun setShowToolPanel(show: Boolean) { isFunctionVisible = show }
    fun setMorePanelVisible(show: Boolean) { isFunctionVisible = show }
    fun setShowAtMember(show: Boolean) { showAtPanel = show }
    fun setMemberListVisible(show: Boolean) { showAtPanel = show }
    fun setApplyMenuVisible(show: Boolean) { hasNewApply = show }
    fun setShowDialog(show: Boolean) { isDialogShown = show }
    fun setInputText(text: String) { inputText = text }
    fun setInputEmpty(empty: Boolean) { isInputEmpty = empty }
    fun setInputFocused(focused: Boolean) { isInputFocused = focused }
    fun setLearningEnabled(enabled: Boolean) { isLearningEnabled = enabled }
}

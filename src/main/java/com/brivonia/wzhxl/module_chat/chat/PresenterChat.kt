/*
 * Presenter for a chat screen: it builds, orders and sends chat messages through mqttService,
 * uploads pictures, videos and voice before their message goes out, and loads history, order data
 * and side requests such as agreements, recall, delete, forward and video setup. Outgoing text
 * passes sendMsg (the view may decline) into sentMsgByEntry; media messages are first shown with
 * sentMediaMsg or sentVoiceMsg, uploaded by upFiles, and sent again by onMediaUploaded once a url
 * exists. Incoming and listed messages pass prepareAndAddMsg into addMsgByTime, which runs
 * updateMsgType, then checkAndRecordMsg, then prepareMsgContent in that order. msgUidMap is the
 * shared record of msgUids already taken in; checkAndRecordMsg fills it, containsMsgUid reads it
 * and removeMsgUid(s) empty it.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.brivonia.wzhxl.module_chat.util.syncOrderCurrentTime
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.chad.library.adapter.base.entity.MultiItemEntity

import android.graphics.Color
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat
import com.brivonia.wzhxl.module_chat.audio.AudioPlayerNew
import com.brivonia.wzhxl.module_chat.audio.data.AudioFileInfo
import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean
import com.brivonia.wzhxl.module_chat.chat.model.MatisseResultBean
import com.brivonia.wzhxl.module_chat.chat.model.MsgCustomBean
import com.brivonia.wzhxl.module_chat.chat.model.MsgSentTypeBean
import com.brivonia.wzhxl.module_chat.chat.model.MsgTimeBean
import com.brivonia.wzhxl.module_chat.chat.talk.TChatActivity
import com.brivonia.wzhxl.module_chat.emoji.FaceManager
import com.brivonia.wzhxl.module_chat.util.buildMsgInfo
import com.brivonia.wzhxl.module_chat.util.getDownloadSubDir
import com.brivonia.wzhxl.module_chat.util.defaultParams
import com.brivonia.wzhxl.module_chat.util.getSenderNickname
import com.brivonia.wzhxl.module_chat.util.getWzhCacheDir
import com.brivonia.wzhxl.module_chat.util.getPhotoDirPath
import com.brivonia.wzhxl.module_chat.util.fillConversationParams
import com.brivonia.wzhxl.module_chat.util.getVideoDirPath
import com.brivonia.wzhxl.module_chat.util.getVoiceDirPath
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanPresenter
import com.melrenia.des.common.Constants
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.mqttService
import com.melrenia.des.common.model.AgreetBean
import com.melrenia.des.common.model.ConsultantDetailMsgBean
import com.melrenia.des.common.model.LiveConfigBean
import com.melrenia.des.common.model.MsgDbBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.MsgInfoExtraBean
import com.melrenia.des.common.model.OnlineStatusBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.ReferContentBean
import com.melrenia.des.common.model.ReferContentExtraBean
import com.melrenia.des.common.model.ReferContentItemBean
import com.melrenia.des.down.DownHelper
import com.brivonia.wzhxl.module_chat.util.CompressImageUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MyURLSpan
import com.melrenia.des.utils.PresenterUtils
import com.melrenia.des.utils.boolean
import com.melrenia.des.utils.checkHtml
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getMsgTextContent
import com.melrenia.des.utils.isTalk
import com.melrenia.des.utils.mapHttpString
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toNumber
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.upLoadService
import app.box.BoxManager
import com.brivonia.wzhxl.module_chat.R
import upload.ProgressListener
import upload.UploadBodyFactory
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class PresenterChat(mView: ChatView) : WanPresenter<ChatView>(mView) {

    var msgCount = 0
    /**
     * msgUids already taken in by checkAndRecordMsg. It is a list, so lookups scan it, and
     * removeMsgUid or removeMsgUids must drop a uid before a message with that uid is accepted
     * again.
     */
    val msgUidMap: MutableList<String> by lazy { ArrayList<String>() }
    /**
     * Adapter item type for own messages. updateMsgType starts from it when isOwn is true, and
     * sendMsg uses it as the default type.
     */
    val magAdapterTypeRight: Int by lazy { 101 }
    /**
     * Adapter item type for other people's messages. setSmallIconRes tests for exactly this value
     * when it picks the icons ending in "_no".
     */
    val magAdapterTypeLeft: Int by lazy { 100 }

    /**
     * Each picked result becomes one stream item built on an io thread. That item is shown through
     * sendMsg on the main thread, uploaded when it has a file, and then sent with its url by
     * onMediaUploaded. The first error ends the whole stream, so results after a failing one are
     * not sent.
     */
    fun sentMediaMsg(
        listResult: List<MatisseResultBean>,
        mOrderInfoBean: OrderInfoBean?,
        handerImg: Handler,
        oldmodel: MsgInfoBean? = null
    ) {
        Observable
            .fromIterable(listResult)
            .subscribeOn(Schedulers.io())
            .map { MediaMsgBuilder(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // sentMsgByEntry links the built model into the item (item.model), and the later
                // steps read it there. When oldmodel is given, that same model is reused for the
                // resend.
                sendMsg(
                    BaseApplication.getInstance().getString(R.string.content_msg_default), mOrderInfoBean,
                    oldmodel, msgType = it.sentType.empty, item = it
                )
            }
            .observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
            .doOnNext { LogUtils.logd("sentMediaMsg ${it.sentType}") }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The builder's size goes onto the model's extra before the list is refreshed.
                it.model?.msgInfoExtraBean?.size = it.size
                mvpView?.refreshMsg(it.model)
            }
            .observeOn(Schedulers.io())
            .timeout(60L, TimeUnit.SECONDS)
            .flatMap { upProgressSent ->
                LogUtils.logd("upfiles ${upProgressSent.toJson()}")
                // Only items with a file are uploaded. The others go on unchanged, and nothing
                // more is sent for them here.
                if (upProgressSent.file != null) {
                    // upFiles reports progress on the main thread, so the model's progress and the
                    // list refresh happen there.
                    upFiles(upProgressSent.file!!) { progress, _ ->
                        upProgressSent.model?.progress = progress
                        mvpView?.refreshMsg(upProgressSent.model)
                    }.map { result -> onMediaUploaded(upProgressSent, result, mOrderInfoBean); upProgressSent }
                } else {
                    Observable.just(upProgressSent)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // failMsg is set only by onMediaUploaded, when the upload answer held no url.
                    if (it.failMsg.isNullOrEmpty()) {
                        LogUtils.logd("图片发送完成")
                    } else {
                        LogUtils.logd("图片发送失败 ${it.failMsg}")
                    }
                },
                { e ->
                    if (oldmodel != null) {
                        // Shown only for a resend (oldmodel given), where the local file may be
                        // gone, before the general error toast.
                        mvpView?.toast("发送失败，图片/视频或已不存在，请删除重发")
                    }
                    e.toastException("图片发送失败")
                }
            )
    }

    /**
     * Voice messages only (msgClassify "1", msgType "2"). A local file that exists and is not
     * empty is used for playback. Otherwise a download of the remote url is queued into the voice
     * download folder under the msgUid, and its id is kept in downloadId. Example: androidFilePath
     * is set but the file has length 0, so the download is queued and voiceUrl stays the remote
     * url.
     */
    fun handleMsgItem(item: MsgInfoBean) {
        if (item.msgClassify == "1" && item.msgType == "2") {
            var voiceUrl = item.msgInfoExtraBean?.url
            val androidFilePath = item.msgInfoExtraBean?.androidFilePath
            if (!androidFilePath.isNullOrEmpty()) {
                // Non-null here because the check above already tested androidFilePath.
                val file = File(item.msgInfoExtraBean?.androidFilePath!!)
                if (file.exists() && file.length() > 0) {
                    voiceUrl = item.msgInfoExtraBean?.androidFilePath
                } else {
                    if (!item.msgInfoExtraBean?.url.isNullOrEmpty()) {
                        item.downloadId =
                            DownHelper.enqueue2(item.msgInfoExtraBean?.url!!, item.msgUid.empty, getVoiceDirPath())
                    }
                }
            } else {
                if (!item.msgInfoExtraBean?.url.isNullOrEmpty()) {
                    item.downloadId =
                        DownHelper.enqueue2(item.msgInfoExtraBean?.url!!, item.msgUid.empty, getVoiceDirPath())
                }
            }
            // The player learns the url or path under the msgUid only when both are present;
            // without a url or a usable file nothing is registered.
            if (!item.msgUid.isNullOrEmpty() && !voiceUrl.isNullOrEmpty()) {
                AudioPlayerNew.addPlayUrl(item.msgUid!!, voiceUrl)
            }
        }
    }

    /**
     * A null record does nothing. Only a record with duration above zero is sent, with adapter
     * type 500, the value updateMsgType gives own voice messages. Sending runs in the same order
     * as for media: show, upload, then send with the url.
     */
    fun sentVoiceMsg(
        record: AudioFileInfo?,
        mOrderInfoBean: OrderInfoBean?,
        handerImg: Handler,
        oldmodel: MsgInfoBean?
    ) {
        if (record != null && record.duration > 0L) {
            Observable.just(record)
                .subscribeOn(Schedulers.io())
                .map { SentVoiceMsgMapper(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Empty content; the model is built from the mapped item and linked back into
                    // it by sentMsgByEntry.
                    sendMsg("", mOrderInfoBean, oldmodel, 500, it.sentType.empty, it)
                }
                .flatMap { upProgressSent ->
                    if (!upProgressSent.androidFilePath.isNullOrEmpty()) {
                        // The upload file comes from androidFilePath only when that path is an
                        // existing regular file; otherwise the item goes on without an upload.
                        val file = File(upProgressSent.androidFilePath)
                        if (file.exists() && file.isFile) {
                            upProgressSent.file = file
                        }
                    }
                    if (upProgressSent.file != null) {
                        upFiles(upProgressSent.file!!) { progress, _ ->
                            upProgressSent.model?.progress = progress
                            mvpView?.refreshMsg(upProgressSent.model)
                        }.map { result -> onMediaUploaded(upProgressSent, result, mOrderInfoBean); upProgressSent }
                    } else {
                        Observable.just(upProgressSent)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.failMsg.isNullOrEmpty()) {
                            LogUtils.logd("语音发送完成")
                        } else {
                            LogUtils.logd("语音发送失败 ${it.failMsg}")
                        }
                    },
                    { e ->
                        if (oldmodel != null) {
                            mvpView?.toast("")
                        }
                        e.toastException("语音发送失败")
                    }
                )
        } else if (record != null && record.duration <= 0L) {
            mvpView?.toast("")
        }
    }

    /**
     * The icon depends on mediaType and on whether item.type is exactly magAdapterTypeLeft. Any
     * other mediaType gets the small video "_no" icon. Example: an incoming video already typed
     * 114 by updateMsgType is not 100, so it gets ic_chat_small_video and not the "_no" icon.
     */
    private fun setSmallIconRes(item: MsgInfoBean) {
        item.resSmallIcon =
            if (item.msgInfoExtraBean?.mediaType == "video") {
                if (item.type == magAdapterTypeLeft) R.mipmap.ic_chat_small_video_no else R.mipmap.ic_chat_small_video
            } else if (item.msgInfoExtraBean?.mediaType == "audio") {
                if (item.type == magAdapterTypeLeft) R.mipmap.ic_chat_small_voice_no else R.mipmap.ic_chat_small_voice
            } else {
                R.mipmap.ic_chat_small_video_no
            }
    }

    /**
     * Parameters for the order combine list in getOrderInfo. businessType is left out when it is
     * null.
     */
    private fun buildOrderParams(
        orderNo: String,
        businessType: Int?
    ): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        params["orderNo"] = orderNo
        params["mqttClientType"] = Constants.platformCode()
        if (businessType != null) {
            params["businessType"] = businessType.toString()
        }
        return params
    }

    /**
     * 标记消息发送失败，并按需保存到本地数据库
     */
    fun saveMsgLocally(
        model: MsgInfoBean,
        data: OrderInfoBean?,
        isAddToLoca: Boolean = true
    ) {
        // The model is marked failed (status "2") and redrawn before the optional save.
        // sentMsgByEntry and onMediaUploaded call this with isAddToLoca false, so they only mark
        // the message.
        model.status = "2"
        mvpView?.refreshMsg(model)

        // 只在需要存储到本地时保存
        if (isAddToLoca) {
            // The row keeps the msgUid, the order number and the whole model as JSON. When
            // getMsgDbBox returns null, nothing is stored.
            val bean = MsgDbBean()
            bean.msguid = model.msgUid
            bean.orderNO = data?.orderNo
            bean.msgString = model.toJson()
            BoxManager.getMsgDbBox()?.put(bean)
        }
    }

    /**
     * 添加消息到列表
     */
    @Synchronized
    fun addMsgByTime(
        newMsg: MsgInfoBean,
        oldList: MutableList<MultiItemEntity>?,
        adapterChat: AdapterChat? = null,
        data: OrderInfoBean?,
        isReSent: Boolean = false
    ): Boolean {
        if (isReSent) {
            // indexOf gives -1 when the message is not in oldList, so nothing moves then.
            val position = oldList?.indexOf(newMsg).toIntOrZero()
            if (position >= 0) {
                // The message is already the adapter's last item, so there is nothing to move.
                if (adapterChat?.data?.size == position + 1) {
                    return false
                }
                // The position comes from oldList but is used on the adapter, so both must hold
                // the same items in the same order.
                adapterChat?.remove(position)
                adapterChat?.addData(newMsg)
            }
            return false
        }
        // 更新消息类型
        updateMsgType(newMsg, data)
        // updateMsgType runs first because setSmallIconRes inside this check reads item.type. A
        // second message with the same msgUid returns false here, and so do kinds that
        // checkAndRecordMsg does not show.
        val addDataCheckTime = checkAndRecordMsg(newMsg)
        LogUtils.logd("messageArrived addDataCheckTime  isAdd=$addDataCheckTime ")

        if (!addDataCheckTime) {
            return false
        }
        // 准备消息内容
        prepareMsgContent(newMsg)

        val listData: MutableList<MultiItemEntity> = ArrayList()
        run sort@{
            if (!oldList.isNullOrEmpty()) {
                // Placement by time is used only for messages whose status is set and is neither
                // "2" nor "3", and that are not yet in the list. Other messages are just appended,
                // without a time separator, if absent.
                if (newMsg.status != "2" && newMsg.status != "3" && newMsg.status != null
                    && !oldList.contains(newMsg)
                ) {
                    //按时间排序
                    val lastItem = oldList.lastOrNull { it is MsgInfoBean }
                    // A system message with sysType "1" names lastMsgUid. It goes near that
                    // message, searched from the end, but only if that message has a later
                    // timestamp than the new one (difference below zero). If no such message
                    // exists, the new one is appended without a separator.
                    if (newMsg.msgClassify == "1" && newMsg.msgType == "8"
                        && newMsg.msgInfoExtraBean?.sysType == "1" && !newMsg.lastMsgUid.isNullOrEmpty()
                    ) {
                        //单独处理 sysType=1 类型的消息
                        val lastMsgByMsgUid = oldList.findLast {
                            it is MsgInfoBean && it.msgUid == newMsg.lastMsgUid
                                    && newMsg.msgTimestamp.toNumber().toLong() - it.msgTimestamp.toNumber()
                                .toLong() < 0
                        } as? MsgInfoBean
                        if (lastMsgByMsgUid != null) {
                            // Example: the named message is at index 5, so the new one is inserted
                            // at index 4, ahead of the items that were at 4 and 5. At index 0 it
                            // goes to the front. These inserts leave listData empty, so the later
                            // addAll adds nothing.
                            val indexOf = oldList.indexOf(lastMsgByMsgUid)
                            if (indexOf >= 0) {
                                if (indexOf == 0) {
                                    if (adapterChat == null) {
                                        oldList.add(0, newMsg)
                                    } else {
                                        adapterChat.addData(0, newMsg)
                                    }
                                } else {
                                    if (adapterChat == null) {
                                        oldList.add(indexOf - 1, newMsg)
                                    } else {
                                        adapterChat.addData(indexOf - 1, newMsg)
                                    }
                                }
                            }
                            LogUtils.logd("有消息不按时间排序 messageArrived ${newMsg.content} $indexOf${lastMsgByMsgUid.content}  ")
                            return@sort
                        }
                        listData.add(newMsg)
                        return@sort
                    }

                    // A separator is added only when the new message is later than the last
                    // message. Example: last at 1,000,000 ms and new at 1,400,000 ms gives 400,000
                    // ms, which is more than 300,000 ms (five minutes). So a MsgTimeBean of type
                    // 108 with the new timestamp goes just before the message, unless the list
                    // already ends with a separator. An older message is still appended at the
                    // end.
                    if (lastItem is MsgInfoBean) {
                        val timeDiff =
                            newMsg.msgTimestamp.toNumber().toLong() - lastItem.msgTimestamp.toNumber().toLong()
                        if (timeDiff > 0) {
                            val lastMsg = oldList.lastOrNull()
                            // 如果消息时间大于5分钟
                            if (Math.abs(timeDiff) > 5 * 60 * 1000 && lastMsg !is MsgTimeBean) {
                                val msgTimeBean = MsgTimeBean()
                                msgTimeBean.type = 108
                                msgTimeBean.time = newMsg.msgTimestamp
                                listData.add(msgTimeBean)
                            }
                        }
                    }
                    listData.add(newMsg)
                } else if (!oldList.contains(newMsg)) {
                    listData.add(newMsg)
                }
            } else {
                // An empty or null list starts with a separator followed by the message.
                val msgTimeBean = MsgTimeBean()
                msgTimeBean.type = 108
                msgTimeBean.time = newMsg.msgTimestamp
                listData.add(msgTimeBean)
                listData.add(newMsg)
            }
        }

        LogUtils.logd("messageArrived addDataCheckTime  ${newMsg.content} ${adapterChat == null}")
        // Without an adapter the items go straight into oldList, and a null oldList drops them.
        // With an adapter they go through addData.
        if (adapterChat == null) {
            oldList?.addAll(listData)
        } else {
            adapterChat.addData(listData)
        }
        return true
    }

    /**
     * The error path also calls onSuccess, with an empty AgreetBean, so the caller gets an answer
     * either way.
     */
    fun agreementCreate(orderNo: String, type: String = "0", onSuccess: (AgreetBean) -> Unit) {
        val params = hashMapOf<String, String>()
        params["orderNo"] = orderNo
        params["type"] = type
        mqttService?.agreementCreate(params)?.let { mapObservable ->
            PresenterUtils.execute<AgreetBean>(mapObservable, mvpView, errorAction = { onSuccess(AgreetBean()) }) {
                onSuccess(it ?: AgreetBean())
            }
        }
    }

    /**
     * The view's sendOrderMsg decides whether the message goes out. Only when it answers true do
     * the same arguments go on to sentMsgByEntry, in that method's own order.
     */
    fun sendMsg(
        s: String?,
        data: OrderInfoBean?,
        oldmodel: MsgInfoBean? = null,
        type: Int = magAdapterTypeRight,
        msgType: String = "1",
        item: Any? = null,
        msgClassify: String = "1"
    ) {
        if (mvpView?.sendOrderMsg(s, data, oldmodel, type, msgType, item, msgClassify).toBooleanNonNull()) {
            sentMsgByEntry(oldmodel, s, data, type, item, msgType, msgClassify)
        }
    }

    /**
     * Same handling as agreementCreate: an error or a null result gives an empty AgreetBean to
     * onSuccess.
     */
    fun agreementRead(orderNo: String, type: String, onSuccess: (AgreetBean) -> Unit) {
        val params = hashMapOf<String, String>()
        params["orderNo"] = orderNo
        params["type"] = type
        mqttService?.agreementRead(params)?.let { mapObservable ->
            PresenterUtils.execute<AgreetBean>(mapObservable, mvpView, errorAction = { onSuccess(AgreetBean()) }) {
                onSuccess(it ?: AgreetBean())
            }
        }
    }

    /**
     * The conversation fields, order number and businessType (0 when absent) form the request. On
     * error, onSuccess gets the error value instead of a result.
     */
    fun aiCall(data: OrderInfoBean?, onSuccess: (Any) -> Unit) {
        val params = hashMapOf<String, String>()
        data?.fillConversationParams(params)
        params["orderNo"] = data?.orderNo.empty
        params["businessType"] = data?.businessType.toIntOrZero().toString()
        mqttService?.aiCall(params)?.let { mapObservable ->
            PresenterUtils.execute<Any>(mapObservable, mvpView, errorAction = { onSuccess(it) }) {
                onSuccess(it ?: Unit)
            }
        }
    }

    /**
     * Builds a new model (status "0") or reuses oldmodel for a resend (status "3"). hasError
     * records whether the old model had been marked failed before its status is overwritten. The
     * request is sent only when fillConversationParams gives a targetId; without it the method
     * returns before the view sees the message.
     */
    fun sentMsgByEntry(
        oldmodel: MsgInfoBean?,
        s: String?,
        data: OrderInfoBean?,
        type: Int,
        item: Any?,
        msgType: String,
        msgClassify: String
    ) {
        val model: MsgInfoBean
        var hasError = false
        if (oldmodel == null) {
            model = s.buildMsgInfo(data, null, type, item)
            model.status = "0"
            model.msgClassify = msgClassify
            model.msgType = msgType
        } else {
            model = oldmodel
            hasError = oldmodel.status == "2"
            model.status = "3"
        }

        // Both msgClassify and msgType must be set on the model. A new model gets them from the
        // arguments; a resent model must already carry them.
        val params = hashMapOf(
            "msgClassify" to model.msgClassify!!,
            "msgType" to model.msgType!!,
            "source" to "Android"
        )

        data?.fillConversationParams(params)
        if (!params.containsKey("targetId")) {
            LogUtils.logd(" ${data?.zxUser?.mobile} setTargetId sentReceipt 5 没有 targetId 不给发送 ")
            return
        }

        // Passing a MsgInfoBean as item makes this message a quote of it. Its uid, type, sender,
        // text and sender name are copied into referContent and into the model's flat refer
        // fields, so both forms describe the same quoted message.
        if (item is MsgInfoBean) {
            val referContentExtraBean = ReferContentExtraBean()
            referContentExtraBean.name = getSenderNickname(item, data)

            val referContentBean = ReferContentBean()
            referContentBean.referMsgUid = item.msgUid
            referContentBean.referMsgType = item.msgType
            referContentBean.referMsgUserId = item.fromUserId

            val referContentItemBean = ReferContentItemBean()
            referContentItemBean.content = getMsgTextContent(item, true).first
            referContentItemBean.extra = referContentExtraBean.toJson()
            referContentBean.referMsg = referContentItemBean
            model.referContent = referContentBean
            model.referMsgUid = referContentBean.referMsgUid
            model.referMsgType = referContentBean.referMsgType
            model.referMsgUserId = referContentBean.referMsgUserId
            model.referMsg = referContentBean.referMsg.toJson()
            model.referMsgBean = referContentBean.referMsg
            model.referMsgBean?.contentExtraBean = referContentExtraBean
        }

        // Linking the model into the send bean lets sentMediaMsg, sentVoiceMsg and onMediaUploaded
        // update and resend the same model.
        if (item is MsgSentTypeBean) item.model = model
        mvpView?.onSentMsg(model, hasError)
        // A picture, video or voice goes to the server once its upload has given it a url
        // (onMediaUploaded sends it again then).
        if (item is MsgSentTypeBean && (item.file ?: item.androidFilePath) != null && item.url?.startsWith("http") != true) return

        // The silent flag is added only outside currentTeacherForTalk, and only when the order's
        // user config has a non-empty isDnd, whose value it carries.
        if (!currentTeacherForTalk()) {
            var isFlag = false
            if (!data?.userConfig?.isDnd.isNullOrEmpty()) {
                isFlag = true
            }
            if (isFlag) {
                params["silent"] = data?.userConfig?.isDnd.empty
            }
        }
        // rawContent carries only content, name, user, referContent and the extra as JSON, not the
        // model's status or progress.
        val okModel = MsgInfoBean()
        okModel.content = model.content
        okModel.name = model.name
        okModel.user = model.user
        okModel.referContent = model.referContent
        okModel.extra = model.msgInfoExtraBean.toJson()
        params["rawContent"] = okModel.toJson().empty
        params["mqttClientType"] = Constants.platformCode()
        params["toClientType"] = Constants.platformCodeAlt()
        val baseResult = BaseResult<String>()
        baseResult.code = "523"
        // The reply is parsed by SentResponseParserNested, then SentResultMapper, on an io thread.
        // SentMsgResultHandler gets the model (held in an ObjectRef), the order and this presenter
        // on the main thread.
        mqttService?.sentMsg(params)
            ?.subscribeOn(Schedulers.io())
            ?.map(SentResponseParserNested)
            ?.map(SentResultMapper)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { result -> SentMsgResultHandler(Ref.ObjectRef<MsgInfoBean>().also { it.element = model }, data, this)(result) },
                { err ->
                    err.toastException("发送消息失败")
                    // On a transport error the view gets the model with a result coded "523", and
                    // the model is marked failed without a database save.
                    mvpView?.onMsgResult(model, baseResult)
                    saveMsgLocally(model, data, false)
                }
            )
    }

    /**
     * Decides whether a message kind is shown and records its msgUid. With isOnlyCheck it answers
     * only the first part. Otherwise the first message with a given uid gets the kind's answer and
     * every later one gets false. The uid is recorded even for kinds that are not shown.
     */
    fun checkAndRecordMsg(msgInfoBean: MsgInfoBean, isOnlyCheck: Boolean = false): Boolean {
        val isAdd: Boolean
        when (msgInfoBean.msgClassify) {
            "1" -> {
                // Every msgClassify "1" message is shown, after its small icon is chosen.
                setSmallIconRes(msgInfoBean)
                isAdd = true
            }

            "6" -> {
                // An incoming talking_free_cost message returns true at once. Its uid is not
                // recorded, so repeats of it are not rejected here.
                if (msgInfoBean.name == "talking_free_cost" && !msgInfoBean.isOwn.boolean) {
                    return true
                }
                isAdd = false
            }

            "4" -> {
                // For msgClassify "4" only msgTypes "5", "4" and "2" are shown; any other type
                // returns false after its uid is recorded.
                when (msgInfoBean.msgType) {
                    "5" -> {
                        LogUtils.logd(" recordSwitch checkType MSG_TYPE_END")
                        setSmallIconRes(msgInfoBean)
                        isAdd = true
                    }

                    "4" -> {
                        setSmallIconRes(msgInfoBean)
                        isAdd = true
                    }

                    "2" -> {
                        if (msgInfoBean.source == "") {
                            return false
                        }
                        val msgInfoExtraBean = msgInfoBean.msgInfoExtraBean
                        if (msgInfoExtraBean != null && msgInfoExtraBean.timeout == 0) {
                            if (msgInfoBean.isOwn.toBooleanNonNull()) {
                                msgInfoBean.content = ""
                            } else {
                                msgInfoBean.content = ""
                            }
                        } else if (msgInfoBean.isOwn.toBooleanNonNull()) {
                            msgInfoBean.content = ""
                        } else {
                            msgInfoBean.content = ""
                        }
                        setSmallIconRes(msgInfoBean)
                        isAdd = true
                    }

                    else -> isAdd = false
                }
            }

            else -> isAdd = false
        }
        if (isOnlyCheck) {
            return isAdd
        }
        // Recording happens only here, after isOnlyCheck has returned, so a check-only call never
        // changes msgUidMap.
        if (!msgUidMap.contains(msgInfoBean.msgUid.empty)) {
            msgUidMap.add(msgInfoBean.msgUid.empty)
            return isAdd
        }
        return false
    }

    fun consultantDetail(consultId: String, onSuccess: (ConsultantDetailMsgBean) -> Unit) {
        val params = hashMapOf<String, String>()
        params[""] = consultId
        // Errors are ignored, and onSuccess runs only when the reply holds data.
        mqttService?.consultantDetail(params)
            ?.let { PresenterUtils.asyncError<ConsultantDetailMsgBean>(it, mvpView) }
            ?.subscribe(
                { result -> result.data?.let { onSuccess(it) } },
                {}
            )
    }

    /**
     * A read receipt is a msgClassify "3", msgType "6" message with empty content and the msgUid
     * as item. It goes through sendMsg, so the view may still decline it.
     */
    fun sendReceipt(mOrderInfoBean: OrderInfoBean?, msgUid: String?) {
        LogUtils.logd("${mOrderInfoBean?.zxUser?.mobile} sentReceipt ")
        sendMsg("", mOrderInfoBean, msgType = "6", item = msgUid, msgClassify = "3")
    }

    /**
     * The extra JSON is parsed only when msgInfoExtraBean is still null, and the recall notice is
     * built only once. Own messages get the first-person text; others get the sender's nickName.
     */
    fun prepareAndAddMsg(
        item: MsgInfoBean,
        data: OrderInfoBean?,
        list: MutableList<MultiItemEntity>?,
        adapterChat: AdapterChat? = null
    ): Boolean {
        if (item.msgInfoExtraBean == null) {
            item.msgInfoExtraBean = item.extra?.fromJson(MsgInfoExtraBean::class.java)
        }
        if (item.reCallString == null) {
            val builder = SpannableStringBuilder()
            if (item.isOwn.boolean) {
                builder.append("你撤回了一条消息")
            } else {
                builder.append("${item.nickName}”撤回了一条消息")
            }
            item.reCallString = SpannedString(builder)
        }
        // A message with status "1" shows a full progress of 100.
        if (item.status == "1") {
            item.progress = 100
        }
        return addMsgByTime(item, list, adapterChat, data)
    }

    /**
     * The conversation fields, the peer client type and the uid string as given form the request.
     * On error, onSuccess gets the error value.
     */
    fun deledeIM(
        data: OrderInfoBean?,
        msgUids: String,
        onSuccess: (Any) -> Unit
    ) {
        val params = hashMapOf<String, String>()
        data?.fillConversationParams(params)
        params["toClientType"] = Constants.platformCodeAlt()
        params["msgUids"] = msgUids
        mqttService?.deleteMsg(params)?.let { mapObservable ->
            PresenterUtils.execute<Any>(mapObservable, mvpView, errorAction = { onSuccess(it) }) {
                onSuccess(it ?: Unit)
            }
        }
    }

    /** Sends the own messages of msgUids ("a,b,") again into data's conversation (sendMessage with msgUids). */
    fun forwardMsg(data: OrderInfoBean?, msgUids: String, onSuccess: () -> Unit) {
        val params = hashMapOf("msgUids" to msgUids, "toClientType" to Constants.platformCodeAlt(), "mqttClientType" to Constants.platformCode())
        data?.fillConversationParams(params)
        // No errorAction is passed here, so onSuccess runs only on success.
        mqttService?.sentMsg(params)?.let { PresenterUtils.execute<Any>(it, mvpView) { onSuccess() } }
    }

    /**
     * Without a targetId from the conversation fields no request is made, and onSuccess gets an
     * empty list. The page is chosen by the last message's timestamp and by direction ("0" unless
     * given).
     */
    fun getHistory(
        data: OrderInfoBean?,
        lastMsg: MsgInfoBean? = null,
        direction: String = "0",
        onSuccess: ((List<MultiItemEntity>) -> Unit)? = null
    ) {
        val params = hashMapOf<String, String>()
        data?.fillConversationParams(params)

        LogUtils.logd("getHistory direction=$direction dateTime=${lastMsg?.msgTimestamp.toNumber()}")

        if (!params.containsKey("targetId")) {
            onSuccess?.invoke(ArrayList())
            LogUtils.logd("getHistory setTargetId targetId 为null")
            return
        }

        params.putAll(defaultParams)
        params["dateTime"] = lastMsg?.msgTimestamp.toNumber()
        params["direction"] = direction
        params["mqttClientType"] = Constants.platformCode()

        mqttService?.getHistory(params)
            ?.let { PresenterUtils.asyncListError<MsgInfoBean>(it, mvpView) }
            ?.observeOn(Schedulers.io())
            ?.subscribeOn(Schedulers.io())
            ?.flatMap { result -> Observable.just(result) }
            ?.observeOn(Schedulers.io())
            ?.subscribeOn(Schedulers.io())
            ?.map { result ->
                Pair<List<MultiItemEntity>, BaseResult<List<MsgInfoBean>>>(result.data.orEmpty(), result)
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { pair ->
                    if (pair.second.code == "1") {
                        val first = pair.first
                        mvpView?.onHistory(first, direction, lastMsg)
                        if (first.isNotEmpty()) {
                            mvpView?.onHistoryAdded()
                        }
                        onSuccess?.invoke(first)
                    } else {
                        mvpView?.onHistoryError(pair.second.message)
                    }
                },
                { onSuccess?.invoke(ArrayList()) }
            )
    }

    /**
     * Sets the adapter type: first right or left by isOwn, then specific values win. A recalled
     * message (recallStatus "1") gets 800 before any classification is checked. Voice gets 500 or
     * 400. msgType "7" gets 1130 or 1140 with consultantData, and 113 or 114 without it.
     */
    fun updateMsgType(item: MsgInfoBean, data: OrderInfoBean?) {
        if (item.isOwn.boolean) {
            item.type = magAdapterTypeRight
        } else {
            item.type = magAdapterTypeLeft
        }

        if (item.recallStatus == "1") {
            item.type = 800
        } else if (item.msgClassify == "1") {
            when (item.msgType) {
                "2" -> {
                    item.type = if (item.isOwn.boolean) 500 else 400
                }

                "7" -> {
                    if (!item.msgInfoExtraBean?.bizInfo?.consultantData.isNullOrEmpty()) {
                        item.type = if (item.isOwn.boolean) 1130 else 1140
                    } else {
                        item.type = if (item.isOwn.boolean) 113 else 114
                    }
                }

                "9" -> {
                    // Example: an own msgType "9" message with nonmaleficence type "0" gets 910
                    // only when currentTeacherForTalk or isTalk holds; otherwise it keeps 101.
                    // Type "1" also keeps the side value, and every other type, including a
                    // missing one, gets 910 or 900.
                    when (item.msgInfoExtraBean?.nonmaleficence?.type) {
                        "0" -> {
                            if (currentTeacherForTalk() || isTalk()) {
                                item.type = if (item.isOwn.boolean) 910 else 900
                            }
                        }

                        "1" -> {
                        }

                        else -> {
                            item.type = if (item.isOwn.boolean) 910 else 900
                        }
                    }
                }

                "13" -> {
                    // Both branches give 910 for own and 900 for other messages, so every msgType
                    // "13" message gets one of these two.
                    when (item.msgInfoExtraBean?.nonmaleficence?.type) {
                        "99" -> {
                            item.type = if (item.isOwn.boolean) 910 else 900
                        }

                        else -> {
                            item.type = if (item.isOwn.boolean) 910 else 900
                        }
                    }
                }
            }
        } else if (item.msgClassify == "6" && item.name == "talking_free_cost") {
            // Only the talking_free_cost custom message of msgClassify "6" gets 700; other
            // classify "6" messages keep the side value.
            item.type = 700
        }
    }

    /**
     * The uploaded file's url goes on its message, which is then sent to the server. An upload that
     * failed (upFiles hands its error on as a result without data) marks its message failed.
     */
    private fun onMediaUploaded(sent: MsgSentTypeBean, result: BaseResult<List<String>>, order: OrderInfoBean?) {
        // The last url in the answer is used. A missing or empty list sets failMsg, using the
        // answer's message or a default, and marks the model failed without saving it.
        val url = result.data?.lastOrNull() ?: run {
            sent.failMsg = result.message ?: "上传失败"
            sent.model?.let { saveMsgLocally(it, order, false) }
            return
        }
        val model = sent.model ?: return
        sent.url = url
        model.msgInfoExtraBean?.url = url
        // The model goes in as oldmodel, so sentMsgByEntry reuses it (status "3") and asks the
        // view again through sendMsg. The bean goes in as item, so the url check in sentMsgByEntry
        // now passes.
        sendMsg(model.content, order, model, model.type, sent.sentType.empty, sent)
    }

        /**
         * Uploads one file under the current chat id taken from the chat provider. An error
         * becomes an empty BaseResult, so callers always receive one result, and onMediaUploaded
         * treats an empty one as a failed upload. Results arrive on the main thread.
         */
        fun upFiles(file: File, onProgress: (Int, String) -> Unit): Observable<BaseResult<List<String>>> {
        val part = UploadBodyFactory.createBody(mutableListOf(file), object : ProgressListener() {
            // Reported from the upload's writing thread; the callers refresh the list, so it goes to the main thread.
            override fun onProgress(progress: Int, path: String) {
                AndroidSchedulers.mainThread().scheduleDirect { onProgress(progress, path) }
            }
        })
        val empty = ARouterUtil.getChatProvider()?.getCurrentChatId().empty
        return upLoadService.uploadFile(empty, part)
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(BaseResult<List<String>>())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                it
            }
    }

    /**
     * For msgClassify "1" it builds the text span once and caches it in contentSpan. It also
     * checks or finds the local media file. Then, for every message, it runs handleMsgItem and
     * scales a known width and height to fit a 134 dp square.
     */
    fun prepareMsgContent(item: MsgInfoBean) {
        run content@{
            if (item.msgClassify == "1") {
                if (item.contentSpan == null) {
                    // HTML text has its newlines removed and is parsed in compact mode. Each link
                    // with a url is replaced by a MyURLSpan in the side's colour, white for own
                    // messages; links with an empty url stay as plain URLSpans.
                    if (checkHtml(item.content.empty).toBooleanNonNull()) {
                        item.content = item.content?.replace("\n", "")
                        val spanned =
                            HtmlCompat.fromHtml(item.content.empty, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        val myURLSpan =
                            if (!item.isOwn.boolean) Color.parseColor("") else Color.WHITE
                        val builder = SpannableStringBuilder(spanned)
                        val urls: Array<URLSpan>? = builder.getSpans(
                            0,
                            builder.length,
                            URLSpan::class.java
                        )
                        if (!urls.isNullOrEmpty()) {
                            for (span: URLSpan in urls) {
                                val url: String? = span.url
                                if (!url.isNullOrEmpty()) {
                                    builder.setSpan(
                                        MyURLSpan(url, myURLSpan),
                                        builder.getSpanStart(span),
                                        builder.getSpanEnd(span),
                                        builder.getSpanFlags(span)
                                    )
                                    // The original span is removed so only the coloured MyURLSpan
                                    // is left on that range.
                                    builder.removeSpan(span)
                                }
                            }
                        }
                        item.contentSpan = builder
                    } else {
                        // Plain text first has emoji codes turned into images, then its links
                        // coloured: chat_color_url for own messages, chat_color for others.
                        item.contentSpan = mapHttpString(FaceManager.handlerEmojiText(item.content),
                            if (item.isOwn.boolean) BaseApplication.getInstance().colorRes(R.color.chat_color_url)
                            else BaseApplication.getInstance().colorRes(R.color.chat_color)
                        )
                    }
                }

                // 检查 androidFilePath 是否有效
                val androidFilePath = item.msgInfoExtraBean?.androidFilePath
                // A stored path is cleared when it is not an existing, non-empty regular file, so
                // the lookups below can set a better one.
                if (!androidFilePath.isNullOrEmpty()) {
                    val file = File(item.msgInfoExtraBean?.androidFilePath)
                    if (!file.exists() || !file.isFile || file.length() <= 0) {
                        item.msgInfoExtraBean?.androidFilePath = null // 文件不存在，重置为 null
                    }
                }

                // 如果 androidFilePath 为空，尝试查找缓存或下载目录
                if (item.msgInfoExtraBean?.androidFilePath.isNullOrEmpty()) {

                    //找下当前缓存目录里是否存在
                    val file = File(getWzhCacheDir(), item.msgUid)
                    // First choice: a non-empty file in the cache folder named by the msgUid.
                    if (file.exists() && file.length() > 0) {
                        item.msgInfoExtraBean?.androidFilePath = file.absolutePath
                    } else {
                        // A video (msgType "5" with fileType "video") is looked up in the video
                        // download folder. The return only leaves the run block, so handleMsgItem
                        // and the size step still run.
                        if (item.msgType == "5" && item.msgInfoExtraBean?.fileType == "video") {
                            val downloadedFile = File(getDownloadSubDir(getVideoDirPath()), item.msgUid)
                            if (downloadedFile.exists() && downloadedFile.isFile && downloadedFile.length() > 0) {
                                item.msgInfoExtraBean?.androidFilePath = downloadedFile.absolutePath
                            }
                            return@content
                        }

                        // Pictures (msgType "3") and voice (msgType "2") are looked up in their
                        // own download folders under the msgUid. A missing file leaves the path
                        // empty.
                        if (item.msgType == "3") {
                            val downloadedFile = File(getDownloadSubDir(getPhotoDirPath()), item.msgUid)
                            if (downloadedFile.exists() && downloadedFile.isFile && downloadedFile.length() > 0) {
                                item.msgInfoExtraBean?.androidFilePath = downloadedFile.absolutePath
                            }
                        } else if (item.msgType == "2") {
                            val downloadedFile = File(getDownloadSubDir(getVoiceDirPath()), item.msgUid)
                            if (downloadedFile.exists() && downloadedFile.isFile && downloadedFile.length() > 0) {
                                item.msgInfoExtraBean?.androidFilePath = downloadedFile.absolutePath
                            }
                        }
                    }
                }
            }
        }
        // Voice messages get their playback source registered or their download queued here, after
        // the path lookup above.
        handleMsgItem(item)
        if (item.msgInfoExtraBean?.width != null && item.msgInfoExtraBean?.height != null) {
            // Both sides are given to CompressImageUtil with a 134 by 134 dp box. A null answer
            // sets both width and height to null.
            val reqestWH = CompressImageUtil.getReqestWH(
                BaseApplication.getInstance().dip(134).toFloat(),
                BaseApplication.getInstance().dip(134).toFloat(),
                item.msgInfoExtraBean?.width!!.toFloat(),
                item.msgInfoExtraBean?.height!!
            )
            item.msgInfoExtraBean?.width = reqestWH?.first
            item.msgInfoExtraBean?.height = reqestWH?.second
        }
    }

    /**
     * The status string is sent as given; onSuccess gets the result, or Unit when it is null.
     */
    fun updateOnoffLine(s: String, onSuccess: (Any) -> Unit) {
        mqttService?.updateOnoffLine(hashMapOf("status" to s))?.let { mapObservable ->
            PresenterUtils.execute<Any>(mapObservable, mvpView) {
                onSuccess(it ?: Unit)
            }
        }
    }

    fun getOrderInfo(
        bean: OrderInfoBean?,
        isLoading: Boolean = false, onSuccess: (OrderInfoBean) -> Unit
    ) {
        // Loading is shown before the order number is checked; an empty order number makes no
        // request.
        mvpView?.showLoading("")
        if (!bean?.orderNo.isNullOrEmpty()) {
            val params = hashMapOf("orderNo" to bean?.orderNo.empty)
            params["isCombine"] = "1"
            val time = System.currentTimeMillis()

            var observable = mqttService?.getOrderInfo(params)
            // businessType 18 and 37 use their own order endpoints; all others use getOrderInfo.
            // An error here becomes an empty BaseResult, so the later steps still run.
            if (bean?.businessType.toIntOrZero() == 18) {
                observable = mqttService?.getBusiness18OrderInfo(params)
            } else if (bean?.businessType.toIntOrZero() == 37) {
                observable = mqttService?.getBusiness37OrderInfo(params)
            }
            observable?.let { PresenterUtils.asyncError<OrderInfoBean>(it, mvpView) }
                ?.flatMap { result ->
                    LogUtils.logd("getOrderInfo ${bean?.orderNo} cost=${System.currentTimeMillis() - time}")
                    Observable.just<BaseResult<OrderInfoBean>>(result)
                }
                ?.onErrorReturnItem(BaseResult())
                ?.flatMap { orderInfo: BaseResult<OrderInfoBean> ->
                    val (targetParams, selfParams) = buildContactParams(orderInfo)
                    val renewalParams = hashMapOf<String, String>()
                    // Renewal asks for 7 days with the teacher from the order. type is "0" for the
                    // user side and "1" for the teacher side.
                    renewalParams["days"] = "7"
                    renewalParams["isRenewal"] = "1"
                    renewalParams["teacherId"] = orderInfo.data?.orderInfoRoomBean?.teacher?.id.empty
                    if (!currentTeacherForTalk()) {
                        renewalParams["type"] = "0"
                        val listParams = hashMapOf<String, String>()
                        listParams["teacherId"] = orderInfo.data?.orderInfoRoomBean?.teacher?.id.empty
                        listParams["isCombine"] = "1"
                        var renewalObservable =
                            mqttService?.getRenewalInfo(renewalParams)?.let { PresenterUtils.asyncError<Any>(it, mvpView) }
                        val orderBizType = orderInfo.data?.orderBizType
                        // Example: orderBizType equal to typeOneBizType gives list type "1" and
                        // getRenewalInfo. Any of the three renewal biz types gives list type "0"
                        // and getRenewalStatus instead. Other values send the list request without
                        // a type.
                        if (orderBizType == TChatActivity.typeOneBizType) {
                            listParams["type"] = "1"
                        } else if (orderBizType == TChatActivity.renewalBizType
                            || orderBizType == TChatActivity.renewalBizTypeAlt
                            || orderBizType == TChatActivity.renewalBizTypeExtra
                        ) {
                            listParams["type"] = "0"
                            renewalObservable =
                                mqttService?.getRenewalStatus(renewalParams)?.let { PresenterUtils.asyncError<Any>(it, mvpView) }
                        }
                        val targetStatus =
                            mqttService?.queryClientOnlineStatus(targetParams)?.onErrorReturnItem(BaseResult())
                        val selfStatus =
                            mqttService?.queryClientOnlineStatus(selfParams)?.onErrorReturnItem(BaseResult())
                        val listObservable =
                            mqttService?.getTeacherCombineList(listParams)?.let { PresenterUtils.asyncListError<Any>(it, mvpView) }
                        Observable.zip(targetStatus, selfStatus, listObservable, renewalObservable) { _, _, _, _ ->
                            orderInfo
                        }.onErrorReturnItem(BaseResult())
                    } else {
                        renewalParams["type"] = "1"
                        // orderNo is non-null here because the outer check required a non-empty
                        // one.
                        val listParams = buildOrderParams(bean?.orderNo!!, orderInfo.data?.businessType)
                        var renewalObservable =
                            mqttService?.getRenewalInfo(renewalParams)?.let { PresenterUtils.asyncError<Any>(it, mvpView) }
                        val orderBizType = orderInfo.data?.orderBizType
                        if (orderBizType == TChatActivity.typeOneBizType) {
                            listParams["type"] = "1"
                        } else if (orderBizType == TChatActivity.renewalBizType
                            || orderBizType == TChatActivity.renewalBizTypeAlt
                            || orderBizType == TChatActivity.renewalBizTypeExtra
                        ) {
                            listParams["type"] = "0"
                            renewalObservable =
                                mqttService?.getRenewalStatus(renewalParams)?.let { PresenterUtils.asyncError<Any>(it, mvpView) }
                        }
                        // Only the teacher side asks the combine list with withoutCombine "0", and
                        // it also fetches config and order extra.
                        listParams["withoutCombine"] = "0"
                        val targetStatus =
                            mqttService?.queryClientOnlineStatus(targetParams)?.onErrorReturnItem(BaseResult())
                        val selfStatus =
                            mqttService?.queryClientOnlineStatus(selfParams)?.onErrorReturnItem(BaseResult())
                        val listObservable =
                            mqttService?.getOrderCombineList(listParams)?.let { PresenterUtils.asyncListError<Any>(it, mvpView) }
                        val configObservable =
                            mqttService?.getCommonConfig(HashMap())?.let { PresenterUtils.asyncError<Any>(it, mvpView) }
                        val extraObservable = mqttService
                            ?.getOrderExtra(hashMapOf("orderNo" to bean.orderNo.empty))
                            ?.let { PresenterUtils.asyncError<Any>(it, mvpView) }
                        Observable.zip(
                            targetStatus,
                            selfStatus,
                            listObservable,
                            configObservable,
                            renewalObservable,
                            extraObservable
                        ) { _, _, _, _, _, _ ->
                            orderInfo
                        }.onErrorReturnItem(BaseResult())
                    }
                }
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { result ->
                        if (result?.code == "900") {
                            mvpView?.loginAgain()
                        } else {
                            if (result.data?.consultantuser == null) {
                                mvpView?.showError("")
                            } else {
                                mvpView?.dismissLoading()
                                // The order's server time calibrates the order window (start, end, timers).
                                syncOrderCurrentTime(result.data?.currentTimeServer?.takeIf { it > 0 }?.toString(), result.data, time)
                                onSuccess(result.data!!)
                            }
                        }
                    },
                    { e ->
                        e.toastException("打开聊天出错")
                        mvpView?.showError("")
                    }
                )
        }
    }

    /**
     * Builds query parameters for the other party (first) and for the current user (second), used
     * for the online status calls. Each party is named by its phone, or by its email when the
     * phone is empty, under the key "mobile".
     */
    fun buildContactParams(orderInfo: BaseResult<OrderInfoBean>): Pair<HashMap<String, String>, HashMap<String, String>> {
        val constants = Constants
        val targerId = hashMapOf("mqttClientType" to constants.platformCodeAlt())
        val personId = hashMapOf("mqttClientType" to constants.platformCode())
        // In talk mode as teacher, the own client type comes from the order's consultantuser when
        // it is above zero, otherwise "5".
        if (isTalk() && currentTeacherForTalk()) {
            if (orderInfo.data?.consultantuser?.mqttClientType.toIntOrZero() > 0) {
                personId["mqttClientType"] = orderInfo.data?.consultantuser?.mqttClientType.toString()
            } else {
                personId["mqttClientType"] = "5"
            }
        }

        // As teacher the other party is zxUser and self is consultantuser; otherwise the roles
        // swap. The four values are taken by position from the list.
        val (targetPhone, currentPhone, targetEmail, currentEmail) = if (currentTeacherForTalk()) {
            listOf(
                orderInfo.data?.zxUser?.mobile,
                orderInfo.data?.consultantuser?.mobile,
                orderInfo.data?.zxUser?.email,
                orderInfo.data?.consultantuser?.email
            )
        } else {
            listOf(
                orderInfo.data?.consultantuser?.mobile,
                orderInfo.data?.zxUser?.mobile,
                orderInfo.data?.consultantuser?.email,
                orderInfo.data?.zxUser?.email
            )
        }

        // Example: target phone empty and target email set gives the email under "mobile". With
        // both empty the key is left out.
        if (!targetPhone.isNullOrEmpty()) {
            targerId["mobile"] = targetPhone.empty
        } else if (!targetEmail.isNullOrEmpty()) {
            targerId["mobile"] = targetEmail.empty
        }
        if (!currentPhone.isNullOrEmpty()) {
            personId["mobile"] = currentPhone.empty
        } else if (!currentEmail.isNullOrEmpty()) {
            personId["mobile"] = currentEmail.empty
        }
        return Pair(targerId, personId)
    }

    /**
     * Nothing is asked for an empty order number. Errors show no toast, and onUserInfo runs only
     * when the reply holds data.
     */
    fun getUserInfoByOrderNoToIm(orderNo: String?, businessType: Int?, onUserInfo: (OrderInfoBean) -> Unit) {
        if (!orderNo.isNullOrEmpty()) {
            mqttService?.getUserInfoByOrderNoToIm(
                hashMapOf(
                    "orderNo" to orderNo,
                    "mqttClientType" to Constants.platformCode(),
                    "businessType" to businessType.toNumber(8).toString()
                )
            )?.let { userInfo ->
                PresenterUtils.execute<OrderInfoBean>(userInfo, mvpView, isToast = false
                ) {
                    it?.let(onUserInfo)
                }
            }
        }
    }

    /**
     * data and its orderNo must not be null. Errors become an empty result and do nothing. When
     * greetings come back, they are added to the view and a talking_update_greetings custom
     * message (msgClassify "6", msgType "10") is sent with the user, teacher and order ids.
     */
    fun initPreImGreeting(data: OrderInfoBean?, adapterChat: AdapterChat?) {
        val params = hashMapOf("orderNo" to data?.orderNo!!)
        mqttService?.getPreImGreeting(params)
            ?.subscribeOn(Schedulers.io())
            ?.onErrorReturnItem(BaseResult())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ result ->
                if (!result?.data.isNullOrEmpty()) {
                    mvpView?.appendMessages(result?.data)
                    val msgCustomBean = MsgCustomBean()
                    msgCustomBean.type = 1
                    msgCustomBean.name = "talking_update_greetings"
                    msgCustomBean.userId = data?.userConfig?.userId
                    msgCustomBean.teacherId = data?.userConfig?.teacherId
                    msgCustomBean.orderNo = data?.orderNo
                    sendMsg("", data, msgType = "10", item = msgCustomBean, msgClassify = "6")
                }
            }, {
            })
    }

    /**
     * A null or empty uid counts as known, so callers treat it like one already taken in.
     */
    fun containsMsgUid(msgUid: String?): Boolean {
        if (msgUid.isNullOrEmpty()) {
            return true
        }
        return msgUidMap.contains(msgUid)
    }

    /**
     * The result is ignored and no toast is shown; a null order number sends nothing.
     */
    fun joining(orderNo: String?) {
        if (orderNo != null) {
            mqttService?.joining(hashMapOf("orderNo" to orderNo))?.let { mapObservable ->
                PresenterUtils.execute<Any>(mapObservable, mvpView, isToast = false) {
                }
            }
        }
    }

    /**
     * isRecord is "1" only for the talk-record video type. On error, code "909" reports an MQTT
     * event through the MQTT provider and every other code shows the server message. On success
     * the view gets the live config together with chatFunBean.
     */
    fun launcherVideoConfig(
        orderNo: String,
        liveType: Int,
        initiator: String,
        businessType: Int?,
        chatFunBean: ChatFunBean
    ) {
        val params = hashMapOf(
            "liveFactoryType" to Constants.codeZero,
            "orderNo" to orderNo,
            "initiator" to initiator,
            "liveType" to liveType.toString(),
            "businessType" to businessType.toNumber(8).toString(),
            "mqttClientType" to Constants.platformCode()
        )
        if (chatFunBean.videoType == ChatFunBean.TYPE_CHAT_TALK_RECORD) {
            params["isRecord"] = "1"
        } else {
            params["isRecord"] = "0"
        }
        mqttService?.launcherVideoConfig(params)?.let { mapObservable ->
            PresenterUtils.execute<LiveConfigBean>(mapObservable, mvpView, errorAction = {
                val it = it as? BaseResult<*>
                if (it?.code == "909") {
                    ARouterUtil.getMqttProvider()
                        ?.reportMqttEvent("发超通话909 重建", "close_by_launcherVideo_909")
                } else if (it?.code == "1039") {
                    mvpView?.toast(it?.message.empty)
                } else {
                    mvpView?.toast(it?.message.empty)
                }
            }) {
                it?.let { mvpView?.onLiveConfig(it, chatFunBean) }
            }
        }
    }

    /**
     * The subscription is registered through addDisposable. Errors are ignored, and onSuccess runs
     * only when the reply holds data.
     */
    fun queryClientOnlineStatus(
        hashMap: HashMap<String, String>,
        onSuccess: (OnlineStatusBean) -> Unit
    ) {
        mqttService?.queryClientOnlineStatus(hashMap)?.let { response ->
            addDisposable(response.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result -> result.data?.let(onSuccess) }, {}))
        }
    }

    /**
     * A null message does nothing. The callback runs only after the server accepts the recall.
     */
    fun recall(
        data: OrderInfoBean?,
        msgInfoBean: MsgInfoBean?,
        callback: () -> Unit
    ) {
        if (msgInfoBean == null) {
            return
        }
        val params = hashMapOf<String, String>()
        data?.fillConversationParams(params)

        params["msgUid"] = msgInfoBean.msgUid.empty
        params["toClientType"] = Constants.platformCodeAlt()
        mqttService?.recall(params)?.let { mapObservable ->
            PresenterUtils.execute<Any>(mapObservable, mvpView) {
                callback()
            }
        }
    }

    /**
     * Removes one occurrence, so checkAndRecordMsg accepts that uid again.
     */
    fun removeMsgUid(it: String) {
        msgUidMap.remove(it)
    }

    /**
     * Removes every occurrence of each listed uid; the log shows the sizes before and after.
     */
    fun removeMsgUids(it: List<String>) {
        val oldlist = msgUidMap.size
        val result = msgUidMap.removeAll(it)
        LogUtils.logd("msgLimit 删除了 listMsgUid=${it.size} oldlist=${oldlist} msgUidMap=${msgUidMap.size} result=$result")
    }

    /**
     * The voice download path for this msgUid is set whether or not the file exists yet.
     * handleMsgItem runs only for a non-empty file, so playback then uses the local file.
     */
    fun refreshMediaPath(currentmsg: MsgInfoBean) {
        val setFileName = getDownloadSubDir(getVoiceDirPath()) + File.separator + currentmsg.msgUid
        currentmsg.msgInfoExtraBean?.androidFilePath = setFileName
        val file = File(setFileName)
        if (file.exists() && file.length() > 0) {
            handleMsgItem(currentmsg)
        }
    }
}

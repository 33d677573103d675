/*
 * Renders a chat conversation in a multi-type RecyclerView list: plain, image, video and file
 * bubbles, business cards, voice messages, agreement records, consultant cards, and time, notice
 * and recall rows. onInit maps each itemType to a layout. bindItem then switches on itemType to
 * fill that layout, and it ends by painting one rounded, coloured background on whichever bubble
 * view the branch chose. The fields orderInfo, selectMode and itemWidth are shared across all
 * rows: they decide which avatar is shown, whether checkboxes appear, and how wide a row is.
 * Integer payloads let callers refresh part of a row: 30 refreshes only the selection state, and
 * 1, 2, 3 and 10 refresh the background, animation or download and send state of voice rows.
 * onViewAttachedToWindow marks each message as viewed once its row reaches the screen.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brivonia.wzhxl.module_chat.R
import com.brivonia.wzhxl.module_chat.chat.model.MsgNofityBean
import com.brivonia.wzhxl.module_chat.chat.model.MsgTimeBean
import com.brivonia.wzhxl.module_chat.chat.model.MsgWortBean
import com.brivonia.wzhxl.module_chat.databinding.ItemChatConsultBinding
import com.brivonia.wzhxl.module_chat.databinding.ItemChatConsultRightBinding
import com.brivonia.wzhxl.module_chat.emoji.FaceManager
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.model.ConsultantDetailMsgBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.ReferContentExtraBean
import com.melrenia.des.common.model.ReferContentItemBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.FileSizeUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.gradientRound
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.retPoint
import com.melrenia.des.utils.sp
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toNumber
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewInShow
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.brivonia.wzhxl.module_chat.util.CornersTransformation
import com.brivonia.wzhxl.module_chat.LinkTextView
import com.liulishuo.magicprogresswidget.MagicProgressCircle
import app.datetime.formatAgoStyle
import java.io.File

/**
 * Builds on BaseAdapter, which calls onInit to register layouts and then bindItem for every row.
 * Some of the fields below are read during binding, so after changing them the affected rows must
 * be rebound before the change appears.
 */
class AdapterChat : BaseAdapter() {
    /**
     * When this is non-null, avatars come from the order's two users instead of from each message.
     * See loadAvatar.
     */
    var orderInfo: OrderInfoBean? = null
    /**
     * In select mode each row shows its choose icon, and right-hand text bubbles hide
     * fra_left_fun. Rows that are already visible only pick up a change here when they are
     * rebound.
     */
    var selectMode = false
    /**
     * Called from onBindViewHolder on every bind of view type 273, whether it is a full bind or a
     * payload bind.
     */
    var bindCallback: (() -> Unit)? = null
    /**
     * Replaces the data with a fresh empty list rather than clearing the current one.
     */
    fun clear() {
        setNewData(mutableListOf())
    }

    /**
     * Only draws on a full bind. When payloads are present the image already shown is kept, so
     * partial refreshes do not reload it. Types 101, 113 and 500 use right-side layouts in onInit.
     * With orderInfo set, currentTeacherForTalk() decides which of zxUser or consultantuser
     * belongs on each side. For example, when it returns true, a type 100 row shows zxUser's
     * avatar and a type 101 row shows consultantuser's. Without orderInfo the message's own avatar
     * field is used.
     */
    private fun loadAvatar(
        item: MsgInfoBean,
        helper: BaseViewHolder,
        payloads: List<Any>
    ) {
        if (payloads.isEmpty()) {
            val view = helper.getView<ImageView>(R.id.img_chat_left_avater)
            // The click listener is registered here too, so the avatar is not clickable in rows
            // that skip loadAvatar.
            helper.addOnClickListener(R.id.img_chat_left_avater)
            val avatar = if (orderInfo != null) {
                if (currentTeacherForTalk()) {
                    if (item.itemType != 101
                        && item.itemType != 113
                        && item.itemType != 500
                    ) {
                        orderInfo?.zxUser?.avatar
                    } else {
                        orderInfo?.consultantuser?.avatar
                    }
                } else {
                    if (item.itemType != 101
                        && item.itemType != 113
                        && item.itemType != 500
                    ) {
                        orderInfo?.consultantuser?.avatar
                    } else {
                        orderInfo?.zxUser?.avatar
                    }
                }
            } else {
                item.avatar
            }
            // icon_def_avatar is passed as the default image for loadCircle.
            view.loadCircle(avatar, R.mipmap.icon_def_avatar)
        }
    }

    /**
     * Runs for every MsgInfoBean before payload 30 is checked, so a selection-only refresh still
     * reaches this method.
     */
    private fun bindChooseState(helper: BaseViewHolder, item: MsgInfoBean) {
        // findViewById can return null, so layouts that lack lin_width or img_chat_choose are left
        // untouched.
        val linWidth = helper.itemView.findViewById<View>(R.id.lin_width)
        val linLayParams = linWidth?.layoutParams
        // The layout params are only reassigned when the width differs, which avoids a layout
        // request on every bind.
        if (linLayParams != null && linLayParams.width != itemWidth) {
            linLayParams.width = itemWidth
            linWidth?.layoutParams = linLayParams
        }
        // The selected state mirrors item.isChoose, and the icon is only visible while selectMode
        // is on.
        helper.itemView.findViewById<View>(R.id.img_chat_choose)?.apply {
            isSelected = item.isChoose
        }?.viewShow(selectMode)
    }

    /**
     * Shows the quoted message above a bubble when referMsgUid is truthy; otherwise the quote view
     * is hidden.
     */
    private fun bindQuote(
        helper: BaseViewHolder,
        item: MsgInfoBean
    ) {
        val tvQuoteMsg = helper.getView<TextView>(R.id.tv_chat_quote_msg)
        if (item.referMsgUid.toBooleanNonNull()) {
            // The JSON is parsed once and cached on the item, so later binds of the same message
            // skip parsing.
            if (item.referMsgBean == null) {
                item.referMsgBean = item.referMsg?.fromJson(ReferContentItemBean::class.java)
            }
            // The extra block is parsed from the cached bean's own extra JSON. It stays null when
            // referMsgBean is null.
            if (item.referMsgBean?.contentExtraBean == null) {
                item.referMsgBean?.contentExtraBean =
                    item.referMsgBean?.extra.fromJson(ReferContentExtraBean::class.java)
            }
            val content = SpannableStringBuilder()
            // A recalled quote shows only the fixed recall text, with no sender name.
            if (item.referMsgRecallStatus.toBooleanNonNull()) {
                content.append("该消息已被撤回")
            } else {
                // The quoted content has its emoji converted at a 0.45 scale, and it is appended
                // after the sender name and a full-width colon.
                val subString =
                    FaceManager.handlerEmojiText(item.referMsgBean?.content, 0.45f)
                val nameString = item.referMsgBean?.contentExtraBean?.name
                content.apply {
                    append(
                        "${nameString}：",
                    )
                    append(subString)
                }
            }

            // The text is only replaced when a quote exists. Without one the view is just hidden
            // below.
            tvQuoteMsg.text = content
        }

        tvQuoteMsg.viewShow(item.referMsgUid.toBooleanNonNull())
        // The background is reapplied on every bind, including rows without a quote.
        tvQuoteMsg.apply {
            val quoteColor = Color.parseColor("#EAECF1")
            val corner = dip(8)
            toSolidColor(quoteColor, corner)
        }
    }

    /**
     * Styles agreement-record rows. Type 900 uses the left layout, and any other type (910) uses
     * the right one.
     */
    private fun bindAgreetBackground(
        helper: BaseViewHolder,
        item: MsgInfoBean,
        itemView: View,
    ) {
        val conAgreetBg = helper.getView<View>(R.id.con_agreet_bg)
        val tvAgreetDone = helper.getView<TextView>(R.id.tv_agreet_done)

        if (item.type == 900) {
            // The chosen state uses the same two gradient colours with a 66 alpha prefix, which
            // dims the button.
            if (item.isChoose) {
                tvAgreetDone.gradientRound(
                    Color.parseColor("#661CD9AD"),
                    Color.parseColor("#6610CCA0")
                )
            } else {
                tvAgreetDone.gradientRound(
                    Color.parseColor("#1CD9AD"),
                    Color.parseColor("#10CCA0")
                )
            }
            // cornerColor takes corners in the order top-left, top-right, bottom-right,
            // bottom-left. Here the 4dp top-left corner marks the left side.
            conAgreetBg.cornerColor(
                Color.WHITE,
                itemView.dip(4),
                itemView.dip(20),
                itemView.dip(20),
                itemView.dip(20)
            )
        } else {
            // On the right side the button becomes plain white with 0 radius.
            tvAgreetDone.toSolidColor(Color.WHITE, 0, 0, true)
            // The right side uses chat_color with a 4dp top-right corner.
            conAgreetBg.cornerColor(
                itemView.colorRes(R.color.chat_color),
                itemView.dip(20),
                itemView.dip(4),
                itemView.dip(20),
                itemView.dip(20),
            )
        }
    }

    /**
     * Shows sending progress, a failure icon or a read indicator, based on item.status.
     */
    private fun bindSendStatus(
        item: MsgInfoBean,
        helper: BaseViewHolder,
        type: Int
    ) {
        // Registers the click listener on the fail icon every time, so callers can react to a tap
        // on a failed message.
        val imgFail = helper.getView<View>(R.id.img_chat_fail).apply {
            helper.addOnClickListener(R.id.img_chat_fail)
        }
        val msgRead = helper.getView<TextView>(R.id.tv_msg_read)
        // The read view is hidden first, so it stays hidden for sending or failed states and
        // whenever isWZH() is true.
        msgRead.viewGone()
        // Only types 101 and 500 look up a progress view. For every other type, progress is null
        // and the safe calls below skip it.
        val progress =
            if (item.itemType == 101 || item.itemType == 500)
                helper.getView<View>(R.id.progress_msg_progress)
            else null

        // Status "0" or "3" shows the spinner and "2" shows the fail icon. Any other value,
        // including null, is treated as sent.
        when (item.status) {
            "0", "3" -> {
                progress?.viewVisible()
                imgFail?.viewGone()
            }
            "2" -> {
                progress?.viewGone()
                imgFail?.viewVisible()
            }
            else -> {
                imgFail?.viewGone()
                progress?.viewGone()
                if (!isWZH()) {
                    msgRead.apply {
                        viewVisible()
                        text = ""
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_msg_read, 0, 0, 0)
                        // The read drawable's selected state is on only when targetReadStatus
                        // converts to 1. A missing or unparsable value gives 0, which means
                        // unread.
                        isSelected = (item.targetReadStatus.toIntOrZero() == 1)
                    }
                }
            }
        }
    }

    /**
     * Colours the voice bubble. Long press swaps in a darker shade, and type 400 uses the
     * left-side corner shape.
     */
    private fun bindVoiceBackground(
        itemView: View,
        item: MsgInfoBean,
        linChatLeftBg: LinearLayout
    ) {
        if (item.type == 400) {
            val bgColor = if (item.isLongPress) Color.parseColor("#EBEDF2") else Color.WHITE
            linChatLeftBg.cornerColor(
                bgColor,
                itemView.dip(4),
                itemView.dip(20),
                itemView.dip(20),
                itemView.dip(20),
            )
        } else {
            // For the right side (500), a long press replaces chat_color with #5C77E1, and the
            // small corner moves to the top-right.
            val bgColor = if (item.isLongPress) Color.parseColor("#5C77E1") else itemView.colorRes(R.color.chat_color)
            linChatLeftBg.cornerColor(
                bgColor,
                itemView.dip(20),
                itemView.dip(4),
                itemView.dip(20),
                itemView.dip(20),
            )
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        // 273: header view type
        if (holder.itemViewType == 273) {
            // Runs before super binds the row, so anything the callback changes is already in
            // place when the header is bound.
            bindCallback?.invoke()
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Adapter positions include header rows. Subtracting headerLayoutCount gives the data
        // index, and header rows come out negative and are skipped.
        val position = holder.adapterPosition - headerLayoutCount
        if (position >= 0) {
            getItem(position)?.also { item ->
                if (item is MsgInfoBean) {
                    // The flag is only ever set here. Detaching a row does not clear it, so a
                    // message stays marked once it has been on screen.
                    item.isView = true
                    LogUtils.logd("isView position=$position content=${item.content}")
                }
            }
        }
    }

    /**
     * Only delegates to the base class and adds no behaviour.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Computed once, when the adapter is created, as 70% of the display width. For example, a
     * 1080px display gives 756px. A later change in screen width is not picked up.
     */
    private val itemWidth = (DensityUtil.getDisplayWidth(BaseApplication.getInstance()) * 0.7).toInt()
    /**
     * Fills one row. The branch for the row's itemType binds its views and may set bubbleView and
     * color. After the switch, per-type corner radii are applied, and bubbleView is painted with
     * the final colour and corners.
     */
    override fun bindItem(
        helper: BaseViewHolder,
        item: MultiItemEntity,
        itemView: View,
        position: Int,
        payloads: List<Any>
    ) {
        helper.itemView?.also { itemRoot ->
            if (item is MsgInfoBean) {
                bindChooseState(helper, item)
                // 30: 仅刷新选择状态
                if (payloads.contains(30)) {
                    return
                }
            }
            // color stays null unless a branch overrides it, and the defaults after the switch
            // only fill a null. Every corner starts at 20dp.
            var color: Int? = null
            var topLeftCorner = itemRoot.dip(20)
            var topRightCorner = itemRoot.dip(20)
            var bottomRightCorner = itemRoot.dip(20)
            var bottomLeftCorner = itemRoot.dip(20)
            // Only the 100/101, 113/114 and 1130/1140 branches set this. For every other type the
            // final background call does nothing.
            var bubbleView : View? = null
            when (item.itemType) {
                1150 -> {
                    val tvSys = helper.getView<TextView>(R.id.tv_chat_error)
                    (item as? MsgWortBean)?.let {
                        // Only MsgWortBean rows are filled; any other item leaves the previous
                        // text in place.
                        tvSys.text = it.tips.getEmpty()
                    }
                }
                700 -> {
                    val tvSys = helper.getView<TextView>(R.id.tv_chat_remind_tips)
                    val imgRemind = helper.getView<ImageView>(R.id.img_chat_remind)
                    val tvTitle = helper.getView<TextView>(R.id.tv_chat_remind_title)

                    // MsgWortBean rows show the title and icon only when a title exists. The
                    // background and tip colour are applied only when they are set.
                    if (item is MsgWortBean) {
                        imgRemind.viewShow(!item.title.isNullOrEmpty())
                        tvTitle.viewShow(!item.title.isNullOrEmpty())
                        if (!item.title.isNullOrEmpty()) {
                            tvTitle.text = item.title.getEmpty()
                            // imgRes is converted to an int, so a missing value becomes resource
                            // 0.
                            imgRemind.setImageResource(item.imgRes.toIntOrZero())
                        }
                        if (item.bgcolor != null) {
                            val bgColor = item.bgcolor!!
                            tvSys.toSolidColor(bgColor, itemRoot.dip(4))
                        }
                        if (item.tipsTextColor != null) {
                            val tipsTextColor = item.tipsTextColor!!
                            tvSys.setTextColor(tipsTextColor)
                        }
                        tvSys.text = item.tips.getEmpty()
                    } else if (item is MsgInfoBean) {
                        imgRemind.viewGone()
                        tvTitle.viewGone()
                        tvSys.text = item.content.getEmpty()
                    }
                }
                800 -> {
                    if (item is MsgInfoBean) {
                        val rebackTv = helper.getView<TextView>(R.id.tv_chat_reback)
                        rebackTv.text = item.reCallString
                        // The movement method is needed so clickable spans in the recall text
                        // respond to taps.
                        rebackTv.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
                100,
                101 -> {
                    // The cast throws if a type 100 or 101 row holds anything other than
                    // MsgInfoBean.
                    item as MsgInfoBean
                    helper.addOnClickListener(R.id.bubble_chat)
                    helper.addOnClickListener(R.id.fra_chat_media)
                    helper.addOnClickListener(R.id.tv_chat_quote_msg)
                    helper.addOnLongClickListener(R.id.bubble_chat)
                    helper.addOnLongClickListener(R.id.fra_chat_media)
                    helper.addOnLongClickListener(R.id.tv_chat_left_text)
                    // The text bubble doubles as bubbleView, so it receives the rounded background
                    // at the end of bindItem.
                    bubbleView = helper.getView<View>(R.id.bubble_chat)
                    val textMsgView = helper.getView<View>(R.id.bubble_chat)
                    val videoViewLayout = helper.getView<View>(R.id.fra_chat_media)
                    val imgChatPlay = helper.getView<View>(R.id.img_chat_play_icon)
                    val imgVideoCover = helper.getView<View>(R.id.img_chat_cover)
                    val fraVideoInfo = helper.getView<View>(R.id.fra_chat_video_info)
                    val videoSize = helper.getView<View>(R.id.tv_chat_video_size)
                    val videoTime = helper.getView<View>(R.id.tv_chat_video_time)

                    val msgTv = helper.getView<LinkTextView>(R.id.tv_chat_left_text)
                    msgTv.movementMethod = LinkMovementMethod.getInstance()
                    // LinkTextView handles its own touches, so its taps are forwarded to the
                    // adapter's child-click listener as if the bubble were tapped. The index comes
                    // from this bind's position minus the header count.
                    msgTv.mOnItemChildClickListener = {
                        val pos = position - headerLayoutCount
                        onItemChildClickListener?.onItemChildClick(
                            this@AdapterChat,
                            textMsgView,
                            pos
                        )
                    }
                    // Long presses are forwarded the same way, with the bubble as the reported
                    // view.
                    msgTv.mOnItemChildLongClickListener = {
                        //得到所点击的是ViewHolder的第几个item
                        val pos = position - headerLayoutCount
                        //判断监听是否为空
                        onItemChildLongClickListener?.onItemChildLongClick(
                            this@AdapterChat,
                            textMsgView,
                            pos
                        )
                    }
                    // The local file path is the default source. Left bubbles below always switch
                    // to the remote url, and right bubbles switch only when the local path is
                    // empty.
                    var fileUrl = item.msgInfoExtraBean?.androidFilePath
                    var tvChatSys: View? = null
                    if (item.itemType == 100) {
                        // 左侧气泡
                        loadAvatar(item, helper, payloads)
                        fileUrl = item.msgInfoExtraBean?.url
                        // Text colour is set for each side here, and the type 9 branch may set it
                        // again later.
                        msgTv.setTextColor(itemRoot.context.colorRes(R.color.text_main))
                    } else if (item.itemType == 101) {
                        // 右侧气泡，本地文件不存在时使用网络地址
                        if (fileUrl.isNullOrEmpty()) {
                            fileUrl = item.msgInfoExtraBean?.url
                        }
                        tvChatSys = helper.getView<View>(R.id.tv_chat_sys)
                        tvChatSys?.viewGone()
                        val leftFunView = helper.getView<View>(R.id.fra_left_fun)
                        // viewInShow with !selectMode hides this view while selecting.
                        leftFunView.viewInShow(!selectMode)
                        msgTv.setTextColor(Color.WHITE)

                        // 进度条
                        val progressCircle =
                            helper.getView<MagicProgressCircle>(R.id.magic_progress_msg)
                        // Progress 100 hides the ring. Any other value is shown as a fraction: for
                        // example, 45 becomes 0.45.
                        if (item.progress == 100) {
                            progressCircle.viewGone()
                        } else {
                            progressCircle.viewVisible()
                            progressCircle.percent = item.progress / 100.0f
                        }
                    }

                    // The video info strip behind the size and duration gets a gradient built from
                    // alpha_35_black.
                    val darkColor = itemRoot.colorRes(R.color.alpha_35_black)
                    fraVideoInfo.gradient(
                        0,
                        darkColor,
                        270,
                        null,
                        0,
                        0,
                        itemRoot.dip(4),
                        itemRoot.dip(4)
                    )
                    // Width and height come from the message extra and are used directly as pixel
                    // sizes. Missing values become 0.
                    val videoWidth = item.msgInfoExtraBean?.width.toIntOrZero()
                    val videoHeight =
                        item.msgInfoExtraBean?.height.toIntOrZero()
                    val thumbCover = (imgVideoCover as ImageView)
                    val layoutParams = thumbCover.layoutParams

                    // 视频方向调整
                    if (videoHeight > videoWidth && videoWidth < itemRoot.dip(30)) {
                        layoutParams.width = itemRoot.dip(134)
                        layoutParams.height = videoHeight
                        thumbCover.scaleType = ImageView.ScaleType.CENTER_CROP
                    } else if (videoHeight < videoWidth && videoHeight < itemRoot.dip(30)) {
                        layoutParams.width = videoWidth
                        layoutParams.height = itemRoot.dip(50)
                        thumbCover.scaleType = ImageView.ScaleType.CENTER_CROP
                    } else {
                        layoutParams.width = videoWidth
                        layoutParams.height = videoHeight
                        thumbCover.scaleType = ImageView.ScaleType.FIT_XY
                    }
                    thumbCover.layoutParams = layoutParams

                    // setGone with false hides the icon. It is reset on every bind, and only the
                    // "4" branch shows it again.
                    helper.setGone(R.id.img_chat_left_icon, false)

                    // The span is cleared before the branches below, so a recycled view does not
                    // show the previous message's span.
                    msgTv.spann = null
                    bindQuote(helper, item)
                    // msgClassify "1" is split further by msgType. Other classify values are
                    // handled by the "4" branch, or by none, in which case the visibility set by a
                    // previous bind is left unchanged.
                    when (item.msgClassify) {
                        "1" -> when (item.msgType) {
                            "3" -> {
                                fraVideoInfo.viewGone()
                                textMsgView.viewGone()
                                videoViewLayout.viewVisible()
                                imgChatPlay.viewGone()
                                // Images show only the cover: the info strip and play icon are
                                // hidden, and the cover is loaded with a radius of 4.
                                thumbCover.loadWithRadiu(
                                    fileUrl,
                                    4
                                )
                            }
                            "8" -> {
                                videoViewLayout.viewGone()
                                textMsgView.viewVisible()
                                msgTv.spann = item.contentSpan
                                // tvChatSys is only looked up for type 101, so this has no effect
                                // on left bubbles.
                                if (isProfess()) {
                                    tvChatSys?.viewVisible()
                                }
                            }
                            "5" -> {
                                val ioFileType = item.msgInfoExtraBean?.fileType
                                // Only video files get the size, duration and first-frame cover.
                                // Other files in this branch only switch to the media layout.
                                if (ioFileType == "video") {
                                    (videoSize as TextView).text =
                                        FileSizeUtil.FormetFileSize(
                                            item.msgInfoExtraBean?.size.toLongOrZero()
                                        )
                                    // The size label is hidden when the size is 0 or missing.
                                    videoSize.viewShow(item.msgInfoExtraBean?.size.toLongOrZero() > 0)

                                    (videoTime as TextView).text = DateUtil.calculatTime(
                                        item.msgInfoExtraBean?.duration.toLongOrZero() * 1000
                                    )

                                    // The info strip is given the same width as the cover computed
                                    // above, so the two stay aligned.
                                    fraVideoInfo.layoutParams.width = layoutParams.width
                                    fraVideoInfo.viewVisible()
                                    imgChatPlay.viewVisible()

                                    // 取第1秒的画面作为封面，并设置圆角
                                    Glide.with(BaseApplication.getInstance())
                                        .load(fileUrl)
                                        .apply(
                                            RequestOptions.frameOf(1000 * 1000L)
                                                .transform(
                                                    MultiTransformation(
                                                        RoundedCorners(itemRoot.dip(4))
                                                    )
                                                )
                                        )
                                        .into(thumbCover)
                                }
                                textMsgView.viewGone()
                                videoViewLayout.viewVisible()
                            }
                            "9" -> {
                                videoViewLayout.viewGone()
                                textMsgView.viewVisible()
                                // This branch shows the nonmaleficence content with emoji
                                // converted, in white on an #FF825D bubble. That colour takes
                                // precedence over the defaults applied after the switch.
                                val nonmaleficenceText =
                                    FaceManager.handlerEmojiText(item.msgInfoExtraBean?.nonmaleficence?.msgContent.getEmpty())
                                color = Color.parseColor("#FF825D")
                                msgTv.setTextColor(Color.WHITE)
                                msgTv.text = nonmaleficenceText
                            }
                            else -> {
                                videoViewLayout.viewGone()
                                textMsgView.viewVisible()
                                msgTv.spann = item.contentSpan
                            }
                        }
                        "4" -> {
                            videoViewLayout.viewGone()
                            textMsgView.viewVisible()
                            msgTv.text = item.content.getEmpty()
                            // Classify "4" shows plain content with a small leading icon taken
                            // from resSmallIcon.
                            helper.setGone(R.id.img_chat_left_icon, true)
                            (helper.getView<View>(R.id.img_chat_left_icon) as ImageView).setImageResource(
                                item.resSmallIcon
                            )
                        }
                    }

                    // Only right-side bubbles show sending, failure or read state.
                    if (item.itemType == 101) {
                        bindSendStatus(item, helper, item.itemType)
                    }
                }
                108 -> {
                    (item as? MsgTimeBean)?.let {
                        val tvChatTime = helper.getView<TextView>(R.id.tv_chat_time)
                        tvChatTime.text =
                            it.time.toNumber().toLong().formatAgoStyle()
                    }
                }
                113, 114 -> {
                    // 业务消息
                    helper.addOnClickListener(R.id.bubble_chat)
                    bubbleView = helper.getView<View>(R.id.bubble_chat)
                    helper.apply {
                        item as MsgInfoBean
                        // 113 is the right-side business card: it gets send status and white title
                        // text. 114 is the left one and loads an avatar.
                        if (item.itemType == 113) {
                            bindSendStatus(item, helper, item.itemType)
                            getView<TextView>(R.id.tv_chat_title)
                                .setTextColor(itemRoot.colorRes(R.color.white))
                            getView<TextView>(R.id.tv_chat_subtitle)
                                .setTextColor(itemRoot.colorRes(R.color.alpha_60_white))
                        } else {
                            loadAvatar(item, helper, payloads)
                        }

                        addOnLongClickListener(R.id.bubble_chat)
                        setText(
                            R.id.tv_chat_title,
                            item.msgInfoExtraBean?.bizInfo?.title.getEmpty()
                        )
                        setText(
                            R.id.tv_chat_subtitle,
                            item.msgInfoExtraBean?.bizInfo?.description.getEmpty()
                        )
                        setText(
                            R.id.tv_chat_info,
                            item.msgInfoExtraBean?.bizInfo?.subDescription.getEmpty()
                        )
                        (getView<View>(R.id.img_chat_photo) as ImageView).apply {
                            // bizInfo type 1 passes an empty source together with
                            // ic_launcher_chat. Any other type, including null, loads thumbImage
                            // with a radius of 4.
                            when (item.msgInfoExtraBean?.bizInfo?.type) {
                                1 -> {
                                    loadWithRadiu(
                                        "",
                                        4,
                                        R.mipmap.ic_launcher_chat
                                    )
                                }
                                else -> {
                                    loadWithRadiu(
                                        item.msgInfoExtraBean?.bizInfo?.thumbImage,
                                        4
                                    )
                                }
                            }
                        }
                    }
                }
                // Voice rows. With payloads, only the parts each Int payload names are updated.
                // Without payloads, the whole row is bound: width, duration, background, file and
                // read state, and avatar or send status.
                400, 500 -> {
                    helper.addOnClickListener(R.id.lin_chat_left_bg)
                    helper.addOnClickListener(R.id.tv_chat_quote_msg)
                    helper.addOnLongClickListener(R.id.lin_chat_left_bg)
                    val linChatLeftBg = helper.getView<LinearLayout>(R.id.lin_chat_left_bg)
                    val imgChatLeftIcon = helper.getView<ImageView>(R.id.img_chat_left_voice)
                    item as MsgInfoBean

                    // The quote is bound before the payload check, so it also runs on partial
                    // refreshes.
                    bindQuote(helper, item)
                    // msgDone drives the unread dot on left voice rows: the dot is shown only
                    // while it is false.
                    val msgDone = item.targetReadStatus.toBooleanNonNull()
                    if (payloads.size > 0) {
                        for (payload in payloads) {
                            // Non-Int payloads are skipped, and with any payload present the full
                            // bind in the else branch does not run.
                            if (payload is Int) {
                                when (payload) {
                                    1 -> {
                                        // Payload 1 only repaints the bubble, for example after
                                        // the long-press state changes.
                                        bindVoiceBackground(itemRoot, item, linChatLeftBg)
                                    }
                                    2 -> {
                                        if (item.type == 400) {
                                            // Payload 2 starts the looping playback animation.
                                            // Left rows also refresh the unread dot.
                                            imgChatLeftIcon.playLeftVoiceAnim()
                                            helper.getView<View>(R.id.v_chat_voice_state)
                                                .viewShow(!msgDone)
                                        } else {
                                            imgChatLeftIcon.playRightVoiceAnim()
                                        }
                                    }
                                    3 -> {
                                        if (item.type == 400) {
                                            // Payload 3 replaces the animation with the last
                                            // static frame, which ends the loop started by payload
                                            // 2.
                                            imgChatLeftIcon.setImageResource(R.mipmap.ic_voice_left_3)
                                            helper.getView<View>(R.id.v_chat_voice_state)
                                                .viewShow(!msgDone)
                                        } else {
                                            imgChatLeftIcon.setImageResource(R.mipmap.ic_voice_right_3)
                                        }
                                    }
                                    10 -> {
                                        // Payload 10 rechecks the download state of a left voice.
                                        // On right rows it refreshes the send status instead.
                                        if (item.type == 400) {
                                            val vProgress =
                                                helper.getView<View>(R.id.progress_msg_progress)
                                            // A voice counts as present only when the local path
                                            // is non-empty and the file exists with a length above
                                            // 0.
                                            val voiceExist =
                                                item.msgInfoExtraBean?.androidFilePath.let {
                                                    if (it.isNullOrEmpty()) false else {
                                                        val f = File(
                                                            item.msgInfoExtraBean?.androidFilePath!!
                                                        )
                                                        f.exists() && f.length() > 0
                                                    }
                                                }
                                            // The progress view stays visible while the file is
                                            // missing. The unread dot appears only once the file
                                            // exists and the message has not been read.
                                            vProgress.viewShow(!voiceExist)
                                            helper.getView<View>(R.id.v_chat_voice_state).run {
                                                if (voiceExist) {
                                                    viewShow(!msgDone)
                                                } else {
                                                    viewGone()
                                                }
                                                retPoint(true)
                                            }
                                        } else {
                                            bindSendStatus(item, helper, 500)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        val voiceTime = helper.getView<TextView>(R.id.tv_chat_left_voice)
                        // time is the duration in minutes, as a double. showTime is whole seconds,
                        // truncated.
                        val time =
                            item.msgInfoExtraBean?.duration.toLongOrZero() / (60 * 1000).toDouble()
                        val showTime =
                            item.msgInfoExtraBean?.duration.toLongOrZero() / 1000

                        voiceTime.text =
                            "${if (showTime == 0L) 1L else showTime}″"
                        // The widest bubble is the display width minus 156dp in total, and the
                        // narrowest base is 100dp less than that.
                        val maxWidth = DensityUtil.getDisplayWidth(BaseApplication.getInstance()) - itemRoot.dip(75) - itemRoot.dip(44) - itemRoot.dip(12) - itemRoot.dip(25)
                        val minWidth = maxWidth - itemRoot.dip(100)

                        // 语音气泡宽度随时长变化
                        val realTime = when {
                            0.02 < time && time < 0.4 -> {
                                time * 2.5
                            }
                            0.4 < time && time < 0.7 -> {
                                time * 2
                            }
                            else -> {
                                time
                            }
                        }
                        // The width is minWidth times realTime plus 100dp, capped at maxWidth. For
                        // example, at 1080px and density 3, maxWidth is 612 and minWidth is 312. A
                        // 6 second clip gives time 0.1 and realTime 0.25, so the width is 312 *
                        // 0.25 + 300 = 378px. A 30 second clip gives time 0.5 and realTime 1.0, so
                        // the result is 612, the cap.
                        val total = (minWidth * realTime + itemRoot.dip(100)).let {
                            if (it > maxWidth) maxWidth.toDouble() else it
                        }
                        linChatLeftBg.also {
                            val layoutParams = it.layoutParams
                            layoutParams.width = total.toInt()
                            it.layoutParams = layoutParams
                        }
                        // The bubble background is painted after the width is set, on every full
                        // bind.
                        bindVoiceBackground(itemRoot, item, linChatLeftBg)

                        if (item.type == 400) {
                            // 左侧语音
                            val vProgress =
                                helper.getView<View>(R.id.progress_msg_progress)
                            // Same file check as payload 10: a missing or empty local file keeps
                            // the progress view visible and hides the unread dot.
                            val voiceExist =
                                item.msgInfoExtraBean?.androidFilePath.let {
                                    if (it.isNullOrEmpty()) false else {
                                        val f = File(
                                            item.msgInfoExtraBean?.androidFilePath!!
                                        )
                                        f.exists() && f.length() > 0
                                    }
                                }
                            vProgress.viewShow(!voiceExist)
                            // The static frame is set here, so any animation from a previous bind
                            // of this recycled view is replaced.
                            imgChatLeftIcon.setImageResource(R.mipmap.ic_voice_left_3)
                            helper.getView<View>(R.id.v_chat_voice_state).run {
                                if (voiceExist) {
                                    viewShow(!msgDone)
                                } else {
                                    viewGone()
                                }
                                retPoint(true)
                            }
                            loadAvatar(item, helper, payloads)
                        } else {
                            // 右侧语音
                            imgChatLeftIcon.setImageResource(R.mipmap.ic_voice_right_3)
                            bindSendStatus(item, helper, 500)
                        }
                    }
                }
                // Agreement rows: 900 uses the left layout with an avatar, and 910 uses the right
                // layout with send status.
                900, 910 -> {
                    helper.addOnClickListener(R.id.tv_chat_quote_msg)
                    helper.addOnClickListener(R.id.con_agreet_bg)
                    val tvAgreetTitle = helper.getView<TextView>(R.id.tv_agreet_title)
                    if (item is MsgInfoBean) {
                        // The title is only set for MsgInfoBean. The unconditional cast just below
                        // throws for any other item.
                        tvAgreetTitle.text =
                            item.msgInfoExtraBean?.nonmaleficence?.msgContent.getEmpty()
                    }
                    item as MsgInfoBean
                    bindQuote(helper, item)
                    bindAgreetBackground(helper, item, itemRoot)
                    if (item.type == 900) {
                        loadAvatar(item, helper, payloads)
                    } else {
                        bindSendStatus(item, helper, 910)
                    }
                }
                1009 -> {
                    // Only MsgNofityBean rows are filled. The movement method lets links inside
                    // the tip respond to taps.
                    if (item is MsgNofityBean) {
                        LogUtils.logd(BaseQuickAdapter.TAG + "  recordSwitch adapter")
                        val notifyTv = helper.getView<TextView>(R.id.tv_chat_record_notify)
                        notifyTv.text = item.tip
                        notifyTv.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
                1130, 1140 -> {
                    helper.addOnClickListener(R.id.bubble_chat)
                    bubbleView = helper.getView<View>(R.id.bubble_chat)
                    item as MsgInfoBean
                    // Consultant details are parsed from JSON on every bind; unlike quotes, the
                    // result is not cached. The outcome is null when any part of the chain is
                    // missing.
                    val consultantData =
                        item.msgInfoExtraBean?.bizInfo?.consultantData?.fromJson(
                            ConsultantDetailMsgBean::class.java
                        )
                    // 多张照片时只取第一张
                    if (consultantData?.personPhoto?.contains(",").toBooleanNonNull()) {
                        val photos = consultantData?.personPhoto?.split(",")
                            ?.filter { !it.isNullOrEmpty() }
                        if (!photos.isNullOrEmpty() && consultantData != null) {
                            consultantData.personPhoto = photos.first()
                        }
                    }
                    when (item.itemType) {
                        1140 -> {
                            loadAvatar(item, helper, payloads)
                            ItemChatConsultBinding.bind(itemView).apply {
                                // The photo is loaded only on a full bind, while the text fields
                                // below are rebound on every bind, including payload binds.
                                if (payloads.isEmpty()) {
                                    Glide.with(BaseApplication.getInstance())
                                        .load(consultantData?.personPhoto)
                                        .transform(
                                            MultiTransformation(
                                                CenterCrop(),
                                                CornersTransformation(
                                                    itemRoot.context,
                                                    itemRoot.dip(4),
                                                    itemRoot.dip(12),
                                                    0,
                                                    0,
                                                    CornersTransformation.CornerType.TOP,
                                                )
                                            )
                                        )
                                        .placeholder(R.mipmap.ic_placeholder).into(imgConsultAvatar)

                                }
                                tvConsultType.toSolidColor(Color.parseColor("#FFF4DC"), itemRoot.dip(12), 0, true)
                                tvConsultName.text = consultantData?.name.getEmpty()

                                tvConsultType.text = consultantData?.counselorLevel
                                tvConsultLevel.text = consultantData?.remark
                                tvConsultWay.text =
                                    consultantData?.typeName

                                tvConsultLocation.text =
                                    consultantData?.address
                                tvConsultLocation.viewShow(!consultantData?.address.isNullOrEmpty())
                                // consultingFee is divided by 100 and shown in bold, followed by a
                                // 10sp unit suffix. For example, 35000 shows as 350.0. A missing
                                // or unparsable fee shows 0.0.
                                tvConsultPrice.text = buildSpannedString {
                                    bold {
                                        append("${consultantData?.consultingFee.toIntOrZero() / 100F}")
                                    }
                                    inSpans(AbsoluteSizeSpan(itemRoot.context.sp(10))) {
                                        append("/节")
                                    }
                                }
                            }

                        }
                        1130 -> {
                            // On the right card, a payload bind refreshes only the send status. A
                            // full bind refreshes the status and the whole card.
                            if (payloads.isEmpty()) {
                                bindSendStatus(item, helper, 1130)
                                ItemChatConsultRightBinding.bind(itemView).apply {
                                    Glide.with(BaseApplication.getInstance())
                                        .load(consultantData?.personPhoto)
                                        .transform(
                                            MultiTransformation(
                                                CenterCrop(),
                                                CornersTransformation(
                                                    itemRoot.context,
                                                    itemRoot.dip(12),
                                                    itemRoot.dip(4),
                                                    0,
                                                    0,
                                                    CornersTransformation.CornerType.TOP,
                                                )
                                            )
                                        )
                                        .placeholder(R.mipmap.ic_placeholder).into(imgConsultAvatar)
                                    tvConsultType.toSolidColor(Color.parseColor("#FFF4DC"), itemRoot.dip(12), 0, true)
                                    tvConsultName.text =
                                        consultantData?.name.getEmpty()

                                    tvConsultType.text = consultantData?.counselorLevel
                                    tvConsultLevel.text = consultantData?.remark
                                    tvConsultWay.text =
                                        consultantData?.typeName

                                    tvConsultLocation.text =
                                        consultantData?.address
                                    tvConsultLocation.viewShow(!consultantData?.address.isNullOrEmpty())
                                    tvConsultPrice.text = buildSpannedString {
                                        bold {
                                            append("${consultantData?.consultingFee.toIntOrZero() / 100F}")
                                        }
                                        inSpans(AbsoluteSizeSpan(itemRoot.context.sp(10))) {
                                            append("/节")
                                        }
                                    }
                                }
                            } else {
                                bindSendStatus(item, helper, 1130)
                            }
                        }
                    }

                    // The long-click listener is registered for both consultant card types, after
                    // the card is bound.
                    helper.addOnLongClickListener(R.id.bubble_chat)
                }
            }

            // Left-side types (100 and 114) get a small top-left corner, and right-side types (101
            // and 113) get a small top-right corner. A colour already set by a branch is kept;
            // otherwise white or chat_color is used.
            if (item.itemType == 100) {
                topLeftCorner = itemRoot.dip(4)
                topRightCorner = itemRoot.dip(20)
                bottomRightCorner = itemRoot.dip(20)
                bottomLeftCorner = itemRoot.dip(20)
                if (color == null) color = itemRoot.colorRes(R.color.white)
            }
            if (item.itemType == 101) {
                topLeftCorner = itemRoot.dip(20)
                topRightCorner = itemRoot.dip(4)
                bottomRightCorner = itemRoot.dip(20)
                bottomLeftCorner = itemRoot.dip(20)
                if (color == null) color = itemRoot.colorRes(R.color.chat_color)
            }
            if (item.itemType == 113) {
                topLeftCorner = itemRoot.dip(20)
                topRightCorner = itemRoot.dip(4)
                bottomRightCorner = itemRoot.dip(20)
                bottomLeftCorner = itemRoot.dip(20)
                if (color == null) color = itemRoot.colorRes(R.color.chat_color)
            }
            if (item.itemType == 114) {
                topLeftCorner = itemRoot.dip(4)
                topRightCorner = itemRoot.dip(20)
                bottomRightCorner = itemRoot.dip(20)
                bottomLeftCorner = itemRoot.dip(20)
                if (color == null) color = itemRoot.colorRes(R.color.white)
            }
            // Every other row falls back to white. Rows without a bubbleView ignore all of this,
            // because the call below is skipped.
            if (color == null) color = itemRoot.colorRes(R.color.white)
            bubbleView?.cornerColor(
                color!!,
                topLeftCorner,
                topRightCorner,
                bottomRightCorner,
                bottomLeftCorner
            )
        }
    }

    /**
     * Registers a layout for each of the 15 itemType values that bindItem switches on. The left
     * and right variants of a message kind use separate layouts.
     */
    override fun onInit() {
        addItemType(1150, R.layout.item_chat_error_word)
        addItemType(108, R.layout.item_chat_time)
        addItemType(700, R.layout.item_chat_remind)
        addItemType(800, R.layout.item_chat_msg_reback)
        addItemType(100, R.layout.item_chat_left)
        addItemType(101, R.layout.item_chat_right)
        addItemType(114, R.layout.item_chat_business)
        addItemType(113, R.layout.item_chat_business_right)
        addItemType(400, R.layout.item_chat_left_talk_voice)
        addItemType(500, R.layout.item_chat_right_talk_voice)
        addItemType(900, R.layout.item_chat_agreet_record)
        addItemType(910, R.layout.item_chat_agreet_record_right)
        addItemType(1009, R.layout.item_chat_record_notify)
        addItemType(1140, R.layout.item_chat_consult)
        addItemType(1130, R.layout.item_chat_consult_right)
    }

    /**
     * Declared inside the adapter, so these extensions are only callable within it. The image is
     * cleared first, then a looping three-frame animation is set and started at once. At 500ms per
     * frame, one cycle takes 1.5s. It runs until something else replaces the image, such as
     * payload 3 or a full bind.
     */
    fun ImageView.playLeftVoiceAnim() {
        setImageResource(0)
        val anim = AnimationDrawable() //语音图片的播放

        anim.isOneShot = false //循环播放


        anim.addFrame(BaseApplication.getInstance().resources.getDrawable(R.mipmap.ic_voice_left_1), 500) //每张图片放多少时间

        anim.addFrame(BaseApplication.getInstance().resources.getDrawable(R.mipmap.ic_voice_left_2), 500)

        anim.addFrame(BaseApplication.getInstance().resources.getDrawable(R.mipmap.ic_voice_left_3), 500)

        setImageDrawable(anim)

        anim.start()
    }

    /**
     * Same as the left animation but with the right-side frames at 300ms each, so one cycle takes
     * 0.9s.
     */
    fun ImageView.playRightVoiceAnim() {
        setImageResource(0)
        val anim = AnimationDrawable()

        anim.isOneShot = false

        anim.addFrame(BaseApplication.getInstance().resources.getDrawable(R.mipmap.ic_voice_right_1), 300)

        anim.addFrame(BaseApplication.getInstance().resources.getDrawable(R.mipmap.ic_voice_right_2), 300)

        anim.addFrame(BaseApplication.getInstance().resources.getDrawable(R.mipmap.ic_voice_right_3), 300)

        setImageDrawable(anim)

        anim.start()
    }
}

/*
 * Renders a live room's chat area: the scrolling message list, a pinned top message, a sliding tip
 * banner, the text input bar and a pop-up recommendation card. Incoming chat goes through addMsg,
 * which keeps the list at the bottom or counts unseen rows for the badge. Tips go through addTip
 * into three capped queues, which a main-looper Handler drains one at a time with slide-in and
 * slide-out animations. History is paged through getHistoryList and getHistory, and the top
 * message comes from getTopMsg; initData starts both. Keyboard show and hide events, and
 * groupChange, re-anchor and resize the list.
 */
package com.brivonia.livelibrary.widget

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.ScrollingMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.brivonia.livelibrary.LiveManager
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.addLiveFloat
import com.brivonia.livelibrary.databinding.DialogGoodBinding
import com.brivonia.livelibrary.databinding.ViewgroupLiveWordBinding
import com.brivonia.livelibrary.http.httpLiveService
import com.brivonia.livelibrary.im.ManageIm
import com.brivonia.livelibrary.live.AdapterLive
import com.brivonia.livelibrary.live.BaseLiveActivity
import com.brivonia.livelibrary.live.ULiveActivity
import com.brivonia.livelibrary.model.LiveRecommendBean
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.KeyBoardListener
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.PresenterUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.melrenia.des.utils.TransitionUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.sp
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isH
import com.melrenia.des.utils.onAfterTextChanged
import com.melrenia.des.utils.stroke
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toNumber
import com.melrenia.des.utils.toPrice
import com.melrenia.des.utils.toFloatOrZero
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.getString
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.widget.views.MyLinearLayoutManager

/**
 * 直播间消息区域
 *
 */
class LiveWordView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    /**
     * Turned off when history paging is reset, and turned back on by delayed posts in getHistory;
     * it is only read by code that receives this view.
     */
    var isCanLoad: Boolean = false
    /**
     * Loading header added above the history rows on the first history page. It starts hidden and
     * is hidden again each time a page arrives.
     */
    var mLoadingView: View? = null

    /**
     * Third in drain priority. It holds tips whose type is 1520 and which did not come from the
     * local user.
     */
    val listTip: MutableList<MsgInfoBean> by lazy { mutableListOf<MsgInfoBean>() }
    /**
     * First in drain priority. It holds tips whose userKey matches userInfoBean's userKey.
     */
    val listTipMy: MutableList<MsgInfoBean> by lazy { mutableListOf<MsgInfoBean>() }
    /**
     * Second in drain priority. It holds every other tip.
     */
    val listTipCar: MutableList<MsgInfoBean> by lazy { mutableListOf<MsgInfoBean>() }
    /**
     * Holds the slide-out animator so that message 1 can cancel it when a new tip arrives
     * mid-animation.
     */
    private var mAnimatorAlpha: ObjectAnimator? = null
    /**
     * Count of rows added below the visible area that the user has not scrolled to yet. It drives
     * the tvMsgCount badge and is reset to zero by moveToBottom.
     */
    private var noVisiableMsgCount = 0
    var mBindWord: ViewgroupLiveWordBinding? = null
    val userInfoBean by lazy(LiveWordViewUserInfoBean)
    val adapterWord: AdapterLive by lazy {
        AdapterLive()
    }
    /**
     * stackFromEnd is set in initView, so short lists sit against the bottom edge.
     */
    val layoutManager: MyLinearLayoutManager by lazy {
        object : MyLinearLayoutManager(context) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                // Any exception thrown during child layout is printed and swallowed, so it does
                // not propagate out of the layout pass.
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Lazy, so it is frozen at the list's measured height on first read. For example, with a
     * measured height of 600 px and dip(context, 12) equal to 24, it is 576. Later size changes do
     * not update it.
     */
    val maxHeight by lazy {
        (mBindWord?.rvWord?.measuredHeight
            ?: dip(context, 90)).toIntOrZero() - dip(context, if (isH(context as Activity)) 60 else 12)
    }
    /**
     * Height the list may use while the pinned top message is showing. For example, 576 -
     * dip(context, 58) gives 460 when dip(context, 58) is 116.
     */
    val topHeight by lazy {
        maxHeight - dip(context, 58)
    }
    /**
     * Height cap used by groupChange when its isH argument is true.
     */
    val hHeight by lazy {
        dip(context, 245)
    }

    fun getEditView(): View? = mBindWord?.linLiveEdit

    /**
     * Runs on the main looper. It handles message 1 (show next tip), message 2 (slide tip out) and
     * message 510 (leave interaction mode). Messages 10 and 11 have no case and act only as timers
     * that are tested with hasMessages.
     */
    var handle: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Posted 500 ms after hindKeyboard. Showing the keyboard removes it, so reopening
                // the keyboard quickly keeps interaction mode on.
                510 -> {
                    if (context is BaseLiveActivity) {
                        val baseLiveActivity = context as BaseLiveActivity
                        baseLiveActivity.setInteractionMode(false)
                    }
                }
                // Any running slide-out animation and pending slide-out are cancelled before the
                // next tip is shown, so the banner does not leave while new text is put in.
                1 -> {
                    mAnimatorAlpha?.cancel()
                    mAnimatorAlpha = null
                    removeMessages(2)
                    // The queues are checked in order: own tips, then listTipCar, then listTip. If
                    // all three are empty, the text becomes null and the default style is applied.
                    var msg = listTipMy.firstOrNull()
                    if (msg == null) msg = listTipCar.firstOrNull()
                    if (msg == null) msg = listTip.firstOrNull()
                    mBindWord?.tvTip?.text = msg?.content
                    // Type 1520 gets an outlined pill in the main colour with no icon. Every other
                    // tip gets a filled pill, white text and a leading icon.
                    if (msg != null && msg.type == 1520) {
                        mBindWord?.tvTip?.stroke(dip(context, 1), dip(context, 50), colorRes(this@LiveWordView, R.color.color_main))
                        mBindWord?.tvTip?.setTextColor(colorRes(this@LiveWordView, R.color.color_main))
                        mBindWord?.tvTip?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    } else {
                        mBindWord?.tvTip?.toSolidColor(
                            colorRes(this@LiveWordView, R.color.color_main_70), isRound = true)
                        mBindWord?.tvTip?.setTextColor(Color.WHITE)
                        val drawable = resources.getDrawable(R.mipmap.ic_live_car_word)
                        mBindWord?.tvTip?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                    // Delay before the next tip. It is 1000 ms when the banner is already on
                    // screen, and 1500 ms when it must first slide in for 500 ms.
                    var hView = 1000L
                    // A pending message 11 means a tip was shown within the last 10 s and the
                    // banner is still in place, so the slide-in is skipped.
                    if (!hasMessages(11)) {
                        var leftTextWidth = dip(context, 12)
                        if (context is Activity) {
                            if (isH(context as Activity))
                                leftTextWidth = dip(context, 60)
                        }
                        val tipWidth: Float = mBindWord?.tvTip?.measuredWidth.toIntOrZero().toFloat()
                        val tipWidthWithGap = tipWidth + dip(context, 12)
                        // Offset that hides the banner fully off the left edge. For example, with
                        // a 200 px banner and dip(context, 12) equal to 24, the offset is 224 plus
                        // 24, or 120 plus 224 when isH holds, giving 248 or 344.
                        val tipOffset =
                            tipWidthWithGap + leftTextWidth
                        val translationX = ObjectAnimator.ofFloat(
                            mBindWord?.tvTip,
                            "translationX", -tipOffset, 0f
                        )
                        translationX.duration = 500
                        translationX.start()
                        hView = 1500
                    }
                    // The chosen tip is removed from all three lists, because only one of them
                    // holds it.
                    listTip.remove(msg)
                    listTipCar.remove(msg)
                    listTipMy.remove(msg)
                    this.removeMessages(2)
                    // When nothing is left, the banner slides out after 1 s. Otherwise the next
                    // tip is shown after hView, and the 10 s markers 10 and 11 are restarted.
                    if (listTip.isEmpty() && listTipCar.isEmpty() && listTipMy.isEmpty()) {
                        this.sendEmptyMessageDelayed(2, 1000)
                    } else {
                        this.sendEmptyMessageDelayed(1, hView)
                        this.removeMessages(10)
                        this.removeMessages(11)
                        this.sendEmptyMessageDelayed(10, 10000)
                        this.sendEmptyMessageDelayed(11, 10000)
                    }
                }
                // Clearing 10 and 11 lets the next addTip start a new cycle with a slide-in.
                2 -> {
                    this.removeMessages(10)
                    this.removeMessages(11)
                    var leftTextWidth = dip(context, 12)
                    if (context is Activity) {
                        if (isH(context as Activity))
                            leftTextWidth = dip(context, 60)
                    }
                    val tipWidth: Float = mBindWord?.tvTip?.measuredWidth.toIntOrZero().toFloat()
                    val tipWidthWithGap = tipWidth + dip(context, 12)
                    val tipOffset =
                        tipWidthWithGap + leftTextWidth
                    // Kept in mAnimatorAlpha so that message 1 can cancel this slide-out.
                    mAnimatorAlpha = ObjectAnimator.ofFloat(
                        mBindWord?.tvTip,
                        "translationX", 0f, -tipOffset
                    )
                    mAnimatorAlpha?.duration = 500
                    mAnimatorAlpha?.start()
                }
            }
        }

    }

    /**
     * The host context must be a BaseLiveActivity, because it is cast unconditionally below.
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        // The layout is inflated with no parent and then added, so this FrameLayout becomes its
        // parent.
        val bindWord =
            ViewgroupLiveWordBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.viewgroup_live_word, null)
            )
        addView(bindWord.root)
        mBindWord = bindWord
        mBindWord?.tvMsgCount?.toSolidColor(Color.WHITE, isRound = true)
        mBindWord?.tvTopMsg?.toSolidColor(colorRes(this@LiveWordView, R.color.alpha_30_black), dip(context, 13))
        mBindWord?.etWord?.cornerColor(Color.parseColor("#F7F8FC"), dip(context, 50), dip(context, 50), dip(context, 50), dip(context, 50),
            dip(context, 1), Color.parseColor("#D6DBF2"))
        mBindWord?.rvWord?.layoutManager = layoutManager
        mBindWord?.rvWord?.adapter = adapterWord
        mBindWord?.rvWord?.itemAnimator = null
        // New rows are stacked from the bottom edge, so scrolling to itemCount - 1 shows the
        // newest message.
        layoutManager.reverseLayout = false
        layoutManager.stackFromEnd = true
        // Tapping the unread badge hides it and jumps to the newest row, which also resets the
        // unread count.
        mBindWord?.tvMsgCount?.setOnClickListener {
            TransitionUtil.AutoTransition(this)
            mBindWord?.tvMsgCount?.viewGone()
            moveToBottom()
        }
        /***
         * 专业版隐藏输入栏
         */
        if (isProfess()) {
            mBindWord?.linLiveEdit?.viewGone()
            mBindWord?.keyboardSpace?.viewGone()
        }
        // The cast fails for any other host type.
        var liveAcitity = context as BaseLiveActivity
        // The isSelected flags on tvMsgCount and keyboardSpace act as markers for the current
        // corner radius, so the background is redrawn only when the field crosses between one line
        // and two or more lines.
        mBindWord?.etWord?.onAfterTextChanged {
            if (mBindWord?.etWord?.lineCount.toIntOrZero() >= 2) {
                if (!mBindWord?.tvMsgCount?.isSelected.toBooleanNonNull()) {
                    mBindWord?.keyboardSpace?.isSelected = false
                    mBindWord?.tvMsgCount?.isSelected = true
                    mBindWord?.etWord?.cornerColor(Color.parseColor("#F7F8FC"), dip(context, 10), dip(context, 10), dip(context, 10),
                        dip(context, 10), dip(context, 1), Color.parseColor("#D6DBF2"))
                }
            } else {
                if (!mBindWord?.keyboardSpace?.isSelected.toBooleanNonNull()) {
                    mBindWord?.tvMsgCount?.isSelected = false
                    mBindWord?.keyboardSpace?.isSelected = true
                    mBindWord?.etWord?.cornerColor(Color.parseColor("#F7F8FC"), dip(context, 50), dip(context, 50), dip(context, 50),
                        dip(context, 50), dip(context, 1), Color.parseColor("#D6DBF2"))
                }
            }
            // When the field is empty, the send button is deselected and the edit icon is shown.
            // The first typed character selects the button and removes the icon once.
            if (it.isNullOrEmpty()) {
                mBindWord?.tvSend?.isSelected = false
                mBindWord?.etWord?.setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(R.mipmap.ic_live_edit_black), null, null, null)
            } else if (!mBindWord?.tvSend?.isSelected.toBooleanNonNull()) {
                mBindWord?.tvSend?.isSelected = true
                mBindWord?.etWord?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

        }
        // Showing the keyboard enters interaction mode, hides the recommendation card and tightens
        // the list's bottom margin. Hiding it restores a margin of 65 or 90 dp and runs
        // hindKeyboard.
        KeyboardUtil.setOnKeyBoardListener(this, mBindWord?.keyboardSpace, object : KeyBoardListener {
            override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
                val layoutParams = mBindWord?.rvWord?.layoutParams as ConstraintLayout.LayoutParams
                LogUtils.logd("LiveWordView   onKeyboardChange  isShow=$isShow  $keyboardHeight")
                if (isShow) {
                    // Cancels a pending exit from interaction mode that hindKeyboard may have
                    // posted.
                    handle.removeMessages(510)
                    (liveAcitity).setInteractionMode(true)
                    // isSelected records that the keyboard hid the card, so that hindKeyboard
                    // shows it again.
                    if (mBindWord?.fraGood?.isVisiable() == true) {
                        mBindWord?.fraGood?.isSelected = true
                        mBindWord?.fraGood?.viewGone()
                    }
                    layoutParams.goneBottomMargin = dip(context, 10)
                } else {
                    if (isH(liveAcitity)) {
                        layoutParams.goneBottomMargin = dip(context, 65)
                    } else {
                        layoutParams.goneBottomMargin = dip(context, 90)
                    }
                    hindKeyboard(liveAcitity)
                }
                mBindWord?.rvWord?.layoutParams = layoutParams
            }
        })
        mBindWord?.tvSend?.setOnClickListener {
            sentText(liveAcitity)
        }
        // GO, SEND and DONE all send. The keyboard is closed here only when isH holds; otherwise
        // sentText closes it itself when a live code exists.
        mBindWord?.etWord?.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_GO || i == EditorInfo.IME_ACTION_SEND ||
                i == EditorInfo.IME_ACTION_DONE
            ) {
                sentText(liveAcitity)
                if (isH(liveAcitity))
                    hindKeyboard(liveAcitity)
            }
            // Returning false leaves the IME's default handling of the action in place.
            false

        }
        // As the user scrolls down, the badge count shrinks to the number of rows still below the
        // view, and it hides at zero. For example, with a count of 5, 30 items and the last
        // visible item at position 27, c is 2 and the badge shows 2.
        mBindWord?.rvWord?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val itemC = layoutManager.findLastVisibleItemPosition()
                // Runs only while the rows below the view are at most the current unread count, so
                // scrolling above the unread rows does not raise it.
                if (adapterWord.itemCount <= itemC + 1 + noVisiableMsgCount) {
                    val c = adapterWord.itemCount - (itemC + 1)
                    if (c == 0) {
                        mBindWord?.tvMsgCount?.viewShow(false)
                        noVisiableMsgCount = 0
                    } else {
                        if (noVisiableMsgCount != c) {
                            noVisiableMsgCount = c
                            setMsgCount()
                        }
                    }
                }
            }
        })
        adapterWord.setOnItemClickListener { adapter, view, position ->
            adapter.getItem(position) is MsgInfoBean
        }

        mBindWord?.tvTopMsg?.setOnClickListener {
        }
    }

    /**
     * 滑动到底部
     */
    private fun moveToBottom(delay: Long = 0) {
        // The unread count is reset immediately, while the scroll is posted so that it runs after
        // any pending layout.
        noVisiableMsgCount = 0
        mBindWord?.rvWord?.postDelayed({
            mBindWord?.rvWord?.scrollToPosition(adapterWord.itemCount - 1)
        }, delay)
    }


    /**
     * Logs the click first. A route target opens through addLiveFloat and closes the card;
     * otherwise targetUrl, if present, opens as a web page.
     */
    private fun onGoodJump(liveRecommendBean: LiveRecommendBean, liveActivity: BaseLiveActivity, onBehavior: ((isSuccess: Boolean, isLogin: Boolean, bean: ARouterBean?) -> Boolean)) {
        val upPropertyBean = UpPropertyBean()
        upPropertyBean.businesstype = liveRecommendBean.businessType
        upPropertyBean.businessid = liveRecommendBean.businessId
        upPropertyBean.liveconfigid = liveActivity.liveConfigId
        upPropertyBean.enter = liveActivity.upPropertyBean.enter
        UpLogHelper.logLiveRoomUpLog("live_room_recommend_real_click", "直播间_实时推荐_点击", upPropertyBean)
        if (liveRecommendBean.route != null) {
            addLiveFloat(liveActivity) {
                onBehavior.invoke(true, false, liveRecommendBean.route)
            }
            dismiss(null)
        } else {
            liveRecommendBean.targetUrl?.jumpUrlWeb(liveActivity)
        }
    }

    /**
     * The text is captured before the field is cleared, so later steps and the lottery check use
     * the sent text.
     */
    private fun sentText(liveAcitity: BaseLiveActivity) {
        var content = mBindWord?.etWord?.text.toString()
        if (content.isNotEmpty()) {
            mBindWord?.etWord?.setText("")
            // Sending, keyboard closing, join-time update and logging all need a live code. The
            // lottery check below runs regardless.
            val liveCode = liveAcitity.liveInfo?.liveCode
            if (liveCode != null) {
                // Only MQTT mode sends here. When LiveManager.isReady is true, the built message
                // is posted to the word list directly.
                if (LiveManager.isMqttMsg()) {
                    val buildMessage = ManageIm.buildMessage(content)
                    if (LiveManager.isReady) {
                        liveAcitity.postMsgToWord(buildMessage)
                    } else {
                        // When the callback reports true, the text is put back into the field and
                        // the keyboard is reopened after 300 ms, with the cursor placed at the
                        // end.
                        ManageIm.sendTextMsgByMqtt(buildMessage, liveAcitity.liveInfo, liveAcitity) { isCan ->
                            if (isCan) {
                                handle.postDelayed({
                                    sentJoinContent(liveAcitity, content)
                                    if (content.isNotEmpty())
                                        mBindWord?.etWord?.setSelection(
                                            content.length
                                        )
                                }, 300)
                            }
                        }
                    }
                }
                hindKeyboard(liveAcitity)
                liveAcitity.mPresenter?.updateJoinTimes(liveCode)
                UpLogHelper.logLiveRoom(
                    "live_room_send_message", "直播间_输入讨论_发送", liveAcitity.upPropertyBean
                )
            }
            // Join type "2" triggers the draw only when the sent text equals sendContent exactly.
            // Join type "3" triggers it for any text. Both require a ULiveActivity.
            liveAcitity.liveInfo?.joinLotteryDetail?.let {
                if (it.joinType == "2") {
                    if (content == it.sendContent) {
                        if (liveAcitity is ULiveActivity) liveAcitity.drawLottery()
                    }
                } else if (it.joinType == "3") {
                    if (liveAcitity is ULiveActivity) liveAcitity.drawLottery()
                }
            }
        }
    }

    /**
     * The badge shows the count followed by the string resource. It is shown only while the list
     * itself is visible and the count is above zero.
     */
    private fun setMsgCount() {
        mBindWord?.tvMsgCount?.text = "$noVisiableMsgCount${this.getString(R.string.text_msg_count)}"
        val isRecyVisiable = mBindWord?.rvWord?.isVisiable()
        if (isRecyVisiable.toBooleanNonNull()) {
            mBindWord?.tvMsgCount?.viewShow(noVisiableMsgCount > 0)
        } else {
            mBindWord?.tvMsgCount?.viewShow(false)
        }
    }

    /**
     * The last visible position is read before the row is added, so it reflects where the user was
     * before the list grew.
     */
    fun addMsg(msgInfo: MsgInfoBean?) {
        val last = layoutManager.findLastVisibleItemPosition()
        msgInfo?.let {
            adapterWord.addData(it)
        }
        // If the previous last row was visible, the new count equals last + 2 and the list
        // scrolls. For example, with 20 rows and the last visible at 19, 21 is not greater than
        // 21, so it scrolls. With the last visible at 15, the count increases instead.
        if (adapterWord.itemCount > last + 2) {
            // A hidden list with no unread rows just scrolls to the bottom, so no badge builds up
            // while it is hidden.
            if (mBindWord?.rvWord?.isVisiable().toBooleanNonNull()
                || noVisiableMsgCount != 0
            ) {
                noVisiableMsgCount++
            } else {
                moveToBottom()
            }
        } else {
            moveToBottom()
        }
        if (noVisiableMsgCount > 0) {
            TransitionUtil.AutoTransition(this)
        }
        setMsgCount()

        setRvHeight()
    }

    /**
     * Grows the list until it reaches maxHeight, or topHeight while the pinned message shows, and
     * then fixes it there with a 50 dp fading top edge.
     */
    fun setRvHeight() {
        val layoutParams = mBindWord?.rvWord?.layoutParams as? ConstraintLayout.LayoutParams
        var currentHeight =
            mBindWord?.rvWord?.measuredHeight.toIntOrZero()
        // Before the first measure, seven or more items are treated as already at maxHeight.
        if (currentHeight <= 0) {
            if (adapterWord.itemCount >= 7)
                currentHeight = maxHeight
        }
        val h = layoutParams?.height
        var layoutH = layoutParams?.height
        // At or above maxHeight, the height is fixed only when the top message is hidden. With the
        // top message visible, the height is left as it is.
        if (currentHeight >= maxHeight) {
            if (mBindWord?.rvWord?.verticalFadingEdgeLength != dip(context, 50)) {
                mBindWord?.rvWord?.fadingEdgeLength = dip(context, 50)
            }
            if (!mBindWord?.tvTopMsg?.isVisiable().toBooleanNonNull()) {
                layoutH = maxHeight
            }
        } else if (currentHeight > topHeight) {
            // Between topHeight and maxHeight, the height is capped only when the top message is
            // visible.
            if (mBindWord?.tvTopMsg?.isVisiable().toBooleanNonNull()) {
                if (mBindWord?.rvWord?.verticalFadingEdgeLength != dip(context, 50)) {
                    mBindWord?.rvWord?.fadingEdgeLength = dip(context, 50)
                }
                layoutH = topHeight
            }
        }
        // Layout params are reassigned only on a real change, which avoids needless relayouts on
        // every message.
        if (h != layoutH) {
            mBindWord?.rvWord?.layoutParams?.height = layoutH!!
            mBindWord?.rvWord?.layoutParams = layoutParams
        }
    }

    /**
     * A null message hides the pinned bar and gives the list maxHeight. Otherwise the list is
     * fixed at topHeight and the bar shows the adapter's formatted text, which scrolls when it is
     * too long.
     */
    fun addMsgTop(liveActivity: BaseLiveActivity, msgInfo: MsgInfoBean?) {
        liveActivity.assignLecturer(msgInfo)
        mBindWord?.tvTopMsg?.viewShow(msgInfo != null)
        val layoutParams = mBindWord?.rvWord?.layoutParams

        if (msgInfo == null) {
            if (layoutParams?.height != maxHeight) {
                layoutParams?.height = maxHeight
                mBindWord?.rvWord?.layoutParams = layoutParams
            }
        } else {
            if (layoutParams?.height != topHeight) {
                layoutParams?.height = topHeight
                mBindWord?.rvWord?.layoutParams = layoutParams
            }
            val msgSpanned = adapterWord.buildTopMessageText(msgInfo)
            mBindWord?.tvTopMsg?.text = msgSpanned
            mBindWord?.tvTopMsg?.movementMethod =
                ScrollingMovementMethod.getInstance()
        }

    }

    /**
     * Shows the input bar, focuses the field, opens the keyboard through the activity and jumps to
     * the newest row.
     */
    fun showKeyBord(liveActivity: WanActivity<*>) {
        mBindWord?.linLiveEdit?.viewVisible()
        mBindWord?.etWord?.requestFocus()
        mBindWord?.etWord?.isFocusableInTouchMode = true
        liveActivity.openKeybord(mBindWord?.etWord)
        moveToBottom()
    }

    fun hindKeyboard(activity: WanActivity<*>) {
        LogUtils.logd("LiveWordView hindKeyboard")
        // keyboardSpace shrinks to 1 px; groupChange resets it the same way.
        mBindWord?.keyboardSpace?.layoutParams?.height = 1
        // The interaction-mode exit is delayed 500 ms so that a keyboard show within that window
        // can cancel it.
        handle.sendEmptyMessageDelayed(510, 500)
        mBindWord?.etWord?.clearFocus()
        activity.closeKeybord(mBindWord?.etWord)
        moveToBottom()
        mBindWord?.linLiveEdit?.viewGone()
        // Shows the card again only if the keyboard hid it, as marked by isSelected.
        if (mBindWord?.fraGood?.isSelected.toBooleanNonNull()) {
            mBindWord?.fraGood?.isSelected = false
            mBindWord?.fraGood?.viewVisible()
        }
    }

    /**
     * Lists are changed under this view's monitor, so concurrent calls to addTip are serialised.
     */
    @Synchronized
    fun addTip(msgBean: MsgInfoBean?) {
        if (msgBean != null) {
            if (msgBean.userKey == userInfoBean?.userKey) {
                listTipMy.add(msgBean)
                // Each queue keeps at most 50 tips. The oldest is dropped when a 51st arrives.
                if (listTipMy.size > 50) {
                    listTipMy.removeFirst()
                }
            } else if (msgBean.type == 1520) {
                listTip.add(msgBean)
                if (listTip.size > 50) {
                    listTip.removeFirst()
                }
            } else {
                listTipCar.add(msgBean)
                if (listTipCar.size > 50) {
                    listTipCar.removeFirst()
                }
            }
            // A cycle starts only when none is running (no pending 10) or the running one is
            // about to slide out (pending 2). Otherwise the new tip waits in its list for the
            // running cycle.
            if (!handle.hasMessages(10) || handle.hasMessages(2)) {
                handle.removeMessages(10)
                handle.sendEmptyMessageDelayed(10, 10000)
                handle.sendEmptyMessage(1)
            }
        }
    }

    /**
     * The card is tagged with its recommendation id. A call with that same id keeps it and returns
     * false; any other id, or null against a set tag, removes and empties the card and returns
     * true.
     */
    fun dismiss(id: String?): Boolean {
        if (mBindWord?.fraGood?.tag != id) {
            TransitionUtil.AutoTransition(this)
            mBindWord?.fraGood?.viewGone()
            mBindWord?.fraGood?.isSelected = false
            mBindWord?.fraGood?.removeAllViews()
            return true
        }
        return false
    }

    /**
     * 历史消息
     */
    fun getHistoryList(
        liveActivity: BaseLiveActivity,
        dateTime: String = "0"
        , direction: String = "0",
        callbacks: (String, String, List<MsgInfoBean>?) -> Unit
    ) {
        // Requests 50 messages of type "1" for the current live code around dateTime in the given
        // direction. The default "0" values are used for the first page.
        val mMap = HashMap<String, String>()
        mMap["targetId"] = LiveManager.liveInfo?.liveCode.getEmpty()
        mMap["dateTime"] = dateTime
        mMap["msgType"] = "1"
        mMap["count"] = "50"
        mMap["direction"] = direction
        // The network call and the first map run on the io scheduler. The later steps and both
        // callbacks run on the main thread.
        httpLiveService.getImMessageHistory(mMap)
            .subscribeOn(Schedulers.io())
            .map(HistoryListParser)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(HistoryErrorHandler(liveActivity))
            .map(HistoryResultMapper)
            .doOnError(HistoryErrorLogger)
            .map(HistoryListMapper(liveActivity))
            .subscribe(
                HistoryListSuccessCallback(callbacks, dateTime, direction),
                HistoryListErrorCallback(callbacks, dateTime, direction)
            )
    }

    /**
     * The first page, where the callback's first string is "0", appends and scrolls, installs
     * paging through HistoryLoadAction and adds the hidden loading header. Later pages are
     * inserted at the top.
     */
    fun getHistory(liveActivity: BaseLiveActivity, dateTime: String?) {
        getHistoryList(liveActivity, dateTime.getEmpty()) { n, d, list ->
            mLoadingView?.viewGone()
            // An empty page removes the bind callback, so no further paging requests are set up.
            if (list.isNullOrEmpty()) {
                adapterWord.setBindCallback(null)
            } else {
                if (n == "0") {
                    adapterWord.addData(list)
                    moveToBottom()
                    isCanLoad = false
                    adapterWord.setBindCallback(HistoryLoadAction(this, liveActivity))
                    mLoadingView = View.inflate(
                        context,
                        R.layout.item_loading_more,
                        null
                    )
                    adapterWord.addHeaderView(mLoadingView)
                    mLoadingView?.viewGone()
                    // After 1 s, loading is allowed again and the list height is recalculated for
                    // the new rows.
                    handle.postDelayed({
                        isCanLoad = true
                        setRvHeight()
                    }, 1000)
                } else {
                    adapterWord.addData(0, list)
                }
            }
            // Posted for every response, so isCanLoad is true again 210 ms after any page.
            handle.postDelayed({ isCanLoad = true }, 210)
        }
    }

    /**
     * Does nothing for a null or empty live code. Errors are ignored, and the callback runs only
     * when data is present.
     */
    fun getTopMsg(liveActivity: BaseLiveActivity, liveCode: String?, callbacks: (MsgInfoBean) -> Unit) {
        if (!liveCode.isNullOrEmpty()) {
            val mMap = HashMap<String, String>()
            mMap["liveCode"] = liveCode
            PresenterUtils.asyncError<MsgInfoBean>(httpLiveService.getLastTopImMessage(mMap), liveActivity)
                .subscribe(
                    { r ->
                        if (r.data != null) {
                            callbacks.invoke(r.data!!)
                        }
                    }, {
                    }
                )
        }
    }

    /**
     * Loads the first history page and the pinned top message for the current live code.
     */
    fun initData(liveActivity: BaseLiveActivity) {
        getHistory(liveActivity, "0")
        getTopMsg(liveActivity, LiveManager.liveInfo?.liveCode) {
            addMsgTop(liveActivity, it)
        }
    }

    fun onGoodShow(liveRecommendBean: LiveRecommendBean, activity: BaseLiveActivity, onBehavior: ((isSuccess: Boolean, isLogin: Boolean, bean: ARouterBean?) -> Boolean)) {
        // The card is built 300 ms later and added to fraGood, then tagged with the recommendation
        // id so that dismiss can compare ids.
        handle.postDelayed({
            var dialog = DialogGoodBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_good, null))
            mBindWord?.fraGood?.addView(dialog.root)
            dialog.tvLiveGoodType.toSolidColor(colorRes(this@LiveWordView, R.color.alpha_30_black), dip(context, 2))
            dialog.tvLiveGoodPay.toSolidColor(colorRes(this@LiveWordView, R.color.color_main), isRound = true)
            //拼装价格
            var priceText =
                liveRecommendBean.bizObj?.price?.toNumber()?.toPrice()
            var photoLP = dialog.imgGoodPhoto.layoutParams as ConstraintLayout.LayoutParams
            dialog.tvLiveGoodTitle.maxLines = 2
            var shelfPicture = liveRecommendBean.bizObj?.shelfPicture
            var typeStr = ""
            var nameSize = ""
            // The helper calls this callback before it returns, so typeStr, nameSize and the 64 dp
            // photo size are set before the price and title are built.
            val type = getNameByBusinessType(
                liveRecommendBean.businessType, liveRecommendBean.bizObj?.courseType) { typeName, suffix ->
                typeStr = typeName
                nameSize = suffix
                liveRecommendBean.bizObj?.let {
                    if (it.recommend) {
                        photoLP.height = dip(context, 64)
                        photoLP.width = dip(context, 64)
                    }
                }
            }

            // A missing, empty or zero price hides the price row.
            if (!priceText.isNullOrEmpty() && priceText.toFloatOrZero() > 0) {
                val split = priceText?.split(".")
                val builder = SpannableStringBuilder()
                val span = AbsoluteSizeSpan(sp(10))
                // For example, "199.00" becomes "¥ " at 10 sp, bold "199", then bold ".00"
                // followed by typeStr at 10 sp. A price with no fractional part gets no typeStr.
                builder.append("\u00a5 ", span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                split?.filter { it.isNotEmpty() }?.forEachIndexed { index, i ->
                    if (index == 0) {
                        val span = StyleSpan(Typeface.BOLD)
                        builder.append(i, span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        val span = StyleSpan(Typeface.BOLD)
                        builder.append(".$i", span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        if (typeStr.isNotEmpty()) {
                            val tspan = AbsoluteSizeSpan(sp(10))
                            builder.append(typeStr, tspan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                val priceSpanned = SpannedString(builder)
                dialog.tvLiveGoodPrice.text = priceSpanned
                dialog.tvLiveGoodPrice.viewShow(true)
            } else {
                dialog.tvLiveGoodPrice.viewShow(false)
            }
            //初始化标题 ，课程名称
            val builder = SpannableStringBuilder()
            // The title prefers bizObj's name, in bold with nameSize in grey at 12 sp. Otherwise
            // it uses the recommendation's own name.
            if (!liveRecommendBean.bizObj?.name.isNullOrEmpty()) {
                val span = StyleSpan(Typeface.BOLD)
                builder.append(liveRecommendBean.bizObj?.name.getEmpty(), span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                if (nameSize.isNotEmpty()) {
                    val span1 = ForegroundColorSpan(colorRes(this@LiveWordView, R.color.text_sub_main))
                    val index = builder.length
                    val span = AbsoluteSizeSpan(sp(12))
                    builder.append(nameSize, span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.setSpan(span1, index, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } else if (!liveRecommendBean.name.isNullOrEmpty()) {
                val span = StyleSpan(Typeface.BOLD)
                builder.append(liveRecommendBean.name.getEmpty(), span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            val titleSpanned = SpannedString(builder)
            dialog.tvLiveGoodTitle.text = titleSpanned
            dialog.imgGoodPhoto.layoutParams = photoLP
            dialog.tvLiveGoodType.viewShow(type.isNullOrEmpty().not())
            dialog.tvLiveGoodType.text = type.getEmpty()
            dialog.conGood.toSolidColor(Color.WHITE, dip(context, 8))
            // Tapping the card opens its target. The close icon removes the card and logs the
            // close.
            dialog.conGood.setOnClickListener { onGoodJump(liveRecommendBean, activity, onBehavior) }
            dialog.imgLiveGoodClose.setOnClickListener {
                dismiss(null)
                UpLogHelper.logLiveRoomUpLog(
                    "live_room_recommend_real_close", "直播间_实时推荐_关闭", activity.upPropertyBean
                )
            }
            dialog.imgGoodPhoto.loadWithRadiu(shelfPicture, 4)

            TransitionUtil.AutoTransition(this)
            mBindWord?.fraGood?.tag = liveRecommendBean.id
            mBindWord?.fraGood?.viewVisible()
        }, 300)
    }

    /**
     * Re-anchors the list and the card for the two layouts and restores the banner to its hidden
     * offset. It also collapses keyboardSpace and rebinds rows so that they fit the new width.
     */
    fun groupChange(isH: Boolean, positionNum: Int) {
        initTipView(isH)
        val layoutParams = mBindWord?.rvWord?.layoutParams as? ConstraintLayout.LayoutParams
        val tipParams = mBindWord?.keyboardSpace?.layoutParams
        tipParams?.height = 1
        val cParams = mBindWord?.fraGood?.layoutParams as? ConstraintLayout.LayoutParams
        // When isH is true, the card is 350 dp wide and the list sits above the input bar between
        // 60 dp and line_middle_msg, capped at hHeight. Otherwise, the list sits above the card
        // and its height is capped at topHeight or maxHeight.
        if (isH) {
            cParams?.width = dip(context, 350)
            cParams?.rightMargin = dip(context, 48)
            cParams?.goneBottomMargin = dip(context, 65)
            layoutParams?.goneBottomMargin = dip(context, 65)
            layoutParams?.bottomToTop = R.id.lin_live_edit
            layoutParams?.rightToRight = R.id.line_middle_msg
            layoutParams?.rightMargin = 0
            layoutParams?.leftMargin = dip(context, 60)
            if (mBindWord?.rvWord?.measuredHeight.toIntOrZero() > hHeight && layoutParams != null) {
                layoutParams.height = hHeight
            }
            mBindWord?.tvTopMsg?.maxHeight = dip(context, 100)
        } else {
            cParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            cParams?.rightMargin = 0
            cParams?.goneBottomMargin = dip(context, 90)
            layoutParams?.goneBottomMargin = dip(context, 90)
            layoutParams?.bottomToTop = R.id.fra_good
            layoutParams?.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams?.rightMargin = dip(context, 94)
            layoutParams?.leftMargin = dip(context, 12)
            if (mBindWord?.tvTopMsg?.isVisiable().toBooleanNonNull()) {
                if (mBindWord?.rvWord?.measuredHeight.toIntOrZero() >= topHeight && layoutParams != null) {
                    layoutParams.height = topHeight
                }
            } else {
                if (mBindWord?.rvWord?.measuredHeight.toIntOrZero() >= maxHeight && layoutParams != null) {
                    layoutParams.height = maxHeight
                }
            }
            mBindWord?.tvTopMsg?.maxHeight = dip(context, 140)
        }

        mBindWord?.fraGood?.layoutParams = cParams
        mBindWord?.rvWord?.layoutParams = layoutParams
        adapterWord.notifyDataSetChanged()
    }

    /**
     * Places the banner at the same off-screen offset used by the handler, so that the next
     * slide-in starts from outside the view.
     */
    fun initTipView(isH: Boolean) {
        var leftTextWidth = dip(context, 12)
        if (isH) {
            leftTextWidth = dip(context, 60)
        }
        val tipWidth: Float = mBindWord?.tvTip?.measuredWidth.toIntOrZero().toFloat()
        val tipWidthWithGap = tipWidth + dip(context, 12)
        val tipOffset = tipWidthWithGap + leftTextWidth
        mBindWord?.tvTip?.translationX = -tipOffset
    }

    /**
     * Non-empty content is put back into the field before the activity reopens the keyboard.
     */
    fun sentJoinContent(mLiveActivity: BaseLiveActivity?, content: String) {
        if (content.isNotEmpty()) {
            mBindWord?.etWord?.setText(content)
        }
        mLiveActivity?.toggleHide(true)
        mLiveActivity?.showKeyboard()

    }

    fun setHintText(hint: String) {
        this.mBindWord?.etWord?.hint = hint
    }
    /**
     * The pinned bar returns only if it has text. The badge shows only while the list is visible,
     * and a list with no unread rows is moved to the bottom.
     */
    fun wordVisiable(isVisiable: Boolean) {
        mBindWord?.rvWord?.viewShow(isVisiable)
        mBindWord?.tvTip?.viewShow(isVisiable)
        if (isVisiable){
            mBindWord?.tvTopMsg?.let {
                it.viewShow(it.text.isNullOrEmpty() == false)
            }
        }
        else{
            mBindWord?.tvTopMsg?.viewShow(isVisiable)
        }
        val isRecyVisiable = mBindWord?.rvWord?.isVisiable()
        if (isRecyVisiable.toBooleanNonNull()) {
            mBindWord?.tvMsgCount?.viewShow(noVisiableMsgCount > 0)
            if (noVisiableMsgCount == 0) {
                moveToBottom()
            }
        } else {
            mBindWord?.tvMsgCount?.viewShow(false)
        }
    }
}

/**
 * The goods card's type label (the shared table, wzhxl/utils/BusinessTypeName.kt) in the card's
 * callback form: onSuffix gets the price suffix (a consultant's fee is per session) and the title suffix.
 */
private fun getNameByBusinessType(businessType: Int?, courseType: Int?, onSuffix: (String, String) -> Unit): String? {
    // The title suffix is always empty. The price suffix is "/节" only for business type 8.
    onSuffix(if (businessType == 8) "/节" else "", "")
    return com.brivonia.wzhxl.utils.getNameByBusinessType(businessType, courseType)
}

/*
 * Builds and maintains the grid of chat action tiles, such as picture, camera, call, report and
 * reminder, shown in a four-column RecyclerView. bindOrderInfo rebuilds chatFunList from scratch
 * out of the app-variant checks and the order's fields, then hands it to the adapter.
 * updateFunState and updateVideoDisable change the flags of a tile already in the list and refresh
 * only that row. Taps are forwarded to whatever callback was registered through
 * setItemClickListener. The view binding comes from onLoadSirViewCreated, and initView reads it
 * through safe calls to attach the layout manager and adapter.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.brivonia.wzhxl.module_chat.R
import app.ids.DrawableIds2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.module_chat.chat.model.ChatFunBean
import com.brivonia.wzhxl.module_chat.chat.talk.TChatActivity
import com.brivonia.wzhxl.module_chat.databinding.FragmentChatFunBinding
import com.brivonia.wzhxl.module_chat.databinding.ItemChatFunBinding
import com.brivonia.wzhxl.module_chat.util.calibrateCurrentTime
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.base.SampleFragment
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.currentTeacherForTalk
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.isProfess
import com.melrenia.des.utils.isProfessTalk
import com.melrenia.des.utils.isTalk
import com.melrenia.des.utils.isWZH
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.chad.library.adapter.base.entity.MultiItemEntity

class FragmentChatFun : SampleFragment() {
    override fun onLoadSirViewCreated(stateview: View?) {
        super.onLoadSirViewCreated(stateview)
        // The binding is only assigned when a state view is supplied; if it stays null, initView's
        // safe calls leave the recycler without a layout manager or adapter.
        stateview?.let {
            binding = FragmentChatFunBinding.bind(stateview)
        }
    }



    /**
     * The adapter is lazy, so bindOrderInfo and the update methods can use it whether or not
     * initView has attached it yet. The on-icon imgResOn is shown only when it is non-zero and the
     * tile is enabled; otherwise imgRes is used. For example, an enabled video tile shows
     * ic_chat_fun_video_on, and a disabled one falls back to ic_chat_fun_video.
     */
    private val chatFunAdapter: BaseQuickAdapter<ChatFunBean, BaseViewHolder> by lazy {
        createAdapter(R.layout.item_chat_fun) { holder: BaseViewHolder, chatfun: ChatFunBean, v: View ->
            val binding = ItemChatFunBinding.bind(v)

            binding.tvFunName.text = chatfun.name

            if(chatfun.imgResOn!=0){

               if(chatfun.isDisable){
                   binding.imgFunIcon.setImageResource(chatfun.imgRes)
               }else{
                   binding.imgFunIcon.setImageResource(chatfun.imgResOn)
               }

            }else{
                binding.imgFunIcon.setImageResource(chatfun.imgRes)
            }
            // The rounded background is reapplied on every bind, so recycled views always get it
            // regardless of the tile's state.
            binding.imgFunIcon.toSolidColor(v.colorRes(R.color.bg_main), v.context.dip(10))

            // Disabled tiles get a fixed light grey label, while enabled ones use the hint text
            // colour, matching the icon choice above.
            if(chatfun.isDisable){
                binding.tvFunName.setTextColor(Color.parseColor("#D1D2D9"))
            }else{
                binding.tvFunName.setTextColor(v.colorRes(R.color.text_hint_818599))
            }
        }
    }
    private var binding: FragmentChatFunBinding? = null

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The clicked tile is read by position from the adapter's own data, so positions line up
        // with the list last passed to setNewData.
        val item = chatFunAdapter.getItem(position) as ChatFunBean
        itemClickListener?.invoke(item)

    }

    /**
     * When this is null, tile taps do nothing.
     */
    private var itemClickListener: ((ChatFunBean) -> Unit)? = null

    private var ready = false

    fun useLoadSir(): Boolean {
        return ready
    }
    override fun getLayout() = R.layout.fragment_chat_fun

    override fun initView(view: View) {
        super.initView(view)

        // Four columns per row; getSpanCount's row estimate assumes this width.
        val layoutManager = androidx.recyclerview.widget.GridLayoutManager(hostActivity, 4)
        binding?.funRecycler?.layoutManager = layoutManager

        binding?.funRecycler?.adapter = chatFunAdapter

        chatFunAdapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }

    }
    /**
     * Typed as MultiItemEntity, but bindOrderInfo only ever adds ChatFunBean items, which is what
     * lets the cast before setNewData hold.
     */
    val chatFunList by lazy { mutableListOf<MultiItemEntity>() }
    /**
     * Returns the number of grid rows for the current tiles: 5 tiles give 2, and 4 or fewer give
     * 1. The count is capped at 2 even if there are more than 8 tiles.
     */
    fun getSpanCount(): Int {
        return if (chatFunList.size > 4) 2 else 1
    }
    private var orderInfo: OrderInfoBean? = null
    /**
     * A null chatfun falls back to the tile with videoType 200, the online-reminder tile. If no
     * tile is found, nothing happens. If the tile is not in the adapter's data, its flags change
     * but no row is refreshed.
     */
    fun updateFunState(chatfun: ChatFunBean?,isDisable:Boolean,isOncalling:Boolean) {
        val funItem = if(chatfun!=null){
            chatfun
        }else{
            chatFunList.find { it is ChatFunBean && it.videoType == 200} as ChatFunBean?
        }
        funItem?.let {
            it.isOnCalling = isOncalling
            it.isDisable = isDisable
            val index = chatFunAdapter.data.indexOf(it)
            if(index>=0){
                chatFunAdapter.notifyItemChanged(index)
            }
        }
    }
    /**
     * Skipped while currentTeacherForTalk() is true, unless isSet forces it. Only the first call
     * tile found is changed, whether it is video, video-only or voice.
     */
    fun updateVideoDisable(isDisable:Boolean, isSet:Boolean=false) {
        if(!currentTeacherForTalk()||isSet){
            var callFun = chatFunList.find { it is ChatFunBean && (it.videoType == ChatFunBean.TYPE_CHAT_VIDEO  ||it.videoType == ChatFunBean.TYPE_CHAT_VIDEO_ONLY||it.videoType == ChatFunBean.TYPE_CHAT_VOICE)}
            // find returns MultiItemEntity?, so this smart-cast branch handles both the null case
            // and the type check.
            when (callFun) {
                is ChatFunBean -> {
                    callFun.isDisable = isDisable
                    val index = chatFunAdapter.data.indexOf(callFun)
                    if(index>=0){
                        chatFunAdapter.notifyItemChanged(index)
                    }
                }
            }
        }

    }
    fun setItemClickListener(function: ((ChatFunBean) -> Unit)?) {
        itemClickListener = function
    }
    /**
     * The list is cleared first, so binding again, for example after an order refresh, replaces
     * the tiles instead of appending duplicates. The order of the checks below sets the tiles'
     * order in the grid.
     */
    fun bindOrderInfo(mOrderInfoBean: OrderInfoBean?) {
        this.orderInfo = mOrderInfoBean

        chatFunList.clear()

        //普通聊天室 图片 拍照 视频通话~

        chatFunList.add(
            ChatFunBean.createItem("图片", ChatFunBean.TYPE_CHAT_IMG, DrawableIds2.ic_chat_fun_img)
        )
        // The camera tile is added only in the talk variants.
        if (isTalk() || isProfessTalk()) {
            chatFunList.add(
                ChatFunBean.createItem("拍摄", ChatFunBean.TYPE_CHAT_CAMERA, DrawableIds2.ic_chat_fun_camera)
            )
        }


        // The video tile in these variants starts enabled and uses the highlighted icon.
        if (isWZH() || isProfess()) {

            chatFunList.add(
                ChatFunBean.createItem("视频通话", ChatFunBean.TYPE_CHAT_VIDEO, DrawableIds2.ic_chat_fun_video)
                    .apply {
                        imgResOn = DrawableIds2.ic_chat_fun_video_on
                        isDisable = false
                    }
            )
        }
        //联系客服
        if (isWZH()&&orderInfo?.orderInfoRoomBean?.studio?.contactFirst.isNullOrEmpty() == false) {
            // The customer-service tile needs a non-empty contactFirst on the order's studio.
            chatFunList.add(
                ChatFunBean.createItem("联系客服", ChatFunBean.TYPE_CHAT_SERVICE, DrawableIds2.ic_chat_fun_service)
            )
        }
        //个案报告
        if ((isWZH() || isProfess())&&orderInfo?.businessType==37) {

            // The report tile uses raw type 190 and requires businessType 37.
            chatFunList.add(
                ChatFunBean.createItem("个案报告", 190, DrawableIds2.ic_chat_fun_report)
            )
        }

        //专业版聊天
        if (isTalk() || isProfessTalk()) {


            // For the listen business type, openServiceType is a comma list. "1,2" gives
            // TYPE_CHAT_VIDEO, "1" gives voice, and "2" gives TYPE_CHAT_VIDEO_ONLY. An empty
            // string splits to [""], which matches neither, so no call tile is added; a null value
            // also gives none. Other business types always get the video tile.
            var videoFun = if (orderInfo?.orderBizType == TChatActivity.bizTypeListen)
            {
                 val openServiceType = orderInfo?.openServiceType
                val split = openServiceType?.split(",")
                if(split?.isNotEmpty() == true){
                    if(split.contains("1").toBooleanNonNull()&&split.contains("2").toBooleanNonNull()){
                        ChatFunBean.createItem("视频通话", ChatFunBean.TYPE_CHAT_VIDEO, DrawableIds2.ic_chat_fun_video)
                            .apply {
                                imgResOn = DrawableIds2.ic_chat_fun_video_on
                            }

                    }else{
                        if(split.contains("1").toBooleanNonNull()){
                            ChatFunBean.createItem("语音通话", ChatFunBean.TYPE_CHAT_VOICE, DrawableIds2.ic_chat_fun_voice)
                                .apply {
                                    imgResOn = DrawableIds2.ic_chat_fun_voice_on
                                }
                        }else{
                            if(split.contains("2").toBooleanNonNull()){
                                ChatFunBean.createItem("视频通话", ChatFunBean.TYPE_CHAT_VIDEO_ONLY, DrawableIds2.ic_chat_fun_video)
                                    .apply {
                                        imgResOn = DrawableIds2.ic_chat_fun_video_on
                                    }
                            }else{
                                null
                            }
                        }
                    }
                }else{
                    null
                }
            }else{
                ChatFunBean.createItem("视频通话", ChatFunBean.TYPE_CHAT_VIDEO, DrawableIds2.ic_chat_fun_video).apply {
                    imgResOn = DrawableIds2.ic_chat_fun_video_on
                }
            }
            // The call tile is enabled only for the current teacher, and updateVideoDisable later
            // leaves it alone for that user unless forced.
            videoFun?.isDisable = !currentTeacherForTalk()
            videoFun?.let {
                chatFunList.add(it)
            }

            //电话录制
            if(currentTeacherForTalk()){
                // The record-call tile appears only for the three consult business types, and only
                // when the teacher's config offers agreement type "3" or "5".
                if (orderInfo?.orderBizType == TChatActivity.bizTypeConsult|| orderInfo?.orderBizType == TChatActivity.bizTypeConsultB||
                    orderInfo?.orderBizType == TChatActivity.bizTypeConsultC ){
                    val hasAgement = orderInfo?.teacherConfigBean?.agreementTypes?.find { it.type == "3"||it.type == "5" }
                    if(hasAgement!=null){
                        chatFunList.add(
                            ChatFunBean.createItem(
                                "通话并录制",
                                ChatFunBean.TYPE_CHAT_TALK_RECORD,
                                DrawableIds2.ic_chat_fun_record
                            ).apply {
                                imgResOn = DrawableIds2.ic_chat_fun_record_on
                                // The tile is enabled only when canRecord is true and the order's
                                // own agreementTypes already contains type "3" or "5". For
                                // example, canRecord true with order agreements ["5"] gives an
                                // enabled tile, while canRecord false always gives a disabled one.
                                isDisable =
                                    if (orderInfo?.canRecord?.toBooleanNonNull() == true) {
                                        val findAgreetment = orderInfo?.agreementTypes?.find { it.type == "3"||it.type == "5"  }
                                        findAgreetment == null
                                    } else {
                                        true
                                    }
                            }
                        )
                    }
                }

                //订单
                chatFunList.add(
                    ChatFunBean.createItem("查看订单", ChatFunBean.TYPE_CHAT_CHECK_ORDER, DrawableIds2.ic_chat_fun_order)
                )
                //服务协议
                if (orderInfo?.teacherConfigBean?.agreementTypes.isNullOrEmpty() == false) {
                    // The service-agreement tile uses raw type 150 and needs at least one
                    // agreement type in the teacher config.
                    chatFunList.add(
                        ChatFunBean.createItem(
                            "服务协议",
                            150,
                            DrawableIds2.ic_chat_fun_servse
                        )
                    )
                }
                //个案记录
                chatFunList.add(
                    ChatFunBean.createItem(
                        "个案记录",
                        170,
                        DrawableIds2.ic_chat_fun_save
                    ).apply {
                        imgResOn = DrawableIds2.ic_chat_fun_save_on
                        // The case-record tile stays disabled until the order has a
                        // lastFinishOrderNo.
                        isDisable = orderInfo?.lastFinishOrderNo.isNullOrEmpty()
                    }
                )
            }

        }

        //b端  推荐业务 推荐咨询师 个人名片
        if (orderInfo?.businessType?.toIntOrZero() == 18 && isProfess()) {
            // The three referral tiles are added together, only for businessType 18 in the
            // professional variant.
            chatFunList.add(
                ChatFunBean.createItem("推荐业务", ChatFunBean.TYPE_CHAT_BUSINESS, DrawableIds2.ic_chat_fun_b)
            )
            chatFunList.add(
                ChatFunBean.createItem("推荐咨询师", ChatFunBean.TYPE_CHAT_TEACHER, DrawableIds2.ic_chat_fun_teacher)
            )
            chatFunList.add(
                ChatFunBean.createItem("个人名片", 180, DrawableIds2.ic_chat_fun_self)
            )
        }
        // The reminder tile, type 200, starts disabled and is the fallback target of
        // updateFunState. The time window below is evaluated only in the professional variant and
        // only when the room has a startTime.
        if(isProfess()||currentTeacherForTalk()) {//专业版老师
            chatFunList.add(
                ChatFunBean.createItem(
                    "提醒上线",
                    200,
                    DrawableIds2.ic_chat_call_disable
                ).apply {
                    imgResOn = DrawableIds2.ic_chat_fun_ai
                    isDisable = true
                    if (isProfess()) {
                        val startTime = orderInfo?.orderInfoRoomBean?.startTime
                        if (!startTime.isNullOrEmpty()) {
                            val startTimestampstr =
                                orderInfo?.orderInfoRoomBean?.startTimestamp
                            // Missing or unparsable timestamps become 0. If both are 0, the range
                            // 0..<0 is empty and the tile stays disabled.
                            val startTimestamp = startTimestampstr.toLongOrZero()
                            val endTimestampstr =
                                orderInfo?.orderInfoRoomBean?.endTimestamp
                            val endTimestamp = endTimestampstr.toLongOrZero()

                            // The time returned by calibrateCurrentTime for this order serves as
                            // "now" when checking the window.
                            val nowTimestamp = calibrateCurrentTime(orderInfo)

                            // An active reminder overrides the time window: the tile is disabled
                            // and marked as calling.
                            if (orderInfo?.isReminding.toBooleanNonNull()) {
                                isDisable = true
                                isOnCalling = true
                            } else {
                                // The end of the window is exclusive. With start 1000 and end
                                // 2000, a now of 1999 enables the tile, and a now of 2000 disables
                                // it.
                                if (nowTimestamp in startTimestamp..<endTimestamp) {
                                    isDisable = false
                                } else {
                                    isDisable = true
                                }
                            }
                        }
                    }
                }
            )
        }

        // The unchecked cast is valid because every entry added above is a ChatFunBean.
        @Suppress("UNCHECKED_CAST")
        chatFunAdapter.setNewData(chatFunList as MutableList<ChatFunBean>)

    }

}

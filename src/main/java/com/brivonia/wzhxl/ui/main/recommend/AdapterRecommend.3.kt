package com.brivonia.wzhxl.ui.main.recommend

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemRecomPkItemBinding
import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.HotRecommendItemBean
import com.brivonia.wzhxl.model.PKDetailBean
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.addEnter
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getPercent
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.gradientRound
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.Observer

class AdapterRecommend : BaseAdapter() {
    companion object {
        /*页面顶部*/
        const val ITEM_MAIN_TOP = 270

        const val ITEM_MAIN_LIVE = 220

        const val ITEM_MAIN_BUSINESS = 230
        const val ITEM_MAIN_LEARN_NEAR = 250

        /*热门推荐*/
        const val ITEM_RECOMMEND_HOT = 152
        const val ITEM_RECOMMEND_SERVICE_MINE = 260
        const val ITEM_RECOMMEND_BANNER = 100

        const val ITEM_RECOMMEND_FOOTER_NEW = 102
        const val ITEM_RECOMMEND_CHAT = 111
        const val ITEM_RECOMMEND_VIDEO = 112

        const val ITEM_RECOMMEND_VIDEO_PLAY = 118
        const val ITEM_RECOMMEND_QA = 119
        const val ITEM_RECOMMEND_SERVICE_MINE_SCROLL = 120
        const val ITEM_RECOMMEND_PK = 300
        const val ITEM_RECOMMEND_COMMENT = 122
        const val ITEM_RECOMMEND_MEDITATION_TODAY = 123
        const val ITEM_RECOMMEND_MEDITATION_TOPIC = 124
        const val ITEM_RECOMMEND_VIDEO_TEACHER = 106
        const val ITEM_RECOMMEND_COURSE_PLAY = 103
        const val ITEM_RECOMMEND_COURSE_PLAY_NEW = 156

        const val ITEM_HIGH_SCHOOL_JOIN = 133

        const val ITEM_RECOMMEND_BOOK = 180

        const val ITEM_RECOMMEND_ICON = 101
        const val ITEM_RECOMMEND_WAIT_ORDER = 99

    }
    private var adapterCallback: ((Int, Any) -> Unit)? = null
    private var onClearListener: (() -> Unit)? = null
    private var dataObserver: Observer?=null




    /**
     * Only the listed itemCateType values are logged. Any type still navigates when a more-URL is
     * set.
     */
    private fun onSectionMoreClick(homeConfig: HomeConfigBean, holder: AdapterRecommend, v: View) {
        when (homeConfig.itemCateType) {
            103 -> {
                UpLogHelper.logIndex("pageindex_find_course_more_click", "发现页_好课试听_点击更多")
            }
            105 -> {
                UpLogHelper.logIndex("pageindex_find_free_course_more_click", "发现页_免费听书_点击更多")
            }
            107 -> {
                UpLogHelper.logIndex("pageindex_find_psychology_video_more_click", "发现页_学点心理学_点击更多")
            }
            108 -> {
                UpLogHelper.logIndex("pageindex_find_article_more_click", "发现页_推荐好文_点击更多")
            }
            109 -> {
                UpLogHelper.logIndex("pageindex_find_comic_more_click", "发现页_心理漫画_点击更多")
            }
            110 -> {
                UpLogHelper.logIndex("pageindex_find_qa_more_click", "发现页_心理问答_点击更多")
            }

            else -> {}
        }
        homeConfig.customConfigBean?.sectionTitleMoreUrl?.let {
            it.jumpUrlWeb(holder.mContext)
        }

    }

    private fun onQaChangeClick(holder: AdapterRecommend, v: View) {
        // The clear listener runs before the click is logged.
        holder.onClearListener?.invoke()
        UpLogHelper.logIndex("pageindex_find_qa_change_click", "发现页_心理问答_点击换一换")
    }

    /**
     * The top variant uses one color with radius on the first two corners. The other uses two
     * colors with radius on the last two.
     */
    internal fun View.setGradientBackground(radius: Int = 4, isTop: Boolean = false) {
        if (isTop) {
            gradient(0, "#1A060608".toColorInt(), 90, null, this.context.dip(radius), this.context.dip(radius), 0, 0)
        } else {
            gradient(
                0,
                "#66060608".toColorInt(),
                270,
                "#1A060608".toColorInt(),
                0, 0, this.context.dip(radius), this.context.dip(radius)
            )

        }
    }

    /**
     * A null homeConfig marks a feed item and selects the flow tracking id. A non-null one selects
     * the daily-recommend id.
     */
    private fun setupHotRecommendList(
        recyclerView: RecyclerView,
        items: List<MultiItemEntity>,
        homeConfig: HomeConfigBean?,
        flowBean: RecommendFlowBean?
    ){
        val adapter = AdapterHot()
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
       // Nested scrolling is off so the inner list moves with the outer page.
       recyclerView.isNestedScrollingEnabled = false
        adapter.setNewData(items)
        adapter.setOnItemClickListener { adapter, view, pos ->
            val bean = adapter.getItem(pos)
            if (bean is HotRecommendItemBean){
                if(bean.route != null){
                    val id = if(homeConfig!=null){
                        "pageindex_find_recommend_detail_click"
                    }else{
                        "pageindex_find_flow_recommend_detail_click"
                    }
                    // The tracking id is appended to both the route URL and the param URL, but
                    // only to those that are non-empty.
                    if(!bean.route?.url.isNullOrEmpty()){
                        bean.route?.url = bean.route?.url?.addEnter(id)
                    }
                    if(!bean.route?.extra?.params?.url.isNullOrEmpty()){
                        bean.route?.extra?.params?.url = bean.route?.extra?.params?.url?.addEnter(id)
                    }
                    byARouter(mContext, bean.route)
                }else{
                    // Without a route, the plain jumpUrl is opened in a web page. Nothing happens
                    // when jumpUrl is null.
                    if(homeConfig==null){
                        val id =  "pageindex_find_flow_recommend_detail_click"
                        bean.jumpUrl?.addEnter(id)?.jumpUrlWeb(mContext)
                    }else{
                        val id =  "pageindex_find_recommend_detail_click"
                        bean.jumpUrl?.addEnter(id)?.jumpUrlWeb(mContext)
                    }

                }
                // A flow click is reported only when a feed bean was passed in.
                flowBean?.let {
                    UpLogHelper.logFlowClick(
                        UpPropertyBean().apply {
                            flowtype = flowBean.flowType
                            isrecommend = flowBean.isRecommend
                            id = flowBean.articleId
                            childid = bean.id
                        }
                    )
                }


                // This event is sent for every click, including feed items, always under the
                // non-flow id.
                UpLogHelper.logEvent("pageindex_find_recommend_detail_click", "发现页_每日推荐",
                    UpPropertyBean().apply {
                        id = bean.id
                        name = bean.title
                    })
            }
        }
    }


    internal fun bindPkBar(displayWidth: Int, itemPk: PKDetailBean, it: ItemRecomPkItemBinding,  isAnimation:Boolean=false) {
        val radius = it.root.context.dip(50)

        // The 18dp is held back only while the middle marker has not been measured and both sides
        // have votes. With zero votes on either side the full width is used.
        val a = if (itemPk.greenCount == 0 || itemPk.blueCount == 0) {
            displayWidth
        } else {
            if (it.imgPkNumbMid.measuredWidth == 0) displayWidth - it.root.context.dip(
                18
            ) else displayWidth
        }
        // Real counts are used only when ideaType is true and the bar animates. Otherwise both
        // sides count 1, giving an even 50/50 bar.
        val aPk = if (itemPk.ideaType.toBooleanNonNull() && isAnimation) itemPk.greenCount else 1
        val bPk = if (itemPk.ideaType.toBooleanNonNull() && isAnimation) itemPk.blueCount else 1
        val total = aPk + bPk
        var aRate = aPk.getPercent(total)
        var bRate = bPk.getPercent(total)
        // Forces the two shares to add up to 100, so aRate 33 and bRate 66 become 33 and 34. bRate
        // is rebuilt from aRate unless aRate is already 100.
        if (aRate + bRate != 100) {
            if (aRate != 100) {
                bRate = 100 - aRate
            } else {
                aRate = 100 - bRate
            }
        }
        // The extra pixel goes to the left side. With a = 1000 and aRate 50, left is 501 and right
        // is 499.
        var newAWidth = (a * aRate / 100f).toInt() + 1
        // a side that is not empty keeps at least this width
        val miW = it.root.context.dip(15)
        if (newAWidth < miW && newAWidth > 0) {
            newAWidth = miW
        }
        var newBWidth = a - newAWidth
        // Raising the right side to the minimum takes the difference from the left side, so the
        // sum stays a. With a = 1000 and a minimum of 45px, left 991 / right 9 becomes 955 / 45.
        if (newBWidth < miW && newBWidth > 0) {
            newAWidth -= miW - newBWidth
            newBWidth = miW

        }
        // Labels show the adjusted percentages, so they always add up to 100.
        it.tvPkLeftNumb.text = itemPk.greenIdea + "站队 $aRate%"
        it.tvPkRightNumb.text = itemPk.blueIdea + "站队 $bRate%"
        if (itemPk.ideaType.toBooleanNonNull()) {
            it.imgPkNumbMid.viewVisible()
            it.vPkLeftLine.viewVisible()
            it.vPkRightLine.viewVisible()
            it.tvPkLeftNumb.viewVisible()
            it.tvPkRightNumb.viewVisible()
            // ideaType "2" shows the left stand icon; any other true value shows the right one.
            if (itemPk.ideaType == "2") {
                it.imgPkStand.viewVisible()
            } else {
                it.imgPkStandRight.viewVisible()
            }
        } else {
            it.imgPkStandRight.viewGone()
            it.imgPkStand.viewGone()
            it.imgPkNumbMid.viewGone()
            it.vPkLeftLine.viewGone()
            it.vPkRightLine.viewGone()
            it.tvPkLeftNumb.viewGone()
            it.tvPkRightNumb.viewGone()
        }
        // When one side is empty, the marker is hidden and the remaining bar gets a fully rounded
        // gradient.
        if (newAWidth == 0 || newBWidth == 0) {
            it.imgPkNumbMid.viewGone()
            if (newAWidth == 0) {
                it.vPkRightLine.gradientRound("#4369FF".toColorInt(), "#7591FF".toColorInt())
                it.vPkLeftLine.viewGone()
            } else {
                it.vPkLeftLine.gradientRound("#FF5394".toColorInt(), "#FF5360".toColorInt())
                it.vPkRightLine.viewGone()
            }
        } else {
            // Radius goes in the first and fourth corner arguments here, and in the second and
            // third for the right bar. This mirrors the two bars.
            it.vPkLeftLine.gradient(
                "#FF5394".toColorInt(),
                "#FF5360".toColorInt(),
                0,
                null,
                radius,
                0,
                0,
                radius

            )

            it.vPkRightLine.gradient(
                "#4369FF".toColorInt(),
                "#7591FF".toColorInt(),
                0,
                null,
                0,
                radius,
                radius,
                0
            )

        }
        LogUtils.logd("${BaseQuickAdapter.TAG}  setPkLine $newAWidth + $newBWidth =$a")
        if (isAnimation) {
            // Each bar animates from its current width. The marker's left margin tracks the left
            // bar so it stays on the seam.
            val aAnimator = ValueAnimator.ofInt(it.vPkLeftLine.layoutParams.width, newAWidth).also { pk ->
                pk.addUpdateListener { animation ->
                    val value = (animation.getAnimatedValue()) as Int
                    // Assumes the marker sits in a ConstraintLayout. Any other parent throws
                    // ClassCastException.
                    it.imgPkNumbMid.layoutParams = (it.imgPkNumbMid.layoutParams as ConstraintLayout.LayoutParams)
                        .also { layoutParams -> layoutParams.leftMargin = value }
                    it.vPkLeftLine.layoutParams.width = value
                    it.vPkLeftLine.requestLayout()
                }
            }

            val bAnimator = ValueAnimator.ofInt(it.vPkRightLine.layoutParams.width, newBWidth)
                .also { pk ->
                    pk.addUpdateListener { animation ->
                        val value = (animation.getAnimatedValue()) as Int
                        it.vPkRightLine.layoutParams.width = value
                        it.vPkRightLine.requestLayout()
                    }

                }
            // Both bars animate together over 1000 ms.
            AnimatorSet().apply {
                this.duration = 1000
                playTogether(aAnimator, bAnimator)
            }.start()

        } else {
            // Without animation the widths and marker margin jump straight to their final values.
            it.vPkLeftLine.layoutParams.width = newAWidth
            it.vPkRightLine.layoutParams.width = newBWidth
            it.imgPkNumbMid.layoutParams = (it.imgPkNumbMid.layoutParams as ConstraintLayout.LayoutParams)
                .also { layoutParams -> layoutParams.leftMargin = newAWidth }
        }
    }

    /**
     * Only valid for views whose parent is a ConstraintLayout.
     */
    private fun View.setDimensionRatio(string: String) {
        (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = string
    }

    /**
     * Full screen width in pixels from system resources, read once on first use.
     */
    val displayWidth by lazy {
        Resources.getSystem().displayMetrics.widthPixels
    }

    fun currentAdapterCallback(): ((Int, Any) -> Unit)? {
        return adapterCallback
    }



    /**
     * Every view type must be registered here before items of that type are bound.
     */
    override fun onInit() {

        addItemType(ITEM_MAIN_LIVE, R.layout.item_main_live)
        addItemType(ITEM_RECOMMEND_ICON, R.layout.item_recom_icon)
        addItemType(ITEM_MAIN_BUSINESS, R.layout.item_main_business)
        // Type 240 reuses the business layout.
        addItemType(240, R.layout.item_main_business)
        addItemType(ITEM_MAIN_LEARN_NEAR, R.layout.item_main_learn_near)

        addItemType(ITEM_RECOMMEND_HOT, R.layout.item_recom_hot_recom)
        addItemType(ITEM_RECOMMEND_SERVICE_MINE, R.layout.item_recom_hot_recom_flow)
        addItemType(ITEM_MAIN_TOP, R.layout.item_main_top)
        addItemType(ITEM_RECOMMEND_VIDEO_TEACHER, R.layout.item_main_video_teacher)
        addItemType(ITEM_RECOMMEND_WAIT_ORDER, R.layout.item_recom_wait_order)


        addItemType(ITEM_RECOMMEND_MEDITATION_TODAY, R.layout.item_recom_meditation_today)
        addItemType(ITEM_RECOMMEND_MEDITATION_TOPIC, R.layout.item_recom_meditation_topic)
        addItemType(ITEM_RECOMMEND_BANNER, R.layout.item_recom_banner)
        addItemType(ITEM_RECOMMEND_PK, R.layout.item_recom_pk)
        addItemType(ITEM_RECOMMEND_FOOTER_NEW, R.layout.item_recom_ad)
        addItemType(ITEM_RECOMMEND_COURSE_PLAY, R.layout.item_recom_course_play)
        addItemType(ITEM_RECOMMEND_COURSE_PLAY_NEW, R.layout.item_recom_course_play_new)
        addItemType(ITEM_HIGH_SCHOOL_JOIN, R.layout.item_recom_last)

        addItemType(ITEM_RECOMMEND_CHAT, R.layout.item_recom_like)

        addItemType(ITEM_RECOMMEND_VIDEO, R.layout.item_recom_article)
        addItemType(ITEM_RECOMMEND_VIDEO_PLAY, R.layout.item_recom_video_play)

        // Type 210 shares the article layout with ITEM_RECOMMEND_VIDEO.
        addItemType(210, R.layout.item_recom_article)

        addItemType(ITEM_RECOMMEND_QA, R.layout.item_recom_qa)
        addItemType(ITEM_RECOMMEND_SERVICE_MINE_SCROLL, R.layout.item_recom_myself)
        addItemType(ITEM_RECOMMEND_COMMENT, R.layout.item_recom_comment)

        addItemType(ITEM_RECOMMEND_BOOK, R.layout.item_recom_book_list)
    }


}

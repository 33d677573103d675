/*
 * Renders the discovery feed. It is a multi-type list adapter: onInit maps each item-type code to
 * a layout, and bindItem builds each row from either a HomeConfigBean (a configured section
 * holding a list) or a RecommendFlowBean (a single flow entry). Most rows create nested adapters
 * or view pagers on every bind. Their click handlers open routes or web URLs and log analytics
 * events through UpLogHelper. Shared state covers the two callbacks, the play-state observer kept
 * in dataObserver for VoiceManage, and the download observer kept for ManageMeditationDownload;
 * each observer is swapped for a new one rather than stacked. The PK row changes its PKDetailBean
 * counts when tapped and redraws its bar through bindPkBar.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.content.res.Resources
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.databinding.ItemRecomArticleBinding
import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.MeditationTopic
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.utils.createObserver
import com.brivonia.wzhxl.utils.openMainPage
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.download.ManageMeditationDownload
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.common.model.ARouterExtraBean
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.RouteUrlHelper
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.libraryTopic
import com.melrenia.des.utils.load
import com.melrenia.des.utils.playManuscript
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toMeditationRouter
import entity.MultiItem
import java.util.Observer
import kotlin.jvm.internal.Ref
import android.app.Activity
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonia.wzhxl.databinding.ItemMainVideoTeacherBinding
import com.brivonia.wzhxl.databinding.ItemRecomCoursePlayBinding
import com.brivonia.wzhxl.databinding.ItemRecomPkItemBinding
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.model.PKDetailBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.addEnter
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.chad.library.adapter.base.entity.MultiItemEntity
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.HotRecommendItemBean
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.getPercent
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.gradientRound
import android.view.ViewGroup
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.brivonia.wzhxl.databinding.ItemMainBusinessBinding
import com.brivonia.wzhxl.databinding.ItemMainLearnNearBinding
import com.brivonia.wzhxl.databinding.ItemMainLiveBinding
import com.brivonia.wzhxl.databinding.ItemMainMeditaitionBookBinding
import com.brivonia.wzhxl.databinding.ItemMainTopBinding
import com.brivonia.wzhxl.databinding.ItemRecomAdBinding
import com.brivonia.wzhxl.databinding.ItemRecomBannerBinding
import com.brivonia.wzhxl.databinding.ItemRecomBookListBinding
import com.brivonia.wzhxl.databinding.ItemRecomCartoonItemBinding
import com.brivonia.wzhxl.databinding.ItemRecomCommentBinding
import com.brivonia.wzhxl.databinding.ItemRecomCoursePlayNewBinding
import com.brivonia.wzhxl.databinding.ItemRecomHotRecomBinding
import com.brivonia.wzhxl.databinding.ItemRecomHotRecomFlowBinding
import com.brivonia.wzhxl.databinding.ItemRecomIconBinding
import com.brivonia.wzhxl.databinding.ItemRecomMeditationTodayBinding
import com.brivonia.wzhxl.databinding.ItemRecomMeditationTopicBinding
import com.brivonia.wzhxl.databinding.ItemRecomPkBinding
import com.brivonia.wzhxl.databinding.ItemRecomQaBinding
import com.brivonia.wzhxl.databinding.ItemRecomTopListBinding
import com.brivonia.wzhxl.databinding.ItemRecomVideoLearnItemBinding
import com.brivonia.wzhxl.databinding.ItemRecomVideoPlayBinding
import com.brivonia.wzhxl.databinding.ItemRecomWaitOrderBinding
import com.brivonia.wzhxl.databinding.ItemRecomWriteItemBinding
import com.brivonia.wzhxl.model.MeditationPlanBean
import com.brivonia.wzhxl.model.RecommendBookDayItemBean
import com.brivonia.wzhxl.model.RecommendQAItemBean
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.model.RecommendTopListItemBean
import com.brivonia.wzhxl.model.RecommendWriteLearnItemBean
import com.brivonia.wzhxl.model.RecordCourseBean
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.brivonia.wzhxl.utils.observePause
import com.brivonia.wzhxl.widget.views.AlphaAndScalePageTransformer
import com.brivonia.wzhxl.widget.views.DecorAdapter
import com.melrenia.des.common.model.LiveinfoBean
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.StringUtil
import com.melrenia.des.utils.appointmentOrderDeatail
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createAdapterWithPayload
import com.melrenia.des.utils.createPagerAdapter
import com.melrenia.des.utils.glideCorner
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.loadImgBitmap
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.preAppointmentOrderDeatail
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toMultiList
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.toTank
import com.melrenia.des.widget.views.RecyclerViewDivider
import com.melrenia.des.widget.views.TextureVideoViewOutlineProvider
import dateutil.formatMillis
import dateutil.getChineseWeekday
import dateutil.parseToMillis
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import overscroll.OverScrollBounceDecorator
import java.text.SimpleDateFormat

/**
 * bindItem first delegates to BaseAdapter, then switches on the item-type code. Every code it
 * handles must also be registered in onInit, or the row is inflated with a different layout than
 * the one its bind code expects.
 */
class AdapterRecommend : BaseAdapter() {
    /**
     * Outbound hook with an integer code and a payload. It receives 50 with the section's
     * customConfigBean after a logged-in user subscribes, and 60 with the top-list adapter after
     * the rank row binds. currentAdapterCallback exposes it.
     */
    private var adapterCallback: ((Int, Any) -> Unit)? = null
    /**
     * Invoked with no arguments when the Q&A list area is tapped, through onQaChangeClick.
     */
    private var onClearListener: (() -> Unit)? = null
    /** Play-state observer of the course-play row's pager; RecommendFragment removes it on destroy. */
    internal var dataObserver: Observer? = null
    /**
     * Download observer of the sleep topic started last. onSleepTopicClick clears the registration
     * before storing a new one, so ManageMeditationDownload only reports to the most recent topic.
     */
    private var downloadObserver: Observer? = null
    /**
     * Screen width in pixels from the system resources, read once on first use. bindPkBar takes
     * its own width parameter under the same name, so that method does not use this field.
     */
    private val displayWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }

    /**
     * Opens the manuscript play URL built from the period and course ids plus the event key, then
     * logs the same key with ids and names. Navigation is started before the event is logged.
     */
    private fun clickCoursePeriod(itemIcon: PeriodBean) {
        playManuscript(itemIcon.periodId, itemIcon.courseId, "pageindex_find_course_detail_click")
            .jumpUrlWeb(mContext)
        val bean = UpPropertyBean()
        bean.courseid = itemIcon.courseId
        bean.periodid = itemIcon.periodId
        bean.coursename = itemIcon.courseName
        bean.periodname = itemIcon.title
        UpLogHelper.logEvent(
            "pageindex_find_course_detail_click",
            "\u53d1\u73b0\u9875_\u597d\u8bfe\u8bd5\u542c_\u70b9\u51fb\u8bfe\u7a0b\u4fe1\u606f",
            bean
        )
    }

    /**
     * Logs the "more topics" event first. It then opens sectionTitleMoreUrl only if the ref, its
     * config and the URL are all non-null; otherwise the tap only logs.
     */
    private fun onPkMoreClick(homeConfig: Ref.ObjectRef<HomeConfigBean?>, view: View?) {
        UpLogHelper.logEvent(
            "pageindex_find_pk_click_more",
            "\u53d1\u73b0\u9875_\u8bdd\u9898PK_\u70b9\u51fb\u66f4\u591a\u8bdd\u9898"
        )
        homeConfig.element?.customConfigBean?.sectionTitleMoreUrl?.jumpUrlWeb(mContext)
    }

    /**
     * Logs and opens a fixed hash route in the web container, independent of the section's data.
     */
    private fun onLiveMoreClick(view: View?) {
        UpLogHelper.logEvent("pageIndex_find_live_more", "\u9996\u9875_\u67e5\u770b\u66f4\u591a_\u70b9\u51fb")
        "#/myLive".jumpUrlWeb(mContext)
    }

    /**
     * Tag tap handler. It reads the bean from the ref's list at the clicked position, so that list
     * must be the one the clicked adapter shows. Items that are not HomeMainPageBean, and a null
     * list, are ignored. An out-of-range position throws from List.get.
     */
    private fun onTagItemClick(
        list: Ref.ObjectRef<List<MultiItem>?>,
        quickAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        if (list.element?.get(position) is HomeMainPageBean) {
            val bean = list.element?.get(position) as HomeMainPageBean
            bean.openMainPage(mContext, "pageindex_find_tag_click")
            val property = UpPropertyBean()
            property.tagid = bean.id
            // A missing config name is logged through getEmpty() rather than as null.
            property.tagname = bean.customConfigBean?.name.getEmpty()
            UpLogHelper.logEvent("pageindex_find_tag_click", "\u53d1\u73b0\u9875_tag\u6807\u7b7e", property)
        }
    }

    /**
     * Icon tap handler with the same position-to-list rule as the tag handler. It reports through
     * reportEvent instead of logEvent, with the icon id and name.
     */
    private fun onIconItemClick(
        list: Ref.ObjectRef<List<MultiItem>?>,
        quickAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        if (list.element?.get(position) is HomeMainPageBean) {
            val bean = list.element?.get(position) as HomeMainPageBean
            bean.openMainPage(mContext, "pageindex_find_icon_click")
            val property = UpPropertyBean()
            property.iconid = bean.id
            property.iconname = bean.customConfigBean?.name.getEmpty()
            UpLogHelper.reportEvent(
                "pageindex_find_icon_click",
                "\u53d1\u73b0\u9875_\u91d1\u521a\u533aicon",
                property
            )
        }
    }

    /**
     * Sleep-topic tap handler. A tap on a topic that is already loading only logs. Otherwise the
     * topic becomes the single loading one, the playback route is opened, and a fresh download
     * observer feeds its progress. Every element of the ref's list must be a MeditationTopic,
     * because each non-tapped element is cast without a check.
     */
    private fun onSleepTopicClick(
        list: Ref.ObjectRef<List<MultiItem>?>,
        adapter: Ref.ObjectRef<BaseAdapter>,
        quickAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val item = list.element?.get(position)
        if (item is MeditationTopic) {
            val property = UpPropertyBean()
            property.name = item.name
            UpLogHelper.logEvent(
                "pageindex_meditation_sleep",
                "app_\u53d1\u73b0\u9875_\u52a9\u7720\u4e13\u533a_\u4e13\u9898\u5185\u5bb9\u70b9\u51fb",
                property
            )
            // isLoading works as a guard, so repeated taps on the same topic do not reopen the
            // player or register more observers.
            if (!item.isLoading) {
                item.isLoading = true
                item.progress = 0
                // Only one topic may load at a time: reset every other one.
                list.element?.forEach {
                    if (it != item) {
                        val topic = it as MeditationTopic
                        if (topic.isLoading) {
                            // Clearing the download observer when another topic was loading
                            // detaches that topic's progress updates before its flags are reset.
                            ManageMeditationDownload.setObserver(null)
                        }
                        topic.isLoading = false
                        topic.progress = 0
                    }
                }
                // One full refresh after the loop redraws every card, so the reset topics lose
                // their progress display together.
                adapter.element.notifyDataSetChanged()
                // The route is a "page" type with path "app" and url "playAudio". It carries the
                // topic's business type, id, display type and name as parent parameters for
                // toMeditationRouter.
                val router = ARouterBean()
                val extra = ARouterExtraBean()
                val params = ARouterParamBean()
                router.type = "page"
                router.extra = extra
                extra.params = params
                extra.path = "app"
                params.url = "playAudio"
                params.parentBusinessType = item.businessType
                params.parentMeditationId = item.id
                params.displayType = item.displayType
                params.title = item.name
                mContext?.toMeditationRouter(router)
                // The old observer is cleared before a new one is made, so progress from an
                // earlier topic cannot reach this one.
                if (downloadObserver != null) {
                    ManageMeditationDownload.setObserver(null)
                }
                // Each Int update writes the topic's progress and refreshes only its row. The
                // position is captured at tap time, so it must still point at this topic when
                // updates arrive. Non-Int arguments are ignored.
                downloadObserver = createObserver { _, arg ->
                    if (arg is Int) {
                        item.progress = arg
                        adapter.element.notifyItemChanged(position)
                    }
                }
                ManageMeditationDownload.setObserver(downloadObserver)
            }
        }
    }

    /**
     * Flow "scale" tap. It logs with isRecommend and the scale pool id, then opens the page
     * through getHomePageUrl with type 2 and an event key that ends in the flow type; flowType 6
     * gives a key ending in "_6". Last, it logs a flow click with the comment id as child id and
     * the pool id as id.
     */
    private fun onFlowScaleClick(recommendFlow: Ref.ObjectRef<RecommendFlowBean?>, view: View?) {
        val bean = UpPropertyBean()
        bean.isrecommend = recommendFlow.element?.isRecommend
        bean.scalepoolid = recommendFlow.element?.scaleItem?.scalePoolId
        UpLogHelper.logEvent(
            "pageindex_find_flow_ceping_detail_click_6",
            "\u53d1\u73b0\u9875_\u4fe1\u606f\u6d41_\u6d4b\u8bc4\u8bc4\u8bba_\u70b9\u51fb\u6d4b\u8bc4",
            bean
        )
        RouteUrlHelper.getHomePageUrl(
            mContext,
            recommendFlow.element?.scaleItem?.scalePoolId,
            2,
            "pageindex_find_flow_ceping_detail_click_${recommendFlow.element?.flowType}"
        )
        val flowBean = UpPropertyBean()
        flowBean.flowtype = recommendFlow.element?.flowType
        flowBean.isrecommend = recommendFlow.element?.isRecommend
        flowBean.childid = recommendFlow.element?.commentId
        flowBean.id = recommendFlow.element?.scaleItem?.scalePoolId
        UpLogHelper.logFlowClick(flowBean)
    }

    /**
     * Flow "course" tap. It follows the same three steps as the scale tap, but the page type comes
     * from the course's businessType. A missing or non-numeric businessType becomes 0 through
     * toIntOrZero.
     */
    private fun onFlowCourseClick(recommendFlow: Ref.ObjectRef<RecommendFlowBean?>, view: View?) {
        val bean = UpPropertyBean()
        bean.isrecommend = recommendFlow.element?.isRecommend
        bean.courseid = recommendFlow.element?.courseItem?.courseId
        UpLogHelper.logEvent(
            "pageindex_find_flow_course_detail_click_5",
            "\u53d1\u73b0\u9875_\u4fe1\u606f\u6d41_\u8bfe\u7a0b\u8bc4\u8bba_\u70b9\u51fb\u8bfe\u7a0b",
            bean
        )
        RouteUrlHelper.getHomePageUrl(
            mContext,
            recommendFlow.element?.courseItem?.courseId,
            recommendFlow.element?.courseItem?.businessType.toIntOrZero(),
            "pageindex_find_flow_course_detail_click_${recommendFlow.element?.flowType}"
        )
        val flowBean = UpPropertyBean()
        flowBean.flowtype = recommendFlow.element?.flowType
        flowBean.isrecommend = recommendFlow.element?.isRecommend
        flowBean.childid = recommendFlow.element?.commentId
        flowBean.id = recommendFlow.element?.courseItem?.courseId
        UpLogHelper.logFlowClick(flowBean)
    }

    /**
     * Book-list tap in a flow row. The library topic page opens only when the flow bean has an
     * articleId. The flow-click log needs a non-null flow bean, and its child id is set only when
     * the clicked item is a RecommendFlowBean, from that item's courseId.
     */
    private fun onFlowBookListClick(
        adapterList: Ref.ObjectRef<BaseAdapter>,
        recommendFlow: Ref.ObjectRef<RecommendFlowBean?>,
        quickAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val item = adapterList.element.getItem(position)
        recommendFlow.element?.articleId?.let {
            libraryTopic(it, "pageindex_find_flow_detail_click_9")?.jumpUrlWeb(mContext)
        }
        val bean = UpPropertyBean()
        bean.isrecommend = recommendFlow.element?.isRecommend
        UpLogHelper.logEvent(
            "pageindex_find_flow_detail_click_9",
            "\u53d1\u73b0\u9875_\u4fe1\u606f\u6d41_\u542c\u4e66\u4e66\u5355",
            bean
        )
        if (recommendFlow.element != null) {
            val flowBean = UpPropertyBean()
            flowBean.flowtype = recommendFlow.element?.flowType
            flowBean.isrecommend = recommendFlow.element?.isRecommend
            flowBean.id = recommendFlow.element?.articleId
            if (item is RecommendFlowBean) {
                flowBean.childid = item.courseId.toString()
            }
            UpLogHelper.logFlowClick(flowBean)
        }
    }

    /**
     * Static click and layout helpers. Those that need the adapter take it as the recommend
     * parameter and reach its mContext and adapterCallback through it. The item-type codes here
     * must match the literal codes in bindItem's when branches.
     */
    companion object {
        /**
         * Uses the view holder's own context rather than mContext, and opens the sleep section
         * with type 1.
         */
        private fun onSleepMoreClick(helper: BaseViewHolder, view: View?) {
            "meditation/index.html#/sleep?pinRoute=".jumpUrlWeb(helper.itemView.context, type = 1)
            UpLogHelper.logEvent(
                "pageindex_meditation_sleep_more",
                "\u53d1\u73b0\u9875_\u52a9\u7720\u4e13\u533a\u67e5\u770b\u66f4\u591a"
            )
        }

        /**
         * Opens the meditation home page with type 1, then logs the today-meditation event.
         */
        private fun onTodayMeditationClick(helper: BaseViewHolder, view: View?) {
            "meditation/index.html?#/".jumpUrlWeb(helper.itemView.context, type = 1)
            UpLogHelper.logEvent(
                "pageindex_meditation_today_click",
                "\u53d1\u73b0\u9875_\u4eca\u65e5\u51a5\u60f3\u70b9\u51fb"
            )
        }

        /**
         * Loads the URL held in the ref into the right-hand article photo, using the placeholder
         * resource held in the int ref.
         */
        private fun loadArticlePhotoRight(
            articleBinding: Ref.ObjectRef<ItemRecomArticleBinding>,
            url: Ref.ObjectRef<String?>,
            placeholder: Ref.IntRef
        ) {
            articleBinding.element.imgArticlePhotoRight.load(url.element, placeholder.element)
        }

        private fun reloadArticlePhotoRight(
            articleBinding: Ref.ObjectRef<ItemRecomArticleBinding>,
            url: Ref.ObjectRef<String?>,
            placeholder: Ref.IntRef
        ) {
            articleBinding.element.imgArticlePhotoRight.load(url.element, placeholder.element)
        }

        /**
         * Over-scroll handler of the teacher video row. It opens the section's "more" page when
         * state is 2, the offset is below -50 and the order button is not selected. The selection
         * acts as a two-second lock: an update at -62 opens the page, and a following one at -70
         * within 2000 ms is ignored. Logging happens on every update.
         */
        private fun handleOverScroll(
            videoTeacherBinding: Ref.ObjectRef<ItemMainVideoTeacherBinding>,
            mHomeConfigBean: Ref.ObjectRef<HomeConfigBean?>,
            recommend: AdapterRecommend,
            unused: j6.MultiItemEntity,
            mState: Int,
            mOffset: Float
        ) {
            LogUtils.logd("setOverScrollUpdateListener state=${mState}  offset=${mOffset}")
            if (mState == 2&&mOffset<-50f&& !videoTeacherBinding.element.tvMainTeacherOrder.isSelected) {
                videoTeacherBinding.element.tvMainTeacherOrder.isSelected = true
                // The posted reset clears the lock after 2000 ms, so a later drag can open the
                // page again.
                videoTeacherBinding.element.tvMainTeacherOrder.postDelayed({
                    resetTeacherOrderSelected(videoTeacherBinding)
                }, 2000L)
                mHomeConfigBean.element?.customConfigBean?.sectionTitleMoreUrl?.addEnter("pageindex_find_lmy_more_click")?.apply {
                    jumpUrlWeb(recommend.mContext)
                }
            }
        }

        /**
         * Clears the selection flag set by handleOverScroll. It runs from the delayed post, so the
         * binding must still belong to the same row when it fires.
         */
        private fun resetTeacherOrderSelected(
            videoTeacherBinding: Ref.ObjectRef<ItemMainVideoTeacherBinding>
        ) {
            videoTeacherBinding.element.tvMainTeacherOrder.isSelected = false
        }

        /**
         * Opens sectionTitleMoreUrl with the entry key appended by addEnter. Nothing happens when
         * the URL is null.
         */
        private fun onMoreClick(
            mHomeConfigBean: Ref.ObjectRef<HomeConfigBean?>,
            recommend: AdapterRecommend,
            unused: View
        ) {
            mHomeConfigBean.element?.customConfigBean?.sectionTitleMoreUrl?.addEnter("pageindex_find_lmy_more_click")?.apply {
                jumpUrlWeb(recommend.mContext)
            }
        }

        /**
         * Order-button tap. For a logged-in user it marks the section subscribed on the local
         * bean, shows "more" in place of "order", and sends code 50 with the config to
         * adapterCallback. Otherwise it opens login, but only when mContext is an Activity.
         */
        private fun onOrderClick(
            mHomeConfigBean: Ref.ObjectRef<HomeConfigBean?>,
            videoTeacherBinding: Ref.ObjectRef<ItemMainVideoTeacherBinding>,
            recommend: AdapterRecommend,
            unused: View
        ) {
            if (isLogin()) {
                mHomeConfigBean.element?.apply {
                    isSubscribe = true
                }
                videoTeacherBinding.element.tvMainTeacherOrderMore.viewShow(
                    mHomeConfigBean.element?.isSubscribe.toBooleanNonNull()
                )
                videoTeacherBinding.element.tvMainTeacherOrder.viewShow(
                    !mHomeConfigBean.element?.isSubscribe.toBooleanNonNull()
                )
                recommend.adapterCallback?.invoke(
                    50,
                    mHomeConfigBean.element?.customConfigBean
                )
            } else {
                (recommend.mContext as? Activity)?.let {
                    ARouterUtil.openLogin(it)
                }
            }
        }

        /**
         * Video tap in the teacher row. The position must be below the section list's size; a null
         * list counts as size 0, so nothing happens. The video is marked viewed, and a video with
         * an id opens the player with a tag query and logs the tap. A video without an id opens
         * the section's "more" page instead.
         */
        private fun onVideoItemClick(
            mHomeConfigBean: Ref.ObjectRef<HomeConfigBean?>,
            recommend: AdapterRecommend,
            helper: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            if (position < mHomeConfigBean.element?.list?.size.toIntOrZero()) {
                val videoDetailBean = helper.getItem(position)
                if (videoDetailBean is VideoDetailBean) {
                    videoDetailBean.hasViewed = 1
                    val paramBean = ARouterParamBean()
                    videoDetailBean.id?.let {
                        paramBean.videoId = videoDetailBean.id.toString()
                        val tagMark = videoDetailBean.tagMark
                        val secondaryTagId = videoDetailBean.secondaryTagId
                        // The optional query fixes an author value and carries this video's
                        // tagMark and secondaryTagId.
                        paramBean.optionQuery =
                            """author="李明远"&tagMark=$tagMark&secondaryTagId=$secondaryTagId"""
                    } ?: run {
                        mHomeConfigBean.element?.customConfigBean?.sectionTitleMoreUrl?.addEnter("pageindex_find_lmy_more_click")?.apply {
                            jumpUrlWeb(recommend.mContext)
                        }
                    }
                    // This block also runs only for a non-null id: the player opens, the tap is
                    // logged, and the row redraws to show the hasViewed change made above.
                    videoDetailBean.id?.let { videoId ->
                        paramBean.mustQuery = "sortType=1&isRecommend=2"
                        ARouterUtil.openVideoPlay(paramBean)
                        val upBean = UpPropertyBean()
                        upBean.videoid = videoId
                        upBean.name = videoDetailBean.title
                        UpLogHelper.logIndex("pageindex_find_LMY_video_click", "发现页_李明远说_点击视频", upBean)
                        helper.notifyItemChanged(position)
                    }
                }
            }
        }

        /**
         * New-user gift tap. It logs, then opens the config's url with its own entry key, or does
         * nothing more when url is null.
         */
        private fun onNewUserGiftClick(
            mHomeConfigBean: Ref.ObjectRef<HomeConfigBean?>,
            recommend: AdapterRecommend,
            unused: View
        ) {
            UpLogHelper.logIndexUpLog("component_pcsc_to_gift", "发现页_新人福利_点击领取")
            mHomeConfigBean.element?.customConfigBean?.url?.addEnter("component_pcsc_to_study_new")?.apply {
                jumpUrlWeb(recommend.mContext)
            }
        }

        /**
         * Tap on the two-card meditation/book grid. Position 0 is the meditation card: with no
         * meditation plans it opens the VIP link, otherwise the meditation home. Any other
         * position is the book card: userType 1 or 2 opens the library, other values open the VIP
         * link. These branches match the ones that draw the cards in bindItem.
         */
        private fun onHomeItemClick(
            recommend: AdapterRecommend,
            helper: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val any = helper.getItem(position)
            if (any is HomeMainPageConfigBean) {
                if (position == 0) {
                    if (any.listMeditation.isNullOrEmpty()) {

                        any.link?.addEnter("pageindex_get_meditation_vip")?.apply {
                            jumpUrlWeb(recommend.mContext)
                        }
                        UpLogHelper.logIndex(
                            "pageindex_get_meditation_vip",
                            "发现页_冥想一下_领取会员"
                        )

                    } else {
                        "meditation/index.html?#/".jumpUrlWeb(recommend.mContext)
                        UpLogHelper.logIndex("pageindex_daily_meditation", "发现页_冥想一下_点击")
                    }
                } else {
                    if (any.bookItem?.userType.toIntOrZero() == 1 || any.bookItem?.userType.toIntOrZero() == 2) {
                        UpLogHelper.logIndex("pageindex_daily_library", "发现页_每日听书_点击")
                        "#/library".addEnter("pageindex_daily_library")?.apply {
                            jumpUrlWeb(recommend.mContext)
                        }
                    } else {
                        UpLogHelper.logIndex(
                            "pageindex_get_library_vip",
                            "发现页_每日听书_领取会员"
                        )
                        any.link?.addEnter("pageindex_get_library_vip")?.apply {
                            jumpUrlWeb(recommend.mContext)
                        }
                    }
                }
            }
        }

        /**
         * Reads the item from the section's own list at the adapter position, not from the nested
         * adapter, so both must hold the same order. The cast to T is unchecked. The typed click
         * callback runs only when one was passed.
         */
        private fun <T : MultiItemEntity> dispatchItemClick(
            homeConfigBean: HomeConfigBean,
            onItemClick: ((T, BaseQuickAdapter<*, *>, Int) -> Unit)?,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = homeConfigBean.list?.get(position) as T
            if (onItemClick != null) {
                onItemClick(item, adapter, position)
            }
        }

        /*页面顶部*/
        const val ITEM_MAIN_TOP = 270

        /**
         * The item-type codes below are compared as plain integers in bindItem and onInit.
         * Changing a value here means changing the matching literal branch as well.
         */
        const val ITEM_MAIN_LIVE = 220

        const val ITEM_MAIN_BUSINESS = 230

        const val ITEM_MAIN_LEARN_NEAR = 250

        /*热门推荐*/
        const val ITEM_RECOMMEND_HOT = 152

        /**
         * Its row reads a RecommendFlowBean (pageResourceList), even though the constant belongs
         * to the hot-recommend group.
         */
        const val ITEM_RECOMMEND_SERVICE_MINE = 260

        const val ITEM_RECOMMEND_BANNER = 100

        const val ITEM_RECOMMEND_FOOTER_NEW = 102

        /**
         * Registered with a layout in onInit, while its bind branch sets nothing.
         */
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

        /**
         * Smallest code in the set; its row shows a pending consultation order.
         */
        const val ITEM_RECOMMEND_WAIT_ORDER = 99

        // 列表最大列数
        private const val MAX_COLUMNS = 2
    }

    /**
     * PK stand tap. It logs, adds one to the join count (a non-numeric count becomes 0, so "1"
     * after the tap) and updates the label. The side is then recorded: left adds a green vote and
     * sends "2", right adds a blue vote and sends "1". ideaType takes the same code, the detail
     * page opens with it, the stand buttons hide and the bar redraws with animation.
     */
    private fun onPkStandClick(
        isLeft: Boolean,
        imgBinding: ItemRecomPkItemBinding,
        width: Int,
        itemPk: PKDetailBean
    ) {
        UpLogHelper.logIndex("pageindex_find_pk_click_stand", "发现页_话题PK_点击战队", UpPropertyBean().apply {
            pkname = itemPk.title
            pkid = itemPk.id
        })
        itemPk.joinCount = (itemPk.joinCount.toIntOrZero() + 1).toString()
        imgBinding.tvPkPeople.text = "${itemPk.joinCount.toIntOrZero()}人已参与"
        if (isLeft) {
            itemPk.greenCount = itemPk.greenCount + 1
            // 左侧为绿队
            Http.instance.joinTopicPk(
                getEmpty(itemPk.id),
                "2"
            )
            itemPk.ideaType = "2"

        } else {
            // 右侧为蓝队
            itemPk.blueCount = itemPk.blueCount + 1
            Http.instance.joinTopicPk(
                getEmpty(itemPk.id),
                "1"
            )
            itemPk.ideaType = "1"
        }
        "/#/qna/pkDetail?id=${itemPk.id}&ideaType=${itemPk.ideaType}".jumpUrlWeb(mContext)
        // The stand buttons hide right after the choice, so a second vote cannot come from this
        // card.
        imgBinding.groupPkStand.viewGone()
        bindPkBar(width, itemPk, imgBinding, true)
    }

    /**
     * 视频/课程推荐模块通用渲染：
     */
    private fun <T : MultiItemEntity> setAdapterByType(
        playBinding: ItemRecomCoursePlayBinding,
        homeConfigBean: HomeConfigBean,
        layout: Int,
        onBind: ((BaseViewHolder, T, View?) -> Unit)?,
        onItemClick: ((T, BaseQuickAdapter<*, *>, Int) -> Unit)?
    ) {
        // A new nested adapter is created on every bind of the section. onBind gets the holder,
        // the typed item and the item view, and may be null, in which case rows are inflated but
        // not filled.
        val adapter = createAdapter<T>(layout) { helper, item, view ->
            onBind?.invoke(helper, item, view)
        }
        // Taps go through dispatchItemClick, which reads the item from homeConfigBean.list by
        // position.
        adapter.setOnItemClickListener { adapter, view, position ->
            dispatchItemClick(homeConfigBean, onItemClick, adapter, view, position)
        }
        playBinding.tvTitleRecomCourse.text = getEmpty(homeConfigBean.name)
        val tvMore = playBinding.tvMoreRecomCourse
        tvMore.text = getEmpty(homeConfigBean.customConfigBean?.sectionTitleMoreLabel)
        // The "more" label's visibility comes from toBooleanNonNull on the label text. Its tap
        // goes to onSectionMoreClick, which logs by category.
        tvMore.viewShow(homeConfigBean.customConfigBean?.sectionTitleMoreLabel.toBooleanNonNull())
        tvMore.setOnClickListener {
            onSectionMoreClick(homeConfigBean, this, it)
        }
        playBinding.rvRecomCourse.adapter = adapter
        // Nested scrolling is off so the inner list scrolls with the outer feed.
        playBinding.rvRecomCourse.isNestedScrollingEnabled = false
        // A typed copy of the section list. The section list must be non-null here, because the
        // non-null assertion throws otherwise.
        val list = ArrayList<T>().apply {
            addAll(homeConfigBean.list!! as Collection<T>)
        }
        adapter.setNewData(list)
        // These layout params are changed in place. The margins set per category below apply at
        // the list's next layout pass.
        val cons = playBinding.rvRecomCourse.layoutParams as ConstraintLayout.LayoutParams
        val application = playBinding.rvRecomCourse.context
        val cate = homeConfigBean.itemCateType
        // The list is shown for every type before its layout is applied.
        playBinding.rvRecomCourse.viewVisible()
        // The category picks background, margins and layout manager. 103 gets a tinted rounded
        // vertical list, 105 a three-column grid for exactly three books and a horizontal row
        // otherwise, 107 and 109 a two-column grid with 14dp margins. 108, 110 and all others get
        // a vertical list with 20dp margins.
        when (cate) {
            103 -> {
                playBinding.rvRecomCourse
                    .solidColor(
                        Color.parseColor("#F7F8FC"),
                        dip(application, 4)
                    )
                cons.leftMargin = dip(application, 20)
                cons.rightMargin = dip(application, 20)
                val linearLayoutManager = LinearLayoutManager(application)
                playBinding.rvRecomCourse.layoutManager = linearLayoutManager
            }

            105 -> {
                playBinding.rvRecomCourse.background = null
                // Example: three books lay out as one row of three equal columns. Two or four
                // books scroll sideways instead.
                val linearLayoutManager = if (list.size == 3) {
                    GridLayoutManager(application, 3)
                } else {
                    LinearLayoutManager(application, LinearLayoutManager.HORIZONTAL, false)
                }
                cons.leftMargin = dip(application, 20)
                cons.rightMargin = dip(application, 9)
                playBinding.rvRecomCourse.layoutManager = linearLayoutManager
            }

            107, 109 -> {
                playBinding.rvRecomCourse.background = null
                cons.leftMargin = dip(application, 14)
                cons.rightMargin = dip(application, 14)
                val linearLayoutManager = GridLayoutManager(application, 2)
                playBinding.rvRecomCourse.layoutManager = linearLayoutManager
            }

            108 -> {
                playBinding.rvRecomCourse.background = null
                cons.leftMargin = dip(application, 20)
                cons.rightMargin = dip(application, 20)
                val linearLayoutManager = LinearLayoutManager(application)
                playBinding.rvRecomCourse.layoutManager = linearLayoutManager
            }

            110 -> {
                playBinding.rvRecomCourse.viewVisible()
                playBinding.rvRecomCourse
                    .solidColor(
                        Color.parseColor("#F1F2F8"),
                        0,
                        0,
                        true
                    )
                // A tap on the list view itself calls onQaChangeClick, which triggers
                // onClearListener and logs the "change" event.
                playBinding.rvRecomCourse.setOnClickListener {
                    onQaChangeClick(this, it)
                }
                playBinding.rvRecomCourse.background = null
                cons.leftMargin = dip(application, 20)
                cons.rightMargin = dip(application, 20)
                val linearLayoutManager = LinearLayoutManager(application)
                playBinding.rvRecomCourse.layoutManager = linearLayoutManager
            }

            else -> {
                playBinding.rvRecomCourse.background = null
                cons.leftMargin = dip(application, 20)
                cons.rightMargin = dip(application, 20)
                val linearLayoutManager = LinearLayoutManager(application)
                playBinding.rvRecomCourse.layoutManager = linearLayoutManager
            }
        }
    }

    /**
     * Logs a category-specific "more" event for categories 103, 105 and 107 to 110, and nothing
     * for other values. In every case it then opens sectionTitleMoreUrl when one is set.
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

    /**
     * Runs the clear hook if one is set, then logs the Q&A "change" event.
     */
    private fun onQaChangeClick(holder: AdapterRecommend, v: View) {
        holder.onClearListener?.invoke()
        UpLogHelper.logIndex("pageindex_find_qa_change_click", "发现页_心理问答_点击换一换")
    }

    /**
     * Two fixed dark gradients chosen by isTop. The top variant uses one color at angle 90 with
     * the radius on the first two corner arguments; the other uses two colors at angle 270 with
     * the radius on the last two. The radius is given in dp and converted through the view's
     * context.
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
     * Fills a vertical list with a new AdapterHot on every call. It is used by both the section
     * row and the flow row, and homeConfig being null selects the flow event key. A tap prefers
     * the bean's route and falls back to jumpUrl. The detail event is always logged; the
     * flow-click log needs flowBean.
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
                    // The entry key is appended only to non-empty URLs, both the route URL and its
                    // extra params URL. The bean's route is changed in place before byARouter
                    // reads it.
                    if(!bean.route?.url.isNullOrEmpty()){
                        bean.route?.url = bean.route?.url?.addEnter(id)
                    }
                    if(!bean.route?.extra?.params?.url.isNullOrEmpty()){
                        bean.route?.extra?.params?.url = bean.route?.extra?.params?.url?.addEnter(id)
                    }
                    byARouter(mContext, bean.route)
                }else{
                    // Without a route, the event key comes from whether the list belongs to a
                    // section or to a flow entry. jumpUrl may be null, and then nothing opens.
                    if(homeConfig==null){
                        val id =  "pageindex_find_flow_recommend_detail_click"
                        bean.jumpUrl?.addEnter(id)?.jumpUrlWeb(mContext)
                    }else{
                        val id =  "pageindex_find_recommend_detail_click"
                        bean.jumpUrl?.addEnter(id)?.jumpUrlWeb(mContext)
                    }

                }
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


                UpLogHelper.logEvent("pageindex_find_recommend_detail_click", "发现页_每日推荐",
                    UpPropertyBean().apply {
                        id = bean.id
                        name = bean.title
                    })
            }
        }
    }

    /**
     * Splits the PK bar width between the green (left) and blue (right) sides and sets their texts
     * and visibility. Widths are animated or set directly. The real vote counts are used only when
     * ideaType.toBooleanNonNull() holds and isAnimation is true; otherwise both counts are 1, so
     * the bar shows 50/50. Example: a is 1000 px and the rates are 33 and 67, so the left side
     * gets 1000*33/100+1 = 331 px and the right 669 px.
     */
    internal fun bindPkBar(displayWidth: Int, itemPk: PKDetailBean, it: ItemRecomPkItemBinding,  isAnimation:Boolean=false) {
        val radius = it.root.context.dip(50)

        // The full width is used when either count is 0. Otherwise 18dp is held back while the
        // middle badge has not been measured yet.
        val a = if (itemPk.greenCount == 0 || itemPk.blueCount == 0) {
            displayWidth
        } else {
            if (it.imgPkNumbMid.measuredWidth == 0) displayWidth - it.root.context.dip(
                18
            ) else displayWidth
        }
        val aPk = if (itemPk.ideaType.toBooleanNonNull() && isAnimation) itemPk.greenCount else 1
        val bPk = if (itemPk.ideaType.toBooleanNonNull() && isAnimation) itemPk.blueCount else 1
        val total = aPk + bPk
        var aRate = aPk.getPercent(total)
        var bRate = bPk.getPercent(total)
        // The rates are forced to sum to 100. If getPercent returns 33 and 66, the blue side
        // becomes 67. The blue side only drives the sum when the green rate is exactly 100.
        if (aRate + bRate != 100) {
            if (aRate != 100) {
                bRate = 100 - aRate
            } else {
                aRate = 100 - bRate
            }
        }
        // A zero rate gives a zero-width side. Any other rate adds one pixel after truncation.
        var newAWidth = if (aRate == 0) 0 else (a * aRate / 100f).toInt() + 1
        // a side that is not empty keeps at least this width
        val miW = it.root.context.dip(15)
        if (newAWidth < miW && newAWidth > 0) {
            newAWidth = miW
        }
        var newBWidth = a - newAWidth
        // If the right side ends up thinner than the minimum, the missing pixels are taken from
        // the left. With a = 1000 and a left width of 991, the right is 9, so the left drops by 36
        // to 955 and the right becomes 45. The total stays a.
        if (newBWidth < miW && newBWidth > 0) {
            newAWidth -= miW - newBWidth
            newBWidth = miW

        }
        it.tvPkLeftNumb.text = itemPk.greenIdea + "站队 $aRate%"
        it.tvPkRightNumb.text = itemPk.blueIdea + "站队 $bRate%"
        // When ideaType holds, the middle badge, both lines and both percent labels show. The
        // stand marker appears on the left for "2" and on the right for any other code.
        if (itemPk.ideaType.toBooleanNonNull()) {
            it.imgPkNumbMid.viewVisible()
            it.vPkLeftLine.viewVisible()
            it.vPkRightLine.viewVisible()
            it.tvPkLeftNumb.viewVisible()
            it.tvPkRightNumb.viewVisible()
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
        // When one side has zero width, the badge and that side hide, and the other side is drawn
        // with fully rounded ends. Otherwise each side is rounded only on its outer corners.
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
        // Both widths animate from their current layout widths to the new ones over 1000 ms,
        // played together. The badge's left margin follows the left width, so it stays on the
        // seam.
        if (isAnimation) {
            val aAnimator = ValueAnimator.ofInt(it.vPkLeftLine.layoutParams.width, newAWidth).also { pk ->
                pk.addUpdateListener { animation ->
                    val value = (animation.getAnimatedValue()) as Int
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
            AnimatorSet().apply {
                this.duration = 1000
                playTogether(aAnimator, bAnimator)
            }.start()

        } else {
            // Without animation the widths and the badge margin are set in one go, taking effect
            // at the next layout pass.
            it.vPkLeftLine.layoutParams.width = newAWidth
            it.vPkRightLine.layoutParams.width = newBWidth
            it.imgPkNumbMid.layoutParams = (it.imgPkNumbMid.layoutParams as ConstraintLayout.LayoutParams)
                .also { layoutParams -> layoutParams.leftMargin = newAWidth }
        }
    }

    /**
     * The view's layout params must be ConstraintLayout.LayoutParams, or the cast throws. The
     * ratio string follows the constraint layout format, such as "H,72:102", and is applied at the
     * next layout pass.
     */
    private fun View.setDimensionRatio(string: String) {
        (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = string
    }

    /**
     * Lets outside code read the current callback, for example to invoke it with its own codes.
     */
    fun currentAdapterCallback(): ((Int, Any) -> Unit)? {
        return adapterCallback
    }

    /**
     * Registers a layout for each item-type code. 240 reuses the business layout of 230, and 210
     * reuses the article layout of 112. Their bind branches tell the two uses apart.
     */
    override fun onInit() {

        addItemType(ITEM_MAIN_LIVE, R.layout.item_main_live)
        addItemType(ITEM_RECOMMEND_ICON, R.layout.item_recom_icon)
        addItemType(ITEM_MAIN_BUSINESS, R.layout.item_main_business)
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

        addItemType(210, R.layout.item_recom_article)

        addItemType(ITEM_RECOMMEND_QA, R.layout.item_recom_qa)
        addItemType(ITEM_RECOMMEND_SERVICE_MINE_SCROLL, R.layout.item_recom_myself)
        addItemType(ITEM_RECOMMEND_COMMENT, R.layout.item_recom_comment)

        addItemType(ITEM_RECOMMEND_BOOK, R.layout.item_recom_book_list)
    }

    /**
     * Binds one feed row. After the base bind, a HomeConfigBean row gets its top margin as padding
     * and a back-reference to this adapter. A RecommendFlowBean row registers its close buttons as
     * child clicks. The row is then filled by the branch for its item-type code. payloads is only
     * consulted by the live row.
     */
    override fun bindItem(helper: BaseViewHolder, item: MultiItemEntity, itemView: View, position: Int, payloads: List<Any>) {
        super.bindItem(helper, item, itemView, position, payloads)
        val context = itemView.context
        val homeConfigBean = item as? HomeConfigBean
        val recomBean = item as? RecommendFlowBean
        var topPadding = 0
        // The padding is applied on every bind, so a recycled view always takes the current
        // section's top margin. topMarge values that are not numbers give 0.
        homeConfigBean?.let {
            topPadding = it.topMarge.toIntOrZero()
            it.adapter = this
            itemView.setPadding(0, topPadding, 0, 0)
        }
        // All five close-button ids are registered for every flow row. The row's own layout
        // decides which of them it contains.
        if (item is RecommendFlowBean) {
            helper.addOnClickListener(R.id.img_article_close)
            helper.addOnClickListener(R.id.tv_video_play_close)
            helper.addOnClickListener(R.id.img_qa_close)
            helper.addOnClickListener(R.id.img_comment_close)
            helper.addOnClickListener(R.id.img_hot_close)

        }
        LogUtils.logd("onBindViewMuPosition ${item.itemType}  $item")
        when (item.itemType) {
            // Pending-order card. The time reads as start date (weekday)·start time-end time. The
            // business type picks the texts: 8 gives the order-detail route, a consult-type label
            // from the type code (1, 3, 4, 12 or 13, other codes empty) and the default room tip.
            // Any other business type gives the pre-consult route, label and tip.
            99 -> {
                val binding = ItemRecomWaitOrderBinding.bind(itemView)
                val radius = helper.itemView.context.dip(16)
                binding.conRecomOrder.cornerColor(Color.WHITE, radius, radius, radius, radius, helper.itemView.context.dip(0.5f), Color.parseColor("#FFEBEDF2"))

                binding.tvRecomOrderGo.solidColor(Color.parseColor("#FFEFF5FF"), strokeWidth = true)
                binding.vRecomOrder.solidColor(Color.RED, strokeWidth = true)
                //数据绑定
                val timeStamp = homeConfigBean?.preChatBean?.startTimestamp
                val day1 = timeStamp?.let {
                    formatMillis(it, "MM月dd日")
                }
                val weekday = timeStamp?.let {
                    getChineseWeekday(it)
                }
                val day2 = timeStamp?.let {
                    formatMillis(it, "HH:mm")
                }
                var time = "$day1($weekday)·$day2" + "-" + homeConfigBean?.preChatBean?.endTimestamp?.let {
                    formatMillis(it, "HH:mm")
                }
                var orderType = ""
                var roomTip = "待咨询"
                // The route string is built once here and stored on preChatBean.clickUrl. The
                // `also` block runs after getEmpty, so orderType is set even when orderNo is null.
                val router = if (homeConfigBean?.preChatBean?.businessType == 8) {
                    homeConfigBean?.preChatBean?.orderNo?.appointmentOrderDeatail()
                            .getEmpty().also {
                                orderType = when (homeConfigBean?.preChatBean?.type) {
                                    1 -> "面询"
                                    3 -> "视频咨询(QQ)"
                                    4 -> "视频咨询(微信)"
                                    12 -> "视频咨询(小程序)"
                                    13 -> "视频咨询(APP)"
                                    else -> ""
                                }
                            }
                } else {
                    roomTip = "待预咨询"
                    orderType = "预咨询 (APP)"
                    homeConfigBean?.preChatBean?.orderNo?.preAppointmentOrderDeatail()
                            .getEmpty()
                }
                val tip = "请在$roomTip" + "始前，在订单页「进入$roomTip室」"
                binding.tvRecomOrder.text = "您有一个「${roomTip}」订单"
                binding.tvRecomOrderName.text = homeConfigBean?.preChatBean?.consultant?.name
                binding.tvRecomOrderType.text = orderType
                binding.tvRecomOrderTip.text = tip
                binding.tvRecomOrderTime.text = time
                val path = homeConfigBean?.preChatBean?.consultant?.avatar
                binding.imgRecomOrderAvatar.loadWithRadiu(path, 4)
                homeConfigBean?.preChatBean?.clickUrl = router
            }
            100 -> {
                // The section list is cast to a list of HomeMainPageBean, so the section must
                // carry a list of that type.
                val mData = homeConfigBean?.list as MutableList<HomeMainPageBean>
                val bannerAdapter = mData.createPagerAdapter(R.layout.item_recom_banner_img) { _, _, _ ->
                }
                val binding = ItemRecomBannerBinding.bind(itemView)
                binding.viewpagerBannerRecom.pageMargin = helper.itemView.context.dip(12)
                binding.viewpagerBannerRecom.adapter = bannerAdapter
                // The off-screen limit equals the page count, which keeps every banner page alive
                // once it is created.
                binding.viewpagerBannerRecom.offscreenPageLimit = mData.size
                binding.viewpagerBannerRecom.setPageTransformer(true,
                    AlphaAndScalePageTransformer()
                )
                // The indicator container is emptied on each bind, and dots are added only for two
                // or more pages. Rebinding never stacks indicators, and a single banner shows
                // none.
                binding.fraIndicatorBanner.removeAllViews()
                if (mData.size > 1) {
                    val indicatorView =
                        View.inflate(
                            binding.fraIndicatorBanner.context,
                            R.layout.item_dots,
                            null
                        ) as DotsIndicator
                    indicatorView.setDotsColor(
                        binding.fraIndicatorBanner.context.colorRes(
                            R.color.alpha_60_white
                        )
                    )
                    indicatorView.setViewPager(binding.viewpagerBannerRecom)
                    binding.fraIndicatorBanner.addView(indicatorView)
                }
                binding.viewpagerBannerRecom.run(mData.size)
                bannerAdapter.notifyDataSetChanged()
            }
            101 -> {
                val mData = homeConfigBean?.list
                // Icons are laid out as a horizontal grid, where the span count is the number of
                // rows. Six or more icons give MAX_COLUMNS rows, fewer give one row.
                val spanCount = if ((mData?.size ?: 0) >= 6) {
                    // 超过 5 个时，分为两行查看
                    MAX_COLUMNS
                } else {
                    1
                }
                // Each icon is one fifth of the width left after four 8dp gaps and two 12dp edges.
                // Example at density 3 with getDisplayWidth() at 1080: (1080 - (96 + 72)) / 5 =
                // 182 px per icon.
                val itemWidth =
                    (getDisplayWidth() - (helper.itemView.context.dip(8) * 4 + helper.itemView.context.dip(
                        12
                    ) * 2)) / 5
                val iconAdapter = createAdapterWithPayload(R.layout.item_recom_icon_text) { _, _, viewIcon, _, _ ->
                    viewIcon.layoutParams?.width = itemWidth
                }.apply {
                    setOnItemClickListener { adapter, view, position -> onIconClick(mData, this@AdapterRecommend, adapter, view, position) }
                }

                val binding = ItemRecomIconBinding.bind(itemView)
                binding.rvIconText.layoutManager =
                    GridLayoutManager(
                        helper.itemView.context,
                        spanCount, GridLayoutManager.HORIZONTAL, false
                    )
                binding.rvIconText.adapter = iconAdapter
                binding.fraIconRange.toSolidColor(Color.parseColor("#E6E6E6"), strokeWidth = true)
                binding.vIconRange.toSolidColor(Color.parseColor("#FF734C"), strokeWidth = true)
                // vIconRange.isSelected is a one-time flag. The divider and scroll listener are
                // attached only on the first bind of this view, so rebinding does not stack
                // decorations.
                if (!binding.vIconRange.isSelected) {
                    RecyclerViewDivider.builder(mContext)
                        .topDrawableFactory(DividerDrawableFactory(helper, spanCount))
                        .horizontal().build().addTo(binding.rvIconText)
                    binding.vIconRange.isSelected = true
                    binding.rvIconText.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    })
                }
                iconAdapter.setNewData(mData)
            }
            102 -> {
                val binding = ItemRecomAdBinding.bind(itemView)
                // An empty or null list hides the whole row. A visible row must have at least one
                // banner, because first() is read.
                if (!homeConfigBean?.list.isNullOrEmpty()) {
                    helper.itemView.viewVisible()
                    val mData = homeConfigBean?.list as MutableList<HomeMainPageBean>
                    val adAdapter = mData.createPagerAdapter(R.layout.item_recom_banner_img) { _, _, _ ->
                    }
                    val layoutParams = binding.adPager.layoutParams as ConstraintLayout.LayoutParams
                    val bean = mData.first()
                    if (bean is HomeMainPageBean) {
                        // The pager ratio comes from the first banner's image size only when width
                        // and height are both positive. A 750 by 188 image gives "H,750:188"; a
                        // missing or zero value gives the fixed 335:84.
                        if (bean.customConfigBean?.imgWidth.toIntOrZero() > 0) {
                            if (bean.customConfigBean?.imgHeight.toIntOrZero() > 0) {
                                layoutParams.dimensionRatio = "H," + bean.customConfigBean?.imgWidth + ":" + bean.customConfigBean?.imgHeight
                            } else {
                                layoutParams.dimensionRatio = "H,335:84"
                            }
                        } else {
                            layoutParams.dimensionRatio = "H,335:84"
                        }
                    }
                    binding.adPager.layoutParams = layoutParams
                    binding.adPager.adapter = adAdapter
                    binding.adPager.offscreenPageLimit = mData.size
                } else {
                    helper.itemView.viewGone()
                }

            }
            103 -> {
                val binding = ItemRecomCoursePlayBinding.bind(itemView)
                // The category picks the nested item type and layout passed to setAdapterByType.
                // Any other category binds nothing, and the row keeps the views it already holds.
                when (homeConfigBean?.itemCateType) {
                    108 -> {
                        //推荐好文
                        setAdapterByType<RecommendWriteLearnItemBean>(binding, homeConfigBean!!,
                            R.layout.item_recom_write_item,
                            onBind = { _, it, view ->
                                val layoutBinding = ItemRecomWriteItemBinding.bind(view)
                                layoutBinding.vWritePhoto.setGradient()
                                layoutBinding.tvWriteLook.text = "${StringUtil.getMillString(it.readNum.toLongOrZero())}浏览"
                                layoutBinding.tvWriteTitle.text = it.name.getEmpty()
                                layoutBinding.tvWriteName.text = it.sourceName.getEmpty()
                                layoutBinding.imgWritePhoto.loadWithRadiu(it.listView.getEmpty(), 4)
                            },
                            onItemClick = { it, _, _ ->
                                RouteUrlHelper.getHomePageUrl(mContext, it.id, 5, "pageindex_find_article_click")
                                val property = UpPropertyBean()
                                property.articleid = it.id
                                property.articlename = it.name
                                UpLogHelper.logIndex("pageindex_find_article_click", "发现页_推荐好文_点击文章", property)
                            })
                    }
                    // Video items show play count, title, duration and cover. The click lambda
                    // passed here is empty.
                    107 -> {
                        //视频学习
                        setAdapterByType<VideoDetailBean>(binding, homeConfigBean!!,
                            R.layout.item_recom_video_learn_item,
                            onBind = { _, it, view ->
                                val layoutBinding = ItemRecomVideoLearnItemBinding.bind(view)
                                layoutBinding.vVideoLearnBg.setGradient()
                                layoutBinding.tvVideoLearnPlay.text = StringUtil.getMillString(it.playNum.toIntOrZero())
                                layoutBinding.tvVideoLearnName.text = it.title.getEmpty()
                                layoutBinding.tvVideoLearnTime.text =
                                    DateUtil.calculatTime(it.duration.toLongOrZero())
                                layoutBinding.imgVideoLearn.loadWithRadiu(it.coverPic, 4)
                            }, onItemClick = { _, _, _ ->

                            })
                    }
                    109 -> {
                        //心理漫画
                        setAdapterByType<RecommendWriteLearnItemBean>(binding, homeConfigBean!!,
                            R.layout.item_recom_cartoon_item,
                            onBind = { _, it, view ->
                                val layoutBinding = ItemRecomCartoonItemBinding.bind(view)
                                layoutBinding.vRecomCartoonPhoto.setGradient()
                                layoutBinding.tvRecomCartoonLook.text =
                                    StringUtil.getMillString(it.readNum.toLongOrZero()) + "阅读"
                                layoutBinding.tvRecomCartoonTitle.text = it.name.getEmpty()
                                layoutBinding.imgRecomCartoonPhoto.loadWithRadiu(it.listView.getEmpty(), 4)
                            },
                            onItemClick = { it, _, _ ->
                                RouteUrlHelper.getHomePageUrl(mContext, it.id, 5, "pageindex_find_comic_click")
                                val property = UpPropertyBean()
                                property.comicid = it.id
                                property.comicname = it.name
                                UpLogHelper.logIndex(
                                    "pageindex_find_comic_click",
                                    "发现页_心理漫画_点击漫画",
                                    property
                                )
                            })
                    }
                    // Q&A items open through getHomePageUrl with page type 9 and log the question
                    // id.
                    110 -> {
                        setAdapterByType<RecommendQAItemBean>(binding, homeConfigBean!!,
                            R.layout.item_recom_qa_item,
                            onBind = { _, _, _ ->
                            },
                            onItemClick = { it, _, _ ->
                                RouteUrlHelper.getHomePageUrl(mContext, it.id, 9, "pageindex_find_qa_detail_click")
                                val property = UpPropertyBean()
                                property.aid = it.id
                                UpLogHelper.logIndex(
                                    "pageindex_find_qa_detail_click",
                                    "发现页_心理问答_点击问答",
                                    property
                                )
                            })
                    }
                    // Book items open with their own businessType as page type, and 0 when it is
                    // missing or non-numeric.
                    105 -> {
                        //免费听书
                        setAdapterByType<RecommendBookDayItemBean>(binding, homeConfigBean!!,
                            R.layout.item_recom_book_day_item,
                            onBind = { _, _, _ ->
                            },
                            onItemClick = { it, _, _ ->
                                RouteUrlHelper.getHomePageUrl(mContext, it.id, it.businessType.toIntOrZero(), "pageindex_find_free_course_click")
                                val property = UpPropertyBean()
                                property.courseid = it.id
                                property.coursename = it.name
                                UpLogHelper.logIndex(
                                    "pageindex_find_free_course_click",
                                    "发现页_免费听书_点击书籍",
                                    property
                                )
                            })
                    }
                    else -> {

                    }
                }
            }
            // Teacher video row. It shows a horizontal AdapterHot list, toggles order and more by
            // isSubscribe, and handles video taps through onVideoItemClick.
            106 -> {
                val binding = ItemMainVideoTeacherBinding.bind(itemView)
                binding.root.setPadding(0, topPadding, 0, 0)
                val manager = LinearLayoutManager(helper.itemView.context, RecyclerView.HORIZONTAL, false)
                binding.tvMainTeacherTitle.text = homeConfigBean?.name.getEmpty()
                binding.tvMainTeacherOrder.viewShow(!homeConfigBean?.isSubscribe.toBooleanNonNull())
                val hotAdapter = AdapterHot()
                binding.rvMainCourse.layoutManager = manager
                binding.rvMainCourse.adapter = hotAdapter
                hotAdapter.setNewData(homeConfigBean?.list)
                binding.tvMainTeacherOrder.toSolidColor(Color.parseColor("#FF734C"), strokeWidth = true)
                binding.tvMainTeacherOrderMore.viewShow(homeConfigBean?.isSubscribe.toBooleanNonNull())
                // The bounce decorator, and with it the pull-to-open gesture of handleOverScroll,
                // is attached only when the section has more than one video.
                if (homeConfigBean?.list?.size.toIntOrZero() > 1) {
                    // 多于一项时启用横向回弹
                    val decorAdapter = DecorAdapter(binding.rvMainCourse)
                    OverScrollBounceDecorator(decorAdapter).setOverScrollUpdateListener { decor, state, offset ->
                        handleOverScroll(binding, homeConfigBean, this, decor, state, offset)
                    }
                }
                binding.tvMainTeacherOrder.viewShow(!homeConfigBean?.isSubscribe.toBooleanNonNull())
                binding.tvMainTeacherOrderMore.setOnClickListener {
                    onMoreClick(homeConfigBean, this, it)
                }
                binding.tvMainTeacherOrder.setOnClickListener {
                    onOrderClick(homeConfigBean, binding, this, it)
                }
                hotAdapter.setOnItemClickListener { adapter, view, position ->
                    onVideoItemClick(homeConfigBean, this, adapter, view, position)
                }
            }
            111 -> {

            }
            // Article-style flow row. Subtitle, divider and time start hidden and the title is
            // limited to two lines. The flow's category then sets the cover ratio, the count label
            // and which extras appear. Category 117 takes its cover URL and teacher from
            // courseItem. Category 400 limits the title to one line and shows the number of books
            // in the list.
            112 -> {
                val binding = ItemRecomArticleBinding.bind(itemView)
                binding.vArticleLine.viewGone()
                binding.tvArticleSub.viewGone()
                binding.tvArticleTime.viewGone()
                binding.conArticle.solidColor(Color.WHITE, helper.itemView.context.dip(12))
                var imgUrl = recomBean?.listView
                var placeholder = R.mipmap.ic_placeholder
                binding.tvArticleTitle.maxLines = 2
                binding.tvArticleTitle.text = recomBean?.name.getEmpty()
                when (recomBean?.itemCateType) {
                    112 -> {
                        binding.imgArticlePhoto.setDimensionRatio("H,72:72")
                        binding.tvArticleLook.text =
                            "${StringUtil.getMillString(recomBean?.readNum.toLongOrZero())}人浏览"
                    }
                    113 -> {
                        placeholder = R.mipmap.ic_placeholder
                        binding.imgArticlePhoto.setDimensionRatio("H,72:102")
                        binding.tvArticleSub.text = recomBean?.courseTeacher.getEmpty()
                        binding.tvArticleSub.viewShow(!recomBean?.courseTeacher.isNullOrEmpty())
                        binding.tvArticleLook.text =
                            "${StringUtil.getMillString(recomBean?.totalPlayNum.toLongOrZero())}人已听"
                    }
                    114 -> {
                        binding.imgArticlePhoto.setDimensionRatio("H,72:72")
                        binding.tvArticleLook.text =
                            "${StringUtil.getMillString(recomBean?.testTotal.toLongOrZero())}人已测"
                    }
                    115 -> {
                        binding.imgArticlePhoto.setDimensionRatio("H,72:72")
                        binding.tvArticleLook.text =
                            "${StringUtil.getMillString(recomBean?.readNum.toLongOrZero())}人已学"
                    }
                    116 -> {
                        placeholder = R.mipmap.ic_placeholder
                        binding.imgArticlePhoto.setDimensionRatio("H,72:102")
                        binding.tvArticleSub.text = recomBean?.courseTeacher.getEmpty()
                        // getEmpty() runs before the emptiness check, so a null teacher is treated
                        // like an empty one and both views hide.
                        binding.vArticleLine.viewShow(!recomBean?.courseTeacher.getEmpty().isNullOrEmpty())
                        binding.tvArticleSub.viewShow(!recomBean?.courseTeacher.getEmpty().isNullOrEmpty())
                        binding.tvArticleTime.viewShow(recomBean?.periodNum.toIntOrZero() > 0)
                        binding.tvArticleTime.text = "${recomBean?.periodNum.getEmpty()}节"
                        binding.tvArticleLook.text =
                            "${StringUtil.getMillString(recomBean?.totalPlayNum.toLongOrZero())}人已学"
                    }
                    117 -> {
                        binding.imgArticlePhoto.setDimensionRatio("H,88:125")
                        placeholder = R.mipmap.ic_placeholder
                        binding.tvArticleSub.text = recomBean?.courseItem?.courseTeacher.getEmpty()
                        binding.tvArticleSub.viewShow(!recomBean?.courseItem?.courseTeacher.isNullOrEmpty())
                        binding.vArticleLine.viewShow(recomBean?.courseItem?.courseTeacher.isNullOrEmpty().not())
                        // For 117 the time shows only for a positive duration, formatted by
                        // DateUtil with second and minute units.
                        binding.tvArticleTime.viewShow(recomBean?.duration.toLongOrZero() > 0L)
                        binding.tvArticleLook.text =
                            "${StringUtil.getMillString(recomBean?.courseItem?.totalPlayNum.toLongOrZero())}人已学"
                        binding.tvArticleTime.text =
                            "时长：" + DateUtil.calculatTime(
                                recomBean?.duration.toLongOrZero(),
                                "秒",
                                "分"
                            )
                        imgUrl = recomBean?.courseItem?.listView
                    }
                    400 -> {
                        binding.imgArticlePhoto.setDimensionRatio("H,88:88")
                        binding.tvArticleTitle.maxLines = 1
                        binding.tvArticleTitle.text = recomBean?.name.getEmpty()
                        binding.tvArticleSub.text = "共${recomBean?.bookList?.size.toIntOrZero()}本"
                        binding.tvArticleSub.viewShow(recomBean?.bookList?.size.toIntOrZero() > 0)
                        binding.tvArticleLook.text =
                            "${StringUtil.getMillString(recomBean?.readNum.toLongOrZero())}人浏览"
                    }

                }
                // The image load is posted to the thumb view, so it runs on the main thread after
                // this bind has returned, with the URL and placeholder chosen above.
                binding.imgArticleThumb.post {
                    loadArticleImage(binding, imgUrl, placeholder)
                }
            }

            // Video flow row. playTime is reset to 0 on every bind. The play icon and gradient
            // hide when isReady is 3, the cover photo hides when it is 4, and otherwise the photo
            // shows unless isReady is 3. The frame is clipped to an outline from
            // TextureVideoViewOutlineProvider with 12.
            118 -> {
                val binding = ItemRecomVideoPlayBinding.bind(itemView)
                binding.vVideoPlayGrad.setGradient(0)
                helper.addOnClickListener(R.id.img_video_play_photo)

                recomBean?.videoUrlBean?.playTime = 0L
                val isActive = recomBean?.videoUrlBean?.isReady == 3
                binding.imgVideoPlayIcon.viewShow(isActive.not())
                binding.vVideoPlayGrad.viewShow(isActive.not())
                binding.fraVideoPlay.outlineProvider =
                    TextureVideoViewOutlineProvider(12)
                binding.fraVideoPlay.clipToOutline = true
                if (recomBean?.videoUrlBean?.isReady == 4) {
                    binding.imgVideoPlayPhoto.viewGone()

                } else {
                    binding.imgVideoPlayPhoto.viewShow(recomBean?.videoUrlBean?.isReady != 3)
                }

                binding.tvVideoPlayTitle.text = recomBean?.name.getEmpty()
                binding.tvVideoPlayTime.text =
                    DateUtil.calculatTime(recomBean?.duration.toLongOrZero())
                binding.tvVideoPlayLook.text =
                    "${StringUtil.getMillString(recomBean?.playNum.toLongOrZero())}播放"
                binding.imgVideoPlayPhoto.glideCorner(recomBean?.introPicture, helper.itemView.context.dip(4), R.mipmap.ic_placeholder)
            }
            119 -> {
                val binding = ItemRecomQaBinding.bind(itemView)
                binding.conQa.solidColor(Color.WHITE, helper.itemView.context.dip(12))
                binding.tvQaTitle.text = recomBean?.title.getEmpty()
                binding.tvQaSub.text = recomBean?.detail.getEmpty()
                // The answer count label shows only when answerPeopleCount is non-empty, so a
                // missing count never shows a bare suffix.
                binding.tvQaAnswer.text = recomBean?.answerPeopleCount.getEmpty() + "人回答"
                binding.tvQaAnswer.viewShow(recomBean?.answerPeopleCount.isNullOrEmpty().not())
            }
            120 -> {

            }
            122 -> {
                val binding = ItemRecomCommentBinding.bind(itemView)
                binding.conComment.solidColor(Color.WHITE, helper.itemView.context.dip(4))
                binding.tvCommentContent.text = recomBean?.content.getEmpty()
                binding.imgCommentAvatar.loadCircle(recomBean?.avatar)
                // Comment flow row. Category 121 links to a scale and 122 to a course. The linked
                // name is wrapped in book-title marks unless it already starts with one, so
                // "Sleep" becomes "《Sleep》". Other categories leave the link text and listener as
                // they were.
                when (recomBean?.itemCateType) {

                    121 -> {
                        binding.tvCommentName.text = "评价了测评"
                        binding.tvCommentLink.text =
                            if (recomBean?.scaleItem?.name.getEmpty().startsWith("《")
                            ) recomBean?.scaleItem?.name.getEmpty() else "《" + recomBean?.scaleItem?.name.getEmpty() + "》"
                        binding.tvCommentLink.setOnClickListener {
                            onFlowCepingClick(
                                recomBean,
                                this,
                                it
                            )
                        }
                    }

                    122 -> {
                        binding.tvCommentName.text = "留言了课程"
                        binding.tvCommentLink.text =
                            if (recomBean?.courseItem?.name.getEmpty().startsWith("《")
                            ) recomBean?.courseItem?.name.getEmpty() else "《" + recomBean?.courseItem?.name.getEmpty() + "》"
                        binding.tvCommentLink.setOnClickListener {
                            onFlowCourseClick(
                                recomBean,
                                this,
                                it
                            )
                        }
                    }
                }
            }


            // Today's meditation row. The list is cast to a list of MeditationPlanBean, so the
            // section must carry one. When the first plan has an id, each unlocked and unstudied
            // period of every plan adds a task line with its day number (index + 1). The "finish"
            // icon shows only when no such period exists. A blank first id gives one default line
            // with the finish icon. An empty list leaves the text as it was.
            123 -> {
                val binding = ItemRecomMeditationTodayBinding.bind(itemView)
                val meditationList = homeConfigBean?.list as MutableList<MeditationPlanBean>
                if (meditationList.isNotEmpty()) {
                    val finishList = mutableListOf<String>()
                    if (!meditationList[0].id.isNullOrBlank()) {
                        var isFinish = true
                        meditationList.forEach {
                            // Example: periods [studied, open, locked] add one line for day 2, and
                            // the "new" icon shows.
                            if (it.periodList != null && it.periodList!!.isNotEmpty()) {
                                it.periodList!!.forEachIndexed { index, itemBean ->
                                    if (!itemBean.locked && !itemBean.haveStudy) {
                                        finishList.add("今日任务:${it.meditationName}-第${index + 1}天")
                                        isFinish = false
                                    }
                                }
                            }
                        }
                        if (isFinish) {
                            binding.stateView.setBackgroundResource(R.drawable.recom_today_meditation_finish_icon)
                        } else {
                            binding.stateView.setBackgroundResource(R.drawable.recom_today_meditation_new_icon)
                        }
                    } else {
                        finishList.add("帮你解压助眠，放松身心")
                        binding.stateView.setBackgroundResource(R.drawable.recom_today_meditation_finish_icon)
                    }
                    binding.desc.setDatas(finishList)
                    binding.desc.viewVisible()
                }
                binding.meditationLayout.solidColor(Color.parseColor("#F7F8FC"), helper.itemView.context.dip(3))
                binding.meditationLayout.setOnClickListener {
                    onMeditationTodayClick(helper, it)
                }
            }
            // Sleep-topic row. It is a two-column grid in a non-nested list. "More" goes to
            // onSleepMoreClick, and item taps go to onMeditationTopicClick with the section list
            // and this adapter.
            124 -> {
                val binding = ItemRecomMeditationTopicBinding.bind(itemView)
                val meditationList = homeConfigBean?.list
                binding.topicTitle.text = homeConfigBean?.name.getEmpty()
                binding.listRecomMeditation.isNestedScrollingEnabled = false
                binding.listRecomMeditation.layoutManager =
                    GridLayoutManager(helper.itemView.context, 2)
                val meditationListAdapter =
                    createAdapter(R.layout.item_recom_meditation_topic_list) { _, _, _ ->
                    }
                binding.listRecomMeditation.adapter = meditationListAdapter
                binding.meditationMore.setOnClickListener {
                    onSleepMoreClick(helper, it)
                }
                meditationListAdapter.setOnItemClickListener { adapter, view, position ->
                    onMeditationTopicClick(meditationList, meditationListAdapter, this, adapter, view, position)
                }
                meditationListAdapter.setNewData(meditationList)
            }
            // Hot-recommend section row. It passes the section's list, the section itself and the
            // (usually null) flow bean, so setupHotRecommendList uses the section event key.
            152 -> {
                val binding = ItemRecomHotRecomBinding.bind(itemView)
                binding.tvHotTitle.text = homeConfigBean?.name.getEmpty()
                binding.rvHotRecom.toSolidColor(Color.WHITE, helper.itemView.context.dip(16))
                setupHotRecommendList(
                    binding.rvHotRecom,
                    homeConfigBean?.list,
                    homeConfigBean,
                    recomBean
                )
            }
            156 -> {
                // The section list must be non-null here, because the non-null assertion throws
                // otherwise.
                val courseAdapter = homeConfigBean?.list!!.createPagerAdapter(R.layout.item_recom_course_play_bar) { _, _, _ ->
                }
                val binding = ItemRecomCoursePlayNewBinding.bind(itemView)
                binding.viewpagerCoursePlay.pageMargin = binding.viewpagerCoursePlay.context.dip(12)
                binding.viewpagerCoursePlay.adapter = courseAdapter
                binding.viewpagerCoursePlay.offscreenPageLimit = homeConfigBean?.list?.size.toIntOrZero()
                binding.fraIndicatorCourse.removeAllViews()
                // Dots are added only for two or more pages, after the container is emptied, as in
                // the banner row.
                if (homeConfigBean?.list?.size.toIntOrZero() > 1) {
                    val indicatorView =
                        View.inflate(
                            binding.fraIndicatorCourse.context,
                            R.layout.item_dots,
                            null
                        ) as DotsIndicator
                    indicatorView.setViewPager(binding.viewpagerCoursePlay)
                    binding.fraIndicatorCourse.addView(indicatorView)
                }
                // Only one play-state observer: the one of the last bind is removed, and the new one
                // refreshes the pager adapter this bind created.
                VoiceManage.removeObserver(dataObserver)
                val observer = observePause {
                    courseAdapter.notifyDataSetChanged()
                }
                dataObserver = observer
                VoiceManage.addObserver(observer)
            }
            // Book-list flow row. Its horizontal list shows bookList converted with toMultiList.
            // Taps wrap this nested adapter and the flow bean in refs for onFlowBookListClick,
            // which reads the clicked item through that adapter.
            180 -> {
                val binding = ItemRecomBookListBinding.bind(itemView)
                binding.conBookList.solidColor(Color.WHITE, helper.itemView.context.dip(4))
                binding.tvBookListName.text = recomBean?.name.getEmpty()
                val bookListAdapter =
                    createAdapter(R.layout.item_recom_book_list_item) { _, _, _ ->
                    }.apply {
                        setOnItemClickListener { adapter, view, position ->
                            onFlowBookListClick(Ref.ObjectRef<BaseAdapter>().also { ref -> ref.element = this }, Ref.ObjectRef<RecommendFlowBean?>().also { ref -> ref.element = recomBean }, adapter, view, position)
                        }
                    }
                binding.rvBookList.adapter = bookListAdapter
                binding.rvBookList.layoutManager = LinearLayoutManager(helper.itemView.context, RecyclerView.HORIZONTAL, false)

                val booksWithCover = recomBean?.bookList?.toMultiList()
                bookListAdapter.setNewData(booksWithCover)

            }
            // Audio/book-style flow row on the article layout. The subtitle is always visible with
            // a 12dp top margin and shows the author; the divider shows only when an author
            // exists. The cover has a 72:102 ratio and a 1dp border. The name line hides, and the
            // duration is given in second and minute units.
            210 -> {
                val binding = ItemRecomArticleBinding.bind(itemView)
                binding.conArticle.solidColor(Color.WHITE, helper.itemView.context.dip(12))
                var placeholder = R.mipmap.ic_placeholder
                binding.tvArticleSub.viewVisible()
                val params = binding.tvArticleSub.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = helper.itemView.context.dip(12)
                binding.tvArticleTitle.text = recomBean?.name.getEmpty()
                binding.imgArticlePhoto.setDimensionRatio("H,72:102")
                binding.imgArticlePhoto.setBorderColor(Color.parseColor("#1A999999"))
                binding.imgArticlePhoto.setBorderWidthDp(1f)
                binding.tvArticleSub.maxLines = 1
                binding.tvArticleSub.text = recomBean?.author.getEmpty()
                binding.tvArticleName.viewGone()
                binding.tvArticleLook.text = "${StringUtil.getMillString(recomBean?.playNum.toLongOrZero())}人浏览"
                binding.vArticleLine.viewShow(recomBean?.author.isNullOrEmpty().not())
                binding.tvArticleTime.text = "时长：" + DateUtil.calculatTime(recomBean?.duration.toLongOrZero(), "秒", "分")
                val imgUrl = recomBean?.introPicture
                binding.imgArticleThumb.post {
                    loadArticleThumb(binding, imgUrl, placeholder)
                }
            }
            // Live row. It reads only the first element of the list and binds nothing when the
            // list is empty or the first element is not a LiveinfoBean. Button and state styles
            // are set again at the top of each bind, so a recycled "booked" style does not carry
            // over to another state.
            220 -> {
                val binding = ItemMainLiveBinding.bind(itemView)
                if (!homeConfigBean?.list.isNullOrEmpty()) {
                    val liveBean = homeConfigBean?.list?.first()
                    binding.vLiveBg.toSolidColor(Color.WHITE, binding.vBottom.context.dip(16))
                    binding.tvLiveAction.toSolidColor(binding.vBottom.colorRes(R.color.color_main), strokeWidth = true)
                    binding.tvLiveAction.setTextColor(Color.WHITE)
                    binding.vLiveStateBg.cornerColor(binding.vBottom.colorRes(R.color.alpha_50_black), binding.vBottom.context.dip(8), 0, binding.vBottom.context.dip(8), 0)
                    helper.addOnClickListener(R.id.tv_live_action)
                    helper.addOnClickListener(R.id.tv_live_title)
                    helper.addOnClickListener(R.id.v_live_bg)
                    if (liveBean is LiveinfoBean) {
                        //主讲人
                        if (liveBean.lecturerName.isNullOrEmpty().not()) {
                            binding.tvLiveTeacherName.viewVisible()
                            var isUseCorrect = false
                            // A lecturer name wrapped in commas loses the first and last character
                            // when it is longer than two: ",A,B," becomes "A,B". A name of exactly
                            // ",," is shown unchanged.
                            if (liveBean.lecturerName!!.startsWith(",") && liveBean.lecturerName!!.endsWith(",")) {
                                if (liveBean.lecturerName?.length.toIntOrZero() > 2) {
                                    //去除首尾的,
                                    binding.tvLiveTeacherName.text = "主讲人：" + liveBean.lecturerName.getEmpty().substring(1, liveBean.lecturerName.getEmpty().length - 1)
                                    isUseCorrect = true
                                }
                            }
                            if (isUseCorrect.not()) {
                                binding.tvLiveTeacherName.text = "主讲人：" + liveBean.lecturerName
                            }
                        } else {
                            binding.tvLiveTeacherName.viewGone()
                        }
                        // Button states "20" and "21" give the live layout with view count and an
                        // animated badge. Any other state shows booking count and "not started";
                        // "11" also switches the action button to the booked style.
                        if (liveBean.buttonState == "20" || liveBean.buttonState == "21") {
                            binding.tvLiveNumb.text = StringUtil.getMillString(liveBean.joinTimes.toIntOrZero()) + "人看过"
                            binding.tvLiveAction.text = "进入直播间"
                            binding.tvLiveState.text = "直播中"
                            val gifSource = ResourceStreamLoader(context, R.raw.ic_recom_live)
                            val gif = APNGDrawable(gifSource)
                            binding.imgLiveState.viewVisible()
                            binding.imgLiveState.setImageDrawable(gif)
                        } else {

                            binding.tvLiveNumb.text = StringUtil.getMillString(liveBean.bookingCount.toIntOrZero()) + "人预约"
                            binding.imgLiveState.viewGone()
                            binding.tvLiveState.text = "未开播"
                            if (liveBean.buttonState == "11") {
                                binding.tvLiveAction.text = "已预约"
                                binding.tvLiveAction.toSolidColor(binding.vBottom.colorRes(R.color.color_main_10), strokeWidth = true)
                                binding.tvLiveAction.setTextColor(binding.vBottom.colorRes(R.color.color_main))
                            } else {
                                binding.tvLiveAction.text = "立即预约"

                            }
                        }

                        // The start time is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown
                        // as month, day and time after the section name.
                        val time = formatMillis(parseToMillis(liveBean.startTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), "MM月dd日 HH:mm")
                        binding.tvLiveTitle.text = homeConfigBean?.name + "·" + time
                        binding.tvLiveMore.setOnClickListener {
                            onLiveMoreClick(it)
                        }
                        // A bind with payloads is a partial update: the cover and name are
                        // reloaded only on a full bind.
                        if (payloads.isEmpty()) {
                            binding.imgLivePhoto.loadWithRadiu(liveBean.bannerPicture, 8)
                            binding.tvLiveName.text = liveBean.name.getEmpty()
                        }
                    }


                }

            }
            // Tag row. It shows the section list in a horizontal list, with taps handled by
            // onTagClick using that same list.
            230 -> {
                val binding = ItemMainBusinessBinding.bind(itemView)
                binding.layout.setPadding(helper.itemView.context.dip(16), helper.itemView.context.dip(20), 0, 0)
                val mData = homeConfigBean?.list
                binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val adapter = createAdapter(R.layout.item_main_tab) { _, _, _ ->
                }.apply {
                    setOnItemClickListener { adapter, view, position ->
                        onTagClick(mData, this@AdapterRecommend, adapter, view, position)
                    }
                }
                binding.recyclerView.adapter = adapter
                adapter.setNewData(mData)
            }
            // Two-card grid on the business layout. Position 0 is the meditation card with a 56dp
            // square image; every other position is the book card with a 46:62 image. Each card's
            // branches must match onHomeItemClick, which picks the target by the same fields.
            240 -> {
                val binding = ItemMainBusinessBinding.bind(itemView)
                binding.layout.setPadding(helper.itemView.context.dip(11), helper.itemView.context.dip(16), helper.itemView.context.dip(11), 0)
                val mData = homeConfigBean?.list
                binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                val adapter = createAdapterWithPayload(R.layout.item_main_meditaition_book) { _, it: HomeMainPageConfigBean, view, position, _ ->
                    val binding = ItemMainMeditaitionBookBinding.bind(view)
                    binding.root.toSolidColor(Color.WHITE, view.context.dip(16))
                    binding.tvMeditationTag.cornerColor(Color.parseColor("#FFF1ED"), mContext.dip(4), 0, mContext.dip(4), 0)
                    val params = binding.imgMeditationPhoto.layoutParams as ConstraintLayout.LayoutParams
                    binding.imgMainPlay.viewGone()
                    var sub = ""
                    if (position == 0) {
                        params.width = mContext.dip(56)
                        params.rightMargin = mContext.dip(16)
                        params.dimensionRatio = "H,1:1"
                        // With plans, the card shows the first unlocked and unstudied period of
                        // the first plan, with a play icon and its day number. If that plan's
                        // periods are [studied, open], index 1 gives day 2. With no open period,
                        // the default image and text appear.
                        if (it.listMeditation.isNullOrEmpty().not()) {
                            // 取第一个冥想计划中第一个未锁定且未学习的一天
                            val item = it.listMeditation?.first()
                            val active = item?.periodList?.find { period -> !period.locked && !period.haveStudy }
                            if (active != null) {
                                val index = item?.periodList?.indexOf(active).toIntOrZero() + 1
                                binding.imgMainPlay.viewVisible()
                                sub = item?.meditationName.getEmpty() + "-" + "第${index}天"
                                binding.imgMeditationPhoto.loadCircle(item?.coverPicture.getEmpty())

                            } else {
                                binding.imgMeditationPhoto.setImageResource(R.mipmap.ic_main_meditation_default)
                                sub = "每日解压助眠"
                            }
                            binding.tvMeditationName.text = it.name.getEmpty()
                        } else {
                            // Without plans, a vipUser status of "-1" clears the name and shows
                            // the promotional picture as background. Any other status, or no
                            // vipUser, shows the default meditation image.
                            if (it.vipUser?.status != "-1") {
                                binding.tvMeditationName.text = it.name.getEmpty()
                                binding.imgMeditationPhoto.setImageResource(R.mipmap.ic_main_meditation_default)
                                sub = "每日解压助眠"

                            } else {
                                binding.tvMeditationName.text = ""
                                binding.imgMeditationBg.loadWithRadiu(it.picture, 16)

                            }
                        }

                    } else {
                        params.width = mContext.dip(46)
                        params.rightMargin = mContext.dip(18)
                        params.dimensionRatio = "H,46:62"
                        // userType 1 or 2 shows the book's name. A courseId of 0 switches to the
                        // default cover and text. Other user types clear the name and show the
                        // background picture.
                        if (it.bookItem?.userType.toIntOrZero() == 1 || it.bookItem?.userType.toIntOrZero() == 2) {
                            sub = it.bookItem?.name.getEmpty()
                            binding.tvMeditationName.text = it.name.getEmpty()
                            if (it.bookItem?.courseId.toIntOrZero() != 0) {
                                binding.imgMeditationPhoto.loadWithRadiu(it.bookItem?.coverPicture.getEmpty(), 6)
                            } else {
                                binding.imgMeditationPhoto.setImageResource(R.mipmap.ic_main_book_default)
                                sub = "每日听本书"
                            }
                        } else {
                            binding.tvMeditationName.text = ""
                            binding.imgMeditationBg.loadWithRadiu(it.picture, 16)
                        }

                    }
                    // The changed params are assigned back to the photo so the width, margin and
                    // ratio chosen above take effect.
                    binding.imgMeditationPhoto.layoutParams = params
                    binding.tvMeditationSub.text = sub.getEmpty()
                }
                binding.recyclerView.adapter = adapter
                adapter.setOnItemClickListener { adapter, view, position ->
                    onHomeItemClick(this@AdapterRecommend, adapter, view, position)
                }
                adapter.setNewData(mData)
            }

            // Recent-learning row. It is bound only when the list is non-empty, and the list is
            // cast to RecordCourseBean. The pager's adapter is cleared first. Exactly one record
            // with an empty businessType turns the row into the new-user gift image; otherwise the
            // records show in a pager with a count subtitle.
            250 -> {
                if (!homeConfigBean?.list.isNullOrEmpty()) {
                    val mData = homeConfigBean?.list as MutableList<RecordCourseBean>
                    val adapter = mData.createPagerAdapter(R.layout.item_main_learn_near_sub) { _, _, _ ->
                    }
                    val binding = ItemMainLearnNearBinding.bind(itemView)
                    binding.viewpagerLearn.adapter = null
                    binding.viewpagerLearn.offscreenPageLimit = mData.size
                    binding.tvLearnTitle.text = homeConfigBean?.name.getEmpty()
                    binding.fraLearnDot.removeAllViews()
                    // 仅一条且无业务类型时展示新人福利图
                    val isGift = mData.size == 1 && mData.first().businessType.isNullOrEmpty()
                    binding.imgLearnGif.viewShow(isGift)
                    binding.viewpagerLearn.viewShow(isGift.not())
                    binding.tvLearnTitleSub.viewShow(isGift.not())
                    if (isGift) {
                        val gift = mData.first()
                        binding.fraLearnDot.viewGone()
                        binding.tvLearnTitle.text = "新人福利"
                        val layoutParams = binding.imgLearnGif.layoutParams as ConstraintLayout.LayoutParams
                        // A positive gift height gives the ratio from the record's width and
                        // height, with height 0 so the ratio controls it. Otherwise the ratio is
                        // set later, once the shelf picture's bitmap has loaded, from its real
                        // size.
                        if (gift.height.toIntOrZero() > 0) {
                            layoutParams.height = 0
                            layoutParams.dimensionRatio = "H," + gift.width + ":" + gift.height
                            binding.imgLearnGif.layoutParams = layoutParams
                        } else {
                            gift.shelfPicture?.loadImgBitmap { bitmap, _ ->
                                if (bitmap != null) {
                                    layoutParams.dimensionRatio = "H," + bitmap.width + ":" + bitmap.height
                                    binding.imgLearnGif.layoutParams = layoutParams
                                }
                            }
                        }
                        binding.imgLearnGif.loadWithRadiu(gift.shelfPicture, 16, isCenterCrop = false)
                        binding.imgLearnGif.setOnClickListener {
                            onNewUserGiftClick(homeConfigBean, this, it)
                        }
                    } else {
                        binding.tvLearnTitle.text = "最近在学"
                        binding.tvLearnTitleSub.text = "你有${mData.size}门在学课程"
                        binding.viewpagerLearn.adapter = adapter
                        // A single record shows no dots. Two or more get an indicator whose dots
                        // use the same color for all states.
                        if (mData.size == 1) {
                            binding.fraLearnDot.viewGone()
                        } else {
                            binding.fraLearnDot.viewVisible()
                            val indicatorView =
                                View.inflate(
                                    helper.itemView.context,
                                    R.layout.item_dots,
                                    null
                                ) as DotsIndicator
                            indicatorView.setDotsColor(Color.parseColor("#E6E6E6"))
                            indicatorView.setSelectedDotColor(Color.parseColor("#E6E6E6"))
                            binding.fraLearnDot.addView(indicatorView)
                            indicatorView.setViewPager(binding.viewpagerLearn)
                        }
                    }
                }
            }
            // Flow hot-recommend row. Its list is copied from pageResourceList, and a null list
            // gives an empty list. When the item is not a HomeConfigBean, homeConfig is null, so
            // the flow event key is used on taps.
            260 -> {
                val binding = ItemRecomHotRecomFlowBinding.bind(itemView)
                binding.tvHotTitleFlow.text = recomBean?.name
                binding.conHotFlow.toSolidColor(Color.WHITE, helper.itemView.context.dip(12))
                val flowList = mutableListOf<MultiItemEntity>()
                recomBean?.pageResourceList?.let {
                    flowList.addAll(it)
                }
                setupHotRecommendList(
                    binding.rvHotRecomFlow,
                    flowList,
                    homeConfigBean,
                    recomBean
                )
            }
            // Rank row. It is a horizontal list of ranking cards, each with a background picked by
            // type (1 to 6) and a three-line sub-list. The finished adapter is sent to
            // adapterCallback with code 60.
            270 -> {
                val binding = ItemMainTopBinding.bind(itemView)
                val rankList = homeConfigBean?.list
                binding.tvTopTitle.text = homeConfigBean?.name.getEmpty()
                binding.rvTop.isNestedScrollingEnabled = false
                binding.rvTop.layoutManager = LinearLayoutManager(helper.itemView.context, RecyclerView.HORIZONTAL, false)

                val adapter = createAdapter(R.layout.item_recom_top_list) { _, item: RecommendTopBean, mView ->
                    val binding = ItemRecomTopListBinding.bind(mView)
                    when (item.type) {
                        1 -> {
                            binding.imgRecomTopBg.setImageResource(R.mipmap.ic_recom_top_course)
                        }
                        2 -> {
                            binding.imgRecomTopBg.setImageResource(R.mipmap.ic_recom_top_test)
                        }
                        3 -> {
                            binding.imgRecomTopBg.setImageResource(R.mipmap.ic_recom_top_artcle)
                        }
                        4 -> {
                            binding.imgRecomTopBg.setImageResource(R.mipmap.ic_recom_top_book)
                        }
                        5 -> {
                            binding.imgRecomTopBg.setImageResource(R.mipmap.ic_recom_top_meditation)
                        }
                        6 -> {
                            binding.imgRecomTopBg.setImageResource(R.mipmap.ic_recom_top_profession)
                        }
                    }

                    val adapter = createAdapter(R.layout.item_recom_top_list_item) { _, _, _ ->
                    }
                    binding.vRecomTopClick.setOnClickListener {
                        toTank(item.type.toIntOrZero())
                    }
                    binding.rvRecomTopList.adapter = adapter
                    binding.rvRecomTopList.isNestedScrollingEnabled = false
                    binding.rvRecomTopList.layoutManager = LinearLayoutManager(mView.context)
                    // 每次绑定轮换展示下一组三条
                    var topList: MutableList<RecommendTopListItemBean>? = mutableListOf()
                    // Each bind of a card advances its tag, so the card shows the next three
                    // entries. For nine entries: tag 0 shows entries 0 to 2, tag 3 shows 3 to 5,
                    // and tag 6 shows 6 to 8. A tag other than 0, 3 or 6 leaves the sub-list
                    // empty.
                    when (item.tag) {
                        0 -> {
                            topList = item.list?.take(3)?.toMutableList()
                            item.tag = 3
                        }
                        3 -> {
                            topList = item.list?.take(6)?.takeLast(3)?.toMutableList()
                            item.tag = 6
                        }
                        6 -> {
                            topList = item.list?.takeLast(3)?.toMutableList()
                            item.tag = 0
                        }
                    }


                    adapter?.setNewData(topList.toMultiList())
                }
                binding.rvTop.adapter = adapter
                adapter.setNewData(rankList)
                adapterCallback?.invoke(60, adapter)
            }
            // PK row. Topic cards go in a pager; the "more" label shows only when its text is set
            // and routes through onPkMoreClick. Dots are used for two or more cards, and the
            // container hides for a single card. The list is cast to a list of HomeMainPageBean,
            // so the section must carry one.
            300 -> {
                val bannerBean = homeConfigBean?.list as MutableList<HomeMainPageBean>
                val bannerAdapter = bannerBean.createPagerAdapter(R.layout.item_recom_pk_item) { _, _, _ ->
                }
                val binding = ItemRecomPkBinding.bind(itemView)
                binding.tvPkTitle.text = homeConfigBean?.name.getEmpty()
                binding.tvPkMore.text = homeConfigBean?.customConfigBean?.sectionTitleMoreLabel.getEmpty()
                binding.tvPkMore.viewShow(homeConfigBean?.customConfigBean?.sectionTitleMoreLabel.isNullOrEmpty().not())
                binding.tvPkMore.setOnClickListener {
                    onPkMoreClick(Ref.ObjectRef<HomeConfigBean?>().also { ref -> ref.element = homeConfigBean }, it)
                }
                binding.bannerPk.adapter = bannerAdapter
                binding.bannerPk.offscreenPageLimit = bannerBean.size
                binding.fraIndicatorBanner.removeAllViews()
                if (bannerBean.size > 1) {
                    binding.fraIndicatorBanner.viewVisible()
                    val indicatorView =
                        View.inflate(
                            binding.fraIndicatorBanner.context,
                            R.layout.item_dots,
                            null
                        ) as DotsIndicator
                    indicatorView.setDotsColor(
                        binding.fraIndicatorBanner.context.colorRes(
                            R.color.alpha_60_white
                        )
                    )
                    indicatorView.setViewPager(binding.bannerPk)
                    binding.fraIndicatorBanner.addView(indicatorView)
                } else {
                    binding.fraIndicatorBanner.viewGone()
                }
                binding.bannerPk.run(bannerBean.size)
                bannerAdapter.notifyDataSetChanged()
            }
            else -> {

            }
        }
    }
}

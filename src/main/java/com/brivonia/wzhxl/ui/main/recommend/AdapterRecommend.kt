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

/**
 * Feed adapter for the recommend page; the handlers below log analytics and navigate when rows or
 * nested lists are clicked.
 */
class AdapterRecommend : BaseAdapter() {
    private var adapterCallback: ((Int, Any) -> Unit)? = null
    private var onClearListener: (() -> Unit)? = null
    private var dataObserver: Observer? = null
    private var downloadObserver: Observer? = null
    /**
     * Width of the whole device screen from system resources, read once on first use and then
     * cached.
     */
    private val displayWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }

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
     * Holders are read at click time, so the handler sees whatever config is stored then. If the
     * config or its URL is null, the event is still logged but nothing opens.
     */
    private fun onPkMoreClick(homeConfig: Ref.ObjectRef<HomeConfigBean?>, view: View?) {
        UpLogHelper.logEvent(
            "pageindex_find_pk_click_more",
            "\u53d1\u73b0\u9875_\u8bdd\u9898PK_\u70b9\u51fb\u66f4\u591a\u8bdd\u9898"
        )
        homeConfig.element?.customConfigBean?.sectionTitleMoreUrl?.jumpUrlWeb(mContext)
    }

    private fun onLiveMoreClick(view: View?) {
        UpLogHelper.logEvent("pageIndex_find_live_more", "\u9996\u9875_\u67e5\u770b\u66f4\u591a_\u70b9\u51fb")
        "#/myLive".jumpUrlWeb(mContext)
    }

    private fun onTagItemClick(
        list: Ref.ObjectRef<List<MultiItem>?>,
        quickAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Only HomeMainPageBean entries react. A null list does nothing, and a position past the
        // end throws.
        if (list.element?.get(position) is HomeMainPageBean) {
            val bean = list.element?.get(position) as HomeMainPageBean
            bean.openMainPage(mContext, "pageindex_find_tag_click")
            val property = UpPropertyBean()
            property.tagid = bean.id
            property.tagname = bean.customConfigBean?.name.getEmpty()
            UpLogHelper.logEvent("pageindex_find_tag_click", "\u53d1\u73b0\u9875_tag\u6807\u7b7e", property)
        }
    }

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
            // A tap on a topic that is already loading does nothing, so repeat taps neither
            // restart progress nor navigate again.
            if (!item.isLoading) {
                item.isLoading = true
                item.progress = 0
                // Only one topic may load at a time: reset every other one.
                list.element?.forEach {
                    if (it != item) {
                        // Every entry must be a MeditationTopic; any other type throws here.
                        val topic = it as MeditationTopic
                        if (topic.isLoading) {
                            // Another topic was mid-load, so the shared download observer is
                            // dropped and its progress stops reaching this list.
                            ManageMeditationDownload.setObserver(null)
                        }
                        topic.isLoading = false
                        topic.progress = 0
                    }
                }
                // Full refresh, because several rows may have changed state.
                adapter.element.notifyDataSetChanged()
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
                // Any observer from an earlier tap is detached from ManageMeditationDownload
                // before the new one is built.
                if (downloadObserver != null) {
                    ManageMeditationDownload.setObserver(null)
                }
                // Only Int arguments count as progress. The position is fixed at click time, so
                // the same row is refreshed even if the list changes later.
                downloadObserver = createObserver { _, arg ->
                    if (arg is Int) {
                        item.progress = arg
                        adapter.element.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    private fun onFlowScaleClick(recommendFlow: Ref.ObjectRef<RecommendFlowBean?>, view: View?) {
        val bean = UpPropertyBean()
        bean.isrecommend = recommendFlow.element?.isRecommend
        bean.scalepoolid = recommendFlow.element?.scaleItem?.scalePoolId
        UpLogHelper.logEvent(
            "pageindex_find_flow_ceping_detail_click_6",
            "\u53d1\u73b0\u9875_\u4fe1\u606f\u6d41_\u6d4b\u8bc4\u8bc4\u8bba_\u70b9\u51fb\u6d4b\u8bc4",
            bean
        )
        // The type is fixed at 2 for scales, while course clicks take it from the item. The source
        // tag ends with the flow type, e.g. flowType 6 gives "..._click_6".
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
        flowBean.id = recommendFlow.element?.scaleItem?.courseId
        UpLogHelper.logFlowClick(flowBean)
    }

    private fun onFlowBookListClick(
        adapterList: Ref.ObjectRef<BaseAdapter>,
        recommendFlow: Ref.ObjectRef<RecommendFlowBean?>,
        quickAdapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Reads from the nested adapter; the child id is filled in only when this item is a
        // RecommendFlowBean.
        val item = adapterList.element.getItem(position)
        // Navigation needs an article id and a non-null topic URL. The event below is logged
        // either way.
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
        // The flow click is reported only when a flow bean is present, unlike the event above.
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

    companion object {
        /**
         * The companion has no mContext, so the context comes from the holder's item view.
         */
        private fun onSleepMoreClick(helper: BaseViewHolder, view: View?) {
            "meditation/index.html#/sleep?pinRoute=".jumpUrlWeb(helper.itemView.context, type = 1)
            UpLogHelper.logEvent(
                "pageindex_meditation_sleep_more",
                "\u53d1\u73b0\u9875_\u52a9\u7720\u4e13\u533a\u67e5\u770b\u66f4\u591a"
            )
        }

        private fun onTodayMeditationClick(helper: BaseViewHolder, view: View?) {
            "meditation/index.html?#/".jumpUrlWeb(helper.itemView.context, type = 1)
            UpLogHelper.logEvent(
                "pageindex_meditation_today_click",
                "\u53d1\u73b0\u9875_\u4eca\u65e5\u51a5\u60f3\u70b9\u51fb"
            )
        }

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
    }
}

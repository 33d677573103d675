package com.brivonia.wzhxl.ui.main.recommend

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.databinding.ItemMainVideoTeacherBinding
import com.brivonia.wzhxl.databinding.ItemRecomCoursePlayBinding
import com.brivonia.wzhxl.databinding.ItemRecomPkItemBinding
import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import com.brivonia.wzhxl.model.PKDetailBean
import com.brivonia.wzhxl.service.Http
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.ARouterParamBean
import com.melrenia.des.common.model.VideoDetailBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.addEnter
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.entity.MultiItemEntity

class AdapterRecommend : BaseAdapter() {

    private var adapterCallback: ((Int, Any?) -> Unit)? = null

    private var onClearListener: (() -> Unit)? = null

    private var dataObserver: java.util.Observer? = null

    private var downloadObserver: java.util.Observer? = null


    /**
     * Whole-screen width in pixels from the system resources, read once on first use.
     */
    private val displayWidth: Int by lazy { Resources.getSystem().displayMetrics.widthPixels }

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
        // The join count is bumped and redrawn locally before the join request is sent; a missing
        // or non-numeric count counts as 0, so the first join shows 1.
        itemPk.joinCount = (itemPk.joinCount.toIntOrZero() + 1).toString()
        imgBinding.tvPkPeople.text = "${itemPk.joinCount.toIntOrZero()}人已参与"
        if (isLeft) {
            itemPk.greenCount = itemPk.greenCount + 1
            // 左侧为绿队
            Http.instance.joinTopicPk(
                getEmpty(itemPk.id),
                "2"
            )
            // ideaType has to be set before the detail URL below is built, since the URL carries
            // the chosen side.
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
        // After a side is picked, the stand buttons are hidden and the bar is redrawn from the
        // count just incremented.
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
        val adapter = createAdapter<T>(layout) { helper, item, view ->
            onBind?.invoke(helper, item, view)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            dispatchItemClick(homeConfigBean, onItemClick, adapter, view, position)
        }
        playBinding.tvTitleRecomCourse.text = getEmpty(homeConfigBean.name)
        val tvMore = playBinding.tvMoreRecomCourse
        tvMore.text = getEmpty(homeConfigBean.customConfigBean?.sectionTitleMoreLabel)
        // The "more" label is shown only when its text converts to true under toBooleanNonNull.
        tvMore.viewShow(homeConfigBean.customConfigBean?.sectionTitleMoreLabel.toBooleanNonNull())
        tvMore.setOnClickListener {
            onSectionMoreClick(homeConfigBean, this, it)
        }
        playBinding.rvRecomCourse.adapter = adapter
        playBinding.rvRecomCourse.isNestedScrollingEnabled = false
        val list = ArrayList<T>().apply {
            // The section's list must be non-null and hold items of type T. The adapter gets its
            // own copy of the list, so later changes to homeConfigBean.list do not reach it.
            addAll(homeConfigBean.list!! as Collection<T>)
        }
        adapter.setNewData(list)
        // These layout params are changed in place, so each branch has to set both margins or the
        // old values remain.
        val cons = playBinding.rvRecomCourse.layoutParams as ConstraintLayout.LayoutParams
        val application = playBinding.rvRecomCourse.context
        val cate = homeConfigBean.itemCateType
        // The list starts hidden. In this function only type 110 makes it visible again.
        playBinding.rvRecomCourse.viewGone()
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
                // Exactly three items fill one 3-column row. Any other count scrolls sideways.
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

    companion object {

        private fun handleOverScroll(
            videoTeacherBinding: Ref.ObjectRef<ItemMainVideoTeacherBinding>,
            mHomeConfigBean: Ref.ObjectRef<HomeConfigBean?>,
            recommend: AdapterRecommend,
            unused: j6.MultiItemEntity,
            mState: Int,
            mOffset: Float
        ) {
            LogUtils.logd("setOverScrollUpdateListener state=${mState}  offset=${mOffset}")
            // State 2 with an offset past -50 opens the "more" page. The selected flag stops
            // repeat jumps during the same pull until it is cleared 2000 ms later.
            if (mState == 2&&mOffset<-50f&& !videoTeacherBinding.element.tvMainTeacherOrder.isSelected) {
                videoTeacherBinding.element.tvMainTeacherOrder.isSelected = true
                videoTeacherBinding.element.tvMainTeacherOrder.postDelayed({
                    resetTeacherOrderSelected(videoTeacherBinding)
                }, 2000L)
                mHomeConfigBean.element?.customConfigBean?.sectionTitleMoreUrl?.addEnter("pageindex_find_lmy_more_click")?.apply {
                    jumpUrlWeb(recommend.mContext)
                }
            }
        }

        private fun resetTeacherOrderSelected(
            videoTeacherBinding: Ref.ObjectRef<ItemMainVideoTeacherBinding>
        ) {
            videoTeacherBinding.element.tvMainTeacherOrder.isSelected = false
        }

        private fun onMoreClick(
            mHomeConfigBean: Ref.ObjectRef<HomeConfigBean?>,
            recommend: AdapterRecommend,
            unused: View
        ) {
            mHomeConfigBean.element?.customConfigBean?.sectionTitleMoreUrl?.addEnter("pageindex_find_lmy_more_click")?.apply {
                jumpUrlWeb(recommend.mContext)
            }
        }

        private fun onOrderClick(
            mHomeConfigBean: Ref.ObjectRef<HomeConfigBean?>,
            videoTeacherBinding: Ref.ObjectRef<ItemMainVideoTeacherBinding>,
            recommend: AdapterRecommend,
            unused: View
        ) {
            // Only a logged-in user can subscribe. Otherwise the login screen opens, and only when
            // the context is an Activity.
            if (isLogin()) {
                mHomeConfigBean.element?.apply {
                    // The bean is marked subscribed first, because the two visibility calls below
                    // read that flag: "more" is shown and the order button hidden.
                    isSubscribe = true
                }
                videoTeacherBinding.element.tvMainTeacherOrderMore.viewShow(
                    mHomeConfigBean.element?.isSubscribe.toBooleanNonNull()
                )
                videoTeacherBinding.element.tvMainTeacherOrder.viewShow(
                    !mHomeConfigBean.element?.isSubscribe.toBooleanNonNull()
                )
                // Callback code 50 passes the section's custom config to the host.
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

        private fun onVideoItemClick(
            mHomeConfigBean: Ref.ObjectRef<HomeConfigBean?>,
            recommend: AdapterRecommend,
            helper: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // A null list counts as size 0, so no click is handled. Positions past the bean's list
            // are ignored too.
            if (position < mHomeConfigBean.element?.list?.size.toIntOrZero()) {
                val videoDetailBean = helper.getItem(position)
                if (videoDetailBean is VideoDetailBean) {
                    // Marked as viewed here and redrawn by notifyItemChanged after playback opens.
                    videoDetailBean.hasViewed = 1
                    val paramBean = ARouterParamBean()
                    // With an id, the play parameters are filled in. Without one, the section's
                    // "more" URL opens instead and no video is played.
                    videoDetailBean.id?.let {
                        paramBean.videoId = videoDetailBean.id.toString()
                        val tagMark = videoDetailBean.tagMark
                        val secondaryTagId = videoDetailBean.secondaryTagId
                        paramBean.optionQuery =
                            """author="李明远"&tagMark=$tagMark&secondaryTagId=$secondaryTagId"""
                    } ?: run {
                        mHomeConfigBean.element?.customConfigBean?.sectionTitleMoreUrl?.addEnter("pageindex_find_lmy_more_click")?.apply {
                            jumpUrlWeb(recommend.mContext)
                        }
                    }
                    // Playback, the click log and the row refresh happen only when the video has
                    // an id.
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

        private fun onNewUserGiftClick(
            mHomeConfigBean: Ref.ObjectRef<HomeConfigBean?>,
            recommend: AdapterRecommend,
            unused: View
        ) {
            UpLogHelper.logIndexUpLog("component_pcsc_to_gift", "发现页_新人福利_点击领取")
            // The new-user link gets the "component_pcsc_to_study_new" entry tag before it opens.
            // Nothing opens when the config or URL is null.
            mHomeConfigBean.element?.customConfigBean?.url?.addEnter("component_pcsc_to_study_new")?.apply {
                jumpUrlWeb(recommend.mContext)
            }
        }

        private fun onHomeItemClick(
            recommend: AdapterRecommend,
            helper: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val any = helper.getItem(position)
            if (any is HomeMainPageConfigBean) {
                // Position 0 is the meditation card. An empty or null meditation list sends the
                // user to the membership link, otherwise to the meditation page.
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
                    // A userType of 1 or 2 opens the library. Any other value, including null
                    // (read as 0), opens the membership link.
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

        private fun <T : MultiItemEntity> dispatchItemClick(
            homeConfigBean: HomeConfigBean,
            onItemClick: ((T, BaseQuickAdapter<*, *>, Int) -> Unit)?,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The position indexes the section's list directly, which matches the adapter only
            // while the adapter still holds the copy made in setAdapterByType.
            val item = homeConfigBean.list?.get(position) as T
            // With no item handler, the click is dropped.
            if (onItemClick != null) {
                onItemClick(item, adapter, position)
            }
        }

    }

}

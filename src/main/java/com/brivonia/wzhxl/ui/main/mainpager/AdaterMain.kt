/*
 * Binds the home page's multi-type list: onInit maps each numeric item type to a layout, and
 * bindItem switches on that type to fill the matching view binding from a RecommendFlowBean or
 * HomeConfigBean. Most branches just copy fields into fixed views. The type-300 branch rebuilds a
 * horizontal banner RecyclerView with dot indicators on every bind and starts an auto-scroll
 * subscription kept in mDisposables. That subscription is gated by the shared flags isScroll,
 * resumed, isPause and mIsDragged, is disposed before each replacement, and is released in
 * onDetachedFromRecyclerView. The video branch uses payloads to refresh only its play-state
 * overlays.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.k_2
import com.bumptech.glide.load.resource.bitmap.m_2
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemBannerMainImgBinding
import com.brivonia.wzhxl.databinding.ItemMainBannerCollectBinding
import com.brivonia.wzhxl.databinding.ItemMainCoreBinding
import com.brivonia.wzhxl.databinding.ItemMainFragmentBusinessBinding
import com.brivonia.wzhxl.databinding.ItemMainFragmentTeacherBinding
import com.brivonia.wzhxl.databinding.ItemMainFragmentTopicBinding
import com.brivonia.wzhxl.databinding.ItemMainFragmentVideoBinding
import com.brivonia.wzhxl.databinding.ItemMainIconNewBinding
import com.brivonia.wzhxl.databinding.ItemMainRankNewBinding
import com.brivonia.wzhxl.model.HomeConfigBean
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.brivonia.wzhxl.ui.search.AdaterRank
import com.brivonia.wzhxl.utils.logCoreBusinessClick
import com.brivonia.wzhxl.utils.openFunMainItem
import com.brivonia.wzhxl.utils.openHomePageItem
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.base.listener.OnScrollListener
import com.melrenia.des.common.model.box.FunMainBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.gradient
import com.melrenia.des.utils.load
import com.melrenia.des.utils.loadCenterInside
import com.melrenia.des.utils.loadNoCrop
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewInShow
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.transform.CropSizeTransformation
import com.melrenia.des.widget.views.MyLinearLayoutManager
import com.melrenia.des.widget.views.TextureVideoViewOutlineProvider
import io.reactivex.disposables.Disposable
import jp.wasabeef.glide.transformations.BlurTransformation
import java.util.concurrent.TimeUnit

/**
 * Item views come from the layout registered for each type in onInit; bindItem re-binds the
 * generated binding class on every call, so no binding is cached per holder.
 */
class AdaterMain : BaseAdapter() {

    /**
     * Read through isPaused(); while true, each auto-scroll tick skips advancing the banner.
     */
    private var isPause = false
    /**
     * Read through isDragging(); while true, each auto-scroll tick leaves the banner where it is.
     */
    private var mIsDragged = false

    /**
     * Holds the single current banner auto-scroll subscription; every path that starts or stops
     * auto-scroll disposes the old value first, so two timers never drive the same adapter at
     * once.
     */
    private var mDisposables: Disposable? = null

    /**
     * Read through isResumed(); an auto-scroll tick only advances the banner while this is true.
     */
    private var resumed: Boolean = true

    /** true 时拦截触摸，且不自动滚动*/
    private var isScroll: Boolean = true

    /**
     * Each type number must match the itemType the data beans report, or bindItem's when has no
     * branch for it and the inflated view stays unbound.
     */
    override fun onInit() {
        addItemType(101, R.layout.item_main_fragment_business)
        addItemType(240, R.layout.item_main_fragment_teacher)
        addItemType(241, R.layout.item_main_fragment_video)
        addItemType(244, R.layout.item_main_fragment_topic)

        addItemType(120, R.layout.item_recom_myself)

        addItemType(280, R.layout.item_main_core)
        addItemType(290, R.layout.item_main_icon_new)
        addItemType(300, R.layout.item_main_banner_collect)
        addItemType(310, R.layout.item_main_rank_new)
    }

    /**
     * Dispatches on item.itemType; every branch re-checks the bean class with is before reading
     * fields, so a mismatched bean leaves that branch's data views untouched while the plain
     * styling still applies.
     */
    override fun bindItem(helper: BaseViewHolder, item: com.chad.library.adapter.base.entity.MultiItemEntity, itemView: View, position: Int, payloads: MutableList<Any>) {
        val ctx = itemView.context
        when (item.itemType) {
            // Type 101 row: tag background, HTML title, photo, counters, ranking badge and an
            // optional blurred play overlay.
            101 -> {
                val _b = ItemMainFragmentBusinessBinding.bind(itemView)
                // The tag background is applied before the bean check, so it is styled even when
                // the item carries no data.
                _b.tvMainTag.toSolidColor(
                    itemView.colorRes( R.color.alpha_60_black), ctx.dip( 3)
                )
                if (item is RecommendFlowBean) {
                    //业务
                    _b.tvMainName.text = HtmlCompat.fromHtml(item.itemListTitle.getEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                    // itemListRes wins over itemListPhoto whenever it is non-null; the photo URL
                    // is only the fallback.
                    if(item.itemListRes!=null){
                        _b.imgMainPhoto.loadWithRadiu(item.itemListRes,CORNER_RADIUS)
                    }else {
                        _b.imgMainPhoto.loadWithRadiu(item.itemListPhoto,CORNER_RADIUS)
                    }

                    _b.tvMainTag.text = item.itemListTag
                    // Each optional text view is shown only when its source string is non-empty,
                    // so blank tags and answers take no space.
                    _b.tvMainTag.viewShow(!item.itemListTag.isNullOrEmpty())
                    _b.tvMainNumb.text = item.itemListNumb
                    _b.tvMainAnswer.text=item.anwser
                    _b.tvMainAnswer.viewShow(!item.anwser.isNullOrEmpty())

                    _b.tvMainTop.text = item.ranking
                    // The ranking badge is shown when toBooleanNonNull on the ranking string is
                    // true, and its pale circular background is reapplied each bind.
                    _b.tvMainTop.viewShow(item.ranking.toBooleanNonNull())
                    _b.tvMainTop.toSolidColor(Color.parseColor("#FFF4DC"), isCircle = true)

                    // The three play-overlay views are shown together only when flowType is 12;
                    // for any other value all three are hidden.
                    _b.imgBlurPlay.viewShow(item.flowType == 12)
                    _b.blurPlay.viewShow(item.flowType == 12)
                    _b.blurPlayMask.viewShow(item.flowType == 12)

                    _b.blurPlayMask.toSolidColor(ctx.colorRes(R.color.alpha_35_black), isCircle = true)

                    // The blurred copy of itemListPhoto is requested at 94x70 dp with a crop to 26
                    // dp and BlurTransformation(12, 3) even when flowType is not 12, so the hidden
                    // view still gets its bitmap. It loads through the application context, not
                    // the row's.
                    Glide
                        .with(
                            BaseApplication.getApplication()
                        )
                        .load(item.itemListPhoto)
                        .placeholder( R.mipmap.ic_placeholder)
                        .override(
                            ctx.dip(94), ctx.dip(70)
                        )
                        .apply(
                            RequestOptions.bitmapTransform(
                                y0.c_2(
                                    k_2(),
                                    CropSizeTransformation(
                                        ctx, ctx.dip(26)
                                    ),
                                    BlurTransformation(12, 3),
                                    m_2()
                                )
                            )
                        )  //毛玻璃
                        .into(_b.blurPlay)
                }

            }
            // Type 244 topic row: tag, title and photo with an 8 px corner radius passed as a
            // literal.
            244 -> {
                ItemMainFragmentTopicBinding.bind(itemView).let { b ->
                    b.tvMainTag.toSolidColor(itemView.colorRes(R.color.alpha_60_black), ctx.dip(3))
                    if (item is RecommendFlowBean) {
                        b.tvMainTag.text = item.itemListTag
                        b.tvMainName.text = item.itemListTitle
                        b.imgTopicPhoto.loadWithRadiu(item.itemListPhoto,8)
                    }
                }

            }
            // Type 280 core row: the first three entries of item.list fill the consult, course and
            // train images in order. A null or empty list binds nothing, entries past the third
            // are ignored, and any entry that is not a HomeMainPageBean is skipped.
            280 -> {
                if (item is HomeConfigBean) {
                    item.list?.takeIf { it.isNotEmpty() }?.let { datas1 ->
                        ItemMainCoreBinding.bind(itemView).let { b ->
                            datas1[0].let { bean ->
                                if (bean is HomeMainPageBean) {
                                    b.imgMainConsult.loadCenterInside(bean.picture)
                                    b.imgMainConsult.setOnClickListener {
                                        // The number passed to logCoreBusinessClick is the slot
                                        // index (1, 2 or 3), so the log records which of the three
                                        // images was tapped.
                                        logCoreBusinessClick(ctx, bean, 1)
                                    }
                                }
                            }
                            // Size guards keep a one- or two-entry list from indexing past its
                            // end; with two entries only slots 1 and 2 are bound.
                            if (datas1.size > 1) {
                                datas1[1].let { bean ->
                                    if (bean is HomeMainPageBean) {
                                        b.imgMainCourse.loadCenterInside(bean.picture)
                                        b.imgMainCourse.setOnClickListener {
                                            logCoreBusinessClick(ctx, bean, 2)
                                        }
                                    }
                                }
                            }

                            if (datas1.size > 2) {
                                datas1[2].let { bean ->
                                    if (bean is HomeMainPageBean) {
                                        b.imgMainTrain.loadCenterInside(bean.picture)
                                        b.imgMainTrain.setOnClickListener {
                                            logCoreBusinessClick(ctx, bean, 3)
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

            }
            // Type 290 icon row: five parallel lists of image, label and tag views, indexed by the
            // position of each FunMainBean in item.list.
            290 -> {
                helper.c(R.id.img_icon_5)
                ItemMainIconNewBinding.bind(itemView).let { b ->
                    listOf(
                        b.imgIcon1,
                        b.imgIcon2,
                        b.imgIcon3,
                        b.imgIcon4,
                        b.imgIcon5
                    ).let { _imgs ->
                        listOf(
                            b.tvIcon1,
                            b.tvIcon2,
                            b.tvIcon3,
                            b.tvIcon4,
                            b.tvIcon5
                        ).let { _tvs ->
                            listOf(
                                b.imgIcon1Tag,
                                b.imgIcon2Tag,
                                b.imgIcon3Tag,
                                b.imgIcon4Tag,
                                b.imgIcon5Tag
                            ).let { _ts ->
                                if (item is HomeConfigBean) {
                                    item.list?.let { list ->
                                        list.forEachIndexed { i, m ->
                                            if (m is FunMainBean) {
                                                // Entry i fills the i-th icon, tag image and label;
                                                // the tag image is visible only when tagPicture is
                                                // non-empty.
                                                _imgs[i].load(m.picture)
                                                _ts[i].loadNoCrop(m.tagPicture)
                                                _ts[i].viewShow(!m.tagPicture.isNullOrEmpty())
                                                _tvs[i].text = m.name
                                                // The click listener is attached only when
                                                // m.type.toBooleanNonNull() is true; otherwise the
                                                // icon gets no new listener from this bind.
                                                if (m.type.toBooleanNonNull()) {
                                                    _imgs[i].setOnClickListener {
                                                        m.openFunMainItem(mContext, "preset_quick_access_item")
                                                        // The property bean is built at click time from the
                                                        // captured FunMainBean, so the logged quicktype, id
                                                        // and name always match the tapped entry.
                                                        val upPropertyBean = UpPropertyBean()
                                                        upPropertyBean.apply {
                                                            quicktype = m.type.toIntOrZero()
                                                            quickidid = m.id
                                                            quickname = m.name
                                                        }
                                                        UpLogHelper.logIndex(
                                                            "preset_quick_access_item",
                                                            "金刚区_资源项_点击",
                                                            upPropertyBean
                                                        )
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Type 300 banner: each bind tears down the previous banner and builds a fresh
            // RecyclerView plus one indicator dot per item, then restarts auto-scroll for lists of
            // two or more.
            300 -> {//banner 带活动
                if (item is HomeConfigBean) {
                    //banner
                    mDisposables?.dispose()
                    (item.list as MutableList<HomeMainPageBean>?)?.let { datas1 ->

                        ItemMainBannerCollectBinding.bind(itemView).let { mBind ->
                            mBind.fraMainBanner?.removeAllViews()
                            // Both containers are emptied first, so rebinding never stacks a
                            // second banner or a duplicate set of dots.
                            mBind.linIndicatorBanner?.removeAllViews()

                            // A new RecyclerView is created on each bind and given the
                            // rv_main_banner id, so the view found under that id is always the
                            // latest banner.
                            RecyclerView(ctx).apply {
                                id = R.id.rv_main_banner
                                if (datas1.size > 1) {
                                    // Page snapping is attached only for two or more items; a
                                    // single item has nowhere to snap to.
                                    PagerSnapHelper().attachToRecyclerView(this)
                                }

                                val linearLayoutManagerBanner = MyLinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)

                                // With the item animator off, the jump done by scrollToPosition
                                // shows no change animation.
                                itemAnimator = null
                                layoutManager = linearLayoutManagerBanner
                                // Returning isScroll from the touch listener consumes all touches
                                // while it is true; startAutoScroll and the single-item path set
                                // it to false, so touches then reach the list.
                                setOnTouchListener { _, _ ->
                                    isScroll
                                }

                                // Each banner page loads its picture with a placeholder; the log
                                // bean captures jumpUrl and id when the page is bound, and a tap
                                // opens the item with its composition before logging.
                                val adapterBanner = createAdapter(R.layout.item_banner_main_img) { _: BaseViewHolder, itemHome: HomeMainPageBean, view: View ->
                                    val b = ItemBannerMainImgBinding.bind(view)
                                    b.imgBannerRecom.load(itemHome.picture, R.mipmap.ic_placeholder)
                                    val upPropertyBean = UpPropertyBean()
                                     upPropertyBean.apply {
                                         bannerurl = itemHome.jumpUrl
                                         bannerid = itemHome.id
                                     }
                                    b.imgBannerRecom.setOnClickListener {
                                        itemHome.openHomePageItem(ctx, "preset_banner_row_item", itemHome.composition)
                                        UpLogHelper.logIndex(
                                            "preset_banner_row_item",
                                            "banner_点击",
                                            upPropertyBean
                                        )
                                    }
                                }

                                adapter = adapterBanner
                                // The data is set after the adapter is attached, so the page count
                                // used below equals datas1.size.
                                adapterBanner.replaceData(datas1)
                                val indicatorSize = datas1.size

                                mBind.fraMainBanner?.addView(this)

                                // Dots and auto-scroll are added only for two or more banners; one
                                // banner gets neither.
                                if (indicatorSize > 1) {
                                    //小圆点
                                    addOnScrollListener(object : OnScrollListener() {
                                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                            super.onScrolled(recyclerView, dx, dy)
                                        }

                                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                            super.onScrollStateChanged(recyclerView, newState)
                                            // On each return to idle, the dot whose index equals
                                            // the first visible position is selected and all
                                            // others cleared; for example, with four banners
                                            // resting on position 2, only dot 2 is selected.
                                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                val childCount = mBind.linIndicatorBanner?.childCount
                                                if (childCount != null && childCount > 0) {
                                                    val findFirstVisibleItemPosition = linearLayoutManagerBanner.findFirstVisibleItemPosition()
                                                    // A position of -1 (nothing laid out) leaves the
                                                    // dots unchanged.
                                                    if (findFirstVisibleItemPosition >= 0) {
                                                        for (i in 0 until childCount) {
                                                            mBind.linIndicatorBanner?.getChildAt(i)?.isSelected =
                                                                i == findFirstVisibleItemPosition
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    })

                                    //自动滚动
                                    post {
                                        // Posting defers the start until after this RecyclerView
                                        // has been added to the frame above, so the layout manager
                                        // has a view to report positions from.
                                        startAutoScroll(this, linearLayoutManagerBanner, adapterBanner, mBind)
                                    }

                                    ////////addMainIndicator//////////
                                    datas1.forEachIndexed { i, _ ->
                                        ImageView(ctx).apply {
                                            // The first dot starts selected to match the banner's
                                            // initial position 0; each dot is tagged with its
                                            // index and padded 4 dp on each side.
                                            isSelected = i == 0
                                            setImageResource(R.drawable.selector_main_ind)
                                            tag = i
                                            setPadding(ctx.dip(4).toIntOrZero(), 0, ctx.dip(4).toIntOrZero(), 0)
                                            mBind.linIndicatorBanner?.addView(this)
                                        }
                                    }
                                } else {//一个直接不滚动
                                    // With a single banner, isScroll is set to false so touches
                                    // pass through, and any timer left from an earlier multi-item
                                    // bind is disposed and cleared.
                                    isScroll = false
                                    mDisposables?.dispose()
                                    mDisposables = null
                                }
                            }
                        }
                    }
                }
            }

            // Type 310 rank row: a new horizontal layout manager and AdaterRank are created on
            // every bind, with a minimum height of 270 dp passed to setMinHeight2.
            310 -> {//排行榜
                ItemMainRankNewBinding.bind(itemView).apply {
                    rvTopRank?.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
                    val rankAdater = AdaterRank()
                    rankAdater.setMinHeight2(ctx.dip(270))
                    rvTopRank?.adapter = rankAdater
                    if (item is HomeConfigBean) {
                        // Data is set only for a HomeConfigBean; otherwise the new rank adapter
                        // stays empty.
                        rankAdater.setNewData(item.list)
                    }
                }
            }
            // Type 240 teacher row: photo with CORNER_RADIUS, name, tags, answer and fee text.
            240 -> {
                ItemMainFragmentTeacherBinding.bind(itemView).let { _b ->
                    if (item is RecommendFlowBean) {
                        _b.imgTeacherPhoto.loadWithRadiu(item.personPhoto,CORNER_RADIUS)
                        _b.tvTeacherName.text = item.name
                        _b.tvMainTag.text = item.itemListTag
                        _b.tvTeacherTag.text = item.fieldPtagName
                        _b.tvTeacherTip.text = item.anwser
                        _b.tvTeacherLevel.text = item.consultingFee
                    }

                    // The fee label's shape and the tag background are applied outside the bean
                    // check, so they are styled for any item of this type.
                    _b.tvTeacherLevel.cornerColor(Color.parseColor("#FFF4DC"), 0, ctx.dip(50), ctx.dip(50), 0)
                    _b.tvMainTag.toSolidColor(itemView.colorRes(R.color.alpha_60_black), ctx.dip(3))

                    _b.vTeacherMask.gradient(itemView.colorRes(R.color.alpha_60_black), 0, 90, null, 0, 0, ctx.dip(8), ctx.dip(8))

                }
            }
            // Type 241 video row: an empty payload list means a full bind; a non-empty one comes
            // from a partial notify and only refreshes the play-state views.
            241 -> {
                ItemMainFragmentVideoBinding.bind(itemView).let { _videoBing ->
                    if (payloads.isEmpty()) {
                        _videoBing.tvMainTag.toSolidColor(itemView.colorRes(R.color.alpha_60_black), ctx.dip(3))

                        _videoBing.playerView.outlineProvider = TextureVideoViewOutlineProvider(8)
                        _videoBing.playerView.clipToOutline = true
                        if (item is RecommendFlowBean) {
                            // The bean keeps a reference to this row's seekBar as progressView, so
                            // whatever reads the bean later updates the bar currently showing it.
                            item.progressView = _videoBing.seekBar
                            // The blur image, mask and blurred cover are shown together only when
                            // isPlay is 0 or 4.
                            _videoBing.imgBlurPlay.viewShow(item.isPlay == 4 || item.isPlay == 0)
                            _videoBing.blurPlayMask.toSolidColor(ctx.colorRes(R.color.alpha_35_black), isCircle = true)
                            _videoBing.blurPlayMask.viewShow(item.isPlay == 4 || item.isPlay == 0)
                            _videoBing.blurPlay.viewShow(item.isPlay == 4 || item.isPlay == 0)
                            _videoBing.tvMainTag.text = item.itemListTag
                            _videoBing.tvMainPlay.text = item.itemListNumb
                            _videoBing.tvMainName.text = item.itemListTitle
                            // The blurred cover fills the screen width minus 32 dp at a 343:193
                            // ratio with integer division; for example, 1080 px wide at 3x density
                            // gives 1080-96=984 and 984*193/343=553 px high.
                            val dispalyWidth = DensityUtil.getDisplayWidth(ctx)
                            val imgWidth = dispalyWidth - ctx.dip(32)
                            val imgHeitht = imgWidth * 193 / 343
                            Glide.with(BaseApplication.getApplication())
                                .load(item.itemListPhoto)
                                .placeholder( R.mipmap.ic_placeholder)
                                .override(imgWidth, imgHeitht)
                                .transform(
                                    y0.c_2(
                                        k_2(),
                                        CropSizeTransformation(
                                            ctx, ctx.dip(48)
                                        ),
                                        BlurTransformation(12, 3),
                                        m_2()
                                    )
                                )  //毛玻璃
                                .into(_videoBing.blurPlay)

                            _videoBing.imgVideoPhoto.loadWithRadiu(item.itemListPhoto,8)
                            // The plain cover is visible with viewInShow for every isPlay except
                            // 3.
                            _videoBing.imgVideoPhoto.viewInShow(item.isPlay != 3)
                        }

                        _videoBing.vVideoMask.gradient(itemView.colorRes(R.color.alpha_60_black), 0, 90, null, 0, 0, ctx.dip(8), ctx.dip(8))
                    } else {
                        if (item is RecommendFlowBean) {
                            _videoBing.imgBlurPlay.viewShow(item.isPlay == 4 || item.isPlay == 0)
                            _videoBing.blurPlayMask.viewShow(item.isPlay == 4 || item.isPlay == 0)
                            _videoBing.blurPlay.viewShow(item.isPlay == 4 || item.isPlay == 0)
                            _videoBing.imgVideoPhoto.viewInShow(item.isPlay != 3)
                        }

                    }
                }
            }
        }
    }

    /**
     * banner 滚动
     */
    private fun startAutoScroll(
        rvMainBanner: RecyclerView,
        linearLayoutManagerBanner: MyLinearLayoutManager,
        adapterBanner: BaseAdapter,
        mBind: ItemMainBannerCollectBinding
    ) {
        // Clearing isScroll lets touches through to the banner and passes the !isScrollable()
        // check in each tick.
        isScroll = false
        // The previous subscription is disposed before the new one is stored, keeping a single
        // timer per adapter.
        mDisposables?.dispose()
        // The tick lambda below advances the banner one page; the resulting Disposable replaces
        // mDisposables.
        mDisposables = d5.g_2.D(
            5000L,
            5000L,
            TimeUnit.MILLISECONDS
        )
            .X(Schedulers.io())
            .M(AndroidSchedulers.mainThread())
            .s {
                // A tick acts only while not dragging, resumed, not paused and isScroll is false;
                // otherwise it does nothing and waits for the next tick.
                if (!isDragging() && isResumed() && !isPaused() && !isScrollable()) {
                    // A banner that is no longer attached, for example after a rebind replaced it,
                    // is not scrolled.
                    if (rvMainBanner.isAttachedToWindow) {
                        // Any exception inside a tick is swallowed here, so one failed scroll does
                        // not end the handler.
                        try {
                            val visitPosition = linearLayoutManagerBanner.findFirstVisibleItemPosition()
                            LogUtils.logd("mDisposables visitPosition=$visitPosition")
                            if (visitPosition >= 0) {
                                val itemCount = adapterBanner.itemCount
                                // Pages wrap around: with three items, first visible 2 jumps back
                                // to 0 and selects dot 0, while first visible 0 moves to 1 and
                                // selects dot 1.
                                if (itemCount > 0 && itemCount > visitPosition) {
                                    val childCount = mBind.linIndicatorBanner?.childCount
                                    // The dot count must be positive, so a banner without dots is
                                    // never advanced.
                                    if (visitPosition >= 0 && childCount != null && childCount > 0) {
                                        if (visitPosition == itemCount - 1) {
                                            // scrollToPosition jumps straight to the target, so
                                            // the wrap from the last page to the first does not
                                            // animate.
                                            rvMainBanner.scrollToPosition(0)
                                            for (i in 0 until childCount) {
                                                mBind.linIndicatorBanner?.getChildAt(i)?.isSelected = i == 0
                                            }
                                        } else if (itemCount > visitPosition + 1) {
                                            val subPosition = visitPosition + 1
                                            if (itemCount > 0 && itemCount > subPosition) {
                                                rvMainBanner.scrollToPosition(subPosition)
                                                for (i in 0 until childCount) {
                                                    mBind.linIndicatorBanner?.getChildAt(i)?.isSelected = i == subPosition
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            .Q(0L)
            .U({}, { it.toastException("banner滚动 出错") })
    }

    /**
     * Disposing here stops the banner timer once the adapter leaves its RecyclerView; a later
     * type-300 bind starts a new one.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mDisposables?.dispose()
        mDisposables = null
    }

    /**
     * Shares isScroll with the touch listener: true means touches are consumed and the auto-scroll
     * tick does nothing.
     */
    fun isScrollable(): Boolean {
        return isScroll
    }

    /** 是否目前获取焦点*/
    fun isResumed(): Boolean {
        // Returns the resumed flag; auto-scroll ticks only advance while this is true.
        return resumed
    }

    /**
     * 是否暂停展示
     */
    fun isPaused(): Boolean {
        // Returns isPause; a true value stops auto-scroll ticks from advancing.
        return isPause
    }

    /**
     * 是否拖动
     */
    fun isDragging(): Boolean {
        // Returns mIsDragged; a true value stops auto-scroll ticks from advancing.
        return mIsDragged
    }

    companion object {
        /**
         * Radius passed to loadWithRadiu for the business and teacher photos; the topic and video
         * rows pass 8 directly.
         */
        private const val CORNER_RADIUS: Int = 8
    }
}

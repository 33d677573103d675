/*
 * Renders the "mine" page as a multi-type list: onInit maps each item type to a layout, and
 * bindItem switches on the entity's type to fill that layout from a MineFunBean or MineFunOutBean.
 * Group and grid rows hold nested AdapterMine instances fed with listItem, so the icon type is
 * drawn by this same adapter, while child taps are sent back through the outer adapter's
 * onAdapterClick. The banner row builds its own adapter, page dots, snap helper and a 5-second
 * RxJava timer; autoScrollEnabled is read on every tick, and autoScrollDisposable keeps only the
 * latest timer. The farm row keeps at most one pulse animator in farmWaitAnimator and sizes its
 * progress bar after layout.
 */
package com.brivonia.wzhxl.ui.main.mine

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ItemMineBannerBinding
import com.brivonia.wzhxl.databinding.ItemMineFarmBinding
import com.brivonia.wzhxl.databinding.ItemMineGroupBinding
import com.brivonia.wzhxl.databinding.ItemMineIconBinding
import com.brivonia.wzhxl.databinding.ItemMineLoginBinding
import com.brivonia.wzhxl.databinding.ItemMineRvBinding
import com.brivonia.wzhxl.databinding.ItemMineTodoBinding
import com.brivonia.wzhxl.databinding.ItemMineVipBinding
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.brivonia.wzhxl.ui.main.mine.model.MineFunBean
import com.brivonia.wzhxl.ui.main.mine.model.MineFunOutBean
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.MineBannerSaveBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.widget.views.MyLinearLayoutManager
import com.melrenia.des.utils.*
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import io.reactivex.disposables.Disposable
import app.box.BoxManager
import app.scheduler.MainThreadSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.concurrent.TimeUnit

/**
 * onAdapterClick receives the MineFunBean behind a tapped cell in a nested group or grid. The
 * nested adapters are built without it, and their item clicks are mapped back to listItem entries
 * and passed here.
 */
class AdapterMine(private var onAdapterClick: ((MineFunBean) -> Unit)? = null) : BaseAdapter() {

    /** The banner's auto-scroll timer; MineFragment disposes it when the page is destroyed. */
    internal var autoScrollDisposable: Disposable? = null
    /**
     * Holds only the most recent pulse set for the farm "wait" icon. Each farm bind cancels it
     * before starting a new one, so a rebind leaves one infinite animation running, not a new one
     * stacked on top.
     */
    private var farmWaitAnimator: AnimatorSet? = null
    /**
     * Read on each banner timer tick. When it is false the ticks still arrive but do nothing, so
     * turning it back on resumes scrolling with no need to resubscribe.
     */
    private var autoScrollEnabled = true

    /** 轮播图自动滚动开关 **/
    var isAutoScrollEnabled: Boolean
        get() = autoScrollEnabled
        set(value) {
            // Only the flag is stored; the running timer is neither disposed nor restarted.
            autoScrollEnabled = value
        }

    /**
     * Needs measured widths, so it is called through post once layout has run. Let d = dip(5) and
     * L = the level label's width. The bar spans L−d plus ratio of the track left after removing
     * 2·(L−d). Example: track 300, L 60, d 10 gives sub 100 and diff 200, so ratio 0.5 gives a
     * width of 100+50 = 150. The left label's width stands in for both ends.
     */
    private fun updateFarmProgressWidth(binding: ItemMineFarmBinding, view: View, ratio: Float, itemView: View) {
        val totalWidth = binding.vLevelBottom.measuredWidth
        val subWidth = binding.tvPetLevel.measuredWidth.minus(dip(view.context, 5)) * 2
        val diffWidth = totalWidth.minus(subWidth)
        val width = (diffWidth * ratio).toInt()
        binding.vLevelTop.layoutParams.width = width.plus(binding.tvPetLevel.measuredWidth.minus(dip(itemView.context, 5)))
        binding.vLevelTop.requestLayout()
    }

    /**
     * 更新指示器选中状态
     */
    private fun updateSelectedIndicator(manager: LinearLayoutManager, listView: MutableList<ImageView>) {
        // Returns NO_POSITION (−1) when nothing is laid out; that case is skipped below. Each
        // dot's index matches its banner position because the dots are built in banner order.
        val selectedPos = manager.findFirstVisibleItemPosition()
        if(selectedPos >= 0) {
            if(listView.isNotEmpty()) {
                listView.forEachIndexed { index, imageView ->
                    imageView.isSelected = index == selectedPos
                }
            }
        }
    }

    /**
     * Registers one layout per view type. TYPE_BOTTOM has no branch in bindItem, so its layout is
     * shown as inflated.
     */
    override fun onInit() {
        addItemType(TYPE_LOGIN, R.layout.item_mine_login)
        addItemType(TYPE_FARM, R.layout.item_mine_farm)
        addItemType(TYPE_VIP, R.layout.item_mine_vip)
        addItemType(TYPE_GROUP, R.layout.item_mine_group)
        addItemType(TYPE_TODO, R.layout.item_mine_todo)
        addItemType(TYPE_ICON, R.layout.item_mine_icon)
        addItemType(TYPE_RV, R.layout.item_mine_rv)
        addItemType(TYPE_BANNER, R.layout.item_mine_banner)
        addItemType(TYPE_BOTTOM, R.layout.item_mine_bottom)
    }

    /**
     * The binding is created with bind(view) on every call, and each branch resets what it shows.
     * Recycled rows therefore keep no content from an earlier item wherever a branch sets it
     * explicitly.
     */
    override fun bindItem(holder: BaseViewHolder, itemEntity: MultiItemEntity, view: View, position: Int, payloads: List<Any>) {
        holder.itemView?.let { itemView ->
            when(itemEntity.itemType) {
                TYPE_LOGIN -> {
                    val binding = ItemMineLoginBinding.bind(view)
                    // Pill-shaped gradient button: all four corner radii are dip(50).
                    binding.tvTologin.gradient(Color.parseColor("#01A6FE"), Color.parseColor("#00DE98"), 0, Color.parseColor("#11CCF7"), dip(itemView.context, 50), dip(itemView.context, 50), dip(itemView.context, 50), dip(itemView.context, 50))
                    // These ids are only registered here. Taps on them go to the item-child click
                    // listener that the owner of this adapter sets.
                    holder.addOnClickListener(R.id.v_mine_login_click)
                    holder.addOnClickListener(R.id.img_mine_msg)
                    holder.addOnClickListener(R.id.img_mine_setting)
                    // Login state picks which of the two view groups is visible. User details are
                    // filled only when logged in and a cached user exists.
                    val haveLogin = isLogin()
                    val userInfo = UserInfoCache.cachedUser
                    binding.groupLogin.viewShow(!haveLogin)
                    binding.groupInfo.viewShow(haveLogin)
                    if(haveLogin) {
                        if(null != userInfo) {
                            userInfo.run {
                                // The contact line is shown when either a mobile number or an
                                // email is present.
                                binding.tvMineUserTel.viewShow(!mobile.isNullOrEmpty() || !email.isNullOrEmpty())
                                // Name fallback order is nickname, then wechatName, then the "未设置"
                                // placeholder.
                                val result = if(!nickname.isNullOrEmpty()) {
                                    nickname.empty
                                } else if(!wechatName.isNullOrEmpty()) {
                                    wechatName.empty
                                } else {
                                    "未设置"
                                }
                                // A mobile number takes priority over email, and each is passed
                                // through its masking helper. With neither present the text is
                                // empty and the line is already hidden.
                                val telStr = if(!mobile.isNullOrEmpty()) {
                                    setMidPhone(mobile.empty)
                                } else if(!email.isNullOrEmpty()) {
                                    setMidEmail(email.empty)
                                } else {
                                    ""
                                }
                                binding.tvMineUserName.text = result.empty
                                binding.tvMineUserTel.text = telStr
                                binding.ivMineUserLogo.loadCircle(avatar, R.mipmap.icon_def_avatar)
                            }
                        }
                    } else {
                        // Logged out: both texts are cleared so a recycled view shows no earlier
                        // user's data.
                        binding.tvMineUserName.text = ""
                        binding.tvMineUserTel.text = ""
                    }
                }
                TYPE_VIP -> {
                    if(itemEntity is MineFunBean) {
                        val binding = ItemMineVipBinding.bind(view)
                        itemEntity.run {
                            binding.imgVipPhoto.setImageResource(resImg)
                            binding.tvVipName.text = name.empty
                            binding.tvVipSub.text = subTitle.empty
                        }
                        // White background with 16dp corners, applied to the whole row.
                        itemView.toSolidColor(Color.WHITE, dip(itemView.context, 16))
                    }
                }

                TYPE_GROUP -> {
                    val binding = ItemMineGroupBinding.bind(view)
                    // A new 4-column grid and a new nested adapter are created on each bind, so
                    // the child list always reflects the bound bean's listItem.
                    binding.rvMineGroup.layoutManager = GridLayoutManager(itemView.context, 4)
                    itemView.toSolidColor(Color.WHITE, dip(itemView.context, 16))
                    val adapter = AdapterMine()
                    binding.rvMineGroup.adapter = adapter
                    binding.rvMineGroup.isNestedScrollingEnabled = false
                    if(itemEntity is MineFunOutBean) {
                        // RecyclerView item params extend MarginLayoutParams, so this cast holds
                        // for rows inside a RecyclerView. The per-bean top margin is written back
                        // so it applies.
                        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.topMargin = itemEntity.topMargin
                        itemView.layoutParams = layoutParams
                        binding.tvMineGroupName.text = itemEntity.title.empty
                        // toMultiList keeps listItem's order, and the click handler below relies
                        // on it: a child at position p maps to listItem[p].
                        adapter.setNewData(itemEntity.listItem.toMultiList())
                        adapter.setOnItemClickListener { _, _, position ->
                            onAdapterClick?.invoke(itemEntity.listItem[position])
                        }
                    }
                }

                TYPE_ICON -> {
                    if(itemEntity is MineFunBean) {
                        // Stores this adapter and the bound view on the bean, so code that holds
                        // the bean can reach them after binding.
                        itemEntity.adapter = this@AdapterMine
                        val binding = ItemMineIconBinding.bind(view)
                        itemEntity.view = view
                        binding.tvMineIcon.setImageResource(itemEntity.resImg)
                        binding.tvMineIconName.text = itemEntity.name.empty
                        // All three badges are hidden first. The branches below only switch on the
                        // one that applies, so stale badges from a recycled view never stay
                        // visible.
                        binding.tvMsgTextCoupon.viewShow(false)
                        binding.imgMsgLive.viewShow(false)
                        binding.tvMsgNum.viewShow(false)
                        // Only entries whose type is 50 show the coupon text view.
                        if(itemEntity.type == 50) {
                            binding.tvMineCoupon.viewVisible()
                        } else {
                            binding.tvMineCoupon.viewShow(false)
                        }
                        // An order bean takes priority: when it is present, unread counts are
                        // ignored for this cell.
                        if(null != itemEntity.myOrderBean) {
                            binding.imgMsgLive.viewShow(false)
                            if(!itemEntity.myOrderBean?.couponNum.isNullOrEmpty()) {
                                // The root width becomes the pixel width of the coupon text,
                                // measured with the coupon view's paint. With no text, the root
                                // fills its parent instead.
                                val measureText = binding.tvMineCoupon.paint.measureText(itemEntity.myOrderBean?.couponNum)
                                binding.root.layoutParams.width = measureText.toInt()
                            } else {
                                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            binding.tvMineCoupon.text = itemEntity.myOrderBean?.couponNum.empty
                            // A new coupon shows a red "New" pill with a white 1dp stroke.
                            // Otherwise the badge shows couponNums formatted by getMsgCount.
                            if(itemEntity.myOrderBean?.newCoupon.toBooleanNonNull()) {
                                binding.tvMsgTextCoupon.cornerColor(Color.parseColor("#FFFA4A3E"), dip(itemView.context, 20), dip(itemView.context, 20), dip(itemView.context, 20), dip(itemView.context, 20), dip(itemView.context, 1), Color.WHITE)
                                binding.tvMsgTextCoupon.text = "New"
                                binding.tvMsgTextCoupon.viewShow(true)
                            } else {
                                binding.tvMsgTextCoupon.retPoint(false)
                                binding.tvMsgTextCoupon.text = itemEntity.myOrderBean?.couponNums.getMsgCount()
                                // The badge is hidden only when couponNums is non-null and reads
                                // as 0. For example, "0" hides it, "3" shows it, and null still
                                // shows it.
                                binding.tvMsgTextCoupon.viewShow(!(null != itemEntity.myOrderBean?.couponNums && itemEntity.myOrderBean?.couponNums.toIntOrZero() == 0))
                            }
                        } else if(itemEntity.unReadNum.toBooleanNonNull()) {
                            // An unread state shows an animated APNG for type 3 and the numeric
                            // badge for type 5. Any other type gets no badge.
                            when(itemEntity.type) {
                                3 -> {
                                    binding.imgMsgLive.viewShow(true)
                                    binding.imgMsgLive.setImageDrawable(APNGDrawable(ResourceStreamLoader(itemView.context, R.raw.ic_mine_liveing)))
                                }

                                5 -> {
                                    binding.tvMsgNum.viewShow(true)
                                    binding.tvMsgNum.retPoint(false)
                                    binding.tvMsgNum.text = itemEntity.unReadNum.toString()
                                }
                            }
                        }
                    }

                }

                TYPE_TODO -> {
                    if(itemEntity is MineFunBean) {
                        val binding = ItemMineTodoBinding.bind(view)
                        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.topMargin = itemEntity.topMargin
                        itemView.layoutParams = layoutParams
                        binding.tvMineTodoName.text = itemEntity.name.empty
                        // Each corner radius comes from the bean, so rounding can differ per row.
                        itemView.cornerColor(Color.WHITE, itemEntity.topLeft, itemEntity.topRight, itemEntity.bottomRight, itemEntity.bottomLeft)
                    }
                }

                TYPE_RV -> {
                    val binding = ItemMineRvBinding.bind(view)
                    // 嵌套的rv
                    val adapter = AdapterMine()
                    binding.rvMineFun.adapter = adapter
                    binding.rvMineFun.isNestedScrollingEnabled = false
                    if(itemEntity is MineFunOutBean) {
                        // The bind tip appears only for a logged-in user whose bean carries
                        // bindText.
                        if(isLogin()) {
                            binding.linBind.viewShow(null != itemEntity.bindText)
                        } else {
                            binding.linBind.viewGone()
                        }
                        // Prefixing the hex gives #AARRGGBB colors: the same three hues as the
                        // login button, with alpha 1A, e.g. #1A01A6FE.
                        val alpha = "#1A"
                        binding.linBind.gradient(Color.parseColor(alpha + "01A6FE"), Color.parseColor(alpha + "00DE98"), 45, Color.parseColor(alpha + "11CCF7"), dip(itemView.context, 8), dip(itemView.context, 8), dip(itemView.context, 8), dip(itemView.context, 8))
                        binding.tvBindText.text = itemEntity.bindText?.bindText.empty
                        // Closing the tip sets the flag that matches the tip's wording: the phone
                        // flag if the text mentions "手机号", otherwise the WeChat flag. The flag is
                        // set before serializing, so the saved JSON includes it.
                        binding.imgBindClose.setOnClickListener {
                            val isContainPhone = itemEntity.bindText?.bindText?.contains("手机号").toBooleanNonNull()
                            if(isContainPhone) {
                                itemEntity.bindText?.removeBindPhoneTip = true
                            } else {
                                itemEntity.bindText?.removeBindWechatTip = true
                            }
                            // commit writes synchronously. bindText is cleared only after the JSON
                            // is built; clearing it also keeps the tip hidden the next time this
                            // bean is bound, because visibility checks bindText for null.
                            spf.putString("spf_config_bind", itemEntity.bindText?.toJson().empty).commit()
                            binding.linBind.viewGone()
                            itemEntity.bindText = null
                        }
                        // Tapping the tip uses the same wording test to choose a route. Phone tips
                        // open the web bind page, anything else calls updateLoginByALiState(30),
                        // and each path logs its own event.
                        binding.linBind.setOnClickListener {
                            val isContainPhone = itemEntity.bindText?.bindText?.contains("手机号").toBooleanNonNull()
                            if(isContainPhone) {
                                "#/bindphonenew?shouldBack=1".jumpUrlWeb(itemView.context)
                                UpLogHelper.apply {
                                    UpLogHelper.logEvent("app_my_bind_mobile_click", "app_我的_绑定手机_点击")
                                }
                            } else {
                                ARouterUtil.updateLoginByALiState(30)
                                UpLogHelper.apply {
                                    UpLogHelper.logEvent("app_my_bind_wechat_click", "app_我的_绑定微信_点击")
                                }
                            }
                        }
                        // Column count and padding come from the bean, so different grid rows can
                        // lay out differently with the same layout.
                        binding.rvMineFun.layoutManager = GridLayoutManager(itemView.context, itemEntity.spanCount)
                        binding.rvMineFun.setPadding(itemEntity.margin, itemEntity.topMargin, itemEntity.margin, 0)
                        adapter.setNewData(itemEntity.listItem.toMultiList())
                        adapter.setOnItemClickListener { _, _, position ->
                            onAdapterClick?.invoke(itemEntity.listItem[position])
                        }
                    }
                }

                TYPE_FARM -> {
                    val binding = ItemMineFarmBinding.bind(view)

                    if(itemEntity is MineFunOutBean) {
                        // The pet group is visible only when a current pet exists. Without one,
                        // the background becomes the animated no-login APNG and the wait icon is
                        // hidden.
                        binding.groupPet.viewShow(itemEntity.farmInfo?.currentPet != null)
                        if(null == itemEntity.farmInfo?.currentPet) {
                            binding.imgFarmBg.setImageDrawable(APNGDrawable(ResourceStreamLoader(itemView.context, R.raw.ic_mine_farm_nologin)))
                            binding.imgFarmWait.viewGone()
                        } else {
                            val pic = itemEntity.farmInfo?.currentPet?.currentlevelBean?.profilePic
                            binding.imgFarmBg.loadNoCrop(pic)
                            binding.tvPetName.text = "${itemEntity.farmInfo?.currentPet?.name} LV.${itemEntity.farmInfo?.currentPet?.level}"
                            // Missing or unparsable point counts show as 0 after toIntOrZero,
                            // formatted by mill.
                            binding.tvFarmPoint.text = "${itemEntity.farmInfo?.surplusPointNum.toIntOrZero().mill()} 金币"
                            binding.imgFarmWait.viewShow(itemEntity.farmInfo?.haveWaitReceivePoint.toBooleanNonNull())
                            if(itemEntity.farmInfo?.haveWaitReceivePoint.toBooleanNonNull()) {
                                // Both scale axes go from 1.0 to 0.8 and back forever, 500 ms per
                                // pass, so the icon pulses uniformly.
                                val anim1 = ObjectAnimator.ofFloat(binding.imgFarmWait, "scaleX", 1.0F, 0.8F)
                                anim1.repeatMode = ValueAnimator.REVERSE
                                anim1.repeatCount = ValueAnimator.INFINITE
                                val anim2 = ObjectAnimator.ofFloat(binding.imgFarmWait, "scaleY", 1.0F, 0.8F)
                                anim2.repeatMode = ValueAnimator.REVERSE
                                anim2.repeatCount = ValueAnimator.INFINITE
                                // Only one set is tracked, so the earlier one is cancelled before
                                // the new set replaces it.
                                farmWaitAnimator?.cancel()
                                val set = AnimatorSet()
                                set.duration = 500
                                set.playTogether(anim1, anim2)
                                set.start()
                                farmWaitAnimator = set
                            } else {
                                // With nothing to collect, the pulse is cancelled and any view
                                // Animation is cleared, leaving the icon at rest.
                                farmWaitAnimator?.cancel()
                                binding.imgFarmWait.animation = null
                            }
                            binding.tvPetLevel.text = "LV.${itemEntity.farmInfo?.currentPet?.level}"
                            binding.tvPetLevel.toSolidColor(Color.parseColor("#2BC768"), 0, 0, true)
                            binding.tvPetLevelRight.toSolidColor(Color.parseColor("#93D5AB"), 0, 0, true)
                            // At the finish level the right label reads "满级"; otherwise it shows
                            // the next level, e.g. level 4 shows LV.5.
                            if(itemEntity.farmInfo?.currentPet?.level == itemEntity.farmInfo?.finishLevel) {
                                binding.tvPetLevelRight.text = "满级"
                            } else {
                                binding.tvPetLevelRight.text = "LV.${itemEntity.farmInfo?.currentPet?.level.toIntOrZero() + 1}"
                            }
                            val cur = itemEntity.farmInfo?.currentPet?.levelBean
                            // The fill ratio is current energy over the level's energy, capped at
                            // 1. Example: 30/120 gives 0.25, and 150/120 gives 1. A missing level
                            // bean or a total of 0 also yields 1, a full bar.
                            val schedule = if(null != cur) {
                                val energy = itemEntity.farmInfo?.currentPet?.currentEnergy.toIntOrZero().toFloat()
                                val total = itemEntity.farmInfo?.currentPet?.levelBean?.energy.toIntOrZero().toFloat()
                                if(total > 0) {
                                    (energy / total).run {
                                        if(this > 1) 1F else this
                                    }
                                } else 1F
                            } else {
                                1F
                            }
                            // Posting waits for layout, so the measured widths read in
                            // updateFarmProgressWidth are not zero.
                            binding.vLevelBottom.post {
                                updateFarmProgressWidth(binding, view, schedule, itemView)
                            }
                        }
                    }
                }

                TYPE_BANNER -> {
                    // Bound against itemView. The !! below requires every banner bean to carry a
                    // non-null listItemBanner.
                    val binding = ItemMineBannerBinding.bind(itemView)
                    if(itemEntity is MineFunOutBean) {
                        val listItemBanner = itemEntity.listItemBanner!!

                        // Dots are rebuilt from scratch on each bind. listView belongs to this
                        // bind only and is captured by the timer, the dot clicks, the close
                        // handler and the scroll listener.
                        binding.linWelcomeIn.removeAllViews()
                        val listView = mutableListOf<ImageView>()
                        // The layout manager is set once and then reused across rebinds of the
                        // same view.
                        if(null == binding.rvMineBanner.layoutManager) {
                            binding.rvMineBanner.layoutManager = MyLinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                        }

                        // A new banner adapter is created on each bind, with MineBannerItemBinder
                        // filling each page.
                        val adapterBanner = createAdapter(R.layout.item_banner_mine_img, MineBannerItemBinder)
                        binding.rvMineBanner.adapter = adapterBanner
                        if(listItemBanner.isNotEmpty()) {
                            // With more than two banners, the cache is sized to hold every page,
                            // so swiping back does not rebind them.
                            if(listItemBanner.size > 2) {
                                binding.rvMineBanner.setItemViewCacheSize(listItemBanner.size)
                            }
                            binding.root.viewVisible()
                        }
                        // Any previous timer is disposed first, so at most one auto-scroll
                        // subscription exists per AdapterMine.
                        autoScrollDisposable?.dispose()
                        // Snap, auto-scroll and dots exist only for two or more banners. A single
                        // banner shows no dots and does not move.
                        if(itemEntity.listItemBanner?.size.toIntOrZero() > 1) {
                            // attachToRecyclerView throws if a fling listener is already set. The
                            // null check lets a reused RecyclerView keep its first snap helper.
                            if(binding.rvMineBanner.onFlingListener == null) {
                                // 添加一个类似viewPager的快速滑动效果
                                PagerSnapHelper().attachToRecyclerView(binding.rvMineBanner)
                            }
                            // 自动播放Banner
                            autoScrollDisposable = Observable.interval(5000, 5000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(
                                {
                                    if(autoScrollEnabled) {
                                        val manager = binding.rvMineBanner.layoutManager as LinearLayoutManager?
                                        val position = manager?.findFirstVisibleItemPosition().toIntOrZero()
                                        // With 3 banners the pages go 0→1→2 by smooth scroll, then
                                        // 2→0 by an instant jump.
                                        if(position >= 0) {
                                            // The instant jump does not pass through the settling
                                            // and idle states the scroll listener waits for. The
                                            // dots are therefore reset to the first page here.
                                            if(position == adapterBanner.itemCount.toIntOrZero() - 1) {
                                                binding.rvMineBanner.scrollToPosition(0)
                                                listView.forEachIndexed { index, imageView ->
                                                    imageView.isSelected = index == 0
                                                }
                                            } else {
                                                binding.rvMineBanner.smoothScrollToPosition(position + 1)
                                            }
                                        }
                                    }
                                }, MineBannerErrorHandler
                            )

                            // index++ returns the old value before incrementing, so the first dot
                            // is selected and each tag (index−1) equals that dot's banner
                            // position. Example: first pass selects dot 0 and tags it 0, second
                            // pass tags 1.
                            var index = 0
                            listItemBanner.forEach { itemBanner ->
                                val DotView = ImageView(binding.linWelcomeIn.context).apply {
                                    isSelected = (index++ == 0)
                                    listView.add(this)
                                    setImageResource(R.drawable.selector_welcome_in)
                                    tag = index - 1
                                    val padding = dip(itemView.context, 3)
                                    setPadding(padding, 0, dip(itemView.context, 3), 0)
                                    // Tapping a dot smooth-scrolls to the banner in its tag, and
                                    // the idle listener then moves the selection.
                                    setOnClickListener {
                                        binding.rvMineBanner.smoothScrollToPosition(it.tag as Int)
                                    }
                                }
                                binding.linWelcomeIn.addView(DotView)
                            }
                        }
                        // The counts are read before adapterBanner.remove. An itemCount of 1
                        // therefore means the last banner is being closed, and 2 means one will
                        // remain.
                        adapterBanner.setOnItemChildClickListener { adapter, childView, childPosition ->
                            if(childView.id == R.id.img_banner_mine_close) {
                                binding.rvMineBanner.requestFocus()
                                val itemBean = adapter.getItem(childPosition)
                                // Closing the only banner removes the whole banner row from this
                                // outer adapter, using the position from this bind.
                                if(childPosition == 0 && adapter.itemCount == 1) {
                                    remove(position)
                                }
                                if(listView.isNotEmpty()) {
                                    // When only one banner will remain, all dots are dropped,
                                    // since a single page shows none. Otherwise just the closed
                                    // page's dot is removed, keeping indices aligned with banner
                                    // positions.
                                    if(adapterBanner.itemCount == 2) {
                                        binding.linWelcomeIn.removeAllViews()
                                        listView.clear()
                                    } else {
                                        val selectedView = listView[childPosition]
                                        binding.linWelcomeIn.removeView(selectedView)
                                        listView.removeAt(childPosition)
                                    }
                                }
                                // After removal, the dots are resynced with the first visible
                                // page. Closing a page does not pass through the idle state the
                                // listener waits for.
                                adapterBanner.remove(childPosition)
                                val manager = (binding.rvMineBanner.layoutManager as LinearLayoutManager?)
                                if(null != manager) {
                                    updateSelectedIndicator(manager, listView)
                                }
                                // The closed ad's id is stored in the mine banner save box as a
                                // MineBannerSaveBean.
                                if(itemBean is HomeMainPageBean) {
                                    itemBean.let { bean ->
                                        MineBannerSaveBean().apply {
                                            adid = bean.id
                                        }.also { saveBean ->
                                            BoxManager.getMineBannerSaveBox()?.put(saveBean)
                                        }
                                    }
                                }
                            }
                        }
                        (binding.rvMineBanner.tag as? RecyclerView.OnScrollListener)?.let { binding.rvMineBanner.removeOnScrollListener(it) }
                        // The listener is kept in the RecyclerView's tag so the next bind can
                        // detach it first. Only the listener tied to the current listView stays
                        // attached.
                        val bannerScrollListener = object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                                // 滚动停止后同步指示器
                                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    val manager = recyclerView.layoutManager as LinearLayoutManager?
                                    if(null != manager) {
                                        updateSelectedIndicator(manager, listView)
                                    }
                                }
                            }
                        }
                        binding.rvMineBanner.tag = bannerScrollListener
                        binding.rvMineBanner.addOnScrollListener(bannerScrollListener)

                        // Data is set last, after the adapter, click handler and scroll listener
                        // are in place.
                        adapterBanner.setNewData(listItemBanner)
                    }
                }
            }
        }
    }

    companion object {
        private var TYPE_LOGIN = 23 //我的item界面登陆
        private var TYPE_FARM = 1100  //我的item界面种花
        private var TYPE_VIP = 40
        private var TYPE_GROUP = 50
        private var TYPE_ICON = 70
        private var TYPE_TODO = 60
        private var TYPE_RV = 80
        private var TYPE_BANNER = 100
        private var TYPE_BOTTOM = 90
        val typeLogin: Int
            get() = TYPE_LOGIN

        val typeFarm: Int
            get() = TYPE_FARM

        val typeTodo: Int
            get() = TYPE_TODO

        val typeIcon: Int
            get() = TYPE_ICON

        val typeGroup: Int
            get() = TYPE_GROUP

        val typeRv: Int
            get() = TYPE_RV

        val typeBanner: Int
            get() = TYPE_BANNER
    }

}

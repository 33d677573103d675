/*
 * Drives the profile page: a RecyclerView fed by AdapterMine from itemList, with a header row at
 * position 0, an order and bind-tip row at 1, and banner and farm rows that are inserted later.
 * Lifecycle hooks fill it in order: onLoadSirViewCreated binds the views, onFirstLoad installs the
 * adapter and starts the banner, guide and farm-info work, onFirstVisible and onReload fetch
 * counts for a logged-in user, and onResume refreshes the header and the bind tip. Row clicks all
 * go through handleFunClick, which maps each entry type to a web page or a screen, mostly behind a
 * login check. Bus events for login, logout and WeChat results reset or reload this state, and the
 * companion holds channel info and a pending share URL that every instance shares.
 */
package com.brivonia.wzhxl.ui.main.mine

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.box.BoxManager
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import com.umeng.analytics.MobclickAgent
import com.brivonia.commonlibrary.subscribeMessage
import com.brivonia.wzhxl.R
import com.melrenia.des.base.WanFragment
import com.brivonia.wzhxl.databinding.FragmentMine3Binding
import com.brivonia.wzhxl.service.Http
import com.brivonia.wzhxl.ui.main.ComposeMainActivity
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage
import com.brivonia.wzhxl.ui.main.mainpager.MainModel
import com.brivonia.wzhxl.ui.main.mine.download.DownLoadTabActivity
import com.brivonia.wzhxl.ui.main.mine.model.MineFunBean
import com.brivonia.wzhxl.ui.main.mine.model.MineFunOutBean
import com.brivonia.wzhxl.utils.GuideViewFactory
import com.brivonia.wzhxl.utils.jumpWeb
import com.brivonia.wzhxl.widget.spot.BuilderMore
import com.brivonia.wzhxl.widget.spot.SpotlightMore
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.AppEventBean
import com.melrenia.des.common.model.ChannelInfoBean
import com.melrenia.des.common.model.LocalBindWeChatBean
import com.melrenia.des.common.model.MyOrderBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.WechatResp
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.fillIntentArguments
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getMsgCount
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.loginTologin
import com.melrenia.des.utils.retPoint
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.widget.dialog.BindWechatDialog
import com.melrenia.des.widget.dialog.WechatDialog
import app.datetime.parseToMillis
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * Profile screen that talks to MinePresenter through the MineView callbacks; the presenter's
 * results come back as showUserInfo, showOrder and showEmpty.
 */
class MineFragment : WanFragment<MinePresenter>(), MineView {
    /**
     * Stays null until onLoadSirViewCreated gets a state view, so every access goes through a safe
     * call and does nothing before then.
     */
    internal var binding: FragmentMine3Binding? = null
    private val mainModel by activityViewModels<MainModel>()
    override val isBindSir = true
    override fun getLayout(): Int = R.layout.fragment_mine3
    /**
     * Built lazily with handleFunClick as its callback, so nested entry clicks and top-level item
     * clicks end up in the same dispatcher.
     */
    val mineAdapter by lazy { AdapterMine { handleFunClick(it) } }
    /**
     * Row models come from ListLambda; lookups by type or title are made against this list, and
     * adapter positions are derived from it.
     */
    val itemList: List<MultiItemEntity> by lazy(ListLambda)
    /**
     * Child of type 3, found in onFirstLoad; its unReadNum marks whether an ongoing live exists.
     */
    private var liveItem: MineFunBean? = null
    /**
     * Child of type 5, found in onFirstLoad; updateConsultUnReadNum writes its badge.
     */
    private var consultItem: MineFunBean? = null //在线咨询
    /**
     * Relative H5 path for entry type 11; it is appended to ApiH5.hostH5 and reset to this value
     * on logout.
     */
    private var zixunUrl = "zixun/index.html?#/pre-consult-index"
    /**
     * Farm row, taken from itemList in onFirstLoad or created later by onReload or
     * observeFarmInfo; it stays null until one of these runs.
     */
    private var farmOutBean: MineFunOutBean? = null
    /**
     * Dismissed by clearBindText whenever the bind tip is removed.
     */
    internal var bindDialog: BindWechatDialog? = null
    override fun onLoadSirViewCreated(stateview: View?) {
        super.onLoadSirViewCreated(stateview)
        if (stateview != null) {
            // Views are bound from the load-state view handed over by the base class, not from the
            // view passed to initView.
            binding = FragmentMine3Binding.bind(stateview)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // The unread-message badge starts in its point form and is filled in later by showOrder.
        binding?.tvMsgText?.retPoint()
        // The spacer takes the status bar height so the header sits below it.
        binding?.vState?.layoutParams?.height = getStatusBarHeight(requireContext())
    }

    override fun initData() {
        super.initData()
        // A local that the listener captures, so the running scroll offset survives between
        // callbacks. For example, scrolls of 150 and then 80 px give 230, which is past the 200
        // threshold.
        var totalDy = 0
        binding?.rvMine?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalDy += dy
                // Within the first 200 px of scroll, the header and the status spacer take
                // app_theme_t; past that, both take app_theme. The color is set again on every
                // scroll event.
                if (totalDy < 200) {
                    binding?.conHeader?.background =
                        requireContext().resources.getColor(R.color.app_theme_t).toDrawable()
                    binding?.vState?.background =
                        requireContext().resources.getColor(R.color.app_theme_t).toDrawable()
                } else {
                    binding?.conHeader?.background =
                        requireContext().resources.getColor(R.color.app_theme).toDrawable()
                    binding?.vState?.background =
                        requireContext().resources.getColor(R.color.app_theme).toDrawable()
                }
            }
        })
        mineAdapter.setOnItemClickListener { adapter, view, position ->
            // 设置item点击事件
            val item = itemList.get(position)
            if (item is MineFunBean) {
                handleFunClick(item)
            } else if (item is MineFunOutBean) {
                // A farm row opens the pet page only after the login check passes. The openTask
                // flag is added only when farm info reports a current pet.
                if (item.adapterType == AdapterMine.typeFarm) {
                    if (hostActivity?.loginTologin().toBooleanNonNull()) {
                        UpLogHelper.logMineIndex(
                            "petentrance_profile", "我的页面_蝴蝶庄园入口"
                        )
                        if (farmOutBean?.farmInfo?.currentPet != null) "#/petMain?screenMood=3&openTask=1&enter=mine".jumpUrlWeb(
                            hostActivity
                        )
                        else "#/petMain?screenMood=3&enter=mine".jumpUrlWeb(
                            hostActivity
                        )
                    }
                }
            }
        }
        binding?.imgMineMsg?.setOnClickListener {
            if (hostActivity?.loginTologin().toBooleanNonNull()) {
                Http.clearDiaryRedDot()
                ARouterUtil.openMyMessages()
                UpLogHelper.logMineIndex("app_my_messageCenter", "app_我的页面_点击消息中心")
            }
        }
        binding?.imgMineSetting?.setOnClickListener {
            ARouterUtil.openSettings()
        }
        binding?.conHeader?.setOnClickListener {
        }


        // Handles the login area inside the header row.
        mineAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.v_mine_login_click -> {
                    // A logged-in user goes to settings. Otherwise, when the cached channel config
                    // has a dypnsAppSecret, the auth provider is started with it first, and the
                    // normal login screen is opened in both cases.
                    if (isLogin()) ARouterUtil.openSettings()
                    else {
                        channelInfo?.configInfo?.run {
                            this.dypnsAppSecret?.let {
                                ARouterUtil.getALiLoginProvider()?.loginWithAuth(it)
                            }
                        }
                        ARouterUtil.toLogin(hostActivity)
                    }
                }
            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Presenter data and channel info load only for a logged-in user; the public-account check
        // waits until the channel info has arrived.
        if (isLogin()) {
            presenter?.initData()
            loadChannelInfo {
                checkPublicAccount()
            }
        }
        // Runs whether or not the user is logged in, because onReload has its own logged-out
        // branch that adds the farm row.
        onReload()
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        // Caches the rows that later updates patch in place: the live and consult children, by
        // child type, and the farm row, by adapter type.
        itemList.forEach {
            if (it is MineFunOutBean) {
                it.listItem.forEach { child ->
                    if (child.type == 3) {
                        liveItem = child
                    }
                    if (child.type == 5) {
                        consultItem = child
                    }
                }
                if (it.adapterType == AdapterMine.typeFarm) {
                    farmOutBean = it
                }
            }
        }
        binding?.rvMine?.layoutManager = LinearLayoutManager(hostActivity)
        binding?.rvMine?.adapter = mineAdapter
        // With no item animator, the frequent notifyItemChanged calls on rows 0, 1 and 2 rebind
        // without a change animation.
        binding?.rvMine?.itemAnimator = null
        mineAdapter.setNewData(itemList)
        binding?.rvMine?.setHasFixedSize(true)
        //获取banner
        loadBanner()
        // The guide and the farm observer start only after the adapter is set; observeFarmInfo
        // ignores updates until rvMine uses mineAdapter.
        showMineGuide()
        observeFarmInfo()
    }


    /**
     * Adds the banner row right after the shortcut icon row (row 1), or updates an existing banner
     * in place; the header stays row 0 and the bind tip row 1 (onResume).
     */
    private fun loadBanner() {
        // The config callback passes the banner list, which is applied on the UI thread.
        presenter?.getMinePageConfig {
            hostActivity?.runOnUiThread {
                binding?.rvMine?.requestFocus()
                val itemBanner = itemList.firstOrNull {
                    it.itemType == AdapterMine.typeBanner
                }
                if (itemBanner == null) {
                    // If no typeRv row exists, indexOf gets null and returns -1, so the banner
                    // goes in at position 0. If typeRv is at index 1, it goes in at 2.
                    val itemIndex =
                        itemList.indexOf(itemList.firstOrNull { it.itemType == AdapterMine.typeRv })
                    val outBean =
                        MineFunOutBean.createMineFunOutBean(AdapterMine.typeBanner).apply {
                            this.listItemBanner = it
                        }
                    mineAdapter.addData(itemIndex + 1, outBean)
                } else {
                    val indexOf = itemList.indexOf(itemBanner)
                    (itemBanner as MineFunOutBean).listItemBanner = it
                    mineAdapter.notifyItemChanged(indexOf)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Banner auto-scroll runs only while the page is resumed; onResume turns it back on.
        mineAdapter.isAutoScrollEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner's auto-scroll timer holds the row's views, so it ends with the page.
        mineAdapter.autoScrollDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        mineAdapter.isAutoScrollEnabled = true
        // Row 0 is the header, and it is rebound on every resume so that it shows the cached user.
        mineAdapter.notifyItemChanged(0)
        if (isLogin()) {
            val userInfo = UserInfoCache.getCachedUser()
            // The bind-tip state is stored as JSON under spf_config_bind. When it is missing or
            // empty, a default LocalBindWeChatBean is used, and a null parse result makes the
            // writes below do nothing.
            val json = getSpf().getString("spf_config_bind", "")
            val localBind = if (json.isNullOrEmpty()) LocalBindWeChatBean() else fromJson(
                json, LocalBindWeChatBean::class.java
            )
            // Users of type 97 never get a bind tip. This first branch covers a user with a mobile
            // number but no unionid, and offers WeChat binding unless the user has dismissed that
            // tip.
            if (userInfo?.userType != "97" && userInfo?.unionid.isNullOrEmpty() && !userInfo?.mobile.isNullOrEmpty()) {
                if (!localBind?.removeBindWechatTip.toBooleanNonNull()) {
                    // Row 1 holds the bind text. It is filled only when it is a MineFunOutBean, so
                    // a list without that row is left alone.
                    val item = mineAdapter.getItem(1)
                    if (item is MineFunOutBean) {
                        localBind?.bindText = "绑定微信，可在App同步微信已购内容"
                        item.bindText = localBind
                        mineAdapter.notifyItemChanged(1)
                    }
                }
                // If the user has mini shop orders, OnResumeLambda opens the bind dialog (at most
                // once a day, never after "不再提示"). Otherwise the tip is removed.
                presenter?.getUserMiniShopOrder {
                    if (it.isNotEmpty()) {
                        // The bind setting and the cached user are passed in mutable holders,
                        // along with the fragment.
                        val localRef = kotlin.jvm.internal.Ref.ObjectRef<LocalBindWeChatBean?>().apply { element = localBind }
                        val userRef = kotlin.jvm.internal.Ref.ObjectRef<UserInfoBean?>().apply { element = userInfo }
                        OnResumeLambda(localRef, userRef, this).invoke(it.toMutableList())
                    } else {
                        clearBindText()
                    }
                }
            } else if (userInfo?.userType != "97" && !userInfo?.mobile.isNullOrEmpty() && !userInfo?.unionid.isNullOrEmpty()) {
                clearBindText()
            } else if (userInfo?.userType != "97" && userInfo?.mobile.isNullOrEmpty() && !localBind?.removeBindPhoneTip.toBooleanNonNull()) {
                val item = mineAdapter.getItem(1)
                if (item is MineFunOutBean) {
                    localBind?.bindText = "绑定手机号，享受更多权益"
                    item.bindText = localBind
                    mineAdapter.notifyItemChanged(1)
                }
            }
        } else {
            // A logged-out user never sees a bind tip.
            clearBindText()
        }
    }

    private fun checkPublicAccount() {
        // Runs only when the cached channel info carries a publicType, and ignores the batch
        // result.
        channelInfo?.subCourse?.publicType?.let {
            presenter?.batchCheckSubscribe(it) {}
        }
    }

    private fun clearBindText() {
        bindDialog?.dismiss()
        val item = mineAdapter.getItem(1)
        if (item is MineFunOutBean) {
            // Rebinds row 1 only when a tip was actually showing, so repeated calls cause no extra
            // redraws.
            if (item.bindText != null) {
                item.bindText = null
                mineAdapter.notifyItemChanged(1)
            }
        }
    }

    /**
     * isLoading goes to the presenter. onSuccess gets the result, which can be null; it is kept in
     * channelInfo first (GetChannInfoLambda).
     */
    fun loadChannelInfo(isLoading: Boolean = false, onSuccess: ((ChannelInfoBean?) -> Unit)? = null) {
        presenter?.getShareWechatInfo(isLoading, GetChannInfoLambda(onSuccess))
    }

    fun updateConsultUnReadNum(unReadNum: Int) {
        // Both writes are skipped when onFirstLoad found no type 5 child; the whole nested entry
        // adapter is then refreshed.
        consultItem?.unReadNum = unReadNum
        consultItem?.adapter?.notifyDataSetChanged()
    }

    override fun showUserInfo(t: UserInfoBean?) {
        UserInfoCache.saveUser(t)
        // The user is cached before row 0 is rebound, because the header reads from the cache.
        mineAdapter.notifyItemChanged(0)
    }

    override fun onReload() {
        super.onReload()
        if (isLogin()) {
            presenter?.loadMyNum()
            presenter?.getUserOngoingLive { liveList ->
                liveItem?.run {
                    // A flag rather than a count: 1 when any ongoing live exists, 0 for an empty
                    // or null list.
                    this.unReadNum = if (liveList.isNullOrEmpty()) 0 else 1
                }
                liveItem?.adapter?.notifyDataSetChanged()
            }
        } else if (farmOutBean == null && !mineAdapter.data.isNullOrEmpty()) {
            val allActivityConfig = BoxManager.getActivityConfigBox()?.all
            if (allActivityConfig.isNullOrEmpty()) return
            allActivityConfig.firstOrNull()?.let {
                if (it.appOpen.toBooleanNonNull()) {
                    farmOutBean = MineFunOutBean.createMineFunOutBean(AdapterMine.typeFarm)
                    mineAdapter.addData(2, farmOutBean!!)
                }
            }
        }
    }

    override fun showOrder(myOrderBean: MyOrderBean) {
        // Row 1 carries the order summary. The coupon child (type 50) gets the same bean so that
        // it can show its own state.
        val orderBean = mineAdapter.getItem(1)
        if (orderBean is MineFunOutBean) {
            orderBean.myOrderBean = myOrderBean
            orderBean.listItem.firstOrNull { it.type == 50 }?.run {
                this.myOrderBean = myOrderBean
            }
            mineAdapter.notifyItemChanged(1)
        }
        // A null bean or count counts as zero, which hides the badge. A positive count is
        // formatted by getMsgCount and shown.
        val unReadCount = myOrderBean?.msgUnReadCount.toIntOrZero()
        if (unReadCount > 0) {
            binding?.tvMsgText?.viewShow(true)
            binding?.tvMsgText?.text = unReadCount.toString().getMsgCount()
        } else {
            binding?.tvMsgText?.viewGone()
        }


    }

    override fun createPresenter(): MinePresenter = MinePresenter(this)

    private var spotlight: SpotlightMore? = null

    /**
     * Does nothing unless a guide is showing. Closing it early still saves showMineGuide, so the
     * guide never comes back.
     */
    fun dismissMineGuide() {
        if (spotlight != null) {
            val localConfig = BoxManager.getLocalConfig()
            localConfig.showMineGuide = true
            BoxManager.saveLocalConfig(localConfig)
            spotlight?.finish()
            spotlight = null
        }
    }

    private fun showMineGuide() {
        // Returns at once when a guide already exists, so it is never started twice.
        spotlight?.apply {
            return
        }
        val localConfig = BoxManager.getLocalConfig()
        // showMineGuide in the local config means the guide was already seen or dismissed.
        if (localConfig.showMineGuide) return
        // Waits 500 ms so that the entry views are laid out before their window positions are
        // read.
        binding?.rvMine?.postDelayed({
            val orderFilter =
                itemList.firstOrNull { it is MineFunOutBean && it.title == "我的订单" }
            if (orderFilter !is MineFunOutBean) return@postDelayed
            // course, test and consult entries get a guide
            val mineFunTypes = arrayListOf(0, 4, 5)
            val filter = orderFilter.listItem.filter { mineFunTypes.contains(it.type) }
            if (filter.isNullOrEmpty()) return@postDelayed
            val imageWidth = DensityUtil.getDisplayWidth(BaseApplication.getInstance())

            // The highlight size comes from the display width, not the view width: 20.8% of it,
            // with height at 59/78 of that. On a 1080 px display this gives about 224.6 by 169.9
            // px.
            val width = imageWidth * 0.208f
            val height = 59f * width / 78

            val inflateGuideFunMine = GuideViewFactory.inflateGuideFunMine()
            val targetList = ArrayList<Target>(filter.filter { it.view != null }.size)
            filter.filter { it.view != null }.forEach {
                val location = IntArray(2)
                // Window coordinates are used because the overlay and the spotlight cover the
                // whole window.
                it.view!!.getLocationInWindow(location)
                LogUtils.logd(
                    "createGuideViewImgMine ${location[0]},${location[1]}  " + "measuredHeight=${inflateGuideFunMine.imgGuideTest.measuredHeight}"
                )

                when (it.type) {
                    5 -> {
                        val lp = inflateGuideFunMine.imgGuideConsult.layoutParams as ConstraintLayout.LayoutParams
                        // The consult image is 43.47% of the display width with a 163:90 aspect,
                        // placed 3 dp right of the entry's left edge and raised by its own height
                        // so that its bottom meets the entry's top.
                        lp.width = (imageWidth * 0.43466666f).toInt()
                        val guideHeight = lp.width * 90f / 163
                        lp.leftMargin = location.first() + it.view!!.context.dip(3)
                        lp.topMargin = (location[1] - guideHeight.toInt())
                    }

                    4 -> {
                        val lp = inflateGuideFunMine.imgGuideTest.layoutParams as ConstraintLayout.LayoutParams
                        // The test image is 45.6% of the width with a 171:113 aspect. On 1080 px
                        // that is 492 px wide and about 325 px high, so it starts 325 px above the
                        // entry, and its right edge lines up with the highlight's right edge plus
                        // 2 dp.
                        lp.width = (imageWidth * 0.456f).toInt()
                        lp.rightMargin = (imageWidth - (location[0] + width)).toInt() - it.view!!.context.dip(2)
                        val guideHeight = lp.width * 113f / 171
                        lp.topMargin = (location[1] - guideHeight.toInt())
                    }

                    0 -> {
                        val lp = inflateGuideFunMine.imgGuideCourse.layoutParams as ConstraintLayout.LayoutParams
                        // The course image is 63.73% of the width, 19 dp from the left, and placed
                        // 10 dp below the highlight's computed bottom rather than above the entry.
                        lp.width = (imageWidth * 0.63733333f).toInt()
                        lp.leftMargin = it.view!!.context.dip(19)
                        lp.topMargin = (location[1] + height.toInt()) + it.view!!.context.dip(10)
                    }
                }



                // Each target is centred on its entry and moved 4 dp down, with an 8 dp corner
                // radius.
                val target = Target.Builder().setAnchor(
                        location[0] + it.view!!.width / 2f,
                        (location[1] + it.view!!.height / 2f) + it.view!!.context.dip(4)
                    ).setShape(
                        RoundedRectangle(
                            height, width, it.view!!.context.dip(8).toFloat()
                        )

                    ).build()
                targetList.add(target)
            }
            // If no entry had a view yet, the method returns without saving anything, so a later
            // call can still show the guide.
            if (targetList.isNullOrEmpty()) return@postDelayed
            // After 10 seconds the guide closes by itself and is saved as shown, even if the user
            // never tapped it.
            binding?.rvMine?.postDelayed({
                spotlight?.finish()
                localConfig.showMineGuide = true
                BoxManager.saveLocalConfig(localConfig)
            }, 10000)
            spotlight = BuilderMore(hostActivity!!).setTargets(targetList).setDuration(200)
                .setBackgroundColorRes(R.color.alpha_60_black)
                .setOverlay(inflateGuideFunMine.root).build()
            spotlight?.apply {
                start()
            }
            // Tapping anywhere on the overlay closes the guide and saves it as shown, the same as
            // the timeout.
            inflateGuideFunMine.root.setOnClickListener {
                spotlight?.finish()
                localConfig.showMineGuide = true
                BoxManager.saveLocalConfig(localConfig)
            }
        }, 500)
    }

    override fun showEmpty() {
        // An empty state from the presenter also removes any bind tip and dialog.
        clearBindText()
    }

    internal fun handleFunClick(item: MineFunBean) {
        // Maps each entry type to its destination. Most go through openWebUrl, so they need login;
        // unknown types do nothing.
        when (item.type) {
            0 -> {
                UpLogHelper.logMineIndex("app_course", "app_我的_课程")
                openWebUrl(ApiH5.hostH5 + "#/myCourse")
            }

            1 -> {
                UpLogHelper.logMineIndex("app_camp", "app_我的_训练营")
                openWebUrl(ApiH5.hostH5 + "#/myCourse?type=3")
            }

            2 -> {
                UpLogHelper.logMineIndex("app_library", "app_我的_听书馆")
                openWebUrl(ApiH5.hostH5 + "#/library")
            }

            // Type 3, the live entry, opens without an analytics log.
            3 -> {
                openWebUrl(ApiH5.hostH5 + "#/myLive?kind=2")
            }

            4 -> {
                UpLogHelper.logMineIndex("app_ceping", "app_我的_测评")
                openWebUrl(ApiH5.hostH5 + "#/myCeping?type=0")
            }

            5 -> {
                UpLogHelper.logMineIndex("app_zixun", "app_我的_咨询")
                openWebUrl(ApiH5.hostH5 + "zixun/index.html?#/appointment?")
            }

            6 -> {
                UpLogHelper.logMineIndex("app_group", "app_我的_线下团体")
                openWebUrl(ApiH5.hostH5 + "zixun/index.html?#/group-order?")
            }

            170 -> {
                UpLogHelper.logMineIndex("app_note", "app_我的_我的笔记")
                openWebUrl(ApiH5.hostH5 + "?#/myNote?")
            }

            180 -> {
                openWebUrl(ApiH5.hostH5 + "?#/myComment?")
            }

            7 -> {
                UpLogHelper.logMineIndex("app_qa", "app_我的_问答")
                // Only the Q&A page passes a source of 101 to jumpWeb; the other openWebUrl calls
                // use the default of 0.
                openWebUrl(ApiH5.hostH5 + "?#/qna/profile?", 101)
            }

            9 -> {
                UpLogHelper.logMineIndex("app_collect", "app_我的_我的收藏")
                openWebUrl(ApiH5.hostH5 + "?#/article/favorite?")
            }

            10 -> {
                openWebUrl(ApiH5.hostH5 + "#/myCourse?type=7")
                UpLogHelper.logMineIndex("app_speciality", "app_我的_专业课")
            }

            11 -> {
                UpLogHelper.logMineIndex("app_pre_appointment", "app_我的_预咨询")
                // Uses zixunUrl, which can be changed at runtime and is reset on logout, instead
                // of a fixed path.
                openWebUrl(ApiH5.hostH5 + zixunUrl)
            }

            12 -> {
                openWebUrl(ApiH5.hostH5 + "#/myCeping?type=2")
                UpLogHelper.logMineIndex("app_myCeping", "app_我的_心理档案")
            }

            13 -> {
                openWebUrl(ApiH5.hostH5 + "?#/myTraining")
                UpLogHelper.logMineIndex("app_myTraining", "app_我的_练习室")
            }

            15 -> {
                hostActivity?.let {
                    // Opens without the login check that openWebUrl makes.
                    it.jumpWeb("${ApiH5.hostH5}meditation/index.html?#/")
                }
                UpLogHelper.logMineIndex("app_myMeditation", "app_我的_冥想")
            }

            60 -> {
                hostActivity?.let {
                    // The study record screen opens only after the login check passes, but the log
                    // call below runs either way.
                    if (it.loginTologin()) it.startActivity(
                        Intent(
                            it, StudyRecordActivity::class.java
                        )
                    )
                }
                UpLogHelper.logMineIndex("app_studyRecord", "app_我的_学习记录")
            }

            50 -> {
                UpLogHelper.logMineIndex("app_coupon", "app_我的_优惠券")
                openWebUrl(ApiH5.hostH5 + "#/myCoupon?")
                // Clears the new-coupon state on the server, then on row 1 locally so that its
                // marker goes away without a reload.
                presenter?.clearUserNewCoupon()
                // Returns early on an empty list; without this, getItem(1) would have no row to
                // check.
                if (mineAdapter.data.isNullOrEmpty()) return
                val orderBean = mineAdapter.getItem(1)
                if (orderBean is MineFunOutBean) {
                    orderBean.myOrderBean?.newCoupon = false
                    mineAdapter.notifyItemChanged(1)
                }
            }

            190 -> {
                openWebUrl(ApiH5.hostH5 + "#/myCourse?type=actionTrain")
            }

            130 -> {
                openWebUrl(ApiH5.hostH5 + "#/distributionOrder")
                UpLogHelper.logMineIndex("page_profile_distribution", "我的分销")
            }

            110 -> {
                openWebUrl(ApiH5.hostH5 + "#/myGive?")
                UpLogHelper.logMineIndex("app_donate", "app_我的_我的赠送")
            }

            75 -> {
                openWebUrl(ApiH5.hostH5 + "#/browsingHistory?")
                UpLogHelper.logMineIndex("app_browsingHistory", "app_我的_浏览记录")
            }

            120 -> {
                UpLogHelper.logMineIndex("app_download", "app_我的_下载")
                hostActivity?.let {
                    if (it.loginTologin()) {
                        val intent = Intent(it, DownLoadTabActivity::class.java)
                        fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("type" to 2))
                        it.startActivity(intent)
                    }
                }
            }

            100 -> {
                UpLogHelper.logMineIndex("app_groupBuying", "app_我的_我的拼团")
                openWebUrl(ApiH5.hostH5 + "#/groupBuying/order?")
            }

            90 -> {
                openWebUrl(ApiH5.hostH5 + "#/myActivity")
                UpLogHelper.logMineIndex("page_profile_my_activity", "我的活动")
            }

            140 -> {
                UpLogHelper.logMineIndex("app_support", "app_我的_客服")
                // Uses the cached channel info when present. Otherwise it loads it with a loading
                // indicator, shows a toast if the result is null, and opens the customer-service
                // share (type 2).
                val cache = channelInfo
                if (cache == null) {
                    loadChannelInfo(true) {
                        if (it == null) toast("请检查网络配置或联系客服")
                        else shareWechat(2, channelInfo)
                    }
                } else {
                    shareWechat(2, cache)
                }
            }

            150 -> {
                UpLogHelper.logMineIndex("app_qrcode", "app_我的_关注公众号")
                // Same flow as type 140, but opens the public-account share (type 1).
                val cache = channelInfo
                if (cache == null) {
                    loadChannelInfo(true) {
                        if (it == null) toast("请检查网络配置或联系客服")
                        else shareWechat(1, channelInfo)
                    }
                } else {
                    shareWechat(1, cache)
                }
            }

            160 -> {
                // The feedback page opens as an external web page with source 1100, and only after
                // the login check passes.
                if (hostActivity?.loginTologin().toBooleanNonNull()) {
                    "https://support.qq.com/products/PRODUCT_ID".jumpUrlWeb(hostActivity, source = 1100)
                    UpLogHelper.logMineIndex("app_feedback", "app_我的_意见反馈")
                }
            }

            200 -> {
                openWebUrl(ApiH5.hostH5 + "#/diaryMain")
                UpLogHelper.logMineIndex("app_dairy_main", "app_我的_幸福日记")
            }

            210 -> {
                UpLogHelper.logMineIndex("app_tree_hole", "app_我的_小树洞")
                openWebUrl(ApiH5.hostH5 + "#/treeholeMain")
            }

            else -> {

            }
        }
    }

    /**
     * Every web entry that goes through here is gated by loginTologin, and the page opens only
     * when it returns true. original is passed on as the page source.
     */
    private fun openWebUrl(url: String, original: Int? = 0) {
        hostActivity?.apply {
            if (loginTologin()) jumpWeb(url, source = original)
        }
    }

    private fun observeFarmInfo() {
        // The observer follows the view lifecycle, and updates are ignored while the list does
        // not use mineAdapter. An existing farm row is updated in place. Otherwise a new
        // one goes in at position 2, under the same rules as onReload.
        mainModel.activityInfo.observe(viewLifecycleOwner) { info ->
            if (binding?.rvMine?.adapter != mineAdapter) return@observe
            farmOutBean?.farmInfo = info
            // When farmOutBean is null, indexOf gets null and returns -1, so control falls through
            // to creating the row.
            val indexOf = mineAdapter.data.indexOf(farmOutBean)
            if (indexOf >= 0) {
                mineAdapter.notifyItemChanged(indexOf)
                return@observe
            }
            val allActivityConfig = BoxManager.getActivityConfigBox()?.all
            if (allActivityConfig.isNullOrEmpty()) return@observe
            // No farm row is added to an empty list, so insertion at position 2 only happens once
            // the rows have been set.
            if (mineAdapter.data.isNullOrEmpty()) return@observe
            allActivityConfig.firstOrNull()?.let {
                if (it.appOpen.toBooleanNonNull()) {
                    farmOutBean = MineFunOutBean.createMineFunOutBean(AdapterMine.typeFarm)
                    farmOutBean?.farmInfo = info
                    mineAdapter.addData(2, farmOutBean!!)
                }
            }
        }
    }


    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            // reset user related state
            MessageEvent.MSG_LOGINOUT -> {
                // Clears the shared channel info so that the next user's config is fetched again.
                channelInfo = null
                zixunUrl = "zixun/index.html?#/pre-consult-index"
                liveItem?.unReadNum = 0
                liveItem?.adapter?.notifyDataSetChanged()
                farmOutBean?.farmInfo = null
                // Position 2 is where the farm row is inserted, so it is rebound with the cleared
                // info.
                mineAdapter.notifyItemChanged(2)
                VoiceManage.stopVoicePlay()
                // Clears the saved voice location after playback is stopped.
                getSpf().putString("spf_voice_location", null).commit()
                dispose()
                // Runs the first-visible flow again as logged out, which only calls onReload and
                // may add the farm row.
                onFirstVisible()
                // An empty order bean resets row 1 and hides the message badge.
                showOrder(MyOrderBean())
                clearBindText()
            }

            // logged in
            MessageEvent.MSG_LOGIN -> {
                // Starts the logged-in loads again, including presenter data and the channel info
                // fetch.
                onFirstVisible()
                loadChannelInfo {
                    checkPublicAccount()
                }
                val eventParams = HashMap<String, String>()
                val userInfo = UserInfoCache.getCachedUser()
                // Both times are parsed with an English "MMM d, yyyy" pattern, so only the
                // calendar day is compared. When the account creation day equals the server's
                // current day, the event is counted as a registration.
                val createMillis =
                    userInfo?.createTime.parseToMillis(SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH))
                val nowMillis =
                    userInfo?.timeNow.parseToMillis(SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH))
                eventParams["userid"] = UserInfoCache.getCachedUser()?.userKey.getEmpty()
                if (createMillis == nowMillis) {
                    //注册
                    MobclickAgent.onEvent(hostActivity, "__register", eventParams)
                } else {
                    //登录
                    MobclickAgent.onEvent(hostActivity, "__login", eventParams)
                }
            }

            // WeChat auth result
            MessageEvent.MSG_LOGIN_WECHAT -> {
                if (event.msg is WechatResp) {
                    val msg = event.msg as WechatResp
                    val code = msg.code
                    // An empty auth code is ignored. State 5 means WeChat login, state 30 means
                    // binding, and any other state does nothing.
                    if (code.isNullOrEmpty()) return
                    when (msg.state.toIntOrZero()) {
                        5 -> {
                            presenter?.loginByWechat(msg.code)
                        }

                        30 -> {
                            presenter?.bindWechat(code) {}
                        }
                    }
                }

            }

            450 -> {
                // Event 450 only reloads the counts.
                presenter?.loadMyNum()
            }

            MessageEvent.MSG_WECHAT_BIND -> {
                checkPublicAccount()
            }

            // WeChat subscribe message result
            MessageEvent.MSG_WECHAT_SUBCRIBE -> {
                if (event.msg is WechatResp) {
                    val msg = event.msg as WechatResp
                    // Sends the subscribe result together with the URL stored by event 310.
                    presenter?.sendSubscribe(pendingShareUrl, msg) {}
                }

            }

            // request a WeChat subscribe message
            310 -> {
                if (event.msg is AppEventBean) {
                    val msg = event.msg as AppEventBean
                    // The URL is kept in the companion so that the later subscribe result can send
                    // it.
                    pendingShareUrl = msg.url
                    // A missing scene defaults to 1000 before the subscribe request is made.
                    if (msg.scene == null) msg.scene = 1000
                    subscribeMessage(msg.scene!!)
                }
            }
        }
    }

    fun shareWechat(type: Int, it: ChannelInfoBean?) {
        hostActivity?.let { activity ->
            (activity as? ComposeMainActivity)?.apply {
                // In the main activity, a non-empty channel opens customer service (type 2) as a
                // web page titled "客服中心" with source 1120, and the dialog is skipped.
                if (type == 2 && !channel.isNullOrEmpty()) {
                    channel?.jumpUrlWeb(activity, "客服中心", 1120)
                    return
                }
            }
            // Every other case shows the WeChat dialog for the given type with the channel info
            // passed in, which may be null.
            WechatDialog(activity, type, it, {}).show()
        }
    }


    companion object {
        /**
         * Shared by all instances and kept across page recreation; loadChannelInfo fills it and
         * logout clears it.
         */
        var channelInfo: ChannelInfoBean? = null
        /**
         * Set by event 310 and read when the subscribe result arrives.
         */
        var pendingShareUrl: String? = null
    }

}

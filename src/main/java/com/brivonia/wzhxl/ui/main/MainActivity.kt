package com.brivonia.wzhxl.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.firebase.analytics.FirebaseAnalytics
import com.umeng.commonsdk.UMConfigure
import com.brivonia.commonlibrary.registerWechat
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityMainBinding
import com.brivonia.wzhxl.model.MsgNumBean
import com.brivonia.wzhxl.ui.main.consult.H5Fragment
import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload
import com.brivonia.wzhxl.ui.main.mine.MineFragment3
import com.brivonia.wzhxl.ui.main.recommend.RecommendFragment
import com.brivonia.wzhxl.ui.splash.SplashInitActivity
import com.brivonia.wzhxl.utils.ExtendAppWidget
import com.brivonia.wzhxl.utils.GlobalLogHelper
import com.brivonia.wzhxl.utils.playJsCallBean
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.BaseMainActivity
import com.melrenia.des.common.UserSessionHolder
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.box.ObjectBox
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.http.initMqtt
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.common.model.JsCallPlayBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.permission.PermissionHelper
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.byARouter
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.empty
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getFOREGROUND_SERVICE
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.retPoint
import com.melrenia.des.utils.spf
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.adapter.HomePagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import timeutil.formatDate
import kotlin.random.Random

@Route(path = "/main/Main")
class MainActivity : BaseMainActivity() {
    private var binding: ActivityMainBinding? = null
    /**
     * This holds the latest value passed to the initPeroidHandle callback.
     */
    var pendingMessage: String? = null
    private var refreshReceiver: BroadcastReceiver? = null
    val presenter: MainPresenter by lazy {
        MainPresenter(this)
    }
    val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_main
    }

    private fun initBottomMenu() {
        initMainTab()

        val navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return homeTabs.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = CommonPagerTitleView(context)
                val customLayout = LayoutInflater.from(context).inflate(
                    R.layout.viewgroup_main_tab, null
                )
                val ivTabLogo: ImageView? = customLayout.findViewById(R.id.iv_tab_logo)
                val tvTabTitle: TextView? = customLayout.findViewById(R.id.tv_tab_title)
                val tvTabNumb: TextView? = customLayout.findViewById(R.id.tv_tab_numb)
                val tabBean = homeTabs[index]
                // resImg must be non-null for every tab or this throws. Every tab built in
                // initMainTab sets it.
                ivTabLogo?.setImageResource(tabBean.resImg!!)
                tvTabTitle?.text = tabBean.name.empty
                // The badge view is kept on the bean so setTabUnRead can update it later. Until
                // this title view exists, setTabUnRead only records the count.
                tabBean.unReadView = tvTabNumb
                tvTabNumb?.retPoint(false)
                // The badge is restored from the saved unReadCount, so a count set before this
                // view was created still shows.
                tvTabNumb?.viewShow(tabBean.unReadCount.toBooleanNonNull())
                tvTabNumb?.text = tabBean.unReadCount
                view.setContentView(customLayout)
                // Tapping the selected tab notifies that page, and tapping another tab switches to
                // it without animation. Indices beyond the adapter's count are ignored.
                view.setOnClickListener {
                    // 点击当前选中的 tab 时通知对应页面，否则切换到该 tab
                    if (binding?.vp != null) {
                        if (binding?.vp?.adapter != null) {
                            val adapterCount = binding?.vp?.adapter?.count
                            if (index < adapterCount.toIntOrZero()) {
                                if (binding?.vp?.currentItem == index) {
                                    val fragment = currentFragment()
                                    if (fragment is H5Fragment) {
                                        fragment.onTabReselected()
                                    } else if (fragment is RecommendFragment) {
                                        fragment.onTabReselected()
                                    }
                                } else {
                                    binding?.vp?.setCurrentItem(index, false)
                                }
                            }
                        }
                    }
                }

                view.setOnPagerTitleChangeListener(
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(p0: Int, p1: Int) {
                            // The activated state is set only on a change, once per select or
                            // deselect.
                            if (!view.isActivated) {
                                view.isActivated = true
                            }
                            LogUtils.logd("onSelected $p0")
                        }

                        override fun onDeselected(p0: Int, p1: Int) {
                            if (view.isActivated) {
                                view.isActivated = false
                            }
                        }

                        override fun onLeave(
                            p0: Int,
                            p1: Int,
                            p2: Float,
                            p3: Boolean
                        ) {

                        }

                        override fun onEnter(
                            p0: Int,
                            p1: Int,
                            p2: Float,
                            p3: Boolean
                        ) {

                        }
                    })
                return view
            }
        }

        ViewPagerHelper.bind(binding?.magicIndicator, binding?.vp)
        binding?.vp?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // These indices follow the order in which initMainTab adds tabs. Reordering tabs
                // means updating these event names, index 4 in updateMsgNum and index 3 passed to
                // setTabUnRead.
                when (position) {
                    0 -> {
                        UpLogHelper.logEvent("app_tabbar_find", "tabbar_发现")
                    }

                    1 -> {
                        UpLogHelper.logEvent("app_tabbar_knowledge", "tabbar_知识")
                    }

                    2 -> {
                        UpLogHelper.logEvent("app_tabbar_study", "tabbar_学习")
                    }

                    3 -> {
                        UpLogHelper.logEvent("app_tabbar_consult", "tabbar_咨询")
                    }

                    4 -> {
                        UpLogHelper.logEvent("app_tabbar_my", "tabbar_我的")
                    }
                }

                val currentFragment = currentFragment()
                if (currentFragment != null && currentFragment is H5Fragment) {
                    currentFragment.onTabSelected()
                }
            }

        })
        val homeAdapter =
            HomePagerAdapter(supportFragmentManager, homeTabs)
        // A limit of 5 keeps every tab's fragment attached. updateMsgNum and currentFragment call
        // methods on the fragment objects held in homeTabs, so those instances must stay alive.
        binding?.vp?.offscreenPageLimit = 5
        binding?.vp?.adapter = homeAdapter
        binding?.magicIndicator?.navigator = navigator
        // This is the elapsed time since the application's recorded start time, with a missing
        // start time treated as 0.
        Log.e(
            "MainActivity",
            "从applaction 到 initBottomMenu 的初始化时间=${System.currentTimeMillis() - BaseApplication.getApplication().startTime.toLongOrZero()}"
        )
    }

    private fun initMainTab() {
        val currentTimeMillis = System.currentTimeMillis()
        val source = currentTimeMillis - BaseApplication.getApplication().startTime.toLongOrZero()
        // Clearing first means a rebuild replaces the five tabs instead of appending five more.
        homeTabs.clear()
        // Ids are random, random+1 … random+4. Int addition wraps, so even random = Int.MAX_VALUE
        // gives five distinct ids (MAX_VALUE, MIN_VALUE, MIN_VALUE+1, …).
        val random = Random.nextInt()
        Log.e(
            "MainActivity",
            "从applaction 到 initMainTab 的初始化时间=$source random=$random"
        )
        homeTabs.add(HomeTabBean().apply {
            name = "发现"
            fragment = RecommendFragment()
            resImg = R.drawable.selector_tab_discovery
            id = random.toString()
        })
        homeTabs.add(HomeTabBean().apply {
            name = "知识"
            fragment = H5Fragment.newInstance(
                "${ApiH5.baseUrl()}?#/platformKnowledge",
                true,
                "",
                90,
                2
            )
            resImg = R.drawable.selector_tab_study
            id = (random + 1).toString()
        })
        homeTabs.add(HomeTabBean().apply {
            name = "学习"
            fragment = H5Fragment.newInstance(
                "${ApiH5.baseUrl()}?#/learnIndex",
                true,
                "",
                80,
                1
            )
            resImg = R.drawable.selector_tab_qa
            id = (random + 2).toString()
        })
        homeTabs.add(HomeTabBean().apply {
            name = "咨询"
            fragment = H5Fragment.newInstance(
                "${ApiH5.baseUrl()}zixun/index.html#/", true, "")
            resImg = R.drawable.selector_tab_consult_new
            id = (random + 3).toString()
        })
        homeTabs.add(HomeTabBean().apply {
            name = "我的"
            fragment = MineFragment3()
            resImg = R.drawable.selector_tab_mine_new
            id = (random + 4).toString()
        })

        // l - source is the time spent building the tab list.
        val l = System.currentTimeMillis() - BaseApplication.getApplication().startTime.toLongOrZero()
        Log.e(
            "MainActivity",
            "从applaction 到 initMainTab 的初始化时间=$l 执行了${l - source}"
        )
    }

    private fun updateMsgNum(result: MsgNumBean?) {
        // The size check covers calls made before initMainTab has built all five tabs.
        if (homeTabs.size > 4) {
            val tabBean = homeTabs[4]
            val fragment1 = tabBean.fragment
            if (fragment1 is MineFragment3) {
                fragment1.updateAssessmentNum(result?.assessmentNum.toIntOrZero())
            }
        }

        // The same assessment count drives both the fragment at index 4 and the badge on tab index
        // 3.
        setTabUnRead(result?.assessmentNum.toIntOrZero(), 3)
    }

    override fun handleIntent(intent: Intent?) {
        val position = intent?.getIntExtra(
            "key_main_position",
            -1
        )
        // A missing extra gives -1 and is ignored. The position must fit both homeTabs and the
        // adapter's count.
        if (position != null && position >= 0 && position < homeTabs.size) {
            if (binding?.vp != null) {
                if (binding?.vp?.adapter != null) {
                    val adapterCount = binding?.vp?.adapter?.count
                    if (position < adapterCount.toIntOrZero()) {
                        binding?.vp?.currentItem = position
                    }
                }
            }
        }
    }

    override fun goSplash() {
        startActivity(Intent(this, SplashInitActivity::class.java))
        finish()
    }

    override fun currentFragment(): Fragment? {
        if (homeTabs.isNotEmpty()) {
            if (binding?.vp != null) {
                if (binding?.vp?.adapter != null) {
                    // This assumes the adapter was built from homeTabs, so the pager index is also
                    // a homeTabs index.
                    return homeTabs[binding?.vp!!.currentItem].fragment
                }
            }
        }
        return null
    }

    fun setTabUnRead(unReadNum: Int, index: Int?) {
        if (index != null) {
            if (homeTabs.size > index) {
                // The count is stored on the bean as well as shown, so a title view inflated later
                // picks it up.
                homeTabs[index].unReadCount = unReadNum.toString()
                homeTabs[index].unReadView?.viewShow(unReadNum.toBooleanNonNull())
                homeTabs[index].unReadView?.text = unReadNum.toString()
            }
        }
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityMainBinding.bind(view)
    }

    override fun initView() {
        super.initView()
        initBottomMenu()
        val spfInt = spf.getInt("spf_default_home", 0)
        if (binding?.vp != null) {
            if (binding?.vp?.adapter != null) {
                val adapterCount = binding?.vp?.adapter?.count
                if (spfInt < adapterCount.toIntOrZero()) {
                    binding?.vp?.setCurrentItem(spfInt, false)
                }
            }
        }
        // Setting the current item to the page that is already current raises no onPageSelected,
        // so the first tab's event would never be logged without this.
        if (spfInt == 0) {
            UpLogHelper.logEvent("app_tabbar_find", "tabbar_发现")
        }
        val uMengKey = HttpBase.getChannelName(false)
        // preInit runs here during initView. The full UMConfigure.init happens later, on first
        // window focus.
        UMConfigure.preInit(BaseApplication.getApplication(), "YOUR_UMENG_APP_KEY", uMengKey)
    }

    override fun onFirstWindowFocus() {
        super.onFirstWindowFocus()
        handleIntent(intent)
        val bundle = Bundle()
        bundle.putLong("openTime", System.currentTimeMillis())
        analytics.logEvent("app_open", bundle)
        val position = intent?.getIntExtra(
            "key_main_position",
            -1
        )
        if (position != null && position >= 0) {
            // Same reason as in initView: selecting a page that is already current logs nothing
            // through the page listener.
            if (position == 0) {
                UpLogHelper.logEvent("app_tabbar_find", "tabbar_发现")
            }
        }
        BaseApplication.getApplication().appScope.launch {
            // The receiver handles one broadcast only. It unregisters itself and clears the field,
            // so registerWechat runs once per registration.
            refreshReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    registerWechat()
                    unregisterReceiver(refreshReceiver)
                    refreshReceiver = null
                }
            }
            registerReceiver(
                refreshReceiver,
                IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
            )

            // Presenter setup, widget setup and SDK init run on the main thread.
            withContext(Dispatchers.Main) {
                presenter.initOnFirstFocus()
                presenter.startDeferredTasks()
                presenter.initPeroidHandle {
                    pendingMessage = it
                }
                registerWechat()
                ExtendAppWidget.initWidgets()
                UMConfigure.init(
                    BaseApplication.getApplication(),
                    "YOUR_UMENG_APP_KEY",
                    HttpBase.getChannel(),
                    UMConfigure.DEVICE_TYPE_PHONE,
                    null
                )

                y4.a_2.c.a {
                    e {
                        h(getString(R.string.app_name))
                        i(R.mipmap.ic_launcher)
                        g(application.colorRes(R.color.colorPrimary))
                    }
                    a("application_notification") {
                        n(-1)
                        q(listOf(200L, 1000L))
                        o(1)
                        l(2)
                        m("聊天消息")
                        k("IM消息通知")
                        p(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    }
                }

                // 0 means no first time has been stored.
                val firstTime = spf.getLong("spf_first_time", 0L)
                if (firstTime > 0) {
                    // The date passed to countDays is one day (24*60*60*1000 = 86,400,000 ms)
                    // before the stored first time. The retention event is sent only when the
                    // count is exactly 1, and a stored value of 0 skips the check.
                    val nextDayTime: String = formatDate(firstTime - (24 * 60 * 60 * 1000))
                    val days =
                        DateUtil.countDays(
                            nextDayTime,
                            "yyyy-MM-dd"
                        )
                    LogUtils.logd("${GlobalLogHelper.logTag()} count=$days $nextDayTime  ${firstTime - (24 * 60 * 60 * 1000)}")
                    if (days == 1) {
                        GlobalLogHelper.uploadEvent("APP_RETENTION")
                    }
                }
            }

            // A saved playback position is replayed only for a logged-in user with the permission
            // granted. If the stored JSON yields no bean, nothing is played.
            if (isLogin()) {
                if (PermissionHelper.getInstance().hasPermission(BaseApplication.getApplication())) {
                    val spfVoice = spf.getStringValue("spf_voice_location")
                    val bean = spfVoice.fromJson(JsCallPlayBean::class.java)
                    if (bean != null) {
                        // The status is set to 1 and the stored course and period beans are
                        // dropped before the bean is handed to playback.
                        bean.status = 1
                        bean.courseDetailBean = null
                        bean.periodBean = null
                        this@MainActivity.getFOREGROUND_SERVICE {
                            playJsCallBean(bean, this@MainActivity)
                        }
                    }
                }
            }
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            999 -> {
                // APPWidget
                ExtendAppWidget.updateWidgets(BaseApplication.getApplication())
            }
        }
    }

    override fun onInitSeviceEnd() {
        super.onInitSeviceEnd()
        initMqtt {
            if (!it) {
                LogUtils.logd("initMqtt fail")
            }
        }
        presenter.loadConfig {

        }
    }

    override fun onDestroy() {
        refreshReceiver?.let { unregisterReceiver(it) }
        refreshReceiver = null
        super.onDestroy()
        // The presenter is released after the base class's onDestroy.
        presenter.release()
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            285 -> {
                LogUtils.logd("onRestart MSG_APP_FRONT")
                presenter.onAppFront()
            }

            1300 -> {
                // APPWidget
                Log.e("Factory", "MSG_TO_UPDATE_APPWIDGET")
                // Removing the pending 999 before re-posting debounces widget updates. A burst of
                // these events gives one update 3 s after the last one.
                handler.removeMessages(999)
                handler.sendEmptyMessageDelayed(999, 3000)
            }

            2 -> {
                // 登录成功
                // 初始化MQTT
                initMqtt {

                }
                // After login the widgets update 1.5 s later, again replacing any pending 999.
                handler.removeMessages(999)
                handler.sendEmptyMessageDelayed(999, 1500)
                presenter.initPeroidHandle {
                    pendingMessage = it
                }

                // The pending message bean is routed once and then cleared so it is not opened
                // again.
                if (BaseApplication.getApplication().msgInfoBean != null) {
                    byARouter(this@MainActivity, BaseApplication.getApplication().msgInfoBean)
                    BaseApplication.getApplication().msgInfoBean = null
                }
            }

            1 -> {
                ObjectBox.appWidgetCourseBox?.A()
                ObjectBox.libraryBookBox?.A()
                ObjectBox.mediWidgetBox?.A()
                ManagePeroidDownload.cancelAll(3)
                val mqttProvider = ARouterUtil.getMqttProvider()
                mqttProvider?.closeMqtt(true)
                // An empty MsgNumBean has no counts, and toIntOrZero turns them into 0, so the
                // badges are reset.
                updateMsgNum(MsgNumBean())
                ExtendAppWidget.clearWidgets(BaseApplication.getApplication(), true)
                presenter.initPeroidHandle {
                    pendingMessage = it
                }
            }

            7 -> {
                // 接收到此消息，切换页面到指定页面
                val msg = event.msg
                if (msg is Int) {
                    val position = msg
                    if (position >= 0 && position < homeTabs.size) {
                        if (binding?.vp != null) {
                            if (binding?.vp?.adapter != null) {
                                val adapterCount = binding?.vp?.adapter?.count
                                if (position < adapterCount.toIntOrZero()) {
                                    binding?.vp?.setCurrentItem(msg, false)
                                }
                            }
                        }
                    }
                }
            }

            4 -> {
                // 接收到通知，更新新消息数量
                val msg = event.msg
                if (msg is MsgInfoBean) {
                    // Notices are acted on only while this window has focus.
                    if (hasWindowFocus()) {
                        val extraBean = msg.msgInfoExtraBean
                        when (extraBean?.businessType) {
                            18 -> {
                                presenter.checkMsgNum { result ->
                                    if (result?.assessmentNum.toIntOrZero() > 0) {
                                        // 有新消息，不需要去轮询了
                                        handler.removeMessages(6000)
                                    }
                                    updateMsgNum(result)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun getBindingValue() = binding

    fun getIndicatorView(): View? = binding?.magicIndicator

    override fun onResume() {
        super.onResume()
        BaseApplication.getApplication().appScope.launch {
            analytics.setAnalyticsCollectionEnabled(true)
            if (isLogin()) {
                // The pending 6000 message marks a poll already scheduled. Checking it keeps
                // repeated onResume calls from stacking polls or count requests.
                if (!handler.hasMessages(6000)) {
                    handler.sendEmptyMessageDelayed(
                        6000, 3000
                    )
                    presenter.checkMsgNum { result ->
                        updateMsgNum(result)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                if (isLogin()) {
                    val userInfoBean = UserSessionHolder.getUserInfo()
                    analytics.setUserId(userInfoBean?.userKey)
                }

                // When delayed, the update reuses message 999, so it replaces any update already
                // queued.
                if (shouldDelayWidgetUpdate()) {
                    handler.removeMessages(999)
                    handler.sendEmptyMessageDelayed(999, 2000)
                } else {
                    ExtendAppWidget.refreshWidgets(BaseApplication.getApplication())
                }
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.tvTip?.toSolidColor(colorRes(R.color.color_main), dip(4))
        binding?.llTip?.viewVisible()
        // Tapping the tip switches to the first tab, drops any pending message 10 and posts 11.
        binding?.tvTip?.setOnClickListener {
            setCurrentTab(0)
            handler.removeMessages(10)
            handler.sendEmptyMessage(11)
        }
    }
}

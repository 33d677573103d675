/*
 * Builds a four-tab home screen in which every tab holds an MH5Fragment showing a route of the
 * meditation web page, with a MagicIndicator bottom bar driving a ViewPager. initViewAndData fills
 * the tab list returned by getHomeTabList(), and page selection, intents, message events and
 * changeTabColor all index into that list, so it must be filled before they run. Once the window
 * first gets focus, the activity registers with WeChat, has the presenter load user data, config
 * and the clipboard prompt, sets the default notification look and starts Umeng analytics. A
 * one-shot broadcast receiver repeats the WeChat registration when the refresh action arrives.
 */
package com.brivonia.meditation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.brivonia.meditation.business.splash.SplashinitActivity
import com.brivonia.meditation.databinding.ActivityMainMBinding
import com.brivonia.meditation.h5.MH5Fragment
import com.melrenia.des.activity.BaseMainActivity
import com.melrenia.des.common.Constants
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.model.H5ParamBean
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.RGBAtoARGB
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.widget.adapter.HomePagerAdapter
import io.karn.notify.Notify
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@Route(path = "/meditation/ActivityMain")
class MeMainActivity : BaseMainActivity() {
    /**
     * Non-null only while registered: onReceive unregisters and clears it, so the null check in
     * onDestroy never unregisters it twice.
     */
    var receiver: BroadcastReceiver ?= null
    /**
     * Set in bindView, and every use goes through ?., so calls made before bindView do nothing.
     */
    var binding: ActivityMainMBinding ?= null
        private set
    /**
     * Created on first access, which happens in onFirstWindowFocus.
     */
    val mPresenter by lazy { PresenterMain(null) }

    override fun getLayout(): Int = R.layout.activity_main_m

    /**
     * The default of -1 marks a missing extra, and only 0 to size-1 switches the page. For
     * example, 5 with four tabs is ignored.
     */
    override fun handleIntent(intent: Intent) {
        val position = intent?.getIntExtra("key_main_position", -1)
        if (null != position && position >= 0) {
            if (position < getHomeTabList().size) {
                binding?.mainViewPager?.setCurrentItem(position.toIntOrZero())
            }
        }
    }

    /**
     * The color string goes through RGBAtoARGB before Color.parseColor, which throws
     * IllegalArgumentException on an unparseable string. The color is always stored on the tab,
     * but it is painted on the bottom bar and navigation bar only when index is the visible page;
     * otherwise onPageSelected applies it later.
     */
    fun changeTabColor(color: String?, index: Int?) {
        if (null != color && null != index && index >= 0) {
            val current = binding?.mainViewPager?.currentItem
            getHomeTabList()[index].color = Color.parseColor(color.RGBAtoARGB())
            if (index == current) {
                val tabColor = getHomeTabList()[index].color!!
                binding?.fraBottom?.setBackgroundColor(tabColor)
                window?.navigationBarColor = tabColor
            }
        }
    }

    /**
     * Called on first focus and again from the receiver's refresh broadcast.
     */
    fun registerWeChat() {
        val wxApi = WXAPIFactory.createWXAPI(this, Constants.appIdWechat, true)
        wxApi.registerApp(Constants.appIdWechat)
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityMainMBinding.bind(view)
    }

    /**
     * Finishing here removes the main screen from the back stack while the splash is shown.
     */
    fun toSplash() {
        startActivity(Intent(this, SplashinitActivity::class.java))
        finish()
    }

    /**
     * Returns the visible tab's fragment only when it is an MH5Fragment. It returns null when the
     * pager is missing, the list is empty or the position is out of range.
     */
    override fun getCurrentFragment(): Fragment? {
        val position = binding?.mainViewPager?.currentItem
        if (null != position && position >= 0) {
            if (position < getHomeTabList().size && getHomeTabList().size > 0) {
                val fragment = getHomeTabList()[position].fragment
                return if (null != fragment && fragment is MH5Fragment) {
                    fragment
                }else {
                    null
                }
            }
        }
        return null
    }

    /** BaseMainActivity's hook while the terms were never agreed: the consent splash. */
    override fun loadPageConfig() = toSplash()

    /**
     * Clearing the list first means a repeated call replaces the four tabs instead of adding four
     * more.
     */
    override fun initViewAndData() {
        binding?.root?.setBackgroundColor(colorRes(R.color.color_main))
        BaseMainActivity.isInitialized = true
        getHomeTabList().clear()
        // Tab ids are a random base plus 0 to 3, so they are four distinct strings. With a base of
        // 100 they are "100" to "103". At Int.MAX_VALUE the additions wrap to negative values and
        // stay distinct.
        val tabId = Random.nextInt()
        getHomeTabList().add(HomeTabBean().apply {
            name = "首页"
            resImg = R.drawable.selector_tab_m_home
            id = tabId.toString()
            color = this@MeMainActivity.colorRes(R.color.color_2b374f)
            fragment = MH5Fragment.newInstance(H5ParamBean().apply {
                // All four tabs load the same page and differ only in the hash route, with each
                // one marked as a tab page.
                url = "${ApiH5.HOST_H5}meditation/index.html?#/"
                source = 7
                immersive = 1
                bgcolor = color.toIntOrZero()
                isTabPage = true
            })
        })
        getHomeTabList().add(HomeTabBean().apply {
            name = "助眠"
            id = (tabId + 1).toString()
            resImg = R.drawable.selector_tab_m_help
            color = this@MeMainActivity.colorRes(R.color.color_2b374f)
            fragment = MH5Fragment.newInstance(H5ParamBean().apply {
                url = "${ApiH5.HOST_H5}meditation/index.html#/sleep"
                source = 7
                immersive = 1
                bgcolor = color.toIntOrZero()
                isTabPage = true
            })
        })
        getHomeTabList().add(HomeTabBean().apply {
            name = "冥想"
            id = (tabId + 2).toString()
            resImg = R.drawable.selector_tab_m_medi
            color = this@MeMainActivity.colorRes(R.color.color_2b374f)
            fragment = MH5Fragment.newInstance(H5ParamBean().apply {
                url = "${ApiH5.HOST_H5}meditation/index.html?#/practice"
                source = 7
                immersive = 1
                bgcolor = color.toIntOrZero()
                isTabPage = true
            })
        })
        getHomeTabList().add(HomeTabBean().apply {
            name = "我的"
            id = (tabId + 3).toString()
            resImg = R.drawable.selector_tab_m_my
            color = this@MeMainActivity.colorRes(R.color.color_2b374f)
            fragment = MH5Fragment.newInstance(H5ParamBean().apply {
                url = "${ApiH5.HOST_H5}meditation/index.html?#/profile"
                source = 7
                immersive = 1
                bgcolor = color.toIntOrZero()
                isTabPage = true
            })
        })

        val adapter = HomePagerAdapter(supportFragmentManager, getHomeTabList())
        // A limit equal to the tab count keeps every tab's fragment alive off-screen, so switching
        // tabs does not rebuild the web pages.
        binding?.mainViewPager?.offscreenPageLimit = getHomeTabList().size
        binding?.mainViewPager?.adapter = adapter
        binding?.mainViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Applies the stored tab color to the bottom bar and navigation bar. The !! relies on
            // every tab having a color, which initViewAndData sets and changeTabColor only
            // replaces. Each of positions 0 to 3 then sends its own log event.
            override fun onPageSelected(position: Int) {
                val color = getHomeTabList()[position].color
                binding?.fraBottom?.setBackgroundColor(color!!)
                window.navigationBarColor = color!!


                when (position) {
                    0 -> {
                        UpLogHelper.logIndexUpLog("tab-bar-to-index", "首页tab_点击")
                    }
                    1 -> {
                        UpLogHelper.logIndexUpLog("pagesleep_visit", "助眠tab_访问")
                    }
                    2 -> {
                        UpLogHelper.logIndexUpLog("tab-bar-to-priactice", "冥想tab_点击")
                    }
                    3 -> {
                        UpLogHelper.logIndexUpLog("tab-bar-to-profile", "我的tab_点击")
                    }
                }
            }

        })



        // Adjust mode spreads the titles across the bar. getIndicator returns null, so the
        // selected tab shows only through the title view's isActivated state.
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setLeftPadding(dip(6))
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return getHomeTabList().size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CommonPagerTitleView(context)
                val tabLayout = LayoutInflater.from(context)
                    .inflate(R.layout.viewgroup_main_tab_m, null)
                val logo = tabLayout.findViewById<ImageView>(R.id.iv_tab_logo)
                val titleTv = tabLayout.findViewById<TextView>(R.id.tv_tab_title)
                if (null != logo) {
                    // The !! needs every tab to have resImg, which all four tabs set.
                    logo.setImageResource(getHomeTabList()[index].resImg!!)
                }
                if (null != titleTv) {
                    titleTv.text = getHomeTabList()[index].name
                }
                simplePagerTitleView.setContentView(tabLayout)
                // A tap scrolls the pager smoothly. The binding below feeds the pager's changes
                // back to the navigator, which then calls onSelected and onLeave to toggle
                // isActivated.
                simplePagerTitleView.setOnClickListener {
                    binding?.mainViewPager?.setCurrentItem(index, true)
                }
                simplePagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener{
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        simplePagerTitleView.isActivated = false
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        simplePagerTitleView.isActivated = true
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                    }

                })

                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
               return null
            }

        }
        binding?.magicIndicator?.navigator = commonNavigator
        // Links indicator and pager both ways. Without it, swiping would not update the
        // highlighted title.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.mainViewPager)

    }

    /**
     * Deferred until first focus so that the SDK setup and network loads come after the first
     * frame.
     */
    override fun onFirstWindowFocus() {
        super.onFirstWindowFocus()
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                //将该app注册到微信
                registerWeChat()
                unregisterReceiver(receiver)//施放
                receiver = null
            }
        }
        // The receiver fires at most once, because it unregisters itself in onReceive.
        registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        lifecycleScope.launch {
            // lifecycleScope already runs on the main thread, so every call below runs on the main
            // thread in this order.
            withContext(Dispatchers.Main) {
                mPresenter.checkClipboardPop(this@MeMainActivity)
                mPresenter.loadUserInfo()
                mPresenter.loadBooKAd()
                mPresenter.loadConfig {
                }
                // When the loaded detail reports haveScheduling, the pager jumps to index 2, the
                // third tab.
                mPresenter.loadUserDetail {
                    if (it?.haveScheduling.toBooleanNonNull()) {
                        binding?.mainViewPager?.setCurrentItem(2, true)
                    }
                }

                registerWeChat()

                // 通知默认配置
                Notify.defaultConfig {
                    header {
                        headerText = getString(R.string.app_name_m)
                        icon = R.mipmap.ic_launcher_m
                        color = application.colorRes(R.color.colorPrimary)
                    }
                    // Alerts use the "application_notification" channel with the default
                    // notification sound and a vibration pattern of 200 ms then 1000 ms.
                    alerting("application_notification") {
                        lightColor = -1
                        vibrationPattern = listOf(200L, 1000L)
                        lockScreenVisibility = 1
                        channelImportance = 2
                        channelName = "聊天消息"
                        channelDescription = "IM消息通知"
                        sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    }
                }

                //友盟埋点
                UMConfigure.setLogEnabled(false)
                // Logging is switched off before init. Page collection is then set to automatic.
                UMConfigure.init(application, "YOUR_UMENG_APP_KEY", HttpBase.getAppEntry(), UMConfigure.DEVICE_TYPE_PHONE, null)
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent with dark font (auto dark mode enabled), and the
        // content is not fitted to the system windows, so it draws beneath the bars.
        val immersionBar = ImmersionBar.with(this, false)!!
        immersionBar.statusBarDarkFont(true)
        immersionBar.autoDarkModeEnable(true)
        immersionBar.navigationBarColorInt(0, 0, 0f)
        immersionBar.statusBarColor(R.color.transparent)
        immersionBar.fitsSystemWindows(false)
        immersionBar.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a receiver that has not fired yet is still registered and needs unregistering.
        if (null != receiver) {
            unregisterReceiver(receiver)
        }
    }

    /**
     * MSG_LOGIN sends the Umeng "__login" event with the cached user key. MSG_MAIN_PAGE switches
     * the page only when msg is an Int, and ViewPager clamps indexes outside the tab range.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            MessageEvent.MSG_LOGIN -> {
                val map = hashMapOf(Pair("userid", UserInfoCache.getCachedUser()?.userKey.getEmpty()))
                MobclickAgent.onEvent(this, "__login", map)
            }
            MessageEvent.MSG_MAIN_PAGE -> {
                if (event.msg is Int) {
                    binding?.mainViewPager?.setCurrentItem(event.msg as Int, true)
                }
            }
        }
    }
}

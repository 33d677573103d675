package com.brivonia.wzhxl.ui.main

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityMainComposeBinding
import com.brivonia.wzhxl.model.MsgNumBean
import com.brivonia.wzhxl.theme.AppTheme
import com.brivonia.wzhxl.ui.main.mainpager.MainModel
import com.brivonia.wzhxl.ui.main.mainpager.PageVideoModel
import com.brivonia.wzhxl.ui.splash.SplashInitActivity
import com.brivonia.wzhxl.utils.ExtendAppWidget
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.activity.BaseMainActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.initMqtt
import com.melrenia.des.common.model.HomeTabBean
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.toIntOrZero
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The main screen (route /main/Main): five bottom tabs drawn in Compose by [ComposeMainContent],
 * the startup pops of [MainPresenter] and the unread badges.
 */
@Route(path = "/main/Main")
class ComposeMainActivity : BaseMainActivity() {
    val mainModel: MainModel by ViewModelLazy(
        MainModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    val pageVideoModel: PageVideoModel by ViewModelLazy(
        PageVideoModel::class,
        ComposeMainActivityViewModelStore(this),
        ComposeMainActivityDefaultFactory(this),
        ComposeMainActivityCreationExtras(null, this)
    )
    val playerModel: PlayerModel by lazy { PlayerModel(pageVideoModel) }
    val presenter: MainPresenter by lazy { MainPresenter(this) }

    /** Holds the player of the fullscreen video overlay. */
    val videoContainer: FrameLayout by lazy { FrameLayout(this) }
    var refreshReceiver: BroadcastReceiver? = null

    /** The customer-service link that [MainPresenter.requestText] fetched, if any. */
    var channel: String? = null
    private var binding: ActivityMainComposeBinding? = null

    override fun getLayout(): Int = R.layout.activity_main_compose

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityMainComposeBinding.bind(view).apply {
            composeViewMain.setContent {
                AppTheme {
                    MainSurface(this@ComposeMainActivity)
                }
            }
        }
    }

    override fun initViewAndData() {
        mainModel.initTabs(getSpf().getInt("spf_default_home", 0))
        handleIntent(intent)
        presenter.getPop(mainModel.giftDetail)
        initMqtt(onSuccess = InitMqttCallback)
    }

    /** Privacy terms not agreed yet (first start): the consent splash comes first, as the older main screen's goSplash did. */
    override fun loadPageConfig() {
        startActivity(Intent(this, SplashInitActivity::class.java))
        finish()
    }

    override fun handleIntent(intent: Intent) {
        val position = intent.getIntExtra("key_main_position", -1)
        if (position >= 0 && position < mainModel.homeTabs.value.orEmpty().size) {
            mainModel.selectedTabIndex = position
        }
    }

    override fun getCurrentFragment(): Fragment? =
        mainModel.homeTabs.value?.getOrNull(mainModel.getCurrentPage())?.fragment

    fun isMainPage(): Boolean = mainModel.getCurrentPage() == 0

    /** The page of one bottom tab: 首页 in Compose, the others as their fragment. */
    @Composable
    fun TabPage(scope: PagerScope, bean: HomeTabBean) {
        val list = rememberUpdatedState(mainModel.homeTabs.value.orEmpty())
        val index = list.value.indexOf(bean)
        if (index >= 0) {
            PagerPageContent(this, list).invoke(scope, index)
        }
    }

    fun onTabSelected(page: Int) {
        lifecycleScope.launch {
            TabSelectionHandler(this@ComposeMainActivity, mutableStateOf(mainModel.homeTabs.value.orEmpty()))(page)
        }
    }

    /** Shows [num] on the badge of tab [index]; 0 clears it. */
    fun notifyMsgNum(num: Int, index: Int) {
        mainModel.setUnreadCount(index, num)
    }

    /** The consult tab (3) carries the assessment count, as the older main screen did. */
    fun dispatchMsgNum(bean: MsgNumBean?) {
        mainModel.msgNumBean.postValue(bean)
        notifyMsgNum(bean?.assessmentNum.toIntOrZero(), 3)
    }

    fun onTextReceived(text: String?) {
        channel = text
    }

    /** The close icon of the floating market pop: the pop goes away (its picture opens it). */
    fun handlePopClick() {
        mainModel.marketPop.postValue(null)
    }

    override fun onFirstWindowFocus() {
        super.onFirstWindowFocus()
        refreshReceiver = FirstFocusReceiver(this)
        ContextCompat.registerReceiver(
            this, refreshReceiver,
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
            ContextCompat.RECEIVER_EXPORTED
        )
        val channelRef = Ref.ObjectRef<String>().apply { element = channel }
        lifecycleScope.launch(block = FirstFocusTask(this, channelRef))
    }

    override fun onResume() {
        super.onResume()
        if (isLogin()) {
            presenter.checkMsgNum(MsgNumCallback(this))
        }
        lifecycleScope.launch(block = MainResumeCheck(this))
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 999) {
            ExtendAppWidget.login(BaseApplication.getApplication())
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            // 切换到指定的 tab
            MessageEvent.MSG_MAIN_PAGE -> (event.msg as? Int)?.let { mainModel.selectedTabIndex = it }
            // 退出登录：断开 MQTT，清空角标，桌面小组件按未登录重画
            MessageEvent.MSG_LOGINOUT -> ClearMessageAction(this).invoke().also {
                ARouterUtil.getMqttProvider()?.closeMqtt(true)
                mainModel.clearUnreadCounts()
                ExtendAppWidget.loginOut(BaseApplication.getApplication(), true)
            }
            // 登录成功：连接 MQTT，再数未读
            MessageEvent.MSG_LOGIN -> {
                initMqtt()
                presenter.checkMsgNum(MsgNumCallback(this))
            }
            // A consult message of an assessment (businessType 18) arrived: its count is asked again while this screen has focus.
            MessageEvent.MSG_CHAT_ARRIVE -> if (hasWindowFocus() && (event.msg as? MsgInfoBean)?.msgInfoExtraBean?.businessType == 18) presenter.checkMsgNum(MsgNumCallback(this))
            MessageEvent.MSG_APP_FRONT -> presenter.onAppFront()
            // A widget placed for the first time: redrawn 3 s later, a burst of placements once (999).
            MessageEvent.MSG_TO_UPDATE_APPWIDGET -> getHandler().run { removeMessages(999); sendEmptyMessageDelayed(999, 3000) }
        }
    }

    override fun onDestroy() {
        refreshReceiver?.let { unregisterReceiver(it) }
        refreshReceiver = null
        super.onDestroy()
        presenter.release()
    }
}

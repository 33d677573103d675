package com.brivonia.wzhxl.ui.main.buy

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.media3.common.util.UnstableApi
import com.brivonia.commonlibrary.WzhActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.theme.DarkColorScheme
import com.brivonia.wzhxl.ui.main.mainpager.PageVideo
import com.brivonia.wzhxl.ui.main.mainpager.PageVideoModel
import com.melrenia.des.utils.showUGCDialog
import com.chad.library.adapter.base.entity.MultiItemEntity as ListItem

class ComposeVideoActivity : WzhActivity<PresenterVideoPlayV>(), VideoPlayActivityView {
    private var fitSys = false
    private var dark = false
    private var fullBar = false
    private var inject = true
    private val layoutID = R.layout.activity_video_play_v_compose
    /**
     * Both bar colors start as the transparent color resource id, and the setters below replace
     * that id.
     */
    private var navigationColor = com.brivonia.commonlibrary.R.color.transparent
    private var statusBarColor = com.brivonia.commonlibrary.R.color.transparent


    /**
     * The viewModels() delegate scopes PageVideoModel to this activity, so the same instance
     * survives configuration changes.
     */
    private val viewModel: PageVideoModel by viewModels()

    @UnstableApi
    @Composable
    fun showVideoPage() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PageVideo(viewModel, null, this@ComposeVideoActivity, 0, 0)
            }
        }
    }

    override fun initPresenter(): PresenterVideoPlayV {
        return PresenterVideoPlayV(this)
    }

    override fun getLayout(): Int {
        return layoutID
    }

    override fun initViewAndData() {
        super.initViewAndData()
        // The layout returned by getLayout must contain compose_view_video_list; otherwise
        // findViewById yields null and this call throws.
        findViewById<ComposeView>(R.id.compose_view_video_list).setContent {
            DarkColorScheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    showVideoPage()
                }
            }
        }
    }

    override fun onFetchStart() {
        showUGCDialog()
    }

    override fun onDataLoaded(list: Any) {

    }

    override fun onFetchFailed() {
    }

    override fun onVideoNotExist() {
    }

    override fun getNavigationBarColor(): Int {
        return navigationColor
    }

    override fun getStatusBarColor(): Int {
        return statusBarColor
    }


    override fun isDarkFont(): Boolean {
        return dark
    }

    override fun isFitSystem(): Boolean {
        return fitSys
    }

    override fun isFullTranBar(): Boolean {
        return fullBar
    }

    override fun isInjectARouter(): Boolean {
        return inject
    }

    /**
     * These setters only store the flag or color; nothing in this class applies it at once, only
     * the matching getters return it.
     */
    override fun setDarkFont(p0: Boolean) {
        dark = p0
    }

    override fun setFitSystem(p0: Boolean) {
        fitSys = p0
    }

    override fun setFullTranBar(p0: Boolean) {
        fullBar = p0
    }

    override fun setInjectARouter(p0: Boolean) {
        inject = p0
    }

    override fun setNavigationBarColor(p0: Int) {
        navigationColor = p0
    }

    override fun setStatusBarColor(p0: Int) {
        statusBarColor = p0
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun showPlayList(list: MutableList<ListItem>) {

    }
}

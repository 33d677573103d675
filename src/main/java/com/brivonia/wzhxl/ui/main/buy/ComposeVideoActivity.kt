/*
 * Hosts the video page in a Compose view inside a full-screen activity with transparent status and
 * navigation bars. initViewAndData fills the layout's ComposeView with the dark theme, a
 * background-coloured surface and showVideoPage. showVideoPage places PageVideo at the top start,
 * fed by the activity's PageVideoModel. Of the VideoPlayActivityView callbacks, only onFetchStart
 * acts, by showing a dialog; the others ignore their input.
 */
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
import com.brivonia.wzhxl.theme.DarkAppTheme
import com.brivonia.wzhxl.ui.main.mainpager.PageVideo
import com.brivonia.wzhxl.ui.main.mainpager.PageVideoModel
import com.melrenia.des.utils.showUGCDialog
import com.chad.library.adapter.base.entity.MultiItemEntity

class ComposeVideoActivity : WzhActivity<PresenterVideoPlayV>(), VideoPlayActivityView {
    override var isFitSystem = false
    override var isDarkFont = false
    override var isFullTranBar = false
    override var isInjectARouter = true
    override fun getLayout(): Int = R.layout.activity_video_play_v_compose
    override var navigationBarColor = com.brivonia.commonlibrary.R.color.transparent
    override var statusBarColor = com.brivonia.commonlibrary.R.color.transparent


    /**
     * Scoped to this activity, so the model outlives configuration changes such as rotation.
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
                // Passes the shared view model and this activity to PageVideo.
                PageVideo(viewModel, null, this@ComposeVideoActivity, 0, 0)
            }
        }
    }

    override fun initPresenter(): PresenterVideoPlayV {
        // Builds the presenter around this activity, which implements VideoPlayActivityView.
        return PresenterVideoPlayV(this)
    }


    override fun initViewAndData() {
        super.initViewAndData()
        // If the inflated layout has no view with this id, the call is skipped and no content is
        // set.
        findViewById<ComposeView>(R.id.compose_view_video_list)?.setContent {
            DarkAppTheme {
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

    override fun onDataLoaded(data: Any?) {

    }

    override fun onFetchFailed() {
    }

    override fun onVideoNotExist() {
    }


    override fun hasTitleBar(): Boolean {
        return false
    }

    /**
     * Ignores the play list, so the Compose page gets nothing from it here.
     */
    override fun showPlayList(playList: List<MultiItemEntity>) {

    }
}

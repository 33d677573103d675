package com.brivonia.wzhxl.ui.practice.chat

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.melrenia.des.utils.DensityUtil

/**
 * Ending the team's practice early (route /main/praticeChatEnd): a member applies, the others agree
 * within the countdown that closeModel keeps, and the team closes.
 */
class PraticeChatEndCompose : ComponentActivity() {
    val closeModel: PraticeChatMangeModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (!DensityUtil.isTabletDevice(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        closeModel.initData()
        setContent { PraticeChatEndComposeOnCreateContent(this).Content() }
    }

    /** Applying (or applying again after a timeout) asks for confirmation first. */
    fun ConfirmEndRequestClick() = closeModel.setShowCloseDialog(true)

    fun DialogCancelClick() = closeModel.setShowCloseDialog(false)

    fun DialogConfirmClick() {
        closeModel.setShowCloseDialog(false)
        closeModel.endTeam { }
    }

    /** A member agrees to the pending application; the server counts it on the same request. */
    fun AgreeEndRequestClick() = closeModel.endTeam { }
}

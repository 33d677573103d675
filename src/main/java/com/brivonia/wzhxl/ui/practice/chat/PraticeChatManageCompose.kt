/*
 * Hosts a team chat management screen in a dark-themed Compose activity that owns a
 * PraticeChatMangeModel and passes itself to separate action objects for details, notice editing,
 * renaming and leaving. The rename and exit checks build fresh state holders, run their action at
 * once and report the values left in those holders to the caller's callbacks. Leaving goes through
 * the view model with OnExitTeamDone as its completion handler. The exit dialog is shown or hidden
 * by fading.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import com.brivonia.wzhxl.theme.DarkAppTheme
import com.melrenia.des.utils.DensityUtil

class PraticeChatManageCompose : ComponentActivity() {

    private val viewModel: PraticeChatMangeModel by viewModels()

    companion object {
        // Lets code that holds only the activity reach its private view model, which viewModels()
        // creates lazily on first access.
        fun peekViewModel(activity: PraticeChatManageCompose): PraticeChatMangeModel = activity.viewModel
    }

    fun peekViewModel(): PraticeChatMangeModel = viewModel

    fun openTeamDetail() = OnDetailClick(this)()

    fun editTeamNotice() = OnPostClick(this)()

    /** Opens the rename screen, or hands back the tip that says why the team cannot be renamed. */
    fun editTeamName(tips: String, onTips: (String) -> Unit) {
        // Seeded with the given tip; onTips receives only what the action leaves here when invoke
        // returns, not any later change.
        val tipState = mutableStateOf(tips)
        // Nothing here reads the false flag afterwards.
        OnNameClick(this, mutableStateOf(false), tipState)()
        onTips(tipState.value)
    }

    /** Decides whether leaving needs the confirmation dialog, with the count text it shows. */
    fun checkExitTeam(onCount: (String) -> Unit, onShow: (Boolean) -> Unit) {
        // With these defaults, the callers get "0" and no dialog when the action sets neither
        // holder.
        val count = mutableStateOf("0")
        val show = mutableStateOf(false)
        ExitTeamClickAction(this, count, show)()
        onCount(count.value)
        onShow(show.value)
    }

    fun exitTeam() = viewModel.exitTeam(OnExitTeamDone(this))

    @Composable
    fun exitPop(
        tip: String,
        showDialog: Boolean,
        dismissOnBackPress: Boolean = true,
        title: String = "退群告知",
        button1: String = "仍要退出",
        button2: String = "取消",
        onConfirmation: (String) -> Unit,
        onDismissRequest: () -> Unit
    ) {
        // Animates the dialog in and out as showDialog changes.
        AnimatedVisibility(
            visible = showDialog,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ExitPopContent(
                onDismissRequest,
                dismissOnBackPress,
                title,
                tip,
                onConfirmation,
                button1,
                button2
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so the composed screen must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Phones are locked to portrait; tablets keep the default orientation
        if (!DensityUtil.isTabletDevice(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContent {
            DarkAppTheme {
                // Builds the surface object with this activity and invokes it at once to emit the
                // screen.
                PraticeChatManageComposeSurface(this@PraticeChatManageCompose)()
            }
        }
    }
}

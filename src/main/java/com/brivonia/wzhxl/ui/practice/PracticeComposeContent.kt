/*
 * Builds the practice screen's Compose tree from LiveData on the screen's view model, which it
 * looks up through PracticeCompose.viewModelOf at each use. The play-enabled flag chooses between
 * the embedded player view with the Greeting overlay and a loading panel driven by the progress
 * LiveData. A close button and the practice dialog are drawn after both branches, so they stack
 * above either one. The dialog's callbacks are action objects built from the compose host, the
 * shared intentData reference and the observed dialog state.
 */
package com.brivonia.wzhxl.ui.practice

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.model.PracticeDetailBean
import com.brivonia.wzhxl.utils.noRippleClickable
import com.melrenia.des.utils.LogUtils

import kotlin.jvm.internal.Ref

/**
 * Screen content of [PracticeCompose]: the player while playback is enabled, otherwise a loading
 * progress view, plus the close button and the practice dialog.
 */
class PracticeComposeContent(
    private val compose: PracticeCompose,
    private val intentData: Ref.ObjectRef<PracticeDetailBean?>,
) {

    /**
     * Runs on every recomposition, so all work here repeats each time an observed State changes.
     */
    @Composable
    operator fun invoke() {
        // With an initial value of true, the player branch is shown before the LiveData first
        // emits, not the loading panel.
        val isPlayEnabled = PracticeCompose.viewModelOf(compose).getPlayEnabled().observeAsState(true)
        // No initial value is given, so dialogData.value stays null until the LiveData emits, and
        // that null is passed on to defaultPraticeDialog.
        val dialogData = PracticeCompose.viewModelOf(compose).dialogLiveData.observeAsState()
        val isShowDialog = PracticeCompose.viewModelOf(compose).showDialog.observeAsState(false)
        // This sits in the composable body, so it logs on every recomposition and not only when
        // the dialog flag changes.
        LogUtils.logd(compose.TAG + "  Surface  isShowDialog=${isShowDialog.value} ")
        // Keyed on Unit, so the system bar setup runs once each time this content enters
        // composition and is not repeated on recomposition.
        LaunchedEffect(Unit) { SystemBarSetup(compose).applySystemBar() }
        // Children of a Box are drawn in order, so the close button Row and the dialog below paint
        // over the player or loading panel.
        Box(
            modifier = Modifier.fillMaxSize().background(Color.White),
            contentAlignment =  Alignment.TopStart,
        ){
            if (isPlayEnabled.value) {
                // AndroidView calls the factory only once to create the view and keeps that view
                // across recompositions.
                AndroidView(factory = PlayerViewFactory(compose), modifier = Modifier.fillMaxSize()
                    .background(Color.Black))
                // Drawn after the AndroidView, so the Greeting content lies over the native view.
                compose.Greeting(PracticeCompose.viewModelOf(compose))
            } else {
                // This is observed only inside the else branch, so it is read only while playback
                // is disabled. The initial 0f shows an empty bar and "0%".
                val progress = PracticeCompose.viewModelOf(compose).getProgressLiveData().observeAsState(0f)
                Box(
                    modifier = Modifier
                    .fillMaxSize()
                    .background(Brush.verticalGradient(listOf(Color(0xFFA9C8EB), Color(0x00A9C8EB)))),
                contentAlignment = Alignment.BottomStart) {
                    // The Column fills the whole Box, so the 308dp top padding fixes the bar and
                    // message at that offset from the top, whatever the Box's BottomStart
                    // alignment.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = 28.dp, top = 308.dp, end = 28.dp, bottom = 0.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ){
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ){
                            // weight(1f) makes the bar take the width the Row has left after the
                            // percentage text.
                            LinearProgressIndicator(
                                progress = { progress.value },
                                modifier = Modifier
                                    .height(10.dp)
                                    .weight(1f),
                                color = Color(0xFF77AAE5),
                                trackColor = Color.White,
                                strokeCap = StrokeCap.Round)
                            // toInt truncates instead of rounding; for example, a progress of
                            // 0.456 gives 45.6 and shows "45%".
                            Text(text = "${(progress.value * 100).toInt()}%",
                                modifier = Modifier.padding(start = 6.dp, top = 0.dp, end = 0.dp),
                                color =  Color(0xFF4F90DB),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold)
                        }
                        Text(text = "视频即将加载完成，请耐心等待",
                            modifier = Modifier.padding(start = 0.dp, top = 30.dp, end = 0.dp),
                            color = colorResource(id = R.color.text_main),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center)
                    }

                    // The parent's BottomStart alignment places this image at the bottom. With
                    // Crop and a 202dp minimum height, it fills the full width at least that tall.
                    Image(
                        painter = painterResource(id = R.mipmap.ic_practice_wave),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth().heightIn(min = 202.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            // The status bar inset padding keeps the close button below the system status bar, and
            // the 20dp padding is added after it.
            Row(
                modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars).padding(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_close_practice),
                    contentDescription = null,
                    modifier = Modifier
                        .width(32.dp)
                        .height(32.dp)
                        .noRippleClickable(onClick = {
                            compose.finishAfterTransition()
                        }))
            }

            // ResultDialogAction receives the State object itself rather than dialogData.value.
            // The other actions get only the host, and intentData when they need it.
            defaultPraticeDialog(isShowDialog.value, dialogData.value,
                onConfirmation = ResultDialogAction(compose, intentData, dialogData),
                onExit = ExitDialogCloseAction(compose),
                onCoolDown = CoolDownNavigationAction(compose, intentData),
                onDismissRequest = DialogDismissAction(compose))
        }
    }
}

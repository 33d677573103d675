/*
 * Shows the pop as a Compose dialog, with the picture loaded by Glide's Compose image, which needs
 * the opt-in above. The dialog keeps no open state of its own. It stays on screen while the caller
 * passes show as true with a non-null pop. So closing happens only when the caller clears show
 * from onDismiss or onClose.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package com.brivonia.wzhxl.utils

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.brivonia.wzhxl.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.melrenia.des.common.model.PopBean
import com.melrenia.des.common.uplog.UpLogHelper

/**
 * The dialog pop of a page: its picture opens what the pop links to, the close icon under it
 * only closes. [onDismiss] runs after the picture is tapped or the dialog is dismissed, [onClose]
 * when the close icon is tapped.
 */
@Composable
fun PopDialog(
    show: Boolean,
    pop: PopBean?,
    context: Context?,
    onDismiss: () -> Unit,
    onClose: () -> Unit,
) {
    // Returning before Dialog composes nothing. When show turns false on a later recomposition,
    // the dialog leaves the screen.
    if (!show || pop == null) return
    // A back press or an outside tap calls onDismiss directly, with no click log and no link
    // handling.
    Dialog(onDismissRequest = onDismiss) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            GlideImage(
                model = pop.imgUrl,
                contentDescription = pop.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable {
                        // The click is logged with the pop's upProp before the link is handled. A
                        // null context is passed on to handleMarketPopClick as it is.
                        UpLogHelper.logIndex("activity_click", "弹窗活动_点击", pop.upProp)
                        handleMarketPopClick(pop, context)
                        onDismiss()
                    },
                contentScale = ContentScale.FillWidth,
                loading = placeholder(R.mipmap.ic_placeholder),
            )
            // The close icon, 32dp and 16dp below the picture, logs nothing and calls onClose
            // instead of onDismiss.
            Image(
                painterResource(R.mipmap.ic_close_flow),
                "关闭",
                Modifier
                    .padding(top = 16.dp)
                    .size(32.dp)
                    .noRippleClickable { onClose() }
            )
        }
    }
}

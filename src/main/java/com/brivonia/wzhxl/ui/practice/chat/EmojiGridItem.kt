/*
 * Draws one emoji cell: a full-width column holding the square bitmap of emojiList[index]. A tap
 * on the image applies that emoji's filter through EmojiFilterAction. The column's own click
 * handler is EmojiItemAction, which does nothing, so taps on the column outside the image have no
 * effect.
 */
package com.brivonia.wzhxl.ui.practice.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import com.brivonia.wzhxl.utils.noRippleClickable

@Composable
fun LazyGridItemScope.EmojiGridItem(
    compose: PraticeChatCompose,
    index: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable(
                onClick = EmojiItemAction
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
            // The icon is nullable in the model, and the !! below throws if an entry has no
            // bitmap.
            val icon = compose.viewCheckModel.emojiList[index].icon
            Image(
                bitmap = icon!!.asImageBitmap(),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .noRippleClickable(
                        onClick = EmojiFilterAction(compose, index)
                    )
            )
    }
}

/** The emoji cell's own click: the image inside it applies the emoji. */
internal object EmojiItemAction : () -> Unit {
    override fun invoke() = Unit
}

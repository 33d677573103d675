/*
 * Renders one lazy-list row by looking up the item at the given index and dispatching on its
 * adapter type code to the matching item composable, with fallback text for unknown codes.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivonia.wzhxl.model.RecommendFlowBean
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 功能：根据 itemAdatperType 渲染列表项
 */
class ItemContentLambda(private val items: List<MultiItemEntity>,
                        private val activity: Context,
                        private val viewModel: MainModel,
                        private val currentVideoIndexDelegate: State<Int>,) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(thisItems: LazyItemScope, i: Int) {
        val listItem = items[i]
        // Entries that are not RecommendFlowBean emit no content for that slot.
        if (listItem is RecommendFlowBean) {
            when (listItem.itemAdatperType) {
                101 -> itemBusiness(listItem, activity, viewModel)
                240 -> itemTeacher(listItem, activity)
                // Reading the State's value here makes video rows recompose when the current video
                // index changes; the row's own index i is passed alongside it.
                241 -> itemVideo(listItem, currentVideoIndexDelegate.value, i, viewModel, activity)
                244 -> itemTopic(listItem, activity)
                else -> Text(
                    text = "不支持类型请升级版本",
                    modifier = Modifier.padding(16.dp),
                    fontSize = 20.sp
                )
            }
        }
    }
}

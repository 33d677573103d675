/*
 * Progress callback that shows the given time text and syncs a seek bar to the captured video
 * detail. Both views are read from shared references at call time, and each is skipped if it is
 * missing or of another type.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.melrenia.des.common.model.VideoPlayDetailBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toJson
import kotlin.jvm.internal.Ref

internal class SetVideoPlayProgressCallback(
    private val viewTvTime: Ref.ObjectRef<View?>,
    private val viewVideoAdapter: Ref.ObjectRef<View?>,
    private val it: VideoPlayDetailBean
) : (String) -> Unit {
    override fun invoke(str: String) {
        (viewTvTime.element as? TextView)?.text = str
        (viewVideoAdapter.element as? AppCompatSeekBar)?.also {
            LogUtils.logd("viewVideoAdapter ${toJson(this.it)}")
            // Progress and max come from the bean captured at construction, not from str.
            it.progress = this.it.playTime.toInt()
            it.max = this.it.max.toInt()
        }
    }
}

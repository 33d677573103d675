/*
 * When invoked, opens DownLoadPlayActivity and passes the constructor's course as JSON text under
 * the "item" extra, which the activity must parse back.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.toJson

class OpenDownloadPlayCallback(val activity: FragmentActivity, val item: CourseDetailBean) : (CourseDetailBean) -> Unit {
    override fun invoke(it: CourseDetailBean) {
        val intent = Intent(activity, DownLoadPlayActivity::class.java)
        intent.putExtra("item", item.toJson())
        activity.startActivity(intent)
    }
}

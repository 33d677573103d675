/*
 * Text-mode course fragment. On first visibility and on each reload, it switches the voice manager
 * to text course mode and loads the H5 page, unless the host has moved to another period.
 */
package com.brivonia.wzhxl.ui.main.consult.observation

import android.view.View
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.ui.main.consult.detail.service.VoiceManage

class FragmentCourseText : FragmentCourse() {
    private val layoutId = R.layout.fragment_course_text


    override fun onFirstVisible() {
        super.onFirstVisible()
        onReload()
    }

    override fun onReload() {
        super.onReload()
        if (isPeriodChanged()) return
        VoiceManage.setTextCourseMode(true)
        loadH5Page()
    }

    override fun initView(view: View) {
        super.initView(view)
    }

    override fun getLayout(): Int = layoutId

}

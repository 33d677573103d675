/*
 * Pairs a LiveView widget with LiveLecturerBean lecturer data; both nullable.
 */
package com.brivonia.livelibrary.model

import com.brivonia.livelibrary.widget.LiveView
import com.melrenia.des.common.model.LiveLecturerBean

class LiveViewBean {
    var liveView: LiveView? = null
    var liveLecturer: LiveLecturerBean? = null
}

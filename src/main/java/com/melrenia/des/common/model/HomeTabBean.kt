/*
 * Describes one home tab for a multi-item adapter. It holds display data such as name, icons,
 * colour, unread count, link and position index, plus live view, animated drawable and fragment
 * references. The live references are marked transient, so they stay out of serialized state, and
 * every instance reports the same item type.
 */
package com.melrenia.des.common.model

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.github.penfeizhou.animation.apng.APNGDrawable

import com.chad.library.adapter.base.entity.MultiItemEntity

class HomeTabBean : MultiItemEntity {
    /**
     * The unread count is stored as a String, not a number.
     */
    var unReadCount: String? = null
    var resImg: Int? = null
    var name: String? = null
    var icon: Int? = null
    var selectIcon: Int? = null
    var color: Int? = null
    var isRecom: Boolean = false
    var id: String? = null
    var link: String? = null
    var log_id: String? = null
    var index: Int = 0
    /**
     * The store id that HomeTabBean_ and HomeTabBeanCursor read and write; null until first put.
     */
    var boxId: Long? = null

    /**
     * These are JVM transient fields, so field-based serialization and persistence leave out these
     * UI, drawable and fragment objects.
     */
    @Transient
    var unReadView: TextView? = null

    @Transient
    var imgView: ImageView? = null

    @Transient
    var textView: TextView? = null

    @Transient
    var eventKey: String? = null

    @Transient
    var eventName: String? = null

    @Transient
    var apngDrawable: APNGDrawable? = null

    @Transient
    var fragment: Fragment? = null

    @Transient
    var frameLayout: FrameLayout? = null

    /**
     * Every tab reports the same item type, -255, to MultiItemEntity adapters.
     */
    override fun getItemType(): Int = -255
}

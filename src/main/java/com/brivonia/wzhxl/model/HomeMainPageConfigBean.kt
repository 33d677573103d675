/*
 * Describes one configurable home-page block: constructor properties hold rendering settings,
 * mostly as nullable strings, and body properties hold values the app fills in later, such as
 * image sizes, an audio item, meditation plans and a hosted H5Fragment with its FrameLayout. Every
 * property is mutable.
 */
package com.brivonia.wzhxl.model

import android.widget.FrameLayout
import com.brivonia.wzhxl.ui.main.consult.H5Fragment
import com.melrenia.des.common.model.VipUserBean
import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeMainPageConfigBean(
    var isPurePicture: String? = null,
    var isPresetComponent: Boolean? = null,
    var componentName: String? = null,
    var ratio: String? = null,
    var showSectionTitle: String? = null,
    var sectionTitleMoreLabel: String? = null,
    var sectionTitleMoreUrl: String? = null,
    var namePicWidth: String? = null,
    var namePic: String? = null,
    var nameDesc: String? = null,
    var name: String? = null,
    var excludeAuthor: String? = null,
    var theme: String? = null,
    var tabs: MutableList<DiscoverTabBean>? = null,
    var link: String? = null,
    var picture: String? = null,
    var activityEntryPic: String? = null,
    var iconHref: String? = null,
    var activityEntryPicParams: String? = null
) : MultiItemEntity {
    var isLoadPicture: Boolean = false
    var key: String? = null

    //----自定义----
    var type: String? = null
    var path: String? = null
    var tagPicture: String? = null
    var heightType: String? = null
    var bookItem: DailyAudioDetailBean? = null
    var imgWidth: Int? = null
    var imgHeight: Int? = null
    var popimgWidth: Int? = null
    var popimgHeight: Int? = null
    var vipUser: VipUserBean? = null
    var listMeditation: MutableList<MeditationPlanBean>? = null
    /**
     * Marking the backing field transient keeps the fragment and its view out of Java
     * serialization of this bean.
     */
    @Transient
    var fragment: H5Fragment? = null
    @Transient
    var frameLayout: FrameLayout? = null

    var itemTypeAdapter = -255
    /**
     * Returns -255 for every instance and ignores itemTypeAdapter, so setting that field does not
     * change the type a MultiItemEntity adapter sees.
     */
    override fun getItemType(): Int {
        return -255
    }
}

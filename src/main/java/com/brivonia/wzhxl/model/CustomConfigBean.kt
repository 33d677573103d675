/*
 * Holds one configuration block as a flat set of nullable, mutable properties with no logic of its
 * own. Every property defaults to null, so any subset can be given and the rest stays unset.
 * Nested lists reuse HomeTabBean, HomePictureBean and DiscoverTabBean.
 */
package com.brivonia.wzhxl.model

import com.melrenia.des.common.model.HomeTabBean

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property. Only
 * isPresetComponent is Boolean?, while isPurePicture, showSectionTitle and excludeAuthor are
 * String?, so readers compare text and treat null as unset.
 */
data class CustomConfigBean(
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
    var author: String? = null,
    var theme: String? = null,
    var tabs: List<HomeTabBean>? = null,
    var link: String? = null,
    var picture: List<HomePictureBean>? = null,
    var activityEntryPic: String? = null,
    var iconHref: String? = null,
    var url: String? = null,
    var meditationOldUserTitle: String? = null,
    var libraryOldUserTitle: String? = null,
    var meditationNewUserLink: String? = null,
    var libraryNewUserLink: String? = null,
    var meditationNewUserImg: List<HomePictureBean>? = null,
    var libraryNewUserImg: List<HomePictureBean>? = null,
    var activityEntryPicParams: String? = null,
    var rankParams: String? = null,
    var aggTypes: String? = null,
    var tabList: List<DiscoverTabBean>? = null
)

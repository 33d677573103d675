/*
 * Turns the home grid config response into FunMainBean items, keeps the FunMainBox store in step
 * with it, and returns the icons to display. Each response item is built as a new bean and either
 * merged into the stored icon with the same id or stored as new. Stored icons whose id is no
 * longer in the response are then deleted. The result is read back from the store, or from the
 * built list when the store is null, and split into a capped front-page list and a full list of
 * displayable icons.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.box.BoxManager
import com.brivonia.wzhxl.model.HomeMainPageBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.box.FunMainBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toJson

/** 将首页宫格配置同步到对象盒，返回可显示状态的常用功能 */
internal object LoadPagerMapper : (BaseResult<MutableList<HomeMainPageBean>>) -> Pair<MutableList<FunMainBean>?, MutableList<FunMainBean>?> {
    override fun invoke(p1: BaseResult<MutableList<HomeMainPageBean>>): Pair<MutableList<FunMainBean>?, MutableList<FunMainBean>?> {
        LogUtils.logd("mainPageConfigAPi580 1 PRESET_MAIN_ICON ${p1.`data`?.size}")
        // Snapshot of stored icons taken before any writes, used only to find the existing icon
        // for each id.
        val presetIcons = BoxManager.getFunMainBox()?.all
        // What the response gives, shown as it is when the store could not open (BoxManager leaves its boxes null then).
        val answered = mutableListOf<FunMainBean>()
        p1.`data`?.let{ list ->
            list.forEach{ mainPage ->
                val model = FunMainBean().apply {
                    id = mainPage.id
                    name = mainPage.customConfigBean?.name
                    picture = mainPage.customConfigBean?.picture
                    tagPicture = mainPage.customConfigBean?.tagPicture
                    link = mainPage.customConfigBean?.link
                    type = mainPage.customConfigBean?.type
                    jumpUrl = mainPage.jumpUrl
                    businessId = mainPage.businessId
                    businessType = mainPage.businessType
                    sourceType = mainPage.sourceType
                    sceneCode = mainPage.sceneCode
                    miniArticleId = mainPage.miniArticleId
                    mainPage.route?.let { routeString = toJson(it) }
                }
                answered.add(model)
                // Matching is by id only; if the store holds several icons with one id, only the
                // first is updated.
                val preset = presetIcons?.firstOrNull { icon -> icon.id == mainPage.id }
                // The stored icon is updated in place so its other fields survive; sourceType,
                // sceneCode and miniArticleId are not copied onto it, unlike on the new bean.
                preset?.also {
                    it.name = mainPage.customConfigBean?.name
                    it.picture = mainPage.customConfigBean?.picture
                    it.tagPicture = mainPage.customConfigBean?.tagPicture
                    it.link = mainPage.customConfigBean?.link
                    it.type = mainPage.customConfigBean?.type
                    it.jumpUrl = mainPage.jumpUrl
                    it.businessId = mainPage.businessId
                    it.businessType = mainPage.businessType
                    mainPage.route?.let { i -> it.routeString = toJson(i) }
                    BoxManager.getFunMainBox()?.put(it)
                } ?: BoxManager.getFunMainBox()?.put(model)
            }
        }
        // Prune pass over a fresh read of the store, so icons just added are included. If the
        // response data is null, no icon ever matches and the whole box is emptied.
        with(BoxManager.getFunMainBox()?.all) {
            LogUtils.logd("mainPageConfigAPi580 2 PRESET_MAIN_ICON ${this?.size}")
            this?.forEach { icon ->
                var matched: HomeMainPageBean? = null
                p1.`data`?.forEach {
                    if (it.id == icon.id) {
                        matched = it
                        // This return only skips to the next response item, so scanning continues;
                        // only whether matched is null matters.
                        return@forEach
                    }
                }
                if (matched == null) BoxManager.getFunMainBox()?.remove(icon)
            }
        }
        // The store is reread after pruning; the built list is used only when the box itself is
        // null.
        with(BoxManager.getFunMainBox()?.all ?: answered) {
            val icons = this?.filter { it.type.toBooleanNonNull() }
            val mineIcon = this?.firstOrNull { !it.type.toBooleanNonNull() }
            // First list: up to 8 displayable icons plus the first non-displayable one. Example:
            // 10 displayable and 2 other icons give 9 and 10 entries.
            return Pair(icons?.take(8)?.toMutableList()?.apply {
                mineIcon?.also { add(it) }
            }, icons?.toMutableList())
        }
    }
}

/*
 * Records the user's interest choices and works out which knowledge page URL the caller should
 * open next. It loads the stored row keyed "web_userinterest" from the H5 data box, or starts a
 * new one. It rewrites that row's value and the preference keys from which children are selected.
 * It then syncs each child's isSelect flag, logs the confirm click and reports the result through
 * onclick. The selected list and the parent items come from Compose state owned by the caller.
 */
package com.brivonia.wzhxl.ui.splash

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.box.BoxManager
import com.brivonia.wzhxl.model.InteretingBean
import com.brivonia.wzhxl.model.ParentItem
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.H5DataBean
import com.melrenia.des.common.model.H5DataBean_
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.addQueryParameter
import com.melrenia.des.utils.toBooleanNonNull
import io.objectbox.query.QueryBuilder
import com.melrenia.des.utils.PreferencesDataStoreManager

/**
 * Saves the selected interests and hands the knowledge page URL to [onclick].
 */
suspend fun confirmInterest(
    selectedIndices: SnapshotStateList<InteretingBean>,
    parentItems: MutableState<List<ParentItem>>,
    isStart: Boolean,
    onclick: (isFinish: Boolean, isRefreshKnow: Boolean, knowUrl: String?) -> Unit
) {
    // Default target, kept when nothing is selected or when the id 3 child of the "target" parent
    // is not among the selections.
    var knowUrl =
        ARouterUtil.run { "?#/platformKnowledge".toFullUrl() }
    var isRefreshKnow = 0
    val h5HomeKnowledgeKey1 = "web_userinterest"
    var h5DataBean = H5DataBean()
    val h5DataBox = BoxManager.getH5DataBox()
    // Match on the key ignores case; only the first match is reused, and a null box leaves the
    // fresh bean in place.
    val h5DataBeans = h5DataBox?.query()
        ?.equal(H5DataBean_.key, h5HomeKnowledgeKey1, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        ?.build()
        ?.find()
    if (h5DataBeans?.isNotEmpty() == true) {
        h5DataBean = h5DataBeans.first()
    }
    // Needed for a freshly created bean, which has no key yet; for a loaded row it rewrites the
    // same key.
    h5DataBean.key = h5HomeKnowledgeKey1
    if (selectedIndices.isEmpty()) {
        // With nothing selected, a refresh is flagged only when the stored value exists and reads
        // as true, since it is about to be overwritten with "0".
        isRefreshKnow = if (h5DataBean.value == null || !h5DataBean.value.toBooleanNonNull()) 0 else 1
        h5DataBean.value = "0"
    } else {
        // If no parent has type "target", both child lookups give null and control falls to the
        // else branch below.
        val childrens = parentItems.value.firstOrNull { it.type == "target" }
        val firstEnterIndex = PreferencesDataStoreManager.getIntPreference(
            PreferencesDataStoreManager.firstEnterIndexKey, -1
        )
        val childrensInfo = childrens?.children?.firstOrNull { it.id == 3 }
        // The first-enter index is written only while it still has the -1 default. The id 2 child
        // wins over id 3, giving 3 rather than 1. If neither is selected it stays -1 and is
        // checked again on the next confirm.
        if (firstEnterIndex == -1) {
            val childrens2 = childrens?.children?.firstOrNull { it.id == 2 }
            if (childrens2 != null && selectedIndices.contains(childrens2)) {
                PreferencesDataStoreManager.setIntPreference(
                    PreferencesDataStoreManager.firstEnterIndexKey,
                    3
                )
            } else if (childrensInfo != null && selectedIndices.contains(childrensInfo)) {
                PreferencesDataStoreManager.setIntPreference(
                    PreferencesDataStoreManager.firstEnterIndexKey,
                    1
                )
            }
        }
        if (childrensInfo != null && selectedIndices.contains(childrensInfo)) {
            // A refresh is flagged when the stored value is null or reads as false, so it fires
            // when this choice changes the saved state.
            if (h5DataBean.value == null || !h5DataBean.value.toBooleanNonNull()) {
                isRefreshKnow = 1
            }
            knowUrl =
                ARouterUtil.run { "?#/platformKnowledge/businessIndex".toFullUrl() }
            h5DataBean.value = "1"
            PreferencesDataStoreManager.setStringPreference(
                PreferencesDataStoreManager.h5HomeKnowledgeKey,
                "?#/platformKnowledge/businessIndex"
            )
        } else {
            // The opposite test: refresh when the stored value is null or currently reads as true.
            if (h5DataBean.value == null || h5DataBean.value.toBooleanNonNull()) {
                isRefreshKnow = 1
            }
            h5DataBean.value = "0"
            PreferencesDataStoreManager.setStringPreference(
                PreferencesDataStoreManager.h5HomeKnowledgeKey,
                "?#/platformKnowledge"
            )
        }
    }
    // A row found by the query is updated in place; otherwise a new row is stored.
    h5DataBox?.put(h5DataBean)
    for (parent in parentItems.value) {
        // Membership uses the list's contains, so InteretingBean equality decides which children
        // end up marked.
        parent.children?.forEach { it.isSelect = selectedIndices.contains(it) }
    }
    if (!isStart) {
        // Only a non-start entry adds interest=1, so the same page can tell where the confirm came
        // from.
        knowUrl = knowUrl.addQueryParameter("interest", "1")
    }
    LogUtils.logd("isRefreshKnowUrl $knowUrl isRefreshKnow=${isRefreshKnow == 1}")
    val logBean = UpPropertyBean()
    logBean.enter = if (isStart) "first" else "recommend"
    UpLogHelper.logIndexUpLog("interest_click_sure", "选项组合_确定_点击", logBean)
    // isFinish is always passed as true; only the refresh flag and URL vary.
    onclick(true, isRefreshKnow == 1, knowUrl)
}

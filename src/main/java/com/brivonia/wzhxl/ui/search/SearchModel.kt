/*
 * ViewModel for search that keeps local search history in LiveData, mirrored in a box store, plus
 * server hot keys and ranking boards that load asynchronously through callbacks. presenter must be
 * assigned before loadServerHistory is called; while it is null, that call does nothing.
 */
package com.brivonia.wzhxl.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.box.BoxManager
import com.brivonia.wzhxl.model.RecommendTopBean
import com.brivonia.wzhxl.ui.main.mainpager.MainResp
import com.melrenia.des.common.model.box.HotKeyBean

class SearchModel : ViewModel() {
    var presenter: SearchPresent? = null
    /**
     * Puts key at the front of the history. An existing entry with the same keyword is left out of
     * the new list and removed from the box, and then the new bean is stored. For example, history
     * [b, a] plus a becomes [a, b].
     */
    fun addHistory(key: String) {
        val hotKeyBean = HotKeyBean()
        hotKeyBean.keyword = key
        val hotkeyList = arrayListOf<HotKeyBean>(hotKeyBean)
        history.value?.forEach {
            if (it.keyword != key) {
                hotkeyList.add(it)
            } else {
                BoxManager.getHotKeyBox()?.let { box ->
                    box.remove(it)
                }

            }
        }
        history.value = hotkeyList
        BoxManager.getHotKeyBox()?.let {
            it.put(hotKeyBean)
        }

    }

    val history = MutableLiveData<MutableList<HotKeyBean>>()
    val serverHistory = MutableLiveData<MutableList<HotKeyBean>>()
    val topRecommend = MutableLiveData<MutableList<RecommendTopBean>>()

    private val mainResp = MainResp()

    /**
     * 加载历史
     */
    fun loadHistory() {
        val query = BoxManager.getHotKeyBox()?.all
        // A missing box and an empty box both give an empty list, so observers always receive a
        // non-null value.
        if (query.isNullOrEmpty()) {
            history.value = arrayListOf()
        } else {
            history.value = query.toMutableList()
        }
    }

    fun clearHistory() {
        BoxManager.getHotKeyBox()?.removeAll()
        history.value?.clear()
        // postValue re-emits the same list, now cleared, so that observers refresh.
        history.postValue(history.value)
    }

    fun loadServerHistory(hotKeyBusinessType: String) {
        presenter?.let {
            it.loadHotKeys(hotKeyBusinessType) { data ->
                serverHistory.value = data
            }
        }
    }

    fun loadTopRecommend(aggType: String) {
        // An empty aggType publishes an empty list without making a request. Otherwise
        // getHomeRankData is called with a count of 10, and the value is replaced when its
        // callback runs.
        if(aggType.isEmpty()){
            topRecommend.value = arrayListOf()
            return
        }
        mainResp.getHomeRankData(aggType, 10) {
            topRecommend.value = it.toMutableList()
        }
    }
}

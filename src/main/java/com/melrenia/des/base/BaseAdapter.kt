/*
 * Binds every row through dispatchBind instead of convert. onBindViewHolder runs the library's
 * base binding and skips the listed special view types. For other rows it turns the adapter
 * position into a data index by subtracting the header count. dispatchBind then uses the
 * constructor callback when a viewId was given, or the overridable bindItem otherwise.
 */
package com.melrenia.des.base

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrenia.des.widget.views.LoadMoreAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

open class BaseAdapter(
    private var viewId: Int? = null,
    private var onBindCallback: ((BaseViewHolder, Any, View, Int, List<Any>) -> Unit)? = null
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf()) {

    init {
        viewId?.let { setDefaultViewTypeLayout(it) }
        // This runs during construction, so a subclass override sees its own properties before
        // they are initialized.
        onInit()
        setLoadMoreView(LoadMoreAdapter())
    }

    open fun onInit() {}

    /**
     * 原生 convert（业务不用管）
     */
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // 这里绝对不写业务
    }

    /**
     * 真正绑定入口（业务用这个）
     */
    fun dispatchBind(
        helper: BaseViewHolder?,
        item: MultiItemEntity?,
        position: Int,
        payloads: List<Any>
    ) {
        // A null helper or item ends binding without error, and nothing is bound for that row.
        if (helper == null || item == null) return
        val itemView = helper.itemView ?: return
        // Only viewId decides the path. For example, BaseAdapter(layoutId, cb) always goes to the
        // callback, and if cb is null nothing is bound.
        if (viewId != null) {
            bindWithCallback(helper, item, itemView, position, payloads)
        } else {
            bindItem(helper, item, itemView, position, payloads)
        }
    }

    /**
     * 正常绑定（无 viewId）
     */
    open fun bindItem(
        helper: BaseViewHolder,
        item: MultiItemEntity,
        itemView: View,
        position: Int,
        payloads: List<Any>
    ) {
    }

    /**
     * 带回调绑定（有 viewId）
     */
    open fun bindWithCallback(
        helper: BaseViewHolder,
        item: MultiItemEntity,
        itemView: View,
        position: Int,
        payloads: List<Any>
    ) {
        onBindCallback?.invoke(helper, item, itemView, position, payloads)
    }

    /**
     * 官方最终入口（只转发）
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // This is called without payloads, and convert is empty, so row content comes only from
        // dispatchBind below.
        super.onBindViewHolder(holder, position)

        when (holder.getItemViewType()) {

            0 -> {
                // With one header, adapter position 3 maps to data index 2.
                val item = getItem(position - getHeaderLayoutCount())
                dispatchBind(holder, item, position, payloads)
            }

            // header, loading, footer and empty views are not bound here
            273,
            546,
            819,
            1365 -> {
            }

            else -> {
                val item = getItem(position - getHeaderLayoutCount())
                dispatchBind(holder, item, position, payloads)
            }
        }
    }

    /**
     * This is empty, so the three-argument override above is the only binding path.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {}
}

/*
 * Rewrites each recommend item's links before passing the list on. Every non-empty route URL and
 * targetUrl gets openPay and an enter tag built from liveConfigId, and the items are changed in
 * place.
 */
package com.brivonia.livelibrary.live

import com.brivonia.livelibrary.model.LiveRecommendBean

internal class RecommendBizListUrlFilter(private val onSuccess: ((MutableList<LiveRecommendBean>?) -> Unit), private val liveConfigId: String) : (MutableList<LiveRecommendBean>?) -> Unit {
    override fun invoke(it: MutableList<LiveRecommendBean>?) {
        it?.forEach { item ->
            if (!item.route?.extra?.params?.url.isNullOrEmpty()) {
                // A URL that already has a query string gets openPay appended with "&"; otherwise
                // "?" starts the query, so a route URL "/pay" becomes "/pay?openPay=1".
                if (item.route?.extra?.params?.url!!.contains("?")) item.route?.extra?.params?.url = item.route?.extra?.params?.url?.let { "$it&openPay=1" } else item.route?.extra?.params?.url = item.route?.extra?.params?.url?.let { "$it?openPay=1" }
                // This always appends with "&" because the line above has just made sure a query
                // string exists, for example "/pay?openPay=1&enter=live.10_7" when liveConfigId is
                // "7".
                item.route?.extra?.params?.url = item.route?.extra?.params?.url?.let { "$it&enter=live.10_$liveConfigId" }
            }
            if (!item.targetUrl.isNullOrEmpty()) {
                // targetUrl follows the same "?" or "&" rule as the route URL, and then gets the
                // same enter tag.
                if (item.targetUrl!!.contains("?")) item.targetUrl = "${item.targetUrl}&openPay=1" else item.targetUrl = "${item.targetUrl}?openPay=1"
                item.targetUrl = "${item.targetUrl}&enter=live.10_$liveConfigId"
            }
        }
        // The same list instance is passed on, or null when the input was null.
        onSuccess.invoke(it)
    }
}

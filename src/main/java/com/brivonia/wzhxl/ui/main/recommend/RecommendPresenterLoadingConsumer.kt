/*
 * Builds a subscribe-time consumer that acts only on a PullRefreshView and does nothing for any
 * other view.
 */
package com.brivonia.wzhxl.ui.main.recommend

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import mvp.LoadingView
import refresh.PullRefreshView

private fun RecommendPresenterLoadingConsumer(
    isRefresh: Boolean,
    isLoadMore: Boolean,
    view: LoadingView?
) =
    Consumer<Disposable> {
        when (view) {
            is PullRefreshView -> {
                // The loading indicator is added only for refresh or load-more, while the
                // pull-refresh indicator is shown in every case.
                if (isRefresh || isLoadMore) view.showLoading("")
                view.showPullRefreshing()
            }
        }
    }

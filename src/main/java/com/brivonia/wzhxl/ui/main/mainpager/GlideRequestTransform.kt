/*
 * Builds a Glide request transform that attaches a ResourceSizeListener to each image request, so
 * that a loaded tab image updates the shared maxWidth state for its tab.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.RequestBuilder
import com.brivonia.wzhxl.model.HomeMainPageConfigBean
import kotlin.jvm.internal.Ref

internal class GlideRequestTransform(
    private val index: Int,
    private val title: Ref.ObjectRef<HomeMainPageConfigBean>,
    private val maxWidth: MutableState<Float>,
    private val activity: FragmentActivity,
) : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(rb: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        // A new listener is built for each request, carrying the tab index and title ref that it
        // uses to pick the target height and to log.
        return rb.listener(ResourceSizeListener(index, title, maxWidth, activity))

    }
}

/*
 * Passes the picked image URIs, as received and even when empty, to
 * compose.viewCheckModel.onPhotosSelected.
 */
package com.brivonia.wzhxl.ui.practice.chat

import android.net.Uri

class PhotoUrisHandler(private val compose: PraticeChatCompose) : Function1<List<Uri>, Unit> {
    override fun invoke(uris: List<Uri>) {
        compose.viewCheckModel.onPhotosSelected(uris)
    }
}

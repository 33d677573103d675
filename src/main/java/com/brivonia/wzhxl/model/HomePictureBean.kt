/*
 * Pairs an image source with a name; both may be null.
 */
package com.brivonia.wzhxl.model

data class HomePictureBean(
    var src: String? = null,
    var name: String? = null
)

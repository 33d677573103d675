/*
 * A mutable holder with default values that pairs a home-page entry's name, icon ints and optional
 * color with its Fragment.
 */
package com.brivonia.meditation.model

import androidx.fragment.app.Fragment

class HomePageModel {

    var id: Long = 0

    var name: String? = null

    var icon: Int = 0

    var iconnor: Int = 0

    var color: Int? = null

    var fragment: Fragment? = null


}

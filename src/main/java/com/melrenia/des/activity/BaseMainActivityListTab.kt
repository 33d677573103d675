/*
 * Supplies a new, empty mutable list of home tabs each time it is invoked.
 */
package com.melrenia.des.activity

import com.melrenia.des.common.model.HomeTabBean

internal object BaseMainActivityListTab : () -> List<HomeTabBean?>? {
    override fun invoke(): List<HomeTabBean?>? = arrayListOf<HomeTabBean?>()
}

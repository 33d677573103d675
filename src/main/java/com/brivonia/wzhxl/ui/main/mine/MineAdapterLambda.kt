/*
 * Routes an adapter click on a MineFunBean to the fragment's handleFunClick.
 */
package com.brivonia.wzhxl.ui.main.mine

import com.brivonia.wzhxl.ui.main.mine.model.MineFunBean

class MineAdapterLambda(private val fragment: MineFragment) : (MineFunBean) -> Unit {

    override fun invoke(it: MineFunBean) = fragment.handleFunClick(it)
}

/*
 * Compares the fetched version with the one held in priveBean. With no known version it just
 * stores the fetched one; a different non-empty version is stored and also sets the show flag.
 */
package com.melrenia.des.activity

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.PriveBean
import com.melrenia.des.utils.getSpf

internal class PrivateVersionCallback(private val priveBean: PriveBean) : (BaseResult<PriveBean>) -> Unit {
    override fun invoke(result: BaseResult<PriveBean>) {
        if (priveBean.version.isNullOrEmpty() || priveBean.version.isNullOrEmpty()) {
            getSpf().putString("spf_private_vesion", result.data?.version).commit()
            return
        }

        // E.g. known "1", fetched "2": stores "2" and sets the flag; fetched "1" or empty: nothing
        // changes.
        if (!result.data?.version.isNullOrEmpty() && result.data?.version != priveBean.version) {
            getSpf().putString("spf_private_vesion", result.data?.version).commit()
            getSpf().putBoolean("spf_private_vesion_SHOW", true).commit()
        }
    }
}

package com.brivonia.wzhxl.ui.main.mine.download

import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload

/**
 * Only true sets batch mode 1. false changes nothing.
 */
class BatchControlCallback(val fragment: DownLoadingFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.batchMode = 1
            ManagePeroidDownload.batchControl(1)
        }
    }
}

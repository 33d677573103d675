package com.brivonia.wzhxl.ui.main.mine.download

import com.brivonia.wzhxl.ui.main.consult.detail.service.ManagePeroidDownload

/**
 * Only true (wifi allowed) marks every row downloading and starts the batch; false changes nothing.
 */
class BatchControlCallback(val fragment: DownLoadingFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.updateDownloadStatus(1)
            ManagePeroidDownload.batchControl(1)
        }
    }
}

package com.brivonia.wzhxl.ui.account

import app.update.UpdateView

/**
 * View contract for MigrationPresenter: UpdateView plus the verify errors that end the step
 * ("loginBack": the session is gone, "verifyBack": the verification must start over).
 */
interface MigrationView:UpdateView {
    fun dispatchError(action: String) {}
}

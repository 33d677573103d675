package com.brivonia.wzhxl.ui.account

import app.update.UpdateView

/**
 * View contract for MigrationPresenter; it adds nothing beyond UpdateView.
 */
interface MigrationView:UpdateView {
}

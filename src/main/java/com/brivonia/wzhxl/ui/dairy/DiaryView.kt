/*
 * An interface that only extends UpdateView and adds no members.
 */
package com.brivonia.wzhxl.ui.dairy

import app.update.UpdateView

interface DiaryView:UpdateView {
}

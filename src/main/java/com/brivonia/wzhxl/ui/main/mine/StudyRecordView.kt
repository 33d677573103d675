/*
 * Adds no methods of its own; everything comes from UpdateView.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView

interface StudyRecordView : UpdateView {
}

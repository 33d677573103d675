/*
 * Marker view contract that adds nothing beyond what UpdateView requires.
 */
package com.brivonia.wzhxl.ui.main.consult.observation

import app.update.UpdateView

interface ObservationContract : UpdateView {

}

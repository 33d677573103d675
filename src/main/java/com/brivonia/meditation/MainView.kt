/*
 * Main screen view contract that adds nothing beyond what UpdateView declares.
 */
package com.brivonia.meditation

import app.update.UpdateView

interface MainView : UpdateView {
}

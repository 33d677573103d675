/*
 * A marker interface that adds nothing to UpdateView for the presenter.
 */
package com.brivonia.wzhxl.ui.main.buy

import app.update.UpdateView

interface VideoPlayPresenterView : UpdateView

/*
 * Adds no members of its own; it is UpdateView under a second name.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import app.update.UpdateView

interface DownLoadPresenterApi : UpdateView

/*
 * Declares no members of its own, so implementers get only UpdateView's contract.
 */
package com.brivonia.wzhxl.ui.practice

import app.update.UpdateView

interface PracticeActions: UpdateView {

}

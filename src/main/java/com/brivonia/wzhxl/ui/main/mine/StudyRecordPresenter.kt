package com.brivonia.wzhxl.ui.main.mine

import com.melrenia.des.base.WanPresenter

/**
 * No logic of its own; all behaviour comes from WanPresenter<*>.
 */
class StudyRecordPresenter(mvpView: StudyRecordView) : WanPresenter<StudyRecordView>(mvpView) {
}

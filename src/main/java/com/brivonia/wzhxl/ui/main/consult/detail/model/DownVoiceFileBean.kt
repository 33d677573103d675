/*
 * Declares an empty class with no fields, so its instances carry no data.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.model

class DownVoiceFileBean

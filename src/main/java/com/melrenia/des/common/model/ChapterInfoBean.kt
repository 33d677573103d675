/*
 * Declares an empty class, so instances hold no data.
 */
package com.melrenia.des.common.model

class ChapterInfoBean{
}

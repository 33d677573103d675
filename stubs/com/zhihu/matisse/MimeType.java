// Stand-in for Matisse's MimeType: the media types a picker filter can be limited to.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"),
    MP4("video/mp4"), THREEGPP("video/3gpp"), QUICKTIME("video/quicktime"), WEBM("video/webm"), MKV("video/x-matroska");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) { this.mimeTypeName = mimeTypeName; }

    public static Set<MimeType> ofVideo() { return EnumSet.of(MP4, THREEGPP, QUICKTIME, WEBM, MKV); }

    @Override public String toString() { return mimeTypeName; }
}

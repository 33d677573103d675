/*
 * Checks that scaleImgByinSampleSize returns null, rather than a bitmap, for a file whose bytes do
 * not decode as an image.
 */
package com.melrenia.des.utils;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilTest {
    @Test
    public void aFileThatDoesNotDecodeScalesToNull() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "not_an_image.jpg");
        // Four bytes of plain text under a .jpg name, so the extension alone does not make it an
        // image.
        Files.write(file.toPath(), "text".getBytes());
        // As on a device, such a file decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The null comes from the failed decode, not from the size arguments.
        assertNull(ViewUtilKt.scaleImgByinSampleSize(file, 100, 1080, 1080));
    }
}

package com.brivonia.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.brivonia.wzhxl.AppTestSupport;
import com.kingja.loadsir.callback.SuccessCallback;
import com.melrenia.des.activity.BaseActivity;
import com.melrenia.des.common.model.PostTagBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.box.BoxManager;
import io.objectbox.Box;

/** What the community tests add to AppTestSupport. */
final class CommunityTestSupport {
    private CommunityTestSupport() {
    }

    /**
     * AppTestSupport.forgetEarlierTests, and the drafts the editors save as the user types: where ObjectBox stores
     * them (x86-64), none stays for later tests.
     */
    static void forgetEarlierTests() throws Exception {
        AppTestSupport.forgetEarlierTests();
        Box<PostTagBean> drafts = BoxManager.INSTANCE.getPostTagBox();
        if (drafts != null) drafts.removeAll();
    }

    /** Taps the editor's photo button and picks window.jpg, a photo on the device, in the system's picker. */
    static void pickPhoto(Activity editor) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File photo = new File(app.getCacheDir(), "window.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppTestSupport.click(editor, R.id.img_qs_photo);
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppTestSupport.idle();
    }

    /** Posts the editor with its picked photo gone from the device, so the upload fails: the user is told, no loading is left up and the editor stays open. */
    static void postWithAPhotoThatFailsToUpload(BaseActivity<?> editor) throws Exception {
        pickPhoto(editor);
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "window.jpg").delete());
        AppTestSupport.click(editor, R.id.tv_qs_post);
        AppTestSupport.await(() -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.idle();
        assertEquals(SuccessCallback.class, editor.getMLoadService().getCurrentCallback());
        assertFalse(editor.isFinishing());
    }
}

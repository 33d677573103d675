// Stand-in for Luban: downsamples images above a size threshold and re-encodes them into a smaller file.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder gathers source files and options, then compresses them in one of two ways. get() works
 * synchronously on the calling thread, while launch() starts one new thread per file and posts
 * each result to the main thread. Files at or under the ignoreBy limit come back unchanged. A
 * larger file is decoded with a power-of-two sample size; a 5000-pixel long side, for example, is
 * sampled by 2 and decoded at 2500. The result is then written as a quality-60 JPEG or PNG.
 */
public class Luban {
    public static Builder with(Context context) { return new Builder(context); }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private String targetDir;
        private int ignoreKb = 100;
        private boolean focusAlpha;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) { this.context = context; }

        public Builder load(String path) {
            if (path != null) files.add(new File(path));
            return this;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(List<String> paths) {
            if (paths != null) for (String p : paths) load(p);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> out = new ArrayList<>();
            for (File f : files) out.add(compress(f));
            return out;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (File f : files) {
                if (compressListener != null) compressListener.onStart();
                new Thread(() -> {
                    try {
                        File result = compress(f);
                        main.post(() -> { if (compressListener != null) compressListener.onSuccess(result); });
                    } catch (Exception e) {
                        main.post(() -> { if (compressListener != null) compressListener.onError(e); });
                    }
                }).start();
            }
        }

        private File compress(File source) throws IOException {
            if (source.length() <= ignoreKb * 1024L) return source;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), o);
            int longSide = Math.max(o.outWidth, o.outHeight);
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (longSide / (o.inSampleSize * 2) >= 1280) o.inSampleSize *= 2;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), o);
            if (bitmap == null) throw new IOException("Not an image: " + source);
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir() + "/luban_disk_cache");
            dir.mkdirs();
            String name = renameListener != null ? renameListener.rename(source.getPath())
                    : System.currentTimeMillis() + (focusAlpha ? ".png" : ".jpg");
            File out = new File(dir, name);
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, os);
            }
            return out;
        }
    }
}

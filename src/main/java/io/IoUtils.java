/*
 * Stream helpers: copy moves all remaining bytes through an 8192-byte buffer, and closeQuietly
 * closes a resource while discarding IOException.
 */
package io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {
    public static int copy(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[8192];
        int count = 0;
        while (true) {
            // A return of -1 marks the end of the stream and returns the total; neither stream is
            // closed.
            int n = input.read(buffer);
            if (n == -1) {
                return count;
            }
            output.write(buffer, 0, n);
            count += n;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            // Null is ignored; only IOException is swallowed.
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioException) {
        }
    }
}

package f;

import java.io.Closeable;

import javax.annotation.Nullable;

/**
 * This is the base for bodies that expose a length and a source. close acts on whatever s()
 * returns.
 */
public abstract class b0 implements Closeable {
    /** Returns the length given at creation. */
    public abstract long a();

    /** Returns the source this body reads from. */
    public abstract okio.BufferedSource s();

    /** Returns a new body that reads from {@code source}. */
    public static b0 c(final @Nullable okhttp3.MediaType contentType,
                       final long contentLength, final okio.BufferedSource source) {
        // A null source is rejected at creation, so s() on a body made here never returns null.
        if (source == null) {
            throw new NullPointerException("source == null");
        }
        return new b0() {
            @Override public long a() {
                // contentLength is returned exactly as given and is never compared with what the
                // source actually holds.
                return contentLength;
            }

            @Override public okio.BufferedSource s() {
                return source;
            }
        };
    }

    /** Returns a new body that holds {@code content}. */
    public static b0 e(@Nullable okhttp3.MediaType contentType, byte[] content) {
        okio.Buffer buffer = new okio.Buffer();
        buffer.write(content);
        // The array length becomes the body length; for example, a five-byte array gives 5. A null
        // array cannot get past this method without an exception.
        return c(contentType, content.length, buffer);
    }

    /** Releases the {@link #s() source}. */
    @Override public void close() {
        okhttp3.internal.Util.closeQuietly(s());
    }
}

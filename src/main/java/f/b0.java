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
    public abstract g.e_2 s();

    /** Returns a new body that reads from {@code source}. */
    public static b0 c(final @Nullable u contentType,
                       final long contentLength, final g.e_2 source) {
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

            @Override public g.e_2 s() {
                return source;
            }
        };
    }

    /** Returns a new body that holds {@code content}. */
    public static b0 e(@Nullable u contentType, byte[] content) {
        g.c_2 buffer = new g.c_2();
        buffer.F0(content);
        // The array length becomes the body length; for example, a five-byte array gives 5. A null
        // array cannot get past this method without an exception.
        return c(contentType, content.length, buffer);
    }

    /** Releases the {@link #s() source}. */
    @Override public void close() {
        f.e0.c_2.e(s());
    }
}

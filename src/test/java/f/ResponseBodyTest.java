/*
 * Tests b0's static factories e, given a byte array, and c, given a declared length and an okio
 * source, through what a() and s() are expected to return, what close() is expected to do to the
 * source, and that null arguments throw.
 */
package f;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import org.junit.Test;

public class ResponseBodyTest {

    @Test
    public void bodyFromBytesGivesItsLengthAndBytes() throws IOException {
        byte[] bytes = {1, 2, 3, 4, 5};
        b0 body = b0.e(null, bytes);
        assertEquals(5, body.a());
        assertArrayEquals(bytes, body.s().readByteArray());
        assertEquals(0, b0.e(null, new byte[0]).a());
    }

    @Test
    public void bodyFromSourceKeepsItsLengthAndCloseReleasesTheSource() {
        // The cast selects Okio.buffer's Source overload; Buffer is both a source and a sink, so
        // the call would otherwise be ambiguous.
        BufferedSource source = Okio.buffer((Source) new Buffer().writeUtf8("abc"));
        // 42 differs from the three bytes held, so the check shows the declared length is what
        // comes back.
        b0 body = b0.c(null, 42, source);
        assertEquals(42, body.a());
        assertSame(source, body.s());
        body.close();
        assertFalse(source.isOpen());
    }

    @Test
    public void nullSourceOrBytesAreRejected() {
        try {
            b0.c(null, 0, null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            b0.e(null, null);
            fail();
        } catch (RuntimeException expected) {
        }
    }
}

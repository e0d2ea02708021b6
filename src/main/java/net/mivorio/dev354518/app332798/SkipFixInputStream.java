package net.mivorio.dev354518.app332798;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipFixInputStream extends FilterInputStream {

    /**
     * Creates a new <code>SkipFixInputStream</code> with the given <code>InputStream</code>.
     *
     * @param in The <code>InputStream</code> to use as input.
     */
    public SkipFixInputStream(InputStream in) {
        super(in);
    }

    /**
     * Skips up to {@code nbytes} bytes of data being read from the target stream. A {@code
     * SkipFixInputStream} will continue trying to skip until the target number
     * of bytes is reached or there is no more data in the target stream.
     */

    @Override
    public long skip(long nbytes) throws IOException {
        long skipped = 0;
        long count;
        while (skipped < nbytes) {
            long skip = in.skip(nbytes - skipped);
            // The wrapped stream may skip nothing before its end; reading one byte tells a stall
            // from end of data and counts as one skipped.
            if (skip == 0) {
                count = read();
                if (count < 0)
                    break;
                skip = 1;
            }
            skipped += skip;
        }
        // Less than nbytes only at end of stream; zero or negative nbytes returns 0.
        return skipped;
    }

}

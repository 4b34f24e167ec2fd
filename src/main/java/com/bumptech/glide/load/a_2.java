/*
 * Finds an image's orientation or type by asking a list of ImageHeaderParser objects in turn and
 * keeping the first definite answer. For each question three entry points take a
 * ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer, and each wraps its source in a
 * callback (g or h) that feeds one parser and restores the source. The loops d and h apply
 * first-answer-wins, with -1 and UNKNOWN meaning no answer.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ArrayPool;

public final class a_2 {
    /**
     * Each parser gets its own buffered stream over a new FileInputStream on the descriptor from
     * a(), so no parser sees bytes another consumed.
     */
    public static int a(final List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return d(list, new g() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream markableStream = null;
                int orientation;
                try {
                    markableStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), arrayPool);
                    orientation = imageHeaderParser.getOrientation(markableStream, arrayPool);
                } catch (Throwable th) {
                    if (markableStream != null) {
                        markableStream.k();
                    }
                    parcelFileDescriptorRewinder.a();
                    throw th;
                }
                // The success path makes the same two calls, so both run once per parser whatever
                // the outcome.
                markableStream.k();
                parcelFileDescriptorRewinder.a();
                return orientation;
            }
        });
    }

    public static int b(List<ImageHeaderParser> list, InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        // A null stream yields -1 at once, before any parser is asked.
        if (inputStream == null) {
            return -1;
        }
        // Streams without mark and reset are wrapped in a RecyclableBufferedInputStream backed by
        // the pool, since reset is needed below.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // 5242880 is 5 × 1024 × 1024 bytes; under the InputStream contract, reset may fail if a
        // parser reads past this limit.
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return d(list, new g() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, arrayPool);
                } finally {
                    // Resetting in finally rewinds the stream for the next parser even when this
                    // one throws.
                    markedStream.reset();
                }
            }
        });
    }

    public static int c(List<ImageHeaderParser> list, final ByteBuffer byteBuffer, final ArrayPool arrayPool) throws IOException {
        // A null buffer yields -1 before any parser is asked.
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, arrayPool);
                } finally {
                    // Runs after every parser, even one that throws, before the next parser gets
                    // the same buffer.
                    k2.a_2.d(byteBuffer);
                }
            }
        });
    }

    /**
     * With parsers p1 and p2, if p1 returns -1 and p2 returns 6, the result is 6; an empty list or
     * all -1 gives -1, and a parser's exception ends the loop.
     */
    private static int d(List<ImageHeaderParser> list, g orientationParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int parse = orientationParser.a(list.get(i));
            if (parse != -1) {
                return parse;
            }
        }
        return -1;
    }

    /**
     * Same per-parser stream handling as a, but getType receives only the stream, not the pool.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return h(list, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream markableStream = null;
                ImageHeaderParser.ImageType type;
                try {
                    markableStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.a().getFileDescriptor()), arrayPool);
                    type = imageHeaderParser.getType(markableStream);
                } catch (Throwable th) {
                    if (markableStream != null) {
                        markableStream.k();
                    }
                    parcelFileDescriptorRewinder.a();
                    throw th;
                }
                markableStream.k();
                parcelFileDescriptorRewinder.a();
                return type;
            }
        });
    }

    /**
     * Null gives UNKNOWN; otherwise the stream is made markable and marked with the same limit as
     * b.
     */
    public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        final InputStream markedStream = inputStream;
        return h(list, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Null gives UNKNOWN; no ArrayPool is taken because getType needs only the buffer.
     */
    public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    k2.a_2.d(byteBuffer);
                }
            }
        });
    }

    /**
     * Mirrors d with UNKNOWN as the no-answer value; an empty list gives UNKNOWN.
     */
    private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> list, h typeParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType parse = typeParser.a(list.get(i));
            if (parse != ImageHeaderParser.ImageType.UNKNOWN) {
                return parse;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    private interface h {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Orientation callback; -1 tells d to try the next parser.
     */
    private interface g {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}

/*
 * Reads an image type from the file descriptor held by a rewinder. It wraps the descriptor in a
 * buffered stream built with the pool, passes the stream to the parser's c, closes the stream and
 * calls the rewinder's c() again. The same cleanup runs when parsing throws, before the throwable
 * is rethrown. As a d_2.a_2, it can be handed to d_2.c, which calls it once per parser until one
 * gives a known type.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;

public final class c_2 implements d_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final BufferPool b;

    public c_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BufferPool pool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = pool;
    }

    @Override // com.bumptech.glide.load.d_2.a_2
    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = this.a;
        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
        ImageHeaderParser.ImageType type;
        try {
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.c().getFileDescriptor()), this.b);
            type = imageHeaderParser.c(recyclableBufferedInputStream);
        } catch (Throwable th) {
            // The stream stays null if opening failed before it was assigned, so there is nothing
            // to close then.
            if (recyclableBufferedInputStream != null) {
                try {
                    recyclableBufferedInputStream.close();
                } catch (IOException ignored) {
                }
            }
            // The rewinder's c() is called after the close on both paths, failure here and success
            // below.
            parcelFileDescriptorRewinder.c();
            throw th;
        }
        try {
            recyclableBufferedInputStream.close();
        } catch (IOException ignored) {
        }
        parcelFileDescriptorRewinder.c();
        return type;
    }
}

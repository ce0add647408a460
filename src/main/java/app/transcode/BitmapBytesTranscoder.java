/*
 * Turns a decoded Bitmap resource into an in-memory JPEG byte array at quality 100, both fixed by
 * the instance initializer.
 */
package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    {
        format = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> inResource, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        inResource.get().compress(format, quality, os);
        // The source resource is recycled only after compression has read its pixels, so callers
        // must not use it afterwards.
        inResource.recycle();
        return new com.bumptech.glide.load.resource.bytes.BytesResource(os.toByteArray());
    }
}

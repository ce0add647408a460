package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import k1.f_2;

import m1.v_2;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;
    public final int quality;

    {
        format = Bitmap.CompressFormat.JPEG;
        quality = 100;
    }

    @Override
    public final v_2<byte[]> transcode(v_2<Bitmap> inResource, f_2 options) {
        // Encodes the bitmap as JPEG at quality 100 into an in-memory byte array.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        inResource.get().compress(format, quality, os);
        // Called once the bytes are written; the bitmap is not read afterwards.
        inResource.d();
        return new u1.b_2(os.toByteArray());
    }
}

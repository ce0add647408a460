/*
 * Returns the input resource unchanged for when source and target types match; one stateless
 * shared instance serves every type.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final IdentityTranscoder<?> instance = new IdentityTranscoder<>();

    @Override
    public final Resource<Z> transcode(Resource<Z> inResource, Options options) {
        return inResource;
    }
}

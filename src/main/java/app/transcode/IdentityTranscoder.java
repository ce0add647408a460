package app.transcode;

import k1.f_2;

import m1.v_2;

public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * The class has no state, so this one shared instance serves every type.
     */
    public static final IdentityTranscoder<?> instance = new IdentityTranscoder<>();

    @Override
    public final v_2<Z> transcode(v_2<Z> inResource, f_2 options) {
        // Returns the very same resource object; nothing is copied.
        return inResource;
    }
}

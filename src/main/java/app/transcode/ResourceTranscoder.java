package app.transcode;

import k1.f_2;

import m1.v_2;

/**
 * Turns a resource of type Z into a resource of type R.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * The input resource may be returned as is or consumed.
     */
    v_2<R> transcode(v_2<Z> toTranscode, f_2 options);
}

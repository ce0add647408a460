/*
 * Keeps source-to-target transcoder entries and answers which target classes a data class can be
 * transcoded to.
 */
package app.transcode;

import java.util.ArrayList;

public final class TranscoderRegistry {

    public final ArrayList entries = new ArrayList();

    public final synchronized ArrayList<Class<?>> findTranscoders(Class<?> dataClass, Class<?> transcodeClass) {
        ArrayList list = new ArrayList();
        Class<?> cls = dataClass;
        // If the data class already fits the requested class, that class alone is returned; a
        // Bitmap asked for as Object yields just Object.
        if (transcodeClass.isAssignableFrom(cls)) {
            list.add(transcodeClass);
            return list;
        }
        // Otherwise entries are scanned in insertion order, keeping each distinct target whose
        // entry accepts the data class and which is a subtype of transcodeClass.
        for (Entry entry2 : (ArrayList<Entry>) entries) {
            if (entry2.sourceType.isAssignableFrom(cls)) {
                Class<?> cls2 = transcodeClass;
                if (cls2.isAssignableFrom(entry2.targetType) && !list.contains(entry2.targetType)) {
                    list.add(entry2.targetType);
                }
            }
        }
        return list;
    }

  public static final class Entry<Z, R> {
        public final ResourceTranscoder<Z, R> transcoder;
        public final Class<R> targetType;
        public final Class<Z> sourceType;

        public Entry(Class<Z> sourceType, Class<R> targetType, ResourceTranscoder<Z, R> transcoder) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.transcoder = transcoder;
        }
    }
}

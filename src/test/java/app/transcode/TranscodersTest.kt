/*
 * Tests BitmapBytesTranscoder's JPEG bytes and recycling, IdentityTranscoder's passthrough, and
 * which result classes TranscoderRegistry.findTranscoders lists for a source and target.
 */
package app.transcode

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class TranscodersTest {
    /**
     * A Resource that holds one value and records whether recycle was called.
     */
    private class Held<T : Any>(private val value: T) : Resource<T> {
        var recycled = false
        override fun getResourceClass() = value.javaClass
        override fun get() = value
        override fun getSize() = 0
        override fun recycle() {
            recycled = true
        }
    }

    /**
     * The transcoder returns null, since the registry test looks only at classes.
     */
    private fun <Z, R> entry(source: Class<Z>, target: Class<R>) =
        TranscoderRegistry.Entry(source, target, ResourceTranscoder<Z, R> { _, _ -> null })

    @Test
    fun bitmapBytesTranscoderGivesJpegBytesAndRecyclesTheResource() {
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2E7D32.toInt()) }
        // The expected bytes come from the same compress call at quality 100, so format and
        // quality are checked, not fixed bytes.
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        val resource = Held(bitmap)
        assertArrayEquals(jpeg, BitmapBytesTranscoder().transcode(resource, Options()).get())
        assertTrue(resource.recycled)
    }

    @Test
    fun identityTranscoderReturnsTheVeryResource() {
        val resource = Held("text")
        assertSame(resource, IdentityTranscoder<String>().transcode(resource, Options()))
    }

    @Test
    fun registryListsEachReachableTargetOnce() {
        val registry = TranscoderRegistry()
        registry.entries.addAll(listOf(
            entry(Number::class.java, String::class.java),
            entry(Int::class.javaObjectType, String::class.java),
            entry(Int::class.javaObjectType, StringBuilder::class.java),
            entry(Int::class.javaObjectType, Long::class.javaObjectType),
            entry(String::class.java, StringBuffer::class.java),
        ))
        // String already is a CharSequence, so only the target itself is listed and String to
        // StringBuffer is not.
        assertEquals(listOf(CharSequence::class.java), registry.findTranscoders(String::class.java, CharSequence::class.java))
        // Integer reaches String through both the Number and Integer entries, listed once, and
        // StringBuilder; Long is dropped as no CharSequence.
        assertEquals(listOf(String::class.java, StringBuilder::class.java),
            registry.findTranscoders(Int::class.javaObjectType, CharSequence::class.java))
        // No entry starts from Boolean, so nothing is listed.
        assertEquals(emptyList<Class<*>>(), registry.findTranscoders(Boolean::class.javaObjectType, CharSequence::class.java))
    }
}

/*
 * Checks that ApiClient's static setup rejects a base URL lacking a trailing slash, by loading a
 * fresh copy of the class.
 */
package app.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.File
import java.net.URLClassLoader

class ApiClientTest {
    @Test
    fun baseUrlWithoutTrailingSlashIsRejected() {
        // setProperty returns the old value, kept for the restore below.
        val setting = System.setProperty("api.base.url", "http://127.0.0.1/api")
        try {
            // ApiClient reads the setting once, so a loader of its own builds it afresh.
            val loader = object : URLClassLoader(arrayOf(File("target/classes").toURI().toURL()), javaClass.classLoader) {
                override fun loadClass(name: String, resolve: Boolean): Class<*> =
                    if (name == "app.network.ApiClient") findClass(name) else super.loadClass(name, resolve)
            }
            // A static initialiser's exception reaches the caller wrapped in
            // ExceptionInInitializerError, hence the cause's message.
            val error = assertThrows(ExceptionInInitializerError::class.java) {
                Class.forName("app.network.ApiClient", true, loader)
            }
            assertEquals("baseUrl must end in /: http://127.0.0.1/api", error.cause?.message)
        } finally {
            if (setting == null) System.clearProperty("api.base.url") else System.setProperty("api.base.url", setting)
        }
    }
}

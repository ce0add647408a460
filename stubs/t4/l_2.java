// Stand-in for Kotlin's string functions under the short name the app uses.
package t4;

public final class l_2 {
    /** Whether text contains part. */
    public static boolean v(String text, String part) {
        return text.contains(part);
    }
}

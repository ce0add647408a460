/*
 * Shows IdiomFragment as the activity's whole content.
 */
package app.idiom

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class IdiomActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, IdiomFragment()).commit()
        }
    }
}

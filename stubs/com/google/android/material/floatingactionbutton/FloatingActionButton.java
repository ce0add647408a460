// Stand-in for Material's FloatingActionButton under the names the app uses (Material is not added):
// an ImageButton with the compat padding flag, its size and its shadow delegate.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    /** Compat padding is on. */
    public boolean j;

    public FloatingActionButton(Context context) {
        super(context);
    }

    /** The button's size in pixels. */
    public int getSizeDimension() {
        // Measured width here; Material's computes it from the size setting instead.
        return getMeasuredWidth();
    }

    /** The shadow delegate of the button in this$0. */
    public static class b_2 {
        public FloatingActionButton this$0;

        public b_2(FloatingActionButton button) {
            this$0 = button;
        }
    }
}

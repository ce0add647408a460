// Stand-in for Material's floating action button implementation base under the name the app uses
// (Material's own is package-private): the fields, state sets and padding that LollipopFabImpl uses.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.animation.PathInterpolator;

public abstract class d_2 {
    /** The interpolator of the elevation animations. */
    public static final TimeInterpolator x = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final int[] C = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] D = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] E = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] F = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] G = {android.R.attr.state_enabled};
    public static final int[] H = {};

    public final FloatingActionButton q;
    public final FloatingActionButton.b_2 r;
    /** Keep a minimum touch target. */
    public boolean b;
    /** The rotation last seen. */
    public float j;

    public d_2(FloatingActionButton button, FloatingActionButton.b_2 delegate) {
        q = button;
        r = delegate;
    }

    /** Room for the shadow: e() rounded up on each side. */
    public void f(Rect rect) {
        // Uses e() alone on every side; Material's own also weighs the touch target, the shadow
        // flag and a vertical multiplier.
        int padding = (int) Math.ceil(e());
        rect.set(padding, padding, padding, padding);
    }

    /** Applies f's padding to the button. */
    public final void n() {
        Rect rect = new Rect();
        f(rect);
        q.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    public abstract void h();

    public abstract float e();

    public abstract void i(int[] state);

    public abstract void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void l();

    public abstract void m();

    public abstract void g();
}

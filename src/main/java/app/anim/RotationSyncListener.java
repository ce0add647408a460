/*
 * Before each draw, copies the view's rotation into fab.j and calls fab.m() only when it changed;
 * returning true lets the draw go ahead.
 */
package app.anim;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

public final class RotationSyncListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 fab;

    public RotationSyncListener(d_2 fab) {
        this.fab = fab;
    }

    @Override
    public final boolean onPreDraw() {
        d_2 fab = this.fab;
        float currentRotation = fab.q.getRotation();
        if (fab.j != currentRotation) {
            fab.j = currentRotation;
            fab.m();
        }
        return true;
    }
}

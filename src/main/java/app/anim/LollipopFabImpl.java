/*
 * Drives a floating action button's elevation through a platform StateListAnimator. j builds one
 * animator per view state from the given elevation and translationZ values, installs it on the
 * view, and keeps it so a later call can tell whether the view still carries it. f and
 * shouldSkipElevationAnimation test the same two conditions: the j flag reached through r, and b
 * together with a negative size dimension.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;

public final class LollipopFabImpl extends d_2 {
    public StateListAnimator stateListAnimator;

    public LollipopFabImpl(FloatingActionButton view, FloatingActionButton.b_2 shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public final void f(Rect rect) {
        // When the j flag of the button behind r is set, the superclass fills rect; otherwise all
        // four sides get the same inset.
        if (((FloatingActionButton.b_2) r).this$0.j) {
            super.f(rect);
            return;
        }
        // The inset is half the negated size dimension when b is set and the size is negative,
        // else zero; with b set and size -40, each side becomes 20.
        int minEdge = (!b || q.getSizeDimension() >= 0) ? 0 : (0 - q.getSizeDimension()) / 2;
        rect.set(minEdge, minEdge, minEdge, minEdge);
    }

    @Override
    public final void h() {
        n();
        throw null;
    }

    @Override
    public final float e() {
        return q.getElevation();
    }

    @Override
    public final void i(int[] iArr) {
    }

    @Override
    public final void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        FloatingActionButton floatingActionButton = q;
        // A rebuild happens only while the view still holds the animator stored here; the field
        // starts null, so the first call matches only a view without a state list animator.
        if (floatingActionButton.getStateListAnimator() == stateListAnimator) {
            // States are matched in the order they are added, so C wins over D, E and F, and H is
            // tried last.
            StateListAnimator stateListAnimator2 = new StateListAnimator();
            // elevation is the same in every state. The second argument is translationZ: pressed
            // for C, hovered or focused for D, E and F.
            stateListAnimator2.addState(d_2.C, createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator2.addState(d_2.D, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator2.addState(d_2.E, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator2.addState(d_2.F, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            // For state G, elevation is set at once, then translationZ settles to zero over 100
            // ms; on API 24 and below a 100 ms step first holds the current translationZ.
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", elevation).setDuration(0L));
            if (Build.VERSION.SDK_INT <= 24) {
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, floatingActionButton.getTranslationZ()).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(d_2.x);
            stateListAnimator2.addState(d_2.G, animatorSet);
            stateListAnimator2.addState(d_2.H, createElevationAnimator(0.0f, 0.0f));
            // Stored so the identity check above recognises this animator on the next call.
            stateListAnimator = stateListAnimator2;
            floatingActionButton.setStateListAnimator(stateListAnimator2);
        }
        if (shouldSkipElevationAnimation()) {
            n();
            throw null;
        }
    }

    @Override
    public final void l() {
    }

    @Override
    public final void m() {
    }

    @Override
    public final void g() {
    }

    /**
     * Sets elevation instantly while translationZ animates over 100 ms, both under the shared
     * interpolator d_2.x.
     */
    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(q, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(d_2.x);
        return animatorSet;
    }

    public final boolean shouldSkipElevationAnimation() {
        return ((FloatingActionButton.b_2) r).this$0.j || (b && q.getSizeDimension() < 0);
    }
}

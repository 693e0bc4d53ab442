/*
 * Animator listener that, when an animation starts, first passes the start on to the navigation's
 * own fabAnimatorListener. It then sets the floating action button's horizontal translation to the
 * value CurvedBottomNavigation computes for this navigation. The forwarding comes first, so that
 * listener runs before the translation changes.
 */
package app.ui.curved;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scaleup.admin.library.curvedbottomnavigation.CurvedBottomNavigation;

/**
 * Moves the fab to its translation when the animation starts
 */
public class FabTranslateListener extends AnimatorListenerAdapter {

    public final CurvedBottomNavigation navigation;

    public FabTranslateListener(CurvedBottomNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        navigation.fabAnimatorListener.onAnimationStart(animation);
        FloatingActionButton fab = navigation.findFab();

        // findFab can return null, and in that case no translation is applied.
        if (fab != null) {
            fab.setTranslationX(CurvedBottomNavigation.getFabTranslationX(navigation));
        }
    }
}

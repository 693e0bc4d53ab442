/*
 * Clears the navigation's currentAnimator when an animation ends, so it no longer refers to the
 * finished animator; onAnimationEnd also fires after a cancel.
 */
package app.ui.curved;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scaleup.admin.library.curvedbottomnavigation.CurvedBottomNavigation;

public class NavigationEndListener extends AnimatorListenerAdapter {

    public final CurvedBottomNavigation navigation;

    public NavigationEndListener(CurvedBottomNavigation navigation) {
        this.navigation = navigation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        navigation.currentAnimator = null;
    }
}

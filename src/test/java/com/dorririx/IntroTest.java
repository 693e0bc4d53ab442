/*
 * Checks the intro screen that the splash screen opens. The helper turns the intro flag on in the
 * "AppPref" preferences, asks SplashActivity for the next screen, and builds a
 * CustomBackgroundIntro from the intent it started. One test walks all five slides with the next
 * button. It then checks that finishing records the intro as seen, creates the ad folder and opens
 * MainActivity. The other test checks that skipping, and finishing an intro built without the
 * splash intent, only close the activity. Both tests read the shared application's queue of
 * started intents, so each intent is used up when it is checked.
 */
package com.dorririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dorririx.activity.CustomBackgroundIntro;
import com.dorririx.activity.MainActivity;
import com.dorririx.activity.SplashActivity;
import com.github.paolorotolo.appintro.AppIntroFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.ads.AdUtils;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The enable flag is committed before openNextScreen runs, because that call reads the stored
     * value to choose between the intro and the main screen. The started intent is then handed to
     * the intro, so it is built from exactly what the splash screen sent.
     */
    private CustomBackgroundIntro introFromSplash() {
        app.getSharedPreferences("AppPref", 0).edit().putString("introScreenEnable1", "1").commit();
        SplashActivity.openNextScreen(Robolectric.buildActivity(SplashActivity.class).create().get());
        Intent intro = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(CustomBackgroundIntro.class, intro).setup().get();
    }

    @Test
    public void doneFromSplashRecordsIntroMakesFolderAndOpensMainScreen() {
        CustomBackgroundIntro intro = introFromSplash();
        assertEquals(5, intro.slides.size());
        int[] texts = {R.string.intro_str1, R.string.intro_str2, R.string.intro_str3, R.string.intro_str4, R.string.intro_str5};
        // Each pass checks the slide at currentIndex and then presses next, so the fifth press
        // acts as done. On the first pass, with i = 0, the title must read "Step 1" and the text
        // must match intro_str1.
        for (int i = 0; i < 5; i++) {
            AppIntroFragment slide = (AppIntroFragment) intro.slides.get(intro.currentIndex);
            assertEquals("Step " + (i + 1), slide.titleView.getText().toString());
            assertEquals(app.getString(texts[i]), slide.descriptionView.getText().toString());
            assertTrue(slide.imageView.getDrawable() != null);
            intro.nextButton.performClick();
        }
        SharedPreferences appPref = app.getSharedPreferences("AppPref", 0);
        assertEquals("true", appPref.getString("introScreenSplash1", ""));
        assertTrue(new File(AdUtils.getFolderPath(app)).isDirectory());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipClosesAndDoneFromSettingsOnlyCloses() {
        CustomBackgroundIntro intro = introFromSplash();
        intro.skipButton.performClick();
        assertTrue(intro.isFinishing());
        // Skipping must not store the seen flag, so a later start from the splash screen would
        // still choose the intro.
        assertFalse(app.getSharedPreferences("AppPref", 0).contains("introScreenSplash1"));
        assertNull(shadowOf(app).getNextStartedActivity());

        AdUtils.isBannerLoaded = true;
        // Built with no intent, this intro stands for the one opened from the settings page. Five
        // presses reach done, which must close it without starting an activity or writing the seen
        // flag.
        CustomBackgroundIntro fromSettings = Robolectric.buildActivity(CustomBackgroundIntro.class).setup().get();
        for (int i = 0; i < 5; i++) fromSettings.nextButton.performClick();
        assertTrue(fromSettings.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(app.getSharedPreferences("AppPref", 0).contains("introScreenSplash1"));
    }
}

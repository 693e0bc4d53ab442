/*
 * Shows a five-page AppIntro2 walkthrough and decides, when Done is pressed, whether to record
 * that the intro was seen and go on to the main screen. onCreate builds each page from a
 * SliderPage that shares one background color and the Gill Sans typefaces, so only the title, text
 * and image differ. onDonePressed reads static flags in AdUtils that SplashActivity.openNextScreen
 * sets: isBannerLoaded false, and isRewardLoaded true when the intro was opened from the splash.
 * Skip only closes the activity.
 */
package com.dorririx.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;
import com.dorririx.R;

import app.ads.AdSettings;
import app.ads.AdUtils;

import java.io.File;

public class CustomBackgroundIntro extends AppIntro2 {

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // isBannerLoaded is set false by SplashActivity.openNextScreen; when it is true, the
        // preference and folder steps are skipped and the activity only finishes.
        if(!AdUtils.isBannerLoaded) {
            AdSettings.prefs = this.getSharedPreferences("AppPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = AdSettings.prefs.edit();
            // openNextScreen treats any non-empty introScreenSplash1 as seen, so this value keeps
            // later launches from showing the intro again; apply writes asynchronously.
            editor.putString("introScreenSplash1", "true");
            editor.apply();

            AdUtils.isInterstitialLoaded = false;
            // The path gets a trailing separator; mkdir creates only the last folder level, so it
            // works only when the parent already exists, and its result is not checked.
            String folder_main = AdUtils.getFolderPath(getApplicationContext()) + File.separator;
            File f = new File(folder_main);
            if (!f.exists()) {
                f.mkdir();
            }
            // Go on to the main screen only when the intro was opened from the splash screen.
            if(!AdUtils.isRewardLoaded) {
                return;
            }
            // The flag is cleared before MainActivity starts, so a later Done in the same process
            // returns at the check above instead of opening MainActivity again.
            AdUtils.isRewardLoaded = false;
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
        // Reached when isBannerLoaded is true or after MainActivity was started; the early return
        // above skips it, and the intro then stays open.
        finish();

    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        // Skip stores no preference, so openNextScreen shows the intro again on the next launch
        // while introScreenEnable1 is still "1" and Done was never pressed.
        super.onSkipPressed(currentFragment);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Pages appear in the order they are added, step1 first; each takes its title,
        // description, image, primary background color and the font assets for title and
        // description.
        SliderPage sliderPage1 = new SliderPage();
        sliderPage1.setTitle(getResources().getString(R.string.step1));
        sliderPage1.setDescription(getResources().getString(R.string.intro_str1));
        sliderPage1.setImageDrawable(R.drawable.intro1);
        sliderPage1.setBgColor(getResources().getColor(R.color.colorPrimary));
        sliderPage1.setTitleTypeface("fonts/gill-sans-mt.ttf");
        sliderPage1.setDescTypeface("fonts/gill-sans-mt.ttf");
        addSlide(AppIntroFragment.newInstance(sliderPage1));


        SliderPage sliderPage2 = new SliderPage();
        sliderPage2.setTitle(getResources().getString(R.string.step2));
        sliderPage2.setDescription(getResources().getString(R.string.intro_str2));
        sliderPage2.setImageDrawable(R.drawable.intro2);
        sliderPage2.setBgColor(getResources().getColor(R.color.colorPrimary));
        sliderPage2.setTitleTypeface("fonts/gill-sans-mt.ttf");
        sliderPage2.setDescTypeface("fonts/gill-sans-mt.ttf");
        addSlide(AppIntroFragment.newInstance(sliderPage2));


        SliderPage sliderPage3 = new SliderPage();
        sliderPage3.setTitle(getResources().getString(R.string.step3));
        sliderPage3.setDescription(getResources().getString(R.string.intro_str3));
        sliderPage3.setImageDrawable(R.drawable.intro3);
        sliderPage3.setBgColor(getResources().getColor(R.color.colorPrimary));
        sliderPage3.setTitleTypeface("fonts/gill-sans-mt.ttf");
        sliderPage3.setDescTypeface("fonts/gill-sans-mt.ttf");
        addSlide(AppIntroFragment.newInstance(sliderPage3));

        SliderPage sliderPage4 = new SliderPage();
        sliderPage4.setTitle(getResources().getString(R.string.step4));
        sliderPage4.setDescription(getResources().getString(R.string.intro_str4));
        sliderPage4.setImageDrawable(R.drawable.intro4);
        sliderPage4.setBgColor(getResources().getColor(R.color.colorPrimary));
        sliderPage4.setTitleTypeface("fonts/gill-sans-mt.ttf");
        sliderPage4.setDescTypeface("fonts/gill-sans-mt.ttf");
        addSlide(AppIntroFragment.newInstance(sliderPage4));

        SliderPage sliderPage5 = new SliderPage();
        sliderPage5.setTitle(getResources().getString(R.string.step5));
        sliderPage5.setDescription(getResources().getString(R.string.intro_str5));
        sliderPage5.setImageDrawable(R.drawable.intro5);
        sliderPage5.setBgColor(getResources().getColor(R.color.colorPrimary));
        sliderPage5.setTitleTypeface("fonts/gill-sans-mt.ttf");
        sliderPage5.setDescTypeface("fonts/gill-sans-mt.ttf");
        addSlide(AppIntroFragment.newInstance(sliderPage5));

    }
}

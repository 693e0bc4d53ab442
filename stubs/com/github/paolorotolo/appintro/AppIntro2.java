// Stand-in for AppIntro's AppIntro2: an activity showing slides one at a time, with Skip and Next/Done buttons.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class AppIntro2 extends AppCompatActivity {
    public final List<Fragment> slides = new ArrayList<>();
    public int currentIndex = -1;
    public FrameLayout slideContainer;
    public Button skipButton;
    /** Reads "NEXT", and "DONE" on the last slide. */
    public Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        slideContainer = new FrameLayout(this);
        slideContainer.setId(View.generateViewId());
        root.addView(slideContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bottomBar = new LinearLayout(this);
        skipButton = new Button(this);
        skipButton.setText("SKIP");
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        nextButton = new Button(this);
        nextButton.setText("NEXT");
        nextButton.setOnClickListener(v -> {
            if (currentIndex >= slides.size() - 1) {
                onDonePressed(currentSlide());
            } else {
                showSlide(currentIndex + 1);
            }
        });
        bottomBar.addView(skipButton);
        bottomBar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1f));
        bottomBar.addView(nextButton);
        root.addView(bottomBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    /** Adds a slide; the first one added is shown at once. */
    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (currentIndex < 0) {
            showSlide(0);
        } else {
            updateNextButton();
        }
    }

    /**
     * Slides change through this method, from addSlide and the Next button; there is no swiping
     * between them, unlike AppIntro, whose slides sit in a ViewPager.
     */
    public void showSlide(int index) {
        currentIndex = index;
        getFragmentManager().beginTransaction().replace(slideContainer.getId(), slides.get(index)).commit();
        getFragmentManager().executePendingTransactions();
        updateNextButton();
    }

    private Fragment currentSlide() {
        return currentIndex < 0 ? null : slides.get(currentIndex);
    }

    private void updateNextButton() {
        nextButton.setText(currentIndex >= slides.size() - 1 ? "DONE" : "NEXT");
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }
}

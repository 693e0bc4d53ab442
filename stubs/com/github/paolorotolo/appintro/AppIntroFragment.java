// Stand-in for AppIntro's AppIntroFragment: one slide (title, image, description in white on a coloured background), built in code.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.model.SliderPage;

public class AppIntroFragment extends Fragment {
    private static final String TITLE = "title", DESC = "desc", IMAGE = "image", BG_COLOR = "bg_color",
            TITLE_TYPEFACE = "title_typeface", DESC_TYPEFACE = "desc_typeface";

    public TextView titleView;
    public TextView descriptionView;
    public ImageView imageView;

    public static AppIntroFragment newInstance(SliderPage page) {
        Bundle args = new Bundle();
        args.putCharSequence(TITLE, page.getTitle());
        args.putCharSequence(DESC, page.getDescription());
        args.putInt(IMAGE, page.getImageDrawable());
        args.putInt(BG_COLOR, page.getBgColor());
        args.putString(TITLE_TYPEFACE, page.getTitleTypeface());
        args.putString(DESC_TYPEFACE, page.getDescTypeface());
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The slide is built in code, with its text always white and sized 28 and 16, where
        // AppIntro inflates its slide from a layout resource.
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(args.getInt(BG_COLOR));

        titleView = slideText(args.getCharSequence(TITLE), 28, args.getString(TITLE_TYPEFACE));

        imageView = new ImageView(getActivity());
        if (args.getInt(IMAGE) != 0) {
            imageView.setImageResource(args.getInt(IMAGE));
        }

        descriptionView = slideText(args.getCharSequence(DESC), 16, args.getString(DESC_TYPEFACE));

        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(descriptionView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** A centred white text of the slide, in the font at assetPath when one is given. */
    private TextView slideText(CharSequence text, int size, String assetPath) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        if (assetPath != null && !assetPath.isEmpty()) {
            view.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), assetPath));
        }
        return view;
    }
}

// Stand-in for AppIntro's SliderPage: the data of one intro slide.
package com.github.paolorotolo.appintro.model;

public class SliderPage {
    private CharSequence title;
    private CharSequence description;
    private int imageDrawable;
    private int bgColor;
    private String titleTypeface;
    private String descTypeface;

    public CharSequence getTitle() { return title; }
    public void setTitle(CharSequence title) { this.title = title; }

    public CharSequence getDescription() { return description; }
    public void setDescription(CharSequence description) { this.description = description; }

    /** Drawable resource id of the slide's image. */
    public int getImageDrawable() { return imageDrawable; }
    public void setImageDrawable(int imageDrawable) { this.imageDrawable = imageDrawable; }

    /** Background colour as a colour int. */
    public int getBgColor() { return bgColor; }
    public void setBgColor(int bgColor) { this.bgColor = bgColor; }

    /** Asset path of the title font, e.g. "fonts/x.ttf". */
    public String getTitleTypeface() { return titleTypeface; }
    public void setTitleTypeface(String titleTypeface) { this.titleTypeface = titleTypeface; }

    /** Asset path of the description font. */
    public String getDescTypeface() { return descTypeface; }
    public void setDescTypeface(String descTypeface) { this.descTypeface = descTypeface; }
}

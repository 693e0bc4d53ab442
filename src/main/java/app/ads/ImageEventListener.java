package app.ads;

/**
 * Taps on a TouchImageView.
 */
public interface ImageEventListener {
    void onPhotoTapListener();

    void onClickListener();
}

/*
 * Playback contract that MediaSliderFragment implements over its shared player helper.
 */
package app.download.ui;

public interface MediaControl {
    void release();
    void play(boolean autoPlay, long seekPosition);
    void replay();
}

// Stand-in for AndroidX's CardView: the platform FrameLayout.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CardView extends android.widget.FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

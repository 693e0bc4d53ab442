// Stand-in for AndroidX's NotificationCompat.Builder (shrunk names): a context, r the notification's fields,
// o colour, h large icon, g content intent, i priority, m category; c text, d title, e(flag, on), a() build.
package d.i.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

public class i {
    public final Context a;
    public final String channelId;
    public final Notification r = new Notification();
    public int o;
    public Bitmap h;
    public PendingIntent g;
    public int i;
    public String m;
    public CharSequence text;
    public CharSequence title;

    public i(Context context, String channelId) {
        this.a = context;
        this.channelId = channelId;
        r.when = System.currentTimeMillis();
    }

    public i c(CharSequence text) {
        this.text = text;
        return this;
    }

    public i d(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Sets or clears a Notification.FLAG_* bit. */
    public void e(int flag, boolean on) {
        r.flags = on ? r.flags | flag : r.flags & ~flag;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder builder = new Notification.Builder(a, channelId)
                .setSmallIcon(r.icon)
                .setColor(o)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(g)
                .setPriority(i)
                .setCategory(m)
                .setWhen(r.when);
        if (h != null) builder.setLargeIcon(Icon.createWithBitmap(h));
        Notification notification = builder.build();
        notification.flags |= r.flags;
        return notification;
    }
}

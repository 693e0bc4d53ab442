// Stand-in for AndroidX's NotificationCompat.Builder: keeps what it is given and builds a platform notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/**
 * Keeps each value given to a setter in a field, and build() copies them onto a platform
 * Notification.Builder for the same channel. It then ORs the ongoing, auto-cancel and
 * only-alert-once flags onto the built notification. The shown time is always the moment this
 * builder was created.
 */
public class NotificationCompat {
    public static final int PRIORITY_MIN = -2;

    public static class Builder {
        public final Context mContext;
        public final String channelId;
        public int smallIcon;
        public int color;
        public Bitmap largeIcon;
        public PendingIntent contentIntent;
        public int priority;
        public String category;
        public CharSequence text;
        public CharSequence title;
        public int flags;
        public final long when = System.currentTimeMillis();

        public Builder(Context context, String channelId) {
            this.mContext = context;
            this.channelId = channelId;
        }

        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setSmallIcon(int icon) {
            smallIcon = icon;
            return this;
        }

        public Builder setColor(int argb) {
            color = argb;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        public Builder setPriority(int pri) {
            priority = pri;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            return setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
        }

        public Builder setAutoCancel(boolean autoCancel) {
            return setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            return setFlag(Notification.FLAG_ONLY_ALERT_ONCE, onlyAlertOnce);
        }

        private Builder setFlag(int flag, boolean on) {
            flags = on ? flags | flag : flags & ~flag;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(mContext, channelId)
                    .setSmallIcon(smallIcon)
                    .setColor(color)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(contentIntent)
                    .setPriority(priority)
                    .setCategory(category)
                    .setWhen(when);
            if (largeIcon != null) builder.setLargeIcon(Icon.createWithBitmap(largeIcon));
            Notification notification = builder.build();
            notification.flags |= flags;
            return notification;
        }
    }
}

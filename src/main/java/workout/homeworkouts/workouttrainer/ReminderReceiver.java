/*
 * Posts one reminder notification when the snooze alarm fires; tapping the notification opens
 * MainActivity and clears it.
 */
package workout.homeworkouts.workouttrainer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.homeworkouts.mianfjsjl.R;

/**
 * The alarm that snooze on the exit prompt sets: it posts a notification that opens the app.
 */
public class ReminderReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Android 8.0 and later need a channel before posting. Creating an existing channel again
        // keeps its importance and only updates its name, so calling it on every broadcast adds no
        // duplicates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.remind_time_setting), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Android 12 and later require a mutability flag on every pending intent.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        // With the fixed id 1, a later reminder replaces an unread one instead of stacking beside
        // it.
        manager.notify(1, builder.setSmallIcon(R.drawable.ic_goal_complete)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}

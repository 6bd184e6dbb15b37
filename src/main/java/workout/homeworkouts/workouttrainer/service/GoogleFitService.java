package workout.homeworkouts.workouttrainer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import workout.homeworkouts.workouttrainer.utils.Tracker;

/**
 * Started once Google Fit is connected, to hand the workouts over to it. Google Fit's API is not
 * part of this build, so the service only records that it ran and stops.
 */
public class GoogleFitService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Tracker.getInstance().log("GoogleFitService-start");
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

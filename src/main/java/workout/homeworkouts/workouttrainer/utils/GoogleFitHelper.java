package workout.homeworkouts.workouttrainer.utils;

import android.app.Activity;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import workout.homeworkouts.workouttrainer.events.GoogleFitEvent;

/**
 * Connects the app to Google Fit through Play services' sign-in, whose result comes back to the
 * result page as request 3; disconnecting posts its outcome at once.
 */
public class GoogleFitHelper {
    public static final int REQUEST_SIGN_IN = 3;

    private final Activity activity;

    public GoogleFitHelper(Activity activity) {
        this.activity = activity;
    }

    public void connect() {
        Intent signIn = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage("com.google.android.gms");
        activity.startActivityForResult(signIn, REQUEST_SIGN_IN);
    }

    public void disconnect() {
        EventBus.getDefault().post(new GoogleFitEvent(2));
    }
}

/*
 * Shows a dialog of four sound switches and writes each change straight to the voice settings and
 * workout prefs. The first switch is checked when sound is muted; muting saves and clears the
 * other three switches, and turning any of those on unmutes again. onCheckedChanged does the
 * writing and the cross-switch syncing, guarded by syncEnabled, while onClick only logs taps made
 * by the user. Any Listener set on the instance is told after every change, including changes
 * caused by syncing.
 */
package workout.homeworkouts.workouttrainer.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.homeworkouts.mianfjsjl.R;

import lib.tts.voice.config.VoiceSettings;
import workout.homeworkouts.workouttrainer.prefs.WorkoutPrefs;
import workout.homeworkouts.workouttrainer.utils.CoachTipProvider;
import workout.homeworkouts.workouttrainer.utils.EventLogger;
import workout.homeworkouts.workouttrainer.utils.SoundHelper;

public class SoundDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    Listener listener;
    /**
     * Set false around the programmatic unmute done by the other switches so the sound branch
     * skips restoring saved states; the sound branch always sets it back to true.
     */
    private boolean syncEnabled = true;

    /**
     * Pref keys holding the other three switches' states as captured at the moment of muting.
     */
    private final String voiceStatusKey = "VOICE_STATUS_BEFORE_MUTE";
    private final String coachStatusKey = "COACH_STATUS_BEFORE_MUTE";
    private final String clockStatusKey = "CLOCK_STATUS_BEFORE_MUTE";
    private Context context;

    private SwitchCompat soundSwitch;
    private SwitchCompat voiceSwitch;
    private SwitchCompat coachSwitch;
    private SwitchCompat clockSwitch;

    AlertDialog dialog;
    public interface Listener {
        void onSettingChanged();
        void onDismiss();
    }
    public SoundDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialogBuilder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_sound,null);
        soundSwitch = view.findViewById(R.id.switch_sound);
        voiceSwitch = view.findViewById(R.id.switch_voice);
        coachSwitch = view.findViewById(R.id.switch_coach_tips);
        clockSwitch = view.findViewById(R.id.switch_clock_sound);

        LinearLayout lyCoachTip = view.findViewById(R.id.ly_coach_tip);
        // The coach tip row is hidden when the tip provider returns no tips.
        if (!isCoachTipAvailable()) {
            lyCoachTip.setVisibility(View.GONE);
        }

        // The sound switch mirrors the muted flag, so checked means muted; coach tips default to
        // on.
        boolean soundStatus =  VoiceSettings.isMuted(context);
        boolean voiceStatus = !VoiceSettings.getInstance().isVoiceDisabled(context.getApplicationContext());
        boolean coachStatus = WorkoutPrefs.getPrefBoolean(context,"enable_coach_tip_v16", true);
        boolean clockStatus = WorkoutPrefs.isCountdownSoundOn(context);
        soundSwitch.setChecked(soundStatus);
        voiceSwitch.setChecked(voiceStatus);
        coachSwitch.setChecked(coachStatus);
        clockSwitch.setChecked(clockStatus);

        // Listeners are attached after the initial setChecked calls, so loading the saved states
        // writes nothing back.
        soundSwitch.setOnClickListener(this);
        voiceSwitch.setOnClickListener(this);
        coachSwitch.setOnClickListener(this);
        clockSwitch.setOnClickListener(this);

        // The change listener also fires for programmatic setChecked calls and does the real work;
        // onClick fires only for user taps and is used just for logging.
        soundSwitch.setOnCheckedChangeListener(this);
        voiceSwitch.setOnCheckedChangeListener(this);
        coachSwitch.setOnCheckedChangeListener(this);
        clockSwitch.setOnCheckedChangeListener(this);
        builder.setView(view);
        builder.setPositiveButton(R.string.OK, new OkClickListener(this));
        builder.setOnDismissListener(new DismissListener(this));
        dialog = builder.create();
    }
    public void show()
    {
        try {
            // The display event is logged even when the dialog was already showing.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            EventLogger.log(context, "声音弹窗", "显示");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();

        if (id == R.id.switch_sound) {
            VoiceSettings.setMuted(context, isChecked);
            SoundHelper.getInstance(context).setMuted(isChecked);

            // Muting saves the other switches and turns them off; unmuting restores them.
            if (syncEnabled) {
                // Clearing the three switches re-enters this method once for each with isChecked
                // false, which only stores false in that switch's own setting.
                if (isChecked) {
                    WorkoutPrefs.setPrefBoolean(context, voiceStatusKey, voiceSwitch.isChecked());
                    WorkoutPrefs.setPrefBoolean(context, coachStatusKey, coachSwitch.isChecked());
                    WorkoutPrefs.setPrefBoolean(context, clockStatusKey, clockSwitch.isChecked());
                    voiceSwitch.setChecked(false);
                    coachSwitch.setChecked(false);
                    clockSwitch.setChecked(false);
                } else {
                    // Saved states fall back to the current switch state when nothing was saved;
                    // restoring a switch to on re-enters its branch, whose
                    // soundSwitch.setChecked(false) hits an already unchecked switch and fires
                    // nothing more.
                    boolean voiceStatus = WorkoutPrefs.getPrefBoolean(context, voiceStatusKey, voiceSwitch.isChecked());
                    boolean coachStatus = WorkoutPrefs.getPrefBoolean(context, coachStatusKey, coachSwitch.isChecked());
                    boolean clockStatus = WorkoutPrefs.getPrefBoolean(context, clockStatusKey, clockSwitch.isChecked());
                    voiceSwitch.setChecked(voiceStatus);
                    coachSwitch.setChecked(coachStatus);
                    clockSwitch.setChecked(clockStatus);
                }
            }
            syncEnabled = true;

        } else if (id == R.id.switch_voice) {
            // Turning voice on unchecks the sound switch; with syncEnabled false, the nested sound
            // callback unmutes but does not restore saved states. For example, if everything is
            // muted and off and the user turns voice on, sound becomes unmuted while coach and
            // clock stay off.
            if (isChecked) {
                syncEnabled = false;
                soundSwitch.setChecked(false);
                syncEnabled = true;
            }
            VoiceSettings.getInstance().setVoiceChanged(context.getApplicationContext(), isChecked);

        } else if (id == R.id.switch_coach_tips) {
            // Same unmute-without-restore sequence as the voice branch, so only this switch turns
            // on.
            if (isChecked) {
                syncEnabled = false;
                soundSwitch.setChecked(false);
                syncEnabled = true;
            }
            WorkoutPrefs.setPrefBoolean(context, "enable_coach_tip_v16",isChecked);

        } else if (id == R.id.switch_clock_sound) {
            if (isChecked) {
                syncEnabled = false;
                soundSwitch.setChecked(false);
                syncEnabled = true;
            }
            WorkoutPrefs.setCountdownSoundOn(context, isChecked);
        }

        // Called once for each handled change, so one mute tap can notify several times as the
        // other switches are cleared.
        if (listener != null) {
            listener.onSettingChanged();
        }
    }
        @Override
    public void onClick(View v) {
        // The cast holds because only the four switches register this listener.
        SwitchCompat switchCompat = (SwitchCompat) v;
        int id = v.getId();

        boolean isChecked = switchCompat.isChecked();

        if (id == R.id.switch_sound) {
            EventLogger.log(context, "声音弹窗", "sound-" + isChecked);
        } else if (id == R.id.switch_coach_tips) {
            EventLogger.log(context, "声音弹窗", "coach-" + isChecked);
        } else if (id == R.id.switch_voice) {
            EventLogger.log(context, "声音弹窗", "voice-" + isChecked);
        } else if (id == R.id.switch_clock_sound) {
            EventLogger.log(context, "声音弹窗", "clock-" + isChecked);
        }
    }


    /**
     * True when the provider has at least one tip.
     */
    public boolean isCoachTipAvailable()
    {
       int availableCount =  CoachTipProvider.getInstance(context).getTips().size();
       if (availableCount == 0) {
           return false;
       } else {
           return true;
       }
    }
}

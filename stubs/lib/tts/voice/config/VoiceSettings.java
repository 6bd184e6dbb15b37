// Stand-in for the text-to-speech library's voice settings: the mute and voice switches, kept in
// SharedPreferences.
package lib.tts.voice.config;

import android.content.Context;
import android.content.SharedPreferences;

public class VoiceSettings {
    private static final VoiceSettings INSTANCE = new VoiceSettings();

    public static VoiceSettings getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("voice_settings", Context.MODE_PRIVATE);
    }

    public static boolean isMuted(Context context) {
        return prefs(context).getBoolean("muted", false);
    }

    public static void setMuted(Context context, boolean muted) {
        prefs(context).edit().putBoolean("muted", muted).apply();
    }

    public boolean isVoiceDisabled(Context context) {
        return !prefs(context).getBoolean("voice_enabled", true);
    }

    /** Turns the spoken voice on or off. */
    public void setVoiceChanged(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("voice_enabled", enabled).apply();
    }
}

/*
 * Switches the app's resources to a chosen language and reads the language they now use.
 * applyLanguage writes a locale into the shared resource configuration, and isEnglish and isRtl
 * read back the first locale of that same configuration.
 */
package workout.homeworkouts.workouttrainer.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * The app's language: index -1 follows the device, any other index picks one of LANGUAGES.
 */
public class LanguageHelper {
    /**
     * An index into this array picks the language, so "en" is 0 and "ar" is 6.
     */
    private static final String[] LANGUAGES = {"en", "de", "es", "fr", "pt", "ru", "ar"};

    public static void applyLanguage(Context context, int index) {
        // Index -1, like any index out of range, returns without touching the configuration, so
        // the locale already in it stays.
        if (index < 0 || index >= LANGUAGES.length) {
            return;
        }
        Locale locale = new Locale(LANGUAGES[index]);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        // The configuration is changed in place and pushed back, so the new language reaches the
        // resources that this context shares.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static boolean isEnglish(Context context) {
        return "en".equals(locale(context).getLanguage());
    }

    public static boolean isRtl(Context context) {
        // Of these languages, only "ar" is laid out right to left.
        return TextUtils.getLayoutDirectionFromLocale(locale(context)) == View.LAYOUT_DIRECTION_RTL;
    }

    private static Locale locale(Context context) {
        // The first locale in the list is the one the resources use for their text.
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}

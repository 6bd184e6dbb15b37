package workout.homeworkouts.workouttrainer.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The workout screens' display typeface, used for English only: other scripts keep the system
 * font.
 */
public class FontManager {
    private static final FontManager instance = new FontManager();

    private Typeface typeface;

    public static FontManager getInstance() {
        return instance;
    }

    public boolean hasCustomTypeface(Context context) {
        return LanguageHelper.isEnglish(context);
    }

    public synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            typeface = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        }
        return typeface;
    }
}

// Stand-in for the picker library's screen-unit helper (obfuscated c.a.a.c.a): dp to pixels.
package c.a.a.c;

import android.content.Context;

public class a_2 {
    public static int a(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

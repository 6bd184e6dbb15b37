// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components),
// keeping the obfuscated names the app calls. The sheet shows whole in every state but hidden.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    private final View sheet;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    /** from */
    public static BottomSheetBehavior b(View sheet) {
        return new BottomSheetBehavior(sheet);
    }

    /** setState: 5 (hidden) hides the sheet; 3 (expanded) and the others show it. */
    public void c(int state) {
        sheet.setVisibility(state == 5 ? View.GONE : View.VISIBLE);
    }
}

// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components),
// with the members the app calls. The sheet shows whole in every state but hidden.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    private final View sheet;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public static BottomSheetBehavior from(View sheet) {
        return new BottomSheetBehavior(sheet);
    }

    /** STATE_HIDDEN hides the sheet; STATE_EXPANDED and the others show it. */
    public void setState(int state) {
        sheet.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
    }
}

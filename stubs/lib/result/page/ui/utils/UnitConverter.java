// Stand-in for the result-page library's unit helper. Weights are stored in pounds and heights in
// centimetres; the units below are what the user sees.
package lib.result.page.ui.utils;

import android.util.Pair;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UnitConverter {
    public static final int KG = 0;
    public static final int LB = 1;
    public static final int CM = 2;
    /** Feet and inches. */
    public static final int IN = 3;

    private static final double LB_PER_KG = 2.2046226218488;
    private static final double CM_PER_IN = 2.54;

    /** Inches for IN, centimetres for any other unit. */
    public static double convertHeight(double heightCm, int unit) {
        return unit == IN ? heightCm / CM_PER_IN : heightCm;
    }

    public static double heightToCm(double value, int unit) {
        return unit == IN ? value * CM_PER_IN : value;
    }

    /** Kilograms for KG, pounds for any other unit. */
    public static double convertWeight(double weightLb, int unit) {
        return unit == KG ? weightLb / LB_PER_KG : weightLb;
    }

    public static double weightToLb(double value, int unit) {
        return unit == KG ? value * LB_PER_KG : value;
    }

    /** Whole feet and the inches left over, rounded to one decimal. */
    public static Pair<Integer, Double> toFeetAndInches(double inches) {
        double total = Math.round(inches * 10) / 10.0;
        int feet = (int) (total / 12);
        return new Pair<>(feet, Math.round((total - feet * 12) * 10) / 10.0);
    }

    /** The value rounded half-up to the given number of decimals. */
    public static String format(int decimals, double value) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}

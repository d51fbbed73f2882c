package hu.sellalix.temporalpouch.pouch;

import java.util.Locale;

/** Short count labels: 999, 1.5k, 12k, 2.5M. */
public final class TemporalCountFormat {
    private static final String[] UNITS = {"", "k", "M", "B"};

    private TemporalCountFormat() {}

    public static String compact(int count) {
        if (count < 1000) return Integer.toString(count);
        double value = count;
        int unit = 0;
        // 999.95 and above would round up to "1000.0", so it moves on to the next unit instead.
        while (value >= 999.95 && unit < UNITS.length - 1) {
            value /= 1000;
            unit++;
        }
        String text = String.format(Locale.ROOT, "%.1f", value);
        if (text.endsWith(".0")) text = text.substring(0, text.length() - 2);
        return text + UNITS[unit];
    }
}

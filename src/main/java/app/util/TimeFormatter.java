/*
 * Turns a duration in milliseconds into clock text of seconds, minutes and optional hours.
 */
package app.util;

import app.support.text.builder.StringBuilders;

public final class TimeFormatter {
    /**
     * Example: 75000 gives "01:15" and 5000 gives "0:05". 1000 or less gives "0:00". An hour or
     * more leads with the hours: 62 minutes gives "1:02:00" and exactly 60 gives "1:00:00".
     */
    public final String formatDuration(long millis) {
        long millisPerSecond = 1000;
        int hour = 0;
        int minute = 0;
        int second;
        // The test is strictly greater, so exactly 1000 ms shows 0:00; above that the division
        // truncates, so 1999 ms shows 0:01.
        if (millis > millisPerSecond) {
            second = (int) (millis / millisPerSecond);
            if (second >= 60) {
                // Carries whole minutes out of the seconds, then whole hours out of the minutes.
                // Example: 3,725,000 ms is 3725 s, giving 1 hour, 2 minutes and 5 seconds, shown
                // as 1:02:05.
                minute = second / 60;
                second %= 60;
                if (minute >= 60) {
                    hour = minute / 60;
                    minute %= 60;
                }
            }
        } else {
            second = 0;
        }
        String result = "";
        if (minute >= 0 && second >= 0) {
            StringBuilder builder;
            String secondText;
            if (minute > 0 || hour > 0) {
                builder = new StringBuilder();
                // Hours get no padding, so 10 hours shows 10:00:00.
                if (hour > 0) {
                    builder.append(hour).append(':');
                }
                // Minutes are padded to two digits even when there are no hours.
                builder.append(minute > 9 ? String.valueOf(minute) : "0" + minute);
                builder.append(':');
                if (second <= 9) {
                    secondText = new StringBuilder().append('0').append(second).toString();
                } else {
                    secondText = String.valueOf(second);
                }
            } else {
                if (minute != 0) {
                    return result;
                }
                // Under a minute, the text is 0: plus two-digit seconds, so 45000 ms gives 0:45.
                builder = StringBuilders.newBuilder("0:");
                if (second <= 9) {
                    secondText = new StringBuilder().append('0').append(second).toString();
                } else {
                    secondText = String.valueOf(second);
                }
            }
            result = builder.append(secondText).toString();
        }
        return result;
    }
}

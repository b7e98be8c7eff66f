// Stand-in for the share plug-in's chooser receiver: a holds the component the user picked.
package dev.fluttercommunity.plus.share;

public final class SharePlusPendingIntent {
    public static String a = "";
}

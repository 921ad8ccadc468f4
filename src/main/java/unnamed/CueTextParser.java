/*
 * Turns a WebVTT cue's settings line into fields of a CueInfoBuilder, and strips its markup down
 * to plain text. Settings are read left to right, so a later setting of the same name overwrites
 * an earlier one.
 */
package unnamed;

import android.text.Layout;

import java.util.List;

/**
 * Reads the settings line and the text of a WebVTT cue.
 */
public final class CueTextParser {
    private CueTextParser() {
    }

    /**
     * Reads settings such as "line:10% align:start size:50%" into builder. Unknown or malformed
     * settings are skipped.
     */
    public static void parseSettings(String settings, CueInfoBuilder builder) {
        // Splitting on runs of spaces and tabs after trim means an empty line yields one empty
        // setting, which the colon check skips.
        for (String setting : settings.trim().split("[ \t]+")) {
            int colon = setting.indexOf(':');
            // Skips settings with no colon or an empty name, such as "align" or ":5".
            if (colon <= 0) {
                continue;
            }
            String name = setting.substring(0, colon);
            String value = setting.substring(colon + 1);
            int comma = value.indexOf(',');
            // Drops anything after a comma, so "line:10%,start" is read as "10%".
            if (comma >= 0) {
                value = value.substring(0, comma);
            }
            try {
                switch (name) {
                    case "line":
                        if (value.endsWith("%")) {
                            builder.line = percentage(value);
                            builder.lineType = 0;
                        } else {
                            // A fractional number such as "2.5" throws here and is caught, leaving
                            // line unchanged.
                            builder.line = Integer.parseInt(value);
                            builder.lineType = 1;
                        }
                        break;
                    case "position":
                        // A value without "%", such as "position:40", throws in percentage and is
                        // caught.
                        builder.position = percentage(value);
                        break;
                    case "size":
                        builder.size = percentage(value);
                        break;
                    case "align":
                        // An unknown value sets the alignment to null, replacing any earlier one.
                        builder.textAlignment = alignment(value);
                        break;
                    case "vertical":
                        // Any value other than "rl" (1) or "lr" (2) resets verticalType to the
                        // unset marker.
                        builder.verticalType = "rl".equals(value) ? 1 : "lr".equals(value) ? 2 : Integer.MIN_VALUE;
                        break;
                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                // A malformed value leaves the setting as it was.
            }
        }
    }

    /**
     * The text of a cue with its tags removed and its character references ("&amp;", "&lt;",
     * "&gt;", "&nbsp;") replaced. id and styles are not used for plain text.
     */
    public static CharSequence parseText(String id, String markup, List<Object> styles) {
        StringBuilder text = new StringBuilder();
        int i = 0;
        while (i < markup.length()) {
            char c = markup.charAt(i);
            if (c == '<') {
                int end = markup.indexOf('>', i);
                // An unclosed "<" drops the rest of the markup.
                i = end < 0 ? markup.length() : end + 1;
            } else if (c == '&') {
                int end = markup.indexOf(';', i);
                // With no ";" after the "&", the entity is empty, which matches no name, so the
                // "&" is kept as written.
                String entity = end < 0 ? "" : markup.substring(i + 1, end);
                String replacement = entity.equals("amp") ? "&" : entity.equals("lt") ? "<"
                        : entity.equals("gt") ? ">" : entity.equals("nbsp") ? " " : null;
                if (replacement == null) {
                    // For an unknown entity, only the "&" is appended and reading goes on with the
                    // next character; for example, "a&b;" stays "a&b;".
                    text.append(c);
                    i++;
                } else {
                    // "a &amp; b<i>c</i>" becomes "a & bc"; "&nbsp;" becomes a plain space.
                    text.append(replacement);
                    i = end + 1;
                }
            } else {
                text.append(c);
                i++;
            }
        }
        return text.toString();
    }

    private static float percentage(String value) {
        if (!value.endsWith("%")) {
            throw new NumberFormatException("Percentages must end with %");
        }
        // "50%" gives 0.5; "abc%" throws NumberFormatException from parseFloat.
        return Float.parseFloat(value.substring(0, value.length() - 1)) / 100.0f;
    }

    private static Layout.Alignment alignment(String value) {
        switch (value) {
            case "start":
            case "left":
                return Layout.Alignment.ALIGN_NORMAL;
            case "end":
            case "right":
                return Layout.Alignment.ALIGN_OPPOSITE;
            case "center":
            case "middle":
                return Layout.Alignment.ALIGN_CENTER;
            // Returns null for anything else, which leaves the cue's alignment unset.
            default:
                return null;
        }
    }
}

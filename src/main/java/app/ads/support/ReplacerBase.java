/*
 * Builds a string escaper from a per-character lookup; replaceFrom rewrites the string from a
 * given index onward.
 */
package app.ads.support;

/**
 * An {@link Escaper} that replaces one character at a time: {@link #lookup} gives a character's
 * replacement, or null to keep it, and {@link #replaceFrom} rewrites a string from the first
 * character that has one.
 */
abstract class ReplacerBase extends Escaper {

    protected abstract char[] lookup(char c);

    /** Copies s up to index as it is, then each later character or its replacement. */
    protected final String replaceFrom(String s, int index) {
        // The sixteen spare chars of capacity leave room for replacements longer than one char.
        StringBuilder out = new StringBuilder(s.length() + 16);
        // Characters before index are copied without a lookup, so index must be at or before the
        // first character that needs replacing.
        out.append(s, 0, index);
        for (int i = index; i < s.length(); i++) {
            char c = s.charAt(i);
            char[] replacement = lookup(c);
            if (replacement == null) {
                out.append(c);
            } else {
                out.append(replacement);
            }
        }
        return out.toString();
    }
}

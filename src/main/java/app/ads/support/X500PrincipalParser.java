/*
 * Walks the RFC 2253 string of a principal from left to right, one type=value pair at a time, and
 * returns the first value whose type matches.
 */
package app.ads.support;

import java.util.Locale;

import javax.security.auth.x500.X500Principal;

/**
 * Reads attribute values out of an X.500 distinguished name in its RFC 2253 form, where the most
 * specific attribute comes first (e.g. "CN=www.example.com,O=Example,C=US").
 */
final class X500PrincipalParser {
    private final String dn;

    X500PrincipalParser(X500Principal principal) {
        this.dn = principal.getName(X500Principal.RFC2253);
    }

    /**
     * The unescaped value of the first attribute of the given type (case ignored), or null when the
     * name has none.
     */
    String findAttribute(String type) {
        int pos = 0;
        while (pos < dn.length()) {
            int equals = dn.indexOf('=', pos);
            if (equals < 0) {
                return null;
            }
            // Each pair ends at an unquoted ',' or '+', so a multi-valued part such as CN=a+O=b is
            // read as two attributes.
            String attributeType = dn.substring(pos, equals).trim();
            StringBuilder value = new StringBuilder();
            pos = readValue(equals + 1, value);
            // Example: in CN=a\,b,O=X a search for o first reads CN with the value a,b, then reads
            // O and returns X.
            if (attributeType.toLowerCase(Locale.US).equals(type.toLowerCase(Locale.US))) {
                return value.toString().trim();
            }
        }
        return null;
    }

    /**
     * Copies the value starting at start into value, resolving quotes, backslash escapes and \XX
     * hex pairs, and returns the index after the ',' or '+' that ends it.
     */
    private int readValue(int start, StringBuilder value) {
        boolean quoted = false;
        int i = start;
        while (i < dn.length()) {
            char c = dn.charAt(i);
            if (c == '\\' && i + 1 < dn.length()) {
                // A backslash followed by two hex digits becomes one char, so \41 gives 'A'; any
                // other backslash keeps the next char as it is.
                if (i + 2 < dn.length() && isHex(dn.charAt(i + 1)) && isHex(dn.charAt(i + 2))) {
                    value.append((char) Integer.parseInt(dn.substring(i + 1, i + 3), 16));
                    i += 3;
                } else {
                    value.append(dn.charAt(i + 1));
                    i += 2;
                }
                continue;
            }
            if (c == '"') {
                // Quote marks are dropped; they only switch whether ',' and '+' end the value.
                quoted = !quoted;
            } else if (!quoted && (c == ',' || c == '+')) {
                return i + 1;
            } else {
                value.append(c);
            }
            i++;
        }
        // Reaching the end of the string ends the last value and also the loop in findAttribute.
        return i;
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }
}

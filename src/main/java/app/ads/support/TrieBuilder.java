package app.ads.support;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.HashMap;
import java.util.Map;

/**
 * Builder for {@code CharMapReplacer}.
 */
@Beta
@GwtCompatible
public final class TrieBuilder {
  /**
   * Starting at -1 makes an empty builder produce a zero-length table, so the replacer returns
   * every string unchanged.
   */
  private int maxChar = -1;
  private final Map<Character, String> charMap = new HashMap<>();

  /**
   * Add a new replacement mapping to the builder.
   *
   * @param inChar The input character.
   * @param replacement The string {@code inChar} should be replaced with.
   * @return This object, for chaining.
   */
  @CanIgnoreReturnValue
  public TrieBuilder addMapping(char inChar, String replacement) {
    // A later mapping for the same char overwrites the earlier one. A null replacement throws
    // before the map or maxChar change.
    charMap.put(inChar, Preconditions.checkNotNull(replacement));
    if (inChar > maxChar) {
      maxChar = inChar;
    }
    return this;
  }

  /**
   * Add new replacement mappings to the builder.
   *
   * @param inChars The input characters.
   * @param replacement The string that each of {@code inChar} should be replaced with.
   * @return This object, for chaining.
   */
  @CanIgnoreReturnValue
  public TrieBuilder addMappings(char[] inChars, String replacement) {
    // Checked up front so that a null replacement throws before any char is added.
    Preconditions.checkNotNull(replacement);
    for (char c : inChars) {
      addMapping(c, replacement);
    }
    return this;
  }

  public char[][] toArray() {
    // The table size follows the largest mapped char. For example, a single mapping for 'z' gives
    // 123 slots, all but one of them null.
    char[][] result = new char[maxChar + 1][];
    for (Map.Entry<Character, String> entry : charMap.entrySet()) {
      result[entry.getKey()] = entry.getValue().toCharArray();
    }
    return result;
  }

  /**
   * Builds a {@code CharMapReplacer} from the current mappings.
   *
   * @return A new Escaper instance.
   */
  public Escaper build() {
    return new CharMapReplacer(toArray());
  }

  private static class CharMapReplacer extends ReplacerBase {
    // The table containing the replacement mappings.
    private final char[][] table;

    // The number of elements in the table array above. All elements (indexes) >= tableSize are
    // implicitly null.
    private final int tableSize;

    CharMapReplacer(char[][] table) {
      this.table = table;
      tableSize = table.length;
    }

    /** Returns a string with replacements applied from {@code table}. */
    @Override
    public String escape(String string) {
      final int slen = string.length();

      // Look for the first "interesting" character in the string.
      for (int index = 0; index < slen; index++) {
        char c = string.charAt(index);
        // Returns the same instance when no char is mapped. Scanning stops at the first mapped
        // char, and replaceFrom handles the rest.
        if (c < table.length && table[c] != null) {
          return replaceFrom(string, index);
        }
      }
      return string;
    }

    /** Returns the {@code char[]} for the given character. */
    @Override
    protected char[] lookup(char c) {
      // Chars beyond the table map to null, meaning they are not replaced.
      return (c < tableSize) ? table[c] : null;
    }
  }
}

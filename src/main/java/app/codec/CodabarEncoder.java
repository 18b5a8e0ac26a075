package app.codec;

import com.google.zxing.oned.OneDimensionalCodeWriter;

/**
 * Turns Codabar text into modules, where true is a bar and false is a space.
 */
public final class CodabarEncoder extends OneDimensionalCodeWriter {

  private static final char[] startStopChars = { 'A', 'B', 'C', 'D' };
  private static final char[] altStartStopChars = { 'T', 'N', '*', 'E' };
  private static final char[] symbolChars = { '/', ':', '+', '.' };
  private static final char legacyDefaultGuard = startStopChars[0];

  @Override
  public boolean[] encode(String contents) {
    // Verify input and calculate decoded length.
    if (contents.length() < 2) {
      // Can't have a start/end guard, so tentatively add default guards
      contents =
          legacyDefaultGuard + contents + legacyDefaultGuard;
    } else {
      // Verify input and calculate decoded length.
      char currentStart = Character.toUpperCase(contents.charAt(0));
      char lastStart = Character.toUpperCase(contents.charAt(contents.length() - 1));
      boolean terminatesOnStartStop = CodabarAlphabet.contains(startStopChars, currentStart);
      boolean endsOnStartStop = CodabarAlphabet.contains(startStopChars, lastStart);
      boolean terminatesOnAltStartStop = CodabarAlphabet.contains(altStartStopChars, currentStart);
      boolean endsOnAltStartStop = CodabarAlphabet.contains(altStartStopChars, lastStart);
      // Both guards must come from the same set. "A12B" passes, "A12N" is rejected, and lower-case
      // guards pass through upper-casing.
      if (terminatesOnStartStop) {
        if (!endsOnStartStop) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        } // else already has valid start/end
      } else if (terminatesOnAltStartStop) {
        if (!endsOnAltStartStop) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        } // else already has valid start/end
      } else {
        // doesn't start with a guard
        if (endsOnStartStop || endsOnAltStartStop) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        } // else doesn't end with guard either, so add a default one
        contents =
            legacyDefaultGuard + contents + legacyDefaultGuard;
      }
    }

    // The start character and the end character are decoded to 10 length each.
    int resultLength = 20;
    // Only digits, '-', '$' and the four symbols may sit between the guards. For "A1/B" the length
    // is 20 + 9 + 10 + 3 gaps = 42.
    for (int i = 1; i < contents.length() - 1; i++) {
      if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-' || contents.charAt(i) == '$') {
        resultLength += 9;
      } else if (CodabarAlphabet.contains(symbolChars, contents.charAt(i))) {
        resultLength += 10;
      } else {
        throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + '\'');
      }
    }
    // A blank is placed between each character.
    resultLength += contents.length() - 1;

    boolean[] result = new boolean[resultLength];
    int position = 0;
    for (int index = 0; index < contents.length(); index++) {
      char c = Character.toUpperCase(contents.charAt(index));
      // The alternate guards T, N, * and E map onto A to D, so both sets draw the same bars.
      if (index == 0 || index == contents.length() - 1) {
        // The start/end chars are not in the alphabet.
        switch (c) {
          case 'T' : c = 'A'; break;
          case 'N' : c = 'B'; break;
          case '*' : c = 'C'; break;
          case 'E' : c = 'D'; break;
        }
      }
      int code = 0;
      for (int i = 0; i < CodabarAlphabet.characters.length; i++) {
        // Found any, because I checked above.
        if (c == CodabarAlphabet.characters[i]) {
          code = CodabarAlphabet.encodings[i];
          break;
        }
      }
      // Each character starts with a bar and alternates colour over seven elements, read from bit
      // 6 down. A 1 bit holds its colour for two modules and a 0 bit for one.
      boolean color = true;
      int counter = 0;
      int bit = 0;
      while (bit < 7) { // A character consists of 7 digit.
        result[position] = color;
        position++;
        if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
          color = !color; // Flip the color.
          bit++;
          counter = 0;
        } else {
          counter++;
        }
      }
      // One narrow space separates characters with none after the last, matching the length - 1
      // added above.
      if (index < contents.length() - 1) {
        result[position] = false;
        position++;
      }
    }
    return result;
  }
}

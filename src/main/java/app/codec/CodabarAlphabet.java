package app.codec;

/**
 * The Codabar character table: the sixteen data characters 0-9 - $ : / . + and the four start/stop
 * characters A B C D, each drawn as seven elements (bar, space, bar, space, bar, space, bar).
 */
final class CodabarAlphabet {

  static final char[] characters = "0123456789-$:/.+ABCD".toCharArray();

  /**
   * One 7-bit pattern per entry of characters, read from bit 6 (the first bar) down to bit 0 (the
   * last bar). A 1 bit marks a wide element and a 0 bit a narrow one. Digits, '-' and '$' have one
   * wide bar and one wide space; ':' '/' '.' '+' have three wide bars; A to D have one wide bar and
   * two wide spaces.
   */
  static final int[] encodings = {
      0b0000011, // 0
      0b0000110, // 1
      0b0001001, // 2
      0b1100000, // 3
      0b0010010, // 4
      0b1000010, // 5
      0b0100001, // 6
      0b0100100, // 7
      0b0110000, // 8
      0b1001000, // 9
      0b0001100, // -
      0b0011000, // $
      0b1000101, // :
      0b1010001, // /
      0b1010100, // .
      0b0010101, // +
      0b0011010, // A
      0b0101001, // B
      0b0001011, // C
      0b0001110, // D
  };

  private CodabarAlphabet() {
  }

  static boolean contains(char[] array, char key) {
    if (array != null) {
      for (char c : array) {
        if (c == key) {
          return true;
        }
      }
    }
    return false;
  }
}

// Stand-in for the Bukkit server: the colour codes the plugin uses, each a section sign and its code.
package org.bukkit;

public enum ChatColor {
  GRAY('7'), GREEN('a'), WHITE('f'), RESET('r');

  private static final String CODES = "0123456789abcdefklmnor";
  private final char code;

  ChatColor(char code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return "\u00A7" + code;
  }

  /** Turns each altColorChar that is followed by a colour or format code into a section sign. */
  public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
    char[] chars = textToTranslate.toCharArray();
    for (int i = 0; i < chars.length - 1; i++) {
      char next = Character.toLowerCase(chars[i + 1]);
      if (chars[i] == altColorChar && CODES.indexOf(next) >= 0) {
        chars[i] = '\u00A7';
        chars[i + 1] = next;
      }
    }
    return new String(chars);
  }
}

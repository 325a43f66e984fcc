/*
 * Draws text from sprite-sheet images one glyph at a time. loadFontImages must run first to set
 * the spacing values and load the sheets. drawText then maps each character to a glyph index,
 * clips the Graphics to that glyph's rectangle and draws the whole sheet top-left anchored,
 * shifted so only that glyph shows. Three parallel tables hold each glyph's x position in its
 * sheet row, its clip width and an advance width, and the two measure methods sum these to size a
 * string.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {
  /**
   * Width counted for every non-letter by both measure methods; 0 until loadFontImages sets it to
   * 6.
   */
  private static int unknownCharWidth;
  /**
   * Pixels added after each drawn glyph or space and between measured characters; 0 until
   * loadFontImages sets it to 1.
   */
  private static int letterSpacing;
  /**
   * Filled by loadFontImages; each stays null until then, and any image after a failed load keeps
   * its earlier value.
   */
  public static Image fontBlack;
  public static Image fontWhite;
  public static Image fontGray;
  public static Image yellowImage;
  public static Image blueImage;
  public static Image whiteImage;
  /**
   * Per-letter widths read only by measureAdvance, indexed 0-25 for A-Z and 26-51 for a-z; most
   * are smaller than the matching glyphWidths entry.
   */
  private static int[] advanceWidths = new int[] {10, 9, 10, 9, 8, 8, 10, 9, 2,
    7, 9, 7, 10, 9, 11, 8, 11, 9, 9, 9, 9, 10, 14, 10, 8, 9, 7, 7, 7, 8, 8, 4,
    8, 7, 2, 3, 6, 2, 10, 7, 7, 7, 8, 4, 6, 4, 7, 7, 11, 7, 8, 7, 8, 4, 7, 7,
    7, 6, 8, 7, 7, 7, 3, 5, 9, 7, 12, 8, 2, 4, 5, 6, 8, 3, 4, 3, 5, 2, 3, 8, 8,
    8, 5, 12, 3, 5, 4, 8, 7, 4, 5, 2, 5, 9};
  /**
   * X position of each glyph within its sheet row; it restarts at 0 at indexes 26, 52 and 62,
   * where lower case, digits and punctuation begin their own rows, and drawText subtracts it from
   * x so the glyph lands at the clip's left edge.
   */
  private static int[] glyphOffsets = new int[] {0, 11, 21, 33, 44, 54, 64, 76,
    87, 90, 98, 109, 118, 131, 142, 155, 165, 178, 189, 199, 210, 221, 233, 249,
    260, 271, 0, 10, 19, 28, 37, 47, 52, 61, 69, 72, 76, 84, 86, 99, 107, 116,
    125, 134, 140, 148, 154, 162, 171, 184, 193, 202, 0, 9, 15, 24, 33, 42, 51,
    61, 71, 81, 0, 3, 9, 19, 28, 42, 53, 56, 61, 66, 72, 82, 85, 90, 93, 99,
    102, 105, 114, 124, 133, 142, 156, 160, 165, 169, 178, 188, 192, 197, 199,
    204, 212};
  /**
   * Clip width of each glyph and, plus letterSpacing, the distance drawText advances after it;
   * measureWidth also sums it for letters.
   */
  private static int[] glyphWidths = new int[] {11, 10, 12, 11, 10, 10, 12, 11,
    3, 8, 11, 9, 13, 11, 13, 10, 13, 11, 10, 11, 11, 12, 16, 11, 11, 11, 10, 9,
    9, 9, 10, 5, 9, 8, 3, 4, 8, 2, 13, 8, 9, 9, 9, 6, 8, 6, 8, 9, 13, 9, 9, 9,
    9, 6, 9, 9, 9, 9, 10, 10, 10, 10, 3, 6, 10, 9, 14, 11, 3, 5, 5, 6, 10, 3, 5,
    3, 6, 3, 3, 9, 10, 9, 9, 13, 4, 5, 4, 9, 10, 4, 5, 2, 5, 8, 8};

  /**
   * Must run before any drawing or measuring; the success message prints only after every load has
   * returned.
   */
  static void loadFontImages() {
    unknownCharWidth = 6;
    letterSpacing = 1;

    try {
      Image.createImage("/text/newFontwhite.png");
      fontBlack = Image.createImage("/text/fontb.png");
      fontWhite = Image.createImage("/text/fontw.png");
      fontGray = Image.createImage("/text/fontg.png");
      fontGray = Image.createImage("/text/fontg.png");
      yellowImage = Image.createImage("/text/yellow.png");
      blueImage = Image.createImage("/text/blue.png");
      whiteImage = Image.createImage("/text/white.png");
      System.out.println("loading font images...");
    } catch (Exception ex) {
      // Loading stops at the first failing image and the exception goes no further, so the images
      // after it keep their earlier values, null on a first call.
      System.out.println("Exception while loading font images...");
    }

  }

  // An anchor of 20 centres the text on x; glyphs 0-25 are upper case,
  // 26-51 lower case, 52-61 digits and 62 onwards punctuation.
  static void drawText(Graphics g, String text, int x, int y, int anchor,
    Image font) {
    if (anchor == 20) {
      // For "Ab" measureWidth gives 11 + 9 glyph pixels plus 1 spacing = 21, so x moves left by
      // 10.
      x -= measureWidth(text) / 2;
    } else {
      measureAdvance(text);
    }

    for(int i = 0; i < text.length(); ++i) {
      char ch;
      // True for anything outside 'A'-'Z'; upper case takes the final branch.
      if ((ch = text.charAt(i)) <= 64 || ch >= 91) {
        if (ch > 96 && ch < 123) {
          // Lower case maps to 26-51; 'c' gives 99 + 26 - 97 = 28, offset 19, width 9, so at x =
          // 50, y = 100 it clips (50, 101, 9, 16), draws the sheet at (31, 87) and moves x to 60.
          int glyph = ch + 26 - 97;
          // j, g, p, q and y get a 20-row clip from y instead of 16 rows from y + 1, leaving room
          // for their descenders.
          if (ch == 106 || ch == 103 || ch == 112 || ch == 113
            || ch == 121) {
            g.setClip(x, y, glyphWidths[glyph], 20);
          } else {
            g.setClip(x, y + 1, glyphWidths[glyph], 16);
          }

          // The sheet is raised 13 pixels, so the clip shows sheet rows 14-29 (13-32 for the
          // taller clip); upper case uses rows 0-14, digits 32-45 and punctuation rows from 45.
          g.drawImage(font, x - glyphOffsets[glyph], y + 2 - 15, 20);
          x += glyphWidths[glyph] + letterSpacing;
        } else if (ch > 47 && ch < 58) {
          // Digits map to 52-61; '7' gives 59, a 10-wide, 14-tall clip from y + 2 with the sheet
          // drawn at (x - 61, y - 30).
          int glyph = ch + 52 - 48;
          g.setClip(x, y + 2, glyphWidths[glyph], 14);
          g.drawImage(font, x - glyphOffsets[glyph], y + 2 - 32, 20);
          x += glyphWidths[glyph] + letterSpacing;
        } else if (text.charAt(i) == '!') {
          g.setClip(x, y, glyphWidths[62], 16);
          g.drawImage(font, x - glyphOffsets[62], y - 45, 20);
          x += glyphWidths[62] + letterSpacing;
        } else if (text.charAt(i) == '"') {
          g.setClip(x, y, glyphWidths[63], 16);
          g.drawImage(font, x - glyphOffsets[63], y - 45, 20);
          x += glyphWidths[63] + letterSpacing;
        } else if (text.charAt(i) == '#') {
          g.setClip(x, y, glyphWidths[64], 16);
          g.drawImage(font, x - glyphOffsets[64], y - 45, 20);
          x += glyphWidths[64] + letterSpacing;
        } else if (text.charAt(i) == '$') {
          g.setClip(x, y, glyphWidths[65], 16);
          g.drawImage(font, x - glyphOffsets[65], y - 45, 20);
          x += glyphWidths[65] + letterSpacing;
        } else if (text.charAt(i) == '%') {
          g.setClip(x, y, glyphWidths[66], 16);
          g.drawImage(font, x - glyphOffsets[66], y - 45, 20);
          x += glyphWidths[66] + letterSpacing;
        } else if (text.charAt(i) == '&') {
          g.setClip(x, y + 2, glyphWidths[67], 16);
          g.drawImage(font, x - glyphOffsets[67], y + 2 - 45, 20);
          x += glyphWidths[67] + letterSpacing;
        } else if (text.charAt(i) == '\'') {
          g.setClip(x, y, glyphWidths[68], 16);
          g.drawImage(font, x - glyphOffsets[68], y - 45, 20);
          x += glyphWidths[68] + letterSpacing;
        } else if (text.charAt(i) == '(') {
          g.setClip(x, y + 1, glyphWidths[69], 16);
          g.drawImage(font, x - glyphOffsets[69], y + 1 - 45, 20);
          x += glyphWidths[69] + letterSpacing;
        } else if (text.charAt(i) == ')') {
          g.setClip(x, y + 1, glyphWidths[70], 16);
          g.drawImage(font, x - glyphOffsets[70], y + 1 - 45, 20);
          x += glyphWidths[70] + letterSpacing;
        } else if (text.charAt(i) == '*') {
          g.setClip(x, y, glyphWidths[71], 16);
          g.drawImage(font, x - glyphOffsets[71], y - 45, 20);
          x += glyphWidths[71] + letterSpacing;
        } else if (text.charAt(i) == '+') {
          g.setClip(x, y, glyphWidths[72], 16);
          g.drawImage(font, x - glyphOffsets[72], y - 45, 20);
          x += glyphWidths[72] + letterSpacing;
        } else if (text.charAt(i) == ',') {
          g.setClip(x, y - 1, glyphWidths[73], 22);
          g.drawImage(font, x - glyphOffsets[73], y - 45 - 1, 20);
          x += glyphWidths[73] + letterSpacing;
        } else if (text.charAt(i) == '-') {
          g.setClip(x, y - 1, glyphWidths[74], 17);
          g.drawImage(font, x - glyphOffsets[74], y - 1 - 45, 20);
          x += glyphWidths[74] + letterSpacing;
        } else if (text.charAt(i) == '.') {
          // The period is clipped and drawn one pixel right of x, yet x still advances by its
          // width 3 plus spacing.
          g.setClip(x + 1, y - 1, glyphWidths[75], 22);
          g.drawImage(font, x + 1 - glyphOffsets[75], y - 45 - 1, 20);
          x += glyphWidths[75] + letterSpacing;
        } else if (text.charAt(i) == '/') {
          g.setClip(x, y + 1, glyphWidths[76], 17);
          g.drawImage(font, x - glyphOffsets[76], y + 1 - 45, 20);
          x += glyphWidths[76] + letterSpacing;
        } else if (text.charAt(i) == ':') {
          g.setClip(x, y, glyphWidths[77], 16);
          g.drawImage(font, x - glyphOffsets[77], y - 45, 20);
          x += glyphWidths[77] + letterSpacing;
        } else if (text.charAt(i) == '<') {
          g.setClip(x, y, glyphWidths[79], 16);
          g.drawImage(font, x - glyphOffsets[79], y - 45, 20);
          x += glyphWidths[79] + letterSpacing;
        } else if (text.charAt(i) == '=') {
          g.setClip(x, y, glyphWidths[80], 16);
          g.drawImage(font, x - glyphOffsets[80], y - 45, 20);
          x += glyphWidths[80] + letterSpacing;
        } else if (text.charAt(i) == '>') {
          g.setClip(x, y, glyphWidths[81], 16);
          g.drawImage(font, x - glyphOffsets[81], y - 45, 20);
          x += glyphWidths[81] + letterSpacing;
        } else if (text.charAt(i) == '?') {
          g.setClip(x, y, glyphWidths[82], 16);
          g.drawImage(font, x - glyphOffsets[82], y - 45, 20);
          x += glyphWidths[82] + letterSpacing;
        } else if (text.charAt(i) == '@') {
          g.setClip(x, y, glyphWidths[83] - 1, 21);
          g.drawImage(font, x - glyphOffsets[83], y - 45, 20);
          x += glyphWidths[83] + letterSpacing;
        } else if (text.charAt(i) == '[') {
          g.setClip(x, y, glyphWidths[84], 19);
          g.drawImage(font, x - glyphOffsets[84], y - 45, 20);
          x += glyphWidths[84] + letterSpacing;
        } else if (text.charAt(i) == ']') {
          g.setClip(x, y, glyphWidths[86], 19);
          g.drawImage(font, x - glyphOffsets[86], y - 45, 20);
          x += glyphWidths[86] + letterSpacing;
        } else if (text.charAt(i) == '^') {
          g.setClip(x, y, glyphWidths[87], 19);
          g.drawImage(font, x - glyphOffsets[87], y - 45, 20);
          x += glyphWidths[87] + letterSpacing;
        } else if (text.charAt(i) == '_') {
          g.setClip(x, y, glyphWidths[88], 13);
          g.drawImage(font, x - glyphOffsets[88], y - 45, 20);
          x += glyphWidths[88] + letterSpacing;
        } else if (text.charAt(i) == '{') {
          g.setClip(x, y, glyphWidths[90], 19);
          g.drawImage(font, x - glyphOffsets[90], y - 45, 20);
          x += glyphWidths[90] + letterSpacing;
        } else if (text.charAt(i) == '|') {
          g.setClip(x, y + 2, glyphWidths[91], 16);
          g.drawImage(font, x - glyphOffsets[91], y - 45, 20);
          x += glyphWidths[91] + letterSpacing;
        } else if (text.charAt(i) == '}') {
          g.setClip(x, y + 2, glyphWidths[92], 19);
          g.drawImage(font, x - glyphOffsets[92], y - 45, 20);
          x += glyphWidths[92] + letterSpacing;
        } else if (text.charAt(i) == '~') {
          g.setClip(x, y + 2, glyphWidths[93], 16);
          g.drawImage(font, x - glyphOffsets[93], y - 45, 20);
          x += glyphWidths[93] + letterSpacing;
        } else if (ch == ' ') {
          // Space draws nothing and advances 5 pixels; a character no branch matches, such as ';'
          // or a non-ASCII one, draws nothing and leaves x unchanged.
          x += 4 + letterSpacing;
        }
      } else {
        // Upper case maps to 0-25; 'B' gives 1, a 10-wide, 15-tall clip from y + 2, the sheet at
        // (x - 11, y + 2), and x moves on by 11.
        int glyph = ch - 65;
        g.setClip(x, y + 2, glyphWidths[glyph], 15);
        g.drawImage(font, x - glyphOffsets[glyph], y + 2, 20);
        x += glyphWidths[glyph] + letterSpacing;
      }
    }

    // Replaces the last glyph's clip so later drawing on g is not confined to it.
    g.setClip(0, 0, 1000, 1000);
  }

  /**
   * Sums advanceWidths for letters and unknownCharWidth for everything else, plus letterSpacing
   * between characters; "Ab" gives 10 + 7 + 1 = 18, and an empty string gives -1.
   */
  private static int measureAdvance(String text) {
    int width = 0;

    for(int i = 0; i < text.length(); ++i) {
      char ch;
      if ((ch = text.charAt(i)) >= 65 && ch <= 90) {
        width += advanceWidths[text.charAt(i) - 65];
      } else if (ch > 96 && ch < 123) {
        width += advanceWidths[26 + text.charAt(i) - 97];
      } else {
        width += unknownCharWidth;
      }
    }

    return width + (text.length() - 1) * letterSpacing;
  }

  /**
   * Same sum over glyphWidths, which drawText uses for centring; digits, spaces and punctuation
   * each count 6 here rather than their drawn width.
   */
  private static int measureWidth(String text) {
    int width = 0;

    for(int i = 0; i < text.length(); ++i) {
      char ch;
      if ((ch = text.charAt(i)) >= 65 && ch <= 90) {
        width += glyphWidths[text.charAt(i) - 65];
      } else if (ch > 96 && ch < 123) {
        width += glyphWidths[26 + text.charAt(i) - 97];
      } else {
        width += unknownCharWidth;
      }
    }

    return width + (text.length() - 1) * letterSpacing;
  }
}

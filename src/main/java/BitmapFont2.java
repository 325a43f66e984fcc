/*
 * Draws text from a bitmap font strip: each glyph is cut out of one image by clipping to its box
 * and drawing the whole strip shifted so that glyph lands at the pen position. Two parallel static
 * tables give every glyph's left edge in the strip and its width, indexed 0-25 for capitals, 26-51
 * for lowercase, 52-61 for digits and 62 upward for punctuation. loadFonts must run first: it sets
 * the letter spacing and keeps the bold strip in boldFontImage. Until then letterSpacing is 0 and
 * boldFontImage is null. drawString also leaves the last glyph index in shared static state, which
 * getStringWidth reads.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont2 {

	/**
	 * Extra pixels added after every glyph and space. It is set to 1 by loadFonts and is 0 before
	 * that.
	 */
	private static int letterSpacing;
	public static Image boldFontImage;
	/**
	 * Left x of each glyph inside the strip, indexed like glyphWidths. For example, index 2 ('C')
	 * starts at 30.
	 */
	private static int[] glyphX = { 0, 11, 20, 30, 40, 49, 57, 67, 76, 79, 86, 95, 103, 114, 123, 134, 143, 155, 164,
			174, 183, 192, 202, 216, 226, 235, 1, 9, 17, 25, 33, 41, 46, 54, 61, 64, 67, 74, 76, 87, 94, 102, 109, 117,
			122, 130, 135, 142, 150, 161, 169, 177, 1, 9, 13, 21, 29, 38, 46, 54, 62, 70, 1, 3, 8, 17, 25, 38, 47, 50,
			55, 60, 66, 74, 76, 81, 83, 89, 88, 94, 102, 110, 118, 125, 132, 135, 139, 143, 150, 159, 163, 168, 170,
			174, 181 };
	/**
	 * Clip and advance width of each glyph. For example, 'C' at index 2 is 10 pixels wide, so 'C'
	 * covers strip columns 30 to 39.
	 */
	private static int[] glyphWidths = { 11, 9, 10, 10, 9, 8, 10, 9, 3, 7, 9, 7, 11, 9, 11, 9, 11, 10, 10, 9, 9,0xa, 14, 10,
			9,0x9,0x8,0x8,0x8,0x8,0x8,5,0x8,7,2,3,7,2,0xb,7,8,7,8,5,8,5,7,8,11,8,8,8,8,4,8,8,9,8,8,8,8,8,3,5,8,7,13,9,3,5,5,
			6,9,3,5,3,6,3,3,8,9,8,7,11,3,5,4,8,7,4,5,3,5,9 };
	/**
	 * Index of the glyph most recently drawn by drawString, 0 before any draw. getStringWidth
	 * reuses it as the width for characters it has no table entry for.
	 */
	private static int lastCharIndex;

	// Further glyph tables; built here but not referenced anywhere.
	static {
		int[] altGlyphX = { 0, 10, 19, 29, 38, 46, 54, 64, 73, 75, 82, 91, 98, 108, 117, 128, 136, 147, 156, 165,
				174, 183, 193, 207, 216, 224, 1, 8, 15, 22, 30, 38, 42, 50, 57, 60, 63, 69, 71, 81, 89, 96, 103, 111,
				115, 121, 125, 132, 139, 150, 157, 164, 0, 8, 12, 20, 28, 36, 43, 52, 60, 68, 1, 3, 8, 17, 25, 37, 46,
				49, 54, 58, 63, 71, 73, 78, 80, 86, 88, 90, 98, 106, 114, 121, 132, 135, 139, 143, 150, 159, 163, 168,
				170, 174, 181 };
		int[] altGlyphWidths = { 10, 9, 10, 9, 8, 8, 10, 9, 2, 7, 9, 7, 10, 9, 11, 8, 11, 9, 9, 9, 9, 10, 14, 10, 8, 9, 7,
				7, 7, 8, 8, 4, 8, 7, 2, 3, 6, 2, 10, 7, 7, 7, 8, 4, 6, 4, 7, 7, 11, 7, 8, 7, 8, 4, 7, 7, 7, 6, 8, 7, 7,
				7, 3, 5, 9, 7, 12, 8, 2, 4, 5, 6, 8, 3, 4, 3, 5, 2, 3, 8, 8, 8, 5, 12, 3, 5, 4, 8, 7, 4, 5, 2, 5, 9 };

		int[] smallGlyphX = { 0, 7, 12, 17, 22, 27, 31, 37, 42, 43, 47, 53, 58, 65, 70, 76, 81, 87, 92, 97, 102, 107,
				114, 123, 130, 137, 0, 4, 8, 12, 16, 20, 23, 27, 31, 32, 34, 38, 39, 46, 50, 54, 58, 62, 64, 68, 71, 75,
				80, 87, 92, 97, 0, 5, 8, 13, 18, 24, 29, 34, 39, 44, 0, 1, 4, 9, 14, 21, 28, 29, 32, 35, 38, 43, 44, 46,
				47, 51, 52, 53, 57, 62, 66, 72, 81, 83, 86, 88, 93, 99, 101, 104, 105, 108, 113 };

		int[] smallGlyphWidths = { 7, 5, 5, 5, 5, 4, 6, 5, 1, 4, 6, 5, 7, 5, 6, 5, 6, 5, 5, 5, 5, 7, 9, 7, 7, 6, 4, 4, 4, 4,
				4, 3, 4, 4, 1, 2, 4, 1, 7, 4, 4, 4, 4, 2, 4, 3, 4, 5, 7, 5, 5, 5, 5, 3, 5, 5, 6, 5, 5, 5, 5, 5, 1, 3, 5,
				5, 7, 7, 1, 3, 3, 3, 5, 1, 2, 1, 2, 1, 1, 4, 5, 4, 6, 9, 2, 2, 2, 5, 6, 2, 3, 1, 3, 5, 9 };
	}

	/**
	 * Spacing is set before the try, so it holds even if an image fails to load. Only the bold
	 * strip is kept; the other images are created and dropped. Any exception from any load ends
	 * the block and prints a message. boldFontImage then stays as it was, null on first use.
	 */
	static void loadFonts() {
		letterSpacing = 1;
		try {
			Image.createImage("/text1/newFontblack.png");
			Image.createImage("/text1/newFontwhite.png");
			Image.createImage("/text1/newFontdrakblue.png");
			boldFontImage = Image.createImage("/text1/newFontblackBold.png");
			Image.createImage("/text1/newFontred.png");
			Image.createImage("/text1/newFontwhiteBold.png");
			Image.createImage("/text1/newFontblue.png");
			Image.createImage("/text1/fontsmallblack.png");
			Image.createImage("/text1/fontsmallwhite.png");
			Image.createImage("/text1/fontsmallblue.png");
			Image.createImage("/text1/newFontblue1.png");
			System.out.println("loading font images...");
		} catch (Exception e) {
			System.out.println("Exception while loading font images...");
		}
	}

	// Draws the string glyph by glyph from the font strip, clipping each glyph out of the image.
	static void drawString(Graphics g, String s, int X, int y, int opt, Image f) {

		// The returned width is not used, so drawing always starts at X and is left-aligned
		// regardless of opt.
		getStringWidth(s);

		int x = X;
		// The glyph rows below are relative to y.
		g.translate(0, y);
		for (int counter = 0; counter < s.length(); counter++) {

			char ch = s.charAt(counter);
			// 'A' to 'Z' map to 0-25. For 'C': clip 10 wide at x, strip drawn at x - 30, so strip
			// column 30 appears at x and the pen moves 10 + spacing.
			if (ch > 64 && ch < 91) {
				lastCharIndex = ch - 65;
				g.setClip(x, 5, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], 5, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (ch > 96 && ch < 123) { // small english alphabet
				// Lowercase maps to 26-51, for example 'b' gives 98 + 26 - 97 = 27. Drawing the
				// strip at y = -8 lifts the lowercase row into the clip band starting at y = 4.
				lastCharIndex = ch + 26 - 97;
				// These letters have descenders, so their clip is 16 high instead of 14 to keep
				// the tails.
				if (ch == 'g' || ch == 'j' || ch == 'p' || ch == 'q' || ch == 'y') {
				
					g.setClip(x, 4, glyphWidths[lastCharIndex], 16);
					g.drawImage(f, x - glyphX[lastCharIndex], -8, Graphics.LEFT | Graphics.TOP);
				} else {
					g.setClip(x, 4, glyphWidths[lastCharIndex], 14);
					g.drawImage(f, x - glyphX[lastCharIndex], -8, Graphics.LEFT | Graphics.TOP);
				}

				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (ch > 47 && ch < 58) { // numbers
				// Digits map to 52-61, for example '5' gives 53 + 52 - 48 = 57. That is strip x 38
				// and width 8, drawn from strip row offset -22.
				lastCharIndex = ch + 52 - 48;
				g.setClip(x, 6, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -22, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '!') { // special characters
				lastCharIndex = 62;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '\"') {
				lastCharIndex = 63;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '#') {
				lastCharIndex = 64;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;
			} else if (s.charAt(counter) == '$') {
				lastCharIndex = 65;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '%') {
				lastCharIndex = 66;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '&') {
				lastCharIndex = 67;
				g.setClip(x, 4, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -38, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '~') {
				lastCharIndex = 68;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '(') {
				lastCharIndex = 69;
				g.setClip(x, 4, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -38, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == ')') {
				lastCharIndex = 70;
				g.setClip(x, 4, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -38, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '*') {
				lastCharIndex = 71;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '+') {
				lastCharIndex = 72;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == ',') {
				lastCharIndex = 73;
				// The comma's clip and image both start one pixel right and the clip is one pixel
				// narrower, so the glyph stays aligned but its leftmost strip column is cut. The
				// pen still advances by the full table width.
				g.setClip(x + 1, 7, glyphWidths[lastCharIndex]-1, 16);
				g.drawImage(f, x + 1 - glyphX[lastCharIndex], -37, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '-') {
				lastCharIndex = 74;
				g.setClip(x, 4, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -38, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '.') {
				lastCharIndex = 75;
				g.setClip(x, 4, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -38, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '/') {
				lastCharIndex = 76;
				g.setClip(x, 4, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -38, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '<') {
				lastCharIndex = 78;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '=') {
				lastCharIndex = 79;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '>') {
				lastCharIndex = 80;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '?') {
				lastCharIndex = 81;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '@') {
				lastCharIndex = 83;
				// The clip is one pixel narrower than the table width, trimming the glyph's right
				// column, while the advance uses the full width.
				g.setClip(x, 4, glyphWidths[lastCharIndex]-1, 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -38, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '[') {
				lastCharIndex = 84;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == ']') {
				lastCharIndex = 85;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '_') {
				lastCharIndex = 87;
				g.setClip(x, 2, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -40, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (s.charAt(counter) == '|') {
				lastCharIndex = 91;
				g.setClip(x, 4, glyphWidths[lastCharIndex], 13);
				g.drawImage(f, x - glyphX[lastCharIndex], -38, Graphics.LEFT | Graphics.TOP);
				x += glyphWidths[lastCharIndex] + letterSpacing;

			} else if (ch == 32) {

				// A space draws nothing and moves the pen a fixed 4 pixels plus spacing. Any
				// character matched by no branch draws nothing and does not move the pen.
				x += 4 + letterSpacing;

			}

		}

		// Undoes the translate so the caller's origin is restored. The clip is then widened to a
		// 1000 by 1000 area at the origin rather than restored to its previous value.
		g.translate(0, -y);
		g.setClip(0, 0, 1000, 1000);
	}

	/**
	 * Sums glyph widths for letters plus one spacing between each pair of characters. For "Ab"
	 * with spacing 1: 11 + 8 + 1 = 20.
	 */
	private static int getStringWidth(String string) {

		int totalWidth = 0;
		for (int i = 0; i < string.length(); i++) {

			char ch = string.charAt(i);
			int charIndex = 0;
			// This inclusive range 65 to 90 is the same set as drawString's exclusive 64 to 91.
			if (ch >= 65 && ch <= 90) {
				charIndex = string.charAt(i) - 65;
				totalWidth += glyphWidths[charIndex];

			} else if (ch > 96 && ch < 123) {
				charIndex = 26 + string.charAt(i) - 97;
				totalWidth += glyphWidths[charIndex];

			} else {
				// Digits, spaces and punctuation all count as the width of the glyph last drawn by
				// drawString, or glyph 0 (11 pixels) if none has been drawn. A space measured here
				// can therefore differ from the 4 pixels drawString advances.
				totalWidth += glyphWidths[lastCharIndex];
			}

		}

		// For an empty string the sum is 0 and the result is -letterSpacing.
		return totalWidth + (string.length() - 1) * letterSpacing;
	}

}

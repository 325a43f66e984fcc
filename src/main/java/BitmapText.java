import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A bitmap font cut from one image strip. Glyph i shows chars[i]: the strip's rectangle at
 * (srcX[i], srcY[i]) of widths[i] x heights[i], drawn by clipping to that box. '^' in a text
 * starts a new line.
 */
public final class BitmapText {
	private Image image;
	private int lineHeight;
	private byte[] chars;
	private byte[] widths;
	private byte[] heights;
	private int[] srcX;
	private int[] srcY;
	/**
	 * Glyph drawn for a character the font lacks; an index outside the table draws nothing.
	 */
	private int fallback;
	private int spacing;
	private int screenWidth;
	private int screenHeight;

	/**
	 * Anchors use the font's own bits: 1 centres on x, 4 puts the right edge on x, otherwise x is
	 * the left edge; 32 or 64 puts the bottom on y, otherwise y is the top.
	 */
	public BitmapText(String path, byte lineHeight, byte[] chars, byte[] widths, byte[] heights, int[] srcX, int[] srcY, byte fallback, byte spacing, int screenWidth, int screenHeight) throws IOException {
		image = Image.createImage(path);
		this.lineHeight = lineHeight;
		this.chars = chars;
		this.widths = widths;
		this.heights = heights;
		this.srcX = srcX;
		this.srcY = srcY;
		this.fallback = fallback;
		this.spacing = spacing;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	// The glyphs are upper case only.
	public String prepareText(String text) {
		return text.toUpperCase();
	}

	/**
	 * Start offset of each line when text is broken at '^' and at spaces so that no line is wider
	 * than maxWidth. A word wider than maxWidth keeps a line of its own.
	 */
	public int[] computeLineOffsets(String text, int maxWidth) {
		Vector lines = new Vector();
		int start = 0;
		int lastSpace = -1;
		int width = 0;
		for(int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if(c == '^') {
				lines.addElement(new Integer(start));
				start = i + 1;
				lastSpace = -1;
				width = 0;
				continue;
			}
			if(c == ' ')
				lastSpace = i;
			width += advance(c);
			if(width - spacing > maxWidth && lastSpace >= start) {
				lines.addElement(new Integer(start));
				start = lastSpace + 1;
				lastSpace = -1;
				width = 0;
				for(int j = start; j <= i; j++)
					width += advance(text.charAt(j));
			}
		}
		lines.addElement(new Integer(start));
		int[] offsets = new int[lines.size()];
		for(int i = 0; i < offsets.length; i++)
			offsets[i] = ((Integer) lines.elementAt(i)).intValue();
		return offsets;
	}

	public void drawText(Graphics g, String text, int x, int y, int anchor) {
		int lineCount = 1;
		for(int i = 0; i < text.length(); i++)
			if(text.charAt(i) == '^')
				lineCount++;
		if((anchor & 96) != 0)
			y -= lineCount * lineHeight;
		int start = 0;
		while(start <= text.length()) {
			int end = text.indexOf('^', start);
			if(end < 0)
				end = text.length();
			int width = 0;
			for(int i = start; i < end; i++)
				width += advance(text.charAt(i));
			int penX = x;
			if((anchor & 1) != 0)
				penX -= (width - spacing) / 2;
			else if((anchor & 4) != 0)
				penX -= width - spacing;
			for(int i = start; i < end; i++) {
				int glyph = glyphIndex(text.charAt(i));
				if(glyph >= 0) {
					g.setClip(penX, y, widths[glyph], heights[glyph]);
					g.drawImage(image, penX - srcX[glyph], y - srcY[glyph], Graphics.TOP | Graphics.LEFT);
				}
				penX += advance(text.charAt(i));
			}
			y += lineHeight;
			start = end + 1;
		}
		g.setClip(0, 0, screenWidth, screenHeight);
	}

	// Index of the glyph drawn for c, or -1 for a space or when nothing is drawn.
	private int glyphIndex(char c) {
		if(c == ' ')
			return -1;
		for(int i = 0; i < chars.length; i++)
			if(chars[i] == (byte) c)
				return i;
		return fallback < chars.length ? fallback : -1;
	}

	// A space and a character without a glyph advance as far as the first glyph.
	private int advance(char c) {
		int glyph = glyphIndex(c);
		return (glyph >= 0 ? widths[glyph] : widths[0]) + spacing;
	}
}

/*
 * Tests URIHTML's string format, an HTML document whose opening body tag carries CSS-like style
 * properties and whose body content carries the text. Most tests start from the default format,
 * apply one or more setters, then compare the exact string or read the value back through the
 * matching getter. STYLED is a shared input with only a font size set. It is used to check how
 * absent properties read, how present ones are replaced and which inputs are refused. Fallbacks
 * covered are null, -1 and LEFT.
 */
package SOLNENEX;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Font;

import javax.swing.SwingConstants;

import org.junit.jupiter.api.Test;

import Swing.Style.URIFont;

class URIHTMLTest {
	/**
	 * Holds font-size 12 and nothing else, so family, colour and alignment are all absent here.
	 */
	private static final String STYLED = "<html><body style='font-size:12;'>hi</body></html>";

	@Test
	void defaultFormatHasAnEmptyBody(){
		// The split yields prefix, body text and suffix, so the default format must be an empty
		// body wrapped in html and body tags.
		assertArrayEquals(new String[]{ "<html><body>", "", "</body></html>" }, URIHTML.divideTextFormat(URIHTML.getDefaultTextFormat()));
	}

	@Test
	void divideKeepsBodyAttributesInThePrefix(){
		// Surrounding spaces are trimmed, and the body's style attribute stays in the prefix
		// rather than the text part.
		assertArrayEquals(new String[]{ "<html><body style='a:b;'>", "hi", "</body></html>" }, URIHTML.divideTextFormat(" <html><body style='a:b;'>hi</body></html> "));
	}

	@Test
	void removeHTMLStripsTheWrappingTags(){
		assertEquals("hi", URIHTML.removeHTMLFromText("<html><body style='a:b;'>hi</body></html>"));
	}

	@Test
	void textRoundTripsWithNewlinesAsBr(){
		// A newline is stored as br and turns back into a newline when read.
		String textFormat = URIHTML.setTextInTextFormat("one\ntwo", URIHTML.getDefaultTextFormat());
		assertEquals("<html><body>one<br>two</body></html>", textFormat);
		assertEquals("one\ntwo", URIHTML.getTextInTextFormat(textFormat));
	}

	@Test
	void alignmentRoundTrips(){
		String textFormat = URIHTML.setTextFormatTextAlignment(SwingConstants.RIGHT, URIHTML.getDefaultTextFormat());
		assertEquals("<html><body style='text-align:right;'></body></html>", textFormat);
		assertEquals(SwingConstants.RIGHT, URIHTML.getTextFormatTextAlignment(textFormat));
	}

	@Test
	void fontRoundTrips(){
		Font font = URIFont.setFontUnderline(true, new Font("Monospaced", Font.ITALIC, 17));
		Font readBack = URIHTML.getTextFormatFont(URIHTML.setTextFormatFont(font, URIHTML.getDefaultTextFormat()));
		assertEquals("Monospaced", readBack.getFamily());
		assertEquals(17, readBack.getSize());
		assertFalse(readBack.isBold());
		assertTrue(readBack.isItalic());
		assertTrue(URIFont.isUnderlineFontActive(readBack));
	}

	@Test
	void fontPartsRoundTrip(){
		String textFormat = URIHTML.setTextFormatFontFamily("Serif", URIHTML.getDefaultTextFormat());
		textFormat = URIHTML.setTextFormatFontBold(true, textFormat);
		textFormat = URIHTML.setTextFormatFontItalic(false, textFormat);
		textFormat = URIHTML.setTextFormatFontUnderline(true, textFormat);
		textFormat = URIHTML.setTextFormatFontSize(9, textFormat);
		assertEquals("Serif", URIHTML.getTextFormatFontFamily(textFormat));
		assertTrue(URIHTML.isTextFormatFontBold(textFormat));
		assertFalse(URIHTML.isTextFormatFontItalic(textFormat));
		assertTrue(URIHTML.isTextFormatFontUnderline(textFormat));
		assertEquals(9, URIHTML.getTextFormatFontSize(textFormat));
	}

	@Test
	void colorRoundTripsWithoutAlpha(){
		// Alpha 40 is not written: only rgb(255,0,0) appears, so the colour reads back opaque.
		String textFormat = URIHTML.setTextFormatColor(new Color(255, 0, 0, 40), URIHTML.getDefaultTextFormat());
		assertEquals("<html><body style='color:rgb(255,0,0);'></body></html>", textFormat);
		assertEquals(new Color(255, 0, 0), URIHTML.getTextFormatColor(textFormat));
	}

	@Test
	void shortInputSplitsToNull(){
		// A three-character string cannot hold the wrapping tags and splits to null; null input
		// also reads as null text.
		assertNull(URIHTML.divideTextFormat("<b>"));
		assertNull(URIHTML.getTextInTextFormat(null));
	}

	@Test
	void setTextDropsDocumentTagsAndTrailingBreaksAndKeepsTheStyle(){
		// Document tags inside the new text and the trailing newlines are dropped, while the
		// existing body style is kept unchanged.
		String textFormat = URIHTML.setTextInTextFormat("<html><body>new</body></html>\n\n", STYLED);
		assertEquals("<html><body style='font-size:12;'>new</body></html>", textFormat);
	}

	@Test
	void unknownOrAbsentAlignmentsAreRefusedOrReadAsLeft(){
		// TOP is not a horizontal alignment, so the setter returns null; a missing or unrecognised
		// value such as justify reads as LEFT.
		assertNull(URIHTML.setTextFormatTextAlignment(SwingConstants.TOP, STYLED));
		assertEquals(SwingConstants.LEFT, URIHTML.getTextFormatTextAlignment(STYLED));
		assertEquals(SwingConstants.LEFT, URIHTML.getTextFormatTextAlignment("<html><body style='text-align:justify;'></body></html>"));
	}

	@Test
	void underlineOffIsWrittenEmptyAndReadsAsNotUnderlined(){
		// Underline is turned on and then off, so the font carries an explicit off value that is
		// written as an empty text-decoration.
		Font font = URIFont.setFontUnderline(false, URIFont.setFontUnderline(true, new Font("Serif", Font.BOLD, 10)));
		String textFormat = URIHTML.setTextFormatFont(font, URIHTML.getDefaultTextFormat());
		assertTrue(textFormat.contains("text-decoration:;"));
		Font readBack = URIHTML.getTextFormatFont(textFormat);
		assertFalse(URIFont.isUnderlineFontActive(readBack));
		assertTrue(readBack.isBold());
	}

	@Test
	void settingAPresentPropertyReplacesItsValue(){
		// The existing font-size 12 is rewritten in place as 20 instead of a second property being
		// added.
		assertEquals("<html><body style='font-size:20;'>hi</body></html>", URIHTML.setTextFormatFontSize(20, STYLED));
	}

	@Test
	void badSizeReadsAsMinusOneAndAbsentPropertiesAsUnset(){
		// "12px" is not a plain integer, so the size reads as -1.
		assertEquals(-1, URIHTML.getTextFormatFontSize("<html><body style='font-size:12px;'></body></html>"));
		assertNull(URIHTML.getTextFormatFontFamily(STYLED));
		assertNull(URIHTML.getTextFormatFontFamily(URIHTML.getDefaultTextFormat()));
		assertNull(URIHTML.getTextFormatColor(STYLED));
		// With only a size present, the font gets size 12 and no bold, italic or underline.
		Font font = URIHTML.getTextFormatFont(STYLED);
		assertEquals(12, font.getSize());
		assertFalse(font.isBold() || font.isItalic() || URIFont.isUnderlineFontActive(font));
	}

	@Test
	void colorWithSpacesReadsBack(){
		// Spaces after the commas inside rgb() are accepted when reading.
		assertEquals(new Color(0, 128, 255), URIHTML.getTextFormatColor("<html><body style='color:rgb(0, 128, 255);'></body></html>"));
	}
}

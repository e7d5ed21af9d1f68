package Swing.Style;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.Collections;

public class URIFont {
	public static  boolean isFontActive(int style, Font font){
		return (font.getStyle() & style) == style;
	}
	public static  boolean isUnderlineFontActive(Font font){
		return TextAttribute.UNDERLINE_ON.equals(font.getAttributes().get(TextAttribute.UNDERLINE));
	}
	// Each setter derives a new font from the given one, so family, size, underline and the
	// other style bit are kept.
	public static  Font setFontBold(boolean bBold, Font font){
		return font.deriveFont(bBold ? font.getStyle() | Font.BOLD : font.getStyle() & ~Font.BOLD);
	}
	public static  Font setFontItalic(boolean bItalic, Font font){
		return font.deriveFont(bItalic ? font.getStyle() | Font.ITALIC : font.getStyle() & ~Font.ITALIC);
	}
	public static  Font setFontUnderline(boolean bUnderline, Font font){
		// -1 is the value TextAttribute.UNDERLINE takes for no underline.
		return font.deriveFont(Collections.singletonMap(TextAttribute.UNDERLINE, bUnderline ? TextAttribute.UNDERLINE_ON : Integer.valueOf(-1)));
	}
}

/*
 * Reads and rewrites a Swing-style HTML string of the form "<html><body ...>text</body></html>" by
 * splitting it into three parts: the prefix through the opening body tag, the body content, and
 * the suffix from "</body>" on. The text getters and setters work on the middle part and convert
 * between newlines and <br>. Font, alignment and color settings are kept as CSS properties in a
 * single-quoted style attribute on the body tag. Each setter returns a new string that the caller
 * must keep and pass to the next call, since no state is held between calls.
 */
package SOLNENEX;

import Swing.Style.URIFont;

import java.awt.Color;
import java.awt.Font;

import javax.swing.SwingConstants;

public class URIHTML {
	public static String getDefaultTextFormat(){
		return "<html><body></body></html>";
	}
	/**
	 * Splits at the end of the first "<body...>" tag and at the first "</body>" after it, e.g.
	 * "<html><body style='a:1;'>hi</body></html>" gives "<html><body style='a:1;'>", "hi" and
	 * "</body></html>". A null input, or one shorter than six characters, gives null.
	 */
	public static  String[] divideTextFormat(String formattedText){
		if (formattedText==null || formattedText.length()<"<html>".length()){
			return null;
		}
		formattedText = formattedText.trim();
		// The ">" search starts after "<body", so a ">" that closes an earlier tag does not end
		// the prefix.
		int indexEndPrefix = formattedText.indexOf(">", formattedText.indexOf("<body")+"<body".length())+">".length();
		String prefix = formattedText.substring(0, indexEndPrefix).trim();
		formattedText = formattedText.substring(indexEndPrefix).trim();
		int indexStartSuffix = formattedText.indexOf("</body>");
		String suffix = formattedText.substring(indexStartSuffix).trim();
		String body = formattedText.substring (0, indexStartSuffix).trim();
		return new String[]{ prefix, body, suffix };
	}
	/**
	 * Strips one outer element per pass by cutting at the last "</" and then dropping everything
	 * up to the first ">". For example "<p><b>x</b></p>" becomes "<p><b>x</b>", then "<b>x</b>",
	 * then "<b>x", then "x". Text with no "</" comes back unchanged.
	 */
	public static  String removeHTMLFromText(String text){
		String pureText=text;
		while (pureText.lastIndexOf("</")>-1){
			pureText = pureText.substring(0, pureText.lastIndexOf("</")).trim();
			pureText = pureText.substring(pureText.indexOf(">") + 1).trim();
		}
		return pureText;
	}
	public static  String getTextInTextFormat(String formattedText){
		if (formattedText==null){
			return null;
		}
		String[] formattedTextParts = URIHTML.divideTextFormat(formattedText);
		// Only the body part is returned, with each "<br>" turned back into a newline, which
		// reverses setTextInTextFormat.
		return formattedTextParts[1].replaceAll("<br>", "\n");
	}
	/**
	 * Keeps the prefix and suffix of textFormat, and so its style, and replaces only the body with
	 * the given text.
	 */
	public static  String setTextInTextFormat(String text, String textFormat){
		if (text==null){
			return null;
		}
		// remove any html and body tags
		int startIndex = 0, endIndex;
		// Each clause assigns startIndex, so the first tag kind found is the one removed. The loop
		// repeats until no html or body tag is left, so the content cannot add a second body tag
		// for divideTextFormat to split on.
		while ((startIndex = text.indexOf("<html"))>-1 || (startIndex = text.indexOf("</html"))>-1 || (startIndex = text.indexOf("<body"))>-1 || (startIndex = text.indexOf("</body"))>-1){
			// endIndex points just past the tag's closing ">".
			endIndex = text.indexOf(">", startIndex+1)+1;
			text = text.substring(0, startIndex) + text.substring(endIndex);
		}
		String[] formattedTextParts = URIHTML.divideTextFormat(textFormat);
		// Trimming happens before newlines are converted, so "a\nb\n" becomes "a<br>b".
		formattedTextParts[1] = text.trim().replaceAll("\n", "<br>");
		// Trailing "<br>" tags written literally in the text are stripped as well, e.g.
		// "x<br><br>" becomes "x".
		while (formattedTextParts[1].endsWith("<br>")){
			formattedTextParts[1] = formattedTextParts[1].substring(0, formattedTextParts[1].lastIndexOf("<br>"));
		}
		return formattedTextParts[0]+formattedTextParts[1]+formattedTextParts[2];
	}
	/**
	 * This shared setter backs the public font, alignment and color setters. It works only on the
	 * prefix, reading the style text between "<body style='" and the next "'>".
	 */
	private static  String setTextFormatStyleProperty(String property, String value, String textFormat){
		String[] formattedTextParts = URIHTML.divideTextFormat(textFormat);
		String bodyStyle = "<body style='";
		// With no style attribute, " style=''" is inserted after "<body" and anything up to ">" is
		// replaced, so "<body>" becomes "<body style=''>".
		if (formattedTextParts[0].indexOf(bodyStyle)==-1){
			int indexStartBody = formattedTextParts[0].indexOf("<body") + "<body".length();
			int indexEndStyle = formattedTextParts[0].indexOf(">", indexStartBody);
			formattedTextParts[0] = formattedTextParts[0].substring(0, indexStartBody) + " style=''" + formattedTextParts[0].substring(indexEndStyle);
		}
		int indexStartStyle = formattedTextParts[0].indexOf(bodyStyle) + bodyStyle.length();
		int indexEndStyle = formattedTextParts[0].indexOf("'>", indexStartStyle);
		String styleProps = formattedTextParts[0].substring(indexStartStyle, indexEndStyle);
		String sStyleProp = property+":";
		String newStyleProps = styleProps;
		// An existing property has its value replaced up to the following ";", so "font-size:12;"
		// set to 14 gives "font-size:14;".
		if (styleProps.indexOf(sStyleProp)>-1){
			int indexStartPropValue = styleProps.indexOf(sStyleProp) + sStyleProp.length();
			int indexEndPropValue = styleProps.indexOf(";", indexStartPropValue);
			newStyleProps = styleProps.substring(0, indexStartPropValue) + value + styleProps.substring(indexEndPropValue);
		}
		else{
			// New properties are appended and always end in ";", which the value lookup relies on
			// to find where a value ends.
			newStyleProps = styleProps + sStyleProp+value+";";
		}
		formattedTextParts[0] = formattedTextParts[0].substring(0, indexStartStyle) + newStyleProps + formattedTextParts[0].substring(indexEndStyle);
		return formattedTextParts[0] + formattedTextParts[1] + formattedTextParts[2];
	}
	/**
	 * Uses the same style lookup as the setter but returns the trimmed value text, or null.
	 */
	private static  String getTextFormatStylePropertyValue(String property, String textFormat){
		String[] formattedTextParts = URIHTML.divideTextFormat(textFormat);
		String bodyStyle = "<body style='";
		// A body with no style gives null, as an absent property does below.
		if (formattedTextParts[0].indexOf(bodyStyle)==-1){
			return null;
		}
		int indexStartStyle = formattedTextParts[0].indexOf(bodyStyle) + bodyStyle.length();
		int indexEndStyle = formattedTextParts[0].indexOf("'>", indexStartStyle);
		String styleProps = formattedTextParts[0].substring(indexStartStyle, indexEndStyle);
		String sStyleProp = property+":";
		if (styleProps.indexOf(sStyleProp)>-1){
			int indexStartPropValue = styleProps.indexOf(sStyleProp) + sStyleProp.length();
			int indexEndPropValue = styleProps.indexOf(";", indexStartPropValue);
			return styleProps.substring(indexStartPropValue, indexEndPropValue).trim();
		}
		else{
			return null;
		}
	}
	/**
	 * Maps a SwingConstants horizontal alignment to a CSS text-align value. Any other constant,
	 * e.g. LEADING, is logged and gives null instead of a string.
	 */
	public static  String setTextFormatTextAlignment(int horizontalAlignment, String textFormat){
		String alignType;
		switch (horizontalAlignment){
		case SwingConstants.LEFT:
			alignType = "left";
			break;
		case SwingConstants.CENTER:
			alignType = "center";
			break;
		case SwingConstants.RIGHT:
			alignType = "right";
			break;
		default:
			System.out.println("unrecognized alignment type: "+horizontalAlignment+". The current formatted text of the item is: "+textFormat);
			return null;
		}
		return setTextFormatStyleProperty("text-align", alignType, textFormat);
	}
	public static  int getTextFormatTextAlignment(String textFormat){
		// An absent text-align reads as LEFT; unrecognised values are logged and fall back to LEFT.
		int textAlign = SwingConstants.LEFT;
		String alignType = getTextFormatStylePropertyValue("text-align", textFormat);
		switch(alignType==null?"left":alignType.trim()){
		case "left":
			textAlign = SwingConstants.LEFT;
			break;
		case "center":
			textAlign = SwingConstants.CENTER;
			break;
		case "right":
			textAlign = SwingConstants.RIGHT;
			break;
		default:
			System.out.println("unrecognized html text align tag: "+alignType+". The current formatted text is: "+textFormat);
		}
		return textAlign;
	}
	

	/**
	 * Writes five properties in turn, each call taking the string the previous one returned. Color
	 * is not included here and has its own setter.
	 */
	public static  String setTextFormatFont(Font font, String textFormat){
		textFormat = setTextFormatFontFamily(font.getFamily(), textFormat);
		textFormat = setTextFormatFontBold(URIFont.isFontActive(Font.BOLD, font), textFormat);
		textFormat = setTextFormatFontItalic(URIFont.isFontActive(Font.ITALIC, font), textFormat);
		textFormat = setTextFormatFontUnderline(URIFont.isUnderlineFontActive(font), textFormat);
		textFormat = setTextFormatFontSize(font.getSize(), textFormat);
		return textFormat;
	}
	/**
	 * Builds a plain font from the family and size, then applies bold, italic and underline
	 * through URIFont. A missing size reaches the constructor as -1.
	 */
	public static  Font getTextFormatFont(String textFormat){
		String fontFamily = getTextFormatFontFamily(textFormat);
		boolean bFontBold = isTextFormatFontBold(textFormat);
		boolean bFontItalic = isTextFormatFontItalic(textFormat);
		boolean bFontUnderline = isTextFormatFontUnderline(textFormat);
		int fontSize = getTextFormatFontSize(textFormat);
		
		Font font = new Font(fontFamily, Font.PLAIN, fontSize);
		font = URIFont.setFontBold(bFontBold, font);
		font = URIFont.setFontItalic(bFontItalic, font);
		font = URIFont.setFontUnderline(bFontUnderline, font);
		return font;
	}
	public static  String setTextFormatFontFamily(String fontFamily, String textFormat){
		return setTextFormatStyleProperty("font-family", fontFamily, textFormat);
	}
	public static  String getTextFormatFontFamily(String textFormat){
		return getTextFormatStylePropertyValue("font-family", textFormat);
	}
	public static  String setTextFormatFontBold(boolean bBold, String textFormat){
		return setTextFormatStyleProperty("font-weight", bBold?"bold":"normal", textFormat);
	}
	public static  boolean isTextFormatFontBold(String textFormat){
		String sBold = getTextFormatStylePropertyValue("font-weight", textFormat);
		return "bold".equals(sBold);
	}
	public static  String setTextFormatFontItalic(boolean bItalic, String textFormat){
		return setTextFormatStyleProperty("font-style", bItalic?"italic":"normal", textFormat);
	}
	public static  boolean isTextFormatFontItalic(String textFormat){
		String sItalic = getTextFormatStylePropertyValue("font-style", textFormat);
		return "italic".equals(sItalic);
	}
	public static  String setTextFormatFontUnderline(boolean bUnderline, String textFormat){
		// A font without underline writes an empty value, "text-decoration:;", which reads back as
		// not underlined.
		return setTextFormatStyleProperty("text-decoration", bUnderline?"underline":"", textFormat);
	}
	public static  boolean isTextFormatFontUnderline(String textFormat){
		String sUnderline = getTextFormatStylePropertyValue("text-decoration", textFormat);
		return "underline".equals(sUnderline);
	}
	public static  String setTextFormatFontSize(int fontSize, String textFormat){
		return setTextFormatStyleProperty("font-size", Integer.toString(fontSize), textFormat);
	}

	public static  int getTextFormatFontSize(String textFormat){
		String sSize = getTextFormatStylePropertyValue("font-size", textFormat);
		// Integer.parseInt throws NumberFormatException for null as well, so a missing or
		// non-numeric font-size both give -1.
		try{
			return Integer.parseInt(sSize);
		}
		catch (NumberFormatException e){
			return -1;
		}
	}
	public static  String setTextFormatColor(Color color, String textFormat){
		// Color is stored as "rgb(r,g,b)", the only form getTextFormatColor parses.
		String sColor = "rgb("+color.getRed()+","+color.getGreen()+","+color.getBlue()+")";
		return setTextFormatStyleProperty("color", sColor, textFormat);
	}
	public static  Color getTextFormatColor(String textFormat){
		String sColor = getTextFormatStylePropertyValue("color", textFormat);
		if (sColor==null){
			return null;
		}
		// Takes the text between the first "(" and the first ")" and splits it on commas, so
		// "rgb(255, 0, 10)" gives 255, 0 and 10 after trimming.
		String[] sColorValues = sColor.substring(sColor.indexOf("(")+"(".length(), sColor.indexOf(")")).split(",");
		int red = Integer.parseInt(sColorValues[0].trim());
		int green = Integer.parseInt(sColorValues[1].trim());
		int blue = Integer.parseInt(sColorValues[2].trim());
		return new Color(red, green, blue);
	}


}

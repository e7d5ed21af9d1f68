import SOLNENEX.URIHTML;
import Swing.Style.URIFont;

import java.awt.Color;
import java.awt.Font;

import javax.swing.SwingConstants;

// Writes the command line's words (one line each), a font, a colour and an alignment into the
// default format, prints the HTML and reads each value back.
public class Example {
	public static void main(String[] args){
		String textFormat = URIHTML.getDefaultTextFormat();
		textFormat = URIHTML.setTextInTextFormat(String.join("\n", args), textFormat);
		textFormat = URIHTML.setTextFormatFont(URIFont.setFontUnderline(true, new Font("Serif", Font.BOLD, 14)), textFormat);
		textFormat = URIHTML.setTextFormatColor(new Color(0, 128, 255), textFormat);
		textFormat = URIHTML.setTextFormatTextAlignment(SwingConstants.CENTER, textFormat);
		System.out.println(textFormat);
		System.out.println("text:      " + URIHTML.getTextInTextFormat(textFormat).replace("\n", " | "));
		Font font = URIHTML.getTextFormatFont(textFormat);
		System.out.println("font:      " + font.getFamily() + ", size " + font.getSize() + ", bold " + font.isBold() + ", italic " + font.isItalic() + ", underline " + URIFont.isUnderlineFontActive(font));
		System.out.println("colour:    " + URIHTML.getTextFormatColor(textFormat));
		System.out.println("alignment: " + URIHTML.getTextFormatTextAlignment(textFormat) + " (SwingConstants.CENTER is " + SwingConstants.CENTER + ")");
	}
}

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A font at one size together with its measured cell width and height.
 */
class wFont {

	Font jFont;
	int w, h; // general character width and height. 
		
	public wFont() {
		
	}
	
	/* Derives the font at the given size and measures a character's width and height. */
	public wFont( Graphics g, Font baseFont, int charWidth, int charHeight ) {
		
		// The float overload is chosen, so charHeight becomes the point size.
		jFont = baseFont.deriveFont( Font.PLAIN, charHeight );
		g.setFont( jFont );
		
		FontMetrics fontMetrics = g.getFontMetrics();
		
		h = fontMetrics.getHeight();
		// A space's width serves as the width of every character, which holds for monospaced
		// fonts.
		w = fontMetrics.stringWidth( " " );
		
	}
	
}

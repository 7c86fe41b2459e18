/**
 * Holds a word's text and a direction code, one of eight compass steps or DIR_NONE, plus a mode
 * that starts normal and becomes struck once strike is called; nothing here sets it back. charAt
 * and length read straight from the text.
 */
class word {
	
	final static int MODE_NORMAL = 0;
	final static int MODE_STRUCK = 1;
	
	final static int DIR_NONE		= -1;
	final static int DIR_UP			= 0;
	final static int DIR_UPRIGHT 	= 1;
	final static int DIR_RIGHT		= 2;
	final static int DIR_DOWNRIGHT	= 3;
	final static int DIR_DOWN		= 4;
	final static int DIR_DOWNLEFT	= 5;
	final static int DIR_LEFT		= 6;
	final static int DIR_UPLEFT		= 7;
	
	int mode = MODE_NORMAL;
	String txt;
	int dir;
	
	public word() {
		txt 	= "";
		dir 	= DIR_UP;
		}
	
	public word(String newText, int newDirection) {
		txt 	= newText;
		dir 	= newDirection;
		}
	
	public void strike() {
		mode = MODE_STRUCK;
	}
	
	public boolean isStruck() {
		return mode == MODE_STRUCK;
	}
	
	public char charAt(int location) {
		return txt.charAt( location );
	}
	
	public int length() {
		return txt.length();
	}
	
}

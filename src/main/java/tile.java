/**
 * Holds one grid character with a position, a velocity, a mode, a timer and fields describing a
 * word placed through it. Every constructor builds pos and vel and then calls setDefault, which
 * zeroes the timer and word fields and sets MODE_NORMAL, so each new tile starts uncrossed and
 * outside any word. logic runs timerLogic, which branches on the mode.
 */
class tile {
	
	// modes.
	final static int MODE_NORMAL	 	= 0;
	final static int MODE_CROSSED 		= -1;
	final static int MODE_FADE_OUT 	= 1;
	final static int MODE_FADE_IN 	 	= 2;
	final static int MODE_SCALE_OUT 	= 3;
	final static int MODE_SCALE_IN 	 	= 4;
	
	// tile attributes.
	char aChar;
	int mode;
	
	vertex pos;
	vertex vel;
	
	boolean wordHere;
	boolean wordStart;
	int wordLength;
	int wordDx, wordDy;
	
	int timer;
	
	/*
	 * Default tile at the origin.
	 */
	public tile() {
		aChar 		= 'a';
		
		pos 	= new vertex();
		vel	= new vertex(0, 0, 0);
		setDefault();
	}
	
	public tile(char aChar, int pos_x, int pos_y) {
		this.aChar 		= aChar;
			
		this.pos		= new vertex(pos_x, pos_y);
		this.vel		= new vertex(0, 0, 0);
		setDefault();
	}
	
	public tile(int pos_x, int pos_y) {
		aChar 		= 'a';
		
		this.pos		= new vertex(pos_x, pos_y);
		this.vel		= new vertex(0, 0, 0);
		setDefault();
	}
	
	
	
	// mode-dependent timer logic.
	public void timerLogic() {
		
		switch(mode) {
			
			case MODE_NORMAL:
				break;
			case MODE_FADE_IN:
				break;
			case MODE_FADE_OUT:
				break;
			case MODE_SCALE_IN:
				break;
			case MODE_SCALE_OUT: 
				break;	
		}
		
	}
	
	
	// main operation logic.
	public void logic() {				
		timerLogic();
	}
	
	public void setDefault() {
		timer			= 0;
		mode			= MODE_NORMAL;

		wordHere		= false;
		wordStart		= false;
		wordLength		= 0;
		wordDy			= 0;
		wordDx			= 0;
	}
	
	public void setChar(char aChar) {
		wordHere = true;
		this.aChar = aChar;
	}
	
	public void setRandomChar() {
		// Math.random() lies in [0,1), so the result is 'a' through 'z'; e.g. 0.5 gives 13 + 'a' =
		// 'n'.
		aChar = (char)(Math.random()*26 + 'a');
		wordHere = false;
	}
	
	public boolean isCrossed() {
		return mode == MODE_CROSSED;
	}
	
	public void crossOut() {
		mode = MODE_CROSSED;
	}
	
}

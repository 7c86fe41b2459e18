/*
 * Runs a word-search puzzle game as an applet or, through main, as a standalone AWT window. One
 * worker thread loops about every 10 ms: updateApp advances a state machine held in gameState,
 * then paintApp draws that state into an off-screen image and copies it to the screen. Mouse and
 * key callbacks arrive on the AWT event thread and change fields the loop reads on its next pass,
 * such as the title selections, prompt flags, the player's selection and the typed name. The title
 * screen picks word count, word length and time limit, GAMESTATE_INITIALIZE builds the puzzle from
 * the dictionary, and GAMESTATE_READY runs play until the name entry sends control back to the
 * title.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Serves as its own Runnable and its own input listener, so the game loop and every event handler
 * work on this one instance's fields.
 */
public class wordMix extends Applet 
				implements Runnable, KeyListener, MouseListener, MouseMotionListener
{

	static final int
		APP_W				= 640,
		APP_H				= 420;
	static final float
		FAPP_W				= APP_W,
		FAPP_H				= APP_H;
	static final String
		VERSION_STRING		= "Word Mix v02.03.2018a";
	static final int
		MIN_WORD_LENGTH		= 4;

	/**
	 * Values held in gameState; updateApp leaves each one-pass state after a single call,
	 * TITLE_INITIALIZE going to TITLE, INITIALIZE to READY and GAMEOVER_BEGIN to GAMEOVER.
	 */
	static final int
		GAMESTATE_TITLE_INITIALIZE			= -2,
		GAMESTATE_TITLE						= -1,
		GAMESTATE_INITIALIZE				= 0,
		GAMESTATE_READY						= 1,
		GAMESTATE_LEVELUP					= 2,
		GAMESTATE_GAMEOVER_BEGIN			= 3,
		GAMESTATE_GAMEOVER					= 4;
	/**
	 * Cap on the typed name; keyTyped stops appending once the name holds 32 characters.
	 */
	static final int
		MAX_PLAYER_NAME_LENGTH	= 32;
		
	boolean
		isApplication				= true,
		useFullscreen				= false,
		isOnline					= false,
		upperCaseOn					= true,
		debugOn						= false,
		loadingPuzzle				= false,
		showQuitPrompt				= false,
		showTimeUpPrompt			= false,
		puzzleFinished				= false,
		continueAnyway				= false;
		
	/**
	 * These hold option indices, not the values: the word count is (numWordsSel+1)*6, the longest
	 * word is MIN_WORD_LENGTH+wordLengthSel, and the time limit is 5*timeLimitSel minutes with 0
	 * meaning none, so the defaults give no limit, 24 words and length 8.
	 */
	int
		timeLimitSel				= 0,
		numWordsSel					= 3,
		wordLengthSel				= 4;

	/**
	 * playH evaluates to 420-40 = 380 because hudH is initialised earlier in the same declaration.
	 */
	int
		gameState					= GAMESTATE_TITLE_INITIALIZE,
		hudW						= APP_W,
		hudH						= 40,
		playW						= APP_W,
		playH						= APP_H-hudH,
		curScoringMode				= 0;
	boolean
		gotHiScore					= false,
		hiScoreEntryDone			= false;

	vertex
		playFieldPos,
		hudPos						= new vertex(0,APP_H-hudH),
		hudEnergyPos				= new vertex(79,7),
		hudScorePos					= new vertex(55,14),
		hudHiScorePos				= new vertex(55,32),
		hudLevelPos					= new vertex(375,18),
		hudClockPos					= new vertex(600,418);
	vertex
		quitPromptPos				= new vertex(220,170);
	int
		quitPromptW					= 200,
		quitPromptH					= 80;
	boolean
		quitPromptYesOver			= false,
		quitPromptNoOver			= false;

	vertex
		timeUpPromptPos				= new vertex(160,130);
	int
		timeUpPromptW				= 320,
		timeUpPromptH				= 160;
	boolean
		timeUpPromptYesOver			= false,
		timeUpPromptNoOver			= false;
		
	vertex
		puzzleFinishedPos			= new vertex(120,110);
	int
		finishedPromptW				= 400,
		finishedPromptH				= 200;
	boolean
		finishedPromptYesOver		= false,
		finishedPromptNoOver		= false;

	String
		titleLogoStr				= "    ( w o r d m i x )",
		titleNWStr					= "              ( # words )",
		titleWLStr					= "            ( longest word )",
		titleTLStr					= "             ( time limit )",
		titlePlayStr				= "          ( play )";
	vertex
		titlePos					= new vertex(20,20),
		titleLogoPos				= new vertex(160,32),
		titleNWPos					= new vertex(160,93),
		titleWLPos					= new vertex(160,173),
		titleTLPos					= new vertex(160,258),
		titlePlayPos				= new vertex(160,355);
	boolean
		titlePlayOver				= false;
	/**
	 * Index of the option under the mouse on each title row, or -1 when the mouse is off that row;
	 * mouseMoved sets these and mouseClicked copies a non-negative one into the matching
	 * selection.
	 */
	int
		titleNWOver					= -1,
		titleWLOver					= -1,
		titleTLOver					= -1;
	int
		titleW						= APP_W-40,
		titleH						= APP_H-40;
	Color
		titleColor					= new Color( 0.925f,0.925f,0.925f );

	String
		playerNameString			= "";


	// applet thread handle
	Thread
		mainThread					= null;

	// colors
	Color
		borderClearColor			= new Color(255,255,255),
		clearColor					= new Color( 1.0f,1.0f,1.0f ),
		gridColor					= new Color( 0.75f,0.75f,0.75f ),
		hudColor					= new Color( 0.6f,0.6f,0.6f,1.0f );
	// backbuffer
	Image
		img_scBuff					= null;
	/**
	 * Drawing context of the back buffer; every display method draws here, and paintApp copies
	 * img_scBuff to the screen once per frame.
	 */
	Graphics
		g_scBuff					= null;
	// fonts
	Font
		gameFont					= null,
		hudFont						= null;
	int
		fontW						= 16,
		fontH						= 16;
	// hudImage
	Image
		hudImage					= null;	
	
// object instances
	// idle loop timer
	AverageTimer
		gameAverageTimer			= null;
	// global game clock
	clock
		gameClock					= new clock();
	// hiScoreBank
	hiScoreBank
		gameHiScoreBank				= new hiScoreBank();
	// puzzle
	puzzle
		gamePuzzle					= null;
	String
		puzzFilename				= "";
	// dictionary
	dict
		gameDictionary				= null;
	player
		gamePlayer					= null;
	particleBank
		gameParticleBank			= new particleBank();

	// applet initialization
	public void init()
	{
		// set the applet background color
		setBackground( clearColor );
		// resize the applet
		resize( APP_W,APP_H );

		// create the back buffer
		try
		{
			// createImage returns null while the component is not yet displayable; getGraphics
			// then throws, the catch leaves both buffer fields null, and run quits at once.
			img_scBuff = createImage( APP_W,APP_H );
			g_scBuff = img_scBuff.getGraphics();
		}
		catch( Exception e )
		{
			System.out.println( "screen buffer not created.." );
			img_scBuff = null;
			g_scBuff = null;
			return;
		}

		// clear the back buffer
		g_scBuff.setColor( clearColor );
		g_scBuff.fillRect( 0,0,APP_W,APP_H );

		// add a mouse listener
		addMouseListener(this);
		// add a mouse motion listener
		addMouseMotionListener(this);
		// add a key listener
		addKeyListener(this);
	}

	// applet start
	public void start()
	{
		// The null check keeps a repeated start() from launching a second game loop while one is
		// running.
		if( mainThread == null )
		{
			mainThread = new Thread( this );
			mainThread.start();
		}
	}

	// applet stop
	public void stop()
	{
		// Clearing the handle is what ends run, whose loop tests mainThread before each pass; the
		// thread is not interrupted here, so it finishes its current frame first.
		mainThread = null;
	}

	// applet paint..
	public void paint( Graphics g )
	{
		// if the backbuffer is valid, the draw it..
		if( img_scBuff != null )
			g.drawImage( img_scBuff,0,0,this );
	}

	// app 'update()'.. called by a system repaint.
	// replaced by our 'paintApp()'
	public void update( Graphics g )
	{
		// Overriding update to call paint directly skips AWT's default clear-to-background step,
		// so a repaint copies the back buffer without a blank frame in between.
		paint( g );
	}

	// main thread method
	public void run()
	{
		System.out.println( "applet starting..." );
		// make sure the back buffer is valid
		// before we do anything..
		if( g_scBuff == null )
			return;
		// Screen context used for the loading messages and for the per-frame copy of the back
		// buffer.
		Graphics g;

		// prepare for app
		g = getGraphics();
		// set the game font
		g.setFont( gameFont );
		g_scBuff.setFont( gameFont );

		// init our 'app'
		if( !initApp(g) )
			return;
		System.out.println( "entering main loop..." );

		// main thread loop..
		while( mainThread != null )
		{
			// do our logic..
			updateApp();
			// draw the screen..
			paintApp( g );
			// sleep..
			try
			{
				// The fixed 10 ms sleep caps the loop at roughly one hundred update-and-draw
				// passes per second.
				Thread.sleep( 10 );
			}
			catch( InterruptedException e )
			{
				// An interrupt clears mainThread through stop, so the while test ends the loop on
				// its next check.
				stop();
			}
		}
		System.out.println( "applet cleanly exited." );
	}

	/**
	 * Online play reads the dictionary from a server path via loadFile, offline play reads a local
	 * dict.txt via loadGenericFile; puzzle generation later draws its words from whichever loaded.
	 */
	void loadGameDictionary()
	{
		// load dictionary
		gameDictionary = new dict();
		if( this.isOnline )
			gameDictionary.loadFile( "/wordMix/dict.txt" );
		else
			gameDictionary.loadGenericFile( "dict.txt" );
	}
	
	void loadGameImages( Graphics g )
	{

	}
	
	void initializeHiScoreStuff()
	{
		// load hi-scores..
		if( this.isOnline )
			loadHiScores();
	}
	
	// app initialization..
	boolean initApp( Graphics g )
	{
		// initialize the global app timer
		gameAverageTimer = new AverageTimer( System.currentTimeMillis() );
		// Load fonts
		gameFont = new Font( "monospaced",Font.BOLD,fontH );
		hudFont = new Font( "sansserif",Font.BOLD,10 );
		// load images
		loadGameImages( g );

		// Progress text goes straight to the screen context because the loop, and with it the
		// back-buffer copy, has not started; baselines at fontH*4 = 64 and fontH*6 = 96 keep the
		// two lines apart.
		g.drawString( "Loading game dictionary..",0,this.fontH*4 );
		loadGameDictionary();
		
		g.drawString( "Loading hiscores from server..",0,this.fontH*6 );
		initializeHiScoreStuff();

		return true;
	}

	// keyPressed
	public void keyPressed( KeyEvent k )
	{
		// act on the current game state..
		switch( gameState )
		{
			// ready_to_start
			case GAMESTATE_READY:
			{
				// Enter ends name entry only once the puzzle is solved and no entry has been made
				// yet.
				if( puzzleFinished && !hiScoreEntryDone && k.getKeyCode()==KeyEvent.VK_ENTER )
				{
					finishHiScoreEntry();
				}
			}
			break;

			case GAMESTATE_GAMEOVER:
			{
			}
			break;
		}
	}

	// keyReleased
	public void keyReleased( KeyEvent k )
	{
	}

	// keyTyped
	public void keyTyped( KeyEvent k )
	{
		// act on the current game state..
		switch( gameState )
		{
			// ready_to_start
			case GAMESTATE_READY:
			{
				// Typing counts as name entry only after the puzzle is solved and before
				// finishHiScoreEntry has recorded the score.
				if( puzzleFinished && !hiScoreEntryDone )
				{
					// Backspace drops the last character and does nothing on an empty name.
					if( k.getKeyChar()==KeyEvent.VK_BACK_SPACE )
					{
						if( playerNameString.length()>0 )
						{
							int sLen = playerNameString.length();
							// Dropping the last character is safe here because the enclosing check
							// has already ensured the name is not empty.
							playerNameString = playerNameString.substring( 0,sLen-1 );
						}
					}
					else
					if( k.getKeyCode()==KeyEvent.VK_ENTER )
					{
						finishHiScoreEntry();
					}
					else if( playerNameString.length()<MAX_PLAYER_NAME_LENGTH )
						playerNameString += k.getKeyChar();
				}
			}
			break;
		}
	}

	// mousePressed
	public void mousePressed( MouseEvent me )
	{

		// act on the current game state..
		switch( gameState )
		{
			// game_ready
			case GAMESTATE_READY:
			{
				// is the point within the board?
				if( gamePuzzle.pointWithinBoard( me.getX(),me.getY() ) )
				{
					// Only the left button starts a selection; the column is the press offset from
					// the board origin divided by tileW and rounded down, e.g. a board origin at x
					// 20 with tileW 32 turns a press at x 100 into (100-20)/32 = 2.
					if( me.getButton() == MouseEvent.BUTTON1 )
					{

						// snap our player to the tile..
						gamePlayer.colStart = (me.getX() - (int)(gamePuzzle.pos.x+gamePuzzle.boardPos.x))/gamePuzzle.tileW;
						gamePlayer.rowStart = (me.getY() - (int)(gamePuzzle.pos.y+gamePuzzle.boardPos.y))/gamePuzzle.tileH;
						// startX and startY are the tile centre measured from the board origin,
						// not screen pixels: column 2 with tileW 32 gives 2*32+16 = 80.
						gamePlayer.startX = (gamePlayer.colStart*gamePuzzle.tileW) + (gamePuzzle.tileW/2);
						gamePlayer.startY = (gamePlayer.rowStart*gamePuzzle.tileH) + (gamePuzzle.tileH/2);
						// Setting the end tile and end centre equal to the start makes a fresh
						// press a one-tile selection with zero step until mouseDragged moves the
						// end.
						gamePlayer.colStart2 = gamePlayer.colStart;
						gamePlayer.rowStart2 = gamePlayer.rowStart;
						gamePlayer.colEnd = gamePlayer.colStart;
						gamePlayer.rowEnd = gamePlayer.rowStart;
						gamePlayer.endX = gamePlayer.startX;
						gamePlayer.endY = gamePlayer.startY;
						gamePlayer.dx=gamePlayer.dy=0;
						// turn on drawing
						gamePlayer.setDrawOn();
					}
					else if( me.getButton() == MouseEvent.BUTTON3 )
					{
					}
				}
			}
			break;
		}
	}

	// mouseClicked
	public void mouseClicked( MouseEvent me )
	{
		// act on the current game state..
		switch( gameState )
		{
		
			// title
			case GAMESTATE_TITLE:
			{
				// Starting play and changing an option can both happen on one click; the state
				// change takes effect when updateApp next runs INITIALIZE, which reads the
				// selections then.
				if( titlePlayOver )
					gameState = GAMESTATE_INITIALIZE;
				if( titleNWOver > -1 )
				{
					numWordsSel = titleNWOver;
					titleNWOver = -1;
				}
				if( titleWLOver > -1 )
				{
					wordLengthSel = titleWLOver;
					titleWLOver = -1;
				}
				if( titleTLOver > -1 )
				{
					timeLimitSel = titleTLOver;
					titleTLOver = -1;
				}
			}
			break;
		
			// game_ready
			case GAMESTATE_READY:
			{
				int mX = me.getX();
				int mY = me.getY();

				// clicks on the board are handled by press/release..
				if( !showQuitPrompt && gamePuzzle.pointWithinBoard( mX,mY ) &&
					!showTimeUpPrompt )
				{
					// Board clicks are left to the press, drag and release handlers; the board
					// test is bypassed while a prompt is open so the prompt's buttons still work
					// where they overlap the board.
					return;
				}
				else
				if( showQuitPrompt )
				{
					if( quitPromptYesOver )
					{
						// Going through TITLE_INITIALIZE, rather than straight to TITLE, lets
						// initializeTitle clear every prompt and finished flag of the abandoned
						// game.
						gameState = GAMESTATE_TITLE_INITIALIZE;
						showQuitPrompt = false;
					}
					else if( quitPromptNoOver )
					{
						showQuitPrompt = false;
					}
					return;
				}
				else if( showTimeUpPrompt )
				{
					if( timeUpPromptYesOver )
					{
						gameState = GAMESTATE_TITLE_INITIALIZE;
						showTimeUpPrompt = false;
					}
					else if( timeUpPromptNoOver )
					{
						showTimeUpPrompt = false;
						// continueAnyway keeps timerLogic from raising the time-up prompt again
						// for the rest of this game; initializeTitle clears it.
						continueAnyway = true;
					}
					return;
				}
				else if( gamePuzzle.onCapsButton() )
				{
					// onCapsButton and the other button tests read hover state that mouseMoved
					// stored in the puzzle, not the position of this click.
					upperCaseOn = !upperCaseOn;
				}
				else if( gamePuzzle.onResetButton() )
				{
					showQuitPrompt = true;
				}
				else if( gamePuzzle.onDebugButton() )
				{
					debugOn = !debugOn;
					gamePuzzle.setDebug( debugOn );
				}
			}
			break;

			case GAMESTATE_GAMEOVER:
			{
				// A click on the game-over screen starts a new game with the same title
				// selections, skipping the title screen.
				gameState = GAMESTATE_INITIALIZE;
			}
			break;
		}
	}

	// mouseEntered
	public void mouseEntered( MouseEvent me )
	{
	}

	// mouseExited
	public void mouseExited( MouseEvent me )
	{
	}

	// mouseReleased
	public void mouseReleased( MouseEvent me )
	{

		// act on the current game state..
		switch( gameState )
		{
			// game_ready
			case GAMESTATE_READY:
			{
				// get the current selection string..
				String selectionString = gamePlayer.getSelectionString( gamePuzzle );
				// if the word is valid...
				if( gamePuzzle.hasWordActive( selectionString ) )
				{
					// cross out the word..
					crossOutPuzzleWord( selectionString );
					// mark the tiles..
					gamePlayer.markSelectionString( gamePuzzle );
				}
				// turn off drawing
				gamePlayer.setDrawOff();
			}
			break;
		}
	}

	// mouseDragged
	public void mouseDragged( MouseEvent me )
	{
		// act on the current game state..
		switch( gameState )
		{
			// game_ready
			case GAMESTATE_READY:
			{
				// Dragging is ignored while the quit prompt is up or after the puzzle is solved,
				// so the selection stays as it was.
				if( !showQuitPrompt && !puzzleFinished )
				{
					// is the mouse within the grid?
					if( gamePuzzle.pointWithinBoard( me.getX(),me.getY() ) )
					{
						// update player end position..
						int colEnd = (me.getX() - (int)(gamePuzzle.pos.x+gamePuzzle.boardPos.x))/gamePuzzle.tileW;
						// The end tile comes from the same floor division as the press, and is
						// only updated while the mouse stays inside the board, so dragging off the
						// edge keeps the last tile reached.
						int rowEnd = (me.getY() - (int)(gamePuzzle.pos.y+gamePuzzle.boardPos.y))/gamePuzzle.tileH;
						gamePlayer.rowEnd = rowEnd;
						gamePlayer.colEnd = colEnd;
						// The end centre uses the same board-relative formula as the start, so
						// crossOutPuzzleWord receives both ends of a word in one coordinate space.
						gamePlayer.endX = (gamePlayer.colEnd*gamePuzzle.tileW) + (gamePuzzle.tileW/2);
						gamePlayer.endY = (gamePlayer.rowEnd*gamePuzzle.tileH) + (gamePuzzle.tileH/2);
						// update slope..
						gamePlayer.setSelectionSlope();
					}
				}
			}
			break;
		}
	}

	// mouseMoved
	public void mouseMoved( MouseEvent me )
	{
		// act on the current game state..
		switch( gameState )
		{
	
			case GAMESTATE_TITLE:
			{
				int mX = me.getX();
				int mY = me.getY();
				// The play hot spot spans x 280 to 360 and y 355 to 385 around the play label's
				// baseline at 20+355 = 375, close to the 280..360 by 360..385 box titleDisplay
				// highlights.
				if( mX>=280 && mX<=360 &&
					mY>=(int)(titlePos.y+titlePlayPos.y)-20 && mY<=(int)(titlePos.y+titlePlayPos.y)+10 )
					titlePlayOver = true;
				else
					titlePlayOver = false;
				// Maps x to one of eight 40-pixel cells: x 470 gives abs(7-0) = 7, x 300 gives
				// abs(7-170/40) = abs(7-4) = 3, x 170 gives abs(7-7) = 0.
				if( mX>=170 && mX<=470 &&
					mY>=(int)(titlePos.y+titleNWPos.y)+5 && mY<=(int)(titlePos.y+titleNWPos.y)+30 )
					titleNWOver = Math.abs(7-(470-mX)/40);
				else
					titleNWOver = -1;
				// Maps x to one of ten word-length options in 35-pixel steps: x 480 gives
				// abs(10-40/35) = 9, x 300 gives abs(10-220/35) = 4 (length 8), x 140 gives
				// abs(10-380/35) = 0.
				if( mX>=140 && mX<=480 &&
					mY>=(int)(titlePos.y+titleWLPos.y)+5 && mY<=(int)(titlePos.y+titleWLPos.y)+30 )
					titleWLOver = Math.abs(10-(520-mX)/35);
				else
					titleWLOver = -1;
				// Maps x to one of five time limits in 50-pixel steps: x 440 gives 4 (20 minutes),
				// x 300 gives abs(4-140/50) = 2 (10 minutes), x 200 gives abs(4-240/50) = 0
				// (none).
				if( mX>=200 && mX<=440 &&
					mY>=(int)(titlePos.y+titleTLPos.y)+5 && mY<=(int)(titlePos.y+titleTLPos.y)+30 )
					titleTLOver = Math.abs(4-(440-mX)/50);
				else
					titleTLOver = -1;
			}
			break;
			
			// game_ready
			case GAMESTATE_READY:
			{
				int mX = me.getX();
				int mY = me.getY();

				// nothing to highlight over the board, unless a prompt covers it, or once finished..
				if( (!showQuitPrompt && gamePuzzle.pointWithinBoard( mX,mY ) && !showTimeUpPrompt) || puzzleFinished )
					return;
				// With a prompt open only its buttons are tested, and the return keeps the caps,
				// reset and debug buttons from lighting up underneath it.
				if( showQuitPrompt )
				{
					// These hit boxes match the highlight rectangles in quitPromptDisplay: x
					// 20..90 for yes and 120..180 for no, both at y 50..70 from the prompt corner.
					if( mX>=(int)quitPromptPos.x+20 && mX<=(int)quitPromptPos.x+90 &&
						mY>=(int)quitPromptPos.y+50 && mY<=(int)quitPromptPos.y+70 )
						quitPromptYesOver = true;
					else
						quitPromptYesOver = false;
					if( mX>=(int)quitPromptPos.x+120 && mX<=(int)quitPromptPos.x+180 &&
						mY>=(int)quitPromptPos.y+50 && mY<=(int)quitPromptPos.y+70 )
						quitPromptNoOver = true;
					else
						quitPromptNoOver = false;
					return;
				}
				else if( showTimeUpPrompt )
				{
					// These hit boxes match timeUpDisplay's highlights: exit at x 110..190, y
					// 65..85 and continue anyway at x 70..255, y 85..105 from the prompt corner.
					if( mX>=(int)timeUpPromptPos.x+110 && mX<=(int)timeUpPromptPos.x+190 &&
						mY>=(int)timeUpPromptPos.y+65 && mY<=(int)timeUpPromptPos.y+85 )
						timeUpPromptYesOver = true;
					else
						timeUpPromptYesOver = false;
					if( mX>=(int)timeUpPromptPos.x+70 && mX<=(int)timeUpPromptPos.x+255 &&
						mY>=(int)timeUpPromptPos.y+85 && mY<=(int)timeUpPromptPos.y+105 )
						timeUpPromptNoOver = true;
					else
						timeUpPromptNoOver = false;
					return;
				}
				if( gamePuzzle.pointWithinCapsButton( mX,mY ) )
				{
					// The hover flag is only raised when the puzzle does not already report the
					// cursor on the button; leaving the button area always lowers it.
					if( !gamePuzzle.onCapsButton() )
						gamePuzzle.setCapsOver( true );
				}
				else
				{
					gamePuzzle.setCapsOver( false );
				}

				if( gamePuzzle.pointWithinResetButton( mX,mY ) )
				{
					if( !gamePuzzle.onResetButton() )
						gamePuzzle.setResetOver( true );
				}
				else
				{
					gamePuzzle.setResetOver( false );
				}

				if( gamePuzzle.pointWithinDebugButton( mX,mY ) )
				{
					if( !gamePuzzle.onDebugButton() )
						gamePuzzle.setDebugOver( true );
				}
				else
				{
					gamePuzzle.setDebugOver( false );
				}
			}
			break;
		}
	}

	// particleDisplay..
	void particleDisplay( Graphics g,particleBank pBank )
	{
		// Walks every slot up to numParticles, skipping empty and inactive ones, so freed slots
		// cost only a check.
		for( int p=0; p<pBank.numParticles; p++ )
		{
			if( pBank.bParticle[p]!=null && !pBank.bParticle[p].isInactive() )
			{
				if( pBank.bParticle[p].isCircle() )
				{
					// draw a circle around p..
					g.setColor( pBank.bParticle[p].color );
					// The outline grows by c1/c3 in width and height and shifts left and up by
					// half of that, so it stays centred on the particle as it changes.
					g.drawOval( (int)(pBank.bParticle[p].pos.x-pBank.bParticle[p].hRad) -
						(pBank.bParticle[p].c1/(pBank.bParticle[p].c3*2)),
								(int)(pBank.bParticle[p].pos.y-pBank.bParticle[p].vRad) -
						(pBank.bParticle[p].c1/(pBank.bParticle[p].c3*2)),
								(int)pBank.bParticle[p].hRad*2 +
						(pBank.bParticle[p].c1/(pBank.bParticle[p].c3)),
								(int)pBank.bParticle[p].vRad*2 +
						(pBank.bParticle[p].c1/(pBank.bParticle[p].c3)) );
				}
				else
				if( pBank.bParticle[p].isCircleFilled() )
				{
					// draw a filled circle at p..
					g.setColor( pBank.bParticle[p].color );
					g.fillOval( (int)(pBank.bParticle[p].pos.x-pBank.bParticle[p].hRad),
								(int)(pBank.bParticle[p].pos.y-pBank.bParticle[p].vRad),
								(int)pBank.bParticle[p].hRad*2,
								(int)pBank.bParticle[p].vRad*2 );
				}
				else
				if( pBank.bParticle[p].isText() )
				{
					// Big text uses the puzzle's font at twice fontH; the font is set back to
					// gameFont afterwards so later drawing is not left in the big size.
					if( pBank.bParticle[p].isTextBig() )
						g.setFont( gamePuzzle.font.jFont.deriveFont( Font.PLAIN,fontH*2 ) );
					else
						g.setFont( gameFont );
					g.setColor( pBank.bParticle[p].color );
					drawStringShadowed( g,pBank.bParticle[p].txt,pBank.bParticle[p].color,
										(int)pBank.bParticle[p].pos.x,
										(int)pBank.bParticle[p].pos.y,
										2,2 );
					g.setFont( gameFont );
				}
			}
		}
	}
	
	// clockDisplay...
	void clockDisplay( Graphics g,clock clk,int x,int y,Color c,int size )
	{
		// Shows mm:ss with each part zero-padded to two digits, e.g. 3 minutes 7 seconds draws as
		// 03:07.
		g.setFont( gamePuzzle.font.jFont.deriveFont( Font.PLAIN,size ) );
		g.setColor( c );
		g.drawString( ""+intNumberString(clk.mins,2)+":"+intNumberString(clk.secs,2),x,y );
	}

	// puzzleDisplay..
	void puzzleDisplay( Graphics g,puzzle puzz )
	{
		puzz.draw( g,this,APP_W,APP_H,upperCaseOn );
	}
	
	// playerDisplay..
	void playerDisplay( Graphics g,player p,puzzle puzz )
	{
		// The red outline appears only while a drag is in progress; mouseReleased turns drawing
		// off.
		if( p.isDrawing() )
		{
			g.setColor( Color.red );
			if( p.hasDirection() )
			{
				int x,y;
				x=p.colStart;
				y=p.rowStart;
				// Steps from the start tile by dx and dy until it reaches the end tile, outlining
				// each tile passed; it stops early if the walk passes the last column or row.
				while( x!=p.colEnd || y!=p.rowEnd )
				{
					if( x>=puzz.numCols || y>=puzz.numRows )
						break;
					g.drawRect( (int)(puzz.pos.x+puzz.boardPos.x)+x*puzz.tileW,
								(int)(puzz.pos.y+puzz.boardPos.y)+y*puzz.tileH,
								puzz.tileW,puzz.tileH );
					x+=p.dx;
					y+=p.dy;
				}
				// The end tile itself is outlined after the loop, unless the walk stopped past the
				// right or bottom edge.
				if( !(x>=puzz.numCols) && !(y>=puzz.numRows) )
					g.drawRect( (int)(puzz.pos.x+puzz.boardPos.x)+x*puzz.tileW,
								(int)(puzz.pos.y+puzz.boardPos.y)+y*puzz.tileH,
								puzz.tileW,puzz.tileH );
			}
		}
	}

	void itemDisplay( Graphics g,item iA[],int iTotal )
	{

	}

	void gridDisplay( Graphics g )
	{
	}

	void backgroundDisplay( Graphics g )
	{
        g.setColor( clearColor );
		g.fillRect( 0,0,APP_W,APP_H );
		g.setColor( new Color( 0.85f,0.85f,0.85f ) );
		// A light one-pixel frame is drawn inside the 640x420 area, hence the width and height
		// minus one.
		g.drawRect( 0,0,APP_W-1,APP_H-1 );
	}

	void foregroundDisplay( Graphics g )
	{

	}

	void gameInitializationDisplay( Graphics g )
	{
		if( loadingPuzzle )
		{
			g.setColor( Color.black );
			g.drawString( "generating puzzle.. please wait..",0,0 );
		}
	}

	void titleDisplay( Graphics g )
	{
		g.setColor( this.titleColor );
		g.fillRect( (int)titlePos.x+1,(int)titlePos.y+1,titleW+1,titleH+1 );
		g.setColor( this.titleColor );
		g.fillRect( (int)titlePos.x,(int)titlePos.y,titleW,titleH );
		g.setColor( Color.black );
		g.drawRect( (int)titlePos.x,(int)titlePos.y,titleW,titleH );

		g.setFont( new Font( "monospaced",Font.PLAIN,18 ) );
		g.drawString( titleLogoStr,(int)(titlePos.x+titleLogoPos.x),(int)(titlePos.y+titleLogoPos.y) );
		g.setFont( new Font( "monospaced",Font.PLAIN,12 ) );
		
		g.drawString( titleNWStr,(int)(titlePos.x+titleNWPos.x),(int)(titlePos.y+titleNWPos.y) );
		g.setColor( Color.white );
		// The white box marks the chosen word count at the same x as its label: with the row at
		// 160+20 = 180 and numWordsSel 3 it starts at 180+120-10 = 290.
		g.fillRect( (int)(titlePos.x+titleNWPos.x)+40*numWordsSel-10,(int)(titlePos.y+titleNWPos.y)+5,30,20 );
		if( titleNWOver>=0 )
		{
			g.setColor( new Color( 0.975f,0.975f,0.975f ) );
			g.fillRect( (int)(titlePos.x+titleNWPos.x)+40*titleNWOver-10,(int)(titlePos.y+titleNWPos.y)+5,30,20 );
		}
		g.setColor( Color.black );
		for( int p=0; p<8; p++ )
		{
			// Labels read 6, 12 through 48, the word counts (index+1)*6 that initializePuzzle asks
			// for.
			g.drawString( ""+((p+1)*6),(int)(titlePos.x+titleNWPos.x)+40*p-10,(int)(titlePos.y+titleNWPos.y)+20 );
		}
		
		g.drawString( titleWLStr,(int)(titlePos.x+titleWLPos.x),(int)(titlePos.y+titleWLPos.y) );
		g.setColor( Color.white );
		// Word-length boxes are placed 35 pixels apart, starting 5 pixels left of their labels at
		// 35*p-30.
		g.fillRect( (int)(titlePos.x+titleWLPos.x)+35*wordLengthSel-35,(int)(titlePos.y+titleWLPos.y)+5,30,20 );
		if( titleWLOver>=0 )
		{
			g.setColor( new Color( 0.975f,0.975f,0.975f ) );
			g.fillRect( (int)(titlePos.x+titleWLPos.x)+35*titleWLOver-35,(int)(titlePos.y+titleWLPos.y)+5,30,20 );
		}
		g.setColor( Color.black );
		for( int p=0; p<10; p++ )
		{
			// Labels read MIN_WORD_LENGTH+p, i.e. 4 through 13, matching the length
			// initializePuzzle uses.
			g.drawString( ""+(p+MIN_WORD_LENGTH),(int)(titlePos.x+titleWLPos.x)+35*p-30,(int)(titlePos.y+titleWLPos.y)+20 );
		}
		
		g.drawString( titleTLStr,(int)(titlePos.x+titleTLPos.x),(int)(titlePos.y+titleTLPos.y) );
		g.setColor( Color.white );
		// Time-limit boxes are 53 pixels apart and start at offset 15; the labels come from one
		// fixed string rather than a loop.
		g.fillRect( (int)(titlePos.x+titleTLPos.x)+53*timeLimitSel+15,(int)(titlePos.y+titleTLPos.y)+5,45,20 );
		if( titleTLOver>=0 )
		{
			g.setColor( new Color( 0.975f,0.975f,0.975f ) );
			g.fillRect( (int)(titlePos.x+titleTLPos.x)+53*titleTLOver+15,(int)(titlePos.y+titleTLPos.y)+5,45,20 );
		}
		g.setColor( Color.black );
		g.drawString( "   none   5:00   10:00   15:00   20:00",
					  (int)(titlePos.x+titleTLPos.x),(int)(titlePos.y+titleTLPos.y)+20 );

		g.setFont( new Font( "monospaced",Font.PLAIN,16 ) );
		if( titlePlayOver )
		{
			g.setColor( Color.white );
			g.fillRect( 280,(int)(titlePos.y+titlePlayPos.y)-15,80,25 );
			g.setColor( Color.black );
		}
		g.drawString( titlePlayStr,(int)(titlePos.x+titlePlayPos.x),(int)(titlePos.y+titlePlayPos.y) );
		g.setFont( new Font( "monospaced",Font.PLAIN,10 ) );
		// The version text is right-aligned by estimating seven pixels per character at this
		// 10-point monospaced size.
		g.drawString( VERSION_STRING,APP_W-(VERSION_STRING.length()*7),APP_H-5 );
	}
	
	void hiScoreListingDisplay( Graphics g )
	{
	}
	
	boolean hiScoresListShowing()
	{
		// True once a name entry has been recorded while gotHiScore is false, which is the state
		// finishHiScoreEntry leaves.
		return !gotHiScore && hiScoreEntryDone;
	}
	
	void hiScoreEntryDisplay( Graphics g )
	{
	}

	void gameOverDisplay( Graphics g )
	{
	}
	
	void puzzleFinishedDisplay( Graphics g )
	{
		// A 0.9 alpha fill lets the board show faintly through the finished panel.
		g.setColor( new Color( 0.9f,0.9f,0.9f,0.9f ) );
		g.fillRect( (int)puzzleFinishedPos.x+1,(int)puzzleFinishedPos.y+1,
					finishedPromptW-2,finishedPromptH-2 );
		g.setColor( Color.black );
		g.drawRect( (int)puzzleFinishedPos.x,(int)puzzleFinishedPos.y,
					finishedPromptW,finishedPromptH );

		g.setFont( new Font( "monospaced",Font.PLAIN,16 ) );
		// Each line is drawn first in light grey one pixel down and right, then in black, which
		// gives the text a soft shadow.
		g.setColor( new Color( 0.825f,0.825f,0.825f ) );
		g.drawString( "       ( puzzle completed! )",
						(int)puzzleFinishedPos.x+21,(int)puzzleFinishedPos.y+21 );
		g.drawString( "          ( total time )",
						(int)puzzleFinishedPos.x+21,(int)puzzleFinishedPos.y+61 );
		g.drawString( "           "+intNumberString(gameClock.mins,2)+"mins "+
						intNumberString(gameClock.secs,2)+"secs  ",
						(int)puzzleFinishedPos.x+16,(int)puzzleFinishedPos.y+81 );
		g.drawString( " ( enter your name for posterity: )",
						(int)puzzleFinishedPos.x+21-4,(int)puzzleFinishedPos.y+131 );

		g.setColor( Color.black );
		g.drawString( "       ( puzzle completed! )",
						(int)puzzleFinishedPos.x+20,(int)puzzleFinishedPos.y+20 );
		g.drawString( "          ( total time )",
						(int)puzzleFinishedPos.x+20,(int)puzzleFinishedPos.y+60 );
		g.drawString( "           "+intNumberString(gameClock.mins,2)+"mins "+
						intNumberString(gameClock.secs,2)+"secs  ",
						(int)puzzleFinishedPos.x+15,(int)puzzleFinishedPos.y+80 );
		g.drawString( " ( enter your name for posterity: )",
						(int)puzzleFinishedPos.x+20-4,(int)puzzleFinishedPos.y+130 );
		g.setColor( new Color( 0.6f,0.6f,0.6f ) );
		g.fillRect( (int)puzzleFinishedPos.x+36,(int)puzzleFinishedPos.y+140,320,20 );
		g.setColor( Color.white );
		g.setFont( new Font( "monospaced",Font.PLAIN,14 ) );
		// The trailing underscore stands in for a text cursor after the typed name.
		g.drawString( playerNameString+"_",
						(int)puzzleFinishedPos.x+38,(int)puzzleFinishedPos.y+154 );
	}

	void quitPromptDisplay( Graphics g )
	{
		g.setColor( new Color( 0.9f,0.9f,0.9f ) );
		g.fillRect( (int)quitPromptPos.x+1,(int)quitPromptPos.y+1,quitPromptW-2,quitPromptH-2 );
		g.setColor( Color.black );
		g.drawRect( (int)quitPromptPos.x,(int)quitPromptPos.y,quitPromptW,quitPromptH );

		g.setFont( new Font( "monospaced",Font.PLAIN,16 ) );
		if( quitPromptYesOver )
		{
			g.setColor( Color.white );
			g.fillRect( (int)quitPromptPos.x+20,(int)quitPromptPos.y+50,70,20 );
		}
		else
		if( quitPromptNoOver )
		{
			g.setColor( Color.white );
			g.fillRect( (int)quitPromptPos.x+120,(int)quitPromptPos.y+50,60,20 );
		}
		g.setColor( Color.black );
		g.drawString( "( really quit? )",(int)quitPromptPos.x+20,(int)quitPromptPos.y+20 );
		g.drawString( "( yes )   ( no )",(int)quitPromptPos.x+20,(int)quitPromptPos.y+64 );
	}

	void timeUpDisplay( Graphics g )
	{
		g.setColor( new Color( 0.9f,0.9f,0.9f ) );
		g.fillRect( (int)timeUpPromptPos.x+1,(int)timeUpPromptPos.y+1,timeUpPromptW-2,timeUpPromptH-2 );
		g.setColor( Color.black );
		g.drawRect( (int)timeUpPromptPos.x,(int)timeUpPromptPos.y,timeUpPromptW,timeUpPromptH );

		g.setFont( new Font( "monospaced",Font.PLAIN,16 ) );
		if( timeUpPromptYesOver )
		{
			g.setColor( Color.white );
			g.fillRect( (int)timeUpPromptPos.x+110,(int)timeUpPromptPos.y+65,80,20 );
		}
		else if( timeUpPromptNoOver )
		{
			g.setColor( Color.white );
			g.fillRect( (int)timeUpPromptPos.x+70,(int)timeUpPromptPos.y+85,185,20 );
		}
		g.setColor( Color.black );
		g.drawString( "  ( time's up! )",(int)timeUpPromptPos.x+70,(int)timeUpPromptPos.y+40 );
		g.drawString( "    ( exit )",(int)timeUpPromptPos.x+70,(int)timeUpPromptPos.y+80 );
		g.drawString( "( continue anyway )",(int)timeUpPromptPos.x+70,(int)timeUpPromptPos.y+100 );
	}

	public void drawStringShadowed( Graphics g,String txt,Color color,int x,int y,int xo,int yo )
	{
			// The shadow is drawn first, offset by xo and yo, so the coloured text lands on top of
			// it.
			g.setColor( Color.BLACK );
			g.drawString( txt,x+xo,y+yo );
			g.setColor( color );
			g.drawString( txt,x,y );
	}

	// paintApp
	void paintApp( Graphics g )
	{

		// draw the appropriate background..
		backgroundDisplay( g_scBuff );

		// act on the current game state..
		switch( gameState )
		{
			// title
			case GAMESTATE_TITLE:
			{
				titleDisplay( g_scBuff );
			}
			break;
		
			// initialize
			case GAMESTATE_INITIALIZE:
			{
				gameInitializationDisplay( g_scBuff );
			}
			break;
			
			// ready_to_start
			case GAMESTATE_READY:
			{
				puzzleDisplay( g_scBuff,gamePuzzle );
				playerDisplay( g_scBuff,gamePlayer,gamePuzzle );
				// The clock turns red during the last minute of a limit: with timeLimitSel 2 the
				// limit is 10 minutes and red starts at 9.
				clockDisplay( g_scBuff,gameClock,(int)hudClockPos.x,(int)hudClockPos.y,
							  (gameClock.mins>=timeLimitSel*5-1 && timeLimitSel>0)?Color.red:Color.black,12 );
				particleDisplay(g_scBuff,this.gameParticleBank);
				// Only one overlay is drawn per frame, in the order quit prompt, finished panel,
				// time-up prompt, so the quit prompt covers the others.
				if( showQuitPrompt )
					quitPromptDisplay( g_scBuff );
				else
				if( puzzleFinished )
					puzzleFinishedDisplay( g_scBuff );
				else if( showTimeUpPrompt )
					timeUpDisplay( g_scBuff );

			}
			break;

			// gameover
			case GAMESTATE_GAMEOVER:
			{
				gameOverDisplay( g_scBuff );
			}
			break;
		}

		// draw the backbuffer
		g.drawImage( img_scBuff,0,0,this );
	}

	void playerLogic( player p )
	{
	}


	public void crossOutPuzzleWord( String word )
	{
		System.out.println( "cross from ("+gamePlayer.startX+", "+gamePlayer.startY+") to ("+
							gamePlayer.endX+", "+gamePlayer.endY+")" );
		// The cross line uses the board-relative centres stored in mousePressed and mouseDragged,
		// so this must run before anything resets the player's selection, as mouseReleased does
		// after it.
		gamePuzzle.setNewCross( gamePlayer.startX,gamePlayer.startY,gamePlayer.endX,gamePlayer.endY );
		gamePuzzle.crossOutWord( word );
		// Once every word is crossed, puzzleFinished pauses the clock, blocks further drags, shows
		// the finished panel and routes typed keys to name entry.
		if( gamePuzzle.allWordsCrossed() )
			puzzleFinished = true;
	}


	void puzzleLogic( player p )
	{
	}

	void itemLogic( item iA[],int iTotal )
	{
	}

	void titleLogic()
	{
	}
	
	void hiScoreDisplayLogic()
	{
	}
	
	void gameOverLogic()
	{
	}
	
	void particleLogic( particleBank pBank )
	{
		for( int p=0; p<pBank.numParticles; p++ )
		{
			// Each active particle advances its own state once per frame; particleDisplay draws
			// the result on the same pass.
			if( pBank.bParticle[p]!=null && !pBank.bParticle[p].isInactive() )
				pBank.bParticle[p].logic();
		}
	}
	
	void addNewHiScore()
	{
		// The score records the elapsed time, the word count (numWordsSel+1)*6 and the length
		// MIN_WORD_LENGTH+wordLengthSel. For example, selections 3 and 4 give 24 words of length 8.
		gameHiScoreBank.addNewScore( curScoringMode,0,playerNameString,
									 gameClock.getTimeMilliseconds(),
									(numWordsSel+1)*6,MIN_WORD_LENGTH+wordLengthSel );
		// sort hiscore bank..
		gameHiScoreBank.sort( curScoringMode,hiScoreBank.SORT_BYSCORE );

		// finally, save new hi-score data
		if( this.isOnline )
			saveHiScores();
	}

	/**
	 * Records the score before leaving the game, then clears puzzleFinished so key handlers stop
	 * treating input as name entry, and goes through TITLE_INITIALIZE to reset the remaining
	 * flags.
	 */
	void finishHiScoreEntry()
	{
		hiScoreEntryDone = true;
		gotHiScore = false;
		addNewHiScore();
		this.puzzleFinished = false;
		gameState = GAMESTATE_TITLE_INITIALIZE;
		this.showQuitPrompt = false;
	}
	
	// initializeTimers()
	void initializeTimers()
	{
		// Resetting the clock here, during INITIALIZE, makes the time count from the start of each
		// new game.
		gameClock.reset();
	}

	// initializeTitle()
	void initializeTitle()
	{
		// Clears every per-game prompt and mode flag so the next game starts clean; the title
		// selections and the typed name are kept.
		this.showTimeUpPrompt = false;
		this.loadingPuzzle = false;
		this.showQuitPrompt = false;
		this.puzzleFinished = false;
		this.continueAnyway = false;
		this.debugOn = false;		
	}
	
	// initializePlayers()
	void initializePlayers()
	{
		// initialize the game player..
		this.gamePlayer = new player( this.playerNameString );
	}

	// initializePuzzle()
	void initializePuzzle()
	{
		// loadingPuzzle is raised only for the span of puzzle generation and lowered at the end of
		// this method.
		this.loadingPuzzle = true;
		this.puzzleFinished = false;
		this.showQuitPrompt = false;
		// create a new puzzle
		if( this.isOnline )
		{
			gamePuzzle = new puzzle();
			// The dictionary is asked for words up to MIN_WORD_LENGTH+wordLengthSel letters and
			// (numWordsSel+1)*6 words, the same formulas addNewHiScore records.
			gamePuzzle.loadFromDictionary( gameDictionary,MIN_WORD_LENGTH+wordLengthSel,(numWordsSel+1)*6 );
		}
		else
		{
			gamePuzzle = new puzzle();
			gamePuzzle.loadFromDictionary( gameDictionary,MIN_WORD_LENGTH+wordLengthSel,(numWordsSel+1)*6 );
		}
			
		// Counts and prints, row by row, the letters on tiles that belong to no word, as console
		// output for checking a generated grid.
		int leftBlanks = 0;
		System.out.print( "Leftover letters: " );
		for( int y=0; y<gamePuzzle.numRows; y++ )
				for( int x=0; x<gamePuzzle.numCols; x++ )
				{
					if( !gamePuzzle.pTile[y][x].wordHere )
					{
						leftBlanks++;
						System.out.print( ""+gamePuzzle.pTile[y][x].aChar );
					}
				}
		System.out.println( "..."+leftBlanks );
		this.gamePuzzle.setFont( g_scBuff,new Font( "monospaced",Font.PLAIN,fontH ),fontW,fontH );
		// set positions and sizes of instance.. we use the full 640x420 display area
		this.gamePuzzle.setPositions( new vertex( 0,0 ),new vertex( 20,8 ),APP_W,APP_H );
		this.loadingPuzzle = false;
	}

	// initializePlayfield()
	void initializePlayfield()
	{
	}
	
	// initializeItems()
	void initializeItems()
	{
	}
	
	// deinitializePlayers()
	void deinitializePlayers()
	{
	}
	
	// deinitializeItems()
	void deinitializeItems()
	{
	}

	// timerLogic stuff..
	void timerLogic()
	{
		// update timer..
		gameClock.update();
		// The time-up prompt appears once elapsed minutes reach 5*timeLimitSel, e.g. 10 minutes
		// for selection 2, unless the limit is none or the player chose to continue.
		if( !continueAnyway && gameClock.mins>=5*timeLimitSel && timeLimitSel>0 )
			showTimeUpPrompt = true;
	}

	// updateApp();
	void updateApp()
	{
		float dt = gameAverageTimer.deltaT( System.currentTimeMillis() ) * 0.001f;

		// act on the current game state..
		switch( gameState )
		{
		
			// One pass resets the per-game flags, then the title screen takes over on the next
			// frame.
			case GAMESTATE_TITLE_INITIALIZE:
				initializeTitle();
				gameState = GAMESTATE_TITLE;
			break;
		
			case GAMESTATE_TITLE:
				// do whatever title logic is needed..
				titleLogic();
			break;
		
			case GAMESTATE_INITIALIZE:
			{
				// initialize the playing grid, and supporting player/item info
				initializePuzzle();
				initializePlayfield();
				initializeTimers();
				initializePlayers();
				initializeItems();
				gotHiScore = false;
				hiScoreEntryDone = false;
				System.out.println( "game initialized.. starting level.." );
				// Clearing gotHiScore and hiScoreEntryDone first ensures the name entry is open
				// again when this new puzzle is finished.
				gameState = GAMESTATE_READY;
			}
			break;
			
			// ready_to_start
			case GAMESTATE_READY:
			// The default label shares this branch, so any gameState value without its own case
			// runs the play logic.
			default:
			{
				// The clock pauses while any prompt is shown or after the puzzle is solved; holding
				// startMs keeps the paused time out of the clock when it runs again.
				if( !showQuitPrompt && !puzzleFinished && !showTimeUpPrompt )
					timerLogic();
				else
					gameClock.startMs = System.currentTimeMillis() - gameClock.msecs;
				particleLogic( gameParticleBank );
			}
			break;

			// Runs once per game over: teardown, then a hi-score check when online, then the
			// steady GAMEOVER state.
			case GAMESTATE_GAMEOVER_BEGIN:
			{
				deinitializePlayers();
				deinitializeItems();
				if( this.isOnline )
					checkForHiScores();
				gameState = GAMESTATE_GAMEOVER;		
			}
			break;

			case GAMESTATE_GAMEOVER:
			{
				gameOverLogic();
			}
			break;
		}
	}

	// loadImageSync
	Image loadImageSync( String filename )
	{
		// local surface
		Image tmpImage;
		MediaTracker	track;

		// first, try to open 'filename'
		tmpImage = getImage( getCodeBase(),filename );
		// wait for the image to finish loading
		track = new MediaTracker( this );
		// The MediaTracker blocks until the image has loaded or failed, so callers get a fully
		// loaded image or an error report.
		track.addImage( tmpImage,0 );
		try
		{
			track.waitForAll();
		}
		catch( Exception e )
		{
			// assume the load failed..
			tmpImage = null;
		}
		// if the resulting image is null, or had an error, report it
		if( tmpImage==null || tmpImage.getWidth( this )<0 )
		{
			// A negative width means the image failed to load; the image is still returned, so
			// callers must check it themselves.
			System.err.println( "Failed to load image: '"+filename+"'" );
		}
		// return tmpImage
		return tmpImage;
	}
	
	/**
	 * Same zero-padding as intNumberString, for long values.
	 */
	public String longNumberString( long num,int size )
	{
	   int i=0;
	   long n=num;
	   String rStr = "";

	   // Counts decimal digits by repeated division: 7 gives 1, 125 gives 3, 0 gives 0.
	   while( n>0 )
	   {
		n=n/10;
		i++;
	   }

	   for( int p=size-i; p>0; p-- )
		 rStr+="0";

	   // Zero adds no digits, so it comes out as size zeros alone, e.g. "00" for size 2; values
	   // already as wide as size get no padding, so 125 at size 2 stays "125".
	   if( num!=0 )
		 rStr+=Long.toString( num );

	   return rStr;
	}

	public String intNumberString( int num,int size )
	{
	   int i=0,n=num;
	   String rStr = "";

	   while( n>0 )
	   {
		n=n/10;
		i++;
	   }

	   for( int p=size-i; p>0; p-- )
		 rStr+="0";

	   if( num!=0 )
		 rStr+=Integer.toString( num );

	   return rStr;
	}

	/**
	 * Compares the elapsed minutes against the stored table for the current scoring mode; a
	 * qualifying result reopens name entry.
	 */
	public void checkForHiScores()
	{
		// check for hi-score...
		gotHiScore = gameHiScoreBank.isHiScoreTime( curScoringMode,gameClock.mins );

		// if we got a hi-score, then turn on name entry
		if( gotHiScore )
			hiScoreEntryDone = false;
	}

	public void saveHiScores()
	{
		gameHiScoreBank.saveFile( curScoringMode,"/cgi/wmwrite.pl" );
	}

	public void loadHiScores()
	{
		gameHiScoreBank.loadFile( curScoringMode,"/wordMix/hiscore.txt" );
	}

	// beginApplication
	// is only called if the applet is run as an application..
	public void beginApplication( Frame frame,GraphicsDevice dev )
	{
		// set isApplication to true;
		isApplication = true;
		// The extra 10 by 30 pixels leave room for the frame's borders and title bar around the
		// 640x420 applet.
		if( !useFullscreen )
		{
			// resize frame..
			frame.setSize( APP_W+10,APP_H+30 );
		}
		else
		{
			// check for fullscreen support..
			boolean fSupport = dev.isFullScreenSupported();
			// setUndecorated may only be called before the frame is displayable, which holds
			// because main calls this method before showing the window.
			System.out.println( "full screen support: "+fSupport );
			// is full screen supported?
			frame.setUndecorated( fSupport );
			frame.setResizable( !fSupport );
			if( fSupport )
			{
				// use exclusive fullscreen..
				dev.setFullScreenWindow( frame );
				// validate lays out the applet inside the frame now that the device has resized it
				// to fill the screen.
				frame.validate();
			}
			else
			{
				// use normal window..
				frame.setSize( APP_W+10,APP_H+30 );
				frame.setVisible( true );
			}
		}
	}

	// main
	public static void main( String s[] )
	{
		// create the game instance..
		wordMix theApp = new wordMix();
		// 'online' reads the dictionary and hi-scores from the score server, 'fullscreen' fills the screen
		for( int a=0; a<s.length; a++ )
		{
			// Any argument other than online or fullscreen is ignored.
			if( s[a].equals( "online" ) )
				theApp.isOnline = true;
			else if( s[a].equals( "fullscreen" ) )
				theApp.useFullscreen = true;
		}

		Frame window = new Frame( VERSION_STRING );
		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice dev = env.getDefaultScreenDevice();

		window.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				// Stopping first clears mainThread so the game loop ends before the process exits.
				theApp.stop();
				theApp.destroy();
				System.exit( 0 );
			}
		} );

		window.add( theApp,"Center" );

		// Frame setup must come before show, because undecorated and fullscreen settings cannot
		// change once the frame is displayable.
		theApp.beginApplication( window,dev );

		window.show();
		// init runs after show so the applet is displayable and createImage can build the back
		// buffer; start then launches the game loop.
		theApp.init();
		theApp.start();
	}
}

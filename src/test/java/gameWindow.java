import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

// Opens the game as wordMix.main joins it: a Frame holding a wordMix, beginApplication, show and
// init. The test drives updateApp and paintApp itself and feeds the game's handlers AWT events.
class gameWindow
{
	Frame
		frame;
	wordMix
		app;

	gameWindow( boolean online )
	{
		frame = new Frame( wordMix.VERSION_STRING );
		app = new wordMix();
		app.isOnline = online;
		frame.add( app,"Center" );
		app.beginApplication( frame,GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice() );
		frame.show();
		app.init();
	}

	// the window that wordMix.main opens, once its loop thread has brought up the title and stopped
	static gameWindow started( String... args ) throws InterruptedException
	{
		wordMix.main( args );
		// This constructor builds nothing; frame and app are taken from the window that main
		// opened.
		gameWindow game = new gameWindow();
		for( Frame f : Frame.getFrames() )
			if( f.isShowing() && f.getComponent( 0 ) instanceof wordMix )
				game.frame = f;
		game.app = (wordMix)game.frame.getComponent( 0 );
		// Waits at most 200 × 50 ms = 10 s for the title to come up.
		for( int t=0; t<200 && game.app.gameState!=wordMix.GAMESTATE_TITLE; t++ )
			Thread.sleep( 50 );
		// The thread is read before stop, so the join waits on that same thread; after it, only
		// the test calls updateApp and paintApp.
		Thread loop = game.app.mainThread;
		game.app.stop();
		loop.join();
		return game;
	}

	gameWindow()
	{
	}

	// initApp as run calls it, then the first pass of the loop, which brings up the title
	gameWindow begin()
	{
		app.initApp( app.getGraphics() );
		step();
		return this;
	}

	void step()
	{
		app.updateApp();
		app.paintApp( app.getGraphics() );
	}

	void close()
	{
		app.stop();
		frame.dispose();
	}

	MouseEvent mouse( int id,int x,int y )
	{
		return new MouseEvent( app,id,System.currentTimeMillis(),0,x,y,1,false,MouseEvent.BUTTON1 );
	}

	void click( int x,int y )
	{
		app.mouseMoved( mouse( MouseEvent.MOUSE_MOVED,x,y ) );
		app.mouseClicked( mouse( MouseEvent.MOUSE_CLICKED,x,y ) );
		step();
	}

	// picks the title choices by their index and plays
	void play( int words,int length,int limit )
	{
		// Choices are 40, 35 and 50 px apart from x 175, 150 and 215 on rows 130, 210 and 295; the
		// click at (320,370) starts the game.
		click( 175+40*words,130 );
		click( 150+35*length,210 );
		click( 215+50*limit,295 );
		click( 320,370 );
		step();
	}

	int tileX( int col )
	{
		// Centre of a tile: with boardPos.x 20 and tileW 20, column 2 is at 20 + 40 + 10 = 70.
		return (int)app.gamePuzzle.boardPos.x + col*app.gamePuzzle.tileW + app.gamePuzzle.tileW/2;
	}

	int tileY( int row )
	{
		return (int)app.gamePuzzle.boardPos.y + row*app.gamePuzzle.tileH + app.gamePuzzle.tileH/2;
	}

	void drag( int col0,int row0,int col1,int row1 )
	{
		// Press, a single drag and the release all land on tile centres, then one step runs the
		// game.
		app.mousePressed( mouse( MouseEvent.MOUSE_PRESSED,tileX( col0 ),tileY( row0 ) ) );
		app.mouseDragged( mouse( MouseEvent.MOUSE_DRAGGED,tileX( col1 ),tileY( row1 ) ) );
		app.mouseReleased( mouse( MouseEvent.MOUSE_RELEASED,tileX( col1 ),tileY( row1 ) ) );
		step();
	}

	// drags across a word from its first letter to its last
	void find( String txt )
	{
		int at[] = locate( app.gamePuzzle,txt );
		int n = txt.length()-1;
		drag( at[0],at[1],at[0]+n*at[2],at[1]+n*at[3] );
	}

	void solve()
	{
		for( int i=0; i<app.gamePuzzle.numWords; i++ )
			find( app.gamePuzzle.pWord[i].txt );
	}

	void type( char c )
	{
		app.keyTyped( new KeyEvent( app,KeyEvent.KEY_TYPED,System.currentTimeMillis(),0,KeyEvent.VK_UNDEFINED,c ) );
	}

	void enter()
	{
		app.keyPressed( new KeyEvent( app,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_ENTER,'\n' ) );
		step();
	}

	// column, row, dx and dy of a word read along one of the eight directions on word tiles, or null
	static int[] locate( puzzle p,String txt )
	{
		for( int r=0; r<p.numRows; r++ )
			for( int c=0; c<p.numCols; c++ )
				for( int dx=-1; dx<=1; dx++ )
					for( int dy=-1; dy<=1; dy++ )
					{
						int k=0;
						// A zero step is no direction, so k stays 0 there.
						while( (dx!=0 || dy!=0) && k<txt.length() )
						{
							int x=c+k*dx, y=r+k*dy;
							// Only tiles marked wordHere count, so filler letters never complete a
							// match.
							if( x<0 || y<0 || x>=p.numCols || y>=p.numRows ||
								!p.pTile[y][x].wordHere || p.pTile[y][x].aChar!=txt.charAt( k ) )
								break;
							k++;
						}
						// Rows first, then columns, then dx and dy from -1; the first match found
						// is returned.
						if( k==txt.length() )
							return new int[]{ c,r,dx,dy };
					}
		return null;
	}
}

/*
 * Drives the whole game through gameWindow. It covers the title's choices and the puzzle built
 * from them, striking words by dragging, the board's buttons and prompts, the clock and time
 * limit, and entering a name into the hi-score bank. Each test that opens a window closes it
 * afterwards.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import org.junit.After;
import org.junit.Test;

public class wordMixTest
{
	gameWindow game;

	@After
	public void closeWindow()
	{
		if( game!=null )
			game.close();
	}

	// a game of 6 words no longer than 4 letters: its board leaves the buttons clear
	void smallGame()
	{
		game = new gameWindow( false ).begin();
		game.play( 0,0,0 );
		// READY is the state once play has built the puzzle.
		assertEquals( wordMix.GAMESTATE_READY,game.app.gameState );
	}

	@Test
	public void startsOnTheTitleWithTheDictionary() throws Exception
	{
		game = gameWindow.started();
		assertEquals( wordMix.GAMESTATE_TITLE,game.app.gameState );
		assertFalse( game.app.isOnline );
		BufferedReader in = new BufferedReader( new InputStreamReader( wordMix.class.getResourceAsStream( "/dict.txt" ) ) );
		// Offline, the dictionary holds one word for each line of the dict.txt resource.
		assertEquals( in.lines().count(),game.app.gameDictionary.numWords );
	}

	@Test
	public void titleChoicesMakeThePuzzle()
	{
		game = new gameWindow( false ).begin();
		for( int p=0; p<8; p++ )
		{
			// Word-count choices lie 40 apart at y 130, lengths 35 apart at y 210 and time limits
			// 50 apart at y 295; each click selects the index it lands on.
			game.click( 175+40*p,130 );
			assertEquals( p,game.app.numWordsSel );
		}
		for( int p=0; p<10; p++ )
		{
			game.click( 150+35*p,210 );
			assertEquals( p,game.app.wordLengthSel );
		}
		for( int p=0; p<5; p++ )
		{
			game.click( 215+50*p,295 );
			assertEquals( p,game.app.timeLimitSel );
		}
		game.play( 2,1,0 );
		puzzle puzz = game.app.gamePuzzle;
		// Word-count index 2 gives 18 words and length index 1 a limit of 5 letters, where index 0
		// in smallGame gives 6 words of up to 4.
		assertEquals( 18,puzz.numWords );
		HashSet<String> seen = new HashSet<String>();
		for( int i=0; i<puzz.numWords; i++ )
		{
			// Every word must be distinct, no longer than 5 letters, and laid on the board.
			assertTrue( seen.add( puzz.pWord[i].txt ) );
			assertTrue( puzz.pWord[i].length()<=5 );
			assertNotNull( puzz.pWord[i].txt,gameWindow.locate( puzz,puzz.pWord[i].txt ) );
		}
	}

	@Test
	public void draggingAcrossAWordStrikesIt()
	{
		smallGame();
		puzzle puzz = game.app.gamePuzzle;
		String txt = puzz.pWord[0].txt;
		int at[] = gameWindow.locate( puzz,txt );
		game.find( txt );
		assertTrue( puzz.pWord[0].isStruck() );
		assertEquals( 1,puzz.numWordsStruck );
		for( int k=0; k<txt.length(); k++ )
			assertTrue( puzz.pTile[at[1]+k*at[3]][at[0]+k*at[2]].isCrossed() );
		// The ends of the cross line are stored relative to boardPos at tile centres; the end uses
		// offset 3, the last letter of a four-letter word.
		assertEquals( game.tileX( at[0] )-puzz.boardPos.x,puzz.wordCrossStart[0].x,0 );
		assertEquals( game.tileY( at[1]+3*at[3] )-puzz.boardPos.y,puzz.wordCrossEnd[0].y,0 );
		// the same word again, and two letters that are no word
		game.find( txt );
		game.drag( 0,0,1,0 );
		// Neither repeating a struck word nor a two-tile run that is no listed word adds to the
		// count.
		assertEquals( 1,puzz.numWordsStruck );
	}

	@Test
	public void dragOntoTheBoardsLastPixelKeepsTheLastTile()
	{
		smallGame();
		puzzle puzz = game.app.gamePuzzle;
		// One pixel past the last column, so right-1 is still on the board.
		int right = (int)puzz.boardPos.x + puzz.numCols*puzz.tileW;
		game.app.mousePressed( game.mouse( MouseEvent.MOUSE_PRESSED,game.tileX( 0 ),game.tileY( 0 ) ) );
		game.app.mouseDragged( game.mouse( MouseEvent.MOUSE_DRAGGED,right-1,game.tileY( 0 ) ) );
		game.app.mouseDragged( game.mouse( MouseEvent.MOUSE_DRAGGED,right,game.tileY( 0 ) ) );
		// Dragging past the right edge leaves the end on the last column.
		assertEquals( puzz.numCols-1,game.app.gamePlayer.colEnd );
	}

	@Test
	public void buttonsAndTheQuitPrompt()
	{
		smallGame();
		// Caps starts on, so one click turns it off.
		game.click( 560,63 );
		assertFalse( game.app.upperCaseOn );
		// The debug click turns debug on in both the game and the puzzle.
		game.click( 550,93 );
		assertTrue( game.app.debugOn );
		assertTrue( game.app.gamePuzzle.debugOn );
		game.click( 560,30 );
		assertTrue( game.app.showQuitPrompt );
		// On the quit prompt, (360,230) cancels and play goes on; later (250,230) confirms, and
		// the next step returns to the title.
		game.click( 360,230 );
		assertFalse( game.app.showQuitPrompt );
		assertEquals( wordMix.GAMESTATE_READY,game.app.gameState );
		game.click( 560,30 );
		game.click( 250,230 );
		game.step();
		assertEquals( wordMix.GAMESTATE_TITLE,game.app.gameState );
	}

	@Test
	public void clockAndTimeLimit() throws Exception
	{
		// 24 words of up to 9 letters: the board lies under the time-up prompt's exit
		game = new gameWindow( false ).begin();
		game.play( 3,5,1 );
		// The point that leaves the time-up prompt lies over this board, so the click below must
		// reach the prompt first.
		assertTrue( game.app.gamePuzzle.pointWithinBoard( 310,205 ) );
		Thread.sleep( 1100 );
		game.step();
		assertTrue( game.app.gameClock.secs>=1 );
		assertFalse( game.app.showTimeUpPrompt );
		// Five minutes reaches the limit for index 1, and the prompt appears on the next step.
		game.app.gameClock.mins = 5;
		game.step();
		assertTrue( game.app.showTimeUpPrompt );
		game.click( 310,205 );
		game.step();
		assertEquals( wordMix.GAMESTATE_TITLE,game.app.gameState );

		game.play( 0,0,1 );
		game.app.gameClock.mins = 5;
		game.step();
		// the clock holds while the prompt is up
		long shown = game.app.gameClock.getTimeMilliseconds();
		Thread.sleep( 1100 );
		game.step();
		// This click dismisses the prompt; less than a second was gained over the 1.1 s wait, and
		// the prompt stays down on the next step even though the clock still reads five minutes.
		game.click( 300,225 );
		assertTrue( game.app.gameClock.getTimeMilliseconds()-shown<1000 );
		assertFalse( game.app.showTimeUpPrompt );
		game.step();
		assertFalse( game.app.showTimeUpPrompt );
		assertEquals( wordMix.GAMESTATE_READY,game.app.gameState );

		game.click( 560,30 );
		game.click( 250,230 );
		game.step();
		game.play( 0,0,0 );
		// With limit index 0, even 59 minutes brings no prompt.
		game.app.gameClock.mins = 59;
		game.step();
		assertFalse( game.app.showTimeUpPrompt );
	}

	@Test
	public void finishingThePuzzleTakesANameForTheHiScores()
	{
		smallGame();
		// An hour-long score is already in the bank, so the new, shorter time must take slot 0.
		game.app.gameHiScoreBank.addNewScore( 0,0,"slow",3600000,6,4 );
		game.solve();
		assertTrue( game.app.puzzleFinished );
		for( char c : "Annx".toCharArray() )
			game.type( c );
		// Character 8 is backspace and removes the "x", leaving "Ann".
		game.type( (char)8 );
		game.enter();
		hiScore best = game.app.gameHiScoreBank.score[0][0];
		assertEquals( 2,game.app.gameHiScoreBank.numScores[0] );
		assertEquals( "Ann",best.name );
		assertEquals( game.app.gameClock.getTimeMilliseconds(),best.time );
		assertEquals( 6,best.numWords );
		assertEquals( 4,best.wordLength );
		game.step();
		// Once the name is stored, the next step returns to the title.
		assertEquals( wordMix.GAMESTATE_TITLE,game.app.gameState );
	}

	@Test
	public void numberStringsArePaddedWithZeros()
	{
		wordMix app = new wordMix();
		assertEquals( "00",app.intNumberString( 0,2 ) );
		assertEquals( "07",app.intNumberString( 7,2 ) );
		// A number wider than the given width is kept whole, not cut.
		assertEquals( "123",app.intNumberString( 123,2 ) );
		assertEquals( "00",app.longNumberString( 0L,2 ) );
		assertEquals( "0042",app.longNumberString( 42L,4 ) );
	}
}

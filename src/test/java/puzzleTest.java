/*
 * Checks that words are laid on the board, including growing a board too small for a word. Also
 * covers the word list's cross-out, sorting, loading and sizing, the character checks, and the hit
 * boxes of the board and its buttons.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class puzzleTest
{
	/**
	 * Adds the words without laying them on the board; tests that need placement call
	 * setBoardCharacters themselves.
	 */
	puzzle withWords( String... words )
	{
		puzzle p = new puzzle();
		for( String w : words )
			p.addWord( w );
		return p;
	}

	@Test
	public void everyWordIsPlacedAndTheConsoleNamesIt()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Placement prints one line per word; System.out is swapped to capture it and restored in
		// finally, even if loadDummy throws.
		System.setOut( new PrintStream( log ) );
		puzzle p = new puzzle();
		try
		{
			p.loadDummy( 0 );
		}
		finally
		{
			System.setOut( out );
		}
		for( int i=0; i<p.numWords; i++ )
			assertNotNull( p.pWord[i].txt,gameWindow.locate( p,p.pWord[i].txt ) );
		// pTile is indexed by row and then column, as in gameWindow.locate, so the first number in
		// each line is the row of the word's first letter.
		Matcher m = Pattern.compile( "placing '(\\w+)' at \\((\\d+), (\\d+)\\)" ).matcher( log.toString() );
		int placed = 0;
		for( ; m.find(); placed++ )
			assertEquals( m.group( 1 ).charAt( 0 ),
						  p.pTile[Integer.parseInt( m.group( 2 ) )][Integer.parseInt( m.group( 3 ) )].aChar );
		// Exactly one placement line per word.
		assertEquals( p.numWords,placed );
	}

	@Test
	public void theBoardGrowsWhenAWordDoesNotFit()
	{
		puzzle p = withWords( "abcde" );
		p.numRows = p.numCols = 4;
		// Four rows of four can't hold five letters in any direction, so placement grows the board
		// to five rows.
		p.setBoardCharacters();
		assertEquals( 5,p.numRows );
		assertNotNull( gameWindow.locate( p,"abcde" ) );
	}

	@Test
	public void aWordCrossingAnEarlierOnesStartKeepsThatStart()
	{
		// on one row of five, "ba" can only run back across the start of "abcde"
		puzzle p = withWords( "abcde","ba" );
		p.numRows = 1;
		p.numCols = 5;
		p.setBoardCharacters();
		// "abcde" may run either way along the row, so its first letter sits in column 0 or column
		// 4.
		tile start = p.pTile[0][p.pTile[0][0].aChar=='a' ? 0 : 4];
		// The start tile keeps the flags of "abcde" even though "ba" shares that tile.
		assertTrue( start.wordStart );
		assertEquals( 5,start.wordLength );
	}

	@Test
	public void crossingOutWords()
	{
		puzzle p = withWords( "alpha","beta" );
		assertTrue( p.hasWordActive( "beta" ) );
		assertFalse( p.hasWordActive( "gamma" ) );
		// An unknown word strikes nothing.
		p.crossOutWord( "gamma" );
		assertEquals( 0,p.numWordsStruck );
		p.crossOutWord( "beta" );
		assertEquals( 1,p.numWordsStruck );
		assertFalse( p.hasWordActive( "beta" ) );
		assertFalse( p.allWordsCrossed() );
		p.crossOutWord( "alpha" );
		assertTrue( p.allWordsCrossed() );
	}

	@Test
	public void wordListsSortLoadAndSizeTheBoard()
	{
		puzzle p = withWords( "Delta","alpha","Charlie","bravo" );
		// Sorting also lower-cases the words, so "Delta" and "Charlie" come back as "delta" and
		// "charlie".
		p.sortWordListAlphabetically();
		assertEquals( "alpha bravo charlie delta",p.pWord[0].txt+" "+p.pWord[1].txt+" "+p.pWord[2].txt+" "+p.pWord[3].txt );

		puzzle five = new puzzle();
		// A count of 5 gives the five words listed below, while a count of 0 loads the whole list
		// of 51.
		five.loadDummy( 5 );
		assertEquals( 5,five.numWords );
		assertEquals( "aardvark amalgam artichoke bellicose bellow",
					  five.pWord[0].txt+" "+five.pWord[1].txt+" "+five.pWord[2].txt+" "+five.pWord[3].txt+" "+five.pWord[4].txt );
		puzzle all = new puzzle();
		all.loadDummy( 0 );
		assertEquals( 51,all.numWords );

		// 4 words of 5 letters need 20 tiles, 29 with the spare: a side of 5
		puzzle sized = withWords( "aaaaa","bbbbb","ccccc","ddddd" );
		assertEquals( 6,sized.getBoardStartCols() );
		assertEquals( 4,sized.getBoardStartRows() );

		// A hyphen counts as a non-character, but an apostrophe does not.
		assertTrue( p.wordHasNonCharacters( "ab-c" ) );
		assertFalse( p.wordHasNonCharacters( "ab'c" ) );
	}

	@Test
	public void hitBoxesOfTheBoardAndButtons()
	{
		puzzle p = withWords( "abcd" );
		p.numCols = 12;
		p.numRows = 5;
		// With 12 by 5 tiles the board spans x 20 to 259 and y 8 to 107, which is 240 by 100 and
		// gives 20-pixel tiles; the right and bottom edges are exclusive.
		p.setPositions( new vertex( 0,0 ),new vertex( 20,8 ),640,420 );
		assertTrue( p.pointWithinBoard( 20,8 ) );
		assertTrue( p.pointWithinBoard( 259,107 ) );
		assertFalse( p.pointWithinBoard( 260,50 ) );
		assertFalse( p.pointWithinBoard( 100,108 ) );
		// reset at (520,38), caps at (480,68), debug at (470,98): each box from 20 above its label
		assertTrue( p.pointWithinResetButton( 520,18 ) && p.pointWithinResetButton( 650,48 ) );
		// The reset box covers x 520 to 650 and y 18 to 48, both inclusive.
		assertFalse( p.pointWithinResetButton( 519,30 ) || p.pointWithinResetButton( 600,49 ) );
		// Caps covers x 480 to 640 and y 48 to 78, and debug covers x 470 to 630 and y 78 to 108,
		// so y 78 lies in both.
		assertTrue( p.pointWithinCapsButton( 480,48 ) && p.pointWithinCapsButton( 640,78 ) );
		assertFalse( p.pointWithinCapsButton( 641,60 ) || p.pointWithinCapsButton( 500,47 ) );
		assertTrue( p.pointWithinDebugButton( 470,78 ) && p.pointWithinDebugButton( 630,108 ) );
		assertFalse( p.pointWithinDebugButton( 469,90 ) || p.pointWithinDebugButton( 500,109 ) );
		// moved with the puzzle, as they are drawn
		p.setPositions( new vertex( 10,5 ),new vertex( 20,8 ),640,420 );
		// Moving the puzzle by (10,5) shifts every button box by the same amount.
		assertTrue( p.pointWithinResetButton( 530,23 ) && p.pointWithinCapsButton( 490,53 ) && p.pointWithinDebugButton( 480,83 ) );
		// The old corner points now fall outside.
		assertFalse( p.pointWithinResetButton( 520,18 ) || p.pointWithinCapsButton( 480,48 ) || p.pointWithinDebugButton( 470,78 ) );
	}
}

/*
 * Checks the dictionary's lookup and random pick on six added words, its splitting of a line into
 * a fixed number of slots, and its filtering of characters.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class dictTest
{
	@Test
	public void hasWordAndRandomWordsWithinTheLengths()
	{
		dict d = new dict();
		for( String w : new String[]{ "cat","bird","horse","rabbit","tortoise","hippopotamus" } )
			d.addWord( w );
		assertTrue( d.hasWord( "horse" ) );
		assertFalse( d.hasWord( "hors" ) );
		for( int i=0; i<50; i++ )
		{
			// Only "horse" and "rabbit" have 5 or 6 letters, so each of the 50 draws must return a
			// word of one of those lengths.
			int n = d.getRandomWord( 5,6 ).length();
			assertTrue( n>=5 && n<=6 );
		}
	}

	@Test
	public void parsingAndCleaningWords()
	{
		dict d = new dict();
		assertArrayEquals( new String[]{ "one","two","three",null },d.parseLineStrings( " one two three ",4 ) );
		// A comma followed by a space leaves a null slot between "one" and "two", while the spaces
		// around the words on the line above leave none.
		assertArrayEquals( new String[]{ "one",null,"two" },d.parseLineStrings( "one, two",3 ) );
		// Apostrophes and punctuation are dropped alike; letters beyond ASCII, such as é and
		// U+216B, count as word characters, but digits and hyphens do not.
		assertEquals( "dont",d.removeNonCharacters( "don't" ) );
		assertEquals( "abc",d.removeNonCharacters( "a-bc!" ) );
		assertTrue( d.characterIsWordComponent( 'Z' ) );
		assertTrue( d.characterIsWordComponent( '\u00e9' ) );
		assertTrue( d.characterIsWordComponent( '\u216b' ) );
		assertFalse( d.characterIsWordComponent( '7' ) );
		assertFalse( d.characterIsWordComponent( '-' ) );
	}
}

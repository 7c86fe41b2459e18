/*
 * Checks that sorting orders scores by ascending time, and that adding to a full bank replaces its
 * final slot instead of growing it.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class hiScoreBankTest
{
	/**
	 * Joins the names at index 0 of the bank in their order, so a whole ordering is checked as one
	 * string.
	 */
	String names( hiScoreBank bank )
	{
		String s = "";
		for( int i=0; i<bank.numScores[0]; i++ )
			s += bank.score[0][i].name;
		return s;
	}

	@Test
	public void sortPutsTheShortestTimeFirst()
	{
		hiScoreBank two = new hiScoreBank();
		two.addNewScore( 0,0,"b",300,6,4 );
		two.addNewScore( 0,0,"a",100,6,4 );
		two.sort( 0,hiScoreBank.SORT_BYSCORE );
		assertEquals( "ab",names( two ) );

		hiScoreBank more = new hiScoreBank();
		more.addNewScore( 0,0,"d",300,6,4 );
		more.addNewScore( 0,0,"a",100,6,4 );
		more.addNewScore( 0,0,"c",200,6,4 );
		more.addNewScore( 0,0,"b",100,6,4 );
		more.sort( 0,hiScoreBank.SORT_BYSCORE );
		// "a" and "b" tie at 100, and the expected "abcd" keeps "a", which was added first, ahead
		// of "b".
		assertEquals( "abcd",names( more ) );
	}

	@Test
	public void aFullBankOverwritesItsLastEntry()
	{
		hiScoreBank bank = new hiScoreBank();
		for( int i=0; i<hiScoreBank.MAX_SCORES; i++ )
			bank.addNewScore( 0,0,"n"+i,i,6,4 );
		bank.addNewScore( 0,0,"new",1,12,5 );
		assertEquals( hiScoreBank.MAX_SCORES,bank.numScores[0] );
		assertEquals( "new",bank.score[0][hiScoreBank.MAX_SCORES-1].name );
		// No sort is called, so only slot MAX_SCORES-1 is replaced and slot MAX_SCORES-2 keeps its
		// filler name; that name being n254 requires MAX_SCORES to be 256.
		assertEquals( "n254",bank.score[0][hiScoreBank.MAX_SCORES-2].name );
	}
}

/*
 * Checks how a selection from a start tile to an end tile is classed into one of eight directions.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class playerTest
{
	@Test
	public void selectionSlopeGivesTheEightDirectionsAndNoneOffThem()
	{
		// column and row steps from (5,5), and the direction each gives
		int cases[][] = {
			{ 0,-3,player.DIR_UP },{ 3,-3,player.DIR_UPRIGHT },{ 3,0,player.DIR_RIGHT },
			{ 3,3,player.DIR_DOWNRIGHT },{ 0,3,player.DIR_DOWN },{ -3,3,player.DIR_DOWNLEFT },
			{ -3,0,player.DIR_LEFT },{ -3,-3,player.DIR_UPLEFT },
			{ 3,-2,player.DIR_NONE },{ -2,3,player.DIR_NONE },{ -3,-1,player.DIR_NONE },
			{ 2,3,player.DIR_NONE },{ 0,0,player.DIR_NONE } };
		for( int c[] : cases )
		{
			player p = new player( "p" );
			// Rows grow downward, so a row step of -3 is DIR_UP; only straight or exact 45-degree
			// steps get a direction, and a zero-length selection gets none.
			p.colStart = p.rowStart = 5;
			p.colEnd = 5+c[0];
			p.rowEnd = 5+c[1];
			p.setSelectionSlope();
			// The message names the failing column and row steps.
			assertEquals( c[0]+","+c[1],c[2],p.selDir );
			assertEquals( c[2]!=player.DIR_NONE,p.hasDirection() );
		}
	}
}

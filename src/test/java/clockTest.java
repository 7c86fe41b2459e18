import static org.junit.Assert.*;

import org.junit.Test;

public class clockTest
{
	@Test
	public void updateRollsSecondsAndMinutesOver()
	{
		clock c = new clock();
		c.update();
		assertEquals( 0,c.secs );
		// Moving startMs back 1000 ms makes update count one more second without the test
		// sleeping.
		c.startMs -= 1000;
		c.update();
		assertEquals( 1,c.secs );
		c.secs = 59;
		c.startMs -= 1000;
		c.update();
		assertEquals( 0,c.secs );
		assertEquals( 1,c.mins );
		// a call 2.5 s after the last rollover adds both seconds and keeps the half second
		c.startMs -= 2500;
		c.update();
		assertEquals( 2,c.secs );
		assertTrue( c.msecs>=500 && c.msecs<1000 );
	}

	@Test
	public void timeInMilliseconds()
	{
		// 2 minutes, 3 seconds and 250 ms: 120000 + 3000 + 250 = 123250.
		assertEquals( 123250,new clock( 2,3,250 ).getTimeMilliseconds() );
	}
}

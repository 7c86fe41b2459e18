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
		c.startMs -= 1000;
		c.update();
		assertEquals( 1,c.secs );
		c.secs = 59;
		c.startMs -= 1000;
		c.update();
		assertEquals( 0,c.secs );
		assertEquals( 1,c.mins );
	}

	@Test
	public void timeInMilliseconds()
	{
		assertEquals( 123250,new clock( 2,3,250 ).getTimeMilliseconds() );
	}
}

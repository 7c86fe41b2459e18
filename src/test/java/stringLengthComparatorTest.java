/*
 * Checks that the comparator's sign argument sorts strings by length, longest or shortest first,
 * or compares every pair as equal at 0.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class stringLengthComparatorTest
{
	@Test
	public void ordersByLengthEitherWayOrNotAtAll()
	{
		String words[] = { "ccc","a","bb","dd" };
		Arrays.sort( words,new stringLengthComparator( -1 ) );
		// "bb" and "dd" tie, and Arrays.sort on objects is stable, so they keep their order.
		assertArrayEquals( new String[]{ "ccc","bb","dd","a" },words );
		Arrays.sort( words,new stringLengthComparator( 1 ) );
		assertArrayEquals( new String[]{ "a","bb","dd","ccc" },words );
		assertEquals( 0,new stringLengthComparator( 0 ).compare( "a","bbb" ) );
	}
}

/*
 * Sorts strings by length: dir 1 puts shorter strings first, dir -1 puts longer strings first.
 */
import java.util.Comparator;

	public class stringLengthComparator implements Comparator {

	int dir = 0;

	public stringLengthComparator( int dir )
	{
		this.dir = dir;
	}


	public int compare(Object o1, Object o2) {
		String firstItem = (String)o1;
		String secondItem = (String)o2;

		if ( dir == -1 ) {
			if ( firstItem.length() > secondItem.length() ) {
				return -1;
			}
			else if ( firstItem.length() < secondItem.length() ) {
				return 1;
			}
		}
		else if ( dir == 1 ) {
			if ( firstItem.length() < secondItem.length() ) {
				return -1;
			}
			else if ( firstItem.length() > secondItem.length() ) {
				return 1;
			}
		}

		// Reached for equal lengths and for any dir other than 1 or -1, so those treat every pair
		// as equal.
		return 0;

	}

}

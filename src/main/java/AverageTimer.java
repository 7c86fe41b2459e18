/**
 * The idle-loop timer: it remembers the time it is started at and gives the average time
 * between calls to deltaT since then.
 */
class AverageTimer
{
	long
		startMs;
	int
		numCalls					= 0;

	public AverageTimer( long startMs )
	{
		this.startMs = startMs;
	}

	// average milliseconds between calls so far, up to currentMs
	public float deltaT( long currentMs )
	{
		numCalls++;
		// With startMs 1000, a third call at 1600 gives 600 / 3 = 200 ms.
		return (float)(currentMs - startMs) / numCalls;
	}
}

/**
 * This class implements a system time clock by updating a counter
 * on each call to the update() method.
 */
class clock
{
    static final int    SYSTEM_TIME_GRANULARITY = 1000;

    long         msecs;
    int          secs;
    int          mins;

    long         startMs;

    public clock(){
        mins  = 0;
        secs  = 0;
        msecs = 0;
        startMs = System.currentTimeMillis();
    }

    public clock(int m, int s, int ms){
        mins  = m;
        secs  = s;
        msecs = ms;
        startMs = System.currentTimeMillis();
    }

    /**
     * Reset the clock to zero time
     */
    public void reset(){
        mins  = 0;
        secs  = 0;
        msecs = 0;
        startMs = System.currentTimeMillis();
    }

    /**
     * Return current clock time in milliseconds.
     */
    public long getTimeMilliseconds(){
        // With the 1000 ms granularity, 2 min 3 s 250 ms gives 2*60*1000 + 3*1000 + 250 = 123250.
        return  mins * 60 * SYSTEM_TIME_GRANULARITY +
        secs * SYSTEM_TIME_GRANULARITY + msecs;
    }

    /**
     * Update the clock with current system time
     */
    public void update(){

        long currentTime = System.currentTimeMillis();

        // Elapsed time since the last whole second; startMs only moves forward in whole-second
        // steps, so msecs stays in 0..999 between rollovers when update() is called often.
        msecs = currentTime - startMs;

        /* increment clock count
         */
        while(msecs >= SYSTEM_TIME_GRANULARITY){

            /* reset start time so we have an offset
             * allowance for the next iteration
             */
            msecs -= SYSTEM_TIME_GRANULARITY;
            startMs += SYSTEM_TIME_GRANULARITY;

            if(++secs >= 60){

                secs = 0;
                mins++;
            }
        }
    }

}

/**
 * The player class holds information for the current
 * player. The informtion is:
 *
 * (*) The name of the player
 * (*) The words that the player has made in the current round
 * (*) The state of the mouse cursor for word selection
 */
class player
{

    /* defines for the array length of the accumulator array
     */
    final static int    MAX_WORDS = 128;
    final static int    MAX_WORD_LENGTH = 64;

    /* directions of the player's selection
     */
    final static int DIR_NONE            = -1;
    final static int DIR_UP              = 0;
    final static int DIR_UPRIGHT         = 1;
    final static int DIR_RIGHT           = 2;
    final static int DIR_DOWNRIGHT       = 3;
    final static int DIR_DOWN            = 4;
    final static int DIR_DOWNLEFT        = 5;
    final static int DIR_LEFT            = 6;
    final static int DIR_UPLEFT          = 7;

    String   name       = null;

    /* Mode determines how to execute certain commands
     */
    int      mode ;

    /* Stored words
     */
    String[] words  = new String[MAX_WORDS];
    /**
     * Zero characters mark unused slots.
     */
    char[]   charAcc= new char[MAX_WORD_LENGTH];
    int      numWords;

    /* mouse state
     */
    int             startX;
    int             startY;
    int             dx;
    int             dy;
    int             endX;
    int             endY;

    int             rowStart;
    int             colStart;

    int             rowStart2;
    int             colStart2;

    int             rowEnd;
    int             colEnd;

    int             drawMode;

    int             selDir;

    public player(){

        setDefault();
    }


    public player(String playerName){

        name    = playerName;
        setDefault();
    }

    public void setDefault(){

        mode                = 0;
        drawMode            = DIR_NONE;
        numWords            = 0;
        colEnd              = 0;
        rowEnd              = 0;
        colStart            = 0;
        rowStart            = 0;
        colStart2           = 0;
        rowStart2           = 0;
        endY                = 0;
        endX                = 0;
        dy                  = 0;
        dx                  = 0;
        startX              = 0;
        startY              = 0;
        selDir              = DIR_NONE;
        clearAccumulator();
    }

    public void clearAccumulator(){

        for(int i=0;i<MAX_WORD_LENGTH;i++){
            charAcc[i] =(char)0;
        }
    }

    public void setSelectionSlope(){

        /* work out the step direction along columns and rows
         */
        if((colEnd-colStart) < 0){
            dx = -1;        // going left
        }else if((colEnd-colStart) > 0){
            dx = 1;         // going right
        }else{
            dx = 0;         // no movement in x
        }

        if((rowEnd-rowStart)  < 0){
            dy = -1;        // going North
        }else if((rowEnd-rowStart) > 0){
            dy = 1;         // going south
        }else{
            dy = 0;         // no movement in y
        }

        /* if we are restricted to 45 degrees, check that we have exactly
         * equal x and y positions in the direction of movement
         */
        if(dx < 0){

            if(dy == 0){
                selDir = DIR_LEFT;
            }else if(dy < 0){
                // Both deltas are negative here, so plain equality means an exact 45-degree line.
                if((rowEnd-rowStart)==(colEnd-colStart)){
                    selDir = DIR_UPLEFT;
                }else{
                    selDir = DIR_NONE;
                }
            }else if(dy > 0){
                // Signs differ here, so absolute values are compared to test for a 45-degree line.
                if(Math.abs(rowEnd-rowStart)==Math.abs(colEnd-colStart)){
                    selDir = DIR_DOWNLEFT;
                }else{
                    selDir = DIR_NONE;
                }
            }

        }else if(dx > 0){

            if(dy == 0){
                selDir = DIR_RIGHT;
            }else if(dy < 0){
                if(Math.abs(rowEnd-rowStart)==Math.abs(colEnd-colStart)){
                    selDir = DIR_UPRIGHT;
                }else{
                    selDir = DIR_NONE;
                }
            }else if(dy > 0){
                // Both deltas are positive, so plain equality is enough.
                if((rowEnd-rowStart)==(colEnd-colStart)){
                    selDir = DIR_DOWNRIGHT;
                }else{
                    selDir = DIR_NONE;
                }
            }

        }else{

            if(dy == 0){
                // A zero-length selection has no direction, so single-tile selections return an
                // empty string.
                selDir = DIR_NONE;
            }else if(dy < 0){
                selDir = DIR_UP;
            }else if(dy > 0){
                selDir = DIR_DOWN;
            }
        }
    }

    public String getSelectionString(puzzle p){

        int i           = colStart;
        int j           = rowStart;
        String str      = "";

        if(this.hasDirection() == true){

            // Walks from start to end in steps of dx, dy; a walk that goes below zero is not
            // checked and throws.
            while ( (i != colEnd || j != rowEnd) && (i<p.numCols && j<p.numRows) ) {

                str += p.pTile[j][i].aChar;

                i+=dx;
                j+=dy;
            }

            // Adds the end tile, which the loop stops before.
            if(j< p.numRows && i<p.numCols){
                str += p.pTile[j][i].aChar;
            }

            return str;
        }

        return str;
    }

    public void markSelectionString(puzzle p){

        int i           = colStart;
        int j           = rowStart;

        if(this.hasDirection() == true){

            while ( (i != colEnd || j != rowEnd) && (i<p.numCols && j<p.numRows) ) {
                p.pTile[j][i].crossOut();
                i+=dx;
                j+=dy;
            }

            // The end tile is not bounds-checked; pointWithinBoard keeps it on the board.
            p.pTile[j][i].crossOut();

            return;
        }

        return;
    }


    /**
     * Drawing is marked by DIR_UP, which isDrawing tests for.
     */
    public void setDrawOn(){
        drawMode = DIR_UP;
    }

    public void setDrawOff(){

        drawMode = DIR_NONE;
        selDir   = DIR_NONE;

        // Collapses the selection to its start, so a later redraw shows no span.
        rowEnd = rowStart;
        colEnd = colStart;
    }

    public boolean hasDirection(){

        return (selDir != DIR_NONE);
    }

    public boolean notDrawing(){

        return (drawMode == DIR_NONE);
    }

    public boolean isDrawing(){

        return (drawMode == DIR_UP);
    }
}

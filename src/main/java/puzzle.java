import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.ImageObserver;
import java.util.Arrays;

//a word search puzzle: board of letter tiles and a list of words

class puzzle {
    //class members
    static final int MAX_ROWS = 64;     //(rows * cols) = (# chars in puzzle)
    static final int MAX_COLS = 64;     //
    static final int MAX_WORDS = 128;   //max number of words in puzzle
    static final int MIN_WORD_LENGTH = 4;   //shortest word taken from a dictionary
    static final int DEFAULT_TILE_W = 20;   //default width and height of each tile (in pixels)
    static final int DEFAULT_TILE_H = 20;   //
    static final int DEFAULT_WORD_ROWS = 12;
    static final int DEFAULT_WORD_COLS = 6;
    static final float DEFAULT_COL_ROW_RATIO = 1.25f;
    static final float DEFAULT_NON_TO_WORD_RATIO = 0.45f;
    static final int MAX_LEFTOVER_WORDS = 64; //words that didn't get put into the puzzle
    //coordinate system is x across, y down; increasing x to right, y to bottom
    static final int DIR_NONE = -1;     //undef direction (set to a random one)
    /**
     * Directions run clockwise from up, 0 to 7, with y growing downward. Code that cycles with
     * (dir + 1) % 8 depends on this order and on there being exactly eight.
     */
    static final int DIR_UP = 0;
    static final int DIR_UPRIGHT = 1;
    static final int DIR_RIGHT = 2;
    static final int DIR_DOWNRIGHT = 3;
    static final int DIR_DOWN = 4;
    static final int DIR_DOWNLEFT = 5;
    static final int DIR_LEFT = 6;
    static final int DIR_UPLEFT = 7;

    //class members
    int numRows;                //puzzle dimensions: total number of characters
    int numCols;
    int numWords;               //number of word structs in pWord[]
    int numWordsStruck;         // .. value of how many words struck out
    int numWordRows;            //define how many rows of words to display
    int numWordCols;            //define how many cols of words to display
    int longestWordLength;
    String title;
    String[] leftoverWord = new String[MAX_LEFTOVER_WORDS];    //holds words that were too long for puzzle
    vertex pos;                 //(x,y) position (in pixels) of puzzle
    vertex vel;                 //(dx, dy) velocity of puzzle
    vertex listPos;             //position of word list relative to pos
    vertex boardPos;            //position of board relative to pos
    vertex resetPos;            //position of reset board button relative to pos
    vertex capsPos;             //position of toggle caps button relative to pos
    vertex debugPos;            //position of toggle debug button relative to pos
    wFont font;                 //font definition for drawings the letters
    wFont listFont;             //font definition for drawing word list
    Color textColor;            //default text color
    Color textFoundColor;       //colordraw text of found words
    Color crossColor;           //line color for crossing out words
    Color bgColor;              //background color
    Color borderColor;          //border line color
    Color hlColor;              //highlight color
    int tileW;                  //width of each tile
    int tileH;                  //height of each tile
    tile[][] pTile = new tile[MAX_ROWS][MAX_COLS];      //ref to all tiles in puzzle. pTile[row][col]
    word[] pWord = new word[MAX_WORDS]; 
    //struck out words
    vertex[] wordCrossStart = new vertex[MAX_WORDS]; //points that app uses as coords for cross-out line's starting point
    vertex[] wordCrossEnd = new vertex[MAX_WORDS];   //end points of the cross-out lines
    //debug mouse action
    boolean debugOn;            //toggle debug drawing
    boolean mouseCapsOver;      //toggle caps button is mouse-over'd
    boolean mouseResetOver;     //reset button mouse-over'd
    boolean mouseDebugOver;     //debug button mouse-over'd


    //class constructors
    public puzzle() {                               //default constructor
        //set values
        pos = new vertex();
        vel = new vertex(0,0,0);                    //(dx, dy) = (0,0,0)
        font = null;
        setDefault();                               
    }                                               
    public puzzle(String title, vertex origin,      //constructor for just size
                 int numRows, int numCols) {
        //set values
        this.title = title;
        pos = new vertex(origin.x, origin.y, origin.z); //(x,y,z) = origin
        vel = new vertex(0,0,0);
        font = null;
        listFont = null;
        this.numRows = numRows;
        this.numCols = numCols;
        numWords = 0;
        setDefault();
    }
    public puzzle(String title, vertex origin,      //constructor for wordlist
                 String[] words, int numWords) {
        //set values
        this.title = title;
        pos = new vertex(origin.x, origin.y, origin.z); //(x,y,z) = origin
        vel = new vertex(0,0,0);
        font = null;
        listFont = null;
        // Starts from zero because addWord appends at index numWords.
        this.numWords = 0;
        setDefault();
        //create puzzle using wordlist
        addWordList(words, numWords);                   //add word list to puzzle
        resizePuzzleDimensions();                       //calculate puzzle dimensions (numRows, numCols)
    }

    //class member functions
    public void setDefault() {
        //set non-primitive object values
        textColor = Color.black;
        bgColor = Color.white;
        //
        crossColor = Color.red;
        textFoundColor = new Color(0.0f, 0.4f, 0.0f);
        hlColor = new Color(0.5f, 0.5f, 0.5f);
        borderColor = new Color(157,185,255); //med-light blue
        //set primitive values
        tileW = DEFAULT_TILE_W;
        tileH = DEFAULT_TILE_H;
        numWordRows = DEFAULT_WORD_ROWS;
        numWordCols = DEFAULT_WORD_COLS;
        numWordsStruck = 0;
        longestWordLength = 0;
        //
        debugOn = false;
        mouseDebugOver = false;
        mouseResetOver = false;
        mouseCapsOver = false;
    }
    public void setBoardCharacters() {
        int row, column;
        //fill row and column...
        for (row=0; row < numRows; row++) {
            for (column=0; column < numCols; column++) {
                pTile[row][column] = new tile();
                pTile[row][column].setRandomChar();
            }
        }    
        
        //get list of words in an easier to access form
        String[] words = new String[numWords];
        for (int i=0; i < numWords; i++) {
            words[i] = pWord[i].txt;
        }
        //sort by long -> short word length
        Arrays.sort(words, new stringLengthComparator(-1));
        //
        //place words into puzzle
        //
        int x=0, y=0;
        int dir = DIR_NONE; 
        int dx = 0, dy = 0;     //functions to increment along a line in certain dir (beginning at x,y)
        // Saves the first direction tried for this word. Rotation can then tell when it has come
        // back around to it.
        int firstDir = DIR_NONE;
        int placed = 0;         //word placed.  (true or false)
        int k=0;
        int trying = 1;         //attempting to add to puzzle.. (true or false)
        int grow = 0;           //tells which dimension was just increased. (0=>row,1=>col)
        long startGrowTime;         //time of the last board growth

        //for each word in the puzzle, attempt to place it
        for (int i=0; i < numWords; i++) {
            placed = 0;
            dir = DIR_NONE;
            firstDir = DIR_NONE;
            startGrowTime = System.currentTimeMillis();

            // Retries until the word fits. Every attempt uses a new random start, and the
            // direction stays fixed until it has failed and been rotated. If no fit turns up
            // within 500 ms, the board gains a row or a column and the timer starts again.
            while (placed < 1) {
                //increase the board size every half second
                if (System.currentTimeMillis() - startGrowTime
                    >= 500) {
                    // Growth alternates rows then columns, and grow carries over between words, so
                    // the board stays close to its starting shape as it grows.
                    if (grow == 0) {
                        this.numRows++;
                        grow = 1;
                    } else {
                        this.numCols++;
                        grow = 0;
                    }
                    startGrowTime = System.currentTimeMillis();
                    // Skips placement on the tick the board grows, so the next attempt already
                    // sees the new numRows and numCols.
                    continue;
                } 
                
                //get index on the dir
                x = (int)(Math.random() * numCols);    //pick a starting x
                y = (int)(Math.random() * numRows);    //pick a starting y
                if (dir == DIR_NONE) { //pick a random direction and starting point
                    // Multiplying Math.random() by 8 and truncating gives 0 to 7, which covers
                    // every direction constant. DIR_NONE (-1) is never drawn.
                    firstDir = dir = (int)(Math.random() * 8);
                    x = (int)(Math.random() * numCols);    //pick a starting x
                    y = (int)(Math.random() * numRows);    //pick a starting y
                    // Rows or columns added by growth start out null, so a start tile there has to
                    // be created before its fields are read.
                    if ( pTile[y][x] == null ) {
                        //put a random char in background if blank spot
                        pTile[y][x] = new tile((char)((int)(Math.random() * 26) + 'a'), x, y);
                    }
                    //retry while the tile holds another word's letter that doesn't match the first char
                    while (pTile[y][x].wordHere && pTile[y][x].aChar != words[i].charAt(0)) {
                        x = (int)(Math.random() * numCols);    //pick a starting x
                        y = (int)(Math.random() * numRows);    //pick a starting y
                        if ( pTile[y][x] == null ) {
                            //put a random char in background if blank spot
                            pTile[y][x] = new tile((char)((int)(Math.random() * 26) + 'a'), x, y);
                        }
                    }
                }

                //set dx,dy
                switch (dir) {
                    case DIR_NONE:          //set a new random direction
                        continue;   //going through loop... 
                    case DIR_UP:            //UP                        
                        dx = 0;
                        dy = -1;
                        break;
                    case DIR_UPRIGHT:            //UPRIGHT
                        dx = 1;
                        dy = -1;
                        break;
                    case DIR_RIGHT:            //RIGHT
                        dx = 1;
                        dy = 0;
                        break;
                    case DIR_DOWNRIGHT:            //DOWNRIGHT
                        dx = 1;
                        dy = 1;
                        break;
                    case DIR_DOWN:            //DOWN
                        dx = 0;
                        dy = 1;
                        break;
                    case DIR_DOWNLEFT:            //DOWNLEFT
                        dx = -1;
                        dy = 1;
                        break;
                    case DIR_LEFT:            //LEFT
                        dx = -1;
                        dy = 0;
                        break;
                    case DIR_UPLEFT:            //UPLEFT
                        dx = -1;
                        dy = -1;
                        break;
                }

                trying = 0;                                                
                //test if the word can be placed at the position x, y
                for (k=0; (trying == 0) && (k < words[i].length()); k++) {
                    // Rejects the spot if any letter would fall off the board, or on a tile not
                    // yet created (one in a row or column added by growth).
                    if (y + k*dy < 0 || y + k*dy >= numRows || x + k*dx < 0 || x + k*dx >= numCols
                        || pTile[y + k*dy][x + k*dx] == null
                        ) { //tile out of bounds, or a tile hasn't been assigned a char yet
                        trying = 1;     //no spot for word onboard
                        continue;
                    }
                    // Crossing another word is allowed only where both words need the same letter
                    // at that tile.
                    if (pTile[y + k*dy][x + k*dx].wordHere   //there's a word here already..
                        && pTile[y + k*dy][x + k*dx].aChar != words[i].charAt(k)) { //and it doesn't match...
                        trying = 1;
                    } 
                }
                //it was possible to place the word at (x,y) ; do it
                if (trying == 0) {  
                    
                    //print to the command line
                    System.out.println("placing '" + words[i] + "' at (" + y + ", " + x + ")");                    
                    //end branch test. (word placed)
                    for (k=0; k < words[i].length(); k++) {
                        // Each letter gets a new tile object, except where a word placed earlier
                        // already holds the same letter, so that word keeps its start data.
                        if (!pTile[y + k*dy][x + k*dx].wordHere)
                            pTile[y + k*dy][x + k*dx] = new tile();
                        pTile[y + k*dy][x + k*dx].setChar(words[i].charAt(k));
                    }
                    // Only the start tile records the word's length and its step (dx, dy). Any
                    // code that needs a word's full path must begin from a tile with wordStart
                    // set.
                    pTile[y][x].wordStart = true;   //mark this tile as start of word
                    pTile[y][x].wordLength = words[i].length();
                    pTile[y][x].wordDx =     dx;   //store the dx, dy direction of word
                    pTile[y][x].wordDy =     dy;   //
                    placed = 1;
                } else {            //could not place the word, try a different dir
                    // Stepping by one mod 8 turns the direction 45 degrees clockwise, so after
                    // eight failures in a row every direction has been tried once from some start
                    // point, and a fresh random direction is drawn.
                    dir = (dir + 1) % 8;    //go to the next direction
                    if (dir == firstDir)    //if tried all directions and couldn't place it,
                        dir = DIR_NONE;     //try a random point
                }
            }
        }

        //fill in every blank (null) tile with a random character
        for (int r=0; r < numRows; r++) {
            for (int c=0; c < numCols; c++) {
                if ( pTile[r][c] == null ) {
                    pTile[r][c] = new tile();
                    pTile[r][c].setRandomChar();
                }
            }
        }      
    }
    public void sortWordListAlphabetically() {
        //get list of words in an easier to access form
        String[] words = new String[numWords];
        int i;
        //store lowercase version of word into words[]
        for (i=0; i < numWords; i++) {
            words[i] = pWord[i].txt;
            // Sorting the lowercased copies gives plain alphabetical order. The lowercase texts
            // are stored back, so later equals() lookups must also use lowercase.
            words[i] = words[i].toLowerCase(); //make them lowercase
        }
        //sort alphabetically
        Arrays.sort(words);
        //store word back into *pWord[]
        for (i=0; i < numWords; i++) {
            pWord[i].txt = words[i];
        }
    }
    
    public void resizePuzzleDimensions() {
        //calculate longest word length
        longestWordLength = 0;
        for (int i=0; i < numWords; i++) {
            if (pWord[i].length() > longestWordLength)
                longestWordLength = pWord[i].length();
        }
        
        // Sizes the board from the longest word. For example, a longest word of 9 gives 9 + 9/3 =
        // 12 rows and (9 + 2) * 2 = 22 columns. setBoardCharacters grows the board further if
        // words do not fit.
        this.numRows = longestWordLength + (longestWordLength / 3);
        this.numCols = (longestWordLength + 2) * 2;
    }
    
    public void setPositions(vertex origin, vertex boardPos,    //set positions relative 
        int appletW, int appletH                                //to a vertex origin
    ) {
        //puzzle board origin and board position
        this.pos = new vertex(origin.x, origin.y, origin.z);
        this.boardPos = new vertex(boardPos.x, boardPos.y, boardPos.z);
        //wordlist position (relative to puzzle board's position)
        int x, y;
        x = (int)(boardPos.x) - 5;
        // The word list starts just below the board, one row further down and allowing one pixel
        // per row of spacing. For example, 12 rows of 20-pixel tiles give y = boardPos.y + 13 * 21
        // - 7 = 266 more than boardPos.y.
        y = (int)(boardPos.y) + (numRows + 1)*(tileH + 1) - 7;
        this.listPos = new vertex(x, y);
        //reset board button
        this.resetPos = new vertex(appletW - 120, (int)boardPos.y + 30);
        //toggle caps button
        this.capsPos = new vertex(appletW - 160, (int)boardPos.y + 60);
        //toggle debug button;
        this.debugPos = new vertex(appletW - 170, (int)boardPos.y + 90);
    }
    public void addWordList(String[] words, int numWords) { 
        //it is up to the main prog to ensure that that array words
        //is the length of number of words given with numWords
        for (int i=0; i < numWords; i++) {
            addWord(words[i]);
        }        
    }
    public void addWord(String txt) {  //append a word to the puzzle
        // Appends at numWords and then increments it. The caller keeps the total within MAX_WORDS.
        pWord[numWords++] = new word(txt, -1);
    }
    public void setFont(Graphics g2d, Font jFont, //set font for drawing letters and
        int charWidth, int charHeight               //listing words (from wFont class def)
    ) {
        font = new wFont(g2d, jFont, charWidth, charHeight);
        // The list font is three quarters of the board font plus one. For example, 20 by 20 gives
        // 16 by 16. The +1 keeps very small sizes from rounding to 0.
        listFont = new wFont(g2d, jFont, 3*charWidth/4 + 1,    //scale the font size down 
            3*charHeight/4 + 1); //
    }

    //word list reading functions
    public void loadFile(String dataFilename) { //load words from a file, give puzzle a title, etc.
        remoteStream puzzleStream = new remoteStream("www.puzzle-host.example", "");
        //get data from a file
        final int MAX_CLUELISTDATA = 128; //array size of words that can be given to loadData
        System.out.println("loading data from remote server..");
        String[] dataStringArray = puzzleStream.loadData(dataFilename, MAX_CLUELISTDATA);
        int index=0;
        //first line is the Title
        this.title = dataStringArray[index++];
        //load the words from dataStringArray[] and put into class member object
        while (dataStringArray[index] != null) {
            System.out.println("adding '" + dataStringArray[index] + "'");
            this.addWord(dataStringArray[index++]);
        }
        // Cross-out slots are reset after all words have been added, so there is one slot per
        // loaded word.
        resetWordCrossouts();
        //
        this.sortWordListAlphabetically();
        this.resizePuzzleDimensions();
        setBoardCharacters();
    }
    public void loadFromDictionary(dict dictObj /* see dict.java */, 
        int maxWordLength,              //maximum number of characters in a word
        int numWords                    //number of words to append to current puzzle
    ) { //generate random words from a dict (dictionary) object
        String[] randWordList = new String[numWords];
        //pick distinct random words and put them into the class member object
        int index=0;
        System.out.println("loading words from dictionary..");
        title = "randomly generated wordMix puzzle";
        while (index < numWords) {
            randWordList[index] = dictObj.getRandomWord(MIN_WORD_LENGTH, maxWordLength);
            // Redraws until the word is new to this puzzle and has no hyphen. This keeps the list
            // free of duplicates.
            while (hasWord(randWordList[index]) || wordHasNonCharacters(randWordList[index])) {
                randWordList[index] = dictObj.getRandomWord(MIN_WORD_LENGTH, maxWordLength);
            }
            System.out.println("adding '" + randWordList[index] + "'");
            this.addWord(randWordList[index++]);
        }
        resetWordCrossouts();
        //
        this.sortWordListAlphabetically();
        this.resizePuzzleDimensions();
        setBoardCharacters();
    }
    void resetWordCrossouts() {
        //one cross-out line per word, placed off-screen until used
        wordCrossStart = new vertex[numWords];
        wordCrossEnd = new vertex[numWords];
        for (int i=0; i < numWords; i++) {
            // At -200, -200 an unused line lies outside the board area.
            wordCrossStart[i] = new vertex(-200, -200);
            wordCrossEnd[i] = new vertex(-200, -200);
        }
    }
    public void loadDummy(int numWords) {
        //constructs puzzle with dummy words, char letters, etc...
        this.title = "dummy wordlist";
        addWord("amalgam");
        addWord("artichoke");
        addWord("aardvark");
        addWord("bellow");
        addWord("bellicose");
        addWord("cadence");
        addWord("catty");
        addWord("decadent");
        addWord("daffy");
        addWord("earful");
        //
        addWord("eagerness");
        addWord("fascimile");
        addWord("gigantic");
        addWord("humorous");
        addWord("idiosynchrocy");
        addWord("jumpy");
        addWord("keymaker");
        addWord("lopsided");
        addWord("menacing");
        addWord("neverending");
        //
        addWord("ominous");
        addWord("perilous");
        addWord("query");
        addWord("radically");
        addWord("steadfast");
        addWord("theater");
        addWord("unquiet");
        addWord("vehemenent");
        addWord("walkway");
        addWord("xylophone");

        addWord("zebra");
        addWord("test");
        addWord("balderdash");
        addWord("scoff");
        addWord("sandals");
        addWord("mesmerize");
        addWord("salutation");
        addWord("crevass");
        addWord("onus");
        addWord("verification");        
        addWord("visage");
        addWord("carry");
        addWord("simple");
        addWord("paragon");
        addWord("sample");        
        addWord("carton");
        addWord("tarry");
        addWord("grief");
        addWord("growl");
        addWord("sane");
        addWord("telephone");
        
        // A positive count keeps only the first numWords words in the order they were added above.
        // The rest stay in pWord but are never used. Zero or a negative count keeps all of them.
        if (numWords > 0) { //something positive given
            this.numWords = numWords;   //make the number of words in puzzle equal to that
        }
        
        this.sortWordListAlphabetically();
        this.resizePuzzleDimensions();
        setBoardCharacters();

    }

    //functions that modify an existing puzzle
    public void setNewCross(int x1, int y1, int x2, int y2) {
        // Writes to the slot numWordsStruck still points at. Call this before crossOutWord, which
        // advances the count, or the line lands in the wrong slot.
        wordCrossStart[numWordsStruck] = new vertex(x1, y1); 
        wordCrossEnd[numWordsStruck] = new vertex(x2, y2); 
    }
    /**
     * Only the first entry whose text matches is struck. An unknown word changes nothing, and the
     * struck count does not move.
     */
    public void crossOutWord(String txt) {
        //each word must be contained in this object in order to be struck out
        for (int i=0; i < numWords; i++) {
            if (pWord[i].txt.equals(txt)) { //its in puzzle
                numWordsStruck++;
                pWord[i].strike(); //cross out the word in list
                return;                                   
            }
        }
    }


    //supporting functions (don't modify anything)
    public float getAverageWordLength() {
        int totalLength = 0;
        for (int i=0; i < numWords; i++) {
            totalLength += pWord[i].length();
        }
        if (numWords > 0) {
            return (float)totalLength / numWords;
        } else {
            // A negative result means there are no words. Callers must not treat it as a length.
            return -1.0f;   //no words yet defined!
        }
    }
    public int getBoardMinTilesNeeded() {
        //get minimum number of tiles needed when packed into a square
        return (int)(getAverageWordLength()) * numWords;
    }
    public int getBoardStartCols() {
        //
        return (int)(
            (int)Math.sqrt(getBoardMinTilesNeeded() + (int)(DEFAULT_NON_TO_WORD_RATIO * getBoardMinTilesNeeded()))
            * DEFAULT_COL_ROW_RATIO
        );
    }
    public int getBoardStartRows() {
        // Same base as the column count, divided by 1.25 instead. For the example of 13 this gives
        // 10 rows, since 10.4 is truncated.
        return (int)(
            (int)Math.sqrt(getBoardMinTilesNeeded() + (int)(DEFAULT_NON_TO_WORD_RATIO * getBoardMinTilesNeeded()))
            / DEFAULT_COL_ROW_RATIO
        ); 
    }
    public boolean pointWithinBoard(int x, int y) {
        int leftBorder = (int)((pos.x) + (boardPos.x));
        int topBorder = (int)((pos.y) + (boardPos.y));
        int rightBorder = (leftBorder + (numCols * tileW));
        int bottomBorder = (topBorder + (numRows * tileH));
        return (x >= leftBorder && y >= topBorder
            && x < rightBorder && y < bottomBorder);
    }
    public boolean pointWithinCapsButton(int x, int y) {
        int buttonWidth = 160;
        int buttonHeight = 30;
        int leftBorder = (int)((pos.x) + (capsPos.x));
        // Button labels are drawn with their y as the text baseline, so the hit box starts 20
        // pixels above it and extends 30 pixels down.
        int topBorder = (int)((pos.y) + (capsPos.y) - 20);
        int rightBorder = (leftBorder + buttonWidth);
        int bottomBorder = (topBorder + buttonHeight);
        return (x >= leftBorder && y >= topBorder
            && x <= rightBorder && y <= bottomBorder);
    }
    public boolean pointWithinResetButton(int x, int y) {
        int buttonWidth = 130;
        int buttonHeight = 30;
        int leftBorder = (int)((pos.x) + (resetPos.x));
        int topBorder = (int)((pos.y) + (resetPos.y) - 20);
        int rightBorder = (leftBorder + buttonWidth);
        int bottomBorder = (topBorder + buttonHeight);
        return (x >= leftBorder && y >= topBorder
            && x <= rightBorder && y <= bottomBorder);
    }
    public boolean pointWithinDebugButton(int x, int y) {
        int buttonWidth = 160;
        int buttonHeight = 30;
        int leftBorder = (int)((pos.x) + (debugPos.x));
        int topBorder = (int)((pos.y) + (debugPos.y) - 20);
        int rightBorder = (leftBorder + buttonWidth);
        int bottomBorder = (topBorder + buttonHeight);
        return (x >= leftBorder && y >= topBorder
            && x <= rightBorder && y <= bottomBorder);
    }
    
    public boolean wordHasNonCharacters(String word) {
        for (int i=0; i < word.length(); i++) {
            // Only a hyphen counts as a non-character here. Other symbols pass.
            if (word.charAt(i) == '-') return true;
        }
        return false;
    }
    public boolean hasWord(String word) {
        for (int i=0; i < numWords; i++) {
            if ( (pWord[i].txt.equals( word )) )
                return true;
        }
        return false;
    }
    public boolean hasWordActive(String word) {
        //returns FALSE if it is struck out
        for (int i=0; i < numWords; i++) {
            // The result is decided by the first match only. A word not in the puzzle reads as
            // inactive, the same as a struck one.
            if ( (pWord[i].txt.equals( word )) ) {
                return !pWord[i].isStruck();
            }
        }
        return false;
    }
    
    public void setCapsOver(boolean over) {
        mouseCapsOver = over;
    }
    public void setResetOver(boolean over) {
        mouseResetOver = over;
    }
    public void setDebugOver(boolean over) {
        mouseDebugOver = over;
    }

    public void setDebug(boolean bool) {
        debugOn = bool;
    }

    public boolean onCapsButton() {
        return mouseCapsOver;
    }
    public boolean onResetButton() {
        return mouseResetOver;
    }
    public boolean onDebugButton() {
        return mouseDebugOver;
    }

    //determines if each word was found or given up on, checks local member flags...
    public boolean allWordsCrossed() {
        for (int i=0; i < numWords; i++) {
            // With no words this returns true.
            if (!pWord[i].isStruck()) {
                return false;
            }
        }
        return true;
    }

    void drawBoard(Graphics g2d, ImageObserver applet, boolean caps) {
        int leftBorder = (int)((pos.x) + (boardPos.x));
        int topBorder = (int)((pos.y) + (boardPos.y));
        
        //draw puzzle border
        g2d.setColor(borderColor);
        g2d.drawRect(leftBorder, topBorder, // puz_x, puz_y, 
            numCols * tileW, numRows * tileH
        );
        g2d.setColor(new Color(0.8f, 0.8f, 0.8f)); //light gray
        // The light gray lines along the bottom and right edges, one pixel outside the border,
        // give it a shadow.
        g2d.drawLine(leftBorder + 1, topBorder + numRows * tileH + 1,
            leftBorder + numCols * tileW + 1, topBorder + numRows * tileH + 1);
        g2d.drawLine(leftBorder + numCols * tileW + 1, topBorder + numRows * tileH + 1,
            leftBorder + numCols * tileW + 1, topBorder + 1);

        //fill the puzzle background
        g2d.setColor(bgColor);
        // The fill is inset one pixel on each side so it does not paint over the border.
        g2d.fillRect(leftBorder + 1, topBorder + 1, // puz_x, puz_y, 
            numCols * tileW - 2,
            numRows * tileH - 2
        );
        //draw each tile in puzzle
        //foreground text
        g2d.setColor(textColor);
        g2d.setFont(font.jFont);
        for (int row=0; row < numRows; row++) {
            for (int col=0; col < numCols; col++) {
                if ( !caps ) {  //lowercase
                    if ( pTile[row][col] != null )
                        g2d.drawString(
                            "" + pTile[row][col].aChar,
                            leftBorder + col * tileW + 3, topBorder + (row + 1) * tileH - 4);
                } else {    //uppercase
                    if ( pTile[row][col] != null ) {
                        //first, draw whether tile part of a word space
                        if (debugOn &&
                            pTile[row][col].wordHere) {
                            g2d.setColor(Color.green);
                            g2d.fillRect(
                                leftBorder + col * tileW, topBorder + row * tileH, tileW, tileH);
                        }
                        //draw actual tile character
                        g2d.setColor(textColor);
                        if (    pTile[row][col].wordHere
                            && pTile[row][col].isCrossed() )                        
                            g2d.setColor(textFoundColor);
                        g2d.drawString(
                            ("" + pTile[row][col].aChar).toUpperCase(),
                            leftBorder + col * tileW + 3, topBorder + (row + 1) * tileH - 4);
                    }
                }
            }
        }
        
    }
    void drawCrossedWords(Graphics g2d, ImageObserver applet) {
        //draw the cross-out lines over found words on the board
        int leftBorder = (int)((pos.x) + (boardPos.x));
        int topBorder = (int)((pos.y) + (boardPos.y));

        int line=0;
        g2d.setColor(new Color(0.0f, 0.0f, 0.0f, 0.5f));
        // Draws only the slots in use, 0 to numWordsStruck - 1. The offsets are relative to the
        // board's top-left corner.
        for (line=0; line < numWordsStruck; line++) {
            g2d.drawLine( 
                leftBorder + (int)wordCrossStart[line].x,
                topBorder + (int)wordCrossStart[line].y,
                leftBorder + (int)wordCrossEnd[line].x,
                topBorder + (int)wordCrossEnd[line].y
            );
        }

    }
    void drawWordList(Graphics g2d, ImageObserver applet, int minX, int maxY,
                    boolean caps) {
    //draw the word list
        //draw all words again, if they have strike-outs
        g2d.setFont(listFont.jFont);
        g2d.setColor(textColor);
        int listColY=0, listRowX=0;
        for (int line=0; line < numWords; line++) {
            //print line, with xy position
            if ( !pWord[line].isStruck() )
                g2d.setColor(textColor);
            else 
                g2d.setColor(crossColor);
            //
            if (!caps)  //lowercase
                g2d.drawString(
                    pWord[line].txt,
                    (int)(pos.x + listPos.x) + listRowX,
                    (int)(pos.y + listPos.y) + listColY
                );
            else    //uppercase
                g2d.drawString(
                    pWord[line].txt.toUpperCase(),
                    (int)(pos.x + listPos.x) + listRowX,
                    (int)(pos.y + listPos.y) + listColY
                );
            //draw struck-out word lines
            if ( pWord[line].isStruck() ) {
                g2d.drawLine( 
                    //word's start location + it's current word rect length + size of 'a' in pixels (?)
                    (int)(pos.x + listPos.x) + listRowX,
                    (int)(pos.y + listPos.y) + listColY - font.h/4,
                    (int)(pos.x + listPos.x) + listRowX + pWord[line].length()*listFont.w,
                    (int)(pos.y + listPos.y) + listColY - font.h/4 //y2 = y1 for straight line
                );
            }
            //
            //get the x,y position of the next word to draw
            listColY += listFont.h;                  //descent down list by 'h'
            //check if need to come back upward
            if ((int)(pos.y + listPos.y) + listColY > maxY) { //when near bottom, start a new column
                listColY = 0;                                 //reset y=0
                listRowX += longestWordLength*font.w;          //increment x by the width of word
            }  
        }
    }
    void drawButtons(Graphics g2d, ImageObserver applet, boolean caps) {
        //draw buttons, highlighted on mouseover
        g2d.setFont(font.jFont.deriveFont(Font.PLAIN, 17.0f));

        if (onResetButton()) { 
            g2d.setColor(new Color(0.9f, 0.9f, 0.9f));
            // The highlight box starts 20 pixels above the label baseline, matching the hit boxes.
            g2d.fillRect((int)(pos.x + resetPos.x), (int)(pos.y + resetPos.y - 20), 120, 30);
        }
        if (onCapsButton()) { 
            g2d.setColor(new Color(0.9f, 0.9f, 0.9f));
            g2d.fillRect((int)(pos.x + capsPos.x), (int)(pos.y + capsPos.y - 20), 160, 30);
        }
        if (onDebugButton()) { 
            g2d.setColor(new Color(0.9f, 0.9f, 0.9f));
            g2d.fillRect((int)(pos.x + debugPos.x), (int)(pos.y + debugPos.y - 20), 170, 30);
        }
        
        //draw words
        g2d.setColor(Color.black);
        g2d.drawString("( restart )", (int)(pos.x + resetPos.x), (int)(pos.y + resetPos.y));
        if (!caps)  //lowercase
            g2d.drawString("( toggle caps )", (int)(pos.x + capsPos.x), (int)(pos.y + capsPos.y));
        else    //uppercase
            g2d.drawString("( TOGGLE CAPS )", (int)(pos.x + capsPos.x), (int)(pos.y + capsPos.y));
        g2d.drawString("( toggle debug )", (int)(pos.x + debugPos.x), (int)(pos.y + debugPos.y));
    }
    public void draw(Graphics g2d, ImageObserver applet, int minX, int maxY,
                    boolean caps)
    {
        //draw board, words and relevant crossouts
        drawBoard(g2d, applet, caps);
        drawWordList(g2d, applet, minX, maxY, caps);
        drawCrossedWords(g2d, applet);
        drawButtons(g2d, applet, caps);

    }


};

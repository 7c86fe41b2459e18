/**
 * A bank of high scores is maintained in order to
 * track how many high scores are made, and store the
 * number of high scores posible.
 */
class hiScoreBank
{
    static final int        MAX_MODES  = 2;


    /* some statics for order of sorting
     */
    static final int MAX_SCORES = 256;
    static final int SORT_BYSCORE = 0;

    hiScore score[][] = new hiScore[MAX_MODES][MAX_SCORES];
    int             numScores[] = new int[MAX_MODES];

    public hiScoreBank(){

        for(int i=0; i<MAX_MODES; i++){
            numScores[i] = 0;
        }
    }

    /*
     * if only one or no entries: don't sort
     */
    public void sort(int mode, int sortCriterion){

        hiScore tempHi;

        if(numScores[mode]==1 || numScores[mode]==0){
            return;
        }

        /* swap directly for 2 scores,
         * use an insertion sort for 3 or more scores
         */
        if(numScores[mode]<3){

            /************************************
             * Optimised version of insertion
             * sort for 2 items only.
             ************************************/
            switch(sortCriterion){

                case SORT_BYSCORE:

                    // Ascending by time, so the shortest time comes first despite the SORT_BYSCORE
                    // name.
                    if(score[mode][0].time > score[mode][1].time){

                        tempHi         = score[mode][0];
                        score[mode][0] = score[mode][1];
                        score[mode][1] = tempHi;

                    }

                    break;

                default:

                    break;
            }

        }else{

            /************************************
             * Insertion sort for 3 or more items.
             ************************************/

            switch(sortCriterion){

                case SORT_BYSCORE:


                    int    j;

                    // Stable insertion sort; equal times keep their order because the comparison
                    // uses a strict greater-than.
                    for (int index = 1; index < numScores[mode]; index++) {

                        tempHi  = score[mode][index];
                        j       = index;

                        while ((j > 0) && (score[mode][j-1].time > tempHi.time)) {

                            score[mode][j] = score[mode][j-1];
                            j         = j - 1;
                        }

                        score[mode][j] = tempHi;
                    }

                    break;

                default:

                    break;

            }
        }

    }

    /**
     * space is not used; accuracy, score and best are left at their defaults.
     */
    public void addNewScore(int mode, int space, String name,
                            long time, int wordsFound, int wordLength){

        // When the bank is full the last entry is overwritten instead of the new one being
        // dropped.
        if(numScores[mode] >= MAX_SCORES){
            numScores[mode]--;
        }

        score[mode][numScores[mode]] = new hiScore();

        score[mode][numScores[mode]].name       = name;
        score[mode][numScores[mode]].time       = time;
        score[mode][numScores[mode]].numWords   = wordsFound;
        score[mode][numScores[mode]].wordLength = wordLength;

        numScores[mode]++;
    }

    /**
     * Check whether the given time qualifies as a high score;
     * every time currently qualifies.
     */
    public boolean isHiScoreTime(int mode, long timeMilliseconds){

        return true;
    }

    public void loadFile(int mode, String filename){

        /* this is the remote file server that holds our file
         */
        remoteStream hiscoreStream =
            new remoteStream("www.scores.example","");

        int    fieldsPerEntry = 4;

        System.out.println("loading data from remote server..");

        // The stream must return an array with at least one null at a multiple of fieldsPerEntry;
        // a full array with no null overruns it.
        String str[]= hiscoreStream.loadData(filename ,MAX_SCORES * fieldsPerEntry);

        int    currentEntry =0;

        String results[] = new String[fieldsPerEntry];

        numScores[mode] = 0;

        for(currentEntry =0; str[currentEntry*fieldsPerEntry] != null;
        currentEntry++){

            for(int fieldCount=0; fieldCount < fieldsPerEntry; fieldCount++){

                results[fieldCount] = str[(currentEntry *fieldsPerEntry)+
                                         fieldCount];
                System.out.println(results[fieldCount]);
            }

            // Fields are name, time, word count and word length, in the order saveFile writes
            // them; a non-numeric field throws NumberFormatException.
            addNewScore(mode, 0, results[0], Long.parseLong(results[1]),
                        Integer.parseInt(results[2]),
                        Integer.parseInt(results[3]));
        }
    }

    public void saveFile(int mode, String filename){

        int    fieldsPerEntry = 4;

        String str= "";

        remoteStream hiscoreStream =
            new remoteStream("www.scores.example",filename);

        /* construct the string representation of this
         * score.
         */
        for(int currentEntry =0; currentEntry < numScores[mode]; currentEntry++){

            // A name containing a newline shifts every later field when the data is read back.
            str+= score[mode][currentEntry].name;
            str+= "\n";
            str+= score[mode][currentEntry].time;
            str+= "\n";
            str+= score[mode][currentEntry].numWords;
            str+= "\n";
            str+= score[mode][currentEntry].wordLength;
            str+= "\n";
        }

        System.out.println("Sending data to remote server..");
        /* send the data
         */
        try{
            // Errors are only printed, so a failed send leaves the remote copy unchanged without
            // telling the caller.
            hiscoreStream.sendData(str);
        }catch(Exception e){
            System.out.println("an exception has occured:" + e.getMessage());
        }

    }

}

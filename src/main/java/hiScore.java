/**
 * Each high score has the associated user name,
 * time, word length, score and words completed.
 */
class hiScore
{
    /**
     * Filled from a player name, and each field is stored as given.
     */
    String         name;
    long        score;
    long        time;
    String      best;
    int         numWords;
    int         wordLength;
    float       accuracy;

    public hiScore(){
    }
}

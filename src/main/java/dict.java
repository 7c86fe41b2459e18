import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This class is a generic dictionary of words
 */
class dict
{
    static final int        MAX_WORDS = 16384;
    dictWord[] word   = new dictWord[MAX_WORDS];
    int        numWords;

    public dict(){
        numWords = 0;
    }

    public void addWord(String txt){
        // Throws ArrayIndexOutOfBoundsException once MAX_WORDS words are stored.
        word[numWords++] = new dictWord(txt);
    }

    public void loadFile(String filename){

        remoteStream dictStream =
            new remoteStream("www.scores.example","");

        String str[]= dictStream.loadData(filename ,MAX_WORDS);

        // Stops at the first null entry, so the returned array must end with a null before its
        // last index.
        for(int j = 0; str[j] != null; j++){
            addWord(str[j]);
        }
    }

    public void loadGenericFile(String filename){

        // Earlier words are dropped, but the old dictWord objects stay in the array until they are
        // overwritten.
        numWords=0; /*clear the words first*/
        try {

            BufferedReader file = null;

            InputStream inFile = this.getClass().getResourceAsStream(filename);
            // getResourceAsStream gives null for a missing resource, reported as a file not found.
            if (inFile == null) throw new FileNotFoundException(filename);
            file = new BufferedReader(new InputStreamReader(inFile));

            String line = null;

            while((line = file.readLine()) != null){
                addWord(line);
            }

            file.close();

        } catch (FileNotFoundException e) {
            System.out.println("Unable to open file '" + filename + "'");
        } catch(IOException e) {
            System.out.println("Error reading file '" + filename + "'");
        }
    }

    public String[] parseLineStrings(String srcLine, int maxSplit){
        String line;
        // At most maxSplit fields; more fields than that overflow the array.
        String [] field = new String[maxSplit];
        int fieldCount = 0;


        line = srcLine;
        line = line.trim();

        /* Now split the line into sub-strings made up of separator-less fields.
         * Conditions to check for when reading line input:
         *
         * (*) characters that are NOT in the allowed list
         * (*) parse one more field than is maximum, ie 'maxSplit'
         *
         */

        /* increment along 'line',
         *    picking out word characters
         */

        for(int charIndex = 0; charIndex < line.length(); charIndex++){

            // Every non-word character ends a field, so two separators in a row give a null entry
            // between words.
            /* accept only word component characters
             */
            while(characterIsWordComponent(line.charAt(charIndex))){

                /* output character. */
                field[fieldCount] = (field[fieldCount] == null ? "" : field[fieldCount]) + line.charAt(charIndex);

                // The outer loop also increments charIndex, so the separator after each field is
                // skipped here.
                charIndex++;

                if(charIndex >= line.length()){
                    break;
                }
            }

            fieldCount++;
        }


        /* field[fieldCount] is set to <null> at this point due
         *   to 'fieldCount++' when processing last data.
         */
        return field;

    }

    public boolean hasWord(String str){

        for(int i=0; i<numWords; i++){

            if(word[i].txt.equals(str)){
                return true;
            }
        }

        return false;
    }


    /**
     * Letters of any case or script and letter-like numerals count; digits, punctuation and spaces
     * do not.
     */
    public boolean characterIsWordComponent(char currentChar){

        /* this method should return if the character is valid word
         * component, currently include:
         *   --> upper case letters
         *   --> lower case letters
         *   --> other letters
         *   --> letter numbers
         */
        boolean isValid = false;

        switch(Character.getType(currentChar)){
            case Character.UPPERCASE_LETTER:
            case Character.LOWERCASE_LETTER:
            case Character.OTHER_LETTER:
            case Character.LETTER_NUMBER:
                isValid = true;
                break;
            default:
                isValid = false;
        }

        return isValid;

    }

    public String removeNonCharacters(String parsedWord){

        String word = parsedWord;
        boolean checkEnd     = false;
        int     stringIndex  = 0;

        // An empty string throws on charAt(0), and a string with no word characters at all throws
        // once it becomes empty.
        while(checkEnd == false){

            if(characterIsWordComponent(word.charAt(stringIndex)) == false){

                String prefix = word.substring(0,stringIndex);
                String postfix   = word.substring(stringIndex+1,word.length());
                word = prefix+ postfix;
            }else{
                stringIndex++;
            }

            if(stringIndex >= word.length()){
                checkEnd = true;
            }
        }

        return word;
    }

    public String getRandomWord(int min, int max){

        int     index;
        String randomWord;

        /* get a word that is not too long or too short
         */
        index = (int)(Math.random() *numWords);
        randomWord = word[index].getString();

        // Loops forever if no stored word has a length within min..max.
        while(randomWord.length() > max || randomWord.length() < min){
            index      = (int)(Math.random() *numWords);

            if(word[index] != null){
                randomWord = word[index].getString();
            }else{
                // A one-character placeholder; it ends the loop only when min <= 1 <= max.
                randomWord=" ";
            }
        }

        return randomWord;

    }
}

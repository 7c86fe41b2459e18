/**
 * One word held in the dictionary.
 */
class dictWord
{
    /**
     * getString hands back this same reference, not a copy.
     */
    String txt;

    public dictWord(String txt){
        this.txt = txt;
    }

    public String getString(){
        return txt;
    }
}

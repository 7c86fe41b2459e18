/**
 * This class is a (hittable) item in the game.
 *
 * Items can be one of the following:
 * (*)    letters
 *
 * Items need to have an 'associated' letter.
 *
 * *******************************************
 *
 * The 'vertex' class is the position of the item.
 */
class item
{
    /**
     * Set directly by the fields' owner; no constructor argument.
     */
    vertex pos = new vertex();
    vertex vel = new vertex(0,0,0);

    int    mode;
    int    type;

    public item(){
    }

}

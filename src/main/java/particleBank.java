/*
 * Keeps a fixed-capacity pool of particles. Every addParticle overload asks getOpenSlot for the
 * first empty or inactive slot, builds a new particle there and raises numParticles, which marks
 * the end of the used part of the pool. A full pool drops new particles without error.
 * spawnRectFilledParticleCluster feeds many small rectangles through addParticle, and
 * disableParticleWithString kills a text particle by its string.
 */
import java.awt.Color;
import java.awt.Font;

/**
 * This class is a collection of 3 dimensional particles
 * that fill the 3 dimensional world model.
 */
class particleBank
{
    static final int    MAX_PARTICLES           = 512;
    static final int    MIN_CLUSTER_PARTICLES   = 4;

    static final float  DEFAULT_CLUSTER_PARTICLE_SPEED = 0.4f;

    particle[] bParticle;
    int numParticles;
    int maxParticles;

    public particleBank(){
        setDefaults();
        initializeParticleArray(MAX_PARTICLES);
    }

    /**
     * The capacity can differ from MAX_PARTICLES; it fixes the array size, and the pool never
     * grows.
     */
    public particleBank(int maxParticles){
        setDefaults();
        initializeParticleArray(maxParticles);
    }

    /**
     * Create an effect of many little filled rectangles, spawning out fom the same
     * source in different directions...
     */
    public void spawnRectFilledParticleCluster(vertex newVertex, Color col, int c3 , int maxSize, int randomNumParticle){

        // This local count is separate from the numParticles field. With randomNumParticle = 10 it
        // is (int)(r * 6) + 4, which gives 4 to 9 particles.
        int numParticles = (int)( Math.random() * (randomNumParticle-MIN_CLUSTER_PARTICLES)) + MIN_CLUSTER_PARTICLES;

        for(int index = 0; index < numParticles ; index++) {

            float size = (float)Math.random()*maxSize;

            float x,y;

            // Each velocity component gets a random sign and a size below
            // DEFAULT_CLUSTER_PARTICLE_SPEED, so particles fly out from the centre in all four
            // quadrants.
            x = getRandomNegativity() * (float)Math.random() * DEFAULT_CLUSTER_PARTICLE_SPEED;
            y = getRandomNegativity() * (float)Math.random() * DEFAULT_CLUSTER_PARTICLE_SPEED;

            vertex segment = new vertex (x,y);

            // The lifetime c2 is a random 0 to 99. particle.logic kills a particle once its
            // counter reaches c2, so a value of 0 dies on its first logic call.
            addParticle(newVertex, segment, col, size, size, particle.SHAPE_RECT_FILLED, (int)(Math.random()*100), c3);

        }
    }

    /**
     *  get random negitive
     */
    int getRandomNegativity(){

        int neg = 1;

        if(Math.random()<0.5){
            neg = -1;
        }

        return neg;
    }

    /**
     * Get the next unused particle.
     */
    int getOpenSlot(){

        // Null slots have never been filled, and inactive ones hold dead particles. Either can be
        // overwritten, and the lowest index wins. The method returns -1 only when every slot up to
        // maxParticles holds an active particle.
        for(int index = 0; index < maxParticles ; index++) {

            if(bParticle[index] == null){
                return index;
            }

            if(bParticle[index].isInactive() == true){
                return index;
            }
        }

        return -1;
    }

    public void addParticle(vertex pos, vertex vel, Color col,
                            float rad, float vRad, int shape, int c2){

        int newParticleNumber = getOpenSlot();

        // With no open slot the particle is dropped without any signal to the caller.
        if(newParticleNumber == -1){
            return;
        }

        // numParticles is one past the highest slot ever filled and never shrinks. Scans stop
        // there, so slots below it may still be null or inactive. Example: filling slot 5 while
        // numParticles is 3 makes it 6.
        if(newParticleNumber >= numParticles){
            numParticles = newParticleNumber + 1;
        }

        // The particle constructor copies pos and vel into new vertex objects, so the caller may
        // reuse its own vertices.
        bParticle[newParticleNumber] =
            new particle(pos, vel, col, rad, vRad, shape, c2, 0);

    }

    public void addParticle(vertex pos, vertex vel, Color col,
                            int iColor, float rad, float vRad, int shape, int c2){

        int newParticleNumber = getOpenSlot();

        if(newParticleNumber == -1){
            return;
        }

        if(newParticleNumber >= numParticles){
            numParticles = newParticleNumber + 1;
        }

        bParticle[newParticleNumber] =
            new particle(pos, vel, col, iColor, rad, vRad, shape, c2, 0);

    }

    public void addParticle(vertex pos, vertex vel, String txt,Font f,
                            Color col, float rad, float vRad, int shape, int c2){

        int newParticleNumber = getOpenSlot();

        if(newParticleNumber == -1){
            return;
        }

        if(newParticleNumber >= numParticles){
            numParticles = newParticleNumber + 1;
        }

        bParticle[newParticleNumber] =
            new particle(pos, vel, txt, f, col, rad, vRad, shape, c2, 0);

    }

    public void addParticle(vertex pos, vertex vel,
                            Color col, float rad, float vRad, int shape, int c2, int c3){

        int newParticleNumber = getOpenSlot();

        if(newParticleNumber == -1){
            return;
        }

        if(newParticleNumber >= numParticles){
            numParticles = newParticleNumber + 1;
        }

        bParticle[newParticleNumber] =
            new particle(pos, vel, col, rad, vRad, shape, c2, c3);

    }

    public void addParticle(vertex pos, vertex vel, Color col,
                            int iColor,float rad, float vRad, int shape, int c2, int c3){

        int newParticleNumber = getOpenSlot();

        if(newParticleNumber == -1){
            return;
        }

        if(newParticleNumber >= numParticles){
            numParticles = newParticleNumber + 1;
        }

        bParticle[newParticleNumber] =
            new particle(pos, vel, col, iColor, rad, vRad, shape, c2, c3);

    }

    public void addParticle(vertex pos, vertex vel, String txt,Font f,
                            Color col, float rad, float vRad, int shape, int c2, int c3){

        int newParticleNumber = getOpenSlot();

        if(newParticleNumber == -1){
            return;
        }

        if(newParticleNumber >= numParticles){
            numParticles = newParticleNumber + 1;
        }

        bParticle[newParticleNumber] =
            new particle(pos, vel, txt, f, col, rad, vRad, shape, c2, c3);

    }

    public void disableParticleWithString(String str){

        // The scan skips null slots and kills only the first active particle whose text matches.
        // Duplicates of the same text stay alive.
        for(int i=0;i<numParticles;i++){

            if(bParticle[i] == null){
                continue;
            }

            if(bParticle[i].isActive()){

                if(bParticle[i].txt != null && bParticle[i].txt.equals(str) == true){
                    bParticle[i].kill();
                    break;
                }
            }
        }

    }

    void setDefaults(){
        numParticles = 0;
    }

    void initializeParticleArray(int maxParticles){
        // getOpenSlot is bounded by this value. A new array's slots all start as null, so each one
        // counts as open.
        this.maxParticles = maxParticles;
        bParticle = new particle[this.maxParticles];
    }

}

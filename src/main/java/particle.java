import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.ImageObserver;

/**
 * This 'particle' class is a graphical object on the screen
 * and has a default colour, position, and velocity.
 */
class particle
{
    /*
     * shape constants
     */
    static final int SHAPE_CIRCLE           = 0;
    static final int SHAPE_RECT             = 1;
    static final int SHAPE_CIRCLE_FILLED    = 2;
    static final int SHAPE_RECT_FILLED      = 3;
    static final int SHAPE_BOMB             = 4;
    static final int SHAPE_TEXT             = 5;
    static final int SHAPE_EXPLOSION        = 6;
    static final int SHAPE_SMASH            = 7;

    /*
     * Particle modes
     */
    static final int MODE_INACTIVE          = 0;
    static final int MODE_ACTIVE            = 1;


    vertex pos;                     // the world position
    vertex vel;                     // the particle's velocity.

    /*
     *   size parameter: for a rectangular polygon, the width and
     *                   height of the rectangle are determined from
     *                   hRad and vRad. for a circle, the diameter
     *                   of the circle is determined by 2*hRad
     */
    float  hRad;
    float  vRad;

    /* Color for this particle */
    Color  color;
    Font   font;
    int    iColor;     /** the index color for the custom colors / palette */

    /*
     * Shape of particle.
     */
    int     shape;

    /*
     * Integer counters for various purposes
     */
    int     c1;
    int     c2;
    int     c3;
    int     c4;

    /*
     * Alpha of the color
     */
    int     alpha;

    /*
     * Are we active?
     */
    int     mode;

    /*
     * The text to show
     */
    String txt               = null;


    void setDefaults(){

        hRad    = 0;
        vRad    = 0;
        color   = new Color(255,255,255,255);
        alpha   = 255;
        shape   = SHAPE_CIRCLE;
        c2      = 0;
        c1      = 0;
        c4      = 0;
        c3      = 0;
        mode    = MODE_ACTIVE;
        iColor  = 10;

        txt     = null;
    }

    public void setFont(Font f){
        font = f;
    }

    public void kill(){
        mode = MODE_INACTIVE;
    }

    /**
     * A negative c2 marks a particle that never moves and never expires.
     */
    public void logic(){

        if(c2 < 0){
            return;
        }

        // One velocity step per call, so speed is in units per logic() call.
        pos.add(vel);
        c1++;

        // c2 is the lifetime in calls; with a c2 of 0 or 1 the particle dies on its first update.
        if(c1 >= c2){
            kill();
        }

    }

    public boolean isActive(){
        return (mode == MODE_ACTIVE);
    }

    public boolean isInactive(){
        return (mode == MODE_INACTIVE);
    }

    public boolean isHittable(){
        return shape == SHAPE_BOMB;
    }

    public boolean isExplosion(){
        return shape == SHAPE_EXPLOSION;
    }

    public boolean isSmash(){
        return shape == SHAPE_SMASH;
    }

    public boolean isText(){
        return shape == SHAPE_TEXT;
    }

    /**
     * A text particle reuses hRad as a flag; exactly 1.0f marks the big variant.
     */
    public boolean isTextBig(){
        return (shape == SHAPE_TEXT && hRad == 1.0f);
    }

    public boolean isCircle(){
        return shape == SHAPE_CIRCLE;
    }

    public boolean isCircleFilled(){
        return shape == SHAPE_CIRCLE_FILLED;
    }

    public Font getFont(){
        return font;
    }

    /**
     * creates a generic particle. the alpha of the color given
     * is the starting alpha.
     */
    public particle(vertex in_pos, vertex in_vel,
                    Color in_color, float in_hR, float in_vR, int in_shape, int in_c2){

        setDefaults();

        // The vertices are copied, so later changes to the caller's vertex do not move this
        // particle.
        pos     = new vertex(in_pos.x,in_pos.y,in_pos.z);
        vel     = new vertex(in_vel.x,in_vel.y,in_vel.z);

        hRad    = in_hR;
        vRad    = in_vR;

        /* use this for a generic counter
         */
        c3      = 0;

        /* current count set to 0
         */
        c1      = 0;

        /* set critical count
         */
        c2      = in_c2;

        alpha   = in_color.getAlpha();
        shape   = in_shape;
        // Copies the colour so the particle does not share the caller's Color object.
        color   = new Color(in_color.getRed(), in_color.getGreen(), in_color.getBlue(), alpha);

        iColor  = 0;
    }

    /**
     * creates a generic particle, but with index color
     */
    public particle(vertex in_pos, vertex in_vel, Color in_color, int in_iColor,
                    float in_hR, float in_vR, int in_shape, int in_c2){

        setDefaults();

        pos     = new vertex(in_pos.x,in_pos.y,in_pos.z);
        vel     = new vertex(in_vel.x,in_vel.y,in_vel.z);

        hRad    = in_hR;
        vRad    = in_vR;

        /* use this for a generic counter
         */
        c3      = 0;

        /* current count set to 0
         */
        c1      = 0;

        /* set critical count
         */
        c2      = in_c2;

        alpha   = in_color.getAlpha();
        shape   = in_shape;
        color   = new Color(in_color.getRed(), in_color.getGreen(), in_color.getBlue(), alpha);

        iColor  = in_iColor;
    }

    /**
     * creates a text particle
     */
    public particle(vertex in_pos, vertex in_vel, String in_txt, Font in_f,
                    Color in_color, float in_hR, float in_vR, int in_shape, int in_c2){

        setDefaults();

        pos     = new vertex(in_pos.x,in_pos.y,in_pos.z);
        vel     = new vertex(in_vel.x,in_vel.y,in_vel.z);
        hRad    = in_hR;
        vRad    = in_vR;

        /* use this for a generic counter
         */
        c3      = 0;

        /* current count set to 0
         */
        c1      = 0;

        /* set critical count
         */
        c2      = in_c2;

        alpha   = in_color.getAlpha();
        shape   = in_shape;
        color   = new Color(in_color.getRed(), in_color.getGreen(), in_color.getBlue(), alpha);

        // A null in_txt throws.
        txt     = new String(in_txt);
        font    = in_f;
    }

    /**
     * creates a generic particle. the alpha of the color given
     * is the starting alpha.
     */
    public particle(vertex in_pos, vertex in_vel,
                    Color in_color, float in_hR, float in_vR, int in_shape, int in_c2, int in_c3){

        setDefaults();

        pos     = new vertex(in_pos.x,in_pos.y,in_pos.z);
        vel     = new vertex(in_vel.x,in_vel.y,in_vel.z);

        hRad    = in_hR;
        vRad    = in_vR;

        /* use this for a generic counter
         */
        c3      = in_c3;

        /* current count set to 0
         */
        c1      = 0;

        /* set critical count
         */
        c2      = in_c2;

        alpha   = in_color.getAlpha();
        shape   = in_shape;
        color   = new Color(in_color.getRed(), in_color.getGreen(), in_color.getBlue(), alpha);

        iColor  = 0;
    }

    /**
     * creates a generic particle. the alpha of the color given
     * is the starting alpha.
     */
    public particle(vertex in_pos, vertex in_vel,
                    Color in_color, int in_iColor, float in_hR, float in_vR, int in_shape, int in_c2, int in_c3){

        setDefaults();

        pos     = new vertex(in_pos.x,in_pos.y,in_pos.z);
        vel     = new vertex(in_vel.x,in_vel.y,in_vel.z);

        hRad    = in_hR;
        vRad    = in_vR;

        /* use this for a generic counter
         */
        c3      = in_c3;

        /* current count set to 0
         */
        c1      = 0;

        /* set critical count
         */
        c2      = in_c2;

        alpha   = in_color.getAlpha();
        shape   = in_shape;
        color   = new Color(in_color.getRed(), in_color.getGreen(), in_color.getBlue(), alpha);

        iColor  = in_iColor;
    }

    /**
     * creates a text particle with a generic counter and critical count
     */
    public particle(vertex in_pos, vertex in_vel, String in_txt, Font in_f,
                    Color in_color, float in_hR, float in_vR, int in_shape, int in_c2, int in_c3){

        setDefaults();

        pos     = new vertex(in_pos.x,in_pos.y,in_pos.z);
        vel     = new vertex(in_vel.x,in_vel.y,in_vel.z);
        hRad    = in_hR;
        vRad    = in_vR;

        /* current count set to 0
         */
        c1      = 0;

        /* set critical count
         */
        c2      = in_c2;

        /* use this for a generic counter
         */
        c3      = in_c3;

        alpha   = in_color.getAlpha();
        shape   = in_shape;
        color   = new Color(in_color.getRed(), in_color.getGreen(), in_color.getBlue(), alpha);

        txt     = new String(in_txt);
        font    = in_f;
    }

    public particle(){

        setDefaults();

        pos     = new vertex();
        vel     = new vertex();
    }

    public void draw(Graphics g, ImageObserver ioInterface){

        /* Setting color is absolutely IMPERITIVE!!
         */
        g.setColor(color);

        switch(shape){
            case SHAPE_CIRCLE_FILLED:
                // The cast binds before the multiply: hRad 2.7 gives width 4, not 5.
                g.fillOval((int)(pos.x-hRad), (int)(pos.y-vRad), (int)hRad*2 , (int)vRad*2 );
                break;
            case SHAPE_RECT_FILLED:
                g.fillRect((int)(pos.x-hRad), (int)(pos.y-vRad), (int)hRad*2 , (int)vRad*2 );
                break;
            case SHAPE_CIRCLE:
                g.drawOval((int)(pos.x-hRad), (int)(pos.y-vRad), (int)hRad*2 , (int)vRad*2 );
                break;
            case SHAPE_RECT:
                g.drawRect((int)(pos.x-hRad), (int)(pos.y-vRad), (int)hRad*2 , (int)vRad*2 );
                break;
            case SHAPE_BOMB:
                g.fillOval((int)(pos.x-hRad), (int)(pos.y-vRad), (int)hRad*2 , (int)vRad*2 );
                break;
            case SHAPE_TEXT:

                /* draw a black shadow first, then the text itself */
                g.setColor(Color.BLACK);
                // The shadow is offset one pixel right and down; txt must not be null or
                // drawString throws.
                g.drawString(txt, (int)pos.x +1, (int)pos.y +1);
                g.setColor(color);
                g.drawString(txt, (int)pos.x, (int)pos.y);
                break;
        }
    }
}

/**
 * Holds a point or vector of up to four floats, with 2D geometry helpers for rotation, polar
 * conversion, distance, collision tests and bounds handling. Most methods read only x and y; add,
 * subtract, zero and set also touch z and w, and cross uses x, y and z. Mutating methods change
 * this object in place, while offset, cross and lineMidpoint return new vertices. Polar values
 * keep the distance in x and the angle in radians in y.
 */
public class vertex {
	 float x, y, z, w;
	 
	 public vertex() { }
	 
	 public vertex(float x, float y) {
		 this.x	= x;
		 this.y	= y;
	 }
	 
	 public vertex(float x, float y, float z) {
		 this.x	= x;
		 this.y	= y;
		 this.z 	= z;
	 }
	 
	 public vertex(float x, float y, float z, float w) {
		 this.x 	= x;
		 this.y 	= y;
		 this.z 	= z;
		 this.w 	= w;
	 }
	 
	public void rotate( double angle ) {
		
		// Both old values are kept first because the new y needs the old x; e.g. (1,0) rotated by
		// pi/2 becomes about (0,1).
		double r_x = this.x;
		double r_y = this.y;
		
		this.x = (float)(r_x * Math.cos(angle) - r_y * Math.sin(angle));
		this.y = (float)(r_x * Math.sin(angle) + r_y * Math.cos(angle));

    }// rotate.

  
	public void rotatePolar( double angle ) {
		  
		// Treats y as a polar angle; the wrap adds or subtracts 2*pi once, so y stays in [0, 2*pi)
		// when it starts there and the step is smaller than 2*pi.
		this.y += (float)angle;
	   
	   // wrap angle.
	   if ( this.y < 0 )
 		 this.y += (float)(2 * Math.PI);
	   
	   
 	   if ( this.y >= (float)(2 * Math.PI) )
 		 this.y -= (float)(2 * Math.PI);
    }
	
	public vertex offset( vertex v ) {
	 
		return new vertex( this.x + v.x, this.y + v.y, this.z + v.z ); 
	 
	}
	
  	public double angleBetween( vertex v ) {
  		
		// Gives the direction from v to this point; e.g. this (0,1) and v (0,0) give atan2(1,0) =
		// pi/2.
		return angleMod( Math.atan2( this.y - v.y, this.x - v.x ) );
 
 	}
  	
	/**
	 * Shifts by at most one turn, so atan2 results in (-pi, pi] always land in [0, 2*pi); e.g.
	 * -pi/2 becomes 3*pi/2.
	 */
	public double angleMod( double angle ) {
		
		if( angle < 0 ) {
			return angle + 2 * Math.PI;
		}
		else if( angle >= 2 * Math.PI ) {
			return angle - 2 * Math.PI;
		}
		else {
			return angle;
		}
	
	}
		
	public void add( vertex v ) {
		
		this.x = this.x + v.x;
		this.y = this.y + v.y;
		this.z = this.z + v.z;
		this.w = this.w + v.w;
	
	}
	
	public void subtract(vertex v) {
		
		this.x = this.x - v.x;
		this.y = this.y - v.y;
		this.z = this.z - v.z;
		this.w = this.w - v.w;
	
	}
	
	public float distance( vertex v ) {
		
		// Ignores z, so this is a planar distance.
		return ( float ) Math.sqrt( ( v.x - this.x) * ( v.x - this.x ) + ( v.y - this.y ) * ( v.y - this.y ) );
    
	}
		
	public double dot( vertex v ) {
	  	// 2D dot product of this and v.
		return x * v.x + y * v.y;
	
	}
	
	public vertex cross( vertex v ) {
		// Only x, y and z are used; the result's w stays 0.
		return new vertex( (y*v.z)-(v.y*z), (z*v.x)-(v.z*x), (x*v.y)-(v.x*y) );
	}
	

	public double magnitude() {
		// 2D length of the vector.
	
		return Math.sqrt( x * x + y * y );
	
	}
	
	public float normalize() {
		
		double width = magnitude();
		
		// A zero-length vector is left unchanged and 0 is returned, avoiding a division by zero.
		if ( width == 0 )
		  return 0;

			x /= width;
			y /= width;  
			
		// Returns the length from before the division; e.g. (3,4) becomes (0.6,0.8) and 5 is
		// returned, with z untouched.
		return (float) width;
	
	}
	
	public void zero() {
		
		this.x = 0;
		this.y = 0;
		this.z = 0;
		this.w = 0;
	
	}
	
	public vertex lineMidpoint( vertex v ) {
	  
		// The midpoint's z and w are 0.
		return new vertex ( (this.x + v.x ) / 2 , (this.y + v.y ) / 2 );
	 
	}

	public void set(float x, float y) {
		 this.x	= x;
		 this.y	= y;
	}
	
	public void set(float x, float y, float z) {
		 this.x	= x;
		 this.y	= y;
		 this.z 	= z;
	}
	
	public void set(float x, float y, float z, float w) {
		 this.x 	= x;
		 this.y 	= y;
		 this.z 	= z;
		 this.w 	= w;
	}
	
	public boolean circleCollision(vertex dest, float radius0, float radius1) {
		 
	    float dx = (dest.x-this.x);
	    dx *= dx;
	    
	    float dy = (dest.y-this.y);
	    dy *= dy;
	    
	    float rs = radius0+radius1;
	    
	    // The comparison is strict, so circles that only touch do not collide; e.g. centers 2
	    // apart with radii 1 and 1 give 4 > 4, false.
	    if (rs * rs > dx + dy ) {		  
	      return true;
	    }
	    
	    return false;
		 
	}
	  
	public boolean rectCollision(vertex dest, float width0, float height0, float width1, float height1) {
		 
	    // Each block tests one corner of this box, with half-sizes width0 and height0, against the
	    // dest box with half-sizes width1 and height1; the method returns true as soon as one
	    // corner lies inside or on its edge.
	    if ( this.x - width0 >= dest.x - width1 && 
	         this.y - height0 >= dest.y - height1 &&
	         this.x - width0 <= dest.x + width1 && 
	         this.y - height0 <= dest.y + height1 )
	         	return true;
	    
	    if ( this.x + width0 >= dest.x - width1 && 
	         this.y - height0 >= dest.y - height1 &&
	         this.x + width0 <= dest.x + width1 && 
	         this.y - height0 <= dest.y + height1 )
	         	return true;
	    
	    if ( this.x - width0 >= dest.x - width1 && 
	    	 this.y + height0 >= dest.y - height1 &&
	    	 this.x - width0 <= dest.x + width1 && 
	    	 this.y + height0 <= dest.y + height1 )
	    	return true;
	    
	    if ( this.x + width0 >= dest.x - width1 && 
	    	 this.y + height0 >= dest.y - height1 &&
	    	 this.x + width0 <= dest.x + width1 && 
	    	 this.y + height0 <= dest.y + height1 )
	    	return true;
	    
	    return false;
	    
	}
	
	public void fromPolar(vertex polar) {
	    float dist = polar.x;
	    float ang = polar.y;
	    
	    // E.g. polar (2, pi) gives about (-2, 0).
	    this.x = dist * (float)Math.cos(ang);
	    this.y = dist * (float)Math.sin(ang);
	  }
	
	public void wrapWithinBounds( vertex mn, vertex mx ) {
		
    // Passing one edge puts the point on the opposite edge, so it wraps rather than clamps; x and
    // y are handled independently.
    if ( this.x < mn.x ) {
      this.x = mx.x;
  	}
    else if ( this.x > mx.x ) {
  	  this.x = mn.x;
  	}
    
    if ( this.y < mn.y ) {
      this.y = mx.y;
  	}
    else if ( this.y > mx.y ) {
  	  this.y = mn.y;
  	}
    
	}
	
	public void keepVelocityWithinBounds( vertex pos, float dim, vertex mn, vertex mx ) {
		
	    // A component is reversed only while it still points toward the edge that pos plus or
	    // minus dim has passed, so a body already heading back is not flipped again.
	    if ( this.x < 0 ) {
	      if ( pos.x - dim < mn.x ) 
	        this.x = -this.x;
	    }
	    else if ( this.x > 0 ) {
	      if ( pos.x + dim > mx.x ) 
	        this.x = -this.x;
	    }
	    
	    if ( this.y < 0 ) {
	      if ( pos.y - dim < mn.y ) 
	        this.y = -this.y;
	    }
	    else if ( this.y > 0 ) {
	      if ( pos.y + dim > mx.y ) 
	        this.y = -this.y;
	    }
	
	}
	
}

/*
 * Checks the vertex type's rotation, angles and polar conversion, its collision tests and
 * normalizing, and keeping positions and velocities inside bounds.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class vertexTest
{
	static final double E = 1e-5;

	@Test
	public void rotationAndAngles()
	{
		vertex v = new vertex( 1,0 );
		v.rotate( Math.PI/2 );
		assertEquals( 0,v.x,E );
		assertEquals( 1,v.y,E );
		vertex o = new vertex( 0,0 );
		assertEquals( Math.PI/2,new vertex( 0,1 ).angleBetween( o ),E );
		// Angles come back between 0 and 2π, so straight down from o is 3π/2 rather than -π/2, and
		// angleMod wraps values from either side into that range.
		assertEquals( 3*Math.PI/2,new vertex( 0,-1 ).angleBetween( o ),E );
		assertEquals( 2*Math.PI-1,o.angleMod( -1 ),E );
		assertEquals( 1,o.angleMod( 2*Math.PI+1 ),E );
		assertEquals( 1,o.angleMod( 1 ),E );
		// The given vertex holds the radius in x and the angle in y, so radius 2 at angle π gives
		// (-2,0).
		v.fromPolar( new vertex( 2,(float)Math.PI ) );
		assertEquals( -2,v.x,E );
		assertEquals( 0,v.y,E );
	}

	@Test
	public void collisions()
	{
		vertex a = new vertex( 0,0 ), b = new vertex( 3,4 );
		// The centres are 5 apart; radii summing to 5 only touch, which is no hit, while 5.1
		// overlaps.
		assertFalse( a.circleCollision( b,2,3 ) );
		assertTrue( a.circleCollision( b,2,3.1f ) );
		assertTrue( a.rectCollision( new vertex( 3,3 ),2,2,1,1 ) );
		assertTrue( a.rectCollision( new vertex( -3,-3 ),2,2,1,1 ) );
		assertFalse( a.rectCollision( new vertex( 5,0 ),1,1,1,1 ) );
	}

	@Test
	public void normalizeKeepsZeroAsItIs()
	{
		vertex v = new vertex( 3,4 );
		assertEquals( 5,v.normalize(),E );
		assertEquals( 0.6,v.x,E );
		assertEquals( 0.8,v.y,E );
		vertex z = new vertex( 0,0 );
		// normalize returns the length, and a zero vector returns 0 and stays at zero.
		assertEquals( 0,z.normalize(),E );
		assertEquals( 0,z.x,E );
	}

	@Test
	public void boundsWrapPositionsAndTurnVelocities()
	{
		vertex mn = new vertex( 0,0 ), mx = new vertex( 100,50 );
		vertex p = new vertex( -1,51 );
		// A coordinate past one bound moves to the other bound rather than wrapping by its
		// overshoot: x -1 becomes 100 and y 51 becomes 0.
		p.wrapWithinBounds( mn,mx );
		assertEquals( 100,p.x,E );
		assertEquals( 0,p.y,E );
		p.set( 101,-1 );
		p.wrapWithinBounds( mn,mx );
		assertEquals( 0,p.x,E );
		assertEquals( 50,p.y,E );

		vertex vel = new vertex( 2,-2 );
		// At x 99 a step of +2 would pass 100, so x turns to -2; at y 5 a step of -2 stays inside.
		vel.keepVelocityWithinBounds( new vertex( 99,5 ),2,mn,mx );
		assertEquals( -2,vel.x,E );
		assertEquals( -2,vel.y,E );
		// Now y 1 with a step of -2 would go below 0 and turns, while x, already moving away from
		// 100, is kept.
		vel.keepVelocityWithinBounds( new vertex( 99,1 ),2,mn,mx );
		assertEquals( -2,vel.x,E );
		assertEquals( 2,vel.y,E );
	}
}

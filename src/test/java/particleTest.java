/*
 * Checks the particle bank's slot reuse, its rectangle clusters and lookup by text, a particle's
 * movement and lifetime, and the game's per-frame logic and drawing of a bank.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class particleTest
{
	/**
	 * A shared start position, a zero velocity, and a velocity of one unit along x for each logic
	 * call.
	 */
	vertex at = new vertex( 10,10 ), still = new vertex( 0,0 ), right = new vertex( 1,0 );

	@Test
	public void addParticleReusesInactiveSlotsAndDropsWhenFull()
	{
		particleBank bank = new particleBank( 3 );
		for( int i=0; i<3; i++ )
			bank.addParticle( at,still,Color.red,1,1,particle.SHAPE_CIRCLE,100 );
		particle kept = bank.bParticle[2];
		// The bank of 3 is full, so this add is dropped: slot 2 keeps the same object and slot 0
		// keeps its red.
		bank.addParticle( at,still,Color.blue,1,1,particle.SHAPE_CIRCLE,100 );
		assertSame( kept,bank.bParticle[2] );
		assertEquals( Color.red,bank.bParticle[0].color );
		bank.bParticle[1].kill();
		// The killed slot 1 is reused for the new particle, and numParticles stays at 3 because no
		// slot was added.
		bank.addParticle( at,still,Color.blue,1,1,particle.SHAPE_CIRCLE,100 );
		assertEquals( Color.blue,bank.bParticle[1].color );
		assertTrue( bank.bParticle[1].isActive() );
		assertEquals( 3,bank.numParticles );
	}

	@Test
	public void clustersAndDisablingByText()
	{
		particleBank bank = new particleBank();
		bank.spawnRectFilledParticleCluster( at,Color.red,0,4,10 );
		// The count is at least 4 and below 10, so the upper bound is exclusive; with equal bounds
		// of 4 the count is exactly 4.
		assertTrue( bank.numParticles>=4 && bank.numParticles<10 );
		particleBank four = new particleBank();
		four.spawnRectFilledParticleCluster( at,Color.red,0,4,4 );
		assertEquals( 4,four.numParticles );

		particleBank words = new particleBank();
		words.addParticle( at,still,"hi",null,Color.red,0,0,particle.SHAPE_TEXT,100 );
		words.addParticle( at,still,"hi",null,Color.red,0,0,particle.SHAPE_TEXT,100 );
		// Only the first particle carrying "hi" is turned off; the second stays active.
		words.disableParticleWithString( "hi" );
		assertTrue( words.bParticle[0].isInactive() );
		assertTrue( words.bParticle[1].isActive() );
	}

	@Test
	public void logicMovesUntilTheLifetimeEnds()
	{
		particle p = new particle( at,right,Color.red,1,1,particle.SHAPE_CIRCLE,3 );
		// With a lifetime of 3, two calls move x from 10 to 12 while the particle still lives, and
		// the third call ends it.
		p.logic();
		p.logic();
		assertTrue( p.isActive() );
		assertEquals( 12,p.pos.x,0 );
		p.logic();
		assertTrue( p.isInactive() );

		// A lifetime of -1 never expires, and the asserted x of 10 after ten calls shows that such
		// a particle is not moved either.
		particle fixed = new particle( at,right,Color.red,1,1,particle.SHAPE_CIRCLE,-1 );
		for( int i=0; i<10; i++ )
			fixed.logic();
		assertTrue( fixed.isActive() );
		assertEquals( 10,fixed.pos.x,0 );
	}

	@Test
	public void theGameRunsAndDrawsOnlyActiveParticles()
	{
		wordMix app = new wordMix();
		particleBank bank = new particleBank();
		bank.addParticle( at,right,Color.red,4,4,particle.SHAPE_CIRCLE_FILLED,100 );
		bank.addParticle( new vertex( 40,40 ),right,Color.blue,4,4,particle.SHAPE_CIRCLE_FILLED,100 );
		bank.bParticle[1].kill();
		// particleLogic advances only the active particle, from x 10 to 11, and leaves the killed
		// one at x 40.
		app.particleLogic( bank );
		assertEquals( 11,bank.bParticle[0].pos.x,0 );
		assertEquals( 40,bank.bParticle[1].pos.x,0 );
		// A TYPE_INT_RGB image starts all black, so red at (11,10) shows the live particle drawn
		// at its new spot, and black at (40,40) shows the killed one skipped.
		BufferedImage img = new BufferedImage( 64,64,BufferedImage.TYPE_INT_RGB );
		app.particleDisplay( img.getGraphics(),bank );
		assertEquals( Color.red.getRGB(),img.getRGB( 11,10 ) );
		assertEquals( Color.black.getRGB(),img.getRGB( 40,40 ) );
	}
}

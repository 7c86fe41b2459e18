/*
 * Runs the game's network side against stubs/scoreServer.java, launched as a separate process on a
 * free local port. Java's http.proxyHost and http.proxyPort send the game's HTTP requests to that
 * process. It answers a GET with the file under a temporary root, and it overwrites
 * wordMix/hiscore.txt with the body of a POST to /cgi/wmwrite.pl.
 */
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// The game's online side against the score server's stand-in in stubs/, reached through the proxy
// settings, with a ROOT that each test fills.
public class onlineTest
{
	static Process server;
	static Path root;
	/**
	 * Served as wordMix/dict.txt; a game from title choice 0 draws six words of up to four
	 * letters, which these eight can supply.
	 */
	static final String WORDS[] = { "qzaa","qzbb","qzcc","qzdd","qzee","qzff","qzgg","qzhh" };

	gameWindow game;

	@BeforeClass
	public static void startServer() throws Exception
	{
		root = Files.createTempDirectory( "site" );
		Files.createDirectories( root.resolve( "wordMix" ) );
		Files.createDirectories( root.resolve( "puzzles" ) );
		// Binding port 0 lets the system choose a free port, which is then closed so the server
		// process can bind it.
		ServerSocket free = new ServerSocket( 0 );
		int port = free.getLocalPort();
		free.close();
		// Runs the server in source-file mode with this test's JDK, passing the port and root,
		// with stderr merged into stdout.
		server = new ProcessBuilder( System.getProperty( "java.home" )+"/bin/java","stubs/scoreServer.java",
									 ""+port,root.toString() ).redirectErrorStream( true ).start();
		// it prints its first line once it listens
		new BufferedReader( new InputStreamReader( server.getInputStream() ) ).readLine();
		System.setProperty( "http.proxyHost","127.0.0.1" );
		System.setProperty( "http.proxyPort",""+port );
	}

	@AfterClass
	public static void stopServer()
	{
		server.destroy();
	}

	@Before
	public void fillRoot() throws Exception
	{
		// Rewritten before each test so that no test sees another's files; deleting hiscore.txt
		// makes the server answer 404 until a score is posted.
		Files.write( root.resolve( "wordMix/dict.txt" ),String.join( "\n",WORDS ).getBytes() );
		Files.deleteIfExists( root.resolve( "wordMix/hiscore.txt" ) );
	}

	@After
	public void closeWindow()
	{
		// Tests that open no window leave game null.
		if( game!=null )
			game.close();
	}

	@Test
	public void startReadsTheDictionaryAndHiScoresFromTheServer() throws Exception
	{
		// Each score takes four lines: name, time in milliseconds, number of words and word
		// length.
		Files.write( root.resolve( "wordMix/hiscore.txt" ),"Ann\n5000\n6\n4\n".getBytes() );
		// Started through wordMix.main with "online", so the bank and dictionary asserted below
		// come from the served files.
		game = gameWindow.started( "online" );
		assertEquals( 1,game.app.gameHiScoreBank.numScores[0] );
		assertEquals( "Ann",game.app.gameHiScoreBank.score[0][0].name );
		assertEquals( 5000,game.app.gameHiScoreBank.score[0][0].time );
		game.play( 0,0,0 );
		// Title choice 0 gives six words, and each must be one of WORDS.
		for( int i=0; i<6; i++ )
			assertTrue( Arrays.asList( WORDS ).contains( game.app.gamePuzzle.pWord[i].txt ) );
	}

	@Test
	public void aNewScoreIsSentAndLoadedBack() throws Exception
	{
		game = new gameWindow( true ).begin();
		game.play( 0,0,0 );
		game.solve();
		// After solving, typing B and pressing Enter posts the score; the server writes the body
		// unchanged, so the file must equal that four-line record.
		game.type( 'B' );
		game.enter();
		long time = game.app.gameClock.getTimeMilliseconds();
		assertEquals( "B\n"+time+"\n6\n4\n",new String( Files.readAllBytes( root.resolve( "wordMix/hiscore.txt" ) ) ) );
		game.close();
		// A fresh window reads the posted file back, so the saved time survives the round trip.
		game = new gameWindow( true ).begin();
		assertEquals( 1,game.app.gameHiScoreBank.numScores[0] );
		assertEquals( time,game.app.gameHiScoreBank.score[0][0].time );
	}

	@Test
	public void puzzleLoadsFromTheServer() throws Exception
	{
		// The first line is the title and each further line is a word.
		Files.write( root.resolve( "puzzles/pets.txt" ),"Pets\ncat\nhamster\nparrot\n".getBytes() );
		puzzle puzz = new puzzle();
		// The server drops the leading slash and resolves the rest against its root.
		puzz.loadFile( "/puzzles/pets.txt" );
		assertEquals( "Pets",puzz.title );
		assertEquals( 3,puzz.numWords );
		assertEquals( "cat",puzz.pWord[0].txt );
		// locate must find each word on word tiles, so loading also lays the words on the board.
		for( int i=0; i<3; i++ )
			assertNotNull( gameWindow.locate( puzz,puzz.pWord[i].txt ) );
	}

	@Test
	public void noHiScoresYetStartsWithAnEmptyBank()
	{
		// With hiscore.txt deleted the server replies 404, yet the game still reaches the title
		// with an empty bank.
		game = new gameWindow( true ).begin();
		assertEquals( 0,game.app.gameHiScoreBank.numScores[0] );
		assertEquals( wordMix.GAMESTATE_TITLE,game.app.gameState );
	}
}

// A stand-in for the game's score and puzzle server, which can't be had here. It serves the files
// under ROOT to a GET and writes the body of a POST to /cgi/wmwrite.pl into ROOT/wordMix/hiscore.txt.
// The game reaches it through Java's proxy settings, since it asks for its servers by host name.
// Run it with the JDK alone: java stubs/scoreServer.java PORT ROOT

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class scoreServer {

	public static void main( String args[] ) throws IOException {

		Path root = Paths.get( args[1] );
		HttpServer server = HttpServer.create( new InetSocketAddress( "127.0.0.1", Integer.parseInt( args[0] ) ), 0 );

		server.createContext( "/", ( HttpExchange ex ) -> {
			// a proxied request names the whole URL; only its path picks the file
			String path = ex.getRequestURI().getPath();
			if ( ex.getRequestMethod().equals( "POST" ) && path.equals( "/cgi/wmwrite.pl" ) ) {
				Files.write( root.resolve( "wordMix/hiscore.txt" ), ex.getRequestBody().readAllBytes() );
				reply( ex, 200, new byte[0] );
			}
			else {
				Path file = root.resolve( path.substring( 1 ) );
				if ( Files.isRegularFile( file ) )
					reply( ex, 200, Files.readAllBytes( file ) );
				else
					reply( ex, 404, new byte[0] );
			}
		} );
		server.start();
		System.out.println( "score server on 127.0.0.1:" + args[0] + " serving " + root );
	}

	static void reply( HttpExchange ex, int status, byte[] body ) throws IOException {
		ex.sendResponseHeaders( status, body.length == 0 ? -1 : body.length );
		OutputStream out = ex.getResponseBody();
		out.write( body );
		out.close();
	}
}

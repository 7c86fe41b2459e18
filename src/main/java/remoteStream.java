import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends text to and reads line files from a web server on domainName over plain HTTP, port left to
 * the protocol default.
 */
public class remoteStream {
	String domainName;
	String writeProgram;
	
	public remoteStream(){};
	public remoteStream(final String domainName, final String writeProgram) {

		this.domainName   = domainName;
		this.writeProgram = writeProgram;

	}

	public void sendData(final String str ) throws Exception  {

		// Construct URL
		URL url = new URL("http",domainName, writeProgram);
		System.out.println("opened url.. " + url.toString() );

		// Create a URL connection and prepare it for output
		URLConnection conn = url.openConnection();
		System.out.println("url connection to: " + conn.toString() );
		conn.setDoOutput(true);
		conn.setDoInput(true);
		// Caching is off so every call reaches the server rather than a stored reply.
		conn.setUseCaches(false);
		conn.setRequestProperty("Content-type", "text/plain");
		// Uses the character count, which equals the byte count only while every character encodes
		// to one byte.
		conn.setRequestProperty("Content-length", str.length()+"" );
		PrintStream out = new PrintStream(conn.getOutputStream());
		
		if (out == null) {
			System.out.println("printstream unsuccessful..");
		}
		else {
			System.out.println("printstream successful.. printing '" + str + "'" );
		}
		
		// The request body goes out when the output stream is flushed and closed, before the
		// response is requested.
		out.print(str);
		out.flush();
		out.close();

		DataInputStream in = new DataInputStream(conn.getInputStream());
		String output;
		System.out.println("Printing input:");
		
		// Reading the reply to its end completes the exchange; the lines are not kept.
		while ((output = in.readLine()) != null) {
			// drain the response
		}
		
		in.close();
		
	}


	/**
	 * Reads the contents of the serverside file given in serverFile.
	 * 
	 * @return The lines of the file, one per array element.
	 * @param serverFile The name of the file, including the complete path that is to be loaded.
	 * @param maxLines The maximum number of lines to read.
	 */
	public String[] loadData(final String serverFile, final int maxLines) {
		URL url = null;

		try {
			url = new URL("http",domainName,serverFile);
		} catch ( MalformedURLException e ) {
			System.out.println("malformed URL..");
			return null;
		}

		DataInputStream in = null;
		// Slots beyond the last line read stay null, so callers stop at the first null; a negative
		// maxLines throws here.
		String[] data = new String[maxLines];

int i = 0;
		try {

			URLConnection urlc = url.openConnection();
			urlc.connect();

			System.out.println("Connection opened...");

			in = new DataInputStream(new BufferedInputStream(urlc.getInputStream()));
			
			System.out.println("Reading data...");
			
		// read the data line by line into the array
			while (i < maxLines && (data[i] = in.readLine()) != null) {
				i++;
			}

			in.close();
			
		}	catch ( IOException e ) {
			System.out.println("IO Error:" + e.getMessage());
		}

return data;
	}

}

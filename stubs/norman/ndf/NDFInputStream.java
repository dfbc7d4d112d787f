/* Stand-in for the host framework's norman.ndf.NDFInputStream. */
package norman.ndf;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads the values of an NDF block. */
public class NDFInputStream extends DataInputStream {
	public NDFInputStream(InputStream in) {
		super(in);
	}
	/** Reads a zero-padded string field of len bytes.
	  */
	public String readString(int len) throws IOException {
		byte[] b = new byte[len];
		readFully(b);
		int n = 0;
		while(n<len&&b[n]!=0)
			n++;
		return new String(b, 0, n, "ISO-8859-1");
	}
}

/* Stand-in for the host framework's norman.ndf.NDFOutputStream. */
package norman.ndf;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import norman.StringTooLongException;

/** Writes the values of an NDF block. */
public class NDFOutputStream extends DataOutputStream {
	public NDFOutputStream(OutputStream out) {
		super(out);
	}
	/** Writes s as a zero-padded string field of len bytes.
	  */
	public void writeString(String s, int len) throws IOException,
	  StringTooLongException {
		byte[] b = s.getBytes("ISO-8859-1");
		if(b.length>len)
			throw new StringTooLongException(s);
		write(b);
		write(new byte[len-b.length]);
	}
}

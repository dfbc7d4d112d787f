/* Stand-in for the host framework's norman.NSystem: only the members that Nvccf6 calls. */
package norman;

import java.awt.Component;
import java.awt.Frame;

/** System services of the host. */
public class NSystem {
	/** Swaps the byte order of i: the NDF file holds little-endian ints.
	  */
	public static int btol(int i) {
		return Integer.reverseBytes(i);
	}
	/** Reports e, raised in method of the page where, on System.err.
	  */
	public static void showError(Frame host, Component where,
	  String method, Exception e) {
		System.err.println(where.getName()+"."+method+": "+e);
	}
}

/* Stand-in for the host framework's norman.ndf.BlockNotFoundException. */
package norman.ndf;

/** The file holds no block of that name and type. */
public class BlockNotFoundException extends Exception {
	public BlockNotFoundException(String s) {
		super(s);
	}
}

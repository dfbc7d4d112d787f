/* Stand-in for the host framework's norman.StringTooLongException. */
package norman;

/** A string does not fit its field. */
public class StringTooLongException extends Exception {
	public StringTooLongException(String s) {
		super(s);
	}
}

import java.io.IOException;

import norman.NSystem;
import norman.StringTooLongException;
import norman.ndf.BlockNotFoundException;
import norman.ndf.NDFFile;
import norman.ndf.NDFInputStream;
import norman.ndf.NDFOutputStream;

/** This NDF block contains the messaging configuration for the NPTPOP
  * and NPTBIN objects. Both these NDF objects are configured using this
  * block.
  */
public class PopBinBlock extends NvccfBlock {

	/**
	 * Retention time in seconds. KEEP_ONE_DAY is 24*60*60 = 86400, and KEEP_FOREVER is 0.
	 */
	public int keepMessages;
	/**
	 * Read and written only when type is NOBJTYPE_NVCCF_NPTBIN.
	 */
	public String logFile;
	/** This value can be assigned to keepMessages to indicate
	  * messages should be kept for one hour.
	  */
	public static int KEEP_ONE_HOUR = 60*60;
	/** This value can be assigned to keepMessages to indicate
	  * messages should be kept for one day.
	  */
	public static int KEEP_ONE_DAY = 24*60*60;
	/** This value can be assigned to keepMessages to indicate
	  * messages should be kept for two days.
	  */
	public static int KEEP_TWO_DAYS = 2*24*60*60;
	/** This value can be assigned to keepMessages to indicate
	  * messages should be kept for one week.
	  */
	public static int KEEP_ONE_WEEK = 7*24*60*60;
	/** This value can be assigned to keepMessages to indicate
	  * messages should be kept for one month.
	  */
	public static int KEEP_ONE_MONTH = 30*24*60*60;
	/** This value can be assigned to keepMessages to indicate
	  * messages should be kept for one year.
	  */
	public static int KEEP_ONE_YEAR = 360*24*60*60;
	/** This value can be assigned to keepMessages to indicate
	  * messages should be kept forever.
	  */
	public static int KEEP_FOREVER = 0;


	/** Constructs a default object with the specified name and type.
	  */
	public PopBinBlock(String name, short type) {
		super();
		size = getSize();
		this.name = name;
		this.type = type;
		// New blocks default to keeping messages forever.
		keepMessages = KEEP_FOREVER;
	}
	/** Construct from file.
	  */
	public PopBinBlock(NDFFile ndf, String blockName, short blockType)
	    throws BlockNotFoundException,
	    ClassNotFoundException, IOException {
		super(ndf, blockName, blockType);
	}
	public short getSize() {
		// Adds the 4 bytes of keepMessages to the base block size.
		return (short)(super.getSize()+4);
	}
	public void readExternal(NDFInputStream i) throws IOException,
	  ClassNotFoundException {
		super.readExternal(i);
		// Field order must match writeExternal: base fields, keepMessages, then logFile for NPTBIN
		// only. NSystem.btol is applied on both sides.
		keepMessages = NSystem.btol(i.readInt());
		if(type==NOBJTYPE_NVCCF_NPTBIN)
			logFile = i.readString(256);
	}
	public void writeExternal(NDFOutputStream o) throws IOException {
		super.writeExternal(o);
		o.writeInt(NSystem.btol(keepMessages));
		if(type==NOBJTYPE_NVCCF_NPTBIN)
		try{
			o.writeString(logFile, 256);
		}catch(StringTooLongException me) {
			// The StringTooLongException from writeString is rethrown as IOException, the only
			// checked exception writeExternal declares.
			throw new IOException("String is too long");
		}
	}
	public String toString() {
		String str = super.toString();
		str += "\n  keepMessages   = "+keepMessages;
		return str;
	}
}

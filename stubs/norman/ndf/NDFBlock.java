/* Stand-in for the host framework's norman.ndf.NDFBlock. */
package norman.ndf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** A block of an NDF file, found by its name and type. */
public abstract class NDFBlock {
	public static final short NOBJTYPE_NVCCF_NPTBIN = 1;
	public static final short NOBJTYPE_NVCCF_NPTPOP = 2;
	public static final short NOBJTYPE_NVCCF_MESSENGER = 3;
	public String name;
	public short type;
	public short size;

	public NDFBlock() {
	}
	/** Reads the block name of type type from ndf.
	  */
	public NDFBlock(NDFFile ndf, String name, short type)
	    throws BlockNotFoundException,
	    ClassNotFoundException, IOException {
		byte[] data = ndf.read(name, type);
		if(data==null)
			throw new BlockNotFoundException(name);
		this.name = name;
		this.type = type;
		readExternal(new NDFInputStream(new ByteArrayInputStream(data)));
		size = getSize();
	}
	/** The size of the block's own values: none here.
	  */
	public short getSize() {
		return 0;
	}
	public abstract void readExternal(NDFInputStream i)
	  throws IOException, ClassNotFoundException;
	public abstract void writeExternal(NDFOutputStream o)
	  throws IOException;
	/** Writes the block into ndf over one of the same name and type.
	  */
	public void writeToFile(NDFFile ndf, int access) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		writeExternal(new NDFOutputStream(b));
		ndf.write(name, type, b.toByteArray());
	}
	public String toString() {
		return "NDFBlock "+name+" (type "+type+", size "+size+")";
	}
}

import java.io.IOException;

import norman.NSystem;
import norman.ndf.BlockNotFoundException;
import norman.ndf.NDFBlock;
import norman.ndf.NDFFile;
import norman.ndf.NDFInputStream;
import norman.ndf.NDFOutputStream;

/** The superclass of the Nvccf blocks. validFlags tells which values
  * of the block are set.
  */
public abstract class NvccfBlock extends NDFBlock {

	/** One bit for each value of the block that is set.
	  */
	public int validFlags;

	public NvccfBlock() {
		super();
	}
	/** Construct from file.
	  */
	public NvccfBlock(NDFFile ndf, String blockName, short blockType)
	    throws BlockNotFoundException,
	    ClassNotFoundException, IOException {
		super(ndf, blockName, blockType);
	}
	/**
	 * Adds 4 bytes for validFlags.
	 */
	public short getSize() {
		return (short)(super.getSize()+4);
	}
	public void readExternal(NDFInputStream i) throws IOException,
	  ClassNotFoundException {
		// validFlags is the first int of every Nvccf block, so subclasses call super.readExternal
		// before reading their own values.
		validFlags = NSystem.btol(i.readInt());
	}
	public void writeExternal(NDFOutputStream o) throws IOException {
		// Must mirror readExternal's order.
		o.writeInt(NSystem.btol(validFlags));
	}
}

import java.io.IOException;

import norman.NSystem;
import norman.ndf.BlockNotFoundException;
import norman.ndf.NDFFile;
import norman.ndf.NDFInputStream;
import norman.ndf.NDFOutputStream;

/** This NDF block tells whether messages go to an object, and which
  * kinds of messages.
  */
public class MessengerBlock extends NvccfBlock {

	/** Bit 1: messages go to this object.
	  */
	public int flags;
	/** The masks of message kinds, as MsgPanel.getStateMask makes
	  * them: 0 locally generated, 1 received from other computers.
	  * No initialiser: readExternal runs before it would.
	  */
	public int[] msgFilter;

	/** Constructs an empty block of the Messenger type; the caller
	  * sets its name.
	  */
	public MessengerBlock() {
		super();
		type = NOBJTYPE_NVCCF_MESSENGER;
		// The no-argument path does not read a file, so msgFilter is allocated here; writeExternal
		// reads both entries and would throw on a null array.
		msgFilter = new int[2];
		// Set last, once the type and fields are in place.
		size = getSize();
	}
	/** Construct from file.
	  */
	public MessengerBlock(NDFFile ndf, String blockName)
	    throws BlockNotFoundException,
	    ClassNotFoundException, IOException {
		super(ndf, blockName, NOBJTYPE_NVCCF_MESSENGER);
	}
	public short getSize() {
		// The 12 bytes are flags and the two filter masks, 4 bytes each, on top of NvccfBlock's
		// size.
		return (short)(super.getSize()+12);
	}
	public void readExternal(NDFInputStream i) throws IOException,
	  ClassNotFoundException {
		super.readExternal(i);
		flags = NSystem.btol(i.readInt());
		// On the file path msgFilter is still null here, so the array is made before it is filled.
		msgFilter = new int[2];
		msgFilter[0] = NSystem.btol(i.readInt());
		msgFilter[1] = NSystem.btol(i.readInt());
	}
	public void writeExternal(NDFOutputStream o) throws IOException {
		super.writeExternal(o);
		// Same field order as readExternal; changing one without the other misreads every saved
		// block.
		o.writeInt(NSystem.btol(flags));
		o.writeInt(NSystem.btol(msgFilter[0]));
		o.writeInt(NSystem.btol(msgFilter[1]));
	}
}

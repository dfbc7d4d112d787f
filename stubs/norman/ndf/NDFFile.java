/* Stand-in for the host framework's norman.ndf.NDFFile. Its format is its
 * own: the int MAGIC, the number of blocks, then for each block its type and
 * name as "type:name" (writeUTF), the length of its values and the values. */
package norman.ndf;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** An NDF file: blocks found by name and type. */
public class NDFFile {
	static final int MAGIC = 0x4E444631;
	File file;

	/** The NDF file at path; a path with no file holds no blocks.
	  */
	public NDFFile(int mode, String path) {
		file = new File(path);
	}
	Map<String, byte[]> blocks() throws IOException {
		Map<String, byte[]> m = new LinkedHashMap<String, byte[]>();
		if(file.length()==0)
			return m;
		try(DataInputStream in = new DataInputStream(
		  new FileInputStream(file))) {
			if(in.readInt()!=MAGIC)
				throw new IOException(file+" is not an NDF file");
			for(int n = in.readInt(); n>0; n--) {
				String key = in.readUTF();
				byte[] data = new byte[in.readInt()];
				in.readFully(data);
				m.put(key, data);
			}
		}
		return m;
	}
	/** The values of the block name of type type, or null.
	  */
	byte[] read(String name, short type) throws IOException {
		return blocks().get(type+":"+name);
	}
	/** Writes the block name of type type and keeps the others.
	  */
	void write(String name, short type, byte[] data) throws IOException {
		Map<String, byte[]> m = blocks();
		m.put(type+":"+name, data);
		try(DataOutputStream out = new DataOutputStream(
		  new FileOutputStream(file))) {
			out.writeInt(MAGIC);
			out.writeInt(m.size());
			for(Map.Entry<String, byte[]> e : m.entrySet()) {
				out.writeUTF(e.getKey());
				out.writeInt(e.getValue().length);
				out.write(e.getValue());
			}
		}
	}
}

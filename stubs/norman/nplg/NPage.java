/* Stand-in for the host framework's norman.nplg.NPage. */
package norman.nplg;

import java.awt.LayoutManager;
import java.awt.Panel;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

/** A page of a plug-in, editing part of a configuration file. */
public abstract class NPage extends Panel {
	public NPage(LayoutManager layout) {
		super(layout);
	}
	public abstract void reset(int changeMask);
	public abstract boolean getModified();
	public abstract void openFile(File f, InputStream in);
	public abstract void saveFile(File f, OutputStream out);
}

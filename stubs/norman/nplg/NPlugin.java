/* Stand-in for the host framework's norman.nplg.NPlugin. */
package norman.nplg;

import java.awt.Frame;

/** A plug-in of the configuration program: a name, an icon and pages. */
public abstract class NPlugin {
	/** The host's window, set by the host. */
	public Frame myHost;
	String name, iconFile;

	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setIconFile(String iconFile) {
		this.iconFile = iconFile;
	}
	public String getIconFile() {
		return iconFile;
	}
	public abstract NPage createPage(int whichPage);
	public abstract int getNumberOfPages();
}

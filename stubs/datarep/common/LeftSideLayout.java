/* Stand-in for datarep.common.LeftSideLayout, an AWT layout. */
package datarep.common;

import java.awt.GridLayout;

/** Lays the components out in one column; the flag is not used here. */
public class LeftSideLayout extends GridLayout {
	public LeftSideLayout(int hgap, int vgap, boolean fill) {
		super(0, 1, hgap, vgap);
	}
}

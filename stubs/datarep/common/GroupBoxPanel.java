/* Stand-in for datarep.common.GroupBoxPanel, an AWT control. */
package datarep.common;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;

/** A Panel that shows its title above its components, in a box. */
public class GroupBoxPanel extends Panel {
	String title;

	public GroupBoxPanel(String title, LayoutManager layout) {
		super(layout);
		this.title = title;
	}
	public Insets getInsets() {
		return new Insets(22, 8, 6, 8);
	}
	public void paint(Graphics g) {
		g.drawRect(2, 8, getWidth()-5, getHeight()-11);
		g.clearRect(6, 2, g.getFontMetrics().stringWidth(title)+4, 14);
		g.drawString(title, 8, 14);
	}
}

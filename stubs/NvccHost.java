/* Stand-in for the configuration program that loads plug-ins:
 * java NvccHost PLUGINCLASS FILE shows the plug-in's pages on FILE. */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import norman.nplg.NPage;
import norman.nplg.NPlugin;

public class NvccHost {
	public static void main(String[] args) throws Exception {
		NPlugin plugin = (NPlugin)Class.forName(args[0])
			.getDeclaredConstructor().newInstance();
		File file = new File(args[1]);
		Frame frame = new Frame(plugin.getName());
		plugin.myHost = frame;
		frame.setIconImage(Toolkit.getDefaultToolkit().getImage(
			ClassLoader.getSystemResource(plugin.getIconFile())));
		NPage[] pages = new NPage[plugin.getNumberOfPages()];
		Panel panel = new Panel(new GridLayout(1, 0));
		for(int i = 0; i<pages.length; i++) {
			pages[i] = plugin.createPage(i);
			pages[i].openFile(file, null);
			panel.add(pages[i]);
		}
		Button save = new Button("Save"), defaults = new Button("Defaults");
		save.addActionListener(e -> {
			for(NPage p : pages)
				if(p.getModified())
					p.saveFile(file, null);
		});
		defaults.addActionListener(e -> {
			for(NPage p : pages)
				p.reset(-1);
		});
		Panel buttons = new Panel();
		buttons.add(save);
		buttons.add(defaults);
		frame.add(panel, BorderLayout.CENTER);
		frame.add(buttons, BorderLayout.SOUTH);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.pack();
		frame.setVisible(true);
	}
}

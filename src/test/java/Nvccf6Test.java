/*
 * Tests the two message pages of Nvccf6 by setting their AWT controls directly, then saving,
 * opening or resetting them against a real NDF file in a temporary folder. Each test builds fresh
 * pages through createPage and checks the controls and getModified afterwards. Every test uses one
 * file path, so the pages in a test share that file, and each test starts with no file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.ItemEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import norman.ndf.NDFBlock;
import norman.ndf.NDFFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The jobs of Nvccf6's pages, made as the host makes them, on a file. */
public class Nvccf6Test {
	/**
	 * TemporaryFolder gives each test method its own empty folder and deletes it afterwards, so no
	 * test sees another test's file.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each call makes a new plug-in, so pages never share state; index 0 is the logger page and
	 * index 1 the console page.
	 */
	Nvccf6.MessagesPage page(int i) {
		return (Nvccf6.MessagesPage)new Nvccf6().createPage(i);
	}
	File file() {
		return new File(tmp.getRoot(), "nvcc.ndf");
	}
	/** Sets every value away from its default. */
	void change(Nvccf6.MessagesPage p) {
		p.enable.setState(false);
		p.localGroup.setStateMask(0);
		p.remoteGroup.setStateMask(0);
		// Index 4 is "Never" in the label list that eachExpiryIsSavedAsItsDuration walks, which
		// differs from the default of two days at index 1.
		p.keepChoice.select(4);
	}
	void assertDefaults(Nvccf6.MessagesPage p) {
		assertTrue(p.enable.getState());
		assertEquals(0x8F, p.localGroup.getStateMask());
		assertEquals(0x8F, p.remoteGroup.getStateMask());
		assertEquals(PopBinBlock.KEEP_TWO_DAYS, p.getKeepValue());
	}

	@Test
	public void createsTheLoggerAndConsolePages() {
		Nvccf6 plugin = new Nvccf6();
		// A null here would mean the icon is not on the classpath, where NvccHost also loads it
		// from.
		assertNotNull(ClassLoader.getSystemResource(plugin.getIconFile()));
		Nvccf6.MessagesPage logger = (Nvccf6.MessagesPage)plugin.createPage(0);
		Nvccf6.MessagesPage console = (Nvccf6.MessagesPage)plugin.createPage(1);
		assertEquals("MessageLogger", logger.getName());
		assertEquals(NDFBlock.NOBJTYPE_NVCCF_NPTBIN, logger.myType);
		assertEquals("Send messages to the binary logfile", logger.enable.getLabel());
		assertEquals("MessageConsole", console.getName());
		assertEquals(NDFBlock.NOBJTYPE_NVCCF_NPTPOP, console.myType);
		assertEquals("Send messages to the message console", console.enable.getLabel());
		// Index 2 is past the two pages and gives null.
		assertNull(plugin.createPage(2));
	}

	@Test
	public void bothPagesSaveIntoOneFileAndOpenAgain() {
		Nvccf6.MessagesPage logger = page(0), console = page(1);
		logger.enable.setState(true);
		logger.localGroup.setStateMask(0x08);
		logger.remoteGroup.setStateMask(0x81);
		logger.keepChoice.select(3);
		console.enable.setState(false);
		console.localGroup.setStateMask(0x04);
		console.keepChoice.select(0);
		// NDFFile.write keeps the blocks already in the file, so the console's save adds its
		// blocks beside the logger's instead of replacing them.
		logger.saveFile(file(), null);
		console.saveFile(file(), null);
		assertFalse(logger.getModified());
		assertFalse(console.getModified());

		logger = page(0);
		console = page(1);
		logger.openFile(file(), null);
		console.openFile(file(), null);
		assertTrue(logger.enable.getState());
		assertEquals(0x08, logger.localGroup.getStateMask());
		assertEquals(0x81, logger.remoteGroup.getStateMask());
		// Index 3 comes back as one month and index 0 as one day, which matches the label order
		// used in eachExpiryIsSavedAsItsDuration.
		assertEquals(PopBinBlock.KEEP_ONE_MONTH, logger.getKeepValue());
		assertFalse(console.enable.getState());
		assertEquals(0x04, console.localGroup.getStateMask());
		assertEquals(PopBinBlock.KEEP_ONE_DAY, console.getKeepValue());
		assertFalse(logger.getModified());
		assertFalse(console.getModified());
		// Right after an open the page counts as unmodified; clearing a single check box in a
		// group must then mark it modified.
		logger.remoteGroup.info.setState(false);
		assertTrue(logger.getModified());
	}

	@Test
	public void missingBlocksAndUnsetValuesOpenAsDefaults() throws Exception {
		Nvccf6.MessagesPage p = page(0);
		change(p);
		// The folder is still empty at this point, so NDFFile finds no blocks and the page must
		// fall back to its defaults.
		p.openFile(file(), null);
		assertDefaults(p);

		NDFFile ndf = new NDFFile(0, file().getPath());
		// A new block's validFlags is 0, so the block exists but claims no value is set; the page
		// must use its defaults rather than the block's zero flags and masks.
		MessengerBlock mb = new MessengerBlock();
		mb.name = "Messenger|NPTBIN";
		mb.writeToFile(ndf, 0);
		PopBinBlock pbb = new PopBinBlock("NPTBIN", NDFBlock.NOBJTYPE_NVCCF_NPTBIN);
		pbb.logFile = "";
		pbb.writeToFile(ndf, 0);
		p = page(0);
		change(p);
		p.openFile(file(), null);
		assertDefaults(p);
	}

	@Test
	public void unreadableFileIsReportedAndLeavesThePage() throws Exception {
		// These bytes do not begin with NDFFile's magic int, so reading fails with an IOException.
		// The test expects it on System.err in the form name.method that NSystem.showError prints.
		Files.write(file().toPath(), "not an NDF file".getBytes());
		Nvccf6.MessagesPage p = page(1);
		change(p);
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		System.setErr(new PrintStream(err));
		try{
			p.openFile(file(), null);
		}finally{
			// Restoring System.err in finally keeps the output of later tests visible even if
			// openFile throws.
			System.setErr(stderr);
		}
		assertTrue(err.toString().contains("MessageConsole.openFile"));
		// The failed open must leave the values that change set, not the defaults.
		assertFalse(p.enable.getState());
		assertEquals(4, p.keepChoice.getSelectedIndex());
	}

	@Test
	public void enableBoxEnablesBothMessageGroups() {
		Nvccf6.MessagesPage p = page(0);
		// dispatchEvent hands the ItemEvent to the box's listeners on this thread, so the groups
		// can be checked right after without showing a window.
		p.enable.dispatchEvent(new ItemEvent(p.enable,
			ItemEvent.ITEM_STATE_CHANGED, p.enable, ItemEvent.DESELECTED));
		assertFalse(p.localGroup.alarms.isEnabled());
		assertFalse(p.remoteGroup.system.isEnabled());
		p.enable.dispatchEvent(new ItemEvent(p.enable,
			ItemEvent.ITEM_STATE_CHANGED, p.enable, ItemEvent.SELECTED));
		assertTrue(p.localGroup.alarms.isEnabled());
		assertTrue(p.remoteGroup.system.isEnabled());
	}

	@Test
	public void resetBringsBackTheDefaults() {
		Nvccf6.MessagesPage p = page(1);
		change(p);
		p.reset(-1);
		assertDefaults(p);
	}

	@Test
	public void eachExpiryIsSavedAsItsDuration() throws Exception {
		String[] labels = {"One day", "Two days", "One week", "One month", "Never"};
		int[] keep = {PopBinBlock.KEEP_ONE_DAY, PopBinBlock.KEEP_TWO_DAYS,
			PopBinBlock.KEEP_ONE_WEEK, PopBinBlock.KEEP_ONE_MONTH, PopBinBlock.KEEP_FOREVER};
		for(int i = 0; i<labels.length; i++) {
			Nvccf6.MessagesPage p = page(1);
			p.keepChoice.select(labels[i]);
			p.saveFile(file(), null);
			// Reads keepMessages straight from the NPTPOP block to check the stored duration
			// itself; each pass overwrites that same block.
			assertEquals(keep[i], new PopBinBlock(new NDFFile(0, file().getPath()),
				"NPTPOP", NDFBlock.NOBJTYPE_NVCCF_NPTPOP).keepMessages);
			p = page(1);
			p.openFile(file(), null);
			assertEquals(labels[i], p.keepChoice.getSelectedItem());
		}
	}
}

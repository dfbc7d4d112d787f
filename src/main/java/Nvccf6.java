/*
 * Edits the message logger and message console settings as two pages of one plugin, both built
 * from the same MessagesPage class. Each page reads a MessengerBlock and a PopBinBlock from an NDF
 * file in openFile, shows them in a checkbox, two MsgPanel groups and an expiry choice, and writes
 * new blocks from the controls in saveFile. Either block lacking a valid-flag bit falls back to
 * reset defaults. getModified compares the controls against the blocks kept from the last
 * successful open or any save.
 */
import datarep.common.LeftSideLayout;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.StringTokenizer;

import norman.NSystem;
import norman.ndf.BlockNotFoundException;
import norman.ndf.NDFBlock;
import norman.ndf.NDFFile;
import norman.nplg.NPage;
import norman.nplg.NPlugin;

/** Provide configuration options for message handling. <P>
  * Currently this plugin manages only the message logger and message
  * console which are known as the NPTBIN and NPTPOP blocks respectively.
  */
public class Nvccf6 extends NPlugin {

	public Nvccf6() {
		setName("Message\nhandling");
		setIconFile("Messenger.gif");
	}
	/** Creates the page for the given tab index.
	  */
	public NPage createPage(int whichPage) {
		// Index 0 is the logger page and index 1 the console page; any other index gives null.
		switch(whichPage) {
		case 0: return new MessagesPage(this,
			"MessageLogger", NDFBlock.NOBJTYPE_NVCCF_NPTBIN);
		case 1: return new MessagesPage(this,
			"MessageConsole", NDFBlock.NOBJTYPE_NVCCF_NPTPOP);
		}
		return null;
	}
	public int getPluginType() {
		return 2;
	}
	public int getLoadOrder() {
		return 1;
	}
	/** This plugin provides two pages: the message logger and the
	  * message console.
	  */
	public int getNumberOfPages() {
		return 2;
	}

	static class MessagesPage extends NPage
	    implements ItemListener {
		Nvccf6 plugin;
		MessengerBlock myBlock;
		PopBinBlock extraBlock;
		String blockName;
		short myType;
		Checkbox enable;
		MsgPanel localGroup, remoteGroup;
		Choice keepChoice;
		Panel keepPanel;
		public MessagesPage(Nvccf6 p, String pgName,
		  short bType) {
			super(new LeftSideLayout(0, 5, true));
			plugin = p;
			enable = new Checkbox();
			localGroup = new MsgPanel(
				"Locally generated messages");
			remoteGroup = new MsgPanel(
				"Messages received from other computers");
			keepChoice = new Choice();
			keepPanel = new Panel();
			setName(pgName);
			myType = bType;
			// The block type picks both the NDF block name and the checkbox label; any other type
			// leaves blockName null.
			if(myType==NDFBlock.NOBJTYPE_NVCCF_NPTBIN) {
				blockName = "NPTBIN";
				enable.setLabel(
				"Send messages to the binary logfile");
			}else if(myType==NDFBlock.NOBJTYPE_NVCCF_NPTPOP) {
				blockName = "NPTPOP";
				enable.setLabel(
				"Send messages to the message console");
			}
			add(enable);
			add(localGroup);
			add(remoteGroup);
			// The order of these entries fixes the indexes that getKeepValue and openFile
			// translate to and from keep durations.
			String keepValues =
"One day|Two days|One week|One month|Never";
			StringTokenizer st = new StringTokenizer(keepValues,"|");
			while(st.hasMoreTokens())
				keepChoice.add(st.nextToken());
			keepPanel.add(new Label("Messages expire after:"));
			keepPanel.add(keepChoice);
			add(keepPanel);

			// A mask of -1 has every bit set, so every message checkbox starts enabled.
			localGroup.setEnabled(-1);
			remoteGroup.setEnabled(-1);
			enable.addItemListener(this);
		}
		public void itemStateChanged(ItemEvent ie) {
			if(ie.getStateChange()==ItemEvent.SELECTED) {
				localGroup.setEnabled(-1);
				remoteGroup.setEnabled(-1);
			}else{
				localGroup.setEnabled(0);
				remoteGroup.setEnabled(0);
			}
		}
		int getKeepValue() {
			int index = keepChoice.getSelectedIndex();
			// Index 2 ("One week") and an unselected choice (index -1) both fall through to this
			// default.
			int keep = PopBinBlock.KEEP_ONE_WEEK;
			if(index==0)
				keep = PopBinBlock.KEEP_ONE_DAY;
			else if(index==1)
				keep = PopBinBlock.KEEP_TWO_DAYS;
			else if(index==3)
				keep = PopBinBlock.KEEP_ONE_MONTH;
			else if(index==4)
				keep = PopBinBlock.KEEP_FOREVER;
			return keep;
		}
		public void reset(int changeMask) {
			// A mask of -1 resets both sections; any other mask resets only the messenger section.
			if(changeMask==-1)
			{
				reset(changeMask, 0);
				reset(changeMask, 1);
			}else
				reset(changeMask, 0);
		}
		/** Section 0 is the messenger block, section 1 the
		  * PopBin block.
		  */
		public void reset(int changeMask, int section) {
			if(section==0&&(changeMask&1)!=0)
				enable.setState(true);
			if(section==0&&(changeMask&2)!=0)
			{
				localGroup.setStateMask(-1);
				remoteGroup.setStateMask(-1);
			}
			// Index 1 makes "Two days" the default expiry.
			if(section==1&&(changeMask&1)!=0)
				keepChoice.select(1);
		}
		public boolean getModified() {
			// Until a file has been opened or saved there is nothing to compare with, so the page
			// counts as modified.
			if(myBlock==null||extraBlock==null) return true;
			if(((myBlock.flags&1)!=0) !=
				enable.getState())
				return true;
			// For example, with only alarms and info checked, getStateMask returns 0x08+0x01 = 9.
			if(myBlock.msgFilter[0]!=localGroup.getStateMask())
				return true;
			if(myBlock.msgFilter[1]!=remoteGroup.getStateMask())
				return true;
			if(extraBlock.keepMessages!=getKeepValue())
				return true;
			return false;
		}
		public void openFile(File nptFile,
		  InputStream nptHandle) {
			NDFFile myNdf;
			MessengerBlock mb;
			PopBinBlock pbb;
			int keepVal;
			myNdf = new NDFFile(0,
				nptFile.getAbsolutePath());
			try{
				mb = new MessengerBlock(myNdf,
					"Messenger|"+blockName);
				pbb = new PopBinBlock(myNdf,
					blockName, myType);
				// Bit 1 of validFlags marks the enable flag as present and bit 2 the filter masks;
				// a missing bit loads defaults for that part only.
				if((mb.validFlags&1)==0)
					reset(1,0);
				else
					enable.setState((mb.flags&
			  		  1)!=0);

				if((mb.validFlags&2)==0)
					reset(2,0);
				else{
					localGroup.setStateMask(
					  mb.msgFilter[0]);
					remoteGroup.setStateMask(
					  mb.msgFilter[1]);
				}
				if((pbb.validFlags&1)==0)
					reset(1,1);
				else{
					// Durations with no entry, such as one hour or one year, are shown as "One
					// week".
					keepVal = 2;
					if(pbb.keepMessages==PopBinBlock.KEEP_ONE_DAY)
						keepVal = 0;
					else if(pbb.keepMessages==PopBinBlock.KEEP_TWO_DAYS)
						keepVal = 1;
					else if(pbb.keepMessages==PopBinBlock.KEEP_ONE_MONTH)
						keepVal = 3;
					else if(pbb.keepMessages==PopBinBlock.KEEP_FOREVER)
						keepVal = 4;
					keepChoice.select(keepVal);
				}
				// The blocks are kept only after a full read, so getModified uses them as the
				// saved state.
				myBlock = mb;
				extraBlock = pbb;
			}catch(BlockNotFoundException bnfe) {
				// With no block in the file, every control gets its default and the blocks from
				// any earlier open remain.
				reset(-1,0);
				reset(-1,1);
			}catch(Exception e) {
				NSystem.showError(plugin.myHost, this,
				  "openFile", e);
			}
		}
		public void saveFile(File nptFile,
		  OutputStream nptHandle) {
			NDFFile myNdf;
			MessengerBlock mb;
			int access = 4096;
			PopBinBlock pbb;

			myNdf = new NDFFile(0, nptFile.getAbsolutePath());
			mb = new MessengerBlock();
			if(enable.getState())
				mb.flags|=1;
			mb.msgFilter[0] = localGroup.getStateMask();
			mb.msgFilter[1] = remoteGroup.getStateMask();
			// Marks both the enable flag and the filter masks as present, matching the checks in
			// openFile.
			mb.validFlags|=3;

			pbb = new PopBinBlock(blockName,myType);
			pbb.keepMessages = getKeepValue();
			pbb.validFlags = 1;
			// PopBinBlock writes logFile only for the logger type, so only that type needs a value
			// here.
			if(myType==NDFBlock.NOBJTYPE_NVCCF_NPTBIN)
				pbb.logFile = "";

			try{
				mb.name = "Messenger|"+blockName;
				mb.writeToFile(myNdf, access);
				pbb.writeToFile(myNdf, access);
			}catch(Exception e) {
				NSystem.showError(plugin.myHost, this,
				  "saveFile", e);
			}
			// The blocks are stored even if writing failed, so getModified compares against the
			// values just written.
			myBlock = mb;
			extraBlock = pbb;
		}
	}   	

}

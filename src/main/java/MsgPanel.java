import datarep.common.GroupBoxPanel;
import datarep.common.LeftSideLayout;

import java.awt.Checkbox;

/** Utility class for grouping message selection options together. <P>
  * This subclass of GroupBoxPanel makes it easier to manage groups of
  * message selections. Pass a selection mask into the setEnabled method
  * to indicate which items support an on-off function.
  */
class MsgPanel extends GroupBoxPanel {
	/**
	 * Each checkbox maps to one bit: alarms 0x08, errors 0x04, warnings 0x02, info 0x01, system
	 * 0x80. The three methods below must keep the same mapping.
	 */
	Checkbox alarms, errors, warnings, info, system;
	public MsgPanel(String title) {
		super(title, new LeftSideLayout(0, 0, false));
		alarms = new Checkbox("Virus infections and other alarms");
		add(alarms);
		errors = new Checkbox("Program and installation errors");
		add(errors);
		warnings = new Checkbox("Warnings");
		add(warnings);
		info = new Checkbox("Information messages");
		add(info);
		system = new Checkbox("System and housekeeping messages");
		add(system);
	}

	/** Change the states of all the checkboxes using mask.
	  */
	public void setStateMask(int mask) {
		// Bits outside these five are ignored, so a mask of -1 checks every box.
		alarms.setState((mask&0x08)!=0);
		errors.setState((mask&0x04)!=0);
		warnings.setState((mask&0x02)!=0);
		info.setState((mask&0x01)!=0);
		system.setState((mask&0x80)!=0);
	}
	/** Returns the set of on-off flags for all checkboxes.
	  */
	public int getStateMask() {
		int rval = 0;
		// Only the five mapped bits are returned, so with every box checked the result is 0x8F
		// (143).
		if (alarms.getState()) rval += 0x08;
		if (errors.getState()) rval += 0x04;
		if (warnings.getState()) rval += 0x02;
		if (info.getState()) rval += 0x01;
		if (system.getState()) rval += 0x80;
		return rval;
	}
	/** Enable or disable all the checkboxes using mask.
	  */
	public void setEnabled(int mask) {
		alarms.setEnabled((mask&0x08)!=0);
		errors.setEnabled((mask&0x04)!=0);
		warnings.setEnabled((mask&0x02)!=0);
		info.setEnabled((mask&0x01)!=0);
		system.setEnabled((mask&0x80)!=0);
	}
}

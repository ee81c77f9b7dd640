/*
 * Result pairing one Agroup with the list of its AcAccountGroup membership rows, held in public
 * fields with plain accessors that store the list as passed.
 */
package com.melrivan.nisydgk.bean;

import java.util.ArrayList;

public class Grouoresult {

	public Agroup acgroup;
	public ArrayList<AcAccountGroup> acaccountgroup;

	public Agroup getAcgroup() {
		return acgroup;
	}

	public void setAcgroup(Agroup acgroup) {
		this.acgroup = acgroup;
	}

	public ArrayList<AcAccountGroup> getAcaccountgroup() {
		return acaccountgroup;
	}

	public void setAcaccountgroup(ArrayList<AcAccountGroup> acaccountgroup) {
		this.acaccountgroup = acaccountgroup;
	}

}

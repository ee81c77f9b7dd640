/*
 * Serializable pairing of one Master with its ArrayList of ListSlave rows; Master, ListSlave and
 * ArrayList are all Serializable, so the whole pair can go through Java serialization.
 */
package com.melrivan.nisydgk.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MasterList implements Serializable {

	public Master master;
	public ArrayList<ListSlave> listSlave;

	public Master getMaster() {
		return master;
	}

	public void setMaster(Master master) {
		this.master = master;
	}

	public ArrayList<ListSlave> getListSlave() {
		return listSlave;
	}

	/**
	 * The parameter shares its name with the ListSlave type; the list is stored as passed, not
	 * copied.
	 */
	public void setListSlave(ArrayList<ListSlave> ListSlave) {
		this.listSlave = ListSlave;
	}

}

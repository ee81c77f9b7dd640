/*
 * Plain holder for one group record: its ids, name, image, description, creator, notes, creation
 * and update times, and two status strings. All fields are public Strings with accessors that add
 * no logic, so numeric ids must be parsed by the caller. Grouoresult pairs one Agroup with the
 * list of its AcAccountGroup rows.
 */
package com.melrivan.nisydgk.bean;

/**
 * Unlike AcAccountGroup it does not implement Serializable, so Java serialization of any object
 * graph holding an Agroup throws NotSerializableException.
 */
public class Agroup {
	public String gid;
	public String gunitid;
	public String gname;
	public String gimg;
	public String upd_time;
	public String gcreatetime;
	public String gdiscription;
	public String gcreateid;
	public String gstatu;
	public String gnote;
	public String status;
	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

	public String getGimg() {
		return gimg;
	}

	public void setGimg(String gimg) {
		this.gimg = gimg;
	}

	public String getUpd_time() {
		return upd_time;
	}

	public void setUpd_time(String upd_time) {
		this.upd_time = upd_time;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public String getGunitid() {
		return gunitid;
	}

	public void setGunitid(String gunitid) {
		this.gunitid = gunitid;
	}

	public String getGcreatetime() {
		return gcreatetime;
	}

	public void setGcreatetime(String gcreatetime) {
		this.gcreatetime = gcreatetime;
	}

	public String getGdiscription() {
		return gdiscription;
	}

	public void setGdiscription(String gdiscription) {
		this.gdiscription = gdiscription;
	}

	public String getGcreateid() {
		return gcreateid;
	}

	public void setGcreateid(String gcreateid) {
		this.gcreateid = gcreateid;
	}

	public String getGstatu() {
		return gstatu;
	}

	public void setGstatu(String gstatu) {
		this.gstatu = gstatu;
	}

	public String getGnote() {
		return gnote;
	}

	public void setGnote(String gnote) {
		this.gnote = gnote;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}

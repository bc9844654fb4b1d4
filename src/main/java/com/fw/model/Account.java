/*
 * Plain Struts form bean holding one account record: an id, a user id, several Float amounts, a
 * Long count, a type string, an order id and a flag. Each field is exposed by a getter and setter
 * with no checks or conversions. Because it extends ActionForm, Struts can fill it from request
 * parameters, and it is serializable. All fields are boxed types, so each one is null until set.
 */
package com.fw.model;

import org.apache.struts.action.ActionForm;

public class Account extends ActionForm {
	/**
	 * Pins the serialization version, which applies because ActionForm is serializable.
	 */
	private static final long serialVersionUID = 8883447750825655456L;

	// Fields

	private Long id;
	private String userid;
	private Float total;
	private Float freeze;
	private Float hornor;
	private Float success;
	private Float achieve;
	private Float gold;
	private Long canuse;
	private String lottype;
	private Long orderid;
	private String flag;

	// Constructors

	/** default constructor */
	public Account() {
	}

	/** minimal constructor */
	public Account(Long id) {
		this.id = id;
	}

	// Property accessors

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public Float getTotal() {
		return this.total;
	}

	public void setTotal(Float total) {
		this.total = total;
	}

	public Float getFreeze() {
		return this.freeze;
	}

	public void setFreeze(Float freeze) {
		this.freeze = freeze;
	}

	public Float getHornor() {
		return this.hornor;
	}

	public void setHornor(Float hornor) {
		this.hornor = hornor;
	}

	public Float getSuccess() {
		return this.success;
	}

	public void setSuccess(Float success) {
		this.success = success;
	}

	public Float getAchieve() {
		return this.achieve;
	}

	public void setAchieve(Float achieve) {
		this.achieve = achieve;
	}

	public Float getGold() {
		return this.gold;
	}

	public void setGold(Float gold) {
		this.gold = gold;
	}

	public Long getCanuse() {
		return this.canuse;
	}

	public void setCanuse(Long canuse) {
		this.canuse = canuse;
	}

	public String getLottype() {
		return this.lottype;
	}

	public void setLottype(String lottype) {
		this.lottype = lottype;
	}

	public Long getOrderid() {
		return this.orderid;
	}

	public void setOrderid(Long orderid) {
		this.orderid = orderid;
	}

	public String getFlag() {
		return this.flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

}

/*
 * Maps each module name to a base error-code number, mostly spaced 1000 apart, read through
 * code(); for example DAO gives 7000.
 */
package com.fw.common.exception;

/**
 * 异常标识
 * 
 *
 */
public enum ErrorCode{
	OMC(0),
	MIT(1000),
	Event(2000),
	CLI(3000),
	Scheduler(4000),
	Log(5000),
	Archive(6000),
	DAO(7000),
	sysparam(8000),
	sysmgr(9000),
	CommonQuery(10000),
	MML(20000),
	Mediation(21000),
	FM(22000),
	PM(23000),
	SM(24000),
	SWM(25000),
	TRM(26000),
	TEM(27000),
	TOPO(28000),;
	
	private int code;
	ErrorCode(int code){
		this.code=code;
	}
	
	public int code(){
		return this.code;
	}
}

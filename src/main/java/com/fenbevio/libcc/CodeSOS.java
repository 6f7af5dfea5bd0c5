/*
 * SOS state codes 0 to 2: normal, SOS and rescue.
 */
package com.fenbevio.libcc;

public class CodeSOS 
{
	/**
	 * 正常
	 */
	public final static int NORMAL=0;
	/**
	 * sos
	 */
	public final static int SOS=1;
	/**
	 * 救援
	 */
	public final static int RESCUE=2;
}

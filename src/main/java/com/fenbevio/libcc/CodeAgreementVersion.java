/*
 * Protocol version codes; version 1.0 is the only one and its code is 0.
 */
package com.fenbevio.libcc;

public class CodeAgreementVersion 
{
	/**
	 * 协议版本1.0
	 */
	public final static int V1_0=0;
}

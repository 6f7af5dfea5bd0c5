/*
 * Int codes 1 to 3 for the kind of fire situation request: point, line or rail.
 */
package com.fenbevio.libcc;

public class CodeFireSituationRequest
{
	/**
	 * 火情点
	 */
	public static final int FIRE_POINT = 1;
	/**
	 * 火情线
	 */
	public static final int FIRE_LINE = 2;
	/**
	 * 铁轨
	 */
	public static final int RAIL=3;
}

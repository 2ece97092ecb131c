package com.igexin.sdk;

/**
 * Stand-in for the push service's SDK constants (not built here): the extra that names a push
 * message's kind, and the kind that carries the client id.
 */
public class PushConsts {
	public static final String CMD_ACTION = "action";
	public static final int GET_CLIENTID = 1;
}

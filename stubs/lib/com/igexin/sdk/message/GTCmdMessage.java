// Stand-in for the Getui push SDK (com.igexin.sdk): a service SDK; no push server, no keys; only the members this app calls.
package com.igexin.sdk.message;

/**
 * The result of a push command. No commands are sent here, so none arrives.
 */
public class GTCmdMessage {
}

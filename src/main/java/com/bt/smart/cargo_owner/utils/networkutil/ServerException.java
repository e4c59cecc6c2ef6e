/*
 * Checked exception that carries only a message.
 */
package com.bt.smart.cargo_owner.utils.networkutil;

public class ServerException extends Exception {
    public ServerException(String msg) {
        super(msg);
    }
}

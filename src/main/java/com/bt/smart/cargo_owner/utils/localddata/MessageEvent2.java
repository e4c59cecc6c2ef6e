/*
 * Generic holder of a key and an optional message, so an event can name its kind and carry data.
 */
package com.bt.smart.cargo_owner.utils.localddata;

public class MessageEvent2<T, H> {
    T key;
    H message;

    public MessageEvent2(T key, H message) {
        this.key = key;
        this.message = message;
    }

    /**
     * With this constructor the message stays null.
     */
    public MessageEvent2(T key) {
        this.key = key;
    }

    public T getKey() {
        return key;
    }

    public void setKey(T key) {
        this.key = key;
    }

    public H getMessage() {
        return message;
    }

    public void setMessage(H message) {
        this.message = message;
    }
}

/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.bt.smart.cargo_owner.messageInfo;

public class OrderListInfo {
}

/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineInvoiceAddAddressBean {
}

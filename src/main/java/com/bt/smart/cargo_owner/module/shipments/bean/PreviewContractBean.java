/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.bt.smart.cargo_owner.module.shipments.bean;

public class PreviewContractBean {
}

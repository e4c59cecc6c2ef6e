/*
 * An empty class with no fields or methods; an instance carries nothing beyond its type.
 */
package com.bt.smart.cargo_owner.module.mine.bean;

public class MineBankCardCodeBean {
}

/*
 * Declares an empty bean with no fields, getters or setters.
 */
package com.bt.smart.cargo_owner.module.login.bean;

public class ChangePhoneNumBean {
}
